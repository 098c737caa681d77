/*
 * Creates or edits a quotation sheet for one car: it loads the car and customer record for a new
 * sheet, or the saved sheet for an edit, and then lets the user build project, goods and surcharge
 * rows. Rows come from selection screens, dialogs and bottom popups. Each edit rewrites money
 * fields on the row beans held in the three adapters, and then setBottomTotal recomputes the sheet
 * totals. Presenter replies come back through loadData, keyed by a type string, and fill carBean,
 * which is the shared bean that almost every later step reads. Saving checks the form, uploads any
 * images first, flattens the rows into JSON lists in saveRepair and setUpdateRepairOrderData, and
 * calls the add or update endpoint. While rows are being replaced, the static
 * OperateRepairAddOrderActivity.isChange flag is cleared and then set back by a delayed task.
 */
package com.calrovex.dms.qwj.ui.operate.work_order;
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
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.permission.InvokeListener;
import com.calrovex.dms.R;
import com.calrovex.dms.adapters.OperateRepairButtonAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderSurchargeAdapter;
import com.calrovex.dms.adapters.PartsMallGridViewImageMax6Adapter;
import com.calrovex.dms.bean.CartsPerfectStateObejct;
import com.calrovex.dms.bean.OperateInsurerBean;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.bean.OperateRepairOrderBuilderListBean;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.OperateSaleUsersBean;
import com.calrovex.dms.bean.OperateVINMoreCarModelChangeBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.MoneyValueFilter;
import com.calrovex.dms.utils.SoftKeyBoardListener;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyBottomPopup;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectGoodsActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectProjectActivity;
import com.calrovex.dms.bean.BindBankCardInfoItemBean;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateSelectVIPBean;
import com.calrovex.dms.lf.dialog.SelectVIPListDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import java.io.Serializable;
import java.text.DecimalFormat;
import android.graphics.drawable.Drawable;
import android.widget.Toast;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.calrovex.dms.bean.SubmitGoodsListBean;
import com.calrovex.dms.bean.SubmitProjectListBean;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyMoreCarModelPopup;
import java.math.BigDecimal;
import java.math.RoundingMode;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import com.blankj.utilcode.util.ScreenUtils;
import com.calrovex.dms.activitys.operate.select.OperateSelectSupplierActivity;
import android.view.WindowManager;
import butterknife.BindView;
import com.calrovex.dms.adapters.OperatePopupSurchargeAdapter;
import com.calrovex.dms.bean.OperateSelectSurchargeBean;
import com.calrovex.dms.views.SpacesItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import java.util.Set;
import com.calrovex.dms.adapters.OperateRepairOrderBuilderLeftAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderBuilderRightAdapter;
import com.calrovex.dms.views.CheckableLinearLayout;
import com.calrovex.dms.views.SpacesGildItemDecoration;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import android.widget.AdapterView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calrovex.dms.activitys.operate.select.OperateSelectReplaceGoodsActivity;
import com.calrovex.dms.adapters.MyImageDialog;
import com.calrovex.dms.lf.dialog.OperateStoredValueCardDialog;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.views.AmountDialog;
import com.calrovex.dms.views.VinInputDialog;
import com.telnero.activity.VinScanActivity;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.calrovex.dms.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateHistoryConsumeActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectGoodsIntellectRecommendActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectProjectIntellectRecommendActivity;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateServicePackageConvertBean;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.ReceptionUserListDialog;
import com.calrovex.dms.lf.dialog.settlement.ServicePackageDialog;
import com.calrovex.dms.qwj.interfaces.IUpdateImageInterface;
import com.calrovex.dms.qwj.utils.UploadImageUtils;
import com.calrovex.dms.qwj.utils.WechatBindUtils;
import android.text.TextUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calrovex.dms.activitys.operate.repair.UpKeepExcelActivity;
import java.text.ParseException;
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
import com.calrovex.dms.bean.OperateAddRepairOrderBean;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateProjectIntellectListBean;
import com.calrovex.dms.lf.BottomPicturePopup;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.views.MyMessageDialog;
import java.io.File;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import com.calrovex.dms.bean.CarLabel;
import com.calrovex.dms.bean.CustomerLabel;

/**
 * Screen for adding or editing a quotation order.
 */
public class OperateQuotationAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView,
        TakePhoto.TakeResultListener, InvokeListener {
    MyTitleBar titleBar;
    RecyclerView recyclerViewProject;
    RecyclerView recyclerViewGoods;
    TextView orderTypeTxt;
    LinearLayout layoutOrderLeft;
    RecyclerView recyclerViewSurcharge;
    EditText etRepairOrderRemark;
    EditText etRepairOrderFaultRemark;
    EditText etRepairOrderRepairman;
    EditText etRepairOrderRepairmanPhone;
    EditText etRepairOrderIntoMileage;
    EditText etRepairOrderRepairPropose;
    TextView tvOrderAmount;
    TextView tvRepairOrderReceiveTime;
    ImageView imgRepairOrderReceiveTime;
    ImageView imgOrderImage;
    TextView moneyTxt;
    TextView owemoneyTxt;
    ImageView wechat2Img;
    TextView wechatTxt;
    LinearLayout wechatLayout;
    TextView desmoneyTxt;
    TextView scanGoodsTxt;
    LinearLayout bottomLayout;
    TextView customerCommentTxt;
    TextView cardTxt;
    TextView shopWayTxt;
    ImageView shopWayImg;
    MyGridView quotationView;
    RecyclerView buttonList;
    TagFlowLayout customerLabel;
    TagFlowLayout carLabel;
    TextView tvRepairOrderExpectReceiveTime;
    ImageView imgRepairOrderExpectReceiveTime;
    TextView etRepairOrderAccountType;
    EditText etRepairOrderVin;
    ImageView imgCarDetailsLogo;
    ImageView imgRepairOrderAccountType;
    ImageView imgRepairOrderBusinessType;
    @BindView(R.id.img_repair_order_oil) ImageView imgRepairOrderOil;
    ImageView imgRepairOrderReceiver;
    ImageView imgRepairOrderShow;
    ImageView imgRepairOrderVinScan;
    LinearLayout layoutRepairOrderCarInfo;
    LinearLayout layoutRepairOrderMore;
    LinearLayout layoutRepairOrderShow;
    LinearLayout layoutRepairOrderVinScan;
    TextView tvCarDetailsCarModel;
    @BindView(R.id.tv_repair_order_add_surcharge) TextView tvRepairOrderAddSurcharge;
    TextView tvRepairOrderBusinessType;
    TextView tvRepairOrderLastMileage;
    TextView tvRepairOrderMaintainInfo;
    TextView tvRepairOrderName;
    TextView tvRepairOrderNumber;
    @BindView(R.id.tv_repair_order_oil) TextView tvRepairOrderOil;
    TextView tvRepairOrderPerfectInfo;
    TextView tvRepairOrderPhone;
    TextView tvRepairOrderReceiver;
    TextView tvRepairOrderShow;
    /**
     * Working copy of the project rows. Popups and dialogs edit these beans in place,
     * setBottomTotal sums them, and saveRepair turns them into SubmitProjectListBean entries.
     */
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    /**
     * Working copy of the goods rows. Like the project list, its beans are edited in place and
     * summed by setBottomTotal. A row whose CardDetailID or ServicePackDetailID is set keeps a
     * per-unit discount in DiscountPriceOne.
     */
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    /**
     * Surcharge rows. The surcharge popup only appends to this list, and surchargeChange rewrites
     * one row's money and comment.
     */
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;
    private View popup_view;

    /**
     * Set by the business-type click inside the detail popup, so that loadData's bustype branch
     * shows its picker against tv_popup_businessType instead of the sheet's own business-type
     * field. That branch resets it right after opening the picker.
     */
    private boolean isPopup;
    /**
     * An empty orderId means a new quotation. It selects the title, whether car data or sheet
     * detail is loaded first, whether loadCarData applies car fields, and whether saving calls the
     * add or the update endpoint.
     */
    private String orderId, customerId, carId;
    private String carColor;
    private MyBottomPopup myBottomPopup;


    List<OperateRepairOrderReceiverBean> mReceiverList = new ArrayList<>();
    List<String> mStrReceiverList = new ArrayList<>();
    /**
     * Id sent as pickNameID. It is set from the car's manager, from the signed-in user, from the
     * receiver dialog, or from the receiver list in showPullDialog.
     */
    private String mReceiverId = "";
    private int mReceiverIndex = 0;
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    List<String> mStrBusinessTypeList = new ArrayList<>();
    /**
     * Business-type id kept by showPullDialog. The index is shifted by one because loadData puts a
     * placeholder first in that list.
     */
    private String mBusinessTypeId = "";
    private int mBusinessTypeIndex = 0;
    List<OperateSaleUsersBean> mSaleList = new ArrayList<>();
    List<String> mStrSaleList = new ArrayList<>();
    private int mSaleIndex = 0;
    /**
     * Last salesman id picked in setSaleUsersData. It is a screen-wide field, so the detail
     * popup's OK writes whatever id was picked last to the row it is editing.
     */
    private String mSaleId = "";
    /**
     * Supplier id from the supplier selection result. The detail popup's OK sets it back to null
     * when the external-repair box is unchecked.
     */
    private String supplierId = null;
    /**
     * Re-entry guard shared by the five text watchers in setProjectGoodsDetails. A watcher that
     * runs clears it before it writes another field. The write fires that field's watcher, which
     * sees false, sets the flag back to true and does nothing else, so one user edit does not
     * start a chain of recalculations.
     */
    private boolean detailsFlag = true;
    /**
     * Goods row whose replacement is pending. It is set when the change action opens the replace
     * screen and is read by the replace_data result branch.
     */
    private int mRepairGoodsIndex = 0;
    private Map<String, Object> mMap;

    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    private BaseObserver<List<OperateSaleUsersBean>> mOperateSaleUsersObserver;

    private BaseObserver<List<OperateVINMoreCarModelChangeBean>> mVINMoreCarModelObserver;

    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    private BaseObserver<List<OperateInsurerBean>> mOperateInsurerObserver;

    private Intent intent;

    /**
     * Makes the VIN watcher skip the first text change it sees. Only later changes that reach 17
     * characters start a car-model lookup.
     */
    private boolean isFirst = true;
    /**
     * Car type id. It is required before the project selector opens, and it is passed to the goods
     * selector, the replace screen and the scan lookup.
     */
    private String mCarTypeId = "";
    private String LevelID = "";
    /**
     * Popup views kept as fields because results that arrive after the popup opens write into
     * them: the business-type picker writes to tv_popup_businessType and the supplier result
     * writes to tv_popup_supplier.
     */
    private TextView tv_popup_businessType, tv_popup_supplier;

    /**
     * Groups of builders used by setBuilderPopup. Each group holds sub entries. The popup reads
     * the first group and its sub list without checking them, so the list must hold at least one
     * group before the popup opens.
     */
    private OperateRepairOrderBuilderListBean mBuilderListBean;

    /**
     * Builders currently ticked in the builder popup, matched by id. Nothing clears it when the
     * popup opens; it is cleared in the popup's dismiss listener, so every popup starts from the
     * row's saved builders only.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList = new ArrayList<>();

    /**
     * Position-to-checked map for the group list on the left of the builder popup. Exactly one
     * position is true after each click.
     */
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;

    private Map<Integer, Boolean> mBuilderRightCheckedMap;
    private String safetyComp;
    private String yearPassDay;
    private String compEndDate;
    private String nextInsuranDate;
    private String nextMidldDate;
    private String gankDate;
    private String nextMidld;
    private String safetyGroupId = null;
    private int safetyGroupIndex = 0;
    /**
     * One reference shared by every bottom popup on this screen. Each open replaces it, and each
     * OK or cancel handler dismisses whatever popup it currently holds.
     */
    private PopupWindow mPopupWindow;
    private boolean isFirstPop = true;
    /**
     * When true, onResume reloads the car details for a new sheet, or the sheet detail for an
     * edit. It is set before leaving for a screen that can change the car or customer, and
     * loadCarData clears it.
     */
    private boolean isDetailsFlag = false;

    private SoftKeyBoardListener softKeyBoardListener;
    private TakePhoto takePhoto;
    /**
     * TakePhoto call held while a permission request is pending. invoke stores it and
     * onRequestPermissionsResult hands it back.
     */
    private InvokeParam invokeParam;
    private Uri imageUri;
    private PartsMallGridViewImageMax6Adapter imageAdapter;
    private CompressConfig compressConfig;
    private ArrayList<String> mPackIdList;
    /**
     * Images attached to the sheet, stored as compressed File objects. The same list object is
     * given to the image grid adapter, and on save the list is uploaded before saveRepair runs.
     */
    private List<Object> files = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    /**
     * The double totals and their string forms are recomputed from zero by each setBottomTotal
     * call. They are read by setBottomDetails and by the save map, so both read the figures from
     * the last recompute.
     */
    private double projectReceivableTotal;
    private double projectDiscountTotal;
    private double goodsReceivableTotal;
    private double goodsDiscountTotal;
    private double surchargeReceivableTotal, surchargeReceivableCostTotal;
    /**
     * Sheet detail as loaded for an edit. loadData uses it to rebuild the three row lists.
     */
    private OperateRepairDetailsOrderBean workOrderDetailsBean = null;


    /**
     * Central car, customer and sheet bean. It is filled by getBundleExtras, by the orderDetail
     * branch or by loadCarData. Saving, intelligent recommendation, builder selection and the car
     * links all read it, so those actions need it to be loaded first.
     */
    private OperateRepairDetailsOrderBean carBean = null;

    /**
     * Gross amount before any discount, sent as amountMoney on save.
     */
    private String receivableTotal = "0.00";
    private String discountTotal = "0.00";
    String deductTotal = "0.00";
    /**
     * Receivable minus discounts minus card deductions. This is the figure shown in tvOrderAmount.
     */
    private String unCollectedTotal = "0.00";
    private double vipDiscountTotal;
    double vipDeductTotal;
    /**
     * Adapter for the action button grid built in intiButton.
     */
    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();
    /**
     * Last image path reported by the picture popup. The camera result branch uses it when that
     * result carries no path of its own.
     */
    private String img_path = "";

    @Override
    protected void onCreate(Bundle bundle) {
        // The layout is set before super.onCreate, so it is already in place while the base
        // class's onCreate runs.
        setContentView(R.layout.activity_operate_quotation_order);
        super.onCreate(bundle);
    }

    @Override
    protected OperatePresenter createPresenter() {
        // The screen itself is passed for both constructor arguments. loadData and loadFail below
        // are the ILoadView callbacks it implements.
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        getIntent();
        if (extras.containsKey("id")) {
            // The car id is read from the launching intent, while the other values below are read
            // from the extras bundle.
            carId = getIntent().getStringExtra("id");
        }
        if (extras.containsKey("orderId")) {//工单ID
            orderId = extras.getString("orderId");
        }
        if (extras.containsKey("customerId")) {//客户ID
            customerId = extras.getString("customerId");
        }
        // The car screens send their car record (OperateRepairOrderCarListBean) as "bean"; a new
        // quotation loads the car by "id" instead, so only an order bean is taken from it.
        if (extras.getSerializable("bean") instanceof OperateRepairDetailsOrderBean) {//工单详情对象
            carBean = (OperateRepairDetailsOrderBean) extras.getSerializable("bean");
        }

    }
    @Override
    protected void initData() {
        // The status bar is made transparent and the window is not fitted to system windows, so
        // content runs up under the status bar.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();

        // Because the window no longer fits system windows, the title bar is pushed down by the
        // status-bar height; without this it would sit under the status bar.
        LinearLayout.LayoutParams titleBarLL = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        titleBarLL.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(titleBarLL);

        orderTypeTxt.setText("实际应收");
        //过滤页面输入
        etRepairOrderIntoMileage.setFilters(new InputFilter[]{new MoneyValueFilter()});

        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        // Each list adapter starts empty. Rows arrive later through addData or setNewData, and
        // setEmptyLayout gives each list its placeholder.
        mOperateRepairOrderProjectAdapter = new OperateRepairOrderProjectAdapter(R.layout.item_operate_repair_order_project, null);
        mOperateRepairOrderProjectAdapter.setShowBuilder(false);
        recyclerViewProject.setAdapter(mOperateRepairOrderProjectAdapter);

        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderGoodsAdapter = new OperateRepairOrderGoodsAdapter(R.layout.item_operate_repair_order_goods, null);
        mOperateRepairOrderGoodsAdapter.setShowBuilder(false);
        recyclerViewGoods.setAdapter(mOperateRepairOrderGoodsAdapter);

        recyclerViewSurcharge.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderSurchargeAdapter = new OperateRepairOrderSurchargeAdapter(R.layout.item_operate_repair_order_surcharge, null);
        recyclerViewSurcharge.setAdapter(mOperateRepairOrderSurchargeAdapter);

        // New sheet: the time fields are prefilled and the car record is fetched. Edit: the saved
        // sheet is fetched, and its own times replace these fields.
        if (StringUtils.isEmpty(orderId)) {//新增无ID

            titleBar.setTitle("新增报价单");
            tvRepairOrderReceiveTime.setText(TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            // The expected delivery time is one hour after now, because 3600 × 1000 ms is one
            // hour; a receive time of 09:30:00 gives 10:30:00.
            long expectTime = TimeUtils.getNowMills() + 3600 * 1000;
            tvRepairOrderExpectReceiveTime.setText(TimeUtils.date2String(new Date(expectTime), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));

            // The reply is handled by loadData's detail branch, which calls loadCarData and, for a
            // new sheet, setCarData.
            Map<String, Object> carCustomerDetailsMap = new HashMap<>();
            carCustomerDetailsMap.put("id", carId);
            mvpPresenter.carCustomerDetailsData(carCustomerDetailsMap);

            setEmptyLayout();
        } else {

            titleBar.setTitle("编辑报价单");
            // Leads to loadData's orderDetail branch, which sets carBean, refills the rows and
            // then asks for the car details again.
            setOrderDetailsData();
        }

        list.add("拍照");
        list.add("从相册选择");
        // The grid adapter works on the same files list that setLuBan and takeSuccess append to,
        // so every update(files) call shows the current images.
        imageAdapter = new PartsMallGridViewImageMax6Adapter(this, files, 10);
        quotationView.setAdapter(imageAdapter);

        // Builds the action buttons. Some entries are added only if the user holds the matching
        // permission code.
        intiButton();

        // Asks the server whether the customer or car record needs completing, and prompts the
        // user if so.
        customerCartsPerfectState();
    }

    /**
     * 完善客户 等信息，弹窗处理
     * 客户车辆信息不完整，请先完善信息
     */
    private void customerCartsPerfectState() {
        // Missing ids are sent through StringUtils.getNullOrString rather than as raw nulls.
        Map<String, Object> stateMap = new HashMap<>();
        stateMap.put("customerId", StringUtils.getNullOrString(customerId));
        stateMap.put("carId", StringUtils.getNullOrString(carId));
        BaseObserver<CartsPerfectStateObejct> observer = new BaseObserver<CartsPerfectStateObejct>(this, false) {
            @Override
            public void onSuccess(CartsPerfectStateObejct cartsPerfectStateObejct) {
                // If either flag returned by the server is true, the user is prompted, and
                // isDetailsFlag is set so that onResume reloads the data when the user comes back
                // from the completion screen.
                if (cartsPerfectStateObejct.isPerfectCar() || cartsPerfectStateObejct.isPerfectCustomer()) {
                    isDetailsFlag = true;
                    CommonUtils.showPointDialogUpdateCar(OperateQuotationAddOrderActivity.this, "客户车辆信息不完整请先完善信息", false, "去完善", carId, customerId);
                }
            }
        };
        // The request runs on the IO scheduler and is observed on the main thread, so onSuccess
        // may touch views directly.
        RetrofitUtil.getInstance()
                .getApiService()
                .customerCartsPerfectState(stateMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    private void intiButton() {
        // Entry order sets the button order in the 4-column grid. Each entry's name is the key the
        // click switch below matches on.
        List<BindBankCardInfoItemBean> demoList = new ArrayList<>();
        demoList.add(new BindBankCardInfoItemBean("项目", "1", R.mipmap.order_icon_recmd));
        // The two selection buttons appear only for permission codes A012 and A015. The other four
        // are always listed.
        if (CheckPermission.getOperatePermission("A012")) {
            demoList.add(new BindBankCardInfoItemBean("选择项目", "0"));
        }
        if (CheckPermission.getOperatePermission("A015")) {
            demoList.add(new BindBankCardInfoItemBean("选择商品", "0"));
        }
        demoList.add(new BindBankCardInfoItemBean("服务套餐", "1"));
        demoList.add(new BindBankCardInfoItemBean("会员卡", "1", R.mipmap.icon_list_vip_small));
        demoList.add(new BindBankCardInfoItemBean("商品", "1", R.mipmap.order_icon_recmd));
        buttonList.setLayoutManager(new GridLayoutManager(this, 4));
        buttonList.setAdapter(adapter);
        adapter.setNewData(demoList);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Repeated taps on the same view id are dropped, so a fast double tap opens only one
            // screen or dialog.
            if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                return;
            }
            // Dispatches on the button's display name, so any entry added above needs a case label
            // with exactly the same text.
            switch (((BindBankCardInfoItemBean) baseQuickAdapter.getItem(position)).getName()) {
                case "选择项目":
                    chooseProject();
                    break;
                case "选择商品":
                    List<OperateSelectGoodsBean.ItemsBean> data = mOperateRepairOrderGoodsAdapter.getData();
                    this.intent = new Intent(this, OperateSelectGoodsActivity.class);
                    this.intent.putExtra("levelID", LevelID);
                    // Reads carBean's car id, so this button assumes the car or sheet data has
                    // already loaded.
                    this.intent.putExtra("carId", carBean.getCarID());
                    this.intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));//列表多传个车型ID
                    // Passes the current goods rows to the selector as the already selected items.
                    this.intent.putExtra("selectData", (Serializable) data);
                    this.startActivityForResult(this.intent, 0);
                    break;
                case "项目":
                    this.intellectProject();
                    break;
                case "商品":
                    this.intellectGood();
                    break;
                case "服务套餐":
                    this.orderServicePackage();
                    break;
                case "会员卡":
                    // Card items confirmed in the dialog are turned into ordinary project or goods
                    // rows that keep their CardDetailID. Because of that id, later price edits on
                    // them are blocked and setBottomTotal counts them as deductions.
                    new SelectVIPListDialog(OperateQuotationAddOrderActivity.this, OperateQuotationAddOrderActivity.this, customerId, carId, "会员卡", 0, new IDialogInterface() {
                        @Override
                        public void onConfirm(Object o, String value) {
                            List<OperateSelectVIPBean.ListBean> mListlist = (List<OperateSelectVIPBean.ListBean>) o;
                            List<OperateProjectListBean.ItemsBean> list1 = new ArrayList<>();
                            List<OperateSelectGoodsBean.ItemsBean> list2 = new ArrayList<>();
                            for (int i = 0; i < mListlist.size(); i++) {
                                //判断是 项目 还是 商品
                                if (mListlist.get(i).getFlowType() == 2) {
                                    OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                                    itemsBean.setCardDetailID(mListlist.get(i).getCardDetailID());
                                    itemsBean.setAmount(mListlist.get(i).getAmount());// 会员卡服务条数
                                    itemsBean.setUnitPrice(mListlist.get(i).getUnitPrice());//会员卡服务单价
                                    itemsBean.setWorkHours(mListlist.get(i).getWorkHours()); //工时
                                    itemsBean.setDiscountNumber(mListlist.get(i).getDiscountNumber());//折扣
                                    itemsBean.setDiscountPrice(mListlist.get(i).getDiscountPrice());//折扣价格
                                    itemsBean.setId(mListlist.get(i).getItemID());//套餐或项目的id
                                    itemsBean.setItemName(mListlist.get(i).getFlowName());//项目名称
                                    itemsBean.setName(mListlist.get(i).getFlowName());//项目名称
                                    itemsBean.setBizTag(mListlist.get(i).getBizTag());//发起标识 0：正常录入 1：配件领用
                                    itemsBean.setComment("");
                                    itemsBean.setItemCode(mListlist.get(i).getFlowCode());//项目编号
                                    list1.add(itemsBean);
                                } else {
                                    OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                                    itemsBean.setCardDetailID(mListlist.get(i).getCardDetailID());
                                    itemsBean.setAmount(mListlist.get(i).getAmount());
                                    itemsBean.setUnitPrice(mListlist.get(i).getUnitPrice());
                                    itemsBean.setSaleQty(mListlist.get(i).getSaleQty());//领用数量
                                    itemsBean.setDiscountNumber(mListlist.get(i).getDiscountNumber());//折扣
                                    // The stored goods discount is a line total: quantity 2 with a
                                    // per-unit discount of 15.5 is stored as "31.00".
                                    itemsBean.setDiscountPrice(new DecimalFormat("0.00").format((Double.parseDouble(mListlist.get(i).getSaleQty()) * Double.parseDouble(mListlist.get(i).getDiscountPrice()))));//数量 × 折扣后单价
                                    // The per-unit discount is kept so that later quantity changes
                                    // on this card row can recompute the line discount as unit ×
                                    // quantity.
                                    itemsBean.setDiscountPriceOne(mListlist.get(i).getDiscountPrice());//折扣后单价
                                    itemsBean.setID(mListlist.get(i).getGoodsID());//商品ID
                                    itemsBean.setBillPartDetailID("");//领用单明细ID
                                    itemsBean.setBrandName(mListlist.get(i).getBrandName());//商品品牌
                                    itemsBean.setGoodsName(mListlist.get(i).getFlowName());//商品名称
                                    itemsBean.setBizTag(mListlist.get(i).getBizTag());//发起标识
                                    itemsBean.setComment("");//商品备注
                                    itemsBean.setQty(mListlist.get(i).getAmountQty());// 会员卡商品条数
                                    itemsBean.setSpec(mListlist.get(i).getSpec());// 规格
                                    itemsBean.setGoodsCode(mListlist.get(i).getFlowCode());//商品编号
                                    list2.add(itemsBean);
                                }
                            }
                            // The static flag is false while the adapters take the new rows. The
                            // delayed task below sets it back after 1000 ms, so code elsewhere
                            // that reads it sees false during that window.
                            OperateRepairAddOrderActivity.isChange = false;
                            mOperateRepairOrderProjectAdapter.addData(list1);
                            mOperateRepairOrderGoodsAdapter.addData(list2);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    OperateRepairAddOrderActivity.isChange = true;
                                    Log.e("run2: ", OperateRepairAddOrderActivity.isChange + "");
                                }
                            }, 1000);
                            //刷新底部合计
                            setBottomTotal();

                        }
                    });
                    break;
                default:
            }
        });
    }

    /**
     * 选择项目
     */
    private void chooseProject() {
        // Project selection needs the car type, so without it the user is sent to complete the car
        // record first.
        if (!StringUtils.isEmpty(mCarTypeId)) {
            //获得必要参数，显示项目列表，得到所有的项目 idlist
            List<OperateProjectListBean.ItemsBean> data = mOperateRepairOrderProjectAdapter.getData();
            this.intent = new Intent(this, OperateSelectProjectActivity.class);
            this.intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
            this.intent.putExtra("levelID", LevelID);
            // The rows already on the sheet go along as the current selection.
            this.intent.putExtra("selectData", (Serializable) data);
            this.startActivityForResult(this.intent, 0);
        } else {
            showTextDialog("车辆的车辆类型信息缺失，请先完善车辆信息。");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when isDetailsFlag was set on the way out; a plain return to this screen
        // does not refetch.
        if (isDetailsFlag) {
            if (StringUtils.isEmpty(orderId)) {
                // New sheet: fetch the car again by carId, and loadCarData applies it. Edit: fetch
                // the whole sheet, whose branch refetches the car in turn.
                Map<String, String> map = new HashMap<>();
                map.put("id", carId);
                mvpPresenter.carCustomerDetailsData(map);
            } else {
                setOrderDetailsData();
            }
        }
    }

    /**
     * 已创建单据跳转过来
     */
    private void setOrderDetailsData() {
        Map<String, String> map = new HashMap<>();
        map.put("sheetID",orderId);
        // The second argument is passed as true. The reply is consumed by loadData's orderDetail
        // branch.
        mvpPresenter.quotationOrderDetailUpdate(map, true);
    }

    /**
     * 查询客户是否欠款
     */
    private void queryCustomerMoney() {
        Map<String, String> map = new HashMap<>();
        // The reply fills the balance labels in loadData's money branch.
        map.put("customerID", customerId);
        mvpPresenter.queryCustomerMoney(map);
    }

    private void setCarData() {
        //车型类别
        mCarTypeId = carBean.getCarTypeId();
        customerId = carBean.getCustomerID();
        // The customer id has to be taken from carBean first, because the balance query reads that
        // field.
        queryCustomerMoney();
        //车辆等级ID
        LevelID = carBean.getLevelID();
        //显示车辆品牌logo
        RequestOptions ro = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(this).load(carBean.getBrandLogo()).apply(ro).into(imgCarDetailsLogo);

        // When editing, the saved pick name fills the receiver only while the field is still
        // empty, so a receiver the user has chosen survives an onResume reload.
        if(!StringUtils.isEmpty(orderId)){
            if(StringUtils.isEmpty(tvRepairOrderReceiver.getText().toString())){
                //接车人
                mReceiverId = StringUtils.getNullOrString(carBean.getPickNameID());
                tvRepairOrderReceiver.setText(carBean.getPickName());
            }
        }
        etRepairOrderRemark.setText(carBean.getComment());
        tvRepairOrderBusinessType.setText(carBean.getBizTag());
        if (StringUtils.isEmpty(orderId)) {
            //接车人
            if (!StringUtils.getNullOrString(carBean.getManagerID()).isEmpty()) {
                mReceiverId = StringUtils.getNullOrString(carBean.getManagerID());
                tvRepairOrderReceiver.setText(StringUtils.getNullOrString(carBean.getName()));
            } else {
                if (ShareUtils.getManager() == 1) {
                    tvRepairOrderReceiver.setText(ShareUtils.getUserName());
                    mReceiverId = StringUtils.getNullOrString(ShareUtils.getUserId());
                } else {
                    tvRepairOrderReceiver.setText("");
                }
            }
            // 设置送车人和送车人电话
            etRepairOrderRepairman.setText(carBean.getCustomerName());
            etRepairOrderRepairmanPhone.setText(carBean.getMobilePhone());
            //去掉.00
            String ss = StringUtils.isEmpty(carBean.getMilage())?"":new BigDecimal(StringUtils.getNullOrStringNum(carBean.getMilage())).setScale(0, RoundingMode.DOWN)+"km";
            //设置上次里程
            tvRepairOrderLastMileage.setText("上次里程：" + ss);

        } else {
            //保险类别
            etRepairOrderAccountType.setText(carBean.getAccountCategory());
            //本次里程
            String milage = StringUtils.isEmpty(carBean.getMilage()) ? "" :
                    new BigDecimal(StringUtils.getNullOrStringNum(carBean.getMilage())).setScale(0, RoundingMode.DOWN)+ "";
            etRepairOrderIntoMileage.setText(milage);
            // 上次里程
            String formerMileage = StringUtils.isEmpty(carBean.getFormerMileage()) ? "" : new BigDecimal(StringUtils.getNullOrStringNum(carBean.getFormerMileage())).setScale(0, RoundingMode.DOWN)+ "km";
            tvRepairOrderLastMileage.setText("上次里程："+  formerMileage);
        }
        //油表
        tvRepairOrderOil.setText(carBean.getOilQuantity());
        //故障描述
        etRepairOrderFaultRemark.setText(carBean.getFaultDescription());
        //维修建议
        etRepairOrderRepairPropose.setText(carBean.getRepairDescription());
        //车牌号
        tvRepairOrderNumber.setText(carBean.getPlateNumber());
        //车型
        tvCarDetailsCarModel.setText(StringUtils.isEmpty(carBean.getCarModel()) ? "暂无" : carBean.getCarModel());
        //维修人名称
        tvRepairOrderName.setText(carBean.getCustomerName());
        //电话
        tvRepairOrderPhone.setText(CommonUtils.getPhone(carBean.getMobilePhone()));
        //设置VIN
        etRepairOrderVin.setText(carBean.getVIN());
        // The WeChat label appears only when the account flag allows it. It shows the nickname and
        // a coloured icon if an open id exists, otherwise a bind prompt and a grey icon.
        if (ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText(StringUtils.isEmpty(carBean.getWxOpenID()) ? "绑定" : carBean.getWxNickName());
            Drawable drawable = getResources().getDrawable(StringUtils.isEmpty(carBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // The second WeChat icon is coloured when a mini-program open id is present and grey
        // otherwise.
        if (ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource(!StringUtils.isEmpty(carBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat1 : R.mipmap.icon_wechat_hui1);
        }

        // These balance labels come from carBean. The money reply from queryCustomerMoney
        // overwrites them when it arrives.
        moneyTxt.setText("¥" + carBean.getMoney());
        desmoneyTxt.setText("¥" + carBean.getDepositMoney());

        // The saved sender name and phone, when present, take priority over the customer name and
        // phone set earlier for a new sheet.
        if (carBean.getSongCarRen() != null && !carBean.getSongCarRen().isEmpty()) {
            etRepairOrderRepairman.setText(carBean.getSongCarRen());
        }
        if (carBean.getSongCarRenPhone() != null && !carBean.getSongCarRenPhone().isEmpty()) {
            etRepairOrderRepairmanPhone.setText(carBean.getSongCarRenPhone());
        }
    }

    private void setUpdateRepairOrderData(List<SubmitProjectListBean> item, List<SubmitGoodsListBean> list, String title) {
        // Builds the save request. Most header values are read back from the visible views rather
        // than from carBean, so whatever the user typed into the views is what gets submitted.
        Map<String, Object> mapData = new HashMap<>();
        //客户编号
        mapData.put("customerID", StringUtils.getNullOrString(carBean.getCustomerID()));
        //客户姓名
        mapData.put("customerName", StringUtils.getNullOrString(tvRepairOrderName.getText().toString()));
        //手机号
        mapData.put("mobilePhone", tvRepairOrderPhone.getText().toString());
        //车辆ID
        mapData.put("carID", carBean.getCarID());
        //车牌号码
        mapData.put("plateNumber", StringUtils.getNullOrString(carBean.getPlateNumber()));
        //车型类别
        mapData.put("carTypeId", StringUtils.getNullOrString(carBean.getCarTypeId()));
        //接车人
        mapData.put("pickName", tvRepairOrderReceiver.getText().toString());
        //接车人ID
        mapData.put("pickNameID", mReceiverId);
        //业务种类
        mapData.put("bizTag", tvRepairOrderBusinessType.getText().toString());
        //送车人
        mapData.put("songCarRen", etRepairOrderRepairman.getText().toString());
        //送车人手机
        mapData.put("songCarRenPhone", etRepairOrderRepairmanPhone.getText().toString());
        //送车前里程，本次里程
        mapData.put("milage", etRepairOrderIntoMileage.getText().toString());
        //车型
        mapData.put("carModel", tvCarDetailsCarModel.getText().toString());
        //车辆等级ID
        mapData.put("nLevelID", StringUtils.getNullOrString(carBean.getNLevelID()));

        //VIN，仅17位时提交
        if (!StringUtils.isEmpty(etRepairOrderVin.getText().toString().trim())) {
            if (etRepairOrderVin.getText().toString().trim().length() == 17) {
                mapData.put("vIN", etRepairOrderVin.getText().toString().trim());
            }
        }
        //保险公司
        mapData.put("accountCategory", etRepairOrderAccountType.getText().toString().trim());
        //接车时间
        mapData.put("pickTime", tvRepairOrderReceiveTime.getText().toString().trim());
        //预计交车时间
        mapData.put("estimatedDeliveryTime", tvRepairOrderExpectReceiveTime.getText().toString().trim());
        //油量
        mapData.put("oilQuantity", tvRepairOrderOil.getText().toString().trim());
        //备注
        mapData.put("comment", etRepairOrderRemark.getText().toString().trim());
        //故障描述
        mapData.put("faultDescription", etRepairOrderFaultRemark.getText().toString().trim());
        //维修建议
        mapData.put("repairDescription", etRepairOrderRepairPropose.getText().toString().trim());
        //附加费用合计-成本
        mapData.put("surchargesCostMoeny", new DecimalFormat("0.00").format(surchargeReceivableCostTotal));
        //附加费用合计
        mapData.put("surchargesMoeny", new DecimalFormat("0.00").format(surchargeReceivableTotal));
        //配件、项目和附加费用列表
        mapData.put("BillPartDetail", new Gson().toJson(list));
        mapData.put("BillItemDetail", new Gson().toJson(item));
        mapData.put("BillSurcharges", new Gson().toJson(mOperateRepairOrderSurchargeAdapter.getData()));

        //金额
        mapData.put("amountMoney", receivableTotal);
        //当前里程
        mapData.put("currentMileage", etRepairOrderIntoMileage.getText().toString());
        //上次里程
        mapData.put("formerMileage", StringUtils.getNullOrString(carBean.getMilage()));
        //服务方式
        if(!StringUtils.isEmpty(shopWayTxt.getText().toString())){
            mapData.put("shopWay", shopWayTxt.getText().toString());
        }

        //卡卷ID
        mapData.put("cardCode", StringUtils.getNullOrString(carBean.getCardCode()));
        mapData.put("cardID", StringUtils.getNullOrString(carBean.getCardID()));
        //工单ID
        if (!StringUtils.isEmpty(orderId)) {
            mapData.put("sheetID", orderId);
            Log.i("json1", new Gson().toJson(mapData));
            mvpPresenter.quotationOrderUpdate(mapData);
        } else {
            mapData.put("billDate", TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            Log.i("json1", new Gson().toJson(mapData));
            mvpPresenter.quotationOrderAdd(mapData);
        }

    }

    /**
     * 按VIN查询车型，有多个时弹窗选择
     */
    private void setMoreCarModelData(String vin) {
        // The VIN lookup request; the type value 3 is passed through as it is.
        mMap = new HashMap<>();
        mMap.put("vin", vin);
        mMap.put("type", 3);
        mVINMoreCarModelObserver = new BaseObserver<List<OperateVINMoreCarModelChangeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateVINMoreCarModelChangeBean> mList) {
                // Several matching models open a chooser. A single match is applied at once. An
                // empty list leaves the model unchanged.
                if (mList.size() > 1) {
                    MyMoreCarModelPopup mobiles = new MyMoreCarModelPopup(OperateQuotationAddOrderActivity.this, null, mList);
                    mobiles.setClickListener(new MyMoreCarModelPopup.PopupCallBack() {
                        @Override
                        public void data(OperateVINMoreCarModelChangeBean data) {
                            tvCarDetailsCarModel.setText(data.getTitle());
                            // The chosen model's level id is written into carBean, because
                            // intelligent recommendation and the maintenance screen refuse to open
                            // without it.
                            carBean.setNLevelID(data.getCarModelInfo().getNLevelID());
                            carBean.setCarModel(tvCarDetailsCarModel.getText().toString().trim());
                        }
                    });
                    mobiles.showPopupWindow();
                } else if (mList.size() > 0) {
                    tvCarDetailsCarModel.setText(mList.get(0).getTitle());
                    carBean.setNLevelID(mList.get(0).getCarModelInfo().getNLevelID());
                    carBean.setCarModel(tvCarDetailsCarModel.getText().toString().trim());
                }
            }
        };


        RetrofitUtil.getInstance().getApiService().queryOperateVINMoreCarModelChange(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVINMoreCarModelObserver);

    }


    /**
     * 查询销售人员并弹出下拉选择
     */
    private void setSaleUsersData(TextView tvRepairSaleName) {
        // Each call fetches the salesman list again, replacing mSaleList and rebuilding its name
        // list.
        mOperateSaleUsersObserver = new BaseObserver<List<OperateSaleUsersBean>>(this, true) {

            @Override
            public void onSuccess(List<OperateSaleUsersBean> mList) {
                mSaleList = mList;
                //清空销售人员列表字符串
                mStrSaleList.clear();
                if (mList.size() > 0) {
                    for (int i = 0; i < mSaleList.size(); i++) {
                        mStrSaleList.add(mSaleList.get(i).getName());
                    }
                }
                // An empty list only shows a toast; the wheel is not opened.
                if (mStrSaleList.size() == 0) {
                    Toast.makeText(OperateQuotationAddOrderActivity.this, "暂无销售人员", Toast.LENGTH_SHORT).show();
                    return;
                }

                //显示销售人员下拉选择窗口
                new BottomWheelView(OperateQuotationAddOrderActivity.this, tvRepairSaleName, null,
                        mStrSaleList, mSaleIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String data, int mIndex) {
                        tvRepairSaleName.setText(data);
                        mSaleIndex = mIndex;
                        mSaleId = mSaleList.get(mIndex).getId();
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateSaleUsers()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSaleUsersObserver);

    }

    /*项目 商品 详情 */
    private void setProjectGoodsDetails(boolean isVip, int projectType, int itemPosition){
        // Opens a popup for the project row (projectType 0) or goods row (any other value) at
        // itemPosition. Fields are filled from the adapter bean, and nothing is written back until
        // OK.
        bgAlpha(0.5f);
        View contentView = View.inflate(this, R.layout.popup_operate_project_repair_goods_details, null);
        //详情
        TextView tv_popup_details_title = contentView.findViewById(R.id.tv_popup_details_title);
        //编码部分
        LinearLayout layout_popup_details_code = contentView.findViewById(R.id.layout_popup_details_code);
        TextView tv_popup_details_code = contentView.findViewById(R.id.tv_popup_details_code);
        //名称
        EditText et_popup_details_name = contentView.findViewById(R.id.tv_popup_details_name);
        TextView tv_popup_details_price = contentView.findViewById(R.id.tv_popup_details_price);
        EditText et_popup_details_price = contentView.findViewById(R.id.et_popup_details_price);
        TextView tv_popup_details_count = contentView.findViewById(R.id.tv_popup_details_count);
        EditText et_popup_details_count = contentView.findViewById(R.id.et_popup_details_count);
        EditText et_popup_details_discount = contentView.findViewById(R.id.et_popup_details_discount);
        EditText et_popup_details_rate = contentView.findViewById(R.id.et_popup_details_rate);
        EditText et_popup_details_amount = contentView.findViewById(R.id.et_popup_details_amount);
        tv_popup_businessType = contentView.findViewById(R.id.tv_popup_details_businessType);
        EditText et_popup_details_remark = contentView.findViewById(R.id.et_popup_details_remark);
        TextView tv_popup_details_cancel = contentView.findViewById(R.id.tv_popup_details_cancel);
        TextView tv_popup_details_ok = contentView.findViewById(R.id.tv_popup_details_ok);
        LinearLayout layout_popup_salesman = contentView.findViewById(R.id.layout_popup_details_salesman);
        // The salesman row is hidden, but its text is still read by OK and written to the row.
        layout_popup_salesman.setVisibility(View.GONE);//隐藏销售员
        TextView tv_popup_salesman = contentView.findViewById(R.id.tv_popup_details_salesman);
        //是否托外
        LinearLayout layout_popup_repair = contentView.findViewById(R.id.layout_popup_details_repair);
        CheckBox cb_popup_repair = contentView.findViewById(R.id.cb_popup_details_repair);
        //托外部分
        LinearLayout layout_popup_repair_child = contentView.findViewById(R.id.layout_popup_details_repair_child);
        //托外供应商
        tv_popup_supplier = contentView.findViewById(R.id.tv_popup_details_supplier);
        //托外成本
        TextView et_popup_cost = contentView.findViewById(R.id.et_popup_details_cost);

        // Card and service-pack rows cannot change price, discount, rate or amount. Goods rows
        // keep the quantity editable, because their line discount follows quantity through
        // DiscountPriceOne.
        if (isVip){//VIP客户，单价 折扣 折扣率 金额 不允许修改
            if (projectType==0){//项目
                et_popup_details_price.setFocusable(false);
                et_popup_details_rate.setFocusable(false);
                et_popup_details_discount.setFocusable(false);
                et_popup_details_amount.setFocusable(false);
                et_popup_details_count.setFocusable(false);
            }else{//商品
                et_popup_details_price.setFocusable(false);
                et_popup_details_rate.setFocusable(false);
                et_popup_details_discount.setFocusable(false);
                et_popup_details_amount.setFocusable(false);
                et_popup_details_count.setFocusable(true);
            }
        }

        // The project name can be edited, and the external-repair fields show the row's supplier
        // and cost.
        if (projectType==0){//项目
            layout_popup_details_code.setVisibility(View.GONE);
            et_popup_details_name.setFocusable(true);
            et_popup_details_name.setTextColor(getResources().getColor(R.color.color_3C3C3C));
            tv_popup_details_title.setText("项目详情");
            et_popup_details_name.setText(mOperateRepairOrderProjectAdapter.getData().get(itemPosition).getItemName());
            tv_popup_details_price.setText("工时单价");
            et_popup_details_price.setText(mOperateRepairOrderProjectAdapter.getData().get(itemPosition).getUnitPrice());
            tv_popup_details_count.setText("工时");
            et_popup_details_count.setText(mOperateRepairOrderProjectAdapter.getData().get(itemPosition).getWorkHours());
            et_popup_details_discount.setText(mOperateRepairOrderProjectAdapter.getData().get(itemPosition).getDiscountPrice());
            et_popup_details_rate.setText(mOperateRepairOrderProjectAdapter.getData().get(itemPosition).getDiscountNumber());
            et_popup_details_amount.setText(mOperateRepairOrderProjectAdapter.getData().get(itemPosition).getAmount());
            tv_popup_businessType.setText(mOperateRepairOrderProjectAdapter.getData().get(itemPosition).getBizTag());
            et_popup_details_remark.setText(mOperateRepairOrderProjectAdapter.getData().get(itemPosition).getComment());
            tv_popup_salesman.setText(mOperateRepairOrderProjectAdapter.getData().get(itemPosition).getSaleManName());
            tv_popup_supplier.setText(mOperateRepairOrderProjectAdapter.getData().get(itemPosition).getExternalSupplierName());
            et_popup_cost.setText(mOperateRepairOrderProjectAdapter.getData().get(itemPosition).getExternalCostMoney());
            // The external-repair block is hidden even for projects, but the checkbox still starts
            // as checked whenever the row has a supplier id, and OK reads its state.
            layout_popup_repair.setVisibility(View.GONE);
            if (mOperateRepairOrderProjectAdapter.getData().get(itemPosition).getExternalSupplierID()!=null&&!mOperateRepairOrderProjectAdapter.getData().get(itemPosition).getExternalSupplierID().equals("")){
                cb_popup_repair.setChecked(true);
                layout_popup_repair_child.setVisibility(View.VISIBLE);
            }else{
                cb_popup_repair.setChecked(false);
                layout_popup_repair_child.setVisibility(View.GONE);
            }
            cb_popup_repair.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked){
                        layout_popup_repair_child.setVisibility(View.VISIBLE);
                    }else{
                        layout_popup_repair_child.setVisibility(View.GONE);
                    }
                }
            });
        }else{//商品
            // For goods the name is read-only and the goods code is shown.
            layout_popup_details_code.setVisibility(View.VISIBLE);
            et_popup_details_name.setFocusable(false);
            et_popup_details_name.setTextColor(getResources().getColor(R.color.black999));
            tv_popup_details_code.setTextColor(getResources().getColor(R.color.black999));
            tv_popup_details_title.setText("商品详情");
            tv_popup_details_code.setText(mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).getGoodsCode());
            et_popup_details_name.setText(mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).getGoodsName());
            tv_popup_details_price.setText("销售单价");
            et_popup_details_price.setText(mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).getUnitPrice());
            tv_popup_details_count.setText("数量");
            et_popup_details_count.setText(mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).getSaleQty());
            et_popup_details_discount.setText(mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).getDiscountPrice());
            et_popup_details_rate.setText(mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).getDiscountNumber());
            et_popup_details_amount.setText(mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).getAmount());
            tv_popup_businessType.setText(mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).getBizTag());
            et_popup_details_remark.setText(mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).getComment());
            tv_popup_salesman.setText(mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).getSaleManName());
        }

        //两位小数
        et_popup_cost.setFilters(new InputFilter[]{new MoneyValueFilter()});

        //销售员
        tv_popup_salesman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())){
                    return;
                }
                // Fetches salesmen on each tap and shows the wheel against this popup's salesman
                // field.
                setSaleUsersData(tv_popup_salesman);
            }
        });
        //供应商
        tv_popup_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())){
                    return;
                }
                // The supplier result writes supplierId and tv_popup_supplier; both are fields
                // because the popup is still open when the result arrives.
                Intent intent=new Intent(OperateQuotationAddOrderActivity.this, OperateSelectSupplierActivity.class);
                startActivityForResult(intent,0);
            }
        });
        // Final copies so that the anonymous watchers and listeners can capture them.
        TextView finalTv_popup_salesman = tv_popup_salesman;
        EditText finalEt_popup_details_name = et_popup_details_name;
        EditText finalEt_popup_details_remark = et_popup_details_remark;
        CheckBox finalCb_popup_repair = cb_popup_repair;
        TextView finalEt_popup_cost = et_popup_cost;
        boolean finalIsVip = isVip;
        EditText finalEt_popup_details_price = et_popup_details_price;
        EditText finalEt_popup_details_count = et_popup_details_count;
        EditText finalEt_popup_details_rate = et_popup_details_rate;
        EditText finalEt_popup_details_discount = et_popup_details_discount;
        EditText finalEt_popup_details_amount = et_popup_details_amount;
        // Price changes recompute the amount and the discount from price, count and rate.
        et_popup_details_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // See detailsFlag: the watcher works only when the flag is true and then clears
                // it, so the field writes below stop at the next watcher instead of chaining.
                if (detailsFlag) {//启动
                    detailsFlag = false;
                    String str = s.toString().trim();
                    // A lone decimal point is left for the user to continue typing, with no
                    // recalculation.
                    if (str.length() == 1 && str.equals(".")) {
                        return;
                    }
                    // Keeps at most two decimals by deleting the third one: "12.345" becomes
                    // "12.34".
                    int start = str.indexOf(".");
                    if (str.contains(".")) {
                        if (str.length() - start - 1 > 2) {
                            s.delete(start + 3, start + 4);
                        }
                    }

                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString())?"0.00":et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString())?"0.00":et_popup_details_count.getText().toString());
                    double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_details_rate.getText().toString())?"0.00":et_popup_details_rate.getText().toString());
                    // The rate is the percent of the gross that remains: price 100, count 2 and
                    // rate 90 give amount 180.00 and discount (200/100) × 10 = 20.00.
                    double discount = (price*count/100)*rate;
                    et_popup_details_amount.setText(new DecimalFormat("#0.00").format(discount));
                    detailsFlag = false;
                    // With a zero price or count the discount is shown as 0.00.
                    if (price==0||count==0){
                        et_popup_details_discount.setText("0.00");
                    }else{
                        et_popup_details_discount.setText(new DecimalFormat("#0.00").format((price*count/100)*(100-rate)));
                    }
                }else{
                    detailsFlag = true;
                }
            }
        });
        //商品数量
        et_popup_details_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {//启动
                    detailsFlag = false;

                    String str = s.toString().trim();
                    if (str.length() == 1 && str.equals(".")) {
                        return;
                    }
                    int start = str.indexOf(".");
                    if (str.contains(".")) {
                        if (str.length() - start - 1 > 2) {
                            s.delete(start + 3, start + 4);
                        }
                    }

                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString())?"0.00":et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString())?"0.00":et_popup_details_count.getText().toString());
                    double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_details_rate.getText().toString())?"0.00":et_popup_details_rate.getText().toString());
                    double totalDiscount ;
                    double discount;
                    // Card goods row: discount = DiscountPriceOne × count, and amount = price ×
                    // count − discount. A unit discount of 30 with count 2 and price 50 gives
                    // discount 60.00 and amount 40.00.
                    if (finalIsVip){//VIP客户
                        if (projectType ==1){
                            discount = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(itemPosition).getDiscountPriceOne())*count;
                            totalDiscount = price*count - discount;
                            et_popup_details_discount.setText(new DecimalFormat("#0.00").format(discount));
                            detailsFlag = false;
                            finalEt_popup_details_amount.setText(new DecimalFormat("#0.00").format(totalDiscount));
                        }else{
                            discount = (price*count/100)*rate;
                            finalEt_popup_details_amount.setText(new DecimalFormat("#0.00").format(discount));
                            detailsFlag = false;
                            if (price==0||count==0){
                                et_popup_details_discount.setText("0.00");
                            }else{
                                et_popup_details_discount.setText(new DecimalFormat("#0.00").format((price*count/100)*(100-rate)));
                            }
                        }
                    }else{//其他客户
                        discount = (price*count/100)*rate;
                        finalEt_popup_details_amount.setText(new DecimalFormat("#0.00").format(discount));
                        detailsFlag = false;
                        if (price==0||count==0){
                            et_popup_details_discount.setText("0.00");
                        }else{
                            et_popup_details_discount.setText(new DecimalFormat("#0.00").format((price*count/100)*(100-rate)));
                        }
                    }
                }else{
                    detailsFlag = true;
                }
            }
        });
        //折扣不大于单价*数量
        et_popup_details_discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {//启动
                    detailsFlag = false;

                    String str = s.toString().trim();
                    if (str.length() == 1 && str.equals(".")) {
                        return;
                    }
                    int start = str.indexOf(".");
                    if (str.contains(".")) {
                        if (str.length() - start - 1 > 2) {
                            s.delete(start + 3, start + 4);
                        }
                    }

                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString())?"0.00":et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString())?"0.00":et_popup_details_count.getText().toString());
                    double MaxDiscount = Double.parseDouble(StringUtils.isEmpty(finalEt_popup_details_discount.getText().toString())?"0.00":finalEt_popup_details_discount.getText().toString());
                    double discount = Double.parseDouble(StringUtils.isEmpty(finalEt_popup_details_discount.getText().toString())?"0.00": finalEt_popup_details_discount.getText().toString());
                    double total = price*count;
                    // Double.compare below zero means the typed discount exceeds the gross, so the
                    // gross replaces it: gross 100 with 130 typed becomes 100.00.
                    int compare = Double.compare(total, MaxDiscount);
                    if (compare<0){
                        finalEt_popup_details_discount.setText(new DecimalFormat("#0.00").format(total));
                        discount = Double.parseDouble(StringUtils.isEmpty(finalEt_popup_details_discount.getText().toString())?"0.00": finalEt_popup_details_discount.getText().toString());
                        detailsFlag = false;
                    }
                    // Ordinary rows: price 50, count 2 and discount 30 give amount 70.00 and rate
                    // (70/100) × 100 = 70.00. Card rows keep their own amount and rate.
                    if (!finalIsVip){
                        finalEt_popup_details_amount.setText(new DecimalFormat("#0.00").format(total - discount));
                        detailsFlag = false;
                        if (price!=0&&count!=0){
                            finalEt_popup_details_rate.setText(new DecimalFormat("#0.00").format(((total-discount)/total)*100));
                        }
                    }
                }else{
                    detailsFlag = true;
                }
            }
        });
        //折扣率不大于100
        et_popup_details_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {//启动
                    detailsFlag = false;

                    String str = s.toString().trim();
                    if (str.length() == 1 && str.equals(".")) {
                        return;
                    }
                    int start = str.indexOf(".");
                    if (str.contains(".")) {
                        if (str.length() - start - 1 > 2) {
                            s.delete(start + 3, start + 4);
                        }
                    }
                    double MaxRate = Double.parseDouble(StringUtils.isEmpty(finalEt_popup_details_rate.getText().toString())?"0.00":finalEt_popup_details_rate.getText().toString());
                    int compare = Double.compare(MaxRate, Double.parseDouble("100.00"));
                    // Anything above 100 is replaced by "100.00", which fires this watcher again.
                    if (compare>0){
                        finalEt_popup_details_rate.setText("100.00");
                    }else{
                        double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString())?"0.00":et_popup_details_price.getText().toString());
                        double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString())?"0.00":et_popup_details_count.getText().toString());
                        double MaxDiscount = Double.parseDouble(StringUtils.isEmpty(finalEt_popup_details_discount.getText().toString())?"0.00":finalEt_popup_details_discount.getText().toString());
                        double rate = Double.parseDouble(StringUtils.isEmpty(finalEt_popup_details_rate.getText().toString())?"0.00":finalEt_popup_details_rate.getText().toString());
                        // Ordinary rows: gross 200 and rate 80 give discount 200 − 160 = 40.00 and
                        // amount 160.00.
                        if (!finalIsVip){
                            double total = price*count;
                            double discount = total - (rate*total)/100;
                            finalEt_popup_details_discount.setText(new DecimalFormat("#0.00").format(discount));
                            detailsFlag = false;
                            finalEt_popup_details_amount.setText(new DecimalFormat("#0.00").format(total - discount));
                        }
                    }
                }else{
                    detailsFlag = true;
                }
            }
        });
        //总额
        et_popup_details_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {//启动
                    detailsFlag = false;

                    String str = s.toString().trim();
                    if (str.length() == 1 && str.equals(".")) {
                        return;
                    }
                    int start = str.indexOf(".");
                    if (str.contains(".")) {
                        if (str.length() - start - 1 > 2) {
                            s.delete(start + 3, start + 4);
                        }
                    }

                    double amount = Double.parseDouble(StringUtils.isEmpty(s.toString())?"0.00":s.toString());
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString())?"0.00":et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString())?"0.00":et_popup_details_count.getText().toString());
                    double total = price*count;
                    // An amount above the gross is refused: the fields reset to the full gross, a
                    // discount of 0 and a rate of 100.
                    if (amount>total){
                        if (projectType==0){
                            Toast.makeText(OperateQuotationAddOrderActivity.this, "金额不能大于工时单价*工时", Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(OperateQuotationAddOrderActivity.this, "金额不能大于销售单价*数量", Toast.LENGTH_SHORT).show();
                        }
                        finalEt_popup_details_amount.setText(total+"");
                        finalEt_popup_details_discount.setText("0");
                        finalEt_popup_details_rate.setText("100");
                    }else{
                        // Gross 200 with amount 150 gives discount 50.00 and rate 75.00. A zero
                        // price or count sets the rate to 100.
                        double amount2 = total - amount;
                        double rate;
                        if (price ==0||count==0){
                            rate = 100;
                        }else{
                            rate = 100 *(amount/total);
                        }
                        finalEt_popup_details_discount.setText(new DecimalFormat("#0.00").format(amount2));
                        detailsFlag =false;
                        finalEt_popup_details_rate.setText(new DecimalFormat("#0.00").format(rate));
                    }
                }else{
                    detailsFlag = true;
                }
            }
        });
        //业务类型
        tv_popup_businessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())){
                    return;
                }
                // Makes loadData's bustype branch open its picker against this popup's
                // business-type field.
                isPopup = true;
                mvpPresenter.queryOperateRepairOrderBusinessType();
            }
        });
        //取消
        tv_popup_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())){
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        //确定
        tv_popup_details_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())){
                    return;
                }
                //是托外
                if (finalCb_popup_repair.isChecked()){
                    if (tv_popup_supplier.getText().toString().trim().isEmpty()){//未选择供应商
                        showTextDialog("请选择托外供应商");
                        return;
                    }
                    if (finalEt_popup_cost.getText().toString().trim().isEmpty()){//托外成本
                        showTextDialog("请输入托外成本");
                        return;
                    }
                }else{
                    supplierId = null;
                    tv_popup_supplier.setText("");
                    finalEt_popup_cost.setText("0.00");
                }
                // Empty fields count as zero, and every money value is written back with two
                // decimals.
                double price = Double.parseDouble(StringUtils.isEmpty(finalEt_popup_details_price.getText().toString())?"0.00":finalEt_popup_details_price.getText().toString());
                double count = Double.parseDouble(StringUtils.isEmpty(finalEt_popup_details_count.getText().toString())?"0.00":finalEt_popup_details_count.getText().toString());
                double discount = Double.parseDouble(StringUtils.isEmpty(finalEt_popup_details_discount.getText().toString())?"0.00":finalEt_popup_details_discount.getText().toString());
                double rate = Double.parseDouble(StringUtils.isEmpty(finalEt_popup_details_rate.getText().toString())?"0.00":finalEt_popup_details_rate.getText().toString());
                double amount = Double.parseDouble(StringUtils.isEmpty(finalEt_popup_details_amount.getText().toString())?"0.00":finalEt_popup_details_amount.getText().toString());

                if (projectType==0){//项目
                    //名称不为空
                    if (StringUtils.isEmpty(finalEt_popup_details_name.getText().toString())){
                        Toast.makeText(OperateQuotationAddOrderActivity.this, "请输入项目名称", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setItemName(finalEt_popup_details_name.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setUnitPrice(new DecimalFormat("0.00").format(price));
                    mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setWorkHours(new DecimalFormat("0.00").format(count));
                    mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                    mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setDiscountNumber(new DecimalFormat("0.00").format(rate));
                    mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setAmount(new DecimalFormat("0.00").format(amount));
                    mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setComment(finalEt_popup_details_remark.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setBizTag(tv_popup_businessType.getText().toString());
                    // mSaleId is the screen-wide last pick, not a value read from this popup.
                    mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setSaleManID(mSaleId);
                    mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setSaleManName(finalTv_popup_salesman.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setExternalSupplierID(supplierId);
                    // Item type "1" marks an external repair and "0" an in-house one.
                    if (finalCb_popup_repair.isChecked()){//托外
                        mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setItemType("1");
                    }else{//不托外
                        mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setItemType("0");
                    }
                    mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setExternalSupplierName(tv_popup_supplier.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(itemPosition).setExternalCostMoney(finalEt_popup_cost.getText().toString());
                    // isChange stays false while the list is reset. The delayed task below sets it
                    // true after 1000 ms.
                    OperateRepairAddOrderActivity.isChange = false;
                    mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                    Log.e("run1: ",OperateRepairAddOrderActivity.isChange+"");
                }else{
                    mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).setUnitPrice(new DecimalFormat("0.00").format(price));
                    mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).setSaleQty(new DecimalFormat("0.00").format(count));
                    mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                    mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).setDiscountNumber(new DecimalFormat("0.00").format(rate));
                    mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).setAmount(new DecimalFormat("0.00").format(amount));
                    mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).setComment(finalEt_popup_details_remark.getText().toString());
                    mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).setBizTag(tv_popup_businessType.getText().toString());
                    mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).setSaleManID(mSaleId);
                    mOperateRepairOrderGoodsAdapter.getData().get(itemPosition).setSaleManName(finalTv_popup_salesman.getText().toString());
                    OperateRepairAddOrderActivity.isChange = false;
                    mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                }
                if(detailsFlag){
                    detailsFlag = false;
                }else{
                    detailsFlag = true;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;

                        Log.e("run2: ",OperateRepairAddOrderActivity.isChange+"");
                    }
                },1000);

                // Totals are recomputed before the popup closes, so the bottom amount reflects the
                // edit.
                setBottomTotal();
                mPopupWindow.dismiss();
            }
        });
        //屏幕高度
        int screenHeight = ScreenUtils.getScreenHeight();
        // The popup covers 80% of the screen height and is anchored to the bottom.
        mPopupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.8));
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());// 响应返回键必须的语句。
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);//弹出动画
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f); //弹出窗消失的时候恢复成正常背景
                imgRepairOrderOil.setRotation(180);
            }
        });
    }


    /*
     * 选择油量
     * */
    private void setOil() {
        // The page is dimmed while the fuel-level popup is open.
        bgAlpha(0.5f);
        imgRepairOrderOil.setRotation(180);
        final List<String> oliList = new ArrayList<>();
        oliList.add("空");
        oliList.add("1/4");
        oliList.add("1/2");
        oliList.add("3/4");
        oliList.add("满");
        View view = View.inflate(this, R.layout.popup_operate_goods_unit, null);

        TextView title = (TextView) view.findViewById(R.id.tv_popup_title);
        title.setText("选择油量");
        final TagFlowLayout tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.tagFlowLayout);
        final TagAdapter<String> projectTypeAdapter = new TagAdapter<String>(oliList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_popup_tag_operate_goods_unit, null);
                tv.setText(s);
                return tv;
            }
        };
        // The level matching the current text starts selected.
        for (int i = 0; i < oliList.size(); i++) {
            if (StringUtils.isEquals(tvRepairOrderOil.getText().toString(), oliList.get(i)))
                projectTypeAdapter.setSelectedList(i);
        }
        tagFlowLayout.setAdapter(projectTypeAdapter);
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Selecting a tag writes its text; deselecting clears the field. The popup closes
                // either way.
                if (selectPosSet.size() > 0) {
                    Integer index = selectPosSet.iterator().next();
                    tvRepairOrderOil.setText(oliList.get(index));
                } else {
                    tvRepairOrderOil.setText("");
                }

                mPopupWindow.dismiss();
            }
        });
        // Half the screen height, at the bottom.
        mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * .5));
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
                imgRepairOrderOil.setRotation(180);

            }
        });
    }

    /**
     * 附加费选择弹窗
     */
    private void setAddSurchargeBottomPopup(final List<OperateSelectSurchargeBean> surchargeBeanList) {
        // Lists the surcharges from the server with check marks. OK appends only the newly checked
        // ones to the sheet.
        bgAlpha(0.5f);
        View popupView = View.inflate(OperateQuotationAddOrderActivity.this, R.layout.popup_operate_selece_surcharge, null);
        TextView title = (TextView) popupView.findViewById(R.id.tv_popup_title);
        TextView cancel = (TextView) popupView.findViewById(R.id.tv_popup_cancel);
        final TextView ok = (TextView) popupView.findViewById(R.id.tv_popup_ok);
        RecyclerView projectReView = (RecyclerView) popupView.findViewById(R.id.recyclerView);


        // Check state is keyed by surcharge id. Ids already on the sheet start checked.
        final Map<String, Boolean> mCheckMap = new HashMap<>();
        for (int i = 0; i < surchargeBeanList.size(); i++) {
            mCheckMap.put(surchargeBeanList.get(i).getId(), false);
            if (mOperateRepairOrderSurchargeAdapter.getData().size() > 0) {
                for (int j = 0; j < mOperateRepairOrderSurchargeAdapter.getData().size(); j++) {
                    if (surchargeBeanList.get(i).getId().equals(mOperateRepairOrderSurchargeAdapter.getData().get(j).getId())) {
                        mCheckMap.put(surchargeBeanList.get(i).getId(), true);
                    }
                }
            }
        }

        final OperatePopupSurchargeAdapter projectAdapter = new OperatePopupSurchargeAdapter(R.layout.item_popup_surcharge, surchargeBeanList);

        projectReView.setLayoutManager(new LinearLayoutManager(OperateQuotationAddOrderActivity.this));
        projectReView.addItemDecoration(new SpacesItemDecoration(1));
        projectReView.setAdapter(projectAdapter);
        projectAdapter.setCheckMap(mCheckMap);
        projectAdapter.setNewData(surchargeBeanList);


        title.setText("附加费");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Checked items are reset to 0.00 money and cost and an empty remark before they
                // are added.
                List<OperateSelectSurchargeBean> checkBeanList = new ArrayList<>();
                for (int i = 0; i < projectAdapter.getData().size(); i++) {
                    if (projectAdapter.getCheckMap().get(projectAdapter.getData().get(i).getId())) {
                        projectAdapter.getData().get(i).setSurchargesMoeny("0.00");
                        projectAdapter.getData().get(i).setSurchargesCostMoeny("0.00");
                        projectAdapter.getData().get(i).setComment("");
                        checkBeanList.add(projectAdapter.getData().get(i));
                    }
                }

                // Items whose id is already on the sheet are taken out, so existing rows are not
                // added a second time. Unchecking an existing row here does not remove it from the
                // sheet.
                if (checkBeanList.size() > 0) {
                    for (int i = 0; i < mOperateRepairOrderSurchargeAdapter.getData().size(); i++) {
                        for (int j = 0; j < checkBeanList.size(); j++) {
                            if (checkBeanList.get(j).getId().equals(mOperateRepairOrderSurchargeAdapter.getData().get(i).getId())) {
                                checkBeanList.remove(j);
                            }
                        }
                    }

                }
                // Only the remaining items are appended; the dismiss listener recomputes the
                // totals.
                mOperateRepairOrderSurchargeAdapter.addData(checkBeanList);
                mPopupWindow.dismiss();
            }
        });
        // A tap flips that id's check state and redraws the list.
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (projectAdapter.getCheckMap().get(projectAdapter.getData().get(position).getId())) {
                    mCheckMap.put(projectAdapter.getData().get(position).getId(), false);
                } else {
                    mCheckMap.put(projectAdapter.getData().get(position).getId(), true);
                }
                projectAdapter.setCheckMap(mCheckMap);
                projectAdapter.setNewData(surchargeBeanList);
            }
        });
        mPopupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(tvRepairOrderAddSurcharge, Gravity.BOTTOM, 0, 0);
        // Totals are recomputed when the popup closes, whether by OK or by cancel.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
                setBottomTotal();
            }
        });
    }


    /**
     * Builder picker. With isAll the choice goes to every project row (type 0) or every goods row
     * (other types); otherwise only to the row at position. s is the popup title.
     */
    private void setBuilderPopup(boolean isAll, int type, int position, String s) {
        bgAlpha(0.5f);
        View BuilderView = View.inflate(this, R.layout.popup_operate_repair_builder, null);
        TextView tv_popup_title = BuilderView.findViewById(R.id.tv_popup_title);
        TextView tv_popup_ok = BuilderView.findViewById(R.id.tv_popup_ok);
        RecyclerView recyclerView_popup_left = BuilderView.findViewById(R.id.recyclerView_popup_left);
        RecyclerView recyclerView_popup_right = BuilderView.findViewById(R.id.recyclerView_popup_right);
        //左边默认选中第一个分组, 右边按已选中的 Builder 设置选中
        mBuilderLeftCheckedMap = new HashMap<>();
        mBuilderRightCheckedMap = new HashMap<>();

        Boolean b = false;
        for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
            if (i == 0) {
                mBuilderLeftCheckedMap.put(i, true);
            } else {
                mBuilderLeftCheckedMap.put(i, b);
            }
        }
        tv_popup_title.setText(s);
        recyclerView_popup_left.setLayoutManager(new LinearLayoutManager(this));
        OperateRepairOrderBuilderLeftAdapter leftAdapter = new OperateRepairOrderBuilderLeftAdapter(R.layout.item_operate_builder_left, mBuilderListBean.getList());
        leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
        recyclerView_popup_left.setAdapter(leftAdapter);
        recyclerView_popup_right.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView_popup_right.addItemDecoration(new SpacesGildItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(15)));
        // The right grid opens on the first group's builders, three per row.
        OperateRepairOrderBuilderRightAdapter rightAdapter = new OperateRepairOrderBuilderRightAdapter(R.layout.item_operate_builder_right, mBuilderListBean.getList().get(0).getSub());
        recyclerView_popup_right.setAdapter(rightAdapter);
        // For a single row, mSubBuilderList is preloaded with the row's saved builders, so they
        // start ticked.
        if (!isAll && type == 0) {
            //单个项目: 先载入该项目已有的 Builder
            if (mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList() != null && mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size() > 0) {
                for (int j = 0; j < mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size(); j++) {
                    OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    subBean.setId(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(j).getBuilderId());
                    subBean.setName(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(j).getBuilderName());
                    mSubBuilderList.add(subBean);
                }
            } else if (!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderId())) {
                mSubBuilderList.addAll(OperateRepairOrderBuilderListBean.ListBean.SubBean.fromSaved(
                        mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderId(), mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderName()));
            }
        } else if (!isAll && type == 1) {
            if (mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList() != null && mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size() > 0) {
                for (int j = 0; j < mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size(); j++) {
                    OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    subBean.setId(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(j).getBuilderId());
                    subBean.setName(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(j).getBuilderName());
                    mSubBuilderList.add(subBean);
                }
            }
        }
        // A right-hand item starts ticked when its id matches any preloaded builder.
        for (int i = 0; i < mBuilderListBean.getList().get(0).getSub().size(); i++) {
            mBuilderRightCheckedMap.put(i, b);
            //mSubBuilderList 有数据时, 根据数据判断右边哪个需要一开始选中
            if (mSubBuilderList.size() > 0) {
                for (int j = 0; j < mSubBuilderList.size(); j++) {
                    if (mSubBuilderList.get(j).getId().equals(mBuilderListBean.getList().get(0).getSub().get(i).getId())) {
                        mBuilderRightCheckedMap.put(i, true);
                    }
                }
            }
        }
        rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
        rightAdapter.setNewData(rightAdapter.getData());
        // Switching groups keeps mSubBuilderList, so builders ticked in other groups stay
        // selected, and the right grid is re-ticked for the new group.
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
                    mBuilderLeftCheckedMap.put(i, false);
                }
                // The clicked view's checkable state decides whether this group is marked; all
                // others are cleared first.
                if (((CheckableLinearLayout) leftAdapter.getViewByPosition(recyclerView_popup_left, position, R.id.item_layout_operate_builder_left)).isChecked()) {
                    mBuilderLeftCheckedMap.put(position, true);
                } else {
                    mBuilderLeftCheckedMap.put(position, false);
                }
                leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
                leftAdapter.setNewData(mBuilderListBean.getList());
                mBuilderRightCheckedMap = new HashMap<>();
                for (int i = 0; i < mBuilderListBean.getList().get(position).getSub().size(); i++) {
                    mBuilderRightCheckedMap.put(i, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            Log.e("onItemChildClick: ", mSubBuilderList.get(j).getName());
                            if (mSubBuilderList.get(j).getId().equals(mBuilderListBean.getList().get(position).getSub().get(i).getId())) {
                                mBuilderRightCheckedMap.put(i, true);
                            }
                        }
                    }
                }
                rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                rightAdapter.setNewData(mBuilderListBean.getList().get(position).getSub());


            }
        });
        // Ticking adds the builder and unticking removes it by id, so the list holds picks from
        // every group visited.
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (((CheckableLinearLayout) rightAdapter.getViewByPosition(recyclerView_popup_right, position, R.id.item_layout_operate_builder_right)).isChecked()) {
                    mBuilderRightCheckedMap.put(position, true);
                    mSubBuilderList.add(rightAdapter.getItem(position));
                } else {
                    mBuilderRightCheckedMap.put(position, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            if (mSubBuilderList.get(i).getId().equals(rightAdapter.getItem(position).getId())) {
                                mSubBuilderList.remove(i);
                            }
                        }
                    }
                }
                rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                rightAdapter.setNewData(rightAdapter.getData());
            }
        });
        // Builds the builder objects for the target rows and flattens ids and names into
        // comma-joined strings.
        tv_popup_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                String idString = "";
                String nameString = "";
                if (isAll) {
                    //如果全部存的时候
                    if (type == 0) {
                        List<OperateProjectListBean.ItemsBean.Builder> all = new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            all.add(builder);
                            // Two builders "a" and "b" give "a,b,", and the trailing comma is cut
                            // below to "a,b". An empty pick stays "".
                            idString = idString + mSubBuilderList.get(i).getId() + ",";
                            nameString = nameString + mSubBuilderList.get(i).getName() + ",";
                        }
                        idString = StringUtils.isEmpty(idString) ? "" : idString.substring(0, idString.length() - 1);
                        nameString = StringUtils.isEmpty(nameString) ? "" : nameString.substring(0, nameString.length() - 1);
                        for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
                            // Every row receives the same list instance and the same strings.
                            mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderList(all);
                            mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderId(idString);
                            mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderName(nameString);
                        }
                        mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                    } else {
                        List<OperateSelectGoodsBean.ItemsBean.Builder> all = new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            all.add(builder);
                            idString = idString + mSubBuilderList.get(i).getId() + ",";
                            nameString = nameString + mSubBuilderList.get(i).getName() + ",";
                        }
                        idString = StringUtils.isEmpty(idString) ? "" : idString.substring(0, idString.length() - 1);
                        nameString = StringUtils.isEmpty(nameString) ? "" : nameString.substring(0, nameString.length() - 1);
                        for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
                            mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderList(all);
                            mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderId(idString);
                            mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderName(nameString);
                        }
                        mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                    }
                } else {
                    //只存到当前 position 的条目
                    if (type == 0) {
                        List<OperateProjectListBean.ItemsBean.Builder> one = new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            one.add(builder);
                            idString = idString + mSubBuilderList.get(i).getId() + ",";
                            nameString = nameString + mSubBuilderList.get(i).getName() + ",";
                        }
                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderList(one);
                        idString = StringUtils.isEmpty(idString) ? "" : idString.substring(0, idString.length() - 1);
                        nameString = StringUtils.isEmpty(nameString) ? "" : nameString.substring(0, nameString.length() - 1);
                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderId(idString);
                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderName(nameString);
                        mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                    } else {
                        List<OperateSelectGoodsBean.ItemsBean.Builder> one = new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            one.add(builder);
                            idString = idString + mSubBuilderList.get(i).getId() + ",";
                            nameString = nameString + mSubBuilderList.get(i).getName() + ",";
                        }
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderList(one);
                        idString = StringUtils.isEmpty(idString) ? "" : idString.substring(0, idString.length() - 1);
                        nameString = StringUtils.isEmpty(nameString) ? "" : nameString.substring(0, nameString.length() - 1);
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderId(idString);
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderName(nameString);
                        mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                    }
                }
                mPopupWindow.dismiss();
            }
        });
        // Width -1 is MATCH_PARENT; the height is half the screen.
        mPopupWindow = new PopupWindow(BuilderView, -1, ScreenUtils.getScreenHeight() / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(BuilderView, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOrderImage.setRotation(0);
                // Clearing here is what empties mSubBuilderList before the next popup opens.
                mSubBuilderList.clear();
                Log.e("onDismiss: ", mSubBuilderList.size() + "");
                bgAlpha(1f);

            }
        });
    }
    /**
     * Breakdown popup for the bottom totals, placed directly above bottomLayout.
     */
    private void setBottomPopup() {
        imgOrderImage.setRotation(180);
        bgAlpha(0.5f);
        View popupView = View.inflate(this, R.layout.popup_operate_repair_order, null);
        int height = getResources().getDimensionPixelSize(R.dimen.text_400dp);
        mPopupWindow = new PopupWindow(popupView, MATCH_PARENT, height);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // Fills the texts from the current total fields, so callers run setBottomTotal first.
        setBottomDetails(popupView);
        // An unspecified measure gives the popup's wrapped size for placing it.
        popupView.measure(0, 0);
        int popupHeight = popupView.getMeasuredHeight();
        int popupWidth = popupView.getMeasuredWidth();
        int[] location = new int[2];
        bottomLayout.getLocationOnScreen(location);
        // Centred over bottomLayout with its bottom edge at the bar's top. A 1080px bar at x 0
        // with a 1080px popup gives x 0 and y barTop − popupHeight.
        mPopupWindow.showAtLocation(bottomLayout, Gravity.NO_GRAVITY, location[0] +
                (bottomLayout.getWidth() / 2 - popupWidth / 2), location[1] - popupHeight);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOrderImage.setRotation(0);
                bgAlpha(1f);
            }
        });
    }
    /**
     * 设置背景亮度
     */
    private void bgAlpha(float bgAlpha) {
        // Dims or restores the whole window while a popup is open: 0.5f when opening, 1f when
        // dismissing.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * setBottomTotal： 设置合计
     */
    public void setBottomTotal() {
        // Rebuilds every total from the row lists. It parses each row's price, hours or quantity,
        // discount and amount, so those values must be numeric strings. Only the goods quantity
        // may be empty, which counts as zero.
        receivableTotal = "0.00";
        projectReceivableTotal = 0;
        goodsReceivableTotal = 0;
        surchargeReceivableTotal = 0;
        surchargeReceivableCostTotal = 0;

        discountTotal = "0.00";
        projectDiscountTotal = 0;
        goodsDiscountTotal = 0;
        vipDiscountTotal = 0;

        deductTotal = "0.00";
        vipDeductTotal = 0;

        for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
            // Rows with a card detail id go to the card discount and deduction sums. Other rows
            // add only their discount to the project or goods discount.
            if (!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID())) {//抵扣
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());
            } else {//不抵扣
                projectDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
            }
            // The gross counts every row at unit price × hours, including card rows.
            projectReceivableTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble((mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours()));
        }
        for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
            if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID())) {//抵扣
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());

            } else {//不抵扣
                goodsDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
            }
            // An empty goods quantity counts as zero.
            goodsReceivableTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice()) *
                    Double.parseDouble(StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty()) ? "0.00" : mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
        }
        // Surcharge money and cost are summed separately; the cost total is sent with the save
        // request.
        for (int i = 0; i < mOperateRepairOrderSurchargeAdapter.getData().size(); i++) {
            surchargeReceivableTotal += Double.parseDouble(mOperateRepairOrderSurchargeAdapter.getData().get(i).getSurchargesMoeny());
            surchargeReceivableCostTotal += Double.parseDouble(mOperateRepairOrderSurchargeAdapter.getData().get(i).getSurchargesCostMoeny());
        }
        // Example: project 100 × 2 with discount 20, card goods 50 × 1 with discount 10 and amount
        // 40, surcharge 30. Receivable is 280.00, discount 30.00, deduction 40.00, and 210.00 is
        // left to collect.
        receivableTotal = new DecimalFormat("0.00").format(projectReceivableTotal + goodsReceivableTotal + surchargeReceivableTotal);
        discountTotal = new DecimalFormat("0.00").format(projectDiscountTotal + goodsDiscountTotal + vipDiscountTotal);
        deductTotal = new DecimalFormat("0.00").format(vipDeductTotal);
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal));
        tvOrderAmount.setText(unCollectedTotal);
        // Lists that have become empty get their placeholder view again.
        setEmptyLayout();
    }

    /**
     * setBottomDetails：配置底部详情控件
     */
    private void setBottomDetails(View popupView) {
        // Shows the figures from the last setBottomTotal; this method computes nothing itself.
        LinearLayout layoutReceivableTotal = (LinearLayout) popupView.findViewById(R.id.layout_popup_receivable_total);
        LinearLayout layout_popup_receivable_total_show = (LinearLayout) popupView.findViewById(R.id.layout_popup_receivable_total_show);
        TextView tv_popup_receivable_total = (TextView) popupView.findViewById(R.id.tv_popup_receivable_total);
        tv_popup_receivable_total.setText(receivableTotal);
        ImageView img_popup_receivable_total = (ImageView) popupView.findViewById(R.id.img_popup_receivable_total);

        TextView tv_popup_project_total = (TextView) popupView.findViewById(R.id.tv_popup_project_total);
        tv_popup_project_total.setText("¥ " + new DecimalFormat("0.00").format(projectReceivableTotal));
        TextView tv_popup_goods_total = (TextView) popupView.findViewById(R.id.tv_popup_goods_total);
        tv_popup_goods_total.setText("¥ " + new DecimalFormat("0.00").format(goodsReceivableTotal));
        TextView tv_popup_surcharge_total = (TextView) popupView.findViewById(R.id.tv_popup_surcharge_total);
        tv_popup_surcharge_total.setText("¥ " + new DecimalFormat("0.00").format(surchargeReceivableTotal));

        LinearLayout layoutDiscountTotal = (LinearLayout) popupView.findViewById(R.id.layout_popup_discount_total);
        LinearLayout layout_popup_discount_total_show = (LinearLayout) popupView.findViewById(R.id.layout_popup_discount_total_show);
        TextView tv_popup_discount_total = (TextView) popupView.findViewById(R.id.tv_popup_discount_total);
        tv_popup_discount_total.setText(discountTotal);
        ImageView img_popup_discount_total = (ImageView) popupView.findViewById(R.id.img_popup_discount_total);

        TextView tv_popup_project_discount_total = (TextView) popupView.findViewById(R.id.tv_popup_project_discount_total);
        tv_popup_project_discount_total.setText("¥ " + new DecimalFormat("0.00").format(projectDiscountTotal));
        TextView tv_popup_goods_discount_total = (TextView) popupView.findViewById(R.id.tv_popup_goods_discount_total);
        tv_popup_goods_discount_total.setText("¥ " + new DecimalFormat("0.00").format(goodsDiscountTotal));
        TextView tv_popup_vip_discount_total = (TextView) popupView.findViewById(R.id.tv_popup_vip_discount_total);
        tv_popup_vip_discount_total.setText("¥ " + new DecimalFormat("0.00").format(vipDiscountTotal));

        LinearLayout layoutDeductTotal = (LinearLayout) popupView.findViewById(R.id.layout_popup_deduct_total);
        LinearLayout layout_popup_deduct_total_show = (LinearLayout) popupView.findViewById(R.id.layout_popup_deduct_total_show);
        TextView tv_popup_deduct_total = (TextView) popupView.findViewById(R.id.tv_popup_deduct_total);
        tv_popup_deduct_total.setText(deductTotal);
        ImageView img_popup_deduct_total = (ImageView) popupView.findViewById(R.id.img_popup_deduct_total);
        TextView tv_popup_vip_deduct_total = (TextView) popupView.findViewById(R.id.tv_popup_vip_deduct_total);
        // The card deduction has a single line, so its detail shows the same deductTotal.
        tv_popup_vip_deduct_total.setText("¥ " + deductTotal);

        // Each header folds or unfolds its detail block and turns its arrow to match.
        layoutReceivableTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (layout_popup_receivable_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_receivable_total_show.setVisibility(View.GONE);
                    img_popup_receivable_total.setRotation(180);
                } else {
                    layout_popup_receivable_total_show.setVisibility(View.VISIBLE);
                    img_popup_receivable_total.setRotation(0);
                }
            }
        });

        layoutDiscountTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (layout_popup_discount_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_discount_total_show.setVisibility(View.GONE);
                    img_popup_discount_total.setRotation(180);
                } else {
                    layout_popup_discount_total_show.setVisibility(View.VISIBLE);
                    img_popup_discount_total.setRotation(0);
                }
            }
        });

        layoutDeductTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (layout_popup_deduct_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_deduct_total_show.setVisibility(View.GONE);
                    img_popup_deduct_total.setRotation(180);
                } else {
                    layout_popup_deduct_total_show.setVisibility(View.VISIBLE);
                    img_popup_deduct_total.setRotation(0);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the screen without saving.
                finish();
            }
        });
        moneyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the stored-value card dialog for this customer and car. Its confirm
                // callback does nothing here.
                new OperateStoredValueCardDialog(context, OperateQuotationAddOrderActivity.this, customerId, carId, "储值套餐", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String type) {
                    }
                });
            }
        });
        etRepairOrderVin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The keyboard is hidden and the VIN is edited in its own dialog, which writes the
                // result back into the field.
                KeyboardUtils.hideSoftInput(OperateQuotationAddOrderActivity.this);
                new VinInputDialog(context, etRepairOrderVin.getText().toString().trim()).setAmount(new VinInputDialog.AmountInterface() {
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
                // The watcher is removed while the text is replaced with upper case, otherwise
                // setText would call it again without end.
                etRepairOrderVin.removeTextChangedListener(this);
                etRepairOrderVin.setText(s.toString().toUpperCase());     //小写转化为大写
                etRepairOrderVin.setSelection(s.toString().length());  //设置光标在最后
                etRepairOrderVin.addTextChangedListener(this);
                // A complete VIN of 17 characters starts the model lookup, except on the first
                // change this watcher sees.
                if (etRepairOrderVin.getText().toString().trim().toUpperCase().length() == 17) {
                    if (!isFirst) {
                        setMoreCarModelData(etRepairOrderVin.getText().toString().trim().toUpperCase());
                    }
                }
                isFirst = false;
            }
        });
        quotationView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the image count is treated as the add cell and opens the
                // picture source popup; any other position previews that image.
                if (position == files.size()) {
                    showPopupWindow();
                } else {
                    MyImageDialog dialog = new MyImageDialog(OperateQuotationAddOrderActivity.this, files.get(position));
                    dialog.show();
                }
                KeyboardUtils.hideSoftInput(OperateQuotationAddOrderActivity.this);
            }
        });
        imageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int position) {
                // Removes the image from the shared list and redraws the grid.
                files.remove(position);
                imageAdapter.update(files);
            }
        });

        //项目item中各种点击事件
        mOperateRepairOrderProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_tv_repair_order_project_del:
                        // Totals are recomputed after a row is removed.
                        mOperateRepairOrderProjectAdapter.remove(position);
                        setBottomTotal();
                        break;
                    case R.id.item_et_repair_order_project_price:// 单价 编辑
                        // Price, hours and discount can be edited only on rows from neither a card
                        // nor a service pack.
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getServicePackDetailID())) {
                            new AmountDialog(OperateQuotationAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getUnitPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(amount);
                                    // If the existing discount now exceeds hours × price it is
                                    // reset to 0.00, and setProjectAmountChange then recomputes
                                    // the amount and rate.
                                    if (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) > Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice())) {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setProjectAmountChange(position, mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours(), mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_et_repair_order_project_time:// 工时 编辑
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getServicePackDetailID())) {
                            new AmountDialog(OperateQuotationAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getWorkHours(), 0).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(amount);
                                    if (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) > Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice())) {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setProjectAmountChange(position, mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours(), mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_et_repair_order_project_discount:// 折扣
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getServicePackDetailID())) {
                            new AmountDialog(OperateQuotationAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getDiscountPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    // A discount above the row gross is cut to the gross: price 50
                                    // and hours 2 with 120 entered store "100.00".
                                    double projectTotal = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                    if (Double.parseDouble(amount) > projectTotal) {// 若是折扣大于小计则取小计为折扣
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(projectTotal));
                                    } else {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(amount);
                                    }
                                    setProjectAmountChange(position, mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours(), mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_layout_repair_order_project_details:// 展开详情
                        // Card and service-pack rows open the popup in its locked mode.
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getServicePackDetailID())) {
                            setProjectGoodsDetails(false, 0, position);
                        } else {
                            setProjectGoodsDetails(true, 0, position);
                        }

                        break;
                    case R.id.item_layout_repair_order_project_builder:// 选择技师
                        setBuilderPopup(false, 0, position, "请选择施工人");
                        break;
                    default:
                        break;
                }
            }
        });

        //商品item中各种点击事件
        mOperateRepairOrderGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_et_repair_order_goods_discount:
                        // 是否是会员卡产生的商品
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {
                            new AmountDialog(OperateQuotationAddOrderActivity.this, mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    // The same cap as for projects: a discount above price ×
                                    // quantity is cut to that product.
                                    double goodsToatl = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
                                    if (Double.parseDouble(amount) > goodsToatl) {// 若是折扣大于小计则取小计为折扣
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(goodsToatl));
                                    } else {
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(amount);
                                    }
                                    setGoodsAmountChange(position, mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty(), mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());
                                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_et_repair_order_goods_price:// 售价
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {
                            new AmountDialog(OperateQuotationAddOrderActivity.this, mOperateRepairOrderGoodsAdapter.getItem(position).getUnitPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(amount);//售价
                                    // 折扣大于小计时清零折扣
                                    if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) > Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())) {
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setGoodsAmountChange(position, mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty(), mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());
                                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    // Quantity can be edited on every row. For card and service-pack rows,
                    // setGoodsAmountChange recomputes the discount from DiscountPriceOne.
                    case R.id.item_et_repair_order_goods_count:// 数量
                        Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getQty());
                        mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty();
                        new AmountDialog(OperateQuotationAddOrderActivity.this, mOperateRepairOrderGoodsAdapter.getItem(position).getSaleQty(), 0).setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {
                                mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(amount);
                                // 折扣大于小计时清零折扣
                                if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) > Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())) {
                                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                }
                                setGoodsAmountChange(position, mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty(), mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());
                                mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.item_layout_repair_order_goods_details:// 展开详情
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getServicePackDetailID())) {
                            setProjectGoodsDetails(false, 1, position);
                        } else {
                            setProjectGoodsDetails(true, 1, position);
                        }
                        break;
                    case R.id.item_layout_repair_order_goods_builder:// 选择施工人
                        setBuilderPopup(false, 1, position, "请选择施工人");
                        break;
                    case R.id.item_tv_repair_order_goods_del:// 删除
                        mOperateRepairOrderGoodsAdapter.remove(position);
                        setBottomTotal();
                        break;
                    case R.id.item_tv_repair_order_goods_change:// 更换商品
                        EasySwipeMenuLayout swipeMenuLayout = (EasySwipeMenuLayout) mOperateRepairOrderGoodsAdapter.getViewByPosition(recyclerViewGoods, position, R.id.swipeMenuLayout);
                        // Opens the replace screen. The replace_data result branch updates the row
                        // at mRepairGoodsIndex.
                        intent = new Intent(OperateQuotationAddOrderActivity.this, OperateSelectReplaceGoodsActivity.class);
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        startActivityForResult(intent, 0);
                        mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                        // Closes the row's swipe menu so the row is back in its normal state.
                        swipeMenuLayout.resetStatus();
                        mRepairGoodsIndex = position;// 获取当前点击替换商品的position
                        break;
                    default:
                        break;
                }
            }
        });

        // 替换商品回调中方法
        if (OperateRepairAddOrderActivity.isChange) {
            mOperateRepairOrderGoodsAdapter.setPopupChangeGoods(new OperateRepairOrderGoodsAdapter.ChangeGoodsInterface() {
                @Override
                public void setChangeGoods(int index, String price, String count, String discount) {
                    double prices = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
                    double counts = Double.parseDouble(StringUtils.isEmpty(count) ? "0" : count);
                    double discounts = Double.parseDouble(StringUtils.isEmpty(discount) ? "0.00" : discount);

                    // Ordinary rows keep the passed discount unless the stored discount exceeds
                    // the stored gross, in which case it becomes 0.00.
                    if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(index).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(index).getServicePackDetailID())) {
                        // 折扣大于小计时清零折扣
                        if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(index).getDiscountPrice()) > Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(index).getSaleQty()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(index).getUnitPrice())) {
                            mOperateRepairOrderGoodsAdapter.getData().get(index).setDiscountPrice("0.00");
                        } else {
                            mOperateRepairOrderGoodsAdapter.getData().get(index).setDiscountPrice(new DecimalFormat("0.00").format(discounts));
                        }
                    } else {//会员
                        // Card or package rows: discount = DiscountPriceOne × new count, so a unit
                        // discount of 8 with count 3 gives 24.00.
                        discounts = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(index).getDiscountPriceOne()) * counts;
                        mOperateRepairOrderGoodsAdapter.getData().get(index).setDiscountPrice(new DecimalFormat("0.00").format(discounts));
                    }

                    mOperateRepairOrderGoodsAdapter.getData().get(index).setUnitPrice(new DecimalFormat("0.00").format(prices));
                    mOperateRepairOrderGoodsAdapter.getData().get(index).setSaleQty(count);
                    Log.e("setChangeGoods: ", price);
                    Log.e("getUnitPrice: ", mOperateRepairOrderGoodsAdapter.getData().get(index).getUnitPrice());
                    // amount = price × count − discount. The rate is amount ÷ gross × 100, and it
                    // is recomputed only for ordinary rows.
                    double total = prices * counts;// 商品小计
                    double amount = total - discounts;
                    if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(index).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(index).getServicePackDetailID())) {
                        mOperateRepairOrderGoodsAdapter.getData().get(index).setDiscountNumber(new DecimalFormat("0.00").format(amount / total * 100.0));
                    }
                    mOperateRepairOrderGoodsAdapter.getData().get(index).setAmount(new DecimalFormat("0.00").format(amount));
                    Log.e("GoodsDiscountNumber: ", mOperateRepairOrderGoodsAdapter.getData().get(index).getDiscountNumber());
                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();

                    setBottomTotal();
                }
            });
        }


        // 附加费编辑回调
        mOperateRepairOrderSurchargeAdapter.setSurchargeChangeListener(new OperateRepairOrderSurchargeAdapter.SurchargeChangeListener() {
            @Override
            public void surchargeChange(int index, String totalStr, String rateTotal, String comment) {
                // Empty inputs count as 0.00, and both values are stored with two decimals.
                String total = StringUtils.isEmpty(totalStr) ? "0.00" : totalStr;
                String cost = StringUtils.isEmpty(rateTotal) ? "0.00" : rateTotal;
                String amountTotal = new DecimalFormat("0.00").format(Double.parseDouble(total));
                String amountCost = new DecimalFormat("0.00").format(Double.parseDouble(cost));
                mOperateRepairOrderSurchargeAdapter.getData().get(index).setSurchargesMoeny(amountTotal);
                mOperateRepairOrderSurchargeAdapter.getData().get(index).setSurchargesCostMoeny(amountCost);
                mOperateRepairOrderSurchargeAdapter.getData().get(index).setComment(comment);
                // Any exception from the partial refresh is printed and ignored; the totals below
                // still update.
                try {
                    mOperateRepairOrderSurchargeAdapter.notifyItemChanged(index, amountTotal);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                setBottomTotal();
            }
        });

        layoutRepairOrderVinScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // The VIN scanner opens only after the camera permission check passes.
                new PermissionsMangerUtils(OperateQuotationAddOrderActivity.this, "camera", () -> {

                    intent = new Intent(OperateQuotationAddOrderActivity.this, VinScanActivity.class);
                    intent.putExtra("type", "operate");
                    startActivityForResult(intent, 2);
                });
            }
        });


        setSoftKeyBoardListener();
    }

    /**
     * Handles the clicks of the sheet's fixed views by view id, with the same double-tap filter as
     * the lists.
     */
    public void onClick(View view) {

        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.et_repair_order_account_type://结算方式
                setAccountTypeData();
                break;
            //微信 扫码
            case R.id.img_wechat2:
                // Binds the customer's mini-program WeChat, and the icon view is passed along to
                // update.
                new WechatBindUtils(context).wechatCodeV2(carBean.getCustomerID(), wechat2Img);
                break;
            //查看车辆信息
            case R.id.layout_car_info:
                // Opening the car record needs permission code B001.
                if (!CheckPermission.getOperatePermission("B001")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Set so that onResume reloads the car after the record screen returns.
                isDetailsFlag = true;
                intent = new Intent(this, OperateCarDetailsActivity.class);
                intent.putExtra("id", carBean.getCarID());
                // Started with request code 12. onActivityResult handles that code only for result
                // code 1004; the reload comes from onResume through isDetailsFlag.
                startActivityForResult(intent, 12);
                break;
            //保存开单信息
            case R.id.layout_order_right:
                // Save checks in order: a receiver is chosen, the receive time is not after the
                // expected time, and any VIN has 17 characters.
                if (StringUtils.isEmpty(tvRepairOrderReceiver.getText().toString())) {
                    showTextDialog("请选择接待人");
                    return;
                }
                // Both times are stored as yyyy-MM-dd HH:mm:ss, the default pattern of
                // TimeUtils.string2Millis; showDateTimer writes the seconds for that reason.
                if (TimeUtils.string2Millis(tvRepairOrderReceiveTime.getText().toString()) > TimeUtils.string2Millis(tvRepairOrderExpectReceiveTime.getText().toString())) {
                    showTextDialog("接车时间不能大于预计交车时间");
                    return;
                }
                if (!StringUtils.isEmpty(etRepairOrderVin.getText().toString().trim())) {
                    if (etRepairOrderVin.getText().toString().trim().length() != 17) {
                        showTextDialog("VIN输入有误");
                        cancelProgressDialog();
                        return;
                    }
                }
                // Images are uploaded first. saveRepair runs in the upload callback with the
                // uploaded list joined into one string, or with "" when there are no images.
                if (files.size() > 0) {//先上传图片
                    new UploadImageUtils(this).uploadImages(files, new IUpdateImageInterface() {
                        @Override
                        public void onUpdateFinish(List<?> list) {
                            saveRepair(CommonUtils.listToString(list));
                        }
                    });
                } else {//没有图片
                    saveRepair("");
                }
                break;
            //微信扫码
            case R.id.layout_wechat:
                new WechatBindUtils(context).wechatCode(carBean.getCustomerID(), wechatTxt);
                break;
            //保养信息
            case R.id.tv_repair_order_maintain_info:
                maintainInfo();
                break;
            //开单
            case R.id.layout_order_left:
                // Totals are refreshed before the breakdown popup reads them.
                setBottomTotal();
                setBottomPopup();
                break;
            //展开/收起更多
            case R.id.layout_repair_order_show:
                // Folds or unfolds the extra fields and switches the arrow and its label.
                if (layoutRepairOrderMore.getVisibility() == View.VISIBLE) {
                    layoutRepairOrderMore.setVisibility(View.GONE);
                    imgRepairOrderShow.setRotation(180);
                    tvRepairOrderShow.setText("展开更多");
                } else {
                    layoutRepairOrderMore.setVisibility(View.VISIBLE);
                    imgRepairOrderShow.setRotation(0);
                    tvRepairOrderShow.setText("收起");

                }
                break;
            //VIN扫描
            case R.id.layout_repair_order_vin_scan:
                new PermissionsMangerUtils(this, "camera", () -> {
                    intent = new Intent(OperateQuotationAddOrderActivity.this, VinScanActivity.class);
                    intent.putExtra("type", "operate");
                    startActivityForResult(intent, 2);
                });
                break;
            //接待人弹窗
            case R.id.tv_repair_order_receiver:
                // The receiver dialog writes both the name and the id used as pickNameID.
                new ReceptionUserListDialog(this, this, true, "接待人", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String msg) {
                        IndexAbleLayoutUserBean bean = (IndexAbleLayoutUserBean) object;
                        tvRepairOrderReceiver.setText(bean.getName());
                        mReceiverId = bean.getId();
                    }
                });
                break;
            case R.id.txt_shop_way:
                // The service-way list comes back through loadData's shopWay branch.
                mvpPresenter.queryShopWayList();
                break;
            //添加附加费用
            case R.id.tv_repair_order_add_surcharge:
                // The surcharge list comes back through loadData's surcharge branch, which opens
                // the selection popup.
                mvpPresenter.queryOperateSelectSurcharge();
                break;
            case R.id.tv_repair_order_oil:
                setOil();
                break;
            //车辆信息后面的历史消费
            case R.id.tv_repair_order_history_consume:
                intent = new Intent(OperateQuotationAddOrderActivity.this, OperateHistoryConsumeActivity.class);
                intent.putExtra("id", carBean.getCarID());
                intent.putExtra("customerId", "");
                startActivity(intent);
                break;
            //业务类型修改
            case R.id.tv_repair_order_business_type:
                // Targets the sheet's own business-type field, because isPopup is still false
                // here.
                mvpPresenter.queryOperateRepairOrderBusinessType();
                break;
            //扫码添加商品
            case R.id.txt_scan_goods:
                // The scanner opens after its permission check. Its result comes back under
                // request code 8721 and is looked up with queryGoodsByCode.
                new PermissionsMangerUtils(context, "scan", () ->
                        ZBarCaptureActivity.launch(OperateQuotationAddOrderActivity.this, new ScanConfig().setShowFlashlight(true).setShowGalary(false).setNeedRing(true)));
                break;
        }
    }

    /**
     * 智能推荐  商品
     */
    private void intellectGood() {
        // Needs the car-model level; otherwise the user is asked to enter a VIN so that the lookup
        // can set it.
        if (!StringUtils.isEmpty(carBean.getNLevelID())) {
            // Copies carBean into the car-list bean the recommendation screen expects. Fields this
            // screen does not have are sent as "".
            OperateRepairOrderCarListBean mListBean = new OperateRepairOrderCarListBean();
            mListBean.setBrandLogo(carBean.getBrandLogo());
            mListBean.setCardCode(carBean.getCardCode());
            mListBean.setCarID(carBean.getCarID());
            mListBean.setNLevelID(carBean.getNLevelID());
            mListBean.setCardID(carBean.getCardID());
            mListBean.setCarModel(carBean.getCarModel());
            mListBean.setCarTypeID(carBean.getCarTypeId());
            mListBean.setCommercialInsuranceDate(carBean.getCommercialInsuranceDate());
            mListBean.setCompulsoryInsuranceDate(carBean.getCompulsoryInsuranceDate());
            mListBean.setCustomerID(carBean.getCustomerID());
            mListBean.setCustomerName(carBean.getCustomerName());
            mListBean.setInsuranceCompanyID(carBean.getInsuranceCompanyID());
            mListBean.setInsuranceCompanyName("");
            mListBean.setVIN(carBean.getVIN());
            mListBean.setInsuranceExpireDate(carBean.getInsuranceExpireDate());
            mListBean.setNextCareDate(carBean.getNextCareDate());
            mListBean.setLevelID(carBean.getLevelID());
            mListBean.setLevelName("");
            mListBean.setMobilePhone(carBean.getMobilePhone());
            mListBean.setPlateNumber(carBean.getPlateNumber());
            mListBean.setName(carBean.getName());
            mListBean.setLastTime("");
            mListBean.setCheckoutMoneyLast("");
            mListBean.setNextCareMilage(carBean.getNextCareMilage());
            mListBean.setNextAuditDate(carBean.getNextAuditDate());
            mListBean.setManagerID("");
            intent = new Intent(this, OperateSelectGoodsIntellectRecommendActivity.class);
            intent.putExtra("data", mListBean);
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("请输入VIN,查询车型");
        }
    }

    /**
     * 智能推荐  项目
     */
    private void intellectProject() {
        // Project recommendation needs the model level and a current mileage above zero.
        if (StringUtils.isEmpty(carBean.getNLevelID())) {
            showTextDialog("请输入VIN,查询车型");
            return;
        }
        if (StringUtils.isEmpty(etRepairOrderIntoMileage.getText().toString().trim())) {
            showTextDialog("进厂里程，必须大于0");
            return;
        }
        if (Double.parseDouble(etRepairOrderIntoMileage.getText().toString().trim()) > 0) {
            OperateRepairOrderCarListBean mListBean = new OperateRepairOrderCarListBean();
            mListBean.setBrandLogo(carBean.getBrandLogo());
            mListBean.setCardCode(carBean.getCardCode());
            mListBean.setCarID(carBean.getCarID());
            mListBean.setNLevelID(carBean.getNLevelID());
            mListBean.setCardID(carBean.getCardID());
            mListBean.setCarModel(carBean.getCarModel());
            mListBean.setCarTypeID(carBean.getCarTypeId());
            mListBean.setCommercialInsuranceDate(carBean.getCommercialInsuranceDate());
            mListBean.setCompulsoryInsuranceDate(carBean.getCompulsoryInsuranceDate());
            mListBean.setCustomerID(carBean.getCustomerID());
            mListBean.setCustomerName(carBean.getCustomerName());
            mListBean.setInsuranceCompanyID(carBean.getInsuranceCompanyID());
            mListBean.setInsuranceCompanyName("");
            mListBean.setVIN(carBean.getVIN());
            mListBean.setInsuranceExpireDate(carBean.getInsuranceExpireDate());
            mListBean.setNextCareDate(carBean.getNextCareDate());
            mListBean.setLevelID(carBean.getLevelID());
            mListBean.setLevelName("");
            mListBean.setMobilePhone(carBean.getMobilePhone());
            mListBean.setPlateNumber(carBean.getPlateNumber());
            mListBean.setName(carBean.getName());
            mListBean.setLastTime("");
            mListBean.setCheckoutMoneyLast("");
            mListBean.setNextCareMilage(carBean.getNextCareMilage());
            mListBean.setNextAuditDate(carBean.getNextAuditDate());
            mListBean.setManagerID("");
            intent = new Intent(this, OperateSelectProjectIntellectRecommendActivity.class);
            intent.putExtra("data", mListBean);
            // The current mileage is sent as well, as the recommendation's mileage input.
            intent.putExtra("mileage", etRepairOrderIntoMileage.getText().toString());
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("进厂里程，必须大于0");
        }
    }

    private void orderServicePackage() {
        // Collects the service-pack ids already on the sheet, from both goods and projects, for
        // the package dialog.
        ArrayList<String> serviceIds = new ArrayList<>();
        for (OperateSelectGoodsBean.ItemsBean itemsBean : mOperateRepairOrderGoodsAdapter.getData()) {
            if (itemsBean.getServicePackID() != null && !itemsBean.getServicePackID().equals("")) {
                serviceIds.add(itemsBean.getServicePackID());
            }
        }
        for (OperateProjectListBean.ItemsBean itemsBean : mOperateRepairOrderProjectAdapter.getData()) {
            if (itemsBean.getServicePackID() != null && !itemsBean.getServicePackID().equals("")) {
                serviceIds.add(itemsBean.getServicePackID());
            }
        }
        // Removes duplicates and keeps the first-seen order: [p1, p2, p1] becomes [p1, p2].
        if (!serviceIds.isEmpty()) {
            ArrayList<String> newplan = new ArrayList<>(serviceIds.size());
            for (String cd : serviceIds) {
                if (!newplan.contains(cd)) {
                    newplan.add(cd);
                }
            }
            serviceIds.clear();
            serviceIds.addAll(newplan);
        }

        new ServicePackageDialog(context, this, serviceIds, "服务套餐", new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String msg) {
                List<OperateServicePackageConvertBean> list = (List<OperateServicePackageConvertBean>) object;
                List<OperateProjectListBean.ItemsBean> projectList = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> goodsList = new ArrayList<>();
                double price, equalHour, equalHourTotalMoney, equalHourPrice, equalHourTotalDiscountMoney, totalDiscountMoney;
                for (OperateServicePackageConvertBean bean : list) {
                    // Flow type "2" becomes a project row. Its discount price is already a row
                    // total, so amount = price × hours − discount.
                    if (bean.getFlowType().equals("2")) {
                        price = Double.parseDouble(StringUtils.isEmpty(bean.getUnitPrice()) ? "0.00" : bean.getUnitPrice());
                        equalHour = Double.parseDouble(StringUtils.isEmpty(bean.getWorkHours()) ? "0.00" : bean.getWorkHours());
                        equalHourPrice = Double.parseDouble(StringUtils.isEmpty(bean.getDiscountPrice()) ? "0.00" : bean.getDiscountPrice());

                        // Price 100, hours 2 and discount 50 give amount 150.00 and rate 150/200 ×
                        // 100 = 75.00. A zero price or zero hours gives rate "0".
                        equalHourTotalMoney = price * equalHour;
                        equalHourTotalDiscountMoney = equalHourPrice;
                        totalDiscountMoney = equalHourTotalMoney - equalHourTotalDiscountMoney;

                        OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                        itemsBean.setAmount(new DecimalFormat("0.00").format(totalDiscountMoney));
                        itemsBean.setUnitPrice(bean.getUnitPrice());
                        itemsBean.setWorkHours(bean.getWorkHours());
                        if (price != 0 && equalHour != 0) {
                            itemsBean.setDiscountNumber(new DecimalFormat("0.00").format((totalDiscountMoney / equalHourTotalMoney) * 100));

                        } else {
                            itemsBean.setDiscountNumber("0");
                        }
                        itemsBean.setDiscountPrice(bean.getDiscountPrice());
                        itemsBean.setId(bean.getItemID());
                        itemsBean.setItemName(bean.getFlowName());
                        itemsBean.setName(bean.getFlowName());
                        itemsBean.setBizTag(bean.getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setItemCode(bean.getFlowCode());
                        itemsBean.setServicePackID(bean.getServicePackID());
                        itemsBean.setServicePackDetailID(bean.getServicePackDetailID());
                        itemsBean.setServicePackName(bean.getServicePackName());
                        projectList.add(itemsBean);
                    } else {//配件
                        // For goods the discount price is per unit, so it is multiplied by
                        // quantity: price 40, quantity 3 and unit discount 5 give discount 15.00,
                        // amount 105.00 and rate 87.50.
                        price = Double.parseDouble(StringUtils.isEmpty(bean.getUnitPrice()) ? "0.00" : bean.getUnitPrice());
                        equalHour = Double.parseDouble(StringUtils.isEmpty(bean.getFlowQty()) ? "0.00" : bean.getFlowQty());
                        equalHourPrice = Double.parseDouble(StringUtils.isEmpty(bean.getDiscountPrice()) ? "0.00" : bean.getDiscountPrice());

                        equalHourTotalMoney = price * equalHour;
                        equalHourTotalDiscountMoney = equalHourPrice * equalHour;
                        totalDiscountMoney = equalHourTotalMoney - equalHourTotalDiscountMoney;

                        OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                        itemsBean.setAmount(new DecimalFormat("0.00").format(totalDiscountMoney));
                        itemsBean.setUnitPrice(bean.getUnitPrice());
                        itemsBean.setSaleQty(bean.getFlowQty());
                        if (price != 0 && equalHour != 0) {
                            itemsBean.setDiscountNumber(new DecimalFormat("0.00").format((totalDiscountMoney / equalHourTotalMoney) * 100));
                        } else {
                            itemsBean.setDiscountNumber("0");
                        }
                        double rowDiscountPrice = equalHour * equalHourPrice;
                        itemsBean.setDiscountPrice(new DecimalFormat("0.00").format(rowDiscountPrice));
                        // The per-unit package discount is kept so that quantity edits can
                        // recompute the line discount.
                        itemsBean.setDiscountPriceOne(bean.getDiscountPrice());
                        itemsBean.setID(bean.getGoodsID());
                        itemsBean.setBrandName(bean.getBrandName());
                        itemsBean.setGoodsName(bean.getFlowName());
                        itemsBean.setBizTag(bean.getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setQty(bean.getWorkHours());
                        itemsBean.setGoodsCode(bean.getFlowCode());
                        itemsBean.setServicePackID(bean.getServicePackID());
                        itemsBean.setServicePackDetailID(bean.getServicePackDetailID());
                        itemsBean.setServicePackName(bean.getServicePackName());
                        itemsBean.setSpec(bean.getSpec());
                        goodsList.add(itemsBean);
                    }

                }
                // The static flag is cleared while both lists grow and set back 1000 ms later; the
                // totals are recomputed at once.
                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderProjectAdapter.addData(projectList);
                mOperateRepairOrderGoodsAdapter.addData(goodsList);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", OperateRepairAddOrderActivity.isChange + "");
                    }
                }, 1000);
                setBottomTotal();
            }
        });
    }//配件service适配器


    /**
     * Both time fields share one picker, which writes into the view that was tapped.
     */
    public void onTimerClick(View v) {
        switch (v.getId()) {
            case R.id.tv_repair_order_receive_time:
                showDateTimer(tvRepairOrderReceiveTime);
                break;
            case R.id.tv_repair_order_expect_receive_time:
                showDateTimer(tvRepairOrderExpectReceiveTime);
                break;

        }
    }

    /***
     * 选择时间
     */
    public void showDateTimer(TextView textView) {
        // This pattern parses the field back when the picker reopens, reading the leading year to
        // minute part of the text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Year to minute are shown and seconds stay hidden; the picked time is written with
        // seconds, like the other time fields, so the save check can read it.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(format.format(date))) {
                    textView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
                }

            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setCancelColor(getResources().getColor(R.color.app))
                .setSubmitColor(getResources().getColor(R.color.app))
                .build();

        // The picker opens at the field's current value when the text parses.
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(textView.getText().toString())) {
            Date date = null;
            try {
                date = format.parse(textView.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            pvTime.setDate(calendar);
        }


        pvTime.show();
    }

    /**
     * @description 获取账户类别
     */
    private void setAccountTypeData() {
        // The account type comes from a fixed local list of four entries, not from the server.
        List<String> list = new ArrayList<>();
        list.add("客账");
        list.add("保险账");
        list.add("索赔/返修");
        list.add("内部账");
        if (list.size() == 0) {
            Toast.makeText(context, "账户类别为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Any type other than "receiver" gives the wheel the second of the two titles in
        // showPullDialog.
        showPullDialog("type", list, etRepairOrderAccountType);
    }

    /***
     * 保养点击事件
     */
    private void maintainInfo() {
        // The maintenance table needs the model level and the current mileage.
        if (carBean == null || carBean.getNLevelID() == null || TextUtils.isEmpty(carBean.getNLevelID())) {
            Toast.makeText(context, "请选择车型或输入VIN信息", Toast.LENGTH_SHORT).show();
        } else {
            if (etRepairOrderIntoMileage.getText().toString().trim().isEmpty()) {
                Toast.makeText(context, "请输入进厂里程", Toast.LENGTH_SHORT).show();
                return;
            }
            // The same level and mileage are sent both inside the bean and as separate extras.
            OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
            bean.setNLevelID(carBean.getNLevelID());
            bean.setMilage(etRepairOrderIntoMileage.getText().toString().trim());
            Intent intent = new Intent(this, UpKeepExcelActivity.class);
            intent.putExtra("action_form_key", bean);
            intent.putExtra("action_midle", etRepairOrderIntoMileage.getText().toString().trim());
            intent.putExtra("action_level", carBean.getNLevelID());
            intent.setAction("action_form_key");
            intent.addCategory("action_form_key");
            startActivity(intent);
        }
    }


    /***
     * 利用项目单项和配件单项，拼装一个大json
     */
    private void saveRepair(String messageType) {
        // Flattens the rows into submit beans in list order. messageType carries the joined image
        // string from onClick.
        List<SubmitProjectListBean> projectListBean = new ArrayList<>();//项目单项的总json
        if (mOperateRepairOrderProjectAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
                SubmitProjectListBean projectBean = new SubmitProjectListBean();
                // sortID is the row's index, so the saved order matches the order on screen.
                projectBean.setSortID(i);
                projectBean.setSalePrice(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice());
                projectBean.setSaleQty(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());
                // AmountMoney is the gross price × quantity. RealMoney below carries the
                // discounted amount.
                double amountMoney =
                        Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice())
                                * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());
                projectBean.setAmountMoney(new DecimalFormat("0.00").format(amountMoney));
                projectBean.setCardDetailID(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID());
                projectBean.setItemID(mOperateRepairOrderProjectAdapter.getData().get(i).getId());
                projectBean.setItemCode(mOperateRepairOrderProjectAdapter.getData().get(i).getItemCode());
                projectBean.setItemName(mOperateRepairOrderProjectAdapter.getData().get(i).getItemName());
                projectBean.setDiscountPrice(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
                // Rates that StringUtils.isInfinite flags, such as one from a zero gross in
                // setProjectAmountChange, are sent as 100.00.
                if (StringUtils.isInfinite(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountNumber())) {
                    projectBean.setDiscountNumber("100.00");
                } else
                    projectBean.setDiscountNumber(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountNumber());
                projectBean.setBizTag(mOperateRepairOrderProjectAdapter.getData().get(i).getBizTag());
                projectBean.setComment(mOperateRepairOrderProjectAdapter.getData().get(i).getComment());
                projectBean.setRealMoney(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());
                projectBean.setWorkIds(mOperateRepairOrderProjectAdapter.getData().get(i).getBuilderId());
                projectBean.setWorkName(mOperateRepairOrderProjectAdapter.getData().get(i).getBuilderName());
                projectBean.setSaleManID(mOperateRepairOrderProjectAdapter.getData().get(i).getSaleManID());
                projectBean.setSaleManName(mOperateRepairOrderProjectAdapter.getData().get(i).getSaleManName());
                projectBean.setServicePackDetailID(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackDetailID());
                projectBean.setServicePackID(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackID());
                projectBean.setServicePackName(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackName());
                //外修所需字段
                projectBean.setExternalSupplierID(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalSupplierID());
                projectBean.setExternalSupplierName(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalSupplierName());
                projectBean.setExternalCostMoney(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalCostMoney());
                projectBean.setItemType(mOperateRepairOrderProjectAdapter.getData().get(i).getItemType());
                projectListBean.add(projectBean);
            }
        }
        List<SubmitGoodsListBean> goodsListBeans = new ArrayList<>();//配件单项的总json
        for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
            SubmitGoodsListBean goodsBean = new SubmitGoodsListBean();
            // Saved goods rows keep their detail id. New rows, and rows cleared by a replacement,
            // get a random UUID.
            if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getBillPartDetailID()))
                goodsBean.setBillPartDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getBillPartDetailID());
            else
                goodsBean.setBillPartDetailID(UUID.randomUUID().toString());
            goodsBean.setSortID(i);
            goodsBean.setSalePrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice());
            goodsBean.setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
            double amountMoney =
                    Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice())
                            * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
            goodsBean.setAmountMoney(new DecimalFormat("0.00").format(amountMoney));
            goodsBean.setCardDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID());
            goodsBean.setGoodsID(mOperateRepairOrderGoodsAdapter.getData().get(i).getID());
            goodsBean.setGoodsCode(mOperateRepairOrderGoodsAdapter.getData().get(i).getGoodsCode());
            goodsBean.setGoodsName(mOperateRepairOrderGoodsAdapter.getData().get(i).getGoodsName());
            goodsBean.setDiscountPrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
            if (StringUtils.isInfinite(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountNumber())) {
                goodsBean.setDiscountNumber("100.00");
            } else
                goodsBean.setDiscountNumber(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountNumber());
            goodsBean.setBizTag(mOperateRepairOrderGoodsAdapter.getData().get(i).getBizTag());
            goodsBean.setComment(mOperateRepairOrderGoodsAdapter.getData().get(i).getComment());
            goodsBean.setRealMoney(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());
            goodsBean.setWorkIds(mOperateRepairOrderGoodsAdapter.getData().get(i).getBuilderId());
            goodsBean.setWorkName(mOperateRepairOrderGoodsAdapter.getData().get(i).getBuilderName());
            goodsBean.setCostPrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getCostPrice());
            // Picked quantity is sent as 0 for every goods row.
            goodsBean.setPickingQty(0);
            goodsBean.setBrand(mOperateRepairOrderGoodsAdapter.getData().get(i).getBrandName());
            goodsBean.setSpec(mOperateRepairOrderGoodsAdapter.getData().get(i).getSpec());
            goodsBean.setUnit(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnit());
            goodsBean.setSaleManID(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleManID());
            goodsBean.setSaleManName(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleManName());
            goodsBean.setServicePackDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackDetailID());
            goodsBean.setServicePackID(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackID());
            goodsBean.setServicePackName(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackName());

            goodsListBeans.add(goodsBean);
        }
        setUpdateRepairOrderData(projectListBean, goodsListBeans, messageType);
    }

    /**
     * 实时改变配件总计
     *
     * @param position
     * @param price
     * @param num
     * @param discount
     */
    private void setGoodsAmountChange(int position, String price, String num, String discount) {
        // Recomputes one goods row and then the totals. Empty inputs count as zero.
        double goodsTotalPrice = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
        double goodsNum = Double.parseDouble(StringUtils.isEmpty(num) ? "0.00" : num);
        double goodsUnDiscount = Double.parseDouble(StringUtils.isEmpty(discount) ? "0.00" : discount);

        // Card and package rows ignore the passed discount: unit discount 12 with quantity 3 gives
        // 36.00.
        if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID()) ||
                !StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {//如果是用券添加的配件或是服务包添加的配件
            goodsUnDiscount = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPriceOne()) * goodsNum;//将修改前的原始优惠金额*数量，就是修改后的优惠金额
        }
        mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(goodsTotalPrice));//单价赋值
        mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(num);
        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(goodsUnDiscount));//赋值实时单个折后金额
        Log.e("setChangeGoods: ", price);
        Log.e("getUnitPrice: ", mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice());
        // amount = price × quantity − discount: 25 × 4 − 10 = 90.00.
        double goodsActualAmount = goodsTotalPrice * goodsNum;
        double amountMoney = goodsActualAmount - goodsUnDiscount;//实时单个配件的总金额(原价-折扣)

        // Only ordinary rows get a new rate, 90/100 × 100 = 90.00 in the example; card and package
        // rows keep theirs.
        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID()) &&
                StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID()))
            //如果是配件不是使用了卡券，才要计算折扣率
            mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(amountMoney / goodsActualAmount * 100));//赋值实时单个折扣率

        mOperateRepairOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amountMoney));//赋值实时单个配件总金额
        setBottomTotal();
    }

    /**
     * 项目实时计算
     *
     * @param position
     * @param unitPrice
     * @param workHours
     * @param discountPrice
     */
    private void setProjectAmountChange(int position, String unitPrice, String workHours, String discountPrice) {
        // Recomputes one project row from price, hours and discount, then the totals.
        double unitPrice1 = Double.parseDouble(StringUtils.isEmpty(unitPrice) ? "0.00" : unitPrice);
        double workHours1 = Double.parseDouble(StringUtils.isEmpty(workHours) ? "0.00" : workHours);
        double discountPrice1 = Double.parseDouble(StringUtils.isEmpty(discountPrice) ? "0.00" : discountPrice);

        mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(unitPrice1));
        mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(workHours1));
        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discountPrice1));

        // Price 80, hours 1.5 and discount 24 give amount 96.00 and rate 96/120 × 100 = 80.00.
        double projectAmount = unitPrice1 * workHours1;
        projectAmount = projectAmount - discountPrice1;

        // A zero gross makes this division non-finite. saveRepair replaces such rates with 100.00.
        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(projectAmount / (unitPrice1 * workHours1) * 100));
        mOperateRepairOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(projectAmount));
        Log.e("ProjectDiscountNumber: ", mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountNumber());

        setBottomTotal();
    }


    /**
     * 时间选择
     *
     * @param tv_time
     */
    private void setTime(TextView tv_time) {

        // A picker that shows seconds too and writes yyyy-MM-dd HH:mm:ss into the given view.
        TimePickerView pvTime = new TimePickerBuilder(OperateQuotationAddOrderActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .setTitleText("选择时间")
                .setTitleColor(R.color.blue)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .build();
        pvTime.show();
    }

    private void setSoftKeyBoardListener() {
        // The bottom total bar is hidden while the soft keyboard is up and shown again when it
        // closes.
        softKeyBoardListener = new SoftKeyBoardListener(OperateQuotationAddOrderActivity.this);
        //设置软键盘的监听
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                bottomLayout.setVisibility(View.GONE);

            }

            @Override
            public void keyBoardHide(int height) {

                bottomLayout.setVisibility(View.VISIBLE);

            }
        });
    }

    private void setEmptyLayout() {
        //项目
        View projectEmptyView = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView projectEmptyText = projectEmptyView.findViewById(R.id.tv_empty_repair_order_text);
        TextView projectEmptyAdd = projectEmptyView.findViewById(R.id.tv_empty_repair_order_add);

        //商品
        View goodsEmptyView = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView goodsEmptyText = goodsEmptyView.findViewById(R.id.tv_empty_repair_order_text);
        TextView goodsEmptyAdd = goodsEmptyView.findViewById(R.id.tv_empty_repair_order_add);

        //附加费
        View surchargeEmptyView = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView surchargeEmptyText = surchargeEmptyView.findViewById(R.id.tv_empty_repair_order_text);
        TextView surchargeEmptyAdd = surchargeEmptyView.findViewById(R.id.tv_empty_repair_order_add);

        //设置空页面
        if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
            mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
            projectEmptyText.setText("暂未添加项目");
            // The add button in each placeholder follows the same permission codes as the grid
            // buttons.
            projectEmptyAdd.setVisibility(CheckPermission.getOperatePermission("A012") ? View.VISIBLE : View.GONE);
            mOperateRepairOrderProjectAdapter.setEmptyView(projectEmptyView);
        }

        if (mOperateRepairOrderGoodsAdapter.getData().size() == 0) {
            mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
            goodsEmptyText.setText("暂未添加商品");
            goodsEmptyAdd.setVisibility(CheckPermission.getOperatePermission("A015") ? View.VISIBLE : View.GONE);
            mOperateRepairOrderGoodsAdapter.setEmptyView(goodsEmptyView);
        }

        if (mOperateRepairOrderSurchargeAdapter.getData().size() == 0) {
            mOperateRepairOrderSurchargeAdapter.setNewData(mOperateRepairOrderSurchargeAdapter.getData());
            surchargeEmptyText.setText("暂未添加附加费");
            mOperateRepairOrderSurchargeAdapter.setEmptyView(surchargeEmptyView);
        }

        //点击项目新增
        projectEmptyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                } else {
                    intent = new Intent(OperateQuotationAddOrderActivity.this, OperateSelectProjectActivity.class);
                    intent.putExtra("carTypeId", mCarTypeId);
                    intent.putExtra("levelID", LevelID);
                    startActivityForResult(intent, 0);
                }
            }
        });
        //点击商品新增
        goodsEmptyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                } else {
                    intent = new Intent(OperateQuotationAddOrderActivity.this, OperateSelectGoodsActivity.class);
                    intent.putExtra("levelID", LevelID);
                    // Reads carBean's car id, so the goods placeholder button relies on the car
                    // data being loaded.
                    intent.putExtra("carId", carBean.getCarID());
                    intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                    startActivityForResult(intent, 0);
                }
            }
        });
        //点击附加费新增
        surchargeEmptyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                } else {
                    mvpPresenter.queryOperateSelectSurcharge();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the goods code scanner opened from the scan button.
        if (requestCode == 8721) {
            // 扫码结果
            if (resultCode != RESULT_OK) {
                // The two toasts tell a cancelled scan apart from any other non-OK result.
                if (resultCode != RESULT_CANCELED) {
                    Toast.makeText(context, "\u626b\u63cf\u5931\u8d25", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "\u626b\u63cf\u5df2\u53d6\u6d88", Toast.LENGTH_SHORT).show();
                }
            } else if (data != null) {
                // The scanned code is looked up by name together with the car type and level, and
                // the matches are appended as goods rows.
                String code = data.getExtras().getString("extra_string");
                Map<String, Object> map = new HashMap<>();
                map.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
                map.put("name", code);
                map.put("levelID", LevelID);
                queryGoodsByCode(map);
            }
        } else if (requestCode == 12) {
            // 图片选择结果
            if (resultCode == 1004) {
                if (data != null) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    List<Object> resultPhotos = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        resultPhotos.add(images.get(i).path);
                    }
                    setLuBan(resultPhotos);
                } else {
                    Toast.makeText(context, "\u6ca1\u6709\u6570\u636e\u57df", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // All other request codes go to activityResultOther.
            activityResultOther(resultCode, data, requestCode);
        }
        if (resultCode == RESULT_OK) {
            // Camera result: the returned path is used when present, otherwise the path the
            // picture popup stored.
            if (requestCode == 18) {
                List<Object> resultPhotos = new ArrayList<>();
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getStringExtra("result")))
                        img_path = data.getStringExtra("result");
                }
                resultPhotos.add(img_path);
                setLuBan(resultPhotos);
            }
            if (requestCode == 19) {
                List<Object> resultPhotos = new ArrayList<>();
                // A multi-selection comes as clip data with one URI per file; a single file comes
                // as the data URI. Each is converted to a file path.
                if (data.getClipData() != null) {
                    int count = data.getClipData().getItemCount();
                    for (int i = 0; i < count; i++) {
                        // 获取选中文件的位置
                        Uri uri = data.getClipData().getItemAt(i).getUri();
                        resultPhotos.add(CameraUtil.getFileAbsolutePath(context, uri));
                    }

                } else if (data.getData() != null) {
                    // 这个数据表示返回的只是一个文件
                    resultPhotos.add(CameraUtil.getFileAbsolutePath(context, data.getData()));
                }
                setLuBan(resultPhotos);
            }
        }
    }

    /**
     * 处理其他页面返回内容
     *
     * @param requestCode
     * @param data
     * @param resultCode
     */
    private void activityResultOther(int requestCode, Intent data, int resultCode) {
        switch (requestCode) {
            case 4:
                //供应商选择返回数据
                supplierId = data.getStringExtra("supplierId");
                tv_popup_supplier.setText(data.getStringExtra("supplierName"));

                break;
            case 6://界面更换出厂颜色回调
                carColor = data.getStringExtra("color");
                break;
            case 666:
                //扫描VIN返回数据
                if (resultCode == 2) {
                    if (data.getStringExtra("content") != null) {
                        String numberImageKey = data.getStringExtra("content");

                        data.getStringExtra("image");

                        data.getBooleanExtra("import", true);

                        etRepairOrderVin.setText(numberImageKey);

                    }
                }
                break;
            case 100:
                //选择VIP卡返回数据
                List<OperateSelectVIPBean.ListBean> vipListItems = (List<OperateSelectVIPBean.ListBean>) data.getSerializableExtra("vip_data");
                List<OperateProjectListBean.ItemsBean> vipProjectItems = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> vipGoodsItems = new ArrayList<>();

                for (int i = 0; i < vipListItems.size(); i++) {
                    if (vipListItems.get(i).getFlowType() == 2) {
                        OperateProjectListBean.ItemsBean itemProject = new OperateProjectListBean.ItemsBean();
                        itemProject.setCardDetailID(vipListItems.get(i).getCardDetailID());
                        itemProject.setAmount(vipListItems.get(i).getAmount());
                        itemProject.setUnitPrice(vipListItems.get(i).getUnitPrice());
                        itemProject.setWorkHours(vipListItems.get(i).getWorkHours());
                        itemProject.setDiscountNumber(vipListItems.get(i).getDiscountNumber());
                        itemProject.setDiscountPrice(vipListItems.get(i).getDiscountPrice());
                        itemProject.setId(vipListItems.get(i).getItemID());
                        itemProject.setItemName(vipListItems.get(i).getFlowName());
                        itemProject.setName(vipListItems.get(i).getFlowName());
                        itemProject.setBizTag(vipListItems.get(i).getBizTag());
                        itemProject.setComment("");
                        itemProject.setItemCode(vipListItems.get(i).getFlowCode());

                        vipProjectItems.add(itemProject);
                    } else {
                        OperateSelectGoodsBean.ItemsBean itemGoods = new OperateSelectGoodsBean.ItemsBean();
                        itemGoods.setCardDetailID(vipListItems.get(i).getCardDetailID());
                        itemGoods.setAmount(vipListItems.get(i).getAmount());
                        itemGoods.setUnitPrice(vipListItems.get(i).getUnitPrice());
                        itemGoods.setSaleQty(vipListItems.get(i).getSaleQty());
                        itemGoods.setDiscountNumber(vipListItems.get(i).getDiscountNumber());
                        // Quantity 2 with a unit discount of 12.5 is stored as "25.00".
                        double discountPrice = Double.parseDouble(vipListItems.get(i).getSaleQty()) * Double.parseDouble(vipListItems.get(i).getDiscountPrice());
                        itemGoods.setDiscountPrice(new DecimalFormat("0.00").format(discountPrice));
                        itemGoods.setDiscountPriceOne(vipListItems.get(i).getDiscountPrice());
                        itemGoods.setID(vipListItems.get(i).getGoodsID());
                        itemGoods.setBillPartDetailID("");
                        itemGoods.setBrandName(vipListItems.get(i).getBrandName());
                        itemGoods.setGoodsName(vipListItems.get(i).getFlowName());
                        itemGoods.setBizTag(vipListItems.get(i).getBizTag());
                        itemGoods.setComment("");
                        itemGoods.setQty(vipListItems.get(i).getAmountQty());
                        itemGoods.setSpec(vipListItems.get(i).getSpec());
                        itemGoods.setGoodsCode(vipListItems.get(i).getFlowCode());

                        vipGoodsItems.add(itemGoods);
                    }
                }

                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderProjectAdapter.addData(vipProjectItems);
                mOperateRepairOrderGoodsAdapter.addData(vipGoodsItems);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", "" + OperateRepairAddOrderActivity.isChange);
                    }
                }, 1000);

                setBottomTotal();
                break;
            case 200:
                //查询项目列表返回数据
                List<OperateProjectListBean.ItemsBean> projectItems = (List<OperateProjectListBean.ItemsBean>) data.getSerializableExtra("project_data");
                for (int i = 0; i < projectItems.size(); i++) {
                    // The amount of each selected project is recomputed as price × hours −
                    // discount: 60 × 1.5 − 10 = 80.00.
                    double discountTotal = Double.parseDouble(StringUtils.isEmpty(projectItems.get(i).getUnitPrice()) ? "0.00" : projectItems.get(i).getUnitPrice())
                            * Double.parseDouble(StringUtils.isEmpty(projectItems.get(i).getWorkHours()) ? "0.00" : projectItems.get(i).getWorkHours())
                            - Double.parseDouble(StringUtils.isEmpty(projectItems.get(i).getDiscountPrice()) ? "0.00" : projectItems.get(i).getDiscountPrice());

                    projectItems.get(i).setAmount(new DecimalFormat("0.00").format(discountTotal));
                    projectItems.get(i).setComment("");
                }
                // Here the flag is set back after 500 ms rather than 1000 ms.
                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderProjectAdapter.addData(projectItems);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;

                        Log.e("run2: ", "" + OperateRepairAddOrderActivity.isChange);
                    }
                }, 500);

                setBottomTotal();
                break;
            case 300:
                //查询配件列表返回数据
                //填充到解析到数据中
                List<OperateSelectGoodsBean.ItemsBean> goodsItems = (List<OperateSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
                loadGoodsData(goodsItems);
                break;
            case 400:
                //修改配件信息返回
                Log.e("onActivityResult: ", "" + mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                // The replacement changes the goods identity fields of the pending row. Price,
                // quantity and discount stay as they were.
                OperateSelectGoodsBean.ItemsBean replaceData = (OperateSelectGoodsBean.ItemsBean) data.getSerializableExtra("replace_data");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBrandName(replaceData.getBrandName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsName(replaceData.getGoodsName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setID(replaceData.getID());
                // An empty detail id makes saveRepair give the replaced row a new UUID.
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBillPartDetailID("");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsCode(replaceData.getGoodsCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setFactoryCode(replaceData.getFactoryCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setOEMCode(replaceData.getOEMCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSpec(replaceData.getSpec());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setUnit(replaceData.getUnit());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchCarModel(replaceData.getMatchCarModel());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchPlateNumber(replaceData.getMatchPlateNumber());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setCategoryID(replaceData.getCategoryID());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setComment("");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                Log.e("onActivityResult1: ", "" + mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                OperateRepairAddOrderActivity.isChange = false;
                // Only the replaced row is redrawn, and the totals are recomputed.
                mOperateRepairOrderGoodsAdapter.notifyItemChanged(mRepairGoodsIndex);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;
                        Log.e("run2: ", "" + OperateRepairAddOrderActivity.isChange);
                    }
                }, 500);

                setBottomTotal();
                break;
            case 500:
                //智能推荐配件返回数据
                List<OperateGoodsIntellectRecommendBean> goodsIntellectData = (List<OperateGoodsIntellectRecommendBean>) data.getSerializableExtra("goods_intellect_data");
                List<OperateSelectGoodsBean.ItemsBean> itemsBeans = new ArrayList<>();
                for (int i = 0; i < goodsIntellectData.size(); i++) {
                    OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                    itemsBean.setCardDetailID(goodsIntellectData.get(i).getCardDetailID());
                    itemsBean.setAmount(goodsIntellectData.get(i).getAmount());
                    itemsBean.setUnitPrice(goodsIntellectData.get(i).getUnitPrice());
                    itemsBean.setSaleQty(goodsIntellectData.get(i).getSaleQty());
                    itemsBean.setDiscountNumber(goodsIntellectData.get(i).getDiscountNumber());
                    itemsBean.setDiscountPrice(goodsIntellectData.get(i).getDiscountPrice());
                    itemsBean.setID(goodsIntellectData.get(i).getID());
                    itemsBean.setBrandName(goodsIntellectData.get(i).getBrandName());
                    itemsBean.setGoodsName(goodsIntellectData.get(i).getGoodsName());
                    itemsBean.setBizTag(goodsIntellectData.get(i).getBizTag());
                    itemsBean.setComment("");
                    itemsBean.setQty(goodsIntellectData.get(i).getSaleQty());
                    itemsBean.setGoodsCode(goodsIntellectData.get(i).getGoodsCode());

                    itemsBeans.add(itemsBean);
                }
                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderGoodsAdapter.addData(itemsBeans);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;

                        Log.e("run2: ", "" + OperateRepairAddOrderActivity.isChange);
                    }
                }, 500);

                setBottomTotal();
                break;
            case 800:
                //服务包返回数据
                List<OperateServicePackageConvertBean> servicePackageData = (List<OperateServicePackageConvertBean>) data.getSerializableExtra("servicePackageData");
                List<OperateProjectListBean.ItemsBean> servicePackageProjectItems = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> servicePackageGoodsItems = new ArrayList<>();

                for (OperateServicePackageConvertBean item : servicePackageData) {
                    if (item.getFlowType().equals("2")) {
                        //计算各种值
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(item.getUnitPrice()) ? "0.00" : item.getUnitPrice());
                        double discountNum = Double.parseDouble(StringUtils.isEmpty(item.getWorkHours()) ? "0.00" : item.getWorkHours());
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(item.getDiscountPrice()) ? "0.00" : item.getDiscountPrice());
                        double count = unitPrice * discountNum;
                        double discountCount = count - discountPrice;

                        OperateProjectListBean.ItemsBean itemProject = new OperateProjectListBean.ItemsBean();
                        itemProject.setAmount(new DecimalFormat("0.00").format(discountCount));
                        itemProject.setUnitPrice(item.getUnitPrice());
                        itemProject.setWorkHours(item.getWorkHours());
                        // Price 100 and hours 2 with discount 50 give rate 150/200 × 100 = 75.00.
                        // A zero price or zero hours gives "0".
                        itemProject.setDiscountNumber(unitPrice == 0 || discountNum == 0 ? "0" : new DecimalFormat("0.00").format(discountCount / count * 100));
                        itemProject.setDiscountPrice(item.getDiscountPrice());
                        itemProject.setId(item.getItemID());
                        itemProject.setItemName(item.getFlowName());
                        itemProject.setName(item.getFlowName());
                        itemProject.setBizTag(item.getBizTag());
                        itemProject.setComment("");
                        itemProject.setItemCode(item.getFlowCode());
                        itemProject.setServicePackID(item.getServicePackID());
                        itemProject.setServicePackDetailID(item.getServicePackDetailID());
                        itemProject.setServicePackName(item.getServicePackName());

                        servicePackageProjectItems.add(itemProject);
                    } else {
                        //计算各种值
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(item.getUnitPrice()) ? "0.00" : item.getUnitPrice());
                        double discountNum = Double.parseDouble(StringUtils.isEmpty(item.getFlowQty()) ? "0.00" : item.getFlowQty());
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(item.getDiscountPrice()) ? "0.00" : item.getDiscountPrice());
                        double count = unitPrice * discountNum;
                        // Unit price 40, quantity 3 and unit discount 5 give gross 120, amount
                        // 105.00 and line discount 15.00.
                        double discountCount = count - discountPrice * discountNum;

                        OperateSelectGoodsBean.ItemsBean itemGoods = new OperateSelectGoodsBean.ItemsBean();

                        itemGoods.setAmount(new DecimalFormat("0.00").format(discountCount));
                        itemGoods.setUnitPrice(item.getUnitPrice());
                        itemGoods.setSaleQty(item.getFlowQty());
                        itemGoods.setDiscountNumber(unitPrice == 0 || discountNum == 0 ? "0" : new DecimalFormat("0.00").format(discountCount / count * 100));
                        double discountPriceTotal = discountNum * discountPrice;
                        itemGoods.setDiscountPrice(new DecimalFormat("0.00").format(discountPriceTotal));
                        itemGoods.setDiscountPriceOne(item.getDiscountPrice());
                        itemGoods.setID(item.getGoodsID());
                        itemGoods.setBrandName(item.getBrandName());
                        itemGoods.setGoodsName(item.getFlowName());
                        itemGoods.setBizTag(item.getBizTag());
                        itemGoods.setComment("");
                        itemGoods.setQty(item.getWorkHours());
                        itemGoods.setGoodsCode(item.getFlowCode());
                        itemGoods.setServicePackID(item.getServicePackID());
                        itemGoods.setServicePackDetailID(item.getServicePackDetailID());
                        itemGoods.setServicePackName(item.getServicePackName());
                        itemGoods.setSpec(item.getSpec());

                        servicePackageGoodsItems.add(itemGoods);
                    }
                }

                OperateRepairAddOrderActivity.isChange = false;
                mOperateRepairOrderProjectAdapter.addData(servicePackageProjectItems);
                mOperateRepairOrderGoodsAdapter.addData(servicePackageGoodsItems);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateRepairAddOrderActivity.isChange = true;

                        Log.e("run2: ", "" + OperateRepairAddOrderActivity.isChange);
                    }
                }, 1000);

                setBottomTotal();
                break;
            default:
                // Any other code goes to TakePhoto.
                getTakePhoto().onActivityResult(resultCode, requestCode, data);
        }

    }

    /**
     * Looks up goods by the scanned code. Matches are added through loadGoodsData; no match shows
     * a toast.
     */
    public void queryGoodsByCode(Map map) {
        BaseObserver<List<OperateSelectGoodsBean.ItemsBean>> observer = new BaseObserver<List<OperateSelectGoodsBean.ItemsBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateSelectGoodsBean.ItemsBean> returnEntity) {
                if (returnEntity == null || returnEntity.size() == 0) {
                    Toast.makeText(OperateQuotationAddOrderActivity.this, "未查询到相关商品", Toast.LENGTH_SHORT).show();
                } else {
                    loadGoodsData(returnEntity);
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
            }
        };
        RetrofitUtil.getInstance().getApiService().operateGoodByCode(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Prepares server goods rows and appends them. Each row's quantity and prices must parse as
     * numbers.
     */
    private void loadGoodsData(List<OperateSelectGoodsBean.ItemsBean> returnEntity) {
        for (int i = 0; i < returnEntity.size(); i++) {
            // A quantity of zero becomes 1, so a new row has a quantity.
            if (Double.parseDouble(returnEntity.get(i).getSaleQty()) == 0) {
                returnEntity.get(i).setSaleQty("1");
            }

            returnEntity.get(i).setUnitPrice(CommonUtils.getDecimalFormat(returnEntity.get(i).getUnitPrice()));
            // amount = unit price × quantity − discount: 25.5 × 1 − 0 = 25.50.
            double discountPrice = Double.parseDouble(returnEntity.get(i).getUnitPrice()) *
                    Double.parseDouble(returnEntity.get(i).getSaleQty())
                    - Double.parseDouble((StringUtils.isEmpty(returnEntity.get(i).getDiscountPrice()) ? "0.00" : returnEntity.get(i).getDiscountPrice()));
            returnEntity.get(i).setAmount(new DecimalFormat("0.00").format(discountPrice));
            returnEntity.get(i).setComment("");
        }
        mOperateRepairOrderGoodsAdapter.addData(returnEntity);

        // After 500 ms the static flag is set true; the totals are refreshed at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                OperateRepairAddOrderActivity.isChange = true;
                Log.e("run2: ", OperateRepairAddOrderActivity.isChange + "");
            }
        }, 500);
        setBottomTotal();
    }

    /**
     * Receives recommended projects and goods on the main thread and appends them as rows with the
     * server's money fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEventMessage(EventIntellectRecommendProjectBean intellectRecommendProjectBean) {
        List<OperateProjectIntellectListBean> project_intellect_data = intellectRecommendProjectBean.getProject_intellect_data();

        List<OperateProjectListBean.ItemsBean> nItemsBeans = new ArrayList<>();
        for (int i = 0; i < project_intellect_data.size(); i++) {
            OperateProjectListBean.ItemsBean bean = new OperateProjectListBean.ItemsBean();

            bean.setCardDetailID(project_intellect_data.get(i).getCardDetailID());
            bean.setAmount(project_intellect_data.get(i).getAmount());
            bean.setUnitPrice(project_intellect_data.get(i).getUnitPrice());
            bean.setWorkHours(project_intellect_data.get(i).getWorkHours());
            bean.setDiscountNumber(project_intellect_data.get(i).getDiscountNumber());
            bean.setDiscountPrice(project_intellect_data.get(i).getDiscountPrice());
            bean.setId(project_intellect_data.get(i).getItemID());
            bean.setItemName(project_intellect_data.get(i).getItemName());
            bean.setName(project_intellect_data.get(i).getName());
            bean.setBizTag(project_intellect_data.get(i).getBizTag());
            bean.setComment("");
            bean.setItemCode(project_intellect_data.get(i).getItemCode());
            nItemsBeans.add(bean);
        }
        List<OperateGoodsIntellectRecommendBean> goods_intellect_data = intellectRecommendProjectBean.getGoods_intellect_data();
        List<OperateSelectGoodsBean.ItemsBean> bean1s = new ArrayList<>();
        for (int i = 0; i < goods_intellect_data.size(); i++) {
            OperateSelectGoodsBean.ItemsBean bean1 = new OperateSelectGoodsBean.ItemsBean();
            bean1.setCardDetailID(goods_intellect_data.get(i).getCardDetailID());
            bean1.setAmount(goods_intellect_data.get(i).getAmount());
            bean1.setUnitPrice(goods_intellect_data.get(i).getUnitPrice());
            bean1.setSaleQty(goods_intellect_data.get(i).getSaleQty());
            bean1.setDiscountNumber(goods_intellect_data.get(i).getDiscountNumber());
            bean1.setDiscountPrice(goods_intellect_data.get(i).getDiscountPrice());
            bean1.setID(goods_intellect_data.get(i).getID());
            bean1.setBrandName(goods_intellect_data.get(i).getBrandName());
            bean1.setGoodsName(goods_intellect_data.get(i).getGoodsName());
            bean1.setBizTag(goods_intellect_data.get(i).getBizTag());
            bean1.setComment("");
            bean1.setQty(goods_intellect_data.get(i).getSaleQty());
            bean1.setGoodsCode(goods_intellect_data.get(i).getGoodsCode());

            bean1s.add(bean1);
        }
        // Both lists grow while the static flag is false, and it is set back after 500 ms.
        OperateRepairAddOrderActivity.isChange = false;
        mOperateRepairOrderProjectAdapter.addData(nItemsBeans);
        mOperateRepairOrderGoodsAdapter.addData(bean1s);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                OperateRepairAddOrderActivity.isChange = true;
                Log.e("run2: ", OperateRepairAddOrderActivity.isChange + "");
            }
        }, 500);
        setBottomTotal();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus only if this screen is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The builder observer is released if it was created.
        if (mOperateRepairOrderBuilderObserver != null) {
            mOperateRepairOrderBuilderObserver.destroy();
        }
    }


    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // Bus notices of type 23 carry a goods list, which is appended through loadGoodsData.
        switch (notice.type) {
            case 23:
                loadGoodsData((List<OperateSelectGoodsBean.ItemsBean>) notice.content);
                break;
            default:
                break;
        }
    }

    public void showPopupWindow() {
        new BottomPicturePopup(this, context, true, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String type) {
                // Keeps the path the picture popup reports; the camera result branch reads it when
                // its intent has no path.
                img_path = (String) object;
            }
        });
    }

    private void setLuBan(List<Object> files) {
        // Compresses each image with Luban, leaving files under 100 KB as they are. Each
        // compressed file is appended when it is done.
        Luban.with(this).load(files).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // The parameter hides the field of the same name, so the shared image list is
                // reached through the outer this.
                OperateQuotationAddOrderActivity.this.files.add(file);
                imageAdapter.update(OperateQuotationAddOrderActivity.this.files);
            }

            // A failed compression is dropped; nothing is added and no message is shown.
            @Override
            public void onError(Throwable e) {
            }
        }).launch();
    }

    public TakePhoto getTakePhoto() {
        // Created on first use. The invocation handler sends TakePhoto's permission checks to
        // invoke below.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Successful captures are added by their compressed path.
        String path = result.getImage().getCompressPath();
        File file = new File(path);
        files.add(file);
        imageAdapter.update(files);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result is handed back to TakePhoto together with the call stored by
        // invoke.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // When a permission request is pending, the call is kept so it can resume once the user
        // answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own state before the activity's state is written.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    private Uri getImageCropUri() {
        // Builds a timestamp-named JPEG under the external storage's Problem folder and creates
        // the folder if needed.
        File file = new File(Environment.getExternalStorageDirectory(), "/Problem/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }


    @Override
    public void loadData(Object object, String type) {
        // Presenter replies, told apart by the type string. Each branch casts the object to the
        // type that reply carries.
        switch (type) {
            case "detail":
                // Car details. loadCarData applies them to the screen only for a new sheet.
                loadCarData((OperateCarDetailsBean) object);
                break;
            case "orderDetail":

                // The saved sheet becomes carBean as well, so saving and the other actions read
                // the sheet's own values.
                workOrderDetailsBean = (OperateRepairDetailsOrderBean) object;
                shopWayTxt.setText(workOrderDetailsBean.getShopWay());
                tvRepairOrderReceiveTime.setText(workOrderDetailsBean.getPickTime());
                tvRepairOrderExpectReceiveTime.setText(workOrderDetailsBean.getEstimatedDeliveryTime());
                carBean = workOrderDetailsBean;
                Map<String, Object> params = new HashMap<>();
                // Fetches the car record again so labels and WeChat data are current. loadCarData
                // writes its fields into this same bean.
                params.put("id", carBean.getCarID());
                mvpPresenter.carCustomerDetailsData(params);
                // Car fields are set first. Then the rows are rebuilt, the placeholders are set
                // and the totals are computed from the new rows.
                setCarData();
                loadData();
                setEmptyLayout();
                setBottomTotal();

                break;
            case "money":
                // Balance figures for the customer: coupons, stored money, amount owed and
                // deposit.
                OperateCarDetailsBean companyMoneyBean = (OperateCarDetailsBean) object;
                cardTxt.setText("可用：" + StringUtils.getNullOrStringNum(companyMoneyBean.getCoupon()) + "张");
                moneyTxt.setText("¥" + StringUtils.getNullOrStringNum(companyMoneyBean.getMoney()));
                owemoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(companyMoneyBean.getStayInMoney()));
                desmoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(companyMoneyBean.getDepositMoney()));
                break;
            case "receiver":
                // The receiver list is kept so showPullDialog can map the picked index back to an
                // id.
                mReceiverList = (List<OperateRepairOrderReceiverBean>) object;
                List<String> mReceiverNameList = new ArrayList<>();
                if (mReceiverList != null && mReceiverList.size() > 0) {
                    for (int i = 0; i < mReceiverList.size(); i++) {
                        mReceiverNameList.add(mReceiverList.get(i).getName());
                    }
                }
                if (mReceiverNameList.size() == 0) {
                    Toast.makeText(context, "暂无接待人", Toast.LENGTH_SHORT).show();
                } else {
                    showPullDialog("receiver", mReceiverNameList, tvRepairOrderReceiver);
                }
                break;
            case "shopWay":
                List<OperateRepairOrderReceiverBean> mShopWayList = (List<OperateRepairOrderReceiverBean>) object;
                List<String> mShopWayNameList = new ArrayList<>();
                if (mShopWayList != null && mShopWayList.size() > 0) {
                    for (int i = 0; i < mShopWayList.size(); i++) {
                        mShopWayNameList.add(mShopWayList.get(i).getname());
                    }
                }
                if (mShopWayNameList.size() == 0) {
                    Toast.makeText(context, "暂无进店途径", Toast.LENGTH_SHORT).show();
                } else {
                    showPullDialog(type, mShopWayNameList, shopWayTxt);
                }
                break;
            case "bustype":
                // A placeholder entry is put first, so list index n matches business type n − 1.
                mBusinessTypeList = (List<OperateRepairOrderBusinessTypeBean>) object;
                List<String> mBusinessTypeNameList = new ArrayList<>();
                mBusinessTypeNameList.add("请选择");
                if (mBusinessTypeList.size() > 0) {
                    for (int i = 0; i < mBusinessTypeList.size(); i++) {
                        mBusinessTypeNameList.add(mBusinessTypeList.get(i).getName());
                    }
                }
                if (mBusinessTypeNameList.size() == 0) {
                    Toast.makeText(context, "暂无业务类型", Toast.LENGTH_SHORT).show();
                } else {
                    // isPopup picks the target field and is reset as soon as the picker is open.
                    showPullDialog(type, mBusinessTypeNameList, isPopup ? tv_popup_businessType : tvRepairOrderBusinessType);
                    isPopup = false;
                }
                break;
            case "surcharge":
                setAddSurchargeBottomPopup((List) object);
                break;
            case "order":
                // A saved sheet opens the result dialog.
                OperateAddRepairOrderBean itemsBean = (OperateAddRepairOrderBean) object;
                setSaveDialog(itemsBean);
                break;
        }
    }

    private void setSaveDialog(OperateAddRepairOrderBean itemsBean) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(OperateQuotationAddOrderActivity.this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        // The dialog cannot be cancelled: the user must choose between opening the sheet details
        // and returning home. Both close this screen.
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("保存成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Bundle bundle = new Bundle();
                bundle.putString("sheetId", itemsBean.getId());
                bundle.putString("plateNumber", itemsBean.getPlateNumber());
                // The details screen receives the new sheet id and the plate number.
                readyGo(OperateQuotationOrderDetailsActivity.class, bundle);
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

    private void loadCarData(OperateCarDetailsBean data) {
        // Fills labels and car fields from the car record. A missing customer remark shows a dash.
        customerCommentTxt.setText("客户备注：" + (StringUtils.isEmpty(data.getCustomerComment()) ? "-" : data.getCustomerComment()));

        final ArrayList<CarLabel> items = data.getCarLabel();
        // Each label list is shown only when it has entries; otherwise the flow layout is left as
        // it was.
        if (items != null && items.size() > 0) {
            TagAdapter carlabelAdapter = new TagAdapter<CarLabel>(items) {
                @Override
                public View getView(FlowLayout parent, int position, CarLabel items) {
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_car_label_bg,
                            carLabel, false);
                    tv.setText(items.getName());
                    return tv;
                }
            };
            carLabel.setAdapter(carlabelAdapter);
        }

        final ArrayList<CustomerLabel> items2 = data.getCustomerLables();
        if (items2 != null && items2.size() > 0) {
            TagAdapter labelAdapter = new TagAdapter<CustomerLabel>(items2) {
                @Override
                public View getView(FlowLayout parent, int position, CustomerLabel items) {
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_label_bg,
                            customerLabel, false);
                    tv.setText(items.getName());
                    return tv;
                }
            };
            customerLabel.setAdapter(labelAdapter);
        }

        // 设置车信息
        if (StringUtils.isEmpty(orderId) || carBean == null) {
            carBean = new OperateRepairDetailsOrderBean();
        }

        mCarTypeId = StringUtils.getNullOrString(data.getCarTypeID());

        carBean.setCarTypeId(StringUtils.getNullOrString(data.getCarTypeID()));
        carBean.setLevelID(StringUtils.getNullOrString(data.getLevelID()));
        carBean.setCustomerID(StringUtils.getNullOrString(data.getCustomerID()));
        carBean.setBrandLogo(StringUtils.getNullOrString(data.getBrandLogo()));
        carBean.setPlateNumber(StringUtils.getNullOrString(data.getPlateNumber()));
        carBean.setCarModel(StringUtils.getNullOrString(data.getCarModel()));
        carBean.setCustomerID(StringUtils.getNullOrString(data.getCustomerID()));
        carBean.setCustomerName(StringUtils.getNullOrString(data.getCustomerName()));
        carBean.setMobilePhone(StringUtils.getNullOrString(data.getMobilePhoneReal()));
        carBean.setMobilePhone(StringUtils.getNullOrString(data.getMobilePhone()));
        carBean.setMilage(StringUtils.getNullOrString(data.getMilage()));
        carBean.setVIN(StringUtils.getNullOrString(data.getVIN()));
        carBean.setCarID(StringUtils.getNullOrString(data.getId()));
        carBean.setWxNickName(data.getWxNickName());
        carBean.setWxOpenID(data.getWxOpenID());
        carBean.setWxMiniV2OpenID(data.getWxMiniV2OpenID());
        carBean.setNextCareMilage(data.getNextCareMilage());
        carBean.setNextCareDate(data.getNextCareDate());
        carBean.setInsuranceCompanyID(data.getInscId());
        carBean.setCompulsoryInsuranceDate(data.getCompulsoryInsuranceDate());
        carBean.setNextAuditDate(data.getNextAuditDate());
        carBean.setCommercialInsuranceDate(data.getCommercialInsuranceDate());
        carBean.setInsuranceExpireDate(data.getInsuranceExpireDate());
        carBean.setManagerID(data.getManagerID());
        carBean.setName(data.getUsersName());
        carBean.setSongCarRen(data.getSongCarRen());
        carBean.setSongCarRenPhone(data.getSongCarRenPhone());


        // Car fields are applied only when there is no order id. With an existing order, the car
        // fields are written into the order's bean but not applied here.
        if (StringUtils.isEmpty(orderId))
            setCarData();
        // Cleared so onResume does not reload again until an action sets it.
        isDetailsFlag = false;
    }

    public void showPullDialog(String type, List<String> list, TextView view) {
        // The title is the receiver label for "receiver" and the other label for every other type.
        BottomWheelView bv = new BottomWheelView(OperateQuotationAddOrderActivity.this, type.equals("receiver") ? "接待人" : "业务类型",
                view, list);
        bv.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String text, int index) {
                if (type.equals("receiver")) {
                    // Reads mReceiverList at the picked index, so the receiver branch must have
                    // filled that list first.
                    mReceiverId = mReceiverList.get(index).getID();
                } else if (type.equals("bustype")) {
                    if (!isPopup) {
                        // Index 0 is the placeholder and gives an empty id; index n maps to entry
                        // n − 1.
                        mBusinessTypeId = index > 0 ? mBusinessTypeList.get(index - 1).getId() : "";
                    }
                }
            }
        });
    }

    private void loadData() {
        // Turns the saved sheet's project, goods and surcharge details into adapter beans. The
        // saved RealMoney becomes each row's amount.
        List<OperateProjectListBean.ItemsBean> mProjectListBeans = new ArrayList<>();
        if (workOrderDetailsBean.getBillItemDtail() != null && workOrderDetailsBean.getBillItemDtail().size() > 0) {
            List<OperateRepairDetailsOrderBean.BillItemDtailBean> list = workOrderDetailsBean.getBillItemDtail();
            for (int i = 0; i < list.size(); i++) {
                OperateProjectListBean.ItemsBean billItemDtailBean = new OperateProjectListBean.ItemsBean();
                billItemDtailBean.setId(list.get(i).getItemID());
                billItemDtailBean.setItemCode(list.get(i).getItemCode());
                billItemDtailBean.setComment(list.get(i).getComment());
                billItemDtailBean.setAmount(list.get(i).getRealMoney());
                billItemDtailBean.setBizTag(list.get(i).getBizTag());
                // Saved worker ids and names become the project's builder strings, which
                // setBuilderPopup can rebuild through fromSaved.
                billItemDtailBean.setBuilderId(list.get(i).getWorkerID());
                billItemDtailBean.setBuilderName(list.get(i).getWorkerName());
                billItemDtailBean.setBizTag(list.get(i).getBizTag());
                billItemDtailBean.setCardDetailID(list.get(i).getCardDetailID());
                billItemDtailBean.setDiscountNumber(list.get(i).getDiscountNumber());
                billItemDtailBean.setDiscountPrice(list.get(i).getDiscountPrice());
                billItemDtailBean.setItemName(list.get(i).getItemName());
                billItemDtailBean.setName(list.get(i).getItemName());
                billItemDtailBean.setSortID(list.get(i).getSortID());
                billItemDtailBean.setUnitPrice(list.get(i).getSalePrice());
                billItemDtailBean.setWorkHours(list.get(i).getSaleQty());
                billItemDtailBean.setExternalSupplierID(list.get(i).getExternalSupplierID());
                billItemDtailBean.setExternalSupplierName(list.get(i).getExternalSupplierName());
                billItemDtailBean.setExternalCostMoney(list.get(i).getExternalCostMoney());
                billItemDtailBean.setItemType(list.get(i).getItemType());
                // 服务卡
                billItemDtailBean.setServicePackID(list.get(i).getServicePackID());
                billItemDtailBean.setServicePackName(list.get(i).getServicePackName());
                billItemDtailBean.setServicePackDetailID(list.get(i).getServicePackDetailID());
                // 销售人
                billItemDtailBean.setSaleManID(list.get(i).getSaleManID());
                billItemDtailBean.setSaleManName(list.get(i).getSaleManName());
                mProjectListBeans.add(billItemDtailBean);
            }
        }
        mOperateRepairOrderProjectAdapter.setNewData(mProjectListBeans);

        List<OperateSelectGoodsBean.ItemsBean> mGoodsListBeans = new ArrayList<>();
        if (workOrderDetailsBean.getBillPartDtail() != null && workOrderDetailsBean.getBillPartDtail().size() > 0) {
            for (int i = 0; i < workOrderDetailsBean.getBillPartDtail().size(); i++) {
                OperateRepairDetailsOrderBean.BillPartDtailBean billPartDtailBean = workOrderDetailsBean.getBillPartDtail().get(i);
                OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                itemsBean.setBillPartDetailID(billPartDtailBean.getId());
                itemsBean.setID(billPartDtailBean.getGoodsID());
                itemsBean.setGoodsCode(billPartDtailBean.getGoodsCode());
                itemsBean.setComment(billPartDtailBean.getComment());
                itemsBean.setAmount(billPartDtailBean.getRealMoney());
                itemsBean.setBizTag(billPartDtailBean.getBizTag());
                itemsBean.setBuilderName(billPartDtailBean.getWorkName());
                itemsBean.setBizTag(billPartDtailBean.getBizTag());
                itemsBean.setCardDetailID(billPartDtailBean.getCardDetailID());
                itemsBean.setDiscountNumber(billPartDtailBean.getDiscountNumber());
                // The saved line discount is split back to a unit discount: 30 over quantity 3
                // gives "10.00".
                double discountOne = Double.parseDouble(billPartDtailBean.getDiscountPrice()) / Double.parseDouble(billPartDtailBean.getSaleQty());
                itemsBean.setDiscountPrice(billPartDtailBean.getDiscountPrice());
                itemsBean.setDiscountPriceOne(new DecimalFormat("0.00").format(discountOne));
                itemsBean.setBrandName(billPartDtailBean.getBrandName());
                itemsBean.setGoodsName(billPartDtailBean.getGoodsName());
                itemsBean.setCostPrice(billPartDtailBean.getCostPrice());
                itemsBean.setQty(StringUtils.getNullOrStringNum(billPartDtailBean.getQty()));
                itemsBean.setSaleQty(billPartDtailBean.getSaleQty());
                itemsBean.setUnitPrice(billPartDtailBean.getSalePrice());
                itemsBean.setSpec(billPartDtailBean.getSpec());
                itemsBean.setFactoryCode(billPartDtailBean.getFactoryCode());
                itemsBean.setUnit(billPartDtailBean.getUnit());
                // 服务卡
                itemsBean.setServicePackID(billPartDtailBean.getServicePackID());
                itemsBean.setServicePackName(billPartDtailBean.getServicePackName());
                itemsBean.setServicePackDetailID(billPartDtailBean.getServicePackDetailID());
                // 销售人
                itemsBean.setSaleManID(billPartDtailBean.getSaleManID());
                itemsBean.setSaleManName(billPartDtailBean.getSaleManName());

                // The saved picked quantity is kept on the row, although saveRepair sends 0.
                itemsBean.setPickingQty(billPartDtailBean.getPickingQty());

                mGoodsListBeans.add(itemsBean);
            }
        }

        mOperateRepairOrderGoodsAdapter.setNewData(mGoodsListBeans);

        List<OperateSelectSurchargeBean> mSurchargeListBeans = new ArrayList<>();
        // Surcharges keep their saved money, cost and remark. The surcharge name fills both the
        // name and the surcharge-name fields.
        if (workOrderDetailsBean.getBillSurcharges() != null && workOrderDetailsBean.getBillSurcharges().size() > 0) {
            for (int i = 0; i < workOrderDetailsBean.getBillSurcharges().size(); i++) {
                OperateRepairDetailsOrderBean.BillSurchargesBean billSurchargesBean = workOrderDetailsBean.getBillSurcharges().get(i);
                OperateSelectSurchargeBean operateSelectSurchargeBean = new OperateSelectSurchargeBean();
                operateSelectSurchargeBean.setComment(billSurchargesBean.getComment());
                operateSelectSurchargeBean.setId(billSurchargesBean.getId());
                operateSelectSurchargeBean.setName(billSurchargesBean.getSurchargesName());
                operateSelectSurchargeBean.setSurchargesCostMoeny(billSurchargesBean.getSurchargesCostMoeny());
                operateSelectSurchargeBean.setSurchargesID(billSurchargesBean.getSurchargesID());
                operateSelectSurchargeBean.setSurchargesMoeny(billSurchargesBean.getSurchargesMoeny());
                operateSelectSurchargeBean.setSurchargesName(billSurchargesBean.getSurchargesName());
                mSurchargeListBeans.add(operateSelectSurchargeBean);
            }
        }
        mOperateRepairOrderSurchargeAdapter.setNewData(mSurchargeListBeans);
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    public void loadFail(String message, String tag) {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }
}
