/*
 * Edits an existing repair order. It loads the order named by the intent's "id" and shows its
 * header, customer and car data and three editable lists: labour projects, goods and surcharges.
 * It then posts the edited order back, or saves it as a new quotation. setOrderDetailsData starts
 * the loading; its callback fills the adapters and chains the car, salesman, builder and balance
 * queries. Line edits end in setBottomTotal, whose totals fields are read by the bottom popup and
 * the save request. Saving runs saveRepairOrder, then image upload, saveRepair and
 * setUpdateRepairOrderData; new lines arrive from child screens, dialogs, EventBus and RxBus
 * notices.
 */
package com.calrovex.dms.activitys.operate.repair;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.gyf.immersionbar.ImmersionBar;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.permission.InvokeListener;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.OperateRepairButtonAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderSurchargeAdapter;
import com.calrovex.dms.adapters.PartsMallGridViewImageMax6Adapter;
import com.calrovex.dms.bean.OperateAddRepairOrderBean;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateInsurerBean;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.bean.OperateRepairOrderBuilderListBean;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.OperateSaleUsersBean;
import com.calrovex.dms.bean.OperateSelectSurchargeBean;
import com.calrovex.dms.bean.OperateVINMoreCarModelChangeBean;
import com.calrovex.dms.bean.ShoppingCartSubmitBean;
import com.calrovex.dms.bean.operate.InsuranceClaimObject;
import com.calrovex.dms.bean.operate.OperateStockPerssionObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.MoneyValueFilter;
import com.calrovex.dms.utils.SoftKeyBoardListener;
import com.calrovex.dms.views.MyBottomPopup;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.calrovex.dms.activitys.operate.goods.OperateAddGoodsActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectGoodsActivity;
import com.calrovex.dms.bean.BindBankCardInfoItemBean;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateSelectVIPBean;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.dialog.SelectVIPListDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.ui.operate.goods.AddProjectActivity;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.StringUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.Serializable;
import java.text.DecimalFormat;
import android.util.Log;
import com.calrovex.dms.activitys.operate.select.OperateSelectGoodsIntellectRecommendActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectProjectActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectProjectIntellectRecommendActivity;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateServicePackageConvertBean;
import com.calrovex.dms.lf.dialog.settlement.ServicePackageDialog;
import java.util.HashMap;
import com.google.gson.Gson;
import com.calrovex.dms.bean.CarLabel;
import com.calrovex.dms.bean.CustomerLabel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import android.graphics.drawable.Drawable;
import butterknife.BindView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calrovex.dms.bean.SubmitGoodsListBean;
import com.calrovex.dms.bean.SubmitProjectListBean;
import com.calrovex.dms.qwj.ui.operate.work_order.OperateQuotationOrderDetailsActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.views.MyMessageDialog;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import android.widget.Toast;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.ReceptionUserListDialog;
import com.calrovex.dms.lf.dialog.SaleUserListDialog;
import com.calrovex.dms.qwj.ui.operate.purchase.IntellectPurchaseGoodsActivity;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyMoreCarModelPopup;
import com.calrovex.dms.views.SaveFinishDialog;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import com.blankj.utilcode.util.ScreenUtils;
import com.calrovex.dms.activitys.operate.select.OperateSelectSupplierActivity;
import com.calrovex.dms.adapters.OperatePopupSurchargeAdapter;
import com.calrovex.dms.views.SpacesItemDecoration;
import java.util.Set;
import com.calrovex.dms.adapters.OperateRepairOrderBuilderLeftAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderBuilderRightAdapter;
import com.calrovex.dms.views.CheckableLinearLayout;
import com.calrovex.dms.views.SpacesGildItemDecoration;
import android.view.WindowManager;
import android.text.InputType;
import android.text.TextUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calrovex.dms.utils.DateUtils;
import com.calrovex.dms.utils.TextViewChangeUtils;
import java.util.Date;
import android.widget.AdapterView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calrovex.dms.WebConfig;
import com.calrovex.dms.activitys.data_specialist.web.DataSpecialistWebActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateHistoryConsumeActivity;
import com.calrovex.dms.activitys.operate.goods.OperateGoodsUrgentActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectReplaceGoodsActivity;
import com.calrovex.dms.adapters.MyImageDialog;
import com.calrovex.dms.lf.dialog.OperateRepairMileageAndDatePopup;
import com.calrovex.dms.lf.dialog.OperateStoredValueCardDialog;
import com.calrovex.dms.qwj.ui.operate.claim.InsuranceClaimActivity;
import com.calrovex.dms.qwj.ui.operate.goods.OperateGoodsStockPriceActivity;
import com.calrovex.dms.qwj.utils.WechatBindUtils;
import com.calrovex.dms.views.AmountDialog;
import com.calrovex.dms.views.VinInputDialog;
import com.telnero.activity.VinScanActivity;
import android.graphics.drawable.ColorDrawable;
import com.calrovex.dms.adapters.PartsMallGoods4SAdapter;
import com.calrovex.dms.bean.GoodsList4SPrice;
import com.calrovex.dms.bean.RepairSubmitBean;
import com.calrovex.dms.bean.operate.OperateRepairObject;
import com.calrovex.dms.lf.dialog.RepairWarehouseDialog;
import com.calrovex.dms.qwj.interfaces.IUpdateImageInterface;
import com.calrovex.dms.qwj.ui.operate.check.OperateCheckDetailActivity;
import com.calrovex.dms.qwj.ui.operate.check.OperateCheckOrderAddActivity;
import com.calrovex.dms.qwj.utils.UploadImageUtils;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallConfirmOrderFinishActivity;
import com.calrovex.dms.bean.RepairAutoPurchaseBean;
import java.util.Calendar;
import java.util.UUID;
import com.calrovex.dms.lf.CameraUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.calrovex.dms.bean.OperateGoodsIntellectRecommendBean;
import android.os.Environment;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.calrovex.dms.bean.EventIntellectRecommendProjectBean;
import com.calrovex.dms.bean.GoodsDmsQtyBean;
import com.calrovex.dms.bean.OperateProjectIntellectListBean;
import com.calrovex.dms.lf.BottomPicturePopup;
import com.calrovex.dms.qwj.rx.Notice;
import java.io.File;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The activity itself is TakePhoto's result listener (takeSuccess, takeFail, takeCancel) and its
 * InvokeListener. The library's permission check therefore goes through invoke here, and the
 * answer comes back through onRequestPermissionsResult at the bottom of the class.
 */
public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Cleared whenever lines are added or rewritten in bulk, and set back to true by a Handler 500
     * to 1000 ms later. It is public and static, so it outlives this instance and other classes
     * can read it. In this class it is read only once, in setListener, to decide whether the goods
     * adapter's change callback is registered.
     */
    public static boolean isChange = true;

    MyTitleBar titleBar;

            /**
             * Arrow of the "show more" row; it is turned by 180 degrees while the extra fields are
             * hidden.
             */
            ImageView imgRepairOrderShow;

    /**
     * Id of the order being edited, read from the intent's "id" extra. It is sent as sheetID when
     * loading details and claims and when updating, and as id or repairId for the inspection-order
     * calls.
     */
    private String mSheetId = "";

    /**
     * Reused by many click handlers for the next screen to start, so its contents only matter
     * between being built and the startActivity call that follows.
     */
    private Intent intent;

    /**
     * Car colour passed in with the intent. A child screen returning result code 6 replaces it,
     * and the update request sends it as "color", empty when blank.
     */
    private String carColor;
    // 接车人列表集合监听
    private BaseObserver<List<OperateRepairOrderReceiverBean>> mRepairOrderReceiverObserver;
    // 施工人列表集合监听
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    // 接车人列表集合
    List<OperateRepairOrderReceiverBean> mReceiverList = new ArrayList<>();
    // 接车人列表集合
    List<String> mStrReceiverList = new ArrayList<>();
    // 接车人id
    private String mReceiverId = "";
    // 业务类型列表集合监听
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    // 业务类型列表集合
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    // 业务类型列表集合
    List<String> mStrBusinessTypeList = new ArrayList<>();
    // 销售顾问列表集合
    private List<OperateSaleUsersBean> salesListBeans = new ArrayList<>();
    // 销售顾问列表集合
    private List<String> salesLists = new ArrayList<>();
    // 选择接车人索引
    private int mReceiverIndex = 0;
    // 保险公司列表监听
    private BaseObserver<List<OperateInsurerBean>> mOperateInsurerObserver;
    //提交订单
    private BaseObserver<Object> mOperateUpdateRepairOrderObserver;
    /**
     * Observer for the insurance-claim list of this order; its result refills
     * insuranceClaimObjects, which the save request includes.
     */
    private BaseObserver<ArrayList<InsuranceClaimObject>> mInsuranceClaimObserver;
    /**
     * Re-entry guard shared by the five TextWatchers of the line-detail popup. A watcher only
     * recalculates when it finds the flag true. It clears the flag before writing other fields, so
     * the watchers those writes fire just set the flag back to true and return, instead of
     * recalculating in a loop.
     */
    private boolean detailsFlag = true;
    // 支付方式集合
    List<String> mStrAccountTypeList = new ArrayList<>();

    /**
     * Row of the goods list whose swipe "change" button was pressed last. Result code 400
     * overwrites the goods at this index with the replacement item.
     */
    private int mRepairGoodsIndex = 0;

    // 销售应收（优惠后）
    private double goodsReceivableTotal;
    /**
     * Discount sum of goods rows without a member-card detail id. setBottomTotal rebuilds it and
     * the update sends it as goodsDiscountMoney.
     */
    private double goodsDiscountTotal;
    // 维修应收（优惠后）
    private double projectReceivableTotal;
    /**
     * Discount sum of project rows without a member-card detail id. setBottomTotal rebuilds it and
     * the update sends it as itemDiscountMoney.
     */
    private double projectDiscountTotal;
    /**
     * Sum of surcharge amounts, rebuilt by setBottomTotal. It is part of receivableTotal and is
     * sent as surchargesMoeny.
     */
    private double surchargeReceivableTotal;
    /**
     * Sum of surcharge cost amounts, rebuilt by setBottomTotal and sent as surchargesCostMoeny; no
     * displayed total includes it.
     */
    private double surchargeReceivableCostTotal;
   // VIP优惠
    double vipDeductTotal;
    /**
     * Discount sum of project and goods rows paid by member card. It is sent as cardTimeDiscount
     * and shown in the card row of the totals popup.
     */
    private double vipDiscountTotal;
    // 安全人id
    private String safetyGroupId = null;
    /**
     * Wheel position of the insurer picked last in the perfect-info popup, so that reopening the
     * insurer wheel starts on it.
     */
    private int safetyGroupIndex = 0;
       /**
        * Photo grid adapter built over files with a limit argument of 10; setLuBan stops adding
        * compressed images at the same count.
        */
       private PartsMallGridViewImageMax6Adapter imageAdapter;
    /**
     * Request map shared by several methods. Each one assigns a fresh HashMap before filling it,
     * so a request does not carry keys left over from an earlier call.
     */
    private Map<String, Object> map;

    private Uri imageUri;
    /**
     * Created lazily by getTakePhoto and reused afterwards.
     */
    private TakePhoto takePhoto;
    private CompressConfig compressConfig;
    /**
     * Kept while a TakePhoto permission check is pending (invoke got WAIT).
     * onRequestPermissionsResult hands it back to PermissionManager.
     */
    private InvokeParam invokeParam;


    /**
     * Observer for the car and customer details that carCustomerDetailsData loads for the comment
     * text and the two label rows.
     */
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    /**
     * Selection state of the builder popup's left list (builder groups), keyed by row index. The
     * first group starts selected each time the popup opens.
     */
    private Map<Integer,Boolean> mBuilderLeftCheckedMap;
    /**
     * Selection state of the builder popup's right list (builders in the shown group), keyed by
     * row index within that group. It is rebuilt each time a group is chosen.
     */
    private Map<Integer,Boolean> mBuilderRightCheckedMap;
     /**
      * Second shared request map, used by the VIN lookup, the 4S prices, the stock-by-id query,
      * automatic purchase and purchase in/out. Each user assigns a new map first.
      */
     private Map<String, Object> mMap;

    RecyclerView buttonList;
    TagFlowLayout carLabel;
    TextView cardTxt;
    /**
     * Commercial insurance end date confirmed in the perfect-info popup. It is null until that
     * popup is confirmed once, and while null both save requests send the order's stored value
     * instead.
     */
    private String compEndDate;
    /**
     * Bill date text, sent as billDate. Tapping it opens a picker that cannot go past now, and it
     * is disabled without permission code BB002.
     */
    @BindView(R.id.createOrderTimeTxt) TextView createOrderTimeTxt;
    TextView customerCommentTxt;
    TagFlowLayout customerLabel;
    @BindView(R.id.desmoneyTxt) TextView desmoneyTxt;
    @BindView(R.id.etRepairOrderAccountType) TextView etRepairOrderAccountType;
    @BindView(R.id.etRepairOrderFaultRemark) EditText etRepairOrderFaultRemark;
    @BindView(R.id.etRepairOrderIntoMileage) EditText etRepairOrderIntoMileage;
    @BindView(R.id.etRepairOrderRemark) EditText etRepairOrderRemark;
    @BindView(R.id.etRepairOrderRepairPropose) EditText etRepairOrderRepairPropose;
    @BindView(R.id.etRepairOrderRepairman) EditText etRepairOrderRepairman;
    @BindView(R.id.etRepairOrderRepairmanPhone) EditText etRepairOrderRepairmanPhone;
    @BindView(R.id.etRepairOrderVin) EditText etRepairOrderVin;
    /**
     * Compulsory insurance end date confirmed in the perfect-info popup. While it is null, the
     * order's stored value is sent.
     */
    private String gankDate;
    TextView goodsSalersTxt;
    @BindView(R.id.imgCarDetailsLogo) ImageView imgCarDetailsLogo;
    ImageView imgCreateOrderTime;
    ImageView imgOrderImage;
    ImageView imgRepairOrderAccountType;
    ImageView imgRepairOrderBusinessType;
    ImageView imgRepairOrderExpectReceiveTime;
    ImageView imgRepairOrderOil;
    ImageView imgRepairOrderReceiveTime;
    ImageView imgRepairOrderReceiver;
    ImageView imgRepairOrderVinScan;
    @BindView(R.id.insuranceClaimLayout) LinearLayout insuranceClaimLayout;
    TextView insuranceClaimTxt;
    MyGridView insuranceView;
    LinearLayout layoutBottomOrder;
    LinearLayout layoutOrderLeft;
    LinearLayout layoutOrderRight;
    LinearLayout layoutRepairOrderCarInfo;
    LinearLayout layoutRepairOrderMore;
    LinearLayout layoutRepairOrderShow;
    LinearLayout layoutRepairOrderVinScan;
    LinearLayout layoutWeb;
    /**
     * The loaded order. It is null until the first details response arrives, and many click
     * handlers read it without a check, so they depend on that load having finished. The VIN model
     * lookup writes the chosen model name and level id back into it.
     */
    private OperateRepairDetailsOrderBean mBean;
    /**
     * Builder groups stored by setBuilderData. setBuilderPopup reads its first group, so the list
     * must have loaded with at least one group before a builder popup opens.
     */
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    /**
     * Goods rows. Its data list is the working copy that the totals, the detail popup, the row
     * dialogs and saveRepair all read and change in place.
     */
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private BaseObserver<OperateAddRepairOrderBean> mOperateRepairOrderObserver;
    /**
     * Labour-project rows, edited in place the same way as the goods rows.
     */
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    /**
     * Surcharge rows. Their money and cost feed setBottomTotal, and the list is sent as
     * BillSurcharges JSON exactly as the adapter holds it.
     */
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;
    private BaseObserver<List<OperateSelectSurchargeBean>> mOperateSelectSurchargeObserver;
    private BaseObserver<OperateRepairDetailsOrderBean> mOrderDetailsObserver;
    /**
     * Distinct service-package ids already on the order; servicePackage rebuilds it before opening
     * the package dialog.
     */
    private ArrayList<String> mPackIdList;
    /**
     * The popup shown most recently. Every popup builder assigns it, and each popup's OK and
     * cancel buttons dismiss whatever is stored here.
     */
    private PopupWindow mPopupWindow;
    /**
     * Builders chosen in the open builder popup. It is seeded from the edited row, changed by taps
     * in the right list, and cleared when the popup is dismissed.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;
    private BaseObserver<List<OperateVINMoreCarModelChangeBean>> mVINMoreCarModelObserver;
    @BindView(R.id.moneyTxt) TextView moneyTxt;
    private MyBottomPopup myBottomPopup;
    /**
     * Next insurance expiry confirmed in the perfect-info popup. It is null until confirmed, and
     * the order's value is sent while it is null.
     */
    private String nextInsuranDate;
    /**
     * Next-service mileage confirmed in the perfect-info popup, reduced to its number part by
     * CommonUtils.getNumber. readyCheckActivity and the perfect-info request fall back to the
     * order's value while it is null.
     */
    private String nextMidld;
    /**
     * Next-service date confirmed in the perfect-info popup. It has the same null fallback as the
     * mileage.
     */
    private String nextMidldDate;
    TextView owemoneyTxt;
    /**
     * Stock settings from queryStockPerssion, null until that response arrives. A getIntellStatus
     * of "1" makes newly added goods pass through queryIntellStockBydbID first, and its ERP
     * customer id is sent with that query.
     */
    private OperateStockPerssionObject perssionObject;
    /**
     * Perfect-info popup view, inflated once and reused. Each opening rebinds its fields and adds
     * its listeners again.
     */
    private View popup_view;
    TextView projectSalersTxt;
    TextView purchaseTxt;
    TextView quotationTxt;
    RecyclerView recyclerViewGoods;
    RecyclerView recyclerViewProject;
    RecyclerView recyclerViewSurcharge;
    /**
     * Insurer name last confirmed in the perfect-info popup; it is shown again when the popup
     * reopens.
     */
    private String safetyComp;
    ImageView shopWayImg;
    @BindView(R.id.shopWayTxt) TextView shopWayTxt;
    private SoftKeyBoardListener softKeyBoardListener;
    @BindView(R.id.tvCarDetailsCarModel) TextView tvCarDetailsCarModel;
    TextView tvGoodsUrgent;
    @BindView(R.id.tvNextCareDate) TextView tvNextCareDate;
    @BindView(R.id.tvNextCareMileage) TextView tvNextCareMileage;
    TextView tvOrderAmount;
    TextView tvRepairOrderAddSurcharge;
    @BindView(R.id.tvRepairOrderBusinessType) TextView tvRepairOrderBusinessType;
    @BindView(R.id.tvRepairOrderExpectReceiveTime) TextView tvRepairOrderExpectReceiveTime;
    TextView tvRepairOrderGoodsBuilder;
    TextView tvRepairOrderHistoryConsume;
    @BindView(R.id.tvRepairOrderLastMileage) TextView tvRepairOrderLastMileage;
    TextView tvRepairOrderMaintainInfo;
    @BindView(R.id.tvRepairOrderName) TextView tvRepairOrderName;
    @BindView(R.id.tvRepairOrderNumber) TextView tvRepairOrderNumber;
    @BindView(R.id.tvRepairOrderOil) TextView tvRepairOrderOil;
    TextView tvRepairOrderPerfectInfo;
    @BindView(R.id.tvRepairOrderPhone) TextView tvRepairOrderPhone;
    TextView tvRepairOrderProjectBuilder;
    @BindView(R.id.tvRepairOrderReceiveTime) TextView tvRepairOrderReceiveTime;
    @BindView(R.id.tvRepairOrderReceiver) TextView tvRepairOrderReceiver;
    TextView tvRepairOrderShow;
    TextView tvRepairPrice;
    TextView warehouseTxt;
    @BindView(R.id.wechat2Img) ImageView wechat2Img;
    LinearLayout wechatLayout;
    @BindView(R.id.wechatTxt) TextView wechatTxt;
    /**
     * Next annual-inspection date confirmed in the perfect-info popup. It is null until confirmed,
     * with the order's value sent meanwhile.
     */
    private String yearPassDay;
    /**
     * Skips the VIN model lookup for the first change of the VIN field, which comes from
     * setCarData writing in the saved VIN.
     */
    private boolean isFirst = true;
    /**
     * Car type id from the loaded order. When it is empty, chooseProject refuses to open, and it
     * is passed to the selection screens.
     */
    private String mCarTypeId = "";
    /**
     * Model level id from the loaded order, passed to the project and goods selection screens and
     * to the scan lookup.
     */
    private String LevelID = "";
    /**
     * Customer id from the order. setCarData sets it, and queryCustomerMoney and the member-card
     * dialog use it.
     */
    private String mCustomerId = "";
    /**
     * Id of the salesman picked last in the line-detail popup. The popup's OK button writes this
     * id onto the line being edited, whichever line it was picked for; before any pick it is
     * empty.
     */
    private String mSaleId = "";
    /**
     * Outsourcing supplier chosen through OperateSelectSupplierActivity (result code 4).
     * Confirming the detail popup with outsourcing unchecked clears it.
     */
    private String supplierId = null;
    /**
     * Formatted totals rebuilt by setBottomTotal: receivable (list price of rows plus surcharges),
     * discount, card deduction and the outstanding amount shown in the bottom bar.
     */
    private String receivableTotal = "0.00";
    private String discountTotal = "0.00";
    String deductTotal = "0.00";
    private String unCollectedTotal = "0.00";
    /**
     * True until the perfect-info popup first opens. The first opening fills the fields from the
     * page and the order; later openings fill them from the values confirmed last.
     */
    private boolean isFirstPop = true;
    /**
     * Set when the car details screen is opened, so that onResume reloads the order on return. The
     * details callback clears it.
     */
    private boolean isDetailsFlag = false;
    /**
     * Claim records loaded with the order or replaced by RxBus notice 25. When it is not empty, it
     * is sent as billInsuranceList JSON.
     */
    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();
    /**
     * Order photos: URL strings parsed from the saved order plus File objects from compression or
     * the camera. All are uploaded before each save.
     */
    private List<Object> files = new ArrayList<>();
    /**
     * Labels for the photo source choice, added in initData.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Adapter of the add-line button grid, filled by initButton.
     */
    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();
    /**
     * True only between the quotation button and the save request. setUpdateRepairOrderData then
     * sends a new quotation instead of updating this order, and addQuotation clears it.
     */
    private boolean isAddQuotation = false;
    /**
     * Last photo path, set by the picture popup or by a camera result. The camera branch of
     * onActivityResult compresses it.
     */
    private String img_path = "";
    /**
     * Insurer name resolved from the order's insurer id. setCardMoney fills it once, and it is
     * shown when the perfect-info popup first opens.
     */
    private String currentCompName = "";
    /**
     * Short-of-stock goods for smart purchase, each with the missing amount (sale quantity minus
     * stock). getPermisson builds it, and it is passed on after a successful update.
     */
    private ArrayList<ShoppingCartSubmitBean> goodIds = new ArrayList<>();
    /**
     * Goods ids of the same short-of-stock lines.
     */
    private ArrayList<String> ids = new ArrayList<>();
    /**
     * Set to true only in getPermisson, and it stays set from then on. Each later successful
     * update therefore opens IntellectPurchaseGoodsActivity with goodIds.
     */
    private boolean isIntellectPurchase = false;

    /**
     * Sets the layout and binds the views before calling super.onCreate, then makes the status bar
     * transparent with dark icons. Since fitsSystemWindows is false the content lies under the
     * status bar, so the title bar is pushed down by the status-bar height through its top margin.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
           setContentView(R.layout.activity_operate_update_repair_order);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);




    }

    @Override
    protected void getExtras() {
        // Reads the order id and car colour that the caller put into the intent.
        intent =getIntent();
        mSheetId = intent.getStringExtra("id");
        carColor = intent.getStringExtra("color");

    }

    /**
     * Sets the title and the permission-gated entries, registers for EventBus (undone in
     * onDestroy), and creates the three row adapters. It then starts loading the order and the
     * stock settings and prepares the photo grid and the add-line buttons. setListener uses the
     * adapters created here.
     */
    @Override
    protected void initData() {
        titleBar.setTitle("编辑维修单");
        mPackIdList = new ArrayList<>();//为list指向的地址赋值
        // The urgent-goods entry only shows with permission code A056.
        if (CheckPermission.getOperatePermission("A056")){
            tvGoodsUrgent.setVisibility(View.VISIBLE);
        }else {
            tvGoodsUrgent.setVisibility(View.GONE);
        }
        // Registration lets setEventMessage receive recommended projects and goods.
        EventBus.getDefault().register(this);//注册
        mSubBuilderList = new ArrayList<>();
        // The entry mileage uses the same input filter as the money fields.
        etRepairOrderIntoMileage.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Without permission code BB002 the bill date cannot be changed.
        if (!CheckPermission.getOperatePermission("BB002")) {
            createOrderTimeTxt.setEnabled(false);
        }

        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        // The adapters start with no data; setOrderDetailsData fills them when the order arrives.
        mOperateRepairOrderProjectAdapter = new OperateRepairOrderProjectAdapter(R.layout.item_operate_repair_order_project, null);
        recyclerViewProject.setAdapter(mOperateRepairOrderProjectAdapter);

        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderGoodsAdapter = new OperateRepairOrderGoodsAdapter(R.layout.item_operate_repair_order_goods, null);
        recyclerViewGoods.setAdapter(mOperateRepairOrderGoodsAdapter);

        recyclerViewSurcharge.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderSurchargeAdapter = new OperateRepairOrderSurchargeAdapter(R.layout.item_operate_repair_order_surcharge, null);
        recyclerViewSurcharge.setAdapter(mOperateRepairOrderSurchargeAdapter);
        // Both loads are asynchronous, and their results can arrive in either order.
        setOrderDetailsData();//设置数据
        getPersionn();

        // Options of the photo source choice.
        list.add("拍照");
        list.add("从相册选择");
        // The 10 passed here matches the photo cap checked in setLuBan.
        imageAdapter = new PartsMallGridViewImageMax6Adapter(OperateRepairUpdateOrderActivity.this, files, 10);
        insuranceView.setAdapter(imageAdapter);
        initButton();
    }
    private TextView tv_popup_supplier;


    /**
     * 订单操作按钮
     */
    private void initButton() {
        // Builds the add-line grid. The quotation button and the add and select entries depend on
        // permission codes A063, A012 and A015. Two entries share the label "商品" (goods); the
        // click handler tells them apart by their image, where the recommend icon opens smart
        // recommendation and the scan icon opens the barcode scanner.
        quotationTxt.setVisibility(CheckPermission.getOperatePermission("A063")?View.VISIBLE:View.GONE);
        ArrayList<BindBankCardInfoItemBean> itemBeans=new ArrayList<>();
        itemBeans.add(new BindBankCardInfoItemBean("项目","1", R.mipmap.order_icon_recmd));
        if (CheckPermission.getOperatePermission("A012")) {
            itemBeans.add(new BindBankCardInfoItemBean("新增项目","0"));
            itemBeans.add(new BindBankCardInfoItemBean("选择项目","0"));
        }
        itemBeans.add(new BindBankCardInfoItemBean("检测开单","1"));
        itemBeans.add(new BindBankCardInfoItemBean("商品","1", R.mipmap.order_icon_recmd));
        if (CheckPermission.getOperatePermission("A015")){
            itemBeans.add(new BindBankCardInfoItemBean("新增商品","0"));
            itemBeans.add(new BindBankCardInfoItemBean("选择商品","0"));
            itemBeans.add(new BindBankCardInfoItemBean("商品","1", R.mipmap.icon_saomiao));
        }

        itemBeans.add(new BindBankCardInfoItemBean("会员卡","1", R.mipmap.icon_list_vip_small));
        itemBeans.add(new BindBankCardInfoItemBean("服务套餐","1"));
        // Four buttons per row.
        buttonList.setLayoutManager(new GridLayoutManager(this,4));
        buttonList.setAdapter(adapter);
        adapter.setNewData(itemBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a repeated tap on the same view id in quick succession, as
                // NoDoubleClickUtils decides.
                if (NoDoubleClickUtils.isDoubleClick(view.getId()))
                    return;

                BindBankCardInfoItemBean itemBean= (BindBankCardInfoItemBean) adapter.getItem(position);
                // Dispatches on the button's label text, so renaming a label also means changing
                // its case here.
                switch (itemBean.getName()) {
                    case "新增项目":
                        Bundle bundle = new Bundle();
                        // Reads mBean, so the order must have loaded before these buttons are
                        // used.
                        bundle.putString("carTypeId",mBean.getCarTypeId());
                        intent = new Intent(context, AddProjectActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case "新增商品":
                        intent = new Intent(context, OperateAddGoodsActivity.class);
                        intent.putExtra("type","operate");
                        intent.putExtra("carTypeId",mBean.getCarTypeId());
                        startActivity(intent);
                        break;
                    case "选择项目":
                        chooseProject();
                        break;
                    case "选择商品":
                        // Passes the goods already on the order to the selection screen. Its
                        // result comes back through activityResultOther.
                        List selectData = mOperateRepairOrderGoodsAdapter.getData();
                        intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateSelectGoodsActivity.class);
                        intent.putExtra("levelID", LevelID);
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        intent.putExtra("carId", mBean.getCarID());
                        intent.putExtra("selectData", (Serializable) selectData);
                        startActivityForResult(intent, 0);
                        break;
                    case "会员卡":
                        // Member-card dialog for this customer and car. Each chosen card item
                        // becomes a project row when its flow type is 2 and a goods row otherwise.
                        new SelectVIPListDialog(OperateRepairUpdateOrderActivity.this,
                                OperateRepairUpdateOrderActivity.this,mCustomerId,mBean.getCarID(),"会员卡",0,new IDialogInterface() {
                            @Override
                            public void onConfirm(Object object, String value) {
                                List<OperateSelectVIPBean.ListBean> selectVIPBeans= (List<OperateSelectVIPBean.ListBean>) object;
                                List<OperateProjectListBean.ItemsBean> projectListBeans=new ArrayList<>();
                                List<OperateSelectGoodsBean.ItemsBean> goodsListBeans=new ArrayList<>();
                                for (int i = 0; i < selectVIPBeans.size(); i++) {
                                    // Flow type 2 marks a labour item; its discount price is
                                    // copied as is.
                                    if (selectVIPBeans.get(i).getFlowType() == 2) {
                                        OperateProjectListBean.ItemsBean projectBean=new OperateProjectListBean.ItemsBean();
                                        projectBean.setCardDetailID(selectVIPBeans.get(i).getCardDetailID());
                                        projectBean.setAmount(selectVIPBeans.get(i).getAmount());
                                        projectBean.setUnitPrice(selectVIPBeans.get(i).getUnitPrice());
                                        projectBean.setWorkHours(selectVIPBeans.get(i).getWorkHours());
                                        projectBean.setDiscountNumber(selectVIPBeans.get(i).getDiscountNumber());
                                        projectBean.setDiscountPrice(selectVIPBeans.get(i).getDiscountPrice());
                                        projectBean.setId(selectVIPBeans.get(i).getItemID());
                                        projectBean.setItemName(selectVIPBeans.get(i).getFlowName());
                                        projectBean.setName(selectVIPBeans.get(i).getFlowName());
                                        projectBean.setBizTag(selectVIPBeans.get(i).getBizTag());
                                        projectBean.setComment("");
                                        projectBean.setItemCode(selectVIPBeans.get(i).getFlowCode());
                                        projectListBeans.add(projectBean);
                                    } else {
                                        OperateSelectGoodsBean.ItemsBean goodsBean=new OperateSelectGoodsBean.ItemsBean();
                                        goodsBean.setCardDetailID(selectVIPBeans.get(i).getCardDetailID());
                                        goodsBean.setAmount(selectVIPBeans.get(i).getAmount());
                                        goodsBean.setUnitPrice(selectVIPBeans.get(i).getUnitPrice());
                                        goodsBean.setSaleQty(selectVIPBeans.get(i).getSaleQty());
                                        goodsBean.setDiscountNumber(selectVIPBeans.get(i).getDiscountNumber());
                                        // A card goods item's discount price is per unit, so the
                                        // row discount is quantity times it. For example 2 × 5.00
                                        // gives "10.00", and the per-unit value stays in
                                        // DiscountPriceOne for later quantity changes.
                                        double v = Double.parseDouble(selectVIPBeans.get(i).getSaleQty()) * Double.parseDouble(selectVIPBeans.get(i).getDiscountPrice());
                                        goodsBean.setDiscountPrice(new DecimalFormat("0.00").format(v));
                                        goodsBean.setDiscountPriceOne(selectVIPBeans.get(i).getDiscountPrice());
                                        goodsBean.setID(selectVIPBeans.get(i).getGoodsID());
                                        goodsBean.setBrandName(selectVIPBeans.get(i).getBrandName());
                                        goodsBean.setGoodsName(selectVIPBeans.get(i).getFlowName());
                                        goodsBean.setFactoryCode(selectVIPBeans.get(i).getFactoryCode());
                                        goodsBean.setSpec(selectVIPBeans.get(i).getSpec());
                                        goodsBean.setBizTag(selectVIPBeans.get(i).getBizTag());
                                        goodsBean.setComment("");
                                        goodsBean.setQty(selectVIPBeans.get(i).getQty());
                                        goodsBean.setGoodsCode(selectVIPBeans.get(i).getFlowCode());
                                        goodsBean.setErpID(selectVIPBeans.get(i).getErpID());
                                        goodsListBeans.add(goodsBean);
                                    }
                                }
                                // isChange is cleared while both adapters take the new rows and
                                // comes back one second later.
                                isChange=false;
                                mOperateRepairOrderProjectAdapter.addData(projectListBeans);
                                mOperateRepairOrderGoodsAdapter.addData(goodsListBeans);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        isChange=true;
                                    }
                                },1000);
                                // Totals are recomputed once both lists hold the new rows.
                                setBottomTotal();

                            }
                        });
                        break;
                    case "服务套餐":
                        servicePackage();
                        break;
                    case "商品":
                        // The recommend-icon variant opens smart goods recommendation. The
                        // scan-icon variant first asks for the scan permission, then opens the
                        // barcode scanner with flashlight and ring on and the gallery hidden.
                        if (itemBean.getImgId()==R.mipmap.order_icon_recmd) {
                            intellectGoods();
                        }else
                            new PermissionsMangerUtils(context, "scan", () -> {
                                ScanConfig build = new ScanConfig().setShowFlashlight(true).setShowGalary(false).setNeedRing(true);
                                ZBarCaptureActivity.launch(OperateRepairUpdateOrderActivity.this, build);
                            });
                        break;
                    case "项目":
                        intellectProject();
                        break;
                    case "检测开单":
                        isCheck();
                        break;
                    default:
                        break;
                }

            }
        });
    }


    /**
     * 权限
     */
    private void getPersionn() {
        // Loads the stock settings. When getIntellStatus is present, the goods adapter learns
        // whether smart stock is on (status "1") and whether an ERP customer id exists, and any
        // other status hides the warehouse button.
        BaseObserver<OperateStockPerssionObject> observer = new BaseObserver<OperateStockPerssionObject>(this, true) {
            @Override
            public void onSuccess(OperateStockPerssionObject bean) {

                perssionObject = bean;

                if (!StringUtils.isEmpty(bean.getIntellStatus())){
                    mOperateRepairOrderGoodsAdapter.setStockPersssion(bean.getIntellStatus().equals("1"),!StringUtils.isEmpty(bean.getErpCustomerID()));
                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                    if (!bean.getIntellStatus().equals("1")){
                        warehouseTxt.setVisibility(View.GONE);
                    }
                }

            }
        };
        RetrofitUtil.getInstance().getApiService().queryStockPerssion()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Opens the service-package dialog with the distinct package ids already on the order. The
     * confirmed package items become project rows (flow type "2") and goods rows, which are
     * appended before the totals are recomputed.
     */
    private void servicePackage() {
        mPackIdList.clear();
        for (OperateSelectGoodsBean.ItemsBean itemsBean : mOperateRepairOrderGoodsAdapter.getData()) {
            if (itemsBean.getServicePackID() != null && !itemsBean.getServicePackID().equals("")) {
                mPackIdList.add(itemsBean.getServicePackID());
            }
        }

        for (OperateProjectListBean.ItemsBean itemsBean : mOperateRepairOrderProjectAdapter.getData()) {
            if (itemsBean.getServicePackID() != null && !itemsBean.getServicePackID().equals("")) {
                mPackIdList.add(itemsBean.getServicePackID());
            }
        }

        // Removes repeated package ids while keeping first-seen order, since project and goods
        // rows can carry the same package.
        if (!mPackIdList.isEmpty()) {
            ArrayList<String> clearPackIdList = new ArrayList<>(mPackIdList.size());
            for (String stringBean : mPackIdList) {
                if (!clearPackIdList.contains(stringBean)) {//判斷是否存在了
                    clearPackIdList.add(stringBean);
                }
            }
            mPackIdList.clear();
            mPackIdList.addAll(clearPackIdList);
        }
        //服务套餐对话框
        new ServicePackageDialog(context, this, mPackIdList, "服务套餐", new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String id) {
                List<OperateServicePackageConvertBean> servicePackList = (List<OperateServicePackageConvertBean>) data;
                List<OperateProjectListBean.ItemsBean> projectList = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> goodsList = new ArrayList<>();
                for (OperateServicePackageConvertBean inventoryBean : servicePackList) {
                    // Labour item, where the discount price is a total for the row. For example
                    // unit price 100, work hours 1.5 and discount 30 give amount 120.00 and rate
                    // 80.00; blank values count as zero.
                    if (inventoryBean.getFlowType().equals("2")) {//工时
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(inventoryBean.getUnitPrice()) ? "0.00" : inventoryBean.getUnitPrice());
                        double workHours = Double.parseDouble(StringUtils.isEmpty(inventoryBean.getWorkHours()) ? "0.00" : inventoryBean.getWorkHours());
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(inventoryBean.getDiscountPrice()) ? "0.00" : inventoryBean.getDiscountPrice());

                        double unitPriceAmount = unitPrice * workHours;//原价
                        double amount = unitPriceAmount - discountPrice;//折后

                        OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                        itemsBean.setAmount(new DecimalFormat("0.00").format(amount));
                        itemsBean.setUnitPrice(inventoryBean.getUnitPrice());
                        itemsBean.setWorkHours(inventoryBean.getWorkHours());
                        // A zero unit price or zero hours sets the rate to "0" instead of dividing
                        // by a zero list total.
                        if (unitPrice == 0 || workHours == 0) {
                            itemsBean.setDiscountNumber("0");
                        } else {
                            itemsBean.setDiscountNumber(new DecimalFormat("0.00").format((amount / unitPriceAmount) * 100));
                        }
                        itemsBean.setDiscountPrice(inventoryBean.getDiscountPrice());
                        itemsBean.setId(inventoryBean.getItemID());
                        itemsBean.setItemName(inventoryBean.getFlowName());
                        itemsBean.setName(inventoryBean.getFlowName());
                        itemsBean.setBizTag(inventoryBean.getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setItemCode(inventoryBean.getFlowCode());
                        itemsBean.setServicePackID(inventoryBean.getServicePackID());
                        itemsBean.setServicePackDetailID(inventoryBean.getServicePackDetailID());
                        itemsBean.setServicePackName(inventoryBean.getServicePackName());
                        // ServiceIsBillUpdate is copied only when present; it later decides
                        // whether the row's price fields can be edited.
                        if (!StringUtils.isEmpty(inventoryBean.getServiceIsBillUpdate())) {
                            itemsBean.setServiceIsBillUpdate(inventoryBean.getServiceIsBillUpdate());
                        }
                        projectList.add(itemsBean);
                    } else {//配件
                        // Goods item, where the discount price is per unit. For example unit price
                        // 40, quantity 3 and a per-unit discount of 5 give amount 105.00, rate
                        // 87.50, row discount 15.00 and DiscountPriceOne 5.
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(inventoryBean.getUnitPrice()) ? "0.00" : inventoryBean.getUnitPrice());
                        double flowQty = Double.parseDouble(StringUtils.isEmpty(inventoryBean.getFlowQty()) ? "0.00" : inventoryBean.getFlowQty());
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(inventoryBean.getDiscountPrice()) ? "0.00" : inventoryBean.getDiscountPrice());

                        double unitPriceAmount = unitPrice * flowQty;//原价
                        double amount = unitPriceAmount - discountPrice * flowQty;//折后

                        OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                        itemsBean.setAmount(new DecimalFormat("0.00").format(amount));
                        itemsBean.setUnitPrice(inventoryBean.getUnitPrice());
                        itemsBean.setSaleQty(inventoryBean.getFlowQty());
                        //单价或数量为0时，折扣设置为0
                        if (unitPrice == 0 || flowQty == 0) {
                            itemsBean.setDiscountNumber("0");
                        } else {
                            itemsBean.setDiscountNumber(new DecimalFormat("0.00").format((amount / unitPriceAmount) * 100));
                        }
                        //设置单项抵消和总的优惠
                        double sumDiscountPrice = flowQty * discountPrice;
                        itemsBean.setDiscountPrice(new DecimalFormat("0.00").format(sumDiscountPrice));//抵消金额
                        itemsBean.setDiscountPriceOne(inventoryBean.getDiscountPrice());//单项抵消

                        itemsBean.setID(inventoryBean.getGoodsID());
                        itemsBean.setBrandName(inventoryBean.getBrandName());
                        itemsBean.setGoodsName(inventoryBean.getFlowName());
                        itemsBean.setBizTag(inventoryBean.getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setQty(inventoryBean.getQty());//库存
                        itemsBean.setGoodsCode(inventoryBean.getFlowCode());
                        itemsBean.setServicePackID(inventoryBean.getServicePackID());
                        itemsBean.setServicePackDetailID(inventoryBean.getServicePackDetailID());
                        itemsBean.setChangePrice(inventoryBean.getChangePrice());
                        itemsBean.setServicePackName(inventoryBean.getServicePackName());
                        if (!StringUtils.isEmpty(inventoryBean.getServiceIsBillUpdate())) {
                            itemsBean.setServiceIsBillUpdate(inventoryBean.getServiceIsBillUpdate());
                        }
                        itemsBean.setFactoryCode(inventoryBean.getFactoryCode());//厂商编号
                        itemsBean.setSpec(inventoryBean.getSpec());//规格型号
                        itemsBean.setErpID(inventoryBean.getErpID());
                        goodsList.add(itemsBean);
                    }
                }

                // isChange is cleared while both adapters take the new rows and comes back one
                // second later.
                isChange = false;
                mOperateRepairOrderProjectAdapter.addData(projectList);
                mOperateRepairOrderGoodsAdapter.addData(goodsList);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", "" + isChange);
                    }
                }, 1000);

                setBottomTotal();
            }
        });

    }

    /**
     * 智能配置
     */
    private void intellectGoods() {
        // Smart goods recommendation needs a model level id. The order's car and customer fields
        // are copied into a car bean for the recommendation screen, whose result returns through
        // activityResultOther. Without the id a message asks for the VIN.
        if (!StringUtils.isEmpty(mBean.getNLevelID())) {
            OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
            bean.setBrandLogo(mBean.getBrandLogo());
            bean.setCardCode(mBean.getCardCode());
            bean.setCarID(mBean.getCarID());
            bean.setNLevelID(mBean.getNLevelID());
            bean.setCardID(mBean.getCardID());
            bean.setCarModel(mBean.getCarModel());
            bean.setCarTypeID(mBean.getCarTypeId());
            bean.setCommercialInsuranceDate(mBean.getCommercialInsuranceDate());
            bean.setCompulsoryInsuranceDate(mBean.getCompulsoryInsuranceDate());
            bean.setCustomerID(mBean.getCustomerID());
            bean.setCustomerName(mBean.getCustomerName());
            bean.setInsuranceCompanyID(mBean.getInsuranceCompanyID());
            bean.setInsuranceCompanyName("");
            bean.setVIN(mBean.getVIN());
            bean.setInsuranceExpireDate(mBean.getInsuranceExpireDate());
            bean.setNextCareDate(mBean.getNextCareDate());
            bean.setLevelID(mBean.getLevelID());
            bean.setLevelName("");
            bean.setMobilePhone(mBean.getMobilePhone());
            bean.setPlateNumber(mBean.getPlateNumber());
            bean.setName(mBean.getName());
            bean.setLastTime("");
            bean.setCheckoutMoneyLast("");
            bean.setNextCareMilage(mBean.getNextCareMilage());
            bean.setNextAuditDate(mBean.getNextAuditDate());
            bean.setManagerID("");
            intent = new Intent(this, OperateSelectGoodsIntellectRecommendActivity.class);
            intent.putExtra("data", bean);
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("请输入VIN,查询车型");
        }

    }

    /**
     * 选择项目 维修时添加维修项目及费用
     */
    private void chooseProject() {
        // Choosing projects needs a car type id. The projects already on the order are passed
        // along, and the result returns through activityResultOther.
        if (!StringUtils.isEmpty(mCarTypeId)) {
            List<OperateProjectListBean.ItemsBean> projectList = mOperateRepairOrderProjectAdapter.getData();
            intent = new Intent(this, OperateSelectProjectActivity.class);
            intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
            intent.putExtra("levelID", LevelID);
            intent.putExtra("selectData", (Serializable) projectList);//把已经选过得数据带过去处理
            startActivityForResult(intent, 0);
        } else
            showTextDialog("车辆的车辆类型信息缺失，请先完善车辆信息。");
    }//进厂里程

    /**
     * 智能推荐项目，需要车型和大于0的进厂里程
     */
    private void intellectProject() {
        // Smart project recommendation needs a model level id and an entry mileage above 0; an
        // empty mileage and a zero mileage show the same message. The mileage text goes along with
        // the car bean.
        if (StringUtils.isEmpty(mBean.getNLevelID())) {
            showTextDialog("请输入VIN,查询车型");
        } else {
            if (StringUtils.isEmpty(etRepairOrderIntoMileage.getText().toString().trim()))
                showTextDialog("进厂里程，必须大于0");
            else if (Double.parseDouble(etRepairOrderIntoMileage.getText().toString().trim()) > 0) {
                OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
                bean.setBrandLogo(mBean.getBrandLogo());
                bean.setCardCode(mBean.getCardCode());
                bean.setCarID(mBean.getCarID());
                bean.setNLevelID(mBean.getNLevelID());
                bean.setCardID(mBean.getCardID());
                bean.setCarModel(mBean.getCarModel());
                bean.setCarTypeID(mBean.getCarTypeId());
                bean.setCommercialInsuranceDate(mBean.getCommercialInsuranceDate());
                bean.setCompulsoryInsuranceDate(mBean.getCompulsoryInsuranceDate());
                bean.setCustomerID(mBean.getCustomerID());
                bean.setCustomerName(mBean.getCustomerName());
                bean.setInsuranceCompanyID(mBean.getInsuranceCompanyID());
                bean.setInsuranceCompanyName("");
                bean.setVIN(mBean.getVIN());
                bean.setInsuranceExpireDate(mBean.getInsuranceExpireDate());
                bean.setNextCareDate(mBean.getNextCareDate());
                bean.setLevelID(mBean.getLevelID());
                bean.setLevelName("");
                bean.setMobilePhone(mBean.getMobilePhone());
                bean.setPlateNumber(mBean.getPlateNumber());
                bean.setName(mBean.getName());
                bean.setLastTime("");
                bean.setCheckoutMoneyLast("");
                bean.setNextCareMilage(mBean.getNextCareMilage());
                bean.setNextAuditDate(mBean.getNextAuditDate());
                bean.setManagerID("");
                intent = new Intent(this, OperateSelectProjectIntellectRecommendActivity.class);
                intent.putExtra("data", bean);
                intent.putExtra("mileage", etRepairOrderIntoMileage.getText().toString());
                startActivityForResult(intent, 0);
            } else
                showTextDialog("进厂里程，必须大于0");
        }
    }


    /**
     * ####################重新设置详情数据##################
     **/
    @Override
    protected void onResume() {
        // Reloads the whole order when coming back from the car details screen, which set
        // isDetailsFlag; the details callback clears the flag again.
        super.onResume();
        if (isDetailsFlag) {//第一次进入不执行
            setOrderDetailsData();
        }
    }

    /**
     * 获取保险理赔数据
     */
    private void setInsuranceClaimData() {
        // Loads the claim records for this order. The result replaces the list's contents in
        // place, so the same list object is kept for the claim screen and the save request.
        map = new HashMap<>();
        map.put("sheetID", mSheetId);
        mInsuranceClaimObserver = new BaseObserver<ArrayList<InsuranceClaimObject>>(this, false) {
            @Override
            public void onSuccess(ArrayList<InsuranceClaimObject> insuranceClaimObject) {
                insuranceClaimObjects.clear();
                insuranceClaimObjects.addAll(insuranceClaimObject);
            }
        };
        RetrofitUtil.getInstance().getApiService().insuranceClaimList(map)
                .subscribeOn(Schedulers.io())//io线程下注册
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程中回调
                .subscribe(mInsuranceClaimObserver);
    }

    /**
     * 获取客户卡券，余额欠款押金
     */
    private void queryCustomerMoney() {
        // Fetches the customer's coupon count, balance, owed amount and deposit, and overwrites
        // the balance texts that setCarData filled from the order. It reads mCustomerId, which
        // setCarData sets just before this call.
        BaseObserver<OperateCarDetailsBean> tBaseObserver = new BaseObserver<OperateCarDetailsBean>(this, false) {
            @Override
            public void onSuccess(OperateCarDetailsBean bean) {
                cardTxt.setText("可用：" + StringUtils.getNullOrStringNum(bean.getCoupon()) + "张");
                moneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean.getMoney()));
                owemoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean.getStayInMoney()));
                desmoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean.getDepositMoney()));
            }
        };

        Map<String, Object> map = new HashMap<>();
        map.put("customerID", mCustomerId);
        RetrofitUtil.getInstance().getApiService().queryCustomerMoney(map)
                .subscribeOn(Schedulers.io())//io线程下注册
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程中回调
                .subscribe(tBaseObserver);

    }

    /**
     * Loads the order and rebuilds the page from it, requesting the claim list first in parallel.
     * The details callback stores the order in mBean and fills the header and setCarData. It then
     * turns the saved project, goods and surcharge details into adapter rows, replacing any
     * current rows, starts the car, salesman and builder queries, and recomputes the totals.
     */
    private void setOrderDetailsData() {
        setInsuranceClaimData();

        map = new HashMap<>();
        map.put("sheetID", mSheetId);
        mOrderDetailsObserver = new BaseObserver<OperateRepairDetailsOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairDetailsOrderBean bean) {
                // Every later handler that reads mBean sees this response.
                mBean = bean;
                createOrderTimeTxt.setText(bean.getBillDate());//创建订单时间
                tvRepairOrderReceiveTime.setText(bean.getPickTime());//接单时间
                tvRepairOrderExpectReceiveTime.setText(bean.getEstimatedDeliveryTime());//预计交车时间
                shopWayTxt.setText(bean.getShopWay());
                // setCarData must run before queryCustomerMoney because it sets mCustomerId.
                setCarData();
                queryCustomerMoney();
                isDetailsFlag = false;
                List<OperateProjectListBean.ItemsBean> mProjectList = new ArrayList<>();
                if (bean.getBillItemDtail() != null && bean.getBillItemDtail().size() > 0) {
                    for (int i = 0; i < bean.getBillItemDtail().size(); i++) {
                        // This local mBean is the new project row and hides the order field of the
                        // same name inside the loop.
                        OperateProjectListBean.ItemsBean mBean = new OperateProjectListBean.ItemsBean();
                        mBean.setId(bean.getBillItemDtail().get(i).getItemID());
                        mBean.setItemCode(bean.getBillItemDtail().get(i).getItemCode());
                        mBean.setComment(bean.getBillItemDtail().get(i).getComment());
                        mBean.setAmount(bean.getBillItemDtail().get(i).getRealMoney());
                        mBean.setBizTag(bean.getBillItemDtail().get(i).getBizTag());
                        // The saved worker id and name become the row's builder id and name, which
                        // setBuilderPopup can turn back into selections.
                        mBean.setBuilderId(bean.getBillItemDtail().get(i).getWorkerID());
                        mBean.setBuilderName(bean.getBillItemDtail().get(i).getWorkerName());
                        mBean.setBizTag(bean.getBillItemDtail().get(i).getBizTag());
                        mBean.setCardDetailID(bean.getBillItemDtail().get(i).getCardDetailID());
                        mBean.setCategoryID(bean.getBillItemDtail().get(i).getCategoryID());
                        mBean.setDiscountNumber(bean.getBillItemDtail().get(i).getDiscountNumber());
                        mBean.setDiscountPrice(bean.getBillItemDtail().get(i).getDiscountPrice());
                        mBean.setItemName(bean.getBillItemDtail().get(i).getItemName());
                        mBean.setName(bean.getBillItemDtail().get(i).getName());
                        mBean.setSortID(bean.getBillItemDtail().get(i).getSortID());
                        mBean.setUnitPrice(bean.getBillItemDtail().get(i).getSalePrice());
                        mBean.setWorkHours(bean.getBillItemDtail().get(i).getSaleQty());
                        if(!StringUtils.isEmpty(bean.getBillItemDtail().get(i).getServiceIsBillUpdate()))
                            mBean.setServiceIsBillUpdate(bean.getBillItemDtail().get(i).getServiceIsBillUpdate());
                        mBean.setExternalSupplierID(bean.getBillItemDtail().get(i).getExternalSupplierID());
                        mBean.setExternalSupplierName(bean.getBillItemDtail().get(i).getExternalSupplierName());
                        mBean.setExternalCostMoney(bean.getBillItemDtail().get(i).getExternalCostMoney());
                        mBean.setItemType(bean.getBillItemDtail().get(i).getItemType());
                        mBean.setServicePackID(bean.getBillItemDtail().get(i).getServicePackID());
                        mBean.setServicePackName(bean.getBillItemDtail().get(i).getServicePackName());
                        mBean.setServicePackDetailID(bean.getBillItemDtail().get(i).getServicePackDetailID());
                        mBean.setSaleManID(bean.getBillItemDtail().get(i).getSaleManID());
                        mBean.setSaleManName(bean.getBillItemDtail().get(i).getSaleManName());
                        mProjectList.add(mBean);
                    }
                }
                Log.i("json1", new Gson().toJson(mProjectList));
                mOperateRepairOrderProjectAdapter.setNewData(mProjectList);
                List<OperateSelectGoodsBean.ItemsBean> mGoodsList = new ArrayList<>();
                if (bean.getBillPartDtail() != null && bean.getBillPartDtail().size() > 0) {
                    for (int i = 0; i < bean.getBillPartDtail().size(); i++) {
                        OperateSelectGoodsBean.ItemsBean mBean = new OperateSelectGoodsBean.ItemsBean();
                        // Keeping the saved detail id lets saveRepair send the same
                        // BillPartDetailID; rows without one get a random UUID there.
                        mBean.setBillPartDetailID(bean.getBillPartDtail().get(i).getId());
                        mBean.setID(bean.getBillPartDtail().get(i).getGoodsID());
                        mBean.setGoodsCode(bean.getBillPartDtail().get(i).getGoodsCode());
                        mBean.setComment(bean.getBillPartDtail().get(i).getComment());
                        mBean.setAmount(bean.getBillPartDtail().get(i).getRealMoney());
                        mBean.setBizTag(bean.getBillPartDtail().get(i).getBizTag());
                        mBean.setBuilderId(bean.getBillPartDtail().get(i).getWorkerID());
                        mBean.setChangePrice(bean.getBillPartDtail().get(i).getChangePrice());
                        if(!StringUtils.isEmpty(bean.getBillPartDtail().get(i).getServiceIsBillUpdate()))
                            mBean.setServiceIsBillUpdate(bean.getBillPartDtail().get(i).getServiceIsBillUpdate());
                        mBean.setBuilderName(bean.getBillPartDtail().get(i).getWorkerName());
                        mBean.setBizTag(bean.getBillPartDtail().get(i).getBizTag());
                        mBean.setCardDetailID(bean.getBillPartDtail().get(i).getCardDetailID());
                        // Card-paid goods rows get an empty ServiceIsBillUpdate, which keeps their
                        // price fields locked in the detail popup.
                        if (!StringUtils.isEmpty(bean.getBillPartDtail().get(i).getCardDetailID()))
                            mBean.setServiceIsBillUpdate("");
                        mBean.setCategoryID(bean.getBillPartDtail().get(i).getCategoryID());
                        mBean.setDiscountNumber(bean.getBillPartDtail().get(i).getDiscountNumber());
                        // Saved discounts are row totals, so the per-unit value is rebuilt by
                        // dividing by the sale quantity; for example 15.00 / 3 gives
                        // DiscountPriceOne "5.00".
                        double money = Double.parseDouble(bean.getBillPartDtail().get(i).getDiscountPrice()) / Double.parseDouble(bean.getBillPartDtail().get(i).getSaleQty());
                        mBean.setDiscountPrice(bean.getBillPartDtail().get(i).getDiscountPrice());
                        mBean.setDiscountPriceOne(new DecimalFormat("0.00").format(money));
                        mBean.setBrandName(bean.getBillPartDtail().get(i).getBrandName());
                        mBean.setGoodsName(bean.getBillPartDtail().get(i).getGoodsName());
                        mBean.setCostPrice(bean.getBillPartDtail().get(i).getCostPrice());
                        mBean.setQty(bean.getBillPartDtail().get(i).getQty());
                        mBean.setSaleQty(bean.getBillPartDtail().get(i).getSaleQty());
                        mBean.setUnitPrice(bean.getBillPartDtail().get(i).getSalePrice());
                        mBean.setSpec(bean.getBillPartDtail().get(i).getSpec());
                        mBean.setFactoryCode(bean.getBillPartDtail().get(i).getFactoryCode());
                        mBean.setUnit(bean.getBillPartDtail().get(i).getUnit());
                        mBean.setServicePackID(bean.getBillPartDtail().get(i).getServicePackID());
                        mBean.setServicePackName(bean.getBillPartDtail().get(i).getServicePackName());
                        mBean.setServicePackDetailID(bean.getBillPartDtail().get(i).getServicePackDetailID());
                        mBean.setSaleManID(bean.getBillPartDtail().get(i).getSaleManID());
                        mBean.setSaleManName(bean.getBillPartDtail().get(i).getSaleManName());
                        mBean.setPickingQty(bean.getBillPartDtail().get(i).getPickingQty());
                        mBean.setErpID(bean.getBillPartDtail().get(i).getErpID());
                        mBean.setLocation(bean.getBillPartDtail().get(i).getLocation());
                        mBean.setDmsQty(bean.getBillPartDtail().get(i).getDmsQty());
                        mBean.setShopQty(bean.getBillPartDtail().get(i).getShopQty());
                        mBean.setUnit_name(bean.getBillPartDtail().get(i).getUnit_name());
                        mBean.setUnit_rate(bean.getBillPartDtail().get(i).getUnit_rate());
                        mGoodsList.add(mBean);
                    }
                }
                mOperateRepairOrderGoodsAdapter.setNewData(mGoodsList);

                List<OperateSelectSurchargeBean> mSurchargeList = new ArrayList<>();

                if (bean.getBillSurcharges() != null && bean.getBillSurcharges().size() > 0) {
                    for (int i = 0; i < bean.getBillSurcharges().size(); i++) {
                        // Surcharge rows keep the saved id, which the surcharge popup compares to
                        // tick the rows already on the order.
                        OperateSelectSurchargeBean mBean = new OperateSelectSurchargeBean();
                        mBean.setComment(bean.getBillSurcharges().get(i).getComment());
                        mBean.setId(bean.getBillSurcharges().get(i).getId());
                        mBean.setName(bean.getBillSurcharges().get(i).getSurchargesName());
                        mBean.setSurchargesCostMoeny(bean.getBillSurcharges().get(i).getSurchargesCostMoeny());
                        mBean.setSurchargesID(bean.getBillSurcharges().get(i).getSurchargesID());
                        mBean.setSurchargesMoeny(bean.getBillSurcharges().get(i).getSurchargesMoeny());
                        mBean.setSurchargesName(bean.getBillSurcharges().get(i).getSurchargesName());
                        mSurchargeList.add(mBean);
                    }
                }
                mOperateRepairOrderSurchargeAdapter.setNewData(mSurchargeList);
                // These follow-up loads read mBean, which is set at the top of this callback.
                setBuilderData();
                carCustomerDetailsData();
                queryOperateRepairOrderSalerList();
                setBottomTotal();
            }
        };
        RetrofitUtil.getInstance().getApiService().
                queryOperateRepairOrderDetails(map).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(mOrderDetailsObserver);
    }

    /**
     * Loads car and customer details for the customer comment and the car and customer label rows.
     * A label adapter is only replaced when the response has labels, so an empty list leaves
     * earlier labels in place. The callback parameter named mBean is the car details bean, not the
     * order.
     */
    private void carCustomerDetailsData() {
        map = new HashMap<>();
        map.put("id", mBean.getCarID());
        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this, false) {
            @Override
            public void onSuccess(OperateCarDetailsBean mBean) {
                customerCommentTxt.setText("客户备注：" + (StringUtils.isEmpty(mBean.getCustomerComment()) ? "-" : mBean.getCustomerComment()));

                ArrayList<CarLabel> regionList = mBean.getCarLabel();
                if (regionList != null && regionList.size() > 0) {
                    TagAdapter<CarLabel> roomTagAdapter = new
                            TagAdapter<CarLabel>(regionList) {

                                @Override
                                public View getView(FlowLayout parent, int position, CarLabel
                                        auditOrderQueryInfoBean) {
                                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_car_label_bg, carLabel, false);
                                    tv.setText(auditOrderQueryInfoBean.getName());
                                    return tv;
                                }

                            };
                    carLabel.setAdapter(roomTagAdapter);
                }

                ArrayList<CustomerLabel> customerList = mBean.getCustomerLables();
                if (customerList != null && customerList.size() > 0) {
                    TagAdapter<CustomerLabel> roomTagAdapter2 = new
                            TagAdapter<CustomerLabel>(customerList) {

                                @Override
                                public View getView(FlowLayout parent, int position, CustomerLabel lable) {
                                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_label_bg, customerLabel, false);
                                    tv.setText(lable.getName());
                                    return tv;
                                }

                            };
                    customerLabel.setAdapter(roomTagAdapter2);
                }

            }
        };
        RetrofitUtil.getInstance().getApiService().
                queryOperateCarDetails(map).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(mOperateCarDetailsObserver);
    }//是否是报价


    /**
     * 接收传递过来的车辆信息并带到车辆基本信息页面
     */
    private void setCarData() {
        // Copies the order into the page: the ids that later screens use, logo, receiver, remarks,
        // business type, photos and fuel. It also fills mileage, VIN, WeChat binding state,
        // balances, delivery person and the next-service fields; the next-service date loses a "
        // 00:00:00" time part.
        mCarTypeId = mBean.getCarTypeId();
        mCustomerId = mBean.getCustomerID();
        LevelID = mBean.getLevelID();

        // The logo is cropped to 35dp, and a failed load, an error or a null URL all show the
        // default car icon.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(this).load(mBean.getBrandLogo()).apply(requestOptions).into(imgCarDetailsLogo);//logo

        // The receiver id is kept next to the shown name because the update sends both.
        mReceiverId = StringUtils.getNullOrString(mBean.getPickNameID());
        tvRepairOrderReceiver.setText(StringUtils.getNullOrString(mBean.getPickName()));//接车人
        etRepairOrderRemark.setText(StringUtils.getNullOrString(mBean.getComment()));//备注
        tvRepairOrderBusinessType.setText(mBean.getBizTag());//业务类型

        // The claim section only shows for the business type "保险索赔" (insurance claim).
        insuranceClaimLayout.setVisibility(mBean.getBizTag().equals("保险索赔") ? View.VISIBLE : View.GONE);

        //图片
        List<Object> urllist = CommonUtils.stringToList(mBean.getBdimg().replace("[", "").replace("]", ""));
        // The saved photos come as one string. The square brackets are stripped and
        // CommonUtils.stringToList splits the rest into the URL entries of files.
        files.clear();
        files.addAll(urllist);
        imageAdapter.update(files);

        etRepairOrderAccountType.setText(StringUtils.getNullOrString(mBean.getAccountCategory()));//核算分类
        tvRepairOrderOil.setText(StringUtils.getNullOrString(mBean.getOilQuantity()));//油量
        etRepairOrderFaultRemark.setText(StringUtils.getNullOrString(mBean.getFaultDescription()));//故障描述
        etRepairOrderRepairPropose.setText(StringUtils.getNullOrString(mBean.getRepairDescription()));//维修建议

//        车主基本信息
        tvRepairOrderNumber.setText(StringUtils.getNullOrString(mBean.getPlateNumber()));//车牌号
        tvCarDetailsCarModel.setText(StringUtils.isEmpty(mBean.getCarModel()) ? "暂无" : (mBean.getCarModel()));//车型
        tvRepairOrderName.setText(StringUtils.getNullOrString(mBean.getCustomerName()));//车主名字
        tvRepairOrderPhone.setText(CommonUtils.getPhone(mBean.getMobilePhone()));//车主电话

//        维修相关信息
        String mileage = StringUtils.isEmpty(mBean.getMilage()) ? "" :
                "" + new BigDecimal(StringUtils.getNullOrStringNum(mBean.getMilage())).setScale(0, BigDecimal.ROUND_DOWN);
        // The mileage is cut to a whole number toward zero, so "12345.8" shows as "12345"; an
        // empty mileage stays empty.
        etRepairOrderIntoMileage.setText(mileage);//进厂里程
        tvRepairOrderLastMileage.setText("上次里程：" + new BigDecimal(StringUtils.getNullOrStringNum(mBean.getFormerMileage())).setScale(0, BigDecimal.ROUND_DOWN) + "km");
        etRepairOrderVin.setText(StringUtils.getNullOrString(mBean.getVIN()));//VIN码

        // The WeChat entries show only when the shared settings enable them. The text reads "绑定"
        // (bind) when the order has no open id.
        if (ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText(StringUtils.isEmpty(mBean.getWxOpenID()) ? "绑定" : StringUtils.getNullOrString(mBean.getWxNickName()));
            Drawable drawable = getResources().getDrawable(StringUtils.isEmpty(mBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);//微信绑定状态图标
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        if (ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource(!StringUtils.isEmpty(mBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat1 : R.mipmap.icon_wechat_hui1);
        }

        // queryCustomerMoney later overwrites these balance texts.
        moneyTxt.setText("¥" + mBean.getMoney());//有效余额
        desmoneyTxt.setText("¥" + mBean.getDepositMoney());//预收款
        // The delivery person's name and phone only replace the fields when the order has them.
        if (mBean.getSongCarRen() != null && !mBean.getSongCarRen().isEmpty()) {
            etRepairOrderRepairman.setText(mBean.getSongCarRen());
        }

        if (mBean.getSongCarRenPhone() != null && !mBean.getSongCarRenPhone().isEmpty()) {
            etRepairOrderRepairmanPhone.setText(mBean.getSongCarRenPhone());
        }

        //下次保养里程
        tvNextCareMileage.setText(StringUtils.getNullOrString(mBean.getNextCareMilage()));//下次保养里程
//        下次保养时间
        tvNextCareDate.setText(StringUtils.getNullOrString(mBean.getNextCareDate()).replace(" 00:00:00",""));
    }


    /**
     * Loads the builder groups that setBuilderPopup needs; the result is only stored.
     */
    private void setBuilderData() {
        mOperateRepairOrderBuilderObserver = new BaseObserver<OperateRepairOrderBuilderListBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairOrderBuilderListBean builderListBean) {
                mBuilderListBean = builderListBean;

            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBuilderList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderBuilderObserver);
    }

    /**
     * Loads salesman names into salesLists. The list is cleared before the null and empty checks,
     * so an empty response leaves it empty.
     */
    private void queryOperateRepairOrderSalerList() {

        BaseObserver<List<OperateSaleUsersBean>> mOperateRepairOrderBuilderObserver = new BaseObserver<List<OperateSaleUsersBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateSaleUsersBean> saleUsersBeans) {
                salesListBeans = saleUsersBeans;
                salesLists.clear();
                if (saleUsersBeans == null) return;
                if (saleUsersBeans.size() == 0) return;
                for (OperateSaleUsersBean bean : saleUsersBeans) {
                    salesLists.add(bean.getName());
                }
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateSaleUsers()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderBuilderObserver);
    }

    private void setUpdateRepairOrderData(List<SubmitProjectListBean> submitProjectListBeans, List<SubmitGoodsListBean> submitGoodsListBeans, String bdimg, boolean isWarehouseOut) {
        // Builds the update request from the order, the page fields and the totals from the last
        // setBottomTotal run. Callers must therefore have recomputed the totals after their last
        // row change.
        map = new HashMap<>();

        map.put("cardCode", StringUtils.getNullOrString(mBean.getCardCode()));//会员卡号
        map.put("cardID", StringUtils.getNullOrString(mBean.getCardID()));//会员卡ID
        map.put("customerID", StringUtils.getNullOrString(mBean.getCustomerID()));
        map.put("customerName", StringUtils.getNullOrString(mBean.getCustomerName()));
        // Phone, receiver, business type and model name come from the on-screen texts, so they
        // carry whatever the user changed.
        map.put("mobilePhone", tvRepairOrderPhone.getText().toString());
        map.put("carID", mBean.getCarID());//车辆id
        map.put("plateNumber", StringUtils.getNullOrString(mBean.getPlateNumber()));//车牌号
        map.put("carTypeId", StringUtils.getNullOrString(mBean.getCarTypeId()));
        map.put("pickName", tvRepairOrderReceiver.getText().toString());
        map.put("pickNameID", mReceiverId);
        map.put("bizTag", tvRepairOrderBusinessType.getText().toString());

        map.put("songCarRen", etRepairOrderRepairman.getText().toString());//送车人
        map.put("songCarRenPhone", etRepairOrderRepairmanPhone.getText().toString());//送车人电话

        map.put("carModel", tvCarDetailsCarModel.getText().toString());
        map.put("nLevelID", StringUtils.getNullOrString(mBean.getNLevelID()));

        //下次保养里程
        map.put("nextCareMilage", StringUtils.getNullOrString(tvNextCareMileage.getText().toString()));//下次保养里程
//        下次保养时间
        map.put("nextCareDate", StringUtils.getNullOrString(tvNextCareDate.getText().toString()));

        // Each perfect-info value falls back to the order's stored value while its field is still
        // null, that is, until the popup has been confirmed once.
        map.put("insuranceExpireDate", StringUtils.getNullOrString(nextInsuranDate == null ? mBean.getInsuranceExpireDate() : nextInsuranDate));

        map.put("nextAuditDate", StringUtils.getNullOrString(null == yearPassDay ? mBean.getNextAuditDate() : yearPassDay));
        map.put("insuranceCompanyID", null == safetyGroupId ? StringUtils.getNullOrString(mBean.getInsuranceCompanyID()) : safetyGroupId);
        map.put("compulsoryInsuranceDate", StringUtils.getNullOrString(null == gankDate ? mBean.getCompulsoryInsuranceDate() : gankDate));
        map.put("commercialInsuranceDate", StringUtils.getNullOrString(null == compEndDate ? mBean.getCommercialInsuranceDate() : compEndDate));


        // Only a 17-character VIN is sent; any other length or a blank field sends an empty VIN.
        if (!StringUtils.isEmpty(etRepairOrderVin.getText().toString().trim())) {
            if (etRepairOrderVin.getText().toString().trim().length() == 17) {
                map.put("vIN", etRepairOrderVin.getText().toString().trim());

            } else {
                map.put("vIN", "");
            }
        } else {
            map.put("vIN", "");
        }

        map.put("accountCategory", etRepairOrderAccountType.getText().toString().trim());//核算分类
        map.put("pickTime", tvRepairOrderReceiveTime.getText().toString().trim());//预计接车时间
        map.put("estimatedDeliveryTime", tvRepairOrderExpectReceiveTime.getText().toString().trim());//预计交车时间
        map.put("billDate", createOrderTimeTxt.getText().toString().trim());//开单时间

        map.put("oilQuantity", tvRepairOrderOil.getText().toString().trim());//油量


        map.put("comment", etRepairOrderRemark.getText().toString().trim());
        map.put("faultDescription", etRepairOrderFaultRemark.getText().toString().trim());
        map.put("repairDescription", etRepairOrderRepairPropose.getText().toString().trim());


        // The money values come from the fields that setBottomTotal sets, formatted with two
        // decimals.
        map.put("surchargesCostMoeny", new DecimalFormat("0.00").format(surchargeReceivableCostTotal));//附加费成本金额
        map.put("surchargesMoeny", new DecimalFormat("0.00").format(surchargeReceivableTotal));//附加费金额
        map.put("cardMoneyT", deductTotal);//卡扣总额
        map.put("amountMoney", receivableTotal);//应收金额
        map.put("goodsDiscountMoney", new DecimalFormat("0.00").format(goodsDiscountTotal));//配件优惠金额
        map.put("itemDiscountMoney", new DecimalFormat("0.00").format(projectDiscountTotal));//项目优惠金额
        map.put("cardTimeDiscount", new DecimalFormat("0.00").format(vipDiscountTotal));//会员卡项支持的折扣总金额

        // The entry mileage is sent as both milage and currentMileage, and the order's saved
        // mileage as formerMileage.
        map.put("milage", etRepairOrderIntoMileage.getText().toString());//进厂里程
        map.put("formerMileage", StringUtils.getNullOrString(mBean.getMilage()));//上次里程
        map.put("currentMileage", etRepairOrderIntoMileage.getText().toString());//本次里程

        // The row lists arrive as JSON built from saveRepair's beans; the surcharges are
        // serialised straight from the adapter.
        map.put("BillPartDetail", new Gson().toJson(submitGoodsListBeans));
        map.put("BillItemDetail", new Gson().toJson(submitProjectListBeans));
        map.put("BillSurcharges", new Gson().toJson(mOperateRepairOrderSurchargeAdapter.getData()));
        map.put("color", StringUtils.isEmpty(carColor) ? "" : carColor);
        map.put("bdimg", bdimg);//单据图片
        if (!StringUtils.isEmpty(shopWayTxt.getText().toString())) {
            map.put("shopWay", shopWayTxt.getText().toString());
        }

        if (insuranceClaimObjects != null && insuranceClaimObjects.size() > 0) {
            map.put("billInsuranceList", new Gson().toJson(insuranceClaimObjects));
        }

        Log.i("json1", new Gson().toJson(map));
        // A quotation gets the current time as its bill date and goes to addQuotation; otherwise
        // the sheet id is added and this order is updated.
        if (isAddQuotation) {
            map.put("billDate", TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            addQuotation(map);
        } else {
            map.put("sheetID", mSheetId);
            updateRepair(map, isWarehouseOut);
        }


    }

    /**
     * Posts a new quotation. On success a dialog that cannot be cancelled offers the quotation's
     * details or the home screen, and either choice closes this page.
     */
    private void addQuotation(Map<String, Object> map){
        mOperateRepairOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean operateUpdateRepairOrderBean) {
                MyMessageDialog myMessageDialog = new MyMessageDialog(OperateRepairUpdateOrderActivity.this);
                myMessageDialog.setTitleGone(false);
                myMessageDialog.setLogoGone(true);
                myMessageDialog.setCancelable(false);
                myMessageDialog.setMessage("保存成功");
                myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("sheetId", operateUpdateRepairOrderBean.getId());
                        mBundle.putString("plateNumber", operateUpdateRepairOrderBean.getPlateNumber());
                        Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateQuotationOrderDetailsActivity.class);

                        intent.putExtras(mBundle);
                        startActivity(intent);
                        myMessageDialog.dismiss();
                        finish();
                    }
                });
                myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        CommonUtils.readyGoMain();
                        myMessageDialog.dismiss();
                        finish();
                    }
                });
                myMessageDialog.show();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .quotationOrderAdd(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderObserver);
        // Cleared right after subscribing, before the response arrives, so the next save is an
        // ordinary update unless the quotation button is pressed again.
        isAddQuotation = false;
    }


    /**
     * Posts the update. After the warehouse button, success opens the warehouse dialog. Otherwise
     * the response is copied into a list-item bean, smart purchase (when flagged) opens with the
     * short-of-stock goods, and the save dialog offers the order details.
     */
    private void updateRepair(Map<String, Object> map, boolean isShowDialog) {
        mOperateRepairOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean bean) {
                if (isShowDialog){
                    showWarehouseDialog();
                }else {
                    OperateWorkOrderRepairListBean.ItemsBean itemsBean = new OperateWorkOrderRepairListBean.ItemsBean();
                    itemsBean.setAmountMoney(bean.getAmountMoney());
                    itemsBean.setBillDate(bean.getBillDate());
                    itemsBean.setBizTag(bean.getBizTag());
                    itemsBean.setBrandLogo("");
                    itemsBean.setCardMoneyT(bean.getCardMoneyT());
                    itemsBean.setCarID(bean.getCarID());
                    itemsBean.setCarModel(bean.getCarModel());
                    itemsBean.setCode(bean.getCode());
                    itemsBean.setComment(bean.getComment());
                    itemsBean.setCustomerID(bean.getCustomerID());
                    itemsBean.setId(bean.getId());
                    itemsBean.setCustomerID(bean.getCustomerID());
                    itemsBean.setCustomerName(bean.getCustomerName());
                    itemsBean.setDiscountMoney(bean.getDiscountMoney());
                    itemsBean.setEstimatedDeliveryTime(bean.getEstimatedDeliveryTime());
                    itemsBean.setIsCheck(bean.isIsCheck());
                    itemsBean.setIsDelete(bean.isIsDelete());
                    itemsBean.setIsFinished(bean.isIsFinished());
                    itemsBean.setIsWorker(bean.isIsWorker());
                    itemsBean.setLastPayTime(bean.getLastPayTime());
                    itemsBean.setManagerName("");
                    itemsBean.setMobilePhone(bean.getMobilePhone());
                    itemsBean.setPayState(bean.getPayState());
                    itemsBean.setPickName(bean.getPickName());
                    itemsBean.setPickQty("");
                    itemsBean.setPickTime(bean.getPickTime());
                    itemsBean.setPlateNumber(bean.getPlateNumber());
                    itemsBean.setRecvedMoney(bean.getRecvedMoney());
                    itemsBean.setSheetState(bean.getSheetState());
                    itemsBean.setSheetType(bean.getSheetType());
                    itemsBean.setVIN("");
                    itemsBean.setWorkName(bean.getWorkTime());
                    // The list bean gets this sheet id, so the purchase screen refers to the
                    // edited order.
                    if (isIntellectPurchase){
                        itemsBean.setId(mSheetId);
                        OperateRepairOrderCarListBean carListBean = new OperateRepairOrderCarListBean();
                        carListBean.setCarTypeID(mCarTypeId);
                        carListBean.setCarID(mBean.getCarID());
                        carListBean.setLevelID(LevelID);
                        boolean isAllHaveErpId = true;
                        for (ShoppingCartSubmitBean item : goodIds) {
                            if (StringUtils.isEmpty(item.getErpId())){
                                isAllHaveErpId = false;
                                break;
                            }
                        }

                        Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, IntellectPurchaseGoodsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("goodIds",goodIds);
                        bundle.putSerializable("car",carListBean);
                        bundle.putSerializable("data",itemsBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    setSaveDialog(itemsBean);
                }

            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryOperateUpdateRepairOrder(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderObserver);
    }


    //保存提醒窗口
    private void setSaveDialog(OperateWorkOrderRepairListBean.ItemsBean data) {
        // Save dialog with three choices: an unlabeled one that does nothing, order details, and
        // staying on this page. Order details opens the details screen without a transition and
        // closes this page.
        SaveFinishDialog dialog = new SaveFinishDialog(this);
        dialog.setMessage("保存成功");

        dialog.setOnTypeOneClickListener("", new SaveFinishDialog.OnTypeOneClickListener() {

            @Override
            public void OnTypeOneClick() {
            }
        });

        dialog.setOnTypeTwoClickListener("单据详情", () -> {
            Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateRepairOrderDetailsActivity.class);
            intent.putExtra("data", data);
            startActivity(intent);
            overridePendingTransition(0,0);
            finish();
        });

        dialog.setOnTypeThreeClickListener("留在当前页", ()->{

        });
    }


    //到店途径
    private void queryShopWay() {
        // Loads the shop-arrival channels. With none, a toast is shown; otherwise a wheel picker
        // starting at the first entry writes the choice into shopWayTxt.
        BaseObserver mShopWayObserver = new BaseObserver<List<OperateRepairOrderReceiverBean>>(OperateRepairUpdateOrderActivity.this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> mShopWayList) {
                List<String> list = new ArrayList<>();
                if (mShopWayList.size() > 0) {
                    for (int i = 0; i < mShopWayList.size(); i++) {
                        list.add(mShopWayList.get(i).getname());
                    }
                }
                if (list.size() == 0) {
                    Toast.makeText(OperateRepairUpdateOrderActivity.this, "暂无进店途径", Toast.LENGTH_SHORT).show();
                } else {
                    new BottomWheelView(OperateRepairUpdateOrderActivity.this,
                            shopWayTxt, shopWayImg, list, 0)
                            .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                                @Override
                                public void ok(String data, int position) {
                                    shopWayTxt.setText(data);
                                }
                            });
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryShopWayList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mShopWayObserver);
    }

    //接待人
    private void setReceiverData() {
        // Picks the receiver from a user list dialog and keeps both the shown name and its id for
        // the save request.
        new ReceptionUserListDialog(context, this, true, "接待人", new IDialogInterface() {
            @Override
            public void onConfirm(Object c, String id) {
                IndexAbleLayoutUserBean item = (IndexAbleLayoutUserBean) c;
                tvRepairOrderReceiver.setText(item.getName());
                mReceiverId = item.getId();
            }
        });
    }

    //业务类型
    private void setBusinessTypeData(boolean isDetails, TextView tvRepairOrderBusinessType) {
        // Loads the business types and shows them in a wheel headed by "请选择" (please choose),
        // writing the choice into the given text view. isDetails is true when called from the line
        // popup, where the choice must not toggle the claim section. From the header, choosing
        // "保险索赔" shows the claim section.
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> businessTypeList) {
                mBusinessTypeList = businessTypeList;
                mStrBusinessTypeList.clear();
                mStrBusinessTypeList.add("请选择");
                if (businessTypeList.size() > 0) {
                    for (int i = 0; i < businessTypeList.size(); i++) {
                        mStrBusinessTypeList.add(businessTypeList.get(i).getName());
                    }
                }
                if (mStrBusinessTypeList.size() == 0) {
                    return;
                }
                new BottomWheelView(OperateRepairUpdateOrderActivity.this,
                        "业务类型", tvRepairOrderBusinessType, mStrBusinessTypeList)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String data, int position) {
                                // Only the header's business type controls the claim section.
                                if (!isDetails)
                                    insuranceClaimLayout.setVisibility(data.equals("保险索赔") ? View.VISIBLE : View.GONE);
                            }
                        });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBusinessType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateBusinessTypeObserver);
    }

    //增收/优惠
    private void setSurchargeData() {
        // Loads the surcharge catalogue and opens the surcharge picker with it.
        mOperateSelectSurchargeObserver = new BaseObserver<List<OperateSelectSurchargeBean>>(OperateRepairUpdateOrderActivity.this, true) {
            @Override
            public void onSuccess(List<OperateSelectSurchargeBean> items) {
                setAddSurchargeBottomPopup(items);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateSelectSurcharge()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSelectSurchargeObserver);
    }

    //账户类别
    private void setAccountTypeData() {
        // Shows a fixed account-category wheel of a placeholder and four categories; the wheel
        // writes the choice into the field.
        mStrAccountTypeList.clear();
        mStrAccountTypeList.add("请选择");
        mStrAccountTypeList.add("客账");
        mStrAccountTypeList.add("保险账");
        mStrAccountTypeList.add("索赔/返修");
        mStrAccountTypeList.add("内部账");
        if (mStrAccountTypeList.size() == 0) {
            Toast.makeText(context, "账户类别", Toast.LENGTH_SHORT).show();
        } else {
            new BottomWheelView(OperateRepairUpdateOrderActivity.this,
                    "账户类别", etRepairOrderAccountType, mStrAccountTypeList)
                    .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String data, int position) {

                        }
                    });
        }
    }

    //更改车型
    private void setMoreCarModelData(String vin) {
        // Looks up car models for a VIN, with type 3 sent along. Several matches open a picker,
        // one match is applied directly, and no match changes nothing. Applying writes the model
        // title and its level id into the page and into mBean.
        mMap = new HashMap<>();
        mMap.put("vin", vin);
        mMap.put("type", 3);

        mVINMoreCarModelObserver = new BaseObserver<List<OperateVINMoreCarModelChangeBean>>(OperateRepairUpdateOrderActivity.this, true) {
            @Override
            public void onSuccess(List<OperateVINMoreCarModelChangeBean> myEntryList) {
                if (myEntryList.size() > 1) {
                    MyMoreCarModelPopup popup = new MyMoreCarModelPopup(OperateRepairUpdateOrderActivity.this, null, myEntryList);
                    popup.setClickListener(new MyMoreCarModelPopup.PopupCallBack() {
                        @Override
                        public void data(OperateVINMoreCarModelChangeBean item) {
                            tvCarDetailsCarModel.setText(item.getTitle());
                            mBean.setNLevelID(item.getCarModelInfo().getNLevelID());
                            mBean.setCarModel(tvCarDetailsCarModel.getText().toString().trim());
                        }
                    });
                    popup.showPopupWindow();
                } else if (myEntryList.size() > 0) {
                    tvCarDetailsCarModel.setText(myEntryList.get(0).getTitle());
                    mBean.setNLevelID(myEntryList.get(0).getCarModelInfo().getNLevelID());
                    mBean.setCarModel(tvCarDetailsCarModel.getText().toString().trim());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateVINMoreCarModelChange(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVINMoreCarModelObserver);
    }

    //更改销售人
    private void setSaleUsersData(TextView tvRepairSaleName) {
        // Picks a salesman for the open line popup. The id goes into mSaleId, which the popup's OK
        // button stores on the line.
        new SaleUserListDialog(context, this, false, "销售人", new IDialogInterface() {
            @Override
            public void onConfirm(Object c, String id) {
                IndexAbleLayoutUserBean item = (IndexAbleLayoutUserBean) c;
                tvRepairSaleName.setText(item.getName());
                mSaleId = item.getId();
            }
        });
    }

    // Builds and shows the popup for editing a project (type 0) or goods line of the repair order
    private void setProjectGoodsDetails(boolean isVip, int type, int position) {
        // Dims the page and inflates the line popup. type 0 edits the project at position, any
        // other type the goods row there. isVip is true for card or service-package rows, whose
        // money fields stay locked unless the row's ServiceIsBillUpdate is "1".
        bgAlpha(0.5f);
        View view = View.inflate(this, R.layout.popup_operate_project_repair_goods_details, null);
        TextView tv_popup_title = view.findViewById(R.id.tv_popup_details_title);
        LinearLayout layout_popup_code = view.findViewById(R.id.layout_popup_details_code);
        TextView tv_popup_code = view.findViewById(R.id.tv_popup_details_code);
        EditText et_popup_name = view.findViewById(R.id.tv_popup_details_name);
        TextView tv_popup_price = view.findViewById(R.id.tv_popup_details_price);
        EditText et_popup_price = view.findViewById(R.id.et_popup_details_price);
        TextView tv_popup_count = view.findViewById(R.id.tv_popup_details_count);
        EditText et_popup_count = view.findViewById(R.id.et_popup_details_count);
        EditText et_popup_discount = view.findViewById(R.id.et_popup_details_discount);
        EditText et_popup_rate = view.findViewById(R.id.et_popup_details_rate);
        EditText et_popup_amount = view.findViewById(R.id.et_popup_details_amount);
        TextView tv_popup_businessType = view.findViewById(R.id.tv_popup_details_businessType);
        EditText et_popup_remark = view.findViewById(R.id.et_popup_details_remark);
        TextView tv_popup_cancel = view.findViewById(R.id.tv_popup_details_cancel);
        TextView tv_popup_ok = view.findViewById(R.id.tv_popup_details_ok);
        TextView tv_popup_salesman = view.findViewById(R.id.tv_popup_details_salesman);
        LinearLayout layout_popup_repair = view.findViewById(R.id.layout_popup_details_repair);
        CheckBox cb_popup_repair = view.findViewById(R.id.cb_popup_details_repair);
        LinearLayout layout_popup_repair_child = view.findViewById(R.id.layout_popup_details_repair_child);
        tv_popup_supplier = view.findViewById(R.id.tv_popup_details_supplier);
        TextView et_popup_cost = view.findViewById(R.id.et_popup_details_cost);
        Log.i("json1", isVip + "");
        // Focus rules for card and package rows. A project gets all money fields only for "1", and
        // then the price also needs A013 and the hours need A014. A goods row with "1" gets all
        // fields, but the price also needs A016 and changePrice "1"; with any other value only the
        // quantity stays editable.
        if (isVip) {
            if (type == 0) {
                if (!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getServiceIsBillUpdate())) {
                    if (mOperateRepairOrderProjectAdapter.getData().get(position).getServiceIsBillUpdate().equals("1")) {
                        et_popup_price.setFocusable(true);
                        et_popup_rate.setFocusable(true);
                        et_popup_discount.setFocusable(true);
                        et_popup_amount.setFocusable(true);
                        et_popup_count.setFocusable(true);
                        if (!CheckPermission.getOperatePermission("A013"))
                            et_popup_price.setFocusable(false);

                        if (!CheckPermission.getOperatePermission("A014"))
                            et_popup_count.setFocusable(false);
                    } else {
                        et_popup_price.setFocusable(false);
                        et_popup_rate.setFocusable(false);
                        et_popup_discount.setFocusable(false);
                        et_popup_amount.setFocusable(false);
                        et_popup_count.setFocusable(false);
                    }
                } else {
                    et_popup_price.setFocusable(false);
                    et_popup_rate.setFocusable(false);
                    et_popup_discount.setFocusable(false);
                    et_popup_amount.setFocusable(false);
                    et_popup_count.setFocusable(false);
                }
            } else {
                if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getServiceIsBillUpdate())) {
                    if (mOperateRepairOrderGoodsAdapter.getData().get(position).getServiceIsBillUpdate().equals("1")) {
                        et_popup_price.setFocusable(true);
                        et_popup_rate.setFocusable(true);
                        et_popup_discount.setFocusable(true);
                        et_popup_amount.setFocusable(true);
                        et_popup_count.setFocusable(true);
                        // 1:可改
                        if (CheckPermission.getOperatePermission("A016") && StringUtils.getNullOrString(mOperateRepairOrderGoodsAdapter.getData().get(position).getChangePrice()).equals("1")) {
                            et_popup_price.setFocusable(true);
                        } else {
                            et_popup_price.setFocusable(false);
                        }
                    } else {
                        et_popup_price.setFocusable(false);
                        et_popup_rate.setFocusable(false);
                        et_popup_discount.setFocusable(false);
                        et_popup_amount.setFocusable(false);
                        et_popup_count.setFocusable(true);
                    }
                } else {
                    et_popup_price.setFocusable(false);
                    et_popup_rate.setFocusable(false);
                    et_popup_discount.setFocusable(false);
                    et_popup_amount.setFocusable(false);
                    et_popup_count.setFocusable(true);
                }
            }
        } else {
            // Plain rows start fully editable; the permission checks below may then lock the price
            // or the quantity.
            if (type == 0) {
                et_popup_price.setFocusable(true);
                et_popup_rate.setFocusable(true);
                et_popup_discount.setFocusable(true);
                et_popup_amount.setFocusable(true);
                et_popup_count.setFocusable(true);
            } else {
                et_popup_price.setFocusable(true);
                et_popup_rate.setFocusable(true);
                et_popup_discount.setFocusable(true);
                et_popup_amount.setFocusable(true);
                et_popup_count.setFocusable(true);
            }
        }
        if (type == 0) {
            Log.i("json1", (CheckPermission.getOperatePermission("A013") + "  " + isVip));
            Log.i("json12", (CheckPermission.getOperatePermission("A014") + "  " + isVip));
            // For plain projects the price needs A013 and the hours need A014.
            if (!isVip) {
                if (CheckPermission.getOperatePermission("A013")) {
                    et_popup_price.setFocusable(true);
                } else {
                    Log.i("json123", CheckPermission.getOperatePermission("A013") + "");
                    et_popup_price.setFocusable(false);
                }
                if (CheckPermission.getOperatePermission("A014")) {
                    et_popup_count.setFocusable(true);
                } else {
                    Log.i("json123", CheckPermission.getOperatePermission("A014") + "  " + isVip);
                    et_popup_count.setFocusable(false);
                }
            }

            // Projects hide the code row, allow renaming and show the outsourcing section.
            layout_popup_code.setVisibility(View.GONE);
            et_popup_name.setFocusable(true);
            et_popup_name.setTextColor(getResources().getColor(R.color.color_3C3C3C));
            tv_popup_title.setText("项目详情");
            et_popup_name.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getItemName());
            tv_popup_price.setText("工时单价");
            et_popup_price.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice());

            tv_popup_count.setText("工时");
            et_popup_count.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
            et_popup_discount.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());
            et_popup_rate.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountNumber());
            et_popup_amount.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getAmount());
            tv_popup_businessType.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getBizTag());
            et_popup_remark.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getComment());
            tv_popup_salesman.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getSaleManName());
            tv_popup_supplier.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierName());
            et_popup_cost.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getExternalCostMoney());
            layout_popup_repair.setVisibility(View.VISIBLE);
            // A saved outsourcing supplier id means the outsourcing box starts checked with its
            // inputs shown.
            if (mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID() != null && !mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID().equals("")) {
                cb_popup_repair.setChecked(true);
                layout_popup_repair_child.setVisibility(View.VISIBLE);
            } else {
                cb_popup_repair.setChecked(false);
                layout_popup_repair_child.setVisibility(View.GONE);
            }
            cb_popup_repair.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        layout_popup_repair_child.setVisibility(View.VISIBLE);
                    } else {
                        layout_popup_repair_child.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            layout_popup_code.setVisibility(View.VISIBLE);

            // Plain goods rows allow a price change only with A016 and changePrice "1" on the row.
            if (!isVip) {
                // 1:可改
                if (CheckPermission.getOperatePermission("A016") && StringUtils.getNullOrString(mOperateRepairOrderGoodsAdapter.getData().get(position).getChangePrice()).equals("1")) {
                    et_popup_price.setFocusable(true);
                } else {
                    et_popup_price.setFocusable(false);
                }
            }
            // Goods names and codes are shown greyed and cannot be edited.
            et_popup_name.setFocusable(false);
            et_popup_name.setTextColor(getResources().getColor(R.color.black999));
            tv_popup_code.setTextColor(getResources().getColor(R.color.black999));
            tv_popup_title.setText("商品详情");
            tv_popup_code.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getGoodsCode());
            et_popup_name.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getGoodsName());
            tv_popup_price.setText("销售单价");
            et_popup_price.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice());
            tv_popup_count.setText("数量");
            et_popup_count.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
            et_popup_discount.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());
            et_popup_rate.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountNumber());
            et_popup_amount.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getAmount());
            tv_popup_businessType.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getBizTag());
            et_popup_remark.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getComment());
            tv_popup_salesman.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleManName());
        }
        et_popup_cost.setFilters(new InputFilter[]{new MoneyValueFilter()});

        // The salesman field opens the salesman dialog, which fills this text and mSaleId.
        tv_popup_salesman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setSaleUsersData(tv_popup_salesman);
            }
        });

        // The supplier screen's result (code 4) writes into tv_popup_supplier and supplierId.
        tv_popup_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateSelectSupplierActivity.class);
                startActivityForResult(intent, 0);
            }
        });
        // 单价改变监听
        et_popup_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Price change keeps the rate and recomputes amount and discount. For example
                // price 50, count 2 and rate 90 give amount 90.00 and discount 10.00. A zero price
                // or count sets the discount to 0.00.
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();
                    // A lone "." is left as typed until more digits follow.
                    if (temp.length() == 1 && temp.equals(".")) {
                        return;
                    }
                    // Cuts a third decimal digit, so "12.345" becomes "12.34"; the deletion fires
                    // this watcher again.
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                    double amount = price * count / 100;
                    et_popup_amount.setText(new DecimalFormat("#0.00").format(amount * rate));
                    detailsFlag = false;
                    if (price == 0 || count == 0) {
                        et_popup_discount.setText("0.00");
                    } else {
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(amount * (100 - rate)));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        // 实收金额监听
        et_popup_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A changed amount above price × count is reset to that product with discount 0
                // and rate 100, plus a toast. Otherwise discount and rate follow from it; for
                // example price 50, count 2 and amount 80 give discount 20.00 and rate 80.00.
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();
                    if (temp.length() == 1 && temp.equals(".")) {
                        return;
                    }
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                    double amount = Double.parseDouble(StringUtils.isEmpty(s.toString()) ? "0.00" : s.toString());
                    double money = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString()) *
                            Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    if (amount > money) {
                        if (type == 0) {
                            Toast.makeText(OperateRepairUpdateOrderActivity.this, "金额不能大于工时单价*工时", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(OperateRepairUpdateOrderActivity.this, "金额不能大于销售单价*数量", Toast.LENGTH_SHORT).show();
                        }
                        et_popup_amount.setText(money + "");
                        et_popup_discount.setText("0");
                        et_popup_rate.setText("100");
                    } else {
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(money - amount));
                        detailsFlag = false;
                        et_popup_rate.setText(new DecimalFormat("#0.00").format(amount / money * 100));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        // 数量改变监听
        et_popup_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Quantity change. Plain rows keep the rate, as the price watcher does. Card and
                // package goods recompute the discount as per-unit discount × count; for example 5
                // × 3 gives 15.00, and with price 40 the amount is 105.00. Card and package
                // projects use the rate rule.
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();
                    if (temp.length() == 1 && temp.equals(".")) {
                        return;
                    }
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                    if (!isVip) {
                        double amount = price * count / 100;
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(amount * rate));
                        detailsFlag = false;
                        if (price == 0 || count == 0) {
                            et_popup_discount.setText("0.00");
                        } else {
                            et_popup_discount.setText(new DecimalFormat("#0.00").format(amount * (100 - rate)));
                        }
                    } else {
                        if (isVip && type == 1) {
                            double amount = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPriceOne()) * count;
                            et_popup_discount.setText(new DecimalFormat("#0.00").format(amount));
                            detailsFlag = false;
                            et_popup_amount.setText(new DecimalFormat("#0.00").format(price * count - amount));
                        } else {
                            double amount = price * count / 100;
                            et_popup_amount.setText(new DecimalFormat("#0.00").format(amount * rate));
                            detailsFlag = false;
                            if (price == 0 || count == 0) {
                                et_popup_discount.setText("0.00");
                            } else {
                                et_popup_discount.setText(new DecimalFormat("#0.00").format(amount * (100 - rate)));
                            }
                        }
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });
        // 折扣金额 改变监听
        et_popup_discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Discount change. An unparsable value counts as 0 with a toast, and a value above
                // price × count is cut to that product. The amount becomes price × count minus
                // discount, and the rate follows when neither factor is zero; a total of 100 with
                // discount 30 gives amount 70.00 and rate 70.00.
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();
                    if (temp.length() == 1 && temp.equals(".")) {
                        return;
                    }
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double discount = 0;
                    String str = et_popup_discount.getText().toString();
                    if (!StringUtils.isEmpty(str)) {
                        try {
                            discount = Double.parseDouble(str);
                        } catch (Exception e) {
                            discount = 0;
                            Toast.makeText(OperateRepairUpdateOrderActivity.this, "请检查折扣", Toast.LENGTH_SHORT).show();
                        }
                    }
                    if (Double.compare(price * count, discount) < 0) {
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(price * count));
                        discount = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                        detailsFlag = false;
                    }
                    if (!isVip) {
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(price * count - discount));
                        detailsFlag = false;
                        if (price != 0 && count != 0) {
                            et_popup_rate.setText(new DecimalFormat("#0.00").format((((price * count - discount) / (price * count)) * 100)));
                        }
                    } else {
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(price * count - discount));
                        detailsFlag = false;
                        if (price != 0 && count != 0) {
                            et_popup_rate.setText(new DecimalFormat("#0.00").format((((price * count - discount) / (price * count)) * 100)));
                        }
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });
        // 折扣率监听
        et_popup_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rate change. A rate above 100 is replaced by "100.00" and this pass stops there.
                // Otherwise discount and amount follow; for example a total of 200 at rate 75
                // gives discount 50.00 and amount 150.00.
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();
                    if (temp.length() == 1 && temp.equals(".")) {
                        return;
                    }
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                    if (Double.compare(Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString()), Double.parseDouble("100.00")) > 0) {
                        et_popup_rate.setText("100.00");
                        return;
                    }
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                    double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                    double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                    if (!isVip) {
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(price * count - price * count * rate / 100));
                        detailsFlag = false;
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(price * count - (price * count - price * count * rate / 100)));
                    } else {
                        et_popup_discount.setText(new DecimalFormat("#0.00").format(price * count - price * count * rate / 100));
                        detailsFlag = false;
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(price * count - (price * count - price * count * rate / 100)));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        tv_popup_businessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // true stops setBusinessTypeData from toggling the order's claim section.
                setBusinessTypeData(true, tv_popup_businessType);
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
                // Outsourcing needs both a supplier and a cost. With the box unchecked the
                // supplier is cleared and the cost set to 0.00 before the row is written.
                if (cb_popup_repair.isChecked()) {
                    if (tv_popup_supplier.getText().toString().trim().isEmpty()) {
                        showTextDialog("请选择托外供应商");
                        return;
                    }
                    if (et_popup_cost.getText().toString().trim().isEmpty()) {
                        showTextDialog("请输入托外成本");
                        return;
                    }
                } else {
                    supplierId = null;
                    tv_popup_supplier.setText("");
                    et_popup_cost.setText("0.00");
                }
                // Blank fields count as zero, and every value is written back with two decimals.
                double price = Double.parseDouble(StringUtils.isEmpty(et_popup_price.getText().toString()) ? "0.00" : et_popup_price.getText().toString());
                double count = Double.parseDouble(StringUtils.isEmpty(et_popup_count.getText().toString()) ? "0.00" : et_popup_count.getText().toString());
                double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_discount.getText().toString()) ? "0.00" : et_popup_discount.getText().toString());
                double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_rate.getText().toString()) ? "0.00" : et_popup_rate.getText().toString());
                double amount = Double.parseDouble(StringUtils.isEmpty(et_popup_amount.getText().toString()) ? "0.00" : et_popup_amount.getText().toString());
                if (type == 0) {
                    // A project needs a name; goods names are not editable here.
                    if (StringUtils.isEmpty(et_popup_name.getText().toString())) {
                        Toast.makeText(OperateRepairUpdateOrderActivity.this, "请输入项目名称", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mOperateRepairOrderProjectAdapter.getData().get(position).setItemName(et_popup_name.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(count));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(rate));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amount));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setComment(et_popup_remark.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setBizTag(tv_popup_businessType.getText().toString());
                    // mSaleId holds the salesman picked last in any popup, or the empty start
                    // value.
                    mOperateRepairOrderProjectAdapter.getData().get(position).setSaleManID(mSaleId);
                    mOperateRepairOrderProjectAdapter.getData().get(position).setSaleManName(tv_popup_salesman.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalSupplierID(supplierId);
                    // ItemType "1" marks an outsourced project and "0" an in-house one.
                    if (cb_popup_repair.isChecked()) {
                        mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("1");
                    } else {
                        mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("0");
                    }
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalSupplierName(tv_popup_supplier.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalCostMoney(et_popup_cost.getText().toString());
                    isChange = false;
                    // setNewData with the adapter's own list redraws the rows after the in-place
                    // edits.
                    mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                    Log.e("run1: ", isChange + "");
                } else {
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(new DecimalFormat("0.00").format(count));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(rate));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amount));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setComment(et_popup_remark.getText().toString());
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setBizTag(tv_popup_businessType.getText().toString());
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleManID(mSaleId);
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleManName(tv_popup_salesman.getText().toString());
                    isChange = false;
                    mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                }
                // Flips the watcher guard once more after the writes above.
                if (detailsFlag) {
                    detailsFlag = false;
                } else
                    detailsFlag = true;
                // isChange comes back a second later, and the totals are recomputed before the
                // popup closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", isChange + "");
                    }
                }, 1000);
                setBottomTotal();
                mPopupWindow.dismiss();
            }
        });
        // The popup is as wide as the screen and 80% of its height.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (ScreenUtils.getScreenHeight() * 0.8));
        BitmapDrawable dw = new BitmapDrawable();
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);// 设置动画
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1);
                imgRepairOrderOil.setRotation(180);
            }
        });
    }


    /**
     * Shows the fuel-level tags with the current value preselected. Picking a tag writes it and
     * closes the popup, and deselecting clears the field.
     */
    private void setOil() {
        bgAlpha(0.5f);
        imgRepairOrderOil.setRotation(180f);
        List<String> oliList = new ArrayList<>();
        oliList.add("空");
        oliList.add("1/4");
        oliList.add("1/2");
        oliList.add("3/4");
        oliList.add("满");

        View contentView = View.inflate(this, R.layout.popup_operate_goods_unit, null);
        TextView tvPopupTitle = contentView.findViewById(R.id.tv_popup_title);
        tvPopupTitle.setText("选择油量");

        TagFlowLayout mTagFlowLayout = contentView.findViewById(R.id.tagFlowLayout);

        TagAdapter<String> tagAdapter = new TagAdapter<String>(oliList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tvContent = (TextView) getLayoutInflater().inflate(R.layout.item_popup_tag_operate_goods_unit, null);
                tvContent.setText(o);
                return tvContent;
            }
        };

        // Preselects the tag whose text equals the shown fuel level, if any.
        for (int i = 0; i < oliList.size(); i++) {
            if (StringUtils.isEquals(tvRepairOrderOil.getText().toString(), oliList.get(i))) {
                tagAdapter.setSelectedList(i);
            }
        }

        mTagFlowLayout.setAdapter(tagAdapter);

        //选中的集合
        mTagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The tag layout reports a set; the first selected index is used.
                if (selectPosSet.size() > 0)
                    tvRepairOrderOil.setText(oliList.get(selectPosSet.iterator().next()));
                else tvRepairOrderOil.setText("");

                mPopupWindow.dismiss();
            }
        });

        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.5));
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置触摸外边时销毁
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
                imgRepairOrderOil.setRotation(0f);
            }
        });
    }

    /**
     * Shows the surcharge catalogue with check marks, using checkMap keyed by surcharge id and
     * ticked for ids already on the order. OK appends only newly ticked items, each reset to zero
     * money and cost with an empty comment. Closing the popup recomputes the totals.
     */
    private void setAddSurchargeBottomPopup(final List<OperateSelectSurchargeBean> beanList) {
        bgAlpha(0.5f);

        View contentView = View.inflate(this, R.layout.popup_operate_selece_surcharge, null);
        TextView tvPopupTitle = contentView.findViewById(R.id.tv_popup_title);
        TextView tvPopupCancel = contentView.findViewById(R.id.tv_popup_cancel);
        TextView tvPopupOk = contentView.findViewById(R.id.tv_popup_ok);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);

        // Every catalogue id starts unticked, then ids already on the order are ticked.
        final Map<String, Boolean> checkMap = new HashMap<>();
        for (int i = 0; i < beanList.size(); i++) {
            checkMap.put(beanList.get(i).getId(), false);

            if (mOperateRepairOrderSurchargeAdapter.getData().size() > 0) {
                for (int j = 0; j < mOperateRepairOrderSurchargeAdapter.getData().size(); j++) {
                    if (beanList.get(i).getId().equals(mOperateRepairOrderSurchargeAdapter.getData().get(j).getId())) {
                        checkMap.put(beanList.get(i).getId(), true);
                    }
                }
            }
        }

        final OperatePopupSurchargeAdapter projectAdapter = new OperatePopupSurchargeAdapter(R.layout.item_popup_surcharge, beanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(projectAdapter);
        projectAdapter.setCheckMap(checkMap);
        projectAdapter.setNewData(beanList);

        tvPopupTitle.setText("附加费");

        tvPopupCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                mPopupWindow.dismiss();
            }
        });

        tvPopupOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // Ticked items include ones already on the order; the loop below drops those by id
                // so they are not added twice.
                List<OperateSelectSurchargeBean> beanList = new ArrayList<>();
                for (int i = 0; i < projectAdapter.getData().size(); i++) {
                    if (projectAdapter.getCheckMap().get(projectAdapter.getData().get(i).getId())) {
                        projectAdapter.getData().get(i).setSurchargesMoeny("0.00");
                        projectAdapter.getData().get(i).setSurchargesCostMoeny("0.00");
                        projectAdapter.getData().get(i).setComment("");
                        beanList.add(projectAdapter.getData().get(i));
                    }

                }

                if (beanList.size() > 0) {
                    for (int i = 0; i < mOperateRepairOrderSurchargeAdapter.getData().size(); i++) {
                        for (int j = 0; j < beanList.size(); j++) {
                            if (beanList.get(j).getId().equals(mOperateRepairOrderSurchargeAdapter.getData().get(i).getId())) {
                                beanList.remove(j);
                            }
                        }
                    }
                }

                mOperateRepairOrderSurchargeAdapter.addData(beanList);
                mPopupWindow.dismiss();
            }
        });

        // A tap toggles the row's id in checkMap and redraws the list.
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (projectAdapter.getCheckMap().get(projectAdapter.getData().get(position).getId())) {
                    checkMap.put(projectAdapter.getData().get(position).getId(), false);
                } else checkMap.put(projectAdapter.getData().get(position).getId(), true);

                projectAdapter.setCheckMap(checkMap);
                projectAdapter.setNewData(beanList);
            }
        });

        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        // 设置弹出窗体的背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗体可点击
        mPopupWindow.setFocusable(true);
        // 设置弹出窗体动画效果
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(tvRepairOrderAddSurcharge, Gravity.BOTTOM, 0, 0);

        // Dismissing by any route restores the page and recomputes the totals.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
                setBottomTotal();
            }
        });
    }




    /**
     * Builder picker. isAll applies the choice to every row of the type (0 projects, 1 goods);
     * otherwise only the row at position changes. The left list shows builder groups with the
     * first selected, and the right list shows that group's builders in three columns, ticked when
     * their id is in mSubBuilderList.
     */
    private void setBuilderPopup(boolean isAll, int type, int position, String name) {
        bgAlpha(0.5f);

        View popView = View.inflate(this, R.layout.popup_operate_repair_builder, null);
        TextView popup_title_tv = popView.findViewById(R.id.tv_popup_title);
        TextView popup_ok_tv = popView.findViewById(R.id.tv_popup_ok);
        RecyclerView recyclerView_popup_left = popView.findViewById(R.id.recyclerView_popup_left);
        RecyclerView recyclerView_popup_right = popView.findViewById(R.id.recyclerView_popup_right);
        mBuilderLeftCheckedMap = new HashMap<>();
        mBuilderRightCheckedMap = new HashMap<>();
        // Only the first group starts selected, matching the right list, which shows the first
        // group.
        for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
            if (i==0){
                mBuilderLeftCheckedMap.put(i, true);
            }else {
                mBuilderLeftCheckedMap.put(i, false);
            }

        }

        popup_title_tv.setText(name);

        recyclerView_popup_left.setLayoutManager(new LinearLayoutManager(OperateRepairUpdateOrderActivity.this));
        OperateRepairOrderBuilderLeftAdapter operateBuilderLeftAdapter = new OperateRepairOrderBuilderLeftAdapter(
                R.layout.item_operate_builder_left, mBuilderListBean.getList());
        operateBuilderLeftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
        recyclerView_popup_left.setAdapter(operateBuilderLeftAdapter);


        recyclerView_popup_right.setLayoutManager(
                new GridLayoutManager(OperateRepairUpdateOrderActivity.this, 3));
        recyclerView_popup_right.addItemDecoration(new SpacesGildItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(15)));



        OperateRepairOrderBuilderRightAdapter operateBuilderRightAdapter = new OperateRepairOrderBuilderRightAdapter(
                R.layout.item_operate_builder_right, mBuilderListBean.getList().get(0).getSub());
        recyclerView_popup_right.setAdapter(operateBuilderRightAdapter);


        // For a single row, the current builders come from its builder list or, when that is
        // empty, from its saved comma-joined id and name strings. A batch edit starts with nothing
        // chosen.
        if (!isAll&& type==0) {
            if (mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList()!=null&&mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size()>0) {
                for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size(); i++) {
                    OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    subBean.setId(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(i).getBuilderId());
                    subBean.setName(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(i).getBuilderName());
                    mSubBuilderList.add(subBean);
                }
            } else if (!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderId())) {
                mSubBuilderList.addAll(OperateRepairOrderBuilderListBean.ListBean.SubBean.fromSaved(
                        mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderId(), mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderName()));
            }
        }else if (!isAll&& type==1) {
            if (mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList()!=null&&mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size()>0) {

                for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size(); i++) {
                    OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    subBean.setId(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(i).getBuilderId());
                    subBean.setName(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(i).getBuilderName());
                    mSubBuilderList.add(subBean);
                }
            } else if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderId())) {
                mSubBuilderList.addAll(OperateRepairOrderBuilderListBean.ListBean.SubBean.fromSaved(
                        mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderId(), mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderName()));
            }
        }



        //进入页面 设置选中施工人
        for (int i = 0; i <  mBuilderListBean.getList().get(0).getSub().size(); i++) {
            // Ticks first-group builders whose id is already chosen.
            mBuilderRightCheckedMap.put(i, false);
            if (mSubBuilderList.size()>0){
                for (int q =0;q<mSubBuilderList.size();q++){
                    if (mSubBuilderList.get(q).getId().equals(mBuilderListBean.getList().get(0).getSub().get(i).getId())){
                        mBuilderRightCheckedMap.put(i, true);
                    }
                }

            }
        }
        operateBuilderRightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
        operateBuilderRightAdapter.setNewData(operateBuilderRightAdapter.getData());



        operateBuilderLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing a group clears every group mark and keeps the tapped one according to
                // its checkable layout. The right list and its ticks are rebuilt for that group,
                // while choices from other groups stay in mSubBuilderList.
                for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
                    mBuilderLeftCheckedMap.put(i, false);
                }

                CheckableLinearLayout item_layout_operate_builder_left =
                        (CheckableLinearLayout) operateBuilderLeftAdapter.getViewByPosition(recyclerView_popup_left, position, R.id.item_layout_operate_builder_left);
                if (item_layout_operate_builder_left.isChecked()){
                    mBuilderLeftCheckedMap.put(position, true);
                }else {
                    mBuilderLeftCheckedMap.put(position, false);
                }
                operateBuilderLeftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
                operateBuilderLeftAdapter.setNewData(mBuilderListBean.getList());


                mBuilderRightCheckedMap = new HashMap<>();
                for (int i = 0; i < mBuilderListBean.getList().get(position).getSub().size(); i++) {
                    mBuilderRightCheckedMap.put(i, false);
                    if (mSubBuilderList.size()>0){
                        for (int q =0;q<mSubBuilderList.size();q++){
                            Log.e("onItemChildClick: ",mSubBuilderList.get(q).getName() );
                            if (mSubBuilderList.get(q).getId().equals(mBuilderListBean.getList().get(position).getSub().get(i).getId())){
                                mBuilderRightCheckedMap.put(i, true);
                            }
                        }

                    }
                }
                operateBuilderRightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                operateBuilderRightAdapter.setNewData(mBuilderListBean.getList().get(position).getSub());
            }
        });

        operateBuilderRightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckableLinearLayout item_layout_operate_builder_rgiht =
                        (CheckableLinearLayout) operateBuilderRightAdapter.getViewByPosition(recyclerView_popup_right, position, R.id.item_layout_operate_builder_right);
                // Ticking adds the builder to the chosen list, and unticking removes entries with
                // the same id.
                if (item_layout_operate_builder_rgiht.isChecked()){
                    mBuilderRightCheckedMap.put(position, true);
                    mSubBuilderList.add( operateBuilderRightAdapter.getItem(position));
                }else {
                    mBuilderRightCheckedMap.put(position, false);
                    if (mSubBuilderList.size()>0){
                        for (int q =0;q<mSubBuilderList.size();q++){
                            if (mSubBuilderList.get(q).getId().equals(operateBuilderRightAdapter.getItem(position).getId())){
                                mSubBuilderList.remove(q);
                            }
                        }

                    }
                }
                operateBuilderRightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                operateBuilderRightAdapter.setNewData(operateBuilderRightAdapter.getData());

            }
        });



        popup_ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Turns the chosen builders into Builder objects and comma-separated id and name
                // strings without the trailing comma, so "7,9," becomes "7,9"; no choice gives
                // empty strings.
                if (isAll){
                    if (type==0){
                        List<OperateProjectListBean.ItemsBean.Builder> builder = new ArrayList<>();
                        String ids="";
                        String names="";
                        for (int i =0;i<mSubBuilderList.size();i++){
                            OperateProjectListBean.ItemsBean.Builder buildera = new OperateProjectListBean.ItemsBean.Builder();
                            buildera.setBuilderId(mSubBuilderList.get(i).getId());
                            buildera.setBuilderName(mSubBuilderList.get(i).getName());
                            builder.add(buildera);

                            ids+=mSubBuilderList.get(i).getId()+",";
                            names+=mSubBuilderList.get(i).getName()+",";
                        }
                        // A batch edit gives every row the same builder list object.
                        for (int i =0;i<mOperateRepairOrderProjectAdapter.getData().size();i++){
                            mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderList(builder);
                            mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderId(StringUtils.isEmpty(ids)?"":ids.substring(0, ids.length() - 1));
                            mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderName(StringUtils.isEmpty(names)?"":names.substring(0, names.length() - 1));
                        }

                        mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                    }else {
                        List<OperateSelectGoodsBean.ItemsBean.Builder> builder = new ArrayList<>();
                        String ids="";
                        String names="";
                        for (int i =0;i<mSubBuilderList.size();i++){
                            OperateSelectGoodsBean.ItemsBean.Builder buildera = new OperateSelectGoodsBean.ItemsBean.Builder();
                            buildera.setBuilderId(mSubBuilderList.get(i).getId());
                            buildera.setBuilderName(mSubBuilderList.get(i).getName());
                            builder.add(buildera);

                            ids+=mSubBuilderList.get(i).getId()+",";
                            names+=mSubBuilderList.get(i).getName()+",";
                        }
                        for (int i =0;i<mOperateRepairOrderGoodsAdapter.getData().size();i++){
                            mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderList(builder);
                            mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderId(StringUtils.isEmpty(ids)?"":ids.substring(0, ids.length() - 1));
                            mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderName(StringUtils.isEmpty(names)?"":names.substring(0, names.length() - 1));
                        }

                        mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                    }

                }else {
                    if (type==0){
                        List<OperateProjectListBean.ItemsBean.Builder> builder = new ArrayList<>();
                        String ids="";
                        String names="";
                        for (int i =0;i<mSubBuilderList.size();i++){
                            OperateProjectListBean.ItemsBean.Builder buildera = new OperateProjectListBean.ItemsBean.Builder();
                            buildera.setBuilderId(mSubBuilderList.get(i).getId());
                            buildera.setBuilderName(mSubBuilderList.get(i).getName());
                            builder.add(buildera);

                            ids+=mSubBuilderList.get(i).getId()+",";
                            names+=mSubBuilderList.get(i).getName()+",";
                        }

                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderList(builder);

                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderId(StringUtils.isEmpty(ids)?"":ids.substring(0, ids.length() - 1));
                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderName(StringUtils.isEmpty(names)?"":names.substring(0, names.length() - 1));
                        mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                    }else {
                        List<OperateSelectGoodsBean.ItemsBean.Builder> builder = new ArrayList<>();
                        String ids="";
                        String names="";
                        for (int i =0;i<mSubBuilderList.size();i++){
                            OperateSelectGoodsBean.ItemsBean.Builder buildera = new OperateSelectGoodsBean.ItemsBean.Builder();
                            buildera.setBuilderId(mSubBuilderList.get(i).getId());
                            buildera.setBuilderName(mSubBuilderList.get(i).getName());
                            builder.add(buildera);

                            ids+=mSubBuilderList.get(i).getId()+",";
                            names+=mSubBuilderList.get(i).getName()+",";
                        }

                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderList(builder);

                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderId(StringUtils.isEmpty(ids)?"":ids.substring(0, ids.length() - 1));
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderName(StringUtils.isEmpty(names)?"":names.substring(0, names.length() - 1));
                        mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                    }
                }

                mPopupWindow.dismiss();
            }
        });





        mPopupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight()/2
        );
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);

        // Dismissing clears the chosen builders, so the next popup starts again from its row.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOrderImage.setRotation(0);
                mSubBuilderList.clear();
                Log.e("onDismiss: ",mSubBuilderList.size()+"" );
                bgAlpha(1f);

            }
        });
    }     //待收金额

    /**
     * Opens the totals breakdown, centred horizontally over the bottom bar and placed so its
     * measured bottom meets the bar's top.
     */
    private void setBottomPopup() {
        imgOrderImage.setRotation(180f);
        bgAlpha(0.5f);
        View contentView = View.inflate(this, R.layout.popup_operate_repair_order, null);
        int height = getResources().getDimensionPixelSize(R.dimen.text_400dp);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);

        setBottomDetails(contentView);

        // Measuring with unspecified sizes gives the content's own size, which the position uses.
        contentView.measure(0, 0);
        int contentViewHeight = contentView.getMeasuredHeight();
        int contentViewWidth = contentView.getMeasuredWidth();

        int[] location = new int[2];
        layoutBottomOrder.getLocationOnScreen(location);
        mPopupWindow.showAtLocation(layoutBottomOrder, Gravity.NO_GRAVITY,
                location[0] + layoutBottomOrder.getWidth()/2 - contentViewWidth / 2,
                location[1] - contentViewHeight);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOrderImage.setRotation(0f);
                bgAlpha(1f); //弹框消失，背景恢复1f（也就是不透明）
            }
        });
    }

    /**
     * Dims or restores the whole window through its alpha; popups set 0.5 when opening and 1 when
     * closing.
     */
    private void bgAlpha(float v) {
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = v;
        getWindow().setAttributes(params);
    }
    //endregion

    public void setBottomTotal() {
        // Recomputes every total from the current rows. Receivable is the list price (unit price ×
        // quantity) of all rows plus surcharges. Discount adds plain and card row discounts,
        // deduction is the card rows' amount, and outstanding is receivable minus both. A 100 × 1
        // project with discount 10 plus a card goods row 50 × 2 with discount 20 and amount 80
        // gives 200.00, 30.00, 80.00 and 90.00.
        receivableTotal = "0.00";    //应收总计
        projectReceivableTotal = 0.00;      //应收总计  工时
        goodsReceivableTotal = 0.00;      //应收总计  配件商品
        surchargeReceivableTotal = 0.00;      //应收 附加费
        surchargeReceivableCostTotal = 0.00;      //应收 附加成本

        discountTotal = "0.00";      //优惠总计
        projectDiscountTotal = 0.00;        //优惠总计  工时
        goodsDiscountTotal = 0.00;        //优惠总计  配件商品
        vipDiscountTotal = 0.00;        //优惠总计  会员

        deductTotal = "0.00"; //抵扣总计
        vipDeductTotal = 0.00; //会员抵扣总计

        for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
            // A non-empty card detail id marks a row paid by member card.
            if(!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID())){ //是否会员
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice()); //会员优惠
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());//会员抵扣
            }else{ //普通工时优惠
                projectDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
            }
            // Receivable uses the list price, not the row amount; discounts are subtracted only in
            // the outstanding figure.
            projectReceivableTotal += (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours()));
        }

        for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
            if(!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID())){ //是否会员
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice()); //会员优惠
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());//会员抵扣
            }else{ //普通配件商品优惠
                goodsDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
            }
            // A blank goods quantity counts as zero.
            goodsReceivableTotal += (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice()) *
                    Double.parseDouble(StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty()) ? "0.00" :
                            mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty()));
        }

        // Surcharge money and cost are summed separately; only the money enters the receivable.
        for (int i = 0; i < mOperateRepairOrderSurchargeAdapter.getData().size(); i++) {
            surchargeReceivableTotal += Double.parseDouble(mOperateRepairOrderSurchargeAdapter.getData().get(i).getSurchargesMoeny());
            surchargeReceivableCostTotal += Double.parseDouble(mOperateRepairOrderSurchargeAdapter.getData().get(i).getSurchargesCostMoeny());
        }

        receivableTotal = new DecimalFormat("0.00").format(projectReceivableTotal + goodsReceivableTotal + surchargeReceivableTotal);
        discountTotal = new DecimalFormat("0.00").format(projectDiscountTotal + goodsDiscountTotal + vipDiscountTotal);
        deductTotal = new DecimalFormat("0.00").format(vipDeductTotal);

        //待收金额
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal));
        // The bottom bar shows the outstanding amount.
        tvOrderAmount.setText(unCollectedTotal);
    }

    /**
     * Fills the totals popup from the fields that setBottomTotal sets. Tapping a section header
     * collapses or expands that section and turns its arrow.
     */
    private void setBottomDetails(View contentView) {
        LinearLayout layout_popup_receivable_total = contentView.findViewById(R.id.layout_popup_receivable_total);
        LinearLayout layout_popup_receivable_total_show = contentView.findViewById(R.id.layout_popup_receivable_total_show);
        TextView tv_popup_receivable_total = contentView.findViewById(R.id.tv_popup_receivable_total);
        tv_popup_receivable_total.setText(receivableTotal);
        ImageView img_popup_receivable_total = contentView.findViewById(R.id.img_popup_receivable_total);
        TextView tv_popup_project_total = contentView.findViewById(R.id.tv_popup_project_total);
        tv_popup_project_total.setText("¥ " + new DecimalFormat("0.00").format(projectReceivableTotal));
        TextView tv_popup_goods_total = contentView.findViewById(R.id.tv_popup_goods_total);
        tv_popup_goods_total.setText("¥ " + new DecimalFormat("0.00").format(goodsReceivableTotal));
        TextView tv_popup_surcharge_total = contentView.findViewById(R.id.tv_popup_surcharge_total);
        tv_popup_surcharge_total.setText("¥ " + new DecimalFormat("0.00").format(surchargeReceivableTotal));

        LinearLayout layout_popup_discount_total = contentView.findViewById(R.id.layout_popup_discount_total);
        LinearLayout layout_popup_discount_total_show = contentView.findViewById(R.id.layout_popup_discount_total_show);
        TextView tv_popup_discount_total = contentView.findViewById(R.id.tv_popup_discount_total);
        tv_popup_discount_total.setText(discountTotal);
        ImageView img_popup_discount_total = contentView.findViewById(R.id.img_popup_discount_total);
        TextView tv_popup_project_discount_total = contentView.findViewById(R.id.tv_popup_project_discount_total);
        tv_popup_project_discount_total.setText("¥ " + new DecimalFormat("0.00").format(projectDiscountTotal));
        TextView tv_popup_goods_discount_total = contentView.findViewById(R.id.tv_popup_goods_discount_total);
        tv_popup_goods_discount_total.setText("¥ " + new DecimalFormat("0.00").format(goodsDiscountTotal));
        TextView tv_popup_vip_discount_total = contentView.findViewById(R.id.tv_popup_vip_discount_total);
        tv_popup_vip_discount_total.setText("¥ " + new DecimalFormat("0.00").format(vipDiscountTotal));

        LinearLayout layout_popup_deduct_total = contentView.findViewById(R.id.layout_popup_deduct_total);
        LinearLayout layout_popup_deduct_total_show = contentView.findViewById(R.id.layout_popup_deduct_total_show);
        TextView tv_popup_deduct_total = contentView.findViewById(R.id.tv_popup_deduct_total);
        tv_popup_deduct_total.setText(deductTotal);
        ImageView img_popup_deduct_total = contentView.findViewById(R.id.img_popup_deduct_total);
        TextView tv_popup_vip_deduct_total = contentView.findViewById(R.id.tv_popup_vip_deduct_total);
        tv_popup_vip_deduct_total.setText("¥ " + deductTotal);

        layout_popup_receivable_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                if (layout_popup_receivable_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_receivable_total_show.setVisibility(View.GONE);
                    img_popup_receivable_total.setRotation(180f);
                } else {
                    layout_popup_receivable_total_show.setVisibility(View.VISIBLE);
                    img_popup_receivable_total.setRotation(0f);
                }
            }
        });

        layout_popup_discount_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                if (layout_popup_discount_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_discount_total_show.setVisibility(View.GONE);
                    img_popup_discount_total.setRotation(180f);
                } else {
                    layout_popup_discount_total_show.setVisibility(View.VISIBLE);
                    img_popup_discount_total.setRotation(0f);
                }
            }
        });

        layout_popup_deduct_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                if (layout_popup_deduct_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_deduct_total_show.setVisibility(View.GONE);
                    img_popup_deduct_total.setRotation(180f);
                } else {
                    layout_popup_deduct_total_show.setVisibility(View.VISIBLE);
                    img_popup_deduct_total.setRotation(0f);
                }
            }
        });
    }

    // 空值返回空串，带时分秒的只保留日期部分
    private String nullAndHasHmsToYMD(String s) {
        if (s == null || s.isEmpty()) {
            s = "";
        } else if (s.contains(" ")) {
            s = s.split(" ")[0];
        }
        return s;
    }



    /**
     * 完善信息弹框
     */
    private void finishUnEditMessage() {
        // 背景变灰
        bgAlpha(0.5f);
        // Perfect-info popup for next-service mileage and date, insurance dates, annual inspection
        // and insurer. The view is inflated once and reused, so its listeners are added again on
        // each opening. Confirming stores the values in fields and posts them.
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
        if (safetyGroupId == null) {
            // The insurer id defaults to the order's, so confirming without a new pick still sends
            // that id.
            safetyGroupId = mBean.getInsuranceCompanyID();
        }

        // The first opening uses the page's next-service values, or the order's when those are
        // blank, and the order's insurance dates.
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
            // Values still null, meaning never confirmed, leave the field's current text as it is.
            bindTextValueFormPre(et_next_midle, this.nextMidld);
            bindTextValueFormPre(tv_next_midle_date, this.nextMidldDate);
            bindTextValueFormPre(tv_next_insurance_date, this.nextInsuranDate);
            bindTextValueFormPre(tv_year_pass_date, this.yearPassDay);
            bindTextValueFormPre(tv_gank_date, this.gankDate);
            bindTextValueFormPre(tv_next_comp_end_date, this.compEndDate);
            bindTextValueFormPre(tv_safety_group, this.safetyComp);
        }

        // Each date field opens a date-only picker.
        setTime(tv_next_midle_date);
        setTime(tv_next_insurance_date);
        setTime(tv_year_pass_date);
        setTime(tv_gank_date);
        setTime(tv_next_comp_end_date);
        // false only resolves and shows the insurer name; tapping the field calls it with true to
        // open the wheel.
        setCardMoney(tv_safety_group, false);


        // 清空日期按钮
        ImageView img_clear_content = popup_view.findViewById(R.id.img_clear_content);
        ImageView img_clear_content_insurance = popup_view.findViewById(R.id.img_clear_content_insurance);
        ImageView img_clear_content_year_pass = popup_view.findViewById(R.id.img_clear_content_year_pass);
        ImageView img_clear_content_gank_date = popup_view.findViewById(R.id.img_clear_content_gank_date);
        ImageView img_clear_content_comp_date = popup_view.findViewById(R.id.img_clear_content_comp_date);

        // Each clear icon shows only while its date field has text.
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
        // Extra watcher for the next-service date's clear icon, on top of the one textChange adds.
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
                // Confirm stores every field, keeping only the number part of the mileage through
                // CommonUtils.getNumber, and posts them with the no-argument
                // setUpdateRepairOrderData.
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
        // The shortcuts set the next mileage to the entry mileage plus a fixed distance, and the
        // next date to a number of months later.
        tv_add_7500.setOnClickListener(v -> setNewMileage(7500, et_next_midle));
        tv_add_10000.setOnClickListener(v -> setNewMileage(10000, et_next_midle));
        tv_add_20000.setOnClickListener(v -> setNewMileage(20000, et_next_midle));

        tv_add_3_month.setOnClickListener(v -> setNewMaintainDate(3, tv_next_midle_date));
        tv_add_6_month.setOnClickListener(v -> setNewMaintainDate(6, tv_next_midle_date));
        tv_add_year.setOnClickListener(v -> setNewMaintainDate(12, tv_next_midle_date));

        //获取一个PopupWindow 需要 PupupWindow的view 宽 和高
        mPopupWindow = new PopupWindow(popup_view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() - ScreenUtils.getScreenHeight() / 3);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // The popup takes two thirds of the screen height and resizes for the keyboard.
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.showAtLocation(tvRepairOrderAddSurcharge, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 背景变化
                bgAlpha(1f);
            }
        });
    }

    /**
     * Shows the clear icon only while the text view has text, keeps it in step through
     * TextViewChangeUtils, and clears the text when tapped.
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
        // however often it is pressed, and 12345.5 gives 17345.5. With no entry mileage, the field
        // gets just 5000.
        String str = etRepairOrderIntoMileage.getText().toString();
        String num = CommonUtils.getNumber(str);
        if (num.isEmpty()) {
            et.setText(newKm + "");
        } else {
            et.setText(new BigDecimal(num).add(new BigDecimal(newKm)).toPlainString());
        }

    }

    /**
     * 设置维护日期+
     */
    private void setNewMaintainDate(int newDate, TextView tv) {
        // Unlike mileage, this shifts the date already in the field, so repeated presses add up.
        // An empty field takes DateUtils.dateMonthsFromToday's result instead.
        String date = tv.getText().toString();
        if (date.isEmpty()) {
            date = DateUtils.dateMonthsFromToday(newDate);
            tv.setText(date);
        } else {
            date = DateUtils.dateMonthsAfter(date, newDate);
            tv.setText(date);
        }
    }

    /**
     * Loads the insurer list. With isSetText false it only fills in the name matching the order's
     * insurer id, once, while currentCompName is empty. With isSetText true it opens a wheel at
     * the last picked index, and picking stores the name, id and index.
     */
    private void setCardMoney(TextView tv_card_money, boolean isSetText) {
        // 查询保险公司
        map = new HashMap<>();
        map.put("name", "");
        mOperateInsurerObserver = new BaseObserver<List<OperateInsurerBean>>(tv_card_money.getContext(), false) {
            @Override
            public void onSuccess(List<OperateInsurerBean> operateInsurerBean) {
                if (operateInsurerBean.isEmpty()) {
                    return;
                }
                // 设置显示的公司名称 默认情况 currentCompName 为空
                if (mBean != null && mBean.getInsuranceCompanyID() != null && !mBean.getInsuranceCompanyID().isEmpty()) {
                    for (int i = 0; i < operateInsurerBean.size(); i++) {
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
                                    safetyGroupId = operateInsurerBean.get(index).getId();
                                    safetyGroupIndex = index;
                                }
                            });
                }
            }
        };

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
        // Makes the text view open a date-only picker that writes the date as yyyy-MM-dd.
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
     * Leaves the view unchanged when the value is null.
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
        // The bitwise | evaluates both sides; the null check before it keeps both calls on a
        // non-null string.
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

    /**
     * Wires all click and change handlers. It uses the adapters created in initData, so initData
     * must have run first.
     */
    @Override
    protected void setListener() {

        // Both WeChat entries pass the customer id to WechatBindUtils together with the view it
        // updates.
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                WechatBindUtils wechatBindUtils = new WechatBindUtils(context);
                wechatBindUtils.wechatCode(mBean.getCustomerID(), wechatTxt);

            }
        });
        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                WechatBindUtils wechatBindUtils = new WechatBindUtils(context);
                wechatBindUtils.wechatCodeV2(mBean.getCustomerID(), wechat2Img);
            }
        });
        moneyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moneyTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        new OperateStoredValueCardDialog(context, OperateRepairUpdateOrderActivity.this, mBean.getCustomerID(), mBean.getCarID(), "储值套餐", new IDialogInterface() {

                            @Override
                            public void onConfirm(Object selectBean, String type) {
                            }
                        });
                    }
                });
            }
        });
        // Opens the parts web page for the car's model level, with the web token in the query
        // string. Without a level id, a toast explains that the VIN must be saved first.
        layoutWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (StringUtils.isEmpty(mBean.getNLevelID())) {
                    Toast.makeText(context, "车型信息缺失，请先在本页填写VIN后保存单据，保存后再点击查看", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, DataSpecialistWebActivity.class);
                intent.putExtra("webUrl", WebConfig.webUrl + "parts/111?nLevelIDs=" + mBean.getNLevelID() + "&token=" + ShareUtils.getWebToken());
                startActivity(intent);
            }
        });
        tvRepairOrderPerfectInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                finishUnEditMessage();
            }
        });
        // Opens the mileage-and-date popup, seeded with the page values or the order's when those
        // are blank. Its confirm callback returns the entry mileage as its string argument and the
        // next-service values in the bean.
        tvNextCareMileage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                OperateRepairOrderCarListBean operateRepairOrderCarListBean = new OperateRepairOrderCarListBean();
                operateRepairOrderCarListBean.setNextCareDate(StringUtils.isEmpty(tvNextCareDate.getText().toString()) ? mBean.getNextCareDate() : tvNextCareDate.getText().toString());
                operateRepairOrderCarListBean.setNextCareMilage(StringUtils.isEmpty(tvNextCareMileage.getText().toString()) ? mBean.getNextCareMilage() : tvNextCareMileage.getText().toString());

                new OperateRepairMileageAndDatePopup(context, OperateRepairUpdateOrderActivity.this, operateRepairOrderCarListBean, etRepairOrderIntoMileage.getText().toString(), tvNextCareMileage.getText().toString(), tvNextCareDate.getText().toString(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object mileageAndDateBean, String type) {

                        OperateRepairOrderCarListBean mileageAndDateBean1 = (OperateRepairOrderCarListBean) mileageAndDateBean;
                        etRepairOrderIntoMileage.setText(type);
                        tvNextCareMileage.setText(StringUtils.getNullOrString(mileageAndDateBean1.getNextCareMilage()));
                        tvNextCareDate.setText(mileageAndDateBean1.getNextCareDate());
                    }

                });
            }
        });
        tvNextCareDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                OperateRepairOrderCarListBean operateRepairOrderCarListBean = new OperateRepairOrderCarListBean();
                operateRepairOrderCarListBean.setNextCareDate(StringUtils.isEmpty(tvNextCareDate.getText().toString()) ? mBean.getNextCareDate() : tvNextCareDate.getText().toString());
                operateRepairOrderCarListBean.setNextCareMilage(StringUtils.isEmpty(tvNextCareMileage.getText().toString()) ? mBean.getNextCareMilage() : tvNextCareMileage.getText().toString());

                new OperateRepairMileageAndDatePopup(context, OperateRepairUpdateOrderActivity.this, operateRepairOrderCarListBean, etRepairOrderIntoMileage.getText().toString(), tvNextCareMileage.getText().toString(), tvNextCareDate.getText().toString(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object mileageAndDateBean, String type) {
                        OperateRepairOrderCarListBean mileageAndDateBean1 = (OperateRepairOrderCarListBean) mileageAndDateBean;
                        etRepairOrderIntoMileage.setText(type);
                        tvNextCareMileage.setText(StringUtils.getNullOrString(mileageAndDateBean1.getNextCareMilage()));
                        tvNextCareDate.setText(mileageAndDateBean1.getNextCareDate());
                    }
                });
            }
        });
        tvRepairOrderMaintainInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // The maintenance table needs a model level id and an entry mileage. Both are
                // passed in a car bean and as extras, with the action and category
                // "action_form_key".
                if (mBean != null && mBean.getNLevelID() != null && !TextUtils.isEmpty(mBean.getNLevelID())){

                    if (etRepairOrderIntoMileage.getText().toString().trim().isEmpty()){
                        Toast.makeText(OperateRepairUpdateOrderActivity.this.context,"请输入进厂里程",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
                    bean.setNLevelID(mBean.getNLevelID());
                    bean.setMilage(etRepairOrderIntoMileage.getText().toString().trim());
                    Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, UpKeepExcelActivity.class);
                    intent.putExtra("action_form_key",bean);
                    intent.putExtra("action_midle",etRepairOrderIntoMileage.getText().toString().trim());
                    intent.putExtra("action_level",mBean.getNLevelID());


                    intent.setAction("action_form_key");
                    intent.addCategory("action_form_key");
                    startActivity(intent);
                }else {
                    Toast.makeText(OperateRepairUpdateOrderActivity.this.context,"请选择车型或输入VIN信息",Toast.LENGTH_SHORT).show();
                }
            }
        });

        tvRepairPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // 4S prices need a model level id.
                if (StringUtils.isEmpty(mBean.getNLevelID())) {
                    Toast.makeText(context, "暂无车型，无法查看4s价格", Toast.LENGTH_SHORT).show();
                    return;
                }
                set4SData();
            }
        });
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperateRepairUpdateOrderActivity.this.finish();
            }
        });
        layoutRepairOrderCarInfo.setOnClickListener(new View.OnClickListener() {// 车辆详情
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // 获取权限
                if (!CheckPermission.getOperatePermission("B001")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Needs permission B001, checked above. Setting isDetailsFlag makes onResume
                // reload the order on return.
                isDetailsFlag = true;
                intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateCarDetailsActivity.class);
                intent.putExtra("id", mBean.getCarID());
                startActivityForResult(intent, 12);
            }
        });
        layoutRepairOrderShow.setOnClickListener(new View.OnClickListener() {// 展开
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Toggles the extra fields together with the arrow and the label.
                if (layoutRepairOrderMore.getVisibility() == View.VISIBLE) {
                    layoutRepairOrderMore.setVisibility(View.GONE);
                    imgRepairOrderShow.setRotation(180f);
                    tvRepairOrderShow.setText("展开更多");
                } else {
                    layoutRepairOrderMore.setVisibility(View.VISIBLE);
                    imgRepairOrderShow.setRotation(0f);
                    tvRepairOrderShow.setText("收起");
                }
            }
        });
        tvRepairOrderReceiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 接车人
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setReceiverData();
            }
        });
        tvRepairOrderBusinessType.setOnClickListener(new View.OnClickListener() {// 业务类型
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setBusinessTypeData(false, tvRepairOrderBusinessType);
            }
        });
        // Opens the claim screen with the current claim list; changed claims come back through
        // RxBus notice 25.
        insuranceClaimTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", insuranceClaimObjects);
                Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, InsuranceClaimActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        tvRepairOrderReceiveTime.setOnClickListener(new View.OnClickListener() {// 接车时间
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The arrow turns while the picker is open and turns back when it closes.
                imgRepairOrderReceiveTime.setRotation(180f);
                setTime(tvRepairOrderReceiveTime, imgRepairOrderReceiveTime, false);
            }
        });
        tvRepairOrderExpectReceiveTime.setOnClickListener(new View.OnClickListener() {// 预计交车时间
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                imgRepairOrderExpectReceiveTime.setRotation(180f);
                setTime(tvRepairOrderExpectReceiveTime, imgRepairOrderExpectReceiveTime, false);
            }
        });
        createOrderTimeTxt.setOnClickListener(new View.OnClickListener() {// 开单时间
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                imgCreateOrderTime.setRotation(180f);
                // true keeps the bill date picker from going past now.
                setTime(createOrderTimeTxt, imgCreateOrderTime, true);
            }
        });
        etRepairOrderVin.setOnClickListener(new View.OnClickListener() {// VIN码
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The VIN is typed in its own dialog, which writes the result back into the field.
                KeyboardUtils.hideSoftInput(OperateRepairUpdateOrderActivity.this);

                VinInputDialog vinInputDialog = new VinInputDialog(context,etRepairOrderVin.getText().toString().trim());
                vinInputDialog.setAmount(new VinInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {

                        etRepairOrderVin.setText(amount);

                    }
                });
            }
        });

        etRepairOrderVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher removes itself while uppercasing, so its own setText does not call
                // it again, and then puts the cursor at the end.
                etRepairOrderVin.removeTextChangedListener(this);
                etRepairOrderVin.setText(s.toString().toUpperCase());
                etRepairOrderVin.setSelection(s.toString().length());
                etRepairOrderVin.addTextChangedListener(this);

                // A 17-character VIN starts the model lookup, except on the first change, when the
                // page fills in the saved VIN.
                if (etRepairOrderVin.getText().toString().trim().toUpperCase().length() == 17 && !isFirst)
                    setMoreCarModelData(etRepairOrderVin.getText().toString().trim().toUpperCase());
                isFirst = false;
            }
        });

        shopWayTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                queryShopWay();
            }
        });

        insuranceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The cell after the last photo is the add cell and opens the picture source
                // popup; the other cells show the photo large.
                if (position == files.size()) {
                    showPopupWindow();
                } else {
                    new MyImageDialog(OperateRepairUpdateOrderActivity.this, files.get(position)).show();
                }
                KeyboardUtils.hideSoftInput(OperateRepairUpdateOrderActivity.this);
            }
        });

        imageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int position) {
                // Removes the photo at that position from files and refreshes the grid.
                files.remove(position);
                imageAdapter.update(files);
            }
        });

        tvRepairOrderAddSurcharge.setOnClickListener(new View.OnClickListener() {// 附加费
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setSurchargeData();
            }
        });
        etRepairOrderAccountType.setOnClickListener(new View.OnClickListener() {// 结算方式
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setAccountTypeData();
            }
        });
        tvRepairOrderOil.setOnClickListener(new View.OnClickListener() {// 油量
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setOil();
            }
        });
        projectSalersTxt.setOnClickListener(new View.OnClickListener() {// 项目业务员
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The batch salesman and builder actions need at least one row; builders also need
                // permission A005.
                if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
                    showTextDialog("请选择项目");
                    return;
                }
                showBusinessDialog(false);
            }
        });
        tvRepairOrderProjectBuilder.setOnClickListener(new View.OnClickListener() {// 项目施工人
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // 获取权限
                if (!CheckPermission.getOperatePermission("A005")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
                    showTextDialog("请选择项目");
                    return;
                }
                // Batch mode ignores the position argument.
                setBuilderPopup(true, 0, 0, "批量选择施工人");
            }
        });
        goodsSalersTxt.setOnClickListener(new View.OnClickListener() {// 商品业务员
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (mOperateRepairOrderGoodsAdapter.getData().size() == 0) {
                    showTextDialog("请选择商品");
                    return;
                }
                showBusinessDialog(true);
            }
        });
        tvRepairOrderGoodsBuilder.setOnClickListener(new View.OnClickListener() {// 商品施工人
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (mOperateRepairOrderGoodsAdapter.getData().size() == 0) {
                    showTextDialog("请选择商品");
                    return;
                }
                // 获取权限
                if (!CheckPermission.getOperatePermission("A005")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                setBuilderPopup(true, 1, 0, "批量选择施工人");
            }
        });
        mOperateRepairOrderProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Row actions for projects, chosen by the tapped child view id.
                OperateProjectListBean.ItemsBean selectBean = mOperateRepairOrderProjectAdapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.item_layout_repair_order_project_details:// 详情
                        // Card or package rows open the popup in its locked mode.
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getServicePackDetailID())) {
                            setProjectGoodsDetails(false, 0, position);
                        } else {
                            setProjectGoodsDetails(true, 0, position);
                        }
                        break;
                    case R.id.item_tv_repair_order_project_del:// 删除
                        // 获取权限
                        if (!CheckPermission.getOperatePermission("A058")) {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Deleting needs permission A058, checked above, and recomputes the
                        // totals.
                        mOperateRepairOrderProjectAdapter.remove(position);
                        setBottomTotal();
                        break;
                    case R.id.item_et_repair_order_project_discount:// 折扣金额

                        // The discount dialog opens for package rows marked "1" and for plain
                        // rows; card rows get none. Entries above price × hours are cut to that
                        // product, so 100 × 2 with 250 entered gives discount 200.00, amount 0.00
                        // and rate 0.00.
                        if (!StringUtils.isEmpty(selectBean.getServicePackDetailID()) && !StringUtils.isEmpty(selectBean.getServiceIsBillUpdate()) && selectBean.getServiceIsBillUpdate().equals("1")){
                            new AmountDialog(OperateRepairUpdateOrderActivity.this,mOperateRepairOrderProjectAdapter.getItem(position).getDiscountPrice())
                                    .setAmount(new AmountDialog.AmountInterface() {
                                        @Override
                                        public void setAmount(String amount) {

                                            // 本身价格
                                            double price = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                            // 输入的价格
                                            if (Double.parseDouble(amount) > price){
                                                mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(price));
                                            }else {
                                                mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(amount);
                                            }
                                            setProjectAmountChange(position, mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours(), mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());
                                            mOperateRepairOrderProjectAdapter.notifyDataSetChanged();

                                        }
                                    });
                        }

                        if (StringUtils.isEmpty(selectBean.getCardDetailID()) && StringUtils.isEmpty(selectBean.getServicePackDetailID())){// 非套餐

                            new AmountDialog(OperateRepairUpdateOrderActivity.this,mOperateRepairOrderProjectAdapter.getItem(position).getDiscountPrice())
                                    .setAmount(new AmountDialog.AmountInterface() {
                                        @Override
                                        public void setAmount(String amount) {

                                            // 本身价格
                                            double price = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                            // 输入的价格
                                            if (Double.parseDouble(amount) > price){
                                                mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(price));
                                            }else {
                                                mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(amount);
                                            }
                                            setProjectAmountChange(position, mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours(), mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());
                                            mOperateRepairOrderProjectAdapter.notifyDataSetChanged();

                                        }
                                    });
                        }

                        break;
                    case R.id.item_et_repair_order_project_price:// 工时单价

                        // Price edits need A013 and follow the same row rule. After a new price, a
                        // discount above the new list total is reset to 0.00. The three-argument
                        // setProjectAmountChange then recomputes amount and discount from the
                        // stored rate, so rate 80 with 120 × 2 gives amount 192.00 and discount
                        // 48.00.
                        if (!StringUtils.isEmpty(selectBean.getServicePackDetailID()) && !StringUtils.isEmpty(selectBean.getServiceIsBillUpdate()) && selectBean.getServiceIsBillUpdate().equals("1")){

                            if (!CheckPermission.getOperatePermission("A013")) {
                                return;
                            }
                            new AmountDialog(OperateRepairUpdateOrderActivity.this,mOperateRepairOrderProjectAdapter.getItem(position).getUnitPrice())
                                    .setAmount(new AmountDialog.AmountInterface() {
                                        @Override
                                        public void setAmount(String amount) {

                                            mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(amount);
                                            // 本身价格
                                            double discountPrice = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()) * Double.parseDouble(amount);
                                            if (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) > discountPrice){
                                                mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                            }
                                            setProjectAmountChange(position, mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                            mOperateRepairOrderProjectAdapter.notifyDataSetChanged();

                                        }
                                    });
                        }

                        if (StringUtils.isEmpty(selectBean.getCardDetailID()) && StringUtils.isEmpty(selectBean.getServicePackDetailID())){// 非套餐
                            if (!CheckPermission.getOperatePermission("A013")) {
                                return;
                            }
                            new AmountDialog(OperateRepairUpdateOrderActivity.this,mOperateRepairOrderProjectAdapter.getItem(position).getUnitPrice())
                                    .setAmount(new AmountDialog.AmountInterface() {
                                        @Override
                                        public void setAmount(String amount) {

                                            mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(amount);
                                            // 本身价格
                                            double discountPrice = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()) * Double.parseDouble(amount);
                                            if (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) > discountPrice){
                                                mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                            }
                                            setProjectAmountChange(position, mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                            mOperateRepairOrderProjectAdapter.notifyDataSetChanged();

                                        }
                                    });
                        }
                        break;
                    case R.id.item_et_repair_order_project_time:// 工时

                        // Hours edits need A014 and otherwise follow the price rule.
                        if (!StringUtils.isEmpty(selectBean.getServicePackDetailID()) && !StringUtils.isEmpty(selectBean.getServiceIsBillUpdate()) && selectBean.getServiceIsBillUpdate().equals("1")){

                            if (!CheckPermission.getOperatePermission("A014")) {
                                return;
                            }
                            new AmountDialog(OperateRepairUpdateOrderActivity.this,mOperateRepairOrderProjectAdapter.getItem(position).getWorkHours(),0)
                                    .setAmount(new AmountDialog.AmountInterface() {
                                        @Override
                                        public void setAmount(String amount) {

                                            mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(amount);
                                            // 本身价格
                                            double discountPrice = Double.parseDouble(amount) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice());
                                            if (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) > discountPrice){
                                                mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                            }
                                            setProjectAmountChange(position, mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                            mOperateRepairOrderProjectAdapter.notifyDataSetChanged();

                                        }
                                    });
                        }

                        if (StringUtils.isEmpty(selectBean.getCardDetailID()) && StringUtils.isEmpty(selectBean.getServicePackDetailID())){// 非套餐

                            if (!CheckPermission.getOperatePermission("A014")) {
                                return;
                            }
                            new AmountDialog(OperateRepairUpdateOrderActivity.this,mOperateRepairOrderProjectAdapter.getItem(position).getWorkHours(),0)
                                    .setAmount(new AmountDialog.AmountInterface() {
                                        @Override
                                        public void setAmount(String amount) {

                                            mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(amount);
                                            // 本身价格
                                            double discountPrice = Double.parseDouble(amount) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice());
                                            if (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) > discountPrice){
                                                mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                            }
                                            setProjectAmountChange(position, mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                            mOperateRepairOrderProjectAdapter.notifyDataSetChanged();

                                        }
                                    });
                        }
                        break;
                    case R.id.item_layout_repair_order_project_builder:// 选择施工人
                        // 获取权限
                        if (!CheckPermission.getOperatePermission("A005")) {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Needs permission A005, checked above; false with the row's position
                        // changes only this row.
                        setBuilderPopup(false, 0, position, "请选择施工人");
                        break;
                    default:
                        break;
                }
            }
        });
        mOperateRepairOrderGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                // Row actions for goods, chosen by the tapped child view id.
                OperateSelectGoodsBean.ItemsBean selectBean = mOperateRepairOrderGoodsAdapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.item_layout_repair_order_goods_details:// 详情

                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getServicePackDetailID())) {
                            setProjectGoodsDetails(false, 1, position);
                        } else {
                            setProjectGoodsDetails(true, 1, position);
                        }
                        break;
                    case R.id.item_tv_repair_order_goods_change:// 更换
                        // Remembers the row for the replacement result (code 400) and closes its
                        // swipe menu.
                        final EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) mOperateRepairOrderGoodsAdapter.getViewByPosition(recyclerViewGoods, position, R.id.swipeMenuLayout);
                        intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateSelectReplaceGoodsActivity.class);
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        startActivityForResult(intent, 0);
                        mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                        easySwipeMenuLayout.resetStatus();

                        mRepairGoodsIndex = position;
                        break;
                    case R.id.item_tv_repair_order_goods_del:// 删除

                        // 获取权限
                        if (!CheckPermission.getOperatePermission("A059")) {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Deleting needs permission A059, checked above, and recomputes the
                        // totals.
                        mOperateRepairOrderGoodsAdapter.remove(position);
                        setBottomTotal();
                        break;
                    case R.id.item_tv_operate_znc:// 库存价格
                    case R.id.item_tv_operate_stock:
                    case R.id.item_tv_operate_goods_stock: {

                        // Opens stock and price details with the goods id, the ERP id and a
                        // two-line description.
                        OperateSelectGoodsBean.ItemsBean selectGoodsBean = (OperateSelectGoodsBean.ItemsBean) adapter.getData().get(position);
                        Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateGoodsStockPriceActivity.class);
                        intent.putExtra("carId", mBean.getCarID());
                        intent.putExtra("id", selectGoodsBean.getID());
                        intent.putExtra("erpId", selectGoodsBean.getErpID());
                        intent.putExtra("name", selectGoodsBean.getGoodsCode() + " " + selectGoodsBean.getGoodsName() + "\n" + selectGoodsBean.getBrandName() + " " + selectGoodsBean.getSpec() + " " + selectGoodsBean.getFactoryCode());
                        startActivity(intent);
                        break;
                    }
                    case R.id.item_et_repair_order_goods_count: {// 数量

                        Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getQty());
                        mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty();

                        // Quantity edits are open to every goods row. After the new quantity, a
                        // discount above the list total is reset, and amount and discount follow
                        // the stored rate.
                        String editText = (mOperateRepairOrderGoodsAdapter.getItem(position)).getSaleQty();
                        new AmountDialog(OperateRepairUpdateOrderActivity.this, editText,0)
                                .setAmount(new AmountDialog.AmountInterface() {
                                    @Override
                                    public void setAmount(String amount) {

                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(amount);

                                        // 本身价格
                                        double discountPrice = Double.parseDouble(amount) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice());
                                        if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) > discountPrice){
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                        }
                                        setGoodsAmountChange(position, mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());

                                        mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                    }
                                });
                        break;
                    }
                    case R.id.item_et_repair_order_goods_discount:// 折扣金额

                        // Discount edits follow the project rule: only package rows marked "1" and
                        // plain rows, with entries cut to price × quantity.
                        if (!StringUtils.isEmpty(selectBean.getServicePackDetailID()) && !StringUtils.isEmpty(selectBean.getServiceIsBillUpdate()) && selectBean.getServiceIsBillUpdate().equals("1")){
                            String editText = (mOperateRepairOrderGoodsAdapter.getItem(position)).getDiscountPrice();
                            new AmountDialog(OperateRepairUpdateOrderActivity.this,editText)
                                    .setAmount(new AmountDialog.AmountInterface() {
                                        @Override
                                        public void setAmount(String amount) {

                                            // 本身价格
                                            double price = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());

                                            // 输入的价格
                                            if (Double.parseDouble(amount) > price){
                                                mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(price));
                                            }else {
                                                mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(amount);
                                            }
                                            setGoodsAmountChange(position, mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty(), mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());
                                            mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();

                                        }
                                    });
                        }

                        if (StringUtils.isEmpty(selectBean.getCardDetailID()) && StringUtils.isEmpty(selectBean.getServicePackDetailID())){

                            String editText = (mOperateRepairOrderGoodsAdapter.getItem(position)).getDiscountPrice();
                            new AmountDialog(OperateRepairUpdateOrderActivity.this,editText)
                                    .setAmount(new AmountDialog.AmountInterface() {
                                        @Override
                                        public void setAmount(String amount) {

                                            // 本身价格
                                            double price = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());

                                            // 输入的价格
                                            if (Double.parseDouble(amount) > price){
                                                mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(price));
                                            }else {
                                                mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(amount);
                                            }
                                            setGoodsAmountChange(position, mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty(), mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());
                                            mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();

                                        }
                                    });
                        }

                        break;
                    case R.id.item_et_repair_order_goods_price:// 单价

                        // Price edits also need A016 and changePrice "1" on the row.
                        if (!StringUtils.isEmpty(selectBean.getServicePackDetailID()) && !StringUtils.isEmpty(selectBean.getServiceIsBillUpdate()) && selectBean.getServiceIsBillUpdate().equals("1") && CheckPermission.getOperatePermission("A016") && StringUtils.getNullOrString(selectBean.getChangePrice()).equals("1")){
                            String editText = (mOperateRepairOrderGoodsAdapter.getItem(position)).getUnitPrice();
                            new AmountDialog(OperateRepairUpdateOrderActivity.this,editText)
                                    .setAmount(new AmountDialog.AmountInterface() {
                                        @Override
                                        public void setAmount(String amount) {

                                            mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(amount);
                                            // 本身价格
                                            double price = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice());

                                            // 输入的价格
                                            if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) > price){
                                                mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                            }

                                            setGoodsAmountChange(position, mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
                                            mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                        }
                                    });
                        }

                        if (StringUtils.isEmpty(selectBean.getCardDetailID()) && StringUtils.isEmpty(selectBean.getServicePackDetailID()) && CheckPermission.getOperatePermission("A016") && StringUtils.getNullOrString(selectBean.getChangePrice()).equals("1")){
                            String editText = (mOperateRepairOrderGoodsAdapter.getItem(position)).getUnitPrice();
                            new AmountDialog(OperateRepairUpdateOrderActivity.this,editText)
                                    .setAmount(new AmountDialog.AmountInterface() {
                                        @Override
                                        public void setAmount(String amount) {

                                            mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(amount);
                                            // 本身价格
                                            double price = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice());

                                            // 输入的价格
                                            if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) > price){
                                                mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                            }

                                            setGoodsAmountChange(position, mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
                                            mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                        }
                                    });
                        }

                        break;
                    case R.id.item_layout_repair_order_goods_builder:// 选择施工人
                        // 获取权限
                        if (!CheckPermission.getOperatePermission("A005")) {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        setBuilderPopup(false, 1, position, "请选择施工人");
                        break;
                    default:
                        break;
                }
            }
        });
        // isChange is read once here, while the listeners are set up, to decide whether this
        // callback is registered.
        if (isChange) {
            mOperateRepairOrderGoodsAdapter.setPopupChangeGoods(new OperateRepairOrderGoodsAdapter.ChangeGoodsInterface() {
                @Override
                public void setChangeGoods(int position, String editTextPrice, String editTextCount, String editTextDiscount) {
                    // Values typed in the row; blank ones count as zero.
                    double dPrice = Double.parseDouble(StringUtils.isEmpty(editTextPrice) ? "0.00" : editTextPrice);
                    double dCount = Double.parseDouble(StringUtils.isEmpty(editTextCount) ? "0" : editTextCount);
                    double dDiscount = Double.parseDouble(StringUtils.isEmpty(editTextDiscount) ? "0.00" : editTextDiscount);


                    // Plain rows take the typed discount unless the stored discount exceeds the
                    // list total, which resets it to 0.00. Card and package rows recompute it as
                    // per-unit discount × typed count. The row is then recalculated from the typed
                    // price and count with its stored rate.
                    if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {// 非套餐

                        // 本身价格
                        double price = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
                        // 输入的价格
                        if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) > price) {
                            mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                        } else {
                            mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(dDiscount));
                        }
                    } else {// 套餐商品
                        double money = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPriceOne()) * dCount;

                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(money));

                    }
                    setGoodsAmountChange(position, editTextPrice, editTextCount);
                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                }
            });
        }
        mOperateRepairOrderSurchargeAdapter.setSurchargeChangeListener(new OperateRepairOrderSurchargeAdapter.SurchargeChangeListener() {
            @Override
            public void surchargeChange(int position, String mSurcharge, String mSurchargeCost, String mSurchargeRemark) {
                // Blank surcharge money or cost counts as 0.00. Both are stored with two decimals
                // along with the remark, and the totals are recomputed.
                mSurcharge = (StringUtils.isEmpty(mSurcharge)) ? "0.00" : mSurcharge;
                mSurchargeCost = (StringUtils.isEmpty(mSurchargeCost)) ? "0.00" : mSurchargeCost;
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String strMoney = decimalFormat.format(Double.parseDouble(mSurcharge));
                String strMoney2 = decimalFormat.format(Double.parseDouble(mSurchargeCost));

                mOperateRepairOrderSurchargeAdapter.getData().get(position).setSurchargesMoeny(strMoney);
                mOperateRepairOrderSurchargeAdapter.getData().get(position).setSurchargesCostMoeny(strMoney2);
                mOperateRepairOrderSurchargeAdapter.getData().get(position).setComment(mSurchargeRemark);

                try {
                    // Redraws only the changed row, passing a payload; an exception from the
                    // redraw is printed and the totals still update.
                    mOperateRepairOrderSurchargeAdapter.notifyItemChanged(position, strMoney);
                } catch (Exception e) {

                    e.printStackTrace();
                }
                setBottomTotal();
            }

        });
        quotationTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // 获取权限
                if (!CheckPermission.getOperatePermission("A063")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Saving as a quotation needs permission A063 and sets isAddQuotation for the save
                // path.
                isAddQuotation = true;
                saveRepairOrder();
            }
        });
        layoutOrderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                isAddQuotation = false;
                saveRepairOrder();
            }
        });
        layoutOrderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The totals are recomputed before the breakdown popup reads them.
                setBottomTotal();
                setBottomPopup();
            }
        });
        layoutRepairOrderVinScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // The VIN scan screen's result is handled in activityResultOther under result code
                // 666 with request code 2.
                new PermissionsMangerUtils(OperateRepairUpdateOrderActivity.this, "camera", () -> {
                    intent = new Intent(OperateRepairUpdateOrderActivity.this, VinScanActivity.class);
                    intent.putExtra("type", "operate");
                    startActivityForResult(intent, 2);
                });
            }
        });

        tvGoodsUrgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateGoodsUrgentActivity.class);
                intent.putExtra("levelID", StringUtils.getNullOrString(LevelID));
                intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                startActivityForResult(intent, 0);
            }
        });
        purchaseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                getPermisson();
            }
        });
        warehouseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The warehouse button saves with true, so a successful update opens the warehouse
                // dialog instead of the save dialog. Photos are uploaded first when there are any.
                if (files.size() > 0) {
                    new UploadImageUtils(OperateRepairUpdateOrderActivity.this).uploadImages(files, new IUpdateImageInterface() {
                        @Override
                        public void onUpdateFinish(List<?> imageUrls) {
                            saveRepair(CommonUtils.listToString(imageUrls), true);
                        }
                    });
                } else {
                    saveRepair("", true);
                }
            }
        });

        tvRepairOrderHistoryConsume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateHistoryConsumeActivity.class);
                intent.putExtra("id", mBean.getCarID());
                intent.putExtra("customerId", "");
                startActivity(intent);
            }
        });
        setSoftKeyBoardListener();
    }


    //查询4s配件价格
    private void set4SData() {
        // Loads 4S reference prices for the car's model level.
        mMap = new HashMap<>();
        mMap.put("liyangid", mBean.getNLevelID());
        BaseObserver<List<GoodsList4SPrice>> observer = new BaseObserver<List<GoodsList4SPrice>>(this, true) {
            @Override
            public void onSuccess(List<GoodsList4SPrice> list) {
                set4SPricePopup(list);
            }
        };

        RetrofitUtil.getInstance().getApiService().query4SPrice(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //查询4S配件价格的弹窗数据显示
    private void set4SPricePopup(List<GoodsList4SPrice> list) {
        // Shows the 4S prices in a three-column grid, in a centred popup 96% of the screen wide
        // and 70% high.
        bgAlpha(0.5f);
        View view = View.inflate(this, R.layout.item_popup_parts_4s, null);
        mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.96), (int) (ScreenUtils.getScreenHeight() * 0.7));
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        LinearLayout layout4Close = view.findViewById(R.id.layout_close);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new PartsMallGoods4SAdapter(R.layout.item_parts_mall_goods_4s, list));
        layout4Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    //查询仓库
    private void showWarehouseDialog() {
        // Offers goods rows whose sale quantity exceeds their stock and whose warehouse quantity
        // covers the shortfall, once per goods id. The shortfall in stock units is (sale − stock)
        // / unit rate to two places, then rounded up to a whole number; a missing or non-positive
        // rate counts as 1. Sale 5, stock 2 and rate 2 give 1.50, then 2.
        List<OperateSelectGoodsBean.ItemsBean> data = mOperateRepairOrderGoodsAdapter.getData();
        List<OperateSelectGoodsBean.ItemsBean> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            OperateSelectGoodsBean.ItemsBean bean = data.get(i);

            BigDecimal saleNum = new BigDecimal(StringUtils.getNullOrStringNum(bean.getSaleQty()));
            BigDecimal qty = new BigDecimal(StringUtils.getNullOrStringNum(bean.getQty()));
            BigDecimal unitRate = new BigDecimal(StringUtils.getNullOrStringNum(bean.getUnit_rate()));
            if (unitRate.compareTo(new BigDecimal("0")) <= 0) {
                unitRate = new BigDecimal(StringUtils.getNullOrStringNum("1"));
            }
            BigDecimal sum = new BigDecimal(StringUtils.getNullOrStringNum(bean.getDmsQty()));
            if (list.size() > 0) {
                boolean isClick = true;
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getID().equals(bean.getID())) {
                        isClick = false;
                    }
                }
                if (saleNum.compareTo(qty) <= 0 || !isClick || sum.compareTo(saleNum.subtract(qty).divide(unitRate, 2
                        , BigDecimal.ROUND_HALF_UP).setScale(0, 0)) < 0) {
                } else {
                    list.add(bean);
                }
            } else {
                if (saleNum.compareTo(qty) <= 0 || sum.compareTo(saleNum.subtract(qty).divide(unitRate, 2
                        , BigDecimal.ROUND_HALF_UP).setScale(0, 0)) < 0) {
                } else {
                    list.add(bean);
                }
            }
        }
        // Confirmed rows go to setAutoPurInOut.
        new RepairWarehouseDialog(context, this, list, new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String remarks) {
                setAutoPurInOut((List<OperateSelectGoodsBean.ItemsBean>) o);
            }
        });
    }

    //自动采购出库
    private void setAutoPurInOut(List<OperateSelectGoodsBean.ItemsBean> o) {
        // Posts each chosen row's shortfall (sale quantity minus stock) with its goods id as JSON.
        // An empty list sends nothing, and success reloads the order.
        mMap = new HashMap<>();
        List<RepairSubmitBean> liat = new ArrayList<>();
        for (int i = 0; i < o.size(); i++) {
            OperateSelectGoodsBean.ItemsBean bean = o.get(i);
            BigDecimal decimal = new BigDecimal(StringUtils.getNullOrStringNum(bean.getSaleQty()))
                    .subtract(new BigDecimal(StringUtils.getNullOrStringNum(bean.getQty())));
            liat.add(new RepairSubmitBean(decimal.toString(), bean.getID()));
        }
        mMap.put("list", new Gson().toJson(liat));
        if (liat.size() > 0) {
            BaseObserver<Object> observer = new BaseObserver<Object>(this, true) {
                @Override
                public void onSuccess(Object o) {
                    Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
                    setOrderDetailsData();
                }
            };

            RetrofitUtil.getInstance().getApiService().autoPurInOut(mMap)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

 

    //选择销售人弹窗
    private void showBusinessDialog(final boolean isGoods) {
        // Applies one salesman to every goods row or to every project row.
        new SaleUserListDialog(context, this, true, "销售人", new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String remarks) {
                IndexAbleLayoutUserBean bean = (IndexAbleLayoutUserBean) o;
                if (isGoods) {
                    for (OperateSelectGoodsBean.ItemsBean selectGoodsBean : mOperateRepairOrderGoodsAdapter.getData()) {
                        selectGoodsBean.setSaleManID(bean.getId());
                        selectGoodsBean.setSaleManName(bean.getName());
                    }
                } else {
                    for (OperateProjectListBean.ItemsBean listBean : mOperateRepairOrderProjectAdapter.getData()) {
                        listBean.setSaleManID(bean.getId());
                        listBean.setSaleManName(bean.getName());
                    }
                }
            }
        });
    }

 
    //验证是否生成检测单
    private void isCheck() {
        // Asks whether this order already has an inspection order. An empty reply leads to
        // creating one; otherwise the reply is that order's id, and a dialog offers to open it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mSheetId);
        BaseObserver<Object> observer = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                if (StringUtils.isEmpty(o.toString())) {
                    readyCheckActivity();
                } else {
                    showCheckDialog(o.toString());
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().queryIsCheck(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //已关联检测单时，询问是否前往查看的弹窗
    public void showCheckDialog(String checkId) {
        // Yes opens the linked inspection order, no only closes the dialog.
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setMessageGone(false);
        myMessageDialog.setLogoGone(false);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setTitle("该维修单已关联检测单，是否前往查看？");
        myMessageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Bundle bundle = new Bundle();
                bundle.putString("id", checkId);
                Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateCheckDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();
    }

    //准备生成检测单
    public void readyCheckActivity() {
        // Prepares a new inspection order from the receiver, business type, entry mileage, fuel
        // and next-service values, confirmed ones or the order's. It passes the car id and this
        // order's id along.
        OperateRepairObject object = new OperateRepairObject();
        object.setServiceName(tvRepairOrderReceiver.getText().toString());
        object.setServiceId(mReceiverId);
        object.setType(tvRepairOrderBusinessType.getText().toString());
        object.setNewMliige(etRepairOrderIntoMileage.getText().toString());
        object.setOil(tvRepairOrderOil.getText().toString().trim());
        object.setMillge(StringUtils.getNullOrString(nextMidld == null ? mBean.getNextCareMilage() : nextMidld));
        object.setDate(StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));
        Intent intent = new Intent(this, OperateCheckOrderAddActivity.class);
        intent.putExtra("work", object);
        intent.putExtra("id", mBean.getCarID());
        intent.putExtra("repairId", mSheetId);
        startActivity(intent);
    }

    //保存维修工单
    private void saveRepairOrder() {
        // Checks that a receiver is chosen, that pick-up is not after expected delivery, and that
        // a given VIN has 17 characters. It then uploads photos when there are any and saves with
        // the URLs joined by CommonUtils.listToString.
        if (StringUtils.isEmpty(tvRepairOrderReceiver.getText().toString())) {
            showTextDialog("请选择接待人");
            return;
        }
        if (TimeUtils.string2Millis(tvRepairOrderReceiveTime.getText().toString()) >
                TimeUtils.string2Millis(tvRepairOrderExpectReceiveTime.getText().toString())) {
            showTextDialog("接车时间不能大于预计交车时间");
            return;
        }
        if (!StringUtils.isEmpty(etRepairOrderVin.getText().toString().trim()) &&
                etRepairOrderVin.getText().toString().trim().length() != 17) {
            showTextDialog("VIN输入有误");
            cancelProgressDialog();
            return;
        }
        if (files.size() > 0) {
            new UploadImageUtils(this).uploadImages(files, new IUpdateImageInterface() {
                @Override
                public void onUpdateFinish(List<?> imageUrls) {
                    saveRepair(CommonUtils.listToString(imageUrls), false);
                }
            });
        } else {
            saveRepair("", false);
        }
    }

    //查询出库权限
    private void getPermisson() {
        // Smart purchase needs an ERP customer id. After confirmation every ERP-linked goods row
        // is checked. If each is short of stock and the warehouse covers it, as in
        // showWarehouseDialog, the rows are bought automatically; otherwise every short row goes
        // into goodIds and the order is saved with isIntellectPurchase set.
        BaseObserver<OperateStockPerssionObject> observer = new BaseObserver<OperateStockPerssionObject>(this, true) {
            @Override
            public void onSuccess(OperateStockPerssionObject operateStockPerssionObject) {
                if (!StringUtils.isEmpty(operateStockPerssionObject.getErpCustomerID())) {
                    MyMessageDialog myMessageDialog = new MyMessageDialog(OperateRepairUpdateOrderActivity.this);
                    myMessageDialog.setMessageGone(false);
                    myMessageDialog.setLogoGone(false);
                    myMessageDialog.setCancelable(false);
                    myMessageDialog.setTitle("是否确定保存当前维修单信息并智能采购？");
                    myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            List<OperateSelectGoodsBean.ItemsBean> data = mOperateRepairOrderGoodsAdapter.getData();
                            List<OperateSelectGoodsBean.ItemsBean> list = new ArrayList<>();
                            boolean isAutoPurchase = true;
                            for (int i = 0; i < data.size(); i++) {
                                OperateSelectGoodsBean.ItemsBean bean = data.get(i);
                                if (!TextUtils.isEmpty(bean.getErpID())) {
                                    BigDecimal saleNum = new BigDecimal(StringUtils.getNullOrStringNum(bean.getSaleQty()));
                                    BigDecimal qty = new BigDecimal(StringUtils.getNullOrStringNum(bean.getQty()));
                                    BigDecimal unitRate = new BigDecimal(StringUtils.getNullOrStringNum(bean.getUnit_rate()));
                                    if (unitRate.compareTo(new BigDecimal("0")) <= 0) {
                                        unitRate = new BigDecimal(StringUtils.getNullOrStringNum("1"));
                                    }
                                    BigDecimal sum = new BigDecimal(StringUtils.getNullOrStringNum(bean.getDmsQty()));
                                    if (list.size() > 0) {
                                        boolean isClick = true;
                                        for (int j = 0; j < list.size(); j++) {
                                            if (list.get(j).getID().equals(bean.getID())) {
                                                isClick = false;
                                            }
                                        }
                                        // An ERP row with enough stock, or whose shortfall the
                                        // warehouse cannot cover, rules out automatic purchase; a
                                        // repeated goods id is skipped.
                                        if (saleNum.compareTo(qty) <= 0) {
                                            isAutoPurchase = false;
                                        } else if (isClick) {
                                            if (sum.compareTo(saleNum.subtract(qty).divide(unitRate, 2
                                                    , BigDecimal.ROUND_HALF_UP).setScale(0, 0)) < 0) {
                                                isAutoPurchase = false;
                                            } else {
                                                list.add(bean);
                                            }
                                        }
                                    } else {
                                        if (saleNum.compareTo(qty) <= 0) {
                                            isAutoPurchase = false;
                                        } else if (sum.compareTo(saleNum.subtract(qty).divide(unitRate, 2
                                                , BigDecimal.ROUND_HALF_UP).setScale(0, 0)) < 0) {
                                            isAutoPurchase = false;
                                        } else {
                                            list.add(bean);
                                        }
                                    }
                                }
                            }
                            //可以自动采购，走仓库
                            if (isAutoPurchase) {
                                setAutoPurchase(list);
                                //提交采购订单
                            } else {
                                goodIds.clear();
                                ids.clear();
                                if (data != null && data.size() > 0) {
                                    for (OperateSelectGoodsBean.ItemsBean bean : data) {
                                        BigDecimal saleNum = new BigDecimal(bean.getSaleQty());
                                        BigDecimal qty = new BigDecimal(bean.getQty());
                                        if (saleNum.compareTo(qty) <= 0) {
                                        } else {
                                            ShoppingCartSubmitBean goodsBean = new ShoppingCartSubmitBean();
                                            goodsBean.setErpId(bean.getErpID());
                                            goodsBean.setId(bean.getID());
                                            goodsBean.setParts_id(bean.getErpID());
                                            // The amount to buy is the shortfall; sale 5 and stock
                                            // 2 give "3".
                                            goodsBean.setQty(saleNum.subtract(qty) + "");
                                            goodsBean.setCount(saleNum.subtract(qty) + "");
                                            ids.add(bean.getID());
                                            goodIds.add(goodsBean);
                                        }
                                    }
                                }
                                isIntellectPurchase = true;
                                saveRepairOrder();
                            }
                            myMessageDialog.dismiss();
                        }
                    });
                    myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            myMessageDialog.dismiss();
                        }
                    });
                    myMessageDialog.show();
                } else {
                    Toast.makeText(OperateRepairUpdateOrderActivity.this, "暂未开通该服务，请联系您的销售经理", Toast.LENGTH_SHORT).show();
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().queryStockPerssion()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Posts each row's shortfall for automatic purchase. On success it opens the order-finished
     * screen with the returned warehouse and mall ids; an empty list sends nothing.
     */
    private void setAutoPurchase(List<OperateSelectGoodsBean.ItemsBean> list) {
        mMap = new HashMap<>();
        ArrayList<RepairSubmitBean> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            OperateSelectGoodsBean.ItemsBean bean = list.get(i);
            BigDecimal amount = new BigDecimal(StringUtils.getNullOrStringNum(bean.getSaleQty())).subtract(new BigDecimal(StringUtils.getNullOrStringNum(bean.getQty())));
            list1.add(new RepairSubmitBean(amount.toString(), bean.getID()));
        }
        mMap.put("list", new Gson().toJson(list1));
        if (list1.size() > 0) {
            BaseObserver<RepairAutoPurchaseBean> observer = new BaseObserver<RepairAutoPurchaseBean>(this, true) {
                @Override
                public void onSuccess(RepairAutoPurchaseBean bean) {
                    intent = new Intent(OperateRepairUpdateOrderActivity.this, PartsMallConfirmOrderFinishActivity.class);
                    intent.putExtra("warehouse_id", bean.getIntel_id());
                    intent.putExtra("mall_id", bean.getSales_id());
                    startActivity(intent);
                }
            };
            RetrofitUtil.getInstance()
                    .getApiService()
                    .autoPurchase(mMap)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * Turns the adapter rows into submit beans in list order and passes them, the photo string and
     * the warehouse flag to setUpdateRepairOrderData. AmountMoney is unit price × quantity, and
     * RealMoney is the row amount after discount.
     */
    private void saveRepair(String remark, boolean needConfirm) {
        List<SubmitProjectListBean> list = new ArrayList<>();
        if (mOperateRepairOrderProjectAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
                SubmitProjectListBean bean = new SubmitProjectListBean();
                bean.setSortID(i);
                bean.setSalePrice(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice());
                bean.setSaleQty(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());
                double sale = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());
                bean.setAmountMoney(new DecimalFormat("0.00").format(sale));
                bean.setCardDetailID(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID());
                bean.setItemID(mOperateRepairOrderProjectAdapter.getData().get(i).getId());
                bean.setItemCode(mOperateRepairOrderProjectAdapter.getData().get(i).getItemCode());
                bean.setItemName(mOperateRepairOrderProjectAdapter.getData().get(i).getItemName());
                bean.setDiscountPrice(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
                // A rate that StringUtils.isInfinite reports as infinite is sent as "100.00".
                if (StringUtils.isInfinite(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountNumber())) {
                    bean.setDiscountNumber("100.00");
                } else {
                    bean.setDiscountNumber(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountNumber());
                }
                bean.setBizTag(mOperateRepairOrderProjectAdapter.getData().get(i).getBizTag());
                bean.setComment(mOperateRepairOrderProjectAdapter.getData().get(i).getComment());
                bean.setRealMoney(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());
                bean.setWorkIds(mOperateRepairOrderProjectAdapter.getData().get(i).getBuilderId());
                bean.setWorkName(mOperateRepairOrderProjectAdapter.getData().get(i).getBuilderName());
                bean.setSaleManID(mOperateRepairOrderProjectAdapter.getData().get(i).getSaleManID());
                bean.setSaleManName(mOperateRepairOrderProjectAdapter.getData().get(i).getSaleManName());
                bean.setServicePackDetailID(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackDetailID());
                bean.setServicePackID(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackID());
                bean.setServicePackName(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackName());
                if (!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(i).getServiceIsBillUpdate())) {
                    bean.setServiceIsBillUpdate(StringUtils.getNullOrString(mOperateRepairOrderProjectAdapter.getData().get(i).getServiceIsBillUpdate()));
                }
                bean.setExternalSupplierID(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalSupplierID());
                bean.setExternalSupplierName(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalSupplierName());
                bean.setExternalCostMoney(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalCostMoney());
                bean.setItemType(mOperateRepairOrderProjectAdapter.getData().get(i).getItemType());
                list.add(bean);
            }
        }
        List<SubmitGoodsListBean> list1 = new ArrayList<>();
        for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
            SubmitGoodsListBean bean = new SubmitGoodsListBean();
            // Saved goods rows keep their detail id, and new ones get a random UUID.
            if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getBillPartDetailID())) {
                bean.setBillPartDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getBillPartDetailID());
            } else {
                bean.setBillPartDetailID(UUID.randomUUID().toString());
            }
            bean.setSortID(i);
            bean.setSalePrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice());
            bean.setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
            double sale = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
            bean.setAmountMoney(new DecimalFormat("0.00").format(sale));
            bean.setCardDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID());
            bean.setGoodsID(mOperateRepairOrderGoodsAdapter.getData().get(i).getID());
            bean.setGoodsCode(mOperateRepairOrderGoodsAdapter.getData().get(i).getGoodsCode());
            bean.setGoodsName(mOperateRepairOrderGoodsAdapter.getData().get(i).getGoodsName());
            bean.setDiscountPrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
            if (StringUtils.isInfinite(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountNumber())) {
                bean.setDiscountNumber("100.00");
            } else {
                bean.setDiscountNumber(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountNumber());
            }
            bean.setBizTag(mOperateRepairOrderGoodsAdapter.getData().get(i).getBizTag());
            bean.setComment(mOperateRepairOrderGoodsAdapter.getData().get(i).getComment());
            bean.setRealMoney(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());
            bean.setWorkIds(mOperateRepairOrderGoodsAdapter.getData().get(i).getBuilderId());
            bean.setWorkName(mOperateRepairOrderGoodsAdapter.getData().get(i).getBuilderName());
            bean.setCostPrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getCostPrice());
            // The picked quantity is sent as 0 for every row.
            bean.setPickingQty(0);
            bean.setBrand(mOperateRepairOrderGoodsAdapter.getData().get(i).getBrandName());
            bean.setFactoryCode(mOperateRepairOrderGoodsAdapter.getData().get(i).getFactoryCode());
            bean.setSpec(mOperateRepairOrderGoodsAdapter.getData().get(i).getSpec());
            bean.setUnit(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnit());
            bean.setSaleManID(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleManID());
            bean.setSaleManName(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleManName());
            bean.setServicePackDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackDetailID());
            bean.setServicePackID(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackID());
            bean.setServicePackName(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackName());
            if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getServiceIsBillUpdate())) {
                bean.setServiceIsBillUpdate(StringUtils.getNullOrString(mOperateRepairOrderGoodsAdapter.getData().get(i).getServiceIsBillUpdate()));
            }
            list1.add(bean);
        }
        Log.i("json1", new Gson().toJson(list));
        Log.i("json1", new Gson().toJson(list1));
        setUpdateRepairOrderData(list, list1, remark, needConfirm);
    }

    // region============================= 选择商品 价格改变 重新计算 =============================

    private void setGoodsAmountChange(int position, String price, String num) {
        // Recalculates a goods row from price, quantity and its stored rate; price 40, quantity 3
        // and rate 90 give amount 108.00 and discount 12.00. The quantity string is stored as
        // given.
        double priceD = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
        double numD = Double.parseDouble(StringUtils.isEmpty(num) ? "0.00" : num);
        String discount = mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountNumber();
        double discountD = Double.parseDouble(StringUtils.isEmpty(discount) ? "0.00" : discount);
        mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(priceD));
        mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(num);
        //单价*数量 = 总金额
        double amount = priceD * numD;
        // 实际金额 = 总金额/100.00*折扣
        double realAmount = amount / 100.00 * discountD;
        mOperateRepairOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(realAmount));
        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(amount - realAmount));
        setBottomTotal();
    }

    /**
     * Recalculates a goods row from price, quantity and a discount amount, and derives the rate;
     * 40 × 3 with discount 12 gives amount 108.00 and rate 90.00.
     */
    private void setGoodsAmountChange(int position, String price, String num, String discountPrice) {
        double priceD = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
        double numD = Double.parseDouble(StringUtils.isEmpty(num) ? "0.00" : num);
        double discountPriceD = Double.parseDouble(StringUtils.isEmpty(discountPrice) ? "0.00" : discountPrice);
        mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(priceD));
        mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(num);
        //单价*数量 = 总金额
        double amount = priceD * numD;
        // 实际金额 = 总金额-优惠金额
        double realAmount = amount - discountPriceD;
        mOperateRepairOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(realAmount));
        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(realAmount / amount * 100.00));

        setBottomTotal();
    }

    // endregion
    // region============================= 选择项目 工时改变 重新计算 =============================

    private void setProjectAmountChange(int position, String price, String num, String discountPrice) {
        // Project version of the discount-driven recalculation, with hours stored to two decimals;
        // 100 × 2 with discount 20 gives amount 180.00 and rate 90.00.
        double priceD = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
        double numD = Double.parseDouble(StringUtils.isEmpty(num) ? "0.00" : num);
        double discountPriceD = Double.parseDouble(StringUtils.isEmpty(discountPrice) ? "0.00" : discountPrice);
        mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(priceD));
        mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(numD));
        //单价*数量 = 总金额
        double amount = priceD * numD;
        // 实际金额 = 总金额-优惠金额
        double realAmount = amount - discountPriceD;
        mOperateRepairOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(realAmount));
        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(realAmount / amount * 100.00));
        setBottomTotal();
    }

    /**
     * Project version of the rate-driven recalculation; 100 × 2 at rate 90 gives amount 180.00 and
     * discount 20.00.
     */
    private void setProjectAmountChange(int position, String price, String num) {
        double priceD = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
        double numD = Double.parseDouble(StringUtils.isEmpty(num) ? "0.00" : num);
        String discount = mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountNumber();
        double discountD = Double.parseDouble(StringUtils.isEmpty(discount) ? "0.00" : discount);
        mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(priceD));
        mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(numD));
        //单价*数量 = 总金额
        double amount = priceD * numD;
        // 实际金额 = 总金额/100.00*折扣
        double realAmount = amount / 100.00 * discountD;
        mOperateRepairOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(realAmount));
        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(amount - realAmount));
        setBottomTotal();
    }

    // endregion

    private void setTime(final TextView tv, final ImageView iv, boolean isStart) {
        // Full date-time picker writing yyyy-MM-dd HH:mm:ss. With isStart the latest selectable
        // time is now, and the arrow turns back when the picker closes.
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, true, true, true})
                .setTitleText("选择时间")
                .setTitleColor(R.color.blue)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .setRangDate(null, isStart ? Calendar.getInstance() : null)
                .build();
        timePickerView.show();
        timePickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                iv.setRotation(0);
            }
        });
    }

    /**
     * 监听键盘弹出
     */
    private void setSoftKeyBoardListener() {
        // Hides the bottom bar while the soft keyboard is open and shows it again when the
        // keyboard closes.
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                layoutBottomOrder.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                layoutBottomOrder.setVisibility(View.VISIBLE);
            }
        });

    }


    /**
     * Puts an empty-state view on each empty list. Each view has an add button (shown for projects
     * with A012 and for goods with A015) that opens the matching selection screen or the surcharge
     * picker.
     */
    private void setEmptyLayout() {
        //项目
        View view1 = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView empty_repair_order_text_1 = (TextView) view1.findViewById(R.id.tv_empty_repair_order_text);
        TextView empty_repair_order_btn_1 = (TextView) view1.findViewById(R.id.tv_empty_repair_order_add);
        //商品
        View view2 = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView empty_repair_order_text_2 = (TextView) view2.findViewById(R.id.tv_empty_repair_order_text);
        TextView empty_repair_order_btn_2 = (TextView) view2.findViewById(R.id.tv_empty_repair_order_add);
        //附加费
        View view3 = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView empty_repair_order_text_3 = (TextView) view3.findViewById(R.id.tv_empty_repair_order_text);
        TextView empty_repair_order_btn_3 = (TextView) view3.findViewById(R.id.tv_empty_repair_order_add);


        if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
            mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
            empty_repair_order_text_1.setText("暂未添加项目");
            empty_repair_order_btn_1.setVisibility(
                    CheckPermission.getOperatePermission("A012") ? View.VISIBLE : View.GONE
            );
            mOperateRepairOrderProjectAdapter.setEmptyView(view1);
        }
        if (mOperateRepairOrderGoodsAdapter.getData().size() == 0) {
            mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
            empty_repair_order_text_2.setText("暂未添加商品");
            empty_repair_order_btn_2.setVisibility(
                    CheckPermission.getOperatePermission("A015") ? View.VISIBLE : View.GONE
            );
            mOperateRepairOrderGoodsAdapter.setEmptyView(view2);
        }
        if (mOperateRepairOrderSurchargeAdapter.getData().size() == 0) {
            mOperateRepairOrderSurchargeAdapter.setNewData(mOperateRepairOrderSurchargeAdapter.getData());
            empty_repair_order_text_3.setText("暂未添加附加费");
            mOperateRepairOrderSurchargeAdapter.setEmptyView(view3);
        }


        empty_repair_order_btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                //选择项目
                intent = new Intent(OperateRepairUpdateOrderActivity.this,
                        OperateSelectProjectActivity.class);
                intent.putExtra("carTypeId", mCarTypeId);
                intent.putExtra("levelID", LevelID);
                startActivityForResult(intent, 0);
            }
        });
        empty_repair_order_btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                //选择商品
                intent = new Intent(OperateRepairUpdateOrderActivity.this,
                        OperateSelectGoodsActivity.class);
                intent.putExtra("levelID", LevelID);
                intent.putExtra("carId", mBean.getCarID());
                intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                startActivityForResult(intent, 0);
            }
        });
        empty_repair_order_btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                //设置附加费
                setSurchargeData();
            }
        });
    }

    /**
     * Request codes 8721 and 12 are handled first, and every other code goes to
     * activityResultOther. Independently, the RESULT_OK block below handles request codes 18 and
     * 19 with photos.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫码
        if (requestCode == 8721) {
            switch (resultCode) {
                case RESULT_OK:
                    if (data != null) {
                        // The scanned text is searched as a goods name together with the car type
                        // and level.
                        String result = data.getExtras().getString("extra_string");//二维码内容
                        Map map = new HashMap();
                        map.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
                        map.put("name", result);
                        map.put("levelID",LevelID );
                        queryGoodsByCode(map);
                    }
                    break;
                case RESULT_CANCELED:
                    Toast.makeText(context, "扫描已取消", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(context, "扫描失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        } else if (requestCode == 12) { //相册
            // Result code 1004 carries picked ImageItems, whose paths are compressed and added.
            switch (resultCode) {
                case 1004:
                    if (data != null) {
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        List<Object> newFiles = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            //多选时返回的图片列表
                            newFiles.add(images.get(i).path);
                        }
                        setLuBan(newFiles);

                    } else {
                        Toast.makeText(context, "没有数据域", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        } else {
            activityResultOther(resultCode, data, requestCode);
        }


        if (resultCode == RESULT_OK) {
            List<Object> newFiles = new ArrayList<>();
            // The camera result path replaces img_path when present; otherwise the path set
            // earlier by the picture popup is used.
            if (requestCode == 18) { //相机
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getStringExtra("result"))) {
                        img_path = data.getStringExtra("result");
                    }
                }
                newFiles.add(img_path);
                setLuBan(newFiles);
            }
            // Several picked images arrive as clip data and a single one as data. Each URI is
            // turned into a file path before compression.
            if (requestCode == 19) { //选择图片
                if (data.getClipData() != null) {
                    int count = data.getClipData().getItemCount();//得到选中图片的数量
                    for (int i = 0; i < count; i++) {
                        Uri uri = data.getClipData().getItemAt(i).getUri();//得到每一张图片的uri
                        newFiles.add(CameraUtil.getFileAbsolutePath(context, uri));
                    }
                } else if (data.getData() != null) {
                    newFiles.add(CameraUtil.getFileAbsolutePath(context, data.getData()));
                }
                setLuBan(newFiles);
            }
        }

    }

    /**
     * 处理返回结果：供应商、车颜色、VIP、维修项目、零部件、替换配件、智能推荐、VIN扫码和服务包，其余交给TakePhoto
     */
    private void activityResultOther(int permissionsCode, Intent data, int requestCode) {
        // Dispatches on the result code set by the child screen; the parameter holds that result
        // code. Codes without a case go to TakePhoto.
        switch (permissionsCode) {
            case 666: {  //扫码
                // VIN scan: the scanned text replaces the VIN field, and the VIN watcher then
                // starts the model lookup.
                if (requestCode == 2) {//二维码扫描返回
                    if (data.getStringExtra("content") != null){
                        String code = data.getStringExtra("content");
                        String snapshotImage = data.getStringExtra("image");
                        boolean isImport = data.getBooleanExtra("import", true);
                        etRepairOrderVin.setText(code);
                    }
                }
                break;
            }
            case 200: {      //跳转到可点选维修项目
                List<OperateProjectListBean.ItemsBean> data1 = (List<OperateProjectListBean.ItemsBean>) data.getSerializableExtra("project_data");
                // Selected projects: amount is unit price × hours minus discount, with blanks
                // counting as zero; 100 × 2 − 20 gives 180.00.
                for (int i = 0; i < data1.size(); i++) {
                    //总金额=单价*工时-折扣金额
                    double d1 = Double.parseDouble(StringUtils.isEmpty(data1.get(i).getUnitPrice())?"0.00":data1.get(i).getUnitPrice());
                    double d2 = Double.parseDouble(StringUtils.isEmpty(data1.get(i).getWorkHours())?"0.00":data1.get(i).getWorkHours());
                    double d5 = Double.parseDouble(StringUtils.isEmpty(data1.get(i).getDiscountPrice())?"0.00":data1.get(i).getDiscountPrice());
                    double d4 = d1 * d2 - d5 ;
                    data1.get(i).setAmount(new DecimalFormat("0.00").format(d4));
                    data1.get(i).setComment("");
                }
                isChange = false;
                mOperateRepairOrderProjectAdapter.addData(data1);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //execute the task
                        isChange = true;
                        Log.e("run2: ", isChange + "");
                    }
                }, 500);
                setBottomTotal();
                break;
            }
            case 300: {      //跳转到可点选维修零部件
                // Selected goods go through loadGoodsData.
                List<OperateSelectGoodsBean.ItemsBean> data1 = (List<OperateSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
                loadGoodsData(data1);
                break;
            }
            case 100: {         //跳转到可点选维修项目VIP
                List<OperateSelectVIPBean.ListBean> data1 = (List<OperateSelectVIPBean.ListBean>) data.getSerializableExtra("vip_data");
                List<OperateProjectListBean.ItemsBean> list = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> list2 = new ArrayList<>();  //存放vip零配件
                for (int i = 0; i < data1.size(); i++) {
                    // Member-card items: flow type 2 becomes a project and anything else goods, as
                    // in the card dialog handler.
                    if (data1.get(i).getFlowType() == 2) {
                        //工时项目数据
                        OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                        itemsBean.setCardDetailID(data1.get(i).getCardDetailID());  //会员卡明细ID
                        itemsBean.setAmount(data1.get(i).getAmount());  //最终金额
                        itemsBean.setUnitPrice(data1.get(i).getUnitPrice());  //金额
                        itemsBean.setWorkHours(data1.get(i).getWorkHours());  //工时
                        itemsBean.setDiscountNumber(data1.get(i).getDiscountNumber());//折扣比例
                        itemsBean.setDiscountPrice(data1.get(i).getDiscountPrice());   //折扣金额
                        itemsBean.setId(data1.get(i).getItemID());  //id
                        itemsBean.setItemName(data1.get(i).getFlowName());   //项目名称
                        itemsBean.setName(data1.get(i).getFlowName());  //项目名称
                        itemsBean.setBizTag(data1.get(i).getBizTag());    //品项代码
                        itemsBean.setComment(""); //备注
                        itemsBean.setItemCode(data1.get(i).getFlowCode());//项目编码
                        list.add(itemsBean);
                    }else {
                        //商品数据
                        OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                        itemsBean.setCardDetailID(data1.get(i).getCardDetailID());
                        itemsBean.setAmount(data1.get(i).getAmount());  //最终金额
                        itemsBean.setUnitPrice(data1.get(i).getUnitPrice());  //金额
                        itemsBean.setSaleQty(data1.get(i).getSaleQty());
                        itemsBean.setDiscountNumber(data1.get(i).getDiscountNumber());
                        double d1 = Double.parseDouble(data1.get(i).getSaleQty());
                        double d2 = Double.parseDouble(data1.get(i).getDiscountPrice());
                        double d3 = d1 * d2;
                        itemsBean.setDiscountPrice(new DecimalFormat("0.00").format(d3));
                        itemsBean.setDiscountPriceOne(data1.get(i).getDiscountPrice());
                        itemsBean.setID(data1.get(i).getGoodsID());
                        itemsBean.setBillPartDetailID("");
                        itemsBean.setBrandName(data1.get(i).getBrandName());
                        itemsBean.setGoodsName(data1.get(i).getFlowName());
                        itemsBean.setBizTag(data1.get(i).getBizTag());    //品项代码
                        itemsBean.setComment(""); //备注
                        itemsBean.setQty(StringUtils.getNullOrStringNum(data1.get(i).getQty()));
                        itemsBean.setGoodsCode(data1.get(i).getFlowCode());//商品编码
                        itemsBean.setErpID(data1.get(i).getErpID());
                        itemsBean.setFactoryCode(data1.get(i).getFactoryCode());
                        itemsBean.setSpec(data1.get(i).getSpec());
                        list2.add(itemsBean);
                    }
                }
                isChange = false;
                mOperateRepairOrderProjectAdapter.addData(list);  //工时
                // With smart stock on ("1") the goods first get warehouse data. This reads
                // perssionObject directly, so the stock settings must have loaded.
                if (perssionObject.getIntellStatus().equals("1")) {
                    queryIntellStockBydbID(list2);
                }else {
                    mOperateRepairOrderGoodsAdapter.addData(list2); //配件
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //execute the task
                        isChange = true;
                        Log.e("run2: ", isChange+"");
                    }
                }, 1000);
                setBottomTotal();
                break;
            }
            case 500: {   //智能推荐
                // Recommended goods are copied field by field and added the same way.
                List<OperateGoodsIntellectRecommendBean> list5 = (List<OperateGoodsIntellectRecommendBean>) data.getSerializableExtra("goods_intellect_data");
                List<OperateSelectGoodsBean.ItemsBean> list2 = new ArrayList<>();  //存放推荐零配件
                for (int i = 0; i < list5.size(); i++) {
                    //商品数据
                    OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                    itemsBean.setCardDetailID(list5.get(i).getCardDetailID());
                    itemsBean.setAmount(list5.get(i).getAmount());  //最终金额
                    itemsBean.setUnitPrice(list5.get(i).getUnitPrice());  //金额
                    itemsBean.setSaleQty(list5.get(i).getSaleQty());
                    itemsBean.setDiscountNumber(list5.get(i).getDiscountNumber());
                    itemsBean.setDiscountPrice(list5.get(i).getDiscountPrice());
                    itemsBean.setID(list5.get(i).getID());
                    itemsBean.setBrandName(list5.get(i).getBrandName());
                    itemsBean.setGoodsName(list5.get(i).getGoodsName());
                    itemsBean.setBizTag(list5.get(i).getBizTag());    //品项代码
                    itemsBean.setComment(""); //备注
                    itemsBean.setQty(list5.get(i).getQty());
                    itemsBean.setGoodsCode(list5.get(i).getGoodsCode());//商品编码
                    itemsBean.setErpID(list5.get(i).getErpID());
                    itemsBean.setFactoryCode(list5.get(i).getFactoryCode());
                    list2.add(itemsBean);
                }
                if (perssionObject.getIntellStatus().equals("1")) {
                    queryIntellStockBydbID(list2);
                }else {
                    mOperateRepairOrderGoodsAdapter.addData(list2); //配件
                }
                isChange = false;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //execute the task
                        isChange = true;
                    }
                }, 500);
                setBottomTotal();
                break;
            }
            case 400: {
                // Replacement goods: the row at mRepairGoodsIndex takes the new item's identity
                // and descriptive fields but keeps its quantity, price and discount. Clearing the
                // detail id makes saveRepair send a new one.
                Log.e("onActivityResult: ",  mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty() + "");
                OperateSelectGoodsBean.ItemsBean data1 = (OperateSelectGoodsBean.ItemsBean) data.getSerializableExtra("replace_data");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBrandName(data1.getBrandName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsName(data1.getGoodsName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setID(data1.getID());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBillPartDetailID("");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsCode(data1.getGoodsCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setFactoryCode(data1.getFactoryCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setOEMCode(data1.getOEMCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSpec(data1.getSpec());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setUnit(data1.getUnit());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchCarModel(data1.getMatchCarModel());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchPlateNumber(data1.getMatchPlateNumber());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setCategoryID(data1.getCategoryID());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setComment("");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                Log.e("onActivityResult1: ",  mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty() + "");
                isChange = false;
                mOperateRepairOrderGoodsAdapter.notifyItemChanged(mRepairGoodsIndex);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //execute the task
                        isChange = true;
                        Log.e("run2: ", isChange + "");
                    }
                }, 500);
                setBottomTotal();
                break;
            }
            case 4:       //供应商列表
                // Supplier choice for the open line popup.
                supplierId = data.getStringExtra("supplierId");
                tv_popup_supplier.setText(data.getStringExtra("supplierName"));
                break;
            case 6:   //车颜色
                carColor = data.getStringExtra("color");
                break;
            case 800: {
                //服务包
                List<OperateServicePackageConvertBean> dataList = (List<OperateServicePackageConvertBean>) data.getSerializableExtra("servicePackageData");
                List<OperateProjectListBean.ItemsBean> list = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> list2 = new ArrayList<>();  //存放服务包零配件
                // Service-package items are converted as in servicePackage: labour discounts are
                // row totals and goods discounts are per unit.
                for (OperateServicePackageConvertBean bean : dataList) {
                    if (bean.getFlowType().equals("2")) {
                        //工时项目数据
                        //单价*工时-折扣金额=总金额
                        double unit = Double.parseDouble(StringUtils.isEmpty(bean.getUnitPrice())?"0.00":bean.getUnitPrice());  //单价
                        double workHours = Double.parseDouble(StringUtils.isEmpty(bean.getWorkHours())?"0.00":bean.getWorkHours());  //工时
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(bean.getDiscountPrice())?"0.00":bean.getDiscountPrice());  //折扣金额
                        double aDouble = unit * workHours;//单价*工时
                        double amount = aDouble - discountPrice;//单价*工时-折扣金额=总金额
                        OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                        itemsBean.setAmount(new DecimalFormat("0.00").format(amount));  //最终金额
                        itemsBean.setUnitPrice(bean.getUnitPrice());  //单价
                        itemsBean.setWorkHours(bean.getWorkHours()); //工时
                        if (!(unit == 0 || workHours == 0)){
                            itemsBean.setDiscountNumber(new DecimalFormat("0.00").format(amount / aDouble * 100));//折扣比例
                        }else {
                            itemsBean.setDiscountNumber("0"); //折扣比例
                        }
                        itemsBean.setDiscountPrice(bean.getDiscountPrice());   //折扣金额
                        itemsBean.setId(bean.getItemID());  //项目id
                        itemsBean.setItemName(bean.getFlowName());   //项目名称
                        itemsBean.setName(bean.getFlowName());  //项目名称
                        itemsBean.setBizTag(bean.getBizTag());    //品项代码
                        itemsBean.setComment(""); //备注
                        itemsBean.setItemCode(bean.getFlowCode());//项目编码
                        itemsBean.setServicePackID(bean.getServicePackID());
                        itemsBean.setServicePackDetailID(bean.getServicePackDetailID());   //服务包明细ID
                        itemsBean.setServicePackName(bean.getServicePackName());
                        list.add(itemsBean);
                    }else {
                        //商品数据
                        double unit = Double.parseDouble(StringUtils.isEmpty(bean.getUnitPrice())?"0.00":bean.getUnitPrice());
                        double saleQty = Double.parseDouble(StringUtils.isEmpty(bean.getFlowQty())?"0.00":bean.getFlowQty());
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(bean.getDiscountPrice())?"0.00":bean.getDiscountPrice());  //折扣金额
                        double aDouble = unit * saleQty;//单价*数量
                        double amount = aDouble - discountPrice * saleQty;//单价*数量-折扣金额*数量=总金额
                        OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                        itemsBean.setAmount(new DecimalFormat("0.00").format(amount));
                        itemsBean.setUnitPrice(bean.getUnitPrice());  //金额
                        itemsBean.setSaleQty(bean.getFlowQty());
                        if (!(unit == 0 || saleQty == 0)){
                            itemsBean.setDiscountNumber(new DecimalFormat("0.00").format(amount / aDouble * 100));
                        }else {
                            itemsBean.setDiscountNumber("0");
                        }
                        double d3 = saleQty * discountPrice;
                        itemsBean.setDiscountPrice(new DecimalFormat("0.00").format(d3));
                        itemsBean.setDiscountPriceOne(bean.getDiscountPrice());
                        itemsBean.setID(bean.getGoodsID());
                        itemsBean.setBrandName(bean.getBrandName());
                        itemsBean.setGoodsName(bean.getFlowName());
                        itemsBean.setBizTag(bean.getBizTag());    //品项代码
                        itemsBean.setComment(""); //备注
                        itemsBean.setQty(bean.getQty());
                        itemsBean.setGoodsCode(bean.getFlowCode());    //商品编码
                        itemsBean.setServicePackID(bean.getServicePackID());
                        itemsBean.setServicePackDetailID(bean.getServicePackDetailID());
                        itemsBean.setServicePackName(bean.getServicePackName());
                        itemsBean.setFactoryCode(bean.getFactoryCode());
                        itemsBean.setErpID(bean.getErpID());
                        itemsBean.setSpec(bean.getSpec());
                        list2.add(itemsBean);
                    }
                }
                //数据处理完毕后设置合计金额
                isChange = false;
                mOperateRepairOrderProjectAdapter.addData(list);  //工时
                if (perssionObject.getIntellStatus().equals("1")) {
                    queryIntellStockBydbID(list2);
                }else {
                    mOperateRepairOrderGoodsAdapter.addData(list2); //配件
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //execute the task
                        isChange = true;
                        Log.e("run2: ", isChange+"");
                    }
                }, 1000);
                setBottomTotal();
                break;
            }
            default:
                getTakePhoto().onActivityResult(requestCode, permissionsCode, data);
                break;
        }
    }

    private void setLuBan(List<Object> filse) {
        // Compresses the images with Luban, skipping files under 100 KB, and appends each result
        // while files holds fewer than 10 entries; errors are ignored.
        Luban.with(this).load(filse)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        if (files.size() >= 10) {
                            return;
                        }
                        files.add(file);
                        imageAdapter.update(files);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                })
                .launch();
    }

    private void setUpdateRepairOrderData() {
        // Posts only the perfect-info values for the car, each falling back to the order's value
        // while never confirmed. On success the page shows the next-service mileage and date.
        map = new HashMap<>();
        map.put("carID", mBean.getCarID());
        map.put("nextCareMilage", StringUtils.getNullOrString(nextMidld == null ? mBean.getNextCareMilage() : nextMidld));
        map.put("nextCareDate", StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));
        map.put("insuranceExpireDate", StringUtils.getNullOrString(nextInsuranDate == null ? mBean.getInsuranceExpireDate() : nextInsuranDate));
        map.put("nextAuditDate", StringUtils.getNullOrString(yearPassDay == null ? mBean.getNextAuditDate() : yearPassDay));
        map.put("insuranceCompanyID", safetyGroupId == null ? StringUtils.getNullOrString(mBean.getInsuranceCompanyID()) : safetyGroupId);
        map.put("compulsoryInsuranceDate", StringUtils.getNullOrString(gankDate == null ? mBean.getCompulsoryInsuranceDate() : gankDate));
        map.put("commercialInsuranceDate", StringUtils.getNullOrString(compEndDate == null ? mBean.getCommercialInsuranceDate() : compEndDate));
        Log.i("json1", new Gson().toJson(map));
        mOperateUpdateRepairOrderObserver = new BaseObserver<Object>(OperateRepairUpdateOrderActivity.this, true) {

            @Override
            public void onSuccess(Object o) {
                tvNextCareMileage.setText(StringUtils.getNullOrString(nextMidld == null ? mBean.getNextCareMilage() : nextMidld));
                tvNextCareDate.setText(StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateRepairPerfectInfo(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateUpdateRepairOrderObserver);
    }

    // 车辆结构化商品接口查询 有重复的商品弹框提醒

    public void queryGoodsByCode(Map map) {
        // Looks up goods by scanned code; an empty result shows a toast. When a returned goods id
        // is already on the order, a dialog names the repeated goods and asks before adding;
        // otherwise the goods are added directly.
        BaseObserver<List<OperateSelectGoodsBean.ItemsBean>> mBaseObserver = new BaseObserver<List<OperateSelectGoodsBean.ItemsBean>>(context, true) {
            @Override
            public void onSuccess(final List<OperateSelectGoodsBean.ItemsBean> list) {
                if (list != null && list.size() != 0) {
                    String isRepeat = "";
                    boolean flag = false;
                    List<OperateSelectGoodsBean.ItemsBean> lister = mOperateRepairOrderGoodsAdapter.getData();
                    if (lister != null && lister.size() > 0) {
                        for (OperateSelectGoodsBean.ItemsBean listBean : lister) {
                            for (OperateSelectGoodsBean.ItemsBean data : list) {
                                if (listBean.getID().equals(data.getID())) {
                                    // Collects each repeated name once, comma separated; the
                                    // message drops the last comma.
                                    if (!isRepeat.contains(data.getGoodsName())) {
                                        isRepeat = isRepeat + data.getGoodsName() + ",";
                                    }
                                    flag = true;
                                }
                            }
                        }
                    }
                    if (flag) {
                        final MyMessageDialog myMessageDialog = new MyMessageDialog(OperateRepairUpdateOrderActivity.this.context);
                        myMessageDialog.setTitle("提示");
                        myMessageDialog.setMessage("存在多个名为[" + isRepeat.substring(0, isRepeat.length() - 1) + "]的商品，是否继续添加？");
                        myMessageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                loadGoodsData(list);
                                myMessageDialog.dismiss();
                            }
                        });
                        myMessageDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {

                            @Override
                            public void onNoClick() {
                                myMessageDialog.dismiss();
                            }
                        });
                        myMessageDialog.show();
                    } else {
                        loadGoodsData(list);
                    }
                } else {
                    Toast.makeText(OperateRepairUpdateOrderActivity.this, "未查询到相关商品", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .operateGoodByCode(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBaseObserver);
    }

    private void loadGoodsData(List<OperateSelectGoodsBean.ItemsBean> lists) {
        // Prepares incoming goods: a zero quantity becomes 1, the amount becomes unit price ×
        // quantity minus discount (40 × 3 − 12 = 108.00), and the comment is cleared. With smart
        // stock on they go through queryIntellStockBydbID, otherwise straight into the list;
        // isChange is set true half a second later.
        for (int i = 0; i < lists.size(); i++) {
            if (Double.parseDouble(lists.get(i).getSaleQty()) == 0) {
                lists.get(i).setSaleQty("1");
            }
            Double amount = Double.parseDouble(StringUtils.isEmpty(lists.get(i).getUnitPrice()) ? "0.00" : lists.get(i).getUnitPrice()) * Double.parseDouble(lists.get(i).getSaleQty())
                    - Double.parseDouble(StringUtils.isEmpty(lists.get(i).getDiscountPrice()) ? "0.00" : lists.get(i).getDiscountPrice());

            DecimalFormat df = new DecimalFormat("0.00");
            lists.get(i).setAmount(df.format(amount));
            lists.get(i).setComment("");

        }
        // 库存权限里的标示符决定是否调用根据id查询智能库存的接口
        if (perssionObject != null && "1".equals(perssionObject.getIntellStatus())) {
            queryIntellStockBydbID(lists);
        } else {
            mOperateRepairOrderGoodsAdapter.addData(lists);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isChange = true;
                Log.e("run2: ", isChange + "");
            }
        }, 500);

        setBottomTotal();


    }

    private void queryIntellStockBydbID(final List<OperateSelectGoodsBean.ItemsBean> goodsList) {
        // Fetches warehouse data for the goods ids, joined by commas, and copies unit rate,
        // warehouse quantity and location onto the matching beans by id. The goods are added
        // whether the request succeeds or fails, and isChange stays false until a second after
        // that.
        if (goodsList != null && goodsList.size() >= 1) {
            String goodsID = "";
            for (int i = 0; i < goodsList.size(); i++) {
                goodsID = goodsID + goodsList.get(i).getID() + ",";
            }

            mMap = new HashMap<>();
            mMap.put("erpCustomerID", perssionObject.getErpCustomerID());
            mMap.put("goodsID", goodsID.substring(0, goodsID.length() - 1));

            isChange = false;
            BaseObserver<ArrayList<GoodsDmsQtyBean>> mIntellStockObserver = new BaseObserver<ArrayList<GoodsDmsQtyBean>>(this, true) {
                @Override
                public void onSuccess(ArrayList<GoodsDmsQtyBean> list) {
                    for (GoodsDmsQtyBean goodsDmsQtyBean : list) {
                        for (OperateSelectGoodsBean.ItemsBean item : goodsList) {
                            if (goodsDmsQtyBean.getId().equals(item.getID())) {
                                item.setUnit_rate(goodsDmsQtyBean.getUnit_rate());
                                item.setDmsQty(goodsDmsQtyBean.getDmsQty());
                                item.setLocation(goodsDmsQtyBean.getLocation());

                            }
                        }
                    }
                    mOperateRepairOrderGoodsAdapter.addData(goodsList);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isChange = true;
                            Log.e("run2: ", isChange + "");
                        }
                    }, 1000);
                    setBottomTotal();

                }

                @Override
                protected void onFail(String message) {
                    super.onFail(message);
                    mOperateRepairOrderGoodsAdapter.addData(goodsList);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isChange = true;
                            Log.e("run2: ", isChange + "");
                        }
                    }, 1000);
                    setBottomTotal();
                }
            };
            RetrofitUtil.getInstance().getApiService()
                    .queryIntellStockBydbID(mMap)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mIntellStockObserver);

        }


    }

    // 智能推荐的项目和商品加入订单
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEventMessage(EventIntellectRecommendProjectBean bean) {
        // EventBus delivers recommended projects and goods on the main thread. They are copied
        // into row beans and added like other results.
        List projectIntellectData = (List) bean.getProject_intellect_data();
        List<OperateProjectListBean.ItemsBean> projectList = new ArrayList<>();
        for (int i = 0; i < projectIntellectData.size(); i++) {
            OperateProjectIntellectListBean projectBean = (OperateProjectIntellectListBean) projectIntellectData.get(i);
            OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
            itemsBean.setCardDetailID(projectBean.getCardDetailID());
            itemsBean.setAmount(projectBean.getAmount());
            itemsBean.setUnitPrice(projectBean.getUnitPrice());
            itemsBean.setWorkHours(projectBean.getWorkHours());
            itemsBean.setDiscountNumber(projectBean.getDiscountNumber());
            itemsBean.setDiscountPrice(projectBean.getDiscountPrice());
            itemsBean.setId(projectBean.getItemID());
            itemsBean.setItemName(projectBean.getItemName());
            itemsBean.setName(projectBean.getName());
            itemsBean.setBizTag(projectBean.getBizTag());
            itemsBean.setComment("");
            itemsBean.setItemCode(projectBean.getItemCode());
            projectList.add(itemsBean);
        }
        List goodsIntellectData = (List) bean.getGoods_intellect_data();
        List<OperateSelectGoodsBean.ItemsBean> goodsList = new ArrayList<>();
        for (int i = 0; i < goodsIntellectData.size(); i++) {
            OperateGoodsIntellectRecommendBean goodsBean = (OperateGoodsIntellectRecommendBean) goodsIntellectData.get(i);
            OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
            itemsBean.setCardDetailID(goodsBean.getCardDetailID());
            itemsBean.setAmount(goodsBean.getAmount());
            itemsBean.setUnitPrice(goodsBean.getUnitPrice());
            itemsBean.setSaleQty(goodsBean.getSaleQty());
            itemsBean.setDiscountNumber(goodsBean.getDiscountNumber());
            itemsBean.setDiscountPrice(goodsBean.getDiscountPrice());
            itemsBean.setID(goodsBean.getID());
            itemsBean.setBrandName(goodsBean.getBrandName());
            itemsBean.setGoodsName(goodsBean.getGoodsName());
            itemsBean.setBizTag(goodsBean.getBizTag());
            itemsBean.setComment("");
            itemsBean.setQty(goodsBean.getQty());
            itemsBean.setGoodsCode(goodsBean.getGoodsCode());
            itemsBean.setFactoryCode(goodsBean.getFactoryCode());
            itemsBean.setErpID(goodsBean.getErpID());
            goodsList.add(itemsBean);
        }
        isChange = false;
        mOperateRepairOrderProjectAdapter.addData(projectList);
        if (perssionObject.getIntellStatus().equals("1")) {
            queryIntellStockBydbID(goodsList);
        } else {
            mOperateRepairOrderGoodsAdapter.addData(goodsList);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isChange = true;
                Log.e("run2: ", isChange + "");
            }
        }, 500);
        setBottomTotal();
    }


    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and releases the builder observer.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mOperateRepairOrderBuilderObserver != null) {
            mOperateRepairOrderBuilderObserver.destroy();
        }

    }

    @Override
    protected boolean isBindRxBusHere() {
        // Returns true; dealRxbus below handles the notices this activity receives.
        return true;
    }

    //订阅
    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // Notice 33 adds one goods item and 23 a list, both through loadGoodsData. 32 inserts a
        // project at the top, and 25 replaces the claim list.
        switch (notice.type) {
            case 33:
                OperateSelectGoodsBean.ItemsBean itemsBeans = (OperateSelectGoodsBean.ItemsBean) notice.content;
                List<OperateSelectGoodsBean.ItemsBean> list = new ArrayList<>();
                list.add(itemsBeans);
                loadGoodsData(list);
                break;
            case 23:
                List<OperateSelectGoodsBean.ItemsBean> selectList = (List<OperateSelectGoodsBean.ItemsBean>) notice.content;
                loadGoodsData(selectList);
                break;
            case 32:
                OperateProjectListBean.ItemsBean itemsBean = (OperateProjectListBean.ItemsBean) notice.content;
                mOperateRepairOrderProjectAdapter.addData(0, itemsBean);
                setBottomTotal();
                break;
            case 25://理赔信息
                insuranceClaimObjects = (ArrayList<InsuranceClaimObject>) notice.content;
                break;
        }
    }

    public void showPopupWindow() {
        // Opens the picture source popup; its callback stores the chosen path in img_path.
        BottomPicturePopup bottomPicturePopup = new BottomPicturePopup(this, context, true, new IDialogInterface() {
            @Override
            public void onConfirm(Object sig, String pwd) {
                img_path = (String) sig;
            }
        });
    }


    private Uri getImageCropUri() {
        // Builds a time-stamped jpg path under the "Problem" folder of external storage, creating
        // the folder when it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/Problem/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    public TakePhoto getTakePhoto() {
        // Creates TakePhoto once, wrapped by TakePhotoInvocationHandler, so its calls pass through
        // this activity's invoke permission check.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Adds the compressed photo as a File and refreshes the grid.
        String imgUrl = result.getImage().getCompressPath();
        File file = new File(imgUrl);
        files.add(file);
        imageAdapter.update(files);
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes permission results to TakePhoto's PermissionManager along with the call kept in
        // invokeParam.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // While permission is still pending, the call is kept so it can resume after the user
        // answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own state before the activity does.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
}
