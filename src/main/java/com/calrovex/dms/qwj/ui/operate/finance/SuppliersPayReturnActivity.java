/*
 * Refunds part of a supplier's remaining prepaid balance. The detail object from the "data" extra
 * fills the read-only fields, and the settlement time defaults to now. The user types an amount,
 * which is capped at the total balance, and then picks a pay method. Pay methods are fetched
 * through the presenter on the first click and come back in loadData under the tag "paymethod".
 * With permission "BB003" the user can also change the time. The bottom button checks the inputs
 * and posts them with suppliersPayReturn, and the reply under the tag "return" closes the screen.
 * initData and the amount watcher both read detailObject, so the extra must be present.
 */
package com.calrovex.dms.qwj.ui.operate.finance;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperatePayMethodBean;
import com.calrovex.dms.bean.operate.SuppliersPayDetailObject;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.MoneyValueFilter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//供应商余款退款
public class SuppliersPayReturnActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    MyTitleBar titleBar;
    TextView suppliersTxt;
    TextView customerNameTxt;
    TextView customerPhoneTxt;
    TextView payTxt;
    TextView userTxt;
    EditText moneyEdt;
    TextView dateTxt;
    TextView paymentTxt;
    EditText remarksEdt;

    /**
     * Beans from the last pay method fetch; paymethods holds their names in the same order, so one
     * wheel position indexes both lists.
     */
    private List<OperatePayMethodBean> mPayMethodList = new ArrayList<>();
    private List<String> paymethods = new ArrayList<>();
    /**
     * Index of the last wheel pick, passed back to the wheel so it opens on that entry.
     */
    private int paymethodPos = 0;
    private SuppliersPayDetailObject detailObject;
    /**
     * True means the next payment click must fetch pay methods. It is cleared when a fetch starts
     * and set again by loadFail for the tag "paymethod".
     */
    private boolean isFrist = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.operate_suppliers_pay_return);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // When the extra is absent, detailObject stays null.
        if (extras.containsKey("data")) {
            detailObject = (SuppliersPayDetailObject) extras.getSerializable("data");
        }
    }

    @Override
    protected void initData() {
        titleBar.setTitle("退款");
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true)   //深色字体为ture 白色字体为false
                .autoDarkModeEnable(true)
                .init();
        LinearLayout.LayoutParams titleBarParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // With a transparent status bar and fitsSystemWindows false, content draws under the bar,
        // so the title bar is pushed down by the bar's height. The cast requires the title bar's
        // parent to be a LinearLayout.
        titleBarParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(titleBarParams);

        suppliersTxt.setText(detailObject.getSupplierName());
        customerNameTxt.setText(detailObject.getContactor());
        customerPhoneTxt.setText(detailObject.getMobilePhone());
        payTxt.setText(detailObject.getMoney());
        userTxt.setText(detailObject.getSaleName());
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        // This text is later sent as payeeTime, in this same pattern unless the picker rewrites
        // it.
        dateTxt.setText(df.format(new Date()));// new Date()为获取当前系统时间

        // Grey text marks the time as read-only; onClick checks the same permission before it
        // opens the picker.
        if (!CheckPermission.getOperatePermission("BB003")) {
            //没有时间修改权限
            dateTxt.setTextColor(getResources().getColor(R.color.black999));
        } else {
            dateTxt.setTextColor(getResources().getColor(R.color.color_3C3C3C));
        }

        MoneyValueFilter filter = new MoneyValueFilter()
                .setDigits(2);
        // setFilters replaces any filters set in the layout with only this one.
        moneyEdt.setFilters(new InputFilter[]{filter});
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.readyGoMain();
            }
        });

        moneyEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field counts as 0. Example: balance "500", typed 600 → 600 > 500, a
                // toast shows and the text is set to "500.0". That setText fires this method
                // again, but 500.0 is not greater than 500, so it stops there.
                double money = StringUtils.isEmpty(moneyEdt.getText().toString()) ? 0 : Double.parseDouble(moneyEdt.getText().toString());
                double totalMoney = Double.parseDouble(detailObject.getTotalMoney());//预收总费用
                if (money > totalMoney) {
                    Toast.makeText(context, "退款金额不可大于预付余额", Toast.LENGTH_SHORT).show();
                    moneyEdt.setText("" + totalMoney);
                }
            }
        });

    }


    /**
     * One handler serves the date, payment and bottom views wired by the binding class; repeat
     * taps on the same id are dropped first.
     */
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
            return;
        }

        String money = moneyEdt.getText().toString();
        switch (v.getId()) {
            case R.id.layout_bottom:
                // The amount must be non-empty and non-zero before the other checks run.
                if (StringUtils.isEmpty(money) || Double.parseDouble(money) == 0) {
                    Toast.makeText(context, "请输入退款金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(dateTxt.toString())) {
                    Toast.makeText(context, "请选择结算时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the wheel picker fills this text, so this ensures a method was chosen.
                if (StringUtils.isEmpty(paymentTxt.getText().toString())) {
                    Toast.makeText(context, "请选择结算方式", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Keys are the request parameter names; money goes as the typed text. Success
                // returns through loadData with "return".
                Map map = new HashMap<>();
                map.put("id", detailObject.getID());
                map.put("money", money);
                map.put("payMethod", paymentTxt.getText().toString());
                map.put("payeeTime", dateTxt.getText().toString());
                map.put("comment", remarksEdt.getText().toString());
                mvpPresenter.suppliersPayReturn(map);
                break;

            case R.id.txt_payment:
                //请选择结算方式
                if (StringUtils.isEmpty(money) || Double.parseDouble(money) == 0) {
                    Toast.makeText(context, "请输入退款金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Pay methods are fetched on the first click, and again after a failed fetch. Later
                // clicks reuse the cached list.
                if (isFrist) {
                    isFrist = false;
                    mvpPresenter.queryOperatePayMethodOut();
                } else {
                    showPaymethodDialog();
                }
                break;
            case R.id.txt_date:
                //请选择结算日期
                if (CheckPermission.getOperatePermission("BB003")) {
                    // The picker writes the chosen time straight into dateTxt.
                    TimerDialogUtil.showDateAccurateSecondsNow(this, dateTxt);
                }
                break;

        }
    }

    private void showPaymethodDialog() {
        // If a fetch returned no methods, isFrist stays false, so later clicks show this toast
        // without fetching again.
        if (paymethods.size() == 0) {
            Toast.makeText(context, "暂无结算方式", Toast.LENGTH_SHORT).show();
            return;
        }
        BottomWheelView wheelView = new BottomWheelView(this, paymentTxt, null, paymethods, paymethodPos);
        wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String time, int position) {
                // Stores the picked name and its index so the next opening starts on it.
                paymentTxt.setText(time);
                paymethodPos = position;
            }
        });
    }

    @Override
    public void loadData(Object obj, String tag) {
        switch (tag) {
            // A successful refund closes the screen.
            case "return":
                //供应商余款退款
                finish();
                break;

            case "paymethod":
                //获取结算方式
                mPayMethodList = (List<OperatePayMethodBean>) obj;
                paymethods = new ArrayList<>();
                if (mPayMethodList.size() > 0) {
                    for (int i = 0; i < mPayMethodList.size(); i++) {
                        paymethods.add(mPayMethodList.get(i).getPayName());
                    }
                }
                // The picker opens as soon as data arrives, so the first click still shows it.
                showPaymethodDialog();
                break;
        }

    }

    @Override
    public void loadFail(String message, String tag) {
        // Only a pay method failure resets the flag, so the next click retries. A failed refund
        // leaves the screen and its inputs as they are.
        if ("paymethod".equals(tag)) {
            isFrist = true;
        }
    }
}
