/*
 * Records a prepayment to a supplier. The supplier arrives through the intent; the user enters an
 * amount, picks a handler, dates and one or more payment methods with their own amounts, then
 * submits. Input goes from the bound views through onClick, which validates it and builds a
 * parameter map for the presenter, and results come back by tag through loadData and loadFail. The
 * pay-method adapter's rows are shared state: totalMoney sums them, the amount callback caps them
 * at the entered prepayment, and submission needs their sum to equal it exactly.
 */
package com.calrovex.dms.qwj.ui.operate.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.adapters.OperateSettlePayMethodAdapter;
import com.calrovex.dms.bean.ChoseRolesBean;
import com.calrovex.dms.bean.OperatePayMethodBean;
import com.calrovex.dms.bean.OperateSupplierListBean;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.transfer.UserListDialog;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.MoneyValueFilter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuppliersPayAddActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    /**
     * The generated binding class assigns these view fields and sets them back to null on unbind,
     * so they can be used only between those two points.
     */
    MyTitleBar titleBar;
    TextView suppliersTxt;
    TextView customerNameTxt;
    TextView customerPhoneTxt;
    TextView userTxt;
    EditText moneyEdt;
    TextView dateTxt;
    EditText remarksEdt;

    TextView moneyTxt;
    TextView payerTxt;
    TextView settleDateTxt;
    RecyclerView paymentList;
    TextView paymentTxt;

    private OperateSettlePayMethodAdapter mOperatePayMethodAdapter;
    /**
     * Pay methods loaded from the server; paymethods holds their names at the same indices, and
     * loadData replaces both lists together.
     */
    private List<OperatePayMethodBean> mPayMethodList = new ArrayList<>();
    private List<String> paymethods = new ArrayList<>();
    /**
     * Initial selection handed to the pay-method wheel; nothing in this class changes it from 0.
     */
    private int paymethodPos = 0;
    /**
     * Id of the chosen handler, set by the user-list dialog or the user wheel and sent as
     * saleManID; it stays null until one of those is confirmed.
     */
    private String userId;
    private OperateSupplierListBean.ItemsBean supplierBean;
    private boolean isFrist = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists when the base class's
        // onCreate runs.
        setContentView(R.layout.operate_suppliers_pay_add);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        Intent intent = getIntent();
        if (null != intent) {
            // Left null when there is no intent or no "data" extra; initData reads it without a
            // check, so whoever starts this screen must supply the supplier.
            supplierBean = (OperateSupplierListBean.ItemsBean) intent.getSerializableExtra("data");
        }
    }

    @Override
    protected void initData() {
        //透明工具
        ImmersionBar.with(this).transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();

        // The cast assumes the title bar sits in a LinearLayout; its top margin equals the status
        // bar height because the bar is transparent and the window does not fit system windows.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);

        paymentList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows; totalMoney and the submit loop read whatever rows it
        // holds later.
        mOperatePayMethodAdapter = new OperateSettlePayMethodAdapter(R.layout.item_operate_pay_method, null);
        paymentList.setAdapter(mOperatePayMethodAdapter);

        suppliersTxt.setText(supplierBean.getSupplierName());
        customerNameTxt.setText(supplierBean.getContactor());
        customerPhoneTxt.setText(supplierBean.getMobilePhone());
        paymentTxt.setText("付款方式");
        payerTxt.setText(ShareUtils.getUserName());

        // Both times default to now, to the second, and are sent exactly as shown on submit.
        dateTxt.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));//系统时间
        settleDateTxt.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));//系统时间

        // A time the user has no permission to edit is greyed; onClick checks the same code before
        // opening the picker.
        if (!CheckPermission.getOperatePermission("BB002")) {
            dateTxt.setTextColor(getResources().getColor(R.color.black999));
        } else {
            dateTxt.setTextColor(getResources().getColor(R.color.color_3C3C3C));
        }

        if (!CheckPermission.getOperatePermission("BB003")) {
            settleDateTxt.setTextColor(getResources().getColor(R.color.black999));
        } else {
            settleDateTxt.setTextColor(getResources().getColor(R.color.color_3C3C3C));
        }

        //金额最多保留两位小数
        MoneyValueFilter filter = new MoneyValueFilter().setDigits(2);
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
                // Copies the raw text into the summary with a ¥ prefix on every change, including
                // when the field is cleared.
                moneyTxt.setText("¥" + moneyEdt.getText().toString());
            }
        });
        mOperatePayMethodAdapter.setPayMoneyChanged(new OperateSettlePayMethodAdapter.PayMoneyInterface() {
            @Override
            public void position(int pos, String s) {
                // The typed amount is stored on the row first so totalMoney includes it. Example:
                // a prepayment of 100 with rows of 60 and 50 gives a total of 110, which is more
                // than 100, so the row just edited is cleared and the data is set again to redraw
                // it.
                mOperatePayMethodAdapter.getData().get(pos).setPayMoney(s);
                BigDecimal bigDecimal = totalMoney();
                // An empty prepayment counts as 0, so any positive row amount goes over it.
                BigDecimal transferMoneyBigDecimal = new BigDecimal(StringUtils.isEmpty(moneyEdt.getText().toString()) ? "0" : moneyEdt.getText().toString());
                if (transferMoneyBigDecimal.compareTo(bigDecimal) < 0) {
                    Toast.makeText(context, "输入总金额不能大于预付金额", Toast.LENGTH_SHORT).show();
                    mOperatePayMethodAdapter.getData().get(pos).setPayMoney("");
                    try {
                        mOperatePayMethodAdapter.setNewData(mOperatePayMethodAdapter.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mOperatePayMethodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_pay_method_del:
                        // Removing from the adapter's own list and passing it back redraws without
                        // the row, which also drops its amount from totalMoney.
                        List<OperatePayMethodBean> list = mOperatePayMethodAdapter.getData();
                        list.remove(position);
                        mOperatePayMethodAdapter.setNewData(list);
                        break;
                }
            }
        });
    }

    public void onClick(View view) {
        // A repeated click on the same view id is dropped.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        String money;
        // Empty input becomes "0", so the parses and zero checks below never get an empty string.
        if (StringUtils.isEmpty(moneyEdt.getText().toString())) {
            money = "0";
        } else {
            money = moneyEdt.getText().toString();
        }
        switch (view.getId()) {
            case R.id.tv_pay_method:
                // Comparing as a double rejects "0", "0.00" and similar forms before any
                // pay-method work.
                if (Double.parseDouble(money) == 0) {
                    Toast.makeText(context, "请输入预付金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // isFrist is cleared before the request and set again if it fails, so pay methods
                // are fetched once per activity unless that fetch fails.
                if (isFrist) {
                    isFrist = false;
                    mvpPresenter.queryOperatePayMethodOut();
                } else {
                    showPaymethodDialog();
                }
                break;
            case R.id.txt_date:
                if (CheckPermission.getOperatePermission("BB002")) {
                    TimerDialogUtil.showDateAccurateSecondsNow(this, dateTxt);
                }
                break;
            case R.id.txt_settle_date:
                if (CheckPermission.getOperatePermission("BB003")) {
                    TimerDialogUtil.showDateAccurateSecondsNow(this, settleDateTxt);
                }
                break;
            case R.id.txt_user:
                // The dialog hands back the picked user as an IndexAbleLayoutUserBean in its first
                // argument.
                new UserListDialog(this, this, true, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object id, String data) {
                        IndexAbleLayoutUserBean bean = (IndexAbleLayoutUserBean) id;
                        userTxt.setText(bean.getName());
                        userId = bean.getId();
                    }
                });
                break;
            case R.id.layout_bottom:
                // The checks run in this order and stop at the first failure, each with its own
                // toast.
                if (Double.parseDouble(money) == 0) {
                    Toast.makeText(context, "请输入预付金额", Toast.LENGTH_SHORT).show();
                    return;
                } else if (StringUtils.isEmpty(userTxt.getText().toString())) {
                    Toast.makeText(context, "请选择经手人", Toast.LENGTH_SHORT).show();
                    return;
                } else if (StringUtils.isEmpty(dateTxt.getText().toString())) {
                    Toast.makeText(context, "请选择开单时间", Toast.LENGTH_SHORT).show();
                    return;
                } else if (StringUtils.isEmpty(settleDateTxt.getText().toString())) {
                    Toast.makeText(context, "请选择结算时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                BigDecimal bigDecimal = totalMoney();
                BigDecimal transferMoneyBigDecimal = new BigDecimal(money);
                // compareTo ignores scale, so an entered "100" with rows of 60.00 and 40 passes,
                // while rows summing to 99.99 block submission.
                if (bigDecimal.compareTo(transferMoneyBigDecimal) != 0) {
                    Toast.makeText(context, "合计金额不等于预付金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("saleManID", userId);
                paramsMap.put("saleName", userTxt.getText().toString());
                // The entered amount is sent as both the received and the total money.
                paramsMap.put("recvedMoney", money);
                paramsMap.put("totalMoney", money);
                paramsMap.put("payeeName", payerTxt.getText().toString());
                paramsMap.put("orderTime", dateTxt.getText().toString());
                paramsMap.put("payeeTime", settleDateTxt.getText().toString());
                paramsMap.put("comment", remarksEdt.getText().toString());
                paramsMap.put("supplierID", supplierBean.getId());
                paramsMap.put("supplierName", supplierBean.getSupplierName());
                List<Map<String, Object>> payList = new ArrayList<>();
                if (mOperatePayMethodAdapter.getData().size() > 0) {
                    for (int i = 0; i < mOperatePayMethodAdapter.getData().size(); i++) {
                        Map<String, Object> params = new HashMap<>();
                        // Rows whose amount is null, empty or exactly "0.00" are left out of the
                        // payment detail.
                        if (null != mOperatePayMethodAdapter.getData().get(i).getPayMoney() && !mOperatePayMethodAdapter.getData().get(i).getPayMoney().equals("0.00") && !mOperatePayMethodAdapter.getData().get(i).getPayMoney().equals("")) {
                            params.put("payMoney", mOperatePayMethodAdapter.getData().get(i).getPayMoney());
                            params.put("payMethod", mOperatePayMethodAdapter.getData().get(i).getPayName());
                            payList.add(params);
                        }
                    }
                }
                // The detail list goes into the map as a JSON string, not as a nested structure.
                String size = new Gson().toJson(payList);
                paramsMap.put("payTypeDetail", size);
                mvpPresenter.suppliersPayAdd(paramsMap);

                break;
        }
    }

    private void showPaymethodDialog() {
        if (paymethods.size() == 0) {
            Toast.makeText(context, "暂无付款方式", Toast.LENGTH_SHORT).show();
            return;
        }
        // This parses the text directly, so it must run only after onClick's non-zero amount
        // check, either from the click itself or once the pay-method list arrives in loadData. The
        // difference is the amount not yet assigned to a row: 100 minus rows of 30 gives 70, which
        // is passed to the wheel.
        BigDecimal transferMoneyBigDecimal = new BigDecimal(moneyEdt.getText().toString());
        BigDecimal bigDecimal = totalMoney();
        BigDecimal bigDecimal1 = transferMoneyBigDecimal.subtract(bigDecimal);
        BottomWheelView addEmployeesDialog = new BottomWheelView(this, mOperatePayMethodAdapter, mPayMethodList, paymethods, paymethodPos, bigDecimal1.toString());
        addEmployeesDialog.setSettleWheelViewOKListener(new BottomWheelView.SettleWheelViewOk() {
            @Override
            public void ok() {

            }
        });

    }

    /**
     * Sums the row amounts held by the adapter; for example, rows of "30", "" and "20.50" give
     * 50.50.
     */
    public BigDecimal totalMoney() {
        BigDecimal bigDecimal = new BigDecimal(0);
        List<OperatePayMethodBean> list = mOperatePayMethodAdapter.getData();
        if (list.size() > 0) {
            for (OperatePayMethodBean bean : list) {
                // 未填写金额的付款方式不计入合计
                if (bean.getPayMoney() == null || bean.getPayMoney().isEmpty()) {
                    continue;
                }
                bigDecimal = bigDecimal.add(new BigDecimal(bean.getPayMoney()));
            }
        }
        return bigDecimal;
    }

    @Override
    public void loadFail(String message, String tag) {
        // The second parameter carries the request's tag.
        if ("paymethod".equals(tag)) {
            isFrist = true;
        }
    }

    @Override
    public void loadData(Object t, String source) {
        // Dispatches on the request tag; an unknown tag is ignored.
        switch (source) {
            case "add":
                // The string form of the "add" result is used as the new sheet id.
                setSaveDialog(t.toString());
                break;
            case "paymethod":
                mPayMethodList = (List<OperatePayMethodBean>) t;
                // A new names list is built in the same order as mPayMethodList, so a wheel index
                // points to the same pay method in both lists.
                paymethods = new ArrayList<>();
                if (mPayMethodList.size() > 0) {
                    for (int i = 0; i < mPayMethodList.size(); i++) {
                        paymethods.add(mPayMethodList.get(i).getPayName());
                    }
                }
                // Opens the wheel right after a successful load, finishing the click that started
                // the request.
                showPaymethodDialog();
                break;
            case "user":
                List<ChoseRolesBean> beanList = (List<ChoseRolesBean>) t;
                List<String> list = new ArrayList<>();
                // Names are collected in list order so showUserDialog can map the wheel position
                // back to its bean.
                for (ChoseRolesBean bean : beanList) {
                    list.add(bean.getName());
                }
                showUserDialog(beanList, list);
                break;
        }
    }

    /**
     * Shows a success dialog the user can't cancel. Either button closes it and finishes this
     * screen: one opens the new sheet's details by sheetId, the other returns to the main screen.
     */
    private void setSaveDialog(final String sheetId) {
        MyMessageDialog qdialog = new MyMessageDialog(this);
        qdialog.setTitleGone(false);
        qdialog.setLogoGone(true);
        qdialog.setCancelable(false);
        qdialog.setMessage("办理成功");
        qdialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Bundle bundle = new Bundle();
                bundle.putString("sheetId", sheetId);
                readyGo(SuppliersPayDetailsActivity.class, bundle);
                qdialog.dismiss();
                finish();
            }
        });
        qdialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                CommonUtils.readyGoMain();
                qdialog.dismiss();
                finish();
            }
        });
        qdialog.show();
    }

    private void showUserDialog(final List<ChoseRolesBean> dataBeans, List<String> list) {
        if (list.size() == 0) {
            Toast.makeText(context, "暂无经手人", Toast.LENGTH_SHORT).show();
            return;
        }

        // The wheel starts at the first handler; pos from the OK callback indexes dataBeans
        // because the names were built in the same order.
        BottomWheelView addEmployeesDialog = new BottomWheelView(this, userTxt, null, list, 0);
        addEmployeesDialog.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String name, int pos) {
                userTxt.setText(name);
                userId = dataBeans.get(pos).getId();
            }
        });
    }
}
