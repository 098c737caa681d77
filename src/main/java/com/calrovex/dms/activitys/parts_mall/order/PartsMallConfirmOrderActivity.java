/*
 * Prices a set of parts lines on the server and splits them into smart-warehouse lines (top list)
 * and mall lines (bottom list). The user can then edit counts, address and clearing method and
 * submit one order. getExtras reads orderType and the lines, initData picks the load path, and
 * every load ends in setBottomTotal. setBottomTotal recounts the totals, toggles the sections and,
 * while mall lines exist and no address id is held, fetches the default address and the clearing
 * methods. Submit clicks set isIntellOut and pass through confirmOrder (permissions) and
 * setOrderData (selection, address) to setAddPartsMallOrderData, whose reply cleans the cart and
 * chooses the next screen; requests share the mMap field, and dms_new_shop_state shapes requests
 * and routing.
 */
package com.calrovex.dms.activitys.parts_mall.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.parts_mall.warehouse.PartsMallSalesOrderDetailsActivity;
import com.calrovex.dms.adapters.PartsMallConfirmOrderAdApter;
import com.calrovex.dms.adapters.PartsMallConfirmOrderMallAdApter;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.bean.PartsMallAddOrderBean;
import com.calrovex.dms.bean.PartsMallConfirmOrderBean;
import com.calrovex.dms.bean.PartsMallConfirmOrderDefaultAddressBean;
import com.calrovex.dms.bean.PartsMallNewShopState;
import com.calrovex.dms.bean.PartsMallOrderAgainBean;
import com.calrovex.dms.bean.PartsMallReceivingGoodsBean;
import com.calrovex.dms.bean.ShoppingCartSubmitBean;
import com.calrovex.dms.bean.mall.CollectMoneyAccountObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.dialog.BottomChooselDialog;
import com.calrovex.dms.qwj.dialog.PointDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.ui.pay.PartsMallPaymentMethodActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.ListConvertArray;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.SoftKeyBoardListener;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.AmountDialog;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.SaveFinishDialog;
import com.calrovex.dms.views.SpacesItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城确认订单
 */
public class PartsMallConfirmOrderActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.recycler_view_top)
    RecyclerView recyclerViewTop;
    @BindView(R.id.layout_parts_mall_warehouse)
    LinearLayout layoutPartsMallWarehouse;
    @BindView(R.id.cb_parts_mall_warehouse_all)
    CheckBox cbPartsMallWarehouseAll;
    @BindView(R.id.tv_parts_mall_warehouse_type_count)
    TextView tvPartsMallWarehouseTypeCount;
    @BindView(R.id.tv_parts_mall_warehouse_amount)
    TextView tvPartsMallWarehouseAmount;
    @BindView(R.id.recycler_view_bottom)
    RecyclerView recyclerViewBottom;
    @BindView(R.id.layout_parts_mall_shopping_cart)
    LinearLayout layoutPartsMallShoppingCart;
    @BindView(R.id.cb_parts_mall_shopping_cart_all)
    CheckBox cbPartsMallShoppingCartAll;
    @BindView(R.id.tv_parts_mall_shopping_cart_type_count)
    TextView tvPartsMallShoppingCartTypeCount;
    @BindView(R.id.tv_parts_mall_shopping_cart_amount)
    TextView tvPartsMallShoppingCartAmount;
    @BindView(R.id.layout_confirm_order_bottom)
    LinearLayout layoutOrderBottom;
    @BindView(R.id.layout_order_bottom_submit)
    LinearLayout layoutOrderBottomSubmit;
    @BindView(R.id.et_confirm_order_remark)
    EditText etConfirmOrderRemark;
    @BindView(R.id.tv_confirm_order_goods_type_count)
    TextView tvConfirmOrderGoodsTypeCount;
    @BindView(R.id.tv_confirm_order_amount)
    TextView tvConfirmOrderAmount;
    @BindView(R.id.confirm_intell_txt)
    TextView confirmIntellTxt;
    @BindView(R.id.tv_confirm_order_submit)
    TextView tvConfirmOrderSubmit;
    @BindView(R.id.layout_confirm_order_address)
    LinearLayout layoutConfirmOrderAddress;
    @BindView(R.id.tv_confirm_order_address_name)
    TextView tvConfirmOrderAddressName;
    @BindView(R.id.layout_address_title)
    LinearLayout layoutAddressTitle;
    @BindView(R.id.tv_confirm_order_address_phone)
    TextView tvConfirmOrderAddressPhone;
    @BindView(R.id.tv_confirm_order_address_details)
    TextView tvConfirmOrderAddressDetails;
    @BindView(R.id.layout_partsMall_shopping_cart_title)
    LinearLayout layoutPartsMallShoppingCartTitle;
    @BindView(R.id.layout_partsMall_warehouse_title)
    LinearLayout layoutPartsMallWarehouseTitle;
    @BindView(R.id.layout_partsMall_warehouse_layout)
    LinearLayout layoutPartsMallWarehouseLayout;
    @BindView(R.id.layout_partsMall_shopping_cart_layout)
    LinearLayout layoutPartsMallShoppingCartLayout;
    @BindView(R.id.tv_partsMall_confirm_hint)
    TextView tvPartsMallConfirmHint;
    @BindView(R.id.tv_confirm_order_paymethod)
    TextView tvConfirmOrderPaymethod;
    @BindView(R.id.paymethod_img)
    ImageView paymethodImg;
    /**
     * Second clearing-method option; it is shown only when exactly two methods come back, and it
     * starts unchecked.
     */
    @BindView(R.id.cash_view)
    RadioButton cashView;
    /**
     * First clearing-method option; submit sends clearing_method "1" while it is checked and "2"
     * otherwise.
     */
    @BindView(R.id.line_view)
    RadioButton lineView;
    /**
     * Labels for the pay-method chooser, which opens only when CommonUtils.isJx() holds; the
     * chosen index picks the label shown.
     */
    private ArrayList<String> jxPaymethods = new ArrayList<>();
    private PartsMallConfirmOrderAdApter mMartsMallConfirmWarehouseOrderAdApter;
    private Intent mIntent;
    /**
     * Lines handed in by the caller; every load path except "againIn" sends them to the pricing
     * request as partsList.
     */
    private List<ShoppingCartSubmitBean> mShoppingCartSubmitList;
    /**
     * Chooses the load path in initData; it must be present, because a switch on a null String
     * throws NullPointerException.
     */
    private String mOrderType;
    /**
     * Earlier order whose parts the "againIn" path reloads.
     */
    private String mOrderId;
    private String mGoodsImg;
    private String mGoodsList;
    private int mOrderCount;
    private Intent intent;
    /**
     * Request parameters shared by the request builders; each builder puts a new map here before
     * subscribing, so a later request never edits a map that was already sent.
     */
    private Map<String, Object> mMap;
    private BaseObserver<PartsMallConfirmOrderDefaultAddressBean> mPartsMallConfirmOrderDefaultAddressObserver;
    private ErpBaseObserver<PartsMallConfirmOrderBean> mOrderNowBuyObserver;
    private ErpBaseObserver<PartsMallOrderAgainBean> mOrderAgainObserver;
    private PartsMallConfirmOrderMallAdApter mPartsMallConfirmOrderMallAdApter;
    /**
     * Mall total from the last setBottomTotal; after a payable mall order it goes to the payment
     * screen as "money", and warehouse lines are not part of it.
     */
    private double amountCart;
    private BaseObserver<Object> mPartsMallConfirmOrderDelOrUpdateObserver;
    private ErpBaseObserver<PartsMallAddOrderBean> mAddPartsMallOrderObserver;
    private SoftKeyBoardListener mSsoftKeyBoardListener;
    /**
     * Empty until a default or picked address is held; while it is empty, recounts with mall lines
     * fetch the default address, and submitting checked mall lines is refused.
     */
    private String mAddressId = "";//地址id
    private String mContent = "";//内容
    /**
     * Coordinates of the held address, sent as latitude and longitude, or "" when unset.
     */
    private String lat;
    private String lng;
    private String mDdbGoodsId;
    /**
     * Set by the clicked submit entry just before confirmOrder; it decides is_intell_out and,
     * after success, whether the outbound dialog or the order routing runs.
     */
    private boolean isIntellOut = false; // 一键出库
    /**
     * Passed on unchanged to the finish screen as "data"; null when the launcher sent none.
     */
    private OperateWorkOrderRepairListBean.ItemsBean itemsBean;
    /**
     * Reply of getCustomerNewShopState. "1" adds advanceMark to the clearing-method and submit
     * requests and sends payable orders to payment with isDmsNewShop true; until the reply lands
     * it stays "0".
     */
    private String dms_new_shop_state = "0"; //新商城DMS

    /**
     * Layout and view binding run before super.onCreate, so the bound fields are set before any
     * base-class setup that runs there. The status bar is transparent and windows are not fitted
     * to it, so the title bar gets a top margin equal to the status-bar height to stay clear of
     * it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_confirm_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)   //状态栏字体不使用深色
                .autoDarkModeEnable(true)   //自动状态栏字体变色
                .init();

        //顶部栏目适配：标题栏上边距设为状态栏高度
        LinearLayout.LayoutParams lp_title = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        lp_title.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(lp_title);
    }


    /**
     * Reads the launch extras. orderCount falls back to 1 when absent, and the two serialized
     * casts expect a List<ShoppingCartSubmitBean> and an ItemsBean; any other stored type throws
     * ClassCastException.
     */
    @Override
    protected void getExtras() {
        mIntent = getIntent();

        //购物车或立即支付/再次购买的传值
        mShoppingCartSubmitList = (List<ShoppingCartSubmitBean>) mIntent.getSerializableExtra("goodsPaymentList");
        mGoodsList = mIntent.getStringExtra("goodsList");
        mOrderType = mIntent.getStringExtra("orderType");
        mOrderId = mIntent.getStringExtra("orderId");
        mDdbGoodsId = mIntent.getStringExtra("dbGoodsId");
        mGoodsImg = mIntent.getStringExtra("goodsImg");
        mOrderCount = mIntent.getIntExtra("orderCount", 1);
        itemsBean = (OperateWorkOrderRepairListBean.ItemsBean) getIntent().getSerializableExtra("data");
    }


    /**
     * Both lists start empty with the same item layout and are filled only by the pricing reply.
     * The shop-state request and the order load go out together, and their replies can arrive in
     * either order.
     */
    @Override
    protected void initData() {

        //顶部适配器
        recyclerViewTop.addItemDecoration(new SpacesItemDecoration(1));
        recyclerViewTop.setLayoutManager(new LinearLayoutManager(this));
        mMartsMallConfirmWarehouseOrderAdApter = new PartsMallConfirmOrderAdApter(R.layout.item_parts_mall_confirm_order_warehouse, null);
        recyclerViewTop.setAdapter(mMartsMallConfirmWarehouseOrderAdApter);

        //底部适配器
        recyclerViewBottom.addItemDecoration(new SpacesItemDecoration(1));
        recyclerViewBottom.setLayoutManager(new LinearLayoutManager(this));
        mPartsMallConfirmOrderMallAdApter = new PartsMallConfirmOrderMallAdApter(R.layout.item_parts_mall_confirm_order_warehouse, null);
        recyclerViewBottom.setAdapter(mPartsMallConfirmOrderMallAdApter);

        getCustomerNewShopState();
        char c;

        // orderType maps to a case number. "againIn" reloads an earlier order by id; "cartIn",
        // "intellect" and "goodsDetailsIn" price the passed lines for the current ERP customer.
        // Any other value maps to 65535, which no case handles, so both lists stay empty.
        switch (mOrderType) {
            //智能仓
            case "intellect":
                c = 2;
                break;
            //商城购物车
            case "cartIn":
                c = 1;
                break;
            //再次购买
            case "againIn":
                c = 0;
                break;

            case "goodsDetailsIn":
                c = 3;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                setOrderAgain(mOrderId);
                break;
            case 1:
                setGoodsDetailsOrderData(ShareUtils.getErpId(), mShoppingCartSubmitList);
                break;
            case 2:
            case 3:
                setGoodsDetailsOrderData(ShareUtils.getErpId(), mShoppingCartSubmitList);
                break;
        }
    }

    private void loadPaymethod() {
        jxPaymethods.add("月结");
        jxPaymethods.add("在线支付");
        if (CommonUtils.isJx()) {
            paymethodImg.setVisibility(View.VISIBLE);
        }
        if (CommonUtils.isJx() || CommonUtils.isLsd()) {
            tvConfirmOrderPaymethod.setText("月结");
        } else {
            tvConfirmOrderPaymethod.setText("在线支付");
        }
    }

    /**
     * 再次购买和立即支付
     *
     * @param customerId 客户id
     * @param list       商品列表
     */
    private void setGoodsDetailsOrderData(String customerId, List<ShoppingCartSubmitBean> list) {
        // Prices the lines for customerId, with the list flattened under the partsList prefix by
        // ListConvertArray.toMap. Both the direct paths and the againIn path end here.
        mMap = new HashMap<>();
        mMap.put("customer_id", customerId);
        mMap.putAll(ListConvertArray.toMap("partsList", list));

        mOrderNowBuyObserver = new ErpBaseObserver<PartsMallConfirmOrderBean>(this, true) {
            @Override
            public void onSuccess(PartsMallConfirmOrderBean bean) {
                // The reply splits the lines: intell lines fill the top list and shop lines the
                // bottom list. setBottomTotal must run after both are set, since it reads both
                // adapters.
                mMartsMallConfirmWarehouseOrderAdApter.setNewData(bean.getIntell());
                mPartsMallConfirmOrderMallAdApter.setNewData(bean.getShop());
                setBottomTotal();
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().queryPartsMallOrderNowBuy(mMap)
                .subscribeOn(Schedulers.io())//在IO线程执行
                .unsubscribeOn(Schedulers.io())//解除绑定同样在IO线程进行
                .observeOn(AndroidSchedulers.mainThread()) //在主线程回调
                .subscribe(mOrderNowBuyObserver);
    }

    /**
     * 获取新旧商城是否是DMS标识
     */
    private void getCustomerNewShopState() {
        // Asks whether this ERP customer is on the new shop linked to DMS. A failure leaves
        // dms_new_shop_state as it was, "0" at start.
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());

        ErpBaseObserver observer = new ErpBaseObserver<PartsMallNewShopState>(this, true) {
            @Override
            public void onSuccess(PartsMallNewShopState state) {
                dms_new_shop_state = state.getDms_new_shop_state();
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
            }
        };

        ErpRetrofitUtil.getInstance().getApiService()
                .getCustomerNewShopState(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Loads the clearing methods for the current shop and adds advanceMark when the new-shop flag
     * is already "1" at call time.
     */
    private void queryPartsMallClearMethed() {
        Map<String, Object> map = new HashMap<>();
        map.put("org_id", ShareUtils.getShopId());

        if (!StringUtils.isEmpty(dms_new_shop_state) && dms_new_shop_state.equals("1")) {
            map.put("advanceMark", 1);
        }

        ErpBaseObserver observer = new ErpBaseObserver<List<CollectMoneyAccountObject>>(this, true) {
            @Override
            public void onSuccess(List<CollectMoneyAccountObject> bean) {
                // Both options are hidden first and then shown by list size. With one entry, only
                // lineView shows, checked, with the first name. With two entries, lineView is
                // checked with the first name and cashView is unchecked with the second. An empty,
                // null or longer list leaves both hidden.
                cashView.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                if (bean == null || bean.size() == 0) {
                    return;
                }
                if (bean.size() == 1) {
                    lineView.setVisibility(View.VISIBLE);
                    lineView.setChecked(true);
                    lineView.setText(bean.get(0).getName());
                }

                if (bean.size() == 2) {
                    lineView.setVisibility(View.VISIBLE);
                    lineView.setChecked(true);
                    lineView.setText(bean.get(0).getName());
                    cashView.setVisibility(View.VISIBLE);
                    cashView.setChecked(false);
                    cashView.setText(bean.get(1).getName());
                }
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
            }
        };

        ErpRetrofitUtil.getInstance().getApiService()
                .queryPartsMallClearMethod(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //获取默认地址
    private void setDefaultAddressData() {
        // The clearing methods are fetched together with the default address, so both refresh on
        // the same trigger from setBottomTotal.
        queryPartsMallClearMethed();
        mPartsMallConfirmOrderDefaultAddressObserver = new BaseObserver<PartsMallConfirmOrderDefaultAddressBean>(this, true) {
            @Override
            public void onSuccess(PartsMallConfirmOrderDefaultAddressBean bean) {
                setOrderTypeData(bean);
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                // A failed fetch still passes null, so the address row shows its placeholder
                // instead of keeping stale content.
                setOrderTypeData(null);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallConfirmOrderDefaultAddress()
                .subscribeOn(Schedulers.io())//在IO线程执行
                .unsubscribeOn(Schedulers.io())//解除绑定同样在IO线程进行
                .observeOn(AndroidSchedulers.mainThread()) //在主线程回调
                .subscribe(mPartsMallConfirmOrderDefaultAddressObserver);
    }

    /**
     * 配件商城再次购买
     *
     * @param id 订单id
     */
    private void setOrderAgain(String id) {
        // Reloads an earlier order by id and prices its parts again. The buyer id comes from the
        // reply, not from the current ERP customer.
        mMap = new HashMap<>();
        mMap.put("id", id);
        mOrderAgainObserver = new ErpBaseObserver<PartsMallOrderAgainBean>(this, true) {
            @Override
            public void onSuccess(PartsMallOrderAgainBean bean) {
                List<ShoppingCartSubmitBean> list = new ArrayList<>();
                for (PartsMallOrderAgainBean.PartslistBean data : bean.getPartslist()) {
                    ShoppingCartSubmitBean shoppingCartSubmitBean = new ShoppingCartSubmitBean();
                    shoppingCartSubmitBean.setParts_id(data.getParts_id());
                    // Only parts_id is copied and every part restarts at count "1"; an earlier
                    // order of 5 of one part comes back as 1.
                    shoppingCartSubmitBean.setCount("1");
                    list.add(shoppingCartSubmitBean);
                }
                setGoodsDetailsOrderData(bean.getBuy_customer_id(), list);
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().queryPartsMallOrderAgain(mMap)
                .subscribeOn(Schedulers.io())//在IO线程执行
                .unsubscribeOn(Schedulers.io())//解除绑定同样在IO线程进行
                .observeOn(AndroidSchedulers.mainThread()) //在主线程回调
                .subscribe(mOrderAgainObserver);
    }

    /**
     * 给地址赋值
     *
     * @param bean 默认地址，可为空
     */
    private void setOrderTypeData(PartsMallConfirmOrderDefaultAddressBean bean) {
        // A null bean, or one without an address, shows the placeholder in gray at 14sp and hides
        // the name and phone row. mAddressId is left unchanged in that case, so an address id
        // already held survives.
        if (bean == null || bean.getAddress() == null) {
            layoutConfirmOrderAddress.setVisibility(View.VISIBLE);
            layoutAddressTitle.setVisibility(View.GONE);
            tvConfirmOrderAddressDetails.setText("请选择收货地址");
            tvConfirmOrderAddressDetails.setTextColor(getResources().getColor(R.color.black999));
            tvConfirmOrderAddressDetails.setTextSize(14);
        } else {
            // Stores the id and coordinates used by submit. Address and detail address are joined
            // with no separator: "Main St" and "No. 5" become "Main StNo. 5".
            mAddressId = bean.getId();
            tvConfirmOrderAddressName.setText(bean.getName());
            tvConfirmOrderAddressPhone.setText(bean.getMobilePhone());
            tvConfirmOrderAddressDetails.setText(bean.getAddress() + bean.getdAddress());
            lat = bean.getLat();
            lng = bean.getLng();
            tvConfirmOrderAddressDetails.setTextSize(12);
            tvConfirmOrderAddressDetails.setTextColor(getResources().getColor(R.color.black666));
            layoutConfirmOrderAddress.setVisibility(View.VISIBLE);
            layoutAddressTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置底部统计
     */
    private void setBottomTotal() {
        //智能仓底部统计
        int typeCount = 0;
        // Recounts the summaries from the adapters' current data. Each line adds 1 to the kinds,
        // its count to the quantity and count × price to the amount, with an empty price counted
        // as 0. Lines (2, "10.5") and (1, "") give 2 kinds, quantity 3 and ¥ 21.00.
        int itemCount = 0;
        double wtmAmount = 0; //智能仓金额
        for (int i = 0; i < mMartsMallConfirmWarehouseOrderAdApter.getData().size(); i++) {
            typeCount += 1;
            itemCount += mMartsMallConfirmWarehouseOrderAdApter.getData().get(i).getCount();
            // Double.parseDouble throws on a non-empty price that is not a number.
            wtmAmount += mMartsMallConfirmWarehouseOrderAdApter.getData().get(i).getCount() * Double.parseDouble(StringUtils.isEmpty(mMartsMallConfirmWarehouseOrderAdApter.getData().get(i).getPrice()) ? "0.00" : mMartsMallConfirmWarehouseOrderAdApter.getData().get(i).getPrice());
        }
        // The amount shows with two decimals only while mall permission A001 is held; without it
        // the text is "-".
        SpanUtils warehouseAmount = new SpanUtils()
                .append("¥ ").setFontSize(12, true).setBold().setForegroundColor(getResources().getColor(R.color.color_FF4F00))
                .append(CheckPermission.getMallPermission("A001") ? new DecimalFormat("0.00").format(wtmAmount) : "-").setFontSize(16, true).setBold().setForegroundColor(getResources().getColor(R.color.color_FF4F00));
        tvPartsMallWarehouseTypeCount.setText("共选商品" + typeCount + "种" + "  " + "总数量" + itemCount);
        tvPartsMallWarehouseAmount.setText(warehouseAmount.create());

        //商城底部统计
        amountCart = 0;
        typeCount = 0;
        itemCount = 0;
        for (int i = 0; i < mPartsMallConfirmOrderMallAdApter.getData().size(); i++) {
            typeCount += 1;
            itemCount += mPartsMallConfirmOrderMallAdApter.getData().get(i).getCount();
            amountCart += mPartsMallConfirmOrderMallAdApter.getData().get(i).getCount() * Double.parseDouble(StringUtils.isEmpty(mPartsMallConfirmOrderMallAdApter.getData().get(i).getPrice()) ? "0.00" : mPartsMallConfirmOrderMallAdApter.getData().get(i).getPrice());
        }
        SpanUtils partsMallAmount = new SpanUtils()
                .append("¥ ").setFontSize(12, true).setBold().setForegroundColor(getResources().getColor(R.color.color_FF4F00))
                .append(CheckPermission.getMallPermission("A001") ? new DecimalFormat("0.00").format(amountCart) : "-").setFontSize(16, true).setBold().setForegroundColor(getResources().getColor(R.color.color_FF4F00));
        tvPartsMallShoppingCartTypeCount.setText("共选商品" + typeCount + "种" + "  " + "总数量" + itemCount);
        tvPartsMallShoppingCartAmount.setText(partsMallAmount.create());

        //结算栏数据
        int typeCountSum = mMartsMallConfirmWarehouseOrderAdApter.getData().size() + mPartsMallConfirmOrderMallAdApter.getData().size();
        int itemCountSum = 0;
        SpanUtils summary = new SpanUtils()
                .append("¥ ").setFontSize(12, true).setBold().setForegroundColor(getResources().getColor(R.color.color_FF4F00))
                .append(CheckPermission.getMallPermission("A001") ? new DecimalFormat("0.00").format(wtmAmount + amountCart) : "-").setFontSize(16, true).setBold().setForegroundColor(getResources().getColor(R.color.color_FF4F00));
        for (int i = 0; i < mMartsMallConfirmWarehouseOrderAdApter.getData().size(); i++) {
            itemCountSum += mMartsMallConfirmWarehouseOrderAdApter.getData().get(i).getCount();
        }
        for (int i = 0; i < mPartsMallConfirmOrderMallAdApter.getData().size(); i++) {
            itemCountSum += mPartsMallConfirmOrderMallAdApter.getData().get(i).getCount();
        }

        tvConfirmOrderGoodsTypeCount.setText("共选商品" + typeCountSum + "种" + "  " + "总数量" + itemCountSum);
        tvConfirmOrderAmount.setText(summary.create());
        layoutPartsMallWarehouse.setVisibility(View.VISIBLE);
        layoutPartsMallShoppingCart.setVisibility(View.VISIBLE);
        // At this point typeCount holds the mall line count. Unless both lists have lines, the
        // plain bottom bar replaces the submit bar and both select-all rows are hidden. One-key
        // outbound shows only when there are no mall lines. So 3 warehouse lines with 0 mall lines
        // show one-key outbound, while 0 and 2 show neither it nor the submit bar.
        if (typeCount <= 0 || mMartsMallConfirmWarehouseOrderAdApter.getData().size() <= 0) {
            confirmIntellTxt.setVisibility(typeCount == 0 ? View.VISIBLE : View.GONE);
            layoutOrderBottom.setVisibility(View.VISIBLE);
            layoutOrderBottomSubmit.setVisibility(View.GONE);
            layoutPartsMallWarehouse.setVisibility((View.GONE));
            layoutPartsMallShoppingCart.setVisibility((View.GONE));
        } else {
            layoutOrderBottom.setVisibility(View.GONE);
            layoutOrderBottomSubmit.setVisibility(View.VISIBLE);
        }

        //智能仓隐藏商城商品
        layoutPartsMallWarehouseLayout.setVisibility(View.VISIBLE);
        layoutPartsMallShoppingCartLayout.setVisibility(View.VISIBLE);
        layoutPartsMallShoppingCartTitle.setVisibility(View.VISIBLE);
        layoutPartsMallWarehouseTitle.setVisibility(View.VISIBLE);
        // This runs on every recount, count edits included, so the default address and the
        // clearing methods are requested only while no address id is held. With no mall lines,
        // neither is requested.
        if (mPartsMallConfirmOrderMallAdApter.getData().size() != 0 && StringUtils.isEmpty(mAddressId)) {
            //查询地址
            setDefaultAddressData();
        }
        // An empty list hides its own section and the title row of the other section. When both
        // lists are empty both checks run, and the second hint is the one left showing.
        if (mMartsMallConfirmWarehouseOrderAdApter.getData().size() == 0) {
            layoutPartsMallWarehouseLayout.setVisibility(View.GONE);
            layoutPartsMallShoppingCartTitle.setVisibility(View.GONE);
            tvPartsMallConfirmHint.setText("提交订单后，系统将自动生成商城采购单");
        }
        if (mPartsMallConfirmOrderMallAdApter.getData().size() == 0) {
            layoutPartsMallShoppingCartLayout.setVisibility(View.GONE);
            layoutPartsMallWarehouseTitle.setVisibility(View.GONE);
            tvPartsMallConfirmHint.setText("智能仓货物充足，提交订单后可自行前往智能仓取货");
        }
    }

    /**
     * 提交订单
     *
     * @param list  智能仓商品
     * @param list1 商城商品
     */
    private void setAddPartsMallOrderData(List<ShoppingCartSubmitBean> list, List<ShoppingCartSubmitBean> list1) {
        // Builds the order request from screen state. Contact, phone and address are read back
        // from the address TextViews, not from a stored bean.
        mMap = new HashMap<>();
        mMap.put("is_intell_out", isIntellOut ? 1 : 0);
        mMap.put("is_robot", 1);
        mMap.put("customer_id", ShareUtils.getErpId());
        mMap.put("latitude", StringUtils.isEmpty(lat) ? "" : lat);
        mMap.put("longitude", StringUtils.isEmpty(lng) ? "" : lng);
        // Reflects lineView's checked state at submit time, including any default the reply of
        // queryPartsMallClearMethed set.
        mMap.put("clearing_method", lineView.isChecked() ? "1" : "2");
        mMap.put("address_contacts", tvConfirmOrderAddressName.getText().toString());
        mMap.put("address_mobile", tvConfirmOrderAddressPhone.getText().toString());
        mMap.put("address", tvConfirmOrderAddressDetails.getText().toString());
        mMap.put("sales_remark", etConfirmOrderRemark.getText().toString());
        mMap.put("user_id", ShareUtils.getUserId());
        mMap.put("user_name", ShareUtils.getUserName());
        mMap.put("sorg_id", ShareUtils.getShopId());

        if (!StringUtils.isEmpty(dms_new_shop_state) && dms_new_shop_state.equals("1")) {
            mMap.put("advanceMark", 1);
        }

        // ListConvertArray.toMap flattens a non-empty list under the given prefix; an empty list
        // is sent as an empty string rather than left out.
        if (!list.isEmpty()) {
            mMap.putAll(ListConvertArray.toMap("intellPartsList", list));
        } else {
            mMap.put("intellPartsList", "");
        }
        if (!list1.isEmpty()) {
            mMap.putAll(ListConvertArray.toMap("shopPartsList", list1));
        } else {
            mMap.put("shopPartsList", "");
        }
        mAddPartsMallOrderObserver = new ErpBaseObserver<PartsMallAddOrderBean>(this, true) {


            @Override
            public void onSuccess(PartsMallAddOrderBean bean) {
                // Runs before any navigation, with the same lists it was given; it sets id and qty
                // on those beans in place, which leaves the isEmpty checks below unchanged.
                setDelOrUpdateShoppingCartData(list, list1);

                // A one-key outbound success shows only the outbound dialog; the routing below is
                // for ordinary orders.
                if (isIntellOut) {
                    // 出库成功时
                    setSaveDialog(bean);
                } else {
                    // 下单成功时
                    if (!list.isEmpty() & list1.isEmpty()) {
                        //智能仓提交完成
                        readGoFinish(bean);
                    } else if (!bean.getSalesOrder().getClearing_method().equals("2") && !bean.getSalesOrder().getPay_status().equals("2")) {
                        Bundle bundle = new Bundle();
                        if (list.isEmpty()) {
                            bundle.putString("warehouseId", "0");
                        } else {
                            bundle.putString("warehouseId", bean.getIntel_id());
                        }
                        bundle.putString("id", bean.getSales_id());
                        // Java prints the double as it stands, so a total of 21 is sent as "21.0".
                        bundle.putString("money", amountCart + "");
                        bundle.putString("intentType", "mall");
                        bundle.putBoolean("readyDetail", true);
                        bundle.putString("dms_new_shop_state", dms_new_shop_state);
                        PartsMallAddOrderBean salesOrder = bean.getSalesOrder();
                        // New-shop customers always go to payment. Others go only when clearing
                        // method and pay status are both "1"; every other case ends on the finish
                        // screen.
                        if (!StringUtils.isEmpty(dms_new_shop_state) && dms_new_shop_state.equals("1")) {
                            bundle.putBoolean("isDmsNewShop", true);
                            intent = new Intent(PartsMallConfirmOrderActivity.this, PartsMallPaymentMethodActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        } else if ("1".equals(salesOrder.getClearing_method()) && "1".equals(salesOrder.getPay_status())) {
                            bundle.putBoolean("isDmsNewShop", false);
                            intent = new Intent(PartsMallConfirmOrderActivity.this, PartsMallPaymentMethodActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        } else {
                            readGoFinish(bean);
                        }
                    } else {
                        readGoFinish(bean);
                    }
                }
            }


        };
        ErpRetrofitUtil.getInstance().getApiService().queryPartsMallAddOrder(mMap)
                .subscribeOn(Schedulers.io())//在IO线程执行
                .unsubscribeOn(Schedulers.io())//解除绑定同样在IO线程进行
                .observeOn(AndroidSchedulers.mainThread()) //在主线程回调
                .subscribe(mAddPartsMallOrderObserver);
    }

    /**
     * 出库确认
     *
     * @param bean 下单结果
     */
    private void setSaveDialog(PartsMallAddOrderBean bean) {
        // Shown after a one-key outbound. The first two buttons open the one-key inbound screen or
        // the details of the warehouse order, passing its sn and id, and close this screen.
        SaveFinishDialog dialog = new SaveFinishDialog(PartsMallConfirmOrderActivity.this);
        dialog.setMessage("出库成功");
        dialog.setOnTypeOneClickListener("DMS一键入库", () -> {

            // 跳转到 一键入库界面
            Intent intent = new Intent(context, PartsMallOrderOneKeyWarehouseActivity.class);
            intent.putExtra("orderCode", bean.getIntel_sn());
            intent.putExtra("orderId", bean.getIntel_id());
            intent.putExtra("type", 2);
            intent.putExtra("purchaseType", "2");
            startActivity(intent);
            finish();
        });
        dialog.setOnTypeTwoClickListener("单据详情", () -> {
            // 跳转到单据 详情页面
            Intent intent = new Intent(context, PartsMallSalesOrderDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getIntel_id());
            bundle.putInt("orderType", 1);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        });
        dialog.setOnTypeThreeClickListener("返回首页", () -> {
            // Finishes every open activity whose local class name contains neither
            // "ChangeModuleActivity" nor "PartsMallMainActivity"; this screen is among them.
            for (Activity activity : ActivityUtils.getActivityList()) {
                if (!activity.getLocalClassName().contains("ChangeModuleActivity")) {
                    //除了这几个界面，全部finish掉
                    if (!activity.getLocalClassName().contains("PartsMallMainActivity")) {
                        ActivityUtils.finishActivity(activity);
                    }
                }
            }
        });

    }

    private void showHintDialog() {

        new PointDialog(this, "订单提交成功", false, "我知道了", new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String inputContent) {
                finish();
            }
        });
    }

    /**
     * Opens the finish screen with both order ids, the new-shop flag and the launch work-order
     * item. It then closes this screen, so Back does not return to an order already submitted.
     */
    private void readGoFinish(PartsMallAddOrderBean bean) {
        intent = new Intent(PartsMallConfirmOrderActivity.this, PartsMallConfirmOrderFinishActivity.class);
        intent.putExtra("warehouse_id", bean.getIntel_id());
        intent.putExtra("mall_id", bean.getSales_id());
        intent.putExtra("dms_new_shop_state", dms_new_shop_state); //是否是新商城打通DMS的
        intent.putExtra("data", itemsBean);
        startActivity(intent);
        finish();
    }

    /**
     * 智能仓和商城购物车提交--删除或者修改
     *
     * @param list  智能仓商品
     * @param list1 商城商品
     */
    private void setDelOrUpdateShoppingCartData(List<ShoppingCartSubmitBean> list, List<ShoppingCartSubmitBean> list1) {
        // Merges both submitted lists into one JSON goodsList and posts it to clean up the cart.
        // parts_id is copied into id and count into qty on the same bean objects.
        List<ShoppingCartSubmitBean> goodsList = new ArrayList<>();
        for (ShoppingCartSubmitBean data : list) {
            data.setId(data.getParts_id());
            data.setQty(data.getCount());
            goodsList.add(data);
        }
        for (ShoppingCartSubmitBean data : list1) {
            data.setId(data.getParts_id());
            data.setQty(data.getCount());
            goodsList.add(data);
        }
        mMap = new HashMap<>();
        // A new mMap is built here, so the submit request's map is left as it was sent.
        mMap.put("goodsList", new Gson().toJson(goodsList));
        // The empty onSuccess means the clean-up reply changes nothing on screen.
        mPartsMallConfirmOrderDelOrUpdateObserver = new BaseObserver<Object>(this, false) {
            @Override
            public void onSuccess(Object o) {
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallConfirmOrderDelOrUpdate(mMap)
                .subscribeOn(Schedulers.io())//在IO线程执行
                .unsubscribeOn(Schedulers.io())//解除绑定同样在IO线程进行
                .observeOn(AndroidSchedulers.mainThread()) //在主线程回调
                .subscribe(mPartsMallConfirmOrderDelOrUpdateObserver);
    }

    /**
     * 设置监听
     */
    @Override
    protected void setListener() {
        // Back in the title bar closes the screen without submitting.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //添加收货地址
        layoutConfirmOrderAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId()))
                    return;
                intent = new Intent(PartsMallConfirmOrderActivity.this, MineReceivingGoodsAddressActivity.class);
                // The picker's result is handled in onActivityResult, which checks only resultCode
                // 260.
                startActivityForResult(intent, 0);
            }

        });
        mMartsMallConfirmWarehouseOrderAdApter.setPartsMallCartGoodsCount(new PartsMallConfirmOrderAdApter.PartsMallCartGoodsInterface() {
            @Override
            public void setPartsCartGoodsListener(int position, int count) {
                // Only a real change updates the line, refreshes the list and recounts, so
                // repeating the same count does no work; the dialog and the mall list below follow
                // the same rule.
                if (mMartsMallConfirmWarehouseOrderAdApter.getItem(position).getCount() != count) {
                    mMartsMallConfirmWarehouseOrderAdApter.getItem(position).setCount(count);
                    mMartsMallConfirmWarehouseOrderAdApter.notifyDataSetChanged();
                    setBottomTotal();

                }
            }
        });

        mMartsMallConfirmWarehouseOrderAdApter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_goods_query_count) {
                    new AmountDialog(PartsMallConfirmOrderActivity.this, mMartsMallConfirmWarehouseOrderAdApter.getItem(position).getCount() + "")
                            .setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String count) {
                                    // The typed count must parse as an integer, or
                                    // Integer.parseInt throws NumberFormatException.
                                    if (mMartsMallConfirmWarehouseOrderAdApter.getItem(position).getCount() != Integer.parseInt(count)) {
                                        mMartsMallConfirmWarehouseOrderAdApter.getItem(position).setCount(Integer.parseInt(count));
                                        mMartsMallConfirmWarehouseOrderAdApter.notifyDataSetChanged();
                                        setBottomTotal();
                                    }
                                }
                            });
                }
            }
        });
        mPartsMallConfirmOrderMallAdApter.setPartsMallCartGoodsCount(new PartsMallConfirmOrderMallAdApter.PartsMallCartGoodsInterface() {
            @Override
            public void setPartsCartGoodsListener(int position, int count) {
                if (mPartsMallConfirmOrderMallAdApter.getItem(position).getCount() != count) {
                    mPartsMallConfirmOrderMallAdApter.getItem(position).setCount(count);
                    mPartsMallConfirmOrderMallAdApter.notifyDataSetChanged();
                    setBottomTotal();
                }
            }
        });

        mPartsMallConfirmOrderMallAdApter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_goods_query_count) {
                    new AmountDialog(PartsMallConfirmOrderActivity.this, mPartsMallConfirmOrderMallAdApter.getItem(position).getCount() + "")
                            .setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String count) {
                                    if (mPartsMallConfirmOrderMallAdApter.getItem(position).getCount() != Integer.parseInt(count)) {
                                        mPartsMallConfirmOrderMallAdApter.getItem(position).setCount(Integer.parseInt(count));
                                        mPartsMallConfirmOrderMallAdApter.notifyDataSetChanged();
                                        setBottomTotal();
                                    }
                                }
                            });
                }
            }
        });

        tvConfirmOrderPaymethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Only when CommonUtils.isJx() holds does a click open the chooser over
                // jxPaymethods. The int index returned as data picks the text.
                if (CommonUtils.isJx()) {
                    BottomChooselDialog dialog = new BottomChooselDialog(PartsMallConfirmOrderActivity.this, jxPaymethods, new IDialogInterface() {
                        @Override
                        public void onConfirm(Object data, String edtText) {
                            tvConfirmOrderPaymethod.setText(jxPaymethods.get((int) data));
                        }
                    });
                }
            }
        });

        //一键下单
        tvConfirmOrderSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // Each submit entry resets isIntellOut before confirmOrder, because the field
                // keeps its value from the last click.
                isIntellOut = false;
                confirmOrder();
            }
        });

        //智能仓一键出库，直接提交订单
        confirmIntellTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // Marks the order as a one-key outbound, so the request sends is_intell_out 1 and
                // success shows the outbound dialog.
                isIntellOut = true;
                confirmOrder();
            }
        });

        //提交订单
        layoutOrderBottomSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                isIntellOut = false;
                confirmOrder();
            }
        });
        layoutPartsMallWarehouseTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // A click on the title row flips its section's select-all box.
                if (cbPartsMallWarehouseAll.isChecked()) {
                    cbPartsMallWarehouseAll.setChecked(false);
                } else {
                    cbPartsMallWarehouseAll.setChecked(true);
                }
            }
        });
        layoutPartsMallShoppingCartTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (cbPartsMallShoppingCartAll.isChecked()) {
                    cbPartsMallShoppingCartAll.setChecked(false);
                } else {
                    cbPartsMallShoppingCartAll.setChecked(true);
                }
            }
        });
    }

    /**
     * 提交订单-判断权限
     */
    private void confirmOrder() {
        // A permission is needed only for a section that is checked and has lines: D001 for
        // warehouse lines and A002 for mall lines. If either is missing, a toast shows and nothing
        // is sent.
        if (cbPartsMallWarehouseAll.isChecked()
                && mMartsMallConfirmWarehouseOrderAdApter.getData().size() > 0
                && !CheckPermission.getMallPermission("D001")) {
            Toast.makeText(context, "无提交智能仓订单权限", Toast.LENGTH_SHORT).show();
            return;
        }

        if (cbPartsMallShoppingCartAll.isChecked()
                && mPartsMallConfirmOrderMallAdApter.getData().size() > 0
                && !CheckPermission.getMallPermission("A002")) {
            Toast.makeText(context, "无商城权限", Toast.LENGTH_SHORT).show();
            return;
        }

        setOrderData();

    }

    /**
     * 确认下单
     */
    private void setOrderData() {
        // An address is required only when mall lines exist and their select-all box is checked.
        if (StringUtils.isEmpty(mAddressId) && !mPartsMallConfirmOrderMallAdApter.getData().isEmpty() && cbPartsMallShoppingCartAll.isChecked()) {
            showTextDialog("请选择收货地址");
            return;
        }
        mContent = "";
        List<ShoppingCartSubmitBean> list = new ArrayList<>();
        List<ShoppingCartSubmitBean> list1 = new ArrayList<>();
        // When both select-all boxes report VISIBLE, only checked sections are sent and at least
        // one must be checked. Otherwise every line of both lists is sent, whatever the boxes
        // show.
        if ((cbPartsMallWarehouseAll.getVisibility() == View.VISIBLE) && (cbPartsMallShoppingCartAll.getVisibility() == View.VISIBLE)) {
            if (!cbPartsMallWarehouseAll.isChecked() && !cbPartsMallShoppingCartAll.isChecked()) {
                showTextDialog("请选择一个商品");
                return;
            }
            if (cbPartsMallWarehouseAll.isChecked()) {
                for (PartsMallConfirmOrderBean.IntellBean intellBean : mMartsMallConfirmWarehouseOrderAdApter.getData()) {
                    // Each line is copied with parts_id, price and its count as a string, so count
                    // 3 becomes "3".
                    ShoppingCartSubmitBean bean = new ShoppingCartSubmitBean();
                    bean.setParts_id(intellBean.getParts_id());
                    bean.setPrice(intellBean.getPrice());
                    bean.setCount(intellBean.getCount() + "");
                    list.add(bean);
                }
            }
            if (cbPartsMallShoppingCartAll.isChecked()) {
                for (PartsMallConfirmOrderBean.ShopBean shopBean : mPartsMallConfirmOrderMallAdApter.getData()) {
                    ShoppingCartSubmitBean bean = new ShoppingCartSubmitBean();
                    bean.setParts_id(shopBean.getParts_id());
                    bean.setPrice(shopBean.getPrice());
                    bean.setCount(shopBean.getCount() + "");
                    list1.add(bean);
                }
            }

        } else {
            for (PartsMallConfirmOrderBean.IntellBean intellBean : mMartsMallConfirmWarehouseOrderAdApter.getData()) {
                ShoppingCartSubmitBean bean = new ShoppingCartSubmitBean();
                bean.setParts_id(intellBean.getParts_id());
                bean.setPrice(intellBean.getPrice());
                bean.setCount(intellBean.getCount() + "");
                list.add(bean);

            }
            for (PartsMallConfirmOrderBean.ShopBean shopBean : mPartsMallConfirmOrderMallAdApter.getData()) {
                ShoppingCartSubmitBean bean = new ShoppingCartSubmitBean();
                bean.setParts_id(shopBean.getParts_id());
                bean.setPrice(shopBean.getPrice());
                bean.setCount(shopBean.getCount() + "");
                list1.add(bean);

            }

        }

        setAddPartsMallOrderData(list, list1);
    }

    /**
     * Only resultCode 260 is handled, whatever the request code, and its intent must carry
     * addressBean. The address styling replaces the placeholder styling only when the name row is
     * hidden, as it is after setOrderTypeData showed the placeholder.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择或添加地址
        if (resultCode == 260) {
            PartsMallReceivingGoodsBean.ItemsBean addressBean = (PartsMallReceivingGoodsBean.ItemsBean) data.getSerializableExtra("addressBean");
            tvConfirmOrderAddressName.setText(addressBean.getName());
            tvConfirmOrderAddressPhone.setText(addressBean.getMobilePhone());
            tvConfirmOrderAddressDetails.setText(addressBean.getAddress() + addressBean.getDAddress());
            mAddressId = addressBean.getId();
            lat = addressBean.getLat();
            lng = addressBean.getLng();
            if (layoutAddressTitle.getVisibility() == View.GONE) {
                tvConfirmOrderAddressDetails.setTextSize(12);
                tvConfirmOrderAddressDetails.setTextColor(getResources().getColor(R.color.black666));
                layoutAddressTitle.setVisibility(View.VISIBLE);
            }
        }
    }
}
