/*
 * Settles a repair, wash or sale order through steps that share this activity's fields. getExtras
 * reads the sheet id, the type and the list row. initData loads the amounts due, fills mCustomerId
 * and mCheckoutMoney, and sets mInitLoaded. A tap on the method row fetches the collection methods
 * and keeps the chosen name in mPayMethod. Save needs both a method and loaded amounts. It then
 * either hands a JSON copy of the request to the QR pay screen or posts it directly and opens the
 * success screen, closing this screen either way.
 */
package com.calrovex.dms.activitys.operate.repair;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.OperatePayMethodBean;
import com.calrovex.dms.bean.OperateRepairOrderSettleInitDataBean;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.bean.OperateWorkOrderSaleListBean;
import com.calrovex.dms.bean.OperateWorkOrderWashCarListBean;
import com.calrovex.dms.bean.PayIntentObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.ui.pay.OperateSettlePayActivity;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Settlement (check-out) of a repair, wash or sale order ("sheetId", "type" = sheet type, and the
 * order's list row as "data", "dataWash" or "dataSale"): shows the amount due from the shop's
 * check-out settings, takes the collection method and records the settlement. On success the
 * settle-success screen opens with the same row and "id"; a WeChat or Alipay collection opens the
 * QR pay screen instead.
 */
public class OperateOrderSettlementActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView tvAmountMoney;
    private TextView tvCheckoutMoney;
    private TextView tvPayMethod;
    private TextView tvSave;

    private String mSheetId;
    private String mSheetType;
    /**
     * Each of the three rows is null when its extra was not sent. Save forwards all three
     * unchanged, and data != null is what marks the order as a repair for the success screen.
     */
    private OperateWorkOrderRepairListBean.ItemsBean data;
    private OperateWorkOrderWashCarListBean.ItemsBean dataWash;
    private OperateWorkOrderSaleListBean.ItemsBean dataSale;
    private String mCustomerId = "";
    /**
     * Amount actually charged, kept as text. It stays "0.00" until the settle data arrives, and it
     * is sent both as checkoutMoney and as the single payment's payMoney.
     */
    private String mCheckoutMoney = "0.00";
    /**
     * Name of the picked collection method, empty until chosen. It is sent as payType and is also
     * the key that routes WeChat and Alipay to the QR screen.
     */
    private String mPayMethod = "";
    /**
     * Set only by a successful settle-data load. Save refuses to submit while it is false, so the
     * "0.00" placeholder is not sent before real figures arrive.
     */
    private boolean mInitLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData and setListener dereference titleBar, tvPayMethod and tvSave, so the layout and
        // these lookups have to be in place before super.onCreate runs those hooks.
        setContentView(R.layout.activity_operate_order_settlement);
        titleBar = findViewById(R.id.titleBar);
        tvAmountMoney = findViewById(R.id.tv_amount_money);
        tvCheckoutMoney = findViewById(R.id.tv_checkout_money);
        tvPayMethod = findViewById(R.id.tv_pay_method);
        tvSave = findViewById(R.id.tv_save);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        mSheetId = intent.getStringExtra("sheetId");
        // The repair and wash details send the sheet type as an int, the sale details as text.
        Object type = intent.getExtras() == null ? null : intent.getExtras().get("type");
        // String.valueOf gives one text form for both senders: an Integer 2 and a String "2" both
        // become "2". A missing key leaves mSheetType null.
        mSheetType = type == null ? null : String.valueOf(type);
        // getSerializableExtra returns null for an absent key, so an unsent row leaves its field
        // null rather than failing the cast.
        data = (OperateWorkOrderRepairListBean.ItemsBean) intent.getSerializableExtra("data");
        dataWash = (OperateWorkOrderWashCarListBean.ItemsBean) intent.getSerializableExtra("dataWash");
        dataSale = (OperateWorkOrderSaleListBean.ItemsBean) intent.getSerializableExtra("dataSale");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("结算");
        queryInitData();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvPayMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that NoDoubleClickUtils reports as a repeat for this view id is ignored,
                // so two lookups and two dialogs do not stack.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                queryPayMethods();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same guard keeps a quick double tap from posting the settlement twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                save();
            }
        });
    }

    private void queryInitData() {
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", mSheetId);
        map.put("sheetType", StringUtils.getNullOrString(mSheetType));
        BaseObserver<OperateRepairOrderSettleInitDataBean> observer = new BaseObserver<OperateRepairOrderSettleInitDataBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairOrderSettleInitDataBean bean) {
                // observeOn below delivers this on the main thread, so the text views can be set
                // directly.
                mCustomerId = StringUtils.getNullOrString(bean.getCustomerID());
                // Only the checkout amount is kept for saving; the total amount is shown but not
                // stored. For example, a checkout value of "120.00" shows as "¥120.00" and is
                // later sent as "120.00".
                mCheckoutMoney = StringUtils.getNullOrStringNum(bean.getCheckoutMoney());
                tvAmountMoney.setText("¥" + StringUtils.getNullOrStringNum(bean.getAmountMoney()));
                tvCheckoutMoney.setText("¥" + mCheckoutMoney);
                // The flag is raised last, after the customer and amount fields are filled, so
                // save cannot see it true before they hold the loaded values.
                mInitLoaded = true;
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateOrderSettleInitData(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Lists the shop's collection methods and keeps the one picked. */
    private void queryPayMethods() {
        BaseObserver<List<OperatePayMethodBean>> observer = new BaseObserver<List<OperatePayMethodBean>>(this, true) {
            @Override
            public void onSuccess(final List<OperatePayMethodBean> list) {
                // A null or empty list only shows a toast, so any earlier choice in mPayMethod
                // stays as it was.
                if (list == null || list.size() == 0) {
                    Toast.makeText(context, "暂无结算方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Names are copied in list order, so the dialog's index "which" maps straight back
                // to the same element of list.
                String[] names = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    names[i] = list.get(i).getPayName();
                }
                new AlertDialog.Builder(OperateOrderSettlementActivity.this)
                        .setTitle("收款方式")
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the name is stored, not the bean; save sends that name as
                                // both payMethod and payType.
                                mPayMethod = list.get(which).getPayName();
                                tvPayMethod.setText(mPayMethod);
                            }
                        })
                        .show();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperatePayMethod()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Records the settlement: the whole amount due, collected by the chosen method. */
    private void save() {
        // The method is checked before the load flag, so with neither ready the user is first
        // asked to choose a method.
        if (StringUtils.isEmpty(mPayMethod)) {
            Toast.makeText(context, "请选择收款方式", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mInitLoaded) {
            Toast.makeText(context, "结算数据加载中，请稍后再试", Toast.LENGTH_SHORT).show();
            // A reload starts and this tap ends; save has to be tapped again once the amounts
            // arrive.
            queryInitData();
            return;
        }
        // The whole checkout amount is recorded as a single payment. payTypeDetail ends up as a
        // one-element JSON array string holding payMoney and payMethod.
        Map<String, Object> payParams = new HashMap<>();
        payParams.put("payMoney", mCheckoutMoney);
        payParams.put("payMethod", mPayMethod);
        List<Map<String, Object>> payDetail = new ArrayList<>();
        payDetail.add(payParams);
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", mSheetId);
        map.put("customerID", mCustomerId);
        map.put("checkoutMoney", mCheckoutMoney);
        map.put("payeeName", ShareUtils.getUserName());
        // The device's current time, formatted with the default locale.
        map.put("payeeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        map.put("payType", mPayMethod);
        map.put("payTypeDetail", new Gson().toJson(payDetail));
        // Only these two exact names take the QR route; every other method is saved directly
        // below.
        if ("微信".equals(mPayMethod) || "支付宝".equals(mPayMethod)) {
            // Collected by QR code: the pay screen settles the order once the payment is made.
            Intent intent = new Intent(OperateOrderSettlementActivity.this, OperateSettlePayActivity.class);
            // The whole request map travels as a JSON string inside PayIntentObject, with the
            // amount, method and sheet id. No save call is made from this screen on this route.
            intent.putExtra("pay", new PayIntentObject(mCheckoutMoney, mPayMethod, mSheetId, new Gson().toJson(map)));
            intent.putExtra("data", data);
            intent.putExtra("dataWash", dataWash);
            intent.putExtra("dataSale", dataSale);
            intent.putExtra("id", mSheetId);
            intent.putExtra("sheetId", mSheetId);
            startActivity(intent);
            // finish takes the settlement screen off the back stack, so backing out of the next
            // screen does not land here again.
            finish();
            return;
        }
        BaseObserver<Object> observer = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object result) {
                Intent intent = new Intent(OperateOrderSettlementActivity.this, OperateOrderSettleSucActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("dataWash", dataWash);
                intent.putExtra("dataSale", dataSale);
                intent.putExtra("id", mSheetId);
                // True only when a repair row came in through "data"; wash and sale orders pass
                // false.
                intent.putExtra("isMaintenance", data != null);
                startActivity(intent);
                finish();
            }
        };
        // The result body is not read. Reaching onSuccess is taken as the settlement having been
        // recorded.
        RetrofitUtil.getInstance().getApiService().saveOperateOrderSettle(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
