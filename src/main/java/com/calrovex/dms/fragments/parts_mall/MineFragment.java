/*
 * Builds the parts-mall "mine" tab: a header with the user's avatar, name and shop, followed by
 * several grids of shortcut tiles, some of which carry counts fetched from the server. When the
 * host activity's isMallShowIndex is 4, onResume and onHiddenChanged fire the count requests;
 * pull-to-refresh fires only the order-count and payment requests. A successful order-count
 * response fills the counter fields, rebuilds the tile lists through setOrderData, and only then
 * starts the advance-order request. The fields mMineDataBeanList, mMap and mIntent are scratch
 * state, replaced before each use. setListener relies on the adapters created in initData, so
 * initData must run first. Tile titles double as click keys, so every handler dispatches on the
 * text a builder method put into the tile.
 */
package com.calrovex.dms.fragments.parts_mall;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.LoginActivity;
import com.calrovex.dms.activitys.operate.goods.OperateGoodsManageActivity;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallMainActivity;
import com.calrovex.dms.activitys.parts_mall.mine.control.PartsMallControlManageActivity;
import com.calrovex.dms.activitys.parts_mall.mine.shop.MallServiceShopActivity;
import com.calrovex.dms.activitys.parts_mall.order.MineReceivingGoodsAddressActivity;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallOrderCommentDetailsActivity;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallOrderMainActivity;
import com.calrovex.dms.activitys.parts_mall.warehouse.PartsMallSalesOrderActivity;
import com.calrovex.dms.adapters.AdvanceOrderAdapter;
import com.calrovex.dms.adapters.MineDataAdapter;
import com.calrovex.dms.adapters.OrderDataAdapter;
import com.calrovex.dms.bean.AdvanceOrderState;
import com.calrovex.dms.bean.MineDataBean;
import com.calrovex.dms.bean.PartsMallOrderCountBean;
import com.calrovex.dms.fragments.BaseFragment;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.jpush.JpushSetTagAndAlias;
import com.calrovex.dms.lf.ui.goods.GoodsSelectLocationActivity;
import com.calrovex.dms.lf.ui.order.entry.CreateEntryOrderActivity;
import com.calrovex.dms.lf.ui.order.entry.EntryManageActivity;
import com.calrovex.dms.lf.ui.order.out.CreateOutOrderActivity;
import com.calrovex.dms.lf.ui.order.out.OutManageActivity;
import com.calrovex.dms.lf.ui.salespreorder.SalesPreOrderListActivity;
import com.calrovex.dms.qwj.ui.limit.StaffLimitManageActivity;
import com.calrovex.dms.qwj.ui.mall.CheckPaymentActivity;
import com.calrovex.dms.qwj.ui.mall.PaymentBillActivity;
import com.calrovex.dms.qwj.ui.operate.GoodsQtyWarningActivity;
import com.calrovex.dms.qwj.ui.operate.inventory.InventoryBillManageActivity;
import com.calrovex.dms.qwj.ui.operate.inventory.InventoryBillNewActivity;
import com.calrovex.dms.qwj.ui.promotion.SalesPromotionOrderActivity;
import com.calrovex.dms.qwj.ui.znc.PurchaseActivity;
import com.calrovex.dms.qwj.ui.znc.PurchasingApplyActivity;
import com.calrovex.dms.qwj.ui.znc.StockCheckActivity;
import com.calrovex.dms.qwj.ui.znc.StockCheckRecordActivity;
import com.calrovex.dms.qwj.ui.znc.StockInquireActivity;
import com.calrovex.dms.utils.AppUtil;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.CleanDataUtils;
import com.calrovex.dms.utils.GridSpacingItemDecoration;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.views.MyMessageDialog;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 配件商城--我的
 */
public class MineFragment extends BaseFragment {

    /**
     * Views below are injected by ButterKnife from the layout returned by initLayoutId; they are
     * null until binding has run.
     */
    @BindView(R.id.layout_mine_title)
    LinearLayout layoutMineTitle;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_mine_shop)
    TextView tvMineShop;
    @BindView(R.id.tv_logout)
    TextView tvLogout;


    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;
    @BindView(R.id.layout_warehouse)
    LinearLayout layoutWarehouse;
    @BindView(R.id.recycler_view_warehouse)
    RecyclerView recyclerViewWarehouse;
    @BindView(R.id.recycler_view_order)
    RecyclerView recyclerViewOrder;
    @BindView(R.id.img_parts_mall_all)
    TextView imgPartsMallAll;
    @BindView(R.id.recycler_view_mall)
    RecyclerView recyclerViewMall;
    @BindView(R.id.txt_advance_order)
    TextView txtAdvanceOrder;
    @BindView(R.id.recycler_advance_order)
    RecyclerView recyclerAdvanceOrder;
    @BindView(R.id.img_parts_mall_supplier_all)
    TextView imgPartsMallSupplierAll;
    @BindView(R.id.recycler_view_supplier)
    RecyclerView recyclerViewSupplier;
    @BindView(R.id.sale_all_txt)
    TextView saleAllTxt;
    @BindView(R.id.sales_promotion_list)
    RecyclerView salesPromotionList;
    @BindView(R.id.pay_list)
    RecyclerView payList;
    @BindView(R.id.recycler_view_other)
    RecyclerView recyclerViewOther;
    @BindView(R.id.tv_sales_order_un_out_warehouse)
    TextView tvSalesOrderUnOutWarehouse;
    @BindView(R.id.view_sales_order_un_out_warehouse)
    View viewSalesOrderUnOutWarehouse;
    @BindView(R.id.tv_sales_order_return)
    TextView tvSalesOrderReturn;
    @BindView(R.id.view_sales_order_return)
    View viewSalesOrderReturn;
    @BindView(R.id.tv_purchase_return)
    TextView tvPurchaseReturn;
    @BindView(R.id.view_purchase_return)
    View viewPurchaseReturn;
    @BindView(R.id.tv_purchase_return_un_out_warehouse)
    TextView tvPurchaseReturnUnOutWarehouse;
    @BindView(R.id.view_purchase_return_un_out_warehouse)
    View viewPurchaseReturnUnOutWarehouse;
    @BindView(R.id.money_txt)
    TextView moneyTxt;
    @BindView(R.id.layout_sales_order)
    LinearLayout layoutSalesOrder;
    @BindView(R.id.layout_sales_order_return)
    LinearLayout layoutSalesOrderReturn;
    @BindView(R.id.layout_purchase)
    LinearLayout layoutPurchase;
    @BindView(R.id.layout_purchase_return)
    LinearLayout layoutPurchaseReturn;
    @BindView(R.id.layout_service_shop)
    LinearLayout layoutServiceShop;
    @BindView(R.id.version_txt)
    TextView versionTxt;
    @BindView(R.id.money_layout)
    LinearLayout moneyLayout;
    @BindView(R.id.checkLayout)
    LinearLayout checkLayout;
    /**
     * Section that dmsQtyState hides when the server answers "0"; nothing in this class makes it
     * visible again.
     */
    @BindView(R.id.ll_dms)
    LinearLayout ll_dms;
    TextView saleTxt;


    /**
     * Counter strings shown on the mall and supplier tiles, all starting at "0". The shop and
     * busin loops in setOrderCountData overwrite the paid, confirm and comment counters by status
     * name. setOrderData then copies the current values into new tiles, so a counter only reaches
     * the screen after setOrderData runs.
     */
    private String mUnConfirmCart = "0", mUnPaidCart = "0", mUnSendCart = "0", mUnTakeCart = "0", mUnCommentCart = "0", mUnConfirmSupplier = "0", mUnPaidSupplier = "0", mUnSendSupplier = "0", mUnTakeSupplier = "0", mUnCommentSupplier = "0";
    /**
     * proUnSubmit and proSubmit are filled from the proOrder statuses "0" and "1" and shown on the
     * promotion grid; dmsState holds the last string returned by dmsQtyState.
     */
    private String proUnSubmit = "0", proSubmit = "0", proCancle = "0", dmsState = "";

    /**
     * 商城我的
     */
    private MineDataAdapter mMineDataOtherAdapter, mMineDataMallAdapter, mMineDataSupplierAdapter, mMineDataWarehouseAdapter, payListAdapter;
    /**
     * Adapter for the fixed nine-tile warehouse operations grid in recyclerViewOrder; its click
     * handler maps each tile title to an activity.
     */
    private OrderDataAdapter mOrderDataAdapter;

    /**
     * Reassigned once per RecyclerView in initData, so after setup it references only the last
     * grid's manager; each list keeps the instance it was given.
     */
    private GridLayoutManager mGridLayoutManager;
    /**
     * Starts as the host activity's intent in getExtras, then is overwritten by every click
     * handler before startActivity, so no value carries from one handler to the next.
     */
    private Intent mIntent;
    /**
     * Shared scratch list. Each builder assigns a fresh ArrayList before filling it and passing it
     * to setNewData, so a list already handed to one adapter is never mutated when the next grid
     * is built or an async callback refills the field.
     */
    List<MineDataBean> mMineDataBeanList;
    /**
     * Request parameters, rebuilt per call. Each Retrofit call receives the map when the
     * observable is created, so later reassignment of the field does not alter requests already
     * issued.
     */
    HashMap<String, Object> mMap;
    private AdvanceOrderAdapter mAdvanceOrderAdapter;
    private PartsMallOrderFragment mPartsMallOrderFragment;
    /**
     * Recreated on each setOrderCountData call; the newest subscription's callbacks drive the UI.
     */
    private BaseObserver<PartsMallOrderCountBean> mPartsMallOrderCountObserver;
    private MineDataAdapter salesPromotionAdapter;

    /**
     * The refresh runs only while the main activity reports index 4, so resuming while another
     * mall tab is shown leaves this screen's data untouched. Together with onHiddenChanged, this
     * is what reloads the data when the tab is reached either way.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (PartsMallMainActivity.isMallShowIndex == 4) {
            ImmersionBar.with(this).transparentStatusBar().keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true).init();
            setOrderCountData();
            // payAcp decides whether checkLayout is visible; it is fetched on resume and when
            // unhidden, but not on pull-to-refresh.
            payAcp();
            setPayManageData();
            // Only onResume calls this, so switching back to the tab without a resume does not
            // re-query the DMS section.
            dmsQtyState();
            try {
                // The installed version name is shown with a "V" prefix. If the package lookup
                // throws, the exception is printed and the label keeps its previous text.
                versionTxt.setText("V" + AppUtil.getAppVersionName(getContext()));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs when the fragment is shown or hidden inside the same activity, where onResume is not
     * called. It repeats onResume's refresh except for dmsQtyState, and does nothing while hidden
     * or when another tab index is active.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && PartsMallMainActivity.isMallShowIndex == 4) {
            Log.e("onHiddenChanged: ", "MineFragment");
            ImmersionBar.with(this).transparentStatusBar().keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true).init();
            setOrderCountData();
            payAcp();
            setPayManageData();
            try {
                versionTxt.setText("V" + AppUtil.getAppVersionName(getContext()));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Copies the host activity's intent into mIntent and fills the name and shop labels from
     * ShareUtils; the bound views must already exist.
     */
    @Override
    protected void getExtras() {
        mIntent = getActivity().getIntent();
        tvMineName.setText(ShareUtils.getUserName());
        tvMineShop.setText(ShareUtils.getShopName());
    }

    /**
     * Builds the header-only pull-to-refresh and creates every grid adapter. setListener and all
     * request callbacks dereference these adapters, so they must exist before any of those run.
     */
    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(getContext()));
        refreshLayout.setEnableFooter(false);
        // Hidden until an order-count response reports intell_status "1".
        layoutWarehouse.setVisibility(View.GONE);
        /*商城我的*/
        mGridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerViewWarehouse.setLayoutManager(mGridLayoutManager);
        recyclerViewWarehouse.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        // The adapters receive mMineDataBeanList before it is created below, so on the first call
        // they get null; real data arrives later through setNewData.
        mMineDataWarehouseAdapter = new MineDataAdapter(R.layout.item_section_content, mMineDataBeanList);
        recyclerViewWarehouse.setAdapter(mMineDataWarehouseAdapter);

        mGridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerViewOrder.setLayoutManager(mGridLayoutManager);
        recyclerViewOrder.addItemDecoration(new GridSpacingItemDecoration(4, 15, false));
        mOrderDataAdapter = new OrderDataAdapter(R.layout.item_section_content, mMineDataBeanList);
        recyclerViewOrder.setAdapter(mOrderDataAdapter);

        mGridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerViewMall.setLayoutManager(mGridLayoutManager);
        recyclerViewMall.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        mMineDataMallAdapter = new MineDataAdapter(R.layout.item_section_content, mMineDataBeanList);
        recyclerViewMall.setAdapter(mMineDataMallAdapter);

        mGridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerAdvanceOrder.setLayoutManager(mGridLayoutManager);
        recyclerAdvanceOrder.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        mAdvanceOrderAdapter = new AdvanceOrderAdapter(R.layout.item_section_content, mMineDataBeanList);
        recyclerAdvanceOrder.setAdapter(mAdvanceOrderAdapter);

        mGridLayoutManager = new GridLayoutManager(getActivity(), 5);
        recyclerViewSupplier.setLayoutManager(mGridLayoutManager);
        recyclerViewSupplier.addItemDecoration(new GridSpacingItemDecoration(5, 10, false));
        mMineDataSupplierAdapter = new MineDataAdapter(R.layout.item_section_content, mMineDataBeanList);
        recyclerViewSupplier.setAdapter(mMineDataSupplierAdapter);

        mGridLayoutManager = new GridLayoutManager(getActivity(), 4);
        salesPromotionList.setLayoutManager(mGridLayoutManager);
        salesPromotionList.addItemDecoration(new GridSpacingItemDecoration(5, 10, false));
        salesPromotionAdapter = new MineDataAdapter(R.layout.item_section_content, mMineDataBeanList);
        salesPromotionList.setAdapter(salesPromotionAdapter);

        mGridLayoutManager = new GridLayoutManager(getActivity(), 3);
        payList.setLayoutManager(mGridLayoutManager);
        payList.addItemDecoration(new GridSpacingItemDecoration(5, 10, false));
        payListAdapter = new MineDataAdapter(R.layout.item_section_content, mMineDataBeanList);
        payList.setAdapter(payListAdapter);

        mGridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerViewOther.setLayoutManager(mGridLayoutManager);
        recyclerViewOther.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        mMineDataOtherAdapter = new MineDataAdapter(R.layout.item_section_content, mMineDataBeanList);
        recyclerViewOther.setAdapter(mMineDataOtherAdapter);

        // The warehouse grid gets at most one tile, added when the Znc permission H001 is granted;
        // without it the grid stays empty. Its click handler routes the "智能仓库存" title to the stock
        // inquiry screen.
        mMineDataBeanList = new ArrayList<>();
        Log.i("qwj", "code          " + ShareUtils.getMallPermission());
        if (CheckPermission.getZncPermission("H001")) {
            mMineDataBeanList.add(new MineDataBean("my_icon_sell_1", "智能仓库存", "0"));
        }

        mMineDataWarehouseAdapter.setNewData(mMineDataBeanList);
    }


    /**
     * Loads the circular avatar, then requests order counts with an empty parameter map. On
     * success the callback updates the counters, the tile grids and the four pending-count labels,
     * and chains the advance-order request.
     */
    private void setOrderCountData() {
        // Glide shows the same default avatar while loading (placeholder), when loading fails
        // (error) and when the stored avatar URL is null (fallback).
        RequestOptions options = new RequestOptions()
                .circleCrop()//圆形
                .placeholder(R.mipmap.pic_def_ava)
                .error(R.mipmap.pic_def_ava)
                .fallback(R.mipmap.pic_def_ava);
        Glide.with(getContext()).load(ShareUtils.getUserAvatar()).apply(options).into(imgLogo);
        mMap = new HashMap<>();
        mPartsMallOrderCountObserver = new BaseObserver<PartsMallOrderCountBean>(getActivity(), true) {
            @Override
            public void onSuccess(PartsMallOrderCountBean partsMallOrderCountBean) {
                // All four red-dot views are reset to GONE first, so a dot from an earlier
                // response disappears once its count returns to "0".
                viewSalesOrderUnOutWarehouse.setVisibility(View.GONE);
                viewSalesOrderReturn.setVisibility(View.GONE);
                viewPurchaseReturn.setVisibility(View.GONE);
                viewPurchaseReturnUnOutWarehouse.setVisibility(View.GONE);
                // Shop counts are keyed by status name. For example, {name:"待发货", num:"3"} sets
                // mUnPaidCart to "3", which setOrderData puts on the "待发货" mall tile when B011 is
                // not granted. Names without a case are ignored, and a null name would throw in
                // the String switch.
                for (PartsMallOrderCountBean.ShopBean shopBean : partsMallOrderCountBean.getShop()) {
                    switch (shopBean.getName()) {
                        case "待发货":
                            mUnPaidCart = shopBean.getNum();
                            break;
                        case "已发货":
                            mUnConfirmCart = shopBean.getNum();
                            break;
                        case "5":
                            mUnCommentCart = shopBean.getNum();
                            break;
                        default:
                            break;
                    }
                }
                // Busin counts use the same name keys but fill the supplier counters; these feed
                // the mall grid when B011 is granted and always feed the supplier grid.
                for (PartsMallOrderCountBean.BusinBean businBean : partsMallOrderCountBean.getBusin()) {
                    switch (businBean.getName()) {
                        case "待发货":
                            mUnPaidSupplier = businBean.getNum();
                            break;
                        case "已发货":
                            mUnConfirmSupplier = businBean.getNum();
                            break;
                        case "5":
                            mUnCommentSupplier = businBean.getNum();
                            break;
                        default:
                            break;
                    }
                }
                // proOrder is keyed by status code rather than name: "0", "1" and "2" go to
                // proUnSubmit, proSubmit and proCancle. When the list is null the previous values
                // remain.
                if (partsMallOrderCountBean.getProOrder() != null) {
                    for (PartsMallOrderCountBean.BusinBean businBean : partsMallOrderCountBean.getProOrder()) {
                        switch (businBean.getStatus()) {
                            case "0":
                                proUnSubmit = businBean.getNum();
                                break;
                            case "1":
                                proSubmit = businBean.getNum();
                                break;
                            case "2":
                                proCancle = businBean.getNum();
                                break;
                            default:
                                break;
                        }
                    }
                }
                // Must run after the loops above so the rebuilt tiles read the new counters. The
                // advance-order request starts only from here, so it is skipped when the count
                // request fails.
                setOrderData();
                getAdvanceOrderState();
                // Each label shows its prefix plus the raw count. For example, num "2" gives
                // "待出库2" and makes its dot visible. The dot test is an exact string comparison
                // with "0".
                tvSalesOrderUnOutWarehouse.setText("待出库" + partsMallOrderCountBean.getIntell_sales().getNum());
                if (!partsMallOrderCountBean.getIntell_sales().getNum().equals("0")) {
                    viewSalesOrderUnOutWarehouse.setVisibility(View.VISIBLE);
                }
                tvSalesOrderReturn.setText("待入库" + partsMallOrderCountBean.getIntell_sales_return().getNum());
                if (!partsMallOrderCountBean.getIntell_sales_return().getNum().equals("0")) {
                    viewSalesOrderReturn.setVisibility(View.VISIBLE);
                }
                tvPurchaseReturn.setText("待入库" + partsMallOrderCountBean.getIntell_purchase().getNum());
                if (!partsMallOrderCountBean.getIntell_purchase().getNum().equals("0")) {
                    viewPurchaseReturn.setVisibility(View.VISIBLE);
                }
                tvPurchaseReturnUnOutWarehouse.setText("待出库" + partsMallOrderCountBean.getIntell_purchase_return().getNum());
                if (!partsMallOrderCountBean.getIntell_purchase_return().getNum().equals("0")) {
                    viewPurchaseReturnUnOutWarehouse.setVisibility(View.VISIBLE);
                }
                // intell_status "1" reveals the warehouse section hidden in initData; any other
                // value hides it again.
                if (partsMallOrderCountBean.getIntell_status().equals("1")) {
                    layoutWarehouse.setVisibility(View.VISIBLE);
                } else {
                    layoutWarehouse.setVisibility(View.GONE);
                }
            }
        };
        // The request runs on the IO scheduler and results are delivered on the main thread, so
        // onSuccess can touch views directly.
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrderCount(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallOrderCountObserver);
    }

    /**
     * Rebuilds the tiles of five grids in turn: warehouse operations, mall orders, supplier
     * orders, promotions and other settings. Click handlers either switch on these titles or use
     * the tile position, so renaming or reordering a tile changes where taps lead.
     */
    private void setOrderData() {
        mMineDataBeanList = new ArrayList<>();
        // Fixed warehouse operation tiles whose counts are always "0"; mOrderDataAdapter's
        // listener has one case for each title.
        mMineDataBeanList.add(new MineDataBean("my_icon_order_staff", "出库", "0"));
        mMineDataBeanList.add(new MineDataBean("my_icon_out", "入库", "0"));
        mMineDataBeanList.add(new MineDataBean("my_icon_out_list", "出库单列表", "0"));
        mMineDataBeanList.add(new MineDataBean("my_icon_order_review", "入库单列表", "0"));
        mMineDataBeanList.add(new MineDataBean("home_icon_zckd", "库存查询", "0"));
        mMineDataBeanList.add(new MineDataBean("home_icon_spgl", "商品管理", "0"));

        mMineDataBeanList.add(new MineDataBean("pandian", "盘点开单", "0"));
        mMineDataBeanList.add(new MineDataBean("pddguanli", "盘点单管理", "0"));
        mMineDataBeanList.add(new MineDataBean("location_search", "货位查询", "0"));

        mOrderDataAdapter.setNewData(mMineDataBeanList);
        mMineDataBeanList = new ArrayList<>();
        // B011 decides whether the mall tiles show supplier or cart counters. Only the source
        // differs; the four titles and their order stay the same, so position-based navigation is
        // unaffected.
        if (CheckPermission.getMallPermission("B011")) {
            mMineDataBeanList.add(new MineDataBean("my_icon_2", "待发货", mUnPaidSupplier));
            mMineDataBeanList.add(new MineDataBean("my_icon_1", "已发货", mUnConfirmSupplier));
            mMineDataBeanList.add(new MineDataBean("my_icon_3", "已入库", mUnSendSupplier));
            mMineDataBeanList.add(new MineDataBean("my_icon_4", "已取消", mUnTakeSupplier));
        } else {
            mMineDataBeanList.add(new MineDataBean("my_icon_2", "待发货", mUnPaidCart));
            mMineDataBeanList.add(new MineDataBean("my_icon_1", "已发货", mUnConfirmCart));
            mMineDataBeanList.add(new MineDataBean("my_icon_3", "已入库", mUnSendCart));
            mMineDataBeanList.add(new MineDataBean("my_icon_4", "已取消", mUnTakeCart));
        }
        mMineDataMallAdapter.setNewData(mMineDataBeanList);
        mMineDataBeanList = new ArrayList<>();
        // Supplier tiles are shown in this order; the click handler turns position p into
        // orderIndex p+1.
        mMineDataBeanList.add(new MineDataBean("gys_icon_1", "待付款", mUnPaidSupplier));
        mMineDataBeanList.add(new MineDataBean("gys_icon_1", "待确认", mUnConfirmSupplier));
        mMineDataBeanList.add(new MineDataBean("gys_icon_1", "待发货", mUnSendSupplier));
        mMineDataBeanList.add(new MineDataBean("gys_icon_1", "待收货", mUnTakeSupplier));
        mMineDataBeanList.add(new MineDataBean("gys_icon_1", "待评价", mUnCommentSupplier));
        mMineDataSupplierAdapter.setNewData(mMineDataBeanList);
        mMineDataBeanList = new ArrayList<>();
        // Position 0 ("待提交") opens the promotion screen with currentIndex 1, and position 1 opens
        // it with currentIndex 2.
        mMineDataBeanList.add(new MineDataBean("activity_icon_1", "待提交", proUnSubmit));
        mMineDataBeanList.add(new MineDataBean("activity_icon_2", "已提交", proSubmit));
        salesPromotionAdapter.setNewData(mMineDataBeanList);
        mMineDataBeanList = new ArrayList<>();
        // Each management tile appears only with its mall permission; the click handler rechecks
        // the same code at tap time. "我的评价" is added unconditionally.
        if (CheckPermission.getMallPermission("C001"))
            mMineDataBeanList.add(new MineDataBean("my_icon_staff", "员工管理", "0"));
        if (CheckPermission.getMallPermission("C002"))
            mMineDataBeanList.add(new MineDataBean("my_icon_quanx", "权限组管理", "0"));
        if (CheckPermission.getMallPermission("C003"))
            mMineDataBeanList.add(new MineDataBean("my_icon_addr", "收货地址", "0"));
        mMineDataBeanList.add(new MineDataBean("my_icon_review", "我的评价", "0"));
        mMineDataOtherAdapter.setNewData(mMineDataBeanList);
    }

    /**
     * Requests advance-order status counts for the stored customer, shop and user ids. is_self is
     * "1" when mall permission B027 is missing and "2" when it is granted.
     */
    private void getAdvanceOrderState() {
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        mMap.put("sorg_id", ShareUtils.getShopId());
        mMap.put("user_id", ShareUtils.getUserId());
        if (!CheckPermission.getMallPermission("B027")) {
            mMap.put("is_self", "1");
        } else {
            mMap.put("is_self", "2");
        }
        // onSuccess always rebuilds the four tiles with count "0". The fourth constructor argument
        // holds the status codes ("0,1", "2", "3", "4") that travel with the tiles to the list
        // screen.
        ErpBaseObserver<AdvanceOrderState> advanceOrderObserver = new ErpBaseObserver<AdvanceOrderState>(getActivity(), true) {
            @Override
            public void onSuccess(AdvanceOrderState advanceOrderState) {
                List<AdvanceOrderState.AdvanceOrderStateItem> list = advanceOrderState.getList();
                mMineDataBeanList = new ArrayList<>();
                mMineDataBeanList.add(new MineDataBean("my_icon_tijiao", "待确认", "0", "0,1"));
                mMineDataBeanList.add(new MineDataBean("my_icon_zhixing", "部分确认", "0", "2"));
                mMineDataBeanList.add(new MineDataBean("my_icon_no_zhixing", "全部确认", "0", "3"));
                mMineDataBeanList.add(new MineDataBean("my_icon_wancheng", "已取消", "0", "4"));
                // A null or empty list leaves every tile at "0". Otherwise each returned item is
                // matched to tiles by exact title equality. For example, {statusTxt:"部分确认",
                // num:"4"} sets the second tile to "4", while items titled "全部确认" or "已取消" are
                // excluded by the condition and keep "0".
                if (list != null && list.size() > 0) {
                    for (AdvanceOrderState.AdvanceOrderStateItem advanceOrderStateItem : list) {
                        for (MineDataBean mineDataBean : mMineDataBeanList) {
                            if (advanceOrderStateItem.getStatusTxt().equals(mineDataBean.getTitle()) && !advanceOrderStateItem.getStatusTxt().equals("全部确认")&&!advanceOrderStateItem.getStatusTxt().equals("已取消")) {
                                mineDataBean.setCount(advanceOrderStateItem.getNum());
                            }
                        }
                    }
                }
                mAdvanceOrderAdapter.setNewData(mMineDataBeanList);
            }

            // On failure the refresh animation is finished here, since success in this request
            // does not finish it.
            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().getAdvanceOrderState(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(advanceOrderObserver);
    }

    /**
     * Fetches the used credit limit and the count of payments in progress for the customer. On
     * success it also finishes the pull-to-refresh animation, which is the only place a successful
     * refresh is completed.
     */
    private void setPayManageData() {
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        ErpBaseObserver<PartsMallOrderCountBean> payManageObserver = new ErpBaseObserver<PartsMallOrderCountBean>(getActivity(), true) {
            @Override
            public void onSuccess(PartsMallOrderCountBean partsMallOrderCountBean) {
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                // The credit limit string from the response is shown as-is.
                moneyTxt.setText(partsMallOrderCountBean.getUsed_credit_limit());
                mMineDataBeanList = new ArrayList<>();
                // "付款中" carries task_pay_count, while "付款单" is fixed at "0"; the click handler
                // maps these titles to payStatus "0" and "1".
                mMineDataBeanList.add(new MineDataBean("activity_icon_pay", "付款中", partsMallOrderCountBean.getTask_pay_count()));
                mMineDataBeanList.add(new MineDataBean("activity_icon_manage", "付款单", "0"));
                payListAdapter.setNewData(mMineDataBeanList);
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().queryPartsMallPayManageCount(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payManageObserver);
    }

    /**
     * Asks whether the DMS section applies to this customer. The answer is stored and the section
     * is hidden on "0"; other answers leave its visibility unchanged.
     */
    private void dmsQtyState() {
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        ErpBaseObserver<String> dmsQtyObserver = new ErpBaseObserver<String>(getActivity(), true) {
            @Override
            public void onSuccess(String dmsState) {
                // The qualified name is needed because the callback parameter shadows the field of
                // the same name.
                MineFragment.this.dmsState = dmsState;
                if (dmsState.equals("0")) {
                    ll_dms.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().dmsQtyState(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dmsQtyObserver);
    }

    /**
     * Toggles checkLayout: visible only when pay_acp is "1". There is no onFail override, so a
     * failed request leaves the current visibility in place.
     */
    private void payAcp() {
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        // Unlike the other ERP requests in this class, this observer is built with false as its
        // second argument.
        ErpBaseObserver<PartsMallOrderCountBean> payAcpObserver = new ErpBaseObserver<PartsMallOrderCountBean>(getActivity(), false) {
            @Override
            public void onSuccess(PartsMallOrderCountBean partsMallOrderCountBean) {
                if (partsMallOrderCountBean.getPay_acp().equals("1")) {
                    checkLayout.setVisibility(View.VISIBLE);
                } else {
                    checkLayout.setVisibility(View.GONE);
                }
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().payAcp(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payAcpObserver);
    }

    /**
     * Attaches every handler. It uses adapters and views created in initData and getExtras, so it
     * must be called after them.
     */
    @Override
    protected void setListener() {
        // Pull-to-refresh reloads only order counts (which chain advance orders) and payment data;
        // payAcp and dmsQtyState are not repeated. onLoadmore is empty because the footer is
        // disabled in initData.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                setOrderCountData();
                setPayManageData();
            }

            @Override
            public void onLoadmore() {

            }
        });
        // Dispatches on the tapped tile's title. Each management case repeats the permission test
        // from setOrderData at tap time, shows the "权限不足" toast and stops when the permission is
        // missing.
        mMineDataOtherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (mMineDataOtherAdapter.getData().get(position).getTitle()) {
                    case "员工管理":
                        if (!CheckPermission.getMallPermission("C001")) {
                            Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        startActivity(new Intent(getActivity(), StaffLimitManageActivity.class));
                        break;
                    case "权限组管理":
                        if (!CheckPermission.getMallPermission("C002")) {
                            Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        startActivity(new Intent(getActivity(), PartsMallControlManageActivity.class));
                        break;
                    case "收货地址":
                        if (!CheckPermission.getMallPermission("C003")) {
                            Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        mIntent = new Intent(getActivity(), MineReceivingGoodsAddressActivity.class);
                        // The address screen is opened with actionType 1.
                        mIntent.putExtra("actionType", 1);
                        startActivity(mIntent);
                        break;
                    case "我的评价":
                        startActivity(new Intent(getActivity(), PartsMallOrderCommentDetailsActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
        // Navigation for the warehouse operation tiles, keyed by title, with no permission checks.
        // Only "库存查询" passes data: a bundle with type "home".
        mOrderDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                switch (mOrderDataAdapter.getData().get(position).getTitle()) {
                    case "出库":
                        mIntent = new Intent(getActivity(), CreateOutOrderActivity.class);
                        startActivity(mIntent);
                        break;

                    case "入库":
                        mIntent = new Intent(getActivity(), CreateEntryOrderActivity.class);
                        startActivity(mIntent);
                        break;

                    case "出库单列表":
                        mIntent = new Intent(getActivity(), OutManageActivity.class);
                        startActivity(mIntent);
                        break;

                    case "入库单列表":
                        mIntent = new Intent(getActivity(), EntryManageActivity.class);
                        startActivity(mIntent);
                        break;

                    case "库存查询":
                        bundle.putString("type", "home");
                        mIntent = new Intent(getActivity(), GoodsQtyWarningActivity.class);
                        mIntent.putExtras(bundle);
                        startActivity(mIntent);
                        break;

                    case "商品管理":
                        mIntent = new Intent(getContext(), OperateGoodsManageActivity.class);
                        startActivity(mIntent);
                        break;

                    case "盘点开单":
                        mIntent = new Intent(getContext(), InventoryBillNewActivity.class);
                        startActivity(mIntent);
                        break;

                    case "盘点单管理":
                        mIntent = new Intent(getContext(), InventoryBillManageActivity.class);
                        startActivity(mIntent);
                        break;

                    case "货位查询":
                        mIntent = new Intent(getContext(), GoodsSelectLocationActivity.class);
                        startActivity(mIntent);
                        break;

                    default:
                        break;
                }
            }
        });
        // Only the "智能仓库存" tile exists in this grid, and it shares the stock-inquiry branch with
        // "库存查询". There is no default branch, so unmatched titles do nothing.
        mMineDataWarehouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                switch (mMineDataWarehouseAdapter.getData().get(position).getTitle()) {
                    case "智能仓库存":
                    case "库存查询":
                        mIntent = new Intent(getActivity(), StockInquireActivity.class);
                        startActivity(mIntent);
                        break;

                    case "库存盘点":
                        mIntent = new Intent(getActivity(), StockCheckActivity.class);
                        startActivity(mIntent);
                        break;

                    case "盘点记录":
                        mIntent = new Intent(getActivity(), StockCheckRecordActivity.class);
                        startActivity(mIntent);
                        break;

                    case "采购申请":
                        mIntent = new Intent(getActivity(), PurchasingApplyActivity.class);
                        startActivity(mIntent);
                        break;
                }
            }
        });
        // Every header link guarded by NoDoubleClickUtils ignores a repeated tap keyed by the view
        // id. This one requires Znc permission B023 and opens the order screen on tab 0 with
        // orderType 0 and isShow true.
        imgPartsMallAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (!CheckPermission.getZncPermission("B023")) {
                    Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                mIntent = new Intent(getActivity(), PartsMallOrderMainActivity.class);
                mIntent.putExtra("orderType", 0);
                mIntent.putExtra("index", 1);
                mIntent.putExtra("orderIndex", 0);
                mIntent.putExtra("isShow", true);
                startActivity(mIntent);
            }
        });
        // Tab 0 of the order screen is the "all" view opened by the header link, so tile position
        // p maps to orderIndex p+1. For example, tapping "已发货" at position 1 opens tab 2.
        mMineDataMallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!CheckPermission.getZncPermission("B023")) {
                    Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                mIntent = new Intent(getActivity(), PartsMallOrderMainActivity.class);
                mIntent.putExtra("orderType", 0);
                mIntent.putExtra("index", 1);
                mIntent.putExtra("isShow", true);
                mIntent.putExtra("orderIndex", position + 1);
                startActivity(mIntent);
            }
        });
        // Passes the status tabs to the list screen as "全部" followed by the four adapter tiles, so
        // tab indices are shifted by one against tile positions. The beans are the adapter's own
        // objects, carrying their status codes. The header always opens with orderIndex 1.
        txtAdvanceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<MineDataBean> list = mAdvanceOrderAdapter.getData();
                List<MineDataBean> titles = new ArrayList<>();
                titles.add(new MineDataBean("", "全部", ""));
                for (MineDataBean mineDataBean : list) {
                    titles.add(mineDataBean);
                }
                mIntent = new Intent(getActivity(), SalesPreOrderListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("orderType", 0);
                bundle.putInt("index", 1);
                bundle.putInt("orderIndex", 1);
                bundle.putSerializable("titles", (Serializable) titles);
                mIntent.putExtras(bundle);
                startActivity(mIntent);
            }
        });
        // Same tab list as the header, but it opens on the tapped tile. Position 2 ("全部确认") gives
        // orderIndex 3, which is that tile's index in titles. currentIndex is put directly on the
        // intent, and putExtras then merges the bundle alongside it.
        mAdvanceOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MineDataBean> list = mAdvanceOrderAdapter.getData();
                List<MineDataBean> titles = new ArrayList<>();
                titles.add(new MineDataBean("", "全部", ""));
                for (MineDataBean mineDataBean : list) {
                    titles.add(mineDataBean);
                }
                mIntent = new Intent(getActivity(), SalesPreOrderListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("orderType", 0);
                bundle.putInt("index", 1);
                bundle.putInt("orderIndex", position + 1);
                mIntent.putExtra("currentIndex", position + 1);
                bundle.putSerializable("titles", (Serializable) titles);
                mIntent.putExtras(bundle);
                startActivity(mIntent);
            }
        });
        // Supplier orders use orderType 1 and require mall permission B011; orderIndex 0 selects
        // the "all" tab.
        imgPartsMallSupplierAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (!CheckPermission.getMallPermission("B011")) {
                    Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                mIntent = new Intent(getActivity(), PartsMallOrderMainActivity.class);
                mIntent.putExtra("orderType", 1);
                mIntent.putExtra("index", 1);
                mIntent.putExtra("orderIndex", 0);
                startActivity(mIntent);
            }
        });
        // Supplier tile position p opens tab p+1, mirroring the mall grid's shift.
        mMineDataSupplierAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!CheckPermission.getMallPermission("B011")) {
                    Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                mIntent = new Intent(getActivity(), PartsMallOrderMainActivity.class);
                mIntent.putExtra("orderType", 1);
                mIntent.putExtra("index", 1);
                mIntent.putExtra("orderIndex", position + 1);
                startActivity(mIntent);
            }
        });
        // The promotion header requires B008 and opens tab 0.
        saleAllTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (!CheckPermission.getMallPermission("B008")) {
                    Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                mIntent = new Intent(getActivity(), SalesPromotionOrderActivity.class);
                mIntent.putExtra("currentIndex", 0);
                startActivity(mIntent);
            }
        });
        // Promotion tiles require B007 instead of B008, and position p opens tab p+1.
        salesPromotionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!CheckPermission.getMallPermission("B007")) {
                    Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                mIntent = new Intent(getActivity(), SalesPromotionOrderActivity.class);
                mIntent.putExtra("currentIndex", position + 1);
                startActivity(mIntent);
            }
        });

        // Sales orders (orderType 1) and sales returns (orderType 2) open the same activity, both
        // on tab 0 and without a permission check.
        layoutSalesOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mIntent = new Intent(getActivity(), PartsMallSalesOrderActivity.class);
                mIntent.putExtra("orderType", 1);
                mIntent.putExtra("orderIndex", 0);
                startActivity(mIntent);
            }
        });
        layoutSalesOrderReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mIntent = new Intent(getActivity(), PartsMallSalesOrderActivity.class);
                mIntent.putExtra("orderType", 2);
                mIntent.putExtra("orderIndex", 0);
                startActivity(mIntent);
            }
        });
        // Purchase and purchase return share PurchaseActivity and differ only in purType. They are
        // gated by Znc permissions E001 and F001 respectively.
        layoutPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (!CheckPermission.getZncPermission("E001")) {
                    Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                mIntent = new Intent(getActivity(), PurchaseActivity.class);
                mIntent.putExtra("purType", "purchase");
                startActivity(mIntent);
            }
        });
        layoutPurchaseReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (!CheckPermission.getZncPermission("F001")) {
                    Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                mIntent = new Intent(getActivity(), PurchaseActivity.class);
                mIntent.putExtra("purType", "return");
                startActivity(mIntent);
            }
        });
        // These two lambdas have no double-click guard.
        layoutServiceShop.setOnClickListener(view -> {
            mIntent = new Intent(getActivity(), MallServiceShopActivity.class);
            startActivity(mIntent);
        });

        moneyLayout.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), CheckPaymentActivity.class));
        });

        // The payment list opens with payStatus "0" for "付款中" and "1" for "付款单"; any other title
        // starts the screen with an empty bundle.
        payListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mIntent = new Intent(getActivity(), PaymentBillActivity.class);
                Bundle bundle = new Bundle();
                switch (payListAdapter.getData().get(position).getTitle()) {
                    case "付款中":
                        bundle.putString("payStatus", "0");
                        break;
                    case "付款单":
                        bundle.putString("payStatus", "1");
                        break;
                    default:
                        break;
                }
                mIntent.putExtras(bundle);
                startActivity(mIntent);
            }
        });

        // Logout asks for confirmation before any state is cleared.
        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                exitLogin();
            }
        });
    }

    /**
     * Shows a confirm dialog. Cancel only dismisses it. Confirm clears the push alias, the stored
     * user data and the cache, closes every activity and opens the login screen. finish() only
     * schedules the host's end, so getActivity() still returns it for the cache clearing and the
     * final startActivity within the same callback.
     */
    private void exitLogin() {
        final MyMessageDialog myMessageDialog = new MyMessageDialog(getContext());
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage("是否退出登录");
        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                JpushSetTagAndAlias jpushSetTagAndAlias = new JpushSetTagAndAlias(getContext());
                jpushSetTagAndAlias.cancleAlias();
                getActivity().finish();
                ShareUtils.clearUserParts();
                CleanDataUtils.clearAllCache(getActivity());
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(getActivity(), LoginActivity.class));

            }
        });
        myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();

    }

    /**
     * The layout whose views the ButterKnife bindings above are resolved against.
     */
    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_mine;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
