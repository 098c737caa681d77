package com.calrovex.dms.activitys.operate.repair;

import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.blankj.utilcode.util.ScreenUtils;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.DateUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.utils.TextViewChangeUtils;

/**
 * 维修工单 ---> 添加
 */
public class OperateRepairAddOrderActivity extends BaseActivity {

    private String compEndDate;
    EditText etRepairOrderIntoMileage;
    private String gankDate;
    private OperateRepairOrderCarListBean mBean;
    private PopupWindow mPopupWindow;
    private String nextInsuranDate;
    private String nextMidld;
    private String nextMidldDate;
    private View popup_view;
    private String safetyComp;
    TextView tvNextCareDate;
    TextView tvNextCareMileage;
    TextView tvRepairOrderAddSurcharge;
    private String yearPassDay;
    private String safetyGroupId = null;
    private boolean isFirstPop = true;

    /**
     * 弹出界面
     */
    private void finishUnEditMessage() {
        // Dims the window behind the popup. The dismiss listener restores it, whether the popup
        // closes by OK, cancel or an outside touch.
        bgAlpha(0.5f);
        // The popup view is inflated once and reused, so its fields keep whatever text they held
        // when the popup last closed.
        if (popup_view == null) {
            popup_view = View.inflate(this, R.layout.popup_operate_finish_unedit_message, null);
        }
        TextView tv_popup_title = (TextView) popup_view.findViewById(R.id.tv_popup_title);
        TextView tv_popup_cancel = (TextView) popup_view.findViewById(R.id.tv_popup_cancel);
        TextView tv_popup_ok = (TextView) popup_view.findViewById(R.id.tv_popup_ok);
        TextView add5000 = (TextView) popup_view.findViewById(R.id.tv_add_5000);
        TextView add7000 = (TextView) popup_view.findViewById(R.id.tv_add_7000);
        TextView add10000 = (TextView) popup_view.findViewById(R.id.tv_add_10000);
        TextView add20000 = (TextView) popup_view.findViewById(R.id.tv_add_20000);
        TextView add3Month = (TextView) popup_view.findViewById(R.id.tv_add_3_month);
        TextView add6Month = (TextView) popup_view.findViewById(R.id.tv_add_6_month);
        TextView addYear = (TextView) popup_view.findViewById(R.id.tv_add_year);
        tv_popup_title.setText("完善信息");
        final EditText et_next_midle = (EditText) popup_view.findViewById(R.id.et_next_midle);
        et_next_midle.setInputType(InputType.TYPE_CLASS_NUMBER);//弹出键盘只能输入数字
        final TextView tv_next_midle_date = (TextView) popup_view.findViewById(R.id.tv_next_midle_date);
        final TextView tv_next_insurance_date = (TextView) popup_view.findViewById(R.id.tv_next_insurance_date);
        final TextView tv_year_pass_date = (TextView) popup_view.findViewById(R.id.tv_year_pass_date);
        final TextView tv_safety_group = (TextView) popup_view.findViewById(R.id.tv_safety_group);
        final TextView tv_gank_date = (TextView) popup_view.findViewById(R.id.tv_gank_date);
        final TextView tv_comp_date = (TextView) popup_view.findViewById(R.id.tv_comp_date);

        // This is re-read from mBean on every opening, whatever safety group was chosen before.
        safetyGroupId = mBean.getInsuranceCompanyID();
        // On the first opening, fields are seeded from the screen's values, falling back to mBean
        // when those are empty. Later openings restore the values saved by the OK button.
        if (isFirstPop) {
            //下次保养里程
            et_next_midle.setText(defaultNullString(StringUtils.isEmpty(tvNextCareMileage.getText().toString()) ? mBean.getNextCareMilage() : tvNextCareMileage.getText().toString()));
            //下次保养日期
            tv_next_midle_date.setText(nullAndHasHmsToYMD(StringUtils.isEmpty(tvNextCareDate.getText().toString()) ? mBean.getNextCareDate() : tvNextCareDate.getText().toString()));
            //安全组织
            tv_safety_group.setText(defaultNullString(mBean.getInsuranceCompanyName()));
            //交强险到期日期
            tv_gank_date.setText(nullAndHasHmsToYMD(defaultNullString(mBean.getCompulsoryInsuranceDate())));
            //年审日期
            tv_year_pass_date.setText(nullAndHasHmsToYMD(defaultNullString(mBean.getNextAuditDate())));
            //商业险到期日期
            tv_comp_date.setText(nullAndHasHmsToYMD(defaultNullString(mBean.getCommercialInsuranceDate())));
            //保险到期日期
            tv_next_insurance_date.setText(nullAndHasHmsToYMD(defaultNullString(mBean.getInsuranceExpireDate())));

            // This is cleared even if the user cancels, so mBean values are only ever seeded on
            // the first opening.
            isFirstPop = false;
        } else {
            //下次保养里程
            bindTextValueFormPre(et_next_midle, nextMidld);
            //下次保养日期
            bindTextValueFormPre(tv_next_midle_date, nextMidldDate);
            //保险到期日期
            bindTextValueFormPre(tv_next_insurance_date, nextInsuranDate);
            //年审日期
            bindTextValueFormPre(tv_year_pass_date, yearPassDay);
            //交强险到期日期
            bindTextValueFormPre(tv_gank_date, gankDate);
            //商业险到期日期
            bindTextValueFormPre(tv_comp_date, compEndDate);
            //安全组织
            bindTextValueFormPre(tv_safety_group, safetyComp);
        }

        //日期选择
        setTime(tv_next_midle_date);
        setTime(tv_next_insurance_date);
        setTime(tv_year_pass_date);
        setTime(tv_gank_date);
        setTime(tv_comp_date);

        //安全组织
        setCardMoney(tv_safety_group);

        //清空按钮
        final ImageView img_clear_content = (ImageView) popup_view.findViewById(R.id.img_clear_content);
        final ImageView img_clear_content_insurance = (ImageView) popup_view.findViewById(R.id.img_clear_content_insurance);
        final ImageView img_clear_content_year_pass = (ImageView) popup_view.findViewById(R.id.img_clear_content_year_pass);
        final ImageView img_clear_content_gank_date = (ImageView) popup_view.findViewById(R.id.img_clear_content_gank_date);
        final ImageView img_clear_content_comp_date = (ImageView) popup_view.findViewById(R.id.img_clear_content_comp_date);

        //下次保养日期
        textChange(img_clear_content, tv_next_midle_date);
        //保险到期日期
        textChange(img_clear_content_insurance, tv_next_insurance_date);
        //年审日期
        textChange(img_clear_content_year_pass, tv_year_pass_date);
        //交强险到期日期
        textChange(img_clear_content_gank_date, tv_gank_date);
        //商业险到期日期
        textChange(img_clear_content_comp_date, tv_comp_date);

        tv_popup_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat taps on the same view id within the debounce window are ignored.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        tv_popup_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                //下次保养里程
                nextMidld = et_next_midle.getText().toString().trim();
                // The mileage is saved only after being passed through CommonUtils.getNumber.
                nextMidld = CommonUtils.getNumber(nextMidld);
                //下次保养日期
                nextMidldDate = tv_next_midle_date.getText().toString().trim();
                //保险到期日期
                nextInsuranDate = tv_next_insurance_date.getText().toString().trim();
                //年审日期
                yearPassDay = tv_year_pass_date.getText().toString().trim();
                //安全组织
                safetyComp = tv_safety_group.getText().toString().trim();
                //交强险到期日期
                gankDate = tv_gank_date.getText().toString().trim();
                //商业险到期日期
                compEndDate = tv_comp_date.getText().toString().trim();
                //保存操作
                setUpdateRepairOrderData();
                // Dismiss comes after saving, so the dismiss listener runs only once the update
                // has been issued.
                mPopupWindow.dismiss();
            }
        });

        // 保养参数快捷选择 （快捷方便输入）
        add5000.setOnClickListener(v -> setNewMileage(5000, et_next_midle));
        add7000.setOnClickListener(v -> setNewMileage(7500, et_next_midle));
        add10000.setOnClickListener(v -> setNewMileage(10000, et_next_midle));
        add20000.setOnClickListener(v -> setNewMileage(20000, et_next_midle));
        add3Month.setOnClickListener(v -> setNewMaintainDate(3, tv_next_midle_date));
        add6Month.setOnClickListener(v -> setNewMaintainDate(6, tv_next_midle_date));
        addYear.setOnClickListener(v -> setNewMaintainDate(12, tv_next_midle_date));

        // Height is the screen minus a third, e.g. 1920 - 640 = 1280 px.
        mPopupWindow = new PopupWindow(popup_view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() - ScreenUtils.getScreenHeight() / 3);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // Android versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // Lets the soft keyboard open for the mileage field while the popup has focus.
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        mPopupWindow.showAtLocation(tvRepairOrderAddSurcharge, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    /**
     * 有内容时显示清空按钮，点击清空内容
     *
     * @param clear
     * @param tv_next_midle_date
     */
    private void textChange(final ImageView clear, final TextView tv_next_midle_date) {
        // The initial visibility is set here because the text watcher only reacts to later
        // changes.
        if (!tv_next_midle_date.getText().toString().isEmpty()) {
            clear.setVisibility(View.VISIBLE);
        } else {
            clear.setVisibility(View.GONE);
        }
        tv_next_midle_date.addTextChangedListener(new TextViewChangeUtils(clear));
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                tv_next_midle_date.setText("");
            }
        });
    }

    /**
     * 根据入厂里程快捷设置下次保养里程
     *
     * @param addNumber
     * @param editText
     */
    private void setNewMileage(int addNumber, EditText editText) {
        String inMileage = etRepairOrderIntoMileage.getText().toString();
        inMileage = CommonUtils.getNumber(inMileage);
        // An empty or non-numeric entry mileage gives the increment alone, e.g. 5000. Otherwise it
        // is added, e.g. 12000 + 5000 gives 17000.
        if (inMileage.isEmpty()) {
            editText.setText(addNumber + "");
        } else {
            editText.setText((Integer.parseInt(inMileage) + addNumber) + "");
        }
    }

    private void setNewMaintainDate(int addNumber, TextView textView) {
        String insertDate = textView.getText().toString();
        // Adds addNumber months (3, 6 or 12 from the quick buttons). With no date shown,
        // DateUtils.setTime computes the result from the count alone. Otherwise the shown date is
        // offset.
        if (insertDate.isEmpty()) {
            textView.setText(DateUtils.setTime(addNumber));
        } else {
            textView.setText(DateUtils.setTimeString(insertDate, addNumber));
        }
    }

    // 绑定插入的值
    private void bindTextValueFormPre(TextView textView, String from) {
        // A null value leaves the view's existing text untouched rather than blanking it.
        if (from == null || textView == null) return;
        textView.setText(from);
    }
}
