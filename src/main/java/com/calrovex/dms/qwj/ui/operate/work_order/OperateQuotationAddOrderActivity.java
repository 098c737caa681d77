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
    ImageView imgRepairOrderOil;
    ImageView imgRepairOrderReceiver;
    ImageView imgRepairOrderShow;
    ImageView imgRepairOrderVinScan;
    LinearLayout layoutRepairOrderCarInfo;
    LinearLayout layoutRepairOrderMore;
    LinearLayout layoutRepairOrderShow;
    LinearLayout layoutRepairOrderVinScan;
    TextView tvCarDetailsCarModel;
    TextView tvRepairOrderAddSurcharge;
    TextView tvRepairOrderBusinessType;
    TextView tvRepairOrderLastMileage;
    TextView tvRepairOrderMaintainInfo;
    TextView tvRepairOrderName;
    TextView tvRepairOrderNumber;
    TextView tvRepairOrderOil;
    TextView tvRepairOrderPerfectInfo;
    TextView tvRepairOrderPhone;
    TextView tvRepairOrderReceiver;
    TextView tvRepairOrderShow;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;
    private View popup_view;

    private boolean isPopup;
    private String orderId, customerId, carId;
    private String carColor;
    private MyBottomPopup myBottomPopup;


    List<OperateRepairOrderReceiverBean> mReceiverList = new ArrayList<>();
    List<String> mStrReceiverList = new ArrayList<>();
    private String mReceiverId = "";
    private int mReceiverIndex = 0;
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    List<String> mStrBusinessTypeList = new ArrayList<>();
    private String mBusinessTypeId = "";
    private int mBusinessTypeIndex = 0;
    List<OperateSaleUsersBean> mSaleList = new ArrayList<>();
    List<String> mStrSaleList = new ArrayList<>();
    private int mSaleIndex = 0;
    private String mSaleId = "";
    private String supplierId = null;
    private boolean detailsFlag = true;
    private int mRepairGoodsIndex = 0;
    private Map<String, Object> mMap;

    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    private BaseObserver<List<OperateSaleUsersBean>> mOperateSaleUsersObserver;

    private BaseObserver<List<OperateVINMoreCarModelChangeBean>> mVINMoreCarModelObserver;

    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    private BaseObserver<List<OperateInsurerBean>> mOperateInsurerObserver;

    private Intent intent;

    private boolean isFirst = true;
    private String mCarTypeId = "";
    private String LevelID = "";
    private TextView tv_popup_businessType, tv_popup_supplier;

    private OperateRepairOrderBuilderListBean mBuilderListBean;

    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;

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
    private PopupWindow mPopupWindow;
    private boolean isFirstPop = true;
    private boolean isDetailsFlag = false;

    private SoftKeyBoardListener softKeyBoardListener;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private Uri imageUri;
    private PartsMallGridViewImageMax6Adapter imageAdapter;
    private CompressConfig compressConfig;
    private ArrayList<String> mPackIdList;
    private List<Object> files = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private double projectReceivableTotal;
    private double projectDiscountTotal;
    private double goodsReceivableTotal;
    private double goodsDiscountTotal;
    private double surchargeReceivableTotal, surchargeReceivableCostTotal;
    private OperateRepairDetailsOrderBean workOrderDetailsBean = null;


    private OperateRepairDetailsOrderBean carBean = null;

    /**
     * The totals are kept as text with two decimals and start at "0.00", so they can be shown
     * before any line items exist.
     */
    private String receivableTotal = "0.00";
    private String discountTotal = "0.00";
    String deductTotal = "0.00";
    private String unCollectedTotal = "0.00";
    private double vipDiscountTotal;
    double vipDeductTotal;
    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();
    private String img_path = "";

    @Override
    protected void onCreate(Bundle bundle) {
        // The layout is set before super.onCreate, so it already exists when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_operate_quotation_order);
        super.onCreate(bundle);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        getIntent();
        // Extras must not be null here. Any key that is absent leaves its field null, and later
        // steps have to allow for that.
        if (extras.containsKey("id")) {
            // carId is read from the activity's own intent rather than from extras, while the
            // other values come from extras.
            carId = getIntent().getStringExtra("id");
        }
        if (extras.containsKey("orderId")) {//工单ID
            orderId = extras.getString("orderId");
        }
        if (extras.containsKey("customerId")) {//客户ID
            customerId = extras.getString("customerId");
        }
        if (extras.containsKey("bean")) {//工单详情对象
            carBean = (OperateRepairDetailsOrderBean) extras.getSerializable("bean");
        }

    }
    @Override
    protected void initData() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();

        // The status bar is transparent and the window does not fit system windows, so content
        // draws under the status bar. Pushing the title bar down by the status bar height keeps it
        // out from under it.
        LinearLayout.LayoutParams titleBarLL = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        titleBarLL.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(titleBarLL);

        // The amount label shows the actual receivable.
        orderTypeTxt.setText("实际应收");
        //过滤页面输入
        etRepairOrderIntoMileage.setFilters(new InputFilter[]{new MoneyValueFilter()});

        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        // The adapters start with no data and are filled later from order or customer details.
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

        // An empty or missing orderId means a new quotation. Any other value opens the edit path,
        // which fills the screen from the existing order instead.
        if (StringUtils.isEmpty(orderId)) {//新增无ID

            titleBar.setTitle("新增报价单");
            tvRepairOrderReceiveTime.setText(TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            // The expected pickup time defaults to one hour after now, which is 3,600 × 1,000 ms.
            // For example, a receive time of 2020-01-01 10:00:00 gives an expected time of
            // 2020-01-01 11:00:00.
            long expectTime = TimeUtils.getNowMills() + 3600 * 1000;
            tvRepairOrderExpectReceiveTime.setText(TimeUtils.date2String(new Date(expectTime), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));

            // carId may still be null if no "id" extra was passed. The request is sent with
            // whatever value it has.
            Map<String, Object> carCustomerDetailsMap = new HashMap<>();
            carCustomerDetailsMap.put("id", carId);
            mvpPresenter.carCustomerDetailsData(carCustomerDetailsMap);

            setEmptyLayout();
        } else {

            titleBar.setTitle("编辑报价单");
            setOrderDetailsData();
        }

        // These are the two image source choices, camera first and album second, kept in that
        // display order.
        list.add("拍照");
        list.add("从相册选择");

        intiButton();

        // This check runs on both the new and the edit path, after the rest of the screen is set
        // up.
        customerCartsPerfectState();
    }

    /**
     * 完善客户 等信息，弹窗处理
     * 客户车辆信息不完整，请先完善信息
     */
    private void customerCartsPerfectState() {
        Map<String, Object> stateMap = new HashMap<>();
        // Null IDs go through StringUtils.getNullOrString, so the map never receives a raw null
        // for either key.
        stateMap.put("customerId", StringUtils.getNullOrString(customerId));
        stateMap.put("carId", StringUtils.getNullOrString(carId));
        // A dialog only appears when the check reports that the car or the customer needs
        // completing. In that case isDetailsFlag is also set.
        BaseObserver<CartsPerfectStateObejct> observer = new BaseObserver<CartsPerfectStateObejct>(this, false) {
            @Override
            public void onSuccess(CartsPerfectStateObejct cartsPerfectStateObejct) {
                if (cartsPerfectStateObejct.isPerfectCar() || cartsPerfectStateObejct.isPerfectCustomer()) {
                    isDetailsFlag = true;
                    CommonUtils.showPointDialogUpdateCar(OperateQuotationAddOrderActivity.this, "客户车辆信息不完整请先完善信息", false, "去完善", carId, customerId);
                }
            }
        };
        // The request runs on the IO scheduler and the result is delivered on the main thread,
        // because onSuccess may open a dialog.
        RetrofitUtil.getInstance()
                .getApiService()
                .customerCartsPerfectState(stateMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
