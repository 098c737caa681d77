/*
 * Lets the user pick recommended goods for one car, filtered by a two-level part and by brands,
 * and returns the picked goods with computed prices. initData fills the car header and requests
 * the car model info, and that answer starts the first goods page. The part and brand headers
 * fetch their lists on click, open popups, and on confirmation reset to page 1 and requery. Chosen
 * quantities are kept in mSaveMap by goods ID, so they survive paging and filter changes: each new
 * page reads them back, and setBottomCount rebuilds mSaveList from the map. Saving prices each
 * entry in mSaveList and finishes with result code 500.
 */
package com.calrovex.dms.activitys.operate.select;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.OperateGoodsIntellectLeftAdapter;
import com.calrovex.dms.adapters.OperateGoodsIntellectRightAdapter;
import com.calrovex.dms.adapters.OperatePopupGoodsIntellectAdapter;
import com.calrovex.dms.adapters.OperateSelectGoodsIntellectRecommendAdapter;
import com.calrovex.dms.bean.OperateGetCarModelInfoBean;
import com.calrovex.dms.bean.OperateGoodsBrandBean;
import com.calrovex.dms.bean.OperateGoodsIntellectRecommendBean;
import com.calrovex.dms.bean.OperateOneLevelPartsBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateTwoLevelPartsBean;
import com.calrovex.dms.bean.operate.OperateStockPerssionObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.ui.operate.goods.OperateGoodsStockPriceActivity;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.CheckableLinearLayout;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.SpacesItemDecoration;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OperateSelectGoodsIntellectRecommendActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.img_car_logo)
    ImageView imgGoodsIntellectLogo;
    @BindView(R.id.tv_car_info)
    TextView tvGoodsIntellectCarModel;
    @BindView(R.id.layout_intellect_parts)
    LinearLayout layoutGoodsIntellectParts;
    @BindView(R.id.tv_intellect_parts)
    TextView tvGoodsIntellectParts;
    @BindView(R.id.img_intellect_parts)
    ImageView imgGoodsIntellectParts;
    @BindView(R.id.layout_intellect_brand)
    LinearLayout layoutGoodsIntellectBrand;
    @BindView(R.id.tv_intellect_brand)
    TextView tvGoodsIntellectBrand;
    @BindView(R.id.img_intellect_brand)
    ImageView imgGoodsIntellectBrand;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.layout_bottom_count)
    LinearLayout layoutBottomCount;
    @BindView(R.id.layout_count_left)
    LinearLayout layoutCountLeft;
    @BindView(R.id.img_count_image)
    ImageView imgCountImage;

    @BindView(R.id.tv_count_amount)
    TextView tvCountAmount;
    @BindView(R.id.tv_count_type)
    TextView tvCountType;
    @BindView(R.id.tv_count_save)
    TextView tvCountSave;

    /**
     * Shared request parameter map. Each query method assigns a fresh map before filling it, so a
     * request never carries keys left over from another query.
     */
    private Map<String, Object> map;
    private Intent intent;
    private PopupWindow mPopupWindow;
    private RecyclerView recyclerView_right;
    private OperateGoodsIntellectRightAdapter rightAdapter;
    /**
     * Car row passed in by the caller. It supplies the logo, model text, car ids and level ids
     * used in every request and in the stock screen extras.
     */
    private OperateRepairOrderCarListBean mBean;
    private OperateGetCarModelInfoBean mCarModelInfoBean;
    private BaseObserver<OperateGetCarModelInfoBean> mCarModelInfoObserver; //车型信息
    private List<OperateOneLevelPartsBean> mOneLevelPartsList;
    private BaseObserver<List<OperateOneLevelPartsBean>> mOneLevelPartsObserver; //一级部件
    private List<OperateTwoLevelPartsBean> mTwoLevelPartsList;
    private BaseObserver<List<OperateTwoLevelPartsBean>> mTwoLevelPartsObserver; //二级部件
    private BaseObserver<List<OperateGoodsBrandBean>> mGoodsBrandObserver; //品牌
    private BaseObserver<List<OperateGoodsIntellectRecommendBean>> mGoodsIntellectObserver; //智能推荐数据
    /**
     * Checked state of the second-level part grid, keyed by row index. It is rebuilt with all
     * entries false whenever a new second-level list arrives.
     */
    private Map<Integer, Boolean> mRightCheckedMap;

    private String mOneLevelPartsCode = "", mTwoLevelPartsCode = ""; //部件
    /**
     * The plain fields hold the brand choice still being edited in the brand popup, and the _Ok
     * fields hold the choice committed with OK. Only mBrandId_Ok is sent with the goods query.
     * Both ids and names are comma-terminated lists such as "a,b,".
     */
    private String mBrandId = "", mBrandName = "", mBrandId_Ok = "", mBrandName_Ok = "";//品牌id和名称
    /**
     * Left at the last position visited while building the pending brand strings.
     */
    private int mBrandState = 0;//选中品牌的下标
    /**
     * Sum of the quantities of the goods now loaded in the list, recomputed by setBottomCount.
     */
    private int mGoodsCount = 0; //选择商品总数

    private OperateSelectGoodsIntellectRecommendAdapter mOperateSelectGoodsIntellectRecommendAdapter;
    private List<OperateGoodsIntellectRecommendBean> mGoodsList;
    /**
     * Next page to request. It is reset to 1 on refresh and on every filter change, and it
     * advances only when a page comes back non-empty.
     */
    private int mPage = 1;
    /**
     * Goods with a non-zero quantity, rebuilt from mSaveMap by setBottomCount. It feeds the
     * selected-goods popup and the save result.
     */
    private List<OperateGoodsIntellectRecommendBean> mSaveList;//最终要传的数据
    /**
     * Goods ID to goods item, holding every item with a non-zero quantity, including items from
     * earlier pages or filters that are no longer in the list.
     */
    private Map<String, OperateGoodsIntellectRecommendBean> mSaveMap;//临时存储数据

    /**
     * Decides what the next second-level answer does: when true it builds the parts popup, and
     * when false it only refreshes the right grid of the popup already open.
     */
    private boolean isFirst = true; //第一次加载一级部件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields
        // already exist when the base class's onCreate runs.
        setContentView(R.layout.activity_operate_select_goods_intellect_recommend);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // mBean is dereferenced in initData and the queries without a null check, so the caller
        // must put an OperateRepairOrderCarListBean under "data".
        mBean = (OperateRepairOrderCarListBean) intent.getSerializableExtra("data");

    }

    @Override
    protected void initData() {
        mSaveList = new ArrayList<>();
        mSaveMap = new HashMap<>();
        mGoodsList = new ArrayList<>();

        // The logo is drawn as a 35dp circle. The default car icon shows while loading, on error,
        // and when the model is null.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);

        Glide.with(this)
                .load(StringUtils.getNullOrString(mBean.getBrandLogo()))
                .apply(options)
                .into(imgGoodsIntellectLogo);

        tvGoodsIntellectCarModel.setText(StringUtils.getNullOrString(mBean.getCarModel()));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created with no data. Rows arrive through setNewData or addData once the goods query
        // answers.
        mOperateSelectGoodsIntellectRecommendAdapter = new OperateSelectGoodsIntellectRecommendAdapter(R.layout.item_operate_select_goods, null);
        recyclerView.setAdapter(mOperateSelectGoodsIntellectRecommendAdapter);

        // Asks for the stock permissions. The answer tells the goods adapter which stock or price
        // elements it may show, and then redraws the list.
        getPersionn();

        springView.setHeader(new DefaultHeader(this)); //刷新头
        springView.setFooter(new DefaultFooter(this)); //加载更多尾
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts over from page 1. Load-more keeps mPage, which already
                // points at the next unread page.
                mPage = 1;
                setGoodsIntellectData();
            }

            @Override
            public void onLoadmore() {
                setGoodsIntellectData();
            }
        });
        // Starts the chain: car model info first, then the first goods page from its success
        // callback.
        setCarModelInfoData();
    }

    //获取车型
    private void setCarModelInfoData() {
        map = new HashMap<>();
        // Looks the car model up by the row's level id and car id. The answer's group id is needed
        // by the part, brand and goods queries.
        map.put("liyangid", mBean.getNLevelID());
        map.put("carId", mBean.getCarID());
        mCarModelInfoObserver = new BaseObserver<OperateGetCarModelInfoBean>(this, true) {
            @Override
            public void onSuccess(OperateGetCarModelInfoBean operateGetCarModelInfoBean) {
                mCarModelInfoBean = operateGetCarModelInfoBean;

                // The first goods page is only requested once the car model has arrived, because
                // setGoodsIntellectData, the part query and the brand query all read its group id.
                // An answer without a model requests nothing more.
                mPage = 1;
                if (mCarModelInfoBean != null) {
                    setGoodsIntellectData();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateGetCarModelInfo(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCarModelInfoObserver);
    }


    private void getPersionn() {
        BaseObserver mBaseObserver = new BaseObserver<OperateStockPerssionObject>(this, true) {
            @Override
            public void onSuccess(OperateStockPerssionObject obj) {
                // The intellect status counts as enabled only for the exact string "1". The second
                // flag is true when the ERP customer id is non-empty.
                mOperateSelectGoodsIntellectRecommendAdapter.setStockPersssion(obj.getIntellStatus().equals("1"), !StringUtils.isEmpty(obj.getErpCustomerID()));
                mOperateSelectGoodsIntellectRecommendAdapter.notifyDataSetChanged();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryStockPerssion()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBaseObserver);
    }

    //查询一级部件
    private void setOneLevelPartsData() {
        mOneLevelPartsObserver = new BaseObserver<List<OperateOneLevelPartsBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateOneLevelPartsBean> operateOneLevelPartsBeans) {
                mOneLevelPartsList = operateOneLevelPartsBeans;

                // The first one-level part becomes the current selection, which matches the left
                // list of the parts popup, where row 0 starts checked and titles the popup.
                mOneLevelPartsCode = mOneLevelPartsList.get(0).getComponentCode();
                setTwoLevelPartsData();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateOneLevelParts()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOneLevelPartsObserver);
    }

    //查询二级部件
    private void setTwoLevelPartsData() {
        // Fetches the second-level parts under mOneLevelPartsCode for this car's group. It is
        // called once when the parts header opens the popup, and again on each left-list click.
        map = new HashMap<>();
        map.put("componentCode", mOneLevelPartsCode);
        map.put("groupId", mCarModelInfoBean.getGroupId());
        mTwoLevelPartsObserver = new BaseObserver<List<OperateTwoLevelPartsBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateTwoLevelPartsBean> operateTwoLevelPartsBeans) {
                mTwoLevelPartsList = operateTwoLevelPartsBeans;
                // On the first answer after a header click the popup is built with this list.
                // Later answers come from left-list clicks and only replace the grid data, with
                // nothing checked.
                if (isFirst) {
                    setPartsPopupWindow();
                } else {
                    //右
                    mRightCheckedMap = new HashMap<>();
                    for (int i = 0; i < mTwoLevelPartsList.size(); i++) {
                        mRightCheckedMap.put(i, false);
                    }
                    rightAdapter.setCheckedMap(mRightCheckedMap);
                    rightAdapter.setNewData(mTwoLevelPartsList);
                }
                isFirst = false;
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateTwoLevelParts(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mTwoLevelPartsObserver);
    }

    //查询配件品牌
    private void setGoodsBrandData() {
        // Brands are fetched for the chosen second-level part, which is empty after "all parts".
        // Each answer opens a new brand popup through select_Brand.
        map = new HashMap<>();
        map.put("componentCode", mTwoLevelPartsCode);
        map.put("groupId", mCarModelInfoBean.getGroupId());
        mGoodsBrandObserver = new BaseObserver<List<OperateGoodsBrandBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateGoodsBrandBean> operateGoodsBrandBeans) {
                select_Brand(operateGoodsBrandBeans);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateGoodsBrand(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mGoodsBrandObserver);
    }

    //智能推荐商品
    private void setGoodsIntellectData() {
        // With no car model info yet there is no group id to send. The spinner is stopped and the
        // model info is requested again, and its success callback then loads page 1.
        if (mCarModelInfoBean == null) {
            if (springView != null)
                springView.onFinishFreshAndLoad();
            setCarModelInfoData();
            return;
        }
        map = new HashMap<>();
        // An empty part code or brand list leaves that filter open. Pages are ten items, so page 3
        // asks for items 21 to 30.
        map.put("componentCode", mTwoLevelPartsCode);
        map.put("groupId", mCarModelInfoBean.getGroupId());
        map.put("levelID", StringUtils.getNullOrString(mBean.getLevelID()));
        map.put("brands", mBrandId_Ok);
        map.put("carTypeId", mBean.getCarTypeID());
        map.put("pageIndex", mPage);
        map.put("pageSize", 10);
        mGoodsIntellectObserver = new BaseObserver<List<OperateGoodsIntellectRecommendBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateGoodsIntellectRecommendBean> operateGoodsIntellectRecommendBeans) {
                if (springView != null)
                    springView.onFinishFreshAndLoad();

                mGoodsList = operateGoodsIntellectRecommendBeans;

                //给设置存储在mSaveMap中的数量
                if (mGoodsList.size() > 0) {
                    // Every item starts at quantity "0" and takes the saved quantity when its ID
                    // is a key in mSaveMap. For example, a saved quantity of 3 for an ID shows as
                    // 3 again when that ID appears on a later page or after a filter change.
                    for (int i = 0; i < mGoodsList.size(); i++) {
                        mGoodsList.get(i).setSaleQty("0");
                        if (mSaveMap.size() > 0) {
                            for (String key : mSaveMap.keySet()) {
                                if (key.equals(mGoodsList.get(i).getID())) {
                                    mGoodsList.get(i).setSaleQty(mSaveMap.get(key).getSaleQty());
                                }
                            }
                        }
                    }
                }

                // A non-empty page replaces the list on page 1 and is appended otherwise, and
                // mPage then moves on. An empty first page clears the list and shows the empty
                // view. An empty later page only shows a "no more data" message, and mPage stays
                // put, so the next load-more asks for the same page again.
                if (mGoodsList.size() > 0) {
                    if (mPage == 1) {
                        mOperateSelectGoodsIntellectRecommendAdapter.setNewData(mGoodsList);
                    } else {
                        mOperateSelectGoodsIntellectRecommendAdapter.addData(mGoodsList);
                    }
                    mPage++;
                } else {
                    if (mPage == 1) {
                        mOperateSelectGoodsIntellectRecommendAdapter.setNewData(mGoodsList);
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null)
                    springView.onFinishFreshAndLoad();

                // A failed or errored request stops the spinner and sets the empty view. mPage is
                // unchanged, so a retry asks for the same page.
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null)
                    springView.onFinishFreshAndLoad();

                setEmptyLayout();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateGoodsIntellectRecommend(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mGoodsIntellectObserver);
    }

    /**
     * The adapter shows this view only while it has no rows, so a failure after rows were loaded
     * leaves those rows visible.
     */
    private void setEmptyLayout() {
        mOperateSelectGoodsIntellectRecommendAdapter.setEmptyView(showEmptyView());
    }

    //设置部件弹窗
    private void setPartsPopupWindow() {
        // The arrow is flipped while the popup is open, and the dismiss listener turns it back.
        imgGoodsIntellectParts.setRotation(180);
        final View view = View.inflate(this, R.layout.popup_operate_goods_intellect, null);
        final int height;

        backgroundAlpha(0.5f);//背景变暗

        if (isNavigationBarExist(this)) {
            // The popup takes 80% of the usable height. For example, a 2000px screen with a 120px
            // navigation bar gives (2000 - 120) * 0.8 = 1504px.
            height = (int) (((ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight())) * 0.8);
        } else {
            height = (int) ((ScreenUtils.getScreenHeight()) * 0.8);
        }

        // Stored in the field so that the item listeners and the background click can dismiss this
        // popup later.
        mPopupWindow = new PopupWindow(view, RecyclerView.LayoutParams.MATCH_PARENT, height);
        mPopupWindow.setFocusable(true); //加上这个popupwindow中的ListView才可以接收点击事件
        mPopupWindow.setBackgroundDrawable(new ColorDrawable()); //使PopupWindow中的View点击外部可以消失
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        final TextView tv_title = view.findViewById(R.id.tv_title);
        final RecyclerView recyclerView_left = view.findViewById(R.id.recyclerView_popup_left);
        recyclerView_right = view.findViewById(R.id.recyclerView_popup_right);

        View view_bg = view.findViewById(R.id.view_popup_bg);
        view_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                mPopupWindow.dismiss();
            }
        });

        recyclerView_left.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_right.setLayoutManager(new GridLayoutManager(this, 3));

        //左
        final Map<Integer, Boolean> mLeftCheckedMap = new HashMap<>();
        // Row 0 starts checked, matching the default one-level code chosen in
        // setOneLevelPartsData.
        for (int i = 0; i < mOneLevelPartsList.size(); i++) {
            if (i == 0)
                mLeftCheckedMap.put(i, true);
            else
                mLeftCheckedMap.put(i, false);
        }
        final OperateGoodsIntellectLeftAdapter leftAdapter = new OperateGoodsIntellectLeftAdapter(R.layout.item_operate_goods_intellect_left, mOneLevelPartsList);
        leftAdapter.setCheckedMap(mLeftCheckedMap);
        recyclerView_left.setAdapter(leftAdapter);
        if (mOneLevelPartsList.size() > 0) tv_title.setText(mOneLevelPartsList.get(0).getName());

        //右
        mRightCheckedMap = new HashMap<>();
        for (int i = 0; i < mTwoLevelPartsList.size(); i++) {
            mRightCheckedMap.put(i, false);
        }
        rightAdapter = new OperateGoodsIntellectRightAdapter(R.layout.item_operate_goods_intellect_right, mTwoLevelPartsList);
        rightAdapter.setCheckedMap(mRightCheckedMap);
        recyclerView_right.setAdapter(rightAdapter);

        //设置点击事件（左列表）
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OperateOneLevelPartsBean operateOneLevelPartsBean = (OperateOneLevelPartsBean) adapter.getItem(position);
                tv_title.setText(operateOneLevelPartsBean.getName());

                // All rows are cleared, then the clicked row takes the checked state its
                // CheckableLinearLayout reports, so at most one left row stays checked.
                for (int i = 0; i < mOneLevelPartsList.size(); i++) {
                    mLeftCheckedMap.put(i, false);
                }
                CheckableLinearLayout ll = (CheckableLinearLayout) leftAdapter.getViewByPosition(recyclerView_left, position, R.id.item_layout_goods_intellect_left);
                if (ll.isChecked()) {
                    mLeftCheckedMap.put(position, true);
                } else {
                    mLeftCheckedMap.put(position, false);
                }

                leftAdapter.setCheckedMap(mLeftCheckedMap);
                leftAdapter.setNewData(mOneLevelPartsList);

                // Reloading the second level with the new code only refreshes the right grid,
                // because isFirst is already false at this point.
                mOneLevelPartsCode = (leftAdapter.getData()).get(position).getComponentCode();
                setTwoLevelPartsData();
            }
        });

        //设置点击事件（右列表）
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < mTwoLevelPartsList.size(); i++) {
                    mRightCheckedMap.put(i, false);
                }
                CheckableLinearLayout ll = (CheckableLinearLayout) rightAdapter.getViewByPosition(recyclerView_right, position, R.id.item_layout_operate_goods_intellect_right);
                if (ll.isChecked()) {
                    mRightCheckedMap.put(position, true);
                } else {
                    mRightCheckedMap.put(position, false);
                }

                rightAdapter.setCheckedMap(mRightCheckedMap);
                rightAdapter.setNewData(mTwoLevelPartsList);

                // Choosing a part clears both the pending and the committed brand filters, because
                // the brand list depends on the part. The brand header goes back to "全部" and page
                // 1 is queried.
                mTwoLevelPartsCode = (rightAdapter.getData()).get(position).getComponentCode();
                tvGoodsIntellectParts.setText(rightAdapter.getData().get(position).getName());
                tvGoodsIntellectParts.setTextColor(getResources().getColor(R.color.blue));
                mPopupWindow.dismiss();
                mPage = 1;
                mBrandId = "";
                mBrandName = "";
                mBrandId_Ok = "";
                mBrandName_Ok = "";
                tvGoodsIntellectBrand.setText("全部");
                tvGoodsIntellectBrand.setTextColor(getResources().getColor(R.color.black333));

                backgroundAlpha(1f);//背景消失
                setGoodsIntellectData(); //部件过滤结果
                mPopupWindow.dismiss();
            }
        });

        //全部
        view.findViewById(R.id.right_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                mPage = 1;
                // "All" drops the part filter but keeps the committed brand filter.
                mTwoLevelPartsCode = "";
                tvGoodsIntellectParts.setText("部件");
                tvGoodsIntellectParts.setTextColor(getResources().getColor(R.color.black333));
                setGoodsIntellectData(); //没有部件过滤结果
            }
        });

        view.findViewById(R.id.ll_popup_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                mPopupWindow.dismiss();
            }
        });

        //设置弹窗消失监听
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every way of closing the popup ends here, so the dimmed background and the arrow
                // are restored even when the user taps outside.
                backgroundAlpha(1f);//背景还原
                imgGoodsIntellectParts.setRotation(0);
            }
        });
    }

    //设置品牌弹窗
    private void select_Brand(List<OperateGoodsBrandBean> operateGoodsBrandBean) {
        imgGoodsIntellectBrand.setRotation(180);
        View popupView = LinearLayout.inflate(this, R.layout.popup_operate_goods_intellect_brand, null);

        // A local popup that shadows the mPopupWindow field. The listeners below close this brand
        // popup only and leave the field untouched.
        final PopupWindow mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAsDropDown(layoutGoodsIntellectBrand, Gravity.BOTTOM, 0);
        View factoryBg = popupView.findViewById(R.id.view_factory_bg);
        TextView popup_cancel = popupView.findViewById(R.id.tv_popup_cancel);
        TextView popup_ok = popupView.findViewById(R.id.tv_popup_ok);
        factoryBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        final TagFlowLayout popup_brand = popupView.findViewById(R.id.flowLayout_Factory);
        popup_brand.setAdapter(new TagAdapter<OperateGoodsBrandBean>(operateGoodsBrandBean) {
            TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, OperateGoodsBrandBean s) {
                tv = (TextView) getLayoutInflater().inflate(R.layout.tv_goods_intellect, popup_brand, false);
                tv.setText(s.getBrand());
                // Three tags per row. The screen width minus four 10dp gaps is split in three, so
                // a 1080px screen at 3x density gives (1080 - 4 * 30) / 3 = 320px per tag.
                tv.setWidth((ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(10) * 4) / 3);
                return tv;
            }
        });

        popup_brand.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Consumes the tag click and does nothing else. Selection changes are handled in
                // the select listener below.
                return true;
            }
        });

        popup_brand.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The pending strings are rebuilt from the whole selected set on every change, in
                // the set's iteration order. For example, selecting positions 0 and 2 gives
                // mBrandId "idOf0,idOf2,".
                if (selectPosSet.size() > 0) {
                    mBrandId = "";
                    mBrandName = "";
                    for (Integer set : selectPosSet) {
                        mBrandState = set;
                        mBrandId += operateGoodsBrandBean.get(mBrandState).getBrandid() + ",";
                        mBrandName += operateGoodsBrandBean.get(mBrandState).getBrand() + ",";
                    }
                } else {
                    mBrandId = "";
                    mBrandName = "";
                }
            }
        });

        //回显
        Set<Integer> selectedSet = new HashSet<>();
        if (!(StringUtils.isEmpty(mBrandId_Ok)) && mBrandId_Ok.contains(",")) {
            String[] str = mBrandId_Ok.split(",");
            for (int i = 0; i < str.length; i++) {
                for (int j = 0; j < operateGoodsBrandBean.size(); j++) {
                    if (str[i].equals(operateGoodsBrandBean.get(j).getBrandid())) {
                        selectedSet.add(j);
                    }
                }
            }
        }
        popup_brand.getAdapter().setSelectedList(selectedSet);

        popup_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel clears the pending choice and the visible selection, but commits nothing
                // and leaves the popup open. OK is still needed to apply it.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                mBrandId = "";
                mBrandName = "";
                //将选项全部取消
                Set<Integer> selectedSet = new HashSet<>();
                popup_brand.getAdapter().setSelectedList(selectedSet);
            }
        });

        popup_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // OK copies the pending choice into the committed fields and requeries from page
                // 1.
                mPage = 1;
                mBrandId_Ok = mBrandId;
                mBrandName_Ok = mBrandName;

                // A non-empty pending name always ends with a comma, so this branch drops the
                // trailing one: "A,B," shows as "A,B". An empty name shows "全部" and means no brand
                // filter.
                if (mBrandName.contains(",")) {
                    tvGoodsIntellectBrand.setText(mBrandName_Ok.substring(0, mBrandName_Ok.length() - 1));
                    tvGoodsIntellectBrand.setTextColor(getResources().getColor(R.color.blue));
                } else if (!(StringUtils.isEmpty(mBrandName_Ok))) {
                    tvGoodsIntellectBrand.setText(mBrandName_Ok);
                    tvGoodsIntellectBrand.setTextColor(getResources().getColor(R.color.blue));
                } else {
                    tvGoodsIntellectBrand.setText("全部");
                    tvGoodsIntellectBrand.setTextColor(getResources().getColor(R.color.black333));
                }

                setGoodsIntellectData();
                mPopupWindow.dismiss();
            }
        });

        //设置弹窗消失监听
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgGoodsIntellectBrand.setRotation(0);
            }
        });
    }

    //设置底部商品选择数量
    private List<OperateGoodsIntellectRecommendBean> setBottomCount() {
        // Works in two passes. Loaded items with a non-zero quantity are written into mSaveMap by
        // ID, replacing the older object for that ID. Then mSaveList is rebuilt from every map
        // entry whose quantity is not "0".
        mGoodsCount = 0;
        mSaveList.clear();

        for (int i = 0; i < mOperateSelectGoodsIntellectRecommendAdapter.getData().size(); i++) {
            // Integer.parseInt throws if a quantity is not a plain integer string.
            mGoodsCount = mGoodsCount + Integer.parseInt(mOperateSelectGoodsIntellectRecommendAdapter.getData().get(i).getSaleQty());

            if (!(mOperateSelectGoodsIntellectRecommendAdapter.getData().get(i).getSaleQty().equals("0"))) {
                mSaveMap.put(mOperateSelectGoodsIntellectRecommendAdapter.getData().get(i).getID(), mOperateSelectGoodsIntellectRecommendAdapter.getData().get(i));
            }
        }

        for (String key : mSaveMap.keySet()) {
            if (!(mSaveMap.get(key).getSaleQty().equals("0"))) {
                mSaveList.add(mSaveMap.get(key));
            }
        }
        // Shows how many distinct goods are chosen, not their total quantity. For example,
        // quantities 2 and 3 show "2" here while mGoodsCount becomes 5.
        tvCountAmount.setText(mSaveList.size() + ""); //已选商品

        return mSaveList;
    }

    //底部弹窗
    private void setBottomPopup(final List<OperateGoodsIntellectRecommendBean> list) {
        bgAlpha((float) 0.5);
        View view = View.inflate(this, R.layout.popup_operate_selece_project, null);

        // Half the screen height, placed just above the bottom bar. The left edge is location[0] +
        // barWidth / 2 - popupWidth / 2 and the top is location[1] - popupHeight. For example, a
        // bar at y = 1800 with a 1000px popup puts the popup's top at y = 800.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);

        // Measuring with UNSPECIFIED gives the content's natural width, which is used to centre
        // the popup horizontally over the bar.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = view.getMeasuredHeight();
        int popupWidth = view.getMeasuredWidth();
        int[] location = new int[2];
        layoutBottomCount.getLocationOnScreen(location);
        popupWindow.showAtLocation(layoutBottomCount, Gravity.NO_GRAVITY, location[0] + layoutBottomCount.getWidth() / 2 - popupWidth / 2, location[1] - popupWindow.getHeight());

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });

        TextView popup_title = view.findViewById(R.id.tv_popup_title);
        TextView popup_clear = view.findViewById(R.id.tv_popup_clear);
        RecyclerView popup_recycler = view.findViewById(R.id.recyclerView);
        popup_recycler.setMinimumHeight(ScreenUtils.getScreenHeight() / 2);

        final OperatePopupGoodsIntellectAdapter projectAdapter = new OperatePopupGoodsIntellectAdapter(R.layout.item_popup_order, list);
        popup_recycler.setLayoutManager(new LinearLayoutManager(this));
        popup_recycler.addItemDecoration(new SpacesItemDecoration(1));
        popup_recycler.setAdapter(projectAdapter);
        popup_title.setText("已选商品");

        popup_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // Clear empties both stores and zeroes every loaded item. setBottomCount then
                // finds nothing to keep and shows 0.
                mSaveList.clear();
                mSaveMap.clear();
                for (int j = 0; j < mOperateSelectGoodsIntellectRecommendAdapter.getData().size(); j++) {
                    mOperateSelectGoodsIntellectRecommendAdapter.getData().get(j).setSaleQty("0");
                }
                mOperateSelectGoodsIntellectRecommendAdapter.setNewData(mOperateSelectGoodsIntellectRecommendAdapter.getData());
                setBottomCount();
                popupWindow.dismiss();
            }
        });

        projectAdapter.setPopupChangeGoods(new OperatePopupGoodsIntellectAdapter.PopupChangeGoodsInterface() {
            @Override
            public void setChangeGoods(int position, String count) {
                // A quantity change in the popup is copied to the matching loaded item by ID, so
                // the main list stays in step. A quantity of "0" also removes the item from
                // mSaveMap and from the popup rows.
                projectAdapter.getData().get(position).setSaleQty(count);

                for (int i = 0; i < mOperateSelectGoodsIntellectRecommendAdapter.getData().size(); i++) {
                    if (projectAdapter.getData().get(position).getID().equals(mOperateSelectGoodsIntellectRecommendAdapter.getData().get(i).getID())) {
                        mOperateSelectGoodsIntellectRecommendAdapter.getData().get(i).setSaleQty(projectAdapter.getData().get(position).getSaleQty());
                    }
                }
                if (projectAdapter.getData().get(position).getSaleQty().equals("0")) {
                    mSaveMap.remove(projectAdapter.getData().get(position).getID());
                    projectAdapter.getData().remove(position);
                }

                projectAdapter.setNewData(projectAdapter.getData());
                mOperateSelectGoodsIntellectRecommendAdapter.setNewData(mOperateSelectGoodsIntellectRecommendAdapter.getData());
                setBottomCount();

                // The popup closes itself once its last row has been removed.
                if (projectAdapter.getData().size() == 0) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void bgAlpha(float bgAlpha) {
        // Unlike backgroundAlpha, this also sets FLAG_DIM_BEHIND on the window before applying the
        // alpha.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //部件
        layoutGoodsIntellectParts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // With no model info the tap only starts a new model request, so the user taps
                // again once it has arrived.
                if (mCarModelInfoBean == null) {
                    setCarModelInfoData();
                    return;
                }
                // Setting isFirst makes the coming second-level answer build a new parts popup
                // instead of refreshing an old one.
                isFirst = true;
                setOneLevelPartsData();
            }
        });

        //品牌
        layoutGoodsIntellectBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (mCarModelInfoBean == null) {
                    setCarModelInfoData();
                    return;
                }
                setGoodsBrandData();
            }
        });

        mOperateSelectGoodsIntellectRecommendAdapter.setChangeGoodsInterface(new OperateSelectGoodsIntellectRecommendAdapter.ChangeGoodsInterface() {
            @Override
            public void setChangeGoods(int position, String count) {
                // Removing zero-quantity items here matters because setBottomCount only adds
                // entries to mSaveMap, never removes them.
                mOperateSelectGoodsIntellectRecommendAdapter.getData().get(position).setSaleQty(count);
                if (mOperateSelectGoodsIntellectRecommendAdapter.getData().get(position).getSaleQty().equals("0"))
                    mSaveMap.remove(mOperateSelectGoodsIntellectRecommendAdapter.getData().get(position).getID());
                setBottomCount();
            }
        });

        //查看库存和价格
        mOperateSelectGoodsIntellectRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OperateGoodsIntellectRecommendBean bean = mOperateSelectGoodsIntellectRecommendAdapter.getData().get(position);
                Intent intent = new Intent(OperateSelectGoodsIntellectRecommendActivity.this, OperateGoodsStockPriceActivity.class);
                // The stock and price screen gets the car id, the goods and ERP ids, and a
                // two-line label: code and name, then brand, spec and factory code.
                intent.putExtra("carId", mBean.getCarID());
                intent.putExtra("id", bean.getID());
                intent.putExtra("erpId", bean.getErpID());
                intent.putExtra("name", bean.getGoodsCode() + " " + bean.getGoodsName()
                        + "\n" + bean.getBrandName() + " " + bean.getSpec() + " " + bean.getFactoryCode());
                startActivity(intent);
            }
        });

        //查看列表
        layoutCountLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (mSaveList.size() == 0) {
                    showTextDialog("请选择商品");
                    return;
                }
                setBottomPopup(mSaveList);
            }
        });

        //保存
        tvCountSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // For each chosen item, money = unit price * quantity, discountMoney = money -
                // discountNumber / 100 * money, and amount = money - discountMoney. For example,
                // price 50, quantity 2 and discount 80 give money 100, discountMoney 20 and amount
                // 80. Both results are formatted to two decimals. An empty price string is treated
                // as 0.00.
                for (int i = 0; i < mSaveList.size(); i++) {
                    String unitPrice = mSaveList.get(i).getUnitPrice() + "";
                    double money = Double.parseDouble(StringUtils.isEmpty(unitPrice) ? "0.00" : mSaveList.get(i).getUnitPrice()) * Integer.parseInt(mSaveList.get(i).getSaleQty());
                    double discountMoney = money - Double.parseDouble(mSaveList.get(i).getDiscountNumber()) / 100 * money;
                    double amount = money - discountMoney;
                    mSaveList.get(i).setDiscountPrice(new DecimalFormat("0.00").format(discountMoney));
                    mSaveList.get(i).setAmount(new DecimalFormat("0.00").format(amount));
                }

                intent = new Intent();
                // The caller reads the chosen goods under "goods_intellect_data" with result code
                // 500.
                intent.putExtra("goods_intellect_data", (Serializable) mSaveList);
                setResult(500, intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 更改屏幕背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes only the window alpha. The parts popup uses it to dim the screen and to restore
        // it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 判断活动中是否有虚拟按键
     *
     * @param activity
     * @return
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Looks for a direct child of the decor view whose id resource entry name is
        // "navigationBarBackground". Finding one means the window draws a navigation bar.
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
}
