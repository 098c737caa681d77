/*
 * Shows a paged, filterable list of parts-mall goods from the ERP service and looks goods up by
 * barcode, whether the code comes from the camera scanner, a hardware scanner or the PDA search
 * key. Filter state is kept in fields (mPage, mBrandsId, mGoodsTypeId, mIsBottom, mClickShopCount
 * and the check boxes), and the no-argument setGoodsData reads all of them each time it builds a
 * request. Every filter change resets mPage to 1 and isFirst to true before reloading, and
 * loadData then either replaces or appends rows depending on mPage. Category choices arrive as
 * sticky EventBus events, and the cart badge is refreshed on every resume and after every add to
 * cart. Every request builder writes to the shared mMap field, assigning a new map first.
 */
package com.calrovex.dms.activitys.parts_mall.mall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallConfirmOrderActivity;
import com.calrovex.dms.adapters.PartsBrandAdapter;
import com.calrovex.dms.adapters.PartsMallGoodsQueryAdapter;
import com.calrovex.dms.bean.MallCategoryBrandListBean;
import com.calrovex.dms.bean.PartsCartGoodsCountBean;
import com.calrovex.dms.bean.PartsMallGoodsListBean;
import com.calrovex.dms.bean.PartsMallGoodsListBrandBean;
import com.calrovex.dms.bean.PartsMallGoodsListTypeBean;
import com.calrovex.dms.bean.PartsMallOrderCountBean;
import com.calrovex.dms.bean.ShoppingCartSubmitBean;
import com.calrovex.dms.bean.mall.ZycGoodsBrandObject;
import com.calrovex.dms.bean.operate.OperateGoodsObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.ui.order.out.CreateOutOrderActivity;
import com.calrovex.dms.qwj.ui.operate.goods.OperateGoodsStockPriceActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.ScannerKeyEventHelper;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.MyTextView;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.views.CheckableLinearLayout;
import com.calrovex.dms.views.PartsMallGoodsAddShopPopup;
import com.calrovex.dms.views.SpacesItemDecoration;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the scanner helper's listener, so a barcode typed in by a hardware scanner (collected
 * through dispatchKeyEvent) ends in onScanSuccess and starts a barcode query.
 */
public class PartsMallGoodsQueryActivity extends BaseActivity implements ScannerKeyEventHelper.OnScanSuccessListener {

    @BindView(R.id.layout_title_bar_back)
    LinearLayout layoutTitleBarBack;
    @BindView(R.id.et_parts_mall_input)
    EditText etPartsMallInput;
    @BindView(R.id.scan_img)
    ImageView scanImg;
    @BindView(R.id.tv_goods_query_brand)
    TextView tvGoodsQueryBrand;
    @BindView(R.id.layout_goods_query_brand)
    LinearLayout layoutGoodsQueryBrand;
    @BindView(R.id.tv_goods_query_type)
    TextView tvGoodsQueryType;
    @BindView(R.id.layout_goods_query_type)
    LinearLayout layoutGoodsQueryType;
    @BindView(R.id.tv_goods_query_car_model)
    TextView tvGoodsQueryCarModel;
    @BindView(R.id.layout_goods_query_car_model)
    LinearLayout layoutGoodsQueryCarModel;
    @BindView(R.id.tv_goods_query_sort)
    TextView tvGoodsQuerySort;
    @BindView(R.id.layout_goods_query_sort)
    LinearLayout layoutGoodsQuerySort;
    @BindView(R.id.tv_goods_query_more)
    TextView tvGoodsQueryMore;
    @BindView(R.id.layout_goods_query_more)
    LinearLayout layoutGoodsQueryMore;
    @BindView(R.id.layout_goods_query_shopping_cart)
    RelativeLayout layoutGoodsQueryShoppingCart;
    @BindView(R.id.tv_goods_query_buy)
    TextView tvGodsQueryBuy;
    @BindView(R.id.tv_goods_query_amount)
    TextView tvGodsQueryAmount;
    @BindView(R.id.tv_parts_mall_count)
    MyTextView tvPartsMallCount;
    @BindView(R.id.cb_goods_query_only_shop)
    CheckBox cbGoodsQueryOnlyShop;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_scroll_top)
    LinearLayout layoutScrollTop;
    @BindView(R.id.layout_parts_mall_shopping_cart)
    RelativeLayout layoutPartsMallShoppingCart;
    @BindView(R.id.tv_gods_query_count)
    MyTextView tvGoodsQueryCount;
    @BindView(R.id.tv_goods_query_only_warehouse)
    CheckBox tvGoodsQueryOnlyWarehouse;
    @BindView(R.id.tv_goods_query_only_shop)
    CheckBox tvGoodsQueryOnlyShop;
    @BindView(R.id.img_goods_query_shop_count)
    ImageView img_goods_query_shop_count;
    @BindView(R.id.tv_goods_query_shop_count)
    TextView tv_goods_query_shop_count;
    @BindView(R.id.layout_goods_query_shop_count)
    CheckableLinearLayout layout_goods_query_shop_count;
    private PartsMallGoodsQueryAdapter mPartsMallGoodsQueryAdapter;
    private Intent mIntent;
    /**
     * Each request method points this at a new HashMap before filling it, so a request already
     * sent keeps its own map object even after the field moves on to the next request's map.
     */
    private Map<String, Object> mMap;
    private BaseObserver<Object> mPartsMallAddCartObserver;
    private BaseObserver<PartsCartGoodsCountBean> mPartsCartGoodsObserver;
    private PopupWindow mPopupWindow;
    private List<PartsMallGoodsListBrandBean.ListBean> mGoodsListBrandList = new ArrayList<>();
    private ErpBaseObserver<PartsMallGoodsListBean> mPartsMallGoodsObserver;
    private ErpBaseObserver<List<PartsMallGoodsListTypeBean>> mGoodsListTypeObserver;
    private List<PartsMallGoodsListTypeBean> mPartsMallGoodsListTypeList;
    /**
     * Category path list; setGoodTypeData reads its size to choose the parent id of the "全部" entry
     * and to trim its last entry when no deeper level exists.
     */
    private List<PartsMallGoodsListTypeBean> mPartsMallGoodsListTypeListTop;
    /**
     * One-based page number sent as "page"; loadData treats 1 as "replace the rows" and any larger
     * value as "append".
     */
    private int mPage = 1;
    private int mTotal = 0;
    /**
     * Sent as "isBottom" only while a category id is set; becomes 1 when a category arrives
     * through the intent or through setEvent.
     */
    private int mIsBottom = 0;
    /**
     * Selected brand ids joined into one string, for example "12,15"; empty means no brand filter,
     * and it also lets each list response rebuild the brand options.
     */
    private String mBrandsId = "";
    /**
     * Parent id sent with the category request; this class only ever holds "0" here.
     */
    private String mPid = "0";
    private String mGoodsTypeId = "";
    private String mGoodsTypeName = "";
    /**
     * True only for the first goods request after a reset; it is passed as the list observer's
     * second constructor flag, and setGoodsData sets it back to false right after subscribing, so
     * refreshes and later pages pass false.
     */
    private boolean isFirst = true;
    private MallCategoryBrandListBean.ListBean mBrandBean;
    /**
     * Set when the screen opens with a "barCode" extra; it makes the next call to the no-argument
     * setGoodsData return at once, so the default list does not replace the barcode results.
     */
    private boolean isScan = false;
    private PartsBrandAdapter brandAdapter;
    /**
     * Stock-state string from dmsQtyState, kept so every list response can pass it to the adapter
     * again; it stays empty until that request succeeds.
     */
    private String dmsState = "";
    /**
     * Brand options for the brand popup, rebuilt by initBrandData; the check flags set in the
     * popup live on these objects, so they carry over from one opening of the popup to the next.
     */
    private List<ZycGoodsBrandObject> mPartsMallBrandList = new ArrayList<>();
    /**
     * Counts taps on the shop-count sort control: an odd count sorts "desc" with a down arrow and
     * an even count sorts "asc" with an up arrow, so the first tap (count 1) gives desc and the
     * second (count 2) gives asc.
     */
    private int mClickShopCount = 0;

    /**
     * Views are bound and the scanner helper is created before super.onCreate, so both are ready
     * if the base class's onCreate uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_goods_query);
        ButterKnife.bind(this);
        scannerKeyEventHelper = new ScannerKeyEventHelper(this);
        super.onCreate(savedInstanceState);
        // Registering lets setEvent receive category choices; because that subscriber is sticky, a
        // choice posted before registration is delivered as soon as registration happens.
        EventBus.getDefault().register(this);

    }

    /**
     * Created in onCreate; dispatchKeyEvent passes it every key-down, and it reports a finished
     * barcode through onScanSuccess.
     */
    public ScannerKeyEventHelper scannerKeyEventHelper;

    /**
     * Reads the optional start-up extras: "input" fills the search box, which setGoodsData later
     * sends as "content"; "barCode" starts a barcode query at once; "bean" together with "type"
     * sets an initial brand or category filter.
     */
    @Override
    protected void getExtras() {
        mIntent = getIntent();
        if (mIntent.getExtras() != null) {
            Bundle bundle = mIntent.getExtras();
            if (bundle.containsKey("input")) {
                String input = bundle.getString("input");
                etPartsMallInput.setText(input);
            }
            if (bundle.containsKey("barCode")) {
                String barCode = bundle.getString("barCode");
                // Set before the barcode query so that the first paged load is skipped and the
                // barcode results stay on screen.
                isScan = true;
                setGoodsData(barCode);
            }
            // A caller that passes "type" must also pass "bean", because both branches below call
            // methods on it.
            mBrandBean = (MallCategoryBrandListBean.ListBean) mIntent.getExtras().getSerializable("bean");
            if (mIntent.getExtras().containsKey("type")) {
                String type = mIntent.getExtras().getString("type");
                // Only the exact value "brand" picks the brand filter; any other "type" value is
                // treated as a category and also sets mIsBottom to 1, so "isBottom" is sent with
                // requests.
                if (type.equals("brand")) {
                    mBrandsId = mBrandBean.getId();
                    tvGoodsQueryBrand.setText(mBrandBean.getName_cn());
                } else {
                    mGoodsTypeId = mBrandBean.getId();
                    tvGoodsQueryType.setText(mBrandBean.getName_cn());
                    mIsBottom = 1;
                }
            }
        }
    }

    /**
     * Refreshing the cart badge on every resume keeps it correct after returning from the cart,
     * the order screen or the details screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //购物车数量
        setCartGoodsData();
    }

    /**
     * Sends an empty map and uses only intell_status from the reply: the adapter receives it, and
     * the warehouse-only check box is shown only when it equals "1".
     */
    private void setOrderCountData() {
        mMap = new HashMap<>();
        //获取订单数量
        BaseObserver<PartsMallOrderCountBean> partsMallOrderCountBeanBaseObserver = new BaseObserver<PartsMallOrderCountBean>(context, false) {
            @Override
            public void onSuccess(PartsMallOrderCountBean partsMallOrderCountBean) {
                //判断智能叫料
                mPartsMallGoodsQueryAdapter.setIntelStatus(partsMallOrderCountBean.getIntell_status());
                if (partsMallOrderCountBean.getIntell_status().equals("1")) {
                    // The check box's checked state is still sent as "warehouse" whether or not
                    // the box is visible, so a hidden box sends whatever state it currently holds.
                    tvGoodsQueryOnlyWarehouse.setVisibility(View.VISIBLE);
                } else {
                    tvGoodsQueryOnlyWarehouse.setVisibility(View.GONE);
                }
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryPartsMallOrderCount(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(partsMallOrderCountBeanBaseObserver);
    }

    /**
     * Asks the ERP service for the customer's stock-display state, stores it in dmsState and
     * redraws every row, because rows may already be loaded before this reply arrives.
     */
    private void dmsQtyState() {
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        ErpBaseObserver<String> dmsQtyStateObserver = new ErpBaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                dmsState = data;
                mPartsMallGoodsQueryAdapter.dmsState(data);
                mPartsMallGoodsQueryAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
            }
        };
        ErpRetrofitUtil.getInstance()
                .getApiService()
                .dmsQtyState(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dmsQtyStateObserver);

    }

    /**
     * Sets up the list and starts three independent requests: order count, stock state and the
     * first goods page. Because the stock state is applied again on every list load and also when
     * its own reply arrives, it ends up applied whichever reply comes first.
     */
    @Override
    protected void initData() {
        mGoodsListBrandList = new ArrayList<>();
        mPartsMallGoodsListTypeList = new ArrayList<>();
        mPartsMallGoodsListTypeListTop = new ArrayList<>();
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first reply fills it through setNewData in
        // loadData.
        mPartsMallGoodsQueryAdapter = new PartsMallGoodsQueryAdapter(R.layout.item_parts_malll_goods_query, null);
        recyclerView.setAdapter(mPartsMallGoodsQueryAdapter);
        //获取订单数量
        setOrderCountData();
        //获取dms库存状态
        dmsQtyState();
        setGoodsData();
        // Only the pull-down header is enabled; paging is driven by the adapter's load-more
        // listener in setListener, not by a footer.
        springView.setHeader(new DefaultHeader(this));
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes loadData replace the rows; isFirst is not reset, so a
                // pull refresh passes false to the observer.
                mPage = 1;
                setGoodsData();
            }

            @Override
            public void onLoadmore() {
                setGoodsData();
            }
        });

    }

    /**
     * Builds a goods-list request from the current filter fields and sends it; a successful reply
     * goes to loadData. The limit of 10 must match the "fewer than 10" end-of-list check in
     * loadData.
     */
    private void setGoodsData() {
        // Consumes the one-shot flag set by a "barCode" extra, so only the first paged load after
        // that barcode query is skipped.
        if (isScan) {
            isScan = false;
            return;
        }
        mMap = new HashMap<>();
        mMap.put("page", mPage);
        mMap.put("limit", 10);
        mMap.put("customer_id", ShareUtils.getErpId());
        // Both flags are sent every time, as "1" when checked and "0" otherwise.
        mMap.put("warehouse", tvGoodsQueryOnlyWarehouse.isChecked() ? "1" : "0");
        mMap.put("dms_qty_state", tvGoodsQueryOnlyShop.isChecked() ? "1" : "0");
        // "is_stock" is left out entirely when the box is unchecked, rather than being sent as
        // "0".
        if (cbGoodsQueryOnlyShop.isChecked()) {
            mMap.put("is_stock", "1");
        }
        // The sort key is sent only after the shop-count control has been tapped, which checks it;
        // for example, after three taps mClickShopCount is 3, 3 % 2 is 1, so "desc" is sent.
        if (layout_goods_query_shop_count.isChecked()) {
            mMap.put("is_order_by", mClickShopCount % 2 == 0 ? "asc" : "desc");
        }
        // An empty category or brand string is sent when no filter is set, together with the
        // search text as "content".
        mMap.put("categoryId", mGoodsTypeId);
        mMap.put("brandId", mBrandsId);
        mMap.put("content", etPartsMallInput.getText().toString());
        mMap.put("goodsLocation", "");
        // "isBottom" goes with a category only; without a category id the key is absent.
        if (!StringUtils.isEmpty(mGoodsTypeId)) {
            mMap.put("isBottom", mIsBottom);
        }

        // Stored in a field; isFirst decides the observer's second flag for this request only,
        // because the flag is cleared right after subscribing.
        mPartsMallGoodsObserver = new ErpBaseObserver<PartsMallGoodsListBean>(PartsMallGoodsQueryActivity.this, isFirst) {
            @Override
            public void onSuccess(PartsMallGoodsListBean partsMallGoodsListBean) {
                loadData(partsMallGoodsListBean);
            }
            // Both failure callbacks stop the pull animation, step a later page back so the retry
            // asks for it again, and mark the load-more footer as failed, so the adapter offers a
            // retry of that page.
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                if (mPage > 1) {
                    mPage--;
                }
                mPartsMallGoodsQueryAdapter.loadMoreFail();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                if (mPage > 1) {
                    mPage--;
                }
                mPartsMallGoodsQueryAdapter.loadMoreFail();
            }
        };
        ErpRetrofitUtil.getInstance()
                .getApiService()
                .queryPartsMallGoodsListV5(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallGoodsObserver);
        isFirst = false;
    }

    /**
     * Applies one page reply: it ends the refresh animation, may rebuild the brand options,
     * replaces or appends the rows, shows the empty view when nothing is listed, and tells the
     * adapter whether more pages can follow.
     */
    private void loadData(PartsMallGoodsListBean partsMallGoodsListBean) {

        mPartsMallGoodsQueryAdapter.dmsState(dmsState);
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
        //品牌筛选赋值
        if (mBrandsId.isEmpty()) {
            initBrandData(partsMallGoodsListBean.getBrandList());
        }
        // Page 1 (a new search, a refresh or a filter change) replaces the rows; any later page is
        // appended to them.
        if (mPage == 1) {
            mPartsMallGoodsQueryAdapter.setNewData(partsMallGoodsListBean.getList());
        } else {
            mPartsMallGoodsQueryAdapter.addData(partsMallGoodsListBean.getList());
        }
        List<PartsMallGoodsListBean.ListBean> list = mPartsMallGoodsQueryAdapter.getData();
        // The empty view is set only when the adapter holds no rows at all, for example when page
        // 1 came back empty.
        if (list == null || list.size() == 0) {
            setEmptyLayout();
        }
        // A short page marks the end: 7 rows calls loadMoreEnd and stops further paging, while
        // exactly 10 calls loadMoreComplete and allows one more request, even if that next page
        // turns out to be empty.
        if (partsMallGoodsListBean.getList().size() < 10) {
            mPartsMallGoodsQueryAdapter.loadMoreEnd();
        } else {
            mPartsMallGoodsQueryAdapter.loadMoreComplete();
        }
    }

    /**
     * Flattens the grouped brand reply (each group carries its own inner list) into one list of
     * popup options holding id, Chinese name and image. It is cleared first so options from an
     * earlier reply do not remain; an empty reply leaves no options, and the brand button then
     * shows a "no brands" dialog.
     */
    private void initBrandData(List<PartsMallGoodsListBrandBean> list) {
        mPartsMallBrandList.clear();
        mGoodsListBrandList.clear();
        if (list.size() > 0) {
            for (PartsMallGoodsListBrandBean item : list) {
                for (PartsMallGoodsListBrandBean.ListBean bean : item.getList()) {
                    ZycGoodsBrandObject object = new ZycGoodsBrandObject();
                    object.setBrand_id(bean.getId());
                    object.setBrand_name(bean.getNameCn());
                    object.setBrand_url(bean.getImg());
                    mPartsMallBrandList.add(object);
                }
            }
        }
    }

    /**
     * Gives the adapter the shared empty view from the base class, shown whenever the adapter's
     * data is empty.
     */
    private void setEmptyLayout() {
        //空布局
        View view = showEmptyView();
        mPartsMallGoodsQueryAdapter.setEmptyView(view);
    }

    /**
     * Adds one item to the cart, sending the quantity as text and empty vehicle fields; on success
     * it shows a confirmation and refreshes the cart badge.
     */
    private void setAddCartData(String partsID, String goodsID, String typeTwo, String goodsImg) {
        mMap = new HashMap<>();
        mMap.put("dBGoodsID", partsID);
        mMap.put("goodsID", goodsID);
        mMap.put("qty", typeTwo);
        mMap.put("goodsImg", goodsImg);
        mMap.put("vIN", "");
        mMap.put("carGroupID", "");
        mMap.put("brand", "");
        mMap.put("manufactor", "");
        mMap.put("carSeries", "");
        mMap.put("carModel", "");
        mPartsMallAddCartObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object object) {
                showTextDialog("已加入购物车");
                setCartGoodsData();
            }

        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryPartsAddCart(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallAddCartObserver);
    }

    /**
     * Fetches the cart item count with type 0 and updates the badge: "3" shows the badge with 3,
     * while "0" hides it.
     */
    private void setCartGoodsData() {
        mMap = new HashMap<>();
        mMap.put("type", 0);
        mPartsCartGoodsObserver = new BaseObserver<PartsCartGoodsCountBean>(this, false) {
            @Override
            public void onSuccess(PartsCartGoodsCountBean object) {
                //购物车数量不为0时显示
                if (!object.getCount().equals("0")) {
                    tvPartsMallCount.setText(object.getCount());
                    tvPartsMallCount.setVisibility(View.VISIBLE);
                } else {
                    tvPartsMallCount.setVisibility(View.GONE);
                }
                // Requests a redraw of the custom badge view after its text and visibility have
                // changed.
                tvPartsMallCount.postInvalidate();
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryPartsCartGoodsCount(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsCartGoodsObserver);
    }

    /**
     * Opens a full-screen-width brand picker under the brand bar. Options whose ids are in
     * mBrandsId are checked, a new grid adapter is created over the shared option list, and the
     * clear, submit and close controls are wired; only submit reloads the goods list.
     */
    private void setGoodsBrandPopup() {
        View view = View.inflate(this, R.layout.item_zyc_popup_parts_mall_brand, null);
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Setting a background drawable and making the popup focusable lets the PopupWindow be
        // closed by touches outside it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.showAsDropDown(layoutGoodsQueryBrand);
        // Re-checks the options that are currently selected: "12,15" is split on commas into "12"
        // and "15", and the options with those ids are set checked. Options not in the list keep
        // whatever flag they already had.
        if (!(StringUtils.isEmpty(mBrandsId))) {
            List<String> ids = CommonUtils.stringToList(mBrandsId, ",");
            for (String id : ids) {
                for (ZycGoodsBrandObject item : mPartsMallBrandList) {
                    if (id.equals(item.getBrand_id())) {
                        item.setCheck(true);
                    }
                }
            }
        }
        brandAdapter = new PartsBrandAdapter(R.layout.item_zyc_parts_component, mPartsMallBrandList);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(brandAdapter);
        brandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data list is assigned back to the field so that later loops and
                // initBrandData work on the same objects the grid displays.
                mPartsMallBrandList = brandAdapter.getData();
                switch (view.getId()) {
                    case R.id.layout:
                        ZycGoodsBrandObject zycGoodsBrandObject = mPartsMallBrandList.get(position);
                        zycGoodsBrandObject.setCheck(!zycGoodsBrandObject.isCheck());
                        brandAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // Clear unchecks every option and drops the brand filter at once, but the popup stays open
        // and the goods list is reloaded only by submit.
        view.findViewById(R.id.txt_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPartsMallBrandList = brandAdapter.getData();
                for (ZycGoodsBrandObject zycGoodsBrandObject : mPartsMallBrandList) {
                    zycGoodsBrandObject.setCheck(false);
                }
                brandAdapter.notifyDataSetChanged();
                //清空品牌文字
                tvGoodsQueryBrand.setText("品牌");
                //清空品牌id
                mBrandsId = "";
            }
        });
        // Submit closes the popup, collects the checked options, stores their ids and names, then
        // reloads from page 1 with isFirst set to true.
        view.findViewById(R.id.txt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                List<String> brandId = new ArrayList<>();
                List<String> brandName = new ArrayList<>();
                mPartsMallBrandList = brandAdapter.getData();
                for (ZycGoodsBrandObject zycGoodsBrandObject : mPartsMallBrandList) {
                    if (zycGoodsBrandObject.isCheck()) {
                        brandId.add(zycGoodsBrandObject.getBrand_id());
                        brandName.add(zycGoodsBrandObject.getBrand_name());
                    }
                }
                if (brandId.size() == 0) {
                    mBrandsId = "";
                    tvGoodsQueryBrand.setText("品牌");
                } else {
                    // The popup's re-check step splits mBrandsId on commas, so this join must
                    // produce comma-separated ids for selections to be restored.
                    mBrandsId = CommonUtils.listToString(brandId);
                    tvGoodsQueryBrand.setText(CommonUtils.listToString(brandName));
                }
                mPage = 1;
                isFirst = true;
                setGoodsData();
            }
        });

        // Tapping the view with id layout closes the popup without reloading; any check marks made
        // stay on the option objects.
        view.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    //下一级类型
    private void setGoodTypeData() {

        // Requests the child categories of mPid, using the same warehouse and stock filters as the
        // goods list.
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        mMap.put("pid", mPid);
        mMap.put("warehouse", tvGoodsQueryOnlyWarehouse.isChecked() ? "1" : "0");
        if (cbGoodsQueryOnlyShop.isChecked()) {
            mMap.put("is_stock", "1");
        }

        mGoodsListTypeObserver = new ErpBaseObserver<List<PartsMallGoodsListTypeBean>>(PartsMallGoodsQueryActivity.this, true) {
            @Override
            public void onSuccess(List<PartsMallGoodsListTypeBean> list) {
                // Empties the previous list object before the field is pointed at the reply's
                // list.
                mPartsMallGoodsListTypeList.clear();
                mPartsMallGoodsListTypeList = list;

                // An empty reply means there is no deeper level: the goods list is reloaded with
                // the brand filter cleared, any open popup is closed, and the button shows the
                // chosen name, or "全部" when the name is empty.
                if (mPartsMallGoodsListTypeList.size() == 0) {
                    requestGoodsList();
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    tvGoodsQueryType.setText(StringUtils.isEmpty(mGoodsTypeName) ? "全部" : mGoodsTypeName);
                    if (mPartsMallGoodsListTypeListTop.size() > 1) {
                        mPartsMallGoodsListTypeListTop.remove(mPartsMallGoodsListTypeListTop.remove(mPartsMallGoodsListTypeListTop.size() - 1));
                    }
                } else {
                    // Otherwise an "全部" entry with an empty id is put in front. The callers here
                    // call setGoodsData first, which clears isFirst synchronously, so when this
                    // reply arrives isFirst is normally false and the first branch takes the
                    // parent id from the first child.
                    PartsMallGoodsListTypeBean typeBean = new PartsMallGoodsListTypeBean();
                    if (!isFirst) {
                        typeBean.setId("");
                        typeBean.setParentId(mPartsMallGoodsListTypeList.get(0).getParentId());
                        typeBean.setNameCn("全部");
                    } else {
                        isFirst = false;
                        typeBean.setId("");
                        typeBean.setNameCn("全部");
                        if (mPartsMallGoodsListTypeListTop.size() > 1) {
                            typeBean.setParentId(mPartsMallGoodsListTypeList.get(0).getParentId());
                        } else {
                            typeBean.setParentId("0");
                        }
                    }
                    mPartsMallGoodsListTypeList.add(0, typeBean);
                }

            }

        };
        ErpRetrofitUtil.getInstance()
                .getApiService()
                .queryPartsMallGoodsListType(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mGoodsListTypeObserver);
    }


    /**
     * Clears the brand filter and reloads the goods list from page 1, so a new category starts
     * without a brand restriction.
     */
    private void requestGoodsList() {
        //清空品牌文字
        tvGoodsQueryBrand.setText("品牌");
        //清空品牌id
        mBrandsId = "";
        mPage = 1;
        isFirst = true;
        setGoodsData();
    }

    /**
     * Sets the whole window's alpha, from 0.0 (fully transparent) to 1.0 (opaque), so values below
     * 1 dim the screen.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Looks through the direct children of the decor view for one whose resource entry name is
     * "navigationBarBackground". Children with NO_ID are skipped, because getResourceEntryName
     * needs a real resource id.
     */
    public static boolean isNavigationBarExist(Activity activity) {

        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void setListener() {

        layoutTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early on a quick repeat tap on the same view id, so only one finish,
                // scroll or navigation runs per tap burst.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                finish();
            }
        });
        layoutScrollTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                recyclerView.scrollToPosition(0);
            }
        });
        // Dispatches clicks inside a goods row by child view id: stock and price, details, add to
        // cart or direct order, and create an outbound order. The position passed in is used to
        // read the row from the adapter.
        mPartsMallGoodsQueryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_layout_goods_query_details_bottom:
                        //跳转商品库存价格
                        PartsMallGoodsListBean.ListBean listBeanCode = mPartsMallGoodsQueryAdapter.getItem(position);
                        mIntent = new Intent(PartsMallGoodsQueryActivity.this, OperateGoodsStockPriceActivity.class);
                        mIntent.putExtra("erpId", listBeanCode.getId());

                        // The title is sent as two lines: code and name, then brand and factory
                        // code.
                        mIntent.putExtra("name", listBeanCode.getCode() + " " + listBeanCode.getName_cn() + "\n" + listBeanCode.getBrand_name() + " " + listBeanCode.getFactory_code());

                        startActivity(mIntent);
                        break;

                    case R.id.item_layout_goods_query_details_top:
                    case R.id.item_layout_goods_query_logo:
                        //跳转零件详情
                        mIntent = new Intent(PartsMallGoodsQueryActivity.this, PartsMallGoodsDetailsActivity.class);
                        mIntent.putExtra("id", mPartsMallGoodsQueryAdapter.getItem(position).getId());
                        mIntent.putExtra("image", mPartsMallGoodsQueryAdapter.getItem(position).getImgs());
                        mIntent.putExtra("dbId",mPartsMallGoodsQueryAdapter.getItem(position).getDbGoodsId());

                        OperateGoodsObject operateGoodsObject = new OperateGoodsObject();
                        operateGoodsObject.setCompany_stock(mPartsMallGoodsQueryAdapter.getItem(position).getCompany_stock());
                        String dmsQty = mPartsMallGoodsQueryAdapter.getItem(position).getDmsQty();
                        // The stock text is parsed as a double and then truncated by the cast, so
                        // "3.7" becomes 3; the original string is also sent as "dmsQty".
                        operateGoodsObject.setDmsQty((int) Double.parseDouble(com.calrovex.dms.utils.StringUtils.getNullOrStringNum(dmsQty)));
                        operateGoodsObject.setIs_company(mPartsMallGoodsQueryAdapter.getItem(position).getIs_company());
                        operateGoodsObject.setShopQry(mPartsMallGoodsQueryAdapter.getItem(position).getShopQry());
                        operateGoodsObject.setLocation(mPartsMallGoodsQueryAdapter.getItem(position).getLocalQty());
                        mIntent.putExtra("dmsQty", dmsQty);
                        mIntent.putExtra("data", operateGoodsObject);

                        startActivity(mIntent);
                        break;
                    case R.id.item_layout_parts_mall_add:
                        String status = mPartsMallGoodsQueryAdapter.getItem(position).getIs_add_car();
                        // Items whose add-car status is "2" or "3" cannot be added and only show a
                        // toast; any other status opens the quantity popup.
                        if (status.equals("2")) {
                            Toast.makeText(context, "商品未上架，无法加入购物车", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (status.equals("3")) {
                            Toast.makeText(context, "商品未上架，无法加入购物车", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String imgs = mPartsMallGoodsQueryAdapter.getItem(position).getImgs();
                        // The popup shows the first of the comma-separated images. A value made
                        // only of commas splits into an empty array, and the length check then
                        // passes "" instead.
                        String[] split = imgs.split(",");
                        PartsMallGoodsAddShopPopup partsMallGoodsAddShopPopup = new PartsMallGoodsAddShopPopup(PartsMallGoodsQueryActivity.this, split.length > 0 ? split[0] : "",
                                mPartsMallGoodsQueryAdapter.getItem(position).getPrice(),
                                mPartsMallGoodsQueryAdapter.getItem(position).getUnit_name());
                        partsMallGoodsAddShopPopup.showPopupWindow();
                        partsMallGoodsAddShopPopup.setAddGoodsOnClickListener(new PartsMallGoodsAddShopPopup.AddGoodsOnClickListener() {
                            @Override
                            public void addGoods(String partsID, int qty, String status) {
                                //加入购物车
                                if (status.equals("add")) {
                                    setAddCartData(mPartsMallGoodsQueryAdapter.getItem(position).getDbGoodsId(),
                                            mPartsMallGoodsQueryAdapter.getItem(position).getId(),
                                            qty + "",
                                            mPartsMallGoodsQueryAdapter.getData().get(position).getImgs());
                                } else {
                                    //直接下单
                                    Intent mIntent = new Intent(PartsMallGoodsQueryActivity.this, PartsMallConfirmOrderActivity.class);
                                    mIntent.putExtra("goodsList", mPartsMallGoodsQueryAdapter.getItem(position).getId());
                                    mIntent.putExtra("orderType", "goodsDetailsIn");
                                    mIntent.putExtra("dbGoodsId", mPartsMallGoodsQueryAdapter.getItem(position).getDbGoodsId());
                                    mIntent.putExtra("goodsImg", mPartsMallGoodsQueryAdapter.getData().get(position).getImgs());
                                    mIntent.putExtra("orderCount", qty);
                                    // The order screen receives a one-item payment list with the
                                    // part id, the quantity and an empty price; the ArrayList is
                                    // passed as a Serializable extra.
                                    List<ShoppingCartSubmitBean> purchase = new ArrayList<>();
                                    ShoppingCartSubmitBean bean = new ShoppingCartSubmitBean();
                                    bean.setParts_id(mPartsMallGoodsQueryAdapter.getItem(position).getId());
                                    bean.setCount(qty + "");
                                    bean.setPrice("");
                                    purchase.add(bean);
                                    mIntent.putExtra("goodsPaymentList", (Serializable) purchase);
                                    startActivity(mIntent);
                                }
                            }
                        });
                        break;
                    case R.id.img_chu:
                        //创建出库单
                        PartsMallGoodsListBean.ListBean listBean = mPartsMallGoodsQueryAdapter.getItem(position);
                        mIntent = new Intent(PartsMallGoodsQueryActivity.this, CreateOutOrderActivity.class);
                        mIntent.putExtra("erpId", listBean.getId());
                        startActivity(mIntent);
                        break;
                }
            }
        });
        layoutGoodsQueryBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // With no brand options loaded yet, a dialog is shown instead of opening an empty
                // popup.
                if (mPartsMallBrandList == null || mPartsMallBrandList.size() == 0) {
                    showTextDialog("暂无品牌");
                    return;
                }
                setGoodsBrandPopup();
            }
        });
        layoutGoodsQueryType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The category screen's choice comes back as a sticky event handled by setEvent.
                startActivity(new Intent(PartsMallGoodsQueryActivity.this, PartsMallCategoryAllActivity.class));
            }
        });

        // Shows the scroll-to-top button once the first visible position is above 1: position 2
        // shows it, while positions 0 and 1 hide it.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
                if (layoutManager2 == null || !(layoutManager2 instanceof LinearLayoutManager))
                    return;
                LinearLayoutManager layoutManager = (LinearLayoutManager) layoutManager2;
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                Log.e("firstPosition: ", firstPosition + "");
                Log.e("dy: ", dy + "");
                if ((firstPosition >= 0 || firstPosition <= 2)) {
                    if (firstPosition > 1) {
                        layoutScrollTop.setVisibility(View.VISIBLE);
                    } else {
                        layoutScrollTop.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The keyboard search action reloads page 1 with the typed text as "content". The PDA
        // action instead treats the text as a barcode and then clears the field, so the code is
        // not sent as a keyword in later searches.
        new KeyboardSearchUtils(etPartsMallInput, true).setPdaEditorAction(new KeyboardSearchUtils.PdaEditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                isFirst = true;
                setGoodsData();
            }

            @Override
            public void setOnPdaEditorAction() {
                String content = etPartsMallInput.getText().toString();
                if (!StringUtils.isEmpty(etPartsMallInput.getText().toString())) {
                    setGoodsData(content);
                }
                etPartsMallInput.setText("");
            }
        });
        layoutPartsMallShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                startActivity(new Intent(PartsMallGoodsQueryActivity.this, PartsMallShoppingCartActivity.class));
            }
        });

        scanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // The lambda runs through the permission helper for "scan" and opens the camera
                // scanner; onActivityResult handles the reply under request code 8721.
                new PermissionsMangerUtils(context, "scan", () -> {
                    ScanConfig config = new ScanConfig()
                            .setShowFlashlight(true)
                            .setShowGalary(false)
                            .setNeedRing(true);
                    ZBarCaptureActivity.launch(PartsMallGoodsQueryActivity.this, config);
                });

            }
        });
        // The adapter calls this when the list is scrolled to its end and loading has not been
        // ended by loadMoreEnd; on failure the paged observer steps mPage back, so the retry asks
        // for the same page.
        mPartsMallGoodsQueryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // mPage starts at 1 and never drops below 1, so after this increment it is at
                // least 2 and the guard below always passes.
                mPage++;
                if (mPage > 1) {
                    setGoodsData();
                }
            }
        }, recyclerView);
        // Each of the three stock check boxes reloads both the goods list from page 1 and the
        // category list, so both follow the new flag.
        tvGoodsQueryOnlyWarehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mPage = 1;
                isFirst = true;
                setGoodsData();
                setGoodTypeData();
            }
        });
        tvGoodsQueryOnlyShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mPage = 1;
                isFirst = true;
                setGoodsData();
                setGoodTypeData();
            }
        });
        cbGoodsQueryOnlyShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mPage = 1;
                isFirst = true;
                setGoodsData();
                setGoodTypeData();
            }
        });
        // The first tap checks the control and turns it blue; every tap flips the sort direction
        // and reloads from page 1.
        layout_goods_query_shop_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                layout_goods_query_shop_count.setChecked(true);
                tv_goods_query_shop_count.setTextColor(getResources().getColor(R.color.blue));
                //设置点击状态
                mClickShopCount += 1;
                // After the increment, an even count shows the up arrow to match "asc", and an odd
                // count shows the down arrow to match "desc" in setGoodsData.
                if (mClickShopCount % 2 == 0) {
                    img_goods_query_shop_count.setBackgroundResource(R.mipmap.icon_earrow_up);
                } else {
                    img_goods_query_shop_count.setBackgroundResource(R.mipmap.icon_earrow_down);
                }
                mPage = 1;
                isFirst = true;
                setGoodsData();
            }
        });
    }

    /**
     * Back first closes an open brand popup and consumes the key; otherwise it finishes the
     * activity and returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //判断弹窗弹出时，返回键销毁弹窗
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                return true;
            }
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles a category chosen on the category screen, running on the main thread: it clears the
     * brand filter, sets the category id and name, sets mIsBottom to 1 so "isBottom" is sent, and
     * reloads from page 1. Being sticky, a pending choice is also delivered at registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setEvent(MallCategoryBrandListBean.ListBean listBeans) {
        if (listBeans != null) {
            //清空品牌文字
            mBrandsId = "";
            tvGoodsQueryBrand.setText("品牌");
            mGoodsTypeId = listBeans.getId();
            tvGoodsQueryType.setText(listBeans.getName_cn());
            mIsBottom = 1;
            mPage = 1;
            isFirst = true;
            setGoodsData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            // Removes every sticky event on the default bus, not only category choices, so an old
            // choice is not replayed to a later instance of this screen.
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8721 with RESULT_OK reads the barcode from "extra_string"; a cancel
        // shows "scan cancelled", and any other outcome, including results for other request
        // codes, shows "scan failed".
        if (requestCode == 8721 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                //获取扫描结果
                Bundle bundle = data.getExtras();
                String result = bundle.getString("extra_string");
                setGoodsData(result);

            }
        } else if (resultCode == RESULT_CANCELED) {
            Toast.makeText(context, "扫描已取消", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "扫描失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs a one-off barcode lookup with fixed filters instead of the current ones: page 1, no
     * category or brand, warehouse "0" and ascending order. It leaves mPage unchanged, replaces
     * the rows with the reply and ends paging.
     */
    private void setGoodsData(String barCode) {

        mMap = new HashMap<>();
        mMap.put("page", 1);
        mMap.put("limit", 10);
        mMap.put("categoryId", "");
        mMap.put("brandId", "");
        mMap.put("customer_id", ShareUtils.getErpId());
        mMap.put("warehouse", "0");
        mMap.put("is_stock", "");
        mMap.put("is_order_by", "asc");
        mMap.put("bar_code", barCode);

        mPartsMallGoodsObserver = new ErpBaseObserver<PartsMallGoodsListBean>(PartsMallGoodsQueryActivity.this, true) {
            @Override
            public void onSuccess(PartsMallGoodsListBean partsMallGoodsListBean) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                //品牌筛选赋值
                if (mBrandsId.isEmpty()) {
                    initBrandData(partsMallGoodsListBean.getBrandList());
                }
                mPartsMallGoodsQueryAdapter.dmsState(dmsState);
                mPartsMallGoodsQueryAdapter.setNewData(partsMallGoodsListBean.getList());
                // An empty reply shows a "goods not found" toast and the empty view; the previous
                // rows are already gone because setNewData ran first.
                if (partsMallGoodsListBean.getList().size() == 0) {
                    Toast.makeText(PartsMallGoodsQueryActivity.this, "未查找到该商品", Toast.LENGTH_SHORT).show();
                    //空布局
                    View view = showEmptyView();
                    mPartsMallGoodsQueryAdapter.setEmptyView(view);
                }
                // Called for every reply, so a barcode result never triggers load-more.
                mPartsMallGoodsQueryAdapter.loadMoreEnd();
            }
            // A failure ends the refresh animation and marks load-more as failed in the adapter.
            @Override
            protected void onFail(String message) {
                super.onFail(message);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mPartsMallGoodsQueryAdapter.loadMoreFail();
            }
        };
        ErpRetrofitUtil.getInstance()
                .getApiService()
                .queryPartsMallGoodsListV5(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallGoodsObserver);
    }


    //扫码枪监听
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            scannerKeyEventHelper.analysisKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Clears the search field so the scanned code does not stay in the "content" of later keyword
     * searches; an empty code is ignored and starts no lookup.
     */
    @Override
    public void onScanSuccess(String barcode) {
        etPartsMallInput.setText("");
        if (com.calrovex.dms.utils.StringUtils.isEmpty(barcode)) {
            return;
        }
        setGoodsData(barcode);
    }
}
