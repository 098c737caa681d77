/*
 * Shows one repair work order and drives the actions allowed on it. A load runs from onResume,
 * from pull-to-refresh or after a successful state-changing request, and fetches the shop settings
 * and the order details. The details callback rebuilds the "more" menu list, stores detailsBean,
 * then fills the header, status buttons, info tables, item lists, payment rows and totals in a
 * fixed order, because later steps read what earlier ones set. Button visibility combines
 * sheetState, payState, the shop setting flags and permission codes. A reusable bottom popup edits
 * the car's next maintenance, inspection and insurance data and its insurer.
 */
package com.calrovex.dms.activitys.operate.repair;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.data_specialist.car_model.SlidingBigPictureActivity;
import com.calrovex.dms.activitys.operate.OperateOrderPushReportActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.calrovex.dms.activitys.operate.procure.OperateNewProcureAddOrderActivity;
import com.calrovex.dms.activitys.operate.sign.CustomerSignActivity;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsOtherInfoAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsPayMethodAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsProjectAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsSurchargeAdapter;
import com.calrovex.dms.bean.OperateInspectionListBean;
import com.calrovex.dms.bean.OperateInsurerBean;
import com.calrovex.dms.bean.OperateOrderCanCompleteBean;
import com.calrovex.dms.bean.OperateOrderIsCanCheckOutBean;
import com.calrovex.dms.bean.OperateOrderShopSettingBean;
import com.calrovex.dms.bean.OperateRepairOrderDetailsInfoBean;
import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.bean.PickingDetailsBean;
import com.calrovex.dms.bean.operate.InsuranceClaimObject;
import com.calrovex.dms.bean.operate.InvoiceDocumentItemObject;
import com.calrovex.dms.bean.operate.OperateRepairPrintObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.dialog.OprateRepairGoodsDialog;
import com.calrovex.dms.lf.ui.visit.VisitDetailsActivity;
import com.calrovex.dms.qwj.adapter.operate.RepairInsuranceClaimAdapter;
import com.calrovex.dms.qwj.adapter.other.CreditUnitAdapter;
import com.calrovex.dms.qwj.dialog.AntiSettleDialog;
import com.calrovex.dms.qwj.dialog.CompleteDialog;
import com.calrovex.dms.qwj.dialog.StockErrorHintDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.ui.operate.check.OperateCheckDetailActivity;
import com.calrovex.dms.qwj.ui.operate.finance.InvoiceAddOrderActivity;
import com.calrovex.dms.qwj.ui.operate.inventory.InventoryBillActivity;
import com.calrovex.dms.qwj.ui.operate.work_order.OperateRepairPickDetailsActivity;
import com.calrovex.dms.qwj.ui.operate.work_order.OperateRepairQualityActivity;
import com.calrovex.dms.qwj.utils.AppOrderPrintUtils;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.DateUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.utils.SunmiPrintHelper;
import com.calrovex.dms.utils.TextViewChangeUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyBottomPopup;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Screen for a single work order that overrides BaseActivity's getExtras, initData and setListener
 * hooks. Every network call here follows the same pattern: a BaseObserver subscribed on the io
 * scheduler and observed on AndroidSchedulers.mainThread. So each onSuccess body runs on the UI
 * thread and may touch views directly, and a response always arrives after the method that sent
 * the request has returned.
 */
public class OperateRepairOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;
    @BindView(R.id.layout_repair_order_details_car_info)
    LinearLayout layoutRepairOrderDetailsCarInfo;
    @BindView(R.id.img_car_repairOrderDetails_logo)
    ImageView imgCarRepairOrderDetailsLogo;
    @BindView(R.id.tv_repairOrderDetails_number)
    TextView tvRepairOrderDetailsNumber;
    @BindView(R.id.tv_repairOrderDetails_amount)
    TextView tvRepairOrderDetailsAmount;
    @BindView(R.id.tv_repairOrderDetails_carModel)
    TextView tvRepairOrderDetailsCarModel;
    @BindView(R.id.tv_repairOrderDetails_name)
    TextView tvRepairOrderDetailsName;
    @BindView(R.id.tv_repairOrderDetails_phone)
    TextView tvRepairOrderDetailsPhone;
    @BindView(R.id.layout_basic_info_top)
    LinearLayout layoutBasicInfoTop;
    @BindView(R.id.layout_basic_info_bottom)
    LinearLayout layoutBasicInfoBottom;
    @BindView(R.id.img_insurance_claim)
    ImageView insuranceClaimImg;
    @BindView(R.id.rv_insurance_claim_list)
    RecyclerView insuranceClaimList;
    @BindView(R.id.layout_other_info_bottom)
    LinearLayout layoutOtherInfoBottom;
    @BindView(R.id.layout_other_info_top)
    LinearLayout layoutOtherInfoTop;
    @BindView(R.id.layout_cost_info_top)
    LinearLayout layoutCostInfoTop;
    @BindView(R.id.img_basicInfo_top_show)
    ImageView imgBasicInfoTopShow;
    @BindView(R.id.img_other_info_top_show)
    ImageView imgOtherInfoTopShow;
    @BindView(R.id.img_cost_info_top_show)
    ImageView imgCostInfoTopShow;
    @BindView(R.id.rv_basic_info)
    RecyclerView recyclerViewBasicInfo;
    @BindView(R.id.rv_repair_order_details_other_info)
    RecyclerView recyclerViewOtherInfo;
    @BindView(R.id.layout_project_top)
    LinearLayout layoutProjectTop;
    @BindView(R.id.layout_project_bottom)
    LinearLayout layoutProjectBottom;
    @BindView(R.id.img_repairOrderDetails_project)
    ImageView imgRepairOrderDetailsProject;
    @BindView(R.id.rv_project)
    RecyclerView recyclerViewProject;
    @BindView(R.id.layout_goods_top)
    LinearLayout layoutGoodsTop;
    @BindView(R.id.layout_goods_bottom)
    LinearLayout layoutGoodsBottom;
    @BindView(R.id.img_repairOrderDetails_goods)
    ImageView imgRepairOrderDetailsGoods;
    @BindView(R.id.rv_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.layout_surcharge_top)
    LinearLayout layoutSurchargeTop;
    @BindView(R.id.layout_surcharge_bottom)
    LinearLayout layoutSurchargeBottom;
    @BindView(R.id.img_repairOrderDetails_surcharge)
    ImageView imgRepairOrderDetailsSurcharge;
    @BindView(R.id.rv_surcharge)
    RecyclerView recyclerViewSurcharge;
    @BindView(R.id.rv_deduct_total)
    RecyclerView recyclerViewDeductTotal;
    @BindView(R.id.tv_repairOrderDetails_goodsTotal)
    TextView tvRepairOrderDetailsGoodsTotal;
    @BindView(R.id.tv_repairOrderDetails_projectTotal)
    TextView tvRepairOrderDetailsProjectTotal;
    @BindView(R.id.tv_repairOrderDetails_surchargeTotal)
    TextView tvRepairOrderDetailsSurchargeTotal;
    @BindView(R.id.tv_repairOrderDetails_discountTotal)
    TextView tvRepairOrderDetailsDiscountTotal;
    @BindView(R.id.tv_repairOrderDetails_projectDiscountTotal)
    TextView tvRepairOrderDetailsProjectDiscountTotal;
    @BindView(R.id.tv_repairOrderDetails_goodsDiscountTotal)
    TextView tvRepairOrderDetailsGoodsDiscountTotal;
    @BindView(R.id.tv_repairOrderDetails_vipDiscountTotal)
    TextView tvRepairOrderDetailsVipDiscountTotal;
    @BindView(R.id.repairOrderDetails_cardTotal_txt)
    TextView repairOrderDetailsCardTotalTxt;
    @BindView(R.id.tv_repairOrderDetails_integralDiscountTotal)
    TextView tvRepairOrderDetailsIntegralDiscountTotal;
    @BindView(R.id.tv_repairOrderDetails_amountDiscountTotal)
    TextView tvRepairOrderDetailsAmountDiscountTotal;
    @BindView(R.id.tv_repairOrderDetails_amountCouponTotal)
    TextView tvRepairOrderDetailsAmountCouponTotal;
    @BindView(R.id.tv_repairOrderDetails_vipDeductTotal)
    TextView tvRepairOrderDetailsVipDeductTotal;
    @BindView(R.id.tv_repairOrderDetails_storedDeductTotal)
    TextView tvRepairOrderDetailsStoredDeductTotal;
    @BindView(R.id.tv_repairOrderDetails_deductTotal)
    TextView tvRepairOrderDetailsDeductTotal;
    @BindView(R.id.tv_repairOrderDetails_projectShow)
    TextView tvRepairOrderDetailsProjectShow;
    @BindView(R.id.tv_repairOrderDetails_goodsShow)
    TextView tvRepairOrderDetailsGoodsShow;
    @BindView(R.id.tv_repairOrderDetails_surchargeShow)
    TextView tvRepairOrderDetailsSurchargeShow;
    @BindView(R.id.layout_repairOrderDetails_receivableTotal)
    LinearLayout layoutRepairOrderDetailsReceivableTotal;
    @BindView(R.id.layout_repairOrderDetails_receivableTotal_show)
    LinearLayout layoutRepairOrderDetailsReceivableTotalShow;
    @BindView(R.id.img_repairOrderDetails_receivableTotal)
    ImageView imgRepairOrderDetailsReceivableTotal;
    @BindView(R.id.img_repairOrderDetails_discountTotal)
    ImageView imgRepairOrderDetailsDiscountTotal;
    @BindView(R.id.img_repairOrderDetails_deductTotal)
    ImageView imgRepairOrderDetailsDeductTotal;
    @BindView(R.id.tv_repairOrderDetails_receivableTotal)
    TextView tvRepairOrderDetailsReceivableTotal;
    @BindView(R.id.layout_repairOrderDetails_discountTotal)
    LinearLayout layoutRepairOrderDetailsDiscountTotal;
    @BindView(R.id.layout_repairOrderDetails_discountTotal_show)
    LinearLayout layoutRepairOrderDetailsDiscountTotalShow;
    @BindView(R.id.layout_repairOrderDetails_deductTotal)
    LinearLayout layoutRepairOrderDetailsDeductTotal;
    @BindView(R.id.layout_repairOrderDetails_deductTotal_show)
    LinearLayout layoutRepairOrderDetailsDeductTotalShow;
    @BindView(R.id.img_repairOrderDetails_state)
    ImageView imgRepairOrderDetailsState;
    @BindView(R.id.tv_repairOrderDetails_state)
    TextView tvRepairOrderDetailsState;
    @BindView(R.id.tv_function_update)
    TextView tvFunctionUpdate;
    @BindView(R.id.tv_function_finish)
    TextView tvFunctionFinish;
    @BindView(R.id.tv_function_counterSettle)
    TextView tvFunctionCounterSettle;
    @BindView(R.id.tv_function_picking)
    TextView tvFunctionPicking;
    @BindView(R.id.function_cancel_txt)
    TextView functionCancelTxt;
    @BindView(R.id.tv_function_worker)
    TextView tvFunctionWorker;
    @BindView(R.id.tv_Nullify)
    TextView tvNullify;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_function_Testing)
    TextView tvFunctionTesting;
    @BindView(R.id.tv_function_settle)
    TextView tvFunctionSettle;
    @BindView(R.id.layout_button_function)
    LinearLayout layoutButtonFunction;
    @BindView(R.id.sign_img)
    ImageView signImg;
    @BindView(R.id.print_txt)
    TextView printTxt;
    @BindView(R.id.tv_repairOrderPerfect_info)
    TextView tvRepairOrderPerfectInfo;
    @BindView(R.id.layout_repairOrderPerfect_info)
    LinearLayout layoutRepairOrderPerfectInfo;
    @BindView(R.id.tv_discount_description)
    TextView tvDiscountDescription;
    @BindView(R.id.layout_discount_description)
    LinearLayout layoutDiscountDescription;
    @BindView(R.id.layout_more)
    LinearLayout layoutMore;
    @BindView(R.id.equity_deduction_layout)
    LinearLayout equityDeductionLayout;
    @BindView(R.id.equity_deduction_txt)
    TextView equityDeductionTxt;
    @BindView(R.id.credit_layout)
    LinearLayout creditLayout;
    @BindView(R.id.credit_total_img)
    ImageView creditTotalImg;
    @BindView(R.id.credit_total_txt)
    TextView creditTotalTxt;
    @BindView(R.id.credit_list)
    RecyclerView creditList;
    @BindView(R.id.credit_total_layout)
    LinearLayout creditTotalLayout;
    @BindView(R.id.insurance_claim_layout)
    LinearLayout insuranceClaimLayout;
    @BindView(R.id.look_txt)
    TextView lookTxt;
    @BindView(R.id.owner_sign_layout)
    LinearLayout ownerSignLayout;
    @BindView(R.id.owner_sign_img)
    ImageView ownerSignImg;
    @BindView(R.id.owner_sign_txt)
    TextView ownerSignTxt;

    /**
     * These item lists are set straight from the latest details bean's getters. The totals code
     * reads the adapters' data rather than these fields, so the adapters are the source of truth
     * for sums.
     */
    private List<OperateWorkOrderDetailsBean.BillItemDetailListBean> mProjectList;
    private List<OperateWorkOrderDetailsBean.BillPartDetailListBean> mGoodsList;
    private List<OperateWorkOrderDetailsBean.BillSurchargesListBean> mSurchargeList;
    private List<OperateWorkOrderDetailsBean.CheckoutDetailListBean> mPayMethodList;
    /**
     * Rows for the basic-info table. setOtherInfoData reassigns this same field to the other-info
     * rows, so after a load it refers to the latter list.
     */
    private List<OperateRepairOrderDetailsInfoBean> mDetailsBasicInfoList;
    /**
     * Insurer list cached by setCardMoney after the first non-empty insurer query. While it stays
     * null, each tap on the insurer field sends a new query; once set, later taps reuse it with no
     * request.
     */
    private List<OperateInsurerBean> operateInsurerBeanList;
    /**
     * The project and goods adapters are built once in initData and refreshed with setNewData. The
     * surcharge, basic-info, other-info and pay-method adapters are built anew on every load, so
     * they do not exist until the first details response has been handled.
     */
    private OperateRepairOrderDetailsProjectAdapter mOperateRepairOrderDetailsProjectAdapter;
    private OperateRepairOrderDetailsGoodsAdapter mOperateRepairOrderDetailsGoodsAdapter;
    private OperateRepairOrderDetailsSurchargeAdapter mOperateRepairOrderDetailsSurchargeAdapter;
    private OperateRepairOrderDetailsPayMethodAdapter operateRepairOrderDetailsPayMethodAdapter;
    /**
     * Credit-unit rows. They are attached to creditList only when the bill has a non-empty
     * stayInMoney.
     */
    private CreditUnitAdapter creditUnitAdapter = new CreditUnitAdapter();
    private OperateRepairOrderDetailsBasicInfoAdapter mOperateRepairOrderDetailsBasicInfoAdapter;
    private OperateRepairOrderDetailsOtherInfoAdapter mOperateRepairOrderDetailsOtherInfoAdapter;
    private BaseObserver<OperateWorkOrderDetailsBean> mOrderDetailsObserver;
    private BaseObserver<List<OperateInspectionListBean>> mOperateInspectionObserver;
    private BaseObserver<Object> mOperateAddInspectionObserver;
    private BaseObserver<List<OperateInsurerBean>> mOperateInsurerObserver;
    private BaseObserver<Object> mOperateRepairOrderObserver;
    private BaseObserver<OperateOrderIsCanCheckOutBean> mSettleObserver;
    private BaseObserver<Object> mCounterSettleObserver;
    /**
     * Null until the first details response arrives. Click handlers, popups and the print path
     * read it and rely on a load having finished.
     */
    private OperateWorkOrderDetailsBean detailsBean;
    private String mInspectionId = "";
    private int mInspectionIndex = 0;
    /**
     * Shared Intent field reused by several click handlers. Each handler assigns a fresh Intent
     * before starting an activity, so extras never carry over from one navigation to the next.
     */
    private Intent intent;
    /**
     * Shared request map. setOrderDetailsData, setCardMoney and setUpdateRepairOrderData each
     * replace it with a new HashMap, while setInsuranceClaimData adds a key to whatever it
     * currently holds.
     */
    private Map<String, Object> map;
    private String receivableTotal = "0.00";
    private String discountTotal = "0.00";
    /**
     * deductTotal, like the other totals below, is reset and recomputed by setBottomTotal on every
     * load.
     */
    String deductTotal = "0.00";
    private String unCollectedTotal = "0.00";//未结款
    private double surchargeReceivableTotal;//总附加费用
    private double projectReceivableTotal;//总工时费
    private double projectDiscountTotal;//总工时费折扣
    private double goodsReceivableTotal;//总商品费
    private double goodsDiscountTotal;//总商品费折扣
    private double vipDiscountTotal;//总会员折扣
    double vipDeductTotal;//会员卡抵扣
    double payMethod;//付款方式合计
    private double surchargeReceivableCostTotal;//总附加费用成本价金额
    /**
     * Insurance-claim rows, filled by setInsuranceClaimData only when the bill's business tag
     * marks it as an insurance claim.
     */
    private RepairInsuranceClaimAdapter claimAdapter = new RepairInsuranceClaimAdapter();

    private OperateWorkOrderRepairListBean.ItemsBean data;
    /**
     * Invoice item passed to InvoiceAddOrderActivity. setState writes the status label into it on
     * each load, and both invoice handlers fill the remaining fields just before starting that
     * screen. So it always carries the status from the latest load.
     */
    private InvoiceDocumentItemObject itemObject = new InvoiceDocumentItemObject();
    private PopupWindow mPopupWindow;
    private View popup_view;
    /**
     * Labels for the "more" popup. The list is cleared at the start of each details response, then
     * filled by permission checks, setState, the functionBtn methods and the asynchronous
     * isOpenMainAppV2 reply. bottomMoreButtonDialog dispatches on these exact strings, so a label
     * added here must match a case there.
     */
    List<String> list = new ArrayList<>();
    /**
     * Bitmap of the signature view captured when print is tapped. It is null when no signature is
     * shown and is passed as is to printOrder.
     */
    private Bitmap singBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife binds the @BindView fields before super.onCreate. So
        // those fields are already assigned when the base class's onCreate runs.
        setContentView(R.layout.activity_operate_repair_order_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent and lets content draw under it with fitsSystemWindows
        // off; getExtras compensates by pushing the title bar down.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).autoDarkModeEnable(true).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        // Pull-to-refresh uses the library's default header; the refresh callback itself is wired
        // in setListener.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);//不启用下拉加载更多
        // Every action button starts hidden. setState and the functionBtn methods reveal the ones
        // that apply once the order's state is known.
        tvFunctionWorker.setVisibility(View.GONE);
        tvFunctionFinish.setVisibility(View.GONE);
        tvFunctionPicking.setVisibility(View.GONE);
        tvFunctionCounterSettle.setVisibility(View.GONE);
        functionCancelTxt.setVisibility(View.GONE);
        tvFunctionTesting.setVisibility(View.GONE);
        tvFunctionSettle.setVisibility(View.GONE);
        tvFunctionUpdate.setVisibility(View.GONE);

        // The print icon in the title bar shows only when ShareUtils.getAppPrintType is true. Its
        // click opens the print dialog with the two lists filled below.
        if (ShareUtils.getAppPrintType()) {
            titleBar.getRightImage2().setVisibility(View.VISIBLE);
        } else {
            titleBar.getRightImage2().setVisibility(View.GONE);
        }
        // printTitles and printTypes are parallel lists: the title at index i is paired with the
        // type code at index i, so entries must be added or removed together. Both are initialized
        // at their declaration, so they already exist when onCreate runs.
        printTitles.add("维修报价单");
        printTitles.add("维修委托书");
        printTitles.add("维修派工单");
        printTitles.add("维修结算单");
        printTitles.add("结算单（简）");
        printTitles.add("上海结算单");

        printTypes.add("38");
        printTypes.add("7");
        printTypes.add("4");
        printTypes.add("2");
        printTypes.add("53");
        printTypes.add("5");
    }
    /**
     * Button set for an unsettled order in sheetState 2 or 3. The button bar shows only when the
     * bill's shop id matches the logged-in shop. Cancel-completion and settle depend on
     * permissions, and testing also on billCheckDisabled. Whatever is set here for picking and the
     * worker button is overridden by the details callback, which hides both for any sheetState of
     * 2 or more.
     */
    private void functionBtnFinish() {
        if (ShareUtils.getShopId().equals(StringUtils.getNullOrString(detailsBean.getBillSheet().getShopID())))
            layoutButtonFunction.setVisibility(View.VISIBLE);
        else layoutButtonFunction.setVisibility(View.GONE);
        tvFunctionUpdate.setVisibility(View.GONE);
        tvFunctionFinish.setVisibility(View.GONE);
        tvFunctionPicking.setVisibility(View.GONE);
        functionCancelTxt.setVisibility(CheckPermission.getOperatePermission("A011") ? View.VISIBLE : View.GONE);
        // A true shop flag together with the permission makes the button visible. The flags come
        // from setPickWorkData, and the values in force are whatever the last completed settings
        // reply stored.
        tvFunctionTesting.setVisibility(billCheckDisabled & CheckPermission.getOperatePermission("A007") ? View.VISIBLE : View.GONE);
        tvFunctionSettle.setVisibility(CheckPermission.getOperatePermission("A008") ? View.VISIBLE : View.GONE);
        if (detailsBean.getBillSheet().getSheetState() == 2) {
            tvFunctionPicking.setVisibility(View.GONE);
        } else {
            tvFunctionPicking.setVisibility(billPickingDisabled & CheckPermission.getOperatePermission("D007") ? View.VISIBLE : View.GONE);
        }
        tvFunctionWorker.setVisibility(billWorkDisabled & CheckPermission.getOperatePermission("A005") ? View.VISIBLE : View.GONE);
    }
    /**
     * Button set for an order in sheetState 0 or 1. Edit and finish depend on permissions. The
     * void action goes into the more menu instead of a button, and testing, settle and
     * cancel-completion stay hidden.
     */
    private void functionBtnNotFinish() {
        if (ShareUtils.getShopId().equals(StringUtils.getNullOrString(detailsBean.getBillSheet().getShopID())))
            layoutButtonFunction.setVisibility(View.VISIBLE);
        else layoutButtonFunction.setVisibility(View.GONE);
        tvFunctionTesting.setVisibility(View.GONE);
        tvFunctionSettle.setVisibility(View.GONE);
        tvFunctionUpdate.setVisibility(CheckPermission.getOperatePermission("A003") ? View.VISIBLE : View.GONE);
        tvFunctionFinish.setVisibility(CheckPermission.getOperatePermission("A006") ? View.VISIBLE : View.GONE);
        // Appended to the menu list rather than shown as a button. Duplicates from repeated calls
        // within one load are removed when the popup builds its set.
        if (CheckPermission.getOperatePermission("A004")) list.add("作废");
        functionCancelTxt.setVisibility(View.GONE);
        if (detailsBean.getBillSheet().getSheetState() == 2) {
            tvFunctionPicking.setVisibility(View.GONE);
        } else {

            tvFunctionPicking.setVisibility(billPickingDisabled & CheckPermission.getOperatePermission("D007") ? View.VISIBLE : View.GONE);
        }
        tvFunctionWorker.setVisibility(billWorkDisabled && CheckPermission.getOperatePermission("A005") ? View.VISIBLE : View.GONE);
    }
    /**
     * Button set for a settled order. setState calls it only inside its payState 2 branch, so the
     * first branch below is the one taken there. That branch adds the follow-up entry to the menu,
     * and it shows counter-settle only for the owning shop holding the counter-settle permission.
     */
    private void functionBtnInvalid() {

        if (detailsBean.getBillSheet().getPayState() == 2) {
            list.add("回访");
            functionCancelTxt.setVisibility(View.GONE);
            if (ShareUtils.getShopId().equals(StringUtils.getNullOrString(detailsBean.getBillSheet().getShopID())))
                layoutButtonFunction.setVisibility(View.VISIBLE);
            else layoutButtonFunction.setVisibility(View.GONE);
            // 反结算
            tvFunctionCounterSettle.setVisibility(View.GONE);
            // Counter-settle needs both the owning shop and the permission. Otherwise it stays
            // hidden from the reset just above.
            boolean isMy = detailsBean.getBillSheet().getShopID().equals(ShareUtils.getShopId());
            if (isMy && CheckPermission.getOperatePermission("A009"))
                tvFunctionCounterSettle.setVisibility(View.VISIBLE);
        } else
            layoutButtonFunction.setVisibility(View.GONE);
        if (detailsBean.getBillSheet().getSheetState() == 2) {
            tvFunctionPicking.setVisibility(View.GONE);
        } else {
            tvFunctionPicking.setVisibility(billPickingDisabled & CheckPermission.getOperatePermission("D007") ? View.VISIBLE : View.GONE);
        }
        tvFunctionWorker.setVisibility(billWorkDisabled & CheckPermission.getOperatePermission("A005") ? View.VISIBLE : View.GONE);

    }

    /**
     * Shop settings loaded by setPickWorkData. Each true value lets the picking, worker or testing
     * button show when the matching permission is also held. They keep their last loaded values
     * and are false before the first reply.
     */
    private boolean billPickingDisabled,//#是否允许领料已完成
            billWorkDisabled,//#是否允许派工、已完成
            billCheckDisabled;

    @Override
    protected void getExtras() {
        intent = getIntent();
        // The order passed in under "data" supplies the id, code, car id and sheet type used by
        // nearly every request and navigation below.
        data = (OperateWorkOrderRepairListBean.ItemsBean) intent.getSerializableExtra("data");
        tvRepairOrderDetailsAmount.setVisibility(View.GONE);
        // The title bar's top margin is set to the status-bar height, because onCreate made the
        // status bar transparent with fitsSystemWindows off. Without this offset the title would
        // sit under the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so changes made in the edit, settle, sign,
        // pick or dispatch screens appear without a manual refresh. initData loads nothing itself,
        // so this also serves as the first load.
        setOrderDetailsData(true);
    }

    @Override
    protected void initData() {
        // The plate number from the passed item is a placeholder title until the details response
        // replaces it with the bill's plate.
        titleBar.setTitle(data.getPlateNumber());
        //工时
        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        // Created with null data; the details callback fills it through setNewData. setListener
        // attaches item click listeners to this adapter and the goods adapter, so both must exist
        // before setListener runs.
        mOperateRepairOrderDetailsProjectAdapter = new OperateRepairOrderDetailsProjectAdapter(R.layout.item_operate_repair_order_detials_project, null);
        recyclerViewProject.setAdapter(mOperateRepairOrderDetailsProjectAdapter);
        //商品
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsGoodsAdapter = new OperateRepairOrderDetailsGoodsAdapter(R.layout.item_operate_repair_order_detials_goods, null);
        recyclerViewGoods.setAdapter(mOperateRepairOrderDetailsGoodsAdapter);
        insuranceClaimList.setLayoutManager(new LinearLayoutManager(this));
        insuranceClaimList.setAdapter(claimAdapter);
    }

    /**
     * Fetches the shop's picking, dispatch and check switches into the three flags. It runs at the
     * start of every load alongside the details request, and the two replies can arrive in either
     * order.
     */
    private void setPickWorkData() {


        BaseObserver<OperateOrderShopSettingBean> mOperateOrderShopSettingObserver = new BaseObserver<OperateOrderShopSettingBean>(this, true) {
            @Override
            public void onSuccess(OperateOrderShopSettingBean bean) {
                billPickingDisabled = bean.isBillPickingDisabled();
                billWorkDisabled = bean.isBillWorkDisabled();
                billCheckDisabled = bean.isBillCheckDisabled();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateOrderShopSetting()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateOrderShopSettingObserver);

    }

    /**
     * Adds the send-to-owner menu entry when the server replies true. It is called from the
     * details callback right after the list is cleared, so it adds the entry at most once per
     * load. The entry appears in the menu only after this reply arrives.
     */
    private void isOpenMainAppV2() {

        BaseObserver<Boolean> mOperatePushReportObserver = new BaseObserver<Boolean>(this, false) {
            @Override
            public void onSuccess(Boolean bean) {
                if (bean) list.add("发送给车主");
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }
        };
        RetrofitUtil.getInstance().getApiService().isOpenMainAppV2()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperatePushReportObserver);

    }

    /**
     * Loads everything for the order. isSwipeRefresh is handed to BaseObserver as its second
     * argument: onResume and the action callbacks pass true, and the pull-to-refresh listener
     * passes false.
     */
    private void setOrderDetailsData(boolean isSwipeRefresh) {
        setPickWorkData();
        // A fresh map holding only the order id; setInsuranceClaimData later adds its own key to
        // this same map.
        map = new HashMap<>();
        map.put("id", data.getId());
        mOrderDetailsObserver = new BaseObserver<OperateWorkOrderDetailsBean>(this, isSwipeRefresh) {
            @Override
            public void onSuccess(OperateWorkOrderDetailsBean bean) {
                // The refresh header is stopped on success as well as on failure, so the
                // pull-to-refresh spinner is closed either way.
                if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
                // The menu list is rebuilt from scratch. The permission entries and the
                // repeat-order entry come first; isOpenMainAppV2, setState and the functionBtn
                // methods append theirs afterwards.
                list.clear();
                if (CheckPermission.getOperatePermission("D005"))
                    list.add("急采");
                if (CheckPermission.getOperatePermission("D006"))
                    list.add("急盘");
                list.add("再来一单");
                isOpenMainAppV2();
                // detailsBean must be stored before CarInfo, setState and setGoodsData run,
                // because they read the field instead of the parameter.
                detailsBean = bean;
                titleBar.setTitle(detailsBean.getBillSheet().getPlateNumber());
                if (!StringUtils.isEmpty(detailsBean.getBillSheet().getDiscountDescription())) {
                    layoutDiscountDescription.setVisibility(View.VISIBLE);
                    tvDiscountDescription.setText(detailsBean.getBillSheet().getDiscountDescription());
                } else {
                    layoutDiscountDescription.setVisibility(View.GONE);
                }
                CarInfo();
                setState();
                setBasicInfoData(bean);
                setOtherInfoData(bean);
                // The item setters run before setBottomTotal because it sums the adapters' data.
                // Moving setBottomTotal earlier would total the previous load's rows or fail on
                // adapters not yet built.
                setProjectData(bean);
                setGoodsData(bean);
                setSurchargeData(bean);
                setPayMethodData(bean);
                setBottomTotal(bean);
                // Overrides what the functionBtn methods set: from sheetState 2 upward, neither
                // picking nor dispatch is offered.
                if (bean.getBillSheet().getSheetState() >= 2) {
                    tvFunctionPicking.setVisibility(View.GONE);
                    tvFunctionWorker.setVisibility(View.GONE);
                }
                // The perfect-info entry is hidden once the order is settled (payState 2) or
                // voided (sheetState 4).
                if (bean.getBillSheet().getPayState() == 2 || bean.getBillSheet().getSheetState() == 4) {
                    layoutRepairOrderPerfectInfo.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderDetailsObserver);
    }

    /**
     * Resets the header badge and buttons, then branches on payState first and sheetState second.
     * A settled order is labelled settled whatever its sheetState. Example: sheetState 3 with
     * payState 2 shows the settled badge and the received amount, and uses functionBtnInvalid
     * rather than functionBtnFinish.
     */
    private void setState() {
        layoutMore.setVisibility(View.VISIBLE);
        tvFunctionCounterSettle.setVisibility(View.GONE);
        tvFunctionSettle.setVisibility(View.GONE);
        tvFunctionUpdate.setVisibility(View.GONE);
        tvRepairOrderDetailsAmount.setVisibility(View.GONE);
        tvFollow.setVisibility(View.GONE);

        if (detailsBean.getBillSheet().getPayState() == 2) {
            tvRepairOrderDetailsState.setText("已结算");
            itemObject.setSheetStates("已结算");
            imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_paysuc);
            // The received amount appears only for settled orders; the reset above hides it for
            // every other state.
            tvRepairOrderDetailsAmount.setText("实收 ¥ " + detailsBean.getBillSheet().getReceiptsMoney());
            tvRepairOrderDetailsAmount.setVisibility(View.VISIBLE);
            if (CheckPermission.getOperatePermission("E030")) {
                list.add("开票");
            }
            functionBtnInvalid();
        } else {
            tvFunctionUpdate.setText("编辑");
            // For unsettled orders the invoice entry is offered in every state except voided
            // (sheetState 4), again only with the invoice permission.
            if(detailsBean.getBillSheet().getSheetState() != 4 && CheckPermission.getOperatePermission("E030")){
                list.add("开票");
            }
            switch (detailsBean.getBillSheet().getSheetState()) {
                case 0://待施工
                    tvRepairOrderDetailsState.setText("待施工");
                    itemObject.setSheetStates("待施工");
                    imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_wait);
                    functionBtnNotFinish();
                    break;
                case 1://施工中
                    tvRepairOrderDetailsState.setText("施工中");
                    itemObject.setSheetStates("施工中");
                    imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_ing);
                    functionBtnNotFinish();
                    break;
                case 2://已完工
                    tvRepairOrderDetailsState.setText("已完工");
                    itemObject.setSheetStates("已完工");
                    imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_ed);
                    functionBtnFinish();
                    break;
                case 3://已质检
                    tvRepairOrderDetailsState.setText("已质检");
                    itemObject.setSheetStates("已质检");
                    imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_paysuc);
                    functionBtnFinish();
                    break;
                // A voided order calls none of the functionBtn methods. Apart from hiding finish,
                // its buttons stay as the resets above and any earlier load left them.
                case 4:
                    //作废
                    tvRepairOrderDetailsState.setText("已作废");
                    itemObject.setSheetStates("已作废");
                    imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_cancled);
                    tvFunctionFinish.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Fills the car header. Glide loads the brand logo at 35dp, center-cropped, and shows the
     * default car icon while loading, on error and when the logo URL is null.
     */
    private void CarInfo() {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)//加载成功之前占位图
                .error(R.mipmap.icon_car_def2)//加载错误之后的错误图
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(this)
                .load(detailsBean.getCarInfo().getBrandLogo())
                .apply(options)
                .into(imgCarRepairOrderDetailsLogo);
        tvRepairOrderDetailsNumber.setText(detailsBean.getBillSheet().getPlateNumber());
        tvRepairOrderDetailsCarModel.setText(StringUtils.isEmpty(detailsBean.getBillSheet().getCarModel()) ? "暂无" : detailsBean.getCarInfo().getCarModel());
        tvRepairOrderDetailsName.setText(StringUtils.isEmpty(detailsBean.getCustomerInfo().getCustomerName()) ? "暂无" : detailsBean.getCustomerInfo().getCustomerName());
        tvRepairOrderDetailsPhone.setText(StringUtils.isEmpty(detailsBean.getCustomerInfo().getMobilePhone()) ? "暂无" : detailsBean.getCustomerInfo().getMobilePhone());
        // Without permission B008 the phone is masked. An 11-character number keeps its first
        // three and last four characters, so 12345678901 becomes 123****8901. Any other length,
        // such as a landline, is shown unmasked, or as the no-data text when empty.
        if (!CheckPermission.getOperatePermission("B008")) {
            String phone = StringUtils.getNullOrString(detailsBean.getCustomerInfo().getMobilePhone()).trim();
            if (phone.length() == 11) {//手机号码
                tvRepairOrderDetailsPhone.setText(
                        !StringUtils.isEmpty(phone) ?
                                phone.substring(0, 3) + "****" + phone.substring(7) : "暂无");
            } else {//固话
                tvRepairOrderDetailsPhone.setText(
                        StringUtils.isEmpty(phone) ? "暂无" : phone);
            }
        }

    }

    /**
     * Builds the basic-info table from two parallel arrays: keys[i] labels values[i], so both
     * arrays must keep the same length and order when a row is added. The insurance-claim block is
     * shown and its request sent only when bizTag equals the insurance-claim tag; otherwise the
     * block stays hidden from the reset at the top.
     */
    private void setBasicInfoData(OperateWorkOrderDetailsBean bean) {
        insuranceClaimLayout.setVisibility(View.GONE);
        if (bean.getBillSheet().getBizTag().equals("保险索赔")) {
            insuranceClaimLayout.setVisibility(View.VISIBLE);
            setInsuranceClaimData();
        }
        mDetailsBasicInfoList = new ArrayList<>();
        String[] keys = new String[]{"单号", "关联检测单", "业务类型", "接待人员", "开单时间", "开单门店", "进厂里程", "下次保养里程", "下次保养日期", "进店途径", "账户类别", "备注", "故障描述", "维修建议"};
        // Mileages are cut to whole kilometres with RoundingMode.DOWN and given a KM suffix, so
        // 12345.8 becomes 12345KM. An empty mileage gives an empty cell rather than 0KM.
        String[] values = new String[]{bean.getBillSheet().getCode(), bean.getBillSheet().getCheckSheetCode(), bean.getBillSheet().getBizTag(), bean.getBillSheet().getPickName(), bean.getBillDate(),
                StringUtils.getNullOrString(bean.getBillSheet().getPayShopName()),
                StringUtils.isEmpty(bean.getBillSheet().getCurrentMileage()) ? "" : new BigDecimal(StringUtils.getNullOrStringNum(bean.getBillSheet().getCurrentMileage())).setScale(0, RoundingMode.DOWN) + "KM",
                StringUtils.isEmpty(bean.getBillSheet().getNextCareMilage()) ? "" : new BigDecimal(StringUtils.getNullOrStringNum(bean.getBillSheet().getNextCareMilage())).setScale(0, RoundingMode.DOWN) + "KM",
                StringUtils.getNullOrString(bean.getBillSheet().getNextCareDate()),
                bean.getBillSheet().getShopWay(), bean.getBillSheet().getAccountCategory(), bean.getBillSheet().getComment(), bean.getBillSheet().getFaultDescription(), bean.getBillSheet().getRepairDescription()};

        for (int i = 0; i < keys.length; i++) {
            OperateRepairOrderDetailsInfoBean infoBean = new OperateRepairOrderDetailsInfoBean();
            infoBean.setKey(keys[i]);
            infoBean.setValue(values[i]);
            mDetailsBasicInfoList.add(infoBean);
        }
        recyclerViewBasicInfo.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsBasicInfoAdapter = new OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info, mDetailsBasicInfoList);
        recyclerViewBasicInfo.setAdapter(mOperateRepairOrderDetailsBasicInfoAdapter);
        // Handles child clicks on the related-inspection row. The order-number view opens
        // OperateCheckDetailActivity with the bill's checkSheetID, and the copy view passes
        // checkSheetCode to CommonUtils.copyMsg.
        mOperateRepairOrderDetailsBasicInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OperateWorkOrderDetailsBean.BillSheetBean billSheetBean = detailsBean.getBillSheet();
                switch (view.getId()) {
                    case R.id.txt_ordersn:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", detailsBean.getBillSheet().getCheckSheetID());
                        Intent intent = new Intent(OperateRepairOrderDetailsActivity.this,OperateCheckDetailActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.txt_copy:
                        //复制检测单号
                        CommonUtils.copyMsg(OperateRepairOrderDetailsActivity.this, billSheetBean.getCheckSheetCode());
                        break;
                }
            }
        });
    }

    /**
     * Requests the claim rows for this order and hands them to claimAdapter. It adds sheetID to
     * the shared map field, which at this point still holds the id put by setOrderDetailsData, so
     * both keys go out with the request.
     */
    private void setInsuranceClaimData() {
        map.put("sheetID", data.getId());
        BaseObserver<ArrayList<InsuranceClaimObject>> insuranceClaimObserver = new BaseObserver<ArrayList<InsuranceClaimObject>>(this, false) {
            @Override
            public void onSuccess(ArrayList<InsuranceClaimObject> bean) {
                claimAdapter.setNewData(bean);
            }
        };
        RetrofitUtil.getInstance().getApiService().insuranceClaimList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(insuranceClaimObserver);
    }

    /**
     * Second key/value table, built the same way as the basic info, with keys and values paired by
     * index. The created, finished and paid cells join a time and a name with a space. Where the
     * finished or paid parts are null, getNullOrString handles them, so a missing part leaves only
     * the other one beside the space.
     */
    private void setOtherInfoData(OperateWorkOrderDetailsBean bean) {
        mDetailsBasicInfoList = new ArrayList<>();
        String[] keys = new String[]{"接车时间", "预计交车时间", "VIN", "送修人姓名", "送修人手机", "油量", "制单时间", "完工时间", "结算时间", "消费门店"};
        String[] values = new String[]{bean.getBillSheet().getPickTime(), bean.getBillSheet().getEstimatedDeliveryTime(), bean.getCarInfo().getVIN(), bean.getBillSheet().getSongCarRen(), CommonUtils.getPhone(bean.getBillSheet().getSongCarRenPhone()),
                bean.getBillSheet().getOilQuantity(), bean.getBillSheet().getCreateTime() + " " + StringUtils.getNullOrString(bean.getBillSheet().getOperatorName()), StringUtils.getNullOrString(bean.getBillSheet().getFinishedTime()) + " " + StringUtils.getNullOrString(bean.getBillSheet().getFinishedName()),
                StringUtils.getNullOrString(bean.getBillSheet().getLastPayTime()) + " " + StringUtils.getNullOrString(bean.getBillSheet().getLastPayeeName()), StringUtils.getNullOrString(bean.getBillSheet().getPayShopName())};

        for (int i = 0; i < keys.length; i++) {
            OperateRepairOrderDetailsInfoBean infoBean = new OperateRepairOrderDetailsInfoBean();
            infoBean.setKey(keys[i]);
            infoBean.setValue(values[i]);
            mDetailsBasicInfoList.add(infoBean);
        }
        recyclerViewOtherInfo.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsOtherInfoAdapter = new OperateRepairOrderDetailsOtherInfoAdapter(R.layout.item_operate_repair_details_other_info, mDetailsBasicInfoList);
        recyclerViewOtherInfo.setAdapter(mOperateRepairOrderDetailsOtherInfoAdapter);
    }

    /**
     * The bean's list replaces the new ArrayList straight away and goes to the adapter built in
     * initData. An empty list hides the bottom section and shows the placeholder text instead.
     */
    private void setProjectData(OperateWorkOrderDetailsBean bean) {
        mProjectList = new ArrayList<>();
        mProjectList = bean.getBillItemDetailList();
        mOperateRepairOrderDetailsProjectAdapter.setNewData(mProjectList);
        if (mProjectList.size() == 0) {
            layoutProjectBottom.setVisibility(View.GONE);
            tvRepairOrderDetailsProjectShow.setVisibility(View.VISIBLE);
        } else {
            layoutProjectBottom.setVisibility(View.VISIBLE);
            tvRepairOrderDetailsProjectShow.setVisibility(View.GONE);
        }
    }

    private void setGoodsData(OperateWorkOrderDetailsBean bean) {

        mGoodsList = new ArrayList<>();
        mGoodsList = bean.getBillPartDetailList();
        // The batch column is shown only for settled orders (payState 2).
        if (detailsBean.getBillSheet().getPayState() == 2) {
            mOperateRepairOrderDetailsGoodsAdapter.setShowBatch(true);
        } else {
            mOperateRepairOrderDetailsGoodsAdapter.setShowBatch(false);
        }
        mOperateRepairOrderDetailsGoodsAdapter.setNewData(mGoodsList);
        // Logs the pay state under the json1 tag on every load.
        Log.i("json1", "" + detailsBean.getBillSheet().getPayState());
        if (mGoodsList.size() == 0) {
            layoutGoodsBottom.setVisibility(View.GONE);
            tvRepairOrderDetailsGoodsShow.setVisibility(View.VISIBLE);
        } else {
            layoutGoodsBottom.setVisibility(View.VISIBLE);
            tvRepairOrderDetailsGoodsShow.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike project and goods, the surcharge adapter is rebuilt on each load with the new list.
     * setBottomTotal reads this adapter, so this method must run before it.
     */
    private void setSurchargeData(OperateWorkOrderDetailsBean bean) {
        mSurchargeList = new ArrayList<>();
        mSurchargeList = bean.getBillSurchargesList();
        recyclerViewSurcharge.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsSurchargeAdapter = new OperateRepairOrderDetailsSurchargeAdapter(R.layout.item_operate_repair_order_detials_surcharge, mSurchargeList);
        recyclerViewSurcharge.setAdapter(mOperateRepairOrderDetailsSurchargeAdapter);
        if (mSurchargeList.size() == 0) {
            layoutSurchargeBottom.setVisibility(View.GONE);
            tvRepairOrderDetailsSurchargeShow.setVisibility(View.VISIBLE);
        } else {
            layoutSurchargeBottom.setVisibility(View.VISIBLE);
            tvRepairOrderDetailsSurchargeShow.setVisibility(View.GONE);
        }
    }

    private void setInspectionData(TextView v_name) {
        mOperateInspectionObserver = new BaseObserver<List<OperateInspectionListBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateInspectionListBean> bean) {
                if (bean.size() == 0) {
                    showTextDialog("没有质检人员");
                    return;
                }
                List<String> list1 = new ArrayList<>();
                for (int i = 0; i < bean.size(); i++) {
                    list1.add(bean.get(i).getName());
                }
                new BottomWheelView(OperateRepairOrderDetailsActivity.this, v_name, null, list1, mInspectionIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String inspectionName, int index) {
                        v_name.setText(inspectionName);
                        mInspectionId = bean.get(index).getId();
                        mInspectionIndex = index;
                        Log.e("ok: ", mInspectionId);
                    }
                });


            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateInspectionList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateInspectionObserver);

    }

    private void setAddInspectionData(Map<String, Object> map) {
        mOperateAddInspectionObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object bean) {
                setOrderDetailsData(true);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateAddInspection(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateAddInspectionObserver);
    }

    private boolean isFirstPop = true;

    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = f;
        getWindow().setAttributes(attributes);
    }

    private List<String> printTitles = new ArrayList<>();
    private List<String> printTypes = new ArrayList<>();

    /**
     * Collects the payment rows shown under the deduction total. A positive depositMoney becomes a
     * synthetic first row with payType 0, and only server rows with payType 0 follow. Example:
     * deposit 50 plus server rows of type 0 for 200 and type 1 for 30 give two rows, 50 and 200.
     */
    private void setPayMethodData(OperateWorkOrderDetailsBean bean) {
        mPayMethodList = new ArrayList<>();
        //定金抵扣
        String deposit = bean.getBillSheet().getDepositMoney();
        if (!StringUtils.isEmpty(deposit)) {
            if (Double.parseDouble(deposit) > 0) {
                OperateWorkOrderDetailsBean.CheckoutDetailListBean checkoutDetailListBean = new OperateWorkOrderDetailsBean.CheckoutDetailListBean();
                checkoutDetailListBean.setPayMethod("定金抵扣");
                checkoutDetailListBean.setPayMoney(deposit);
                checkoutDetailListBean.setPayType(0);
                mPayMethodList.add(checkoutDetailListBean);
            }
        }

        if (bean.getCheckoutDetailList() != null && bean.getCheckoutDetailList().size() > 0) {
            for (int i = 0; i < bean.getCheckoutDetailList().size(); i++) {
                if (bean.getCheckoutDetailList().get(i).getPayType() == 0) {
                    mPayMethodList.add(bean.getCheckoutDetailList().get(i));
                }
            }
        }

        // The pay-method adapter is rebuilt each load with these rows; setBottomTotal sums its
        // data right after.
        recyclerViewDeductTotal.setLayoutManager(new LinearLayoutManager(this));
        operateRepairOrderDetailsPayMethodAdapter = new OperateRepairOrderDetailsPayMethodAdapter(R.layout.item_operate_repair_order_detials_pay_method, mPayMethodList);
        recyclerViewDeductTotal.setAdapter(operateRepairOrderDetailsPayMethodAdapter);

    }

    /**
     * Recomputes the cost and discount summaries from the adapters filled just before. Every
     * accumulator is reset first: they are fields, and without the reset they would carry over
     * from the previous load and double the figures on each refresh.
     */
    private void setBottomTotal(OperateWorkOrderDetailsBean bean) {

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
        payMethod = 0.0;


        // For project rows, the receivable is salePrice times saleQty for every row. A row tied to
        // a card (non-empty cardDetailID) adds its discountPrice to the VIP discount and its
        // realMoney to the VIP deduction; any other row adds discountPrice to the project
        // discount. Example: an uncarded row at 80 x 1.5 with discount 12 and a carded row at 50 x
        // 1 with discount 5 and realMoney 45 give a project total of 170, project discount 12, VIP
        // discount 5 and VIP deduction 45.
        for (int i = 0; i < mOperateRepairOrderDetailsProjectAdapter.getData().size(); i++) {
            if (!StringUtils.isEmpty(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getCardDetailID())) {//计算vipCard金额
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getRealMoney());
            } else {//计算工时费折扣
                projectDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getDiscountPrice());

            }
            projectReceivableTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getSalePrice()) * Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getSaleQty());
        }
        // Goods rows split their discounts the same way, but their receivable is the row's
        // amountMoney as sent, not price times quantity.
        for (int i = 0; i < mOperateRepairOrderDetailsGoodsAdapter.getData().size(); i++) {
            if (!StringUtils.isEmpty(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getCardDetailID())) {//计算vipCard金额
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getRealMoney());
            } else {//计算商品折扣
                goodsDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getDiscountPrice());

            }
            goodsReceivableTotal += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getAmountMoney());
        }
        // Surcharges add their sale money to the surcharge total and their cost money to the cost
        // total; no discount applies to them.
        for (int i = 0; i < mOperateRepairOrderDetailsSurchargeAdapter.getData().size(); i++) {
            surchargeReceivableTotal += Double.parseDouble(mOperateRepairOrderDetailsSurchargeAdapter.getData().get(i).getSurchargesMoeny());
            surchargeReceivableCostTotal += Double.parseDouble(mOperateRepairOrderDetailsSurchargeAdapter.getData().get(i).getSurchargesCostMoeny());
        }
        // Sums payMoney of payType 0 rows. After setPayMethodData that is every row in the
        // adapter, deposit row included, so 50 and 200 give 250.
        for (int i = 0; i < operateRepairOrderDetailsPayMethodAdapter.getData().size(); i++) {//真实收款
            if (operateRepairOrderDetailsPayMethodAdapter.getData().get(i).getPayType() == 0) {
                payMethod += Double.parseDouble(operateRepairOrderDetailsPayMethodAdapter.getData().get(i).getPayMoney());
            }
        }

        // Receivable is the three section totals formatted to two decimals with DecimalFormat's
        // default half-even rounding. Example: 170 + 150 + 30 gives 350.00.
        receivableTotal = new DecimalFormat("0.00").format((projectReceivableTotal + goodsReceivableTotal + surchargeReceivableTotal));

        // Total discount adds the three item discount sums and the bill-level integral,
        // card-discount, manual-discount and coupon amounts, counting each empty value as 0.
        // Example: 12 + 10 + 5 plus bill amounts of 0, 0, 8 and 0 gives 35.00.
        discountTotal = new DecimalFormat("0.00").format((projectDiscountTotal + goodsDiscountTotal + vipDiscountTotal + Double.parseDouble(StringUtils.isEmpty(bean.getBillSheet().getIntegralMoney()) ? "0.00" : bean.getBillSheet().getIntegralMoney()) + Double.parseDouble(StringUtils.isEmpty(bean.getBillSheet().getCardMoneyCDiscount()) ? "0.00" : bean.getBillSheet().getCardMoneyCDiscount()) + Double.parseDouble(StringUtils.isEmpty(bean.getBillSheet().getDiscountMoney()) ? "0.00" : bean.getBillSheet().getDiscountMoney()) + Double.parseDouble(StringUtils.isEmpty(bean.getBillSheet().getCouponMoney()) ? "0.00" : bean.getBillSheet().getCouponMoney())));
        // At this point deductTotal still holds the 0.00 reset above, because it is recomputed
        // only further down. With the figures above, unCollectedTotal is 350.00 − 35.00 = 315.00.
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal));
        // The headline receivable shows the server's amountMoney as sent, not the locally computed
        // receivableTotal.
        tvRepairOrderDetailsReceivableTotal.setText(bean.getBillSheet().getAmountMoney());

        tvRepairOrderDetailsProjectTotal.setText("¥ " + new DecimalFormat("0.00").format(projectReceivableTotal));
        tvRepairOrderDetailsGoodsTotal.setText("¥ " + new DecimalFormat("0.00").format(goodsReceivableTotal));
        tvRepairOrderDetailsSurchargeTotal.setText("¥ " + new DecimalFormat("0.00").format(surchargeReceivableTotal));
        tvRepairOrderDetailsDiscountTotal.setText(discountTotal);
        tvRepairOrderDetailsProjectDiscountTotal.setText("¥ " + new DecimalFormat("0.00").format(projectDiscountTotal));
        tvRepairOrderDetailsGoodsDiscountTotal.setText("¥ " + new DecimalFormat("0.00").format(goodsDiscountTotal));
        tvRepairOrderDetailsVipDiscountTotal.setText("¥ " + new DecimalFormat("0.00").format(vipDiscountTotal));
        repairOrderDetailsCardTotalTxt.setText(StringUtils.isEmpty(bean.getBillSheet().getCardMoneyCDiscount()) ? "¥ 0.00" : "¥ " + bean.getBillSheet().getCardMoneyCDiscount());
        tvRepairOrderDetailsIntegralDiscountTotal.setText("¥ " + (StringUtils.isEmpty(bean.getBillSheet().getIntegralMoney()) ? "0.00" : bean.getBillSheet().getIntegralMoney()));
        // Manual discount, coupon and card deduction are shown as sent, without the empty-to-0.00
        // substitution used for the integral and stored-value lines.
        tvRepairOrderDetailsAmountDiscountTotal.setText("¥ " + bean.getBillSheet().getDiscountMoney());
        tvRepairOrderDetailsAmountCouponTotal.setText("¥ " + bean.getBillSheet().getCouponMoney());
        tvRepairOrderDetailsVipDeductTotal.setText("¥ " + bean.getBillSheet().getCardMoneyT());
        tvRepairOrderDetailsStoredDeductTotal.setText("¥ " + (StringUtils.isEmpty(bean.getBillSheet().getCardMoneyCWriteOff()) ? "0.00" : bean.getBillSheet().getCardMoneyCWriteOff()));
        // The deduction total is received money plus card money, so 100 and 45 give 145.00. It
        // replaces the reset value only now, after unCollectedTotal has been computed.
        deductTotal = new DecimalFormat("0.00").format(Double.parseDouble((bean.getBillSheet().getRecvedMoney())) + Double.parseDouble((bean.getBillSheet().getCardMoneyT())));
        tvRepairOrderDetailsDeductTotal.setText(deductTotal);

        OperateWorkOrderDetailsBean.BillSheetBean billSheetBean = bean.getBillSheet();
        equityDeductionLayout.setVisibility(View.GONE);
        // The equity-deduction line appears only for a positive pMoney; zero or empty keeps it
        // hidden.
        if (!StringUtils.isEmpty(billSheetBean.getPMoney()) && Double.parseDouble(billSheetBean.getPMoney()) > 0) {
            equityDeductionLayout.setVisibility(View.VISIBLE);
            equityDeductionTxt.setText("¥ " + billSheetBean.getPMoney());
        }
        creditLayout.setVisibility(View.GONE);
        // Any non-empty stayInMoney shows the credit block, even the text 0. Its rows come from
        // checkoutStayInSheetList, and the list starts expanded until the header toggles it.
        if (!StringUtils.isEmpty(billSheetBean.getStayInMoney())) {
            creditLayout.setVisibility(View.VISIBLE);
            creditTotalTxt.setText(billSheetBean.getStayInMoney());
            creditList.setLayoutManager(new LinearLayoutManager(this));
            creditList.setAdapter(creditUnitAdapter);
            creditUnitAdapter.setNewData(bean.getCheckoutStayInSheetList());
        }
        // The sign entry is offered unless the order is voided or settled. The signature URL is
        // loaded into both the visible owner image and signImg, the view that the print handler
        // turns into a bitmap.
        ownerSignLayout.setVisibility(View.VISIBLE);
        ownerSignTxt.setVisibility(View.VISIBLE);
        if (bean.getBillSheet().getSheetState() == 4 || bean.getBillSheet().getPayState() == 2) {
            ownerSignTxt.setVisibility(View.GONE);

        }
        String url = bean.getBillSheet().getSignPic();
        Glide.with(this).load(url).centerInside().into(ownerSignImg);
        Glide.with(this).load(url).centerInside().into(signImg);
    }

    /**
     * Opens the follow-up info popup for the car's next maintenance, inspection and insurance
     * data. The view is inflated once and reused, so on later openings click listeners are
     * replaced, while each addTextChangedListener call adds one more watcher to the same fields.
     * Each opening also builds a new PopupWindow around that same view.
     */
    private void finishUnEditMessage() {
        bgAlpha(0.5f);
        if (popup_view == null) {
            popup_view = View.inflate(this, R.layout.popup_operate_finish_unedit_message, null);
        }
        TextView tv_title = popup_view.findViewById(R.id.tv_popup_title);
        TextView tv_popup_cancel = popup_view.findViewById(R.id.tv_popup_cancel);//取消
        TextView tv_popup_ok = popup_view.findViewById(R.id.tv_popup_ok);//确定
        TextView tv_add_5000 = popup_view.findViewById(R.id.tv_add_5000);
        TextView tv_add_7000 = popup_view.findViewById(R.id.tv_add_7000);
        TextView tv_add_10000 = popup_view.findViewById(R.id.tv_add_10000);
        TextView tv_add_20000 = popup_view.findViewById(R.id.tv_add_20000);
        TextView tv_add_3_month = popup_view.findViewById(R.id.tv_add_3_month);
        TextView tv_add_6_month = popup_view.findViewById(R.id.tv_add_6_month);
        TextView tv_add_year = popup_view.findViewById(R.id.tv_add_year);

        tv_title.setText("完善信息");
        EditText et_next_midle = popup_view.findViewById(R.id.et_next_midle);//下次保养里程
        et_next_midle.setInputType(InputType.TYPE_CLASS_NUMBER);
        TextView tv_next_midle_date = popup_view.findViewById(R.id.tv_next_midle_date);//下次保养日期

        TextView tv_next_insurance_date = popup_view.findViewById(R.id.tv_next_insurance_date);//下次投保日期
        TextView tv_year_pass_date = popup_view.findViewById(R.id.tv_year_pass_date);//年检日期
        TextView tv_safety_group = popup_view.findViewById(R.id.tv_safety_group);//保险分公司
        TextView tv_gank_date = popup_view.findViewById(R.id.tv_gank_date);//交强险
        TextView tv_comp_date = popup_view.findViewById(R.id.tv_comp_date);//商业险

        // safetyGroupId starts from the car's stored insurer on the first opening and afterwards
        // keeps the last pick, matching the restored company text.
        if (isFirstPop) safetyGroupId = detailsBean.getCarInfo().getInsuranceCompanyID();
        // The first opening seeds every field from carInfo, cutting date-times to their date part;
        // later openings restore the values saved by the last OK. If the first opening was
        // cancelled, those saved values are still null and bindTextValueFormPre skips them, so the
        // reused views keep whatever text they had.
        if (isFirstPop) {
            et_next_midle.setText(defaultNullString(detailsBean.getCarInfo().getNextCareMilage()));
            tv_next_midle_date.setText(nullAndHasHmsToYMD(defaultNullString(detailsBean.getCarInfo().getNextCareDate())));
            tv_safety_group.setText(defaultNullString(detailsBean.getCarInfo().getInsuranceCompanyName()));
            tv_gank_date.setText(nullAndHasHmsToYMD(defaultNullString(detailsBean.getCarInfo().getCompulsoryInsuranceDate())));
            tv_year_pass_date.setText(nullAndHasHmsToYMD(defaultNullString(detailsBean.getCarInfo().getNextAuditDate())));
            tv_comp_date.setText(nullAndHasHmsToYMD(defaultNullString(detailsBean.getCarInfo().getCommercialInsuranceDate())));
            tv_next_insurance_date.setText(nullAndHasHmsToYMD(defaultNullString(detailsBean.getCarInfo().getInsuranceExpireDate())));
            isFirstPop = false;

        } else {
            bindTextValueFormPre(et_next_midle, nextMidld);
            bindTextValueFormPre(tv_next_midle_date, nextMidldDate);
            bindTextValueFormPre(tv_next_insurance_date, nextInsuranDate);
            bindTextValueFormPre(tv_year_pass_date, yearPassDay);
            bindTextValueFormPre(tv_gank_date, gankDate);
            bindTextValueFormPre(tv_comp_date, compEndDate);
            bindTextValueFormPre(tv_safety_group, safetyComp);
        }

        // Date fields open a day-level picker and the insurer field opens the insurer wheel. Each
        // clear icon below follows its own field.
        setTime(tv_next_midle_date);
        setTime(tv_next_insurance_date);
        setTime(tv_year_pass_date);
        setTime(tv_gank_date);
        setTime(tv_comp_date);
        setCardMoney(tv_safety_group);

        ImageView imgClear = popup_view.findViewById(R.id.img_clear_content);
        ImageView imgClear2 = popup_view.findViewById(R.id.img_clear_content_insurance);
        ImageView imgClear3 = popup_view.findViewById(R.id.img_clear_content_year_pass);
        ImageView imgClear4 = popup_view.findViewById(R.id.img_clear_content_gank_date);
        ImageView imgClear5 = popup_view.findViewById(R.id.img_clear_content_comp_date);
        // Each clear icon's starting visibility follows whether its field has text, and tapping
        // the icon empties that field.
        textChange(imgClear, tv_next_midle_date);
        textChange(imgClear2, tv_next_insurance_date);
        textChange(imgClear3, tv_year_pass_date);
        textChange(imgClear4, tv_gank_date);
        textChange(imgClear5, tv_comp_date);
        // imgClear gets a second click listener here, replacing the one textChange just set with
        // the same behaviour. Its date field also gets an explicit watcher that shows or hides the
        // icon after every text change.
        imgClear.setOnClickListener(new View.OnClickListener() {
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
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    imgClear.setVisibility(View.VISIBLE);
                } else {
                    imgClear.setVisibility(View.GONE);
                }
            }

        });
        tv_popup_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Cancel only dismisses; the dismiss listener restores the window alpha, and
                // nothing typed is saved.
                mPopupWindow.dismiss();
            }
        });
        tv_popup_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // OK saves every field into the instance fields before sending, so the next
                // opening restores them and setUpdateRepairOrderData uses them instead of the
                // carInfo values. Mileage text goes through CommonUtils.getNumber before it is
                // stored.
                nextMidld = et_next_midle.getText().toString().trim();
                nextMidld = CommonUtils.getNumber(nextMidld);
                nextMidldDate = tv_next_midle_date.getText().toString().trim();
                nextInsuranDate = tv_next_insurance_date.getText().toString().trim();
                yearPassDay = tv_year_pass_date.getText().toString().trim();
                safetyComp = tv_safety_group.getText().toString().trim();
                gankDate = tv_gank_date.getText().toString().trim();
                compEndDate = tv_comp_date.getText().toString().trim();
                setUpdateRepairOrderData();
                mPopupWindow.dismiss();
            }
        });
        // Mileage steps are 5000, 7500, 10000 and 20000 km over the bill's current mileage. The
        // month buttons pass 3, 6 or 12 to setNewMaintainDate for the maintenance date.
        tv_add_5000.setOnClickListener(v -> setNewMileage(5000, et_next_midle));
        tv_add_7000.setOnClickListener(v -> setNewMileage(7500, et_next_midle));
        tv_add_10000.setOnClickListener(v -> setNewMileage(10000, et_next_midle));
        tv_add_20000.setOnClickListener(v -> setNewMileage(20000, et_next_midle));
        tv_add_3_month.setOnClickListener(v -> setNewMaintainDate(3, tv_next_midle_date));
        tv_add_6_month.setOnClickListener(v -> setNewMaintainDate(6, tv_next_midle_date));
        tv_add_year.setOnClickListener(v -> setNewMaintainDate(12, tv_next_midle_date));
        // The popup height is the screen height minus a third of it, using integer division: a
        // 2000 px screen gives 2000 − 666 = 1334 px.
        mPopupWindow = new PopupWindow(popup_view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() - (ScreenUtils.getScreenHeight() / 3));
        // A background drawable plus setFocusable(true) lets the popup take input and close on a
        // touch outside it. The dismiss listener undoes the 0.5 dim applied at the start.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // INPUT_METHOD_NEEDED with ADJUST_RESIZE lets the soft keyboard open for the mileage field
        // and resize the popup instead of covering it.
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.showAtLocation(recyclerViewOtherInfo, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });

    }

    /**
     * Sets the clear icon's starting visibility from the current text, adds a TextViewChangeUtils
     * watcher built with that icon for later changes, and makes the icon empty the field on tap,
     * ignoring rapid repeat taps.
     */
    private void textChange(ImageView imgClear, TextView tv_next_midle_date) {
        if (!tv_next_midle_date.getText().toString().isEmpty()) {
            imgClear.setVisibility(View.VISIBLE);
        } else {
            imgClear.setVisibility(View.GONE);
        }
        tv_next_midle_date.addTextChangedListener(new TextViewChangeUtils(imgClear));

        imgClear.setOnClickListener(new View.OnClickListener() {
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
     * The base is always the bill's current mileage, never the field, so repeated taps do not add
     * up. At 42000 km, tapping +5000 twice still gives 47000, and 42000.5 gives 47000.5; an empty
     * mileage yields just the step.
     */
    private void setNewMileage(int i, EditText et_next_midle) {
        String mileage = StringUtils.getNullOrString(detailsBean.getBillSheet().getCurrentMileage());
        mileage = CommonUtils.getNumber(mileage);
        if (mileage.isEmpty()) et_next_midle.setText(i + "");
        else et_next_midle.setText(new BigDecimal(mileage).add(new BigDecimal(i)).toPlainString());
    }

    /**
     * With an empty field, the date comes from DateUtils.dateMonthsFromToday. Otherwise the
     * field's current text is passed as the base to DateUtils.dateMonthsAfter, so unlike the
     * mileage buttons each tap starts from whatever the previous tap wrote.
     */
    private void setNewMaintainDate(int i, TextView tv_next_midle_date) {
        String next_midle_date = tv_next_midle_date.getText().toString();
        if (next_midle_date.isEmpty()) {
            tv_next_midle_date.setText(DateUtils.dateMonthsFromToday(i));
        } else {
            tv_next_midle_date.setText(DateUtils.dateMonthsAfter(next_midle_date, i));
        }

    }

    /**
     * Returns the part before the first space, so a date-time value keeps only its date. Null or
     * empty input gives an empty string, and text without a space is returned unchanged.
     */
    private String nullAndHasHmsToYMD(String nextAuditDate) {
        String delHms = "";
        if (nextAuditDate == null || nextAuditDate.isEmpty()) {

        } else {
            if (nextAuditDate.contains(" ")) {
                delHms = nextAuditDate.split(" ")[0];
            } else {
                delHms = nextAuditDate;
            }

        }
        return delHms;
    }

    /**
     * Restores a saved value only when it is non-null, so fields never saved by OK keep their
     * current text. An empty string saved by OK does overwrite the field.
     */
    private void bindTextValueFormPre(TextView tv_text, String preValue) {
        if ((preValue != null) && (tv_text != null))
            tv_text.setText(preValue);
    }

    /**
     * Dims the whole activity window by setting its alpha: 0.5 while a popup is open and 1 to
     * restore. backgroundAlpha does the same for PopDismissListener.
     */
    private void bgAlpha(float f) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = f;
        getWindow().setAttributes(attributes);
    }

    /**
     * Wheel position of the last picked insurer, reused as the starting position of the next
     * wheel.
     */
    private int safetyGroupIndex = 0;

    /**
     * Tapping the insurer field shows a wheel of insurers. The first successful non-empty query
     * caches the list in operateInsurerBeanList, and later taps reuse it without a request. A pick
     * writes the name into the field, the id into safetyGroupId and the position into
     * safetyGroupIndex.
     */
    private void setCardMoney(TextView currentView) {
        currentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mOperateInsurerObserver = new BaseObserver<List<OperateInsurerBean>>(currentView.getContext(), false) {

                    @Override
                    public void onSuccess(List<OperateInsurerBean> result) {
                        // An empty result only shows a toast and leaves the cache null, so the
                        // next tap queries again.
                        if (result.isEmpty()) {
                            Toast.makeText(OperateRepairOrderDetailsActivity.this, "暂无保险分公司", Toast.LENGTH_SHORT).show();
                        } else {
                            operateInsurerBeanList = result;
                            new BottomWheelView(OperateRepairOrderDetailsActivity.this, currentView, null, result, safetyGroupIndex, 1).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                                @Override
                                public void ok(String departmentCode, int index) {
                                    currentView.setText(departmentCode);
                                    safetyGroupId = result.get(index).getId();
                                    safetyGroupIndex = index;

                                }
                            });
                        }
                    }
                };
                if (operateInsurerBeanList == null) {
                    // Replaces the shared map with a single name key for the insurer query.
                    map = new HashMap<>();
                    map.put("name", "");
                    RetrofitUtil.getInstance().getApiService().queryOperateInsurer(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(mOperateInsurerObserver);
                } else {
                    // The cached branch builds the same wheel from operateInsurerBeanList, so a
                    // pick updates the same three pieces of state as the fresh-query branch.
                    new BottomWheelView(OperateRepairOrderDetailsActivity.this, currentView, null, operateInsurerBeanList, safetyGroupIndex, 1).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String departmentCode, int index) {
                            currentView.setText(departmentCode);
                            safetyGroupId = operateInsurerBeanList.get(index).getId();
                            safetyGroupIndex = index;

                        }
                    });
                }
            }
        });
    }

    /**
     * Values saved by the popup's OK button. They are null until the first OK, and after that they
     * are reused both to refill the popup and as the update payload.
     */
    private String nextMidld, nextMidldDate, nextInsuranDate, yearPassDay, safetyComp, gankDate, compEndDate;
    private String safetyGroupId = null;
    /**
     * Sends the car's follow-up data. Each field falls back to the carInfo value only while its
     * saved copy is null; after an OK, a field the user cleared is sent as that empty text rather
     * than the old value. For the insurer only safetyGroupId is sent, not the name held in
     * safetyComp. The success handler does nothing, so the new values appear on the next load.
     */
    private void setUpdateRepairOrderData() {
        map = new HashMap<>();
        map.put("carID", detailsBean.getCarInfo().getId());
        map.put("nextCareMilage", StringUtils.getNullOrString(nextMidld == null ? detailsBean.getCarInfo().getNextCareMilage() : nextMidld));
        map.put("nextCareDate", StringUtils.getNullOrString(nextMidldDate == null ? detailsBean.getCarInfo().getNextCareDate() : nextMidldDate));
        map.put("insuranceExpireDate", StringUtils.getNullOrString(nextInsuranDate == null ? detailsBean.getCarInfo().getInsuranceExpireDate() : nextInsuranDate));
        map.put("nextAuditDate", StringUtils.getNullOrString(yearPassDay == null ? detailsBean.getCarInfo().getNextAuditDate() : yearPassDay));
        map.put("insuranceCompanyID", safetyGroupId == null ? StringUtils.getNullOrString(detailsBean.getCarInfo().getInsuranceCompanyID()) : safetyGroupId);
        map.put("compulsoryInsuranceDate", StringUtils.getNullOrString(gankDate == null ? detailsBean.getCarInfo().getCompulsoryInsuranceDate() : gankDate));
        map.put("commercialInsuranceDate", StringUtils.getNullOrString(compEndDate == null ? detailsBean.getCarInfo().getCommercialInsuranceDate() : compEndDate));
        mOperateRepairOrderObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object bean) {

            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairPerfectInfo(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderObserver);
    }

    /**
     * Opens a dialog picker with only the year, month and day columns enabled, and writes the
     * chosen day as yyyy-MM-dd into the tapped view, replacing any earlier text.
     */
    private void setTime(TextView currentView) {
        currentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                TimePickerView pvCustomTime = new TimePickerBuilder(OperateRepairOrderDetailsActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        currentView.setText(simpleDateFormat.format(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setTitleText("选择时间")
                        .setTitleColor(R.color.blue)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isDialog(true)
                        .build();
                pvCustomTime.show();

            }
        });
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Passes false as the observer's second argument, unlike onResume and the action
                // callbacks. Load-more is disabled in onCreate, so onLoadmore stays empty.
                setOrderDetailsData(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        tvRepairOrderPerfectInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                finishUnEditMessage();
            }
        });
        insuranceClaimImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The arrow is turned 180 degrees while the list is collapsed and back to 0 when
                // it is expanded. The receivable, discount, deduct and credit sections below
                // toggle the same way.
                if (insuranceClaimList.getVisibility() == View.VISIBLE) {
                    insuranceClaimImg.setRotation(180);
                    insuranceClaimList.setVisibility(View.GONE);
                } else {
                    insuranceClaimImg.setRotation(0);
                    insuranceClaimList.setVisibility(View.VISIBLE);
                }
            }
        });
        lookTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // bdimg holds the pickup photos as one bracketed, comma-separated string. The
                // brackets are stripped and CommonUtils.stringToList splits the rest on commas for
                // the full-screen viewer. An empty value shows a message instead.
                if (StringUtils.isEmpty(detailsBean.getBdimg())) {
                    showTextDialog("接车图片为空");
                    return;
                }
                ArrayList<String> list = CommonUtils.stringToList(detailsBean.getBdimg().replace("[", "").replace("]", ""), ",");
                Intent intent33 = new Intent(OperateRepairOrderDetailsActivity.this, SlidingBigPictureActivity.class);
                intent33.putStringArrayListExtra("imageList", list);
                startActivity(intent33);
                overridePendingTransition(R.anim.fade_out,
                        R.anim.fade_in);
            }
        });
        tvFunctionWorker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The dispatch screen receives the sheet id and the whole details bean. The
                // extra's key is also added as an intent category.
                Intent intent = new Intent(context, DispatchTaskActivity.class);
                intent.putExtra("sheetId", data.getId());
                intent.putExtra("action_detail_value", detailsBean);
                intent.addCategory("action_detail_value");
                startActivity(intent);
            }
        });
        tvFunctionPicking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // Picking rechecks the permission on tap and refuses when the order has no goods.
                // The server's pick list decides the rest: an empty list means every item is
                // already picked, otherwise the picking screen opens for this sheet.
                if (!CheckPermission.getOperatePermission("D007")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (detailsBean.getBillPartDetailList().isEmpty()) {
                    Toast.makeText(context, "暂无商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                BaseObserver<List<PickingDetailsBean>> queryGoodsListPickObservable = new BaseObserver<List<PickingDetailsBean>>(context, true) {
                    @Override
                    public void onSuccess(List<PickingDetailsBean> bean) {
                        if (bean.isEmpty()) {
                            Toast.makeText(OperateRepairOrderDetailsActivity.this, "您已全部领料完成", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        Intent intent1 = new Intent(context, OperateRepairPickDetailsActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("sheetId", detailsBean.getBillSheet().getId());
                        intent1.putExtras(bundle2);
                        startActivity(intent1);

                    }

                    @Override
                    public void onError(Throwable th) {
                        super.onError(th);
                    }
                };
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("sheetID", detailsBean.getBillSheet().getId());
                RetrofitUtil.getInstance().getApiService()
                        .queryGoodsListPick(map)
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .subscribe(queryGoodsListPickObservable);

            }
        });
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns result code 100 to the caller and closes. The title's first right image
                // goes to the main screen through CommonUtils.readyGoMain.
                setResult(100);
                finish();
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
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Hands the parallel title and type lists built in onCreate, plus the order id and
                // code, to the shared print dialog.
                AppOrderPrintUtils.showPrintDialog(OperateRepairOrderDetailsActivity.this, printTitles, printTypes, data.getId(), data.getCode());
            }
        });
        layoutRepairOrderDetailsReceivableTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (layoutRepairOrderDetailsReceivableTotalShow.getVisibility() == View.VISIBLE) {
                    imgRepairOrderDetailsReceivableTotal.setRotation(180);
                    layoutRepairOrderDetailsReceivableTotalShow.setVisibility(View.GONE);
                } else {
                    imgRepairOrderDetailsReceivableTotal.setRotation(0);
                    layoutRepairOrderDetailsReceivableTotalShow.setVisibility(View.VISIBLE);
                }
            }
        });
        layoutRepairOrderDetailsDiscountTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (layoutRepairOrderDetailsDiscountTotalShow.getVisibility() == View.VISIBLE) {
                    imgRepairOrderDetailsDiscountTotal.setRotation(180);
                    layoutRepairOrderDetailsDiscountTotalShow.setVisibility(View.GONE);
                } else {
                    imgRepairOrderDetailsDiscountTotal.setRotation(0);
                    layoutRepairOrderDetailsDiscountTotalShow.setVisibility(View.VISIBLE);
                }
            }
        });
        layoutRepairOrderDetailsDeductTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (layoutRepairOrderDetailsDeductTotalShow.getVisibility() == View.VISIBLE) {
                    imgRepairOrderDetailsDeductTotal.setRotation(180);
                    layoutRepairOrderDetailsDeductTotalShow.setVisibility(View.GONE);
                } else {
                    imgRepairOrderDetailsDeductTotal.setRotation(0);
                    layoutRepairOrderDetailsDeductTotalShow.setVisibility(View.VISIBLE);
                }
            }
        });
        layoutRepairOrderDetailsCarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Opens the car detail using the car id from the passed item rather than from the
                // loaded details.
                intent = new Intent(OperateRepairOrderDetailsActivity.this, OperateCarDetailsActivity.class);
                intent.putExtra("id", data.getCarID());
                startActivity(intent);
            }
        });
        tvFunctionUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Edit opens the update screen with the bill id and the car colour; any changes
                // show up through onResume's reload.
                intent = new Intent(OperateRepairOrderDetailsActivity.this, OperateRepairUpdateOrderActivity.class);
                intent.putExtra("id", detailsBean.getBillSheet().getId());
                intent.putExtra("color", detailsBean.getCarInfo().getColor());
                startActivity(intent);
            }
        });
        tvInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                //待开票金额
                OperateWorkOrderDetailsBean.BillSheetBean billSheetBean = detailsBean.getBillSheet();
                // The amount still to invoice is totalReceiptsMoney minus receiptMoney, computed
                // in BigDecimal and then turned into a double. Example: 500.00 − 200.00 gives
                // 300.0, so the string fields receive "300.0".
                BigDecimal b1 = new BigDecimal(billSheetBean.getTotalReceiptsMoney());
                BigDecimal b2 = new BigDecimal(StringUtils.getNullOrStringNum(billSheetBean.getReceiptMoney()));
                double amountMoney = b1.subtract(b2).doubleValue();
                itemObject.setCode(billSheetBean.getCode());
                itemObject.setPlateNumber(billSheetBean.getPlateNumber());
                itemObject.setTotalReceiptsMoney(billSheetBean.getTotalReceiptsMoney());
                itemObject.setAmountMoney(amountMoney + "");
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
                itemObject.setSpelling(amountMoney + "");
                itemObject.setSumRMoney(billSheetBean.getReceiptMoney());
                itemObject.setTaxRate("0");
                itemObject.setRMoney(billSheetBean.getTotalReceiptsMoney());
                itemObject.setTaxMoney("0.00");
                // setRMoney is called twice; this later call leaves the remaining amount, not the
                // total, in the item.
                itemObject.setRMoney(amountMoney + "");
                intent = new Intent(OperateRepairOrderDetailsActivity.this, InvoiceAddOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", itemObject);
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
        tvFunctionSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                isCanCheckOut();
            }
        });
        printTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before printing, the signature view is captured as a bitmap only when the owner
                // signature image is visible and a signature URL exists; otherwise singBitmap is
                // cleared. A settled order uses type 71 and any other order type 70, and
                // updatePrintCount picks the print path from that value.
                String url = detailsBean.getBillSheet().getSignPic();
                if (ownerSignImg.getVisibility() == View.VISIBLE && !StringUtils.isEmpty(url))
                    singBitmap = ConvertUtils.view2Bitmap(signImg);
                else singBitmap = null;
                String type = detailsBean.getBillSheet().getPayState() == 2 ? "71" : "70";
                updatePrintCount(type);
            }
        });
        tvFunctionCounterSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The counter-settle dialog returns a choice, sent as payTimeType after toString,
                // and a reason text, sent as revokeReason.
                new AntiSettleDialog(OperateRepairOrderDetailsActivity.this, data.getId(), new IDialogInterface() {

                    @Override
                    public void onConfirm(Object result, String input) {
                        String state = result.toString();
                        isCanCounterCheckOut(state, input);
                    }
                });
            }
        });
        tvFunctionTesting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Testing opens the quality screen with only the sheet id.
                Bundle bundle = new Bundle();
                bundle.putString("sheetId", data.getId());
                Intent intent11 = new Intent(context, OperateRepairQualityActivity.class);
                intent11.putExtras(bundle);
                startActivity(intent11);
            }
        });
        functionCancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                showAffirmDialog();
            }
        });
        tvFunctionFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                showCompleteDialog();
            }
        });
        creditTotalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (creditList.getVisibility() == View.VISIBLE) {
                    creditTotalImg.setRotation(180);
                    creditList.setVisibility(View.GONE);
                } else {
                    creditTotalImg.setRotation(0);
                    creditList.setVisibility(View.VISIBLE);
                }
            }
        });
        ownerSignTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The signing screen receives the passed item and type 1; the new signature shows
                // once onResume reloads.
                intent = new Intent(OperateRepairOrderDetailsActivity.this, CustomerSignActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        //作废
        tvNullify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Voiding goes through showDeleteDialog's confirmation, whether it starts from
                // this button or from the more menu.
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

        //工时
        mOperateRepairOrderDetailsProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps open the read-only detail popup: 0 selects project mode and 1 goods
                // mode, and position is the row index.
                setProjectGoodsDetails(0, position);
            }
        });
        //商品
        mOperateRepairOrderDetailsGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setProjectGoodsDetails(1, position);
            }
        });
        //批次
        mOperateRepairOrderDetailsGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The batch icon on a goods row opens the batch viewer for that part; its confirm
                // callback does nothing.
                OperateWorkOrderDetailsBean.BillPartDetailListBean listBean = (OperateWorkOrderDetailsBean.BillPartDetailListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.item_piChi:
                        new OprateRepairGoodsDialog(context, OperateRepairOrderDetailsActivity.this, data.getId(), listBean, "批次查看", new IDialogInterface() {
                            @Override
                            public void onConfirm(Object result, String remarks) {

                            }
                        });
                        break;
                }
            }
        });

    }

    /**
     * Shows the more menu built from the collected labels. The HashSet drops duplicates, and the
     * popup follows the set's iteration order rather than the order in which the labels were
     * added.
     */
    private void bottomMoreButtonDialog() {

        HashSet h = new HashSet<>(list);
        ArrayList bottomString = new ArrayList<String>(h);

        MyBottomPopup bottomPopup = new MyBottomPopup(context, bottomString);
        bottomPopup.showPopWindow();
        bottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                String s = (String) bottomString.get(position);
                // Dispatches on the label text, so each case string must exactly match the text
                // added to the list.
                switch (s) {
                    case "回访":
                        showFollow();
                        break;
                    case "开票": {
                        //待开票金额
                        OperateWorkOrderDetailsBean.BillSheetBean billSheetBean = detailsBean.getBillSheet();
                        // Builds the same invoice payload as the invoice button from the current
                        // bill, including the double setRMoney; the two blocks must be kept in
                        // step when either is changed.
                        BigDecimal b1 = new BigDecimal(billSheetBean.getTotalReceiptsMoney());
                        BigDecimal b2 = new BigDecimal(StringUtils.getNullOrStringNum(billSheetBean.getReceiptMoney()));
                        double amountMoney = b1.subtract(b2).doubleValue();
                        itemObject.setCode(billSheetBean.getCode());
                        itemObject.setPlateNumber(billSheetBean.getPlateNumber());
                        itemObject.setTotalReceiptsMoney(billSheetBean.getTotalReceiptsMoney());
                        itemObject.setAmountMoney(amountMoney + "");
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
                        itemObject.setSpelling(amountMoney + "");
                        itemObject.setSumRMoney(billSheetBean.getReceiptMoney());
                        itemObject.setTaxRate("0");
                        itemObject.setRMoney(billSheetBean.getTotalReceiptsMoney());
                        itemObject.setTaxMoney("0.00");
                        itemObject.setRMoney(amountMoney + "");
                        Intent intent = new Intent(OperateRepairOrderDetailsActivity.this, InvoiceAddOrderActivity.class);
                        bundle.putSerializable("data", itemObject);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    }
                    case "急采": {
                        // The purchase and stocktake entries recheck their permission on tap. On
                        // refusal the handler returns before dismissing, so the menu stays open.
                        if (!CheckPermission.getOperatePermission("D005")) {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        bundle.putString("id", detailsBean.getBillSheet().getId());
                        Intent intent = new Intent(OperateRepairOrderDetailsActivity.this, OperateNewProcureAddOrderActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    }
                    case "急盘": {
                        if (!CheckPermission.getOperatePermission("D006")) {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        bundle.putString("id", detailsBean.getBillSheet().getId());
                        Intent intent = new Intent(OperateRepairOrderDetailsActivity.this, InventoryBillActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    }
                    case "再来一单": {
                        //维修开单
                        Intent intent = new Intent(OperateRepairOrderDetailsActivity.this, OperateRepairAddOrderActivity.class);
                        intent.putExtra("id", detailsBean.getCarInfo().getId());
                        intent.putExtra("sheetId", detailsBean.getBillSheet().getId());
                        intent.putExtra("color", detailsBean.getCarInfo().getColor());
                        startActivity(intent);
                        break;
                    }
                    case "作废":
                        showDeleteDialog();
                        break;
                    case "发送给车主": {
                        Intent intent = new Intent(OperateRepairOrderDetailsActivity.this, OperateOrderPushReportActivity.class);
                        Bundle searchValueBundle = new Bundle();
                        searchValueBundle.putString("id", detailsBean.getBillSheet().getId());
                        intent.putExtras(searchValueBundle);
                        startActivity(intent);
                        break;
                    }
                }

                // Reached for every label except a refused permission check.
                bottomPopup.dismissPop();
            }
        });
    }

    /**
     * Builds a read-only detail popup for one row. The first argument selects project mode (0) or
     * goods mode (any other value); the second is the row index into that adapter's data. It
     * replaces mPopupWindow, the same field the info popup uses.
     */
    private void setProjectGoodsDetails(int position, int i) {
        bgAlpha(0.5f);
        View popup_view2 = View.inflate(this, R.layout.popup_operate_project_repair_goods_details, null);
        TextView type_tv = popup_view2.findViewById(R.id.tv_popup_details_title);
        LinearLayout code_lay = popup_view2.findViewById(R.id.layout_popup_details_code);
        LinearLayout popup_dismiss = popup_view2.findViewById(R.id.ll_popup_dismiss);
        popup_dismiss.setVisibility(View.VISIBLE);
        LinearLayout bottom_lay = popup_view2.findViewById(R.id.layout_bottom);
        bottom_lay.setVisibility(View.GONE);//取消或者确定
        TextView code_tv = popup_view2.findViewById(R.id.tv_popup_details_code);
        EditText name_et = popup_view2.findViewById(R.id.tv_popup_details_name);
        TextView price_tv = popup_view2.findViewById(R.id.tv_popup_details_price);
        EditText price_et = popup_view2.findViewById(R.id.et_popup_details_price);
        TextView count_tv = popup_view2.findViewById(R.id.tv_popup_details_count);
        EditText count_et = popup_view2.findViewById(R.id.et_popup_details_count);
        EditText discount_et = popup_view2.findViewById(R.id.et_popup_details_discount);
        EditText rate_et = popup_view2.findViewById(R.id.et_popup_details_rate);
        EditText amount_et = popup_view2.findViewById(R.id.et_popup_details_amount);
        TextView type_et = popup_view2.findViewById(R.id.tv_popup_details_businessType);
        EditText remake_et = popup_view2.findViewById(R.id.et_popup_details_remark);
        TextView cancel = popup_view2.findViewById(R.id.tv_popup_details_cancel);
        TextView ok = popup_view2.findViewById(R.id.tv_popup_details_ok);
        cancel.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        TextView salesman_et = popup_view2.findViewById(R.id.tv_popup_details_salesman);

        LinearLayout repair_lay = popup_view2.findViewById(R.id.layout_popup_details_repair);
        CheckBox repair_cb = popup_view2.findViewById(R.id.cb_popup_details_repair);
        LinearLayout repair_child_lay = popup_view2.findViewById(R.id.layout_popup_details_repair_child);
        TextView supplier_et = popup_view2.findViewById(R.id.tv_popup_details_supplier);
        TextView cost_et = popup_view2.findViewById(R.id.et_popup_details_cost);

        //禁止编辑
        cost_et.setFocusable(false);
        price_et.setFocusable(false);
        rate_et.setFocusable(false);
        discount_et.setFocusable(false);
        amount_et.setFocusable(false);
        count_et.setFocusable(false);
        remake_et.setEnabled(false);

        if (position == 0) {//项目详情
            name_et.setFocusable(true);
            name_et.setTextColor(getResources().getColor(R.color.color_3C3C3C));
            code_lay.setVisibility(View.GONE);//编号
            type_tv.setText("项目详情");

            name_et.setText(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getItemName());

            price_tv.setText("工时单价");
            price_et.setText(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getSalePrice());

            count_tv.setText("工时");
            count_et.setText(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getSaleQty());

            discount_et.setText(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getDiscountPrice());
            rate_et.setText(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getDiscountNumber());
            amount_et.setText(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getRealMoney());
            type_et.setText(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getBizTag());
            remake_et.setText(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getComment());
            salesman_et.setText(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getSaleManName());

            supplier_et.setText(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getExternalSupplierName());
            cost_et.setText(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getExternalCostMoney());
            repair_lay.setVisibility(View.VISIBLE);
            // The outsourced-repair block is ticked and expanded when the row has a non-empty
            // external supplier id. The checkbox is then disabled, so it only reports the state.
            if (mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getExternalSupplierID() != null && !mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getExternalSupplierID().equals("")) {
                repair_cb.setChecked(true);
                repair_child_lay.setVisibility(View.VISIBLE);
            } else {
                repair_cb.setChecked(false);
                repair_child_lay.setVisibility(View.GONE);
            }
            repair_cb.setEnabled(false);
        } else {//商品详情
            price_et.setFocusable(false);
            code_lay.setVisibility(View.VISIBLE);//编号
            name_et.setFocusable(false);
            name_et.setTextColor(getResources().getColor(R.color.color_3C3C3C));
            code_tv.setTextColor(getResources().getColor(R.color.color_3C3C3C));
            type_tv.setText("商品详情");
            code_tv.setText(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getGoodsCode());
            // The goods title joins brand, code, name and spec with spaces and appends the factory
            // code in brackets; empty parts become empty strings. Example: brand B, code C1, name
            // N, spec S and factory F give "B C1 N S(F)".
            String brandtext = StringUtils.isEmpty(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getBrand()) ? "" : mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getBrand();
            String codeText = StringUtils.isEmpty(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getGoodsCode()) ? "" : mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getGoodsCode();
            String nametext = StringUtils.isEmpty(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getGoodsName()) ? "" : mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getGoodsName();
            String spectext = StringUtils.isEmpty(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getSpec()) ? "" : mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getSpec();
            String factorytext = StringUtils.isEmpty(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getFactoryCode()) ? "" : "(" + mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getFactoryCode() + ")";
            name_et.setText(brandtext + " " + codeText + " " + nametext + " " + spectext + factorytext);

            price_tv.setText("单价");
            price_et.setText(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getSalePrice());

            count_tv.setText("数量");
            count_et.setText(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getSaleQty());

            discount_et.setText(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getDiscountPrice());
            rate_et.setText(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getDiscountNumber());
            amount_et.setText(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getRealMoney());
            type_et.setText(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getBizTag());
            remake_et.setText(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getComment());
            salesman_et.setText(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getSaleManName());

        }
        // A dash hint stands in for empty remark, cost, type and salesman values.
        remake_et.setHint("-");
        cost_et.setHint("-");
        type_et.setHint("-");
        salesman_et.setHint("-");

        // The close area restores the alpha itself and dismisses; the dismiss listener then sets
        // the same alpha again.
        popup_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1.0f);
                mPopupWindow.dismiss();
            }
        });
        // The popup takes 80% of the screen height, truncated to whole pixels: 1920 px gives 1536.
        mPopupWindow = new PopupWindow(popup_view2, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (ScreenUtils.getScreenHeight() * 0.8));
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(recyclerViewOtherInfo, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    /**
     * 作废
     */
    private void showDeleteDialog() {
        // Confirmation before voiding. The dialog is dismissed right after the request is started,
        // not after it completes.
        final MyMessageDialog dialog = new MyMessageDialog(this);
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
     * Voids the bill by id and reloads the details on success, which rebuilds the badge and
     * buttons.
     */
    private void delBillSheet() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", data.getId());
        //作废
        BaseObserver<Object> delBillSheetObservable = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object bean) {
                setOrderDetailsData(true);

            }
        };
        RetrofitUtil.getInstance().getApiService()
                .delBillSheet(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(delBillSheetObservable);
    }

    /**
     * 打印结算单
     */
    private void printSettle() {
        // Fetches the settlement print data and prints it through SunmiPrintHelper together with
        // the loaded detailsBean.
        Map<String, Object> map = new HashMap<>();
        map.put("id", data.getId());
        //打印结算单
        BaseObserver<OperateRepairPrintObject> repairPrintCheckOutBaseObserver = new BaseObserver<OperateRepairPrintObject>(this, true) {
            @Override
            public void onSuccess(OperateRepairPrintObject bean) {
                SunmiPrintHelper.getInstance().printSettleOrder(detailsBean, bean);

            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryMaintenanceOrderDetailForPrintCheckOut(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(repairPrintCheckOutBaseObserver);
    }

    /**
     * Fetches the order print data and prints it with detailsBean and the captured signature
     * bitmap, which may be null.
     */
    private void printOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", data.getId());
        //打印
        BaseObserver<OperateRepairPrintObject> repairSettleObserver = new BaseObserver<OperateRepairPrintObject>(this, true) {
            @Override
            public void onSuccess(OperateRepairPrintObject bean) {
                SunmiPrintHelper.getInstance().printOrder(detailsBean, bean, singBitmap);

            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryMaintenanceOrderDetailForPrint(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(repairSettleObserver);
    }

    /**
     * Records the print with the server first. Printing starts only from this request's onSuccess:
     * type 71 goes to the settlement print, and any other type to the order print.
     */
    private void updatePrintCount(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("bizId", data.getId());
        map.put("type", type);
        BaseObserver<Object> updatePrintCountObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object bean) {
                if (type.equals("71")) {
                    printSettle();
                } else {
                    printOrder();
                }

            }
        };
        RetrofitUtil.getInstance().getApiService()
                .updatePrintCount(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updatePrintCountObserver);
    }

    /**
     * The completion dialog returns the wxNotice and smsNotice choices and a finish time, which
     * pass through isCanComplete before the order is completed.
     */
    private void showCompleteDialog() {
        new CompleteDialog(this, false, new CompleteDialog.IDialogInterface() {

            @Override
            public void onConfirm(String wxNotice, String smsNotice, String finishTime) {
                isCanComplete(wxNotice, smsNotice, finishTime);
            }
        });
    }

    /**
     * Asks before creating a follow-up record; on yes, addVisitForBillSheet sends the request and
     * opens the visit screen.
     */
    private void showFollow() {
        final MyMessageDialog dialog = new MyMessageDialog(this);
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
     * Confirmation for undoing completion; yes calls functionCancel.
     */
    private void showAffirmDialog() {
        final MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("是否撤销完工？");
        dialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                functionCancel();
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
     * Undoes completion by id and reloads on success, which recomputes the buttons for the order's
     * new state.
     */
    public void functionCancel() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", data.getId());
        //撤销完工
        BaseObserver<Object> delBillSheetObservable = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object bean) {
                setOrderDetailsData(true);

            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateOrderCancel(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(delBillSheetObservable);
    }

    /**
     * Creates a follow-up record for the bill. The server's string reply is passed to
     * VisitDetailsActivity under "ids".
     */
    public void addVisitForBillSheet() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", data.getId());
        //添加回访
        BaseObserver<String> addVisitForBillSheetObservable = new BaseObserver<String>(this, true) {
            @Override
            public void onSuccess(String bean) {
                Intent intent1 = new Intent(OperateRepairOrderDetailsActivity.this, VisitDetailsActivity.class);
                intent1.putExtra("ids", bean);
                startActivity(intent1);

            }
        };
        RetrofitUtil.getInstance().getApiService()
                .addVisitForBillSheet(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addVisitForBillSheetObservable);
    }

    /**
     * The checks run in order and the first failure stops the chain: no dispatch, then goods not
     * issued, then stock quantity, which opens a dialog listing the affected goods. Only when all
     * three pass is setComplete called. The result array is written inside the callback, and the
     * only caller shown ignores the returned value.
     */
    private boolean isCanComplete(String wxNotice, String smsNotice, String finishTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", data.getId());
        final boolean[] r = {true};
        //是否可以更改完工
        BaseObserver<OperateOrderCanCompleteBean> isCanCompleteObservable = new BaseObserver<OperateOrderCanCompleteBean>(this, true) {
            @Override
            public void onSuccess(OperateOrderCanCompleteBean bean) {
                if (bean.isWorkerErr()) {
                    showTextDialog("未派工，无法完工");
                    r[0] = false;
                    return;
                }
                if (bean.isPickErr()) {
                    showTextDialog("本单有商品未出库，无法完工");
                    r[0] = false;
                    return;
                }
                if (bean.isQtyErr()) {
                    new StockErrorHintDialog(OperateRepairOrderDetailsActivity.this, bean.getGoodsList(), data.getId());
                    r[0] = false;
                    return;
                }
                setComplete(wxNotice, smsNotice, finishTime);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateOrderCanComplate(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isCanCompleteObservable);
        return r[0];
    }

    /**
     * Completes the order, sending the chosen finish time under the createTime key, and reloads on
     * success.
     */
    private void setComplete(String wxNotice, String smsNotice, String finishTime) {
        //可以更改则更改
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", data.getId());
        map.put("wxNotice", wxNotice);
        map.put("smsNotice", smsNotice);
        map.put("createTime", finishTime);
        BaseObserver<Object> functionFinishObservable = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object bean) {
                setOrderDetailsData(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .operateOrderComplate(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(functionFinishObservable);
    }

    /**
     * Asks the server whether the order can be settled. If so, it opens the settlement screen with
     * the sheet id, sheet type and passed item; otherwise it shows the server's message.
     */
    private void isCanCheckOut() {
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", data.getId());
        //是否可以结算
        mSettleObserver = new BaseObserver<OperateOrderIsCanCheckOutBean>(this, true) {
            @Override
            public void onSuccess(OperateOrderIsCanCheckOutBean bean) {
                if (bean.getCanCheckOut()) {
                    intent = new Intent(OperateRepairOrderDetailsActivity.this, OperateOrderSettlementActivity.class);
                    intent.putExtra("sheetId", data.getId());
                    intent.putExtra("type", data.getSheetType());
                    intent.putExtra("data", data);
                    startActivity(intent);
                } else {
                    showTextDialog(bean.getMsg());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateIsCanCheckout(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSettleObserver);
    }

    /**
     * Sends the counter-settle with the dialog's choice and reason, and reloads on success so the
     * state and buttons are rebuilt.
     */
    private void isCanCounterCheckOut(String state, String input) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", data.getId());
        map.put("payTimeType", state);
        map.put("revokeReason", input);
        //反结算
        mCounterSettleObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object bean) {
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


    private void CounterCheckOutPopup() {
        bgAlpha(0.5f);
        PopupWindow popupWindow = new PopupWindow();
        //设置popupWindow的宽和高
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        //设置可以获取焦点
        popupWindow.setFocusable(true);
        //设置popupWindow里的布局
        View headview = getLayoutInflater().inflate(R.layout.item_dialog_procure_examine, null);
        popupWindow.setContentView(headview);

        popupWindow.showAsDropDown(headview, Gravity.CENTER, 0, 0);
        TextView title = headview.findViewById(R.id.title);
        TextView message = headview.findViewById(R.id.message);
        LinearLayout layout_time = headview.findViewById(R.id.layout_time);
        title.setText("反结算将退回已经结算的金额，本单状态更改为已质检未审核，是否继续？");
        message.setText("注：不影响商品库存、成本价\n");
        layout_time.setVisibility(View.GONE);
        Button mBtnCancel = headview.findViewById(R.id.no);
        mBtnCancel.setText("取消");
        Button mBtnConfirm = headview.findViewById(R.id.yes);
        mBtnConfirm.setText("确定");
        mBtnCancel.setOnClickListener(v -> {
            //取消
            popupWindow.dismiss();
            bgAlpha(1f);
        });
        mBtnConfirm.setOnClickListener(v -> {
            //确定
            popupWindow.dismiss();
            bgAlpha(1f);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 201123 triggers a reload; onResume also reloads when this
        // screen returns to the foreground.
        if (requestCode == 201123) {//结算
            setOrderDetailsData(true);
        }
    }

    /**
     * PopupWindow消失
     */
    private class PopDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            mPopupWindow.dismiss();
            backgroundAlpha(1.0f);
        }
    }
}
