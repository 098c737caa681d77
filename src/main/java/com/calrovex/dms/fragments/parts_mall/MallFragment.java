/*
 * Builds the parts mall home screen: initData sets up the grids, lists and pull-to-refresh,
 * setListener wires each tap to another screen, and onConnect reloads the sections. onConnect runs
 * from onResume and from a pull, but does nothing unless PartsMallMainActivity.isMallShowIndex is
 * 0. It fires separate requests for the banner, sign-in state, cart count, categories, brands,
 * promotions, hot goods and, for some roles, points goods. Each request fills a new map in the
 * shared mMap field, subscribes on the io scheduler and delivers on the main thread, where its
 * observer fills an adapter and shows or hides that section.
 */
package com.calrovex.dms.fragments.parts_mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.WebConfig;
import com.calrovex.dms.activitys.data_specialist.web.DataSpecialistWebActivity;
import com.calrovex.dms.activitys.parts_mall.mall.MallGoodsBrandActivity;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallCategoryAllActivity;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallGoodsDetailsActivity;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallGoodsQueryActivity;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallMainActivity;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallShoppingCartActivity;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallOrderMainActivity;
import com.calrovex.dms.adapters.CoalitionActivitiesAdapter;
import com.calrovex.dms.adapters.MallHomeBrandGridAdapter;
import com.calrovex.dms.adapters.MallHomeGridAdapter;
import com.calrovex.dms.adapters.MallHotGoodsAdapter;
import com.calrovex.dms.adapters.MallIntegralGoodsAdapter;
import com.calrovex.dms.adapters.MallRecommendGoodsAdapter;
import com.calrovex.dms.adapters.MallTitleAdapter;
import com.calrovex.dms.bean.CoalitionHomeStatisticsPromotionBean;
import com.calrovex.dms.bean.MallCategoryBrandListBean;
import com.calrovex.dms.bean.MallHotGoodsBean;
import com.calrovex.dms.bean.MallSignObject;
import com.calrovex.dms.bean.MallStatisticsPromotionBean;
import com.calrovex.dms.bean.PartsCartGoodsCountBean;
import com.calrovex.dms.bean.PartsMallOrderCountBean;
import com.calrovex.dms.bean.operate.OperateGoodsObject;
import com.calrovex.dms.fragments.BaseFragment;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.utils.AppPackageNameUtil;
import com.calrovex.dms.qwj.dialog.MallSignDialog;
import com.calrovex.dms.qwj.ui.points.PointConvertGoodDetailActivity;
import com.calrovex.dms.qwj.ui.points.PointMallActivity;
import com.calrovex.dms.qwj.ui.promotion.SalesPromotionActivity;
import com.calrovex.dms.qwj.ui.promotion.SalesPromotionDetailActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.GridSpacingItemDecoration;
import com.calrovex.dms.utils.MyTextView;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyGridView;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MallFragment extends BaseFragment {

    Banner banner;
    MyTextView tvPartsMallCount;
    LinearLayout layoutPartsType;
    MyGridView gridViewTitle;
    LinearLayout layoutScrollTop;

    /**
     * Shared by several click handlers. Each handler assigns a new Intent just before starting it,
     * so none depends on a value left by another.
     */
    private Intent mIntent;
    /**
     * Passed as the second constructor argument when the promotion observer is built in
     * setHeaderRecordData; onConnect sets it to true just before that call.
     */
    private boolean isRefresh = true;
    /**
     * Feature-entry items for gridViewTitle, filled by setGridTitle. Their Name_cn values are the
     * keys that the title grid's click handler switches on.
     */
    private List<MallCategoryBrandListBean.ListBean> mMallTitleList;
    private MallHomeGridAdapter mMallCategoryAdapter;
    private MallHomeBrandGridAdapter mMallBrandAdapter;
    /**
     * Replaced by the category response. The category grid's click handler indexes this field by
     * position, so it must be the same list that was handed to the adapter.
     */
    private List<MallCategoryBrandListBean.ListBean> mMallCategoryList;
    /**
     * Replaced by the brand response and indexed by position in the brand grid's click handler, in
     * the same way as mMallCategoryList.
     */
    private List<MallCategoryBrandListBean.ListBean> mMallBrandList;
    /**
     * Reused by the category, brand and points-goods requests. Each request assigns a new observer
     * and subscribes it at once, so the field ends up holding whichever observer was built last.
     */
    private ErpBaseObserver<MallCategoryBrandListBean> mMallCategoryListObserver;
    /**
     * Promotion rows converted from the header response. The list is cleared and refilled on each
     * success, and the same list object is given to mCoalitionActivitiesAdapter each time.
     */
    private List<CoalitionHomeStatisticsPromotionBean.ListBean> mPromotionList;
    private ErpBaseObserver<MallStatisticsPromotionBean> mMainHeaderRecordObserver;
    private MallTitleAdapter mMallTitleAdapter;
    private BaseObserver<PartsCartGoodsCountBean> mPartsCartGoodsObserver;
    private int color = 0xFFFFFFFF;
    /**
     * Request parameters. Every request method assigns a new HashMap before filling it, so a map
     * already passed to one API call is never altered by the next request.
     */
    private Map<String, Object> mMap;
    @BindView(R.id.layout_left_back)
    LinearLayout layoutLeftBack;
    @BindView(R.id.et_input_main)
    EditText etInputMain;
    @BindView(R.id.scan_img)
    ImageView scanImg;
    @BindView(R.id.sign_img)
    ImageView signImg;
    @BindView(R.id.iv_main_cart)
    ImageView imgMainCart;
    @BindView(R.id.springview)
    SpringView springView;
    @BindView(R.id.layout_main_vin)
    LinearLayout layoutMainVin;
    @BindView(R.id.layout_main_info)
    LinearLayout layoutMainInfo;
    @BindView(R.id.tv_parts_type)
    TextView tvPartsType;
    @BindView(R.id.grid_view_category)
    MyGridView gridViewCategory;
    @BindView(R.id.layout_brand)
    LinearLayout layoutBrand;
    @BindView(R.id.grid_view_brand)
    MyGridView gridViewBrand;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_hot_goods)
    RecyclerView recyclerViewHotGoods;
    @BindView(R.id.tv_main_change_activities_more)
    TextView tvMainChangeActivitiesMore;
    @BindView(R.id.tv_main_change_category_all)
    TextView tvMainChangeCategoryAll;
    @BindView(R.id.layout_activities)
    LinearLayout layoutActivities;
    private CoalitionActivitiesAdapter mCoalitionActivitiesAdapter;
    @BindView(R.id.recycler_view_recommend)
    RecyclerView recyclerViewRecommend;
    @BindView(R.id.recycler_view_integral)
    RecyclerView recyclerViewIntegral;
    @BindView(R.id.tv_main_integral_more)
    TextView tvMainIntegralMore;
    @BindView(R.id.layout_mall_integral)
    LinearLayout layoutMallIntegral;
    private MallRecommendGoodsAdapter mMallRecommendGoodsAdapter;
    private MallIntegralGoodsAdapter mMallIntegralGoodsAdapter;
    private List<MallCategoryBrandListBean.ListBean> mMallIntegralList;
    ImmersionBar mImmersionBar;
    @BindView(R.id.layout_mall_cart)
    RelativeLayout layoutMallCart;
    @BindView(R.id.layout)
    NestedScrollView layout;
    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_mall;
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {

        // The lists are created before the adapters that receive them, so the hot goods and points
        // adapters start out holding these same empty list objects.
        mMallTitleList = new ArrayList<>();
        mMallHotGoodsList = new ArrayList<>();
        mMallIntegralList = new ArrayList<>();
        mMallCategoryList = new ArrayList<>();
        mMallBrandList = new ArrayList<>();
        mPromotionList = new ArrayList<>();
        // Not focusable, so a tap does not raise the keyboard; it reaches the click listener in
        // setListener, which opens the category screen instead.
        etInputMain.setFocusable(false);
        layoutMallCart.setVisibility(View.VISIBLE);
        layoutMainVin.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data. setHeaderRecordData later supplies the rows through setNewData.
        mCoalitionActivitiesAdapter = new CoalitionActivitiesAdapter(R.layout.item_main_coalition_activities, null);
        recyclerView.setAdapter(mCoalitionActivitiesAdapter);

        recyclerViewHotGoods.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mMallHotGoodsAdapter = new MallHotGoodsAdapter(R.layout.item_mall_hot_goods, mMallHotGoodsList);
        recyclerViewHotGoods.setAdapter(mMallHotGoodsAdapter);

        // Only pull-down refresh is enabled. The footer is switched off, so onLoadmore is never
        // needed and stays empty.
        springView.setHeader(new AliHeader(getActivity()));
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads every section through onConnect. The spinner is closed by the
                // banner observer's callbacks, not here.
                isRefresh = false;
                onConnect();
            }

            @Override
            public void onLoadmore() {

            }
        });
        //配件分类
        mMallCategoryAdapter = new MallHomeGridAdapter(getActivity(), mMallCategoryList);
        gridViewCategory.setAdapter(mMallCategoryAdapter);
        //品牌
        mMallBrandAdapter = new MallHomeBrandGridAdapter(getActivity(), mMallBrandList);
        gridViewBrand.setAdapter(mMallBrandAdapter);
        // The points section stays hidden until setMallIntegralData returns a non-empty list. That
        // request is made only for some roles.
        layoutMallIntegral.setVisibility(View.GONE);//积分商城默认隐藏
        setRecommendGoods();//推荐商品
        setIntegralMall();//积分商城
        // Runs only from initData, not from onConnect, so the title grid is built once per
        // initData rather than on every resume.
        queryPartsMallOrderCount();//查询配件商城订单数量
    }



    /**
     * 查询配件商城订单数量
     */
    private void queryPartsMallOrderCount() {
        mMap = new HashMap<>();
        // The reply's intell_status is handed to setGridTitle, where it decides whether the 智能仓
        // entry is kept.
        BaseObserver<PartsMallOrderCountBean> signListObserver = new BaseObserver<PartsMallOrderCountBean>(getActivity(), true) {
            @Override
            public void onSuccess(PartsMallOrderCountBean bean) {
                setGridTitle(bean.getIntell_status());
            }

        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallOrderCount(mMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(signListObserver);
    }

    /**
     * Appends four entries to mMallTitleList in a fixed order, drops the second one unless status
     * is "1", and then binds a new MallTitleAdapter. The removal by index assumes the list was
     * empty before the loop, which initData arranges by creating it just before the count request.
     */
    private void setGridTitle(String status) {
        for (int i = 0; i < 4; i++) {
            MallCategoryBrandListBean.ListBean bean = new MallCategoryBrandListBean.ListBean();
            switch (i) {
                case 0:
                    // The first slot depends on the app variant: 我的订单 when isT3AndL3 is true,
                    // otherwise 促销活动. The other three slots never change.
                    if (AppPackageNameUtil.isT3AndL3(getContext())) {
                        bean.setApp_img("home_icon_order");
                        bean.setName_cn("我的订单");
                    } else {
                        bean.setApp_img("home_icon_cux");
                        bean.setName_cn("促销活动");
                    }
                    break;
                case 1:
                    bean.setApp_img("home_icon_zhinengcang");
                    bean.setName_cn("智能仓");
                    break;
                case 2:
                    bean.setApp_img("home_icon_mall");
                    bean.setName_cn("积分商城");
                    break;
                case 3:
                    bean.setApp_img("home_icon_mdxy");
                    bean.setName_cn("门店学院");
                    break;
            }
            mMallTitleList.add(bean);
        }
        // status must not be null, because equals is called on it. remove(1) is the int-index
        // overload. For example, status "0" with isT3AndL3 false leaves [促销活动, 积分商城, 门店学院],
        // dropping 智能仓.
        if (!status.equals("1")){
            mMallTitleList.remove(1);
        }
        // A new adapter is created on each call, and the click handler reads items through this
        // field.
        mMallTitleAdapter = new MallTitleAdapter(getActivity(), mMallTitleList);
        gridViewTitle.setAdapter(mMallTitleAdapter);
    }

    /**
     * 推荐商品
     */
    private void setRecommendGoods() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerViewRecommend.setLayoutManager(manager);
        // The span count of 2 given to the decoration matches the two-column GridLayoutManager
        // above. The 10dp gap is converted to pixels with dp2px.
        recyclerViewRecommend.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(10), true));
        // Starts with an empty list. No request in this class passes data to this adapter.
        mMallRecommendGoodsAdapter = new MallRecommendGoodsAdapter(R.layout.item_mall_recommend_goods, new ArrayList<>());
        recyclerViewRecommend.setAdapter(mMallRecommendGoodsAdapter);
    }

    /**
     * 积分商城
     */
    private void setIntegralMall() {
        // Three columns, matching the count of 3 that setMallIntegralData asks for, so a full
        // reply fills exactly one row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        recyclerViewIntegral.setLayoutManager(manager);
        recyclerViewIntegral.addItemDecoration(new GridSpacingItemDecoration(3, ConvertUtils.dp2px(10), true));
        mMallIntegralGoodsAdapter = new MallIntegralGoodsAdapter(R.layout.item_mall_integral_goods, mMallIntegralList);
        recyclerViewIntegral.setAdapter(mMallIntegralGoodsAdapter);
    }


    /**
     * 设置购物车配件总数
     */
    private void setCartGoodsData() {
        // type 0 is the only parameter sent for the cart count. The request is repeated on each
        // onConnect, so the badge tracks changes made on other screens.
        mMap = new HashMap<>();
        mMap.put("type", 0);
        mPartsCartGoodsObserver = new BaseObserver<PartsCartGoodsCountBean>(getActivity(), false) {
            @Override
            public void onSuccess(PartsCartGoodsCountBean bean) {
                // The count is compared as a string. For example, "3" shows a badge reading 3,
                // while "0" hides the badge.
                if (!bean.getCount().equals("0")) {
                    tvPartsMallCount.setText(bean.getCount());
                    tvPartsMallCount.setVisibility(View.VISIBLE);
                } else {
                    tvPartsMallCount.setVisibility(View.GONE);
                }
                // Asks the badge view to redraw after its text or visibility has changed.
                tvPartsMallCount.postInvalidate();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsCartGoodsCount(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mPartsCartGoodsObserver);
    }

    private ArrayList<String> images;
    private ErpBaseObserver<ArrayList<String>> listCrmBaseObserver;

    /**
     * 获取轮播图数据
     */
    private void getBanner() {
        // type "2" is the parameter that selects which banner list the server returns.
        mMap = new HashMap<>();
        mMap.put("type", "2");
        // This is the only request that finishes the pull-to-refresh. Its success, failure and
        // error callbacks all call onFinishFreshAndLoad, so the spinner stops whichever way the
        // banner call ends; the null check guards the callbacks if springView is null.
        listCrmBaseObserver = new ErpBaseObserver<ArrayList<String>>(getContext(), false) {
            @Override
            public void onSuccess(ArrayList<String> list) {
                // Kept in a field because startBanner reads the images from here rather than
                // taking them as a parameter.
                images = list;
                if (springView != null)
                    springView.onFinishFreshAndLoad();
                // The banner is reconfigured and restarted on every successful load, so each
                // refresh replaces the images shown.
                startBanner();
            }

            @Override
            public void onFailure(String s) {
                super.onFailure(s);
                if (springView != null)
                    springView.onFinishFreshAndLoad();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null)
                    springView.onFinishFreshAndLoad();
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().getBannerList(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(listCrmBaseObserver);
    }

    //启用轮播图
    private void startBanner() {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }


    /**
     * Loads promotions for the current customer id and shows them in the activities list. The
     * section's visibility depends on both the I001 mall permission and whether the reply holds
     * any rows.
     */
    private void setHeaderRecordData() {
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        mMainHeaderRecordObserver = new ErpBaseObserver<MallStatisticsPromotionBean>(getActivity(), isRefresh) {
            @Override
            public void onSuccess(MallStatisticsPromotionBean bean) {
                // Clearing first stops repeated resumes or refreshes from stacking duplicate rows.
                mPromotionList.clear();
                // Each reply item is copied field by field into the
                // CoalitionHomeStatisticsPromotionBean type, because that is the row type
                // CoalitionActivitiesAdapter holds.
                for (MallStatisticsPromotionBean.ListBean item :bean.getList()){
                    CoalitionHomeStatisticsPromotionBean.ListBean promotion = new CoalitionHomeStatisticsPromotionBean.ListBean();
                    promotion.setApp_image(item.getApp_image());
                    promotion.setDistanceTxt(item.getDistanceTxt());
                    promotion.setEnd_time(item.getEnd_time());
                    promotion.setId(item.getId());
                    promotion.setName(item.getName());
                    promotion.setRules_introductions(item.getRules_introductions());
                    promotion.setTime(item.getTime());
                    promotion.setTimeTxt(item.getTimeTxt());
                    promotion.setTitle(item.getTitle());
                    mPromotionList.add(promotion);
                }
                mCoalitionActivitiesAdapter.setNewData(mPromotionList);
                // Permission sets visibility first. The emptiness check below runs afterwards, so
                // an empty list hides the section even when I001 is granted.
                if (!CheckPermission.getMallPermission("I001")){
                    layoutActivities.setVisibility(View.GONE);
                }else {
                    layoutActivities.setVisibility(View.VISIBLE);
                }
                if (mCoalitionActivitiesAdapter.getData().isEmpty()){
                    layoutActivities.setVisibility(View.GONE);
                    // Installs the shared empty view on the activities adapter even though its
                    // section has just been hidden.
                    setEmptyLayout();
                }
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().queryCrmMallStatisticsPromotion(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mMainHeaderRecordObserver);
    }



    /**
     * crm配件分类
     */
    private void setCategoryData() {
        // An empty id and is_app 1 are sent along with the customer id. setBrandData sends the
        // same three parameters to a different endpoint.
        mMap = new HashMap<>();
        mMap.put("id", "");
        mMap.put("is_app", 1);
        mMap.put("customer_id", ShareUtils.getErpId());
        mMallCategoryListObserver = new ErpBaseObserver<MallCategoryBrandListBean>(getActivity(), false) {
            @Override
            public void onSuccess(MallCategoryBrandListBean bean) {
                mMallCategoryList = bean.getList();
                // The section is made visible only when at least one category arrives. Nothing
                // here hides it again, so once shown it stays visible after later empty replies.
                if (mMallCategoryList != null && mMallCategoryList.size() >= 1) {
                    layoutPartsType.setVisibility(View.VISIBLE);
                }
                mMallCategoryAdapter.setNewData(bean.getList());
                // The adapter is set again after setNewData so that the grid rebinds to the new
                // list.
                gridViewCategory.setAdapter(mMallCategoryAdapter);
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().queryCrmMallCategoryList(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mMallCategoryListObserver);
    }

    /**
     * 品牌数据
     */
    private void setBrandData() {
        // Uses the same parameters as setCategoryData; only the endpoint and the list, grid and
        // section being filled differ.
        mMap = new HashMap<>();
        mMap.put("id", "");
        mMap.put("is_app", 1);
        mMap.put("customer_id", ShareUtils.getErpId());
        mMallCategoryListObserver = new ErpBaseObserver<MallCategoryBrandListBean>(getActivity(), false) {
            @Override
            public void onSuccess(MallCategoryBrandListBean bean) {
                mMallBrandList = bean.getList();
                if (mMallBrandList != null && mMallBrandList.size() >= 1) {
                    layoutBrand.setVisibility(View.VISIBLE);
                }
                mMallBrandAdapter.setNewData(bean.getList());
                gridViewBrand.setAdapter(mMallBrandAdapter);
            }
        };

        ErpRetrofitUtil.getInstance().getApiService().queryCrmMallBrandList(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mMallCategoryListObserver);
    }

    /**
     * 获取积分商城商品
     */
    private void setMallIntegralData() {
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        // Asks for the first page with three items, one row of the three-column points grid.
        mMap.put("page", 1);
        mMap.put("count", 3);
        mMallCategoryListObserver = new ErpBaseObserver<MallCategoryBrandListBean>(getActivity(), false) {
            @Override
            public void onSuccess(MallCategoryBrandListBean bean) {
                mMallIntegralList = bean.getList();
                mMallIntegralGoodsAdapter.setNewData(mMallIntegralList);
                // The section is shown first and then hidden again if the reply is null or empty,
                // so it ends up visible only when there is at least one item.
                layoutMallIntegral.setVisibility(View.VISIBLE);
                if (mMallIntegralList == null || mMallIntegralList.size() == 0)
                    layoutMallIntegral.setVisibility(View.GONE);
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().queryMallIntegral(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mMallCategoryListObserver);
    }

    private List<MallHotGoodsBean> mMallHotGoodsList;
    private MallHotGoodsAdapter mMallHotGoodsAdapter;
    private ErpBaseObserver<List<MallHotGoodsBean>> mMallHotGoodsObserver;

    /**
     * 获取热销商品数据
     */
    private void setMallHotGoodsData() {
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        mMallHotGoodsObserver = new ErpBaseObserver<List<MallHotGoodsBean>>(getActivity(), false) {
            @Override
            public void onSuccess(List<MallHotGoodsBean> list) {
                // A null or empty reply still replaces the adapter's data, and the shared empty
                // view is then installed in the hot goods grid.
                mMallHotGoodsList = list;
                mMallHotGoodsAdapter.setNewData(mMallHotGoodsList);
                if (list == null || list.isEmpty()) {
                    mMallHotGoodsAdapter.setEmptyView(showEmptyView());
                }
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().queryMallHotGoods(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mMallHotGoodsObserver);

    }

    /**
     * The empty view comes from showEmptyView, the same helper the hot goods grid uses.
     */
    private void setEmptyLayout() {
        //添加  为空布局
        mCoalitionActivitiesAdapter.setEmptyView(showEmptyView());

    }


    /**
     * 查询签到详情
     */
    private void querySignList() {
        // Fetches sign-in details for the current customer and shop user. The reply decides
        // whether a sign-in is sent before the dialog appears.
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        mMap.put("shop_user_id", ShareUtils.getUserId());
        ErpBaseObserver<MallSignObject> signListObserver = new ErpBaseObserver<MallSignObject>(getActivity(), true) {
            @Override
            public void onSuccess(MallSignObject object) {
                // When is_sign is "1" the dialog opens straight away with the reply. Any other
                // value first posts a sign-in through querySignSend, which opens the dialog
                // afterwards.
                if (object.getIs_sign().equals("1")) {
                    new MallSignDialog(getContext(), object);
                } else {
                    querySignSend(object);
                }
            }

        };
        ErpRetrofitUtil.getInstance().getApiService().querySignList(mMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(signListObserver);
    }

    /**
     * Sends the sign-in using setting_id and today_add taken from the querySignList reply, so it
     * can only follow that query.
     */
    private void querySignSend(MallSignObject object) {
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        mMap.put("setting_id", object.getSetting_id());
        mMap.put("today_add", object.getToday_add());
        mMap.put("shop_user_id", ShareUtils.getUserId());
        ErpBaseObserver<Object> signSendObserver = new ErpBaseObserver<Object>(getActivity(), false) {
            @Override
            public void onSuccess(Object result) {
                // Opens with the same reply object as querySignList and a third argument of true.
                // The dialog appears only if the sign-in call succeeds.
                new MallSignDialog(getContext(), object, true);
            }

        };
        ErpRetrofitUtil.getInstance().getApiService().querySignSend(mMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(signSendObserver);
    }

    @Override
    protected void setListener() {
        // Finishes the host activity rather than popping this fragment.
        layoutLeftBack.setOnClickListener(v -> {
            getActivity().finish();
        });
        etInputMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The double-click guard is keyed by the view id, so a quick second tap on the
                // same view is ignored.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mIntent = new Intent(getActivity(), PartsMallCategoryAllActivity.class);
                startActivity(mIntent);
            }
        });
        signImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                querySignList();
            }
        });
        scanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The scanner is launched only inside the "scan" permission callback, with
                // flashlight on, gallery off and a sound on success.
                new PermissionsMangerUtils(getContext(), "scan", () -> {
                    ScanConfig config = new ScanConfig()
                            .setShowFlashlight(true)
                            .setShowGalary(false)
                            .setNeedRing(true);
                    ZBarCaptureActivity.launch(MallFragment.this, config);
                });
            }
        });
        layoutMallCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mIntent = new Intent(getActivity(), PartsMallShoppingCartActivity.class);
                startActivity(mIntent);
            }
        });
        mCoalitionActivitiesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Only the promotion id is passed; SalesPromotionDetailActivity receives it under
                // the key "id".
                bundle.putString("id", mCoalitionActivitiesAdapter.getItem(position).getId());
                Intent intent = new Intent(getActivity(), SalesPromotionDetailActivity.class);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });
        //配件分类 - 跳转至配件筛选
        gridViewCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The category bean is passed whole under "bean", with type "category" telling the
                // query screen how to read it.
                bundle.putSerializable("bean", (Serializable) mMallCategoryList.get(position));
                bundle.putString("type", "category");
                mIntent = new Intent(getActivity(), PartsMallGoodsQueryActivity.class);
                mIntent.putExtras(bundle);
                startActivity(mIntent);
            }
        });
        // Opens the same category screen as a tap on the search box.
        tvMainChangeCategoryAll.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), PartsMallCategoryAllActivity.class);
            startActivity(intent);
        });
        //品牌
        gridViewBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", (Serializable) mMallBrandList.get(position));
                bundle.putString("type", "brand");
                mIntent = new Intent(getActivity(), MallGoodsBrandActivity.class);
                mIntent.putExtras(bundle);
                startActivity(mIntent);
            }
        });
        tvMainChangeActivitiesMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                startActivity(new Intent(getActivity(), SalesPromotionActivity.class));
            }
        });

        //功能入口
        gridViewTitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dispatches on the visible label, so these case strings must match the Name_cn
                // values set in setGridTitle exactly. A label with no case does nothing.
                switch (mMallTitleAdapter.getItem(position).getName_cn()) {
                    case "智能仓":
                        // Starts no screen. It posts a sticky "4" on the default EventBus, which a
                        // subscriber that registers later still receives.
                        EventBus.getDefault().postSticky("4");
                        break;
                    case "积分商城":
                        // Both the points entry and the promotion entry check a mall permission
                        // first and show 权限不足 instead of opening when it is missing.
                        if (!CheckPermission.getMallPermission("I002")){
                            Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        startActivity(new Intent(getActivity(), PointMallActivity.class));
                        break;
                    case "促销活动":
                        if (!CheckPermission.getMallPermission("I001")){
                            Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        startActivity(new Intent(getActivity(), SalesPromotionActivity.class));
                        break;
                    case "门店学院":
                        mIntent = new Intent(getActivity(), DataSpecialistWebActivity.class);
                        // The store college page opens in DataSpecialistWebActivity with its
                        // address under "webUrl".
                        mIntent.putExtra("webUrl", WebConfig.STORE_COLLEGE_URL);
                        startActivity(mIntent);
                        break;
                    case "我的订单":
                        mIntent = new Intent(getActivity(), PartsMallOrderMainActivity.class);
                        // Opens the order screen with orderType 1, index 1, orderIndex 0 and
                        // isShow true.
                        mIntent.putExtra("orderType", 1);
                        mIntent.putExtra("index", 1);
                        mIntent.putExtra("orderIndex", 0);
                        mIntent.putExtra("isShow", true);
                        startActivity(mIntent);
                        break;
                }
            }
        });
        //积分商品
        mMallIntegralGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // I002 guards every way into points goods: this item tap, the points entry in the
                // title grid and the more button.
                if (!CheckPermission.getMallPermission("I002")){
                    Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                mIntent = new Intent(getActivity(), PointConvertGoodDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("goodId", mMallIntegralGoodsAdapter.getItem(position).getId());
                mIntent.putExtras(bundle);
                startActivity(mIntent);
            }
        });

        mMallHotGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mIntent = new Intent(getActivity(), PartsMallGoodsDetailsActivity.class);
                mIntent.putExtra("id", mMallHotGoodsAdapter.getItem(position).getId());
                mIntent.putExtra("image", mMallHotGoodsAdapter.getItem(position).getImg());
                mIntent.putExtra("dbId", mMallHotGoodsAdapter.getItem(position).getDbGoodsId());
                // A fresh, empty OperateGoodsObject is passed as "data", alongside the id, image
                // and dbId of the tapped hot goods item.
                OperateGoodsObject object = new OperateGoodsObject();
                mIntent.putExtra("data", object);
                startActivity(mIntent);

            }
        });
        tvMainIntegralMore.setOnClickListener(view -> {
            if (!CheckPermission.getMallPermission("I002")){
                Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(getActivity(), PointMallActivity.class));
        });

        // Scrolls the outer NestedScrollView to the top, moves the hot goods list to its first
        // item and then stops any fling still running in it.
        layoutScrollTop.setOnClickListener(view -> {
            layout.scrollTo(0, 0);
            recyclerViewHotGoods.scrollToPosition(0);
            recyclerViewHotGoods.stopScroll();
        });
    }

    /**
     * Keeps the red, green and blue channels and scales only the alpha. For example, 0xFF336699
     * with fraction 0.5 gives alpha 255 × 0.5 = 127.5, which the cast truncates to 127.
     */
    public static int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 8721 with returned data is handled. The "extra_string" extra is
        // forwarded as "barCode" to PartsMallGoodsQueryActivity.
        if (requestCode == 8721) {
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                String result = bundle.getString("extra_string");
                //result是扫码后的内容
                //跳转页面
                Intent intent1 = new Intent(getContext(), PartsMallGoodsQueryActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("barCode", result);
                intent1.putExtras(bundle1);
                startActivity(intent1);
            }
        }
    }

    /**
     * Lets the banner load each image through Glide. The path is whatever the banner passes in,
     * which here are the strings stored in images.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Applies the same status bar settings as onConnect, so the bar is restored whenever this
        // fragment becomes visible again.
        if (!hidden) {//重新显示时
            //重新设置 ImmersionBar
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .keyboardEnable(false)
                    .statusBarDarkFont(true)
                    .autoDarkModeEnable(true)
                    .init();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the sections through onConnect, so data changed on other screens
        // shows up when the user returns.
        onConnect();
    }

    private void onConnect() {
        // Nothing is loaded or styled unless PartsMallMainActivity.isMallShowIndex is 0.
        if (PartsMallMainActivity.isMallShowIndex == 0) {
            // mImmersionBar is assigned only here, so the back button is made visible on the first
            // qualifying call and not touched again.
            if (mImmersionBar == null) {
                mImmersionBar = ImmersionBar.with(this);
                layoutLeftBack.setVisibility(View.VISIBLE);
            }
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .keyboardEnable(false)
                    .statusBarDarkFont(true)
                    .autoDarkModeEnable(true)
                    .init();
            scanImg.setVisibility(View.VISIBLE);
            // Reset before the requests below, so the promotion observer built in
            // setHeaderRecordData is created with isRefresh true.
            isRefresh = true;
            getBanner();
            querySignStatus();//查询签到状态
            setCartGoodsData();
            setCategoryData();
            setBrandData();
            setHeaderRecordData();
            setMallHotGoodsData();
            // The points goods are requested only when the role name contains 店长. For other roles
            // the points section stays hidden.
            String roleName = ShareUtils.getRoleName();
            if (!StringUtils.isEmpty(roleName) && roleName.contains("店长")) {
                setMallIntegralData();
            }
        }
    }

    /**
     * Runs from onConnect, so the sign-in icon's visibility is rechecked on every qualifying
     * resume and refresh.
     */
    private void querySignStatus() {
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        ErpBaseObserver<Object> signListObserver = new ErpBaseObserver<Object>(getActivity(), true) {
            @Override
            public void onSuccess(Object result) {
                // CommonUtils.getNumber works on the reply's toString(). Only a result of "1"
                // shows the sign-in icon with its word, and anything else hides both.
                String number = CommonUtils.getNumber(result.toString());
                if (number.equals("1")){
                    ((View) signImg.getParent()).setVisibility(View.VISIBLE);
                }else {
                    ((View) signImg.getParent()).setVisibility(View.GONE);
                }
            }

        };
        ErpRetrofitUtil.getInstance().getApiService().querySignStatus(mMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(signListObserver);
    }

}
