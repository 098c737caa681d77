/*
 * Settles a procurement order with a supplier: it shows the order, discount, paid and unpaid
 * figures passed in as extras, then lets the user split what is still owed among payment-method
 * entries, prepayment deductions, an on-account amount and a settlement discount. Every input
 * listener checks its new value against the same remainder (unpaid minus the other parts) and then
 * calls totalMoney, which rewrites the remaining figure in moneyTxt. Saving posts the settlement;
 * when a stock-in parameter map was passed in, it first creates the one-key warehouse stock-in
 * order and settles against the id it returns. The countView checkbox makes the discount field
 * track whatever the other parts leave unpaid.
 */
package com.calrovex.dms.activitys.operate.procure;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallOrderOneKeyWarehouseActivity;
import com.calrovex.dms.adapters.OperateSettleDepositAdapter;
import com.calrovex.dms.adapters.OperateSettlePayMethodAdapter;
import com.calrovex.dms.bean.OperatePayMethodBean;
import com.calrovex.dms.bean.operate.OperateDepositListObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.qwj.ui.operate.OperaterProcureDepositListActivity;
import com.calrovex.dms.utils.MoneyValueFilter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.AmountDialog;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateProcureOrderSettleActivity extends BaseActivity {

    @BindView(R.id.ti_bar)
    MyTitleBar titleBar;//标题
    @BindView(R.id.tv_operate_procure_amount)
    TextView tvOperateProcureAmount;//订单金额
    @BindView(R.id.tv_operate_procure_discount)
    TextView tvOperateProcureDiscount;//累计优惠
    @BindView(R.id.tv_operate_pay_amount)
    TextView tvOperatePayAmount;//已付金额
    @BindView(R.id.tv_operate_unPay_amount)
    TextView tvOperateUnPayAmount;//剩余应付
    @BindView(R.id.tv_operate_procure_discount_amount)
    EditText tvOperateProcureDiscountAmount;//结清优惠
    @BindView(R.id.tv_operate_procure_settle_time)
    TextView tvOperateProcureSettleTime;//结清时间
    @BindView(R.id.tv_operate_procure_remark)
    EditText tvOperateProcureRemark;//备注
    @BindView(R.id.countView)
    CheckBox countView;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.recyclerView_pay_method)
    RecyclerView recyclerViewPayMethod;
    @BindView(R.id.layout_pay_method_btn)
    LinearLayout layoutPayMethodBtn;
    @BindView(R.id.txt_money)
    TextView moneyTxt;
    @BindView(R.id.deposit_txt)
    TextView depositTxt;
    @BindView(R.id.account_txt)
    EditText accountTxt;
    @BindView(R.id.layout_bottom)
    LinearLayout bottomLayout;
    @BindView(R.id.deposit_layout)
    LinearLayout depositLayout;
    @BindView(R.id.recyclerview_deposit)
    RecyclerView depositList;
    @BindView(R.id.left_layout)
    LinearLayout leftLayout;
    @BindView(R.id.tv_order_save)
    TextView tvOrderSave;


    /**
     * When true, the settlement request carries isFinished=1, and saving is refused while anything
     * remains unpaid.
     */
    private boolean isSettlementAndIn = false;//是否将收货单结清入账
    /**
     * When true, a successful settlement also closes any open order-add and supplier-select
     * screens before this one finishes.
     */
    private boolean isBackMaintenance = false;
    /**
     * Base figure for every remainder calculation; its first character is dropped before parsing,
     * so "¥100.00" is read as 100.00.
     */
    private String unPayMoney;//剩余应付
    private String payMoney;//已付金额
    /**
     * Shown as passed in, and sent as amountMoney with "¥" removed and trimmed.
     */
    private String receivableMoney;//订单金额
    private String cumulativeMoney;//累计优惠
    /**
     * Replaced by the id the stock-in call returns, so the settlement then targets the new order.
     */
    private String orderId;
    private BaseObserver<Object> mProcureOrderSettleObserver;
    private Intent mIntent;
    /**
     * Rebuilt from scratch on each settlement attempt.
     */
    private Map<String, Object> mMap;
    private OperateSettlePayMethodAdapter mOperatePayMethodAdapter;
    /**
     * Pay-method beans and their names from the latest query, kept in the same order so a name's
     * index matches its bean.
     */
    List<OperatePayMethodBean> mPayMethodList = new ArrayList<>();
    List<String> mStrPayMethodList = new ArrayList<>();
    private BaseObserver<List<OperatePayMethodBean>> mOperatePayMethodObserver;
    /**
     * Passed as the wheel's starting position; nothing in this class changes it from 0.
     */
    private int mPayMethodIndex = 0;//收款方式位置下标
    private OperateSettleDepositAdapter depositAdapter = new OperateSettleDepositAdapter();
    private BigDecimal money = new BigDecimal(0);
    private String supplierID;
    /**
     * Request parameters for the one-key warehouse stock-in call; when non-null, saving first
     * creates the stock-in order and the remaining payable must be zero.
     */
    private HashMap<String, Object> map;
    /**
     * Set once the one-key warehouse stock-in order exists; later saves only resend the settlement.
     */
    private boolean isStockInCreated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, because getExtras, initData
        // and setListener all read bound views and need them in place first.
        setContentView(R.layout.activity_operate_procure_order_settle);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        // Each amount extra is stored as the display string it arrives in, prefix included, and
        // parsed only where a figure is needed.
        orderId = mIntent.getStringExtra("orderId");
        receivableMoney = mIntent.getStringExtra("receivableMoney");
        cumulativeMoney = mIntent.getStringExtra("cumulativeMoney");
        payMoney = mIntent.getStringExtra("payMoney");
        unPayMoney = mIntent.getStringExtra("unPayMoney");
        supplierID = mIntent.getStringExtra("supplierID");
        isSettlementAndIn = mIntent.getBooleanExtra("isSettlementAndIn", false);
        isBackMaintenance = mIntent.getBooleanExtra("isBackMaintenance", false);
        map = (HashMap<String,Object>)mIntent.getSerializableExtra("map");
        tvOperateProcureAmount.setText(receivableMoney);
        tvOperateProcureDiscount.setText("累计优惠: " + cumulativeMoney);
        tvOperatePayAmount.setText("已付金额：" + payMoney);
        tvOperateUnPayAmount.setText("剩余应付：" + unPayMoney.trim());
        // The settlement time defaults to now, in the same pattern getTime produces from the
        // picker, so payTime is always sent in one format.
        tvOperateProcureSettleTime.setText(TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        // Restricts the discount field to money-shaped input; totalMoney and the watchers parse
        // its text with BigDecimal.
        tvOperateProcureDiscountAmount.setFilters(new InputFilter[]{new MoneyValueFilter()});
        depositList.setLayoutManager(new LinearLayoutManager(this));
        depositList.setAdapter(depositAdapter);
    }

    @Override
    protected void initData() {
        // fitsSystemWindows(false) lets content draw under the transparent status bar, so the
        // title bar's top margin is set to the status bar height just below to keep it visible.
        ImmersionBar.with(this)
                .transparentStatusBar()//透明状态栏，不写默认透明色
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);

        recyclerViewPayMethod.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no pay-method entries; entries are added through the wheel opened by
        // addPayMethodData.
        mOperatePayMethodAdapter = new OperateSettlePayMethodAdapter(R.layout.item_operate_pay_method, null);
        recyclerViewPayMethod.setAdapter(mOperatePayMethodAdapter);
        tvPayMethod.setText("付款方式");

        // With every input empty, this shows the full unpaid amount as the remainder, e.g.
        // unPayMoney "¥250.00" gives "¥250.00".
        totalMoney();

    }

    /**
     * Opens a full-screen picker showing year through second and writes the chosen moment into the
     * given view, which is later read back as payTime.
     */
    private void setTime(TextView textView) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                textView.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setTitleText("选择时间")
                .setTitleColor(R.color.blue)
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isDialog(false)
                .build();
        pvTime.show(); //弹出时间选择器
    }

    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }


    /**
     * First step of the two-step save: applies the same checks as a settlement, then creates the
     * stock-in order and chains into setProcureSettleData.
     */
    private void setAddOrderData() {
        String discountMoney = "0";
        if (!StringUtils.isEmpty(tvOperateProcureDiscountAmount.getText().toString())) {
            discountMoney = tvOperateProcureDiscountAmount.getText().toString();
        }
        // Drops the "¥" that totalMoney prefixes, so "¥12.50" becomes "12.50".
        String remainingMoney = moneyTxt.getText().toString().substring(1);
        // A settlement discount is only accepted when it clears the balance exactly: discount 5
        // with remaining ¥0 passes, with remaining ¥3 it is refused.
        if (Double.parseDouble(discountMoney) > 0 && Double.parseDouble(remainingMoney) != 0) {
            showTextDialog("使用了结清优惠，剩余金额必须为0才允许结算");
            return;
        }
        if (map != null && Double.parseDouble(remainingMoney) > 0) {
            showTextDialog("剩余应付必须为0才允许结算");
            return;
        }
        BaseObserver<Object> observer = new BaseObserver<Object>(this,true) {
            @Override
            public void onSuccess(Object mOrderId) {
                // The returned object's text becomes the order id; the flag is set before chaining
                // so a later save skips creating a second stock-in order.
                orderId = mOrderId.toString();
                isStockInCreated = true;
                setProcureSettleData();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateOneKeyWarehouse(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the settlement for orderId, built from the current screen values; on success it closes
     * this screen and the screens chosen by isBackMaintenance or map.
     */
    private void setProcureSettleData() {
        String discountMoney = "0";
        if (!StringUtils.isEmpty(tvOperateProcureDiscountAmount.getText().toString())) {
            discountMoney = tvOperateProcureDiscountAmount.getText().toString();
        }
        String remainingMoney = moneyTxt.getText().toString().substring(1);
        if (Double.parseDouble(discountMoney) > 0 && Double.parseDouble(remainingMoney) != 0) {
            showTextDialog("使用了结清优惠，剩余金额必须为0才允许结算");
            return;
        }
        // With isSettlementAndIn set, any positive remainder blocks saving, whether or not a
        // discount was used.
        if (isSettlementAndIn && Double.parseDouble(remainingMoney) > 0) {
            showTextDialog("剩余应付必须为0才允许结算");
            return;
        }
        mMap = new HashMap<>();
        if (isSettlementAndIn) {
            mMap.put("isFinished", "1");//是否将收货单结清入账（1是0否）
        }
        mMap.put("id", orderId);
        mMap.put("payTime", tvOperateProcureSettleTime.getText().toString());
        // An empty discount is sent as "0.00"; the checks above treat it as "0".
        mMap.put("discountMoney", StringUtils.isEmpty(tvOperateProcureDiscountAmount.getText().toString()) ? "0.00" : tvOperateProcureDiscountAmount.getText().toString());
        mMap.put("comment", tvOperateProcureRemark.getText().toString());//备注
        // Sent as the raw field text, so an empty on-account field is sent as an empty string.
        mMap.put("stayInMoney", accountTxt.getText().toString());
        if (!StringUtils.isEmpty(receivableMoney)) {
            mMap.put("amountMoney", receivableMoney.replace("¥", "").trim());//订单金额
        }
        // Prepayment rows are sent as JSON under supplierPayList only when at least one exists.
        ArrayList<OperateDepositListObject> depositList = (ArrayList<OperateDepositListObject>) depositAdapter.getData();
        if (depositList.size() > 0) {
            for (OperateDepositListObject list : depositList) {
                // Copies each row's deduction into its money field before serializing, so the
                // server reads the deducted amount there; this rewrites the adapter's own items,
                // so after a send each row's money equals its deduction.
                list.setMoney(list.getDepositMoney());
            }
            Gson gson = new Gson();
            String jsonPayTypeList = gson.toJson(depositList);
            mMap.put("supplierPayList", jsonPayTypeList);
        }
        // Only entries with a non-empty amount are sent, each as payMoney plus payMethod holding
        // the method's name; an empty entry list omits payTypeList entirely.
        List<Map<String, Object>> payList = new ArrayList<>();
        if (mOperatePayMethodAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperatePayMethodAdapter.getData().size(); i++) {
                Map<String, Object> map = new HashMap<>();
                if (!StringUtils.isEmpty(mOperatePayMethodAdapter.getData().get(i).getPayMoney())) {
                    map.put("payMoney", mOperatePayMethodAdapter.getData().get(i).getPayMoney());
                    map.put("payMethod", mOperatePayMethodAdapter.getData().get(i).getPayName());
                    payList.add(map);
                }
            }
            Gson gson = new Gson();
            String jsonPayTypeList = gson.toJson(payList);
            mMap.put("payTypeList", jsonPayTypeList);
        }

        mProcureOrderSettleObserver = new BaseObserver<Object>(this,true) {
            @Override
            public void onSuccess(Object storageMessage) {
                Toast.makeText(OperateProcureOrderSettleActivity.this, "结算成功", Toast.LENGTH_SHORT).show();
                if (isBackMaintenance) {//关闭采购单新增及选择供应商页面
                    List<Activity> actList = ActivityUtils.getActivityList();
                    for (Activity act : actList) {
                        // Matches by substring of the local class name, so every open instance of
                        // either screen is closed.
                        if (act.getLocalClassName().contains("OperateProcureAddOrderActivity") ||
                                act.getLocalClassName().contains("OperateProcureSelectSupplierActivity")) {
                            ActivityUtils.finishActivity(act);
                        }
                    }
                    finish();
                } else {
                    // With a stock-in map, the one-key warehouse screen that opened this one is
                    // closed too; both branches finish this screen.
                    if(map!=null){
                        //关闭一键入库页面
                        ActivityUtils.finishActivity(PartsMallOrderOneKeyWarehouseActivity.class);
                        finish();
                    }else{
                        finish();
                    }
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateProcureOrderSettle(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mProcureOrderSettleObserver);
    }

    @Override
    protected void setListener() {
        //结清时间
        tvOperateProcureSettleTime.setOnClickListener(view -> {
            setTime(tvOperateProcureSettleTime);
        });
        // 标题
        titleBar.setLeftLayoutClickListener(view -> {
            finish();
        });
        countView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked: the discount field becomes read-only and is filled with whatever the
                // other parts leave unpaid, so the shown remainder is forced to ¥0.
                if (isChecked) {
                    tvOperateProcureDiscountAmount.setFocusable(false);
                    countDiscount();
                    moneyTxt.setText("¥0");
                } else {
                    // Unchecked: the field is editable and focused again, keeping the last
                    // computed value until the user changes it.
                    tvOperateProcureDiscountAmount.setFocusable(true);
                    tvOperateProcureDiscountAmount.setFocusableInTouchMode(true);
                    tvOperateProcureDiscountAmount.requestFocus();
                }
            }
        });

        //选择收款方式
        layoutPayMethodBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks repeated quickly on the same view id are ignored, so one tap opens one
                // query.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Adding a method is allowed while the discount covers the rest, or while
                // something is still unpaid.
                if (countView.isChecked()) {
                    addPayMethodData();
                } else if (Double.parseDouble(moneyTxt.getText().toString().substring(1)) > 0) {
                    addPayMethodData();
                } else {
                    Toast.makeText(context, "剩余未付为0不能选择收款方式", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //收款方式金额变化
        mOperatePayMethodAdapter.setPayMoneyChanged(new OperateSettlePayMethodAdapter.PayMoneyInterface() {
            @Override
            public void position(int index, String str) {
                // The typed amount is stored first so the sums below include it.
                mOperatePayMethodAdapter.getData().get(index).setPayMoney(str);
                // Remainder = unpaid − pay methods − prepayments − on-account; the discount is
                // subtracted only when unchecked, because when checked it is itself derived from
                // that remainder and would be counted twice.
                BigDecimal bigDecimal = new BigDecimal(unPayMoney.substring(1)).subtract(paymethodMoney()).subtract(depositMoney()).subtract(accountMoney());
                BigDecimal moreMoney = null;
                if (!countView.isChecked()) {
                    moreMoney = bigDecimal.subtract(discountMoney());
                } else {
                    moreMoney = bigDecimal;
                }
                // Example: unpaid ¥100, prepayments 30, discount 10 unchecked, an entry of 70
                // gives 100−70−30−0−10 = −10, so that entry is cleared and the list redrawn.
                if (moreMoney.compareTo(new BigDecimal(0)) < 0) {
                    Toast.makeText(context, "输入总金额不能大于未收金额", Toast.LENGTH_SHORT).show();
                    mOperatePayMethodAdapter.getData().get(index).setPayMoney("");
                    try {
                        mOperatePayMethodAdapter.setNewData(mOperatePayMethodAdapter.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                totalMoney();
            }
        });
        //收款方式删除
        mOperatePayMethodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_pay_method_del) {
                    List<OperatePayMethodBean> data = mOperatePayMethodAdapter.getData();
                    // Removes the entry at the tapped position, redraws, and recomputes the
                    // remainder without it.
                    data.remove(position);
                    mOperatePayMethodAdapter.setNewData(data);
                    totalMoney();
                }
            }
        });

        tvOrderSave.setOnClickListener(v -> {
            // The stock-in order is created only on the first successful save; once
            // isStockInCreated is set, a later save only resends the settlement for the id already
            // returned.
            if(map!=null && !isStockInCreated){
                setAddOrderData();
            }else {
                setProcureSettleData();
            }
        });

        //预付抵扣
        depositLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The current prepayment rows go to the list screen along with the supplier id; a
                // chosen prepayment comes back through onActivityResult with result code 522.
                final ArrayList<OperateDepositListObject> data = (ArrayList<OperateDepositListObject>) depositAdapter.getData();
                if (countView.isChecked()) {
                    mIntent = new Intent(OperateProcureOrderSettleActivity.this, OperaterProcureDepositListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", data);
                    bundle.putString("supplierID", supplierID);
                    mIntent.putExtras(bundle);
                    startActivityForResult(mIntent, 0);
                } else if (Double.parseDouble(moneyTxt.getText().toString().substring(1)) > 0) {
                    mIntent = new Intent(OperateProcureOrderSettleActivity.this, OperaterProcureDepositListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", data);
                    bundle.putString("supplierID", supplierID);
                    mIntent.putExtras(bundle);
                    startActivityForResult(mIntent, 0);
                } else {
                    Toast.makeText(context, "剩余未付为0不能选择预付抵扣", Toast.LENGTH_SHORT).show();
                }
            }
        });

        depositAdapter.setCardMoneyChanged(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int position, Object obj) {
                // Opens an amount dialog seeded with the value the adapter reports; the entered
                // amount goes through the checks below.
                new AmountDialog(context, obj.toString(), 1).setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        OperateDepositListObject item = depositAdapter.getItem(position);
                        item.setDepositMoney(amount);
                        // The new deduction is already on the row, so this remainder includes it;
                        // the discount term follows the same checkbox rule as pay-method amounts.
                        BigDecimal bigDecimal = new BigDecimal(unPayMoney.substring(1)).subtract(paymethodMoney()).subtract(depositMoney()).subtract(accountMoney());
                        BigDecimal moreMoney = null;
                        if (!countView.isChecked()) {
                            moreMoney = bigDecimal.subtract(discountMoney());
                        } else {
                            moreMoney = bigDecimal;
                        }
                        // The row's available prepayment balance, compared with the entered
                        // amount.
                        BigDecimal money = new BigDecimal(item.getMoney());
                        // A remainder below zero is rejected, and the entry is cleared.
                        // Otherwise an entry above the balance is capped to the balance.
                        if (moreMoney.compareTo(new BigDecimal(0)) < 0) {
                            Toast.makeText(context, "预付抵扣金额不能大于未付金额", Toast.LENGTH_SHORT).show();
                            item.setDepositMoney("");
                        } else {
                            // Example: balance 50, nothing else owed against unpaid ¥100, entering
                            // 80 leaves remainder 20, so it passes the first check but is capped
                            // to 50.
                            if (money.compareTo(new BigDecimal(amount)) < 0) {
                                Toast.makeText(context, "预付抵扣金额不能大于余额", Toast.LENGTH_SHORT).show();
                                item.setDepositMoney(item.getMoney());
                            }
                        }
                        // The row, the prepayment total label and the remainder are all redrawn
                        // after any of the three outcomes.
                        depositAdapter.notifyItemChanged(position);
                        depositTxt.setText("¥" + String.valueOf(depositMoney()));
                        totalMoney();
                    }
                });
            }

            @Override
            public void onItemClick(int position) {
                // Refreshes the prepayment total and remainder after the adapter reports a row
                // click.
                depositTxt.setText("¥" + String.valueOf(depositMoney()));
                totalMoney();
            }
        });

        tvOperateProcureDiscountAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While checked, totalMoney writes this field through countDiscount; returning
                // here stops that write from calling totalMoney again, which would otherwise
                // repeat without end.
                if (countView.isChecked()) {
                    return;
                }
                BigDecimal discountMoney = new BigDecimal(StringUtils.isEmpty(tvOperateProcureDiscountAmount.getText().toString()) ? "0" : tvOperateProcureDiscountAmount.getText().toString());
                // The discount may not exceed unpaid − pay methods − prepayments − on-account:
                // with ¥100 unpaid and 80 already covered, 25 is reset to "0" and 20 is kept.
                BigDecimal bigDecimal = new BigDecimal(unPayMoney.substring(1)).subtract(paymethodMoney()).subtract(depositMoney()).subtract(accountMoney());
                if (bigDecimal.compareTo(discountMoney) < 0) {
                    Toast.makeText(context, "结清优惠不能大于未付金额", Toast.LENGTH_SHORT).show();
                    // Setting "0" fires this watcher once more, and that pass accepts it.
                    tvOperateProcureDiscountAmount.setText("0");
                }
                totalMoney();
            }
        });

        accountTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field counts as 0; text that is not a number makes the BigDecimal
                // constructor throw.
                BigDecimal money = new BigDecimal(StringUtils.isEmpty(accountTxt.getText().toString()) ? "0" : accountTxt.getText().toString());
                // The on-account limit is unpaid − pay methods − prepayments, minus the discount
                // only when it is typed by hand; a larger entry is reset to "0".
                BigDecimal a = new BigDecimal(unPayMoney.substring(1)).subtract(paymethodMoney()).subtract(depositMoney());
                if (!countView.isChecked()) {
                    a = a.subtract(discountMoney());
                }
                if (a.compareTo(money) < 0) {
                    Toast.makeText(context, "记账金额不能大于未付金额", Toast.LENGTH_SHORT).show();
                    accountTxt.setText("0");
                }
                totalMoney();
            }
        });

        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBottomPopup();
            }
        });

    }

    /**
     * Dims the window and shows a breakdown popup just above the bottom bar, undimming when it
     * closes.
     */
    private void setBottomPopup() {
        bgAlpha(0.5f);
        final View layout = View.inflate(this, R.layout.popup_operate_procure_settle, null);
        int height = getResources().getDimensionPixelSize(R.dimen.text_400dp);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        PopupWindow popupWindow = new PopupWindow(layout, width, height);
        // A background drawable together with focus lets the popup close on an outside touch or
        // the back key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        setBottomDetails(layout);
        // Measured with unspecified size constraints so its natural width and height can be used
        // for placement before it is shown.
        layout.measure(0, 0);
        int offsetY = layout.getMeasuredHeight();
        int offsetX = layout.getMeasuredWidth();
        int[] points = new int[2];
        bottomLayout.getLocationOnScreen(points);
        // Centers the popup over the bottom bar and lifts it by its own height: bar at x=0, width
        // 1080, popup width 1000 gives x=40; bar top 1800 and popup height 600 gives y=1200.
        int centre = bottomLayout.getWidth() / 2 - offsetX / 2;
        int x = points[0] + centre;
        int y = points[1] - offsetY;
        popupWindow.showAtLocation(bottomLayout, Gravity.NO_GRAVITY, x, y);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });

    }

    /**
     * Fills the eight breakdown figures from the current screen values; the seventh is prepayments
     * plus pay-method amounts combined.
     */
    private void setBottomDetails(View layout) {
        TextView text1 = layout.findViewById(R.id.txt_money1);
        text1.setText(receivableMoney);
        TextView text2 = layout.findViewById(R.id.txt_money2);
        text2.setText(cumulativeMoney);
        TextView text3 = layout.findViewById(R.id.txt_money3);
        text3.setText(payMoney);
        TextView text4 = layout.findViewById(R.id.txt_money4);
        text4.setText(unPayMoney);
        TextView text5 = layout.findViewById(R.id.txt_money5);
        text5.setText("¥" + moneyTxt.getText().toString().substring(1));
        TextView text6 = layout.findViewById(R.id.txt_money6);
        text6.setText("¥" + tvOperateProcureDiscountAmount.getText().toString());
        TextView text7 = layout.findViewById(R.id.txt_money7);
        text7.setText("¥" + depositMoney().add(paymethodMoney()));
        TextView text8 = layout.findViewById(R.id.txt_money8);
        text8.setText("¥" + accountTxt.getText().toString());
    }

    /**
     * Changes the alpha of this activity's whole window, used to dim it behind the popup.
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = bgAlpha;
        getWindow().setAttributes(params);
    }

    /**
     * Fetches the pay methods on every click, then hands the list, the adapter and the current
     * remainder to a BottomWheelView whose OK callback recomputes the totals.
     */
    private void addPayMethodData() {

        mOperatePayMethodObserver = new BaseObserver<List<OperatePayMethodBean>>(this,true) {
            @Override
            public void onSuccess(List<OperatePayMethodBean> list) {
                mPayMethodList = list;
                mStrPayMethodList.clear();
                // Names are collected in bean order so a wheel index maps straight back to
                // mPayMethodList.
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        mStrPayMethodList.add(list.get(i).getPayName());
                    }
                }
                if (mStrPayMethodList.size() == 0) {
                    Toast.makeText(OperateProcureOrderSettleActivity.this, "暂无收款方式", Toast.LENGTH_SHORT).show();
                } else {
                    BottomWheelView mWheelView = new BottomWheelView(OperateProcureOrderSettleActivity.this,
                            mOperatePayMethodAdapter,
                            mPayMethodList,
                            mStrPayMethodList,
                            mPayMethodIndex,
                            moneyTxt.getText().toString().substring(1));
                    mWheelView.setSettleWheelViewOKListener(new BottomWheelView.SettleWheelViewOk() {
                        @Override
                        public void ok() {
                            totalMoney();
                        }
                    });
                }
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryOperatePayMethodOut()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperatePayMethodObserver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the result code, not the request code; 522 carries one chosen prepayment
        // in the depositData extra.
        switch (resultCode) {
            case 522:
                OperateDepositListObject tempObject = (OperateDepositListObject) data.getSerializableExtra("depositData");
                ArrayList<OperateDepositListObject> depositList = (ArrayList<OperateDepositListObject>) depositAdapter.getData();
                BigDecimal money = new BigDecimal(moneyTxt.getText().toString().substring(1));
                // The deduction is the smaller of the prepayment's balance and the current
                // remainder: remaining ¥40 with balance 100 deducts 40, with balance 25 deducts
                // 25.
                if (money.compareTo(new BigDecimal(tempObject.getMoney())) >= 0) {
                    tempObject.setDepositMoney(tempObject.getMoney());
                } else {
                    tempObject.setDepositMoney(money.toString());
                }
                // New prepayments are inserted at the top of the list.
                depositList.add(0, tempObject);
                depositAdapter.setNewData(depositList);
                depositTxt.setText("¥" + depositMoney());
                totalMoney();
                break;
        }
    }

    /**
     * Remaining = unpaid − (on-account + pay methods + prepayments) − discount, shown as "¥0" when
     * zero or below; e.g. ¥200 − (20 + 50 + 30) − 10 gives "¥90".
     */
    private void totalMoney() {
        String discountMoney = "0.00";
        if (!StringUtils.isEmpty(tvOperateProcureDiscountAmount.getText().toString())) {
            discountMoney = tvOperateProcureDiscountAmount.getText().toString();
        }
        String balanceMoney = "0.00";
        if (!StringUtils.isEmpty(accountTxt.getText().toString())) {
            balanceMoney = accountTxt.getText().toString();
        }
        BigDecimal money = new BigDecimal(balanceMoney).add(paymethodMoney()).add(depositMoney());
        BigDecimal a = new BigDecimal(unPayMoney.substring(1));
        BigDecimal b = a.subtract(money).subtract(new BigDecimal(discountMoney));
        if (b.compareTo(new BigDecimal(0)) <= 0) {
            moneyTxt.setText("" + "¥" + new BigDecimal(0));
        } else {
            moneyTxt.setText("" + "¥" + b);
        }
        // The remainder above is computed with the old discount; when checked, the discount field
        // is then refilled from the new figures.
        if (countView.isChecked()) {
            countDiscount();
        }
    }

    /**
     * Discount = unpaid − pay methods − prepayments − on-account, written as plain text: ¥100
     * unpaid with 60 paid and 10 on account gives "30".
     */
    private void countDiscount() {
        BigDecimal a = new BigDecimal(unPayMoney.substring(1));
        BigDecimal bigDecimal = a.subtract(paymethodMoney()).subtract(depositMoney()).subtract(accountMoney());
        tvOperateProcureDiscountAmount.setText(""+bigDecimal);
    }

    /**
     * Parses the discount field, reading an empty field as 0.00.
     */
    public BigDecimal discountMoney() {
        String discountMoney = "0.00";
        if (!StringUtils.isEmpty(tvOperateProcureDiscountAmount.getText().toString())) {
            discountMoney = tvOperateProcureDiscountAmount.getText().toString();
        }
        return new BigDecimal(discountMoney);
    }

    /**
     * Parses the on-account field, reading an empty field as 0.00.
     */
    public BigDecimal accountMoney() {
        String balanceMoney = "0.00";
        if (!StringUtils.isEmpty(accountTxt.getText().toString())) {
            balanceMoney = accountTxt.getText().toString();
        }
        return new BigDecimal(balanceMoney);
    }

    /**
     * Sums the entry amounts; a null or empty amount adds nothing, and an empty list gives 0.
     */
    private BigDecimal paymethodMoney() {
        BigDecimal payMethodMoney = new BigDecimal(0);
        for (OperatePayMethodBean bean : mOperatePayMethodAdapter.getData()) {
            if (bean.getPayMoney() != null && !bean.getPayMoney().equals("")) {
                payMethodMoney = payMethodMoney.add(new BigDecimal(bean.getPayMoney()));
            } else {
                payMethodMoney = payMethodMoney.add(new BigDecimal(0));
            }
        }

        return payMethodMoney;
    }

    /**
     * Sums each prepayment row's deduction, skipping rows whose deduction is null or empty.
     */
    private BigDecimal depositMoney() {
        BigDecimal money = new BigDecimal(0);
        ArrayList<OperateDepositListObject> depositList = (ArrayList<OperateDepositListObject>) depositAdapter.getData();
        if (depositList.size() > 0) {
            for (OperateDepositListObject depositListObject : depositList) {
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(depositListObject.getDepositMoney())) {
                    money = money.add(new BigDecimal(depositListObject.getDepositMoney()));
                }
            }
        }
        return money;
    }

}
