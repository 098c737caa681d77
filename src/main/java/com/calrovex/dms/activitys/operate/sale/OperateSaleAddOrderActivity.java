/*
 * Builds and submits a sales order of goods lines for one car and its customer. getExtras reads
 * the car id, a type flag and an optional car bean; initData prepares the goods adapter and caches
 * business types and sales users; each onResume refetches car details, which refill the header,
 * balances and pending-order warning through setCarData. Goods arrive from picker screens, barcode
 * lookup, membership-card selection or a bus event, and every path adds them to the adapter's
 * list, which every total is computed from. setBottomTotal recomputes the shared total fields
 * after each change, and the submit handler turns the list into detail rows for the save request.
 */
package com.calrovex.dms.activitys.operate.sale;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.google.gson.Gson;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.OperateMainActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateHistoryConsumeActivity;
import com.calrovex.dms.activitys.operate.goods.OperateAddGoodsActivity;
import com.calrovex.dms.activitys.operate.repair.OperateUnCheckListActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectGoodsActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectReplaceGoodsActivity;
import com.calrovex.dms.adapters.OperateSaleOrderGoodsAdapter;
import com.calrovex.dms.bean.CartsPerfectStateObejct;
import com.calrovex.dms.bean.CustomerLabel;
import com.calrovex.dms.bean.OperateAddRepairOrderBean;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateGoodsIntellectRecommendBean;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairOrderBuilderListBean;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.OperateSaleUsersBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateSelectVIPBean;
import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
import com.calrovex.dms.bean.OperateWorkOrderSaleListBean;
import com.calrovex.dms.bean.SubmitGoodsListBean;
import com.calrovex.dms.bean.check.OperateUnCheckObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.OperateStoredValueCardDialog;
import com.calrovex.dms.lf.dialog.ReceptionUserListDialog;
import com.calrovex.dms.lf.dialog.SaleUserListDialog;
import com.calrovex.dms.lf.dialog.SelectVIPListDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.WechatBindUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.SoftKeyBoardListener;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.AmountDialog;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Screen state lives in three places: the bound views, the adapter's row objects and the total
 * fields. Row edits change adapter items in place. The static isChange flag is lowered around list
 * changes and raised again by delayed handlers.
 */
public class OperateSaleAddOrderActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_repair_order_history_consume)
    TextView tvRepairOrderHistoryConsume;
    @BindView(R.id.wechat2_img)
    ImageView wechat2Img;
    @BindView(R.id.wechat_txt)
    TextView wechatTxt;
    @BindView(R.id.wechatLayout)
    LinearLayout wechatLayout;
    @BindView(R.id.img_car_details_logo)
    ImageView imgCarDetailsLogo;
    @BindView(R.id.tv_sale_order_number)
    TextView tvSaleOrderNumber;
    @BindView(R.id.tv_car_details_car_model)
    TextView tvCarDetailsCarModel;
    @BindView(R.id.tv_sale_order_name)
    TextView tvSaleOrderName;
    @BindView(R.id.tv_sale_order_phone)
    TextView tvSaleOrderPhone;
    @BindView(R.id.layout_sale_order_car_info)
    LinearLayout layoutSaleOrderCarInfo;
    @BindView(R.id.tv_sale_order_receiver)
    TextView tvSaleOrderReceiver;
    @BindView(R.id.img_sale_order_receiver)
    ImageView imgSaleOrderReceiver;
    @BindView(R.id.tv_sale_order_business_type)
    TextView tvSaleOrderBusinessType;
    @BindView(R.id.img_sale_order_business_type)
    ImageView imgSaleOrderBusinessType;
    @BindView(R.id.et_sale_order_remark)
    EditText etSaleOrderRemark;
    @BindView(R.id.et_repair_order_account_type)
    TextView etRepairOrderAccountType;
    @BindView(R.id.shop_way_img)
    ImageView shopWayImg;
    @BindView(R.id.shop_way_txt)
    TextView shopWayTxt;
    @BindView(R.id.tag_customer_label)
    TagFlowLayout customerLabel;
    @BindView(R.id.tv_customer_comment)
    TextView tvCustomerComment;
    @BindView(R.id.tv_sale_order_add_goods)
    TextView saleOrderAddGoodsTxt;
    @BindView(R.id.tv_choose_goods)
    TextView chooseGoodsTxt;
    @BindView(R.id.layout_scan_goods)
    LinearLayout scanGoodsLayout;
    @BindView(R.id.tv_sale_order_goods_builder)
    TextView tvSaleOrderGoodsBuilder;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.layout_sale_order_vip)
    LinearLayout layoutSaleOrderVip;
    @BindView(R.id.layout_bottom_order)
    LinearLayout layoutBottomOrder;
    @BindView(R.id.layout_order_left)
    LinearLayout layoutOrderLeft;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_symbol)
    TextView tvOrderSymbol;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.img_order_image)
    ImageView imgOrderImage;
    @BindView(R.id.layout_order_right)
    LinearLayout layoutOrderRight;
    @BindView(R.id.tv_order_save)
    TextView tvOrderSave;
    //储值卡
    @BindView(R.id.cardTxt)
    TextView cardTxt;
    @BindView(R.id.moneyTxt)
    TextView moneyTxt;
    @BindView(R.id.owemoneyTxt)
    TextView owemoneyTxt;
    @BindView(R.id.desmoneyTxt)
    TextView desmoneyTxt;
    private BaseObserver<OperateWorkOrderDetailsBean> mOrderDetailsObserver;
    private Intent intent;
    private PopupWindow mPopupWindow;
    private SoftKeyBoardListener softKeyBoardListener;
    private OperateSaleOrderGoodsAdapter mOperateSaleOrderGoodsAdapter;
    private BaseObserver<OperateAddRepairOrderBean> mOperateSaleOrderObserver;
    /**
     * Entry flag read from the "type" extra, -1 when absent. With -1, initData fills the header
     * from the passed bean at once. Any other value makes the first onResume do a full details
     * refresh, which then resets it to -1.
     */
    private int type;
    /**
     * Identifiers for the current car, its car type and its level. mCarId comes from the "id"
     * extra; the other two are copied from mBean in setCarData. All three are passed to the goods
     * pickers and the barcode lookup.
     */
    private String mCarId = "", mCarTypeId = "",LevelID="";
    /**
     * Header source for name, phone, plate and ids. It starts as the intent's bean and is replaced
     * by a newly built bean on every details response. After that, setCarData and the submit map
     * see only the fields copied there, plus whatever a new bean holds by default.
     */
    private OperateRepairOrderCarListBean mBean;
    /**
     * Raised when the completeness prompt appears or the car-info panel is opened, so the next
     * onResume takes the full refresh path. That refresh clears it again.
     */
    private boolean isDetailsFlag = false;
    /**
     * Customer id taken from mBean in setCarData. The balance query, the pending-order query, the
     * card dialog and the binding helpers all send it, so they see an empty id until setCarData
     * has run.
     */
    private String mCustomerId = "";

    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    private Map<String, Object> map;

    // 接待人
    List<OperateRepairOrderReceiverBean> mReceiverList = new ArrayList<>();
    List<String> mStrReceiverList = new ArrayList<>();
    private BaseObserver<List<OperateRepairOrderReceiverBean>> mRepairOrderReceiverObserver;
    /**
     * Id sent as pickNameID. It is filled from the bean's manager, from the logged-in user when
     * ShareUtils.getManager() is 1, or from the receiver dialog. Only the visible receiver name is
     * checked before submit.
     */
    private String mReceiverId = "";
    private int mReceiverIndex = 0;
    // 业务类型
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    List<String> mStrBusinessTypeList = new ArrayList<>();
    List<String> mStrAccountTypeList = new ArrayList<>();
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    // 销售人
    List<OperateSaleUsersBean> mSaleList = new ArrayList<>();
    List<String> mStrSaleList = new ArrayList<>();
    private BaseObserver<List<OperateSaleUsersBean>> mOperateSaleUsersObserver;
    /**
     * Holds exactly one salesperson after each pick, because setBuilderPopup clears and refills it
     * before copying it into the rows.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;
    private int mSaleIndex = 0;
    /**
     * Re-entrancy guard shared by the five text watchers of the row editor and by its OK button. A
     * watcher that finds it true does its calculation and lowers it before each programmatic
     * setText. The watcher of the field being set then finds it false, raises it and returns, so
     * one user edit never cascades into recalculations of the other fields.
     */
    private boolean detailsFlag = true;
    /**
     * Row whose replace action opened the replacement picker; the result with code 400 rewrites
     * this row.
     */
    private int mRepairGoodsIndex = 0;
    /**
     * Static flag lowered before list updates and raised again by a delayed handler 500 or 1000 ms
     * later. It is also tested once in setListener, when the row-change callback is registered.
     */
    public static boolean isChange = true;
    /**
     * Running sums rebuilt by setBottomTotal. This one and the next two hold the card-line
     * discounts, the non-card discounts and the price-times-quantity total. vipDeductTotal below
     * holds the card-line amounts.
     */
    private double vipDiscountTotal;
    private double goodsDiscountTotal;
    private double goodsReceivableTotal;
    /**
     * Two-decimal strings derived from the sums above. The bottom bar, the totals popup and the
     * submit map read them, so they are current only right after setBottomTotal.
     */
    private String receivableTotal = "0.00";
    private String discountTotal = "0.00";
    private String unCollectedTotal = "0.00";
    String deductTotal = "0.00";
    double vipDeductTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife binds the fields before super.onCreate, so the bound
        // views already exist when the base class's onCreate runs.
        setContentView(R.layout.activity_operate_sale_add_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The status bar is made transparent with fitsSystemWindows off, so content draws beneath
        // it. The title bar is then pushed down by the status bar height so it stays visible.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true).init();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(params);
    }

    @Override
    protected void getExtras() {
        // Reads the launch extras. mBean may be absent, but when type stays at -1 it must be
        // present, because initData calls setCarData on it straight away.
        intent = getIntent();
        mCarId = intent.getStringExtra("id");
        type = intent.getIntExtra("type", -1);
        mBean = (OperateRepairOrderCarListBean) intent.getSerializableExtra("bean");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("销售开单");
        // The add-goods entry is shown only when the permission check for code F002 passes.
        saleOrderAddGoodsTxt.setVisibility(CheckPermission.getOperatePermission("F002")?View.VISIBLE:View.GONE);
        mSubBuilderList = new ArrayList<>();
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with null data, which BaseQuickAdapter replaces with an empty list,
        // so getData() is not null in the code below.
        mOperateSaleOrderGoodsAdapter = new OperateSaleOrderGoodsAdapter(R.layout.item_operate_sale_order_goods, null);
        recyclerViewGoods.setAdapter(mOperateSaleOrderGoodsAdapter);
        // Without a type flag the passed bean already carries the header data, so the header is
        // drawn now rather than waiting for the details reply.
        if (type == -1) {
            //车辆数据显示
            setCarData();
        }
        // 业务类型
        setBusinessTypeData();
        // Shows the empty view with its add action while the list has no rows; setBottomTotal
        // calls this again after every change.
        setEmptyLayout();
        setSaleUsersData();
    }
    /**
     * Fetches the customer's balances by customerID and fills the four labels beside the card
     * entry. StringUtils.getNullOrStringNum supplies each value, so a missing value still yields a
     * label. It runs from setCarData, after mCustomerId has been assigned.
     */
    private void queryCustomerMoney(){
        BaseObserver<OperateCarDetailsBean> mPerfectStateObserver = new BaseObserver<OperateCarDetailsBean>(OperateSaleAddOrderActivity.this, false) {
            @Override
            public void onSuccess(OperateCarDetailsBean bean) {
                cardTxt.setText("可用："+StringUtils.getNullOrStringNum(bean.getCoupon())+"张");
                moneyTxt.setText("¥"+StringUtils.getNullOrStringNum(bean.getMoney()));
                owemoneyTxt.setText("¥"+StringUtils.getNullOrStringNum(bean.getStayInMoney()));
                desmoneyTxt.setText("¥"+StringUtils.getNullOrStringNum(bean.getDepositMoney()));
            }
        };
        Map<String ,Object> map=new HashMap<>();
        map.put("customerID",mCustomerId);
        RetrofitUtil.getInstance().getApiService()
                .queryCustomerMoney(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPerfectStateObserver);
    }
    /**
     * Asks the server for unsettled sheets of sheetType "2" for the current customer. A non-empty
     * reply opens a dialog: its confirm button opens the unsettled-list screen with the same
     * customerID and sheetType, and its other button only closes it. A null or empty reply shows
     * nothing. Because setCarData calls this, each full header refresh can raise the dialog again.
     */
    private void queryUnCheckOutOrder(){
        BaseObserver<List<OperateUnCheckObject>> observer = new BaseObserver<List<OperateUnCheckObject>>(OperateSaleAddOrderActivity.this, false) {
            @Override
            public void onSuccess(List<OperateUnCheckObject> list) {
                if (list!=null&&list.size() > 0) {
                    MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                    myMessageDialog.setTitle("当前客户存在未结算销售单");
                    myMessageDialog.setMessageGone(false);
                    myMessageDialog.setYesOnclickListener("前往查看", new MyMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            myMessageDialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putString("customerID", mCustomerId);
                            // 2.销售单
                            bundle.putString("sheetType", "2");
                            Intent intent = new Intent(context, OperateUnCheckListActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                    myMessageDialog.setNoOnclickListener("继续开单", new MyMessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            myMessageDialog.dismiss();
                        }
                    });
                    if (!myMessageDialog.isShowing()) {
                        Log.i("json1", "00000");
                        myMessageDialog.show();
                    }
                }
            }
        };
        Map<String ,Object> map=new HashMap<>();
        map.put("customerID",mCustomerId);
        map.put("sheetType","2");
        RetrofitUtil.getInstance().getApiService()
                .queryUnCheckOutOrder(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * Called on every resume. If the server reports that the car or customer data still needs
     * completing, isDetailsFlag is raised before the prompt opens. Coming back from the completion
     * screen then triggers a full refresh that picks up the edited data.
     */
    private void customerCartsPerfectState() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", StringUtils.getNullOrString(mCustomerId));
        map.put("carId", StringUtils.getNullOrString(mCarId));
        BaseObserver<CartsPerfectStateObejct> mPerfectStateObserver = new BaseObserver<CartsPerfectStateObejct>(this, true) {
            @Override
            public void onSuccess(CartsPerfectStateObejct cartsPerfectStateObejct) {
                // 客户或车辆信息需完善时弹窗提示
                if (cartsPerfectStateObejct.isPerfectCar() || cartsPerfectStateObejct.isPerfectCustomer()) {
                    isDetailsFlag = true;
                    CommonUtils.showPointDialogUpdateCar(OperateSaleAddOrderActivity.this, "客户车辆信息不完整请先完善信息"
                            , false, "去完善", mCarId, mCustomerId);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().customerCartsPerfectState(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPerfectStateObserver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A full refresh (argument false) runs when the details screen or the completion prompt
        // was used, or when the screen was opened with a type flag. Otherwise only the labels,
        // comment and mBean are renewed, because initData already drew the header. Example: opened
        // with type 1, the first resume refreshes fully and resets type to -1, so later plain
        // resumes take the light path.
        if (isDetailsFlag || type != -1) {
            carCustomerDetailsData(false);
        } else {
            carCustomerDetailsData(true);
        }
        // 信息完整性
        customerCartsPerfectState();
    }

    //客户车辆详情
    private void carCustomerDetailsData(boolean isLabel) {
        // Loads car and customer details by mCarId into the shared map field, which
        // setAddRepairOrderData also reassigns. Every response rebuilds mBean and the label cloud.
        // isLabel decides whether the header, balances and pending-order check are redone as well.
        map = new HashMap<>();
        map.put("id", mCarId);
        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCarDetailsBean bean) {
                tvCustomerComment.setText("客户备注：" + (StringUtils.isEmpty(bean.getCustomerComment()) ? "-" : bean.getCustomerComment()));
                mBean = new OperateRepairOrderCarListBean();
                List<CustomerLabel> lables = bean.getCustomerLables();
                // The tag adapter is replaced only when labels arrive; an empty or null list
                // leaves the previously shown labels in place.
                if (lables != null && lables.size() > 0) {
                    TagAdapter<CustomerLabel> adapter = new TagAdapter<CustomerLabel>(lables) {
                        @Override
                        public View getView(FlowLayout parent, int position, CustomerLabel msgItem) {
                            TextView view = (TextView) getLayoutInflater().inflate(R.layout.item_label_bg,
                                    customerLabel, false);
                            view.setText(msgItem.getName());
                            return view;
                        }
                    };
                    customerLabel.setAdapter(adapter);
                }
                mBean.setCarTypeID(StringUtils.getNullOrString(bean.getCarTypeID()));
                mBean.setLevelID(StringUtils.getNullOrString(bean.getLevelID()));
                mBean.setCustomerID(StringUtils.getNullOrString(bean.getCustomerID()));
                mBean.setBrandLogo(StringUtils.getNullOrString(bean.getBrandLogo()));
                mBean.setPlateNumber(StringUtils.getNullOrString(bean.getPlateNumber()));
                mBean.setCarModel(StringUtils.getNullOrString(bean.getCarModel()));
                mBean.setCustomerName(StringUtils.getNullOrString(bean.getCustomerName()));
                mBean.setMobilePhoneReal(StringUtils.getNullOrString(bean.getMobilePhoneReal()));
                mBean.setMobilePhone(StringUtils.getNullOrString(bean.getMobilePhone()));
                mBean.setMilage(StringUtils.getNullOrString(bean.getMilage()));
                mBean.setCustomerName(StringUtils.getNullOrString(bean.getCustomerName()));
                mBean.setVIN(StringUtils.getNullOrString(bean.getVIN()));
                mBean.setCarID(StringUtils.getNullOrString(bean.getId()));
                // 微信绑定
                mBean.setWxNickName(bean.getWxNickName());
                mBean.setWxOpenID(bean.getWxOpenID());
                mBean.setWxMiniV2OpenID(bean.getWxMiniV2OpenID());
                // isLabel false is the full refresh: the flags are cleared and the header redrawn.
                if (!isLabel) {
                    // Resetting type to -1 and clearing the flag make later resumes take the light
                    // path until the flag is raised again.
                    isDetailsFlag = false;
                    type = -1;
                    setCarData();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCarDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }

    /**
     * Copies the ids from mBean into the fields the queries read, then starts the balance and
     * pending-order queries, so both use the customer id just assigned. It then fills the header
     * and picks the receiver; mBean must be non-null.
     */
    private void setCarData() {
        mCarTypeId = mBean.getCarTypeID();
        mCustomerId = mBean.getCustomerID();
        queryCustomerMoney();
        LevelID=mBean.getLevelID();
        // 客户未结算单据
        queryUnCheckOutOrder();
        // Receiver precedence: the bean's manager id and name first, then the logged-in user when
        // ShareUtils.getManager() returns 1, else a blank name. A blank name blocks submission
        // until a receiver is chosen. The last branch leaves mReceiverId unchanged.
        if (!StringUtils.getNullOrString(mBean.getManagerID()).isEmpty()) {
            mReceiverId=StringUtils.getNullOrString(mBean.getManagerID());
            tvSaleOrderReceiver.setText(StringUtils.getNullOrString(mBean.getName()));
        } else if (ShareUtils.getManager() == 1) {
            tvSaleOrderReceiver.setText(ShareUtils.getUserName());
            mReceiverId=StringUtils.getNullOrString(ShareUtils.getUserId());
        } else {
            tvSaleOrderReceiver.setText("");
        }
        tvSaleOrderNumber.setText(mBean.getPlateNumber());
        tvCarDetailsCarModel.setText(StringUtils.isEmpty(mBean.getCarModel()) ? "暂无" : mBean.getCarModel());
        tvSaleOrderName.setText(mBean.getCustomerName());
        tvSaleOrderPhone.setText(mBean.getMobilePhone());
        // The binding label appears only when ShareUtils.getWeixinDisabled() is true. An empty
        // open id shows the bind text with the grey icon; otherwise the label shows the bound
        // nickname with the coloured icon.
        if(ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText(StringUtils.isEmpty(mBean.getWxOpenID()) ? "绑定" : mBean.getWxNickName());
            Drawable drawable = getResources().getDrawable(StringUtils.isEmpty(mBean.getWxOpenID()) ?
                    R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // Appears only when ShareUtils.getWxMinV2() is true. The image switches between its two
        // icons by whether getWxMiniV2OpenID() is empty.
        if(ShareUtils.getWxMinV2()){
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource(!StringUtils.isEmpty(mBean.getWxMiniV2OpenID())?R.mipmap.icon_wechat1:R.mipmap.icon_wechat_hui1);
        }
        // 设置用户的手机号码
        tvSaleOrderPhone.setText(CommonUtils.getPhone(mBean.getMobilePhone()));
    }

    // 账户类别
    private void setAccountTypeData() {
        // Offers a fixed list of account categories headed by a placeholder. The OK listener is
        // empty, so the chosen value reaches the order only through the text BottomWheelView
        // leaves in etRepairOrderAccountType. The submit map sends that text as accountCategory.
        mStrAccountTypeList.clear();
        mStrAccountTypeList.add("请选择");
        mStrAccountTypeList.add("客账");
        mStrAccountTypeList.add("保险账");
        mStrAccountTypeList.add("索赔/返修");
        mStrAccountTypeList.add("内部账");
        if (mStrAccountTypeList.size() == 0) {
            Toast.makeText(context, "账户类别", Toast.LENGTH_SHORT).show();
            return;
        }
        new BottomWheelView(this, "账户类别", etRepairOrderAccountType, mStrAccountTypeList).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String item, int index) {
            }
        });
    }

    // 进店途径
    private void queryShopWay() {
        // Fetches the entry channels on every tap rather than caching them, taking the name of
        // each reply item. An empty list shows a toast and opens no wheel; otherwise the picked
        // name goes into shopWayTxt. That text is sent as shopWay only when non-empty.
        BaseObserver<List<OperateRepairOrderReceiverBean>> mRepairOrderReceiverObserver = new BaseObserver<List<OperateRepairOrderReceiverBean>>(OperateSaleAddOrderActivity.this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> receiverList) {
                List<String> shopWayList = new ArrayList<>();
                if (receiverList.size() > 0) {
                    for (int i = 0; i < receiverList.size(); i++) {
                        shopWayList.add(receiverList.get(i).getname());
                    }
                }
                if (shopWayList.size() == 0) {
                    Toast.makeText(OperateSaleAddOrderActivity.this, "暂无进店途径", Toast.LENGTH_SHORT).show();
                    return;
                }
                new BottomWheelView(OperateSaleAddOrderActivity.this, shopWayTxt, shopWayImg, shopWayList, 0).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String item, int index) {
                        shopWayTxt.setText(item);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryShopWayList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRepairOrderReceiverObserver);
    }

    /**
     * Opens the receiver picker; the confirmed object is an IndexAbleLayoutUserBean. Its name is
     * shown and its id becomes mReceiverId, and these are the two values sent as pickName and
     * pickNameID.
     */
    private void setReceiverData() {
        new ReceptionUserListDialog(this, this, true, "接待人", new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String id) {
                IndexAbleLayoutUserBean manage=(IndexAbleLayoutUserBean)o;
                tvSaleOrderReceiver.setText(manage.getName());
                mReceiverId = manage.getId();
            }
        });
    }

    /**
     * Loads the business types once, from initData. After a reply the name list always starts with
     * a placeholder, so it is not empty; before the reply arrives it is empty, and that empty list
     * is all showBusinessDialog can offer.
     */
    private void setBusinessTypeData() {
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this, false) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> bean) {
                mBusinessTypeList = bean;
                mStrBusinessTypeList.clear();
                mStrBusinessTypeList.add("请选择");
                if (bean.size() > 0) {
                    for (int i = 0; i < bean.size(); i++) {
                        mStrBusinessTypeList.add(bean.get(i).getName());
                    }
                }
                if (mStrBusinessTypeList.size() == 0) {
                    return;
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
     * Shows the business-type wheel over the cached names. The target is either the header field
     * or the row editor's field; the editor's text is stored on the row as bizTag when its OK
     * button is pressed.
     */
    private void showBusinessDialog(boolean isAll, TextView tv) {
        BottomWheelView bottomWheelView = new BottomWheelView(OperateSaleAddOrderActivity.this, "业务类型", tv, mStrBusinessTypeList);
    }

    /**
     * Caches the salesperson names at start-up; each reply replaces mSaleList and rebuilds the
     * name list.
     */
    private void setSaleUsersData() {
        mOperateSaleUsersObserver = new BaseObserver<List<OperateSaleUsersBean>>(this, false) {
            @Override
            public void onSuccess(List<OperateSaleUsersBean> bean) {
                mSaleList = bean;
                mStrSaleList.clear();
                if (bean.size() > 0) {
                    for (int i = 0; i < bean.size(); i++) {
                        mStrSaleList.add(bean.get(i).getName());
                    }
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateSaleUsers()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSaleUsersObserver);
    }

    /**
     * Applies one chosen salesperson either to every row (isAll true, from the batch button) or to
     * the row at index (from a row's salesperson area). In both cases the pick becomes a
     * one-element builder list plus builderId and builderName. The submit handler sends these as
     * saleManID and saleManName. The header label is set to the batch caption either way.
     */
    private void setBuilderPopup(boolean isAll, int count, int index, String title) {
        new SaleUserListDialog(this, this, true, "销售人", new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String id) {
                tvSaleOrderGoodsBuilder.setText("批量销售人");
                IndexAbleLayoutUserBean manage=(IndexAbleLayoutUserBean)o;
                List<OperateSelectGoodsBean.ItemsBean.Builder> builderList;
                OperateRepairOrderBuilderListBean.ListBean.SubBean subBean;
                if (isAll) {
                    mSubBuilderList.clear();
                    subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    subBean.setId(manage.getId());
                    subBean.setName(manage.getName());
                    mSubBuilderList.add(subBean);
                    builderList = new ArrayList<>();
                    String builderId = "";
                    String builderName = "";
                    // With one element in mSubBuilderList, the loop yields a single Builder, and
                    // builderId and builderName end as that element's values.
                    for (int i = 0; i < mSubBuilderList.size(); i++) {
                        OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                        builder.setBuilderId(mSubBuilderList.get(i).getId());
                        builder.setBuilderName(mSubBuilderList.get(i).getName());
                        builderList.add(builder);
                        builderId = mSubBuilderList.get(i).getId();
                        builderName = mSubBuilderList.get(i).getName();
                    }
                    // Every row receives the same builderList instance, so all rows share one list
                    // object.
                    for (int i = 0; i < mOperateSaleOrderGoodsAdapter.getData().size(); i++) {
                        mOperateSaleOrderGoodsAdapter.getData().get(i).setBuilderList(builderList);
                        mOperateSaleOrderGoodsAdapter.getData().get(i).setBuilderId(builderId);
                        mOperateSaleOrderGoodsAdapter.getData().get(i).setBuilderName(builderName);
                    }
                    // Passing the adapter's own list back to setNewData redraws all rows.
                    mOperateSaleOrderGoodsAdapter.setNewData(mOperateSaleOrderGoodsAdapter.getData());
                } else {
                    mSubBuilderList.clear();
                    subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    subBean.setId(manage.getId());
                    subBean.setName(manage.getName());
                    mSubBuilderList.add(subBean);
                    builderList = new ArrayList<>();
                    String builderId = "";
                    String builderName = "";
                    for (int i = 0; i < mSubBuilderList.size(); i++) {
                        OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                        builder.setBuilderId(mSubBuilderList.get(i).getId());
                        builder.setBuilderName(mSubBuilderList.get(i).getName());
                        builderList.add(builder);
                        builderId = mSubBuilderList.get(i).getId();
                        builderName = mSubBuilderList.get(i).getName();
                    }
                    // Only the tapped row changes; index is the adapter position passed in from
                    // the child-click callback.
                    mOperateSaleOrderGoodsAdapter.getData().get(index).setBuilderList(builderList);
                    mOperateSaleOrderGoodsAdapter.getData().get(index).setBuilderId(builderId);
                    mOperateSaleOrderGoodsAdapter.getData().get(index).setBuilderName(builderName);
                    mOperateSaleOrderGoodsAdapter.setNewData(mOperateSaleOrderGoodsAdapter.getData());
                }
            }
        });
    }

    /**
     * Opens the totals breakdown above the bottom bar. The arrow turns, the window dims, and a
     * popup half the screen tall is placed so its bottom edge meets the bar's top. Example: a
     * screen height of 2000 gives a 1000 px popup; with the bar's top at 1800, the popup is shown
     * at y 800, centred on the bar using the content's measured width.
     */
    private void setBottomPopup() {
        imgOrderImage.setRotation(180);
        bgAlpha(0.5f);
        @SuppressLint("InflateParams")
        View view = View.inflate(this, R.layout.popup_operate_repair_order, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        // A background drawable lets the focusable popup close on outside touches and back
        // presses.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        setBottomDetails(view);

        view.measure(0, 0);
        int measuredHeight = view.getMeasuredHeight();
        int measuredWidth = view.getMeasuredWidth();
        int[] locations = new int[2];
        layoutBottomOrder.getLocationOnScreen(locations);
        mPopupWindow.showAtLocation(layoutBottomOrder, Gravity.NO_GRAVITY, locations[0] + layoutBottomOrder.getWidth() / 2 - measuredWidth / 2, locations[1] - mPopupWindow.getHeight());
        // Closing the popup restores the arrow and full window brightness.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOrderImage.setRotation(0);
                bgAlpha(1f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window; both popups use it to dim the screen behind
     * them.
     */
    private void bgAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);  //需要设置，不然背景颜色无变化
    }

    /**
     * Rebuilds every total from the adapter rows. Card rows (non-empty cardDetailID) add their
     * discount to the card discount sum and their amount to the card deduction; other rows add
     * their discount to the goods discount. Every row adds price × quantity to the receivable,
     * counting an empty quantity as 0. Price and discount strings must be numeric, or parsing
     * throws.
     */
    private void setBottomTotal() {
        receivableTotal = "0.00";
        goodsReceivableTotal=0.00;
        discountTotal = "0.00";
        goodsDiscountTotal=0.00;
        vipDiscountTotal=0.00;
        deductTotal="0.00";
        vipDeductTotal=0.00;
        for (int i = 0; i < mOperateSaleOrderGoodsAdapter.getData().size(); i++) {
            if(!StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getData().get(i).getCardDetailID())){
                vipDiscountTotal += Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(i).getAmount());
            }else {
                goodsDiscountTotal += Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(i).getDiscountPrice());
            }
            // Example: a normal row of 50 × 2 with discount 10, plus a card row of 30 × 1 with
            // discount 5 and amount 25. These give receivable 130.00, discount 15.00, deduction
            // 25.00 and unpaid 130 − 15 − 25 = 90.00, so card lines add nothing to the unpaid
            // figure. Each sum is rounded to two decimals before the subtraction.
            goodsReceivableTotal += Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(i).getUnitPrice())
                    * Double.parseDouble(StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getData().get(i).getSaleQty()) ? "0.00" : mOperateSaleOrderGoodsAdapter.getData().get(i).getSaleQty());
        }
        receivableTotal = new DecimalFormat("0.00").format(goodsReceivableTotal);
        discountTotal = new DecimalFormat("0.00").format(goodsDiscountTotal+vipDiscountTotal);
        deductTotal = new DecimalFormat("0.00").format(vipDeductTotal);
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal)-Double.parseDouble(deductTotal));
        tvOrderAmount.setText(unCollectedTotal);
        // Re-evaluated here so the empty view comes back once the last row is removed.
        setEmptyLayout();
    }

    /**
     * Inflates a fresh empty view on each call but attaches it only when the list is empty. Its
     * add action opens the goods picker with levelID, carTypeId and carId, but without the current
     * rows. The picker's reply arrives through activityResultOther under result code 300.
     */
    private void setEmptyLayout() {
        View emptyView = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView tvText = emptyView.findViewById(R.id.tv_empty_repair_order_text);
        TextView tvAdd = emptyView.findViewById(R.id.tv_empty_repair_order_add);
        if (mOperateSaleOrderGoodsAdapter.getData().size() == 0) {
            mOperateSaleOrderGoodsAdapter.setNewData(mOperateSaleOrderGoodsAdapter.getData());
            tvText.setText("暂未添加商品");
            mOperateSaleOrderGoodsAdapter.setEmptyView(emptyView);
        }
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                intent = new Intent(OperateSaleAddOrderActivity.this, OperateSelectGoodsActivity.class);
                intent.putExtra("levelID", LevelID);
                intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                intent.putExtra("carId", mCarId);
                startActivityForResult(intent, 0);
            }
        });
    }


    /**
     * Fills the totals popup from the fields setBottomTotal last wrote, which is why the left bar
     * button recomputes before opening it. The project and surcharge sections are hidden. The
     * receivable, discount and deduction sections each expand and collapse from their header.
     */
    private void setBottomDetails(View view) {
        LinearLayout layoutPopupReceivableTotal = view.findViewById(R.id.layout_popup_receivable_total);
        LinearLayout layoutPopupReceivableTotalShow = view.findViewById(R.id.layout_popup_receivable_total_show);
        TextView tvPopupReceivableTotal = view.findViewById(R.id.tv_popup_receivable_total);
        tvPopupReceivableTotal.setText(receivableTotal);
        ImageView imgPopupReceivableTotal = view.findViewById(R.id.img_popup_receivable_total);
        LinearLayout layoutPopupProjectTotal = view.findViewById(R.id.layout_popup_project_total);
        layoutPopupProjectTotal.setVisibility(View.GONE);
        TextView tvPopupPartsTotal = view.findViewById(R.id.tv_popup_goods_total);
        tvPopupPartsTotal.setText("¥ " + new DecimalFormat("0.00").format(goodsReceivableTotal));
        LinearLayout layoutPopupSurchargeTotal = view.findViewById(R.id.layout_popup_surcharge_total);
        layoutPopupSurchargeTotal.setVisibility(View.GONE);
        LinearLayout layoutPopupDiscountTotal = view.findViewById(R.id.layout_popup_discount_total);
        LinearLayout layoutPopupDiscountTotalShow = view.findViewById(R.id.layout_popup_discount_total_show);
        TextView tvPopupDiscountTotal = view.findViewById(R.id.tv_popup_discount_total);
        tvPopupDiscountTotal.setText(discountTotal);
        ImageView imgPopupDiscountTotal = view.findViewById(R.id.img_popup_discount_total);
        LinearLayout layoutPopupProjectDiscountTotal = view.findViewById(R.id.layout_popup_project_discount_total);
        layoutPopupProjectDiscountTotal.setVisibility(View.GONE);
        TextView tvPopupPartsDiscountTotal = view.findViewById(R.id.tv_popup_goods_discount_total);
        tvPopupPartsDiscountTotal.setText("¥ " + new DecimalFormat("0.00").format(goodsDiscountTotal));
        TextView tvPopupVIPDiscountTotal = view.findViewById(R.id.tv_popup_vip_discount_total);
        tvPopupVIPDiscountTotal.setText("¥ " + new DecimalFormat("0.00").format(vipDiscountTotal));



        //抵扣
        LinearLayout layoutPopupDeductTotal = view.findViewById(R.id.layout_popup_deduct_total);
        LinearLayout layoutPopupDeductTotalShow = view.findViewById(R.id.layout_popup_deduct_total_show);
        TextView tvPopupDeductTotal = view.findViewById(R.id.tv_popup_deduct_total);
        tvPopupDeductTotal.setText(deductTotal);
        ImageView imgPopupDeductTotal= view.findViewById(R.id.img_popup_deduct_total);
        TextView tvPopupVIPDeductTotal = view.findViewById(R.id.tv_popup_vip_deduct_total);
        tvPopupVIPDeductTotal.setText("¥ " + deductTotal);


        layoutPopupReceivableTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // A collapsed section turns its arrow 180 degrees and an expanded one resets it to
                // 0. The discount and deduction sections below follow the same rule.
                if (layoutPopupReceivableTotalShow.getVisibility() == View.VISIBLE) {
                    layoutPopupReceivableTotalShow.setVisibility(View.GONE);
                    imgPopupReceivableTotal.setRotation(180);
                } else {
                    layoutPopupReceivableTotalShow.setVisibility(View.VISIBLE);
                    imgPopupReceivableTotal.setRotation(0);
                }
            }
        });

        layoutPopupDiscountTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (layoutPopupDiscountTotalShow.getVisibility() == View.VISIBLE) {
                    layoutPopupDiscountTotalShow.setVisibility(View.GONE);
                    imgPopupDiscountTotal.setRotation(180);
                } else {
                    layoutPopupDiscountTotalShow.setVisibility(View.VISIBLE);
                    imgPopupDiscountTotal.setRotation(0);
                }
            }
        });

        layoutPopupDeductTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (layoutPopupDeductTotalShow.getVisibility() == View.VISIBLE) {
                    layoutPopupDeductTotalShow.setVisibility(View.GONE);
                    imgPopupDeductTotal.setRotation(180);
                } else {
                    layoutPopupDeductTotalShow.setVisibility(View.VISIBLE);
                    imgPopupDeductTotal.setRotation(0);
                }
            }
        });
    }

    /**
     * Checks and posts the new sales order. Only the receiver name is required; an empty goods
     * list is still sent, as an empty JSON array in BillPartDetail. Totals come from the last
     * setBottomTotal call and header values from mBean, whose phone must be non-null because
     * contains is called on it. On success the reply is copied into a list-item bean for the
     * success dialog.
     */
    private void setAddRepairOrderData(List<SubmitGoodsListBean> submitGoodsBeans) {
        if (StringUtils.isEmpty(tvSaleOrderReceiver.getText().toString())) {
            showTextDialog("请选择接待人");
            return;
        }
        map = new HashMap<>();
        // billDate is the device's current time in yyyy-MM-dd HH:mm:ss form.
        map.put("billDate", TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        map.put("cardCode", StringUtils.getNullOrString(mBean.getCardCode()));
        map.put("cardID", StringUtils.getNullOrString(mBean.getCardID()));
        map.put("customerID", StringUtils.getNullOrString(mBean.getCustomerID()));
        map.put("customerName", StringUtils.getNullOrString(mBean.getCustomerName()));
        // A phone containing an asterisk is the masked display form, so the real number from
        // getMobilePhoneReal is sent instead.
        map.put("mobilePhone", mBean.getMobilePhone().contains("*") ? mBean.getMobilePhoneReal() : mBean.getMobilePhone());
        map.put("carID", mCarId);
        map.put("plateNumber", StringUtils.getNullOrString(mBean.getPlateNumber()));
        map.put("carTypeId", StringUtils.getNullOrString(mBean.getCarTypeID()));
        map.put("pickName", tvSaleOrderReceiver.getText().toString());
        map.put("pickNameID", mReceiverId);
        map.put("bizTag", tvSaleOrderBusinessType.getText().toString());
        map.put("comment", etSaleOrderRemark.getText().toString().trim());
        map.put("cardMoneyT", deductTotal);
        map.put("amountMoney", receivableTotal);
        map.put("goodsDiscountMoney",new DecimalFormat("0.00").format(goodsDiscountTotal));
        map.put("cardTimeDiscount",new DecimalFormat("0.00").format(vipDiscountTotal));
        // Gson turns the detail rows built by the submit handler into one JSON string.
        map.put("BillPartDetail", new Gson().toJson(submitGoodsBeans));
        if(!StringUtils.isEmpty(shopWayTxt.getText().toString())){
            map.put("shopWay",shopWayTxt.getText().toString() );
        }
        // Sent even when blank, unlike shopWay above.
        map.put("accountCategory",etRepairOrderAccountType.getText().toString().trim() );
        mOperateSaleOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean bean) {
                // The reply is mapped field by field into the bean type the details screen takes;
                // the manager name and VIN are set to empty strings.
                OperateWorkOrderSaleListBean.ItemsBean itemsBean = new OperateWorkOrderSaleListBean.ItemsBean();
                itemsBean.setAmountMoney(bean.getAmountMoney());
                itemsBean.setBillDate(bean.getBillDate());
                itemsBean.setBizTag(bean.getBizTag());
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
                itemsBean.setPickTime(bean.getPickTime());
                itemsBean.setPlateNumber(bean.getPlateNumber());
                itemsBean.setRecvedMoney(bean.getRecvedMoney());
                itemsBean.setSheetState(bean.getSheetState());
                itemsBean.setSheetType(bean.getSheetType());
                itemsBean.setVIN("");
                setSaveDialog(itemsBean);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateAddSaleOrder(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSaleOrderObserver);
    }

    /**
     * @param isVip false可修改 true不可修改
     * @param position 改价标识 0->其他 1->商品
     */
    private void setGoodsDetails(boolean isVip, int position, int index) {
        // Opens the row editor at 80 % of screen height at the bottom. The fields are filled
        // before any watcher is attached, so those initial setText calls trigger no recalculation.
        // With isVip, price, rate, discount and amount are locked, and quantity stays editable
        // when position is 1. Non-card rows keep every field open except price, which the check
        // below may lock.
        bgAlpha(0.5f);
        @SuppressLint("InflateParams")
        View view = View.inflate(this, R.layout.popup_operate_project_goods_details, null);
        TextView tvTitle = view.findViewById(R.id.tv_popup_details_title);
        LinearLayout layoutDetailsCode = view.findViewById(R.id.layout_popup_details_code);
        TextView tvDetailsCode = view.findViewById(R.id.tv_popup_details_code);
        TextView tvDetailsName = view.findViewById(R.id.tv_popup_details_name);
        TextView tvDetailsPrice = view.findViewById(R.id.tv_popup_details_price);
        EditText etDetailsPrice = view.findViewById(R.id.et_popup_details_price);
        TextView tvDetailsCount = view.findViewById(R.id.tv_popup_details_count);
        EditText etDetailsCount = view.findViewById(R.id.et_popup_details_count);
        EditText etDetailsDiscount = view.findViewById(R.id.et_popup_details_discount);
        EditText etDetailsRate = view.findViewById(R.id.et_popup_details_rate);
        EditText etDetailsAmount = view.findViewById(R.id.et_popup_details_amount);
        TextView tvDetailsBusinessType = view.findViewById(R.id.tv_popup_details_businessType);
        EditText etDetailsRemark = view.findViewById(R.id.et_popup_details_remark);
        TextView tvDetailsCancel = view.findViewById(R.id.tv_popup_details_cancel);
        TextView tvDetailsOk = view.findViewById(R.id.tv_popup_details_ok);
        LinearLayout layoutDetailsSalesman = view.findViewById(R.id.layout_popup_details_salesman);
        layoutDetailsSalesman.setVisibility(View.GONE);
        if (isVip) {
            if (position == 0) {
                etDetailsPrice.setFocusable(false);
                etDetailsRate.setFocusable(false);
                etDetailsDiscount.setFocusable(false);
                etDetailsAmount.setFocusable(false);
                etDetailsCount.setFocusable(false);
            } else {
                etDetailsPrice.setFocusable(false);
                etDetailsRate.setFocusable(false);
                etDetailsDiscount.setFocusable(false);
                etDetailsAmount.setFocusable(false);
                etDetailsCount.setFocusable(true);
            }
        }
        // For a goods row the price stays editable only when the permission check for code A026
        // passes or the row's changePrice is "1". The row's values are then copied into the
        // fields.
        if(position!=0){
            if(!CheckPermission.getOperatePermission("A026")&&!StringUtils.getNullOrString( mOperateSaleOrderGoodsAdapter.getData().get(index).getChangePrice()).equals("1") )
                etDetailsPrice.setFocusable(false);
            layoutDetailsCode.setVisibility(View.VISIBLE);
            tvTitle.setText("商品详情");
            tvDetailsCode.setText(mOperateSaleOrderGoodsAdapter.getData().get(index).getGoodsCode());
            tvDetailsName.setText(mOperateSaleOrderGoodsAdapter.getData().get(index).getGoodsName());
            tvDetailsPrice.setText("销售单价");
            etDetailsPrice.setText(mOperateSaleOrderGoodsAdapter.getData().get(index).getUnitPrice());
            tvDetailsCount.setText("数量");
            etDetailsCount.setText(mOperateSaleOrderGoodsAdapter.getData().get(index).getSaleQty());
            etDetailsDiscount.setText(mOperateSaleOrderGoodsAdapter.getData().get(index).getDiscountPrice());
            etDetailsRate.setText(mOperateSaleOrderGoodsAdapter.getData().get(index).getDiscountNumber());
            etDetailsAmount.setText(mOperateSaleOrderGoodsAdapter.getData().get(index).getAmount());
            tvDetailsBusinessType.setText(mOperateSaleOrderGoodsAdapter.getData().get(index).getBizTag());
            etDetailsRemark.setText(mOperateSaleOrderGoodsAdapter.getData().get(index).getComment());
        }

        // A price edit recomputes the other fields from price × count, keeping the current rate.
        // Example: price 50, count 2 and rate 90 give a per-percent value of 1.00, amount 90.00
        // and discount 10.00. A zero price or count forces the discount to 0.00.
        etDetailsPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();
                    // A lone dot is left alone because it does not parse as a number yet.
                    if (temp.length() == 1 && temp.equals(".")) {
                        return;
                    }
                    int posDot = temp.indexOf(".");
                    // More than two decimals trigger deletion of the character after the second
                    // one, so 12.345 is cut back to 12.34. The deletion calls this watcher again.
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                    double etDetailsPriceString = Double.parseDouble(StringUtils.isEmpty(etDetailsPrice.getText().toString()) ? "0.00" : etDetailsPrice.getText().toString());
                    double etDetailsCountString = Double.parseDouble(StringUtils.isEmpty(etDetailsCount.getText().toString()) ? "0.00" : etDetailsCount.getText().toString());
                    double etDetailsRateString = Double.parseDouble(StringUtils.isEmpty(etDetailsRate.getText().toString()) ? "0.00" : etDetailsRate.getText().toString());
                    double everyDiscount = etDetailsPriceString * etDetailsCountString / 100;
                    double amount = everyDiscount * etDetailsRateString;
                    double discount = everyDiscount * (100 - etDetailsRateString);
                    DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                    etDetailsAmount.setText(decimalFormat.format(amount));
                    // Lowered again so the watcher of the discount field, set next, also skips its
                    // own call.
                    detailsFlag = false;
                    if (etDetailsPriceString == 0 || etDetailsCountString == 0) {
                        etDetailsDiscount.setText("0.00");
                    } else {
                        etDetailsDiscount.setText(decimalFormat.format(discount));
                    }

                } else {
                    detailsFlag = true;
                }
            }
        });
        // A count edit on a card goods row sets the discount to count × the per-unit card discount
        // in discountPriceOne, and the amount to the line total minus that. Example: price 30,
        // count 3 and per-unit 5 give discount 15.00 and amount 75.00. Other rows keep the rate,
        // as the price watcher does.
        etDetailsCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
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
                    double etDetailsPriceString = Double.parseDouble(StringUtils.isEmpty(etDetailsPrice.getText().toString()) ? "0.00" : etDetailsPrice.getText().toString());
                    double etDetailsCountString = Double.parseDouble(StringUtils.isEmpty(etDetailsCount.getText().toString()) ? "0.00" : etDetailsCount.getText().toString());
                    double etDetailsRateString = Double.parseDouble(StringUtils.isEmpty(etDetailsRate.getText().toString()) ? "0.00" : etDetailsRate.getText().toString());
                    if (isVip && position == 1) {
                        double vipDiscount = etDetailsCountString * Double.parseDouble(mOperateSaleOrderGoodsAdapter.getItem(index).getDiscountPriceOne());
                        double vipAmount = etDetailsPriceString * etDetailsCountString - vipDiscount;
                        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                        etDetailsDiscount.setText(decimalFormat.format(vipDiscount));
                        detailsFlag = false;
                        etDetailsAmount.setText(decimalFormat.format(vipAmount));
                    } else {
                        double everyDiscount = etDetailsPriceString * etDetailsCountString / 100;
                        double amount = everyDiscount * etDetailsRateString;
                        double discount = everyDiscount * (100 - etDetailsRateString);
                        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                        etDetailsAmount.setText(decimalFormat.format(amount));
                        detailsFlag = false;
                        if (etDetailsPriceString == 0 || etDetailsCountString == 0) {
                            etDetailsDiscount.setText("0.00");
                        } else {
                            etDetailsDiscount.setText(decimalFormat.format(discount));
                        }
                    }

                } else {
                    detailsFlag = true;
                }
            }
        });
        // A discount edit caps the discount at price × count, so typing 120 on a 100 line resets
        // it to 100.00. For non-card rows the amount becomes total − discount and the rate amount
        // / total × 100; total 100 with discount 20 gives amount 80.00 and rate 80.00. Card rows
        // keep their amount and rate.
        etDetailsDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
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
                    double etDetailsPriceString = Double.parseDouble(StringUtils.isEmpty(etDetailsPrice.getText().toString()) ? "0.00" : etDetailsPrice.getText().toString());
                    double etDetailsCountString = Double.parseDouble(StringUtils.isEmpty(etDetailsCount.getText().toString()) ? "0.00" : etDetailsCount.getText().toString());
                    double etDetailsDiscountString = Double.parseDouble(StringUtils.isEmpty(etDetailsDiscount.getText().toString()) ? "0.00" : etDetailsDiscount.getText().toString());
                    double everyDiscount = etDetailsPriceString * etDetailsCountString;
                    if (Double.compare(everyDiscount, etDetailsDiscountString) < 0) {
                        etDetailsDiscount.setText(new DecimalFormat("#0.00").format(everyDiscount));
                        etDetailsDiscountString = Double.parseDouble(StringUtils.isEmpty(etDetailsDiscount.getText().toString()) ? "0.00" : etDetailsDiscount.getText().toString());
                        detailsFlag = false;
                    }
                    if (!isVip) {
                        double amount = everyDiscount - etDetailsDiscountString;
                        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                        etDetailsAmount.setText(decimalFormat.format(amount));
                        detailsFlag = false;
                        etDetailsRate.setText(decimalFormat.format(amount / everyDiscount * 100));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });
        // Rate values above 100 are replaced by 100.00 and the watcher returns, leaving the
        // recalculation to that replacement. For non-card rows, discount = total − rate × total /
        // 100 and amount = total − discount. Example: total 200 at rate 75 gives discount 50.00
        // and amount 150.00.
        etDetailsRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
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
                    double etDetailsRage = Double.parseDouble(StringUtils.isEmpty(etDetailsRate.getText().toString()) ? "0.00" : etDetailsRate.getText().toString());
                    if (Double.compare(etDetailsRage, Double.parseDouble("100.00")) > 0) {
                        etDetailsRate.setText("100.00");
                        return;
                    }
                    double etDetailsPriceString = Double.parseDouble(StringUtils.isEmpty(etDetailsPrice.getText().toString()) ? "0.00" : etDetailsPrice.getText().toString());
                    double etDetailsCountString = Double.parseDouble(StringUtils.isEmpty(etDetailsCount.getText().toString()) ? "0.00" : etDetailsCount.getText().toString());
                    double etDetailsDiscountString = Double.parseDouble(StringUtils.isEmpty(etDetailsDiscount.getText().toString()) ? "0.00" : etDetailsDiscount.getText().toString());
                    double etDetailsRateString = Double.parseDouble(StringUtils.isEmpty(etDetailsRate.getText().toString()) ? "0.00" : etDetailsRate.getText().toString());
                    if (!isVip) {
                        double everyDiscount = etDetailsPriceString * etDetailsCountString;
                        double eDetailsDiscountString = everyDiscount - etDetailsRateString * everyDiscount / 100;
                        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                        etDetailsDiscount.setText(decimalFormat.format(eDetailsDiscountString));
                        detailsFlag = false;
                        etDetailsAmount.setText(decimalFormat.format(everyDiscount - eDetailsDiscountString));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });
        // An amount above price × count shows a toast and resets the amount to the total, the
        // discount to 0 and the rate to 100. Otherwise discount = total − amount and rate = amount
        // / total × 100, or 100 when price or count is zero. Example: total 200 with amount 150
        // gives discount 50.00 and rate 75.00.
        etDetailsAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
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
                    double etDetailsAmountString = Double.parseDouble(StringUtils.isEmpty(s.toString()) ? "0.00" : s.toString());
                    double etDetailsPriceString = Double.parseDouble(StringUtils.isEmpty(etDetailsPrice.getText().toString()) ? "0.00" : etDetailsPrice.getText().toString());
                    double etDetailsCountString = Double.parseDouble(StringUtils.isEmpty(etDetailsCount.getText().toString()) ? "0.00" : etDetailsCount.getText().toString());
                    double everyDiscount = etDetailsPriceString * etDetailsCountString;
                    if (etDetailsAmountString > everyDiscount) {
                        Toast.makeText(OperateSaleAddOrderActivity.this, "金额不能大于销售单价*数量", Toast.LENGTH_SHORT).show();
                        etDetailsAmount.setText(everyDiscount + "");
                        etDetailsDiscount.setText("0");
                        etDetailsRate.setText("100");
                        return;
                    }
                    double etDetailsDiscountString = everyDiscount - etDetailsAmountString;
                    double etDetailsRateString = etDetailsPriceString == 0 || etDetailsCountString == 0 ? 100 : 100 * (etDetailsAmountString / everyDiscount);
                    etDetailsDiscount.setText(new DecimalFormat("#0.00").format(etDetailsDiscountString));
                    detailsFlag = false;
                    etDetailsRate.setText(new DecimalFormat("#0.00").format(etDetailsRateString));
                } else {
                    detailsFlag = true;
                }
            }
        });
        tvDetailsBusinessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                showBusinessDialog(true, tvDetailsBusinessType);
            }
        });
        // Cancel closes whatever mPopupWindow holds, which is this editor, since the field is
        // reassigned just before the editor is shown.
        tvDetailsCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        // When position is not 0 and detailsFlag is true, OK writes the five numbers back to the
        // row, each rounded to two decimals, together with the comment and bizTag. When the flag
        // is false, the tap only raises it. Either way the totals are then recomputed and the
        // popup closed.
        tvDetailsOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (detailsFlag) {
                    detailsFlag = false;
                    double etDetailsPriceString = Double.parseDouble(StringUtils.isEmpty(etDetailsPrice.getText().toString()) ? "0.00" : etDetailsPrice.getText().toString());
                    double etDetailsCountString = Double.parseDouble(StringUtils.isEmpty(etDetailsCount.getText().toString()) ? "0.00" : etDetailsCount.getText().toString());
                    double etDetailsDiscountString = Double.parseDouble(StringUtils.isEmpty(etDetailsDiscount.getText().toString()) ? "0.00" : etDetailsDiscount.getText().toString());
                    double etDetailsRateString = Double.parseDouble(StringUtils.isEmpty(etDetailsRate.getText().toString()) ? "0.00" : etDetailsRate.getText().toString());
                    double etDetailsAmountString = Double.parseDouble(StringUtils.isEmpty(etDetailsAmount.getText().toString()) ? "0.00" : etDetailsAmount.getText().toString());
                    if (position != 0) {
                        mOperateSaleOrderGoodsAdapter.getData().get(index).setUnitPrice((new DecimalFormat("0.00").format(etDetailsPriceString)));
                        mOperateSaleOrderGoodsAdapter.getData().get(index).setSaleQty((new DecimalFormat("0.00").format(etDetailsCountString)));
                        mOperateSaleOrderGoodsAdapter.getData().get(index).setDiscountPrice((new DecimalFormat("0.00").format(etDetailsDiscountString)));
                        mOperateSaleOrderGoodsAdapter.getData().get(index).setDiscountNumber((new DecimalFormat("0.00").format(etDetailsRateString)));
                        mOperateSaleOrderGoodsAdapter.getData().get(index).setAmount((new DecimalFormat("0.00").format(etDetailsAmountString)));
                        mOperateSaleOrderGoodsAdapter.getData().get(index).setComment(etDetailsRemark.getText().toString());
                        mOperateSaleOrderGoodsAdapter.getData().get(index).setBizTag((tvDetailsBusinessType.getText().toString()));
                        // isChange is lowered for the refresh and raised one second later by the
                        // handler below.
                        isChange = false;
                        mOperateSaleOrderGoodsAdapter.setNewData(mOperateSaleOrderGoodsAdapter.getData());
                    }
                } else {
                    detailsFlag = true;
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", OperateSaleAddOrderActivity.isChange + "");
                    }
                }, 1000);
                setBottomTotal();
                mPopupWindow.dismiss();
            }
        });
        // mPopupWindow is shared with the totals popup, and each opening replaces it. The dismiss
        // listener restores the dimmed window.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.8));
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    // 保存成功的弹窗
    private void setSaveDialog(OperateWorkOrderSaleListBean.ItemsBean bean) {
        // Shows a success dialog that cannot be cancelled. Its details button needs the permission
        // check for code A018; it then opens the details screen with the saved order under "data"
        // and finishes this screen. The home button finishes all activities and starts the main
        // screen.
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("保存成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                if(!CheckPermission.getOperatePermission("A018")){
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(OperateSaleAddOrderActivity.this, OperateSaleOrderDetailsActivity.class);
                intent.putExtra("data", bean);
                startActivity(intent);
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(OperateSaleAddOrderActivity.this, OperateMainActivity.class));
            }
        });
        myMessageDialog.show();
    }

    @Override
    protected void setListener() {
        // The title bar's back action just finishes the screen; rows added so far are not kept.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the consumption history for this car; the customerId extra is sent as an empty
        // string.
        tvRepairOrderHistoryConsume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                intent = new Intent(OperateSaleAddOrderActivity.this, OperateHistoryConsumeActivity.class);
                intent.putExtra("id", mCarId);
                intent.putExtra("customerId", "");
                startActivity(intent);
            }
        });

        // Both binding views pass the customer id and their own view to WechatBindUtils, so the
        // helper can update the view it was tapped from.
        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                new WechatBindUtils(context).wechatCodeV2(mCustomerId,wechat2Img);
            }
        });
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                new WechatBindUtils(context).wechatCode(mCustomerId,wechatTxt);
            }
        });

        // Opens the stored-value dialog for the current customer and car. Its confirm callback is
        // empty, so nothing on this screen changes from it. mBean must be non-null here.
        moneyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new OperateStoredValueCardDialog(context, OperateSaleAddOrderActivity.this,mBean.getCustomerID(),mCarId,"储值套餐", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String id) {

                    }
                });
            }
        });




        // Opening the car panel needs the permission check for code B001. It raises isDetailsFlag,
        // so returning from it triggers a full details refresh.
        layoutSaleOrderCarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("B001")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                isDetailsFlag = true;
                intent = new Intent(OperateSaleAddOrderActivity.this, OperateCarDetailsActivity.class);
                intent.putExtra("id", mCarId);
                startActivity(intent);
            }
        });

        tvSaleOrderReceiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setReceiverData();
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
        etRepairOrderAccountType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setAccountTypeData();
            }
        });
        tvSaleOrderBusinessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                showBusinessDialog(false, tvSaleOrderBusinessType);
            }
        });

        // Opens the membership-card picker in mode 2. Each returned entry with flowType 2 becomes
        // a project bean and every other entry a goods row; only the goods rows are added to the
        // list. A goods row's discount is saleQty × the card's per-unit discount, which is also
        // kept in discountPriceOne for later count edits; 2 units at 15.00 give 30.00.
        layoutSaleOrderVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                new SelectVIPListDialog(OperateSaleAddOrderActivity.this, OperateSaleAddOrderActivity.this, mCustomerId, mCarId,"会员卡", 2, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String id) {
                        List<OperateSelectVIPBean.ListBean> vipData=(List<OperateSelectVIPBean.ListBean>)object;
                        List<OperateProjectListBean.ItemsBean> vipProject = new ArrayList<>();
                        List<OperateSelectGoodsBean.ItemsBean> vipGoods = new ArrayList<>();
                        for (int i = 0; i < vipData.size(); i++) {
                            if (vipData.get(i).getFlowType() == 2) {
                                OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                                itemsBean.setCardDetailID(vipData.get(i).getCardDetailID());
                                itemsBean.setAmount(vipData.get(i).getAmount());
                                itemsBean.setUnitPrice(vipData.get(i).getUnitPrice());
                                itemsBean.setWorkHours(vipData.get(i).getWorkHours());
                                itemsBean.setDiscountNumber(vipData.get(i).getDiscountNumber());
                                itemsBean.setDiscountPrice(vipData.get(i).getDiscountPrice());
                                itemsBean.setId(vipData.get(i).getItemID());
                                itemsBean.setItemName(vipData.get(i).getFlowName());
                                itemsBean.setName(vipData.get(i).getFlowName());
                                itemsBean.setBizTag(vipData.get(i).getBizTag());
                                itemsBean.setComment("");
                                itemsBean.setItemCode(vipData.get(i).getFlowCode());
                                vipProject.add(itemsBean);
                            } else {
                                OperateSelectGoodsBean.ItemsBean goodsBean = new OperateSelectGoodsBean.ItemsBean();
                                goodsBean.setCardDetailID(vipData.get(i).getCardDetailID());
                                goodsBean.setAmount(vipData.get(i).getAmount());
                                goodsBean.setUnitPrice(vipData.get(i).getUnitPrice());
                                goodsBean.setSaleQty(vipData.get(i).getSaleQty());
                                goodsBean.setDiscountNumber(vipData.get(i).getDiscountNumber());
                                double discountPrice = Double.parseDouble(vipData.get(i).getSaleQty()) * Double.parseDouble(vipData.get(i).getDiscountPrice());
                                goodsBean.setDiscountPrice(new DecimalFormat("0.00").format(discountPrice));
                                goodsBean.setDiscountPriceOne(vipData.get(i).getDiscountPrice()) ;
                                goodsBean.setID(vipData.get(i).getGoodsID());
                                goodsBean.setBrandName(vipData.get(i).getBrandName());
                                goodsBean.setGoodsName(vipData.get(i).getFlowName());
                                goodsBean.setBizTag(vipData.get(i).getBizTag());
                                goodsBean.setComment("");
                                goodsBean.setQty(vipData.get(i).getAmountQty());
                                goodsBean.setGoodsCode(vipData.get(i).getFlowCode());
                                goodsBean.setFactoryCode(vipData.get(i).getFactoryCode());
                                goodsBean.setSpec(vipData.get(i).getSpec());
                                vipGoods.add(goodsBean);
                            }
                        }
                        // The list grows, isChange is raised again after one second, and the
                        // totals are recomputed.
                        isChange = false;
                        mOperateSaleOrderGoodsAdapter.addData(vipGoods);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                isChange = true;
                                Log.e("run2: ", isChange + "");
                            }
                        }, 1000);
                        setBottomTotal();
                    }
                });
            }
        });
        // Opens the new-goods screen with the car type from mBean. This button has no double-click
        // guard and asks for no result.
        saleOrderAddGoodsTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(context, OperateAddGoodsActivity.class);
                intent.putExtra("type", "operate");
                intent.putExtra("carTypeId", mBean.getCarTypeID());
                startActivity(intent);
            }
        });
        // Opens the goods picker with the current rows as selectData, so the adapter's list must
        // be serializable. Picked goods come back under result code 300 and pass through loadData.
        chooseGoodsTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                List<OperateSelectGoodsBean.ItemsBean> mData = mOperateSaleOrderGoodsAdapter.getData();
                intent = new Intent(OperateSaleAddOrderActivity.this, OperateSelectGoodsActivity.class);
                intent.putExtra("levelID", LevelID);
                intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                intent.putExtra("carId", mCarId);
                intent.putExtra("selectData", (Serializable) mData);
                startActivityForResult(intent, 0);
            }
        });
        // Starts the barcode scanner from the callback handed to PermissionsMangerUtils, with the
        // flashlight shown, the gallery hidden and the ring enabled. The decoded text comes back
        // in onActivityResult.
        scanGoodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                new PermissionsMangerUtils(context, "scan", () -> {
                    ScanConfig config = new ScanConfig()
                            .setShowFlashlight(true)
                            .setShowGalary(false)
                            .setNeedRing(true);
                    ZBarCaptureActivity.launch(OperateSaleAddOrderActivity.this,config);
                });
            }
        });
        // Batch salesperson assignment needs at least one row; it calls setBuilderPopup with isAll
        // true.
        tvSaleOrderGoodsBuilder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (mOperateSaleOrderGoodsAdapter.getData().size() == 0) {
                    showTextDialog("请选择商品");
                    return;
                }
                setBuilderPopup(true, 1, 0, "批量选择销售人");
            }
        });
        // Handles row child clicks. position is the adapter position and is used directly as an
        // index into getData().
        mOperateSaleOrderGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EasySwipeMenuLayout swipeMenuLayout = (EasySwipeMenuLayout) mOperateSaleOrderGoodsAdapter.getViewByPosition(recyclerViewGoods, position, R.id.swipeMenuLayout);
                switch (view.getId()){
                    case R.id.item_layout_repair_order_goods_builder: // 销售人
                        setBuilderPopup(false, 1, position, "请选择销售人员");
                        break;
                    // A quantity tap opens the amount dialog only for non-card rows. The new
                    // quantity keeps the row's rate; if the old discount now exceeds the new line
                    // total, it is zeroed first. Example: price 50 at rate 90, with quantity going
                    // from 2 to 3, gives amount 135.00 and discount 15.00.
                    case R.id.item_et_repair_order_goods_count:
                        double goodsCountOne = Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getQty());
                        mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty();
                        if(StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getData().get(position).getCardDetailID())){
                            new AmountDialog(OperateSaleAddOrderActivity.this,mOperateSaleOrderGoodsAdapter.getItem(position).getSaleQty(),0).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String text) {
                                    mOperateSaleOrderGoodsAdapter.getData().get(position).setSaleQty(text);
                                    if(Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getDiscountPrice())>Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty())*Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getUnitPrice())){
                                        mOperateSaleOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setGoodsAmountChange(position,mOperateSaleOrderGoodsAdapter.getData().get(position).getUnitPrice(),mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty());
                                    mOperateSaleOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                        break;
                    // Replace records the row index that the code-400 result reads later, closes
                    // the swipe menu and opens the replacement picker.
                    case R.id.item_tv_repair_order_goods_change:
                        intent = new Intent(OperateSaleAddOrderActivity.this, OperateSelectReplaceGoodsActivity.class);
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        startActivityForResult(intent, 0);
                        mOperateSaleOrderGoodsAdapter.notifyDataSetChanged();
                        swipeMenuLayout.resetStatus();
                        mRepairGoodsIndex = position;
                        break;
                    // Delete removes the row and recomputes the totals, which also brings back the
                    // empty view when no rows remain.
                    case R.id.item_tv_repair_order_goods_del:
                        mOperateSaleOrderGoodsAdapter.remove(position);
                        setBottomTotal();
                        break;
                    // Rows with a cardDetailID open the editor in locked mode.
                    case R.id.item_layout_repair_order_goods_details:
                        if (!StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getData().get(position).getCardDetailID())) {
                        setGoodsDetails(true, 1, position);
                        } else {
                            setGoodsDetails(false, 1, position);
                        }
                        break;
                    // A price tap returns early unless the permission check for code A026 passes
                    // or the row's changePrice is "1". For non-card rows the new price then keeps
                    // the rate, as a quantity change does.
                    case R.id.item_et_repair_order_goods_price:
                        if(!CheckPermission.getOperatePermission("A026")&&!StringUtils.getNullOrString(mOperateSaleOrderGoodsAdapter.getData().get(position).getChangePrice()).equals("1") )
                            return;
                        if(StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getData().get(position).getCardDetailID())){
                            new AmountDialog(OperateSaleAddOrderActivity.this,mOperateSaleOrderGoodsAdapter.getItem(position).getUnitPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String text) {
                                    mOperateSaleOrderGoodsAdapter.getData().get(position).setUnitPrice(text);
                                    if(Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getDiscountPrice())>Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty())*Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getUnitPrice())){
                                        mOperateSaleOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setGoodsAmountChange(position,mOperateSaleOrderGoodsAdapter.getData().get(position).getUnitPrice(),mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty());
                                    mOperateSaleOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    break;
                    // A discount tap caps values above price × quantity at that total. The
                    // discount is then kept, and the amount and rate are derived from it. Example:
                    // total 150 and discount 30 give amount 120.00 and rate 80.00.
                    case R.id.item_et_repair_order_goods_discount:
                        if(StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getData().get(position).getCardDetailID())){
                            new AmountDialog(OperateSaleAddOrderActivity.this,mOperateSaleOrderGoodsAdapter.getItem(position).getDiscountPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String text) {
                                    double price=Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getUnitPrice())*Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty());
                                    if(Double.parseDouble(text)>price){
                                        mOperateSaleOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(price));
                                    }else {
                                        mOperateSaleOrderGoodsAdapter.getData().get(position).setDiscountPrice(text);
                                    }
                                    setGoodsAmountChange(position,mOperateSaleOrderGoodsAdapter.getData().get(position).getUnitPrice(),mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty(),mOperateSaleOrderGoodsAdapter.getData().get(position).getDiscountPrice());
                                    mOperateSaleOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }


                    break;
                }
            }
        });
        // The callback is registered only if isChange is true when setListener runs, and it
        // recomputes a row after an in-row edit. Card rows take count × discountPriceOne as their
        // discount. Other rows keep the passed discount, unless the stored discount exceeds the
        // stored quantity × price, in which case it becomes 0.00.
        if (isChange) {
            mOperateSaleOrderGoodsAdapter.setPopupChangeGoods(new OperateSaleOrderGoodsAdapter.ChangeGoodsInterface() {
                @Override
                public void setChangeGoods(int index, String price, String count, String discount) {
                    double etDetailsPriceString = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
                    double etDetailsCountString = Double.parseDouble(StringUtils.isEmpty(count) ? "0" : count);
                    double etDetailsDiscountString = Double.parseDouble(StringUtils.isEmpty(discount) ? "0.00" : discount);
                    if(!StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getItem(index).getCardDetailID())){
                        double goodsDiscount=etDetailsCountString*Double.parseDouble(mOperateSaleOrderGoodsAdapter.getItem(index).getDiscountPriceOne());
                        mOperateSaleOrderGoodsAdapter.getData().get(index).setDiscountPrice(new DecimalFormat("0.00").format(goodsDiscount));
                    }else {
                        if(Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(index).getDiscountPrice())>Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(index).getSaleQty())*Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(index).getUnitPrice())){
                            mOperateSaleOrderGoodsAdapter.getData().get(index).setDiscountPrice("0.00");
                        }else {
                            mOperateSaleOrderGoodsAdapter.getData().get(index).setDiscountPrice(new DecimalFormat("0.00").format(etDetailsDiscountString));
                        }

                    }

                    setGoodsAmountChange(index, price, count, mOperateSaleOrderGoodsAdapter.getData().get(index).getDiscountPrice());
                    mOperateSaleOrderGoodsAdapter.notifyDataSetChanged();
                }
            });
        }
        // On submit, each row becomes a detail record with a fresh random id, its list index as
        // sort id, and price × quantity as amountMoney. realMoney is the row's amount, and the
        // salesperson comes from the builder fields. A rate string that StringUtils.isInfinite
        // flags is sent as 100.00. The list then goes to setAddRepairOrderData, which can still
        // stop on a missing receiver.
        layoutOrderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                List<SubmitGoodsListBean> submitGoodsBeans = new ArrayList<>();
                if (mOperateSaleOrderGoodsAdapter.getData().size() > 0) {
                    for (int i = 0; i < mOperateSaleOrderGoodsAdapter.getData().size(); i++) {
                        SubmitGoodsListBean goodsBean = new SubmitGoodsListBean();
                        goodsBean.setBillPartDetailID(UUID.randomUUID().toString());
                        goodsBean.setSortID(i);
                        goodsBean.setSalePrice(mOperateSaleOrderGoodsAdapter.getData().get(i).getUnitPrice());
                        goodsBean.setSaleQty(mOperateSaleOrderGoodsAdapter.getData().get(i).getSaleQty());
                        double goodsAmount = Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(i).getSaleQty());
                        goodsBean.setAmountMoney(new DecimalFormat("0.00").format(goodsAmount));
                        goodsBean.setCardDetailID(mOperateSaleOrderGoodsAdapter.getData().get(i).getCardDetailID());
                        goodsBean.setGoodsID(mOperateSaleOrderGoodsAdapter.getData().get(i).getID());
                        goodsBean.setGoodsCode(mOperateSaleOrderGoodsAdapter.getData().get(i).getGoodsCode());
                        goodsBean.setGoodsName(mOperateSaleOrderGoodsAdapter.getData().get(i).getGoodsName());
                        goodsBean.setDiscountPrice(mOperateSaleOrderGoodsAdapter.getData().get(i).getDiscountPrice());
                        if(StringUtils.isInfinite(mOperateSaleOrderGoodsAdapter.getData().get(i).getDiscountNumber())){
                            goodsBean.setDiscountNumber("100.00");
                        }else {
                            goodsBean.setDiscountNumber(mOperateSaleOrderGoodsAdapter.getData().get(i).getDiscountNumber());

                        }
                        goodsBean.setBizTag(mOperateSaleOrderGoodsAdapter.getData().get(i).getBizTag());
                        goodsBean.setComment(mOperateSaleOrderGoodsAdapter.getData().get(i).getComment());
                        goodsBean.setRealMoney(mOperateSaleOrderGoodsAdapter.getData().get(i).getAmount());
                        goodsBean.setWorkIds("");
                        goodsBean.setWorkName("");
                        goodsBean.setCostPrice(mOperateSaleOrderGoodsAdapter.getData().get(i).getCostPrice());
                        goodsBean.setPickingQty(0);
                        goodsBean.setBrand(mOperateSaleOrderGoodsAdapter.getData().get(i).getBrandName());
                        goodsBean.setSpec(mOperateSaleOrderGoodsAdapter.getData().get(i).getSpec());
                        goodsBean.setFactoryCode(mOperateSaleOrderGoodsAdapter.getData().get(i).getFactoryCode());
                        goodsBean.setUnit(mOperateSaleOrderGoodsAdapter.getData().get(i).getUnit());
                        goodsBean.setSaleManID(mOperateSaleOrderGoodsAdapter.getData().get(i).getBuilderId());
                        goodsBean.setSaleManName(mOperateSaleOrderGoodsAdapter.getData().get(i).getBuilderName());
                        submitGoodsBeans.add(goodsBean);
                    }
                }
                setAddRepairOrderData(submitGoodsBeans);
            }
        });
        // Opening the breakdown recomputes the totals first, so the popup shows current values.
        layoutOrderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setBottomTotal();
                setBottomPopup();
            }
        });
        // Hides the bottom bar while the keyboard is up and shows it again when the keyboard
        // closes.
        setSoftKeyBoardListener();
    }

    /**
     * Recomputes a row while keeping its discount. The price is stored to two decimals and the
     * count as given; amount = price × count − discount, and rate = amount / (price × count) ×
     * 100. Example: price 40, count 3 and discount 20 give amount 100.00 and rate 83.33. It ends
     * with setBottomTotal.
     */
    private void setGoodsAmountChange(int index, String price, String count, String discount) {
        double etDetailsPriceString = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
        double etDetailsCountString = Double.parseDouble(StringUtils.isEmpty(count) ? "0.00" : count);
        double etDetailsDiscountString = Double.parseDouble(StringUtils.isEmpty(discount) ? "0.00" : discount);
        mOperateSaleOrderGoodsAdapter.getData().get(index).setUnitPrice(new DecimalFormat("0.00").format(etDetailsPriceString));
        mOperateSaleOrderGoodsAdapter.getData().get(index).setSaleQty(count);
        double everyDiscount = etDetailsPriceString * etDetailsCountString;
        double amount = everyDiscount - etDetailsDiscountString;
        mOperateSaleOrderGoodsAdapter.getData().get(index).setAmount(new DecimalFormat("0.00").format(amount));
        mOperateSaleOrderGoodsAdapter.getData().get(index).setDiscountNumber(new DecimalFormat("0.00").format((amount / everyDiscount) * 100));
        setBottomTotal();
    }

    /**
     * Recomputes a row while keeping its rate: amount = price × count / 100 × rate, and discount =
     * total − amount. An empty rate counts as 0, so that row's whole total becomes discount.
     * Example: price 50, count 3 and rate 90 give amount 135.00 and discount 15.00.
     */
    private void setGoodsAmountChange(int index, String price, String count) {
        double etDetailsPriceString = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
        double etDetailsCountString = Double.parseDouble(StringUtils.isEmpty(count) ? "0.00" : count);
        String rateString = mOperateSaleOrderGoodsAdapter.getData().get(index).getDiscountNumber();
        double etDetailsRateString = Double.parseDouble(StringUtils.isEmpty(rateString) ? "0.00" : rateString);
        mOperateSaleOrderGoodsAdapter.getData().get(index).setUnitPrice(new DecimalFormat("0.00").format(etDetailsPriceString));
        mOperateSaleOrderGoodsAdapter.getData().get(index).setSaleQty(count);
        double everyDiscount = etDetailsPriceString * etDetailsCountString;
        double amount = everyDiscount / 100 * etDetailsRateString;
        mOperateSaleOrderGoodsAdapter.getData().get(index).setAmount(new DecimalFormat("0.00").format(amount));
        mOperateSaleOrderGoodsAdapter.getData().get(index).setDiscountPrice((new DecimalFormat("0.00").format(everyDiscount - amount)));
        setBottomTotal();
    }

    private void setSoftKeyBoardListener() {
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
     * The scan request code gets its own handling. Every other request, including the pickers
     * started with 0, is routed by result code alone in activityResultOther.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫码结果
        if (requestCode == 8721) {
            switch (resultCode) {
                case RESULT_OK: // 成功
                    // On success the decoded text is looked up as a goods name, together with the
                    // car type and level; a null intent is ignored.
                    if(data!=null){
                        String scanResult = data.getExtras().getString("extra_string");
                        Map<String, Object> map = new HashMap<>();
                        map.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
                        map.put("name", scanResult);
                        map.put("levelID", LevelID);
                        queryGoodsByCode(map);
                    }
                    break;
                case RESULT_CANCELED: // 取消
                    Toast.makeText(context, "扫描已取消", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(context, "扫描失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        } else {
            activityResultOther(resultCode, data);
        }
    }
    /**
     * Looks up goods for a scanned code; an empty reply shows a toast. Reply items whose ID
     * matches an existing row are named once each in a prompt, joined by commas with the trailing
     * comma dropped. Confirming adds the whole reply, matching or not; declining adds nothing; a
     * reply with no matches is added directly. Example: rows hold item X, and a reply of X and Y
     * asks once and, if confirmed, adds both.
     */
    public void queryGoodsByCode(Map<String, Object> map) {
        BaseObserver<List<OperateSelectGoodsBean.ItemsBean>> mObserver = new BaseObserver<List<OperateSelectGoodsBean.ItemsBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateSelectGoodsBean.ItemsBean> result) {
                if (result == null || result.size() == 0) {
                    Toast.makeText(context, "未查询到相关商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                boolean flag = false;
                String message = "";
                List<OperateSelectGoodsBean.ItemsBean> data = mOperateSaleOrderGoodsAdapter.getData();
                if (data != null && data.size() > 0) {
                    for (OperateSelectGoodsBean.ItemsBean repairData : data) {
                        for (OperateSelectGoodsBean.ItemsBean selectData : result) {
                            if (repairData.getID().equals(selectData.getID())) {
                                flag = true;
                                if(!message.contains(selectData.getGoodsName())){
                                    message += selectData.getGoodsName() + ",";
                                }
                            }
                        }
                    }
                }
                if (flag) {
                    MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                    myMessageDialog.setTitle("提示");
                    myMessageDialog.setMessage("存在多个名为[" + message.substring(0, message.length() - 1) + "]的商品，是否继续添加？");
                    myMessageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            loadData(result);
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
                    loadData(result);
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }
        };
        RetrofitUtil.getInstance().getApiService().operateGoodByCode(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }

    /**
     * Dispatches picker results by result code. A cancelled picker returns RESULT_CANCELED, which
     * matches no case, so nothing changes. The handled codes expect a non-null intent carrying
     * their extra.
     */
    private void activityResultOther(int resultCode, Intent data) {
        switch (resultCode) {
            // The remembered row's identity fields are overwritten with the chosen goods and its
            // comment is cleared. Price, quantity, discount and amount are kept. Only that row is
            // redrawn, and isChange is raised again after 500 ms.
            case 400: // 商品/配件替换
                Log.e("onActivityResult: ", "" + mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                OperateSelectGoodsBean.ItemsBean replaceData = (OperateSelectGoodsBean.ItemsBean) data.getSerializableExtra("replace_data");
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBrandName(replaceData.getBrandName());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsName(replaceData.getGoodsName());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setID(replaceData.getID());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsCode(replaceData.getGoodsCode());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setFactoryCode(replaceData.getFactoryCode());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setOEMCode(replaceData.getOEMCode());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSpec(replaceData.getSpec());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setUnit(replaceData.getUnit());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchCarModel(replaceData.getMatchCarModel());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchPlateNumber(replaceData.getMatchPlateNumber());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setCategoryID(replaceData.getCategoryID());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setComment("");
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSaleQty(mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                Log.e("onActivityResult1: ", "" + mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                isChange = false;
                mOperateSaleOrderGoodsAdapter.notifyItemChanged(mRepairGoodsIndex);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", isChange + "");
                    }
                }, 500);
                setBottomTotal();
                break;
            // Same conversion as the card dialog in setListener: only entries whose flowType is
            // not 2 become rows.
            case 100:// 会员卡选择回调
            {
                List<OperateSelectVIPBean.ListBean> vipData = (List<OperateSelectVIPBean.ListBean>) data.getSerializableExtra("vip_data");
                List<OperateProjectListBean.ItemsBean> vipProject = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> vipGoods = new ArrayList<>();
                for (int i = 0; i < vipData.size(); i++) {
                    if (vipData.get(i).getFlowType() == 2) {
                        OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                        itemsBean.setCardDetailID(vipData.get(i).getCardDetailID());
                        itemsBean.setAmount(vipData.get(i).getAmount());
                        itemsBean.setUnitPrice(vipData.get(i).getUnitPrice());
                        itemsBean.setWorkHours(vipData.get(i).getWorkHours());
                        itemsBean.setDiscountNumber(vipData.get(i).getDiscountNumber());
                        itemsBean.setDiscountPrice(vipData.get(i).getDiscountPrice());
                        itemsBean.setId(vipData.get(i).getItemID());
                        itemsBean.setItemName(vipData.get(i).getFlowName());
                        itemsBean.setName(vipData.get(i).getFlowName());
                        itemsBean.setBizTag(vipData.get(i).getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setItemCode(vipData.get(i).getFlowCode());
                        vipProject.add(itemsBean);
                    } else {
                        OperateSelectGoodsBean.ItemsBean goodsBean = new OperateSelectGoodsBean.ItemsBean();
                        goodsBean.setCardDetailID(vipData.get(i).getCardDetailID());
                        goodsBean.setAmount(vipData.get(i).getAmount());
                        goodsBean.setUnitPrice(vipData.get(i).getUnitPrice());
                        goodsBean.setSaleQty(vipData.get(i).getSaleQty());
                        goodsBean.setDiscountNumber(vipData.get(i).getDiscountNumber());
                        double discountPrice = Double.parseDouble(vipData.get(i).getSaleQty()) * Double.parseDouble(vipData.get(i).getDiscountPrice());
                        goodsBean.setDiscountPrice(new DecimalFormat("0.00").format(discountPrice));
                        goodsBean.setDiscountPriceOne(vipData.get(i).getDiscountPrice()) ;
                        goodsBean.setID(vipData.get(i).getGoodsID());
                        goodsBean.setBrandName(vipData.get(i).getBrandName());
                        goodsBean.setGoodsName(vipData.get(i).getFlowName());
                        goodsBean.setBizTag(vipData.get(i).getBizTag());
                        goodsBean.setComment("");
                        goodsBean.setQty(vipData.get(i).getAmountQty());
                        goodsBean.setGoodsCode(vipData.get(i).getFlowCode());
                        goodsBean.setFactoryCode(vipData.get(i).getFactoryCode());
                        goodsBean.setSpec(vipData.get(i).getSpec());
                        vipGoods.add(goodsBean);
                    }
                }
                isChange = false;
                mOperateSaleOrderGoodsAdapter.addData(vipGoods);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", isChange + "");
                    }
                }, 1000);
                setBottomTotal();
            }
            break;
            // Picked goods are normalized and appended by loadData.
            case 300: // 商品选择回调
                List<OperateSelectGoodsBean.ItemsBean> mPackageData = (List<OperateSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
                loadData(mPackageData);
                break;
            // Recommended goods are copied into rows as given, without loadData's normalization,
            // so their amount and discount strings are used unchanged. The sale quantity also
            // fills qty.
            case 500:
                List<OperateGoodsIntellectRecommendBean> goodsIntellectData = (List<OperateGoodsIntellectRecommendBean>) data.getSerializableExtra("goods_intellect_data");
                List<OperateSelectGoodsBean.ItemsBean> goodsIntellectList = new ArrayList<>();
                for (int i = 0; i < goodsIntellectData.size(); i++) {
                    OperateSelectGoodsBean.ItemsBean goodsBean = new OperateSelectGoodsBean.ItemsBean();
                    goodsBean.setCardDetailID(goodsIntellectData.get(i).getCardDetailID());
                    goodsBean.setAmount(goodsIntellectData.get(i).getAmount());
                    goodsBean.setUnitPrice(goodsIntellectData.get(i).getUnitPrice());
                    goodsBean.setSaleQty(goodsIntellectData.get(i).getSaleQty());
                    goodsBean.setDiscountNumber(goodsIntellectData.get(i).getDiscountNumber());
                    goodsBean.setDiscountPrice(goodsIntellectData.get(i).getDiscountPrice());
                    goodsBean.setID(goodsIntellectData.get(i).getID());
                    goodsBean.setBrandName(goodsIntellectData.get(i).getBrandName());
                    goodsBean.setGoodsName(goodsIntellectData.get(i).getGoodsName());
                    goodsBean.setBizTag(goodsIntellectData.get(i).getBizTag());
                    goodsBean.setComment("");
                    goodsBean.setQty(goodsIntellectData.get(i).getSaleQty());
                    goodsBean.setGoodsCode(goodsIntellectData.get(i).getGoodsCode());
                    goodsBean.setFactoryCode(goodsIntellectData.get(i).getFactoryCode());
                    goodsIntellectList.add(goodsBean);
                }
                isChange = false;
                mOperateSaleOrderGoodsAdapter.addData(goodsIntellectList);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", isChange + "");
                    }
                }, 500);
                setBottomTotal();
                break;
        }
    }

    /**
     * Normalizes the incoming goods in place before appending them. A zero quantity becomes 1, the
     * price is reformatted through CommonUtils.getDecimalFormat, an empty discount becomes 0.00,
     * amount = price × quantity − discount, and the comment is cleared. Example: price 25 with
     * quantity 0 and no discount gives quantity 1 and amount 25.00. Quantities must be numeric
     * strings.
     */
    private void loadData(List<OperateSelectGoodsBean.ItemsBean> mPackageData) {
        for (int i = 0; i < mPackageData.size(); i++) {
            if (Double.parseDouble(mPackageData.get(i).getSaleQty()) == 0) {
                mPackageData.get(i).setSaleQty("1");
            }
            mPackageData.get(i).setUnitPrice(CommonUtils.getDecimalFormat(mPackageData.get(i).getUnitPrice()));
            if (StringUtils.isEmpty(mPackageData.get(i).getDiscountPrice())) {
                mPackageData.get(i).setDiscountPrice("0.00");
            }
            double  amount=Double.parseDouble(mPackageData.get(i).getUnitPrice()) * Double.parseDouble(mPackageData.get(i).getSaleQty()) - Double.parseDouble(StringUtils.isEmpty(mPackageData.get(i).getDiscountPrice()) ? "0.00" : mPackageData.get(i).getDiscountPrice());
            mPackageData.get(i).setAmount(new DecimalFormat("0.00").format(amount));
            mPackageData.get(i).setComment("");
        }
        isChange = false;
        mOperateSaleOrderGoodsAdapter.addData(mPackageData);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isChange = true;
                Log.e("run2: ", isChange + "");
            }
        }, 500);
        setBottomTotal();
    }

    /**
     * A bus event of type 33 carries one goods row, which is inserted at the top of the list
     * before the totals are recomputed. Other types get only the base-class handling called first.
     */
    @Override
    protected void dealRxbus(Notice msg) {
        super.dealRxbus(msg);
        if (msg.type == 33) {
            OperateSelectGoodsBean.ItemsBean bean = (OperateSelectGoodsBean.ItemsBean) msg.content;
            mOperateSaleOrderGoodsAdapter.addData(0, bean);
            setBottomTotal();
        }
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }
}
