package com.calrovex.dms.activitys.operate.repair;

import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ScreenUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.OperateInsurerBean;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.DateUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.utils.TextViewChangeUtils;
import com.calrovex.dms.views.BottomWheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This activity edits a repair order. Its popup collects next-service mileage and date, insurer
 * and insurance and inspection dates.
 */
public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    private BaseObserver<List<OperateInsurerBean>> mOperateInsurerObserver;
    private PopupWindow mPopupWindow;
    private View popup_view;
    private Map<String, Object> map;

    EditText etRepairOrderIntoMileage;
    ImageView imgRepairOrderBusinessType;
    TextView tvNextCareDate;
    TextView tvNextCareMileage;
    TextView tvRepairOrderAddSurcharge;

    /**
     * These hold the popup values saved by the OK button. They stay null until the first OK.
     */
    private String nextMidld;
    private String nextMidldDate;
    private String nextInsuranDate;
    private String yearPassDay;

    private String safetyGroupId = null; // 选择保险公司id
    private int safetyGroupIndex = 0;   // 保险公司index
    private String gankDate; // 交强险结束日期
    private String compEndDate; // 商业结束日期
    private String safetyComp; //保险公司
    private boolean isFirstPop = true; // 是不是第一次弹框
    private String currentCompName = ""; // 当前显示公司名称
    private OperateRepairDetailsOrderBean mBean;



    /**
     * 完善信息弹框
     */
    private void finishUnEditMessage() {
        // 背景变灰
        bgAlpha(0.5f);
        // The popup view is inflated once and reused on every opening. Fields the code does not
        // rewrite keep whatever was typed last time, including edits that were cancelled.
        if (popup_view == null) {
            popup_view = View.inflate(OperateRepairUpdateOrderActivity.this, R.layout.popup_operate_finish_unedit_message, null);
        }


        TextView tv_popup_title = popup_view.findViewById(R.id.tv_popup_title);
        TextView tv_popup_cancel = popup_view.findViewById(R.id.tv_popup_cancel);
        TextView tv_popup_ok = popup_view.findViewById(R.id.tv_popup_ok);
        TextView tv_add_5000 = popup_view.findViewById(R.id.tv_add_5000);
        TextView tv_add_7500 = popup_view.findViewById(R.id.tv_add_7000);
        TextView tv_add_10000 = popup_view.findViewById(R.id.tv_add_10000);
        TextView tv_add_20000 = popup_view.findViewById(R.id.tv_add_20000);

        TextView tv_add_3_month = popup_view.findViewById(R.id.tv_add_3_month);
        TextView tv_add_6_month = popup_view.findViewById(R.id.tv_add_6_month);
        TextView tv_add_year = popup_view.findViewById(R.id.tv_add_year);


        tv_popup_title.setText("完善信息");
        EditText et_next_midle = popup_view.findViewById(R.id.et_next_midle);
        et_next_midle.setInputType(InputType.TYPE_CLASS_NUMBER);
        TextView tv_next_insurance_date = popup_view.findViewById(R.id.tv_next_insurance_date);
        TextView tv_year_pass_date = popup_view.findViewById(R.id.tv_year_pass_date);
        TextView tv_safety_group = popup_view.findViewById(R.id.tv_safety_group);
        TextView tv_gank_date = popup_view.findViewById(R.id.tv_gank_date);
        TextView tv_next_comp_end_date = popup_view.findViewById(R.id.tv_comp_date);
        TextView tv_next_midle_date = popup_view.findViewById(R.id.tv_next_midle_date);

        // 设置data数据
        safetyGroupId = mBean.getInsuranceCompanyID();

        // On the first opening, mileage and care date come from the screen fields and fall back to
        // the order bean when those are empty. Later openings restore the values saved by the OK
        // button. If the first opening was cancelled, those saved values are still null, so the
        // reused fields keep their cancelled text.
        if (isFirstPop) {
            et_next_midle.setText(defaultNullString(StringUtils.isEmpty(tvNextCareMileage.getText().toString()) ? mBean.getNextCareMilage() : tvNextCareMileage.getText().toString()));

            String nextCareDate = StringUtils.isEmpty(tvNextCareDate.getText().toString()) ? mBean.getNextCareDate() : tvNextCareDate.getText().toString();
            tv_next_midle_date.setText(nullAndHasHmsToYMD(nextCareDate));

            tv_safety_group.setText(defaultNullString(currentCompName));
            tv_gank_date.setText(nullAndHasHmsToYMD(mBean.getCompulsoryInsuranceDate()));
            tv_year_pass_date.setText(nullAndHasHmsToYMD(mBean.getNextAuditDate()));
            tv_next_comp_end_date.setText(nullAndHasHmsToYMD(mBean.getCommercialInsuranceDate()));
            tv_next_insurance_date.setText(nullAndHasHmsToYMD(mBean.getInsuranceExpireDate()));
            isFirstPop = false;
        } else {
            bindTextValueFormPre(et_next_midle, this.nextMidld);
            bindTextValueFormPre(tv_next_midle_date, this.nextMidldDate);
            bindTextValueFormPre(tv_next_insurance_date, this.nextInsuranDate);
            bindTextValueFormPre(tv_year_pass_date, this.yearPassDay);
            bindTextValueFormPre(tv_gank_date, this.gankDate);
            bindTextValueFormPre(tv_next_comp_end_date, this.compEndDate);
            bindTextValueFormPre(tv_safety_group, this.safetyComp);
        }

        setTime(tv_next_midle_date);
        setTime(tv_next_insurance_date);
        setTime(tv_year_pass_date);
        setTime(tv_gank_date);
        setTime(tv_next_comp_end_date);
        // This fetch only resolves the insurer name from the order's id. It does not open the
        // wheel, and it fills the field asynchronously after the popup is shown.
        setCardMoney(tv_safety_group, false);


        // 清空日期按钮
        ImageView img_clear_content = popup_view.findViewById(R.id.img_clear_content);
        ImageView img_clear_content_insurance = popup_view.findViewById(R.id.img_clear_content_insurance);
        ImageView img_clear_content_year_pass = popup_view.findViewById(R.id.img_clear_content_year_pass);
        ImageView img_clear_content_gank_date = popup_view.findViewById(R.id.img_clear_content_gank_date);
        ImageView img_clear_content_comp_date = popup_view.findViewById(R.id.img_clear_content_comp_date);

        textChange(img_clear_content, tv_next_midle_date);
        textChange(img_clear_content_insurance, tv_next_insurance_date);
        textChange(img_clear_content_year_pass, tv_year_pass_date);
        textChange(img_clear_content_gank_date, tv_gank_date);
        textChange(img_clear_content_comp_date, tv_next_comp_end_date);

        img_clear_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                tv_next_midle_date.setText("");
            }
        });
        tv_next_midle_date.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()) {
                    img_clear_content.setVisibility(View.GONE);
                } else {
                    img_clear_content.setVisibility(View.VISIBLE);
                }
            }
        });

        tv_safety_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Each click queries the insurer list again before showing the wheel.
                setCardMoney(tv_safety_group, true);

            }
        });
        tv_popup_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // All fields are saved here before setUpdateRepairOrderData runs. The same values
                // prefill the next opening.
                nextMidld = et_next_midle.getText().toString().trim();
                nextMidld = CommonUtils.getNumber(nextMidld);
                nextMidldDate = tv_next_midle_date.getText().toString().trim();
                nextInsuranDate = tv_next_insurance_date.getText().toString().trim(); // 下次保险到期
                yearPassDay = tv_year_pass_date.getText().toString().trim(); // 下次年审
                safetyComp = tv_safety_group.getText().toString().trim(); // 保险公司
                gankDate = tv_gank_date.getText().toString().trim(); // 交强险结束日期
                compEndDate = tv_next_comp_end_date.getText().toString().trim();//商业保险结束时间
                setUpdateRepairOrderData();
                mPopupWindow.dismiss();
            }
        });
        // 这里设置在原来的基础上新增xxxx公里数
        tv_add_5000.setOnClickListener(v -> setNewMileage(5000, et_next_midle));
        tv_add_7500.setOnClickListener(v -> setNewMileage(7500, et_next_midle));
        tv_add_10000.setOnClickListener(v -> setNewMileage(10000, et_next_midle));
        tv_add_20000.setOnClickListener(v -> setNewMileage(20000, et_next_midle));

        tv_add_3_month.setOnClickListener(v -> setNewMaintainDate(3, tv_next_midle_date));
        tv_add_6_month.setOnClickListener(v -> setNewMaintainDate(6, tv_next_midle_date));
        tv_add_year.setOnClickListener(v -> setNewMaintainDate(12, tv_next_midle_date));

        //获取一个PopupWindow 需要 PupupWindow的view 宽 和高
        mPopupWindow = new PopupWindow(popup_view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() - ScreenUtils.getScreenHeight() / 3);
        // With a background drawable and focus, a touch outside or the back key dismisses the
        // popup, and the EditText can receive keyboard input.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // The popup resizes for the soft keyboard so the lower fields stay reachable.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.showAtLocation(tvRepairOrderAddSurcharge, Gravity.BOTTOM, 0, 0);
        // This restores the alpha dimmed by bgAlpha(0.5f) at the start, whichever way the popup
        // closes.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 背景变化
                bgAlpha(1f);
            }
        });
    }

    /**
     * This shows the clear icon only while the field has text, keeps it in sync through
     * TextViewChangeUtils, and clears the field when the icon is tapped.
     */
    private void textChange(ImageView imageView, TextView textView) {
        if (textView.getText().toString().isEmpty()) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        textView.addTextChangedListener(new TextViewChangeUtils(imageView));

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                textView.setText("");
            }
        });
    }

    /**
     * 设置公里数+
     */
    private void setNewMileage(int newKm, EditText et) {
        // The added mileage is counted from the order's entry mileage, not from the value in the
        // popup, so repeated presses do not add up. For example, entry 12345 plus 5000 gives 17345
        // however often it is pressed. With no entry mileage, the field gets just 5000.
        String str = etRepairOrderIntoMileage.getText().toString();
        String num = CommonUtils.getNumber(str);
        if (num.isEmpty()) {
            et.setText(newKm + "");
        } else {
            // Integer.parseInt throws NumberFormatException if the digits exceed the int range.
            et.setText((Integer.parseInt(num) + newKm) + "");
        }

    }

    /**
     * 设置维护日期+
     */
    private void setNewMaintainDate(int newDate, TextView tv) {
        // Unlike mileage, this shifts the date already in the field, so repeated presses add up.
        // An empty field takes DateUtils.setTime's result instead.
        String date = tv.getText().toString();
        if (date.isEmpty()) {
            date = DateUtils.setTime(newDate);
            tv.setText(date);
        } else {
            date = DateUtils.setTimeString(date, newDate);
            tv.setText(date);
        }
    }

    /**
     * isSetText false only resolves the displayed insurer name. True opens the wheel to pick an
     * insurer.
     */
    private void setCardMoney(TextView tv_card_money, boolean isSetText) {
        // 查询保险公司
        map = new HashMap<>();
        map.put("name", "");
        mOperateInsurerObserver = new BaseObserver<List<OperateInsurerBean>>(tv_card_money.getContext(), false) {
            @Override
            public void onSuccess(List<OperateInsurerBean> operateInsurerBean) {
                // An empty list leaves the name unresolved and shows no wheel.
                if (operateInsurerBean.isEmpty()) {
                    return;
                }
                // 设置显示的公司名称 默认情况 currentCompName 为空
                if (mBean != null && mBean.getInsuranceCompanyID() != null && !mBean.getInsuranceCompanyID().isEmpty()) {
                    for (int i = 0; i < operateInsurerBean.size(); i++) {
                        // The name is resolved only once, while currentCompName is still empty and
                        // the fetch did not come from a click. The first match sets the name and
                        // blocks any later ones.
                        if (TextUtils.equals(mBean.getInsuranceCompanyID(), operateInsurerBean.get(i).getId()) && currentCompName.isEmpty() && !isSetText) {
                            currentCompName = operateInsurerBean.get(i).getName();
                            tv_card_money.setText(currentCompName);
                        }
                    }
                }

                if (isSetText) {
                    new BottomWheelView(OperateRepairUpdateOrderActivity.this, tv_card_money, imgRepairOrderBusinessType, operateInsurerBean, safetyGroupIndex, 1)
                            .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                                @Override
                                public void ok(String result, int index) {
                                    tv_card_money.setText(result);
                                    // The wheel index is mapped back into the same list, so the
                                    // wheel must show the entries in list order.
                                    safetyGroupId = operateInsurerBean.get(index).getId();
                                    safetyGroupIndex = index;
                                }
                            });
                }
            }
        };

        // The request runs on the IO scheduler and is observed on the main thread because the
        // callbacks update views.
        RetrofitUtil
                .getInstance()
                .getApiService()
                .queryOperateInsurer(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateInsurerObserver);
    }


    /**
     * 设置时间选择
     */
    private void setTime(TextView tv_reservation) {
        tv_reservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // 时间选择器
                TimePickerView pvTime = new TimePickerBuilder(OperateRepairUpdateOrderActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The picker shows only year, month and day, so the text is written as
                        // yyyy-MM-dd.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        String formatTime = format.format(date);
                        tv_reservation.setText(formatTime);
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                        .setTitleText("选择时间")
                        .setTitleColor(R.color.blue)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isDialog(true)
                        .build();
                pvTime.show();
            }
        });
    }

    /**
     * A null value leaves the current text unchanged, while an empty string clears it.
     */
    private void bindTextValueFormPre(TextView textView, String value) {
        if (value == null || textView == null) {
            return;
        }
        textView.setText(value);
    }

    /**
     * 任一参数为空或为提示文字时返回true
     */
    private boolean isEmptyStr(String... args) {
        // A null array counts as empty, but an empty argument list returns false. The placeholder
        // texts count as empty too.
        if (args == null) return true;
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                return true;
            }
            if (args[i].isEmpty() | args[i].equals("请选择")) {
                return true;
            } else if (args[i].equals("请输入") | args[i].isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
