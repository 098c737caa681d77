/*
 * Shows one brand's page in the parts mall: a header built from the brand bean passed in the
 * intent, a paged goods list for that brand, a cart-count badge and buy/add-to-cart actions per
 * item. initData fires the cart-count and order-status requests directly through Retrofit and the
 * goods-list request through MallPresenter, which answers through loadData or loadFail keyed by
 * the tag string. The goods list is paged through the shared mPage counter, which pull-to-refresh,
 * load-more, the warehouse checkbox and category events all reset or advance before calling
 * setGoodsListData. After each list load, a second request fills in local stock for every loaded
 * item. A category chosen elsewhere arrives as a sticky EventBus event and restarts the list at
 * page 1.
 */
package com.calrovex.dms.activitys.parts_mall.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallConfirmOrderActivity;
import com.calrovex.dms.adapters.PartsMallGoodsQueryAdapter;
import com.calrovex.dms.adapters.PartsMallGoodsTypeBottomAdapter;
import com.calrovex.dms.adapters.PartsMallGoodsTypeTopAdapter;
import com.calrovex.dms.bean.MallCategoryBrandListBean;
import com.calrovex.dms.bean.PartsCartGoodsCountBean;
import com.calrovex.dms.bean.PartsMallGoodsListBean;
import com.calrovex.dms.bean.PartsMallGoodsListTypeBean;
import com.calrovex.dms.bean.PartsMallOrderCountBean;
import com.calrovex.dms.bean.ShoppingCartSubmitBean;
import com.calrovex.dms.bean.operate.OperateGoodsObject;
import com.calrovex.dms.fragments.parts_mall.MallFragment;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.MallPresenter;
import com.calrovex.dms.qwj.ui.operate.goods.OperateGoodsStockPriceActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.MyTextView;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.PartsMallGoodsAddShopPopup;
import com.calrovex.dms.views.SpacesItemDecoration;
import com.liaoinstan.springview.container.DefaultFooter;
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

public class MallGoodsBrandActivity extends BaseMvpActivity<MallPresenter> implements ILoadView {


    @BindView(R.id.layout_parts_mall_back)
    LinearLayout layoutBack;
    @BindView(R.id.layout_tv_malL_brand_info)
    LinearLayout layoutTvMallBrandInfo;
    @BindView(R.id.img_malL_brand_logo)
    ImageView imgMallBrandLogo;
    @BindView(R.id.tv_malL_brand_info)
    TextView tvMallBrandInfo;
    @BindView(R.id.tv_malL_brand_name)
    TextView tvMallBrandName;
    @BindView(R.id.layout_goods_category)
    LinearLayout layoutGoodsCategory;
    @BindView(R.id.tv_goods_category)
    TextView tvGoodsCategory;
    @BindView(R.id.tv_goods_query_only_warehouse)
    CheckBox tvGoodsQueryOnlyWarehouse;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.layout_cart)
    RelativeLayout layoutCart;
    @BindView(R.id.tv_parts_mall_count)
    MyTextView tvPartsMallCount;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;


    /**
     * Backs the goods RecyclerView and holds every page loaded so far, because later pages are
     * appended to it. loadData, queryGoodsQty and the item click handlers all read items from it
     * by position.
     */
    private PartsMallGoodsQueryAdapter mMallGoodsListAdapter;

    private PartsMallGoodsListBean mGoodsBean;

    private Intent mIntent;
    private PartsMallGoodsTypeTopAdapter mTypeTopAdapter;
    private PartsMallGoodsTypeBottomAdapter mTypeBottomAdapter;
    private List<PartsMallGoodsListTypeBean> mPartsMallGoodsListTypeListTop;
    private List<PartsMallGoodsListTypeBean> mPartsMallGoodsListTypeList;
    /**
     * Page number sent with each goods request, starting at 1; page 1 replaces the adapter data
     * and higher pages append to it.
     */
    private int mPage = 1;
    /**
     * Shared scratch map for request parameters. Each builder assigns a fresh HashMap instead of
     * clearing this one, so a map already handed to an earlier request is not changed by a later
     * call.
     */
    private Map<String, Object> mMap;
    /**
     * Flag passed to the presenter's goods request: pull-to-refresh and load-more set it false,
     * and a category event sets it back to true.
     */
    private boolean isShowDialog = true;
    private PopupWindow mPopupWindow;
    private int mIsBottom = 0;
    private Map<String, Boolean> mCheckMap;
    private String mPid = "0";
    /**
     * Sent as categoryId; it stays empty until a category event supplies an id.
     */
    private String mGoodsTypeId = "";
    private String mGoodsTypeName = "";
    private boolean isFirst = true;
    private boolean isGoodTypePopupShow = true;
    /**
     * Brand this screen shows, read from the "bean" extra. Its id filters every goods request and
     * its content decides whether the brand info click opens a details page.
     */
    private MallCategoryBrandListBean.ListBean mBrandBean;
    /**
     * Kept so the AppBarLayout offset listener can reapply status-bar settings as the header
     * collapses.
     */
    private ImmersionBar mImmersionBar;

    @Override
    protected MallPresenter createPresenter() {
        return new MallPresenter(this, this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife binds the view fields before super.onCreate, so the
        // bound views already exist when the base class's onCreate runs.
        setContentView(R.layout.activity_mall_goods_brand);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        //初始化沉浸式
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();

        // With a transparent status bar and fitsSystemWindows(false), the content draws under the
        // status bar, so the toolbar is pushed down by the status-bar height to stay visible below
        // it.
        CollapsingToolbarLayout.LayoutParams mLayoutParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        mLayoutParams.topMargin = ImmersionBar.getStatusBarHeight(MallGoodsBrandActivity.this);
        toolbar.setLayoutParams(mLayoutParams);
        // Registration delivers any sticky category event already posted to setEvent, besides
        // later ones.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The caller must put a MallCategoryBrandListBean.ListBean under "bean"; the header, the
        // title, the brandId parameter and the brand info click all read this field.
        mBrandBean = (MallCategoryBrandListBean.ListBean) extras.getSerializable("bean");
        // The default goods icon is used while loading, on a load error and when the image source
        // is null.
        RequestOptions options = new RequestOptions();
        options.fallback(R.mipmap.goods_icon_default);
        options.error(R.mipmap.goods_icon_default);
        options.placeholder(R.mipmap.goods_icon_default);
        Glide.with(this).load(mBrandBean.getApp_img()).apply(options).into(imgMallBrandLogo);
        tvMallBrandName.setText(mBrandBean.getName_cn());
        tvMallBrandInfo.setText(mBrandBean.getApp_content());
        tvTitle.setText(mBrandBean.getName_cn());
    }

    @Override
    protected void initData() {
        mPartsMallGoodsListTypeListTop = new ArrayList<>();
        mPartsMallGoodsListTypeList = new ArrayList<>();
        mCheckMap = new HashMap<>();


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(1)));
        // The adapter starts with no data; the first goods response fills it through setNewData.
        mMallGoodsListAdapter = new PartsMallGoodsQueryAdapter(R.layout.item_parts_malll_goods_query, null);
        recyclerView.setAdapter(mMallGoodsListAdapter);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        // Both pull gestures reuse setGoodsListData: refresh goes back to page 1 and load-more
        // advances one page. Both set isShowDialog false first.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                isShowDialog = false;
                mPage = 1;
                setGoodsListData();
            }

            @Override
            public void onLoadmore() {
                isShowDialog = false;
                mPage++;
                setGoodsListData();
            }
        });
        // The three requests are independent and their results can arrive in any order; each
        // updates a separate part of the screen.
        setOrderCountData();
        setCartGoodsData();
        setGoodsListData();
    }


    /**
     * Fetches the cart goods count with type 0 and shows it on the cart badge. A count of "0"
     * hides the badge, while any other string such as "3" is shown as-is.
     */
    private void setCartGoodsData() {
        mMap = new HashMap<>();
        mMap.put("type", 0);
        BaseObserver<PartsCartGoodsCountBean> observer = new BaseObserver<PartsCartGoodsCountBean>(this, false) {

            @Override
            public void onSuccess(PartsCartGoodsCountBean mBean) {
                if (!mBean.getCount().equals("0")) {
                    tvPartsMallCount.setText(mBean.getCount());
                    tvPartsMallCount.setVisibility(View.VISIBLE);
                } else {
                    tvPartsMallCount.setVisibility(View.GONE);
                }
                // postInvalidate asks the custom MyTextView to redraw after its text or visibility
                // changed.
                tvPartsMallCount.postInvalidate();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsCartGoodsCount(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }


    /**
     * Sends an empty parameter map and uses only intell_status from the reply, handing it to the
     * list adapter before or after the goods arrive.
     */
    private void setOrderCountData() {
        mMap = new HashMap<>();
        BaseObserver<PartsMallOrderCountBean> observer = new BaseObserver<PartsMallOrderCountBean>(context, false) {

            @Override
            public void onSuccess(PartsMallOrderCountBean mBean) {
                mMallGoodsListAdapter.setIntelStatus(mBean.getIntell_status());

            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrderCount(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 设置商品
     */
    private void setGoodsListData() {
        // Builds the goods query for the current brand, category, warehouse flag and page.
        // Load-more is switched off until loadData or loadFail switches it back on, so the adapter
        // cannot request another page while this one is in flight.
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        // The checkbox state is read at request time, so every page of one list uses the same
        // warehouse value only as long as the box is not toggled between pages.
        mMap.put("warehouse", tvGoodsQueryOnlyWarehouse.isChecked() ? "1" : "0");
        mMap.put("buy_org_id", ShareUtils.getShopId());
        mMap.put("isStore", "0");
        mMap.put("user_id", ShareUtils.getUserId());
        mMap.put("query", "");
        mMap.put("categoryId", mGoodsTypeId);
        mMap.put("brandId", mBrandBean.getId());
        mMap.put("page", mPage);
        // Page size of 10. For a total of 23, pages 1 and 2 give 20 items and page 3 gives the
        // last 3.
        mMap.put("count", 10);
        mMallGoodsListAdapter.setEnableLoadMore(false);
        mvpPresenter.goodsList(mPage, mMap, isShowDialog);
    }

    /**
     * 商品分类
     */
    private void setGoodsCategoryData() {
        mMap = new HashMap<>();
        mMap.put("pid", mPid);
        mMap.put("customer_id", ShareUtils.getErpId());
        mMap.put("warehouse", tvGoodsQueryOnlyWarehouse.isChecked() ? "1" : "0");
        mvpPresenter.goodsCategory(mMap, isShowDialog);
    }


    /**
     * 添加到商城购物车
     */
    private void setAddCartData(String dbGoodsId, String goodsId, String qty, String goodsImg) {
        // Adds one item to the mall cart with the chosen quantity as a string. Success comes back
        // through loadData with the "addMallCart" tag and shows a confirmation.
        mMap = new HashMap<>();
        mMap.put("dBGoodsID", dbGoodsId);
        mMap.put("goodsID", goodsId);//erpGoods_id
        mMap.put("qty", qty);
        mMap.put("goodsImg", goodsImg);
        // The vehicle-related fields are sent empty because adding from this list carries no
        // vehicle context.
        mMap.put("vIN", "");
        mMap.put("carGroupID", "");
        mMap.put("brand", "");
        mMap.put("manufactor", "");
        mMap.put("carSeries", "");
        mMap.put("carModel", "");
        mvpPresenter.addMallCart(mMap, true);
    }

    @Override
    protected void setListener() {
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Toggling the warehouse filter reloads from page 1 so the new filter replaces the list
        // instead of appending to it; a click that NoDoubleClickUtils reports as a repeat is
        // ignored.
        tvGoodsQueryOnlyWarehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mPage = 1;
                setGoodsListData();
            }
        });


        // Second load-more path, driven by the adapter reaching the end of the list, alongside the
        // SpringView footer. Both advance the same mPage.
        mMallGoodsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                setGoodsListData();
            }
        }, recyclerView);


        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The fraction is the absolute offset over the total scroll range, from 0 when
                // expanded to 1 when fully collapsed. For example, an offset of -150 with a range
                // of 300 gives 0.5, so the colour passed to the toolbar tracks how far the header
                // has collapsed.
                toolbar.setBackgroundColor(MallFragment.changeAlpha(
                        getResources().getColor(R.color.app), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
                // Without an ImmersionBar instance only the toolbar colour is updated and the
                // status bar is left as it is.
                if (mImmersionBar == null){
                    return;
                }
                // The status bar gets the same colour as the toolbar on every offset change, so
                // the two stay matched while scrolling.
                mImmersionBar.transparentStatusBar()
                        .statusBarColorInt(MallFragment.changeAlpha(
                                getResources().getColor(R.color.app), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()))
                        .keyboardEnable(false)
                        .statusBarDarkFont(true)
                        .autoDarkModeEnable(true)
                        .init();

            }
        });


        mMallGoodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each branch reads the tapped item from the adapter by position: the bottom area
                // opens stock and price, the top area or logo opens goods details, and the add
                // button opens the quantity popup.
                switch (view.getId()) {
                    case R.id.item_layout_goods_query_details_bottom:
                        PartsMallGoodsListBean.ListBean mSubmitBean = mMallGoodsListAdapter.getItem(position);
                        mIntent = new Intent(MallGoodsBrandActivity.this, OperateGoodsStockPriceActivity.class);
                        mIntent.putExtra("erpId", mSubmitBean.getId());
                        // Two-line label: code and Chinese name on the first line, brand name and
                        // factory code on the second.
                        mIntent.putExtra("name", mSubmitBean.getCode() + " " + mSubmitBean.getName_cn() + "\n" + mSubmitBean.getBrand_name() + " " + mSubmitBean.getFactory_code());
                        startActivity(mIntent);
                        break;
                    case R.id.item_layout_goods_query_details_top:
                    case R.id.item_layout_goods_query_logo:
                        mIntent = new Intent(MallGoodsBrandActivity.this, PartsMallGoodsDetailsActivity.class);
                        mIntent.putExtra("id", mMallGoodsListAdapter.getItem(position).getId());
                        mIntent.putExtra("image", mMallGoodsListAdapter.getItem(position).getImgs());
                        mIntent.putExtra("dbId", mMallGoodsListAdapter.getItem(position).getDbGoodsId());
                        OperateGoodsObject object = new OperateGoodsObject();
                        object.setCompany_stock(mMallGoodsListAdapter.getItem(position).getCompany_stock());
                        // dmsQty is a numeric string normalised by StringUtils.getNullOrStringNum,
                        // then parsed as a double and truncated, so "12.0" becomes 12 and "3.7"
                        // becomes 3.
                        object.setDmsQty((int) Double.parseDouble(StringUtils.getNullOrStringNum(mMallGoodsListAdapter.getItem(position).getDmsQty())));
                        object.setIs_company(mMallGoodsListAdapter.getItem(position).getIs_company());
                        object.setShopQry(mMallGoodsListAdapter.getItem(position).getShopQry());
                        object.setLocation(mMallGoodsListAdapter.getItem(position).getLocalQty());
                        mIntent.putExtra("data", object);
                        startActivity(mIntent);
                        break;
                    case R.id.item_layout_parts_mall_add:
                        String s = mMallGoodsListAdapter.getItem(position).getIs_add_car();
                        // is_add_car values "2" and "3" both stop here with the not-on-shelf
                        // toast; any other value, including ones not listed, goes on to the popup.
                        if (s.equals("2")){
                            Toast.makeText(context, "商品未上架，无法加入购物车", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (s.equals("3")){
                            Toast.makeText(context, "商品未上架，无法加入购物车", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // imgs holds comma-separated URLs and only the first is shown in the
                        // popup, so "a.jpg,b.jpg" gives "a.jpg". A string of only commas splits to
                        // an empty array, which is why the length is checked before taking the
                        // first element.
                        String[] urlArr = mMallGoodsListAdapter.getItem(position).getImgs().split(",");
                        PartsMallGoodsAddShopPopup mPopup = new PartsMallGoodsAddShopPopup(MallGoodsBrandActivity.this,
                                urlArr.length > 0 ? urlArr[0] : "", mMallGoodsListAdapter.getItem(position).getPrice(), mMallGoodsListAdapter.getItem(position).getUnit_name());
                        mPopup.showPopupWindow();
                        mPopup.setAddGoodsOnClickListener(new PartsMallGoodsAddShopPopup.AddGoodsOnClickListener() {
                            @Override
                            public void addGoods(String dbGoodsId, int count, String tag) {
                                // The popup reports which button was pressed through tag. "add"
                                // puts the quantity in the cart, and any other tag buys now by
                                // going straight to order confirmation.
                                if (tag.equals("add")) {
                                    setAddCartData(mMallGoodsListAdapter.getItem(position).getDbGoodsId(),
                                            mMallGoodsListAdapter.getItem(position).getId(),
                                            count + "",
                                            mMallGoodsListAdapter.getData().get(position).getImgs());
                                } else {
                                    // Buy-now skips the cart: the order page gets the goods id,
                                    // dbGoodsId, image, quantity and a one-entry submit list
                                    // tagged with orderType "goodsDetailsIn".
                                    Intent intent = new Intent(MallGoodsBrandActivity.this, PartsMallConfirmOrderActivity.class);
                                    intent.putExtra("goodsList", mMallGoodsListAdapter.getItem(position).getId());//商品id （erpGoods）
                                    intent.putExtra("orderType", "goodsDetailsIn");//提交订单类型
                                    intent.putExtra("dbGoodsId", mMallGoodsListAdapter.getItem(position).getDbGoodsId());//dbGoodsId
                                    intent.putExtra("goodsImg", mMallGoodsListAdapter.getData().get(position).getImgs());
                                    intent.putExtra("orderCount", count);//商品数量
                                    List<ShoppingCartSubmitBean> mFindShoppingSubmitList = new ArrayList<>();
                                    ShoppingCartSubmitBean mBean = new ShoppingCartSubmitBean();
                                    mBean.setParts_id(mMallGoodsListAdapter.getItem(position).getId());
                                    mBean.setCount(count + "");
                                    // Price is left empty in the submit bean; only the parts id
                                    // and count are filled from this screen.
                                    mBean.setPrice("");
                                    mFindShoppingSubmitList.add(mBean);
                                    intent.putExtra("goodsPaymentList", (Serializable) mFindShoppingSubmitList);
                                    startActivity(intent);
                                }
                            }
                        });
                        break;

                }
            }
        });

        // Opens the full category list; a repeat click that NoDoubleClickUtils reports is ignored.
        layoutGoodsCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                startActivity(new Intent(MallGoodsBrandActivity.this, PartsMallCategoryAllActivity.class));
            }
        });
        layoutCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MallGoodsBrandActivity.this, PartsMallShoppingCartActivity.class));

            }
        });
        layoutTvMallBrandInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // An empty brand description shows a notice dialog instead of opening a details
                // page that would have nothing to show.
                if (mBrandBean.getApp_content().isEmpty()){
                    showTextDialog("暂无品牌介绍");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",mBrandBean);
                mIntent = new Intent(MallGoodsBrandActivity.this, MallGoodsBrandDetailsActivity.class);
                mIntent.putExtras(bundle);
                startActivity(mIntent);
            }
        });
    }


    private void setGoodsCategory(Object object) {
        mPartsMallGoodsListTypeList.clear();
        mPartsMallGoodsListTypeList = (List<PartsMallGoodsListTypeBean>) object;
          if (mPartsMallGoodsListTypeList.size() == 0) {
            mPage = 1;
            isFirst = true;
            setGoodsListData();
            mPopupWindow.dismiss();
            isGoodTypePopupShow = true;
            tvGoodsCategory.setText(com.blankj.utilcode.util.StringUtils.isEmpty(mGoodsTypeName) ? "全部" : mGoodsTypeName);
            if (mPartsMallGoodsListTypeListTop.size() > 1) {
                mPartsMallGoodsListTypeListTop.remove(mPartsMallGoodsListTypeListTop.remove(mPartsMallGoodsListTypeListTop.size() - 1));
            }
        } else {
            PartsMallGoodsListTypeBean mBean = new PartsMallGoodsListTypeBean();
            if (!isFirst) {
                mBean.setId("");
                mBean.setParentId(mPartsMallGoodsListTypeList.get(0).getParentId());
                mBean.setNameCn("全部");
            } else {
                isFirst = false;
                mBean.setId("");
                mBean.setNameCn("全部");
                if (mPartsMallGoodsListTypeListTop.size() > 1) {
                    mBean.setParentId(mPartsMallGoodsListTypeList.get(0).getParentId());
                } else {
                    mBean.setParentId("0");
                }

            }
            mPartsMallGoodsListTypeList.add(0, mBean);
            mTypeBottomAdapter.setNewData(mPartsMallGoodsListTypeList);
        }
    }

    @Override
    public void loadData(Object object, String tag) {
        // Single callback for presenter results, dispatched on the tag string the presenter passes
        // along with each result.
        switch (tag) {
            case "goodsList":
                mGoodsBean = (PartsMallGoodsListBean) object;
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // Re-enables the load-more that setGoodsListData switched off before the request.
                mMallGoodsListAdapter.setEnableLoadMore(true);
                // Page 1 replaces the list (first load, refresh, filter or category change); any
                // later page is appended.
                if (mPage == 1) {
                    mMallGoodsListAdapter.setNewData(mGoodsBean.getList());
                } else {
                    mMallGoodsListAdapter.addData(mGoodsBean.getList());
                }
                // total is compared with all items loaded so far, not just this page: with a total
                // of 23, 20 loaded items call loadMoreComplete and 23 call loadMoreEnd, which
                // stops further paging.
                if (Integer.parseInt(mGoodsBean.getTotal()) == mMallGoodsListAdapter.getData().size()) {
                    mMallGoodsListAdapter.loadMoreEnd();
                } else {
                    mMallGoodsListAdapter.loadMoreComplete();
                }
                List<PartsMallGoodsListBean.ListBean> mList = mMallGoodsListAdapter.getData();
                // An empty result shows the empty view; otherwise stock quantities are requested
                // for every item currently in the adapter, across all loaded pages.
                if (mList == null || mList.size() == 0) {
                    setEmptyLayout();
                }else {
                    queryGoodsQty();
                }
                break;

            case "goodsCategory":
                setGoodsCategory(object);
                break;

            case "addMallCart":
                showTextDialog("已加入购物车");
                break;

            default:
                break;
        }
    }

    /**
     * Collects the ids of all loaded items, requests their local quantities in one call and copies
     * each returned localQty onto the list item whose id equals the reply's erpId. Items without a
     * matching reply entry keep their previous quantity.
     */
    private void queryGoodsQty() {
        List<PartsMallGoodsListBean.ListBean> mList = mMallGoodsListAdapter.getData();
        List<String> mIdList = new ArrayList<>();
        for (PartsMallGoodsListBean.ListBean mBean : mList){
            mIdList.add(mBean.getId());
        }
        mMap = new HashMap<>();
        // CommonUtils.listToString turns the id list into the single erpIds parameter.
        mMap.put("erpIds", CommonUtils.listToString(mIdList));
        BaseObserver<List<PartsMallGoodsListBean>> mObserver = new BaseObserver<List<PartsMallGoodsListBean>>(this, true) {
            @Override
            protected void onFail(String msg) {
                super.onFail(msg);

            }
            @Override
            public void onSuccess(List<PartsMallGoodsListBean> mBeans) {
                // A null or empty reply leaves the list unchanged and skips the redraw.
                if (null == mBeans||mBeans.size()==0){
                    return;
                }
                for (PartsMallGoodsListBean mBean:mBeans){
                    for (PartsMallGoodsListBean.ListBean mListBean:mMallGoodsListAdapter.getData()){
                        // Every reply entry is compared with every loaded item, so the work grows
                        // with both sizes; 30 loaded items and 30 replies give 900 comparisons.
                        if (mBean.getErpId().equals(mListBean.getId())){
                            mListBean.setLocalQty(mBean.getLocalQty());
                        }
                    }
                }
                // One full refresh after all quantities are copied, instead of one per matched
                // item.
                mMallGoodsListAdapter.notifyDataSetChanged();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallGoodsQtyList(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }


    @Override
    public void loadFail(String error, String tag) {

        // Only the goods list needs recovery here. A failed later page is stepped back, so
        // loadMoreFail lets the user retry the same page, and other tags are ignored.
        if (tag.equals("goodsList")) {
            if (springView != null) {
                springView.onFinishFreshAndLoad();
            }
            if (mPage > 1) {
                mPage--;
            }
            mMallGoodsListAdapter.setEnableLoadMore(true);
            mMallGoodsListAdapter.loadMoreFail();
        }

    }


    /**
     * Shows the base activity's empty view in the adapter when the loaded list has no items.
     */
    private void setEmptyLayout() {
        mMallGoodsListAdapter.setEmptyView(this.showEmptyView());
    }



    /**
     * Sticky delivery means a category posted before this activity registered still arrives on
     * registration. The event's id becomes categoryId, its name goes on the category label, and
     * the list restarts at page 1 with the dialog flag set.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setEvent(MallCategoryBrandListBean.ListBean goodsEven) {
        if (goodsEven != null ) {
            mGoodsTypeId = goodsEven.getId();
            tvGoodsCategory.setText(goodsEven.getName_cn());
            mIsBottom = 1;
            mPage = 1;
            isShowDialog = true;
            setGoodsListData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            // removeAllStickyEvents clears every sticky event on the default bus, of any type, so
            // a category event left over from this screen is not delivered to the next subscriber
            // that registers.
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(this);
        }
    }
}
