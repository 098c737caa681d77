/*
 * Shows one purchase order or purchase-return order, chosen by the purType extra, and lets the
 * user act on it. The order id and type come from the launch extras. onResume and pull-to-refresh
 * ask ZncPresenter for the detail, and the result comes back through loadData or loadFail.
 * loadData stores the detail in purchasObject, sets the status block from the status text, and
 * fills the goods list and totals. The inbound and outbound buttons check a permission code and
 * open PurchaseLaidActivity with type in or out. A "qs" result shows a success dialog and triggers
 * a refresh.
 */
package com.calrovex.dms.qwj.ui.znc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.newbean.PurchaseDetailObject;
import com.calrovex.dms.bean.znc.PurchasObject;
import com.calrovex.dms.qwj.adapter.znc.PurchaseDetailAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.SignSuccessDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.ZncPresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.Map;

/**
 * @描述 采购单详情
 */
public class PurchaseDetailActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView {
    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.img_status)
    ImageView statusImg;
    @BindView(R.id.txt_status)
    TextView statusTxt;
    @BindView(R.id.layout_logistics)
    LinearLayout logisticsLayout;
    @BindView(R.id.txt_logistics_add)
    TextView logisticsAddTxt;
    @BindView(R.id.txt_logistics_time)
    TextView logisticsTimeTxt;
    @BindView(R.id.layout_address)
    LinearLayout addressLayout;
    @BindView(R.id.txt_address_name)
    TextView addressNameTxt;
    @BindView(R.id.txt_address_phone)
    TextView addressTelTxt;
    @BindView(R.id.txt_address_details)
    TextView addressDetailTxt;
    @BindView(R.id.txt_store_name)
    TextView storeNameTxt;
    @BindView(R.id.list_goods)
    RecyclerView goodsList;
    @BindView(R.id.txt_total_count)
    TextView totalCountTxt;
    @BindView(R.id.txt_total)
    TextView totalTxt;
    @BindView(R.id.txt_order_num)
    TextView orderNumberTxt;
    @BindView(R.id.txt_order_xdtime)
    TextView orderXdtimeTxt;
    @BindView(R.id.txt_order_xduser)
    TextView orderXduserTxt;

    @BindView(R.id.layout_status_qs)
    LinearLayout statusQsLayout;
    @BindView(R.id.txt_order_qstime)
    TextView orderQstimeTxt;
    @BindView(R.id.txt_order_qsuser)
    TextView orderQsuserTxt;
    @BindView(R.id.layout_status_rk)
    LinearLayout statusRkLayout;
    @BindView(R.id.txt_order_rktime)
    TextView orderRktimeTxt;
    @BindView(R.id.txt_order_rkuser)
    TextView orderRkuserTxt;
    @BindView(R.id.layout_status_ck)
    LinearLayout statusCkLayout;
    @BindView(R.id.txt_order_cktime)
    TextView orderCktimeTxt;
    @BindView(R.id.txt_order_ckuser)
    TextView orderCkuserTxt;

    @BindView(R.id.layout_status)
    LinearLayout statusLayout;
    @BindView(R.id.layout_status_dsh)
    LinearLayout statusDshLayout;
    @BindView(R.id.txt_status_rk)
    TextView statusRkTxt;
    @BindView(R.id.txt_scan)
    TextView scanTxt;

    /**
     * Order id from the extras, sent as id in every detail request; initData closes the screen
     * when it is null or empty.
     */
    private String orderId;
    /**
     * Selects the kind of screen. "purchase" uses the purchase endpoint, code E003 and type in;
     * "return" uses the return endpoint with customer_id, code F002 and type out. Any other value
     * takes the return path in initData and requestDetail but matches no case in the switches.
     */
    private String purType;

    /**
     * Last detail received in loadData. The status helpers and the clicks that need an order id,
     * phone or number read it, so those clicks expect a detail to have loaded first.
     */
    private PurchaseDetailObject purchasObject;
    private PurchaseDetailAdapter adapter;

    {
        adapter = new PurchaseDetailAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs, so whatever the base class does in its own
        // onCreate already sees this content view.
        setContentView(R.layout.activity_purchase_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each key is read only if it is present, so a missing extra leaves the field null.
        if (extras.containsKey("orderId")) {
            orderId = extras.getString("orderId");
        }
        if (extras.containsKey("purType")) {
            purType = extras.getString("purType");
        }
    }

    @Override
    protected void initData() {
        // Lets content draw under a transparent status bar without fitting system windows, so the
        // title bar would sit under the status bar unless it is moved down below.
        ImmersionBar.with(this).transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true).init();
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        // Moves the title down by exactly the status-bar height. The params are written back with
        // setLayoutParams two lines later so the new margin takes effect.
        titleParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        refreshLayout.setHeader(new DefaultHeader(this));
        titleView.setLayoutParams(titleParams);

        goodsList.setLayoutManager(new LinearLayoutManager(this));
        adapter.setType(purType);
        goodsList.setAdapter(adapter);

        // Any purType other than purchase gets the return-order title.
        titleView.setTitle(purType.equals("purchase") ? "采购单详情" : "采购退货单详情");

        // A missing or empty order id closes the screen, because no detail could be requested for
        // it.
        if (TextUtils.isEmpty(orderId)) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the detail again, with the loading indicator, each time the user comes back, for
        // example from PurchaseLaidActivity opened by the clicks below.
        requestDetail(true);
    }

    /**
     * isLoadding is passed to the presenter unchanged: true from onResume, and false from
     * pull-to-refresh, where the SpringView header already shows progress.
     */
    private void requestDetail(boolean isLoadding) {
        Log.i("json1", orderId);
        Log.i("json1", purType);

        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        // Purchase orders send only the id. Every other type goes to the return endpoint and also
        // sends customer_id from ShareUtils.getErpId(). For example, purType "return" with orderId
        // "88" sends id=88 plus that customer_id.
        if (purType.equals("purchase")) {
            mvpPresenter.purchasDetail(params, isLoadding);
        } else {
            params.put("customer_id", ShareUtils.getErpId());
            mvpPresenter.purchasReturnDetail(params, isLoadding);
        }
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pulling down reloads without the loading indicator.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                requestDetail(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    @Override
    public void loadData(Object data, String type) {
        // The refresh animation is stopped first, on both success and failure. The null check
        // covers a callback that arrives after unbind has cleared the view fields.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // type is the result tag: "detail" carries a PurchaseDetailObject and "qs" carries a
        // PurchasObject. Any other tag only ends the refresh.
        switch (type) {
            case "detail":
                purchasObject = (PurchaseDetailObject) data;
                // The status views are set first. A purType other than purchase or return skips
                // them and keeps whatever visibility the views had.
                switch (purType) {
                    case "purchase":
                        purchaseStatusView();
                        break;
                    case "return":
                        returnStatusView();
                        break;
                }
                storeNameTxt.setText(purchasObject.getSupply_org_name());
                adapter.setNewData(purchasObject.getDetail());

                // Worked example: a purchase order with kind 3 and buy_count "12" shows 共选商品3种
                // 总数量12. A return order reads return_count instead.
                String count = purType.equals("purchase") ? purchasObject.getBuy_count() : purchasObject.getReturn_count();
                totalCountTxt.setText("共选商品" + purchasObject.getKind() + "种  总数量" + count);
                totalTxt.setText("¥" + purchasObject.getTotal_amount());
                orderNumberTxt.setText(purchasObject.getOrder_sn());
                orderXdtimeTxt.setText(purchasObject.getCreated_at());
                orderXduserTxt.setText(purchasObject.getCreated_name());
                break;
            case "qs":
                showQsSuccessDialog((PurchasObject) data);
                // After the dialog is built, the SpringView is asked to refresh. That runs
                // onRefresh and so requestDetail(false), which brings the changed status onto this
                // screen.
                refreshLayout.callFresh();
                break;
        }
    }

    /**
     * The dialog callback's type picks the next screen. "main" goes to the main screen. "detail"
     * opens a new detail screen for the signed order with the same purType. Any other value opens
     * PurchaseLaidActivity as an inbound (type in) flow for that order.
     */
    private void showQsSuccessDialog(PurchasObject object) {
        new SignSuccessDialog(this, "确认签收", "in", new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String type) {
                Bundle args = new Bundle();
                if (type.equals("main")) {
                    CommonUtils.readyGoMain();
                } else if (type.equals("detail")) {
                    args.putString("orderId", object.getId());
                    args.putString("purType", purType);
                    readyGo(PurchaseDetailActivity.class, args);
                } else {
                    args.putString("type", "in");
                    args.putString("orderId", object.getId());
                    readyGo(PurchaseLaidActivity.class, args);
                }
            }
        });
    }

    @Override
    public void loadFail(String message, String tag) {
        // On failure only the refresh animation ends. No message is shown here, and the previous
        // detail stays on screen.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    /**
     * Matches the exact status text. Text other than these two cases leaves every status view as
     * it was.
     */
    private void returnStatusView() {
        switch (purchasObject.getStatusTxt()) {
            case "待出库":
                statusImg.setImageResource(R.mipmap.mall_icon_daifa);
                statusTxt.setText("待出库");
                logisticsLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.GONE);
                statusQsLayout.setVisibility(View.GONE);
                statusRkLayout.setVisibility(View.GONE);
                statusCkLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                statusDshLayout.setVisibility(View.GONE);
                statusRkTxt.setVisibility(View.VISIBLE);
                statusRkTxt.setText("立即出库");
                scanTxt.setVisibility(View.GONE);
                break;
            case "已完成":
                statusImg.setImageResource(R.mipmap.icon_status_paysuc);
                statusTxt.setText("已完成");
                logisticsLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.GONE);
                statusQsLayout.setVisibility(View.GONE);
                statusRkLayout.setVisibility(View.GONE);
                statusCkLayout.setVisibility(View.GONE);
                // A finished return hides all of the status blocks.
                statusLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void purchaseStatusView() {
        String status = purchasObject.getStatusTxt();
        // Hidden up front so that only the 待入库 case can show the scan button; every other status
        // leaves it hidden.
        scanTxt.setVisibility(View.GONE);
        switch (status) {
            case "待入库":
                statusImg.setImageResource(R.mipmap.mall_icon_daifa);
                statusTxt.setText("待入库");
                logisticsLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.GONE);
                statusQsLayout.setVisibility(View.GONE);
                loadQs();
                statusRkLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                statusDshLayout.setVisibility(View.GONE);
                statusRkTxt.setVisibility(View.VISIBLE);
                statusRkTxt.setText("立即入库");
                scanTxt.setVisibility(View.VISIBLE);
                break;
            case "已完成":
                statusImg.setImageResource(R.mipmap.icon_status_paysuc);
                statusTxt.setText("已完成");
                logisticsLayout.setVisibility(View.GONE);
                // A finished purchase shows the consignee address and the Rk block, and loadAll
                // fills them from purchasObject.
                addressLayout.setVisibility(View.VISIBLE);
                statusQsLayout.setVisibility(View.GONE);
                statusRkLayout.setVisibility(View.VISIBLE);
                loadAll();
                statusLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fills the detail blocks from purchasObject, so it must run after loadData has stored the
     * object.
     */
    private void loadAll() {
        loadLogistics();
        loadAddress();
        loadQs();
        loadCRk();
    }

    private void loadCRk() {
        // The Rk time and user come from check_time and check_name on the detail.
        orderRktimeTxt.setText(purchasObject.getCheck_time());
        orderRkuserTxt.setText(purchasObject.getCheck_name());
    }

    private void loadAddress() {
        addressDetailTxt.setText(purchasObject.getConsignee_address());
        addressNameTxt.setText(purchasObject.getConsignee_name());
        addressTelTxt.setText(purchasObject.getConsignee_mobile());
    }

    private void loadLogistics() {
    }

    private void loadQs() {
    }

    @OnClick({R.id.txt_status_rk, R.id.txt_scan, R.id.img_store_tel,
            R.id.txt_copy, R.id.txt_status_ckwl, R.id.txt_status_qs, R.id.txt_status_qsrk})
    public void onClick(View view) {
        // Clicks have already passed ButterKnife's DebouncingOnClickListener. They are filtered
        // again here by NoDoubleClickUtils, keyed on the view id, so a quick second tap on the
        // same button does nothing.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        Bundle args = new Bundle();
        // Stays empty unless the txt_status_rk case sets it from purType.
        String rule = "";
        switch (view.getId()) {
            case R.id.txt_status_qsrk:
                // Each gated button checks its permission code before doing anything. Without the
                // permission, a short toast is shown and nothing opens.
                if (!CheckPermission.getZncPermission("E003")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Opens PurchaseLaidActivity for inbound handling of this order, flagged isQs.
                args.putString("type", "in");
                args.putBoolean("isQs", true);
                args.putString("orderId", purchasObject.getId());
                readyGo(PurchaseLaidActivity.class, args);
                break;
            case R.id.txt_status_qs:
                if (!CheckPermission.getZncPermission("E002")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.txt_status_ckwl:
                break;
            case R.id.img_store_tel:
                // Dials the supplier mobile from the loaded detail.
                CommonUtils.tel(this, purchasObject.getSupply_mobile());
                break;
            case R.id.txt_copy:
                // Copies the order number as it is displayed, so it depends on loadData having
                // filled that view.
                CommonUtils.copyMsg(this, orderNumberTxt.getText().toString());
                break;
            case R.id.txt_scan:
                if (!CheckPermission.getZncPermission("E003")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                args.putString("type", "in");
                // Opens the same inbound screen, flagged isScan instead of isQs.
                args.putBoolean("isScan", true);
                args.putString("orderId", purchasObject.getId());
                readyGo(PurchaseLaidActivity.class, args);
                break;
            case R.id.txt_status_rk:
                // The main action button serves both order types: purchase checks E003 and opens
                // type in, and return checks F002 and opens type out. Example: a return order with
                // F002 granted opens PurchaseLaidActivity with type=out and the loaded order's id.
                switch (purType) {
                    case "purchase":
                        rule = "E003";
                        args.putString("type", "in");
                        break;
                    case "return":
                        rule = "F002";
                        args.putString("type", "out");
                        break;
                }
                if (!CheckPermission.getZncPermission(rule)) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                args.putString("orderId", purchasObject.getId());
                readyGo(PurchaseLaidActivity.class, args);
                break;
        }
    }
}
