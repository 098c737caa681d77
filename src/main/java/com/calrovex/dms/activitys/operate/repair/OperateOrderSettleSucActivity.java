/*
 * Shows the result screen after an order is settled and sends the user on from there: to the
 * settled order's detail page, to the deposit slip, to the home screen, or to printing. getExtras
 * reads the order beans, the order id, the maintenance flag and the storage sheet id from the
 * intent. Those values decide what initData shows and what each click listener does. Printing asks
 * the print API for a WebSocket address and a list of payload strings. It then sends each payload
 * over its own socket and reports the result in a toast.
 */
package com.calrovex.dms.activitys.operate.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.OperateMainActivity;
import com.calrovex.dms.activitys.operate.sale.OperateSaleOrderDetailsActivity;
import com.calrovex.dms.activitys.operate.wash_car.OperateWashCarOrderDetailsActivity;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.bean.OperateWorkOrderSaleListBean;
import com.calrovex.dms.bean.OperateWorkOrderWashCarListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.PrintBean;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceDetailsActivity;
import com.calrovex.dms.lf.ui.storagewarehouse.DepositSlipDetailsActivity;
import com.calrovex.dms.lf.utils.HttpsUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class OperateOrderSettleSucActivity extends BaseActivity {
    /**
     * View fields are filled by OperateOrderSettleSucActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate.
     */
    MyTitleBar titleBar;
    TextView tvDetail;
    TextView tvHome;
    LinearLayout layoutPrint;
    TextView tvPrint;
    TextView tvDepositDetail;
    CheckBox chMaintenancePrint;
    CheckBox chDepositPrint;
    /**
     * Holds the launching intent after getExtras and is replaced by the outgoing intent when the
     * detail link is tapped.
     */
    private Intent mIntent;
    /**
     * The detail link checks these four beans in declaration order and opens the page for the
     * first one that is non-null.
     */
    private OperateWorkOrderRepairListBean.ItemsBean data;
    private OperateWorkOrderWashCarListBean.ItemsBean dataWash;
    private OperateWorkOrderSaleListBean.ItemsBean dataSale;
    private OperateWorkOrderRepairListBean.ItemsBean dataMaintenance;
    /**
     * The order id is sent as orderId for maintenance printing and as the id extra for the
     * maintenance detail page.
     */
    private String id;
    /**
     * Non-empty only when a deposit slip exists. It turns on deposit printing and the deposit
     * detail link.
     */
    private String storageSheetID;
    private boolean isMaintenance = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate, so any overridden hook
        // below that the base onCreate calls finds the views already in place.
        setContentView(R.layout.activity_operate_order_settle_suc);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Missing extras leave the beans and strings null and isMaintenance false.
        mIntent = getIntent();
        // The beans come back through Java serialization, so each key must hold the matching
        // ItemsBean type or the cast throws ClassCastException.
        data = (OperateWorkOrderRepairListBean.ItemsBean) mIntent.getSerializableExtra("data");
        dataWash = (OperateWorkOrderWashCarListBean.ItemsBean) mIntent.getSerializableExtra("dataWash");
        dataSale = (OperateWorkOrderSaleListBean.ItemsBean) mIntent.getSerializableExtra("dataSale");
        // dataMaintenance only selects the maintenance branch of the detail link, and that branch
        // passes id rather than this bean.
        dataMaintenance = (OperateWorkOrderRepairListBean.ItemsBean) mIntent.getSerializableExtra("dataMaintenance");
        id = mIntent.getStringExtra("id");
        isMaintenance = mIntent.getBooleanExtra("isMaintenance", false);
        storageSheetID = mIntent.getStringExtra("storageSheetID");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("结算成功");
        // Printing is offered only for maintenance orders, and the deposit controls also need a
        // storage sheet id. For example, isMaintenance true with an empty storageSheetID shows the
        // print area and button but no deposit checkbox or link.
        if (isMaintenance) {
            layoutPrint.setVisibility(View.VISIBLE);
            tvPrint.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(storageSheetID)) {
                chDepositPrint.setVisibility(View.VISIBLE);
                tvDepositDetail.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation depends on whether a deposit slip exists. With a sheet id either
                // checkbox is enough; without one the maintenance box must be ticked. So ticking
                // only the deposit box with no sheet id shows the select-content toast and stops.
                if (!StringUtils.isEmpty(storageSheetID)) {//存在仓单号  //打印多选框判断取一个值
                    if (!chMaintenancePrint.isChecked() && !chDepositPrint.isChecked()) {
                        Toast.makeText(context, "请先选择打印内容", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (!chMaintenancePrint.isChecked()) {//不存在仓单号
                    Toast.makeText(context, "请先选择打印内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The two checks are independent, so with both boxes ticked two separate print
                // requests go out.
                if (chMaintenancePrint.isChecked()) {
                    setMaintenancePrint();
                }
                // The sheet id is tested again because the deposit checkbox state alone does not
                // show that a slip exists.
                if (chDepositPrint.isChecked() && !StringUtils.isEmpty(storageSheetID)) {
                    setDepositPrint();
                }
            }
        });
        tvDepositDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes every open activity whose class name contains MaintenanceDetailsActivity,
                // opens the deposit slip, then finishes this screen, so pressing back returns to
                // neither of them.
                List<Activity> list = ActivityUtils.getActivityList();
                for (Activity temp : list) {
                    if (temp.getLocalClassName().contains("MaintenanceDetailsActivity"))
                        ActivityUtils.finishActivity(temp);
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", storageSheetID);
                Intent intent = new Intent(OperateOrderSettleSucActivity.this, DepositSlipDetailsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();

            }
        });
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as repeats on this view are ignored.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Each order type is gated by its own operate permission code. Without that
                // permission a toast shows and the user stays on this screen.
                if (data != null) {
                    if (!CheckPermission.getOperatePermission("A001")) {
                        Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mIntent = new Intent(OperateOrderSettleSucActivity.this, OperateRepairOrderDetailsActivity.class);
                    mIntent.putExtra("data", data);
                } else if (dataWash != null) {
                    if (!CheckPermission.getOperatePermission("A028")) {
                        Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mIntent = new Intent(OperateOrderSettleSucActivity.this, OperateWashCarOrderDetailsActivity.class);
                    mIntent.putExtra("data", dataWash);
                } else if (dataSale != null) {
                    if (!CheckPermission.getOperatePermission("A018")) {
                        Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mIntent = new Intent(OperateOrderSettleSucActivity.this, OperateSaleOrderDetailsActivity.class);
                    mIntent.putExtra("data", dataSale);
                } else if (dataMaintenance != null) {
                    if (!CheckPermission.getOperatePermission("A086")) {
                        Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mIntent = new Intent(OperateOrderSettleSucActivity.this, MaintenanceDetailsActivity.class);
                    mIntent.putExtra("id", id);
                }
                // This screen finishes after navigating, so pressing back on the detail page skips
                // the settlement result.
                startActivity(mIntent);
                finish();
            }
        });
        tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Every tracked activity is finished first, this one included, before the main
                // screen starts, so back from there does not return to the order flow.
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(OperateOrderSettleSucActivity.this, OperateMainActivity.class)
                );
            }
        });
    }

    private void setMaintenancePrint() {
        // Type 1 requests the maintenance print payload for the order id. setDepositPrint sends
        // type 2 with the storage sheet id instead.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "1");
        map.put("orderId", id);
        // onSuccess runs on the main thread because of observeOn below. It calls print once per
        // payload string, so each string opens its own socket to the returned URL.
        BaseObserver<PrintBean> observer = new BaseObserver<PrintBean>(this, true) {
            @Override
            public void onSuccess(PrintBean datas) {
                List<String> list = datas.getStrData();
                for (String str : list) {
                    print(datas.getUrl(), str);
                }
            }
        };
        // The request runs and is disposed on the io scheduler, and results are delivered on the
        // main thread.
        RetrofitUtil.getInstance().getApiService()
                .print(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same flow as setMaintenancePrint but with type 2 and storageSheetID, so a deposit print
     * expects the same URL-plus-payloads response.
     */
    private void setDepositPrint() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "2");
        map.put("orderId", storageSheetID);
        BaseObserver<PrintBean> observer = new BaseObserver<PrintBean>(this, true) {
            @Override
            public void onSuccess(PrintBean datas) {
                List<String> list = datas.getStrData();
                for (String str : list) {
                    print(datas.getUrl(), str);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .print(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Builds a new client for each payload, with 10-second read, write and connect timeouts and
     * the SSL factory and trust manager from HttpsUtils. It then opens a WebSocket to the URL from
     * the print API and sends the payload string.
     */
    private void print(String url, String str) {
        OkHttpClient client;
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
        client = builder.build();
        // OkHttp queues a send made right after newWebSocket until the handshake completes, so the
        // payload does not have to wait for onOpen.
        Request request = new Request.Builder().get().url(url).build();
        // WebSocket callbacks arrive on an OkHttp thread, so toasts are posted to the UI thread
        client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                // Any non-empty reply containing the text true counts as a submitted print. Every
                // other reply, a failure or a close shows the failure toast.
                if (!TextUtils.isEmpty(text) && text.contains("true")) {
                    runOnUiThread(() -> Toast.makeText(context, "提交打印成功", Toast.LENGTH_SHORT).show());
                } else {
                    runOnUiThread(() -> Toast.makeText(context, "打印失败", Toast.LENGTH_SHORT).show());
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                runOnUiThread(() -> Toast.makeText(context, "打印失败", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                runOnUiThread(() -> Toast.makeText(context, "打印失败", Toast.LENGTH_SHORT).show());
            }
        }).send(str);
    }
}
