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

public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Static, so this flag is shared by every instance of this screen and keeps its value after
     * the activity is closed.
     */
    public static boolean isChange = true;

    MyTitleBar titleBar;

            ImageView imgRepairOrderShow;

    private String mSheetId = "";

    private Intent intent;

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
    private BaseObserver<ArrayList<InsuranceClaimObject>> mInsuranceClaimObserver;
    /**
     * Starts true; isDetailsFlag below is a separate flag that starts false.
     */
    private boolean detailsFlag = true;
    // 支付方式集合
    List<String> mStrAccountTypeList = new ArrayList<>();

    private int mRepairGoodsIndex = 0;

    // 销售应收（优惠后）
    private double goodsReceivableTotal;
    private double goodsDiscountTotal;
    // 维修应收（优惠后）
    private double projectReceivableTotal;
    private double projectDiscountTotal;
    private double surchargeReceivableTotal;
    private double surchargeReceivableCostTotal;
   // VIP优惠
    double vipDeductTotal;
    private double vipDiscountTotal;
    // 安全人id
    private String safetyGroupId = null;
    /**
     * Index into the safety group choices, starting at the first entry.
     */
    private int safetyGroupIndex = 0;
       private PartsMallGridViewImageMax6Adapter imageAdapter;
    private Map<String, Object> map;

    private Uri imageUri;
    private TakePhoto takePhoto;
    private CompressConfig compressConfig;
    private InvokeParam invokeParam;


    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    private Map<Integer,Boolean> mBuilderLeftCheckedMap;
    private Map<Integer,Boolean> mBuilderRightCheckedMap;
     private Map<String, Object> mMap;

    RecyclerView buttonList;
    TagFlowLayout carLabel;
    TextView cardTxt;
    private String compEndDate;
    TextView createOrderTimeTxt;
    TextView customerCommentTxt;
    TagFlowLayout customerLabel;
    TextView desmoneyTxt;
    TextView etRepairOrderAccountType;
    EditText etRepairOrderFaultRemark;
    EditText etRepairOrderIntoMileage;
    EditText etRepairOrderRemark;
    EditText etRepairOrderRepairPropose;
    EditText etRepairOrderRepairman;
    EditText etRepairOrderRepairmanPhone;
    EditText etRepairOrderVin;
    private String gankDate;
    TextView goodsSalersTxt;
    ImageView imgCarDetailsLogo;
    ImageView imgCreateOrderTime;
    ImageView imgOrderImage;
    ImageView imgRepairOrderAccountType;
    ImageView imgRepairOrderBusinessType;
    ImageView imgRepairOrderExpectReceiveTime;
    ImageView imgRepairOrderOil;
    ImageView imgRepairOrderReceiveTime;
    ImageView imgRepairOrderReceiver;
    ImageView imgRepairOrderVinScan;
    LinearLayout insuranceClaimLayout;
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
    private OperateRepairDetailsOrderBean mBean;
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private BaseObserver<OperateAddRepairOrderBean> mOperateRepairOrderObserver;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;
    private BaseObserver<List<OperateSelectSurchargeBean>> mOperateSelectSurchargeObserver;
    private BaseObserver<OperateRepairDetailsOrderBean> mOrderDetailsObserver;
    private ArrayList<String> mPackIdList;
    private PopupWindow mPopupWindow;
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;
    private BaseObserver<List<OperateVINMoreCarModelChangeBean>> mVINMoreCarModelObserver;
    TextView moneyTxt;
    private MyBottomPopup myBottomPopup;
    private String nextInsuranDate;
    private String nextMidld;
    private String nextMidldDate;
    TextView owemoneyTxt;
    private OperateStockPerssionObject perssionObject;
    private View popup_view;
    TextView projectSalersTxt;
    TextView purchaseTxt;
    TextView quotationTxt;
    RecyclerView recyclerViewGoods;
    RecyclerView recyclerViewProject;
    RecyclerView recyclerViewSurcharge;
    private String safetyComp;
    ImageView shopWayImg;
    TextView shopWayTxt;
    private SoftKeyBoardListener softKeyBoardListener;
    TextView tvCarDetailsCarModel;
    TextView tvGoodsUrgent;
    TextView tvNextCareDate;
    TextView tvNextCareMileage;
    TextView tvOrderAmount;
    TextView tvRepairOrderAddSurcharge;
    TextView tvRepairOrderBusinessType;
    TextView tvRepairOrderExpectReceiveTime;
    TextView tvRepairOrderGoodsBuilder;
    TextView tvRepairOrderHistoryConsume;
    TextView tvRepairOrderLastMileage;
    TextView tvRepairOrderMaintainInfo;
    TextView tvRepairOrderName;
    TextView tvRepairOrderNumber;
    TextView tvRepairOrderOil;
    TextView tvRepairOrderPerfectInfo;
    TextView tvRepairOrderPhone;
    TextView tvRepairOrderProjectBuilder;
    TextView tvRepairOrderReceiveTime;
    TextView tvRepairOrderReceiver;
    TextView tvRepairOrderShow;
    TextView tvRepairPrice;
    TextView warehouseTxt;
    ImageView wechat2Img;
    LinearLayout wechatLayout;
    TextView wechatTxt;
    private String yearPassDay;
    /**
     * True until the first pass has been handled.
     */
    private boolean isFirst = true;
    private String mCarTypeId = "";
    private String LevelID = "";
    private String mCustomerId = "";
    private String mSaleId = "";
    private String supplierId = null;
    /**
     * Totals are kept as two-decimal text and start at "0.00" until the order details are loaded.
     */
    private String receivableTotal = "0.00";
    private String discountTotal = "0.00";
    String deductTotal = "0.00";
    private String unCollectedTotal = "0.00";
    /**
     * True until the first popup has been handled.
     */
    private boolean isFirstPop = true;
    private boolean isDetailsFlag = false;
    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();
    private List<Object> files = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();
    private boolean isAddQuotation = false;
    private String img_path = "";
    private String currentCompName = "";
    private ArrayList<ShoppingCartSubmitBean> goodIds = new ArrayList<>();
    private ArrayList<String> ids = new ArrayList<>();
    private boolean isIntellectPurchase = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
           // The layout is set and the views bound before super.onCreate is called, so the bound
           // view fields are already filled during that call. Moving the binding after it would
           // leave them null there.
           setContentView(R.layout.activity_operate_update_repair_order);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);

        // The keyboard option is left off here; SoftKeyBoardListener is the field kept for
        // keyboard changes.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // The status bar is made transparent and the window does not fit system windows, so
        // content draws under the status bar. This margin pushes the title bar down by exactly the
        // status bar height. The cast only holds while the title bar's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);




    }

    @Override
    protected void getExtras() {
        intent =getIntent();
        // getStringExtra returns null when the extra is absent, so this replaces the empty default
        // with null in that case.
        mSheetId = intent.getStringExtra("id");
        // Same as the id: null when no colour was passed.
        carColor = intent.getStringExtra("color");

    }

    @Override
    protected void initData() {
        mPackIdList = new ArrayList<>();//为list指向的地址赋值
        // The urgent-goods entry is shown only with the A056 permission and hidden otherwise.
        if (CheckPermission.getOperatePermission("A056")){
            tvGoodsUrgent.setVisibility(View.VISIBLE);
        }else {
            tvGoodsUrgent.setVisibility(View.GONE);
        }
        // EventBus throws if the same object is registered twice, so this method must run only
        // once per instance, and the registration has to be undone before the activity goes away.
        EventBus.getDefault().register(this);//注册
        mSubBuilderList = new ArrayList<>();
        // This replaces any filters set in the layout, so mileage input passes only through
        // MoneyValueFilter.
        etRepairOrderIntoMileage.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Without BB002 the order creation time stays read-only; with it, the view keeps its
        // enabled state from the layout.
        if (!CheckPermission.getOperatePermission("BB002")) {
            createOrderTimeTxt.setEnabled(false);
        }

        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderProjectAdapter = new OperateRepairOrderProjectAdapter(R.layout.item_operate_repair_order_project, null);
        recyclerViewProject.setAdapter(mOperateRepairOrderProjectAdapter);

        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderGoodsAdapter = new OperateRepairOrderGoodsAdapter(R.layout.item_operate_repair_order_goods, null);
        recyclerViewGoods.setAdapter(mOperateRepairOrderGoodsAdapter);

        recyclerViewSurcharge.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderSurchargeAdapter = new OperateRepairOrderSurchargeAdapter(R.layout.item_operate_repair_order_surcharge, null);
        recyclerViewSurcharge.setAdapter(mOperateRepairOrderSurchargeAdapter);
        // Runs only after the project, goods and surcharge lists have their adapters attached.
        setOrderDetailsData();//设置数据
        getPersionn();

        // The order of these two entries is their position in the picker, 0 for camera and 1 for
        // album.
        list.add("拍照");
        list.add("从相册选择");
        // The adapter receives the same files list that this activity holds.
        imageAdapter = new PartsMallGridViewImageMax6Adapter(OperateRepairUpdateOrderActivity.this, files, 10);
        insuranceView.setAdapter(imageAdapter);
        initButton();
    }
    private TextView tv_popup_supplier;

}
