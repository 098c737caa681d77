package com.calrovex.dms.activitys.operate.repair;
import android.content.Intent;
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
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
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
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairOrderBuilderListBean;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateSelectSurchargeBean;
import com.calrovex.dms.bean.OperateVINMoreCarModelChangeBean;
import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
import com.calrovex.dms.bean.ShoppingCartSubmitBean;
import com.calrovex.dms.bean.operate.InsuranceClaimObject;
import com.calrovex.dms.bean.operate.OperateStockPerssionObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.MoneyValueFilter;
import com.calrovex.dms.utils.SoftKeyBoardListener;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*
 操作工单界面
* */
public class OperateRepairAddOrderActivity extends BaseActivity {

    /**
     * Because this flag is static, it is shared by every instance of this activity and outlives
     * any single one.
     */
    public static boolean isChange = true;
    RecyclerView buttonList;
    TagFlowLayout carLabel;
    TextView cardTxt;
    TagFlowLayout customerLabel;
    TextView customerCommentTxt;
    TextView desmoneyTxt;
    LinearLayout layoutOrderLeft;
    LinearLayout layoutOrderRight;
    EditText etRepairOrderIntoMileage;
    TextView goodsSalersTxt;
    TextView projectSalersTxt;
    TextView warehouseTxt; //出入库
    LinearLayout layoutWeb;
    LinearLayout layoutBottomOrder;
    LinearLayout layoutRepairOrderVinScan;
    LinearLayout layoutRepairOrderShow;
    ImageView imgRepairOrderVinScan;
    ImageView imgRepairOrderShow;
    EditText etRepairOrderVin;
    TextView tvRepairOrderNumber;
    TextView tvRepairOrderName;
    TextView tvRepairOrderShow;
    LinearLayout layoutRepairOrderCarInfo;
    TextView tvCarDetailsCarModel;
    TextView tvRepairOrderHistoryConsume;
    TextView tvRepairOrderReceiveTime;
    TextView tvRepairOrderExpectReceiveTime;
    TextView etRepairOrderAccountType;
    TextView tvRepairOrderReceiver;
    EditText etRepairOrderRemark;
    EditText etRepairOrderFaultRemark;
    TextView tvRepairPrice;
    EditText etRepairOrderRepairPropose;
    TextView tvRepairOrderBusinessType;
    TextView tvOrderAmount;
    RecyclerView recyclerViewProject;
    RecyclerView recyclerViewGoods;
    RecyclerView recyclerViewSurcharge;
    ImageView imgCarDetailsLogo;
    TextView tvRepairOrderAddSurcharge;
    LinearLayout layoutRepairOrderMore;
    TextView tvRepairOrderMaintainInfo;
    TextView tvRepairOrderOil;
    TextView tvRepairOrderPhone;
    TextView tvRepairOrderPerfectInfo;
    TextView tvRepairOrderLastMileage;
    TextView tvNextCareMileage;
    TextView tvNextCareDate;
    EditText etRepairOrderRepairman;
    EditText etRepairOrderRepairmanPhone;
    TextView tvRepairOrderProjectBuilder;
    TextView tvRepairOrderGoodsBuilder;
    ImageView imgOrderImage;
    ImageView imgRepairOrderExpectReceiveTime;
    ImageView imgRepairOrderReceiveTime;
    ImageView imgRepairOrderReceiver;
    ImageView imgRepairOrderAccountType;
    ImageView imgRepairOrderBusinessType;
    ImageView imgRepairOrderOil;
    ImageView imgCreateOrderTime;
    TextView createOrderTimeTxt;
    LinearLayout insuranceClaimLayout;
    TextView insuranceClaimTxt;
    MyGridView insuranceView;
    TextView moneyTxt;
    TextView owemoneyTxt;
    private String gankDate;
    private String orderId;
    private String orderSheetID, checkSheetId;
    TextView tvGoodsUrgent;
    private String offerSheetId, offerSheetCode, sheetId;
    MyTitleBar titleBar;
    private Intent intent;

    private PopupWindow mPopupWindow;
    ImageView shopWayImg;
    TextView shopWayTxt;
    LinearLayout wechatLayout;
    TextView wechatTxt;
    ImageView wechat2Img;
    TextView quotationTxt;
    TextView purchaseTxt;
    private TextView tv_popup_supplier;

    private String compEndDate;
    private String nextInsuranDate;
    private String nextMidld;
    private String nextMidldDate;
    private String safetyComp;
    private String yearPassDay;
    private double goodsDiscountTotal;
    private double goodsReceivableTotal;
    private double projectDiscountTotal;
    private double projectReceivableTotal;
    private double surchargeReceivableCostTotal;
    private double surchargeReceivableTotal;
    double vipDeductTotal;
    private double vipDiscountTotal;
    private PartsMallGridViewImageMax6Adapter imageAdapter;
    private OperateRepairOrderCarListBean mBean;
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    private Map<Integer, Boolean> mBuilderRightCheckedMap;
    private Map<String, Object> mMap;
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    private BaseObserver<List<OperateInsurerBean>> mOperateInsurerObserver;
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private BaseObserver<OperateAddRepairOrderBean> mOperateRepairOrderObserver;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;
    private BaseObserver<List<OperateSelectSurchargeBean>> mOperateSelectSurchargeObserver;
    private BaseObserver<Object> mOperateUpdateRepairOrderObserver;
    private ArrayList<String> mPackIdList;
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;
    private BaseObserver<List<OperateVINMoreCarModelChangeBean>> mVINMoreCarModelObserver;
    private Map<String, Object> map;
    private List<OperateInsurerBean> operateInsurerBeanList;
    private SoftKeyBoardListener softKeyBoardListener;

    private View popup_view;
    private String mCarId = "";
    private List<OperateProjectListBean.ItemsBean> sheetItemsBeans = new ArrayList<>();
    private String mCarTypeId = "";
    private String LevelID = "";
    private String mCustomerId = "";
    private String mReceiverId = "";
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    List<String> mStrBusinessTypeList = new ArrayList<>();
    private List<String> salesLists = new ArrayList<>();
    private String mSaleId = "";
    private String supplierId = null;
    private boolean detailsFlag = true;
    List<String> mStrAccountTypeList = new ArrayList<>();
    private int mRepairGoodsIndex = 0;
    /**
     * Totals are kept as text with two decimals and start at "0.00" before any items are loaded.
     */
    private String receivableTotal = "0.00";
    private String discountTotal = "0.00";
    String deductTotal = "0.00";
    private String unCollectedTotal = "0.00";
    private String safetyGroupId = null;
    private int safetyGroupIndex = 0;
    private boolean isFirstPop = true;
    private boolean isDetailsFlag = false;
    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();
    private OperateWorkOrderDetailsBean workOrderDetailsBean = null;
    private boolean isCheck = false;
    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();
    private ArrayList<ShoppingCartSubmitBean> goodIds = new ArrayList<>();
    private boolean isAddQuotation = false;
    private String img_path = "";
    private int type;
    private List<Object> files = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private boolean isOutINWarehouse = false;//判断出入库
    private ArrayList<String> ids = new ArrayList<>();//修改工单子项的主键ID
    private boolean isIntellectPurchase = false;//是否开启智能采购单

    @Override
    protected void onCreate(Bundle bundle) {
        // The overridden getExtras and initData touch bound views such as
        // tvRepairOrderReceiveTime, so the layout must be inflated and bound before super.onCreate
        // runs.
        setContentView(R.layout.activity_operate_repair_order);
        ButterKnife.bind(this);
        super.onCreate(bundle);
        // keyboardEnable(false) leaves soft-keyboard resizing to the system.
        // autoDarkModeEnable(true) adjusts the dark status-bar font automatically.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false)
                .statusBarDarkFont(true).autoDarkModeEnable(true).init();
        // 标题栏下移状态栏高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // The status bar is transparent and fitsSystemWindows is false, so content draws under it;
        // the title bar's top margin is set to the status bar height to keep it visible. The cast
        // needs titleBar's parent to be a LinearLayout, or it throws ClassCastException.
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        orderSheetID = intent.getStringExtra("orderSheetID");
        checkSheetId = intent.getStringExtra("checkSheetId");
        offerSheetId = intent.getStringExtra("offerSheetId");
        offerSheetCode = intent.getStringExtra("offerSheetCode");
        sheetId = intent.getStringExtra("sheetId");
        // The extra replaces the "" default and is null when the caller passes no "id".
        mCarId = intent.getStringExtra("id");
        // -1 is the value when no "type" extra was passed. initData treats it as the plain case
        // and then calls setCarData(false).
        type = intent.getIntExtra("type", -1);
        mBean = (OperateRepairOrderCarListBean) intent.getSerializableExtra("bean");
        // This replaces the empty list created at declaration. The project adapter below is built
        // on this same list object.
        sheetItemsBeans = (List<OperateProjectListBean.ItemsBean>) intent.getSerializableExtra("sheet");
        workOrderDetailsBean = (OperateWorkOrderDetailsBean) intent.getSerializableExtra("detailsBean");
        tvRepairOrderReceiveTime.setText(TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        // 预计交车时间默认为一小时后
        long expectTime = TimeUtils.getNowMills() + 3600000L;
        tvRepairOrderExpectReceiveTime.setText(TimeUtils.date2String(new Date(expectTime), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        // These are the two image-source choices, take photo and pick from album, in this order.
        list.add("拍照");
        list.add("从相册选择");
        imageAdapter = new PartsMallGridViewImageMax6Adapter(this, files, 10);
        insuranceView.setAdapter(imageAdapter);
    }

    @Override
    protected void initData() {
        mPackIdList = new ArrayList<>();
        // The urgent-goods control is shown only to holders of the A056 permission.
        tvGoodsUrgent.setVisibility(CheckPermission.getOperatePermission("A056") ? View.VISIBLE : View.GONE);
        createOrderTimeTxt.setText(TimeUtils.date2String(new Date(TimeUtils.getNowMills()), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        EventBus.getDefault().register(this);
        mSubBuilderList = new ArrayList<>();
        etRepairOrderIntoMileage.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Without the BB002 permission the creation time stays fixed at the value set above and
        // cannot be edited.
        if (!CheckPermission.getOperatePermission("BB002")) {
            createOrderTimeTxt.setEnabled(false);
        }
        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderProjectAdapter = new OperateRepairOrderProjectAdapter(R.layout.item_operate_repair_order_project, sheetItemsBeans);
        recyclerViewProject.setAdapter(mOperateRepairOrderProjectAdapter);

        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderGoodsAdapter = new OperateRepairOrderGoodsAdapter(R.layout.item_operate_repair_order_goods, null);
        recyclerViewGoods.setAdapter(mOperateRepairOrderGoodsAdapter);

        recyclerViewSurcharge.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderSurchargeAdapter = new OperateRepairOrderSurchargeAdapter(R.layout.item_operate_repair_order_surcharge, null);
        recyclerViewSurcharge.setAdapter(mOperateRepairOrderSurchargeAdapter);
        // This must run after mOperateRepairOrderGoodsAdapter is created, because its onSuccess
        // calls setStockPersssion and notifyDataSetChanged on that adapter.
        getPersionn();
        //监听销售订单来源:查看详情来源
        if (!StringUtils.isEmpty(sheetId)) {
            carCustomerDetailsData(true);
            setOrderDetailsData();
        } else {
            carCustomerDetailsData(true);//如果是快速开单，则启动相应的车辆客户展示数据；
            //监听维修预约跳转而来
            if (workOrderDetailsBean != null) {
                loadData();
                setBottomTotal();
            } else if (type == -1) {
                setCarData(false);//初始化车辆、客户数据
            }
            setBuilderData();//如果是快速开单，则启动维修工数据查询；
            queryOperateRepairOrderSalerList();//销售人员
        }
        // Business types and the buttons are set up for every entry path.
        setBusinessTypeData();
        initButton();

    }

    private void getPersionn() {
        BaseObserver<OperateStockPerssionObject> operateStockPerssionObject = new BaseObserver<OperateStockPerssionObject>(this, false) {
            @Override
            public void onSuccess(OperateStockPerssionObject o) {
                // The first flag is true only when intellStatus is exactly "1". The second is true
                // when an ERP customer ID is present.
                mOperateRepairOrderGoodsAdapter.setStockPersssion(o.getIntellStatus().equals("1"), !StringUtils.isEmpty(o.getErpCustomerID()));
                mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                // The warehouse entry is only ever hidden here, never made visible again, so one
                // non-"1" response keeps it hidden for this screen.
                if(!o.getIntellStatus().equals("1")){
                    warehouseTxt.setVisibility(View.GONE);
                }
            }
        };
        // The request runs on the io scheduler and delivers on the main thread, because onSuccess
        // changes adapter data and view visibility.
        RetrofitUtil.getInstance().getApiService().queryStockPerssion()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(operateStockPerssionObject);
    }



}
