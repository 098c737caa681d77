/*
 * Edits a saved sale order, or reopens it as a new order when the intent's isAgain flag is set.
 * The screen shows the car, the customer and the goods rows, and it posts the finished order to
 * the server. initData starts a chain of calls: the order request fills mBean and the adapter
 * rows, then starts the car-details, customer-balance and sales-staff loads, and finally calls
 * setCarData and setBottomTotal. Every path that changes prices, quantities or rows edits the
 * adapter's row beans in place and then calls setBottomTotal, whose cached totals are what the
 * submit methods send. The static OperateSaleAddOrderActivity.isChange flag is lowered around bulk
 * row changes and raised again by a delayed Runnable.
 */
package com.calrovex.dms.activitys.operate.sale;

import android.app.Activity;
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
import com.calrovex.dms.activitys.operate.select.OperateSelectGoodsActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectReplaceGoodsActivity;
import com.calrovex.dms.adapters.OperateSaleOrderGoodsAdapter;
import com.calrovex.dms.bean.CustomerLabel;
import com.calrovex.dms.bean.OperateAddRepairOrderBean;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateGoodsIntellectRecommendBean;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.bean.OperateRepairOrderBuilderListBean;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.OperateSaleUsersBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateSelectVIPBean;
import com.calrovex.dms.bean.OperateWorkOrderSaleListBean;
import com.calrovex.dms.bean.SubmitGoodsListBean;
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

import butterknife.BindView;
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

public class OperateSaleUpdateOrderActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.layout_sale_order_car_info)
    LinearLayout layoutSaleOrderCarInfo;
    @BindView(R.id.img_car_details_logo)
    ImageView imgCarDetailsLogo;
    @BindView(R.id.tv_car_details_car_model)
    TextView tvCarDetailsCarModel;
    @BindView(R.id.tv_sale_order_number)
    TextView tvSaleOrderNumber;
    @BindView(R.id.tv_sale_order_name)
    TextView tvSaleOrderName;
    @BindView(R.id.tv_sale_order_phone)
    TextView tvSaleOrderPhone;
    @BindView(R.id.wechat_layout)
    LinearLayout wechatLayout;
    @BindView(R.id.wechat_txt)
    TextView wechatTxt;
    @BindView(R.id.wechat2_img)
    ImageView wechat2Img;
    @BindView(R.id.card_txt)
    TextView cardTxt;
    @BindView(R.id.money_txt)
    TextView moneyTxt;
    @BindView(R.id.owemoney_txt)
    TextView owemoneyTxt;
    @BindView(R.id.desmoney_txt)
    TextView desmoneyTxt;
    @BindView(R.id.customer_label)
    TagFlowLayout customerLabel;
    @BindView(R.id.tv_customer_comment)
    TextView tvCustomerComment;
    @BindView(R.id.layout_sale_order_vip)
    LinearLayout layoutSaleOrderVip;
    @BindView(R.id.tv_repair_order_history_consume)
    TextView tvRepairOrderHistoryConsume;
    @BindView(R.id.img_sale_order_receiver)
    ImageView imgSaleOrderReceiver;
    @BindView(R.id.tv_sale_order_receiver)
    TextView tvSaleOrderReceiver;
    @BindView(R.id.shop_way_txt)
    TextView shopWayTxt;
    @BindView(R.id.shop_way_img)
    ImageView shopWayImg;
    @BindView(R.id.img_sale_order_businessType)
    ImageView imgSaleOrderBusinessType;
    @BindView(R.id.tv_sale_order_businessType)
    TextView tvSaleOrderBusinessType;
    @BindView(R.id.et_repair_order_accountType)
    TextView etRepairOrderAccountType;
    @BindView(R.id.et_sale_order_remark)
    EditText etSaleOrderRemark;
    @BindView(R.id.tv_sale_order_add_goods)
    TextView saleOrderAddGoodsTxt;
    @BindView(R.id.choose_goods_txt)
    TextView chooseGoodsTxt;
    @BindView(R.id.scan_goods_layout)
    LinearLayout scanGoodsLayout;
    @BindView(R.id.tv_sale_order_goods_builder)
    TextView tvSaleOrderGoodsBuilder;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.img_order_image)
    ImageView imgOrderImage;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_order_symbol)
    TextView tvOrderSymbol;
    @BindView(R.id.layout_order_left)
    LinearLayout layoutOrderLeft;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_save)
    TextView tvOrderSave;
    @BindView(R.id.layout_order_right)
    LinearLayout layoutOrderRight;
    @BindView(R.id.layout_bottom_order)
    LinearLayout layoutBottomOrder;

    /**
     * Request parameters shared by several requests. Each request method replaces this field with
     * a fresh HashMap before filling it, so no keys carry over from one call to the next.
     * queryCustomerMoney and the scan handler use a local map of the same name, so they leave this
     * field alone.
     */
    private Map<String, Object> map;

    /**
     * Observers are kept in fields so the latest one for each request stays reachable. Each is
     * rebuilt right before its request is subscribed, so a field only ever holds the most recent
     * subscription.
     */
    private BaseObserver<OperateRepairDetailsOrderBean> mOrderDetailsObserver;
    private BaseObserver<OperateAddRepairOrderBean> mOperateSaleOrderObserver;
    private BaseObserver<List<OperateRepairOrderReceiverBean>> mRepairOrderReceiverObserver;
    private BaseObserver<List<OperateSaleUsersBean>> mOperateSaleUsersObserver;
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;

    private OperateSaleOrderGoodsAdapter mOperateSaleOrderGoodsAdapter;

    /**
     * Intent shared by most navigations. Each click handler builds a new Intent before adding
     * extras, so extras from an earlier screen launch never reach a later one.
     */
    private Intent intent;

    /**
     * Holds whichever popup was opened last, either the totals summary or the goods-details
     * editor. The details popup's cancel and OK handlers dismiss through this field, so they act
     * on the newest popup.
     */
    private PopupWindow mPopupWindow;

    private SoftKeyBoardListener softKeyBoardListener;

    /**
     * After setBuilderPopup this holds exactly one sales person, because both branches clear it
     * before adding the chosen user.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;

    /**
     * Car type, level and customer ids are copied from mBean in setCarData. They are passed to the
     * goods pickers and to the scan lookup, with getNullOrString applied to the car type id where
     * an extra must not be null.
     */
    private String mCarTypeId = "";
    private String LevelID = "";
    private String mCustomerId = "";
    /**
     * Id of the order being edited. It is read from the "id" extra and sent as sheetID both when
     * the order is loaded and when the update is posted.
     */
    private String mSheetId = "";

    List<OperateRepairOrderReceiverBean> mReceiverList = new ArrayList<>();
    List<String> mStrReceiverList = new ArrayList<>();
    /**
     * Id of the chosen receiver. It must stay in step with tvSaleOrderReceiver's text, because
     * submit sends the text as pickName and this value as pickNameID.
     */
    private String mReceiverId = "";
    private int mReceiverIndex = 0;
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    List<String> mStrBusinessTypeList = new ArrayList<>();
    List<String> mStrAccountTypeList = new ArrayList<>();
    /**
     * Filled by setSaleUsersData once the order has loaded. The callback replaces this list object
     * and rebuilds the matching name list.
     */
    List<OperateSaleUsersBean> mSaleList = new ArrayList<>();
    List<String> mStrSaleList = new ArrayList<>();
    private int mSaleIndex = 0;

    /**
     * Re-entry guard shared by every watcher in the goods-details popup. While it is true, a
     * watcher treats a change as user input and recomputes the other fields. Before each
     * programmatic setText the handler sets it to false, so the watcher on the written field only
     * flips it back to true and does not recompute.
     */
    private boolean detailsFlag = true;

    /**
     * Row index remembered when the replace-goods screen is opened, so that a result with code 400
     * updates that row.
     */
    private int mRepairGoodsIndex = 0;

    /**
     * Totals from the last setBottomTotal run. They are kept as "0.00"-formatted strings for
     * display and submission, and as doubles for the breakdown lines. They are current only if
     * setBottomTotal has run since the last row change.
     */
    private String receivableTotal = "0.00";
    private double goodsReceivableTotal;

    private double goodsDiscountTotal;
    private double vipDiscountTotal;
    private String discountTotal = "0.00";

    /**
     * Card deduction: the sum of the amounts of rows that carry a cardDetailID. It is sent as
     * cardMoneyT and is subtracted from the receivable total.
     */
    String deductTotal = "0.00";
    double vipDeductTotal;

    /**
     * Receivable minus discount minus deduction. It is the figure shown on the bottom bar.
     */
    private String unCollectedTotal = "0.00";

    /**
     * Car id taken from the intent. Once the order loads it is overwritten with the order's own
     * car id, before car details are requested.
     */
    private String carId;

    /**
     * The order being edited, set in setOrderDetailsData. When carCustomerDetailsData's request
     * answers, it replaces this field with a bean built from the car details.
     */
    private OperateRepairDetailsOrderBean mBean;
    /**
     * When true, the title reads as a new order and the submit button calls setAddRepairOrderData
     * instead of updating mSheetId.
     */
    private boolean isAgain = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_sale_update_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        mSheetId = intent.getStringExtra("id");
        carId = intent.getStringExtra("carId");
        // isAgain defaults to false, so without this extra the screen edits the existing order in
        // place.
        isAgain = intent.getBooleanExtra("isAgain", false);

    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        titleBar.setTitle(isAgain ? "销售开单" : "编辑销售单");
        // The status bar is transparent and the layout is not fitted to system windows, so content
        // starts underneath the status bar. Adding the status bar height as the title bar's top
        // margin keeps the title bar visible just below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // topMargin 表示该 titleBar 距离顶部的距离，值越大，距离顶部越远，值越小，距离顶部越近，最小为0。
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
        // The button that opens OperateAddGoodsActivity is shown only when the operate permission
        // "F002" is granted; otherwise it is removed from the layout.
        saleOrderAddGoodsTxt.setVisibility(CheckPermission.getOperatePermission("F002") ? View.VISIBLE : View.GONE);

        // 选择器组别
        mSubBuilderList = new ArrayList<>();
        //商品适配器
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        // With null data, BaseQuickAdapter creates an empty list of its own. getData() is
        // therefore never null, and the loops over rows work even before the order has loaded.
        mOperateSaleOrderGoodsAdapter = new OperateSaleOrderGoodsAdapter(R.layout.item_operate_sale_order_goods, null);
        recyclerViewGoods.setAdapter(mOperateSaleOrderGoodsAdapter);

        // The order request drives everything else on the screen. Car info, customer balances,
        // sales staff and totals are all loaded or computed from its success callback.
        setOrderDetailsData();


    }

    /**
     * Loads car details for carId and fills in the customer remark and the label tags. It then
     * replaces mBean with a new bean built from the car and its owner. The request starts inside
     * the order callback and answers later, so setCarData has already shown the order's own data
     * and is not run again. From then on, reads of mBean (car id, car type, and the fields
     * setAddRepairOrderData sends) see only the fields copied here.
     */
    private void carCustomerDetailsData() {
        map = new HashMap<>();
        map.put("id", carId);

        BaseObserver observer = new BaseObserver<OperateCarDetailsBean>(this, false) {
            @Override
            public void onSuccess(OperateCarDetailsBean mCarDetailsBean) {
                mCustomerId = mCarDetailsBean.getCustomerID();
                tvCustomerComment.setText("客户备注：" + (StringUtils.isEmpty(mCarDetailsBean.getCustomerComment()) ? "-" : mCarDetailsBean.getCustomerComment()));

                List<CustomerLabel> labelList = mCarDetailsBean.getCustomerLables();
                // Tags are set only when the customer has labels. With no labels, the flow layout
                // keeps whatever adapter it already had.
                if (labelList != null && labelList.size() > 0) {
                    TagAdapter<CustomerLabel> adapter = new TagAdapter<CustomerLabel>(labelList) {
                        @Override
                        public View getView(FlowLayout parent, int position, CustomerLabel label) {
                            // Each tag inflates item_label_bg with the flow layout as parent but
                            // without attaching it, and returns the TextView for the layout to
                            // place.
                            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_label_bg, customerLabel, false);
                            tv.setText(label.getName());
                            return tv;
                        }
                    };
                    customerLabel.setAdapter(adapter);
                }
                // 选车开单
                mBean = new OperateRepairDetailsOrderBean();
                mBean.setCarTypeId(StringUtils.getNullOrString(mCarDetailsBean.getCarTypeID()));
                mBean.setLevelID(StringUtils.getNullOrString(mCarDetailsBean.getLevelID()));
                mBean.setCustomerID(StringUtils.getNullOrString(mCarDetailsBean.getCustomerID()));
                mBean.setBrandLogo(StringUtils.getNullOrString(mCarDetailsBean.getBrandLogo()));
                mBean.setPlateNumber(StringUtils.getNullOrString(mCarDetailsBean.getPlateNumber()));
                mBean.setCarModel(StringUtils.getNullOrString(mCarDetailsBean.getCarModel()));
                mBean.setCustomerName(StringUtils.getNullOrString(mCarDetailsBean.getCustomerName()));
                mBean.setMobilePhone(StringUtils.getNullOrString(mCarDetailsBean.getMobilePhone()));
                mBean.setMilage(StringUtils.getNullOrString(mCarDetailsBean.getMilage()));
                mBean.setCustomerName(StringUtils.getNullOrString(mCarDetailsBean.getCustomerName()));
                mBean.setVIN(StringUtils.getNullOrString(mCarDetailsBean.getVIN()));
                mBean.setCarID(StringUtils.getNullOrString(mCarDetailsBean.getId()));
                // The binding ids, manager id and user name are copied without getNullOrString.
                // setCarData wraps getManagerID itself and tests the open ids with
                // StringUtils.isEmpty.
                mBean.setWxNickName(mCarDetailsBean.getWxNickName());
                mBean.setWxOpenID(mCarDetailsBean.getWxOpenID());
                mBean.setManagerID(mCarDetailsBean.getManagerID());
                mBean.setName(mCarDetailsBean.getUsersName());
                mBean.setWxMiniV2OpenID(mCarDetailsBean.getWxMiniV2OpenID());

            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateCarDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Shows the car, customer and receiver data from mBean, and copies its ids into the fields
     * used by the pickers and the scan lookup. It must run after mBean is set; here it is called
     * from the order callback, after the rows are loaded.
     */
    private void setCarData() {
        // For a reopened order, the receiver defaults to the car's manager. If there is none and
        // ShareUtils.getManager() returns 1, it falls back to the current user. Otherwise the
        // receiver is left blank, and submitting is blocked until one is picked.
        if (isAgain) {
            if (!StringUtils.getNullOrString(mBean.getManagerID()).isEmpty()) {
                mReceiverId = StringUtils.getNullOrString(mBean.getManagerID());
                tvSaleOrderReceiver.setText(StringUtils.getNullOrString(mBean.getName()));
            } else {
                if (ShareUtils.getManager() == 1) {
                    tvSaleOrderReceiver.setText(ShareUtils.getUserName());
                    mReceiverId = StringUtils.getNullOrString(ShareUtils.getUserId());
                } else {
                    tvSaleOrderReceiver.setText("");
                }
            }
        } else {
            // When editing, the saved receiver name, receiver id and remark are restored, so an
            // unchanged submit sends them back exactly as they were.
            tvSaleOrderReceiver.setText(StringUtils.getNullOrString(mBean.getPickName()));
            etSaleOrderRemark.setText(mBean.getComment());
            mReceiverId = StringUtils.getNullOrString(mBean.getPickNameID());
        }


        mCarTypeId = mBean.getCarTypeId();
        mCustomerId = mBean.getCustomerID();
        LevelID = mBean.getLevelID();
        tvSaleOrderNumber.setText(mBean.getPlateNumber());
        tvCarDetailsCarModel.setText(StringUtils.isEmpty(mBean.getCarModel()) ? "暂无" : mBean.getCarModel());
        tvSaleOrderName.setText(mBean.getCustomerName());
        tvSaleOrderPhone.setText(CommonUtils.getPhone(mBean.getMobilePhone()));
        // The first binding indicator is shown only when ShareUtils.getWeixinDisabled() returns
        // true. Without an open id it reads as unbound with the grey icon; with one it shows the
        // nickname and the coloured icon.
        if (ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText(StringUtils.isEmpty(mBean.getWxOpenID()) ? "绑定" : mBean.getWxNickName());
            Drawable drawable = getResources().getDrawable(StringUtils.isEmpty(mBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // The second indicator is shown only when ShareUtils.getWxMinV2() returns true. It shows
        // the coloured icon when getWxMiniV2OpenID is non-empty and the grey one otherwise.
        if (ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource(!StringUtils.isEmpty(mBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat1 : R.mipmap.icon_wechat_hui1);
        }
    }

    /**
     * 查询客户储值和卡券
     */
    private void queryCustomerMoney() {

        // Shows the customer's coupon count and three money balances. Each value goes through
        // getNullOrStringNum before the count suffix or currency sign is added.
        BaseObserver observer = new BaseObserver<OperateCarDetailsBean>(this, false) {
            @Override
            public void onSuccess(OperateCarDetailsBean storedValueCardBean) {
                cardTxt.setText("可用：" + StringUtils.getNullOrStringNum(storedValueCardBean.getCoupon()) + "张");
                moneyTxt.setText("¥" + StringUtils.getNullOrStringNum(storedValueCardBean.getMoney()));
                owemoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(storedValueCardBean.getStayInMoney()));
                desmoneyTxt.setText("¥" + StringUtils.getNullOrStringNum(storedValueCardBean.getDepositMoney()));
            }

        };

        // A local map is used, so the shared map field keeps whatever the caller had built.
        // mCustomerId must already be set, which setOrderDetailsData ensures before calling.
        Map<String, Object> map = new HashMap<>();
        map.put("customerID", mCustomerId);

        RetrofitUtil.getInstance()
                .getApiService()
                .queryCustomerMoney(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Requests the order by sheetID. On success it turns each saved goods line into an adapter row
     * and starts the dependent loads and the first totals run.
     */
    private void setOrderDetailsData() {
        map = new HashMap<>();
        map.put("sheetID", mSheetId);
        mOrderDetailsObserver = new BaseObserver<OperateRepairDetailsOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairDetailsOrderBean mBean) {
                // The callback parameter has the same name as the field and shadows it, so the
                // field is assigned explicitly before any helper reads it.
                OperateSaleUpdateOrderActivity.this.mBean = mBean;
                // The car id saved on the order takes priority over the intent's carId.
                carId = mBean.getCarID();
                carCustomerDetailsData();
                mCustomerId = OperateSaleUpdateOrderActivity.this.mBean.getCustomerID();
                shopWayTxt.setText(mBean.getShopWay());
                tvSaleOrderBusinessType.setText(mBean.getBizTag());
                etRepairOrderAccountType.setText(mBean.getAccountCategory());
                // Runs only after mCustomerId has been taken from the loaded order, so the
                // balances shown belong to that order's customer.
                queryCustomerMoney();
                List<OperateSelectGoodsBean.ItemsBean> mOperateGoodsItems = new ArrayList<>();
                if (mBean.getBillPartDtail() != null && mBean.getBillPartDtail().size() > 0) {
                    for (int i = 0; i < mBean.getBillPartDtail().size(); i++) {
                        OperateSelectGoodsBean.ItemsBean goodsBean = new OperateSelectGoodsBean.ItemsBean();
                        goodsBean.setBillPartDetailID(mBean.getBillPartDtail().get(i).getId());
                        goodsBean.setID(mBean.getBillPartDtail().get(i).getGoodsID());
                        goodsBean.setGoodsCode(mBean.getBillPartDtail().get(i).getGoodsCode());
                        goodsBean.setComment(mBean.getBillPartDtail().get(i).getComment());
                        goodsBean.setAmount(mBean.getBillPartDtail().get(i).getRealMoney());
                        goodsBean.setBizTag(mBean.getBillPartDtail().get(i).getBizTag());
                        goodsBean.setBuilderId(mBean.getBillPartDtail().get(i).getSaleManID());
                        goodsBean.setBuilderName(mBean.getBillPartDtail().get(i).getSaleManName());
                        goodsBean.setBizTag(mBean.getBillPartDtail().get(i).getBizTag());
                        goodsBean.setCardDetailID(mBean.getBillPartDtail().get(i).getCardDetailID());
                        goodsBean.setCategoryID(mBean.getBillPartDtail().get(i).getCategoryID());
                        goodsBean.setDiscountNumber(mBean.getBillPartDtail().get(i).getDiscountNumber());
                        // The per-unit discount is the line discount divided by the sale quantity.
                        // For a discount of 15.00 over quantity 3 it stores 5.00 as
                        // DiscountPriceOne, which the count watcher and the card-row callback use
                        // to rescale the discount when quantity changes.
                        double count = Double.parseDouble(mBean.getBillPartDtail().get(i).getDiscountPrice()) / Double.parseDouble(mBean.getBillPartDtail().get(i).getSaleQty());
                        goodsBean.setDiscountPrice(mBean.getBillPartDtail().get(i).getDiscountPrice());
                        goodsBean.setDiscountPriceOne(new DecimalFormat("0.00").format(count));
                        goodsBean.setBrandName(mBean.getBillPartDtail().get(i).getBrandName());
                        goodsBean.setFactoryCode(mBean.getBillPartDtail().get(i).getFactoryCode());
                        goodsBean.setGoodsName(mBean.getBillPartDtail().get(i).getGoodsName());
                        goodsBean.setCostPrice(mBean.getBillPartDtail().get(i).getCostPrice());
                        // Every loaded line gets Qty "0". SaleQty carries the saved quantity, and
                        // that is the value used for totals and submission.
                        goodsBean.setQty("0");
                        goodsBean.setSaleQty(mBean.getBillPartDtail().get(i).getSaleQty());
                        goodsBean.setUnitPrice(mBean.getBillPartDtail().get(i).getSalePrice());
                        goodsBean.setSpec(mBean.getBillPartDtail().get(i).getSpec());
                        goodsBean.setUnit(mBean.getBillPartDtail().get(i).getUnit());
                        goodsBean.setPickingQty(mBean.getBillPartDtail().get(i).getPickingQty());
                        mOperateGoodsItems.add(goodsBean);
                    }
                }
                // setNewData replaces the row list. The helpers that follow all read the adapter,
                // so they must run after it.
                mOperateSaleOrderGoodsAdapter.setNewData(mOperateGoodsItems);
                setCarData();
                setEmptyLayout();
                setSaleUsersData();
                setBottomTotal();
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateRepairOrderDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderDetailsObserver);
    }

    /**
     * Offers a fixed list of account categories, with a placeholder as the first entry. The OK
     * listener is empty, so this method writes nothing to etRepairOrderAccountType itself. The
     * view is handed to BottomWheelView, and whatever text it holds at submit time is sent as
     * accountCategory.
     */
    private void setAccountTypeData() {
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
        BottomWheelView bottomWheelView = new BottomWheelView(OperateSaleUpdateOrderActivity.this, "账户类别", etRepairOrderAccountType, mStrAccountTypeList);
        bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String text, int index) {

            }
        });
    }

    /**
     * Fetches the shop-way list from the server on every tap, then opens a wheel that starts at
     * index 0. The chosen text is shown in shopWayTxt and is sent as shopWay on submit, but only
     * when it is non-empty.
     */
    private void queryShopWay() {
        BaseObserver observer = new BaseObserver<List<OperateRepairOrderReceiverBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderReceiverBean> mReceiverList) {
                // The callback's local lists shadow the fields of the same name, so mReceiverList
                // and mStrReceiverList are not touched here.
                List<String> mStrReceiverList = new ArrayList<>();
                //进店途径列表
                if (mReceiverList.size() > 0) {
                    for (int i = 0; i < mReceiverList.size(); i++) {
                        mStrReceiverList.add(mReceiverList.get(i).getname());
                    }
                }
                // An empty list shows a toast, and no wheel is opened.
                if (mStrReceiverList.size() == 0) {
                    Toast.makeText(OperateSaleUpdateOrderActivity.this, "暂无进店途径", Toast.LENGTH_SHORT).show();
                    return;
                }
                BottomWheelView bottomWheelView = new BottomWheelView(OperateSaleUpdateOrderActivity.this, shopWayTxt, shopWayImg, mStrReceiverList, 0);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int index) {
                        shopWayTxt.setText(text);
                    }
                });

            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryShopWayList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Opens the receiver picker. Confirming sets both the shown name and mReceiverId, which submit
     * sends as pickName and pickNameID.
     */
    private void setReceiverData() {
        new ReceptionUserListDialog(context, this, true, "接待人", new IDialogInterface() {
            @Override
            public void onConfirm(Object userListBean, String str) {
                IndexAbleLayoutUserBean user = (IndexAbleLayoutUserBean) userListBean;
                tvSaleOrderReceiver.setText(user.getName());
                mReceiverId = user.getId();
            }
        });
    }

    /**
     * Fetches business types on every tap and opens a wheel bound to the given TextView. It serves
     * both the order-level type and a goods row's type in the details popup. The placeholder "请选择"
     * is always the first entry, so the wheel always has at least one item.
     */
    private void setBusinessTypeData(boolean isBuilder, TextView tag) {
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList) {
                // The server list replaces the field, and the name list is rebuilt from scratch
                // after clear(), so repeated taps never accumulate duplicate names.
                OperateSaleUpdateOrderActivity.this.mBusinessTypeList = mBusinessTypeList;
                mStrBusinessTypeList.clear();
                mStrBusinessTypeList.add("请选择");
                //业务类型
                if (mBusinessTypeList.size() > 0) {
                    for (int i = 0; i < mBusinessTypeList.size(); i++) {
                        mStrBusinessTypeList.add(mBusinessTypeList.get(i).getName());
                    }
                }
                if (mStrBusinessTypeList.size() == 0) {
                    return;
                }
                new BottomWheelView(OperateSaleUpdateOrderActivity.this, "业务类型", tag, mStrBusinessTypeList);

            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateRepairOrderBusinessType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateBusinessTypeObserver);
    }

    /**
     * Loads sales staff once the order is shown. The callback replaces mSaleList and rebuilds
     * mStrSaleList from the names, in the same order.
     */
    private void setSaleUsersData() {
        mOperateSaleUsersObserver = new BaseObserver<List<OperateSaleUsersBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateSaleUsersBean> mSaleList) {
                OperateSaleUpdateOrderActivity.this.mSaleList = mSaleList;
                mStrSaleList.clear();
                //销售人员
                if (mSaleList.size() > 0) {
                    for (int i = 0; i < mSaleList.size(); i++) {
                        mStrSaleList.add(mSaleList.get(i).getName());
                    }
                }
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateSaleUsers()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSaleUsersObserver);
    }

    /**
     * 选择销售人
     */
    private void setBuilderPopup(boolean isAll, int type, int position, String value) {

        // Opens the sales-person picker. On confirm, the chosen user is written as builder id,
        // builder name and a one-entry builder list, either to every row (isAll) or only to the
        // row at position. The header label then switches to the batch text in both cases.
        new SaleUserListDialog(context, this, true, "销售人", new IDialogInterface() {
            @Override
            public void onConfirm(Object saleUserBean, String str) {
                tvSaleOrderGoodsBuilder.setText("批量销售人");
                IndexAbleLayoutUserBean user = (IndexAbleLayoutUserBean) saleUserBean;

                // In batch mode every row receives the same builderList object, so all rows share
                // one list instance until one of them is assigned again.
                if (isAll) {
                    mSubBuilderList.clear();
                    OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    subBean.setId(user.getId());
                    subBean.setName(user.getName());
                    mSubBuilderList.add(subBean);

                    List<OperateSelectGoodsBean.ItemsBean.Builder> builderList = new ArrayList<>();
                    String id = "";
                    String name = "";
                    for (int i = 0; i < mSubBuilderList.size(); i++) {
                        OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                        builder.setBuilderId(mSubBuilderList.get(i).getId());
                        builder.setBuilderName(mSubBuilderList.get(i).getName());
                        builderList.add(builder);
                        id = mSubBuilderList.get(i).getId();
                        name = mSubBuilderList.get(i).getName();
                    }
                    for (int i = 0; i < mOperateSaleOrderGoodsAdapter.getData().size(); i++) {
                        mOperateSaleOrderGoodsAdapter.getData().get(i).setBuilderList(builderList);
                        mOperateSaleOrderGoodsAdapter.getData().get(i).setBuilderId(id);
                        mOperateSaleOrderGoodsAdapter.getData().get(i).setBuilderName(name);
                    }
                    // Calling setNewData with the adapter's own list redraws every row after the
                    // in-place changes.
                    mOperateSaleOrderGoodsAdapter.setNewData(mOperateSaleOrderGoodsAdapter.getData());
                } else {
                    mSubBuilderList.clear();
                    OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    subBean.setId(user.getId());
                    subBean.setName(user.getName());
                    mSubBuilderList.add(subBean);

                    List<OperateSelectGoodsBean.ItemsBean.Builder> builderList = new ArrayList<>();
                    String id = "";
                    String name = "";

                    for (int i = 0; i < mSubBuilderList.size(); i++) {
                        OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                        builder.setBuilderId(mSubBuilderList.get(i).getId());
                        builder.setBuilderName(mSubBuilderList.get(i).getName());
                        builderList.add(builder);
                        id = mSubBuilderList.get(i).getId();
                        name = mSubBuilderList.get(i).getName();
                    }
                    // position must be a valid index into the adapter data. The caller passes the
                    // clicked row's position from the item-child click.
                    mOperateSaleOrderGoodsAdapter.getData().get(position).setBuilderList(builderList);
                    mOperateSaleOrderGoodsAdapter.getData().get(position).setBuilderId(id);
                    mOperateSaleOrderGoodsAdapter.getData().get(position).setBuilderName(name);
                    mOperateSaleOrderGoodsAdapter.setNewData(mOperateSaleOrderGoodsAdapter.getData());

                }

            }
        });


    }


    /**
     * 底部销售单
     */
    private void setBottomPopup() {
        // The arrow is flipped while the summary is open. The dismiss listener turns it back and
        // restores the window alpha.
        imgOrderImage.setRotation(180);
        bgAlpha(0.5f);
        View contentView = View.inflate(OperateSaleUpdateOrderActivity.this, R.layout.popup_operate_repair_order, null);
        // The popup is as wide as the screen and half the screen height. That height is also used
        // below to place it above the bottom bar.
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        // A background drawable, together with focusability, lets the popup close on outside
        // touches and on Back.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);

        /**
         * 设置点击事件
         */
        setBottomDetails(contentView);

        //测量contentView
        contentView.measure(0, 0);
        //获取宽高
        int contentHeight = contentView.getMeasuredHeight();
        // Measuring with unspecified specs (0, 0) gives the content's natural width, which is used
        // to centre the popup horizontally over the bar.
        int contentWidth = contentView.getMeasuredWidth();

        //获取anchorView在屏幕上的位置
        int[] location = new int[2];
        layoutBottomOrder.getLocationOnScreen(location);

        // x centres the popup on the bottom bar, and y puts its bottom edge at the bar's top. For
        // a bar whose top is at y=1800 and a popup 1000 pixels tall, the popup's top lands at 800.
        mPopupWindow.showAtLocation(layoutBottomOrder, Gravity.NO_GRAVITY, location[0] + layoutBottomOrder.getWidth() / 2 - contentWidth / 2, location[1] - mPopupWindow.getHeight());

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOrderImage.setRotation(0);
                bgAlpha(1f);
            }
        });

    }

    /**
     * Dims or restores the whole activity window by setting its alpha. Popups use 0.5 while they
     * show and 1 on dismiss.
     */
    private void bgAlpha(float bgAlpha) {

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 重新计算合计
     */
    private void setBottomTotal() {
        // Recomputes every total from scratch from the adapter rows. A row with a cardDetailID
        // adds its discount to the card discount and its amount to the deduction. Any other row
        // adds its discount to the goods discount. Every row adds price times quantity to the
        // receivable total.
        receivableTotal = "0.00";
        goodsReceivableTotal = 0;
        discountTotal = "0.00";
        goodsDiscountTotal = 0;
        vipDiscountTotal = 0;
        deductTotal = "0.00";
        vipDeductTotal = 0;
        for (int i = 0; i < mOperateSaleOrderGoodsAdapter.getData().size(); i++) {
            if (!StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getData().get(i).getCardDetailID())) {
                vipDiscountTotal = vipDiscountTotal + Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal = vipDeductTotal + Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(i).getAmount());
            } else {
                goodsDiscountTotal = goodsDiscountTotal + Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(i).getDiscountPrice());
            }
            // An empty sale quantity counts as 0, so such a row adds nothing to the receivable
            // total.
            goodsReceivableTotal = goodsReceivableTotal +
                    Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(i).getUnitPrice())
                            * Double.parseDouble(StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getData().get(i).getSaleQty()) ? "0.00" : mOperateSaleOrderGoodsAdapter.getData().get(i).getSaleQty());

        }

        receivableTotal = new DecimalFormat("0.00").format(goodsReceivableTotal);
        discountTotal = new DecimalFormat("0.00").format(goodsDiscountTotal + vipDiscountTotal);
        deductTotal = new DecimalFormat("0.00").format(vipDeductTotal);
        // Example: a plain row at 50 × 2 with discount 10, plus a card row at 30 × 1 with discount
        // 5 and amount 25. Receivable is 130.00, discount 15.00 and deduction 25.00, leaving
        // 90.00. The formatted strings are parsed back, so this subtraction uses two-decimal
        // values.
        unCollectedTotal = new DecimalFormat("0.00").format((Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal)));
        tvOrderAmount.setText(unCollectedTotal);
        // Runs after every recomputation, so a list emptied by deleting rows shows the empty view.
        setEmptyLayout();
    }

    /**
     * 空列表布局
     */
    private void setEmptyLayout() {
        // Inflates a new empty view on each call and installs it only when the list has no rows.
        // Its add link opens the goods picker with request code 0 and the car's level, type and
        // id, but without the current selection that the choose button passes.
        View view = LinearLayout.inflate(OperateSaleUpdateOrderActivity.this, R.layout.opreate_repair_order_empty_layout, null);
        TextView tvEmptyText = view.findViewById(R.id.tv_empty_repair_order_text);
        TextView tvEmptyAdd = view.findViewById(R.id.tv_empty_repair_order_add);
        if (mOperateSaleOrderGoodsAdapter.getData().size() == 0) {
            mOperateSaleOrderGoodsAdapter.setNewData(mOperateSaleOrderGoodsAdapter.getData());
            tvEmptyText.setText("暂未添加商品");
            mOperateSaleOrderGoodsAdapter.setEmptyView(view);
        }
        tvEmptyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                OperateSaleUpdateOrderActivity.this.intent = new Intent(OperateSaleUpdateOrderActivity.this, OperateSelectGoodsActivity.class);
                intent.putExtra("levelID", LevelID);
                intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                // The car id is read from mBean when the link is clicked, not when the view is
                // built.
                intent.putExtra("carId", mBean.getCarID());
                startActivityForResult(intent, 0);
            }
        });

    }

    /**
     * 底部合计详情及点击事件
     */
    private void setBottomDetails(View view) {
        // Fills the summary popup from the cached totals, so setBottomTotal must run first, as the
        // left button's handler does. The project and surcharge sections are hidden, so only goods
        // figures and card figures appear.
        LinearLayout mLayoutReceivableTotal = view.findViewById(R.id.layout_popup_receivable_total);
        LinearLayout mLayoutReceivableTotalShow = view.findViewById(R.id.layout_popup_receivable_total_show);
        TextView mTvReceivableTotalShow = view.findViewById(R.id.tv_popup_receivable_total);
        mTvReceivableTotalShow.setText(receivableTotal);
        ImageView mImgReceivableTotal = view.findViewById(R.id.img_popup_receivable_total);
        //项目合计
        LinearLayout mLayoutProjectGoodsTotal = view.findViewById(R.id.layout_popup_project_total);
        mLayoutProjectGoodsTotal.setVisibility(View.GONE);
        //配件合计
        TextView mTvProjectGoodsTotal = view.findViewById(R.id.tv_popup_goods_total);
        // The goods subtotal is the same receivable double that setBottomTotal summed, formatted
        // again with a currency prefix.
        mTvProjectGoodsTotal.setText("¥ " + new DecimalFormat("0.00").format(goodsReceivableTotal));
        //附加费用
        LinearLayout mLayoutSurchargeTotal = view.findViewById(R.id.layout_popup_surcharge_total);
        mLayoutSurchargeTotal.setVisibility(View.GONE);

        LinearLayout mLayoutDiscountTotal = view.findViewById(R.id.layout_popup_discount_total);
        LinearLayout mLayoutDiscountTotalShow = view.findViewById(R.id.layout_popup_discount_total_show);
        TextView mTvDiscountTotalShow = view.findViewById(R.id.tv_popup_discount_total);
        mTvDiscountTotalShow.setText(discountTotal);
        ImageView mImgDiscountTotal = view.findViewById(R.id.img_popup_discount_total);
        LinearLayout mLayoutProjectDiscountTotal = view.findViewById(R.id.layout_popup_project_discount_total);
        mLayoutProjectDiscountTotal.setVisibility(View.GONE);
        TextView mTvGoodsDiscountTotal = view.findViewById(R.id.tv_popup_goods_discount_total);
        mTvGoodsDiscountTotal.setText("¥ " + new DecimalFormat("0.00").format(goodsDiscountTotal));
        TextView mTvVipDiscountTotal = view.findViewById(R.id.tv_popup_vip_discount_total);
        mTvVipDiscountTotal.setText("¥ " + new DecimalFormat("0.00").format(vipDiscountTotal));

        LinearLayout mLayoutDeductTotal = view.findViewById(R.id.layout_popup_deduct_total);
        LinearLayout mLayoutDeductTotalShow = view.findViewById(R.id.layout_popup_deduct_total_show);
        TextView mTvDeductTotalShow = view.findViewById(R.id.tv_popup_deduct_total);
        mTvDeductTotalShow.setText(deductTotal);
        ImageView mImgDeductTotal = view.findViewById(R.id.img_popup_deduct_total);
        TextView mTvVipDeductTotal = view.findViewById(R.id.tv_popup_vip_deduct_total);
        // The deduction header and its detail line both show the same deductTotal string; only the
        // detail line has the currency prefix.
        mTvVipDeductTotal.setText("¥ " + deductTotal);

        // Each header toggles its own detail block and sets its arrow to 180 when collapsed and to
        // 0 when expanded. The three handlers are independent, so any combination of blocks can be
        // open.
        mLayoutReceivableTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (mLayoutReceivableTotalShow.getVisibility() == View.VISIBLE) {
                    mLayoutReceivableTotalShow.setVisibility(View.GONE);
                    mImgReceivableTotal.setRotation(180);
                } else {
                    mLayoutReceivableTotalShow.setVisibility(View.VISIBLE);
                    mImgReceivableTotal.setRotation(0);
                }
            }
        });

        mLayoutDiscountTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (mLayoutDiscountTotalShow.getVisibility() == View.VISIBLE) {
                    mLayoutDiscountTotalShow.setVisibility(View.GONE);
                    mImgDiscountTotal.setRotation(180);
                } else {
                    mLayoutDiscountTotalShow.setVisibility(View.VISIBLE);
                    mImgDiscountTotal.setRotation(0);
                }
            }
        });
        mLayoutDeductTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (mLayoutDeductTotalShow.getVisibility() == View.VISIBLE) {
                    mLayoutDeductTotalShow.setVisibility(View.GONE);
                    mImgDeductTotal.setRotation(180);
                } else {
                    mLayoutDeductTotalShow.setVisibility(View.VISIBLE);
                    mImgDeductTotal.setRotation(0);
                }
            }
        });
    }

    /**
     * Sends the edited order as an update of mSheetId. A blank receiver stops it with a prompt
     * before any request is made. The totals come from the cached fields, so setBottomTotal must
     * be current. The goods go under BillPartDetail as a Gson-serialised list.
     */
    private void setUpdateRepairOrderData(List<SubmitGoodsListBean> mGoodsData) {
        if (StringUtils.isEmpty(tvSaleOrderReceiver.getText().toString())) {
            showTextDialog("请选择接待人");
            return;
        }
        map = new HashMap<>();
        map.put("sheetID", mSheetId);// 单据ID
        map.put("pickName", tvSaleOrderReceiver.getText().toString());
        map.put("pickNameID", mReceiverId);
        map.put("bizTag", tvSaleOrderBusinessType.getText().toString());
        map.put("comment", etSaleOrderRemark.getText().toString().trim());
        map.put("cardMoneyT", deductTotal);
        map.put("amountMoney", receivableTotal);
        map.put("goodsDiscountMoney", new DecimalFormat("0.00").format(goodsDiscountTotal));
        map.put("cardTimeDiscount", new DecimalFormat("0.00").format(vipDiscountTotal));
        map.put("BillPartDetail", new Gson().toJson(mGoodsData));
        // A blank shop way is left out of the request rather than sent as an empty string.
        if (!StringUtils.isEmpty(shopWayTxt.getText().toString())) {
            map.put("shopWay", shopWayTxt.getText().toString());
        }
        map.put("accountCategory", etRepairOrderAccountType.getText().toString().trim());

        mOperateSaleOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean mBean) {
                // On success the screen simply closes. Unlike a new order, no confirmation dialog
                // is shown.
                finish();
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateUpdateSaleOrder(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSaleOrderObserver);
    }

    /**
     * Creates a new order from the same rows. It adds the current time as billDate, and takes the
     * customer, car and card fields from mBean. A blank receiver stops it with a prompt before any
     * request is made.
     */
    private void setAddRepairOrderData(List<SubmitGoodsListBean> mGoodsData) {
        if (StringUtils.isEmpty(tvSaleOrderReceiver.getText().toString())) {
            showTextDialog("请选择接待人");
            return;
        }
        map = new HashMap<>();
        // The current device time is formatted as "yyyy-MM-dd HH:mm:ss" with the device's default
        // time zone.
        map.put("billDate", TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));// 开单日期
        map.put("cardCode", StringUtils.getNullOrString(mBean.getCardCode()));
        map.put("cardID", StringUtils.getNullOrString(mBean.getCardID()));
        map.put("customerID", StringUtils.getNullOrString(mBean.getCustomerID()));
        map.put("customerName", StringUtils.getNullOrString(mBean.getCustomerName()));
        // mobilePhone is the one customer field here that is sent without getNullOrString, so a
        // null value goes out as is.
        map.put("mobilePhone", mBean.getMobilePhone());
        map.put("carID", StringUtils.getNullOrString(mBean.getCarID()));
        map.put("plateNumber", StringUtils.getNullOrString(mBean.getPlateNumber()));
        map.put("carTypeId", StringUtils.getNullOrString(mBean.getCarTypeId()));

        map.put("pickName", tvSaleOrderReceiver.getText().toString());
        map.put("pickNameID", mReceiverId);
        map.put("bizTag", tvSaleOrderBusinessType.getText().toString());
        map.put("comment", etSaleOrderRemark.getText().toString().trim());
        map.put("cardMoneyT", deductTotal);
        map.put("amountMoney", receivableTotal);
        map.put("goodsDiscountMoney", new DecimalFormat("0.00").format(goodsDiscountTotal));
        map.put("cardTimeDiscount", new DecimalFormat("0.00").format(vipDiscountTotal));
        map.put("BillPartDetail", new Gson().toJson(mGoodsData));
        if (!StringUtils.isEmpty(shopWayTxt.getText().toString())) {
            map.put("shopWay", shopWayTxt.getText().toString());
        }
        map.put("accountCategory", etRepairOrderAccountType.getText().toString().trim());

        mOperateSaleOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean mBean) {
                // On success the response is copied into a list-item bean, with manager name and
                // VIN left blank. The save dialog passes that bean on to the details screen.
                OperateWorkOrderSaleListBean.ItemsBean itemsBean = new OperateWorkOrderSaleListBean.ItemsBean();
                itemsBean.setAmountMoney(mBean.getAmountMoney());
                itemsBean.setBillDate(mBean.getBillDate());
                itemsBean.setBizTag(mBean.getBizTag());
                itemsBean.setCarID(mBean.getCarID());
                itemsBean.setCarModel(mBean.getCarModel());
                itemsBean.setCode(mBean.getCode());
                itemsBean.setComment(mBean.getComment());
                itemsBean.setCustomerID(mBean.getCustomerID());
                itemsBean.setId(mBean.getId());
                itemsBean.setCustomerID(mBean.getCustomerID());
                itemsBean.setCustomerName(mBean.getCustomerName());
                itemsBean.setDiscountMoney(mBean.getDiscountMoney());
                itemsBean.setEstimatedDeliveryTime(mBean.getEstimatedDeliveryTime());
                itemsBean.setIsCheck(mBean.isIsCheck());
                itemsBean.setIsDelete(mBean.isIsDelete());
                itemsBean.setIsFinished(mBean.isIsFinished());
                itemsBean.setIsWorker(mBean.isIsWorker());
                itemsBean.setLastPayTime(mBean.getLastPayTime());
                itemsBean.setManagerName("");
                itemsBean.setMobilePhone(mBean.getMobilePhone());
                itemsBean.setPayState(mBean.getPayState());
                itemsBean.setPickName(mBean.getPickName());
                itemsBean.setPickTime(mBean.getPickTime());
                itemsBean.setPlateNumber(mBean.getPlateNumber());
                itemsBean.setRecvedMoney(mBean.getRecvedMoney());
                itemsBean.setSheetState(mBean.getSheetState());
                itemsBean.setSheetType(mBean.getSheetType());
                itemsBean.setVIN("");
                setSaveDialog(itemsBean);
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateAddSaleOrder(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSaleOrderObserver);
    }

    /**
     * 商品详情
     *
     * @param isVip
     * @param type
     */
    private void setGoodsDetails(boolean isVip, int type, int mIndex) {
        // Opens a bottom popup to edit the row at mIndex; the callers here always pass type 1.
        // Card rows (isVip) lock price, rate, discount and amount and leave only the count
        // editable, and type 0 would lock the count too. Five TextWatchers keep the fields
        // consistent through the shared detailsFlag guard, and OK copies the values back into the
        // row.
        bgAlpha(0.5f);
        View contentView = View.inflate(OperateSaleUpdateOrderActivity.this, R.layout.popup_operate_project_goods_details, null);

        //标题
        TextView tv_details_title = contentView.findViewById(R.id.tv_popup_details_title);
        //编码
        LinearLayout layout_code = contentView.findViewById(R.id.layout_popup_details_code);
        TextView tv_details_code = contentView.findViewById(R.id.tv_popup_details_code);
        //名称
        TextView tv_details_name = contentView.findViewById(R.id.tv_popup_details_name);
        //单价
        TextView tv_details_price = contentView.findViewById(R.id.tv_popup_details_price);
        EditText et_details_price = contentView.findViewById(R.id.et_popup_details_price);
        //数量
        TextView tv_details_count = contentView.findViewById(R.id.tv_popup_details_count);
        EditText et_details_count = contentView.findViewById(R.id.et_popup_details_count);
        //折扣
        EditText et_details_discount = contentView.findViewById(R.id.et_popup_details_discount);
        EditText et_details_rate = contentView.findViewById(R.id.et_popup_details_rate);
        //金额
        EditText et_details_amount = contentView.findViewById(R.id.et_popup_details_amount);
        //业务类型
        TextView tv_details_businessType = contentView.findViewById(R.id.tv_popup_details_businessType);
        //备注
        EditText et_details_remark = contentView.findViewById(R.id.et_popup_details_remark);

        //销售人
        LinearLayout layout_salesman = contentView.findViewById(R.id.layout_popup_details_salesman);
        // The sales-person line is hidden. Sales people are set through each row's builder control
        // or the batch button instead.
        layout_salesman.setVisibility(View.GONE);


        if (isVip) {
            if (type == 0) {
                et_details_price.setFocusable(false);
                et_details_rate.setFocusable(false);
                et_details_discount.setFocusable(false);
                et_details_amount.setFocusable(false);
                et_details_count.setFocusable(false);
            } else {
                et_details_price.setFocusable(false);
                et_details_rate.setFocusable(false);
                et_details_discount.setFocusable(false);
                et_details_amount.setFocusable(false);
                et_details_count.setFocusable(true);
            }
        }


        //取消
        TextView tv_details_cancel = contentView.findViewById(R.id.tv_popup_details_cancel);
        //确定
        TextView tv_details_ok = contentView.findViewById(R.id.tv_popup_details_ok);

        // The fields are filled before any watcher is attached, so loading the row's values
        // triggers no recalculation.
        if (type != 0) {
            // The price stays editable only with operate permission "A026", or when the row's
            // changePrice is "1".
            if (!CheckPermission.getOperatePermission("A026") && !StringUtils.getNullOrString(mOperateSaleOrderGoodsAdapter.getData().get(mIndex).getChangePrice()).equals("1")) {
                et_details_price.setFocusable(false);
            }
            layout_code.setVisibility(View.VISIBLE);
            tv_details_title.setText("商品详情");
            tv_details_code.setText(mOperateSaleOrderGoodsAdapter.getData().get(mIndex).getGoodsCode());
            tv_details_name.setText(mOperateSaleOrderGoodsAdapter.getData().get(mIndex).getGoodsName());
            tv_details_price.setText("销售单价");
            et_details_price.setText(mOperateSaleOrderGoodsAdapter.getData().get(mIndex).getUnitPrice());
            tv_details_count.setText("数量");
            et_details_count.setText(mOperateSaleOrderGoodsAdapter.getData().get(mIndex).getSaleQty());
            et_details_discount.setText(mOperateSaleOrderGoodsAdapter.getData().get(mIndex).getDiscountPrice());
            et_details_rate.setText(mOperateSaleOrderGoodsAdapter.getData().get(mIndex).getDiscountNumber());
            et_details_amount.setText(mOperateSaleOrderGoodsAdapter.getData().get(mIndex).getAmount());
            tv_details_businessType.setText(mOperateSaleOrderGoodsAdapter.getData().get(mIndex).getBizTag());
            et_details_remark.setText(mOperateSaleOrderGoodsAdapter.getData().get(mIndex).getComment());
        }

        et_details_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A true flag means the user typed here. It is lowered at once, so the setText
                // calls below are each swallowed by their target's watcher instead of starting
                // another round.
                if (detailsFlag) {
                    detailsFlag = false;
                    String temp = s.toString().trim();
                    // A lone "." is left exactly as typed, and nothing is recalculated.
                    if (temp.length() == 1 && temp.equals(".")) {
                        return;
                    }
                    int posDot = temp.indexOf(".");
                    // Keeps at most two decimals by deleting the third one. For "12.345" the dot
                    // is at 2, so 6 - 2 - 1 = 3 is greater than 2, and delete(5, 6) leaves
                    // "12.34".
                    if (temp.contains(".") && temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                    double price = Double.parseDouble(StringUtils.isEmpty(et_details_price.getText().toString()) ? "0.00" : et_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_details_count.getText().toString()) ? "0.00" : et_details_count.getText().toString());
                    double rate = Double.parseDouble(StringUtils.isEmpty(et_details_rate.getText().toString()) ? "0.00" : et_details_rate.getText().toString());

                    // The rate is a percentage of price times count. For price 20, count 3 and
                    // rate 90, total is 0.6, so the amount is 54.00 and the discount 0.6 × 10 =
                    // 6.00.
                    double total = (price * count) / 100;
                    double amount = total * rate;
                    et_details_amount.setText(new DecimalFormat("#0.00").format(amount));
                    // The flag is lowered again before the second setText, so the discount watcher
                    // also only resets it.
                    detailsFlag = false;
                    // With a zero price or count, the discount is forced to 0.00 rather than
                    // derived from the rate.
                    if (price != 0 && count != 0) {
                        et_details_discount.setText(new DecimalFormat("#0.00").format(total * (100 - rate)));
                    } else {
                        et_details_discount.setText("0.00");
                    }

                } else {
                    detailsFlag = true;
                }
            }
        });
        et_details_count.addTextChangedListener(new TextWatcher() {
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
                    double price = Double.parseDouble(StringUtils.isEmpty(et_details_price.getText().toString()) ? "0.00" : et_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_details_count.getText().toString()) ? "0.00" : et_details_count.getText().toString());
                    double rate = Double.parseDouble(StringUtils.isEmpty(et_details_rate.getText().toString()) ? "0.00" : et_details_rate.getText().toString());

                    // For card rows the discount follows the stored per-unit discount. With a
                    // per-unit discount of 5, price 30 and count 2, the discount is 10.00 and the
                    // amount 50.00.
                    if (isVip && type == 1) {
                        double discount = Double.parseDouble(mOperateSaleOrderGoodsAdapter.getItem(mIndex).getDiscountPriceOne()) * count;
                        et_details_discount.setText(new DecimalFormat("#0.00").format(discount));
                        detailsFlag = false;
                        et_details_amount.setText(new DecimalFormat("#0.00").format((price * count) - discount));
                    } else {
                        // Other rows keep the rate and rescale the amount and discount, as the
                        // price watcher does.
                        double total = (price * count) / 100;
                        double amount = total * rate;
                        et_details_amount.setText(new DecimalFormat("#0.00").format(amount));
                        detailsFlag = false;
                        if (price != 0 && count != 0) {
                            et_details_discount.setText(new DecimalFormat("#0.00").format(total * (100 - rate)));
                        } else {
                            et_details_discount.setText("0.00");
                        }
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });
        et_details_discount.addTextChangedListener(new TextWatcher() {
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
                    double price = Double.parseDouble(StringUtils.isEmpty(et_details_price.getText().toString()) ? "0.00" : et_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_details_count.getText().toString()) ? "0.00" : et_details_count.getText().toString());
                    double discount = Double.parseDouble(StringUtils.isEmpty(et_details_discount.getText().toString()) ? "0.00" : et_details_discount.getText().toString());
                    double priceCount = price * count;
                    // The discount is capped at price times count. The capped text is read back,
                    // so the amount below uses the capped value.
                    if (Double.compare(priceCount, discount) < 0) {
                        et_details_discount.setText(new DecimalFormat("#0.00").format(priceCount));
                        discount = Double.parseDouble(!StringUtils.isEmpty(et_details_discount.getText().toString()) ? et_details_discount.getText().toString() : "0.00");
                        detailsFlag = false;
                    }
                    // Only non-card rows derive amount and rate from the discount. Price 20, count
                    // 3 and discount 6 give amount 54.00 and rate 90.00. Card rows only get the
                    // cap.
                    if (!isVip) {
                        double amount = priceCount - discount;
                        et_details_amount.setText(new DecimalFormat("#0.00").format(amount));
                        detailsFlag = false;
                        et_details_rate.setText(new DecimalFormat("#0.00").format(amount / priceCount * 100));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });
        et_details_rate.addTextChangedListener(new TextWatcher() {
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
                    double rate = Double.parseDouble(StringUtils.isEmpty(et_details_rate.getText().toString()) ? "0.00" : et_details_rate.getText().toString());
                    // A rate above 100 is replaced with "100.00", and the handler stops without
                    // recomputing.
                    if (Double.compare(rate, Double.parseDouble("100.00")) > 0) {
                        et_details_rate.setText("100.00");
                        return;
                    }
                    double price = Double.parseDouble(StringUtils.isEmpty(et_details_price.getText().toString()) ? "0.00" : et_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_details_count.getText().toString()) ? "0.00" : et_details_count.getText().toString());
                    double discount = Double.parseDouble(StringUtils.isEmpty(et_details_discount.getText().toString()) ? "0.00" : et_details_discount.getText().toString());
                    // The rate is read again after the decimal trimming above, so the computation
                    // uses the trimmed text.
                    rate = Double.parseDouble(!StringUtils.isEmpty(et_details_rate.getText().toString()) ? et_details_rate.getText().toString() : "0.00");
                    if (!isVip) {
                        double total = price * count;
                        // For non-card rows the discount is the part of the total not covered by
                        // the rate. A total of 60 at rate 90 gives discount 6.00 and amount 54.00.
                        double priceZhekou = total - (rate * total) / 100;
                        et_details_discount.setText(new DecimalFormat("#0.00").format(priceZhekou));
                        detailsFlag = false;
                        et_details_amount.setText(new DecimalFormat("#0.00").format(total - priceZhekou));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });
        et_details_amount.addTextChangedListener(new TextWatcher() {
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
                    double amount = Double.parseDouble(StringUtils.isEmpty(s.toString()) ? "0.00" : s.toString());
                    double price = Double.parseDouble(StringUtils.isEmpty(et_details_price.getText().toString()) ? "0.00" : et_details_price.getText().toString());
                    double count = Double.parseDouble(!StringUtils.isEmpty(et_details_count.getText().toString()) ? et_details_count.getText().toString() : "0.00");
                    double sum = price * count;
                    // An amount above price times count is refused. A toast is shown, the amount
                    // is reset to the plain sum (unformatted, for example "60.0"), the discount to
                    // 0 and the rate to 100.
                    if (amount > sum) {
                        Toast.makeText(context, "金额不能大于销售单价*数量", Toast.LENGTH_SHORT).show();
                        et_details_amount.setText("" + sum);
                        et_details_discount.setText("0");
                        et_details_rate.setText("100");
                    } else {
                        // Otherwise the discount is sum minus amount, and the rate is the amount's
                        // share of the sum. Sum 60 with amount 54 gives discount 6.00 and rate
                        // 90.00. A zero price or count forces the rate to 100.
                        double discount = sum - amount;
                        double rate = 100 * (amount / sum);
                        if (price == 0 || count == 0) {
                            rate = 100;
                        }
                        et_details_discount.setText(new DecimalFormat("#0.00").format(discount));
                        detailsFlag = false;
                        et_details_rate.setText(new DecimalFormat("#0.00").format(rate));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        tv_details_businessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The wheel is bound to the popup's own label. The chosen value reaches the row's
                // BizTag only when OK is pressed.
                setBusinessTypeData(true, tv_details_businessType);
            }
        });

        tv_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Dismisses through the shared field, which at this point holds this details
                // popup.
                mPopupWindow.dismiss();
            }
        });

        tv_details_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Values are copied to the row only while detailsFlag is true; otherwise the click
                // only resets the flag. Every value is written back as a two-decimal string.
                if (detailsFlag) {
                    detailsFlag = false;
                    double price = Double.parseDouble(StringUtils.isEmpty(et_details_price.getText().toString()) ? "0.00" : et_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_details_count.getText().toString()) ? "0.00" : et_details_count.getText().toString());
                    double discount = Double.parseDouble(StringUtils.isEmpty(et_details_discount.getText().toString()) ? "0.00" : et_details_discount.getText().toString());
                    double rate = Double.parseDouble(StringUtils.isEmpty(et_details_rate.getText().toString()) ? "0.00" : et_details_rate.getText().toString());
                    double amount = Double.parseDouble(StringUtils.isEmpty(et_details_amount.getText().toString()) ? "0.00" : et_details_amount.getText().toString());
                    if (type != 0) {
                        mOperateSaleOrderGoodsAdapter.getData().get(mIndex).setUnitPrice(new DecimalFormat("0.00").format(price));
                        mOperateSaleOrderGoodsAdapter.getData().get(mIndex).setSaleQty(new DecimalFormat("0.00").format(count));
                        mOperateSaleOrderGoodsAdapter.getData().get(mIndex).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                        mOperateSaleOrderGoodsAdapter.getData().get(mIndex).setDiscountNumber(new DecimalFormat("0.00").format(rate));
                        mOperateSaleOrderGoodsAdapter.getData().get(mIndex).setAmount(new DecimalFormat("0.00").format(amount));
                        mOperateSaleOrderGoodsAdapter.getData().get(mIndex).setComment(et_details_remark.getText().toString());
                        mOperateSaleOrderGoodsAdapter.getData().get(mIndex).setBizTag(tv_details_businessType.getText().toString());
                        // isChange is lowered while the rows are refreshed, and the posted
                        // Runnable raises it again 1000 ms later.
                        OperateSaleAddOrderActivity.isChange = false;
                        mOperateSaleOrderGoodsAdapter.setNewData(mOperateSaleOrderGoodsAdapter.getData());
                    }
                } else {
                    detailsFlag = true;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateSaleAddOrderActivity.isChange = true;
                        Log.e("run2: ", "" + OperateSaleAddOrderActivity.isChange);

                    }
                }, 1000);
                // The totals are recomputed and the popup closed even when nothing was copied.
                setBottomTotal();
                mPopupWindow.dismiss();
            }
        });

        // The popup takes 80% of the screen height and is anchored at the bottom. Being focusable
        // lets its text fields take input.
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.8 * ScreenUtils.getScreenHeight()));
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    /**
     * Shown after a new order is saved. It cannot be cancelled, so the user must pick one of its
     * two buttons. Opening the details needs permission "A018"; without it a toast is shown and
     * the dialog stays open. "返回首页" finishes all activities and starts OperateMainActivity.
     */
    private void setSaveDialog(OperateWorkOrderSaleListBean.ItemsBean bean) {
        MyMessageDialog alertDialog = new MyMessageDialog(OperateSaleUpdateOrderActivity.this);
        alertDialog.setTitleGone(false);
        alertDialog.setLogoGone(true);
        alertDialog.setCancelable(false);
        alertDialog.setMessage("保存成功");
        alertDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                if (CheckPermission.getOperatePermission("A018")) {
                    Intent intent = new Intent(OperateSaleUpdateOrderActivity.this, OperateSaleOrderDetailsActivity.class);
                    intent.putExtra("data", bean);
                    startActivity(intent);
                    alertDialog.dismiss();
                    finish();
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                }
            }
        });
        alertDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                alertDialog.dismiss();
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(OperateSaleUpdateOrderActivity.this, OperateMainActivity.class));
            }
        });
        alertDialog.show();
    }

    @Override
    protected void setListener() {

        // Back closes the screen without saving any changes.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRepairOrderHistoryConsume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The history screen is opened by car id, with an empty customer id.
                intent = new Intent(OperateSaleUpdateOrderActivity.this, OperateHistoryConsumeActivity.class);
                intent.putExtra("id", mBean.getCarID());
                intent.putExtra("customerId", "");
                startActivity(intent);
            }
        });
        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The binding helper receives mCustomerId and the view it should update.
                new WechatBindUtils(context).wechatCodeV2(mCustomerId, wechat2Img);
            }
        });

        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                new WechatBindUtils(context).wechatCode(mCustomerId, wechatTxt);
            }
        });

        //储值套餐
        moneyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored-value dialog receives the customer id in both id positions, and its
                // confirm callback does nothing.
                OperateStoredValueCardDialog operateStoredValueCardDialog = new OperateStoredValueCardDialog(context, OperateSaleUpdateOrderActivity.this,
                        mBean.getCustomerID(), mBean.getCustomerID(), "储值套餐", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String value) {
                    }
                });
            }
        });

        layoutSaleOrderCarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Opening the car details needs permission "B001"; without it a toast is shown.
                if (!CheckPermission.getOperatePermission("B001")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(OperateSaleUpdateOrderActivity.this, OperateCarDetailsActivity.class);
                intent.putExtra("id", mBean.getCarID());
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
                setBusinessTypeData(false, tvSaleOrderBusinessType);
            }
        });
        layoutSaleOrderVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // The customer id and car id are taken when the click happens, so they reflect
                // whatever mBean holds at that moment.
                String customerID = mCustomerId;
                String carId = mBean.getCarID();
                IDialogInterface value = new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String s) {
                        List<OperateSelectVIPBean.ListBean> mVipList = (List<OperateSelectVIPBean.ListBean>) o;
                        List<OperateProjectListBean.ItemsBean> mVipProjectList = new ArrayList<>();
                        List<OperateSelectGoodsBean.ItemsBean> mGoodsList = new ArrayList<>();
                        for (int i = 0; i < mVipList.size(); i++) {
                            // Entries with flowType 2 are built as project items. The adapter
                            // receives the goods list built in the other branch.
                            if (mVipList.get(i).getFlowType() == 2) {
                                OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                                itemsBean.setCardDetailID(mVipList.get(i).getCardDetailID());
                                itemsBean.setAmount(mVipList.get(i).getAmount());
                                itemsBean.setUnitPrice(mVipList.get(i).getUnitPrice());
                                itemsBean.setWorkHours(mVipList.get(i).getWorkHours());
                                itemsBean.setDiscountNumber(mVipList.get(i).getDiscountNumber());
                                itemsBean.setDiscountPrice(mVipList.get(i).getDiscountPrice());
                                itemsBean.setId(mVipList.get(i).getItemID());
                                itemsBean.setItemName(mVipList.get(i).getFlowName());
                                itemsBean.setName(mVipList.get(i).getFlowName());
                                itemsBean.setBizTag(mVipList.get(i).getBizTag());
                                itemsBean.setComment("");
                                itemsBean.setItemCode(mVipList.get(i).getFlowCode());
                                mVipProjectList.add(itemsBean);
                            } else {
                                OperateSelectGoodsBean.ItemsBean goodsBean = new OperateSelectGoodsBean.ItemsBean();
                                goodsBean.setCardDetailID(mVipList.get(i).getCardDetailID());
                                goodsBean.setAmount(mVipList.get(i).getAmount());
                                goodsBean.setUnitPrice(mVipList.get(i).getUnitPrice());
                                goodsBean.setSaleQty(mVipList.get(i).getSaleQty());
                                goodsBean.setDiscountNumber(mVipList.get(i).getDiscountNumber());
                                // The row discount is sale quantity times the per-unit discount,
                                // and the per-unit value is kept in DiscountPriceOne. Quantity 2
                                // with a per-unit discount of 4.50 gives 9.00.
                                double text = Double.parseDouble(mVipList.get(i).getSaleQty()) * Double.parseDouble(mVipList.get(i).getDiscountPrice());
                                goodsBean.setDiscountPrice(new DecimalFormat("0.00").format(text));
                                goodsBean.setDiscountPriceOne(mVipList.get(i).getDiscountPrice());
                                goodsBean.setID(mVipList.get(i).getGoodsID());
                                goodsBean.setBrandName(mVipList.get(i).getBrandName());
                                goodsBean.setGoodsName(mVipList.get(i).getFlowName());
                                goodsBean.setBizTag(mVipList.get(i).getBizTag());
                                goodsBean.setComment("");
                                goodsBean.setQty(mVipList.get(i).getAmountQty());
                                goodsBean.setGoodsCode(mVipList.get(i).getFlowCode());
                                goodsBean.setFactoryCode(mVipList.get(i).getFactoryCode());
                                goodsBean.setSpec(mVipList.get(i).getSpec());
                                mGoodsList.add(goodsBean);
                            }
                        }

                        // isChange stays lowered for 1000 ms around adding the rows, and the
                        // totals are recomputed right away.
                        OperateSaleAddOrderActivity.isChange = false;
                        mOperateSaleOrderGoodsAdapter.addData(mGoodsList);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                OperateSaleAddOrderActivity.isChange = true;
                                Log.e("run2: ", "" + OperateSaleAddOrderActivity.isChange);
                            }
                        }, 1000);
                        setBottomTotal();
                    }
                };
                // The member-card dialog is opened for this customer and car with type 2. Its
                // confirm callback is the handler built above.
                new SelectVIPListDialog(OperateSaleUpdateOrderActivity.this, OperateSaleUpdateOrderActivity.this, customerID, carId, "会员卡", 2, value);
            }
        });
        saleOrderAddGoodsTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the add-goods screen without expecting a result, and without the
                // double-click guard the other buttons use.
                intent = new Intent(context, OperateAddGoodsActivity.class);
                intent.putExtra("type", "operate");
                intent.putExtra("carTypeId", mBean.getCarTypeId());
                startActivity(intent);
            }
        });
        chooseGoodsTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                List<OperateSelectGoodsBean.ItemsBean> selectGoodsData = mOperateSaleOrderGoodsAdapter.getData();
                intent = new Intent(OperateSaleUpdateOrderActivity.this, OperateSelectGoodsActivity.class);
                intent.putExtra("levelID", LevelID);
                intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                intent.putExtra("carId", mBean.getCarID());
                // The adapter's own row list is passed as selectData, cast to Serializable.
                intent.putExtra("selectData", (Serializable) selectGoodsData);
                startActivityForResult(intent, 0);
            }
        });
        scanGoodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                //运行时权限
                new PermissionsMangerUtils(context, "scan", () -> {
                    ScanConfig config = new ScanConfig()
                            .setShowFlashlight(true)
                            .setShowGalary(false)
                            .setNeedRing(true);
                    ZBarCaptureActivity.launch(OperateSaleUpdateOrderActivity.this, config);
                });


            }
        });
        /**
         * 批量销售人 All
         */
        tvSaleOrderGoodsBuilder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Batch assignment needs at least one row, so it prompts and returns when the list
                // is empty.
                if (mOperateSaleOrderGoodsAdapter.getData().size() == 0) {
                    showTextDialog("请选择商品");
                    return;
                }
                setBuilderPopup(true, 1, 0, "批量选择销售人");
            }
        });
        mOperateSaleOrderGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_layout_repair_order_goods_details:
                        // Card rows open the editor with isVip true, so only the count can be
                        // changed.
                        if (!StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getData().get(position).getCardDetailID())) {
                            setGoodsDetails(true, 1, position);
                        } else {
                            setGoodsDetails(false, 1, position);
                        }

                        break;
                    //修改数量
                    case R.id.item_et_repair_order_goods_count:
                        double goodsCount = Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getQty());
                        mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty();
                        // The dialog is seeded with the current sale quantity. On confirm, the
                        // three-argument setGoodsAmountChange keeps the rate and rescales: price
                        // 20, quantity 5 and rate 90 give amount 90.00 and discount 10.00.
                        AmountDialog dialog = new AmountDialog(OperateSaleUpdateOrderActivity.this, mOperateSaleOrderGoodsAdapter.getItem(position).getSaleQty(), 0);
                        dialog.setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {
                                mOperateSaleOrderGoodsAdapter.getData().get(position).setSaleQty(amount);
                                if (Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getDiscountPrice()) > Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty()) * Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getUnitPrice())) {
                                    mOperateSaleOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                }
                                setGoodsAmountChange(position, mOperateSaleOrderGoodsAdapter.getData().get(position).getUnitPrice(), mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty());
                                mOperateSaleOrderGoodsAdapter.notifyDataSetChanged();
                            }
                        });


                        break;
                    //修改折扣
                    case R.id.item_et_repair_order_goods_discount:
                        // Only non-card rows allow editing the discount; card discounts follow
                        // quantity instead.
                        if (StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getData().get(position).getCardDetailID())) {
                            AmountDialog discountDialog = new AmountDialog(OperateSaleUpdateOrderActivity.this, mOperateSaleOrderGoodsAdapter.getItem(position).getDiscountPrice());
                            discountDialog.setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    // The input is capped at price times quantity. For price 20,
                                    // quantity 3 and input 80 it stores 60.00, and the
                                    // four-argument call then gives amount 0.00 and rate 0.00.
                                    double markPrice = Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty());
                                    if (Double.parseDouble(amount) > markPrice) {
                                        mOperateSaleOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(markPrice));
                                    } else {
                                        mOperateSaleOrderGoodsAdapter.getData().get(position).setDiscountPrice(amount);
                                    }
                                    setGoodsAmountChange(position, mOperateSaleOrderGoodsAdapter.getData().get(position).getUnitPrice(), mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty(), mOperateSaleOrderGoodsAdapter.getData().get(position).getDiscountPrice());
                                    mOperateSaleOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    //修改单价
                    case R.id.item_et_repair_order_goods_price:

                        // Without permission "A026", and unless the row's changePrice is "1", the
                        // click returns without opening a dialog.
                        if (!CheckPermission.getOperatePermission("A026") && !StringUtils.getNullOrString(mOperateSaleOrderGoodsAdapter.getData().get(position).getChangePrice()).equals("1")) {
                            return;
                        }
                        // Only non-card rows can change price. The three-argument call keeps the
                        // row's rate and rescales amount and discount.
                        if (StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getData().get(position).getCardDetailID())) {
                            AmountDialog priceDialog = new AmountDialog(OperateSaleUpdateOrderActivity.this, mOperateSaleOrderGoodsAdapter.getItem(position).getUnitPrice());
                            priceDialog.setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String amount) {
                                    mOperateSaleOrderGoodsAdapter.getData().get(position).setUnitPrice(amount);
                                    if (Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getDiscountPrice()) > Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty()) * Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getUnitPrice())) {
                                        mOperateSaleOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setGoodsAmountChange(position, mOperateSaleOrderGoodsAdapter.getData().get(position).getUnitPrice(), mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty());
                                    mOperateSaleOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    //选择销售人员
                    case R.id.item_layout_repair_order_goods_builder:
                        setBuilderPopup(false, 1, position, "请选择销售人员");
                        break;
                    //修改商品
                    case R.id.item_tv_repair_order_goods_change:
                        // The swipe menu is looked up first so it can be closed. mRepairGoodsIndex
                        // records the row for when result 400 comes back.
                        EasySwipeMenuLayout swipeMenuLayout = (EasySwipeMenuLayout) mOperateSaleOrderGoodsAdapter.getViewByPosition(recyclerViewGoods, position, R.id.swipeMenuLayout);
                        intent = new Intent(OperateSaleUpdateOrderActivity.this, OperateSelectReplaceGoodsActivity.class);
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        startActivityForResult(intent, 0);
                        mOperateSaleOrderGoodsAdapter.notifyDataSetChanged();
                        swipeMenuLayout.resetStatus();
                        mRepairGoodsIndex = position;
                        break;
                    //删除商品
                    case R.id.item_tv_repair_order_goods_del:
                        // Deleting a row needs permission "A060". After removal the totals are
                        // recomputed.
                        if (!CheckPermission.getOperatePermission("A060")) {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        mOperateSaleOrderGoodsAdapter.remove(position);
                        setBottomTotal();

                        break;
                    default:
                        break;
                }
            }
        });


        // isChange is checked only once, when the listeners are set. If it is false at that
        // moment, this callback is never registered.
        if (OperateSaleAddOrderActivity.isChange) {
            mOperateSaleOrderGoodsAdapter.setPopupChangeGoods(new OperateSaleOrderGoodsAdapter.ChangeGoodsInterface() {
                @Override
                public void setChangeGoods(int position, String markPrice, String qty, String discountPrice) {

                    double price = Double.parseDouble(StringUtils.isEmpty(markPrice) ? "0.00" : markPrice);
                    double count = Double.parseDouble(StringUtils.isEmpty(qty) ? "0" : qty);
                    double discount = Double.parseDouble(StringUtils.isEmpty(discountPrice) ? "0.00" : discountPrice);

                    // For card rows the discount is count times the per-unit discount: count 3
                    // with per-unit 5 gives 15.00.
                    if (!StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getItem(position).getCardDetailID())) {

                        double goodsPrice = count * Double.parseDouble(mOperateSaleOrderGoodsAdapter.getItem(position).getDiscountPriceOne());
                        mOperateSaleOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(goodsPrice));
                    } else {
                        // For other rows, a stored discount larger than the stored quantity times
                        // price is reset to 0.00. Otherwise the discount passed in is used.
                        if (Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getDiscountPrice()) > Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getSaleQty()) * Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(position).getUnitPrice())) {
                            mOperateSaleOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                        } else {
                            mOperateSaleOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                        }

                    }
                    // The four-argument setGoodsAmountChange keeps the discount set just above and
                    // derives amount and rate from it.
                    setGoodsAmountChange(position, markPrice, qty, mOperateSaleOrderGoodsAdapter.getData().get(position).getDiscountPrice());

                    mOperateSaleOrderGoodsAdapter.notifyDataSetChanged();
                }
            });
        }

        layoutOrderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // The submit list is built from scratch on every tap, in the adapter's row order.
                List<SubmitGoodsListBean> mOperateSuitBean = new ArrayList<>();
                if (mOperateSaleOrderGoodsAdapter.getData().size()>0) {
                    //商品
                    for (int i = 0; i < mOperateSaleOrderGoodsAdapter.getData().size(); i++) {
                        SubmitGoodsListBean goodsBean = new SubmitGoodsListBean();
                        // Saved lines keep their detail id, and new rows get a random UUID.
                        if (!StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getData().get(i).getBillPartDetailID())) {
                            goodsBean.setBillPartDetailID(mOperateSaleOrderGoodsAdapter.getData().get(i).getBillPartDetailID());
                        } else {
                            goodsBean.setBillPartDetailID(UUID.randomUUID().toString());

                        }
                        // sortID is the row's current position in the list.
                        goodsBean.setSortID(i);
                        goodsBean.setSalePrice(mOperateSaleOrderGoodsAdapter.getData().get(i).getUnitPrice());
                        goodsBean.setSaleQty(mOperateSaleOrderGoodsAdapter.getData().get(i).getSaleQty());
                        // AmountMoney is the gross price times quantity. RealMoney below is the
                        // row's amount after discount.
                        goodsBean.setAmountMoney(new DecimalFormat("0.00").format(Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateSaleOrderGoodsAdapter.getData().get(i).getSaleQty())));
                        goodsBean.setCardDetailID(mOperateSaleOrderGoodsAdapter.getData().get(i).getCardDetailID());
                        goodsBean.setGoodsID(mOperateSaleOrderGoodsAdapter.getData().get(i).getID());
                        goodsBean.setGoodsCode(mOperateSaleOrderGoodsAdapter.getData().get(i).getGoodsCode());
                        goodsBean.setGoodsName(mOperateSaleOrderGoodsAdapter.getData().get(i).getGoodsName());
                        goodsBean.setFactoryCode(mOperateSaleOrderGoodsAdapter.getData().get(i).getFactoryCode());
                        goodsBean.setDiscountPrice(mOperateSaleOrderGoodsAdapter.getData().get(i).getDiscountPrice());
                        // A rate that StringUtils.isInfinite flags is sent as "100.00".
                        if (StringUtils.isInfinite(mOperateSaleOrderGoodsAdapter.getData().get(i).getDiscountNumber())) {
                            goodsBean.setDiscountNumber("100.00");
                        } else {
                            goodsBean.setDiscountNumber(mOperateSaleOrderGoodsAdapter.getData().get(i).getDiscountNumber());
                        }
                        goodsBean.setBizTag(mOperateSaleOrderGoodsAdapter.getData().get(i).getBizTag());
                        goodsBean.setComment(mOperateSaleOrderGoodsAdapter.getData().get(i).getComment());
                        goodsBean.setRealMoney(mOperateSaleOrderGoodsAdapter.getData().get(i).getAmount());
                        goodsBean.setWorkIds("");
                        goodsBean.setWorkName("");
                        goodsBean.setCostPrice(mOperateSaleOrderGoodsAdapter.getData().get(i).getCostPrice());
                        // PickingQty is always sent as 0, and work ids and names are sent blank.
                        goodsBean.setPickingQty(0);
                        goodsBean.setBrand(mOperateSaleOrderGoodsAdapter.getData().get(i).getBrandName());
                        goodsBean.setSpec(mOperateSaleOrderGoodsAdapter.getData().get(i).getSpec());
                        goodsBean.setUnit(mOperateSaleOrderGoodsAdapter.getData().get(i).getUnit());
                        goodsBean.setSaleManID(mOperateSaleOrderGoodsAdapter.getData().get(i).getBuilderId());
                        goodsBean.setSaleManName(mOperateSaleOrderGoodsAdapter.getData().get(i).getBuilderName());
                        mOperateSuitBean.add(goodsBean);
                    }
                }

                // isAgain decides whether the rows create a new order or update mSheetId.
                if (isAgain) {
                    setAddRepairOrderData(mOperateSuitBean);
                } else {
                    setUpdateRepairOrderData(mOperateSuitBean);
                }
            }
        });
        layoutOrderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The totals are recomputed before the summary popup reads them.
                setBottomTotal();
                setBottomPopup();
            }
        });
        //键盘弹起
        setSoftKeyBoardListener();
    }

    /**
     * Keeps the given discount fixed and derives amount and rate from it. Price 25, quantity 4 and
     * discount 20 give total 100, amount 80.00 and rate 80.00. The price is stored formatted,
     * while the quantity string is stored as passed.
     */
    private void setGoodsAmountChange(int position, String markPrice, String qty, String discountPrice) {
        double price = Double.parseDouble(StringUtils.isEmpty(markPrice) ? "0.00" : markPrice);
        double count = Double.parseDouble(StringUtils.isEmpty(qty) ? "0.00" : qty);
        double discount = Double.parseDouble(StringUtils.isEmpty(discountPrice) ? "0.00" : discountPrice);
        mOperateSaleOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price));
        mOperateSaleOrderGoodsAdapter.getData().get(position).setSaleQty(qty);
        double total = price * count;
        double amount = total - discount;
        mOperateSaleOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amount));
        mOperateSaleOrderGoodsAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format((amount / total) * 100));

        setBottomTotal();
    }

    /**
     * Keeps the row's stored rate and derives amount and discount from it. Price 20, quantity 5
     * and rate 90 give total 100, amount 90.00 and discount 10.00.
     */
    private void setGoodsAmountChange(int position, String markPrice, String qty) {
        double price = Double.parseDouble(StringUtils.isEmpty(markPrice) ? "0.00" : markPrice);
        double count = Double.parseDouble(StringUtils.isEmpty(qty) ? "0.00" : qty);
        double rate = Double.parseDouble(StringUtils.isEmpty(mOperateSaleOrderGoodsAdapter.getData().get(position).getDiscountNumber()) ? "0.00" : mOperateSaleOrderGoodsAdapter.getData().get(position).getDiscountNumber());
        mOperateSaleOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price));
        mOperateSaleOrderGoodsAdapter.getData().get(position).setSaleQty(qty);
        double total = price * count;
        double sale = total / 100;
        double amount = sale * rate;
        mOperateSaleOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amount));
        mOperateSaleOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(total - amount));

        setBottomTotal();
    }

    /**
     * 软键盘
     */
    private void setSoftKeyBoardListener() {
        // Hides the bottom bar while the soft keyboard is shown, and shows it again when the
        // keyboard hides.
        softKeyBoardListener = new SoftKeyBoardListener(OperateSaleUpdateOrderActivity.this);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8721 is treated as a scan. Every other request, including the pickers
        // started with request code 0, is routed by result code instead.
        if (requestCode == 8721) {
            // 扫码
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (data != null) {
                        // The scanned text, read from "extra_string", is sent as the goods name
                        // along with the car type and level.
                        String result = data.getExtras().getString("extra_string");
                        Map<String, Object> map = new HashMap<>();
                        map.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
                        map.put("name", result);
                        map.put("levelID", LevelID);
                        queryGoodsByCode(map);
                    }
                    break;
                case Activity.RESULT_CANCELED:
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
     * Looks up goods by the scanned code. No match shows a toast. A match whose ID is already in
     * the list asks before adding; otherwise the goods are added straight away through loadData.
     */
    public void queryGoodsByCode(Map map) {

        BaseObserver mHistoryGoodsObserver = new BaseObserver<List<OperateSelectGoodsBean.ItemsBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateSelectGoodsBean.ItemsBean> mGoodsList) {

                if (mGoodsList == null || mGoodsList.size() == 0) {
                    Toast.makeText(OperateSaleUpdateOrderActivity.this, "未查询到相关商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                String isSame = "";
                boolean isCanSubmit = false;
                List<OperateSelectGoodsBean.ItemsBean> selectGoodsData = mOperateSaleOrderGoodsAdapter.getData();
                if (selectGoodsData != null && selectGoodsData.size() > 0) {
                    for (OperateSelectGoodsBean.ItemsBean i : selectGoodsData) {
                        for (OperateSelectGoodsBean.ItemsBean j : mGoodsList) {
                            // Matches are found by ID. Names are joined with commas, skipping any
                            // already contained in the text, and the trailing comma is cut off
                            // before display.
                            if (i.getID().equals(j.getID())) {
                                isCanSubmit = true;
                                if (!isSame.contains(j.getGoodsName())) {
                                    isSame += j.getGoodsName() + ",";
                                }
                            }
                        }
                    }
                }
                if (isCanSubmit) {
                    //提示框
                    MyMessageDialog alertDialog = new MyMessageDialog(OperateSaleUpdateOrderActivity.this.context);
                    alertDialog.setTitle("提示");
                    alertDialog.setMessage("存在多个名为[" + isSame.substring(0, isSame.length() - 1) + "]的商品，是否继续添加？");
                    alertDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            loadData(mGoodsList);
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                } else {
                    loadData(mGoodsList);
                }


            }

            // Failure handling is left entirely to BaseObserver.
            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .operateGoodByCode(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mHistoryGoodsObserver);
    }

    /**
     * Routes picker results by result code. For the codes handled here, data must not be null.
     */
    private void activityResultOther(int resultCode, Intent data) {
        switch (resultCode) {
            // Goods picked from the library go through loadData, which normalises quantity and
            // amount.
            case 300:
                //从商品库选择商品
                List<OperateSelectGoodsBean.ItemsBean> mGoodsList = (List<OperateSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
                loadData(mGoodsList);
                break;
            // Member-card entries are converted the same way as in the member dialog, and isChange
            // stays lowered for 1000 ms.
            case 100:
                //从会员选择商品/项目
                List<OperateSelectVIPBean.ListBean> mVIPList = (List<OperateSelectVIPBean.ListBean>) data.getSerializableExtra("vip_data");
                List<OperateProjectListBean.ItemsBean> mVIPProjectList = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> mVIPGoodsList = new ArrayList<>();
                for (int i = 0; i < mVIPList.size(); i++) {
                    if (mVIPList.get(i).getFlowType() == 2) {
                        OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                        itemsBean.setCardDetailID(mVIPList.get(i).getCardDetailID());
                        itemsBean.setAmount(mVIPList.get(i).getAmount());
                        itemsBean.setUnitPrice(mVIPList.get(i).getUnitPrice());
                        itemsBean.setWorkHours(mVIPList.get(i).getWorkHours());
                        itemsBean.setDiscountNumber(mVIPList.get(i).getDiscountNumber());
                        itemsBean.setDiscountPrice(mVIPList.get(i).getDiscountPrice());
                        itemsBean.setId(mVIPList.get(i).getItemID());
                        itemsBean.setItemName(mVIPList.get(i).getFlowName());
                        itemsBean.setName(mVIPList.get(i).getFlowName());
                        itemsBean.setBizTag(mVIPList.get(i).getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setItemCode(mVIPList.get(i).getFlowCode());
                        mVIPProjectList.add(itemsBean);
                    } else {
                        OperateSelectGoodsBean.ItemsBean goodsBean = new OperateSelectGoodsBean.ItemsBean();
                        goodsBean.setCardDetailID(mVIPList.get(i).getCardDetailID());
                        goodsBean.setAmount(mVIPList.get(i).getAmount());
                        goodsBean.setUnitPrice(mVIPList.get(i).getUnitPrice());
                        goodsBean.setSaleQty(mVIPList.get(i).getSaleQty());
                        goodsBean.setDiscountNumber(mVIPList.get(i).getDiscountNumber());
                        double text = Double.parseDouble(mVIPList.get(i).getSaleQty()) * Double.parseDouble(mVIPList.get(i).getDiscountPrice());
                        goodsBean.setDiscountPrice(new DecimalFormat("0.00").format(text));
                        goodsBean.setDiscountPriceOne(mVIPList.get(i).getDiscountPrice());
                        goodsBean.setID(mVIPList.get(i).getGoodsID());
                        goodsBean.setBrandName(mVIPList.get(i).getBrandName());
                        goodsBean.setGoodsName(mVIPList.get(i).getFlowName());
                        goodsBean.setBizTag(mVIPList.get(i).getBizTag());
                        goodsBean.setComment("");
                        goodsBean.setQty(mVIPList.get(i).getAmountQty());
                        goodsBean.setGoodsCode(mVIPList.get(i).getFlowCode());
                        goodsBean.setSpec(mVIPList.get(i).getSpec());
                        goodsBean.setFactoryCode(mVIPList.get(i).getFactoryCode());
                        mVIPGoodsList.add(goodsBean);
                    }
                }

                OperateSaleAddOrderActivity.isChange = false;
                mOperateSaleOrderGoodsAdapter.addData(mVIPGoodsList);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateSaleAddOrderActivity.isChange = true;
                        Log.e("run2: ", "" + OperateSaleAddOrderActivity.isChange);
                    }
                }, 1000);
                setBottomTotal();

                break;
            case 400:
                // Replaces the identity fields of the row at mRepairGoodsIndex. Price, quantity,
                // discount, amount, sales person and detail id are kept, and the comment is
                // cleared. isChange is restored after 500 ms.
                Log.e("onActivityResult: ", "" + mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                // 返回替换的商品
                OperateSelectGoodsBean.ItemsBean itemsBean = (OperateSelectGoodsBean.ItemsBean) data.getSerializableExtra("replace_data");
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBrandName(itemsBean.getBrandName());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsName(itemsBean.getGoodsName());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setID(itemsBean.getID());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsCode(itemsBean.getGoodsCode());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setFactoryCode(itemsBean.getFactoryCode());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setOEMCode(itemsBean.getOEMCode());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSpec(itemsBean.getSpec());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setUnit(itemsBean.getUnit());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchCarModel(itemsBean.getMatchCarModel());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchPlateNumber(itemsBean.getMatchPlateNumber());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setCategoryID(itemsBean.getCategoryID());
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setComment("");
                mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSaleQty(mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                Log.e("onActivityResult1: ", "" + mOperateSaleOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                OperateSaleAddOrderActivity.isChange = false;
                mOperateSaleOrderGoodsAdapter.notifyItemChanged(mRepairGoodsIndex);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateSaleAddOrderActivity.isChange = true;
                        Log.e("run2: ", "" + OperateSaleAddOrderActivity.isChange);

                    }
                }, 500);
                setBottomTotal();
                break;
            // Recommended goods are added as given, with Qty copied from SaleQty and no amount
            // recomputed.
            case 500:
                //从商品智能推荐
                List<OperateGoodsIntellectRecommendBean> goodsIntellectBeanList = (List<OperateGoodsIntellectRecommendBean>) data.getSerializableExtra("goods_intellect_data");
                List<OperateSelectGoodsBean.ItemsBean> mIntellectGoodsList = new ArrayList<>();
                for (int i = 0; i < goodsIntellectBeanList.size(); i++) {
                    OperateSelectGoodsBean.ItemsBean goodsBean = new OperateSelectGoodsBean.ItemsBean();
                    goodsBean.setCardDetailID(goodsIntellectBeanList.get(i).getCardDetailID());
                    goodsBean.setAmount(goodsIntellectBeanList.get(i).getAmount());
                    goodsBean.setUnitPrice(goodsIntellectBeanList.get(i).getUnitPrice());
                    goodsBean.setSaleQty(goodsIntellectBeanList.get(i).getSaleQty());
                    goodsBean.setDiscountNumber(goodsIntellectBeanList.get(i).getDiscountNumber());
                    goodsBean.setDiscountPrice(goodsIntellectBeanList.get(i).getDiscountPrice());
                    goodsBean.setID(goodsIntellectBeanList.get(i).getID());
                    goodsBean.setBrandName(goodsIntellectBeanList.get(i).getBrandName());
                    goodsBean.setGoodsName(goodsIntellectBeanList.get(i).getGoodsName());
                    goodsBean.setBizTag(goodsIntellectBeanList.get(i).getBizTag());
                    goodsBean.setComment("");
                    goodsBean.setQty(goodsIntellectBeanList.get(i).getSaleQty());
                    goodsBean.setGoodsCode(goodsIntellectBeanList.get(i).getGoodsCode());
                    goodsBean.setFactoryCode(goodsIntellectBeanList.get(i).getFactoryCode());
                    mIntellectGoodsList.add(goodsBean);
                }
                OperateSaleAddOrderActivity.isChange = false;
                mOperateSaleOrderGoodsAdapter.addData(mIntellectGoodsList);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OperateSaleAddOrderActivity.isChange = true;
                        Log.e("run2: ", "" + OperateSaleAddOrderActivity.isChange);

                    }
                }, 500);
                setBottomTotal();
                break;
            default:
                break;
        }
    }

    /**
     * Normalises rows before adding them. A zero quantity becomes 1, the price goes through
     * CommonUtils.getDecimalFormat, and the amount is price times quantity minus discount. Price
     * 35.50, quantity 0 (becoming 1) and discount 5 give 30.50. Comments are cleared.
     */
    private void loadData(List<OperateSelectGoodsBean.ItemsBean> mGoodsList) {
        for (int i = 0; i < mGoodsList.size(); i++) {
            if (Double.parseDouble(mGoodsList.get(i).getSaleQty()) == 0) {
                mGoodsList.get(i).setSaleQty("1");
            }
            mGoodsList.get(i).setUnitPrice(CommonUtils.getDecimalFormat(mGoodsList.get(i).getUnitPrice()));
            double text = Double.parseDouble(mGoodsList.get(i).getUnitPrice()) * Double.parseDouble(mGoodsList.get(i).getSaleQty()) - Double.parseDouble(StringUtils.isEmpty(mGoodsList.get(i).getDiscountPrice()) ? "0.00" : mGoodsList.get(i).getDiscountPrice());
            mGoodsList.get(i).setAmount(new DecimalFormat("0.00").format(text));
            mGoodsList.get(i).setComment("");
        }
        OperateSaleAddOrderActivity.isChange = false;
        mOperateSaleOrderGoodsAdapter.addData(mGoodsList);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                OperateSaleAddOrderActivity.isChange = true;
                Log.e("run2: ", "" + OperateSaleAddOrderActivity.isChange);

            }
        }, 500);
        setBottomTotal();
    }

    /**
     * Opts this screen into bus notices, which are handled in dealRxbus.
     */
    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // A type-33 notice carries one goods bean. It is inserted at the top as is, without any
        // amount normalisation.
        if (notice.type == 33) {
            OperateSelectGoodsBean.ItemsBean mGoodsBean = (OperateSelectGoodsBean.ItemsBean) notice.content;
            mOperateSaleOrderGoodsAdapter.addData(0, mGoodsBean);
            setBottomTotal();
        }
    }

}
