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
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.calrovex.dms.activitys.operate.goods.OperateAddGoodsActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectGoodsActivity;
import com.calrovex.dms.bean.BindBankCardInfoItemBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateSelectVIPBean;
import com.calrovex.dms.lf.dialog.SelectVIPListDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.ui.operate.goods.AddProjectActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import java.io.Serializable;
import java.text.DecimalFormat;
import android.util.Log;
import com.calrovex.dms.activitys.operate.select.OperateSelectGoodsIntellectRecommendActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectProjectActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectProjectIntellectRecommendActivity;
import com.calrovex.dms.bean.OperateServicePackageConvertBean;
import com.calrovex.dms.lf.dialog.settlement.ServicePackageDialog;
import java.util.HashMap;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.bean.CarLabel;
import com.calrovex.dms.bean.CartsPerfectStateObejct;
import com.calrovex.dms.bean.CustomerLabel;
import com.calrovex.dms.bean.check.OperateNewUnCheckObject;
import com.calrovex.dms.bean.check.OperateNewUnCheckOfferItemObject;
import com.calrovex.dms.bean.check.OperateNewUnCheckRepairItemObject;
import com.calrovex.dms.qwj.dialog.OperateNewUnCheckDialog;
import com.calrovex.dms.qwj.dialog.QuotationManageDialog;
import com.calrovex.dms.qwj.dialog.RepairManageDialog;
import com.calrovex.dms.utils.ShareUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import android.graphics.drawable.Drawable;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.calrovex.dms.bean.OperateSaleUsersBean;
import com.calrovex.dms.bean.SubmitGoodsListBean;
import com.calrovex.dms.bean.SubmitProjectListBean;
import com.calrovex.dms.qwj.ui.operate.work_order.OperateQuotationOrderDetailsActivity;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.bean.operate.OperateRepairObject;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.SaleUserListDialog;
import com.calrovex.dms.qwj.ui.operate.check.OperateCheckDetailActivity;
import com.calrovex.dms.qwj.ui.operate.check.OperateCheckOrderAddActivity;
import com.calrovex.dms.qwj.ui.operate.purchase.IntellectPurchaseGoodsActivity;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyMoreCarModelPopup;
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
import com.calrovex.dms.utils.DateUtils;
import com.calrovex.dms.utils.TextViewChangeUtils;
import android.text.TextUtils;
import android.widget.AdapterView;
import android.widget.Toast;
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
import com.calrovex.dms.lf.dialog.ReceptionUserListDialog;
import com.calrovex.dms.lf.dialog.RepairWarehouseDialog;
import com.calrovex.dms.qwj.ui.operate.claim.InsuranceClaimActivity;
import com.calrovex.dms.qwj.ui.operate.goods.OperateGoodsStockPriceActivity;
import com.calrovex.dms.qwj.utils.WechatBindUtils;
import com.calrovex.dms.views.AmountDialog;
import com.calrovex.dms.views.VinInputDialog;
import com.telnero.activity.VinScanActivity;
import java.math.BigDecimal;
import android.graphics.drawable.ColorDrawable;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallConfirmOrderFinishActivity;
import com.calrovex.dms.adapters.PartsMallGoods4SAdapter;
import com.calrovex.dms.bean.GoodsList4SPrice;
import com.calrovex.dms.bean.RepairAutoPurchaseBean;
import com.calrovex.dms.bean.RepairSubmitBean;
import com.calrovex.dms.qwj.interfaces.IUpdateImageInterface;
import com.calrovex.dms.qwj.utils.UploadImageUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import java.util.Calendar;
import java.util.UUID;
import android.net.Uri;
import com.calrovex.dms.lf.CameraUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.calrovex.dms.bean.OperateGoodsIntellectRecommendBean;
import android.os.Build;
import com.jph.takephoto.permission.PermissionManager;
import com.calrovex.dms.activitys.operate.sign.CustomerSignActivity;
import com.calrovex.dms.bean.EventIntellectRecommendProjectBean;
import com.calrovex.dms.bean.OperateProjectIntellectListBean;
import com.calrovex.dms.lf.BottomPicturePopup;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.views.SaveFinishDialog;
import java.io.File;
import java.lang.reflect.Method;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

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
        titleBar.setTitle("维修开单");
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


    /**
     * 初始化button列表
     */
    private void initButton() {
        // The quotation text is shown only when permission "A063" is granted; otherwise it is
        // hidden and takes no space.
        quotationTxt.setVisibility(CheckPermission.getOperatePermission("A063")?View.VISIBLE:View.GONE);
        // The order of the items added here is the order of the buttons in the four-column grid.
        // Items added with "0" appear only when their permission check passes.
        List<BindBankCardInfoItemBean> list = new ArrayList<>();
        list.add(new BindBankCardInfoItemBean("项目","1", R.mipmap.order_icon_recmd));
        //判断是否有新增项目权限
        if(CheckPermission.getOperatePermission("F012")){
            list.add(new BindBankCardInfoItemBean("新增项目","0"));
        }
        //判断是否有选择项目权限
        if(CheckPermission.getOperatePermission("A012")){
            list.add(new BindBankCardInfoItemBean("选择项目","0"));
        }
        list.add(new BindBankCardInfoItemBean("检测开单","1"));
        // Two buttons are named "商品". The click handler tells them apart by image id, so this
        // recommend icon and the scan icon must stay different.
        list.add(new BindBankCardInfoItemBean("商品","1", R.mipmap.order_icon_recmd));
        //判断是否有新增商品权限
        if(CheckPermission.getOperatePermission("F002")){
            list.add(new BindBankCardInfoItemBean("新增商品","0"));
        }
        //判断是否有选择商品权限
        if(CheckPermission.getOperatePermission("A015")){
            list.add(new BindBankCardInfoItemBean("选择商品","0"));
            list.add(new BindBankCardInfoItemBean("商品","1",R.mipmap.icon_saomiao));
        }

        list.add(new BindBankCardInfoItemBean("会员卡","1",R.mipmap.icon_list_vip_small));
        list.add(new BindBankCardInfoItemBean("服务套餐","1"));

        // Four buttons per row, so hiding permission buttons shifts every later button to a new
        // cell.
        buttonList.setLayoutManager(new GridLayoutManager(this,4));
        buttonList.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A repeated tap on the same view id is ignored, so one screen is not opened
                // twice.
                if (!NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    BindBankCardInfoItemBean item = (BindBankCardInfoItemBean) adapter.getItem(position);
                    switch (item.getName()){
                        case "项目":
                            intellectProject();
                            break;
                        case "新增项目":
                            Bundle bundle = new Bundle();
                            // mBean must be non-null before "新增项目" or "新增商品" is tapped, or
                            // getCarTypeID throws.
                            bundle.putString("carTypeId",mBean.getCarTypeID());
                            intent = new Intent(context, AddProjectActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        case "选择项目":
                            chooseProject();
                            break;
                        case "检测开单":
                            // If a check sheet id is already set, this shows the toast and leaves
                            // the listener without opening anything.
                            if(!StringUtils.isEmpty(checkSheetId)){
                                CommonUtils.showShort(context,"请先保存维修单");
                                return;
                            }
                            //维修单为空，先保存维修单再开单
                            if(StringUtils.isEmpty(orderId)){
                                showCheckDialog();
                            }else{//已保存维修单，直接开检测单
                                isCheck();
                            }
                            break;
                        case "商品":
                            //进行判断点击的是那个商品按钮
                            if(item.getImgId() == R.mipmap.order_icon_recmd){//智能推荐商品
                                intellectGoods();
                            }else{//扫描商品
                                //开启权限
                                new PermissionsMangerUtils(context, "scan", () -> {
                                    ScanConfig scanConfig = new ScanConfig()
                                            .setShowFlashlight(true)//设置是否显示闪光灯
                                            .setShowGalary(false)//是否显示相册
                                            .setNeedRing(true);//是否需要声音
                                    ZBarCaptureActivity.launch(OperateRepairAddOrderActivity.this,scanConfig);
                                });
                            }
                            break;
                        case "新增商品":
                            intent = new Intent(context, OperateAddGoodsActivity.class);
                            intent.putExtra("type","operate");
                            intent.putExtra("carTypeId",mBean.getCarTypeID());
                            startActivity(intent);
                            break;
                        case "选择商品":
                            // The goods already on the order are passed along. The Serializable
                            // cast throws ClassCastException if the adapter's list type does not
                            // implement Serializable.
                            List selectData = mOperateRepairOrderGoodsAdapter.getData();
                            intent = new Intent(OperateRepairAddOrderActivity.this, OperateSelectGoodsActivity.class);
                            intent.putExtra("levelID",LevelID);
                            intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                            intent.putExtra("carId",mCarId);
                            intent.putExtra("type", "operate");
                            intent.putExtra("selectData",(Serializable) selectData);
                            // Request code 0 identifies this selection when its result comes back.
                            startActivityForResult(intent,0);
                            break;
                        case "会员卡":
                            //选中的会员卡内容通过接口回调加入列表
                            String customerId = mCustomerId;
                            String carId = mCarId;
                            IDialogInterface iDialogInterface = new IDialogInterface(){
                                @Override
                                public void onConfirm(Object object, String select) {
                                    List<OperateSelectVIPBean.ListBean> data = (List<OperateSelectVIPBean.ListBean>) object;
                                    List<OperateProjectListBean.ItemsBean> selectProjectItems = new ArrayList<>();
                                    List<OperateSelectGoodsBean.ItemsBean> selectGoodsItems = new ArrayList<>();
                                    //进行判断，选中的列表是商品还是项目
                                    for(int i = 0;i < data.size(); i++){
                                        //项目
                                        if(data.get(i).getFlowType() == 2){
                                            OperateProjectListBean.ItemsBean projectBean = new OperateProjectListBean.ItemsBean();
                                            projectBean.setCardDetailID(data.get(i).getCardDetailID());
                                            projectBean.setAmount(data.get(i).getAmount());
                                            projectBean.setUnitPrice(data.get(i).getUnitPrice());
                                            projectBean.setWorkHours(data.get(i).getWorkHours());
                                            projectBean.setDiscountNumber(data.get(i).getDiscountNumber());
                                            projectBean.setDiscountPrice(data.get(i).getDiscountPrice());
                                            projectBean.setId(data.get(i).getItemID());
                                            projectBean.setItemName(data.get(i).getFlowName());
                                            projectBean.setName(data.get(i).getFlowName());
                                            projectBean.setBizTag(data.get(i).getBizTag());
                                            projectBean.setComment("");
                                            projectBean.setItemCode(data.get(i).getFlowCode());
                                            selectProjectItems.add(projectBean);
                                        }else{//商品
                                            OperateSelectGoodsBean.ItemsBean goodsBean = new OperateSelectGoodsBean.ItemsBean();
                                            goodsBean.setCardDetailID(data.get(i).getCardDetailID());
                                            goodsBean.setAmount(data.get(i).getAmount());
                                            goodsBean.setUnitPrice(data.get(i).getUnitPrice());
                                            goodsBean.setSaleQty(data.get(i).getSaleQty());
                                            goodsBean.setServiceIsBillUpdate("");//是否跟单

                                            goodsBean.setDiscountNumber(data.get(i).getDiscountNumber());
                                            // Line total = sale quantity × discounted unit price.
                                            // For example, "2" × "15.5" gives 31.00. parseDouble
                                            // throws on null or non-numeric strings, which aborts
                                            // the whole confirm.
                                            double price = Double.parseDouble(data.get(i).getSaleQty()) * Double.parseDouble(data.get(i).getDiscountPrice());
                                            // DecimalFormat rounds half-even and uses the default
                                            // locale's decimal separator, so the stored text may
                                            // contain a comma in some locales.
                                            goodsBean.setDiscountPrice(new DecimalFormat("0.00").format(price));//折扣后的金额
                                            // discountPrice holds the line total, while
                                            // discountPriceOne keeps the per-unit price.
                                            goodsBean.setDiscountPriceOne(data.get(i).getDiscountPrice());//折后单价
                                            goodsBean.setID(data.get(i).getGoodsID());
                                            goodsBean.setBrandName(data.get(i).getBrandName());
                                            goodsBean.setGoodsName(data.get(i).getFlowName());
                                            goodsBean.setFactoryCode(data.get(i).getFactoryCode());
                                            goodsBean.setSpec(data.get(i).getSpec());
                                            goodsBean.setBizTag(data.get(i).getBizTag());
                                            goodsBean.setComment("");//备注
                                            goodsBean.setQty(data.get(i).getQty());
                                            goodsBean.setGoodsCode(data.get(i).getFlowCode());
                                            goodsBean.setErpID(data.get(i).getErpID());
                                            selectGoodsItems.add(goodsBean);
                                        }
                                    }
                                    // isChange is static, so it is shared by every instance. It
                                    // stays false while the card rows are added and becomes true
                                    // again one second later.
                                    isChange = false;
                                    //将项目和商品的数据添加到列表中
                                    mOperateRepairOrderProjectAdapter.addData(selectProjectItems);
                                    mOperateRepairOrderGoodsAdapter.addData(selectGoodsItems);
                                    // A Handler created with no arguments posts to this thread's
                                    // looper, which is the UI thread inside the click listener.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            isChange = true;
                                        }
                                    }, 1000);
                                    //设置底部价钱
                                    setBottomTotal();
                                }
                            };
                            new SelectVIPListDialog(OperateRepairAddOrderActivity.this, OperateRepairAddOrderActivity.this, customerId, carId, "会员卡",0, iDialogInterface);
                            break;
                        case "服务套餐":
                            servicePackage();
                            break;
                    }
                }
            }
        });
    }

    private void servicePackage() {
        // mPackIdList must already be created. It is rebuilt on every call from the current goods
        // and project rows.
        mPackIdList.clear();
        for (OperateSelectGoodsBean.ItemsBean bean : mOperateRepairOrderGoodsAdapter.getData()) {
            // Rows with a null or empty package id do not belong to a package and are skipped.
            if (bean.getServicePackID() != null
                    && !bean.getServicePackID().equals("")) {
                mPackIdList.add(bean.getServicePackID());
            }
        }
        for (OperateProjectListBean.ItemsBean bean : mOperateRepairOrderProjectAdapter
                .getData()) {
            if (bean.getServicePackID() != null
                    && !bean.getServicePackID().equals("")) {
                mPackIdList.add(bean.getServicePackID());
            }
        }
        // Keeps the first occurrence of each id, in its original order. For example, [A, B, A]
        // becomes [A, B].
        if (!mPackIdList.isEmpty()) {//去除重复的服务套餐id
            List<String> list = new ArrayList<String>(mPackIdList.size());
            for (String s : mPackIdList) {
                if (!list.contains(s)) {
                    list.add(s);
                }
            }
            mPackIdList.clear();
            mPackIdList.addAll(list);
        }
        // The dialog receives only the distinct package ids already on the order. Rows it returns
        // are appended to the existing rows rather than replacing them.
        new ServicePackageDialog(context, OperateRepairAddOrderActivity.this,
                mPackIdList, "服务套餐", new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String time) {
                // The dialog hands back an untyped object. This cast assumes it is a list of
                // package convert beans.
                List<OperateServicePackageConvertBean> mList = ((List<OperateServicePackageConvertBean>) object);
                List<OperateProjectListBean.ItemsBean> mListProject = new ArrayList<OperateProjectListBean.ItemsBean>();
                List<OperateSelectGoodsBean.ItemsBean> mListGoods = new ArrayList<OperateSelectGoodsBean.ItemsBean>();
                for (OperateServicePackageConvertBean bean : mList) {
                    // Flow type "2" becomes a project row. Every other value becomes a goods row.
                    if (bean.getFlowType().equals("2")) {

                        // An empty field parses as 0.00. Text that is not numeric throws
                        // NumberFormatException and stops the whole confirmation.
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(bean.getUnitPrice()) ? "0.00" : bean.getUnitPrice());
                        double workHours = Double.parseDouble(StringUtils.isEmpty(bean.getWorkHours()) ? "0.00" : bean.getWorkHours());
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(bean.getDiscountPrice()) ? "0.00" : bean.getDiscountPrice());
                        // Project row amount is unit price × work hours minus one flat discount.
                        // For example, 80 × 1.5 = 120, and 120 − 20 = 100.00.
                        double logrithm = unitPrice * workHours;
                        double realAmount = logrithm - discountPrice;
                        OperateProjectListBean.ItemsBean mItemDetails = new OperateProjectListBean.ItemsBean();
                        mItemDetails.setAmount(new DecimalFormat("0.00").format(realAmount));
                        mItemDetails.setUnitPrice(bean.getUnitPrice());
                        mItemDetails.setWorkHours(bean.getWorkHours());
                        // A zero price or zero hours would make the list amount zero and the ratio
                        // below a division by zero, so the discount number is forced to "0".
                        if (unitPrice == 0 || workHours == 0) {
                            mItemDetails.setDiscountNumber("0");
                        } else {
                            // Percentage of the list amount that is still charged: 100 / 120 gives
                            // 83.33. A 100% discount gives 0.00, and a discount above the list
                            // amount gives a negative value.
                            double discountNumber = 100 * (realAmount / logrithm);
                            mItemDetails.setDiscountNumber(new DecimalFormat("0.00").format(discountNumber));
                        }
                        mItemDetails.setDiscountPrice(bean.getDiscountPrice());
                        mItemDetails.setId(bean.getItemID());
                        mItemDetails.setItemName(bean.getFlowName());
                        mItemDetails.setName(bean.getFlowName());
                        mItemDetails.setBizTag(bean.getBizTag());
                        mItemDetails.setComment("");
                        // The field is overwritten only when the package supplies a non-empty
                        // value, so an empty value keeps the row's own default.
                        if (!StringUtils.isEmpty(bean.getServiceIsBillUpdate())) {
                            mItemDetails.setServiceIsBillUpdate(bean.getServiceIsBillUpdate());
                        }
                        mItemDetails.setItemCode(bean.getFlowCode());
                        mItemDetails.setServicePackID(bean.getServicePackID());
                        mItemDetails.setServicePackDetailID(bean.getServicePackDetailID());
                        mItemDetails.setServicePackName(bean.getServicePackName());
                        mListProject.add(mItemDetails);
                    } else {
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(bean.getUnitPrice()) ? "0.00" : bean.getUnitPrice());
                        double qty1 = Double.parseDouble(StringUtils.isEmpty(bean.getFlowQty()) ? "0.00" : bean.getFlowQty());
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(bean.getDiscountPrice()) ? "0.00" :
                                bean.getDiscountPrice());
                        double logrithm = unitPrice * qty1;
                        // For goods the discount is per unit, so it is scaled by quantity. For
                        // example, 50 × 2 = 100, and 100 − 5 × 2 = 90.00, which gives a discount
                        // number of 90.00.
                        double realAmount = logrithm - (discountPrice * qty1);

                        OperateSelectGoodsBean.ItemsBean mItemDetails = new OperateSelectGoodsBean.ItemsBean();
                        mItemDetails.setAmount(new DecimalFormat("0.00").format(realAmount));
                        mItemDetails.setUnitPrice(bean.getUnitPrice());
                        mItemDetails.setSaleQty(bean.getFlowQty());

                        if (unitPrice == 0 || qty1 == 0) {
                            mItemDetails.setDiscountNumber("0");
                        } else {
                            double discountNumber = 100 * (realAmount / logrithm);
                            mItemDetails.setDiscountNumber(new DecimalFormat("0.00").format(discountNumber));
                        }

                        // The row stores the discount total (5 × 2 = 10.00), while the per-unit
                        // value is kept separately in DiscountPriceOne.
                        double discountPrice2 = qty1 * discountPrice;
                        mItemDetails.setDiscountPrice(new DecimalFormat("0.00").format(discountPrice2));
                        if (!StringUtils.isEmpty(bean.getServiceIsBillUpdate())) {
                            mItemDetails.setServiceIsBillUpdate(bean.getServiceIsBillUpdate());
                        }
                        mItemDetails.setDiscountPriceOne(bean.getDiscountPrice());
                        mItemDetails.setID(bean.getGoodsID());
                        mItemDetails.setChangePrice(bean.getChangePrice());
                        mItemDetails.setBrandName(bean.getBrandName());
                        mItemDetails.setGoodsName(bean.getFlowName());
                        mItemDetails.setBizTag(bean.getBizTag());
                        mItemDetails.setComment("");
                        mItemDetails.setQty(bean.getQty());
                        mItemDetails.setGoodsCode(bean.getFlowCode());
                        mItemDetails.setServicePackID(bean.getServicePackID());
                        mItemDetails.setServicePackDetailID(bean.getServicePackDetailID());
                        mItemDetails.setServicePackName(bean.getServicePackName());
                        mItemDetails.setFactoryCode(bean.getFactoryCode());
                        mItemDetails.setSpec(bean.getSpec());
                        mItemDetails.setErpID(bean.getErpID());
                        mListGoods.add(mItemDetails);

                    }
                }
                // isChange is static, so every instance shares it. It stays false while the
                // package rows are added and for one second afterwards.
                isChange = false;
                mOperateRepairOrderProjectAdapter.addData(mListProject);
                mOperateRepairOrderGoodsAdapter.addData(mListGoods);
                // new Handler() binds to the calling thread's Looper, so the reset runs on that
                // thread after 1000 ms, even if the screen has closed.
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        isChange= true;
                        Log.e("run2: ",isChange+"" );
                    }
                }, 1000);
                // Totals are recomputed only after both adapters hold the new rows.
                setBottomTotal();
            }
        });
    }


    /* 进入智能推荐配件页面*/
    private void intellectGoods() {
        // The level id comes from the VIN lookup, so recommendations need a queried vehicle. mBean
        // must be non-null here.
        if(!StringUtils.isEmpty(mBean.getNLevelID())){
            intent = new Intent(OperateRepairAddOrderActivity.this,OperateSelectGoodsIntellectRecommendActivity.class);
            intent.putExtra("data",mBean);
            startActivityForResult(intent, 0);
        }else {
            showTextDialog("请输入VIN,查询车型");
        }


    }

    /* 进入选择项目页面*/
    private void chooseProject() {
        // Project selection depends on the car type id. Without it, the user is asked to complete
        // the vehicle data instead.
        if (!StringUtils.isEmpty(mCarTypeId)) {
            List<OperateProjectListBean.ItemsBean> data = mOperateRepairOrderProjectAdapter.getData();
            intent = new Intent(OperateRepairAddOrderActivity.this, OperateSelectProjectActivity.class);
            /*车型id*/
            intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
            intent.putExtra("levelID", LevelID);
            // Passes the rows already chosen so the selection screen can show them. The cast
            // succeeds only if the adapter's list is Serializable, which ArrayList is.
            intent.putExtra("selectData", (Serializable) data);
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("车辆的车辆类型信息缺失，请先完善车辆信息。");
        }
    }

    private void intellectProject() {
        // Checks run in order: vehicle level, then non-empty mileage, then mileage above zero.
        // Text that is not a number throws NumberFormatException in the third check.
        if(StringUtils.isEmpty(mBean.getNLevelID())){
            showTextDialog("请输入VIN,查询车型");
        }else if (StringUtils.isEmpty(etRepairOrderIntoMileage.getText().toString().trim())){
            showTextDialog("进厂里程，必须大于0");
        }else if (Double.parseDouble(etRepairOrderIntoMileage.getText().toString().trim())>0){
            intent = new Intent(OperateRepairAddOrderActivity.this,OperateSelectProjectIntellectRecommendActivity.class);
            intent.putExtra("data",mBean);
            // The mileage is sent untrimmed, even though the checks above trimmed it.
            intent.putExtra("mileage",etRepairOrderIntoMileage.getText().toString());
            startActivityForResult(intent,0);
        }else {
            showTextDialog("进厂里程，必须大于0");
        }


    }


    /* 加载数据*/
    private void loadData() {
        /*数据初始化赋值*/
        List<OperateProjectListBean.ItemsBean> data = new ArrayList<>();
        // workOrderDetailsBean must be set before this runs. Each of the three adapters is
        // replaced, not appended to, so a null or empty list clears that section.
        List<OperateWorkOrderDetailsBean.BillItemDetailListBean> billItemDetailList = workOrderDetailsBean.getBillItemDetailList();
        if (null!=billItemDetailList&&workOrderDetailsBean.getBillItemDetailList().size()>0) {
            List<OperateWorkOrderDetailsBean.BillItemDetailListBean> billItemDetailListEd = workOrderDetailsBean.getBillItemDetailList();
            for (int i = 0; i < billItemDetailListEd.size(); i++) {
                OperateProjectListBean.ItemsBean mItemDetails = new OperateProjectListBean.ItemsBean();
                mItemDetails.setId(billItemDetailListEd.get(i).getItemID());
                mItemDetails.setItemCode(billItemDetailListEd.get(i).getItemCode());
                mItemDetails.setComment(billItemDetailListEd.get(i).getComment());
                // The stored real money becomes the row amount as is, with no recalculation from
                // price and quantity.
                mItemDetails.setAmount(billItemDetailListEd.get(i).getRealMoney());
                mItemDetails.setBizTag(billItemDetailListEd.get(i).getBizTag());
                mItemDetails.setBuilderId(billItemDetailListEd.get(i).getWorkerID());
                mItemDetails.setBuilderName(billItemDetailListEd.get(i).getWorkerName());
                mItemDetails.setBizTag(billItemDetailListEd.get(i).getBizTag());
                mItemDetails.setCardDetailID(billItemDetailListEd.get(i).getCardDetailID());
                mItemDetails.setDiscountNumber(billItemDetailListEd.get(i).getDiscountNumber());
                mItemDetails.setDiscountPrice(billItemDetailListEd.get(i).getDiscountPrice());
                mItemDetails.setItemName(billItemDetailListEd.get(i).getItemName());
                mItemDetails.setName(billItemDetailListEd.get(i).getItemName());
                mItemDetails.setSortID(billItemDetailListEd.get(i).getSortID());
                mItemDetails.setUnitPrice(billItemDetailListEd.get(i).getSalePrice());
                // For project rows the sale quantity holds the work hours.
                mItemDetails.setWorkHours(billItemDetailListEd.get(i).getSaleQty());
                mItemDetails.setExternalSupplierID(billItemDetailListEd.get(i).getExternalSupplierID());
                mItemDetails.setExternalSupplierName(billItemDetailListEd.get(i).getExternalSupplierName());
                mItemDetails.setExternalCostMoney(billItemDetailListEd.get(i).getExternalCostMoney());
                mItemDetails.setItemType(billItemDetailListEd.get(i).getItemType());
                mItemDetails.setServicePackID(billItemDetailListEd.get(i).getServicePackID());
                mItemDetails.setServicePackName(billItemDetailListEd.get(i).getServicePackName());
                mItemDetails.setServicePackDetailID(billItemDetailListEd.get(i).getServicePackDetailID());
                mItemDetails.setSaleManID(billItemDetailListEd.get(i).getSaleManID());
                mItemDetails.setSaleManName(billItemDetailListEd.get(i).getSaleManName());
                data.add(mItemDetails);
            }
        }
        mOperateRepairOrderProjectAdapter.setNewData(data);
        List<OperateSelectGoodsBean.ItemsBean> data1 = new ArrayList<>();
        if (null!=workOrderDetailsBean.getBillPartDetailList()&&workOrderDetailsBean.getBillPartDetailList().size()>0) {
            for (int i = 0; i < workOrderDetailsBean.getBillPartDetailList().size(); i++) {
                OperateWorkOrderDetailsBean.BillPartDetailListBean mItemDetails = workOrderDetailsBean.getBillPartDetailList().get(i);
                OperateSelectGoodsBean.ItemsBean item = new OperateSelectGoodsBean.ItemsBean();
                // Keeps the existing part detail id so the row refers to the saved part line
                // rather than creating a new one.
                item.setBillPartDetailID(mItemDetails.getId());
                item.setID(mItemDetails.getGoodsID());
                item.setGoodsCode(mItemDetails.getGoodsCode());
                item.setComment(mItemDetails.getComment());
                item.setAmount(mItemDetails.getRealMoney());
                item.setBizTag(mItemDetails.getBizTag());
                item.setBuilderName(mItemDetails.getWorkName());
                item.setBizTag(mItemDetails.getBizTag());
                item.setCardDetailID(mItemDetails.getCardDetailID());
                item.setDiscountNumber(mItemDetails.getDiscountNumber());
                // Recovers the per-unit discount from the stored total. For example, 10.00 / 2 =
                // 5.00. Null or non-numeric text in either field throws NumberFormatException.
                double singlePrice = (Double.parseDouble(mItemDetails.getDiscountPrice())/Double.parseDouble(mItemDetails.getSaleQty()));
                item.setDiscountPrice(mItemDetails.getDiscountPrice());
                item.setDiscountPriceOne(new DecimalFormat("0.00").format(singlePrice));
                item.setBrandName(mItemDetails.getBrand());
                item.setGoodsName(mItemDetails.getGoodsName());
                item.setCostPrice(mItemDetails.getCostPrice());
                item.setQty(mItemDetails.getQty());
                item.setSaleQty(mItemDetails.getSaleQty());
                item.setUnitPrice(mItemDetails.getSalePrice());
                item.setSpec(mItemDetails.getSpec());
                item.setUnit(mItemDetails.getUnit());
                item.setServicePackID(mItemDetails.getServicePackID());
                item.setServicePackName(mItemDetails.getServicePackName());
                item.setServicePackDetailID(mItemDetails.getServicePackDetailID());
                item.setSaleManID(mItemDetails.getSaleManID());
                item.setSaleManName(mItemDetails.getSaleManName());
                item.setPickingQty(mItemDetails.getPickingQty());
                item.setErpID(mItemDetails.getErpID());
                data1.add(item);
            }
        }
        mOperateRepairOrderGoodsAdapter.setNewData(data1);
        List<OperateSelectSurchargeBean> data2 = new ArrayList<>();
        if (null!=workOrderDetailsBean.getBillSurchargesList()&&workOrderDetailsBean.getBillSurchargesList().size()>0)
        {
            for (int i = 0; i < workOrderDetailsBean.getBillSurchargesList().size(); i++) {
                OperateWorkOrderDetailsBean.BillSurchargesListBean billSurchargesListBean = workOrderDetailsBean.getBillSurchargesList().get(i);
                OperateSelectSurchargeBean operateSelectSurchargeBean = new OperateSelectSurchargeBean();
                operateSelectSurchargeBean.setComment(billSurchargesListBean.getComment());
                operateSelectSurchargeBean.setId(billSurchargesListBean.getId());
                operateSelectSurchargeBean.setName(billSurchargesListBean.getSurchargesName());
                operateSelectSurchargeBean.setSurchargesCostMoeny(billSurchargesListBean.getSurchargesCostMoeny());
                operateSelectSurchargeBean.setSurchargesID(billSurchargesListBean.getSurchargesID());
                operateSelectSurchargeBean.setSurchargesMoeny(billSurchargesListBean.getSurchargesMoeny());
                operateSelectSurchargeBean.setSurchargesName(billSurchargesListBean.getSurchargesName());
                data2.add(operateSelectSurchargeBean);
            }
        }
        mOperateRepairOrderSurchargeAdapter.setNewData(data2);
    }
   /* 设置车辆保险理赔*/
    private void setInsuranceClaimData(){
        // The request map is rebuilt on each call and carries only the sheet id.
        map = new HashMap<>();
        map.put("sheetID",sheetId);
        BaseObserver<ArrayList<InsuranceClaimObject>> customerObserver =
                new BaseObserver<ArrayList<InsuranceClaimObject>>(this,false) {
                    @Override
                    public void onSuccess(ArrayList<InsuranceClaimObject> model) {
                        // The list is cleared and refilled in place, so other references to it see
                        // the new claims. Results are delivered on the main thread because of
                        // observeOn.
                        insuranceClaimObjects.clear();
                        insuranceClaimObjects.addAll(model);
                    }
                };
        RetrofitUtil.getInstance().getApiService()
                .insuranceClaimList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(customerObserver);
    }

    /**
     * Loads the order identified by sheetId, fills the header fields and rebuilds the project,
     * goods and surcharge lists from the response. sheetId is sent as is, including when null.
     */
    private void setOrderDetailsData() {
        //设置保险理赔相关信息
        setInsuranceClaimData();
        // Replaces the field map on every call. queryCustomerMoney builds its own local map and
        // does not touch this one.
        map = new HashMap<>();
        map.put("sheetID", sheetId);
        BaseObserver<OperateRepairDetailsOrderBean> observer = new BaseObserver<OperateRepairDetailsOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairDetailsOrderBean bean) {
                //业务类型
                tvRepairOrderBusinessType.setText(bean.getBizTag());
                insuranceClaimLayout.setVisibility(tvRepairOrderBusinessType.getText().toString().equals("保险索赔") ? View.VISIBLE : View.GONE);
                //送车人
                etRepairOrderRepairman.setText(bean.getSongCarRen());
                //送车人电话
                etRepairOrderRepairmanPhone.setText(bean.getSongCarRenPhone());
                //结算帐套
                etRepairOrderAccountType.setText(bean.getAccountCategory());
                //客户id
                mCustomerId = bean.getCustomerID();
                //查询客户余额、抵用券
                queryCustomerMoney();
                //查询未结算单据
                queryUnCheckOutOrder();

                // Reset before the three adapters are refilled from the loaded order.
                isDetailsFlag = false;
                List<OperateProjectListBean.ItemsBean> listProject = new ArrayList<>();
                if (bean.getBillItemDtail() != null && bean.getBillItemDtail().size() > 0) {
                    for (int i = 0; i < bean.getBillItemDtail().size(); i++) {
                        OperateProjectListBean.ItemsBean project = new OperateProjectListBean.ItemsBean();
                        project.setId(bean.getBillItemDtail().get(i).getItemID());
                        project.setItemCode(bean.getBillItemDtail().get(i).getItemCode());
                        project.setComment(bean.getBillItemDtail().get(i).getComment());
                        // Amount is taken from realMoney, unitPrice from salePrice and workHours
                        // from saleQty, so field names differ between the detail bean and the list
                        // bean.
                        project.setAmount(bean.getBillItemDtail().get(i).getRealMoney());
                        project.setBizTag(bean.getBillItemDtail().get(i).getBizTag());
                        project.setBuilderId(bean.getBillItemDtail().get(i).getWorkerID());
                        project.setBuilderName(bean.getBillItemDtail().get(i).getWorkerName());
                        project.setBizTag(bean.getBillItemDtail().get(i).getBizTag());
                        project.setCardDetailID(bean.getBillItemDtail().get(i).getCardDetailID());
                        project.setServiceIsBillUpdate(bean.getBillItemDtail().get(i).getServiceIsBillUpdate());
                        // Rows tied to a card detail get serviceIsBillUpdate cleared to "". This
                        // must come after the plain copy just above, or the server value would
                        // survive.
                        if (!StringUtils.isEmpty(bean.getBillItemDtail().get(i).getCardDetailID())) {
                            project.setServiceIsBillUpdate("");
                        }
                        project.setCategoryID(bean.getBillItemDtail().get(i).getCategoryID());
                        project.setDiscountNumber(bean.getBillItemDtail().get(i).getDiscountNumber());
                        project.setDiscountPrice(bean.getBillItemDtail().get(i).getDiscountPrice());
                        project.setItemName(bean.getBillItemDtail().get(i).getItemName());
                        project.setName(bean.getBillItemDtail().get(i).getName());
                        project.setSortID(bean.getBillItemDtail().get(i).getSortID());
                        project.setUnitPrice(bean.getBillItemDtail().get(i).getSalePrice());
                        project.setWorkHours(bean.getBillItemDtail().get(i).getSaleQty());
                        project.setExternalSupplierID(bean.getBillItemDtail().get(i).getExternalSupplierID());
                        project.setExternalSupplierName(bean.getBillItemDtail().get(i).getExternalSupplierName());
                        project.setExternalCostMoney(bean.getBillItemDtail().get(i).getExternalCostMoney());
                        project.setItemType(bean.getBillItemDtail().get(i).getItemType());
                        project.setServicePackID(bean.getBillItemDtail().get(i).getServicePackID());
                        project.setServicePackName(bean.getBillItemDtail().get(i).getServicePackName());
                        project.setServicePackDetailID(bean.getBillItemDtail().get(i).getServicePackDetailID());
                        project.setSaleManID(bean.getBillItemDtail().get(i).getSaleManID());
                        project.setSaleManName(bean.getBillItemDtail().get(i).getSaleManName());
                        listProject.add(project);
                    }
                }
                // setNewData replaces the whole list. When the order has no item details, an empty
                // list is passed and any earlier rows are cleared.
                mOperateRepairOrderProjectAdapter.setNewData(listProject);
                List<OperateSelectGoodsBean.ItemsBean> listParts = new ArrayList<>();
                if (bean.getBillPartDtail() != null && bean.getBillPartDtail().size() > 0) {
                    for (int i = 0; i < bean.getBillPartDtail().size(); i++) {
                        OperateSelectGoodsBean.ItemsBean parts = new OperateSelectGoodsBean.ItemsBean();
                        // BillPartDetailID takes the detail row's own id, while ID below takes the
                        // goods id. The two are distinct keys.
                        parts.setBillPartDetailID(bean.getBillPartDtail().get(i).getId());
                        parts.setID(bean.getBillPartDtail().get(i).getGoodsID());//商品ID
                        parts.setGoodsCode(bean.getBillPartDtail().get(i).getGoodsCode());
                        parts.setComment(bean.getBillPartDtail().get(i).getComment());
                        parts.setAmount(bean.getBillPartDtail().get(i).getRealMoney());
                        parts.setBizTag(bean.getBillPartDtail().get(i).getBizTag());
                        parts.setBuilderId(bean.getBillPartDtail().get(i).getWorkerID());
                        parts.setBuilderName(bean.getBillPartDtail().get(i).getWorkerName());
                        parts.setBizTag(bean.getBillPartDtail().get(i).getBizTag());
                        parts.setCardDetailID(bean.getBillPartDtail().get(i).getCardDetailID());
                        parts.setChangePrice(bean.getBillPartDtail().get(i).getChangePrice());
                        parts.setServiceIsBillUpdate(bean.getBillPartDtail().get(i).getServiceIsBillUpdate());
                        // The same rule as for project rows: a non-empty cardDetailID overrides
                        // the copied serviceIsBillUpdate with "".
                        if (!StringUtils.isEmpty(bean.getBillPartDtail().get(i).getCardDetailID())) {
                            parts.setServiceIsBillUpdate("");
                        }
                        parts.setCategoryID(bean.getBillPartDtail().get(i).getCategoryID());
                        parts.setDiscountNumber(bean.getBillPartDtail().get(i).getDiscountNumber());
                        //单件优惠价 = 优惠金额 / 销售数量
                        double salePrice = Double.parseDouble(bean.getBillPartDtail().get(i).getDiscountPrice());
                        double saleQty = Double.parseDouble(bean.getBillPartDtail().get(i).getSaleQty());
                        // Per-unit discount = total discount / sale quantity, e.g. 30 / 4 = 7.5,
                        // which formats as "7.50". A saleQty of 0 gives Infinity or NaN instead of
                        // throwing.
                        double discountPrice = salePrice / saleQty;
                        // DiscountPrice keeps the server's total string unchanged. Only
                        // DiscountPriceOne carries the per-unit value computed above.
                        parts.setDiscountPrice(bean.getBillPartDtail().get(i).getDiscountPrice());
                        parts.setDiscountPriceOne(new DecimalFormat("0.00").format(discountPrice));
                        parts.setBrandName(bean.getBillPartDtail().get(i).getBrandName());
                        parts.setGoodsName(bean.getBillPartDtail().get(i).getGoodsName());
                        parts.setCostPrice(bean.getBillPartDtail().get(i).getCostPrice());
                        parts.setQty(bean.getBillPartDtail().get(i).getQty());
                        parts.setSaleQty(bean.getBillPartDtail().get(i).getSaleQty());
                        parts.setUnitPrice(bean.getBillPartDtail().get(i).getSalePrice());
                        parts.setSpec(bean.getBillPartDtail().get(i).getSpec());
                        parts.setUnit(bean.getBillPartDtail().get(i).getUnit());
                        parts.setServicePackID(bean.getBillPartDtail().get(i).getServicePackID());
                        parts.setServicePackName(bean.getBillPartDtail().get(i).getServicePackName());
                        parts.setServicePackDetailID(bean.getBillPartDtail().get(i).getServicePackDetailID());
                        parts.setSaleManID(bean.getBillPartDtail().get(i).getSaleManID());
                        parts.setSaleManName(bean.getBillPartDtail().get(i).getSaleManName());
                        parts.setErpID(bean.getBillPartDtail().get(i).getErpID());
                        listParts.add(parts);
                    }
                }
                // When there are no part details, an empty list replaces the earlier rows.
                mOperateRepairOrderGoodsAdapter.setNewData(listParts);

                List<OperateSelectSurchargeBean> listSurcharge = new ArrayList<>();
                if (bean.getBillSurcharges() != null && bean.getBillSurcharges().size() > 0) {
                    for (int i = 0; i < bean.getBillSurcharges().size(); i++) {
                        OperateSelectSurchargeBean surcharge = new OperateSelectSurchargeBean();
                        surcharge.setComment(bean.getBillSurcharges().get(i).getComment());
                        surcharge.setId(bean.getBillSurcharges().get(i).getId());
                        surcharge.setName(bean.getBillSurcharges().get(i).getSurchargesName());
                        surcharge.setSurchargesCostMoeny(bean.getBillSurcharges().get(i).getSurchargesCostMoeny());
                        surcharge.setSurchargesID(bean.getBillSurcharges().get(i).getSurchargesID());
                        surcharge.setSurchargesMoeny(bean.getBillSurcharges().get(i).getSurchargesMoeny());
                        surcharge.setSurchargesName(bean.getBillSurcharges().get(i).getSurchargesName());
                        listSurcharge.add(surcharge);
                    }
                }
                // An order with no surcharges leaves this adapter empty rather than holding stale
                // rows.
                mOperateRepairOrderSurchargeAdapter.setNewData(listSurcharge);
                // Runs only after the project, goods and surcharge adapters all hold the new rows,
                // so the builder data and bottom totals see this order's data.
                setBuilderData();
                //底部统计
                setBottomTotal();
                //查询维修单业务员
                queryOperateRepairOrderSalerList();
            }
        };
        // The request runs on the IO scheduler, and results are delivered on the Android main
        // thread, so onSuccess may update views directly.
        RetrofitUtil.getInstance().getApiService()
                .queryOperateRepairOrderDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches the balance figures for mCustomerId and shows coupon count, money, amount owed and
     * deposit. If it runs before the order details set the id, it sends "".
     */
    private void queryCustomerMoney() {
        BaseObserver<OperateCarDetailsBean> observer = new BaseObserver<OperateCarDetailsBean>(this, false) {
            @Override
            public void onSuccess(OperateCarDetailsBean bean) {
                // Coupon count is shown in the form "可用：N张", and the three money fields are
                // prefixed with "¥".
                cardTxt.setText("可用：" + StringUtils.getNullOrStringNum(bean.getCoupon()) + "张");
                moneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean.getMoney()));
                owemoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean.getStayInMoney()));
                desmoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(bean.getDepositMoney()));
            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("customerID", mCustomerId);
        RetrofitUtil.getInstance().getApiService()
                .queryCustomerMoney(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }//车辆标签
	
	/**
	 * Asks the server whether the current car and customer data are complete. It runs on every
	 * onResume, so the prompt can reappear each time the screen returns until both flags come back
	 * false.
	 */
	private void customerCartsPerfectState() {
		final Map<String,Object> map = new HashMap<>();
		map.put("customerId", StringUtils.getNullOrString(mCustomerId));//用户id
		map.put("carId", StringUtils.getNullOrString(mCarId));//车辆id
		BaseObserver<CartsPerfectStateObejct> cartsPerfectStateObserver = new BaseObserver<CartsPerfectStateObejct>(this,true) {
			@Override
			public void onSuccess(CartsPerfectStateObejct obejct) {
				// Either flag being true sets isDetailsFlag, so the next onResume reloads car
				// details, and the prompt offers to complete the car and customer data for mCarId
				// and mCustomerId.
				if (obejct.isPerfectCar() || obejct.isPerfectCustomer()){//车辆或客户资料不完善
					isDetailsFlag = true;
					CommonUtils.showPointDialogUpdateCar(OperateRepairAddOrderActivity.this,"客户车辆信息不完整请先完善信息",false,"去完善",mCarId,mCustomerId);
				}
			}
		};
		
		// The request runs on the io scheduler and the result is delivered on the main thread,
		// because onSuccess shows a dialog.
		RetrofitUtil.getInstance().getApiService().customerCartsPerfectState(map).
    				subscribeOn(Schedulers.io()).
    				unsubscribeOn(Schedulers.io()).
    				observeOn(AndroidSchedulers.mainThread()).
    				subscribe(cartsPerfectStateObserver);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		//客户车辆信息不完整或携带类型进入时刷新车辆数据
		if (isDetailsFlag || type!=-1) {
			// Passing false skips the labels and customer remark and refreshes only the car data
			// in mBean.
			carCustomerDetailsData(false);
		}
		customerCartsPerfectState();//判断车辆还有客户信息的完整度，提示车辆和客户信息不完整
	}
	/**
	 * Loads car and customer details for mCarId and rebuilds mBean from the response. When isLabel
	 * is true, it also refreshes both tag layouts and the customer remark.
	 */
	private void carCustomerDetailsData(final boolean isLabel) {
		// The map field is replaced on every call. Unlike the completeness check, the id is sent
		// as is, without StringUtils.getNullOrString.
		map = new HashMap<>();
		map.put("id", mCarId);
		mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this,true) {
			@Override
			public void onSuccess(OperateCarDetailsBean bean) {
				// mBean is always replaced with a new object before any field is copied, so no
				// value from an earlier load survives.
				mBean = new OperateRepairOrderCarListBean();
				
				if (isLabel){//同时刷新标签和客户备注
					ArrayList<CarLabel> carLabelList = bean.getCarLabel();
					// A null or empty list leaves the car tag layout's current adapter in place,
					// so old tags stay visible.
					if (carLabelList!=null && carLabelList.size()>0){
						TagAdapter carLabelAdapter = new TagAdapter<CarLabel>(carLabelList) {

							@Override
							public View getView(FlowLayout parent, int position, CarLabel carLabelBean) {
								// Inflated against the layout but not attached, because the
								// TagFlowLayout adds the returned view itself.
								TextView tv  = (TextView) getLayoutInflater().inflate(R.layout.item_car_label_bg, carLabel, false);
								tv.setText(carLabelBean.getName());
								return tv;
							}
						};

						carLabel.setAdapter(carLabelAdapter);
					}
					
					ArrayList<CustomerLabel> customerLabelList = bean.getCustomerLables();
					if (customerLabelList!=null &&  customerLabelList.size()>0){
						TagAdapter customerLabelAdapter = new TagAdapter<CustomerLabel>(customerLabelList) {

							@Override
							public View getView(FlowLayout parent, int position, CustomerLabel customerLabelBean) {
								TextView tv  = (TextView) getLayoutInflater().inflate(R.layout.item_label_bg, customerLabel, false);
								tv.setText(customerLabelBean.getName());
								return tv;
							}
						};

						customerLabel.setAdapter(customerLabelAdapter);
					}
					
					// An empty remark is shown as "-".
					customerCommentTxt.setText("客户备注："+ (StringUtils.isEmpty(bean.getCustomerComment())?"-":bean.getCustomerComment()));//客户备注
					
					mBean = new OperateRepairOrderCarListBean();
					// mCarTypeId is updated from the response, along with the copy in mBean.
					mCarTypeId = StringUtils.getNullOrString(bean.getCarTypeID());
					mBean.setNLevelID(StringUtils.getNullOrString(bean.getNLevelID()));
					mBean.setCarTypeID(StringUtils.getNullOrString(bean.getCarTypeID()));
					mBean.setLevelID(StringUtils.getNullOrString(bean.getLevelID()));
					mBean.setCustomerID(StringUtils.getNullOrString(bean.getCustomerID()));
					mBean.setBrandLogo(StringUtils.getNullOrString(bean.getBrandLogo()));
					mBean.setPlateNumber(StringUtils.getNullOrString(bean.getPlateNumber()));
					mBean.setCarModel(StringUtils.getNullOrString(bean.getCarModel()));//车型
					mBean.setCustomerName(StringUtils.getNullOrString(bean.getCustomerName()));
					mBean.setMobilePhoneReal(StringUtils.getNullOrString(bean.getMobilePhoneReal()));
					mBean.setMobilePhone(StringUtils.getNullOrString(bean.getMobilePhone()));
					mBean.setMilage(StringUtils.getNullOrString(bean.getMilage()));
					mBean.setVIN(StringUtils.getNullOrString(bean.getVIN()));
					mBean.setCarID(StringUtils.getNullOrString(bean.getId()));
					//设置用户是否绑定了微信
					mBean.setWxNickName(bean.getWxNickName());
					mBean.setWxOpenID(bean.getWxOpenID());
					mBean.setWxMiniV2OpenID(bean.getWxMiniV2OpenID());
					//下次保养信息
					mBean.setNextCareMilage(bean.getNextCareMilage());
					mBean.setNextCareDate(bean.getNextCareDate());
					//保险信息
					mBean.setInsuranceCompanyID(bean.getInscId());
					mBean.setInsuranceCompanyName(bean.getInscName());
					mBean.setCompulsoryInsuranceDate(bean.getCompulsoryInsuranceDate());
					mBean.setNextAuditDate(bean.getNextAuditDate());
					mBean.setCommercialInsuranceDate(bean.getCommercialInsuranceDate());
					mBean.setInsuranceExpireDate(bean.getInsuranceExpireDate());
					
					//经理 服务顾问
					mBean.setManagerID(bean.getManagerID());
					mBean.setName(bean.getUsersName());
					
					mBean.setSongCarRen(bean.getSongCarRen());
					mBean.setSongCarRenPhone(bean.getSongCarRenPhone());
					
					setCarData(true);//设置UI
				} else {
					
					mCarTypeId = StringUtils.getNullOrString(bean.getCarTypeID());
					mBean.setNLevelID(StringUtils.getNullOrString(bean.getNLevelID()));
					mBean.setCarTypeID(StringUtils.getNullOrString(bean.getCarTypeID()));
					mBean.setLevelID(StringUtils.getNullOrString(bean.getLevelID()));
					mBean.setCustomerID(StringUtils.getNullOrString(bean.getCustomerID()));
					mBean.setBrandLogo(StringUtils.getNullOrString(bean.getBrandLogo()));
					mBean.setPlateNumber(StringUtils.getNullOrString(bean.getPlateNumber()));
					mBean.setCarModel(StringUtils.getNullOrString(bean.getCarModel()));//车型
					mBean.setCustomerName(StringUtils.getNullOrString(bean.getCustomerName()));
					mBean.setMobilePhoneReal(StringUtils.getNullOrString(bean.getMobilePhoneReal()));
					mBean.setMobilePhone(StringUtils.getNullOrString(bean.getMobilePhone()));
					mBean.setMilage(StringUtils.getNullOrString(bean.getMilage()));
					mBean.setVIN(StringUtils.getNullOrString(bean.getVIN()));
					mBean.setCarID(StringUtils.getNullOrString(bean.getId()));
					//设置用户是否绑定了微信
					mBean.setWxNickName(bean.getWxNickName());
					mBean.setWxOpenID(bean.getWxOpenID());
					mBean.setWxMiniV2OpenID(bean.getWxMiniV2OpenID());
					//下次保养信息
					mBean.setNextCareMilage(bean.getNextCareMilage());
					mBean.setNextCareDate(bean.getNextCareDate());
					//保险信息
					mBean.setInsuranceCompanyID(bean.getInscId());
					mBean.setInsuranceCompanyName(bean.getInscName());
					mBean.setCompulsoryInsuranceDate(bean.getCompulsoryInsuranceDate());
					mBean.setNextAuditDate(bean.getNextAuditDate());
					mBean.setCommercialInsuranceDate(bean.getCommercialInsuranceDate());
					mBean.setInsuranceExpireDate(bean.getInsuranceExpireDate());
					
					//经理 服务顾问
					mBean.setManagerID(bean.getManagerID());
					mBean.setName(bean.getUsersName());
					
					//送车人
					mBean.setSongCarRen(bean.getSongCarRen());
					mBean.setSongCarRenPhone(bean.getSongCarRenPhone());
					
					setCarData(false);//设置UI
					
					// Cleared only after this partial refresh has finished. The label branch above
					// leaves the flag unchanged.
					isDetailsFlag = false;
				}
			}
		};

		RetrofitUtil.getInstance().getApiService().queryOperateCarDetails(map).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(mOperateCarDetailsObserver);
	}
	
	//查询未结算单据
	private void queryUnCheckOutOrder() {
		// Shows a dialog only when the car has at least one repair or offer entry.
		BaseObserver<OperateNewUnCheckObject> mQueryUnCheckOutOrderObserver = new BaseObserver<OperateNewUnCheckObject>(this,true) {
			@Override
			public void onSuccess(final OperateNewUnCheckObject bean) {
				if (bean==null){
					return;
				}
				
				// Once bean is non-null, getRepair() and getOffer() are assumed non-null here.
				if (bean.getRepair().size()>0 || bean.getOffer().size()>0){
					String messageZero = "";
					String messageOne = bean.getRepair().size()>0? "该车牌号存在本店未结算维修单"+bean.getRepair().size()+"个" : "";
					String messageTwo = bean.getOffer().size()>0? "连锁下近1年未转工单报价单"+bean.getOffer().size()+"个" : "";
					// If both lists have entries, the two parts are joined with a comma. For
					// example, 2 repairs and 3 offers produce "…维修单2个，…报价单3个".
					String message = (bean.getRepair().size()>0 && bean.getOffer().size()>0)? "该车牌号存在本店未结算维修单"+bean.getRepair().size()+"个，连锁下近1年未转工单报价单"+bean.getOffer().size()+"个":
							bean.getRepair().size()>0? messageOne : bean.getOffer().size()>0? messageTwo : messageZero;
					
					OperateNewUnCheckDialog dialog = new OperateNewUnCheckDialog(OperateRepairAddOrderActivity.this.context, message, bean, new IDialogInterface() {
						@Override
						public void onConfirm(Object isFlag,String serviceMan) {
							// The dialog reports its choice as an Integer. 0 runs setBottomTotal,
							// 1 opens the repair order list, and 2 opens the quotation list. Any
							// other value does nothing.
							int temp = (Integer)isFlag;
							switch (temp) {
								case 0:
									setBottomTotal();
									break;
								case 1:
									ArrayList<OperateNewUnCheckRepairItemObject> lists = bean.getRepair();
									RepairManageDialog repairManageDialog = new RepairManageDialog(OperateRepairAddOrderActivity.this.context, OperateRepairAddOrderActivity.this, "维修单列表", lists, new IDialogInterface() {
										@Override
										public void onConfirm(Object isFlag,String serviceMan) {
										
										}
									});
									break;
								case 2:
									ArrayList<OperateNewUnCheckOfferItemObject> list = bean.getOffer();
									QuotationManageDialog quotationManageDialog = new QuotationManageDialog(OperateRepairAddOrderActivity.this.context, OperateRepairAddOrderActivity.this, "报价单列表", list, new IDialogInterface() {
										@Override
										public void onConfirm(Object isFlag,String serviceMan) {
										
										}
									});
									break;
							}
						}
					});
			}
			}
		};
		
		Map<String,Object> mParams = new HashMap<>();
		// The query is keyed by car id and the stored shop id, not by plate number.
		mParams.put("carID",mCarId);//车辆id
		mParams.put("sheetType", "1");
		mParams.put("shopID", ShareUtils.getShopId());
		RetrofitUtil.getInstance().getApiService().queryUnCheckOutBillSheetNew(mParams).
				subscribeOn(Schedulers.io()).
				unsubscribeOn(Schedulers.io()).
				observeOn(AndroidSchedulers.mainThread()).
				subscribe(mQueryUnCheckOutOrderObserver);

	}


    /**
     * Fills the car, customer and receiver views from mBean, which must be set before this is
     * called. Passing true skips the balance and open-order queries.
     */
    private void setCarData(boolean isFromWorkOrder){
        this.mCarTypeId = mBean.getCarTypeID();
        this.mCustomerId = mBean.getCustomerID();
        this.LevelID = mBean.getLevelID();

        if (!isFromWorkOrder){
            queryCustomerMoney();
            queryUnCheckOutOrder();
        }

        // The same icon covers loading, failure and a null logo URL, which Glide handles through
        // fallback.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(this).load(mBean.getBrandLogo()).apply(options).into(imgCarDetailsLogo);

        //默认接待人
        if (!StringUtils.getNullOrString(mBean.getManagerID()).isEmpty()){
            mReceiverId=StringUtils.getNullOrString(mBean.getManagerID());
            tvRepairOrderReceiver.setText(StringUtils.getNullOrString(mBean.getName()));
        }else {
            if (ShareUtils.getManager()==1){
                tvRepairOrderReceiver.setText(ShareUtils.getUserName());
                mReceiverId=StringUtils.getNullOrString(ShareUtils.getUserId());
            }else {
                tvRepairOrderReceiver.setText("");
            }

        }
        //送车人
        if (StringUtils.isEmpty(sheetId)){
            if (mBean.getSongCarRen()!=null&&!mBean.getSongCarRen().isEmpty())
                etRepairOrderRepairman.setText(mBean.getSongCarRen());
            if (mBean.getSongCarRenPhone()!=null&&!mBean.getSongCarRenPhone().isEmpty())
                etRepairOrderRepairmanPhone.setText(mBean.getSongCarRenPhone());
        }
        //有工单详情时带入工单信息
        if (workOrderDetailsBean!=null) {
            OperateWorkOrderDetailsBean.BillSheetBean billSheetBean = workOrderDetailsBean.getBillSheet();
            tvRepairOrderBusinessType.setText(billSheetBean.getBizTag());
            insuranceClaimLayout.setVisibility(tvRepairOrderBusinessType.getText().toString().equals("保险索赔") ? View.VISIBLE : View.GONE);
            shopWayTxt.setText(billSheetBean.getShopWay());
            tvRepairOrderReceiveTime.setText(billSheetBean.getPickTime());
            tvRepairOrderExpectReceiveTime.setText(billSheetBean.getEstimatedDeliveryTime());
            etRepairOrderIntoMileage.setText(billSheetBean.getCurrentMileage());
            etRepairOrderAccountType.setText(billSheetBean.getAccountCategory());
            tvRepairOrderOil.setText(billSheetBean.getOilQuantity());
            etRepairOrderRemark.setText(billSheetBean.getComment());
            etRepairOrderFaultRemark.setText(billSheetBean.getFaultDescription());
            etRepairOrderRepairPropose.setText(billSheetBean.getRepairDescription());
            if (billSheetBean.getSongCarRen() != null && !billSheetBean.getSongCarRen().isEmpty())
                etRepairOrderRepairman.setText(billSheetBean.getSongCarRen());
            if (billSheetBean.getSongCarRenPhone() != null && !billSheetBean.getSongCarRenPhone().isEmpty())
                etRepairOrderRepairmanPhone.setText(billSheetBean.getSongCarRenPhone());
        }
        tvRepairOrderNumber.setText(mBean.getPlateNumber());
        tvCarDetailsCarModel.setText(StringUtils.isEmpty(mBean.getCarModel()) ? "暂无" : mBean.getCarModel());
        tvRepairOrderName.setText(mBean.getCustomerName());
        tvRepairOrderPhone.setText(mBean.getMobilePhone());
        // The WeChat label appears only when this flag is on; it reads "绑定" while the car has no
        // open ID.
        if (ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText(StringUtils.isEmpty(mBean.getWxOpenID()) ? "绑定" : mBean.getWxNickName());
            Drawable drawable = getResources().getDrawable(StringUtils.isEmpty(mBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        if (ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource(!StringUtils.isEmpty(mBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat1 : R.mipmap.icon_wechat_hui1);
        }
        // This replaces the raw number set above with the CommonUtils.getPhone form.
        tvRepairOrderPhone.setText(CommonUtils.getPhone(mBean.getMobilePhone()));
        String lastMileageTxt=StringUtils.isEmpty(mBean.getMilage())?"":mBean.getMilage();
        // The last-mileage line is set only when the car has a mileage value, so the view
        // otherwise keeps its previous text.
        if (!StringUtils.isEmpty(lastMileageTxt))
            tvRepairOrderLastMileage.setText("上次里程：" + CommonUtils.getMilage(lastMileageTxt) + "km");
        etRepairOrderVin.setText(mBean.getVIN());
    }
    /**
     * Stores the builder list in mBuilderListBean when the response arrives; the field stays null
     * until then.
     */
    private void setBuilderData(){
        mOperateRepairOrderBuilderObserver=new BaseObserver<OperateRepairOrderBuilderListBean>(this,true) {

            @Override
            public void onSuccess(OperateRepairOrderBuilderListBean mBuilderListBean) {
                OperateRepairAddOrderActivity.this.mBuilderListBean=mBuilderListBean;
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBuilderList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderBuilderObserver);
    }



    private  void queryOperateRepairOrderSalerList(){
        BaseObserver<List<OperateSaleUsersBean>> observer=new BaseObserver<List<OperateSaleUsersBean>>(this,true) {
            @Override
            public void onSuccess(List<OperateSaleUsersBean> operateSaleUsersBeanList) {
                // The list is cleared on every success, so a null or empty response leaves no
                // names. Only the names are kept.
                salesLists.clear();
                if (operateSaleUsersBeanList!=null&&operateSaleUsersBeanList.size()!=0){

                    for (OperateSaleUsersBean bean:operateSaleUsersBeanList){
                        salesLists.add(bean.getName());
                    }
                }

            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateSaleUsers()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void setAddRepairOrderData(List<SubmitProjectListBean> listBeans,List<SubmitGoodsListBean> goodsListBeans,String imageCode){
        // A new map is built on every submit, so nothing from an earlier attempt is carried over.
        map=new HashMap<>();
        map.put("billDate", TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        map.put("cardCode", StringUtils.getNullOrString(mBean.getCardCode()));
        map.put("cardID",StringUtils.getNullOrString(mBean.getCardID()));
        map.put("customerID",StringUtils.getNullOrString(mBean.getCustomerID()));
        map.put("customerName",StringUtils.getNullOrString(mBean.getCustomerName()));
        // A phone containing "*" is the masked display form, so the real number is sent instead;
        // getMobilePhone() must not be null here.
        map.put("mobilePhone",mBean.getMobilePhone().contains("*")?
                mBean.getMobilePhoneReal():mBean.getMobilePhone());
        map.put("carID",mCarId);
        map.put("plateNumber",StringUtils.getNullOrString(mBean.getPlateNumber()));
        map.put("carTypeId",StringUtils.getNullOrString(mBean.getCarTypeID()));
        map.put("pickName",tvRepairOrderReceiver.getText().toString());
        map.put("pickNameID",mReceiverId);
        map.put("bizTag",tvRepairOrderBusinessType.getText().toString());
        map.put("songCarRen", etRepairOrderRepairman.getText().toString());
        map.put("songCarRenPhone",etRepairOrderRepairmanPhone.getText().toString());
        map.put("carModel",tvCarDetailsCarModel.getText().toString());
        map.put("nLevelID",StringUtils.getNullOrString(mBean.getNLevelID()));
        map.put("nextCareMilage",StringUtils.getNullOrString(tvNextCareMileage.getText().toString()));
        map.put("nextCareDate",StringUtils.getNullOrString(tvNextCareDate.getText().toString()));
        // Each date or group field holds the user's pick; while it is still null the value already
        // stored on the car is sent instead.
        map.put("insuranceExpireDate",StringUtils.getNullOrString(nextInsuranDate==null?mBean.getInsuranceExpireDate():nextInsuranDate));//下次商保到期时间
        map.put("nextAuditDate",StringUtils.getNullOrString(yearPassDay==null?mBean.getNextAuditDate():yearPassDay));//年审日
        map.put("insuranceCompanyID",(safetyGroupId==null?StringUtils.getNullOrString(mBean.getInsuranceCompanyID()):safetyGroupId));//所属安全组
        map.put("compulsoryInsuranceDate",StringUtils.getNullOrString(gankDate==null?mBean.getCompulsoryInsuranceDate():gankDate));
        map.put("commercialInsuranceDate",StringUtils.getNullOrString(compEndDate==null?mBean.getCommercialInsuranceDate():compEndDate));
        if (!StringUtils.isEmpty(etRepairOrderVin.getText().toString().trim())){
            // Only a VIN of exactly 17 characters after trimming is sent; a 16-character entry
            // goes out as an empty string, the same as a blank field.
            if (etRepairOrderVin.getText().toString().trim().length()==17){
                map.put("vIN",etRepairOrderVin.getText().toString().trim());
            }else {
                map.put("vIN","");//没有17位不传。
            }
        }else {
            map.put("vIN","");
        }
        map.put("accountCategory", etRepairOrderAccountType.getText().toString().trim());
        map.put("pickTime",tvRepairOrderReceiveTime.getText().toString().trim());
        map.put("estimatedDeliveryTime",tvRepairOrderExpectReceiveTime.getText().toString().trim());
        // This second put replaces the billDate set at the start of the map, so the date sent is
        // whatever the create-time field shows, trimmed.
        map.put("billDate", createOrderTimeTxt.getText().toString().trim());
        map.put("oilQuantity",tvRepairOrderOil.getText().toString().trim());
        map.put("comment", etRepairOrderRemark.getText().toString().trim());
        map.put("faultDescription", etRepairOrderFaultRemark.getText().toString().trim());
        map.put("repairDescription", etRepairOrderRepairPropose.getText().toString().trim());
        // DecimalFormat "0.00" always gives two decimals, e.g. 12.5 becomes "12.50" and 0 becomes
        // "0.00".
        map.put("surchargesCostMoeny",new DecimalFormat("0.00").format(surchargeReceivableCostTotal));
        map.put("surchargesMoeny",new DecimalFormat("0.00").format(surchargeReceivableTotal));
        //cardMoneyT--本次实际消费金额
        map.put("cardMoneyT",deductTotal);
        map.put("amountMoney",receivableTotal);
        map.put("goodsDiscountMoney",new DecimalFormat("0.00").format(goodsDiscountTotal));
        map.put("itemDiscountMoney",new DecimalFormat("0.00").format(projectDiscountTotal));
        map.put("cardTimeDiscount",new DecimalFormat("0.00").format(vipDiscountTotal));

        String mileage = etRepairOrderIntoMileage.getText().toString();

        //两个字段都传同一个进厂里程
        map.put("milage", mileage);
        map.put("currentMileage", mileage);

        map.put("formerMileage",StringUtils.getNullOrString(mBean.getMilage()));
        // Gson turns a null list into the text "null" and an empty one into "[]", so these keys
        // are always present.
        map.put("BillPartDetail",new Gson().toJson(goodsListBeans));
        map.put("BillItemDetail",new Gson().toJson(listBeans));
        map.put("BillSurcharges",new Gson().toJson(mOperateRepairOrderSurchargeAdapter.getData()));
        map.put("bdimg",imageCode);
        // shopWay, orderSheetID, the offer-sheet pair, checkSheetID and billInsuranceList are
        // added only when they have a value; otherwise the key is left out entirely.
        if(!StringUtils.isEmpty(shopWayTxt.getText().toString()))
            map.put("shopWay",shopWayTxt.getText().toString());
        if (!StringUtils.isEmpty(orderSheetID))map.put("orderSheetID",orderSheetID);//报价单跳过来

        //是否是报价单
        if(!StringUtils.isEmpty(offerSheetId)){
            map.put("offerSheetId",offerSheetId);//报价单ID
            map.put("offerSheetCode",offerSheetCode);//报价单code
        }
        //是否有检车单
        if(!StringUtils.isEmpty(checkSheetId)){
            map.put("checkSheetID",checkSheetId);//检车单ID
        }
        if (insuranceClaimObjects!=null&&insuranceClaimObjects.size()>0){
            map.put("billInsuranceList",new Gson().toJson(insuranceClaimObjects));

        }
        //新增 请求
        if (!isAddQuotation){
            addRepair(map);
        }else {
            addQuotation(map);
        }

    }
    /**
     * 新增报价单
     */
    private void addQuotation(Map<String, Object> map) {
        // The dialog cannot be cancelled, so the user must choose. Either button closes this
        // screen, after opening the quotation details or going to the main page.
        mOperateRepairOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this,true) {

            @Override
            public void onSuccess(OperateAddRepairOrderBean bean) {
                MyMessageDialog dialog = new MyMessageDialog(OperateRepairAddOrderActivity.this);
                dialog.setTitleGone(false);
                dialog.setLogoGone(true);
                dialog.setCancelable(false);
                dialog.setMessage("保存成功");
                dialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        Bundle bundle = new Bundle();
                        bundle.putString("sheetId",bean.getId());
                        bundle.putString("plateNumber",bean.getPlateNumber());
                        Intent intent = new Intent(OperateRepairAddOrderActivity.this, OperateQuotationOrderDetailsActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        dialog.dismiss();
                        finish();
                    }
                });

                dialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        CommonUtils.readyGoMain();
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog.show();
            }
        };
        RetrofitUtil.getInstance().getApiService().quotationOrderAdd(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderObserver);
        // The flag is reset as soon as the request is subscribed, before any response, so the next
        // submit creates a work order unless the flag is set again.
        isAddQuotation=false;
    }
    /**
     * Submits the repair order. On success the returned id becomes orderId. What follows depends
     * on isCheck first, then isIntellectPurchase, and otherwise a save dialog with a list-row copy
     * of the result.
     */
    private void addRepair(Map<String, Object> map) {
        mOperateRepairOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean o) {
                // Set on every successful save, before any branch is taken.
                isOutINWarehouse = true;
                OperateWorkOrderRepairListBean.ItemsBean itemsBean = new OperateWorkOrderRepairListBean.ItemsBean();
                orderId = o.getId();
                if (isCheck) {
                    // Cleared before navigating so a later save does not route to the check screen
                    // again.
                    isCheck = false;
                    readyCheckActivity();
                } else {
                    itemsBean.setAmountMoney(o.getAmountMoney());
                    itemsBean.setBillDate(o.getBillDate());
                    itemsBean.setBizTag(o.getBizTag());
                    // Fields not taken from the add response are set to empty strings rather than
                    // left null.
                    itemsBean.setBrandLogo("");
                    itemsBean.setCardMoneyT(o.getCardMoneyT());
                    itemsBean.setCarID(o.getCarID());
                    itemsBean.setCarModel(o.getCarModel());
                    itemsBean.setCode(o.getCode());
                    itemsBean.setComment(o.getComment());
                    itemsBean.setCustomerID(o.getCustomerID());
                    itemsBean.setId(o.getId());
                    itemsBean.setCustomerID(o.getCustomerID());
                    itemsBean.setCustomerName(o.getCustomerName());
                    itemsBean.setDiscountMoney(o.getDiscountMoney());
                    itemsBean.setEstimatedDeliveryTime(o.getEstimatedDeliveryTime());
                    itemsBean.setIsCheck(o.isIsCheck());
                    itemsBean.setIsDelete(o.isIsDelete());
                    itemsBean.setIsFinished(o.isIsFinished());
                    itemsBean.setIsWorker(o.isIsWorker());
                    itemsBean.setLastPayTime(o.getLastPayTime());
                    itemsBean.setManagerName("");
                    itemsBean.setMobilePhone(o.getMobilePhone());
                    itemsBean.setPayState(o.getPayState());
                    itemsBean.setPickName(o.getPickName());
                    itemsBean.setPickQty("");
                    itemsBean.setPickTime(o.getPickTime());
                    itemsBean.setPlateNumber(o.getPlateNumber());
                    itemsBean.setRecvedMoney(o.getRecvedMoney());
                    itemsBean.setSheetState(o.getSheetState());
                    itemsBean.setSheetType(o.getSheetType());
                    itemsBean.setVIN("");
                    itemsBean.setWorkName(o.getWorkTime());
                    if(isIntellectPurchase) {
                        isIntellectPurchase = false;
                        // Car reference for the purchase screen, built from the ids held by this
                        // screen rather than from mBean.
                        OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
                        bean.setCarTypeID(mCarTypeId);
                        bean.setCarID(mCarId);
                        bean.setLevelID(LevelID);
                        Intent intent;
                        for (ShoppingCartSubmitBean shoppingCartSubmitBean : goodIds) {
                            if (StringUtils.isEmpty(shoppingCartSubmitBean.getErpId())) {
                                break;
                            }
                        }
                        intent = new Intent(OperateRepairAddOrderActivity.this, IntellectPurchaseGoodsActivity.class);

                        Bundle bundle = new Bundle();
                        // These keys name the extras the purchase screen receives; renaming one
                        // here changes what it gets.
                        bundle.putSerializable("goodIds",goodIds);
                        bundle.putSerializable("car",bean);
                        bundle.putSerializable("data", itemsBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else {
                        setSaveDialog(itemsBean);
                    }
                }
            }
        };
        // Network work runs on the io scheduler and the callback on the main thread, so onSuccess
        // may touch views directly.
        RetrofitUtil.getInstance().getApiService().queryOperateAddRepairOrder(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderObserver);
    }

    /**
     * Asks the server whether this repair order already has a check order. An empty reply means
     * none, so a new one is started; any other reply is taken as the linked check order's id and
     * offered for viewing.
     */
    private void isCheck() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        BaseObserver o1 = new BaseObserver<Object>(this, true) {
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
                .subscribe(o1);
    }

    /**
     * Offers to open the linked check order. It cannot be cancelled, so the user must pick yes or
     * no.
     */
    public void showCheckDialog(final String checkOrderSn) {

        final MyMessageDialog messageDialog = new MyMessageDialog(this);
        messageDialog.setMessageGone(false);
        messageDialog.setLogoGone(false);
        messageDialog.setCancelable(false);
        messageDialog.setTitle("该维修单已关联检测单，是否前往查看？");
        messageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {

            @Override
            public void onYesClick() {
                Bundle bundle = new Bundle();
                bundle.putString("id", checkOrderSn);
                Intent intent = new Intent(OperateRepairAddOrderActivity.this, OperateCheckDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                messageDialog.dismiss();
            }
        });
        messageDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {

            @Override
            public void onNoClick() {
                messageDialog.dismiss();
            }
        });
        messageDialog.show();
    }


    /**
     * Asks to save the repair order first, because readyCheckActivity passes orderId, which only a
     * successful save sets.
     */
    public void showCheckDialog() {

        final MyMessageDialog messageDialog = new MyMessageDialog(this);
        messageDialog.setMessageGone(false);
        messageDialog.setLogoGone(false);
        messageDialog.setCancelable(false);
        messageDialog.setTitle("是否保存当前维修单，继续检测开单流程");
        messageDialog.setYesOnclickListener("下一步", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Set before saving so addRepair's success callback takes the check-order branch.
                isCheck = true;
                saveRepairOrder();
                messageDialog.dismiss();
            }
        });
        messageDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {

            @Override
            public void onNoClick() {
                messageDialog.dismiss();
            }
        });
        messageDialog.show();
    }

    /**
     * Opens the check-order form prefilled from this screen. mBean must be set, since its car id
     * is always read and it supplies next-care values when none were entered.
     */
    public void readyCheckActivity() {
        OperateRepairObject operateRepairObject = new OperateRepairObject();
        operateRepairObject.setServiceName(tvRepairOrderReceiver.getText().toString());
        operateRepairObject.setServiceId(mReceiverId);
        operateRepairObject.setType(tvRepairOrderBusinessType.getText().toString());
        operateRepairObject.setNewMliige(etRepairOrderIntoMileage.getText().toString());
        operateRepairObject.setOil(tvRepairOrderOil.getText().toString().trim());
        // A non-null nextMidld or nextMidldDate, even an empty one, wins over the car's stored
        // next-care mileage or date.
        operateRepairObject.setMillge(StringUtils.getNullOrString(nextMidld == null ? mBean.getNextCareMilage() : nextMidld));
        operateRepairObject.setDate(StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));

        Intent intent = new Intent(this, OperateCheckOrderAddActivity.class);
        intent.putExtra("work", operateRepairObject);
        intent.putExtra("id", mBean.getCarID());
        // orderId is set by addRepair on a successful save.
        intent.putExtra("repairId", orderId);
        startActivity(intent);
    }

    /**
     * 获取进店途径
     */
    private void queryShopWay() {
        BaseObserver o = new BaseObserver<List<OperateRepairOrderReceiverBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> bean) {
                List<String> list = new ArrayList<>();
                if (bean.size() > 0) {
                    for (int i = 0; i < bean.size(); i++) {
                        list.add(bean.get(i).getname());
                    }
                }
                // An empty reply shows a toast and opens no picker.
                if (list.size() == 0) {
                    CommonUtils.showShort(OperateRepairAddOrderActivity.this.context, "暂无进店途径");
                    return;
                }
                // The picker starts at the first entry; confirming writes the chosen name into
                // shopWayTxt.
                BottomWheelView wheelView = new BottomWheelView(OperateRepairAddOrderActivity.this, shopWayTxt, shopWayImg, list, 0);
                wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String value, int num) {
                        shopWayTxt.setText(value);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryShopWayList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * 设置业务类型数据
     */
    private void setBusinessTypeData() {
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> operateRepairOrderBusinessTypeBeans) {
                // The bean list is replaced by the reply, and the display list is rebuilt with the
                // placeholder first so indexes stay offset by one.
                mBusinessTypeList = operateRepairOrderBusinessTypeBeans;
                mStrBusinessTypeList.clear();
                mStrBusinessTypeList.add("请选择");
                if (operateRepairOrderBusinessTypeBeans.size() > 0) {
                    for (int i = 0; i < operateRepairOrderBusinessTypeBeans.size(); i++) {
                        mStrBusinessTypeList.add(operateRepairOrderBusinessTypeBeans.get(i).getName());
                    }
                }
                if (mStrBusinessTypeList.size() == 0) {
                    return;
                }

                // Only runs while no business type is shown; empty text never equals "保险索赔", so
                // this hides the insurance-claim section.
                if (StringUtils.isEmpty(tvRepairOrderBusinessType.getText().toString())) {
                    insuranceClaimLayout.setVisibility(tvRepairOrderBusinessType.getText()
                            .toString().equals("保险索赔") ? View.VISIBLE : View.GONE);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBusinessType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateBusinessTypeObserver);
    }

    /**
     * 显示业务底部显示框
     */
    private void showBusinessDialog(final boolean isDetails, final TextView textView) {
        // The picker lists mStrBusinessTypeList, so it is empty until setBusinessTypeData has
        // loaded.
        BottomWheelView wheelView = new BottomWheelView(this, "业务类型", textView, mStrBusinessTypeList);
        wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String value, int num) {
                // In the details view the insurance-claim section keeps its visibility; elsewhere
                // it shows only for "保险索赔".
                if (!isDetails) {
                    insuranceClaimLayout.setVisibility(value.equals("保险索赔") ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * 获取附加费数据
     */
    private void setSurchargeData() {
        mOperateSelectSurchargeObserver = new BaseObserver<List<OperateSelectSurchargeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateSelectSurchargeBean> operateSelectSurchargeBeans) {
                setAddSurchargeBottomPopup(operateSelectSurchargeBeans);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateSelectSurcharge()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSelectSurchargeObserver);
    }

    /**
     * 设置账户类别数据
     */
    private void setAccountTypeData() {
        // Fixed choices with the "请选择" placeholder at index 0; clearing first keeps repeated opens
        // from duplicating entries.
        mStrAccountTypeList.clear();
        mStrAccountTypeList.add("请选择");
        mStrAccountTypeList.add("客账");
        mStrAccountTypeList.add("保险账");
        mStrAccountTypeList.add("索赔/返修");
        mStrAccountTypeList.add("内部账");
        if (mStrAccountTypeList.size() == 0) {
            CommonUtils.showShort(context, "账户类别");
            return;
        }
        BottomWheelView wheelView = new BottomWheelView(this, "账户类别", etRepairOrderAccountType, mStrAccountTypeList);
        wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String value, int num) {

            }
        });
    }

    /**
     * Resolves car models for a VIN. More than one match lets the user pick in a popup, exactly
     * one is applied directly, and none leaves the model unchanged. mBean must be set before a
     * match arrives.
     */
    private void setMoreCarModelData(String cardVINNum) {
        mMap = new HashMap<>();
        mMap.put("vin", cardVINNum);
        mMap.put("type", 3);
        mVINMoreCarModelObserver = new BaseObserver<List<OperateVINMoreCarModelChangeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateVINMoreCarModelChangeBean> operateVINMoreCarModelChangeBeans) {
                if (operateVINMoreCarModelChangeBeans.size() > 1) {
                    MyMoreCarModelPopup go = new MyMoreCarModelPopup(OperateRepairAddOrderActivity.this, null, operateVINMoreCarModelChangeBeans);
                    go.setClickListener(new MyMoreCarModelPopup.PopupCallBack() {
                        @Override
                        public void data(OperateVINMoreCarModelChangeBean operateVINMoreCarModelChangeBean) {
                            tvCarDetailsCarModel.setText(operateVINMoreCarModelChangeBean.getTitle());
                            // The view is updated first because the model name stored in mBean is
                            // read back from it, trimmed.
                            mBean.setNLevelID(operateVINMoreCarModelChangeBean.getCarModelInfo().getNLevelID());
                            mBean.setCarModel(tvCarDetailsCarModel.getText().toString().trim());
                        }
                    });
                    go.showPopupWindow();
                } else if (operateVINMoreCarModelChangeBeans.size() > 0) {
                    tvCarDetailsCarModel.setText(operateVINMoreCarModelChangeBeans.get(0).getTitle());
                    mBean.setNLevelID(operateVINMoreCarModelChangeBeans.get(0).getCarModelInfo().getNLevelID());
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

    /**
     * Picks a sales person. The confirmed object is cast to IndexAbleLayoutUserBean; its name goes
     * to the given view and its id to mSaleId.
     */
    private void setSaleUsersData(final TextView tvRepairSaleName) {
        new SaleUserListDialog(
                this,
                this,
                false,
                "销售人",
                new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String title) {
                        IndexAbleLayoutUserBean bean = (IndexAbleLayoutUserBean) object;
                        tvRepairSaleName.setText(bean.getName());
                        mSaleId = bean.getId();
                    }
                }
        );
    }

    /**
     * Shows the bottom sheet for editing one row. flagType 0 edits the project list and 1 edits
     * the goods list, both at flagPosition, which must be a valid index into that adapter's data.
     * isVip and the row's serviceIsBillUpdate flag decide which money fields accept focus.
     */
    private void setProjectGoodsDetails(boolean isVip, int flagType, int flagPosition) {
        //type 0:项目  1：商品
        bgAlpha(0.5f);
        View popupView = View.inflate(this, R.layout.popup_operate_project_repair_goods_details, null);
        TextView tv_popup_title = popupView.findViewById(R.id.tv_popup_details_title);
        LinearLayout layout_popup_code = popupView.findViewById(R.id.layout_popup_details_code);//商品编号
        TextView tv_popup_code = popupView.findViewById(R.id.tv_popup_details_code);//商品or项目编号
        EditText et_popup_name = popupView.findViewById(R.id.tv_popup_details_name);//商品名称
        TextView tv_popup_unit_price_label = popupView.findViewById(R.id.tv_popup_details_price);//销售价格标识
        EditText et_popup_unit_price = popupView.findViewById(R.id.et_popup_details_price);//销售单价
        TextView tv_popup_number_label = popupView.findViewById(R.id.tv_popup_details_count);//数量标识
        EditText et_popup_number = popupView.findViewById(R.id.et_popup_details_count);//数量

        EditText et_popup_discount_price = popupView.findViewById(R.id.et_popup_details_discount);//优惠
        EditText et_popup_discount_number = popupView.findViewById(R.id.et_popup_details_rate);//折扣
        EditText et_popup_amount = popupView.findViewById(R.id.et_popup_details_amount);//总金额

        TextView tv_popup_business_type = popupView.findViewById(R.id.tv_popup_details_businessType);
        EditText et_popup_remark = popupView.findViewById(R.id.et_popup_details_remark);
        TextView tv_popup_cancel = popupView.findViewById(R.id.tv_popup_details_cancel);//取消
        TextView tv_popup_ok = popupView.findViewById(R.id.tv_popup_details_ok);//确认
        TextView tv_popup_salesman = popupView.findViewById(R.id.tv_popup_details_salesman);//业务员
        LinearLayout layout_popup_repair = popupView.findViewById(R.id.layout_popup_details_repair);//是否送修
        CheckBox cb_popup_repair = popupView.findViewById(R.id.cb_popup_details_repair);
        LinearLayout layout_popup_repair_child = popupView.findViewById(R.id.layout_popup_details_repair_child);//供应商和成本
        tv_popup_supplier = popupView.findViewById(R.id.tv_popup_details_supplier);//供应商
        TextView tv_popup_cost = popupView.findViewById(R.id.et_popup_details_cost);
        //是否可以更改单价和数量
        if (isVip) {
            //VIP
            if (flagType == 0) {
                // For VIP projects, only serviceIsBillUpdate "1" unlocks price, rate, discount,
                // amount and hours. A null or empty value locks them all, the same as any other
                // value.
                String serviceIsBillUpdate = mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getServiceIsBillUpdate();
                if (!StringUtils.isEmpty(serviceIsBillUpdate)) {
                    if (!serviceIsBillUpdate.equals("1")) {
                        et_popup_unit_price.setFocusable(false);//销售单价
                        et_popup_discount_number.setFocusable(false);//折扣
                        et_popup_discount_price.setFocusable(false);//优惠
                        et_popup_amount.setFocusable(false);//总金额
                        et_popup_number.setFocusable(false);//工时
                    } else {
                        et_popup_unit_price.setFocusable(true);//销售单价
                        et_popup_discount_number.setFocusable(true);//折扣
                        et_popup_discount_price.setFocusable(true);//优惠
                        et_popup_amount.setFocusable(true);//总金额
                        et_popup_number.setFocusable(true);//工时
                        //根据权限设置是否可编辑
                        if (!CheckPermission.getOperatePermission("A013"))//售单价
                            et_popup_unit_price.setFocusable(false);
                        if (!CheckPermission.getOperatePermission("A014"))//项目数量
                            et_popup_number.setFocusable(false);
                    }
                } else {
                    et_popup_unit_price.setFocusable(false);//销售单价
                    et_popup_discount_number.setFocusable(false);//折扣
                    et_popup_discount_price.setFocusable(false);//优惠
                    et_popup_amount.setFocusable(false);//总金额
                    et_popup_number.setFocusable(false);//工时
                }
            } else {
                // VIP goods follow the same rule, except the quantity always stays editable.
                String serviceIsBillUpdate = mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getServiceIsBillUpdate();
                if (!StringUtils.isEmpty(serviceIsBillUpdate)) {
                    if (!serviceIsBillUpdate.equals("1")) {
                        et_popup_unit_price.setFocusable(false);//销售单价
                        et_popup_discount_number.setFocusable(false);//折扣
                        et_popup_discount_price.setFocusable(false);//优惠
                        et_popup_amount.setFocusable(false);//总金额
                        et_popup_number.setFocusable(true);//数量
                    } else {
                        et_popup_unit_price.setFocusable(true);//销售单价
                        et_popup_discount_number.setFocusable(true);//折扣
                        et_popup_discount_price.setFocusable(true);//优惠
                        et_popup_amount.setFocusable(true);//总金额
                        et_popup_number.setFocusable(true);//数量
                        // The goods price is editable only with permission A016 and when the row's
                        // changePrice is "1". A null changePrice is passed through getNullOrString
                        // before the comparison.
                        if (CheckPermission.getOperatePermission("A016") && (StringUtils.getNullOrString(mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getChangePrice())).equals("1")) {//是否可改单价
                            et_popup_unit_price.setFocusable(true);//售单价
                        } else {
                            et_popup_unit_price.setFocusable(false);//售单价
                        }
                    }
                } else {
                    et_popup_unit_price.setFocusable(false);//销售单价
                    et_popup_discount_number.setFocusable(false);//折扣
                    et_popup_discount_price.setFocusable(false);//优惠
                    et_popup_amount.setFocusable(false);//总金额
                    et_popup_number.setFocusable(true);//数量
                }
            }
        } else {
            //非VIP
            if (flagType == 0) {
                et_popup_unit_price.setFocusable(true);//销售单价
                et_popup_discount_number.setFocusable(true);//折扣
                et_popup_discount_price.setFocusable(true);//优惠
                et_popup_amount.setFocusable(true);//总金额
                et_popup_number.setFocusable(true);//工时
            } else {
                et_popup_unit_price.setFocusable(true);//销售单价
                et_popup_discount_number.setFocusable(true);//折扣
                et_popup_discount_price.setFocusable(true);//优惠
                et_popup_amount.setFocusable(true);//总金额
                et_popup_number.setFocusable(true);//数量
            }
        }


        // For non-VIP rows, the permission checks here override the unconditional focusable(true)
        // set above. The VIP branch has already applied its own checks.
        if (flagType == 0) {
            //权限
            if (!isVip) {
                if (CheckPermission.getOperatePermission("A013"))//售单价
                    et_popup_unit_price.setFocusable(true);
                else
                    et_popup_unit_price.setFocusable(false);
                if (CheckPermission.getOperatePermission("A014"))//项目数量
                    et_popup_number.setFocusable(true);
                else
                    et_popup_number.setFocusable(false);
            }
            // Project names can be edited. Goods names below are not focusable and are greyed.
            et_popup_name.setFocusable(true);
            et_popup_name.setTextColor(getResources().getColor(R.color.color_3C3C3C));
            layout_popup_code.setVisibility(View.GONE);
            tv_popup_title.setText("项目详情");
            et_popup_name.setText(mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getItemName());//项目名称
            tv_popup_unit_price_label.setText("工时单价");
            et_popup_unit_price.setText(mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getUnitPrice());//工时单价
            tv_popup_number_label.setText("工时");
            et_popup_number.setText(mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getWorkHours());//工时
            et_popup_discount_price.setText(mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getDiscountPrice());//优惠
            et_popup_discount_number.setText(mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getDiscountNumber());//折扣
            et_popup_amount.setText(mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getAmount());//总金额
            tv_popup_business_type.setText(mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getBizTag());//业务类型
            et_popup_remark.setText(mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getComment());//备注
            tv_popup_salesman.setText(mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getSaleManName());//销售员
            tv_popup_supplier.setText(mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getExternalSupplierName());//供应商
            mSaleId = mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getSaleManID();
            supplierId = mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getExternalSupplierID();
            tv_popup_cost.setText(mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getExternalCostMoney());//托外成本

            layout_popup_repair.setVisibility(View.VISIBLE);
            // The external-repair box starts checked only when the row already has a non-empty
            // external supplier id. Only projects show this option.
            if (mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getExternalSupplierID() != null &&
                    !mOperateRepairOrderProjectAdapter.getData().get(flagPosition).getExternalSupplierID().equals("")) {
                cb_popup_repair.setChecked(true);
                layout_popup_repair_child.setVisibility(View.VISIBLE);
            } else {
                cb_popup_repair.setChecked(false);
                layout_popup_repair_child.setVisibility(View.GONE);
            }
            cb_popup_repair.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheckd) {
                    if (isCheckd) {
                        layout_popup_repair_child.setVisibility(View.VISIBLE);
                    } else {
                        layout_popup_repair_child.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            //权限
            if (!isVip) {
                // Non-VIP goods apply the same A016 and changePrice rule as VIP goods.
                if (CheckPermission.getOperatePermission("A016") && (StringUtils.getNullOrString(mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getChangePrice())).equals("1")) {//售单价
                    et_popup_unit_price.setFocusable(true);//售单价
                } else {
                    et_popup_unit_price.setFocusable(false);//售单价
                }
            }

            layout_popup_code.setVisibility(View.VISIBLE);
            et_popup_name.setFocusable(false);
            et_popup_name.setTextColor(getResources().getColor(R.color.black999));
            tv_popup_code.setTextColor(getResources().getColor(R.color.black999));
            tv_popup_title.setText("商品详情");
            tv_popup_code.setText(mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getGoodsCode());//商品编号
            et_popup_name.setText(mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getGoodsName());//商品名称
            tv_popup_unit_price_label.setText("销售单价");
            et_popup_unit_price.setText(mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getUnitPrice());//销售单价
            tv_popup_number_label.setText("数量");
            et_popup_number.setText(mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getSaleQty());//数量
            et_popup_discount_price.setText(mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getDiscountPrice());//优惠
            et_popup_discount_number.setText(mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getDiscountNumber());//折扣
            et_popup_amount.setText(mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getAmount());//总金额
            tv_popup_business_type.setText(mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getBizTag());//业务类型
            et_popup_remark.setText(mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getComment());//备注
            tv_popup_salesman.setText(mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getSaleManName());//销售员
            mSaleId = mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).getSaleManID();
        }

        //托外成本
        tv_popup_cost.setFilters(new InputFilter[]{new MoneyValueFilter()});

        //点击销售员
        tv_popup_salesman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on the same view id within NoDoubleClickUtils' window are ignored.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setSaleUsersData(tv_popup_salesman);
            }
        });
        //选择供应商
        tv_popup_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                Intent supplierIntent = new Intent(OperateRepairAddOrderActivity.this, OperateSelectSupplierActivity.class);
                // Opens supplier selection with request code 0.
                startActivityForResult(supplierIntent, 0);
            }
        });

        //销售单价
        et_popup_unit_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A watcher only recomputes when the flag is true. When it is false the change
                // came from another watcher's setText, and the else branch re-arms the flag for
                // the next edit.
                if (detailsFlag) {
                    detailsFlag = false;
                    String editStr = editable.toString().trim();
                    if (editStr.length() == 1 && editStr.equals("."))
                        return;
                    int doubleIndex = editStr.indexOf(".");
                    // Counts the digits after the point. Without a point, indexOf is −1, but the
                    // contains check below then skips the trim.
                    int doubleNumber = editStr.length() - doubleIndex - 1;
                    //最多保留两位小数
                    if (editStr.contains(".") && doubleNumber > 2) {
                        // Removes one digit past the second decimal. For example, "12.345" has its
                        // point at index 2 and 3 decimals, so characters 5..6 are deleted, giving
                        // "12.34". Changing the Editable here calls this watcher again.
                        editable.delete(doubleIndex + 3, doubleIndex + 4);
                    }

                    double originalPriceNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_unit_price.getText().toString())
                            ? "0.00" : et_popup_unit_price.getText().toString());//销售单价
                    double numberNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_number.getText().toString())
                            ? "0.00" : et_popup_number.getText().toString());//项目数量
                    double discountNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_discount_number.getText().toString())
                            ? "0.00" : et_popup_discount_number.getText().toString());//折扣

                    Log.i("json1", originalPriceNumber + " " + numberNumber + "  " + discountNumber);

                    // The rate is a percentage where 100 means no discount, so price × quantity is
                    // divided by 100 before it is multiplied by the rate. For example, price 50,
                    // hours 2 and rate 90 give allPrice 1.00, an amount of 90.00 and a discount of
                    // 1.00 × (100 − 90) = 10.00.
                    double allPrice = originalPriceNumber * numberNumber / 100;
                    et_popup_amount.setText(new DecimalFormat("#0.00").format(allPrice * discountNumber));//总金额
                    // Re-disarms the guard, because the amount watcher just re-armed it while
                    // skipping.
                    detailsFlag = false;
                    // A zero price or quantity forces the discount to 0.00 instead of deriving it
                    // from the rate.
                    if (originalPriceNumber == 0 || numberNumber == 0)
                        et_popup_discount_price.setText("0.00");
                    else
                        et_popup_discount_price.setText(new DecimalFormat("#0.00").format(allPrice * (100 - discountNumber)));//优惠

                } else {
                    detailsFlag = true;
                }
            }
        });

        //数量
        et_popup_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String editStr = editable.toString().trim();
                    if (editStr.length() == 1 && editStr.equals("."))
                        return;
                    int doubleIndex = editStr.indexOf(".");
                    int doubleNumber = editStr.length() - doubleIndex - 1;
                    //最多保留两位小数
                    if (editStr.contains(".") && doubleNumber > 2) {
                        editable.delete(doubleIndex + 3, doubleIndex + 4);
                    }

                    double originalPriceNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_unit_price.getText().toString())
                            ? "0.00" : et_popup_unit_price.getText().toString());//销售单价
                    double numberNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_number.getText().toString())
                            ? "0.00" : et_popup_number.getText().toString());//项目数量
                    double discountNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_discount_number.getText().toString())
                            ? "0.00" : et_popup_discount_number.getText().toString());//折扣

                    //VIP商品按单件优惠计算
                    if (isVip && flagType == 1) {
                        // VIP goods take their discount as a per-unit amount times the quantity
                        // and ignore the rate field. For example, price 30, per-unit discount 5
                        // and quantity 3 give a discount of 15.00 and an amount of 90 − 15 =
                        // 75.00. getDiscountPriceOne() must hold a parseable number, or
                        // parseDouble throws.
                        double realPrice = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(flagPosition).getDiscountPriceOne()) * numberNumber;//优惠金额
                        et_popup_discount_price.setText(new DecimalFormat("#0.00").format(realPrice));
                        detailsFlag = false;
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(originalPriceNumber * numberNumber - realPrice));
                    } else {
                        double allPrice = originalPriceNumber * numberNumber / 100;
                        double realPrice = allPrice * discountNumber;//实际价格
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(realPrice));
                        detailsFlag = false;
                        if (originalPriceNumber == 0 || numberNumber == 0)
                            et_popup_discount_price.setText("0.00");
                        else
                            et_popup_discount_price.setText(new DecimalFormat("#0.00").format(allPrice * (100 - discountNumber)));//优惠
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        //优惠
        et_popup_discount_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String editStr = editable.toString().trim();
                    if (editStr.length() == 1 && editStr.equals("."))
                        return;
                    int doubleIndex = editStr.indexOf(".");
                    int doubleNumber = editStr.length() - doubleIndex - 1;
                    //最多保留两位小数
                    if (editStr.contains(".") && doubleNumber > 2) {
                        editable.delete(doubleIndex + 3, doubleIndex + 4);
                    }

                    double originalPriceNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_unit_price.getText().toString())
                            ? "0.00" : et_popup_unit_price.getText().toString());//销售单价
                    double numberNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_number.getText().toString())
                            ? "0.00" : et_popup_number.getText().toString());//项目数量
                    double discountPriceNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_discount_price.getText().toString())
                            ? "0.00" : et_popup_discount_price.getText().toString());//优惠
                    double originalPrice = originalPriceNumber * numberNumber;
                    //优惠不能大于原价合计
                    if (Double.compare(originalPrice, discountPriceNumber) < 0) {
                        et_popup_discount_price.setText(new DecimalFormat("#0.00").format(originalPrice));
                        discountPriceNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_discount_price.getText().toString())
                                ? "0.00" : et_popup_discount_price.getText().toString());//优惠
                        detailsFlag = false;
                    }

                    if (!isVip) {
                        //总金额
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(originalPrice - discountPriceNumber));
                        detailsFlag = false;
                        // The rate is only derived when the total is non-zero, to avoid dividing
                        // by zero. For example, a total of 100 with a discount of 20 gives an
                        // amount of 80.00 and a rate of 80.00.
                        if (!(originalPriceNumber == 0 || numberNumber == 0))
                            et_popup_discount_number.setText(new DecimalFormat("#0.00").format((originalPrice - discountPriceNumber) / originalPrice * 100));
                    } else {
                        //总金额
                        double seAmount = originalPrice - discountPriceNumber;
                        Log.i("json1", seAmount + "    " + detailsFlag);
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(seAmount));
                        detailsFlag = false;
                        if (!(originalPriceNumber == 0 || numberNumber == 0))
                            et_popup_discount_number.setText(new DecimalFormat("#0.00").format(seAmount / originalPrice * 100));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        //折扣
        et_popup_discount_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String editStr = editable.toString().trim();
                    if (editStr.length() == 1 && editStr.equals("."))
                        return;
                    int doubleIndex = editStr.indexOf(".");
                    int doubleNumber = editStr.length() - doubleIndex - 1;
                    //最多保留两位小数
                    if (editStr.contains(".") && doubleNumber > 2) {
                        editable.delete(doubleIndex + 3, doubleIndex + 4);
                    }

                    double beforeDiscount = Double.parseDouble(StringUtils.isEmpty(et_popup_discount_number.getText().toString())
                            ? "0.00" : et_popup_discount_number.getText().toString());

                    // A rate above 100 is replaced by "100.00", and this pass returns. The
                    // replacement text re-enters this watcher with the guard disarmed, so the
                    // other fields are not recomputed on that pass.
                    if (Double.compare(beforeDiscount, Double.parseDouble("100.00")) > 0) {
                        et_popup_discount_number.setText("100.00");
                        return;
                    }

                    double originalPriceNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_unit_price.getText().toString())
                            ? "0.00" : et_popup_unit_price.getText().toString());//销售单价
                    double numberNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_number.getText().toString())
                            ? "0.00" : et_popup_number.getText().toString());//项目数量
                    double discountPriceNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_discount_price.getText().toString())
                            ? "0.00" : et_popup_discount_price.getText().toString());//优惠
                    // A rate field reading "NaN" or containing "∞" is taken as 0. Formatting the
                    // result of dividing by a zero total can produce that text.
                    double discountNumberNumber = (et_popup_discount_number.getText().toString()).equals("NaN") || (et_popup_discount_number.getText().toString()).contains("∞") ? 0.00 : Double.parseDouble(StringUtils.isEmpty(et_popup_discount_number.getText().toString())
                            ? "0.00" : et_popup_discount_number.getText().toString());//折扣

                    if (!isVip) {
                        //优惠
                        double allPrice = originalPriceNumber * numberNumber;
                        // The discount is the part of the total the rate does not keep, and the
                        // amount is the total minus it. For example, a total of 200 at rate 85
                        // gives a discount of 30.00 and an amount of 170.00.
                        double beforePrice = allPrice - discountNumberNumber * allPrice / 100;
                        et_popup_discount_price.setText(new DecimalFormat("#0.00").format(beforePrice));
                        detailsFlag = false;

                        et_popup_amount.setText(new DecimalFormat("#0.00").format(allPrice - beforePrice));

                    } else {
                        //优惠
                        double allPrice = originalPriceNumber * numberNumber;
                        double beforePrice = allPrice - discountNumberNumber * allPrice / 100;
                        et_popup_discount_price.setText(new DecimalFormat("#0.00").format(beforePrice));
                        detailsFlag = false;
                        et_popup_amount.setText(new DecimalFormat("#0.00").format(allPrice - beforePrice));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        //总金额
        et_popup_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String editStr = editable.toString().trim();
                    if (editStr.length() == 1 && editStr.equals("."))
                        return;
                    int doubleIndex = editStr.indexOf(".");
                    int doubleNumber = editStr.length() - doubleIndex - 1;
                    //最多保留两位小数
                    if (editStr.contains(".") && doubleNumber > 2) {
                        editable.delete(doubleIndex + 3, doubleIndex + 4);
                    }

                    double amount = Double.parseDouble(StringUtils.isEmpty(editable.toString()) ? "0.00" : editable.toString());//总金额
                    double originalPriceNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_unit_price.getText().toString())
                            ? "0.00" : et_popup_unit_price.getText().toString());//销售单价
                    double numberNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_number.getText().toString()) ?
                            "0.00" : et_popup_number.getText().toString());//项目数量
                    double originalAllPrice = originalPriceNumber * numberNumber;//原价合计

                    // An amount above price × quantity is rejected with a toast. The amount is
                    // reset to the full total, with no discount and a rate of 100.
                    if (amount > originalAllPrice) {
                        if (flagType == 0)
                            CommonUtils.showShort(context, "金额不能大于工时单价*工时");
                        else
                            CommonUtils.showShort(context, "金额不能大于销售单价*数量");
                        // The reset amount is plain double concatenation, not the "#0.00" format
                        // used elsewhere.
                        et_popup_amount.setText(originalAllPrice + "");
                        et_popup_discount_price.setText("0");
                        et_popup_discount_number.setText("100");
                        return;
                    }

                    // The discount and rate are derived from the typed amount. For example, a
                    // total of 200 with an amount of 150 gives a discount of 50.00 and a rate of
                    // 75.00. A zero total makes the rate a division by zero.
                    et_popup_discount_price.setText(new DecimalFormat("#0.00").format(originalAllPrice - amount));
                    detailsFlag = false;
                    et_popup_discount_number.setText(new DecimalFormat("#0.00").format((amount) / originalAllPrice * 100));


                } else {
                    detailsFlag = true;
                }
            }
        });

        //点击业务类型
        tv_popup_business_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                showBusinessDialog(true, tv_popup_business_type);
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
                // When external repair is checked, a supplier and a cost are both required before
                // saving. Unchecking clears the supplier id and name and sets the cost to 0.00, so
                // the saved row carries no external repair data.
                if (cb_popup_repair.isChecked()) {
                    if (tv_popup_supplier.getText().toString().trim().isEmpty()) {
                        showTextDialog("请选择托外供应商");
                        return;
                    }
                    if (tv_popup_cost.getText().toString().trim().isEmpty()) {
                        showTextDialog("请输入托外成本");
                        return;
                    }
                } else {
                    supplierId = null;
                    tv_popup_supplier.setText("");
                    tv_popup_cost.setText("0.00");
                }
                // Empty fields count as 0.00 when saving.
                double originalPriceNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_unit_price.getText().toString()) ? "0.00" : et_popup_unit_price.getText().toString());//销售单价
                double numberNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_number.getText().toString()) ? "0.00" : et_popup_number.getText().toString());//项目数量
                double discountPriceNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_discount_price.getText().toString()) ? "0.00" : et_popup_discount_price.getText().toString());//优惠
                double discountNumberNumber = Double.parseDouble(StringUtils.isEmpty(et_popup_discount_number.getText().toString()) ? "0.00" : et_popup_discount_number.getText().toString());//折扣
                double amount = Double.parseDouble(StringUtils.isEmpty(et_popup_amount.getText().toString()) ? "0.00" : et_popup_amount.getText().toString());//总金额
                // Only projects require a non-empty name.
                if (flagType == 0) {
                    if (StringUtils.isEmpty(et_popup_name.getText().toString())) {
                        CommonUtils.showShort(context, "请输入项目名称");
                        return;
                    }
                    mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setItemName(et_popup_name.getText().toString());
                    // Values are stored with at least one integer digit and exactly two decimals,
                    // for example 5 becomes "5.00".
                    mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setUnitPrice(new DecimalFormat("0.00").format(originalPriceNumber));
                    mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setWorkHours(new DecimalFormat("0.00").format(numberNumber));
                    mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setDiscountPrice(new DecimalFormat("0.00").format(discountPriceNumber));
                    mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setDiscountNumber(new DecimalFormat("0.00").format(discountNumberNumber));
                    mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setAmount(new DecimalFormat("0.00").format(amount));
                    mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setComment(et_popup_remark.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setBizTag(tv_popup_business_type.getText().toString());
                    // mSaleId is written whether or not a salesman was picked in this popup.
                    mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setSaleManID(mSaleId);
                    mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setSaleManName(tv_popup_salesman.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setExternalSupplierID(supplierId);
                    // ItemType "1" marks an externally repaired project and "0" an in-house one.
                    if (cb_popup_repair.isChecked())
                        mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setItemType("1");
                    else
                        mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setItemType("0");
                    mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setExternalSupplierName(tv_popup_supplier.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(flagPosition).setExternalCostMoney(tv_popup_cost.getText().toString());

                    // isChange is false while the list is rebuilt from the edited data. The
                    // delayed task sets it back to true 1000 ms later on this thread's looper.
                    isChange = false;
                    mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                    Log.e("run1: ", isChange + "");

                } else {
                    mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).setUnitPrice(new DecimalFormat("0.00").format(originalPriceNumber));
                    mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).setSaleQty(new DecimalFormat("0.00").format(numberNumber));
                    mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).setDiscountPrice(new DecimalFormat("0.00").format(discountPriceNumber));
                    mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).setDiscountNumber(new DecimalFormat("0.00").format(discountNumberNumber));
                    mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).setAmount(new DecimalFormat("0.00").format(amount));
                    mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).setComment(et_popup_remark.getText().toString());
                    mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).setBizTag(tv_popup_business_type.getText().toString());
                    mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).setSaleManID(mSaleId);
                    mOperateRepairOrderGoodsAdapter.getData().get(flagPosition).setSaleManName(tv_popup_salesman.getText().toString());
                    isChange = false;
                    mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                }
                // Inverts the shared watcher guard once the row is saved.
                if (detailsFlag) {
                    detailsFlag = false;
                } else {
                    detailsFlag = true;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", isChange + "");
                    }
                }, 1000);
                // Recalculates the order totals from the updated rows before the popup closes.
                setBottomTotal();
                mPopupWindow.dismiss();
            }
        });

        // The popup is 80% of the screen height, anchored to the bottom.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.8));
        // A background drawable together with focusable lets outside taps and the back key dismiss
        // the popup, and lets its EditTexts take input.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming applied when the popup opened.
                bgAlpha(1f);
            }
        });

    }

    /**
     * 设置油量
     */
    private void setOil() {

        //屏幕变透明
        bgAlpha(0.5f);
        imgRepairOrderOil.setRotation(180);


        //布局设置
        final List<String> oliList = new ArrayList<>();
        oliList.add("空");
        oliList.add("1/4");
        oliList.add("1/2");
        oliList.add("3/4");
        oliList.add("满");

        View view = View.inflate(this, R.layout.popup_operate_goods_unit, null);

        TextView tvPopupTitle = view.findViewById(R.id.tv_popup_title);
        tvPopupTitle.setText("选择油量");

        TagFlowLayout mFlowLayout = view.findViewById(R.id.tagFlowLayout);
        TagAdapter<String> mAdapter = new TagAdapter<String>(oliList) {

            @Override
            public View getView(FlowLayout parent, int position, String o) {

                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_popup_tag_operate_goods_unit, null);
                tv.setText(o);

                return tv;
            }
        };

        //默认选中项
        for (int i = 0; i < oliList.size(); i++) {
            // Preselect the tag matching the current fuel text. If the text is empty or not one of
            // the five levels, nothing is preselected.
            if (StringUtils.isEquals(tvRepairOrderOil.getText().toString(), oliList.get(i))) {
                mAdapter.setSelectedList(i);
            }
        }

        mFlowLayout.setAdapter(mAdapter);

        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

            @Override
            public void onSelected(Set<Integer> selectPosSet) {

                //选中
                if (selectPosSet.size() > 0) {
                    // Only the first selected position is used; with an empty selection the fuel
                    // text is cleared.
                    tvRepairOrderOil.setText(oliList.get(selectPosSet.iterator().next()));
                } else { //未选中
                    tvRepairOrderOil.setText("");
                }

                mPopupWindow.dismiss();
            }
        });

        // Popup takes half the screen height, e.g. 1920 px gives 960 px.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.5d * ScreenUtils.getScreenHeight()));
        // A background drawable is set so touches outside the popup and the back key can dismiss
        // it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Undo the 0.5 dimming from the start of this method whenever the popup closes.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                //弹框消失变不透明
                bgAlpha(1f);
                imgRepairOrderOil.setRotation(180);
            }
        });
    }

    /**
     * 设置附加费用
     *
     * @param list 可选的附加费用
     */
    private void setAddSurchargeBottomPopup(final List<OperateSelectSurchargeBean> list) {

        //屏幕变透明
        bgAlpha(0.5f);

        View view = View.inflate(this, R.layout.popup_operate_selece_surcharge, null);
        TextView tvPopupTitle = view.findViewById(R.id.tv_popup_title);
        TextView tvPopupCancel = view.findViewById(R.id.tv_popup_cancel);
        TextView tvPopupOk = view.findViewById(R.id.tv_popup_ok);

        // Keyed by surcharge id. An option starts ticked when the order list already holds the
        // same id, so reopening the popup shows the current choice.
        final Map<String, Boolean> mCheckMap = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            mCheckMap.put(list.get(i).getId(), false);

            if (mOperateRepairOrderSurchargeAdapter.getData().size() > 0) {
                for (int j = 0; j < mOperateRepairOrderSurchargeAdapter.getData().size(); j++) {
                    if (list.get(i).getId().equals(mOperateRepairOrderSurchargeAdapter.getData().get(j).getId())) {
                        mCheckMap.put(list.get(i).getId(), true);

                    }
                }
            }
        }

        RecyclerView projectRecyclerView = view.findViewById(R.id.recyclerView);
        final OperatePopupSurchargeAdapter projectAdapter = new OperatePopupSurchargeAdapter(R.layout.item_popup_surcharge, list);
        projectRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        projectRecyclerView.addItemDecoration(new SpacesItemDecoration(1));
        projectRecyclerView.setAdapter(projectAdapter);
        projectAdapter.setCheckMap(mCheckMap);
        projectAdapter.setNewData(list);

        tvPopupTitle.setText("附加费");

        tvPopupCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //禁止重复点击
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                mPopupWindow.dismiss();
            }
        });

        tvPopupOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //禁止重复点击
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                List<OperateSelectSurchargeBean> mList = new ArrayList<>();

                for (int i = 0; i < projectAdapter.getData().size(); i++) {
                    // Every id in list got an entry at the top of this method, so the Boolean
                    // unboxes without a null.
                    if (projectAdapter.getCheckMap().get(projectAdapter.getData().get(i).getId())) {
                        // Newly picked surcharges start at 0.00 with an empty comment; amounts are
                        // filled in later on the order list.
                        projectAdapter.getData().get(i).setSurchargesMoeny("0.00");
                        projectAdapter.getData().get(i).setSurchargesCostMoeny("0.00");
                        projectAdapter.getData().get(i).setComment("");
                        mList.add(projectAdapter.getData().get(i));
                    }
                }

                //在重新添加之前先判断已没存在的就先移除掉
                if (mList.size() > 0) {
                    for (int i = 0; i < mOperateRepairOrderSurchargeAdapter.getData().size(); i++) {
                        for (int j = 0; j < mList.size(); j++) {
                            if (mList.get(j).getId().equals(mOperateRepairOrderSurchargeAdapter.getData().get(i).getId())) {
                                mList.remove(j);
                            }
                        }
                    }
                }

                mOperateRepairOrderSurchargeAdapter.addData(mList);

                mPopupWindow.dismiss();
            }
        });

        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Toggle the tick for the tapped id, then rebind the same list so the check marks
                // redraw.
                if (projectAdapter.getCheckMap().get(projectAdapter.getData().get(position).getId())) {
                    mCheckMap.put(projectAdapter.getData().get(position).getId(), false);
                } else {
                    mCheckMap.put(projectAdapter.getData().get(position).getId(), true);
                }

                projectAdapter.setCheckMap(mCheckMap);
                projectAdapter.setNewData(list);
            }
        });

        // Same half-screen height as the fuel popup, shown at the bottom of the window.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(tvRepairOrderAddSurcharge, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                //弹框消失变不透明
                bgAlpha(1f);

                // Runs on every dismiss, whether by OK, Cancel or an outside tap, so the bottom
                // total is always recomputed.
                setBottomTotal();
            }
        });
    }

    /**
     * When all is true, the confirmed selection goes to every row. Otherwise it goes only to the
     * row at position. Preseeding reads project rows for type 0 and goods rows for type 1. On
     * confirm, type 0 writes project rows and any other value writes goods rows.
     */
    private void setBuilderPopup(final boolean all, final int type, final int position, String title) {
        //弹窗透明度
        bgAlpha(0.5f);
        View view = View.inflate(this, R.layout.popup_operate_repair_builder, null);
        TextView tv_popup_title = view.findViewById(R.id.tv_popup_title);
        TextView tv_popup_ok = view.findViewById(R.id.tv_popup_ok);
        RecyclerView recyclerView_popup_left = view.findViewById(R.id.recyclerView_popup_left);
        RecyclerView recyclerView_popup_right = view.findViewById(R.id.recyclerView_popup_right);
        // Fresh maps on every open, so no checked state carries over from an earlier popup.
        mBuilderLeftCheckedMap = new HashMap<>();
        mBuilderRightCheckedMap = new HashMap<>();
        // Only index 0 starts checked, which matches the right grid opening on the first category.
        for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
            if (i == 0) {
                mBuilderLeftCheckedMap.put(i, true);
            } else {
                mBuilderLeftCheckedMap.put(i, false);
            }
        }
        tv_popup_title.setText(title);
        //设置布局管理器
        recyclerView_popup_left.setLayoutManager(new LinearLayoutManager(this));
        //设置Adapter
        final OperateRepairOrderBuilderLeftAdapter leftAdapter = new OperateRepairOrderBuilderLeftAdapter(R.layout.item_operate_builder_left, mBuilderListBean.getList());
        leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
        recyclerView_popup_left.setAdapter(leftAdapter);
        //设置布局管理器
        recyclerView_popup_right.setLayoutManager(new GridLayoutManager(this, 3));
        //条目间距 10dp 与 15dp
        recyclerView_popup_right.addItemDecoration(new SpacesGildItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(15)));
        //设置Adapter
        final OperateRepairOrderBuilderRightAdapter rightAdapter = new OperateRepairOrderBuilderRightAdapter(R.layout.item_operate_builder_right, mBuilderListBean.getList().get(0).getSub());
        recyclerView_popup_right.setAdapter(rightAdapter);
        // For a single row, the builders already assigned to that row are copied into the working
        // selection so they show as checked. In all mode nothing is preseeded. The selection is
        // then whatever mSubBuilderList holds, which is empty after a previous dismiss.
        if (!all) {
            if (type == 0) {
                if (mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList() != null && mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size() > 0) {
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
            } else if (type == 1) {
                if (mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList() != null && mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size() > 0) {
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
        }
        // A sub-builder is marked checked when its id equals any selected id. The comparison calls
        // equals on the selected entry's id, so those ids must be non-null.
        for (int i = 0; i < mBuilderListBean.getList().get(0).getSub().size(); i++) {
            mBuilderRightCheckedMap.put(i, false);
            if (mSubBuilderList.size() > 0) {
                for (int j = 0; j < mSubBuilderList.size(); j++) {
                    if (mSubBuilderList.get(j).getId().equals(mBuilderListBean.getList().get(0).getSub().get(i).getId())) {
                        mBuilderRightCheckedMap.put(i, true);
                    }
                }
            }
        }
        rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
        // Rebinds the same data so the grid redraws with the new checked map.
        rightAdapter.setNewData(rightAdapter.getData());
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice on the left: every entry is cleared, then the tapped entry takes
                // its view's checked state.
                for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
                    mBuilderLeftCheckedMap.put(i, false);
                }
                if (((CheckableLinearLayout) leftAdapter.getViewByPosition(recyclerView_popup_left, position, R.id.item_layout_operate_builder_left)).isChecked()) {
                    mBuilderLeftCheckedMap.put(position, true);
                } else {
                    mBuilderLeftCheckedMap.put(position, false);
                }
                leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
                leftAdapter.setNewData(mBuilderListBean.getList());
                // Right indices refer to the newly chosen category's list, so the map is rebuilt
                // rather than reused. Checked marks come from mSubBuilderList, which spans all
                // categories.
                mBuilderRightCheckedMap = new HashMap<>();
                for (int i = 0; i < mBuilderListBean.getList().get(position).getSub().size(); i++) {
                    mBuilderRightCheckedMap.put(i, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            Log.e("onItemChildClick: ",mSubBuilderList.get(j).getName());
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
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                // The checked state is read from the item view after the tap. Checking appends the
                // item to the selection. Unchecking removes selected entries with the same id.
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
        tv_popup_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on OK are ignored.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                if (all) {
                    if (type == 0) {
                        List<OperateProjectListBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        String builderId = "";
                        String builderName = "";
                        // Ids and names are joined with a trailing comma, which is stripped below.
                        // For example, ids "3" and "7" give "3,7," and then "3,7". An empty
                        // selection leaves both strings empty. The target rows then get an empty
                        // builder list and "" for id and name.
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            builderId = builderId + mSubBuilderList.get(i).getId() + ",";
                            builderName = builderName + mSubBuilderList.get(i).getName() + ",";
                        }
                        // All mode: every row in the adapter receives this selection, replacing
                        // what each row had.
                        for (int j = 0; j < mOperateRepairOrderProjectAdapter.getData().size(); j++) {
                            mOperateRepairOrderProjectAdapter.getData().get(j).setBuilderList(builderList);
                            mOperateRepairOrderProjectAdapter.getData().get(j).setBuilderId(StringUtils.isEmpty(builderId) ? "" : builderId.substring(0, builderId.length() - 1));
                            mOperateRepairOrderProjectAdapter.getData().get(j).setBuilderName(StringUtils.isEmpty(builderName) ? "" : builderName.substring(0, builderName.length() - 1));
                        }
                        mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                    } else {
                        List<OperateSelectGoodsBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        String builderId = "";
                        String builderName = "";
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            builderId = builderId + mSubBuilderList.get(i).getId() + ",";
                            builderName = builderName + mSubBuilderList.get(i).getName() + ",";
                        }
                        for (int j = 0; j < mOperateRepairOrderGoodsAdapter.getData().size(); j++) {
                            mOperateRepairOrderGoodsAdapter.getData().get(j).setBuilderList(builderList);
                            mOperateRepairOrderGoodsAdapter.getData().get(j).setBuilderId(StringUtils.isEmpty(builderId) ? "" : builderId.substring(0, builderId.length() - 1));
                            mOperateRepairOrderGoodsAdapter.getData().get(j).setBuilderName(StringUtils.isEmpty(builderName) ? "" : builderName.substring(0, builderName.length() - 1));
                        }
                        mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                    }
                } else {
                    if (type == 0) {
                        List<OperateProjectListBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        String builderId = "";
                        String builderName = "";
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            builderId = builderId + mSubBuilderList.get(i).getId() + ",";
                            builderName = builderName + mSubBuilderList.get(i).getName() + ",";
                        }
                        // Single mode: only the row at position is changed.
                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderList(builderList);
                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderId(StringUtils.isEmpty(builderId) ? "" : builderId.substring(0, builderId.length() - 1));
                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderName(StringUtils.isEmpty(builderName) ? "" : builderName.substring(0, builderName.length() - 1));
                        mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                    } else {
                        List<OperateSelectGoodsBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        String builderId = "";
                        String builderName = "";
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            builderId = builderId + mSubBuilderList.get(i).getId() + ",";
                            builderName = builderName + mSubBuilderList.get(i).getName() + ",";
                        }
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderList(builderList);
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderId(StringUtils.isEmpty(builderId) ? "" : builderId.substring(0, builderId.length() - 1));
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderName(StringUtils.isEmpty(builderName) ? "" : builderName.substring(0, builderName.length() - 1));
                        mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                    }
                }
                // Dismiss must stay last. The dismiss listener clears mSubBuilderList, which the
                // row updates above still read.
                mPopupWindow.dismiss();
            }
        });
        // Full width, half the screen height, anchored to the bottom.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        //设置可触
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Together with the background drawable, focus lets outside taps and the back key close
        // the popup.
        mPopupWindow.setFocusable(true);
        //添加动画效果
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        //弹窗位置设置 此处为底部
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the state the popup changed: the arrow rotation and the dimmed
                // background. Clearing the selection makes the next popup start from the row's
                // preseeded builders, or from nothing.
                imgOrderImage.setRotation(0);
                mSubBuilderList.clear();
                Log.e("onDismiss: ", mSubBuilderList.size() + "");
                bgAlpha(1.0f);
            }
        });
    }


    /*
     *设置底部总计弹窗
     */
    private void setBottomPopup() {
        //点击条目弹出popup
        imgOrderImage.setRotation(180f);//设置图片180度旋转
        bgAlpha(0.5f);//设置背景透明度
        View view = View.inflate(this, R.layout.popup_operate_repair_order, null);
        int height = getResources().getDimensionPixelSize(R.dimen.text_400dp);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
        // A background drawable plus focus lets a touch outside the popup or the back key dismiss
        // it, which runs the dismiss listener below.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        setBottomDetails(view);
        // The details must be filled in before measuring, so the measured size reflects the actual
        // texts. The measured width and height place the popup centred horizontally above the
        // bottom bar, with its lower edge on the bar's top.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int viewH = view.getMeasuredHeight();
        int viewW = view.getMeasuredWidth();
        int[] positions = new int[2];
        layoutBottomOrder.getLocationOnScreen(positions);
        mPopupWindow.showAtLocation(layoutBottomOrder, Gravity.NO_GRAVITY, positions[0] + layoutBottomOrder.getWidth()/2 - viewW / 2, positions[1] - viewH);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes both changes made on opening: the arrow rotation and the dimmed window.
                imgOrderImage.setRotation(0f);//设置图片还原旋转
                bgAlpha(1f); //设置回透明度
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void bgAlpha(float f) {
        // This changes the alpha of the whole activity window, not just one view, so every caller
        // that dims must restore it to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    /*
     *计算底部总计
     */
    private void setBottomTotal() {
        // All totals are reset on every call, so the sums are rebuilt from the current adapter
        // data and never carry over from an earlier call.
        receivableTotal = "0.00";
        projectReceivableTotal = 0.00f;
        goodsReceivableTotal = 0.00f;
        surchargeReceivableTotal = 0.00f;
        surchargeReceivableCostTotal = 0.00f;
        discountTotal = "0.00";
        projectDiscountTotal = 0.00f;
        goodsDiscountTotal = 0.00f;
        vipDiscountTotal = 0.00f;
        deductTotal = "0.00";
        vipDeductTotal = 0.00f;
        if (mOperateRepairOrderProjectAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
                // A project with a card detail ID books its discount under VIP and its amount
                // under deduction; any other project books its discount under project discount.
                // The receivable below counts every project either way.
                if(!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID())){
                    vipDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());//VIP优惠金额
                    vipDeductTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());//VIP抵扣金额
                }else{
                    projectDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());//维修项目优惠金额
                }
                projectReceivableTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());//维修项目应收
            }
        }
        if (mOperateRepairOrderGoodsAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
                if(!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID())){
                    vipDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());//VIP优惠金额
                    vipDeductTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());//VIP抵扣金额
                }else{
                    goodsDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());//商品优惠金额
                }
                // An empty sale quantity counts as 0, so that part adds nothing. Unit price,
                // discount and amount are parsed directly, and Double.parseDouble throws on empty
                // or non-numeric text.
                goodsReceivableTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty()) ? "0.00" : mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
            }
        }
        if (mOperateRepairOrderSurchargeAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperateRepairOrderSurchargeAdapter.getData().size(); i++) {
                // Surcharges have no VIP split: they add only to receivable and cost, never to
                // discount or deduction.
                surchargeReceivableTotal += Double.parseDouble(mOperateRepairOrderSurchargeAdapter.getData().get(i).getSurchargesMoeny());//收费项目应收
                surchargeReceivableCostTotal += Double.parseDouble(mOperateRepairOrderSurchargeAdapter.getData().get(i).getSurchargesCostMoeny());//收费项目应收成本
            }
        }
        receivableTotal = new DecimalFormat("0.00").format(projectReceivableTotal + goodsReceivableTotal + surchargeReceivableTotal);
        discountTotal = new DecimalFormat("0.00").format(projectDiscountTotal + goodsDiscountTotal + vipDiscountTotal);
        deductTotal = new DecimalFormat("0.00").format(vipDeductTotal);
        // Each part is rounded to two decimals before subtracting, so pending equals the shown
        // receivable minus the shown discount minus the shown deduction. Example: receivable
        // 170.50, discount 15.00, deduction 30.00 gives 125.50. Surcharge cost is never part of
        // this.
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal));
        tvOrderAmount.setText(unCollectedTotal);
    }

    /**设置弹窗明细*/
    private void setBottomDetails(View view) {
        LinearLayout layoutReceivableTotal = view.findViewById(R.id.layout_popup_receivable_total);
        LinearLayout layoutPopupReceivableTotalShow = view.findViewById(R.id.layout_popup_receivable_total_show);
        TextView tvPopupReceivableTotal = view.findViewById(R.id.tv_popup_receivable_total);
        // The popup shows the totals as they were at its creation. It does not refresh if the
        // order changes while it is open.
        tvPopupReceivableTotal.setText(receivableTotal);
        ImageView imgPopupReceivableTotal = view.findViewById(R.id.img_popup_receivable_total);
        TextView tvPopupProjectTotal = view.findViewById(R.id.tv_popup_project_total);
        tvPopupProjectTotal.setText("¥ " + new DecimalFormat("0.00").format(projectReceivableTotal));
        TextView tvPopupGoodsTotal = view.findViewById(R.id.tv_popup_goods_total);
        tvPopupGoodsTotal.setText("¥ " + new DecimalFormat("0.00").format(goodsReceivableTotal));
        TextView tvPopupSurchargeTotal = view.findViewById(R.id.tv_popup_surcharge_total);
        tvPopupSurchargeTotal.setText("¥ " + new DecimalFormat("0.00").format(surchargeReceivableTotal));

        LinearLayout layoutDiscountTotal = view.findViewById(R.id.layout_popup_discount_total);
        LinearLayout layoutPopupDiscountTotalShow = view.findViewById(R.id.layout_popup_discount_total_show);
        TextView tvPopupDiscountTotal = view.findViewById(R.id.tv_popup_discount_total);
        tvPopupDiscountTotal.setText(discountTotal);
        ImageView imgPopupDiscountTotal = view.findViewById(R.id.img_popup_discount_total);
        TextView tvPopupProjectDiscountTotal = view.findViewById(R.id.tv_popup_project_discount_total);
        tvPopupProjectDiscountTotal.setText("¥ " + new DecimalFormat("0.00").format(projectDiscountTotal));
        TextView tvPopupGoodsDiscountTotal = view.findViewById(R.id.tv_popup_goods_discount_total);
        tvPopupGoodsDiscountTotal.setText("¥ " + new DecimalFormat("0.00").format(goodsDiscountTotal));
        TextView tvPopupVipDiscountTotal = view.findViewById(R.id.tv_popup_vip_discount_total);
        tvPopupVipDiscountTotal.setText("¥ " + new DecimalFormat("0.00").format(vipDiscountTotal));

        LinearLayout layoutDeductTotal = view.findViewById(R.id.layout_popup_deduct_total);
        LinearLayout layoutPopupDeductTotalShow = view.findViewById(R.id.layout_popup_deduct_total_show);
        TextView tvPopupDeductTotal = view.findViewById(R.id.tv_popup_deduct_total);
        tvPopupDeductTotal.setText(deductTotal);
        ImageView imgPopupDeductTotal = view.findViewById(R.id.img_popup_deduct_total);
        TextView tvPopupVipDeductTotal = view.findViewById(R.id.tv_popup_vip_deduct_total);
        // The deduction detail shows the already formatted total, because VIP deduction is the
        // only deduction source.
        tvPopupVipDeductTotal.setText("¥ " + deductTotal);

        layoutReceivableTotal.setOnClickListener(new View.OnClickListener() {//应收总计
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Each header toggles its detail block. The arrow is rotated 180 degrees when the
                // block is collapsed and 0 when it is expanded.
                if(layoutPopupReceivableTotalShow.getVisibility() == View.VISIBLE){
                    layoutPopupReceivableTotalShow.setVisibility(View.GONE);
                    imgPopupReceivableTotal.setRotation(180f);
                }else{
                    layoutPopupReceivableTotalShow.setVisibility(View.VISIBLE);
                    imgPopupReceivableTotal.setRotation(0f);
                }
            }
        });
        layoutDiscountTotal.setOnClickListener(new View.OnClickListener() {//优惠总计
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if(layoutPopupDiscountTotalShow.getVisibility() == View.VISIBLE){
                    layoutPopupDiscountTotalShow.setVisibility(View.GONE);
                    imgPopupDiscountTotal.setRotation(180f);
                }else{
                    layoutPopupDiscountTotalShow.setVisibility(View.VISIBLE);
                    imgPopupDiscountTotal.setRotation(0f);
                }
            }
        });
        layoutDeductTotal.setOnClickListener(new View.OnClickListener() {//抵扣总计
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if(layoutPopupDeductTotalShow.getVisibility() == View.VISIBLE){
                    layoutPopupDeductTotalShow.setVisibility(View.GONE);
                    imgPopupDeductTotal.setRotation(180f);
                }else{
                    layoutPopupDeductTotalShow.setVisibility(View.VISIBLE);
                    imgPopupDeductTotal.setRotation(0f);
                }
            }
        });
    }


    /*
     *点击弹出保险分公司选择（首次点击时查询列表）
     */
    private void setCardMoney(final TextView tvClick) {
        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // A new observer is made on each click. Only its success callback is defined here.
                mOperateInsurerObserver = new BaseObserver<List<OperateInsurerBean>>(tvClick.getContext(), false) {
                    @Override
                    public void onSuccess(final List<OperateInsurerBean> operateInsurerBean) {
                        // An empty result is not cached, so the next click queries again.
                        if (operateInsurerBean.isEmpty()) {
                            CommonUtils.showShort(OperateRepairAddOrderActivity.this.context, "暂无保险分公司");
                        } else {
                            // A non-empty result is cached, so later clicks open the wheel from
                            // the cache without a request.
                            operateInsurerBeanList = operateInsurerBean;
                            // safetyGroupIndex is passed as the initial wheel position, so the
                            // last choice is preselected. It is 0 before any choice.
                            new BottomWheelView(OperateRepairAddOrderActivity.this, tvClick, imgRepairOrderBusinessType, operateInsurerBean, safetyGroupIndex, 1).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                                @Override
                                public void ok(String content, int position) {
                                    tvClick.setText(content);
                                    // The id is taken from the list that was just shown. This
                                    // keeps position and list in step.
                                    safetyGroupId = operateInsurerBean.get(position).getId();
                                    safetyGroupIndex = position;
                                }
                            });
                        }
                    }
                };
                if (operateInsurerBeanList == null) {
                    map = new HashMap<>();
                    map.put("name", "");
                    // The request runs on an io thread, and the result is delivered on the main
                    // thread, where the wheel and toast can touch views.
                    RetrofitUtil.getInstance().getApiService()
                            .queryOperateInsurer(map)
                            .subscribeOn(Schedulers.io())//请求在新的线程
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                            .subscribe(mOperateInsurerObserver);
                } else {
                    new BottomWheelView(OperateRepairAddOrderActivity.this, tvClick, imgRepairOrderBusinessType, operateInsurerBeanList, safetyGroupIndex, 1).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String content, int position) {
                            tvClick.setText(content);
                            // The id and index are kept together, so the index must stay a valid
                            // position in the cached list.
                            safetyGroupId = operateInsurerBeanList.get(position).getId();
                            safetyGroupIndex = position;
                        }
                    });
                }
            }
        });
    }

    /**YYYY-MM-DD HH:MM:SS 转 YYYY-MM-DD*/
    private String nullAndHasHmsToYMD(String DMY) {
        // Null or empty input becomes an empty string, so callers never get null back.
        if (DMY == null || DMY.isEmpty()) {
            DMY = "";
        } else if (DMY.contains(" ")) {
            // Only the text before the first space is kept. Input without a space is returned
            // unchanged, and input starting with a space yields an empty string.
            DMY = DMY.split(" ")[0];
        }
        return DMY;
    }

    /**
     * 弹出界面
     */
    private void finishUnEditMessage() {
        // Dims the window behind the popup. The dismiss listener restores it, whether the popup
        // closes by OK, cancel or an outside touch.
        bgAlpha(0.5f);
        // The popup view is inflated once and reused, so its fields keep whatever text they held
        // when the popup last closed.
        if (popup_view == null) {
            popup_view = View.inflate(this, R.layout.popup_operate_finish_unedit_message, null);
        }
        TextView tv_popup_title = (TextView) popup_view.findViewById(R.id.tv_popup_title);
        TextView tv_popup_cancel = (TextView) popup_view.findViewById(R.id.tv_popup_cancel);
        TextView tv_popup_ok = (TextView) popup_view.findViewById(R.id.tv_popup_ok);
        TextView add5000 = (TextView) popup_view.findViewById(R.id.tv_add_5000);
        TextView add7000 = (TextView) popup_view.findViewById(R.id.tv_add_7000);
        TextView add10000 = (TextView) popup_view.findViewById(R.id.tv_add_10000);
        TextView add20000 = (TextView) popup_view.findViewById(R.id.tv_add_20000);
        TextView add3Month = (TextView) popup_view.findViewById(R.id.tv_add_3_month);
        TextView add6Month = (TextView) popup_view.findViewById(R.id.tv_add_6_month);
        TextView addYear = (TextView) popup_view.findViewById(R.id.tv_add_year);
        tv_popup_title.setText("完善信息");
        final EditText et_next_midle = (EditText) popup_view.findViewById(R.id.et_next_midle);
        et_next_midle.setInputType(InputType.TYPE_CLASS_NUMBER);//弹出键盘只能输入数字
        final TextView tv_next_midle_date = (TextView) popup_view.findViewById(R.id.tv_next_midle_date);
        final TextView tv_next_insurance_date = (TextView) popup_view.findViewById(R.id.tv_next_insurance_date);
        final TextView tv_year_pass_date = (TextView) popup_view.findViewById(R.id.tv_year_pass_date);
        final TextView tv_safety_group = (TextView) popup_view.findViewById(R.id.tv_safety_group);
        final TextView tv_gank_date = (TextView) popup_view.findViewById(R.id.tv_gank_date);
        final TextView tv_comp_date = (TextView) popup_view.findViewById(R.id.tv_comp_date);

        // This is read from mBean on the first opening only, so a confirmed choice is kept later.
        if (isFirstPop) safetyGroupId = mBean.getInsuranceCompanyID();
        // On the first opening, fields are seeded from the screen's values, falling back to mBean
        // when those are empty. Later openings restore the values saved by the OK button.
        if (isFirstPop) {
            //下次保养里程
            et_next_midle.setText(defaultNullString(StringUtils.isEmpty(tvNextCareMileage.getText().toString()) ? mBean.getNextCareMilage() : tvNextCareMileage.getText().toString()));
            //下次保养日期
            tv_next_midle_date.setText(nullAndHasHmsToYMD(StringUtils.isEmpty(tvNextCareDate.getText().toString()) ? mBean.getNextCareDate() : tvNextCareDate.getText().toString()));
            //安全组织
            tv_safety_group.setText(defaultNullString(mBean.getInsuranceCompanyName()));
            //交强险到期日期
            tv_gank_date.setText(nullAndHasHmsToYMD(defaultNullString(mBean.getCompulsoryInsuranceDate())));
            //年审日期
            tv_year_pass_date.setText(nullAndHasHmsToYMD(defaultNullString(mBean.getNextAuditDate())));
            //商业险到期日期
            tv_comp_date.setText(nullAndHasHmsToYMD(defaultNullString(mBean.getCommercialInsuranceDate())));
            //保险到期日期
            tv_next_insurance_date.setText(nullAndHasHmsToYMD(defaultNullString(mBean.getInsuranceExpireDate())));

            // This is cleared even if the user cancels, so mBean values are only ever seeded on
            // the first opening.
            isFirstPop = false;
        } else {
            //下次保养里程
            bindTextValueFormPre(et_next_midle, nextMidld);
            //下次保养日期
            bindTextValueFormPre(tv_next_midle_date, nextMidldDate);
            //保险到期日期
            bindTextValueFormPre(tv_next_insurance_date, nextInsuranDate);
            //年审日期
            bindTextValueFormPre(tv_year_pass_date, yearPassDay);
            //交强险到期日期
            bindTextValueFormPre(tv_gank_date, gankDate);
            //商业险到期日期
            bindTextValueFormPre(tv_comp_date, compEndDate);
            //安全组织
            bindTextValueFormPre(tv_safety_group, safetyComp);
        }

        //日期选择
        setTime(tv_next_midle_date);
        setTime(tv_next_insurance_date);
        setTime(tv_year_pass_date);
        setTime(tv_gank_date);
        setTime(tv_comp_date);

        //安全组织
        setCardMoney(tv_safety_group);

        //清空按钮
        final ImageView img_clear_content = (ImageView) popup_view.findViewById(R.id.img_clear_content);
        final ImageView img_clear_content_insurance = (ImageView) popup_view.findViewById(R.id.img_clear_content_insurance);
        final ImageView img_clear_content_year_pass = (ImageView) popup_view.findViewById(R.id.img_clear_content_year_pass);
        final ImageView img_clear_content_gank_date = (ImageView) popup_view.findViewById(R.id.img_clear_content_gank_date);
        final ImageView img_clear_content_comp_date = (ImageView) popup_view.findViewById(R.id.img_clear_content_comp_date);

        //下次保养日期
        textChange(img_clear_content, tv_next_midle_date);
        //保险到期日期
        textChange(img_clear_content_insurance, tv_next_insurance_date);
        //年审日期
        textChange(img_clear_content_year_pass, tv_year_pass_date);
        //交强险到期日期
        textChange(img_clear_content_gank_date, tv_gank_date);
        //商业险到期日期
        textChange(img_clear_content_comp_date, tv_comp_date);

        tv_popup_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat taps on the same view id within the debounce window are ignored.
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
                //下次保养里程
                nextMidld = et_next_midle.getText().toString().trim();
                // The mileage is saved only after being passed through CommonUtils.getNumber.
                nextMidld = CommonUtils.getNumber(nextMidld);
                //下次保养日期
                nextMidldDate = tv_next_midle_date.getText().toString().trim();
                //保险到期日期
                nextInsuranDate = tv_next_insurance_date.getText().toString().trim();
                //年审日期
                yearPassDay = tv_year_pass_date.getText().toString().trim();
                //安全组织
                safetyComp = tv_safety_group.getText().toString().trim();
                //交强险到期日期
                gankDate = tv_gank_date.getText().toString().trim();
                //商业险到期日期
                compEndDate = tv_comp_date.getText().toString().trim();
                //保存操作
                setUpdateRepairOrderData();
                // Dismiss comes after saving, so the dismiss listener runs only once the update
                // has been issued.
                mPopupWindow.dismiss();
            }
        });

        // 保养参数快捷选择 （快捷方便输入）
        add5000.setOnClickListener(v -> setNewMileage(5000, et_next_midle));
        add7000.setOnClickListener(v -> setNewMileage(7500, et_next_midle));
        add10000.setOnClickListener(v -> setNewMileage(10000, et_next_midle));
        add20000.setOnClickListener(v -> setNewMileage(20000, et_next_midle));
        add3Month.setOnClickListener(v -> setNewMaintainDate(3, tv_next_midle_date));
        add6Month.setOnClickListener(v -> setNewMaintainDate(6, tv_next_midle_date));
        addYear.setOnClickListener(v -> setNewMaintainDate(12, tv_next_midle_date));

        // Height is the screen minus a third, e.g. 1920 - 640 = 1280 px.
        mPopupWindow = new PopupWindow(popup_view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() - ScreenUtils.getScreenHeight() / 3);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // Android versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // Lets the soft keyboard open for the mileage field while the popup has focus.
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        mPopupWindow.showAtLocation(tvRepairOrderAddSurcharge, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    /**
     * 有内容时显示清空按钮，点击清空内容
     *
     * @param clear
     * @param tv_next_midle_date
     */
    private void textChange(final ImageView clear, final TextView tv_next_midle_date) {
        // The initial visibility is set here because the text watcher only reacts to later
        // changes.
        if (!tv_next_midle_date.getText().toString().isEmpty()) {
            clear.setVisibility(View.VISIBLE);
        } else {
            clear.setVisibility(View.GONE);
        }
        tv_next_midle_date.addTextChangedListener(new TextViewChangeUtils(clear));
        clear.setOnClickListener(new View.OnClickListener() {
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
     * 根据入厂里程快捷设置下次保养里程
     *
     * @param addNumber
     * @param editText
     */
    private void setNewMileage(int addNumber, EditText editText) {
        String inMileage = etRepairOrderIntoMileage.getText().toString();
        inMileage = CommonUtils.getNumber(inMileage);
        // An empty entry mileage gives the increment alone, e.g. 5000. Otherwise it is added as a
        // decimal number, e.g. 12000 + 5000 gives 17000 and 12000.5 + 5000 gives 17000.5.
        if (inMileage.isEmpty()) {
            editText.setText(addNumber + "");
        } else {
            editText.setText(new BigDecimal(inMileage).add(new BigDecimal(addNumber)).toPlainString());
        }
    }

    private void setNewMaintainDate(int addNumber, TextView textView) {
        String insertDate = textView.getText().toString();
        // Adds addNumber months (3, 6 or 12 from the quick buttons). With no date shown,
        // DateUtils.dateMonthsFromToday computes the result from the count alone. Otherwise the shown date is
        // offset.
        if (insertDate.isEmpty()) {
            textView.setText(DateUtils.dateMonthsFromToday(addNumber));
        } else {
            textView.setText(DateUtils.dateMonthsAfter(insertDate, addNumber));
        }
    }

    // 绑定插入的值
    private void bindTextValueFormPre(TextView textView, String from) {
        // A null value leaves the view's existing text untouched rather than blanking it.
        if (from == null || textView == null) return;
        textView.setText(from);
    }

    @Override
    protected void setListener() {
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                //绑定微信
                new WechatBindUtils(context).wechatCode(mCustomerId, wechatTxt);
            }
        });

        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                new WechatBindUtils(context).wechatCodeV2(mCustomerId, wechat2Img);
            }
        });

        layoutWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parts page needs the vehicle level id. Without it, a toast asks for the VIN
                // to be entered and the order saved before trying again.
                if(StringUtils.isEmpty(mBean.getNLevelID())){
                    Toast.makeText(context, "车型信息缺失，请先在本页填写VIN后保存单据，保存后再点击查看", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent(OperateRepairAddOrderActivity.this, DataSpecialistWebActivity.class);
                // The level id and the web token are both sent in the page URL's query string.
                intent.putExtra("webUrl", WebConfig.webUrl+"parts/111?nLevelIDs="+mBean.getNLevelID()+"&token="+ ShareUtils.getWebToken());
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

        moneyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This opens without the double-click check, and its confirm callback does nothing
                // here.
                new OperateStoredValueCardDialog(context, OperateRepairAddOrderActivity.this, mBean.getCustomerID(), mCarId, "储值套餐", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object objectInfo, String message) {

                    }
                });
            }
        });






        tvNextCareMileage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both next-care views open the same popup, seeded with the current entry mileage,
                // next-care mileage and next-care date. On confirm, the message becomes the entry
                // mileage and the returned bean fills the next-care mileage and date.
                new OperateRepairMileageAndDatePopup(context, OperateRepairAddOrderActivity.this, mBean,
                        etRepairOrderIntoMileage.getText().toString(),
                        tvNextCareMileage.getText().toString(),
                        tvNextCareDate.getText().toString(),
                        new IDialogInterface() {
                    @Override
                    public void onConfirm(Object objectInfo, String message) {
                        OperateRepairOrderCarListBean bean = (OperateRepairOrderCarListBean) objectInfo;
                        etRepairOrderIntoMileage.setText(message);
                        tvNextCareMileage.setText(StringUtils.getNullOrString(bean.getNextCareMilage()));
                        tvNextCareDate.setText(bean.getNextCareDate());
                    }
                });
            }
        });

        tvNextCareDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new OperateRepairMileageAndDatePopup(context, OperateRepairAddOrderActivity.this, mBean,
                        etRepairOrderIntoMileage.getText().toString(),
                        tvNextCareMileage.getText().toString(),
                        tvNextCareDate.getText().toString(),
                        new IDialogInterface() {
                    @Override
                    public void onConfirm(Object objectInfo, String message) {
                        OperateRepairOrderCarListBean bean = (OperateRepairOrderCarListBean) objectInfo;
                        etRepairOrderIntoMileage.setText(message);
                        tvNextCareMileage.setText(StringUtils.getNullOrString(bean.getNextCareMilage()));
                        tvNextCareDate.setText(bean.getNextCareDate());
                    }
                });
            }
        });

        tvRepairPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The 4S price lookup needs a vehicle level id.
                if (StringUtils.isEmpty(mBean.getNLevelID())) {
                    CommonUtils.showShort(context, "暂无车型，无法查看4s价格");
                    return;
                }
                set4SData();
            }
        });

        tvRepairOrderMaintainInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The maintenance sheet needs both a level id and a non-blank entry mileage. The
                // mileage is sent trimmed.
                if (mBean != null && mBean.getNLevelID() != null && !TextUtils.isEmpty(mBean.getNLevelID())) {
                    if (etRepairOrderIntoMileage.getText().toString().trim().isEmpty()) {
                        CommonUtils.showShort(context, "请输入进厂里程");
                        return;
                    }
                    Intent intent = new Intent(OperateRepairAddOrderActivity.this, UpKeepExcelActivity.class);
                    intent.putExtra("action_form_key", mBean);
                    intent.putExtra("action_midle", etRepairOrderIntoMileage.getText().toString().trim());
                    intent.putExtra("action_level", mBean.getNLevelID());
                    intent.setAction("action_form_key");
                    intent.addCategory("action_form_key");
                    startActivity(intent);
                } else {
                    CommonUtils.showShort(context, "请选择车型或输入VIN信息");
                }
            }
        });


        // Back closes the screen directly with finish().
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layoutRepairOrderCarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Opening the car details needs permission B001.
                if (!CheckPermission.getOperatePermission("B001")) {
                    CommonUtils.showShort(context, "权限不足");
                    return;
                }

                // Marks that the car details screen was opened from here.
                isDetailsFlag = true;
                intent = new Intent(OperateRepairAddOrderActivity.this, OperateCarDetailsActivity.class);
                intent.putExtra("id", mCarId);
                startActivity(intent);
            }
        });

        layoutRepairOrderShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Toggles the extra fields; the arrow is turned 180° while they are hidden.
                if (layoutRepairOrderMore.getVisibility() == View.VISIBLE) {
                    layoutRepairOrderMore.setVisibility(View.GONE);
                    imgRepairOrderShow.setRotation(180);
                    tvRepairOrderShow.setText("展开更多");
                } else {
                    layoutRepairOrderMore.setVisibility(View.VISIBLE);
                    imgRepairOrderShow.setRotation(0);
                    tvRepairOrderShow.setText("收起");
                }
            }
        });

        tvRepairOrderReceiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                new ReceptionUserListDialog(OperateRepairAddOrderActivity.this, OperateRepairAddOrderActivity.this, true, "接待人", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object objectInfo, String remarks) {
                        IndexAbleLayoutUserBean bean = (IndexAbleLayoutUserBean) objectInfo;
                        tvRepairOrderReceiver.setText(bean.getName());
                        // Only the receiver's id is kept for saving; the view shows the name.
                        mReceiverId = bean.getId();
                    }
                });
            }
        });

        tvRepairOrderBusinessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                showBusinessDialog(false, tvRepairOrderBusinessType);
            }
        });

        insuranceClaimTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putSerializable("data", insuranceClaimObjects);
                Intent intent = new Intent(OperateRepairAddOrderActivity.this, InsuranceClaimActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        tvRepairOrderReceiveTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                imgRepairOrderReceiveTime.setRotation(180);
                setTime(tvRepairOrderReceiveTime, imgRepairOrderReceiveTime, false);
            }
        });

        tvRepairOrderExpectReceiveTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                imgRepairOrderExpectReceiveTime.setRotation(180);
                setTime(tvRepairOrderExpectReceiveTime, imgRepairOrderExpectReceiveTime, false);
            }
        });

        createOrderTimeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                imgCreateOrderTime.setRotation(180);
                // The order creation time is the only picker called with true.
                setTime(createOrderTimeTxt, imgCreateOrderTime, true);
            }
        });

        etRepairOrderVin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // The VIN field opens a dialog instead of taking typed input, so the soft keyboard
                // is hidden first.
                KeyboardUtils.hideSoftInput(OperateRepairAddOrderActivity.this);
                new VinInputDialog(context, etRepairOrderVin.getText().toString().trim()).setAmount(new VinInputDialog.AmountInterface() {
            @Override
            public void setAmount(String string) {
                etRepairOrderVin.setText(string);
                // Only a complete 17-character VIN triggers the model lookup, and it is sent in
                // upper case.
                if (etRepairOrderVin.getText().toString().trim().length() == 17) {
                    setMoreCarModelData(etRepairOrderVin.getText().toString().trim().toUpperCase());
                }
            }
        });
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
                // The grid shows the files followed by one extra cell. A tap on that cell, at
                // position == files.size(), adds a picture; any other cell previews its file.
                if(position == files.size()){
                    showPopupWindow();
                }else {
                    new MyImageDialog(OperateRepairAddOrderActivity.this, files.get(position)).show();
                }
                KeyboardUtils.hideSoftInput(OperateRepairAddOrderActivity.this);
            }
        });
        imageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int position) {
                // Removes by position in files, then hands the list back to the adapter so grid
                // positions stay aligned with files.
                files.remove(position);
                imageAdapter.update(files);
            }
        });
        /**
         * 添加附加费按钮
         */
        tvRepairOrderAddSurcharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setSurchargeData();
            }
        });

        /**
         * 账单类型
         */
        etRepairOrderAccountType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setAccountTypeData();
            }
        });

        tvRepairOrderOil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setOil();
            }
        });

        projectSalersTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Batch salesperson selection needs at least one project row.
                // showBusinessDialog(false) serves projects and showBusinessDialog(true) serves
                // goods.
                if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
                    showTextDialog("请选择项目");
                    return;
                }
                showBusinessDialog(false);
            }
        });

        tvRepairOrderProjectBuilder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("A005")) {
                    CommonUtils.showShort(context, "权限不足");
                    return;
                }
                if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
                    showTextDialog("请选择项目");
                    return;
                }
                // In setBuilderPopup the first argument is true for these batch header actions and
                // false for a single row. The second is 0 for projects and 1 for goods, and the
                // third is the row position (0 in batch mode). All builder choices need permission
                // A005.
                setBuilderPopup(true, 0, 0, "批量选择施工人");
            }
        });

        goodsSalersTxt.setOnClickListener(new View.OnClickListener() {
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

        tvRepairOrderGoodsBuilder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("A005")) {
                    CommonUtils.showShort(context, "权限不足");
                    return;
                }
                if (mOperateRepairOrderGoodsAdapter.getData().size() == 0) {
                    showTextDialog("请选择商品");
                    return;
                }
                setBuilderPopup(true, 1, 0, "批量选择施工人");
            }
        });

        // 项目列表操作
        mOperateRepairOrderProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OperateProjectListBean.ItemsBean data = mOperateRepairOrderProjectAdapter.getData().get(position);
                switch (view.getId()) {
                    // Price edits are allowed in two mutually exclusive cases, so at most one
                    // dialog opens. The first is a service-pack row whose ServiceIsBillUpdate is
                    // "1". The second is a row with neither CardDetailID nor ServicePackDetailID.
                    // Card rows and other service-pack rows open nothing. Both cases need
                    // permission A013.
                    case R.id.item_et_repair_order_project_price:
                        // 权限判断
                        if (!StringUtils.isEmpty(data.getServicePackDetailID()) &&
                                !StringUtils.isEmpty(data.getServiceIsBillUpdate()) &&
                                data.getServiceIsBillUpdate().equals("1")) {

                            if (!CheckPermission.getOperatePermission("A013")) {
                                Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            new AmountDialog(OperateRepairAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getUnitPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String string) {
                                    // All amounts are kept as strings, and Double.parseDouble
                                    // throws on empty or non-numeric text, so these row fields
                                    // must hold numbers. The cap is hours × unit price using the
                                    // price still stored; the new price is written only after this
                                    // check. A discount above the cap is reset to 0.00, not
                                    // lowered to the cap. Example: hours 2, price 50, discount 120
                                    // exceeds 100 and becomes 0.00.
                                    if (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) >
                                            Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()) *
                                            Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice())
                                    ) {

                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }

                                    mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(string);

                                    setProjectAmountChange(position,
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()
                                    );
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                        // 非任何套餐权限判断
                        if (StringUtils.isEmpty(data.getCardDetailID()) && StringUtils.isEmpty(data.getServicePackDetailID())) {
                            if (!CheckPermission.getOperatePermission("A013")) {
                                Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            new AmountDialog(OperateRepairAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getUnitPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String string) {

                                    // Same rule as the service-pack case: the cap comes from the
                                    // stored price, and an oversize discount is reset to 0.00
                                    // before the new price is saved.
                                    if (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) >
                                            Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()) *
                                            Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice())
                                    ) {

                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }

                                    mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(string);

                                    setProjectAmountChange(position,
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()
                                    );
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                        break;
                    // Hours edits follow the same two row cases as price, under permission A014.
                    case R.id.item_et_repair_order_project_time:
                        // 权限判断
                        if (!StringUtils.isEmpty(data.getServicePackDetailID()) &&
                                !StringUtils.isEmpty(data.getServiceIsBillUpdate()) &&
                                data.getServiceIsBillUpdate().equals("1")) {

                            if (!CheckPermission.getOperatePermission("A014")) {
                                Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            new AmountDialog(OperateRepairAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getWorkHours(), 0).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String string) {
                                    // Here the new hours are stored before the check, so the cap
                                    // already uses them. Example: price 50, hours lowered from 2
                                    // to 1 makes the cap 50, and a stored discount of 80 becomes
                                    // 0.00.
                                    mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(string);
                                    if(
                                            Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) >
                                                    Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()) *
                                                            Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice())
                                    ){
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }

                                    setProjectAmountChange(position,
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()
                                    );
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                        // 不是任何卡券套餐
                        if (StringUtils.isEmpty(data.getCardDetailID()) && StringUtils.isEmpty(data.getServicePackDetailID())) {
                            if (!CheckPermission.getOperatePermission("A014")) {
                                Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            new AmountDialog(OperateRepairAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getWorkHours(), 0).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String string) {
                                    mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(string);

                                    if(
                                            Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) >
                                                    Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()) *
                                                            Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice())
                                    ){
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }

                                    setProjectAmountChange(position,
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()
                                    );
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    // Discount edits use the same two row cases as price and hours but check no
                    // permission.
                    case R.id.item_et_repair_order_project_discount:
                        if (!StringUtils.isEmpty(data.getServicePackDetailID()) &&
                                !StringUtils.isEmpty(data.getServiceIsBillUpdate()) &&
                                data.getServiceIsBillUpdate().equals("1")) {

                            new AmountDialog(OperateRepairAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getDiscountPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String string) {
                                    // An entered discount above unit price × hours is clamped to
                                    // that product with two decimals instead of being rejected.
                                    // Example: price 80 and hours 1.5 give a cap of 120, so
                                    // entering 150 stores "120.00".
                                    double discount = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                    if (Double.parseDouble(string) > discount) {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                                    } else {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(string);
                                    }
                                    // Discount edits pass the discount explicitly through the
                                    // four-argument form. Price and hours edits use the
                                    // three-argument form after adjusting the stored discount.
                                    setProjectAmountChange(position,
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()
                                    );
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                        // 不是任何卡券套餐
                        if (StringUtils.isEmpty(data.getCardDetailID()) && StringUtils.isEmpty(data.getServicePackDetailID())) {
                            new AmountDialog(OperateRepairAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getDiscountPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String string) {
                                    double discount = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                    if (Double.parseDouble(string) > discount) {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                                    } else {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(string);
                                    }
                                    setProjectAmountChange(position,
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()
                                    );
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }


                        break;
                    case R.id.item_layout_repair_order_project_details:
                        Log.i("json1",new Gson().toJson(mOperateRepairOrderProjectAdapter.getData().get(position)));

                        // The first argument is true for rows tied to a card or a service pack and
                        // false for plain rows. The second is 0 for projects and 1 for goods, as
                        // at the goods details case.
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getServicePackDetailID())) {
                            setProjectGoodsDetails(false, 0, position);
                        } else {
                            setProjectGoodsDetails(true, 0, position);
                        }
                        break;
                    case R.id.item_tv_repair_order_project_del:
                        // Totals are recomputed after every removal so the bottom bar matches the
                        // list.
                        mOperateRepairOrderProjectAdapter.remove(position);
                        setBottomTotal();
                        break;
                    case R.id.item_layout_repair_order_project_builder:
                        if (!CheckPermission.getOperatePermission("A005")) {
                            CommonUtils.showShort(context, "权限不足");
                            return;
                        }
                        setBuilderPopup(false, 0, position, "请选择施工人");
                        break;
                    default:
                        break;
                }
            }
        });

        mOperateRepairOrderGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OperateSelectGoodsBean.ItemsBean data = mOperateRepairOrderGoodsAdapter.getData().get(position);
                switch (view.getId()) {
                    // Quantity edits are open to every goods row, with no permission or package
                    // check.
                    case R.id.item_et_repair_order_goods_count:
                        double count = Double.parseDouble(StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getQty()) ? "0.00" : mOperateRepairOrderGoodsAdapter.getData().get(position).getQty());
                        mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty();


                        String saleQty = mOperateRepairOrderGoodsAdapter.getItem(position).getSaleQty();

                        new AmountDialog(OperateRepairAddOrderActivity.this, saleQty, 0).setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String string) {
                                mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(string);
                                // The new SaleQty is stored first, so the cap is SaleQty × unit
                                // price with the new quantity. A discount above it is reset to
                                // 0.00.
                                if(
                                        Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) >
                                                Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) *
                                                        Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())
                                ){
                                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                }
                                setGoodsAmountChange(position,
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(),
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()
                                );
                                mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                            }
                        });
                        break;

                    // Both price cases need permission A016 and ChangePrice "1", on top of the
                    // same row rules as projects. When any condition fails, the tap does nothing
                    // and shows no message.
                    case R.id.item_et_repair_order_goods_price:
                        // 权限判断
                        if (
                                        !StringUtils.isEmpty(data.getServicePackDetailID()) &&
                                        !StringUtils.isEmpty(data.getServiceIsBillUpdate()) &&
                                        data.getServiceIsBillUpdate().equals("1") &&
                                        CheckPermission.getOperatePermission("A016") &&
                                        StringUtils.getNullOrString(data.getChangePrice()).equals("1")
                        ) {


                            String unitPirce = mOperateRepairOrderGoodsAdapter.getItem(position).getUnitPrice();

                            new AmountDialog(OperateRepairAddOrderActivity.this, unitPirce).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String string) {
                                    mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(string);
                                    if(
                                            Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) >
                                                    Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) *
                                                            Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())
                                    ){
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setGoodsAmountChange(position,
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()
                                    );
                                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                        // 不是任何卡券套餐
                        if (
                                StringUtils.isEmpty(data.getCardDetailID()) &&
                                        StringUtils.isEmpty(data.getServicePackDetailID()) &&
                                        CheckPermission.getOperatePermission("A016") &&
                                        StringUtils.getNullOrString(data.getChangePrice()).equals("1")
                        ) {
                            String unitPirce = mOperateRepairOrderGoodsAdapter.getItem(position).getUnitPrice();

                            new AmountDialog(OperateRepairAddOrderActivity.this, unitPirce).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String string) {
                                    mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(string);
                                    if(
                                            Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) >
                                                    Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) *
                                                            Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())
                                    ){
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setGoodsAmountChange(position,
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()
                                    );

                                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_et_repair_order_goods_discount:
                        if (!StringUtils.isEmpty(data.getServicePackDetailID()) &&
                                        !StringUtils.isEmpty(data.getServiceIsBillUpdate()) &&
                                        data.getServiceIsBillUpdate().equals("1")
                        ) {
                            String discountPrice = mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPrice();
                            new AmountDialog(OperateRepairAddOrderActivity.this, discountPrice).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String string) {
                                    // Same clamp as projects, with SaleQty in place of hours.
                                    // Example: price 30 and SaleQty 4 give a cap of 120.00.
                                    double discount = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
                                    if (Double.parseDouble(string) > discount) {
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                                    } else {
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(string);
                                    }
                                    setGoodsAmountChange(position,
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty(),
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()
                                    );
                                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                        // 不是任何卡券套餐
                        if (StringUtils.isEmpty(data.getCardDetailID()) && StringUtils.isEmpty(data.getServicePackDetailID())) {
                            String discountPrice = mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPrice();

                            new AmountDialog(OperateRepairAddOrderActivity.this, discountPrice).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String string) {
                                    double discount = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
                                    if (Double.parseDouble(string) > discount) {
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                                    } else {
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(string);
                                    }
                                    setGoodsAmountChange(position,
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty(),
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()
                                    );
                                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }




                        break;
                    // These three views open the stock and price screen for the row's goods. The
                    // label has two lines: code and name, then brand, spec and factory code.
                    case R.id.item_tv_operate_stock:
                    case R.id.item_tv_operate_goods_stock:
                    case R.id.item_tv_operate_znc:
                        OperateSelectGoodsBean.ItemsBean itemsBean = (OperateSelectGoodsBean.ItemsBean) adapter.getData().get(position);
                        Intent intent = new Intent(OperateRepairAddOrderActivity.this, OperateGoodsStockPriceActivity.class);
                        intent.putExtra("carId", mBean.getCarID());
                        intent.putExtra("id", itemsBean.getID());
                        intent.putExtra("erpId", itemsBean.getErpID());
                        intent.putExtra("name", itemsBean.getGoodsCode() + " " + itemsBean.getGoodsName() + "\n"
                                + itemsBean.getBrandName() + " " + itemsBean.getSpec() + " " + itemsBean.getFactoryCode());
                        startActivity(intent);
                        break;
                    case R.id.item_layout_repair_order_goods_details:
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getServicePackDetailID())) {
                            setProjectGoodsDetails(false, 1, position);
                        } else {
                            setProjectGoodsDetails(true, 1, position);
                        }
                        break;
                    case R.id.item_tv_repair_order_goods_del:
                        mOperateRepairOrderGoodsAdapter.remove(position);
                        setBottomTotal();
                        break;
                    case R.id.item_layout_repair_order_goods_builder:
                        if (!CheckPermission.getOperatePermission("A005")) {
                            CommonUtils.showShort(context, "权限不足");
                            return;
                        }
                        setBuilderPopup(false, 1, position, "请选择施工人");
                        break;
                    case R.id.item_tv_repair_order_goods_change:
                        EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) mOperateRepairOrderGoodsAdapter.getViewByPosition(recyclerViewGoods, position, R.id.swipeMenuLayout);
                        OperateRepairAddOrderActivity.this.intent = new Intent(OperateRepairAddOrderActivity.this, OperateSelectReplaceGoodsActivity.class);
                        OperateRepairAddOrderActivity.this.intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        // Request code 0 is shared with the urgent-goods screen launched from
                        // tvGoodsUrgent.
                        startActivityForResult(OperateRepairAddOrderActivity.this.intent, 0);
                        mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                        // Closes the row's swipe menu once the replacement picker has been
                        // launched.
                        easySwipeMenuLayout.resetStatus();
                        // Records which row started the replacement. The result is delivered only
                        // after this handler returns, so assigning it after the launch still comes
                        // before the result.
                        mRepairGoodsIndex = position;
                        break;
                    default:
                        break;
                }
            }
        });


        // isChange is static, so it is shared by every instance of this screen and read only when
        // setListener runs. While it is false, the goods adapter gets no change-goods callback.
        if (isChange) {
            mOperateRepairOrderGoodsAdapter.setPopupChangeGoods(new OperateRepairOrderGoodsAdapter.ChangeGoodsInterface() {
            @Override
            public void setChangeGoods(int position, String unitCount, String count, String discountAmount) {
                // Empty strings count as 0.00, so these three parses do not fail on blank inputs.
                double unit = Double.parseDouble(StringUtils.isEmpty(unitCount) ? "0.00" : unitCount);
                double num = Double.parseDouble(StringUtils.isEmpty(count) ? "0.00" : count);
                double discount = Double.parseDouble(StringUtils.isEmpty(discountAmount) ? "0.00" : discountAmount);

                //折后总价大于商品原价*数量时清零，否则使用传入的折后总价
                if(
                        StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID()
                        )){
                    // For rows outside any card or service pack, this check uses the quantity and
                    // unit price already stored on the row, not the unitCount and count passed in.
                    // An oversize stored discount becomes 0.00; otherwise the passed discount is
                    // stored with two decimals.
                    if(
                            Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) >
                                    Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) *
                                            Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())
                    ){
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                    }else {
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(
                                new DecimalFormat("0.00").format(discount)
                        );
                    }
                }else {
                    // Card and service-pack rows ignore the passed discount. Their total discount
                    // is the new count times the per-unit discount. Example: DiscountPriceOne 12.5
                    // and count 3 store "37.50".
                    double dis = num * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPriceOne());
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(dis));
                }

                setGoodsAmountChange(position, unitCount, count);
                mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
            }
        });

      }

        mOperateRepairOrderSurchargeAdapter.setSurchargeChangeListener(new OperateRepairOrderSurchargeAdapter.SurchargeChangeListener() {
            @Override
            public void surchargeChange(int pos, String sale, String cost, String remarks) {
                // An empty sale or cost counts as zero. Both are then stored with exactly two
                // decimals, for example "5" becomes "5.00" and "3.456" becomes "3.46".
                sale = StringUtils.isEmpty(sale) ? "0.00" : sale;
                cost = StringUtils.isEmpty(cost) ? "0.00" : cost;
                sale = new DecimalFormat("0.00").format(Double.parseDouble(sale));
                cost = new DecimalFormat("0.00").format(Double.parseDouble(cost));

                mOperateRepairOrderSurchargeAdapter.getData().get(pos).setSurchargesMoeny(sale);
                mOperateRepairOrderSurchargeAdapter.getData().get(pos).setSurchargesCostMoeny(cost);
                mOperateRepairOrderSurchargeAdapter.getData().get(pos).setComment(remarks);

                // RecyclerView throws IllegalStateException when notified while it is computing a
                // layout or scrolling. Catching it keeps the stored values and still lets
                // setBottomTotal run.
                try {
                    mOperateRepairOrderSurchargeAdapter.notifyItemChanged(pos, sale);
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
                if (!CheckPermission.getOperatePermission("A063")) {
                    CommonUtils.showShort(context, "权限不足");
                    return;
                }
                //添加报价
                isAddQuotation = true;
                // isAddQuotation keeps its value between taps, so each save button sets it before
                // calling saveRepairOrder. It is true here, behind permission A063, and false for
                // the plain save.
                saveRepairOrder();
            }
        });

        layoutOrderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                //保存
                isAddQuotation = false;
                // Resets the quotation flag a previous quotation tap may have left set.
                saveRepairOrder();
            }
        });


        layoutOrderLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v){
                    if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                        return;
                    }
                    // Totals are refreshed first so the popup shows the current sums.
                    setBottomTotal();
                    setBottomPopup();
                }
            }

        );

        layoutRepairOrderVinScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The scanner is launched from the camera permission callback with request code 2
                // and type "operate".
                new PermissionsMangerUtils(OperateRepairAddOrderActivity.this, "camera", () -> {
                    intent = new Intent(OperateRepairAddOrderActivity.this, VinScanActivity.class);
                    intent.putExtra("type", "operate");
                    startActivityForResult(intent, 2);
                });
            }
        });

        tvGoodsUrgent.setOnClickListener(new

                                                 View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {
                                                         if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                                                             return;
                                                         }
                                                         intent = new Intent(OperateRepairAddOrderActivity.this, OperateGoodsUrgentActivity.class);
                                                         // The urgent-goods screen is keyed on the LevelID
                                                         // field and mCarTypeId, not on mBean's level id.
                                                         intent.putExtra("levelID", StringUtils.getNullOrString(LevelID));
                                                         intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                                                         startActivityForResult(intent, 0);
                                                     }
                                                 });

        purchaseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NoDoubleClickUtils.isDoubleClick(view.getId())){
                    return;
                }
                // Purchase and stock-out both stay blocked while isOutINWarehouse is false, with a
                // prompt to save the order first.
                if(!isOutINWarehouse){
                    CommonUtils.showShort(context,"请先保存单据");
                    return;
                }

                getPermisson();
            }
        });

        warehouseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NoDoubleClickUtils.isDoubleClick(view.getId())){
                    return;
                }

                if(!isOutINWarehouse){
                    CommonUtils.showShort(context,"请先保存单据");
                    return;
                }

                List<OperateSelectGoodsBean.ItemsBean> itemsBeans = mOperateRepairOrderGoodsAdapter.getData();
                List<OperateSelectGoodsBean.ItemsBean> beans = new ArrayList<>();
                // Collects the goods rows offered for stock-out. A row qualifies when its sale
                // quantity is at least Qty and DmsQty covers the remaining quantity converted by
                // Unit_rate. A row whose ID matches one already collected is skipped, so the first
                // occurrence wins.
                for (int i = 0; i < itemsBeans.size(); i++) {
                    OperateSelectGoodsBean.ItemsBean itemsBean = itemsBeans.get(i);
                    BigDecimal bigDecimal1 = new BigDecimal(StringUtils.getNullOrStringNum(itemsBean.getSaleQty()));
                    BigDecimal bigDecimal2 = new BigDecimal(StringUtils.getNullOrStringNum(itemsBean.getQty()));
                    //字段有可能为0 当为0时，无法使用divide函数， 此处进行了判断
                    BigDecimal bigDecimal3 = new BigDecimal(StringUtils.getNullOrStringNum(itemsBean.getUnit_rate()));
                    // A zero or negative rate is replaced by 1, because divide throws
                    // ArithmeticException on zero. With rate 1 the difference is compared in its
                    // own unit.
                    if (bigDecimal3.compareTo(new BigDecimal("0")) <= 0) {
                        bigDecimal3 = new BigDecimal(StringUtils.getNullOrStringNum("1"));
                    }
                    BigDecimal bigDecimal4 = new BigDecimal(StringUtils.getNullOrStringNum(itemsBean.getDmsQty()));
                    // The list is still empty for the first qualifying row, so that branch skips
                    // the duplicate scan. Both branches apply the same quantity test.
                    if (beans.size() > 0) {
                        //true 没有添加过
                        boolean goodsID = true;
                        for (int j = 0; j < beans.size(); j++) {
                            if (beans.get(j).getID().equals(itemsBean.getID())) {
                                goodsID = false;
                            }
                        }
                        // Required stock is (saleQty − qty) / rate, rounded half-up to two
                        // decimals and then rounded up to a whole unit. Example: saleQty 10, qty
                        // 4, rate 4 gives 1.50, which rounds up to 2, so DmsQty must be at least
                        // 2. A difference of 1 at rate 1000 gives 0.001, which becomes 0.00 and
                        // then 0, so that row passes with no stock.
                        if (
                                bigDecimal1.compareTo(bigDecimal2) >= 0
                                        &&
                                        goodsID
                                        &&
                                        bigDecimal4.compareTo(bigDecimal1.subtract(bigDecimal2).divide(bigDecimal3, 2, BigDecimal.ROUND_HALF_UP).setScale(0, BigDecimal.ROUND_UP)) >= 0
                        ) {
                            beans.add(itemsBean);
                        }
                    } else {
                        //可配送数
                        if (
                                bigDecimal1.compareTo(bigDecimal2) >= 0
                                        &&
                                        bigDecimal4.compareTo(bigDecimal1.subtract(bigDecimal2).divide(bigDecimal3, 2, BigDecimal.ROUND_HALF_UP).setScale(0, BigDecimal.ROUND_UP)) >= 0
                        ) {
                            beans.add(itemsBean);
                        }
                    }
                }

                // The dialog offers only the rows collected above. The list it confirms is passed
                // straight to setAutoPurInOut.
                new RepairWarehouseDialog(context, OperateRepairAddOrderActivity.this, beans, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object objectInfo, String remarks) {
                        setAutoPurInOut((List) objectInfo);
                    }
                });

            }
        });

        tvRepairOrderHistoryConsume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                intent = new Intent(OperateRepairAddOrderActivity.this, OperateHistoryConsumeActivity.class);
                intent.putExtra("id", mCarId);
                // History is opened by car id; the customer id extra is sent as an empty string.
                intent.putExtra("customerId", "");
                startActivity(intent);
            }
        });

        // Registered last, after all other listeners are in place.
        setSoftKeyBoardListener();

    }

    private void set4SData() {
        mMap = new HashMap<>();
        mMap.put("liyangid", mBean.getNLevelID());
        // The second argument is passed as true for every request in this screen.
        BaseObserver mBaseObserver = new BaseObserver<List<GoodsList4SPrice>>(this, true) {
            @Override
            public void onSuccess(List<GoodsList4SPrice> result) {
                set4SPricePopup(result);
            }
        };
        // Network work runs on the io scheduler and results come back on the main thread, so
        // onSuccess can touch views.
        RetrofitUtil.getInstance().getApiService().query4SPrice(mMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mBaseObserver);

    }
    /**
     * 4s查询价格
     */
    private void set4SPricePopup(List<GoodsList4SPrice> result) {
        // Dims the screen behind the popup; the dismiss listener sets it back to 1.
        bgAlpha(0.5f);
        View view = View.inflate(this, R.layout.item_popup_parts_4s, null);
        // Example: on a 1080 by 1920 screen the popup is 1036 by 1344 pixels.
        mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.96), (int) (ScreenUtils.getScreenHeight() * 0.7));
        // A background plus focus lets outside taps and the back key dismiss the popup, which
        // still runs the alpha reset.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        LinearLayout layout_close = (LinearLayout) view.findViewById(R.id.layout_close);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        PartsMallGoods4SAdapter adapter = new PartsMallGoods4SAdapter(R.layout.item_parts_mall_goods_4s, result);
        recyclerView.setAdapter(adapter);
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a repeat tap on the close button so dismiss is not handled twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                } else {
                    mPopupWindow.dismiss();
                }
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }
    private void setAutoPurInOut(List<OperateSelectGoodsBean.ItemsBean> selectedGoodsDatas) {
        mMap = new HashMap<>();
        List<RepairSubmitBean> list = new ArrayList<>();
        // The purchase quantity is sale quantity minus quantity, sent unchanged even when it is
        // zero or negative.
        for (int i = 0; i < selectedGoodsDatas.size(); i++) {
            OperateSelectGoodsBean.ItemsBean dmsBean = selectedGoodsDatas.get(i);
            BigDecimal saleQty = new BigDecimal(StringUtils.getNullOrStringNum(dmsBean.getSaleQty()));
            BigDecimal qty = new BigDecimal(StringUtils.getNullOrStringNum(dmsBean.getQty()));
            //采购数量
            BigDecimal purQty = saleQty.subtract(qty);
            RepairSubmitBean item = new RepairSubmitBean(purQty.toString(), dmsBean.getID());
            list.add(item);
        }
        Gson gson = new Gson();
        // The map is filled even for an empty list, but the request only goes out when the list
        // has entries.
        mMap.put("list", gson.toJson(list));

        if (list.size() > 0) {
            BaseObserver mBaseObserver = new BaseObserver<Object>(this, true) {
                @Override
                public void onSuccess(Object returnBean) {
                    CommonUtils.showShort(context, "操作成功");
                }
            };
            RetrofitUtil.getInstance().getApiService().autoPurInOut(mMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mBaseObserver);

        }
    }

    /**
     * 显示选择销售人Dialog
     */
    private void showBusinessDialog(boolean isGoodsData) {
        SaleUserListDialog dialog = new SaleUserListDialog(this, OperateRepairAddOrderActivity.this, true, "销售人", new IDialogInterface() {
            @Override
            public void onConfirm(Object obj, String tag) {
                // The picked salesperson is written to every row of the parts list or of the
                // project list, never both.
                IndexAbleLayoutUserBean saleUserBean = (IndexAbleLayoutUserBean) obj;
                //更新配件
                if (isGoodsData) {
                    for (OperateSelectGoodsBean.ItemsBean itemsBean : mOperateRepairOrderGoodsAdapter.getData()) {
                        itemsBean.setSaleManID(saleUserBean.getId());
                        itemsBean.setSaleManName(saleUserBean.getName());
                    }
                } else {
                    for (OperateProjectListBean.ItemsBean itemsBean : mOperateRepairOrderProjectAdapter.getData()) {
                        itemsBean.setSaleManID(saleUserBean.getId());
                        itemsBean.setSaleManName(saleUserBean.getName());
                    }
                }

            }
        });
    }


    /**
     * 获取采购权限 是否开通 智能采购服务
     */
    private void getPermisson() {
        BaseObserver mBaseObserver = new BaseObserver<OperateStockPerssionObject>(OperateRepairAddOrderActivity.this, true) {
            @Override
            public void onSuccess(OperateStockPerssionObject result) {
                // Only accounts with an ERP customer ID may use smart purchase; others get a
                // notice toast.
                if (!StringUtils.isEmpty(result.getErpCustomerID())) {
                    MyMessageDialog dialog = new MyMessageDialog(OperateRepairAddOrderActivity.this);
                    dialog.setTitle("提示");
                    dialog.setLogoGone(false);
                    dialog.setCancelable(false);
                    dialog.setMessage("是否确定保存当前维修单信息并智能采购？");
                    dialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            List<OperateSelectGoodsBean.ItemsBean> items = mOperateRepairOrderGoodsAdapter.getData();
                            boolean isAllHasStock = true;
                            List<OperateSelectGoodsBean.ItemsBean> selectedGoodsDatas = new ArrayList<>();
                            for (int i = 0; i < items.size(); i++) {
                                OperateSelectGoodsBean.ItemsBean itemsBean = items.get(i);
                                // Lines without an ERP ID are skipped by the stock check, neither
                                // selected nor counted as short.
                                if (!TextUtils.isEmpty(itemsBean.getErpID())) {
                                    BigDecimal saleQty = new BigDecimal(StringUtils.getNullOrStringNum(itemsBean.getSaleQty()));
                                    BigDecimal qty = new BigDecimal(StringUtils.getNullOrStringNum(itemsBean.getQty()));
                                    BigDecimal unitRate = new BigDecimal(StringUtils.getNullOrStringNum(itemsBean.getUnit_rate()));
                                    // A unit rate of zero or less is treated as 1, which also
                                    // keeps the division below from failing on zero.
                                    if (unitRate.compareTo(BigDecimal.valueOf(0)) <= 0) {
                                        unitRate = new BigDecimal(StringUtils.getNullOrStringNum("1"));
                                    }

                                    BigDecimal dmsQty = new BigDecimal(StringUtils.getNullOrStringNum(itemsBean.getDmsQty()));

                                    if (selectedGoodsDatas.size() > 0) {
                                        boolean flag = true;
                                        for (int j = 0; j < selectedGoodsDatas.size(); j++) {
                                            // A line whose ID is already selected is not added
                                            // again, though it can still mark stock as short.
                                            if (selectedGoodsDatas.get(j).getID().equals(itemsBean.getID())) {
                                                flag = false;
                                            }
                                        }

                                        // Stock is short when a line's quantity exceeds its sale
                                        // quantity.
                                        if (saleQty.compareTo(qty) >= 0) {
                                            if (flag) {
                                                // Needed stock is the shortfall divided by the unit
                                                // rate, rounded to two places, then rounded up to a
                                                // whole unit. Example: sale 10, qty 3, rate 4 gives
                                                // 7 / 4 = 1.75, which becomes 2, so a stock of 1 is
                                                // short.
                                                if (dmsQty.compareTo(saleQty.subtract(qty).divide(unitRate, 2, BigDecimal.ROUND_HALF_UP).setScale(0, BigDecimal.ROUND_UP)) < 0) {
                                                    isAllHasStock = false;
                                                } else {
                                                    selectedGoodsDatas.add(itemsBean);
                                                }
                                            }
                                        } else {
                                            isAllHasStock = false;
                                        }
                                    } else {
                                        if (saleQty.compareTo(qty) >= 0) {
                                            // Same check as above for the first line, where no
                                            // duplicates can exist yet.
                                            if (dmsQty.compareTo(saleQty.subtract(qty).divide(unitRate, 2, BigDecimal.ROUND_HALF_UP).setScale(0, BigDecimal.ROUND_UP)) < 0) {
                                                isAllHasStock = false;
                                            } else {
                                                selectedGoodsDatas.add(itemsBean);
                                            }
                                        } else {
                                            isAllHasStock = false;
                                        }
                                    }
                                }
                            }
                            // When every ERP line is covered, only those lines are bought
                            // directly; with no ERP lines the list is empty and no request is
                            // sent.
                            if (isAllHasStock) {
                                setAutoPurchase(selectedGoodsDatas);
                            } else {
                                goodIds.clear();
                                ids.clear();
                                // The fallback covers every line with a shortfall, whether or not
                                // it has an ERP ID.
                                if (items != null && items.size() > 0) {

                                    for (OperateSelectGoodsBean.ItemsBean dmsBean : items) {
                                        BigDecimal saleQty = new BigDecimal(StringUtils.getNullOrStringNum(dmsBean.getSaleQty()));
                                        BigDecimal qty = new BigDecimal(StringUtils.getNullOrStringNum(dmsBean.getQty()));
                                        // Only strictly positive shortfalls are added to the cart
                                        // lists.
                                        if (saleQty.compareTo(qty) > 0) {
                                            ShoppingCartSubmitBean goodIdBean = new ShoppingCartSubmitBean();
                                            goodIdBean.setErpId(dmsBean.getErpID());
                                            goodIdBean.setId(dmsBean.getID());
                                            goodIdBean.setParts_id(dmsBean.getErpID());
                                            goodIdBean.setQty(saleQty.subtract(qty) + "");
                                            goodIdBean.setCount(saleQty.subtract(qty) + "");
                                            ids.add(dmsBean.getID());
                                            goodIds.add(goodIdBean);
                                        }
                                    }
                                }
                                // Must be set before saving so the save takes the purchase path.
                                isIntellectPurchase = true;
                                saveRepairOrder();
                            }

                            // Closes the dialog after either branch has started its request.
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
                } else {
                    CommonUtils.showShort(context, "暂未开通该服务，请联系您的销售经理");
                }

            }
        };
        RetrofitUtil.getInstance().getApiService().queryStockPerssion().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mBaseObserver);
    }

    /**
     * 智能采购
     */
    private void setAutoPurchase(List<OperateSelectGoodsBean.ItemsBean> selectedGoodsDatas) {
        mMap = new HashMap<>();
        List<RepairSubmitBean> list = new ArrayList<>();
        // Same purchase quantity rule as setAutoPurInOut: sale quantity minus quantity per line.
        for (int i = 0; i < selectedGoodsDatas.size(); i++) {
            OperateSelectGoodsBean.ItemsBean dmsBean = selectedGoodsDatas.get(i);
            BigDecimal saleQty = new BigDecimal(StringUtils.getNullOrStringNum(dmsBean.getSaleQty()));
            BigDecimal qty = new BigDecimal(StringUtils.getNullOrStringNum(dmsBean.getQty()));
            //采购数量
            BigDecimal purQty = saleQty.subtract(qty);
            RepairSubmitBean item = new RepairSubmitBean(purQty.toString(), dmsBean.getID());
            list.add(item);
        }
        Gson gson = new Gson();
        mMap.put("list", gson.toJson(list));
        if (list.size() > 0) {
            BaseObserver mBaseObserver = new BaseObserver<RepairAutoPurchaseBean>(this, true) {
                @Override
                public void onSuccess(RepairAutoPurchaseBean returnBean) {
                    intent = new Intent(OperateRepairAddOrderActivity.this, PartsMallConfirmOrderFinishActivity.class);
                    // intel_id is passed as the warehouse ID and sales_id as the mall ID to the
                    // order finish screen.
                    intent.putExtra("warehouse_id", returnBean.getIntel_id());
                    intent.putExtra("mall_id", returnBean.getSales_id());
                    startActivity(intent);
                }
            };
            RetrofitUtil.getInstance().getApiService().autoPurchase(mMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mBaseObserver);
        }
    }

    /**
     * 保存维修订单
     */
    private void saveRepairOrder() {

        // Checks run in order and stop at the first failure: receiver, then time order, then VIN.
        if(StringUtils.isEmpty(tvRepairOrderReceiver.getText().toString())){
            showTextDialog("请选择接待人");
            return;
        }else  if(TimeUtils.string2Millis(tvRepairOrderReceiveTime.getText().toString())>TimeUtils.string2Millis(tvRepairOrderExpectReceiveTime.getText().toString())){
           showTextDialog("接车时间不能大于预计交车时间");
           return;
        }else if(!StringUtils.isEmpty(etRepairOrderVin.getText().toString().trim())&&etRepairOrderVin.getText().toString().trim().length()!=17){
            showTextDialog("VIN输入有误");
            cancelProgressDialog();
            return ;
        }

        // Images are uploaded first and their joined results passed to the save; with no images
        // the save gets an empty string.
        if (files.size() > 0) {
            new UploadImageUtils(this).uploadImages(files, new IUpdateImageInterface() {
                @Override
                public void onUpdateFinish(List<?> lists) {
                    saveRepair(CommonUtils.listToString(lists));
                }
            });
        } else {
            saveRepair("");
        }
    }

    /**
     * Builds the submit lists from the current project and goods rows, in adapter order, and
     * passes them with textDelivery to setAddRepairOrderData. Unit price, hours and quantity must
     * already be numeric strings here. This method has no empty default, so parseDouble throws on
     * empty or non-numeric text.
     */
    private void saveRepair(String textDelivery) {

        List<SubmitProjectListBean> project = new ArrayList<>();

        if (mOperateRepairOrderProjectAdapter.getData().size()>0){
            for (int j = 0; j < mOperateRepairOrderProjectAdapter.getData().size(); j++) {

                SubmitProjectListBean bean = new SubmitProjectListBean();

                // Sort ID is the row's position in the adapter, starting at 0.
                bean.setSortID(j);
                bean.setSalePrice(mOperateRepairOrderProjectAdapter.getData().get(j).getUnitPrice());
                bean.setSaleQty(mOperateRepairOrderProjectAdapter.getData().get(j).getWorkHours());


                // 金额 = 单价 * 工时
                double SalePrice = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(j).getUnitPrice());
                double SaleQty = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(j).getWorkHours());
                // Amount money is the undiscounted total. For example, price 120 and 1.5 hours
                // give 180.00. The discounted amount goes into realMoney instead.
                double a = SalePrice * SaleQty;
                DecimalFormat df = new DecimalFormat("0.00");
                bean.setAmountMoney(df.format(a));

                bean.setCardDetailID(mOperateRepairOrderProjectAdapter.getData().get(j).getCardDetailID());
                bean.setItemID(mOperateRepairOrderProjectAdapter.getData().get(j).getId());
                bean.setItemCode(mOperateRepairOrderProjectAdapter.getData().get(j).getItemCode());
                bean.setItemName(mOperateRepairOrderProjectAdapter.getData().get(j).getItemName());
                bean.setDiscountPrice(mOperateRepairOrderProjectAdapter.getData().get(j).getDiscountPrice());


                // The four-argument change methods can store a non-finite rate when price times
                // hours is 0. Rows that isInfinite accepts are sent with a rate of 100.00.
                if (StringUtils.isInfinite(mOperateRepairOrderProjectAdapter.getData().get(j).getDiscountNumber())){
                    bean.setDiscountNumber("100.00");
                }else {
                    bean.setDiscountNumber(mOperateRepairOrderProjectAdapter.getData().get(j).getDiscountNumber());
                }

                bean.setBizTag(mOperateRepairOrderProjectAdapter.getData().get(j).getBizTag());
                bean.setComment(mOperateRepairOrderProjectAdapter.getData().get(j).getComment());
                bean.setRealMoney(mOperateRepairOrderProjectAdapter.getData().get(j).getAmount());
                bean.setWorkIds(mOperateRepairOrderProjectAdapter.getData().get(j).getBuilderId());
                bean.setWorkName(mOperateRepairOrderProjectAdapter.getData().get(j).getBuilderName());
                bean.setSaleManID(mOperateRepairOrderProjectAdapter.getData().get(j).getSaleManID());
                bean.setSaleManName(mOperateRepairOrderProjectAdapter.getData().get(j).getSaleManName());

                bean.setServicePackDetailID(mOperateRepairOrderProjectAdapter.getData().get(j).getServicePackDetailID());
                bean.setServicePackID(mOperateRepairOrderProjectAdapter.getData().get(j).getServicePackID());
                bean.setServicePackName(mOperateRepairOrderProjectAdapter.getData().get(j).getServicePackName());

                // The bill-update flag is set only for rows that belong to a service pack. Other
                // rows keep the bean's default.
                if (!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(j).getServicePackDetailID())){
                    bean.setServiceIsBillUpdate(StringUtils.getNullOrString(mOperateRepairOrderProjectAdapter.getData().get(j).getServiceIsBillUpdate()));
                }

                bean. setExternalSupplierID(mOperateRepairOrderProjectAdapter.getData().get(j).getExternalSupplierID());
                bean. setExternalSupplierName(mOperateRepairOrderProjectAdapter.getData().get(j).getExternalSupplierName());
                bean. setExternalCostMoney(mOperateRepairOrderProjectAdapter.getData().get(j).getExternalCostMoney());
                bean.setItemType(mOperateRepairOrderProjectAdapter.getData().get(j).getItemType());

                project.add(bean);
            }
        }

        List<SubmitGoodsListBean> goods = new ArrayList<>();
        for (int j = 0; j < mOperateRepairOrderGoodsAdapter.getData().size(); j++) {

            SubmitGoodsListBean bean = new SubmitGoodsListBean();
            // A fresh random ID is made for each goods row on every save, so saving the same rows
            // twice yields different detail IDs.
            bean.setBillPartDetailID(UUID.randomUUID().toString());
            bean.setSortID(j);
            bean.setSalePrice(mOperateRepairOrderGoodsAdapter.getData().get(j).getUnitPrice());
            bean.setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(j).getSaleQty());

            // 金额 = 单价 * 数量

            double SalePrice = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(j).getUnitPrice());
            double SaleQty = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(j).getSaleQty());
            double a = SalePrice * SaleQty;
            DecimalFormat df = new DecimalFormat("0.00");
            bean.setAmountMoney(df.format(a));

            bean.setCardDetailID(mOperateRepairOrderGoodsAdapter.getData().get(j).getCardDetailID());
            bean.setGoodsID(mOperateRepairOrderGoodsAdapter.getData().get(j).getID());
            bean.setGoodsCode(mOperateRepairOrderGoodsAdapter.getData().get(j).getGoodsCode());
            bean.setGoodsName(mOperateRepairOrderGoodsAdapter.getData().get(j).getGoodsName());
            bean.setDiscountPrice(mOperateRepairOrderGoodsAdapter.getData().get(j).getDiscountPrice());

            if (StringUtils.isInfinite(mOperateRepairOrderGoodsAdapter.getData().get(j).getDiscountNumber())){
                bean.setDiscountNumber("100.00");
            }else {
                bean.setDiscountNumber(mOperateRepairOrderGoodsAdapter.getData().get(j).getDiscountNumber());
            }

            bean.setBizTag(mOperateRepairOrderGoodsAdapter.getData().get(j).getBizTag());
            bean.setComment(mOperateRepairOrderGoodsAdapter.getData().get(j).getComment());
            bean.setRealMoney(mOperateRepairOrderGoodsAdapter.getData().get(j).getAmount());
            bean.setWorkIds(mOperateRepairOrderGoodsAdapter.getData().get(j).getBuilderId());
            bean.setWorkName(mOperateRepairOrderGoodsAdapter.getData().get(j).getBuilderName());
            bean.setCostPrice(mOperateRepairOrderGoodsAdapter.getData().get(j).getCostPrice());
            // Picking quantity always starts at 0 on a new order.
            bean.setPickingQty(0);
            bean.setBrand(mOperateRepairOrderGoodsAdapter.getData().get(j).getBrandName());
            bean.setFactoryCode(mOperateRepairOrderGoodsAdapter.getData().get(j).getFactoryCode());
            bean.setSpec(mOperateRepairOrderGoodsAdapter.getData().get(j).getSpec());
            bean.setUnit(mOperateRepairOrderGoodsAdapter.getData().get(j).getUnit());
            bean.setSaleManID(mOperateRepairOrderGoodsAdapter.getData().get(j).getSaleManID());
            bean.setSaleManName(mOperateRepairOrderGoodsAdapter.getData().get(j).getSaleManName());

            bean.setServicePackDetailID(mOperateRepairOrderGoodsAdapter.getData().get(j).getServicePackDetailID());
            bean.setServicePackID(mOperateRepairOrderGoodsAdapter.getData().get(j).getServicePackID());
            bean.setServicePackName(mOperateRepairOrderGoodsAdapter.getData().get(j).getServicePackName());

            if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(j).getServicePackDetailID())){
                bean.setServiceIsBillUpdate(StringUtils.getNullOrString(mOperateRepairOrderGoodsAdapter.getData().get(j).getServiceIsBillUpdate()));
            }

            goods.add(bean);
        }

        setAddRepairOrderData(project, goods, textDelivery);

    }

    /**
     * d is a discount amount subtracted from price times quantity, not a rate, and the rate is
     * derived from it. Empty inputs count as 0.
     */
    private void setGoodsAmountChange(int i, String p, String w, String d) {
        double price = Double.parseDouble(StringUtils.isEmpty(p)?"0.00":p);
        double num = Double.parseDouble(StringUtils.isEmpty(w)?"0.00":w);
        double dis = Double.parseDouble(StringUtils.isEmpty(d)?"0.00":d);

        mOperateRepairOrderGoodsAdapter.getData().get(i).setUnitPrice(new DecimalFormat("0.00").format(price));
        // Quantity is stored exactly as typed, while the price is reformatted to two decimals.
        // Project hours, by contrast, are reformatted.
        mOperateRepairOrderGoodsAdapter.getData().get(i).setSaleQty(w);

        double money = price * num;
        double fahh = money - dis;
        mOperateRepairOrderGoodsAdapter.getData().get(i).setAmount(new DecimalFormat("0.00").format(fahh));
        // The rate is the payable share of price times quantity, in percent. Price 50, quantity 2
        // and discount 20 give amount 80.00 and rate 80.00. When price times quantity is 0 this
        // divides by zero, and the stored rate is not a finite number.
        mOperateRepairOrderGoodsAdapter.getData().get(i).setDiscountNumber(new DecimalFormat("0.00").format(fahh / money * 100));
        setBottomTotal();
    }

    /**
     * Recomputes amount and discount price from the row's stored rate, for when price or quantity
     * changes but the rate stays.
     */
    private void setGoodsAmountChange(int i, String p, String w) {

        double price = Double.parseDouble(StringUtils.isEmpty(p)?"0.00":p);
        double num = Double.parseDouble(StringUtils.isEmpty(w)?"0.00":w);
        String discount = mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountNumber();
        double dis = Double.parseDouble(StringUtils.isEmpty(discount)?"0.00":discount);

        mOperateRepairOrderGoodsAdapter.getData().get(i).setUnitPrice(new DecimalFormat("0.00").format(price));
        mOperateRepairOrderGoodsAdapter.getData().get(i).setSaleQty(w);

        double money = price * num;
        // Here the stored rate is the payable percent. Price 50, quantity 2 and rate 80 give
        // amount 80.00 and discount price 20.00. An empty or 0 rate is parsed as 0, so the amount
        // becomes 0.00 and the whole 100.00 becomes discount.
        double fahh = money / 100 * dis;
        mOperateRepairOrderGoodsAdapter.getData().get(i).setAmount(new DecimalFormat("0.00").format(fahh));
        mOperateRepairOrderGoodsAdapter.getData().get(i).setDiscountPrice(new DecimalFormat("0.00").format(money - fahh));
        setBottomTotal();
    }

    private void setProjectAmountChange(int i, String p, String workHours, String d) {

        double price = Double.parseDouble(StringUtils.isEmpty(p)?"0.00":p);
        double num = Double.parseDouble(StringUtils.isEmpty(workHours)?"0.00":workHours);
        double dis = Double.parseDouble(StringUtils.isEmpty(d)?"0.00":d);

        mOperateRepairOrderProjectAdapter.getData().get(i).setUnitPrice(new DecimalFormat("0.00").format(price));
        mOperateRepairOrderProjectAdapter.getData().get(i).setWorkHours(new DecimalFormat("0.00").format(num));

        double money = price * num;
        double fahh = money - dis;

        mOperateRepairOrderProjectAdapter.getData().get(i).setAmount(new DecimalFormat("0.00").format(fahh));
        mOperateRepairOrderProjectAdapter.getData().get(i).setDiscountNumber(new DecimalFormat("0.00").format(fahh / money * 100));
        setBottomTotal();
    }

    private void setProjectAmountChange(int i, String p, String workHours) {

        double price = Double.parseDouble(StringUtils.isEmpty(p)?"0.00":p);
        double num = Double.parseDouble(StringUtils.isEmpty(workHours)?"0.00":workHours);
        String discount = mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountNumber();
        double dis = Double.parseDouble(StringUtils.isEmpty(discount)?"0.00":discount);

        mOperateRepairOrderProjectAdapter.getData().get(i).setUnitPrice(new DecimalFormat("0.00").format(price));
        mOperateRepairOrderProjectAdapter.getData().get(i).setWorkHours(new DecimalFormat("0.00").format(num));

        // a discount of 0 means no discount
        double aaa;
        if (dis==0){
            aaa = price * num;
        }else {
            // Price 100, 1.5 hours and rate 90 give amount 135.00, and the discount price becomes
            // 15.00.
            aaa = dis * (price * num / 100);
        }

        mOperateRepairOrderProjectAdapter.getData().get(i).setAmount(new DecimalFormat("0.00").format(aaa));

        // A rate above 100 makes this negative, and the discount price is then held at 0.00.
        double fahh = (price * num) - aaa;

        mOperateRepairOrderProjectAdapter.getData().get(i).setDiscountPrice(new DecimalFormat("0.00").
                format(fahh>0?fahh:0));

        setBottomTotal();
    }

    /**
     * Opens a picker covering year through second and writes the choice into view as yyyy-MM-dd
     * HH:mm:ss. With isToDay, the latest selectable time is the moment the picker is built. The
     * start is never bounded. Whenever the picker is dismissed, mImageView's rotation is reset to
     * 0, whether or not a time was chosen.
     */
    private void setTime(TextView view, ImageView mImageView, boolean isToDay) {

        TimePickerView pvTime = new TimePickerBuilder(OperateRepairAddOrderActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                view.setText(sdf.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setTitleText("选择时间")
                .setTitleColor(R.color.blue)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .setRangDate(null, isToDay?Calendar.getInstance():null)
                .build();
        pvTime.show();
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                mImageView.setRotation(0f);
            }
        });
    }



    //设置时间
    private void setTime(final TextView currentView) {
        currentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores repeated taps on the same view so that only one picker opens.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                //时间选择器初始化
                TimePickerView pvCustomTime = new TimePickerBuilder(OperateRepairAddOrderActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat sdm = new SimpleDateFormat("yyyy-MM-dd");
                        currentView.setText(sdm.format(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setTitleText("选择时间")
                        .setTitleColor(R.color.blue)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isDialog(true)
                        .build();
                pvCustomTime.show();
            }
        });
    }

    /**
     * 设置键盘控制类  键盘弹出控制 底部 UI显示或隐藏
     */
    private void setSoftKeyBoardListener() {
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            //键盘显示
            @Override
            public void keyBoardShow(int height) {
                // The bottom order bar is hidden while the soft keyboard is open and shown again
                // when it closes.
                layoutBottomOrder.setVisibility(View.GONE);
            }

            //键盘隐藏
            @Override
            public void keyBoardHide(int height) {
                layoutBottomOrder.setVisibility(View.VISIBLE);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String str = "";
        //扫描结果
        if (requestCode == 8721) {
            switch (resultCode) {
                case RESULT_OK:
                    if (data != null) {
                        // 获取扫描到的内容
                        Bundle extras = data.getExtras();
                        str = extras.getString("extra_string");
                        // The scanned text is sent as the goods name, together with the current
                        // car type and level IDs.
                        Map<String, String> map = new HashMap<>();
                        map.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
                        map.put("name", str);
                        map.put("levelID", StringUtils.getNullOrString(LevelID));
                        //根据code获取商品数据
                        queryGoodsByCode(map);
                    }
                    break;
                case RESULT_CANCELED:
                    CommonUtils.showShort(context, "扫描已取消");
                    break;
            }
        } else if (requestCode == 12) {
            // The image picker reports success with result code 1004, not RESULT_OK.
            if (resultCode == 1004) {
                if (data != null) {
                    // 获取选择器返回的数据
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(
                            "extra_result_items");
                    List<Object> paths = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        paths.add(images.get(i).path);
                    }
                    setLuBan(paths);
                } else {
                    CommonUtils.showShort(context, "没有数据域");
                }
            }
        } else {//此处 获取车型数据
            activityResultOther(resultCode, data, requestCode);
        }
        // Request codes 18 and 19 also pass through activityResultOther above, because they fall
        // into its else branch. This second check then handles them only when the result is
        // RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == 18) {
                List<Object> paths = new ArrayList<>();
                // If the camera returns no path, the last stored img_path is reused, so exactly
                // one entry is always passed to setLuBan.
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("result"))) {
                    img_path = data.getStringExtra("result");
                }
                paths.add(img_path);
                setLuBan(paths);
                return;
            }
            if (requestCode == 19) {
                List<Object> paths = new ArrayList<>();
                // 图库
                if (data.getClipData() != null) {
                    int count = data.getClipData().getItemCount();
                    int currentItem = 0;
                    while (currentItem < count) {
                        Uri imageUri = data.getClipData().getItemAt(currentItem).getUri();
                        // 由于只需要获取图片的绝对路径名 直接从CameraUtil中拿
                        paths.add(CameraUtil.getFileAbsolutePath(context, imageUri));
                        currentItem = currentItem + 1;
                    }
                } else if (data.getData() != null) {
                    Uri imageUri = data.getData();
                    // 由于只需要获取图片的绝对路径名 直接从CameraUtil中拿
                    paths.add(CameraUtil.getFileAbsolutePath(context, imageUri));
                }
                setLuBan(paths);
            }
        }
    }

    /**
     * 根据商品编号获取商品数据
     */
    public void queryGoodsByCode(Map map) {
        BaseObserver<List<OperateSelectGoodsBean.ItemsBean>> observer = new BaseObserver<List<OperateSelectGoodsBean.ItemsBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateSelectGoodsBean.ItemsBean> baseBean) {

                // A null or empty result only shows a message, and the goods list is left
                // unchanged.
                if (baseBean == null || baseBean.size() == 0) {
                    CommonUtils.showShort(context, "未查询到相关商品");
                } else {
                    boolean isAdd = false;//判断是否有商品重复；
                    String names = "";//已存在的相同id的名字
                    //判断商品列表中是否存在已有的商品
                    List<OperateSelectGoodsBean.ItemsBean> adapterGoodsList = mOperateRepairOrderGoodsAdapter.getData();
                    // Every existing row is compared with every returned item by ID, so the cost
                    // is rows × results. Any match marks the batch as a duplicate.
                    if (adapterGoodsList != null && adapterGoodsList.size() > 0) {
                        for (OperateSelectGoodsBean.ItemsBean adapterGoods : adapterGoodsList) {//遍历当前列表查询的商品id
                            for (OperateSelectGoodsBean.ItemsBean goods : baseBean) {//遍历通过名字查询的商品id
                                if (adapterGoods.getID().equals(goods.getID())) {//id 相同，提示重复
                                    // The contains check is a substring test, so a name that
                                    // appears inside one already listed is not added again.
                                    if (!names.contains(goods.getGoodsName())) {
                                        names += goods.getGoodsName() + ",";
                                    }
                                    isAdd = true;

                                }
                            }
                        }
                    }
                    if (isAdd) {
                        MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                        myMessageDialog.setTitle("提示");
                        // Strips the trailing comma, e.g. "A,B," becomes "A,B".
                        myMessageDialog.setMessage("存在多个名为[" + names.substring(0, names.length() - 1) + "]的商品，是否继续添加？");
                        myMessageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                // Confirming adds the whole returned list, duplicates included.
                                // Declining adds nothing.
                                loadGoodsData(baseBean);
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
                        loadGoodsData(baseBean);
                    }
                }

            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }

        };
        // The request runs on the io scheduler, and the result is delivered on the main thread so
        // that onSuccess can update the adapter and show dialogs.
        RetrofitUtil.getInstance().getApiService()
                .operateGoodByCode(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }



    /**
     * Applies the result of a picker screen, chosen by requestCode. Only case 666 checks
     * resultCode. The other cases expect data to be non-null and to carry their extra, and they
     * cast the Serializable extra to the list or bean type they expect.
     */
    private void activityResultOther(int requestCode, Intent data, int resultCode) {
        switch (requestCode) {
            case 666:
                //车型选择
                if (resultCode == 2 && data.getStringExtra("content") != null) {
                    String content = data.getStringExtra("content");
                    data.getStringExtra("image");
                    data.getBooleanExtra("import", true);
                    etRepairOrderVin.setText(content);
                    // Passes the text after it has been written to the field, trimmed and
                    // upper-cased, rather than the raw extra.
                    setMoreCarModelData(etRepairOrderVin.getText().toString().trim().toUpperCase());
                }
                break;
            case 4://选择供应商
                // There is no resultCode check here, so a missing "supplierId" extra sets
                // supplierId to null.
                supplierId = data.getStringExtra("supplierId");
                tv_popup_supplier.setText(data.getStringExtra("supplierName"));
                break;

            case 200:
                //选择的多项目
                List<OperateProjectListBean.ItemsBean> mProjectAdapterData = (List<OperateProjectListBean.ItemsBean>) data.getSerializableExtra("project_data");
                for (int i = 0; i < mProjectAdapterData.size(); i++) {
                    // Line amount = unit price × work hours − discount, with empty fields read as
                    // 0. For example 80 × 1.5 − 20 gives 100.00. Non-numeric text makes
                    // parseDouble throw.
                    double amount = Double.parseDouble(StringUtils.isEmpty(mProjectAdapterData.get(i).getUnitPrice()) ? "0.00" : mProjectAdapterData.get(i).getUnitPrice())
                            * Double.parseDouble(StringUtils.isEmpty(mProjectAdapterData.get(i).getWorkHours()) ? "0.00" : mProjectAdapterData.get(i).getWorkHours())
                            - Double.parseDouble(StringUtils.isEmpty(mProjectAdapterData.get(i).getDiscountPrice()) ? "0.00" : mProjectAdapterData.get(i).getDiscountPrice());
                    // DecimalFormat rounds HALF_EVEN and uses the default locale's decimal
                    // separator.
                    mProjectAdapterData.get(i).setAmount(new DecimalFormat("0.00").format(amount));
                    mProjectAdapterData.get(i).setComment("");
                }

                isChange = false;
                mOperateRepairOrderProjectAdapter.addData(mProjectAdapterData);
                // Handler() binds to the calling thread's Looper, so the flag is reset on that
                // thread after the delay. setBottomTotal below runs first, while the flag is still
                // false.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        isChange = true;
                        Log.e("run2: ",""+isChange);
                    }
                }, 500);
                setBottomTotal();
                break;
            case 300:
                //选择的多配件
                List<OperateSelectGoodsBean.ItemsBean> mGoodsAdapterData = (List<OperateSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
                loadGoodsData(mGoodsAdapterData);
                break;
            case 400://替换
                //选择的单
                Log.e("onActivityResult: ", "" + mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                OperateSelectGoodsBean.ItemsBean mGoods = (OperateSelectGoodsBean.ItemsBean) data.getSerializableExtra("replace_data");
                // Copies only the identity fields of the chosen part onto the existing row. That
                // row keeps its own quantity, unit price, discount and amount.
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBrandName(mGoods.getBrandName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsName(mGoods.getGoodsName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setID(mGoods.getID());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsCode(mGoods.getGoodsCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setFactoryCode(mGoods.getFactoryCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setOEMCode(mGoods.getOEMCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSpec(mGoods.getSpec());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setUnit(mGoods.getUnit());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchCarModel(mGoods.getMatchCarModel());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchPlateNumber(mGoods.getMatchPlateNumber());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setCategoryID(mGoods.getCategoryID());// 商品分类ID
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setFactoryCode(mGoods.getFactoryCode());//厂商编号
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setComment("");//备注
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());//数量
                Log.e("onActivityResult1: ", "" + mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                isChange = false;
                // Only the replaced row is redrawn; the rest of the list is not rebound.
                mOperateRepairOrderGoodsAdapter.notifyItemChanged(mRepairGoodsIndex);
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        isChange = true;
                        Log.e("run2: ",""+isChange);
                    }
                }, 500);
                setBottomTotal();
                break;
            case 500://智能推荐
                //选择的多配件
                List<OperateGoodsIntellectRecommendBean> mGoodsData = (List<OperateGoodsIntellectRecommendBean>) data.getSerializableExtra("goods_intellect_data");
                List<OperateSelectGoodsBean.ItemsBean> mGoodsAdapterData1 = new ArrayList<>();
                // Converts each recommended part into a goods row, field by field, and clears its
                // comment.
                for (int i = 0; i < mGoodsData.size(); i++) {
                    OperateSelectGoodsBean.ItemsBean bean = new OperateSelectGoodsBean.ItemsBean();
                    bean.setCardDetailID(mGoodsData.get(i).getCardDetailID());
                    bean.setAmount(mGoodsData.get(i).getAmount());
                    bean.setUnitPrice(mGoodsData.get(i).getUnitPrice());
                    bean.setSaleQty(mGoodsData.get(i).getSaleQty());
                    bean.setDiscountNumber(mGoodsData.get(i).getDiscountNumber());
                    bean.setDiscountPrice(mGoodsData.get(i).getDiscountPrice());
                    bean.setID(mGoodsData.get(i).getID());
                    bean.setBrandName(mGoodsData.get(i).getBrandName());
                    bean.setGoodsName(mGoodsData.get(i).getGoodsName());
                    bean.setBizTag(mGoodsData.get(i).getBizTag());
                    bean.setComment("");
                    bean.setQty(StringUtils.getNullOrStringNum(mGoodsData.get(i).getQty()));
                    bean.setGoodsCode(mGoodsData.get(i).getGoodsCode());//商品编码
                    bean.setFactoryCode(mGoodsData.get(i).getFactoryCode());//厂商编码
                    bean.setErpID(mGoodsData.get(i).getErpID());
                    mGoodsAdapterData1.add(bean);
                }
                isChange = false;
                mOperateRepairOrderGoodsAdapter.addData(mGoodsAdapterData1);
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        isChange = true;
                        Log.e("run2: ",""+isChange);
                    }
                }, 500);
                setBottomTotal();
                break;
            case 100://VIP
                //会员卡项目与配件
                List<OperateSelectVIPBean.ListBean> mVIPAdapterData = (List<OperateSelectVIPBean.ListBean>) data.getSerializableExtra("vip_data");
                List<OperateProjectListBean.ItemsBean> mVIPProjectAdapterData = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> mVIPGoodsAdapterData = new ArrayList<>();

                for (int i = 0; i < mVIPAdapterData.size(); i++) {
                    // flowType 2 becomes a labour project row. Every other flow type becomes a
                    // goods row.
                    if (mVIPAdapterData.get(i).getFlowType() == 2) {
                        OperateProjectListBean.ItemsBean bean = new OperateProjectListBean.ItemsBean();
                        bean.setCardDetailID(mVIPAdapterData.get(i).getCardDetailID());
                        bean.setAmount(mVIPAdapterData.get(i).getAmount());
                        bean.setUnitPrice(mVIPAdapterData.get(i).getUnitPrice());
                        bean.setWorkHours(mVIPAdapterData.get(i).getWorkHours());
                        bean.setDiscountNumber(mVIPAdapterData.get(i).getDiscountNumber());
                        bean.setDiscountPrice(mVIPAdapterData.get(i).getDiscountPrice());
                        bean.setId(mVIPAdapterData.get(i).getItemID());
                        bean.setItemName(mVIPAdapterData.get(i).getFlowName());
                        bean.setName(mVIPAdapterData.get(i).getFlowName());
                        bean.setBizTag(mVIPAdapterData.get(i).getBizTag());
                        bean.setComment("");
                        bean.setItemCode(mVIPAdapterData.get(i).getFlowCode());
                        mVIPProjectAdapterData.add(bean);
                    } else {
                        OperateSelectGoodsBean.ItemsBean bean = new OperateSelectGoodsBean.ItemsBean();
                        bean.setCardDetailID(mVIPAdapterData.get(i).getCardDetailID());
                        bean.setAmount(mVIPAdapterData.get(i).getAmount());
                        bean.setUnitPrice(mVIPAdapterData.get(i).getUnitPrice());
                        bean.setSaleQty(mVIPAdapterData.get(i).getSaleQty());
                        bean.setDiscountNumber(mVIPAdapterData.get(i).getDiscountNumber());
                        // Here the card's discount price is per unit, so the row's discount is
                        // quantity × that price, for example 3 × 5 = 15.00. The per-unit value is
                        // kept in discountPriceOne. Unlike the other cases, there is no
                        // empty-string fallback, so both strings must be numeric.
                        double discountPriceT = Double.parseDouble(mVIPAdapterData.get(i).getSaleQty()) * Double.parseDouble(mVIPAdapterData.get(i).getDiscountPrice());
                        bean.setDiscountPrice(new DecimalFormat("0.00").format(discountPriceT));
                        bean.setDiscountPriceOne(mVIPAdapterData.get(i).getDiscountPrice());//单个折扣金额
                        bean.setID(mVIPAdapterData.get(i).getGoodsID());
                        bean.setBrandName(mVIPAdapterData.get(i).getBrandName());
                        bean.setGoodsName(mVIPAdapterData.get(i).getFlowName());
                        bean.setFactoryCode(mVIPAdapterData.get(i).getFactoryCode());//厂商编码
                        bean.setSpec(mVIPAdapterData.get(i).getSpec());//规格
                        bean.setBizTag(mVIPAdapterData.get(i).getBizTag());
                        bean.setComment("");
                        bean.setQty(mVIPAdapterData.get(i).getQty());//库存数量
                        bean.setGoodsCode(mVIPAdapterData.get(i).getFlowCode());//商品编码
                        bean.setErpID(mVIPAdapterData.get(i).getErpID());
                        mVIPGoodsAdapterData.add(bean);
                    }
                }
                // Both adapters are filled before the flag resets. The longer 1000 ms delay covers
                // the two lists being updated.
                isChange = false;
                mOperateRepairOrderProjectAdapter.addData(mVIPProjectAdapterData);
                mOperateRepairOrderGoodsAdapter.addData(mVIPGoodsAdapterData);
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        isChange = true;
                        Log.e("run2: ",""+isChange);
                    }
                }, 1000);
                setBottomTotal();
                break;
            case 800://服务套餐
                List<OperateServicePackageConvertBean> mVIPAdapterDataS = (List<OperateServicePackageConvertBean>) data.getSerializableExtra("servicePackageData");
                List<OperateProjectListBean.ItemsBean> mVIPProjectAdapterDataS = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> mVIPGoodsAdapterDataS = new ArrayList<>();

                for (int i = 0; i < mVIPAdapterDataS.size(); i++) {
                    // flowType is a String here, compared with "2", so it must not be null.
                    if (mVIPAdapterDataS.get(i).getFlowType().equals("2")) {
                        double m = Double.parseDouble(StringUtils.isEmpty(mVIPAdapterDataS.get(i).getUnitPrice()) ? "0.00" : mVIPAdapterDataS.get(i).getUnitPrice());
                        double unitWorkHours = Double.parseDouble(StringUtils.isEmpty(mVIPAdapterDataS.get(i).getWorkHours()) ? "0.00" : mVIPAdapterDataS.get(i).getWorkHours());
                        double disMoney = Double.parseDouble(StringUtils.isEmpty(mVIPAdapterDataS.get(i).getDiscountPrice()) ? "0.00" : mVIPAdapterDataS.get(i).getDiscountPrice());//折扣金额
                        // Gross = unit price × work hours, and the net amount subtracts the
                        // discount once. For example, 100 × 2 = 200 and 200 − 50 = 150.00.
                        double amount = m * unitWorkHours;//总金额
                        double amountSum = amount - disMoney;
                        OperateProjectListBean.ItemsBean bean = new OperateProjectListBean.ItemsBean();
                        bean.setAmount(new DecimalFormat("0.00").format(amountSum));
                        bean.setUnitPrice(mVIPAdapterDataS.get(i).getUnitPrice());
                        bean.setWorkHours(mVIPAdapterDataS.get(i).getWorkHours());
                        // If price or hours is zero, the gross is 0 and the percentage would
                        // divide by zero, which gives NaN or Infinity for doubles. "0" is stored
                        // instead.
                        if (m==0||unitWorkHours==0){
                            bean.setDiscountNumber("0");
                        }else {
                            // discountNumber is the net as a percentage of the gross. For example,
                            // 150 / 200 × 100 = 75.00.
                            bean.setDiscountNumber(new DecimalFormat("0.00").format(amountSum/amount*100));
                        }
                        bean.setDiscountPrice(mVIPAdapterDataS.get(i).getDiscountPrice());
                        bean.setId(mVIPAdapterDataS.get(i).getItemID());
                        bean.setItemName(mVIPAdapterDataS.get(i).getFlowName());
                        bean.setName(mVIPAdapterDataS.get(i).getFlowName());
                        bean.setBizTag(mVIPAdapterDataS.get(i).getBizTag());
                        bean.setComment("");
                        bean.setItemCode(mVIPAdapterDataS.get(i).getFlowCode());

                        bean.setServicePackID(mVIPAdapterDataS.get(i).getServicePackID());
                        bean.setServicePackDetailID(mVIPAdapterDataS.get(i).getServicePackDetailID());
                        bean.setServicePackName(mVIPAdapterDataS.get(i).getServicePackName());
                        mVIPProjectAdapterDataS.add(bean);
                    } else {
                        double m = Double.parseDouble(StringUtils.isEmpty(mVIPAdapterDataS.get(i).getUnitPrice()) ? "0.00" : mVIPAdapterDataS.get(i).getUnitPrice());
                        double t = Double.parseDouble(StringUtils.isEmpty(mVIPAdapterDataS.get(i).getFlowQty()) ? "0.00" : mVIPAdapterDataS.get(i).getFlowQty());
                        double disMoney = Double.parseDouble(StringUtils.isEmpty(mVIPAdapterDataS.get(i).getDiscountPrice()) ? "0.00" : mVIPAdapterDataS.get(i).getDiscountPrice());//折扣金额
                        // For goods, the discount is per unit, so it is multiplied by quantity.
                        // For example, price 30 and quantity 4 give 120. A per-unit discount of 5
                        // gives 20, so the net is 100.00.
                        double amount = m * t;//总金额
                        double realAmount = amount - disMoney * t;//实收费用
                        OperateSelectGoodsBean.ItemsBean bean = new OperateSelectGoodsBean.ItemsBean();
                        bean.setAmount(new DecimalFormat("0.00").format(realAmount));
                        bean.setUnitPrice(mVIPAdapterDataS.get(i).getUnitPrice());
                        bean.setSaleQty(mVIPAdapterDataS.get(i).getFlowQty());
                        // This guards against dividing by a zero gross in the same way as the
                        // project branch. For example, 100 / 120 × 100 = 83.33.
                        if (m==0||t==0){
                            bean.setDiscountNumber("0");
                        }else {
                            bean.setDiscountNumber(new DecimalFormat("0.00").format(realAmount/amount*100));
                        }
                        double discountPriceT = t * disMoney;
                        bean.setDiscountPrice(new DecimalFormat("0.00").format(discountPriceT));
                        // The discount is stored both as the quantity total in discountPrice and
                        // per unit in discountPriceOne.
                        bean.setDiscountPriceOne(mVIPAdapterDataS.get(i).getDiscountPrice());//单个折扣金额
                        bean.setID(mVIPAdapterDataS.get(i).getGoodsID());
                        bean.setBrandName(mVIPAdapterDataS.get(i).getBrandName());
                        bean.setGoodsName(mVIPAdapterDataS.get(i).getFlowName());
                        bean.setBizTag(mVIPAdapterDataS.get(i).getBizTag());
                        bean.setComment("");
                        bean.setQty(mVIPAdapterDataS.get(i).getQty());//库存数量
                        bean.setGoodsCode(mVIPAdapterDataS.get(i).getFlowCode());//商品编码
                        // Rows from a service package carry its ids and name, which are not set by
                        // the other picker results.
                        bean.setServicePackID(mVIPAdapterDataS.get(i).getServicePackID());
                        bean.setServicePackDetailID(mVIPAdapterDataS.get(i).getServicePackDetailID());
                        bean.setServicePackName(mVIPAdapterDataS.get(i).getServicePackName());

                        bean.setFactoryCode(mVIPAdapterDataS.get(i).getFactoryCode());
                        bean.setSpec(mVIPAdapterDataS.get(i).getSpec());
                        bean.setErpID(mVIPAdapterDataS.get(i).getErpID());
                        mVIPGoodsAdapterDataS.add(bean);
                    }
                }
                isChange = false;
                mOperateRepairOrderProjectAdapter.addData(mVIPProjectAdapterDataS);
                mOperateRepairOrderGoodsAdapter.addData(mVIPGoodsAdapterDataS);
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        isChange = true;
                        Log.e("run2: ",""+isChange);
                    }
                }, 1000);
                setBottomTotal();
                break;
        }
    }

    /**
     * 加载工单选择的商品
     *
     * @param infoList
     */
    private void loadGoodsData(List<OperateSelectGoodsBean.ItemsBean> infoList) {
        for (int i = 0; i < infoList.size(); i++) {
            // Sale quantity must parse as a number. A quantity of 0 is raised to 1 before pricing,
            // so a newly picked item costs at least one unit.
            if (Double.parseDouble(infoList.get(i).getSaleQty()) == 0) {
                infoList.get(i).setSaleQty("1");
            }
            double unitPrice = Double.parseDouble(StringUtils.isEmpty(infoList.get(i).getUnitPrice()) ? "0.00" : infoList.get(i).getUnitPrice());
            // Line amount is unit price times quantity minus the discount, rounded to two places.
            // For example, 12.5 × 2 − 5 gives "20.00". An empty unit price or discount counts as
            // 0.
            double price = unitPrice * Double.parseDouble(infoList.get(i).getSaleQty()) - Double.parseDouble(StringUtils.isEmpty(infoList.get(i).getDiscountPrice()) ? "0.00" : infoList.get(i).getDiscountPrice());
            // The unit price is written back in Double form, so "12" becomes "12.0" and an empty
            // price becomes "0.0".
            infoList.get(i).setUnitPrice(unitPrice + "");
            infoList.get(i).setAmount(new DecimalFormat("0.00").format(price));
            infoList.get(i).setComment("");
        }
        mOperateRepairOrderGoodsAdapter.addData(infoList);
        // This only restores isChange to true after 500 ms. Unlike the event path, it is not
        // cleared before adding goods.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isChange = true;
                Log.e("run2: ", isChange + "");
            }
        }, 500);
        setBottomTotal();
    }

    private void setSaveDialog(OperateWorkOrderRepairListBean.ItemsBean bean) {
        //新增成功后弹出
        SaveFinishDialog dialog = new SaveFinishDialog(this);
        dialog.setMessage("保存成功");
        dialog.setOnTypeOneClickListener("车主签名", () -> {

            //车主签名
            intent = new Intent(this, CustomerSignActivity.class);
            intent.putExtra("data", bean);
            startActivity(intent);
            finish();
        });
        dialog.setOnTypeTwoClickListener("单据详情", () -> {
            // Without operate permission A001, a toast is shown and the user stays here with the
            // dialog's choices.
            if (!CheckPermission.getOperatePermission("A001")) {
                CommonUtils.showShort(context, "权限不足");
                return;
            }
            Intent intent = new Intent(this, OperateRepairOrderDetailsActivity.class);
            intent.putExtra("data", bean);
            startActivity(intent);
            finish();
        });
        dialog.setOnTypeThreeClickListener("留在当前页", () -> {
            // Reopens the saved order in the update screen by id. The zero transition makes the
            // swap look like staying on the same page.
            Intent intent = new Intent(this, OperateRepairUpdateOrderActivity.class);
            intent.putExtra("id", bean.getId());
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        });
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEventMessage(EventIntellectRecommendProjectBean object) {
        // Converts recommended projects and goods into the beans the order adapters hold. The item
        // id becomes the project id, and comments start empty.
        List<OperateProjectIntellectListBean> projectList = object.getProject_intellect_data();
        List<OperateProjectListBean.ItemsBean> listBeans = new ArrayList<>();
        for (int i = 0; i < projectList.size(); i++) {
            OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
            itemsBean.setCardDetailID(projectList.get(i).getCardDetailID());
            itemsBean.setAmount(projectList.get(i).getAmount());
            itemsBean.setUnitPrice(projectList.get(i).getUnitPrice());
            itemsBean.setWorkHours(projectList.get(i).getWorkHours());
            itemsBean.setDiscountNumber(projectList.get(i).getDiscountNumber());
            itemsBean.setDiscountPrice(projectList.get(i).getDiscountPrice());
            itemsBean.setId(projectList.get(i).getItemID());
            itemsBean.setItemName(projectList.get(i).getItemName());
            itemsBean.setName(projectList.get(i).getName());
            itemsBean.setBizTag(projectList.get(i).getBizTag());
            itemsBean.setComment("");
            itemsBean.setItemCode(projectList.get(i).getItemCode());
            listBeans.add(itemsBean);
        }

        List<OperateGoodsIntellectRecommendBean> goodsList = object.getGoods_intellect_data();
        List<OperateSelectGoodsBean.ItemsBean> itemsBeans = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
            itemsBean.setCardDetailID(goodsList.get(i).getCardDetailID());
            itemsBean.setAmount(goodsList.get(i).getAmount());
            itemsBean.setUnitPrice(goodsList.get(i).getUnitPrice());
            itemsBean.setSaleQty(goodsList.get(i).getSaleQty());
            itemsBean.setDiscountNumber(goodsList.get(i).getDiscountNumber());
            itemsBean.setDiscountPrice(goodsList.get(i).getDiscountPrice());
            itemsBean.setID(goodsList.get(i).getID());
            itemsBean.setBrandName(goodsList.get(i).getBrandName());
            itemsBean.setGoodsName(goodsList.get(i).getGoodsName());
            itemsBean.setBizTag(goodsList.get(i).getBizTag());
            itemsBean.setComment("");
            // A null stock quantity is normalised by getNullOrStringNum before display.
            itemsBean.setQty(StringUtils.getNullOrStringNum(goodsList.get(i).getQty()));
            itemsBean.setGoodsCode(goodsList.get(i).getGoodsCode());
            itemsBean.setErpID(goodsList.get(i).getErpID());
            itemsBeans.add(itemsBean);
        }

        // isChange is static, so every instance shares it. It is cleared before both adapters are
        // filled and set back to true 500 ms later on the main looper.
        isChange=false;
        mOperateRepairOrderProjectAdapter.addData(listBeans);
        mOperateRepairOrderGoodsAdapter.addData(itemsBeans);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isChange = true;
                Log.e("run2: ", isChange + "");
            }
        }, 500);
        setBottomTotal();
    }

    private void setUpdateRepairOrderData() {
        map = new HashMap<>();
        map.put("carId", StringUtils.getNullOrString(mCarId));
        // Each field sends the value edited on this screen when it is non-null, and otherwise the
        // value from mBean. mBean must be set whenever any edited value is still null.
        map.put("nextCareMilage", StringUtils.getNullOrString(nextMidld == null ? mBean.getNextCareMilage() : nextMidld));
        map.put("nextCareDate", StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));
        map.put("insuranceExpireDate", StringUtils.getNullOrString(nextInsuranDate == null ? mBean.getInsuranceExpireDate() : nextInsuranDate));
        map.put("nextAuditDate", StringUtils.getNullOrString(yearPassDay == null ? mBean.getNextAuditDate() : yearPassDay));
        // An edited insurance company id is sent as-is. Only the fallback from mBean goes through
        // getNullOrString.
        map.put("insuranceCompanyID", safetyGroupId == null ? StringUtils.getNullOrString(mBean.getInsuranceCompanyID()) : safetyGroupId);
        map.put("compulsoryInsuranceDate", StringUtils.getNullOrString(gankDate == null ? mBean.getCompulsoryInsuranceDate() : gankDate));
        map.put("commercialInsuranceDate", StringUtils.getNullOrString(compEndDate == null ? mBean.getCommercialInsuranceDate() : compEndDate));

        mOperateUpdateRepairOrderObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object data) {
                // Shows the same edited-or-original values that were sent, and only after the
                // server accepts them.
                tvNextCareMileage.setText(StringUtils.getNullOrString(nextMidld == null ? mBean.getNextCareMilage() : nextMidld));
                tvNextCareDate.setText(StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));
            }
        };

        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateRepairPerfectInfo(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateUpdateRepairOrderObserver);
    }

    private void setShowSoftInputOnFocus(EditText... editTexts) {
        // On API 10 and below, clearing the input type is what stops the keyboard for these
        // fields.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            for (EditText ediText : editTexts) {
                ediText.setInputType(InputType.TYPE_NULL);
            }
        } else {
            // On newer versions the keyboard is hidden for the whole window. The per-field flag is
            // then switched off through reflection, and a failure is only logged.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Method setShowSoftInputOnFocus = EditText.class
                        .getMethod("setShowSoftInputOnFocus", new Class[]{Boolean.TYPE});
                setShowSoftInputOnFocus.setAccessible(true);
                for (EditText ediText : editTexts) {
                    setShowSoftInputOnFocus.invoke(ediText, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard avoids unregistering a subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Releases the builder request's observer when the screen goes away.
        if (mOperateRepairOrderBuilderObserver != null) {
            mOperateRepairOrderBuilderObserver.destroy();
        }
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // Each case casts notice.content to the type that sender is expected to post. Any other
        // type throws ClassCastException.
        switch (notice.type) {
            case 32: //其他地方传递数据(项目)
                OperateProjectListBean.ItemsBean itemsBeansList = (OperateProjectListBean.ItemsBean) notice.content;
                // A single project is inserted at the top of the list, and totals are recomputed.
                mOperateRepairOrderProjectAdapter.addData(0, itemsBeansList);
                setBottomTotal();
                break;
            case 33://传递数据(商品)
                // A single goods item is wrapped in a list so it goes through the same quantity
                // and amount handling as a batch.
                OperateSelectGoodsBean.ItemsBean itemsBeans = (OperateSelectGoodsBean.ItemsBean) notice.content;
                List<OperateSelectGoodsBean.ItemsBean> infoList = new ArrayList<>();
                infoList.add(itemsBeans);
                loadGoodsData(infoList);
                break;
            case 23://其他地方传递数据(商品)
                List<OperateSelectGoodsBean.ItemsBean> goodsList = (List<OperateSelectGoodsBean.ItemsBean>) notice.content;
                loadGoodsData(goodsList);
                break;
            case 25://保险赔偿
                // Replaces the claim list with the one received instead of adding to it.
                insuranceClaimObjects= (ArrayList<InsuranceClaimObject>) notice.content;

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on so the photo library can continue a pending camera or
        // gallery request.
        PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    public void showPopupWindow(){
        new BottomPicturePopup(this, context, true, new IDialogInterface() {
            @Override
            public void onConfirm(Object obj, String type) {
                // Keeps only the last path returned by the picture popup.
                img_path = (String) obj;
            }
        });
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void setLuBan(List<Object> selectIamgeList){
        // Luban leaves images under 100 KB uncompressed.
        Luban.with(OperateRepairAddOrderActivity.this).load(selectIamgeList).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }
            @Override
            public void onSuccess(File file) {
                // The limit of 10 is checked for each compressed file as it arrives. Files past
                // the tenth are dropped with a toast.
                if (files.size() >=10) {
                    CommonUtils.showShort(context,"最多只能上传10张图片");
                    return;
                }
                files.add(file);
                imageAdapter.update(files);
            }
            @Override
            public void onError(Throwable e) {
            }
        }).launch();
    }
}
