/*
 * Shows one wash-car work order and lets staff act on it according to its pay state, sheet state,
 * shop and permissions. The list row arrives as the "data" intent extra, and its id keys every
 * request made here. onResume and pull-to-refresh call setOrderDetailsData, whose success callback
 * stores the response in mBean and then fills the header, car card, info lists, line items,
 * payment rows and totals in a fixed order. That order matters because setBottomTotal sums over
 * the adapters the earlier steps fill. Counter-settle and void post a request and reload the order
 * on success, while settle, edit, invoice, car details and send-to-owner open other screens.
 */
package com.calrovex.dms.activitys.operate.wash_car;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.OperateOrderPushReportActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.calrovex.dms.activitys.operate.repair.OperateOrderSettlementActivity;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsOtherInfoAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsPayMethodAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsProjectAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsSurchargeAdapter;
import com.calrovex.dms.bean.OperateRepairOrderDetailsInfoBean;
import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
import com.calrovex.dms.bean.OperateWorkOrderWashCarListBean;
import com.calrovex.dms.bean.operate.InvoiceDocumentItemObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.ui.visit.VisitDetailsActivity;
import com.calrovex.dms.qwj.adapter.other.CreditUnitAdapter;
import com.calrovex.dms.qwj.dialog.AntiSettleDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.ui.operate.finance.InvoiceAddOrderActivity;
import com.calrovex.dms.qwj.utils.AppOrderPrintUtils;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyBottomPopup;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class OperateWashCarOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.layout_button_function)
    LinearLayout layoutButtonFunction;
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.img_car_wash_order_details_state)
    ImageView imgWashCarOrderDetailsState;
    @BindView(R.id.tv_wash_car_order_details_state)
    TextView tvWashCarOrderDetailsState;
    @BindView(R.id.tv_wash_car_order_details_amount)
    TextView tvWashCarOrderDetailsAmount;
    @BindView(R.id.layout_wash_car_order_details_car_info)
    LinearLayout layoutWashCarOrderDetailsCarInfo;
    @BindView(R.id.img_car_wash_order_details_logo)
    ImageView imgCarWashOrderDetailsLogo;
    @BindView(R.id.tv_wash_car_order_details_number)
    TextView tvWashCarOrderDetailsNumber;
    @BindView(R.id.tv_wash_car_order_details_car_model)
    TextView tvWashCarOrderDetailsCarModel;
    @BindView(R.id.tv_wash_car_order_details_name)
    TextView tvWashCarOrderDetailsName;
    @BindView(R.id.tv_wash_car_order_details_phone)
    TextView tvWashCarOrderDetailsPhone;

    @BindView(R.id.layout_basic_info_top)
    LinearLayout layoutBasicInfoTop;
    @BindView(R.id.layout_basic_info_bottom)
    LinearLayout layoutBasicInfoBottom;
    @BindView(R.id.img_basic_info_top_show)
    ImageView imgBasicInfoTopShow;
    @BindView(R.id.recycler_view_basic_info)
    RecyclerView recyclerViewBasicInfo;
    /**
     * Filled by setBasicInfoData, then pointed at a new list by setOtherInfoData; each adapter
     * keeps the list it was built with, so after a load this field holds the other-info rows.
     */
    private List<OperateRepairOrderDetailsInfoBean> mDetailsBasicInfoList;
    private OperateRepairOrderDetailsBasicInfoAdapter mOperateRepairOrderDetailsBasicInfoAdapter;

    @BindView(R.id.layout_other_info_top)
    LinearLayout layoutOtherInfoTop;
    @BindView(R.id.layout_other_info_bottom)
    LinearLayout layoutOtherInfoBottom;
    @BindView(R.id.img_other_info_top_show)
    ImageView imgOtherInfoTopShow;
    @BindView(R.id.recycler_view_other_info)
    RecyclerView recyclerViewOtherInfo;
    private OperateRepairOrderDetailsOtherInfoAdapter mOperateRepairOrderDetailsOtherInfoAdapter;

    @BindView(R.id.layout_cost_info_top)
    LinearLayout layoutCostInfoTop;
    @BindView(R.id.img_cost_info_top_show)
    ImageView imgCostInfoTopShow;

    @BindView(R.id.layout_project_top)
    LinearLayout layoutProjectTop;
    @BindView(R.id.layout_project_bottom)
    LinearLayout layoutProjectBottom;
    @BindView(R.id.img_wash_car_order_details_project)
    ImageView imgWashCarOrderDetailsProject;
    @BindView(R.id.recycler_view_project)
    RecyclerView recyclerViewProject;
    @BindView(R.id.tv_wash_car_order_details_project_show)
    TextView tvWashCarOrderDetailsProjectShow;
    /**
     * Comes straight from the response. The project adapter that shows it is created once in
     * initData and only gets new data on each load, unlike the goods and surcharge adapters, which
     * are rebuilt.
     */
    private List<OperateWorkOrderDetailsBean.BillItemDetailListBean> mProjectList;
    private OperateRepairOrderDetailsProjectAdapter mOperateRepairOrderDetailsProjectAdapter;

    @BindView(R.id.layout_goods_top)
    LinearLayout layoutGoodsTop;
    @BindView(R.id.layout_goods_bottom)
    LinearLayout layoutGoodsBottom;
    @BindView(R.id.img_wash_car_order_details_goods)
    ImageView imgWashCarOrderDetailsGoods;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.tv_wash_car_order_details_goods_show)
    TextView tvWashCarOrderDetailsGoodsShow;
    private List<OperateWorkOrderDetailsBean.BillPartDetailListBean> mGoodsList;
    private OperateRepairOrderDetailsGoodsAdapter mOperateRepairOrderDetailsGoodsAdapter;

    @BindView(R.id.layout_surcharge_top)
    LinearLayout layoutSurchargeTop;
    @BindView(R.id.layout_surcharge_bottom)
    LinearLayout layoutSurchargeBottom;
    @BindView(R.id.img_wash_car_order_details_surcharge)
    ImageView imgWashCarOrderDetailsSurcharge;
    @BindView(R.id.recycler_view_surcharge)
    RecyclerView recyclerViewSurcharge;
    @BindView(R.id.tv_wash_car_order_details_surcharge_show)
    TextView tvWashCarOrderDetailsSurchargeShow;
    private List<OperateWorkOrderDetailsBean.BillSurchargesListBean> mSurchargeList;
    private OperateRepairOrderDetailsSurchargeAdapter mOperateRepairOrderDetailsSurchargeAdapter;


    @BindView(R.id.layout_wash_car_order_details_receivable_total)
    LinearLayout layoutWashCarOrderDetailsReceivableTotal;
    @BindView(R.id.layout_wash_car_order_details_receivable_total_show)
    LinearLayout layoutWashCarOrderDetailsReceivableTotalShow;
    @BindView(R.id.img_wash_car_order_details_receivable_total)
    ImageView imgWashCarOrderDetailsReceivableTotal;
    @BindView(R.id.tv_wash_car_order_details_receivable_total)
    TextView tvWashCarOrderDetailsReceivableTotal;
    @BindView(R.id.tv_wash_car_order_details_project_total)
    TextView tvWashCarOrderDetailsProjectTotal;
    @BindView(R.id.tv_wash_car_order_details_goods_total)
    TextView tvWashCarOrderDetailsGoodsTotal;
    @BindView(R.id.tv_wash_car_order_details_surcharge_total)
    TextView tvWashCarOrderDetailsSurchargeTotal;

    @BindView(R.id.layout_wash_car_order_details_discount_total)
    LinearLayout layoutWashCarOrderDetailsDiscountTotal;
    @BindView(R.id.layout_wash_car_order_details_discount_total_show)
    LinearLayout layoutWashCarOrderDetailsDiscountTotalShow;
    @BindView(R.id.img_wash_car_order_details_discount_total)
    ImageView imgWashCarOrderDetailsDiscountTotal;
    @BindView(R.id.tv_wash_car_order_details_discount_total)
    TextView tvWashCarOrderDetailsDiscountTotal;
    @BindView(R.id.tv_wash_car_order_details_project_discount_total)
    TextView tvWashCarOrderDetailsProjectDiscountTotal;
    @BindView(R.id.tv_wash_car_order_details_goods_discount_total)
    TextView tvWashCarOrderDetailsGoodsDiscountTotal;
    @BindView(R.id.tv_wash_car_order_details_vip_discount_total)
    TextView tvWashCarOrderDetailsVipDiscountTotal;
    @BindView(R.id.tv_repair_order_details_amount_integral_total)
    TextView tvWashCarOrderDetailsIntegralDiscountTotal;
    @BindView(R.id.tv_repair_order_details_amount_amount_total)
    TextView tvWashCarOrderDetailsAmountDiscountTotal;
    @BindView(R.id.tv_repair_order_details_amount_coupon_total)
    TextView tvRepairOrderDetailsAmountCouponTotal;
    @BindView(R.id.tv_repair_order_details_amount_man_jian_coupon_total)
    TextView creditTotalTxt;
    @BindView(R.id.wash_car_order_details_card_total_txt)
    TextView washCarOrderDetailsCardTotalTxt;
    @BindView(R.id.tv_repair_order_details_amount_equity_total)
    TextView equityDeductionTxt;

    @BindView(R.id.equity_deduction_layout)
    LinearLayout equityDeductionLayout;
    @BindView(R.id.credit_layout)
    LinearLayout creditLayout;

    @BindView(R.id.img_credit_total)
    ImageView creditTotalImg;
    @BindView(R.id.layout_credit_total)
    LinearLayout creditTotalLayout;
    @BindView(R.id.rv_credit)
    RecyclerView creditList;
    /**
     * Built with the activity and attached to creditList only when the order has a non-empty
     * stay-in amount; setBottomTotal swaps its data on every load.
     */
    private CreditUnitAdapter          creditUnitAdapter          = new CreditUnitAdapter();
    /**
     * Summed from each surcharge's cost money in setBottomTotal and reset to zero at the start of
     * every pass.
     */
    private double                     surchargeReceivableCostTotal;


    @BindView(R.id.layout_discount_description)
    LinearLayout layoutDiscountDescription;
    @BindView(R.id.tv_discount_description)
    TextView tvDiscountDescription;

    @BindView(R.id.tv_wash_car_order_details_deduct_total)
    TextView tvWashCarOrderDetailsDeductTotal;
    @BindView(R.id.layout_wash_car_order_details_deduct_total)
    LinearLayout layoutWashCarOrderDetailsDeductTotal;
    @BindView(R.id.img_wash_car_order_details_deduct_total)
    ImageView imgWashCarOrderDetailsDeductTotal;
    @BindView(R.id.layout_wash_car_order_details_deduct_total_show)
    LinearLayout layoutWashCarOrderDetailsDeductTotalShow;
    @BindView(R.id.recycler_view_deduct_total)
    RecyclerView recyclerViewDeductTotal;
    @BindView(R.id.tv_wash_car_order_details_vip_deduct_total)
    TextView tvWashCarOrderDetailsVipDeductTotal;
    @BindView(R.id.tv_wash_car_order_details_stored_deduct_total)
    TextView tvWashCarOrderDetailsStoredDeductTotal;

    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;

    @BindView(R.id.tv_function_worker)
    TextView tvFunctionWorker;
    @BindView(R.id.tv_function_finish)
    TextView tvFunctionFinish;
    @BindView(R.id.tv_function_picking)
    TextView tvFunctionPicking;
    @BindView(R.id.tv_function_testing)
    TextView tvFunctionTesting;
    @BindView(R.id.tv_function_settle)
    TextView tvFunctionSettle;
    @BindView(R.id.tv_function_update)
    TextView tvFunctionUpdate;
    @BindView(R.id.tv_function_counter_settle)
    TextView tvFunctionCounterSettle;
    @BindView(R.id.tv_nullify)
    TextView tvNullify;
    @BindView(R.id.layout_more)
    LinearLayout layoutMore;

    /**
     * Starts as the launch intent read in getExtras, then is overwritten by the click handlers
     * with the intents they start.
     */
    private Intent intent;
    /**
     * Recreated on each call to setOrderDetailsData, so it always refers to the observer of the
     * latest detail request.
     */
    private BaseObserver<OperateWorkOrderDetailsBean> mOrderDetailsObserver;
    private BaseObserver<Object> mCounterSettleObserver;
    /**
     * Request parameters for the detail query, rebuilt on every load with just the row id.
     */
    private Map<String, Object> map;

    /**
     * The list row this screen was opened for. Its id drives the detail, counter-settle, void and
     * follow-up requests, and its car id, sheet type and code feed the navigation and print
     * actions.
     */
    private OperateWorkOrderWashCarListBean.ItemsBean data;
    /**
     * Latest detail response, null until the first successful load. setState, CarInfo and several
     * click handlers read it, so they rely on a load having completed.
     */
    private OperateWorkOrderDetailsBean             mBean;
    /**
     * The project-detail popup; a new one replaces it each time an item is tapped.
     */
    private PopupWindow mPopupWindow;

    /**
     * The numeric totals below are working sums for setBottomTotal. That method zeroes them at its
     * start so a reload does not add onto the previous figures.
     */
    private double  goodsDiscountTotal;
    private double  surchargeReceivableTotal;
    private double  projectDiscountTotal;

    /**
     * String totals hold values already formatted with two decimals by DecimalFormat("0.00").
     */
    private String receivableTotal;
    private double projectReceivableTotal;
    private double goodsReceivableTotal;
    private String discountTotal;
    private double vipDiscountTotal;
    private String deductTotal;
    private double vipDeductTotal;
    /**
     * Payment rows shown under deductions: an optional deposit row followed by the checkout
     * entries whose pay type is 0.
     */
    private List<OperateWorkOrderDetailsBean.CheckoutDetailListBean> mPayMethodList;
    private OperateRepairOrderDetailsPayMethodAdapter                operateRepairOrderDetailsPayMethodAdapter;
    private String unCollectedTotal;
    /**
     * Sum of the pay-money of every row in the pay-method adapter, computed in setBottomTotal.
     */
    private double payMethod;

    /**
     * One invoice item reused for every invoice tap; each tap overwrites its fields before it is
     * passed on.
     */
    private InvoiceDocumentItemObject  itemObject    = new InvoiceDocumentItemObject();

    /**
     * printTitles and printTypes are parallel lists: the title at index i goes with the type at
     * index i when the print dialog is built.
     */
    private List<String> printTitles = new ArrayList<>();
    private List<String> printTypes  = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.operate_wash_car_order_details);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar()  //透明状态栏
                .fitsSystemWindows(false)  //解决状态栏和布局重叠问题，任选其一
                .keyboardEnable(false)  //解决软键盘与底部输入框冲突问题
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // Pull-down refresh gets a header, and the footer is off because onLoadmore does nothing.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        //不可见按钮
        tvFunctionWorker.setVisibility(View.GONE);
        tvFunctionFinish.setVisibility(View.GONE);
        tvFunctionPicking.setVisibility(View.GONE);
        tvFunctionTesting.setVisibility(View.GONE);
        tvFunctionSettle.setVisibility(View.GONE);
        tvFunctionUpdate.setVisibility(View.GONE);

        // The bottom action bar starts hidden; setState shows it only for orders that belong to
        // the current shop.
        layoutButtonFunction.setVisibility(View.GONE);

        // The second right icon is the print entry, so it is shown only when ShareUtils reports
        // that app printing is enabled.
        if (ShareUtils.getAppPrintType()) {
            titleBar.getRightImage2().setVisibility(View.VISIBLE);
        } else {
            titleBar.getRightImage2().setVisibility(View.GONE);
        }

        // Titles and types are added in matching order; adding one without the other would shift
        // the pairing used by the print dialog.
        printTitles.add("小票");
        printTitles.add("洗车单");

        printTypes.add("23");
        printTypes.add("17");

    }

    /**
     * Adjusts the bottom buttons for a settled order (pay state 2): settle and edit are hidden and
     * follow-up is shown. Counter-settle and the bar itself depend on whether the order's shop
     * matches the current shop. setState calls this only from its settled branch, after it has
     * already set counter-settle and the bar.
     */
    private void functionBtnInvalid() {
        int payState = mBean.getBillSheet().getPayState();

        if (payState == 2) {

            tvFunctionSettle.setVisibility(View.GONE);
            tvFunctionUpdate.setVisibility(View.GONE);
            tvFollow.setVisibility(View.VISIBLE);
            // Inside this branch the permission has already been checked, so the ternary yields
            // VISIBLE. If the shop differs or the permission is missing, the visibility chosen by
            // setState stays.
            if (mBean.getBillSheet().getShopID().equals(ShareUtils.getShopId())
                    && CheckPermission.getOperatePermission("A033")) {
                tvFunctionCounterSettle.setVisibility(CheckPermission.getOperatePermission("A033") ? View.VISIBLE : View.GONE);
            }

            if (ShareUtils.getShopId().equals(mBean.getBillSheet().getShopID())) {
                layoutButtonFunction.setVisibility(View.VISIBLE);
            }

        } else {
            // Pay states other than 2 hide the whole action bar.
            layoutButtonFunction.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the list row before any request is made, because setOrderDetailsData and initData both
     * need it.
     */
    @Override
    protected void getExtras() {
        intent = getIntent();
        data = (OperateWorkOrderWashCarListBean.ItemsBean) intent.getSerializableExtra("data");
        tvWashCarOrderDetailsAmount.setVisibility(View.GONE);
        // The status bar is transparent and fitsSystemWindows is off, so content would draw under
        // it. Adding the status-bar height as a top margin pushes the title bar clear. The cast
        // needs the title bar's parent to be a LinearLayout, or a ClassCastException is thrown.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
    }

    /**
     * Reloads with the loading indicator every time the screen returns to the foreground, so
     * changes made in the edit, settlement or invoice screens show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setOrderDetailsData(true);
    }

    @Override
    protected void initData() {
        // The title is the plate number from the list row, so it appears before the details
        // arrive.
        titleBar.setTitle(data.getPlateNumber());
        recyclerViewProject.setLayoutManager(new LinearLayoutManager(OperateWashCarOrderDetailsActivity.this));
        // Created once with null data; setListener attaches the item-click listener to this
        // instance, and setProjectData only replaces its data, so the listener survives reloads.
        mOperateRepairOrderDetailsProjectAdapter = new OperateRepairOrderDetailsProjectAdapter(R.layout.item_operate_repair_order_detials_project, null);
        recyclerViewProject.setAdapter(mOperateRepairOrderDetailsProjectAdapter);
    }

    /**
     * isShowLoading is true from onResume and after actions, and false from pull-to-refresh, where
     * the refresh header already shows progress.
     */
    private void setOrderDetailsData(boolean isShowLoading) {
        map = new HashMap<>();
        map.put("id", data.getId());
        mOrderDetailsObserver = new BaseObserver<OperateWorkOrderDetailsBean>(this, isShowLoading) {
            @Override
            public void onSuccess(OperateWorkOrderDetailsBean operateWorkOrderDetailsBean) {
                // The refresh header is stopped on both success and failure so it does not keep
                // spinning; the null check covers a view that is no longer bound.
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                // Clears the "more" menu entries before isOpenMainAppV2 asks again, so entries are
                // rebuilt on each load rather than piling up.
                list.clear();
                isOpenMainAppV2();
                // Must be assigned before the calls below, since setState, CarInfo and the click
                // handlers read mBean, not the parameter.
                mBean = operateWorkOrderDetailsBean;
                // The discount description row is shown only when the text is non-empty and hidden
                // otherwise, so a reload clears an old description.
                if (!StringUtils.isEmpty(operateWorkOrderDetailsBean.getBillSheet().getDiscountDescription())) {
                    layoutDiscountDescription.setVisibility(View.VISIBLE);
                    tvDiscountDescription.setText(operateWorkOrderDetailsBean.getBillSheet().getDiscountDescription());
                } else {
                    layoutDiscountDescription.setVisibility(View.GONE);
                }
                setState();
                CarInfo();
                setBasicInfoData(operateWorkOrderDetailsBean);
                setOtherInfoData(operateWorkOrderDetailsBean);
                // The project, goods, surcharge and payment steps fill the adapters that
                // setBottomTotal sums, so setBottomTotal has to come last.
                setProjectData(operateWorkOrderDetailsBean);
                setGoodsData(operateWorkOrderDetailsBean);
                setSurchargeData(operateWorkOrderDetailsBean);
                setPayMethodData(operateWorkOrderDetailsBean);
                setBottomTotal(operateWorkOrderDetailsBean);
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };
        // The request runs on the IO scheduler and the result is delivered on the main thread,
        // where the callbacks update views.
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateWorkOrderDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderDetailsObserver);


    }
    /**
     * Asks the server for a boolean flag without a loading indicator. When it is true, the "more"
     * button is shown and the send-to-owner entry is added. A false result or a failure leaves the
     * menu as it is. The reply can arrive after the rest of onSuccess has run.
     */
    private void isOpenMainAppV2() {
        BaseObserver<Boolean> isOpenMainAppV2Observer = new BaseObserver<Boolean>(this, false) {
            @Override
            public void onSuccess(Boolean b) {
                if (b) {
                    layoutMore.setVisibility(View.VISIBLE);
                    list.add("发送给车主");
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .isOpenMainAppV2()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isOpenMainAppV2Observer);
    }

    /**
     * Sets the status label, icon and action buttons from mBean's pay and sheet state. Amount,
     * counter-settle and follow-up are hidden first on every call, so a reload after a state
     * change does not keep stale buttons. Pay state 2 takes the settled branch; otherwise
     * sheetState picks the label and icon, and a value outside 0 to 4 keeps the previous ones.
     */
    private void setState() {
        tvWashCarOrderDetailsAmount.setVisibility(View.GONE);
        tvFunctionCounterSettle.setVisibility(View.GONE);
        // The bar is shown only for orders of the current shop; the settled branch and sheet state
        // 4 may hide it again.
        if (ShareUtils.getShopId().equals(mBean.getBillSheet().getShopID())) {
            layoutButtonFunction.setVisibility(View.VISIBLE);
        }
        tvFollow.setVisibility(View.GONE);
        if (mBean.getBillSheet().getPayState() == 2) {
            tvWashCarOrderDetailsState.setText("已结算");
            imgWashCarOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_paysuc);
            // The settled header shows the server's receipts money as is, prefixed with the
            // currency sign.
            tvWashCarOrderDetailsAmount.setText("实收 ¥ " + mBean.getBillSheet().getReceiptsMoney());
            tvWashCarOrderDetailsAmount.setVisibility(View.VISIBLE);
            if (mBean.getBillSheet().getShopID().equals(ShareUtils.getShopId())) {
                tvFunctionCounterSettle.setVisibility(CheckPermission.getOperatePermission("A033") ? View.VISIBLE : View.GONE);
            }
            if (CheckPermission.getOperatePermission("E030")) {
                tvInvoice.setVisibility(View.VISIBLE);
            }
            functionBtnInvalid();
        } else {
            // Unsettled orders offer the invoice button unless the sheet state is 4, and then only
            // with permission E030.
            if (mBean.getBillSheet().getSheetState() != 4) {
                if (CheckPermission.getOperatePermission("E030")) {
                    tvInvoice.setVisibility(View.VISIBLE);
                }
            }
            // Settle and edit depend only on their permission codes here; functionBtnInvalid hides
            // them again if the order turns out to be settled.
            tvFunctionSettle.setVisibility(CheckPermission.getOperatePermission("A032") ? View.VISIBLE : View.GONE);
            tvFunctionUpdate.setVisibility(CheckPermission.getOperatePermission("A030") ? View.VISIBLE : View.GONE);
            switch (mBean.getBillSheet().getSheetState()) {
                case 0:
                    tvWashCarOrderDetailsState.setText("已保存");
                    imgWashCarOrderDetailsState.setBackgroundResource(R.mipmap.icon_save);
                    // The void button is given a visibility only for sheet state 0, and then only
                    // with permission A031.
                    tvNullify.setVisibility(CheckPermission.getOperatePermission("A031") ? View.VISIBLE : View.GONE);
                    break;
                case 1:
                    tvWashCarOrderDetailsState.setText("已派工");
                    imgWashCarOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_ing);
                    break;
                case 2:
                    tvWashCarOrderDetailsState.setText("已完工");
                    imgWashCarOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_ed);
                    break;
                case 3:
                    tvWashCarOrderDetailsState.setText("已质检");
                    imgWashCarOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_paysuc);
                    break;
                case 4:
                    tvWashCarOrderDetailsState.setText("已作废");
                    imgWashCarOrderDetailsState.setBackgroundResource(R.mipmap.icon_cancled);
                    // Sheet state 4 hides the whole action bar, overriding the shop check made
                    // above.
                    layoutButtonFunction.setVisibility(View.GONE);

                    break;
            }
        }
    }

    /**
     * Fills the car card. Glide uses the default car icon as placeholder, error and fallback
     * image, so a missing or failing brand logo still shows an icon, and the image is decoded at
     * 35dp. Empty model, name and phone show "暂无".
     */
    private void CarInfo() {
        RequestOptions requestOptions = new RequestOptions().centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);

        Glide.with(this).load(mBean.getCarInfo().getBrandLogo()).apply(requestOptions).into(imgCarWashOrderDetailsLogo);
        tvWashCarOrderDetailsNumber.setText(mBean.getBillSheet().getPlateNumber());
        tvWashCarOrderDetailsCarModel.setText(StringUtils.isEmpty(mBean.getBillSheet().getCarModel())? "暂无" :mBean.getCarInfo().getCarModel());
        tvWashCarOrderDetailsName.setText(StringUtils.isEmpty(mBean.getCustomerInfo().getCustomerName()) ? "暂无" : mBean.getCustomerInfo().getCustomerName());
        tvWashCarOrderDetailsPhone.setText(StringUtils.isEmpty(mBean.getCustomerInfo().getMobilePhone())? "暂无" : mBean.getCustomerInfo().getMobilePhone());
        // Without permission B008, a trimmed 11-character phone keeps its first three and last
        // four characters around "****", e.g. "12345678901" becomes "123****8901". Other lengths
        // are shown unmasked, and an empty value shows "暂无".
        if (!CheckPermission.getOperatePermission("B008")) {
            String mobilePhone = mBean.getCustomerInfo().getMobilePhone() == null ? "" : mBean.getCustomerInfo().getMobilePhone().trim();
            if (mobilePhone.length() == 11) {
                mobilePhone = !StringUtils.isEmpty(mobilePhone) ? mobilePhone.substring(0, 3) + "****" + mobilePhone.substring(7) : "暂无";
            } else {
                mobilePhone = StringUtils.isEmpty(mobilePhone) ? "暂无" : mobilePhone;
            }
            tvWashCarOrderDetailsPhone.setText(mobilePhone);
        }
    }

    /**
     * keys and values are parallel arrays of nine entries: each value is shown beside the key at
     * the same index. Adding a row means adding to both arrays in the same position.
     */
    private void setBasicInfoData(OperateWorkOrderDetailsBean operateWorkOrderDetailsBean) {
        mDetailsBasicInfoList = new ArrayList<>();
        String[] keys   = {"单号", "业务类型", "接待人员", "开单时间", "开单门店", "进厂里程", "进店途径", "账户类别", "备注"};
        // A non-empty mileage is parsed as a BigDecimal and cut to a whole number toward zero,
        // e.g. "12345.9" becomes "12345KM", while an empty mileage shows an empty value. A string
        // BigDecimal cannot parse throws NumberFormatException.
        String[] values = {operateWorkOrderDetailsBean.getBillSheet().getCode(), operateWorkOrderDetailsBean.getBillSheet().getBizTag(), operateWorkOrderDetailsBean.getBillSheet().getPickName(), operateWorkOrderDetailsBean.getBillDate(), StringUtils.getNullOrString(operateWorkOrderDetailsBean.getBillSheet().getPayShopName()), StringUtils.isEmpty(operateWorkOrderDetailsBean.getBillSheet().getCurrentMileage()) ? "" : new BigDecimal(StringUtils.getNullOrStringNum(operateWorkOrderDetailsBean.getBillSheet().getCurrentMileage())).setScale(0, RoundingMode.DOWN) + "KM", operateWorkOrderDetailsBean.getBillSheet().getShopWay(), operateWorkOrderDetailsBean.getBillSheet().getAccountCategory(), operateWorkOrderDetailsBean.getBillSheet().getComment()};
        for (int i = 0; i < keys.length; i++) {
            OperateRepairOrderDetailsInfoBean operateRepairOrderDetailsInfoBean = new OperateRepairOrderDetailsInfoBean();
            operateRepairOrderDetailsInfoBean.setKey(keys[i]);
            operateRepairOrderDetailsInfoBean.setValue(values[i]);
            mDetailsBasicInfoList.add(operateRepairOrderDetailsInfoBean);
        }
        // The layout manager and adapter are recreated on every load, and the adapter gets a fresh
        // list each time.
        recyclerViewBasicInfo.setLayoutManager(new LinearLayoutManager(OperateWashCarOrderDetailsActivity.this));
        mOperateRepairOrderDetailsBasicInfoAdapter = new OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info, mDetailsBasicInfoList);
        recyclerViewBasicInfo.setAdapter(mOperateRepairOrderDetailsBasicInfoAdapter);
    }

    /**
     * Builds four rows the same way as the basic info. Creation time and operator name are joined
     * by a space, and so are last pay time and payee name; each part is passed through
     * getNullOrString first.
     */
    private void setOtherInfoData(OperateWorkOrderDetailsBean operateWorkOrderDetailsBean) {
        mDetailsBasicInfoList = new ArrayList<>();
        String[] keys   = {"VIN", "制单时间", "结算时间", "消费门店"};
        String[] values = {operateWorkOrderDetailsBean.getCarInfo().getVIN(), StringUtils.getNullOrString(operateWorkOrderDetailsBean.getBillSheet().getCreateTime()) + " " + StringUtils.getNullOrString(operateWorkOrderDetailsBean.getBillSheet().getOperatorName()), StringUtils.getNullOrString(operateWorkOrderDetailsBean.getBillSheet().getLastPayTime()) + " " + StringUtils.getNullOrString(operateWorkOrderDetailsBean.getBillSheet().getLastPayeeName()), StringUtils.getNullOrString(operateWorkOrderDetailsBean.getBillSheet().getPayShopName())};
        for (int i = 0; i < keys.length; i++) {
            OperateRepairOrderDetailsInfoBean operateRepairOrderDetailsInfoBean = new OperateRepairOrderDetailsInfoBean();
            operateRepairOrderDetailsInfoBean.setKey(keys[i]);
            operateRepairOrderDetailsInfoBean.setValue(values[i]);
            mDetailsBasicInfoList.add(operateRepairOrderDetailsInfoBean);
        }
        recyclerViewOtherInfo.setLayoutManager(new LinearLayoutManager(OperateWashCarOrderDetailsActivity.this));
        mOperateRepairOrderDetailsOtherInfoAdapter = new OperateRepairOrderDetailsOtherInfoAdapter(R.layout.item_operate_repair_details_other_info, mDetailsBasicInfoList);
        recyclerViewOtherInfo.setAdapter(mOperateRepairOrderDetailsOtherInfoAdapter);
    }

    /**
     * Swaps the data of the adapter built in initData. An empty list hides the list container and
     * shows the empty-state text instead.
     */
    private void setProjectData(OperateWorkOrderDetailsBean operateWorkOrderDetailsBean) {
        mProjectList = operateWorkOrderDetailsBean.getBillItemDetailList();
        mOperateRepairOrderDetailsProjectAdapter.setNewData(mProjectList);
        if (mProjectList.size() == 0) {
            layoutProjectBottom.setVisibility(View.GONE);
            tvWashCarOrderDetailsProjectShow.setVisibility(View.VISIBLE);
        } else {
            layoutProjectBottom.setVisibility(View.VISIBLE);
            tvWashCarOrderDetailsProjectShow.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the project list, this builds a new goods adapter on every load. setBottomTotal reads
     * this adapter, so it must run before setBottomTotal.
     */
    private void setGoodsData(OperateWorkOrderDetailsBean operateWorkOrderDetailsBean) {
        mGoodsList = operateWorkOrderDetailsBean.getBillPartDetailList();
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(OperateWashCarOrderDetailsActivity.this));
        mOperateRepairOrderDetailsGoodsAdapter = new OperateRepairOrderDetailsGoodsAdapter(R.layout.item_operate_repair_order_detials_goods, mGoodsList);
        recyclerViewGoods.setAdapter(mOperateRepairOrderDetailsGoodsAdapter);
        if (mGoodsList.size() == 0) {
            layoutGoodsBottom.setVisibility(View.GONE);
            tvWashCarOrderDetailsGoodsShow.setVisibility(View.VISIBLE);
        } else {
            layoutGoodsBottom.setVisibility(View.VISIBLE);
            tvWashCarOrderDetailsGoodsShow.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the surcharge adapter on every load and toggles between the list and the
     * empty-state text the same way as the goods.
     */
    private void setSurchargeData(OperateWorkOrderDetailsBean operateWorkOrderDetailsBean) {
        mSurchargeList = operateWorkOrderDetailsBean.getBillSurchargesList();
        recyclerViewSurcharge.setLayoutManager(new LinearLayoutManager(OperateWashCarOrderDetailsActivity.this));
        mOperateRepairOrderDetailsSurchargeAdapter = new OperateRepairOrderDetailsSurchargeAdapter(R.layout.item_operate_repair_order_detials_surcharge, mSurchargeList);
        recyclerViewSurcharge.setAdapter(mOperateRepairOrderDetailsSurchargeAdapter);
        if (mSurchargeList.size() == 0) {
            layoutSurchargeBottom.setVisibility(View.GONE);
            tvWashCarOrderDetailsSurchargeShow.setVisibility(View.VISIBLE);
        } else {
            layoutSurchargeBottom.setVisibility(View.VISIBLE);
            tvWashCarOrderDetailsSurchargeShow.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the deduction rows. A deposit greater than zero comes first as a synthetic row with
     * pay type 0, followed by the checkout entries whose pay type is 0. For example, a deposit of
     * "50" and checkout types 0, 1, 0 give three rows. A null checkout list adds nothing.
     */
    private void setPayMethodData(OperateWorkOrderDetailsBean operateWorkOrderDetailsBean) {
        mPayMethodList = new ArrayList<>();
        String depositMoney = operateWorkOrderDetailsBean.getBillSheet().getDepositMoney();
        // isEmpty is checked first so parseDouble is not called on an empty deposit; a non-numeric
        // value would still throw NumberFormatException.
        if (!StringUtils.isEmpty(depositMoney) && Double.parseDouble(depositMoney) > 0) {
            OperateWorkOrderDetailsBean.CheckoutDetailListBean initDeposit = new OperateWorkOrderDetailsBean.CheckoutDetailListBean();
            initDeposit.setPayMethod("定金抵扣");
            initDeposit.setPayMoney(depositMoney);
            initDeposit.setPayType(0);
            mPayMethodList.add(initDeposit);
        }
        if (operateWorkOrderDetailsBean.getCheckoutDetailList() != null) {
            for (int i = 0; i < operateWorkOrderDetailsBean.getCheckoutDetailList().size(); i++) {
                if (operateWorkOrderDetailsBean.getCheckoutDetailList().get(i).getPayType() == 0) {
                    mPayMethodList.add(operateWorkOrderDetailsBean.getCheckoutDetailList().get(i));
                }
            }
        }
        recyclerViewDeductTotal.setLayoutManager(new LinearLayoutManager(OperateWashCarOrderDetailsActivity.this));
        operateRepairOrderDetailsPayMethodAdapter = new OperateRepairOrderDetailsPayMethodAdapter(R.layout.item_operate_repair_order_detials_pay_method, mPayMethodList);
        recyclerViewDeductTotal.setAdapter(operateRepairOrderDetailsPayMethodAdapter);
    }

    /**
     * Recomputes every total from the adapters and the bill sheet, then writes the summary texts.
     * All totals are reset at the top, so repeated loads do not accumulate.
     */
    private void setBottomTotal(OperateWorkOrderDetailsBean operateWorkOrderDetailsBean) {
        receivableTotal = "0.00";
        projectReceivableTotal = 0.00;
        goodsReceivableTotal = 0.00;
        surchargeReceivableTotal = 0.00;
        surchargeReceivableCostTotal = 0.00;
        discountTotal = "0.00";
        projectDiscountTotal = 0.00;
        goodsDiscountTotal = 0.00;
        vipDiscountTotal = 0.00;
        deductTotal = "0.00";
        vipDeductTotal = 0.00;
        payMethod = 0.00;
        // For each project item, a non-empty card detail id sends its discount to the VIP discount
        // and its real money to the VIP deduction; otherwise the discount counts as a project
        // discount. Every item's amount adds to the project receivable. For example, amounts 100
        // and 50 with discounts 10 and 5, where only the second has a card id, give project
        // discount 10, VIP discount 5 and receivable 150.
        for (int i = 0; i < mOperateRepairOrderDetailsProjectAdapter.getData().size(); i++) {
            if (!StringUtils.isEmpty(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getCardDetailID())) {
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getRealMoney());
            } else {
                projectDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getDiscountPrice());
            }
            projectReceivableTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getAmountMoney());
        }
        // Goods follow the same split as projects, into goods discount, VIP discount, VIP
        // deduction and goods receivable.
        for (int i = 0; i < mOperateRepairOrderDetailsGoodsAdapter.getData().size(); i++) {
            if (!StringUtils.isEmpty(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getCardDetailID())) {
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getRealMoney());
            } else {
                goodsDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getDiscountPrice());
            }
            goodsReceivableTotal += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getAmountMoney());
        }
        // Surcharges add both their charge and their cost money; parseDouble throws if either is
        // null or not numeric.
        for (int i = 0; i < mOperateRepairOrderDetailsSurchargeAdapter.getData().size(); i++) {
            surchargeReceivableTotal += Double.parseDouble(mOperateRepairOrderDetailsSurchargeAdapter.getData().get(i).getSurchargesMoeny());
            surchargeReceivableCostTotal += Double.parseDouble(mOperateRepairOrderDetailsSurchargeAdapter.getData().get(i).getSurchargesCostMoeny());
        }
        // Adds up the rows built by setPayMethodData, including the synthetic deposit row.
        for (int i = 0; i < operateRepairOrderDetailsPayMethodAdapter.getData().size(); i++) {
            payMethod += Double.parseDouble(operateRepairOrderDetailsPayMethodAdapter.getData().get(i).getPayMoney());
        }


        // Only the project receivable goes into this string; goods and surcharge totals are shown
        // in their own rows below.
        receivableTotal = new DecimalFormat("0.00").format(projectReceivableTotal );

        // The discount total adds the project and VIP discounts to the bill sheet's integral, card
        // discount, manual discount and coupon money, with each empty bill-sheet value counted as
        // 0. For example, 10 + 5 + 2 + 0 + 3 + 0 gives "20.00".
        discountTotal = new DecimalFormat("0.00").format(projectDiscountTotal + vipDiscountTotal  + Double.parseDouble(StringUtils.isEmpty(operateWorkOrderDetailsBean.getBillSheet().getIntegralMoney()) ? "0.00" : operateWorkOrderDetailsBean.getBillSheet().getIntegralMoney()) + Double.parseDouble(StringUtils.isEmpty(operateWorkOrderDetailsBean.getBillSheet().getCardMoneyCDiscount()) ? "0.00" : operateWorkOrderDetailsBean.getBillSheet().getCardMoneyCDiscount()) + Double.parseDouble(StringUtils.isEmpty(operateWorkOrderDetailsBean.getBillSheet().getDiscountMoney()) ? "0.00" : operateWorkOrderDetailsBean.getBillSheet().getDiscountMoney())+ Double.parseDouble(StringUtils.isEmpty(operateWorkOrderDetailsBean.getBillSheet().getCouponMoney()) ? "0.00" : operateWorkOrderDetailsBean.getBillSheet().getCouponMoney()));

        // Receivable minus discount minus deductTotal, which at this point still holds the "0.00"
        // set at the top; e.g. 150.00 − 20.00 − 0.00 gives "130.00".
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal));


        // The headline receivable shows the server's amount money string, not the totals computed
        // above.
        tvWashCarOrderDetailsReceivableTotal.setText(operateWorkOrderDetailsBean.getBillSheet().getAmountMoney());
        tvWashCarOrderDetailsProjectTotal.setText("¥ " + new DecimalFormat("0.00").format(projectReceivableTotal));
        tvWashCarOrderDetailsGoodsTotal.setText("¥ " + new DecimalFormat("0.00").format(goodsReceivableTotal));
        tvWashCarOrderDetailsSurchargeTotal.setText("¥ " + new DecimalFormat("0.00").format(surchargeReceivableTotal));


        tvWashCarOrderDetailsDiscountTotal.setText(discountTotal);
        tvWashCarOrderDetailsProjectDiscountTotal.setText("¥ " + new DecimalFormat("0.00").format(projectDiscountTotal));
        tvWashCarOrderDetailsGoodsDiscountTotal.setText("¥ " + new DecimalFormat("0.00").format(goodsDiscountTotal));
        tvWashCarOrderDetailsVipDiscountTotal.setText("¥ " + new DecimalFormat("0.00").format(vipDiscountTotal));

        // An empty card discount shows "¥ 0.00"; otherwise the server string follows the currency
        // sign.
        washCarOrderDetailsCardTotalTxt.setText(StringUtils.isEmpty(operateWorkOrderDetailsBean.getBillSheet().getCardMoneyCDiscount())?"¥ 0.00":"¥ " + operateWorkOrderDetailsBean.getBillSheet().getCardMoneyCDiscount());

        tvWashCarOrderDetailsIntegralDiscountTotal.setText("¥ " + (StringUtils.isEmpty(operateWorkOrderDetailsBean.getBillSheet().getIntegralMoney()) ? "0.00" : operateWorkOrderDetailsBean.getBillSheet().getIntegralMoney()));//积分金额
        tvWashCarOrderDetailsAmountDiscountTotal.setText("¥ " + operateWorkOrderDetailsBean.getBillSheet().getDiscountMoney());//手工调整金额
        tvRepairOrderDetailsAmountCouponTotal.setText("¥ " + operateWorkOrderDetailsBean.getBillSheet().getCouponMoney());//优惠券金额

        tvWashCarOrderDetailsVipDeductTotal.setText("¥ " + operateWorkOrderDetailsBean.getBillSheet().getCardMoneyT());

        tvWashCarOrderDetailsStoredDeductTotal.setText("¥ " + operateWorkOrderDetailsBean.getBillSheet().getCardMoneyCWriteOff());

        // Received money plus card money T, formatted to two decimals, e.g. "80" + "20" gives
        // "100.00". A null value makes parseDouble throw NullPointerException and an empty one
        // NumberFormatException.
        deductTotal = new DecimalFormat("0.00").format(Double.parseDouble(operateWorkOrderDetailsBean.getBillSheet().getRecvedMoney()) + Double.parseDouble(operateWorkOrderDetailsBean.getBillSheet().getCardMoneyT()));
        tvWashCarOrderDetailsDeductTotal.setText(deductTotal);

        OperateWorkOrderDetailsBean.BillSheetBean billSheetBean = operateWorkOrderDetailsBean.getBillSheet();

        // The equity row is hidden first and shown again only when the P money parses above zero,
        // so a reload clears a row left from earlier data.
        equityDeductionLayout.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(billSheetBean.getPMoney()) && Double.parseDouble(billSheetBean.getPMoney()) > 0) {
            equityDeductionLayout.setVisibility(View.VISIBLE);
            equityDeductionTxt.setText("¥ " + billSheetBean.getPMoney());
        }

        // The credit section is hidden first and shown only when the stay-in amount is non-empty.
        // Its list then gets the stay-in sheet entries from the response.
        creditLayout.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(billSheetBean.getStayInMoney())) {
            creditLayout.setVisibility(View.VISIBLE);
            creditTotalTxt.setText(billSheetBean.getStayInMoney());
            creditList.setLayoutManager(new LinearLayoutManager(this));
            creditList.setAdapter(creditUnitAdapter);
            creditUnitAdapter.setNewData(operateWorkOrderDetailsBean.getCheckoutStayInSheetList());
        }
    }

    //提交反结算
    private void isCanCounterCheckOut(String payTime,String revokeReason){
        // Posts the row id, the pay-time choice from the dialog and the revoke reason. On success
        // the details reload with a loading indicator, so the header and buttons reflect the new
        // state. This local map shadows the field of the same name.
        Map<String,Object> map = new HashMap<>( );
        map.put("id",data.getId());
        map.put("payTimeType",payTime);
        map.put("revokeReason",revokeReason);
        mCounterSettleObserver = new BaseObserver<Object>(this,true) {
            @Override
            public void onSuccess(Object o) {
                setOrderDetailsData(true);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateProcureOrderCounterSettle(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCounterSettleObserver);
    }

    private void CounterCheckOutPopup(){
        //改变SCREEN背景
        bgAlpha(0.5f);
        // A full-screen popup inflated from the examine-dialog layout, with focus so it receives
        // the taps.
        PopupWindow mPopWindow = new PopupWindow();
        mPopWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        mPopWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置背景需要使用标志位，如果不使用标致为，背景不会有反应
        mPopWindow.setBackgroundDrawable(new ColorDrawable());
        mPopWindow.setFocusable(true);
        View v = this.getLayoutInflater().inflate(R.layout.item_dialog_procure_examine, null);
        mPopWindow.setContentView(v);
        mPopWindow.showAsDropDown(v,Gravity.CENTER, 0, 0);
        TextView title = (TextView) v.findViewById(R.id.title);
        TextView message = (TextView) v.findViewById(R.id.message);
        LinearLayout layout_time = (LinearLayout) v.findViewById(R.id.layout_time);
        // Title and note come from this method, and the time row of the shared layout is hidden.
        title.setText("反结算将退回已经结算的金额，本单状态更改为已质检未审核，是否继续？");
        message.setText("注：不影响商品库存、成本价\n");
        layout_time.setVisibility(View.GONE);
        Button no = (Button) v.findViewById(R.id.no);
        no.setText("取消");
        Button yes = (Button) v.findViewById(R.id.yes);
        yes.setText("确定");
        // Both buttons dismiss the popup and put the window alpha back to 1 to undo the dimming
        // applied when it opened.
        no.setOnClickListener(view -> {
            mPopWindow.dismiss();
            bgAlpha(1f);
        });
        yes.setOnClickListener(view -> {
            mPopWindow.dismiss();
            bgAlpha(1f);
        });
    }

    /**
     * 设置窗口透明度
     *
     * @param bgAlpha 透明度
     */
    private void bgAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 dims it behind a popup and 1
        // restores it. Each dimming call needs a matching restore, or the screen stays dim.
        WindowManager.LayoutParams lp =getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void setListener() {
        // Pull-to-refresh reloads without the loading dialog, since the header already shows
        // progress.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                setOrderDetailsData(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.readyGoMain();
            }
        });
        titleBar.getRightImage2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NoDoubleClickUtils drops a repeated tap on the same view id, which keeps a quick
                // double tap from opening two dialogs or screens; most handlers below start with
                // the same guard.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (null != data) {
                    // Passes the parallel title and type lists built in onCreate together with the
                    // row id and code.
                    AppOrderPrintUtils.showPrintDialog(OperateWashCarOrderDetailsActivity.this, printTitles,
                            printTypes, data.getId(), data.getCode());
                }
            }
        });
        layoutWashCarOrderDetailsReceivableTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Each collapsible section toggles between expanded and collapsed: collapsing
                // turns the arrow 180 degrees and hiding the body; expanding turns it back to 0
                // and shows the body.
                if (layoutWashCarOrderDetailsReceivableTotalShow.getVisibility() == View.VISIBLE) {
                    imgWashCarOrderDetailsReceivableTotal.setRotation(180);
                    layoutWashCarOrderDetailsReceivableTotalShow.setVisibility(View.GONE);
                } else {
                    imgWashCarOrderDetailsReceivableTotal.setRotation(0);
                    layoutWashCarOrderDetailsReceivableTotalShow.setVisibility(View.VISIBLE);
                }
            }
        });
        layoutWashCarOrderDetailsDiscountTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                if (layoutWashCarOrderDetailsDiscountTotalShow.getVisibility() == View.VISIBLE) {
                    imgWashCarOrderDetailsDiscountTotal.setRotation(180);
                    layoutWashCarOrderDetailsDiscountTotalShow.setVisibility(View.GONE);
                } else {
                    imgWashCarOrderDetailsDiscountTotal.setRotation(0);
                    layoutWashCarOrderDetailsDiscountTotalShow.setVisibility(View.VISIBLE);
                }
            }
        });
        layoutWashCarOrderDetailsDeductTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                if (layoutWashCarOrderDetailsDeductTotalShow.getVisibility() == View.VISIBLE) {
                    imgWashCarOrderDetailsDeductTotal.setRotation(180);
                    layoutWashCarOrderDetailsDeductTotalShow.setVisibility(View.GONE);
                } else {
                    imgWashCarOrderDetailsDeductTotal.setRotation(0);
                    layoutWashCarOrderDetailsDeductTotalShow.setVisibility(View.VISIBLE);
                }
            }
        });
        layoutWashCarOrderDetailsCarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Car details need permission B001; without it a toast is shown and nothing opens.
                if (!CheckPermission.getOperatePermission("B001")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(OperateWashCarOrderDetailsActivity.this, OperateCarDetailsActivity.class);
                intent.putExtra("id", data.getCarID());
                startActivity(intent);
            }
        });
        tvFunctionUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                intent = new Intent(OperateWashCarOrderDetailsActivity.this, OperateWashCarUpdateOrderActivity.class);
                // Edit uses the bill sheet id from mBean, so it needs a loaded response.
                intent.putExtra("id", mBean.getBillSheet().getId());
                startActivity(intent);
            }
        });
        tvFunctionSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                intent = new Intent(OperateWashCarOrderDetailsActivity.this, OperateOrderSettlementActivity.class);
                // Settlement gets the sheet id, the sheet type and the whole list row as separate
                // extras.
                intent.putExtra("sheetId", data.getId());
                intent.putExtra("type", data.getSheetType());
                intent.putExtra("dataWash", data);
                startActivity(intent);
            }
        });
        tvInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                OperateWorkOrderDetailsBean.BillSheetBean billSheet = mBean.getBillSheet();
                // The invoiceable amount is total receipts minus the amount already receipted,
                // using BigDecimal, e.g. 200.00 − 50.00 gives 150.0. An empty receipt amount goes
                // through getNullOrStringNum first.
                double total = new BigDecimal(billSheet.getTotalReceiptsMoney()).subtract(new BigDecimal(StringUtils.getNullOrStringNum(billSheet.getReceiptMoney()))).doubleValue();

                itemObject.setCode(billSheet.getCode());
                itemObject.setPlateNumber(billSheet.getPlateNumber());
                itemObject.setTotalReceiptsMoney(billSheet.getTotalReceiptsMoney());
                // total+"" uses the double's own string form, so 150 becomes "150.0", not
                // "150.00".
                itemObject.setAmountMoney(total+"");
                itemObject.setSheetState(billSheet.getSheetState()+"");
                itemObject.setPayState(billSheet.getPayState()+"");
                itemObject.setBizID(billSheet.getId());
                itemObject.setID(billSheet.getId());
                itemObject.setId(billSheet.getId());
                itemObject.setCustomerName(billSheet.getCustomerName());
                itemObject.setPickName(billSheet.getPickName());
                itemObject.setSheetType(billSheet.getSheetType()+"");
                itemObject.setCheck(true);
                itemObject.setOpenState("未开票");
                itemObject.setSpelling(total+"");
                itemObject.setSumRMoney(billSheet.getReceiptMoney());
                itemObject.setTaxRate("0");
                itemObject.setRMoney(billSheet.getTotalReceiptsMoney());
                itemObject.setTaxMoney("0.00");
                // This second assignment replaces the total receipts set above, so RMoney is the
                // remaining amount when the item is passed on.
                itemObject.setRMoney(total+"");
                intent =new Intent(OperateWashCarOrderDetailsActivity.this, InvoiceAddOrderActivity.class);
                Bundle bundle = new Bundle();
                // The shared item is put in the bundle under "data" as a Serializable and read by
                // the invoice screen.
                bundle.putSerializable("data",itemObject);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                showFollow();
            }
        });
        creditTotalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                if (creditList.getVisibility() == View.VISIBLE) {//可见状态
                    creditTotalImg.setRotation(180);
                    creditList.setVisibility(View.GONE);
                } else {
                    creditTotalImg.setRotation(0);
                    creditList.setVisibility(View.VISIBLE);
                }
            }
        });
        tvFunctionCounterSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The dialog is built with the row id. On confirm, the chosen time's toString()
                // becomes the pay-time value sent with the revoke reason.
                new AntiSettleDialog(OperateWashCarOrderDetailsActivity.this,
                        data.getId(),new IDialogInterface() {
                    @Override
                    public void onConfirm(Object time,String revokeReason) {
                        //反结算
                        String payTime = time.toString();
                        isCanCounterCheckOut(payTime,revokeReason);
                    }
                });
            }
        });
        tvNullify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Voiding goes through a yes/no confirmation before any request is sent.
                showDeleteDialog();
            }
        });

        layoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                bottomMoreButtonDialog();
            }
        });
        // Tapping a project row opens a read-only popup with that item's details.
        mOperateRepairOrderDetailsProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OperateWorkOrderDetailsBean.BillItemDetailListBean bean = (OperateWorkOrderDetailsBean.BillItemDetailListBean) adapter.getItem(position);
                setProjectGoodsDetails(bean);
            }
        });

    }

    /**
     * Entries for the "more" popup. Cleared on each detail load and refilled by isOpenMainAppV2.
     */
    List<String> list = new ArrayList<>();
    private void bottomMoreButtonDialog() {
        // Putting the entries through a HashSet drops duplicates, for example when two reloads
        // both add the same entry. The click handler reads the same list_bottom, so positions
        // still match what is shown even though the set does not keep order.
        HashSet h = new HashSet(list);
        List<String> list_bottom = new ArrayList<String>(h);
        MyBottomPopup bottomPopup = new MyBottomPopup(context, list_bottom);
        bottomPopup.showPopWindow();
        bottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String item = list_bottom.get(position);

                // Items are matched by their display text, so the text here must equal the string
                // added in isOpenMainAppV2.
                switch (item) {
                    case "发送给车主":

                        Intent intent = new Intent(OperateWashCarOrderDetailsActivity.this, OperateOrderPushReportActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mBean.getBillSheet().getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }

                // The popup closes after any item tap, whether or not the text matched a case.
                bottomPopup.dismissPop();

            }
        });

    }
    /**
     * Shows one project item in a bottom popup, reusing the editable detail layout as a read-only
     * view. The inputs are made non-focusable, the code row and bottom buttons are hidden, and
     * empty text fields show "-" while numbers go through getNullOrStringNum.
     */
    private void setProjectGoodsDetails(OperateWorkOrderDetailsBean.BillItemDetailListBean projectBean) {
        bgAlpha(0.5f);
        View view = View.inflate(this, R.layout.popup_operate_project_goods_details, null);
        TextView title = (TextView) view.findViewById(R.id.tv_popup_details_title);
        LinearLayout layoutCode = (LinearLayout) view.findViewById(R.id.layout_popup_details_code);
        TextView name = (TextView) view.findViewById(R.id.tv_popup_details_name);
        TextView priceTv = (TextView) view.findViewById(R.id.tv_popup_details_price);
        EditText price = (EditText) view.findViewById(R.id.et_popup_details_price);
        TextView countTv = (TextView) view.findViewById(R.id.tv_popup_details_count);
        EditText count = (EditText) view.findViewById(R.id.et_popup_details_count);
        EditText discount = (EditText) view.findViewById(R.id.et_popup_details_discount);
        EditText money_discount = (EditText) view.findViewById(R.id.et_popup_details_rate);
        EditText amount = (EditText) view.findViewById(R.id.et_popup_details_amount);
        TextView update = (TextView) view.findViewById(R.id.tv_popup_details_businessType);
        EditText remark = (EditText) view.findViewById(R.id.et_popup_details_remark);
        LinearLayout layout_bottom = (LinearLayout) view.findViewById(R.id.layout_bottom);
        LinearLayout dismiss = (LinearLayout) view.findViewById(R.id.ll_popup_dismiss);
        dismiss.setVisibility(View.VISIBLE);
        layout_bottom.setVisibility(View.GONE);
        TextView seller = (TextView) view.findViewById(R.id.tv_popup_details_salesman);
        ((TextView) view.findViewById(R.id.tv_popup_name_title)).setText("施工人：");

        // Turning focus off on the inputs stops the keyboard and editing, so the popup can only
        // display values.
        dismiss.setFocusable(false);
        price.setFocusable(false);
        money_discount.setFocusable(false);
        discount.setFocusable(false);
        amount.setFocusable(false);
        count.setFocusable(false);
        layoutCode.setVisibility(View.GONE);

        title.setText("项目详情");
        name.setText(StringUtils.isEmpty(projectBean.getItemName()) ? "-" : projectBean.getItemName());
        priceTv.setText("工时单价");
        price.setText(StringUtils.getNullOrStringNum(projectBean.getSalePrice()));
        countTv.setText("工时");
        count.setText(StringUtils.getNullOrStringNum(projectBean.getSaleQty()));
        discount.setText(StringUtils.getNullOrStringNum(projectBean.getDiscountPrice()));
        money_discount.setText(StringUtils.getNullOrStringNum(projectBean.getDiscountNumber()));
        amount.setText(StringUtils.getNullOrStringNum(projectBean.getRealMoney()));
        update.setText(StringUtils.isEmpty(projectBean.getBizTag()) ? "-" : projectBean.getBizTag());
        remark.setText(StringUtils.isEmpty(projectBean.getComment()) ? "-" : projectBean.getComment());
        seller.setText(StringUtils.isEmpty(projectBean.getWorkName()) ? "-" : projectBean.getWorkName());

        // Full width and 80% of the screen height, e.g. 1600px on a 2000px screen. The background
        // drawable together with focusable lets the back key and outside taps close it.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.8));
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        //设置弹窗动画
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        View parent = view;
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // The dismiss listener restores the window alpha however the popup is closed, including
        // the back key and outside taps.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                bgAlpha(1f);
            }
        });
    }
    /**
     * Confirmation dialog: "是" sends the void request and closes the dialog, and "否" just closes
     * it.
     */
    private void showDeleteDialog() {
        MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("是否作废单据？");
        dialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                delBillSheet();
                dialog.dismiss();
            }
        });

        dialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void delBillSheet() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", data.getId());
        // On success the details reload with a loading indicator, so the header and buttons show
        // the state the server now reports.
        BaseObserver<Object> delBillSheetObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                setOrderDetailsData(true);
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .delBillSheet(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(delBillSheetObserver);
    }

    /**
     * Confirmation before a follow-up visit is created; only "是" sends the request.
     */
    private void showFollow() {

        MyMessageDialog dialog = new MyMessageDialog(OperateWashCarOrderDetailsActivity.this);
        dialog.setTitle("提示");
        dialog.setMessage("是否确认生成回访单？");
        dialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                addVisitForBillSheet();
                dialog.dismiss();
            }
        });

        dialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * 为本单生成回访单，成功后打开回访详情
     */
    public void addVisitForBillSheet() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", data.getId());
        // The server's string result is passed unchanged as the "ids" extra of the visit detail
        // screen, which opens only on success.
        BaseObserver<String> addVisitForBillSheetObserver = new BaseObserver<String>(this, true) {
            @Override
            public void onSuccess(String ids) {
                Intent intent = new Intent(OperateWashCarOrderDetailsActivity.this, VisitDetailsActivity.class);
                intent.putExtra("ids", ids);
                startActivity(intent);
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .addVisitForBillSheet(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addVisitForBillSheetObserver);
    }
}
