/*
 * Shows one sales order in full. It takes the list item passed in the intent and reloads the
 * order's details from the server on every resume and every pull-to-refresh, then fills the
 * header, status, info rows, item lists, payment rows and totals from the returned bean. The
 * success callback of setOrderDetailsData drives the page: it stores the bean in mOrderDetailsBean
 * and rebuilds the more-menu list, then runs setState, CarInfo and the info and list setters, and
 * finally setBottomTotal, which reads back the adapters those setters installed. Bottom buttons
 * and the more menu lead to the update, review, revoke-review, settle, counter-settle, void,
 * invoice, follow-up and print flows, and each server action that changes the order reloads the
 * details on success. Which actions appear depends on the order state, the stored shop id and
 * permission codes checked through CheckPermission.
 */
package com.calrovex.dms.activitys.operate.sale;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.OperateOrderPushReportActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateCustomerDetailsActivity;
import com.calrovex.dms.activitys.operate.repair.OperateOrderSettlementActivity;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsOtherInfoAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsPayMethodAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsProjectAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsSurchargeAdapter;
import com.calrovex.dms.bean.OperateRepairOrderDetailsInfoBean;
import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
import com.calrovex.dms.bean.OperateWorkOrderSaleListBean;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * describe:销售单详情
 */

public class OperateSaleOrderDetailsActivity extends BaseActivity {

    /**
     * Pull-to-refresh container. Only its header is used, and a pull reloads the details without a
     * progress dialog.
     */
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    /**
     * Entry to the more-actions popup. It is made visible only inside the load success callback,
     * so the menu list has been refilled before it can first be opened.
     */
    @BindView(R.id.layout_more)
    LinearLayout layoutMore;
    @BindView(R.id.layout_basic_info_top)
    LinearLayout layoutBasicInfoTop;
    @BindView(R.id.recycler_view_basic_info)
    RecyclerView recyclerViewBasicInfo;
    @BindView(R.id.layout_basic_info_bottom)
    LinearLayout layoutBasicInfoBottom;
    @BindView(R.id.img_basic_info_top_show)
    ImageView imgBasicInfoTopShow;
    @BindView(R.id.layout_other_info_top)
    LinearLayout layoutOtherInfoTop;
    @BindView(R.id.recycler_view_other_info)
    RecyclerView recyclerViewOtherInfo;
    @BindView(R.id.layout_other_info_bottom)
    LinearLayout layoutOtherInfoBottom;
    @BindView(R.id.img_other_info_top_show)
    ImageView imgOtherInfoTopShow;
    @BindView(R.id.layout_cost_info_top)
    LinearLayout layoutCostInfoTop;
    @BindView(R.id.img_cost_info_top_show)
    ImageView imgCostInfoTopShow;

    //项目
    @BindView(R.id.layout_project_top)
    LinearLayout layoutProjectTop;
    @BindView(R.id.tv_sale_order_details_project_show)
    TextView tvSaleOrderDetailsProjectShow;
    @BindView(R.id.recycler_view_project)
    RecyclerView recyclerViewProject;
    @BindView(R.id.layout_project_bottom)
    LinearLayout layoutProjectBottom;
    @BindView(R.id.img_sale_order_details_project)
    ImageView imgSaleOrderDetailsProject;

    //商品
    @BindView(R.id.layout_goods_top)
    LinearLayout layoutGoodsTop;
    @BindView(R.id.tv_sale_order_details_goods_show)
    TextView tvSaleOrderDetailsGoodsShow;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.layout_goods_bottom)
    LinearLayout layoutGoodsBottom;
    @BindView(R.id.img_sale_order_details_goods)
    ImageView imgSaleOrderDetailsGoods;

    //附加费用
    @BindView(R.id.layout_surcharge_top)
    LinearLayout layoutSurchargeTop;
    @BindView(R.id.tv_sale_order_details_surcharge_show)
    TextView tvSaleOrderDetailsSurchargeShow;
    @BindView(R.id.recycler_view_surcharge)
    RecyclerView recyclerViewSurcharge;
    @BindView(R.id.layout_surcharge_bottom)
    LinearLayout layoutSurchargeBottom;

    @BindView(R.id.img_sale_order_details_surcharge)
    ImageView imgSaleOrderDetailsSurcharge;


    /**
     * Despite its id, this list holds the payment-method rows built in setPayMethodData, not a
     * deduction total.
     */
    @BindView(R.id.recycler_view_deduct_total)
    RecyclerView recyclerViewDeductTotal;

    @BindView(R.id.img_sale_order_details_logo)
    ImageView imgSaleOrderDetailsLogo;
    @BindView(R.id.tv_sale_order_details_number)
    TextView tvSaleOrderDetailsNumber;
    @BindView(R.id.tv_sale_order_details_car_model)
    TextView tvSaleOrderDetailsCarModel;
    @BindView(R.id.tv_sale_order_details_name)
    TextView tvSaleOrderDetailsName;
    @BindView(R.id.tv_sale_order_details_phone)
    TextView tvSaleOrderDetailsPhone;
    @BindView(R.id.layout_sale_order_details_car_info)
    LinearLayout layoutSaleOrderDetailsCarInfo;
    @BindView(R.id.tv_sale_order_details_state)
    TextView tvSaleOrderDetailsState;
    @BindView(R.id.img_sale_order_details_state)
    ImageView imgSaleOrderDetailsState;
    @BindView(R.id.tv_sale_order_details_receivable_total)
    TextView tvSaleOrderDetailsReceivableTotal;
    @BindView(R.id.img_sale_order_details_receivable_total)
    ImageView imgSaleOrderDetailsReceivableTotal;
    @BindView(R.id.layout_sale_order_details_receivable_total)
    LinearLayout layoutSaleOrderDetailsReceivableTotal;
    /**
     * Breakdown panel under the receivable total. Tapping the total's row toggles it and rotates
     * the arrow image to match; the discount and deduction panels below work the same way.
     */
    @BindView(R.id.layout_sale_order_details_receivable_total_show)
    LinearLayout layoutSaleOrderDetailsReceivableTotalShow;
    @BindView(R.id.tv_sale_order_details_discount_total)
    TextView tvSaleOrderDetailsDiscountTotal;
    @BindView(R.id.img_sale_order_details_discount_total)
    ImageView imgSaleOrderDetailsDiscountTotal;
    @BindView(R.id.layout_sale_order_details_discount_total)
    LinearLayout layoutSaleOrderDetailsDiscountTotal;
    @BindView(R.id.layout_sale_order_details_discount_total_show)
    LinearLayout layoutSaleOrderDetailsDiscountTotalShow;
    @BindView(R.id.tv_sale_order_details_deduct_total)
    TextView tvSaleOrderDetailsDeductTotal;
    @BindView(R.id.img_sale_order_details_deduct_total)
    ImageView imgSaleOrderDetailsDeductTotal;
    @BindView(R.id.layout_sale_order_details_deduct_total)
    LinearLayout layoutSaleOrderDetailsDeductTotal;
    @BindView(R.id.layout_sale_order_details_deduct_total_show)
    LinearLayout layoutSaleOrderDetailsDeductTotalShow;
    @BindView(R.id.tv_sale_order_details_goods_total)
    TextView tvSaleOrderDetailsGoodsTotal;
    @BindView(R.id.tv_sale_order_details_project_total)
    TextView tvSaleOrderDetailsProjectTotal;
    @BindView(R.id.tv_sale_order_details_goods_discount_total)
    TextView tvSaleOrderDetailsGoodsDiscountTotal;
    @BindView(R.id.tv_sale_order_details_project_discount_total)
    TextView tvSaleOrderDetailsProjectDiscountTotal;
    @BindView(R.id.tv_sale_order_details_surcharge_total)
    TextView tvSaleOrderDetailsSurchargeTotal;
    /**
     * Shows vipDiscountTotal, the discount summed from lines tied to a card detail id, even though
     * its view id names a sales discount.
     */
    @BindView(R.id.tv_sale_order_details_sales_discount_total)
    TextView tvSaleOrderDetailsVipDiscountTotal;
    @BindView(R.id.sales_order_detail_card_total_txt)
    TextView salesOrderDetailCardTotalTxt;
    @BindView(R.id.tv_sale_order_details_integral_discount_total)
    TextView tvSaleOrderDetailsIntegralDiscountTotal;
    @BindView(R.id.tv_sale_order_details_amount_discount_total)
    TextView tvSaleOrderDetailsAmountDiscountTotal;
    @BindView(R.id.tv_repair_order_details_amount_coupon_total)
    TextView tvRepairOrderDetailsAmountCouponTotal;
    @BindView(R.id.tv_sale_order_details_vip_deduct_total)
    TextView tvSaleOrderDetailsVipDeductTotal;
    @BindView(R.id.tv_sale_order_details_stored_deduct_total)
    TextView tvSaleOrderDetailsStoredDeductTotal;
    @BindView(R.id.tv_sale_order_details_amount)
    TextView tvSaleOrderDetailsAmount;
    /**
     * Void button. Tapping it goes through the showDeleteDialog confirmation, the same path as the
     * void entry in the more menu.
     */
    @BindView(R.id.tv_sale_order_details_nullify)
    TextView tvNullify;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    /**
     * Counter-settle button. setState shows it only for settled orders whose shop id matches the
     * stored shop id, and only when permission A024 is granted.
     */
    @BindView(R.id.tv_function_counter_settle)
    TextView tvFunctionCounterSettle;
    @BindView(R.id.again_txt)
    TextView againTxt;
    /**
     * Bottom action bar. initData hides it, and setState shows it only when the order's shop id
     * equals the stored shop id.
     */
    @BindView(R.id.layout_bottom_function_sale)
    LinearLayout layout_bottom_function_sale;
    @BindView(R.id.tv_function_sale_update)
    TextView tvFunctionSaleUpdate;
    @BindView(R.id.tv_function_sale_examine)
    TextView tvFunctionSaleExamine;
    @BindView(R.id.tv_function_sale_settle)
    TextView tvFunctionSaleSettle;
    @BindView(R.id.tv_function_sale_no_examine)
    TextView tvFunctionSaleNOExamine;

    @BindView(R.id.layout_equity_deduction)
    LinearLayout equityDeductionLayout;
    @BindView(R.id.tv_equity_deduction)
    TextView equityDeductionTxt;

    @BindView(R.id.layout_discount_description)
    LinearLayout layoutDiscountDescription;
    @BindView(R.id.tv_discount_description)
    TextView tvDiscountDescription;

    /**
     * Credit section. setBottomTotal shows it only when the bill sheet carries a non-empty stay-in
     * amount, and tapping creditTotalLayout collapses or expands creditList.
     */
    @BindView(R.id.credit_total_layout)
    LinearLayout creditTotalLayout;
    @BindView(R.id.credit_total_txt)
    TextView creditTotalTxt;
    @BindView(R.id.credit_total_img)
    ImageView creditTotalImg;
    @BindView(R.id.credit_layout)
    LinearLayout creditLayout;
    @BindView(R.id.credit_list)
    RecyclerView creditList;

    /**
     * List item read from the intent extra "data". Its id keys every server request on this
     * screen, and it also supplies the title, the customer id and the code used for printing.
     */
    private OperateWorkOrderSaleListBean.ItemsBean data;
    /**
     * Details from the latest successful load. It stays null until the first response arrives, so
     * every handler that reads it depends on that load having finished.
     */
    private OperateWorkOrderDetailsBean mOrderDetailsBean;
    private OperateRepairOrderDetailsBasicInfoAdapter mOperateRepairOrderDetailsBasicInfoAdapter;
    private OperateRepairOrderDetailsOtherInfoAdapter mOperateRepairOrderDetailsOtherInfoAdapter;
    /**
     * setBasicInfoData fills this list, and setOtherInfoData then reassigns the same field to a
     * new list. After a load it therefore refers to the other-info rows, while the basic-info
     * adapter was built from the earlier list object.
     */
    private List<OperateRepairOrderDetailsInfoBean> mDetailsBasicInfoList;
    private OperateRepairOrderDetailsProjectAdapter mOperateRepairOrderDetailsProjectAdapter;
    private List<OperateWorkOrderDetailsBean.BillItemDetailListBean> mProjectList;
    private OperateRepairOrderDetailsGoodsAdapter mOperateRepairOrderDetailsGoodsAdapter;
    private List<OperateWorkOrderDetailsBean.BillPartDetailListBean> mGoodsList;
    private OperateRepairOrderDetailsSurchargeAdapter mOperateRepairOrderDetailsSurchargeAdapter;
    private List<OperateWorkOrderDetailsBean.BillSurchargesListBean> mSurchargeList;
    /**
     * Several click handlers overwrite this shared field with a new Intent just before starting an
     * activity, so no value carries over from one tap to the next.
     */
    private Intent intent;
    private OperateRepairOrderDetailsPayMethodAdapter operateRepairOrderDetailsPayMethodAdapter;
    private List<OperateWorkOrderDetailsBean.CheckoutDetailListBean> mPayMethodList;
    private BaseObserver<OperateWorkOrderDetailsBean> mOrderDetailsObserver;
    private BaseObserver<Object> mCounterSettleObserver;
    /**
     * Parameters of the details query, rebuilt on every load with the list item's id.
     */
    private Map<String, Object> map;
    /**
     * This field and the totals below are recomputed from scratch in setBottomTotal on every load.
     * The String fields hold values already formatted to two decimals.
     */
    private String receivableTotal;
    private String discountTotal;
    private double surchargeReceivableTotal;
    private String deductTotal;
    private String unCollectedTotal;
    private double projectReceivableTotal;
    private double goodsReceivableTotal;
    private double surchargeReceivableCostTotal;
    private double projectDiscountTotal;
    private double goodsDiscountTotal;
    private double payMethod;
    private double vipDiscountTotal;
    private double vipDeductTotal;

    /**
     * Created once with the activity. It is re-fed with the checkout stay-in sheet list on each
     * load that shows the credit section.
     */
    private CreditUnitAdapter creditUnitAdapter = new CreditUnitAdapter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Layout inflation and ButterKnife binding come before super.onCreate, so the bound view
        // fields are already set while the base class's onCreate runs.
        setContentView(R.layout.activity_operate_sale_order_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        //初始化沉浸式
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // Only the pull-down header is used. The footer is disabled and onLoadmore does nothing.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        // The second right icon of the title bar is the print entry. It appears only when
        // ShareUtils reports the app print type as enabled.
        if (ShareUtils.getAppPrintType()) {
            titleBar.getRightImage2().setVisibility(View.VISIBLE);
        } else {
            titleBar.getRightImage2().setVisibility(View.GONE);
        }
        // printTitles and printTypes are parallel lists. The index the user picks in the print
        // popup selects both the title and the print type code at the same position, so the two
        // lists must be appended in matching order.
        printTitles.add("销售单");
        printTitles.add("销售出库单");
        printTitles.add("结算单");
        // 19 销售单 72 销售出库单 18 结算单
        printTypes.add("19");
        printTypes.add("72");
        printTypes.add("18");
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // The serializable extra is cast straight to the list item type. Every later request uses
        // this object's id, so the screen requires the extra to be present.
        data = ((OperateWorkOrderSaleListBean.ItemsBean) intent.getSerializableExtra("data"));
        // With a transparent status bar and fitsSystemWindows(false), content starts under the
        // status bar, and using the status bar height as top margin moves the title bar below it.
        // The cast requires the title bar's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading with a dialog on each resume makes the page reflect changes made in the
        // update, review, settlement or invoice screens started from here once the user comes
        // back.
        setOrderDetailsData(true);
    }

    @Override
    protected void initData() {
        // All bottom actions start hidden, and setState reveals the ones that fit the loaded
        // order's state, shop and permissions.
        layout_bottom_function_sale.setVisibility(View.GONE);
        tvFunctionSaleUpdate.setVisibility(View.GONE);
        tvFunctionSaleExamine.setVisibility(View.GONE);
        tvFunctionSaleSettle.setVisibility(View.GONE);
        tvFunctionSaleNOExamine.setVisibility(View.GONE);
        // Customer names longer than ten characters are cut to their first ten. For example, a
        // twelve-character name keeps the characters at indexes 0 through 9, and shorter or empty
        // names are passed through unchanged.
        if (!StringUtils.isEmpty(data.getCustomerName()) && data.getCustomerName().length() > 10) {
            titleBar.setTitle(data.getCustomerName().substring(0, 10));
        } else {
            titleBar.setTitle(data.getCustomerName());
        }
        //明细
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(OperateSaleOrderDetailsActivity.this));
        // Unlike the other list adapters, which the set methods rebuild on each load, the goods
        // adapter is created once here with no data and later fed through setNewData. setListener
        // attaches its item click to this instance.
        mOperateRepairOrderDetailsGoodsAdapter = new OperateRepairOrderDetailsGoodsAdapter(R.layout.item_operate_repair_order_detials_goods, null);
        mOperateRepairOrderDetailsGoodsAdapter.setType(1);
        recyclerViewGoods.setAdapter(mOperateRepairOrderDetailsGoodsAdapter);
    }

    /**
     * 销售单详情
     */
    private void setOrderDetailsData(boolean showDialog) {
        // The list item's id is the only parameter. showDialog is forwarded to BaseObserver: it is
        // true from onResume and after actions, and false from pull-to-refresh.
        map = new HashMap<>();
        map.put("id", data.getId());
        mOrderDetailsObserver = new BaseObserver<OperateWorkOrderDetailsBean>(this, showDialog) {
            @Override
            public void onSuccess(OperateWorkOrderDetailsBean homeDataBean) {
                // The more-menu list is cleared on each successful load and refilled here, in
                // setState and in isOpenMainAppV2, so its entries follow the current order. The
                // order-again entry 再来一单 is added on every load.
                list.clear();
                layoutMore.setVisibility(View.VISIBLE);
                list.add("再来一单");
                // Runs a separate asynchronous request whose callback may append the send-to-owner
                // entry after setState has added its entries. The menu contents are final only
                // once both responses have arrived.
                isOpenMainAppV2();
                // The refresh animation is ended on both success and failure. The null check
                // covers a view reference that is no longer set when the callback runs.
                if(refreshLayout!=null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                // Must be stored before setState, which reads the bill sheet from this field
                // rather than from the argument.
                mOrderDetailsBean = homeDataBean;
                // The discount description row is shown only for a non-empty description and
                // hidden otherwise, so a reload clears a description that has been removed.
                if (!StringUtils.isEmpty(homeDataBean.getBillSheet().getDiscountDescription())) {
                    layoutDiscountDescription.setVisibility(View.VISIBLE);
                    tvDiscountDescription.setText(homeDataBean.getBillSheet().getDiscountDescription());
                } else {
                    layoutDiscountDescription.setVisibility(View.GONE);
                }
                // Order matters here: setBottomTotal reads the project, goods, surcharge and
                // payment adapters, so it must run after the setters that create or refill them.
                setState();
                CarInfo(homeDataBean);
                setBasicInfoData(homeDataBean);
                setOtherInfoData(homeDataBean);
                setProjectData(homeDataBean);
                setGoodsData(homeDataBean);
                setSurchargeData(homeDataBean);
                setPayMethodData(homeDataBean);
                setBottomTotal(homeDataBean);
            }
            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if(refreshLayout!=null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };
        // The request is subscribed on the IO scheduler and observed on the Android main thread,
        // so the observer callbacks can touch views directly. Every request in this class follows
        // the same pattern.
        RetrofitUtil.getInstance().getApiService()
                .queryOperateWorkOrderDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderDetailsObserver);
    }



    private void isOpenMainAppV2() {
        // Runs without a progress dialog. On true it appends the send-to-owner entry 发送给车主 to the
        // shared menu list; on false or failure the list is left unchanged.
        BaseObserver observer = new BaseObserver<Boolean>(OperateSaleOrderDetailsActivity.this, false) {
            @Override
            public void onSuccess(Boolean homeDataBean) {
                //开启了 true
                if (homeDataBean) {
                    list.add("发送给车主");
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .isOpenMainAppV2()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
    /**
     * 状态
     */
    private void setState() {
        // Each load first hides the four order buttons, so buttons from a previous state do not
        // stay visible after a reload moves the order to another state.
        tvFunctionSaleUpdate.setVisibility(View.GONE);
        tvFunctionSaleExamine.setVisibility(View.GONE);
        tvFunctionSaleSettle.setVisibility(View.GONE);
        tvFunctionSaleNOExamine.setVisibility(View.GONE);
        //看是否是门店创建的单子，是的话显示底部功能
        if (ShareUtils.getShopId().equals(StringUtils.getNullOrString(mOrderDetailsBean.getBillSheet().getShopID()))) {
            layout_bottom_function_sale.setVisibility(View.VISIBLE);
        }
        tvSaleOrderDetailsAmount.setVisibility(View.GONE);
        tvFunctionCounterSettle.setVisibility(View.GONE);
        tvFollow.setVisibility(View.GONE);
        // A payState of 2 is labeled settled (已结算) and takes precedence over sheetState: a settled
        // order never reaches the sheetState switch below.
        if (mOrderDetailsBean.getBillSheet().getPayState() == 2) {
            //已结算
            tvSaleOrderDetailsState.setText("已结算");
            imgSaleOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_paysuc);
            // The received-amount text is always filled for settled orders, but it becomes visible
            // only with permission A024.
            tvSaleOrderDetailsAmount.setText("实收 ¥ " + mOrderDetailsBean.getBillSheet().getReceiptsMoney());

            if (CheckPermission.getOperatePermission("A024")) {
                tvSaleOrderDetailsAmount.setVisibility(View.VISIBLE);
            }
            //已结算 | 回访，开票
            list.add("回访");
            tvFunctionSaleUpdate.setVisibility(View.GONE);
            tvFunctionSaleExamine.setVisibility(View.GONE);
            tvFunctionSaleSettle.setVisibility(View.GONE);//已结算无法结算
            tvFunctionSaleNOExamine.setVisibility(View.GONE);
            // Counter-settle needs both a matching shop and permission A024. equals is called on
            // the bill's shop id here, so this line expects that id to be non-null.
            if (mOrderDetailsBean.getBillSheet().getShopID().equals(ShareUtils.getShopId())) {
                tvFunctionCounterSettle.setVisibility(CheckPermission.getOperatePermission("A024") ? View.VISIBLE : View.GONE);
            }
            // Settled orders offer invoicing only with permission E030.
            if (CheckPermission.getOperatePermission("E030")) {
                list.add("开票");
            }

        } else {
            // For unsettled orders, the invoice entry is offered in every sheet state except 4,
            // which the switch below labels voided (已作废), and only with permission E030.
            if (mOrderDetailsBean.getBillSheet().getSheetState() != 4 && CheckPermission.getOperatePermission("E030")) {
                list.add("开票");
            }

            // Each case sets the label and icon for one sheetState. States 1, 3 and 4 leave the
            // four action buttons hidden as set at the top, and a value outside 0 to 4 changes
            // neither label nor icon.
            switch (mOrderDetailsBean.getBillSheet().getSheetState()) {
                case 0:
                    //未审核
                    tvSaleOrderDetailsState.setText("未审核");
                    //未审核 | 更新单据，作废，打印
                    if (CheckPermission.getOperatePermission("A021")) {
                        list.add("作废");
                    }
                    if (CheckPermission.getOperatePermission("A020")) {
                        tvFunctionSaleUpdate.setVisibility(View.VISIBLE);
                    }
                    if (CheckPermission.getOperatePermission("A022")) {
                        tvFunctionSaleExamine.setVisibility(View.VISIBLE);//审核
                    }
                    imgSaleOrderDetailsState.setBackgroundResource(R.mipmap.icon_unreviewed);
                    tvFunctionSaleSettle.setVisibility(View.GONE);//未审核无法结算
                    tvFunctionSaleNOExamine.setVisibility(View.GONE);//反审核为已审核操作
                    break;
                case 1:
                    //已派工
                    tvSaleOrderDetailsState.setText("已派工");
                    imgSaleOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_ing);
                    break;
                case 2:
                    //已审核
                    tvSaleOrderDetailsState.setText("已审核");
                    imgSaleOrderDetailsState.setBackgroundResource(R.mipmap.icon_reviewed);
                    tvFunctionSaleUpdate.setVisibility(View.GONE);
                    tvFunctionSaleExamine.setVisibility(View.GONE);
                    // Reviewed orders offer revoke review with permission A025 and settlement with
                    // permission A023.
                    if (CheckPermission.getOperatePermission("A025")) {
                        tvFunctionSaleNOExamine.setVisibility(View.VISIBLE);//反审核
                    }
                    if (mOrderDetailsBean.getBillSheet().getPayState() != 2) {//不为已结算
                        if (CheckPermission.getOperatePermission("A023")) {
                            tvFunctionSaleSettle.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 3:
                    tvSaleOrderDetailsState.setText("已质检");
                    imgSaleOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_paysuc);
                    break;
                case 4:
                    //已作废
                    tvSaleOrderDetailsState.setText("已作废");
                    imgSaleOrderDetailsState.setBackgroundResource(R.mipmap.icon_cancled);
                    break;
            }
        }
    }

    /**
     * 车辆信息
     *
     * @param homeDataBean
     */
    private void CarInfo(OperateWorkOrderDetailsBean homeDataBean) {
        // Glide loads the brand logo at 35dp, center-cropped, with the default car icon as
        // placeholder, error and fallback image, so a missing or failing logo still shows an icon.
        RequestOptions glideOptions = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(this)
                .load(StringUtils.getNullOrString(homeDataBean.getCarInfo().getBrandLogo()))
                .apply(glideOptions)
                .into(imgSaleOrderDetailsLogo);
        tvSaleOrderDetailsNumber.setText(homeDataBean.getBillSheet().getPlateNumber());
        tvSaleOrderDetailsCarModel.setText(StringUtils.isEmpty(homeDataBean.getBillSheet().getCarModel()) ? "暂无" : homeDataBean.getCarInfo().getCarModel());
        // An empty customer name or phone shows 暂无 ("none").
        tvSaleOrderDetailsName.setText(StringUtils.isEmpty(homeDataBean.getCustomerInfo().getCustomerName()) ? "暂无" : homeDataBean.getCustomerInfo().getCustomerName());
        tvSaleOrderDetailsPhone.setText(StringUtils.isEmpty(homeDataBean.getCustomerInfo().getMobilePhone()) ? "暂无" : homeDataBean.getCustomerInfo().getMobilePhone());
        // Without permission B008 the phone number is masked after trimming. An 11-character
        // number keeps its first three and last four characters, so 13812345678 becomes
        // 138****5678; other lengths are shown unchanged, or as none when empty.
        if (!CheckPermission.getOperatePermission("B008")) {
            String mobile = homeDataBean.getCustomerInfo().getMobilePhone() == null ? "" : homeDataBean.getCustomerInfo().getMobilePhone().trim();
            if (mobile.length() == 11) {
                tvSaleOrderDetailsPhone.setText(!StringUtils.isEmpty(mobile) ? mobile.substring(0, 3) + "****" + mobile.substring(7) : "暂无");
            } else {
                tvSaleOrderDetailsPhone.setText(StringUtils.isEmpty(mobile) ? "暂无" : mobile);
            }
        }
    }

    /**
     * 基本信息
     *
     * @param homeDataBean
     */
    private void setBasicInfoData(OperateWorkOrderDetailsBean homeDataBean) {
        // Builds label/value rows from two parallel arrays. The loop runs over the eight labels
        // and takes the value at the same index, so any new label needs a matching value in the
        // same position. Inside this method the local array named data hides the field of the same
        // name.
        mDetailsBasicInfoList = new ArrayList<>();
        String[] data = {"单号", "业务类型", "接待人员", "开单时间", "开单门店", "进店途径", "账户类别", "备注"};
        String[] data2 = {
                homeDataBean.getBillSheet().getCode(),
                homeDataBean.getBillSheet().getBizTag(),
                homeDataBean.getBillSheet().getPickName(),
                homeDataBean.getBillDate(),
                StringUtils.getNullOrString(homeDataBean.getBillSheet().getPayShopName()),
                homeDataBean.getBillSheet().getShopWay(),
                homeDataBean.getBillSheet().getAccountCategory(),
                homeDataBean.getBillSheet().getComment(),
        };
        for (int i = 0; i < data.length; i++) {
            OperateRepairOrderDetailsInfoBean mOperateRepairOrderDetailsInfoBean = new OperateRepairOrderDetailsInfoBean();
            mOperateRepairOrderDetailsInfoBean.setKey(data[i]);
            mOperateRepairOrderDetailsInfoBean.setValue(data2[i]);
            mDetailsBasicInfoList.add(mOperateRepairOrderDetailsInfoBean);
        }
        // A new layout manager and adapter are installed on every load instead of updating the
        // existing adapter.
        recyclerViewBasicInfo.setLayoutManager(new LinearLayoutManager(OperateSaleOrderDetailsActivity.this));
        mOperateRepairOrderDetailsBasicInfoAdapter = new OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info, mDetailsBasicInfoList);
        recyclerViewBasicInfo.setAdapter(mOperateRepairOrderDetailsBasicInfoAdapter);
    }

    /**
     * 其他信息
     *
     * @param homeDataBean
     */
    private void setOtherInfoData(OperateWorkOrderDetailsBean homeDataBean) {
        mDetailsBasicInfoList = new ArrayList<>();
        String[] data = {"制单时间", "审核时间", "结算时间", "消费门店"};
        // The operator name is attached to the review-time row only when an inventory time exists.
        // Otherwise that row gets no name after the space.
        String operatorName2 = "";
        if (!StringUtils.isEmpty(homeDataBean.getBillSheet().getInventoryTime())) {
            operatorName2 = StringUtils.getNullOrString(homeDataBean.getBillSheet().getOperatorName());
        }

        // Each value is a time and a person's name joined by a space. The creation row appends the
        // operator name unconditionally, and the settlement row pairs the last pay time with the
        // last payee.
        String[] data2 = {
                homeDataBean.getBillSheet().getCreateTime() + " " + StringUtils.getNullOrString(homeDataBean.getBillSheet().getOperatorName()),
                StringUtils.getNullOrString(homeDataBean.getBillSheet().getInventoryTime()) + " " + operatorName2,
                StringUtils.getNullOrString(homeDataBean.getBillSheet().getLastPayTime()) + " " + StringUtils.getNullOrString(homeDataBean.getBillSheet().getLastPayeeName()),
                StringUtils.getNullOrString(homeDataBean.getBillSheet().getPayShopName()),
        };
        for (int i = 0; i < data.length; i++) {
            OperateRepairOrderDetailsInfoBean mOperateRepairOrderDetailsInfoBean = new OperateRepairOrderDetailsInfoBean();
            mOperateRepairOrderDetailsInfoBean.setKey(data[i]);
            mOperateRepairOrderDetailsInfoBean.setValue(data2[i]);
            mDetailsBasicInfoList.add(mOperateRepairOrderDetailsInfoBean);
        }
        recyclerViewOtherInfo.setLayoutManager(new LinearLayoutManager(OperateSaleOrderDetailsActivity.this));
        mOperateRepairOrderDetailsOtherInfoAdapter = new OperateRepairOrderDetailsOtherInfoAdapter(R.layout.item_operate_repair_details_other_info, mDetailsBasicInfoList);
        recyclerViewOtherInfo.setAdapter(mOperateRepairOrderDetailsOtherInfoAdapter);
    }

    /**
     * 项目
     */
    private void setProjectData(OperateWorkOrderDetailsBean homeDataBean) {
        // Uses the server list directly as adapter data. size() is called without a null check, so
        // the response must carry a list, possibly empty; an empty list hides the list area and
        // shows the placeholder text instead.
        mProjectList = homeDataBean.getBillItemDetailList();
        recyclerViewProject.setLayoutManager(new LinearLayoutManager(OperateSaleOrderDetailsActivity.this));
        mOperateRepairOrderDetailsProjectAdapter = new OperateRepairOrderDetailsProjectAdapter(R.layout.item_operate_repair_order_detials_project, mProjectList);
        recyclerViewProject.setAdapter(mOperateRepairOrderDetailsProjectAdapter);
        if (mProjectList.size() == 0) {
            layoutProjectBottom.setVisibility(View.GONE);
            tvSaleOrderDetailsProjectShow.setVisibility(View.VISIBLE);
        } else {
            layoutProjectBottom.setVisibility(View.VISIBLE);
            tvSaleOrderDetailsProjectShow.setVisibility(View.GONE);
        }
    }

    /**
     * 商品
     */
    private void setGoodsData(OperateWorkOrderDetailsBean homeDataBean) {
        mGoodsList = homeDataBean.getBillPartDetailList();
        // Refills the adapter created in initData instead of building a new one, so the item click
        // listener set in setListener stays attached.
        mOperateRepairOrderDetailsGoodsAdapter.setNewData(mGoodsList);
        if (mGoodsList.size() == 0) {
            layoutGoodsBottom.setVisibility(View.GONE);
            tvSaleOrderDetailsGoodsShow.setVisibility(View.VISIBLE);
        } else {
            layoutGoodsBottom.setVisibility(View.VISIBLE);
            tvSaleOrderDetailsGoodsShow.setVisibility(View.GONE);
        }
    }

    /**
     * 附加费用
     */
    private void setSurchargeData(OperateWorkOrderDetailsBean homeDataBean) {
        // Same pattern as setProjectData: an empty surcharge list swaps the list area for the
        // placeholder text.
        mSurchargeList = homeDataBean.getBillSurchargesList();
        recyclerViewSurcharge.setLayoutManager(new LinearLayoutManager(OperateSaleOrderDetailsActivity.this));
        mOperateRepairOrderDetailsSurchargeAdapter = new OperateRepairOrderDetailsSurchargeAdapter(R.layout.item_operate_repair_order_detials_surcharge, mSurchargeList);
        recyclerViewSurcharge.setAdapter(mOperateRepairOrderDetailsSurchargeAdapter);
        if (mSurchargeList.size() == 0) {
            layoutSurchargeBottom.setVisibility(View.GONE);
            tvSaleOrderDetailsSurchargeShow.setVisibility(View.VISIBLE);
        } else {
            layoutSurchargeBottom.setVisibility(View.VISIBLE);
            tvSaleOrderDetailsSurchargeShow.setVisibility(View.GONE);
        }
    }

    /**
     * 收款方式
     */
    private void setPayMethodData(OperateWorkOrderDetailsBean homeDataBean) {
        // Rows are built in this order: an optional deposit row, then the server's checkout
        // entries whose payType is 0. For example, a deposit of "50" plus entries with payType 0
        // and 1 gives two rows, the deposit row and the payType 0 entry.
        mPayMethodList = new ArrayList<>();
        String depositMoney = homeDataBean.getBillSheet().getDepositMoney();
        // The deposit is shown only if it is present and greater than zero, and it is tagged
        // payType 0 like the entries kept below. Double.parseDouble throws on a non-numeric
        // string.
        if(!StringUtils.isEmpty(depositMoney)&&Double.parseDouble(depositMoney)>0){
            OperateWorkOrderDetailsBean.CheckoutDetailListBean checkoutDetailListBean = new OperateWorkOrderDetailsBean.CheckoutDetailListBean();
            checkoutDetailListBean.setPayMethod("定金抵扣");
            checkoutDetailListBean.setPayMoney(depositMoney);
            checkoutDetailListBean.setPayType(0);
            mPayMethodList.add(checkoutDetailListBean);
        }
        // Entries with any other payType are left out of this list and so out of the payment
        // total.
        if (homeDataBean.getCheckoutDetailList() != null) {
            for (int i = 0; i < homeDataBean.getCheckoutDetailList().size(); i++) {
                if (homeDataBean.getCheckoutDetailList().get(i).getPayType() == 0) {
                    mPayMethodList.add(homeDataBean.getCheckoutDetailList().get(i));
                }
            }
        }
        recyclerViewDeductTotal.setLayoutManager(new LinearLayoutManager(OperateSaleOrderDetailsActivity.this));
        operateRepairOrderDetailsPayMethodAdapter = new OperateRepairOrderDetailsPayMethodAdapter(R.layout.item_operate_repair_order_detials_pay_method, mPayMethodList);
        recyclerViewDeductTotal.setAdapter(operateRepairOrderDetailsPayMethodAdapter);
    }

    /**
     * 底部合计
     *
     * @param homeDataBean
     */
    private void setBottomTotal(OperateWorkOrderDetailsBean homeDataBean) {
        // Every total is reset first because these fields would otherwise keep the sums from the
        // previous load.
        receivableTotal = "0.00";
        projectReceivableTotal = 0.0;
        goodsReceivableTotal = 0.0;
        surchargeReceivableTotal = 0.0;
        surchargeReceivableCostTotal = 0.0;
        discountTotal = "0.00";
        projectDiscountTotal = 0.0;
        goodsDiscountTotal = 0.0;
        vipDiscountTotal = 0.0;
        deductTotal = "0.00";
        vipDeductTotal = 0.0;
        payMethod = 0;
        //应收总计
        for (int i = 0; i < mOperateRepairOrderDetailsProjectAdapter.getData().size(); i++) {

            // Lines with a card detail id add their discount to vipDiscountTotal and their real
            // money to vipDeductTotal, while other lines add their discount to the project
            // discount. Every line adds its amount money to the project receivable. For example, a
            // card line with discount 5 and real money 20 plus a plain line with discount 3 gives
            // vip discount 5, vip deduct 20 and project discount 3.
            if (!StringUtils.isEmpty(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getCardDetailID())) {
                vipDiscountTotal+=Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal+=Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getRealMoney());
            }else{
                projectDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getDiscountPrice());
            }
            projectReceivableTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getAmountMoney());
        }
        // Goods lines use the same card/non-card split as project lines, with goods totals in
        // place of project totals. The data comes from the setNewData call in setGoodsData.
        for (int i = 0; i < mOperateRepairOrderDetailsGoodsAdapter.getData().size(); i++) {

            if (!StringUtils.isEmpty(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getCardDetailID())) {
                vipDiscountTotal+=Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal+=Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getRealMoney());
            }else{
                goodsDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getDiscountPrice());
            }
            goodsReceivableTotal+=Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getAmountMoney());
        }
        // Surcharge sale and cost amounts are summed line by line. Double.parseDouble requires
        // each amount string to be numeric.
        for (int i = 0; i < mOperateRepairOrderDetailsSurchargeAdapter.getData().size(); i++) {
            surchargeReceivableTotal += Double.parseDouble(mOperateRepairOrderDetailsSurchargeAdapter.getData().get(i).getSurchargesMoeny());
            surchargeReceivableCostTotal += Double.parseDouble(mOperateRepairOrderDetailsSurchargeAdapter.getData().get(i).getSurchargesCostMoeny());
        }
        // Sums the pay amounts of the rows setPayMethodData built, including the deposit row.
        for (int i = 0; i < operateRepairOrderDetailsPayMethodAdapter.getData().size(); i++) {
            payMethod += Double.parseDouble(operateRepairOrderDetailsPayMethodAdapter.getData().get(i).getPayMoney());
        }
        // DecimalFormat("0.00") gives two decimals and at least one integer digit, with the
        // default HALF_EVEN rounding. For example, 1234.5 becomes 1234.50 and 0.456 becomes 0.46.
        // Here it formats the goods receivable total.
        receivableTotal = new DecimalFormat("0.00").format(goodsReceivableTotal);

        // The discount total adds the line discounts from the loops to the bill's integral, card
        // discount, discount and coupon amounts, each counted as 0.00 when empty. For example,
        // project 5, goods 3, vip 2, integral 1, card 0, discount 4 and coupon 0 give 15.00.
        discountTotal = new DecimalFormat("0.00").format(
                    projectDiscountTotal +
                    goodsDiscountTotal+
                    vipDiscountTotal +
                    Double.parseDouble(StringUtils.isEmpty(homeDataBean.getBillSheet().getIntegralMoney())?"0.00":homeDataBean.getBillSheet().getIntegralMoney())+
                    Double.parseDouble(StringUtils.isEmpty(homeDataBean.getBillSheet().getCardMoneyCDiscount())?"0.00":homeDataBean.getBillSheet().getCardMoneyCDiscount())+
                    Double.parseDouble(StringUtils.isEmpty(homeDataBean.getBillSheet().getDiscountMoney())?"0.00":homeDataBean.getBillSheet().getDiscountMoney())+
                    Double.parseDouble(StringUtils.isEmpty(homeDataBean.getBillSheet().getCouponMoney())?"0.00":homeDataBean.getBillSheet().getCouponMoney())
        );
        unCollectedTotal = new DecimalFormat("0.00").format(
                Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal)
        );
        // The headline receivable shows the bill's amount money as sent by the server, not a sum
        // computed in this method.
        tvSaleOrderDetailsReceivableTotal.setText(homeDataBean.getBillSheet().getAmountMoney());
        tvSaleOrderDetailsProjectTotal.setText("¥ " + new DecimalFormat("0.00").format(projectReceivableTotal));
        tvSaleOrderDetailsGoodsTotal.setText("¥ " + new DecimalFormat("0.00").format(goodsReceivableTotal));
        tvSaleOrderDetailsSurchargeTotal.setText("¥ " + new DecimalFormat("0.00").format(surchargeReceivableTotal));
        tvSaleOrderDetailsDiscountTotal.setText(discountTotal);
        tvSaleOrderDetailsProjectDiscountTotal.setText("¥ " + new DecimalFormat("0.00").format(projectDiscountTotal));
        tvSaleOrderDetailsGoodsDiscountTotal.setText("¥ " + new DecimalFormat("0.00").format(goodsDiscountTotal));
        tvSaleOrderDetailsVipDiscountTotal.setText( "¥ " + new DecimalFormat("0.00").format(vipDiscountTotal));
        // An empty card discount falls back to ¥ 0.00, and so does an empty integral amount below.
        // The discount, coupon, card T and write-off texts are shown as received.
        salesOrderDetailCardTotalTxt.setText(StringUtils.isEmpty(homeDataBean.getBillSheet().getCardMoneyCDiscount())?"¥ 0.00":"¥ "+homeDataBean.getBillSheet().getCardMoneyCDiscount());

        String kou2 = StringUtils.isEmpty(homeDataBean.getBillSheet().getIntegralMoney())?"0.00":homeDataBean.getBillSheet().getIntegralMoney();
        tvSaleOrderDetailsIntegralDiscountTotal.setText("¥ " + kou2);
        tvSaleOrderDetailsAmountDiscountTotal.setText("¥ " + homeDataBean.getBillSheet().getDiscountMoney());
        tvRepairOrderDetailsAmountCouponTotal.setText("¥ " + homeDataBean.getBillSheet().getCouponMoney());
        tvSaleOrderDetailsVipDeductTotal.setText("¥ " + homeDataBean.getBillSheet().getCardMoneyT());
        tvSaleOrderDetailsStoredDeductTotal.setText("¥ " + homeDataBean.getBillSheet().getCardMoneyCWriteOff());

        // The deduction total is the received money plus card money T. Both are parsed without an
        // empty check, so both strings must be numeric; for example, 10 and 2.5 give 12.50.
        deductTotal = new DecimalFormat("0.00").format(
                    Double.parseDouble(homeDataBean.getBillSheet().getRecvedMoney())+
                    Double.parseDouble(homeDataBean.getBillSheet().getCardMoneyT())
        );
        tvSaleOrderDetailsDeductTotal.setText(deductTotal);

        OperateWorkOrderDetailsBean.BillSheetBean billSheet = homeDataBean.getBillSheet();
        equityDeductionLayout.setVisibility(View.GONE);
        // The equity deduction row is hidden first and shown only for a positive P money value, so
        // a reload without one clears it.
        if(!StringUtils.isEmpty(billSheet.getPMoney())&&Double.parseDouble(billSheet.getPMoney())>0){
            equityDeductionLayout.setVisibility(View.VISIBLE);
            equityDeductionTxt.setText("¥ "+billSheet.getPMoney());
        }
        // The credit section is hidden first and shown when the stay-in amount is non-empty. The
        // shared credit adapter then gets the checkout stay-in sheet list.
        creditLayout.setVisibility(View.GONE);
        if(!StringUtils.isEmpty(billSheet.getStayInMoney())){
            creditLayout.setVisibility(View.VISIBLE);
            creditTotalTxt.setText(billSheet.getStayInMoney());
            creditList.setLayoutManager(new LinearLayoutManager(this));
            creditList.setAdapter(creditUnitAdapter);
            creditUnitAdapter.setNewData(homeDataBean.getCheckoutStayInSheetList());
        }
    }

    /**
     * Posts the counter-settle request with the order id, the time type chosen in AntiSettleDialog
     * and the revoke reason. On success the details reload with a dialog, so the new state and
     * buttons appear. The local map hides the field of the same name.
     */
    private void isCanCounterCheckOut(String payTime, String Reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", data.getId());
        map.put("payTimeType", payTime);
        map.put("revokeReason", Reason);
        mCounterSettleObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object homeDataBean) {
                setOrderDetailsData(true);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateProcureOrderCounterSettle(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCounterSettleObserver);
    }




    /**
     * 反结算Popup
     */
    private void CounterCheckOutPopup() {
        bgAlpha(0.5f);
        PopupWindow mPopupWindow = new PopupWindow();
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        //获取焦点
        mPopupWindow.setFocusable(true);
        View mPopupWindowView = getLayoutInflater().inflate(R.layout.item_dialog_procure_examine, null);
        mPopupWindow.setContentView(mPopupWindowView);
        //参照Activity
        mPopupWindow.showAsDropDown(mPopupWindowView, Gravity.CENTER, 0, 0);
        //设置view
        TextView title = (TextView) mPopupWindowView.findViewById(R.id.title);
        TextView mes = (TextView) mPopupWindowView.findViewById(R.id.message);
        LinearLayout layoutTime = (LinearLayout) mPopupWindowView.findViewById(R.id.layout_time);
        title.setText("反结算将退回已经结算的金额，本单状态更改为已质检未审核，是否继续？");
        mes.setText("注：不影响商品库存、成本价\n");
        layoutTime.setVisibility(View.GONE);
        Button no = (Button) mPopupWindowView.findViewById(R.id.no);
        no.setText("取消");
        Button yes = (Button) mPopupWindowView.findViewById(R.id.yes);
        yes.setText("确定");
        no.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            bgAlpha(1f);
        });
        yes.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            bgAlpha(1f);
        });
    }

    /**
     * Dims or restores the whole activity window by writing alpha into its layout attributes.
     * Callers pass 0.5f when a popup opens and 1f when it closes.
     */
    private void bgAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    @Override
    protected void setListener() {
        // A pull reloads the details without a progress dialog. Load-more does nothing because the
        // footer is disabled.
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
            public void onClick(View v) {
                // Result code 100 is set before finishing, so the calling screen receives it.
                setResult(100);
                OperateSaleOrderDetailsActivity.this.finish();
            }
        });
        titleBar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.readyGoMain();
            }
        });
        titleBar.getRightImage2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The double-click guard returns early when NoDoubleClickUtils reports a repeat
                // tap on the same view id; the other handlers use the same guard.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) return;
                MyBottomPopup myBottomPopup = new MyBottomPopup(context, printTitles);
                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Index 1 is the sales outbound slip (销售出库单), which is printed only after
                        // salesIsAudit confirms the order's review. Other indexes print directly
                        // with the type code and title at the same index.
                        if(i == 1){
                            salesIsAudit();//打印销售出库单需要判断是否审核 审核才可以打印
                        }else {
                            AppOrderPrintUtils.queryPrintUrl(printTypes.get(i), printTitles.get(i),
                                    data.getId(), data.getCode(), OperateSaleOrderDetailsActivity.this);
                        }
                        myBottomPopup.dismissPop();
                    }
                });
            }
        });
        layoutSaleOrderDetailsReceivableTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) return;
                // Tapping a total's header toggles its breakdown. The arrow is rotated to 180 when
                // the breakdown collapses and back to 0 when it expands.
                if (layoutSaleOrderDetailsReceivableTotalShow.getVisibility() == View.VISIBLE) {
                    imgSaleOrderDetailsReceivableTotal.setRotation(180);
                    layoutSaleOrderDetailsReceivableTotalShow.setVisibility(View.GONE);
                } else {
                    imgSaleOrderDetailsReceivableTotal.setRotation(0);
                    layoutSaleOrderDetailsReceivableTotalShow.setVisibility(View.VISIBLE);
                }
            }
        });
        layoutSaleOrderDetailsDiscountTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) return;
                // Same collapse/expand toggle as the receivable total, applied to the discount
                // breakdown.
                if (layoutSaleOrderDetailsDiscountTotalShow.getVisibility() == View.VISIBLE) {
                    imgSaleOrderDetailsDiscountTotal.setRotation(180);
                    layoutSaleOrderDetailsDiscountTotalShow.setVisibility(View.GONE);
                } else {
                    imgSaleOrderDetailsDiscountTotal.setRotation(0);
                    layoutSaleOrderDetailsDiscountTotalShow.setVisibility(View.VISIBLE);
                }
            }
        });
        layoutSaleOrderDetailsDeductTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) return;
                // Same collapse/expand toggle, applied to the deduction breakdown.
                if (layoutSaleOrderDetailsDeductTotalShow.getVisibility() == View.VISIBLE) {
                    imgSaleOrderDetailsDeductTotal.setRotation(180);
                    layoutSaleOrderDetailsDeductTotalShow.setVisibility(View.GONE);
                } else {
                    imgSaleOrderDetailsDeductTotal.setRotation(0);
                    layoutSaleOrderDetailsDeductTotalShow.setVisibility(View.VISIBLE);
                }
            }
        });
        layoutSaleOrderDetailsCarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId()))
                    return;
                // Opening customer details needs permission B001. Without it a toast shows 权限不足
                // ("insufficient permission") and nothing opens.
                if (!CheckPermission.getOperatePermission("B001")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(OperateSaleOrderDetailsActivity.this, OperateCustomerDetailsActivity.class);
                intent.putExtra("id", data.getCustomerID());
                startActivity(intent);
            }
        });
        //再来一单
        againTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                intent = new Intent(OperateSaleOrderDetailsActivity.this, OperateSaleUpdateOrderActivity.class);
                // Order again opens the update screen with isAgain true and the car id. The update
                // button below passes isAgain false and no car id.
                intent.putExtra("id", mOrderDetailsBean.getBillSheet().getId());
                intent.putExtra("carId", mOrderDetailsBean.getCarInfo().getId());
                intent.putExtra("isAgain", true);
                startActivity(intent);
            }
        });
        //底部功能按钮更新
        tvFunctionSaleUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                // Permission A020 is checked again at tap time, in addition to setState showing
                // the button only when it is granted.
                if (!CheckPermission.getOperatePermission("A020")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(OperateSaleOrderDetailsActivity.this, OperateSaleUpdateOrderActivity.class);
                intent.putExtra("id", mOrderDetailsBean.getBillSheet().getId());
                intent.putExtra("isAgain", false);
                startActivity(intent);
            }
        });
        tvInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId()))
                    return;
                // The outstanding amount is total receipts minus the amount already received,
                // computed with BigDecimal from the strings. For example, 100.00 minus 30.00 gives
                // 70.0 as a double, so the text stored below is "70.0".
                OperateWorkOrderDetailsBean.BillSheetBean billSheetBean = mOrderDetailsBean.getBillSheet();
                // 应收金额
                double totalReceiptsMoney = new BigDecimal(billSheetBean.getTotalReceiptsMoney())
                        .subtract(new BigDecimal(StringUtils.getNullOrStringNum(billSheetBean.getReceiptMoney())))
                        .doubleValue();
                // itemObject is a field reused across taps, so each tap overwrites the same object
                // before it is serialized into the bundle.
                itemObject.setCode(billSheetBean.getCode());
                itemObject.setPlateNumber(billSheetBean.getPlateNumber());
                itemObject.setTotalReceiptsMoney(billSheetBean.getTotalReceiptsMoney());
                itemObject.setAmountMoney(totalReceiptsMoney + "");
                itemObject.setSheetState(billSheetBean.getSheetState() + "");
                itemObject.setPayState(billSheetBean.getPayState() + "");
                itemObject.setBizID(billSheetBean.getId());
                itemObject.setID(billSheetBean.getId());
                itemObject.setId(billSheetBean.getId());
                itemObject.setCustomerName(billSheetBean.getCustomerName());
                itemObject.setPickName(billSheetBean.getPickName());
                itemObject.setSheetType(billSheetBean.getSheetType() + "");
                itemObject.setCheck(true);
                itemObject.setOpenState("未开票");
                itemObject.setSpelling(totalReceiptsMoney + "");
                itemObject.setSumRMoney(billSheetBean.getReceiptMoney());
                itemObject.setTaxRate("0");
                itemObject.setRMoney(billSheetBean.getTotalReceiptsMoney());
                itemObject.setTaxMoney("0.00");
                // This second setRMoney replaces the value set two lines above, so RMoney carries
                // the outstanding amount.
                itemObject.setRMoney(totalReceiptsMoney + "");

                // The invoice screen receives the prepared item as a serializable under the key
                // "data".
                intent = new Intent(OperateSaleOrderDetailsActivity.this, InvoiceAddOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", itemObject);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId()))
                    return;
                //生成回访单
                showFollow();
            }
        });

        //底部功能按钮审核
        tvFunctionSaleExamine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                if (!CheckPermission.getOperatePermission("A022")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The review screen receives the whole details bean under the key "date".
                Intent intent = new Intent(OperateSaleOrderDetailsActivity.this.context, OperateSaleExamineActivity.class);
                intent.putExtra("date", mOrderDetailsBean);
                startActivity(intent);
            }
        });
        //底部功能按钮结算
        tvFunctionSaleSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                // Settlement receives the sheet id, the sheet type and the original list item
                // under "dataSale".
                intent = new Intent(OperateSaleOrderDetailsActivity.this, OperateOrderSettlementActivity.class);
                intent.putExtra("sheetId", mOrderDetailsBean.getBillSheet().getId());
                intent.putExtra("type", mOrderDetailsBean.getBillSheet().getSheetType());
                intent.putExtra("dataSale", data);
                startActivity(intent);
            }
        });
        //底部功能按钮反审核
        tvFunctionSaleNOExamine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Revoking review asks for confirmation first. Only 确定 ("OK") calls
                // saleOrderCheckRevoke, and 取消 ("Cancel") just closes the dialog.
                MyMessageDialog dialog = new MyMessageDialog(OperateSaleOrderDetailsActivity.this);
                dialog.setTitle("提示");
                dialog.setMessage("确定撤销审核吗？");
                dialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        saleOrderCheckRevoke();
                        dialog.dismiss();
                    }
                });
                dialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        creditTotalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                if (creditList.getVisibility() == View.VISIBLE) {
                    creditTotalImg.setRotation(180);
                    creditList.setVisibility(View.GONE);
                } else {
                    creditTotalImg.setRotation(0);
                    creditList.setVisibility(View.VISIBLE);
                }
            }
        });

        //反结算
        tvFunctionCounterSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                if (!CheckPermission.getOperatePermission("A024")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // AntiSettleDialog hands back the chosen time as an object together with the
                // reason. The object's toString becomes payTimeType in the counter-settle request.
                new AntiSettleDialog(OperateSaleOrderDetailsActivity.this, mOrderDetailsBean.getBillSheet().getId(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String reason) {
                        String time = obj.toString();
                        //请求数据
                        isCanCounterCheckOut(time, reason);
                    }
                });
            }
        });

        tvNullify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });

        mOperateRepairOrderDetailsGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item clicks cast the adapter item to a goods line and open its read-only detail
                // popup.
                OperateWorkOrderDetailsBean.BillPartDetailListBean billPartDetailListBean =
                        (OperateWorkOrderDetailsBean.BillPartDetailListBean) adapter.getItem(position);
                setGoodsDetails(billPartDetailListBean);
            }
        });
        layoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                bottomMoreButtonDialog();
            }
        });
    }

    /**
     * 判断大单据状态是否已经是审核状态
     */
    private void salesIsAudit() {
        // Asks the server, keyed by bizID, whether the order has been reviewed for outbound. True
        // prints slot 1 of the print lists; false shows a toast and prints nothing.
        Map<String, Object> map = new HashMap<>();
        map.put("bizID", data.getId());
        BaseObserver observer = new BaseObserver<Boolean>(OperateSaleOrderDetailsActivity.this, true) {
            @Override
            public void onSuccess(Boolean homeDataBean) {
                if (homeDataBean) {
                    AppOrderPrintUtils.queryPrintUrl(printTypes.get(1), printTitles.get(1),
                            data.getId(), data.getCode(), OperateSaleOrderDetailsActivity.this);
                }else{
                    Toast.makeText(OperateSaleOrderDetailsActivity.this.context,"该单据未审核出库,无法打印", android.widget.Toast.LENGTH_SHORT).show();

                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .salesIsAudit(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }


    /**
     * 更多按钮
     */
    List<String> list = new ArrayList<>();
    /**
     * A single invoice item reused by both invoice entry points. Its fields are overwritten before
     * each launch.
     */
    private InvoiceDocumentItemObject itemObject = new InvoiceDocumentItemObject();

    private void bottomMoreButtonDialog() {
        // The HashSet drops duplicate labels, but building the list from it loses insertion order,
        // so menu entries may appear in a different order from the one they were added in.
        HashSet h = new HashSet(list);
        final List<String> list_bottom = new ArrayList<String>(h);
        MyBottomPopup myBottomPopup = new MyBottomPopup(context, list_bottom);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();

                // Dispatch is by label text, so each case must match exactly the strings added to
                // the list in the load callback, setState and isOpenMainAppV2.
                switch (list_bottom.get(position)) {
                    case "回访":
                        showFollow();
                        break;
                    case "再来一单":
                        Intent intent = new Intent(OperateSaleOrderDetailsActivity.this, OperateSaleUpdateOrderActivity.class);
                        intent.putExtra("id", mOrderDetailsBean.getBillSheet().getId());
                        intent.putExtra("carId", mOrderDetailsBean.getCarInfo().getId());
                        intent.putExtra("isAgain", true);
                        startActivity(intent);
                        break;
                    case "作废":
                        showDeleteDialog();
                        break;

                    case "开票":
                        // Builds the same invoice item as the invoice button handler, including
                        // the outstanding amount from the BigDecimal subtraction.
                        OperateWorkOrderDetailsBean.BillSheetBean billSheetBean = mOrderDetailsBean.getBillSheet();
                        // 应收金额
                        double totalReceiptsMoney = new BigDecimal(billSheetBean.getTotalReceiptsMoney())
                                .subtract(new BigDecimal(StringUtils.getNullOrStringNum(billSheetBean.getReceiptMoney())))
                                .doubleValue();
                        itemObject.setCode(billSheetBean.getCode());
                        itemObject.setPlateNumber(billSheetBean.getPlateNumber());
                        itemObject.setTotalReceiptsMoney(billSheetBean.getTotalReceiptsMoney());
                        itemObject.setAmountMoney(totalReceiptsMoney + "");
                        itemObject.setSheetState(billSheetBean.getSheetState()+"");
                        itemObject.setPayState(billSheetBean.getPayState()+"");
                        itemObject.setBizID(billSheetBean.getId());
                        itemObject.setID(billSheetBean.getId());
                        itemObject.setId(billSheetBean.getId());
                        itemObject.setCustomerName(billSheetBean.getCustomerName());
                        itemObject.setPickName(billSheetBean.getPickName());
                        itemObject.setSheetType(billSheetBean.getSheetType()+"");
                        itemObject.setCheck(true);
                        itemObject.setOpenState("未开票");
                        itemObject.setSpelling(totalReceiptsMoney + "");

                        itemObject.setSumRMoney(billSheetBean.getReceiptMoney());
                        itemObject.setTaxRate("0");
                        itemObject.setRMoney(billSheetBean.getTotalReceiptsMoney());
                        itemObject.setTaxMoney("0.00");
                        itemObject.setRMoney(totalReceiptsMoney + "");

                        Intent intent2 = new Intent(OperateSaleOrderDetailsActivity.this, InvoiceAddOrderActivity.class);
                        bundle.putSerializable("data", itemObject);
                        intent2.putExtras(bundle);
                        startActivity(intent2);
                        break;
                    case "发送给车主":

                        // Send to owner opens the push report screen with the bill id in a bundle.
                        Intent intent1 = new Intent(OperateSaleOrderDetailsActivity.this, OperateOrderPushReportActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", mOrderDetailsBean.getBillSheet().getId());
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                        break;
                }
                // The popup is closed after any choice, including one that matches no case.
                myBottomPopup.dismissPop();
            }
        });

    }



    /**
     * 项目&商品详情
     * @param billItemDetailListBean
     */
    private void setGoodsDetails(OperateWorkOrderDetailsBean.BillPartDetailListBean billItemDetailListBean) {
        // Shows a read-only detail sheet for one goods line. The window is dimmed, the edit fields
        // are made non-focusable so they cannot be edited, and the bottom and salesman sections
        // are hidden.
        bgAlpha(0.5f);
        View popupsView = View.inflate(this, R.layout.popup_operate_project_goods_details, null);
        TextView tvPopupDetailsTitle = popupsView.findViewById(R.id.tv_popup_details_title);
        LinearLayout layoutPopupDetailsCode = popupsView.findViewById(R.id.layout_popup_details_code);
        LinearLayout layoutBottom = popupsView.findViewById(R.id.layout_bottom);
        LinearLayout llPopupDismiss = popupsView.findViewById(R.id.ll_popup_dismiss);
        llPopupDismiss.setVisibility(View.VISIBLE);
        layoutBottom.setVisibility(View.GONE);
        TextView tvPopupDetailsCode = popupsView.findViewById(R.id.tv_popup_details_code);
        TextView tvPopupDetailsName = popupsView.findViewById(R.id.tv_popup_details_name);
        TextView tvPopupDetailsPrice = popupsView.findViewById(R.id.tv_popup_details_price);
        EditText etPopupDetailsPrice = popupsView.findViewById(R.id.et_popup_details_price);
        TextView tvPopupDetailsCount = popupsView.findViewById(R.id.tv_popup_details_count);
        EditText etPopupDetailsCount = popupsView.findViewById(R.id.et_popup_details_count);
        EditText etPopupDetailsDiscount = popupsView.findViewById(R.id.et_popup_details_discount);
        EditText etPopupDetailsRate = popupsView.findViewById(R.id.et_popup_details_rate);
        EditText etPopupDetailsAmount = popupsView.findViewById(R.id.et_popup_details_amount);
        TextView tvPopupDetailsBusinessType = popupsView.findViewById(R.id.tv_popup_details_businessType);
        EditText etPopupDetailsRemark = popupsView.findViewById(R.id.et_popup_details_remark);
        LinearLayout llPopupDetailsSalesman = popupsView.findViewById(R.id.layout_popup_details_salesman);
        llPopupDetailsSalesman.setVisibility(View.GONE);
        etPopupDetailsRemark.setFocusable(false);
        etPopupDetailsPrice.setFocusable(false);
        etPopupDetailsRate.setFocusable(false);
        etPopupDetailsDiscount.setFocusable(false);
        etPopupDetailsAmount.setFocusable(false);
        etPopupDetailsCount.setFocusable(false);
        layoutPopupDetailsCode.setVisibility(View.VISIBLE);
        tvPopupDetailsTitle.setText("商品详情");
        tvPopupDetailsCode.setText(StringUtils.isEmpty(billItemDetailListBean.getGoodsCode()) ? "-" : billItemDetailListBean.getGoodsCode());
        // The name joins brand, goods name and spec with spaces and appends the factory code in
        // parentheses, with empty parts becoming empty strings. For example, brand A, name Oil,
        // spec 1L and factory X9 give "A Oil 1L(X9)".
        tvPopupDetailsName.setText((StringUtils.isEmpty(billItemDetailListBean.getBrand()) ? "" : billItemDetailListBean.getBrand()) + " " +
                (StringUtils.isEmpty(billItemDetailListBean.getGoodsName()) ? "" : billItemDetailListBean.getGoodsName()) + " " +
                (StringUtils.isEmpty(billItemDetailListBean.getSpec()) ? "" : billItemDetailListBean.getSpec()) +
                (StringUtils.isEmpty(billItemDetailListBean.getFactoryCode()) ? "" : ("(" + billItemDetailListBean.getFactoryCode() + ")")));
        tvPopupDetailsPrice.setText("销售单价");
        etPopupDetailsPrice.setText(StringUtils.getNullOrStringNum(billItemDetailListBean.getSalePrice()));
        tvPopupDetailsCount.setText("数量");
        etPopupDetailsCount.setText(StringUtils.getNullOrStringNum(billItemDetailListBean.getSaleQty()));
        // Empty discount, rate, amount, business type and remark values show "-".
        etPopupDetailsDiscount.setText(StringUtils.isEmpty(billItemDetailListBean.getDiscountPrice()) ? "-" : billItemDetailListBean.getDiscountPrice());
        etPopupDetailsRate.setText(StringUtils.isEmpty(billItemDetailListBean.getDiscountNumber()) ? "-" : billItemDetailListBean.getDiscountNumber());
        etPopupDetailsAmount.setText(StringUtils.isEmpty(billItemDetailListBean.getRealMoney()) ? "-" : billItemDetailListBean.getRealMoney());
        tvPopupDetailsBusinessType.setText(StringUtils.isEmpty(billItemDetailListBean.getBizTag()) ? "-" : billItemDetailListBean.getBizTag());
        etPopupDetailsRemark.setText(StringUtils.isEmpty(billItemDetailListBean.getComment()) ? "-" : billItemDetailListBean.getComment());

        // The popup height is 80% of the screen height, truncated to int, so 2000 px gives 1600
        // px; the popup opens at the bottom with the popup animation style.
        double screenHeight = ScreenUtils.getScreenHeight();
        PopupWindow mPopupWindow = new PopupWindow(popupsView, ActionBar.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.8));
        // A background drawable together with focusable lets an outside touch or the back key
        // dismiss the popup, and the dismiss listener then restores the window alpha.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(popupsView, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        llPopupDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                bgAlpha(1f);
            }
        });

    }

    /**
     * Confirms voiding. 是 ("yes") calls delBillSheet and closes the dialog; 否 ("no") only closes
     * it.
     */
    private void showDeleteDialog() {
        MyMessageDialog dialog = new MyMessageDialog(OperateSaleOrderDetailsActivity.this);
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
    /**
     * 作废接口
     */
    private void delBillSheet() {
        // Voids the order by id with a progress dialog and reloads the details on success, so the
        // state label and buttons are rebuilt.
        Map<String, Object> map = new HashMap<>();
        map.put("id", data.getId());
        BaseObserver observer = new BaseObserver<Object>(OperateSaleOrderDetailsActivity.this, true) {
            @Override
            public void onSuccess(Object homeDataBean) {
                setOrderDetailsData(true);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .delBillSheet(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 撤销审核
     */
    private void saleOrderCheckRevoke() {
        // Revokes the review, keyed by bizID rather than id, and reloads the details on success so
        // setState can show the buttons for the new state.
        Map<String, Object> map = new HashMap<>();
        map.put("bizID", data.getId());
        BaseObserver observer = new BaseObserver<Object>(OperateSaleOrderDetailsActivity.this, true) {
            @Override
            public void onSuccess(Object homeDataBean) {
                setOrderDetailsData(true);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .saleOrderCheckRevoke(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 回访
     */
    private void showFollow() {
        // Confirms before creating a follow-up visit. Both the follow button and the more-menu
        // entry go through here.
        MyMessageDialog dialog = new MyMessageDialog(OperateSaleOrderDetailsActivity.this);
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
     * Creates the follow-up visit for this order, then opens VisitDetailsActivity with the id
     * string returned by the server under the key "ids".
     */
    public void addVisitForBillSheet() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", data.getId());
        BaseObserver observer = new BaseObserver<String>(OperateSaleOrderDetailsActivity.this, true) {
            @Override
            public void onSuccess(String ids) {
                Intent intent = new Intent(OperateSaleOrderDetailsActivity.this, VisitDetailsActivity.class);
                intent.putExtra("ids", ids);
                startActivity(intent);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .addVisitForBillSheet(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * onCreate fills these with three parallel entries. Field initializers run before onCreate, so
     * both lists exist when onCreate adds to them.
     */
    private List<String> printTitles = new ArrayList<>();
    private List<String> printTypes = new ArrayList<>();
}
