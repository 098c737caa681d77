/*
 * Lists the mall's parts for one car and lets the user narrow the list by category, brand, fitment
 * rule and stock-source check boxes. Car data and the VIN come in with the intent. The ERP
 * category request opens the category dialog, and confirming a category fetches the goods list.
 * Every later filter change refetches that list using the shared filter fields (componentCode,
 * data_cate_id, selectBrandId, selectRuleSign). Each list response supplies the brand and rule
 * options used by the next filter change. Brand, 4S-price and maintenance popups share one
 * PopupWindow field. Cart, order and outbound actions hand off to other activities.
 */
package com.calrovex.dms.activitys.parts_mall.mall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.parts_mall.home.error.ErrorRecoveryActivity;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallConfirmOrderActivity;
import com.calrovex.dms.adapters.PartsBrandAdapter;
import com.calrovex.dms.adapters.PartsMallGoods4SAdapter;
import com.calrovex.dms.adapters.PartsMallListAdapter;
import com.calrovex.dms.bean.EventCarInfoBean;
import com.calrovex.dms.bean.GoodsList4SPrice;
import com.calrovex.dms.bean.OperateGoodsTypeBean;
import com.calrovex.dms.bean.PartsCartGoodsCountBean;
import com.calrovex.dms.bean.PartsListSectionBean;
import com.calrovex.dms.bean.PartsMallListBean;
import com.calrovex.dms.bean.PartsMallOrderCountBean;
import com.calrovex.dms.bean.PartsMallVINMoreCarModelBean;
import com.calrovex.dms.bean.ShoppingCartSubmitBean;
import com.calrovex.dms.bean.ZycMallCategoryAllBean;
import com.calrovex.dms.bean.mall.PartsMallGoodsListObject;
import com.calrovex.dms.bean.mall.PartsMallGoodsObject;
import com.calrovex.dms.bean.mall.ZycGoodsBrandObject;
import com.calrovex.dms.bean.mall.ZycGoodsRulesObject;
import com.calrovex.dms.bean.operate.OperateGoodsObject;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.lf.ui.order.out.CreateOutOrderActivity;
import com.calrovex.dms.qwj.adapter.other.MaintenanceAdapter;
import com.calrovex.dms.qwj.dialog.DisclaimerDialog;
import com.calrovex.dms.qwj.dialog.MallGoodsCategoryDialog;
import com.calrovex.dms.qwj.dialog.MallRulesHintDialog;
import com.calrovex.dms.qwj.dialog.PartMallGoodsRulesDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.ui.operate.goods.OperateGoodsStockPriceActivity;
import com.calrovex.dms.qwj.ui.other.PartsMaintainActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.MyTextView;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyMoreCarModelPartsMallPopup;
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

public class PartsMallGoodsListActivity extends BaseActivity {
    @BindView(R.id.tv_parts_mall_count)
    MyTextView tvPartsMallCount;
    @BindView(R.id.layout_parts_mall_shopping_cart)
    RelativeLayout layoutPartsMallShoppingCart;
    @BindView(R.id.layout_titleBar_home)
    LinearLayout layoutTitleBarHome;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.img_goods_list_logo)
    ImageView imgGoodsListLogo;
    @BindView(R.id.tv_goods_list_car_model)
    TextView tvGoodsListCarModel;
    @BindView(R.id.tv_goods_list_car_model_details)
    TextView tvGoodsListCarModelDetails;
    @BindView(R.id.tv_goods_list_vin)
    TextView tvGoodsListVin;
    @BindView(R.id.tv_goods_query_type)
    TextView tvGoodsQueryType;
    @BindView(R.id.tv_goods_query_brand)
    TextView tvGoodsQueryBrand;
    @BindView(R.id.layout_title_bar_back)
    LinearLayout layoutTitleBarBack;
    @BindView(R.id.layout_goods_query_type)
    LinearLayout layoutGoodsQueryType;
    @BindView(R.id.layout_goods_query_brand)
    LinearLayout layoutGoodsQueryBrand;
    @BindView(R.id.layout_goods_query_only_warehouse)
    LinearLayout layoutGoodsQueryOnlyWarehouse;
    /**
     * Only shown when the order-count response reports intell_status "1". Its state is sent as
     * is_intell_stock on every list request.
     */
    @BindView(R.id.cb_goods_query_only_warehouse)
    CheckBox cbGoodsQueryOnlyWarehouse;
    /**
     * Its state is sent as is_store_stock. Unlike the other two boxes, it reloads on
     * checked-change rather than on click.
     */
    @BindView(R.id.cb_goods_query_only_store)
    CheckBox cbGoodsQueryOnlyStore;
    /**
     * Its state is sent as is_mall_stock on every list request.
     */
    @BindView(R.id.cb_goods_query_only_shop)
    CheckBox cbGoodsQueryOnlyShop;
    @BindView(R.id.tenance_txt)
    TextView tenanceTxt;
    @BindView(R.id.tv_goods_list_4s)
    TextView tvGoodsList4S;
    /**
     * Holds the fitment-rule hint. It is visible only while the latest list response carried a
     * non-empty rules list, and tapping it opens the rule dialog.
     */
    @BindView(R.id.root_layout)
    LinearLayout rulesLayout;
    @BindView(R.id.goods_tip_text)
    TextView rulesTxt;
    /**
     * Reused for every outgoing navigation, so its value only matters between building an intent
     * and starting it.
     */
    private Intent mIntent;
    /**
     * Each request method assigns a fresh map before building its call, so a call already in
     * flight keeps the map it was given.
     */
    private Map mMap;
    private PartsMallListAdapter mPartsMallListAdapter;
    private EventCarInfoBean mCarInfo;
    private String mVin;
    private String mIds;
    private String mNLevelIds;
    /**
     * Shared by the brand, 4S-price and maintenance popups. Close and item handlers dismiss
     * whichever popup was created last.
     */
    private PopupWindow mPopupWindow;
    private PartsBrandAdapter brandAdapter;
    private BaseObserver<List<GoodsList4SPrice>> m4SPriceObserver;
    /**
     * Filled by set4SData just before set4SPricePopup reads it as adapter data.
     */
    private List<GoodsList4SPrice> mGoodsList4SPrices;
    private com.calrovex.dms.httputils.BaseObserver<Object> mPartsMallAddCartObserver;
    private com.calrovex.dms.httputils.BaseObserver<PartsCartGoodsCountBean> mPartsCartGoodsObserver;
    private BaseObserver<List<PartsMallVINMoreCarModelBean>> mPartsMallVINMoreCarModelObserver;
    private MallGoodsCategoryDialog categoryDialog; //商品分类对话框
    /**
     * Index into componentList of the selected top-level category. It is reset to 0 when
     * categories load and later parsed from the dialog result string.
     */
    private int mOneComponent = 0; //第一级分类

    /**
     * The three maintenance topics added in initData. The tapped index is forwarded as "position"
     * to PartsMaintainActivity, so the order of entries matters.
     */
    ArrayList<String> list = new ArrayList<>();
    private List<ZycMallCategoryAllBean> componentList = new ArrayList<>(); //组件列表
    /**
     * Cleared on every successful list load and then replaced by the response's rules. The rule
     * dialog hands back its edited copy, which replaces this list.
     */
    private List<ZycGoodsRulesObject> rulesList = new ArrayList<>(); //适配可能规则列表

    /**
     * Replaced by each non-empty list response. The brand popup marks items checked directly on
     * these objects. An empty response returns early and leaves the previous brands in place.
     */
    private List<ZycGoodsBrandObject> mPartsMallBrandList = new ArrayList<>(); //商品品牌列表
    /**
     * Joined cate ids of the chosen subcategory, built with CommonUtils.listToString or taken from
     * the category dialog result.
     */
    private String componentCode = ""; // 品类code
    private String data_cate_id = ""; // 品类id

    private String componentName = ""; // 品类名称
    /**
     * Joined brand ids of the checked brands. The brand popup splits it back on "," to re-check
     * items. Empty means no brand filter, and it is reset whenever a category is confirmed.
     */
    private String selectBrandId = ""; // 品牌id
    /**
     * Concatenation of the checked rule's versionvalue, componentname and version. Empty means no
     * rule filter.
     */
    private String selectRuleSign = ""; // 规则签

    /**
     * True after a category is confirmed and false after the next successful list load, so the
     * rules hint dialog appears once per category choice.
     */
    private boolean isCheckCategory = true; //是否选择品类

    /**
     * Guards the disclaimer so it is created at most once per activity instance.
     */
    private boolean isShowHintDialog = false; //是否显示免责声明提示框

    private  List<OperateGoodsTypeBean> componentChildenList=new ArrayList<>();

    /**
     * setListener and initData touch bound views, so the layout is set and ButterKnife binds
     * before super.onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_goods_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // carInfo is dereferenced right away for the logo, model text and group id, so the caller
        // has to supply it. vin, ids and nLevelIds may be absent.
        mIntent = getIntent();
        mCarInfo = (EventCarInfoBean) mIntent.getSerializableExtra("carInfo");
        mVin = mIntent.getStringExtra("vin");
        mIds = mIntent.getStringExtra("ids");
        mNLevelIds = mIntent.getStringExtra("nLevelIds");

        RequestOptions options = new RequestOptions();
        // Caps the logo at 35dp and uses the same default car icon while loading, on load failure
        // and when the logo URL is null.
        options.override(ConvertUtils.dp2px(35)).placeholder(R.mipmap.icon_car_def2).error(R.mipmap.icon_car_def2).fallback(R.mipmap.icon_car_def2);
        Glide.with(this).load(mCarInfo.getBrandLogo()).apply(options).into(imgGoodsListLogo);
        tvGoodsListCarModel.setText(mCarInfo.getContent());
        // With no VIN the label shows a placeholder. setAddCartData later reads this label's text
        // as the VIN it sends.
        tvGoodsListVin.setText(StringUtils.isEmpty(mVin)?"暂无":mVin);
        // The details link looks up the car models for ids and nLevelIds, so it is offered only
        // when a VIN came in.
        if (!StringUtils.isEmpty(mVin)) {
            tvGoodsListCarModelDetails.setVisibility(View.VISIBLE);
        } else {
            tvGoodsListCarModelDetails.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setCartGoodsData();
    }

    @Override
    protected void initData() {
        mPartsMallBrandList = new ArrayList<>();
        list.add("变速箱");
        list.add("油液信息");
        list.add("正时系统/附件系统");


        // Only pull-to-refresh is used and the footer is disabled. A refresh reloads with the
        // current filter fields and passes false for the loading dialog, because the header
        // already shows progress.
        springView.setHeader(new DefaultHeader(this));
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                tvGoodsQueryBrand.setText("品牌"); //品牌
                setPartsMallListData(false);
            }

            @Override
            public void onLoadmore() {
            }
        });

        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewGoods.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(1)));
        // Starts with null data. Rows are section headers and part items built by
        // setPartsMallListData.
        mPartsMallListAdapter = new PartsMallListAdapter(R.layout.item_parts_mall_list, R.layout.item_parts_mall_list_header, null);
        recyclerViewGoods.setAdapter(mPartsMallListAdapter);
        // These three requests run independently and their responses can arrive in any order. The
        // goods list itself is not requested here; it waits for the category dialog's confirm.
        setOrderCountData();
        dmsQtyState();
        queryGoodsCategoryList(); //请求商品品类
    }


    /**
     * Sends the customer's ERP id and hands the raw string result to the adapter's dmsState. A
     * failure only gets the base observer's handling.
     */
    private void dmsQtyState() {
        mMap = new HashMap();
        mMap.put("customer_id", ShareUtils.getErpId());
        ErpBaseObserver<String> observer = new ErpBaseObserver<String>(context, true) {

            @Override
            public void onSuccess(String s) {
                mPartsMallListAdapter.dmsState(s);
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }
        };
        ErpRetrofitUtil.getInstance()
                .getApiService()
                .dmsQtyState(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Sends an empty map. The intell_status in the response drives both the adapter and the
     * warehouse check box: "1" shows the box and any other value hides it.
     */
    private void setOrderCountData() {
        mMap = new HashMap();
        com.calrovex.dms.httputils.BaseObserver<PartsMallOrderCountBean> observer = new com.calrovex.dms.httputils.BaseObserver<PartsMallOrderCountBean>(context, false) {
            @Override
            public void onSuccess(PartsMallOrderCountBean rsp) {
                mPartsMallListAdapter.setIntelStatus(rsp.getIntell_status());
                cbGoodsQueryOnlyWarehouse.setVisibility(View.GONE);
                if (rsp.getIntell_status().equals("1")) {
                    cbGoodsQueryOnlyWarehouse.setVisibility(View.VISIBLE);
                } else {
                    cbGoodsQueryOnlyWarehouse.setVisibility(View.GONE);
                }
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryPartsMallOrderCount(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //请求商品品类
    private void queryGoodsCategoryList() {
        // Loads the category tree for the customer. The loading dialog shows because the observer
        // is built with true.
        mMap = new HashMap();
        mMap.put("customer_id", ShareUtils.getErpId());
        ErpBaseObserver<List<ZycMallCategoryAllBean>> observer = new ErpBaseObserver<List<ZycMallCategoryAllBean>>(this, true) {
            @Override
            public void onSuccess(List<ZycMallCategoryAllBean> list) {
                componentList = list;
                mOneComponent = 0;
                // With no categories the list is cleared and type 0 empty view is shown; that view
                // carries the error-correction link. No category dialog opens in this case.
                if (componentList == null || componentList.size() == 0) {
                    Toast.makeText(PartsMallGoodsListActivity.this, "品类为空", Toast.LENGTH_SHORT).show();
                    mPartsMallListAdapter.setNewData(null);
                    setEmptyLayout(0);
                    return;
                }
                //遍历批量处理子集分类--处理不需要子集分类数据。
                for (ZycMallCategoryAllBean item : componentList) {
                    ZycMallCategoryAllBean levelBean = new ZycMallCategoryAllBean();
                    List<ZycMallCategoryAllBean> child = item.getChildren();
                    List<String> cateIds = new ArrayList<>();
                    if (child != null && child.size() > 0) {
                        for (ZycMallCategoryAllBean name : child) {
                            cateIds.addAll(name.getCate_id());;
                        }
                    }
                    levelBean.setId(item.getSecond_ids());
                    levelBean.setName("全部");
                    levelBean.setParentName(item.getName());
                    levelBean.setCode(item.getCode());
                    levelBean.setCate_id(cateIds);
                    levelBean.setCheck(true);
                    // Inserts at index 0 of the server-supplied list itself, so the dialog sees
                    // the "all" entry first.
                    if (child != null && child.size() > 0) item.getChildren().add(0, levelBean);
                    else {
                        List<ZycMallCategoryAllBean> childCount = new ArrayList<>();
                        childCount.add(levelBean);
                        item.setChildren(childCount);
                    }
                }
                for (ZycMallCategoryAllBean item : componentList) {
                    List<ZycMallCategoryAllBean> child = item.getChildren();
                    if (child != null && child.size() > 0) {
                        ZycMallCategoryAllBean levelBean = child.get(0);
                        componentCode = CommonUtils.listToString(levelBean.getCate_id());
                        componentName = componentList.get(0).getName();
                        data_cate_id = levelBean.getId();
                    }
                }
                // Marks the first top-level category as checked, matching mOneComponent = 0,
                // before opening the dialog.
                componentList.get(mOneComponent).setCheck(true);
                showCategoryDialog();
            }
        };
        ErpRetrofitUtil.getInstance()
                .getApiService()
                .queryGoodsCategoryList(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /***
     * 品类选择弹框
     */
    private void showCategoryDialog() {
        // A second tap on an open dialog only closes it once a category has been chosen, meaning
        // the label no longer shows its default text. Otherwise the dialog stays open. In both
        // cases no new dialog is built.
        if (categoryDialog != null && categoryDialog.isShow()) {
            if (!tvGoodsQueryType.getText().toString().equals("品类")) {
                categoryDialog.dismiss();
            }
            return;
        }
        // A new dialog is built each time from the current componentList and index, so the
        // previous choice is shown. The result map carries mOneComponent as a string, and a
        // non-numeric value would throw in parseInt.
        categoryDialog = new MallGoodsCategoryDialog(this, layoutGoodsQueryType, componentList, mOneComponent, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String action) {
                isCheckCategory = true;
                Map<String, Object> result = (Map<String, Object>) object;
                data_cate_id = (String) result.get("dateCateId");
                componentName = (String) result.get("componentName");
                componentCode = (String) result.get("componentCode");
                mOneComponent = Integer.parseInt((String) result.get("mOneComponent"));
                tvGoodsQueryType.setText(componentName);
                // Brand and rule selections came from the previous category's response, so they
                // are dropped before the list reloads with a loading dialog.
                selectBrandId = ""; //品牌
                selectRuleSign = ""; //规则标识
                setPartsMallListData(true); //品牌列表
            }
        });
    }

    /**
     * Runs after every successful list load. It shows the disclaimer only if the user has not yet
     * read it, it has not been shown in this activity, and a category dialog exists and is closed.
     * So the first list load after the dialog closes is the one that triggers it.
     */
    private void showDisclaimerDialog() {
        if (ShareUtils.isShowDiusclaimerHint()) { //阅读免责声明显示
            return;
        }
        if (isShowHintDialog) { //已经显示过，直接返回
            return;
        }
        if (categoryDialog == null || categoryDialog.isShow()) { //品类弹框显示
            return;
        }
        isShowHintDialog = true;
        //阅读免责声明弹框显示
        DisclaimerDialog disclaimerDialog = new DisclaimerDialog(this);
    }


    /**
     * Splits on commas and drops empty pieces. Example: ",a,,b" splits into "", "a", "", "b" and
     * returns [a, b]. A null argument throws.
     */
    public static List<String> stringToList(String strs) {
        List<String> list = new ArrayList<String>();
        String[] str = strs.split(",");
        for (int i = 0; i < str.length; i++) {
            if (com.blankj.utilcode.util.StringUtils.isEmpty(str[i])) {
                continue;
            } else {
                list.add(str[i]);
            }
        }
        return list;
    }

    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     **/
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    //获取配件商品列表
    private void setPartsMallListData(boolean showLoading) {
        mMap = new HashMap();
        mMap.put("is_intell_stock", cbGoodsQueryOnlyWarehouse.isChecked() ? 1 : 0);
        mMap.put("is_store_stock", cbGoodsQueryOnlyStore.isChecked() ? 1 : 0);
        mMap.put("is_mall_stock", cbGoodsQueryOnlyShop.isChecked() ? 1 : 0);
        mMap.put("customer_id", ShareUtils.getErpId());
        mMap.put("groupId", mCarInfo.getGroupId());
        mMap.put("componentCode", componentCode);
        mMap.put("data_cate_id", data_cate_id);
        mMap.put("select_brand_id", selectBrandId); //品牌id数组，逗号分隔
        mMap.put("select_rule_sign", selectRuleSign); //规则标识
        ErpBaseObserver<PartsMallGoodsObject> observer = new ErpBaseObserver<PartsMallGoodsObject>(this, showLoading) {
            @Override
            public void onSuccess(PartsMallGoodsObject rsp) {
                // Stops the pull-to-refresh animation on success, whether or not the call came
                // from a pull.
                if (springView != null) springView.onFinishFreshAndLoad();
                // Stale rules are cleared and hidden before the response is examined, so they
                // disappear even when the new result is empty.
                if (rulesList != null) rulesList.clear();
                rulesLayout.setVisibility(View.GONE);
                showDisclaimerDialog();
                List<PartsMallGoodsListObject> tData = rsp.getPartsInfo();
                // No groups at all shows the plain type 1 empty view. Brands and rules keep their
                // previous or cleared values because of the early return.
                if (tData == null || tData.size() == 0) {
                    mPartsMallListAdapter.setNewData(null);
                    setEmptyLayout(1);
                    return;
                }
                rulesList = rsp.getRulesList();
                if (rulesList != null && rulesList.size() > 0) {
                    rulesLayout.setVisibility(View.VISIBLE);
                    // The hint dialog opens only on the first load after a category confirm, not
                    // when brands, rules or check boxes change.
                    if (isCheckCategory){
                        new MallRulesHintDialog(PartsMallGoodsListActivity.this,rulesLayout);
                    }
                } else {
                    rulesLayout.setVisibility(View.GONE);
                }
                mPartsMallBrandList = rsp.getBrandList();

                // Flattens the groups into one section list: a header row per group that has
                // parts, followed by that group's parts. Example: group X with 2 parts and group Y
                // with none gives [header X, X1, X2]. Each group's parts list is expected to be
                // non-null.
                List<PartsListSectionBean> list = new ArrayList<>();
                for (PartsMallGoodsListObject item : tData) {
                    if (item.getParts_list().size() > 0) {
                        list.add(new PartsListSectionBean(true, item.getTitle()));
                        for (PartsMallListBean partsItem : item.getParts_list()) {
                            list.add(new PartsListSectionBean(partsItem));
                        }

                    }
                }
                mPartsMallListAdapter.setNewData(list);
                // Resets to the top because the data set has been replaced.
                recyclerViewGoods.scrollToPosition(0);
                // Groups can exist while every parts list is empty; the empty view still has to be
                // shown then.
                if (mPartsMallListAdapter.getData().isEmpty()) {
                    setEmptyLayout(1);
                }
                // Cleared only here, so a failed request leaves the rules hint armed for the next
                // load.
                isCheckCategory = false;
            }
        };

        ErpRetrofitUtil.getInstance()
                .getApiService()
                .havePartsList(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Type 1 uses the base class's simple empty view. Any other type inflates the VIN empty
     * layout, whose title opens error recovery.
     */
    private void setEmptyLayout(int type) {
        if (type==1){
            mPartsMallListAdapter.setEmptyView(showEmptyView("暂无匹配商品"));
        }else {
            View emptyLayout = LinearLayout.inflate(this, R.layout.vin_data_empty_layout, null);
            ImageView img_dataEmpty = emptyLayout.findViewById(R.id.img_dataEmpty);
            TextView tv_Empty_content = emptyLayout.findViewById(R.id.tv_Empty_content);
            TextView tv_emptyTitle = emptyLayout.findViewById(R.id.tv_vinEmpty_error);
            img_dataEmpty.setBackgroundResource(R.mipmap.search_pic_empty);
            tv_Empty_content.setText("暂无匹配商品");
            mPartsMallListAdapter.setEmptyView(emptyLayout);
            tv_emptyTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                        return;
                    }
                    mIntent = new Intent(PartsMallGoodsListActivity.this, ErrorRecoveryActivity.class);
                    mIntent.putExtra("errorType", "匹配关系纠错");
                    mIntent.putExtra("vin", mVin);
                    // The category text is the parent category name, "-", then the chosen
                    // subcategory name. The parent part falls back to "" when categories were
                    // never loaded.
                    mIntent.putExtra("categoryName", (componentList == null || componentList.isEmpty() ? "" : componentList.get(mOneComponent).getName()) + "-" + componentName);
                    mIntent.putExtra("goodsName", "无匹配结果");
                    mIntent.putExtra("parts_id", "");
                    mIntent.putExtra("carmodelGroupId", mCarInfo.getGroupId());
                    mIntent.putExtra("mCarModelContent", mCarInfo.getContent());
                    startActivity(mIntent);
                }
            });
        }

    }

    /**
     * A full-width dropdown under the brand filter. The non-null background and focusable flag let
     * an outside touch or the back key close it.
     */
    private void setBrandPopup() {
        View contentView = View.inflate(this, R.layout.item_zyc_popup_parts_mall_brand, null);
        mPopupWindow = new PopupWindow(contentView, ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        //设置是否允许在Window边界之外
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.showAsDropDown(layoutGoodsQueryBrand);
        // Re-checks the previously chosen brands by splitting selectBrandId on ",". Check flags
        // already set on these objects are not cleared here.
        if (!StringUtils.isEmpty(selectBrandId)) {
            List<String> brandId = CommonUtils.stringToList(selectBrandId, ",");
            for (String select : brandId) {
                for (ZycGoodsBrandObject item : mPartsMallBrandList) {
                    if (select.equals(item.getBrand_id())) {
                        item.setCheck(true);
                    }
                }
            }
        }
        // The adapter works on the same brand objects, so toggles change mPartsMallBrandList items
        // directly. Nothing is requested until clear or submit is tapped.
        brandAdapter = new PartsBrandAdapter(R.layout.item_zyc_parts_component, mPartsMallBrandList);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        // Brands are laid out four per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(brandAdapter);
        brandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPartsMallBrandList = brandAdapter.getData();
                if (view.getId() == R.id.layout) {
                    ZycGoodsBrandObject item = mPartsMallBrandList.get(position);
                    item.setCheck(!item.isCheck());
                    brandAdapter.notifyDataSetChanged();
                }
            }
        });

        // Clear unchecks every brand, resets the label and id, and reloads at once while the popup
        // stays open.
        contentView.findViewById(R.id.txt_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPartsMallBrandList = brandAdapter.getData();
                for (ZycGoodsBrandObject item : mPartsMallBrandList) {
                    item.setCheck(false);
                }
                brandAdapter.notifyDataSetChanged();
                tvGoodsQueryBrand.setText("品牌");
                selectBrandId = "";
                setPartsMallListData(true);
            }
        });


        // Submit closes the popup and joins the checked ids and names. Example: brands with ids 5
        // and 9 checked give selectBrandId = listToString([5, 9]), and their names become the
        // label. No checked brand means no brand filter.
        contentView.findViewById(R.id.txt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                List<String> brandIdList = new ArrayList<>();
                List<String> brandNameList = new ArrayList<>();
                mPartsMallBrandList = brandAdapter.getData();
                for (ZycGoodsBrandObject item : mPartsMallBrandList) {
                    if (item.isCheck()) {
                        brandIdList.add(item.getBrand_id());
                        brandNameList.add(item.getBrand_name());
                    }
                }
                if (brandIdList.size() == 0) {
                    selectBrandId = "";
                    tvGoodsQueryBrand.setText("品牌"); //品牌
                } else {
                    selectBrandId = CommonUtils.listToString(brandIdList);
                    tvGoodsQueryBrand.setText(CommonUtils.listToString(brandNameList)); //品牌
                }
                setPartsMallListData(true);
            }
        });
        //点击弹框以外的地方，关闭弹框
        contentView.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
    }


    /**
     * Adds a part to the cart with the car's group, brand, maker, series and model. The VIN sent
     * is the text shown in the VIN label.
     */
    private void setAddCartData(String dbGoodsId, String goodsId, String qty, String goodsImg) {
        mMap = new HashMap();
        mMap.put("dBGoodsID", dbGoodsId); //db数据库穿id
        mMap.put("goodsID", goodsId); //商品id
        mMap.put("qty", qty); //数量
        mMap.put("goodsImg", goodsImg); //商品图片
        mMap.put("vIN", tvGoodsListVin.getText().toString());
        mMap.put("carGroupID", mCarInfo.getGroupId());
        mMap.put("brand", mCarInfo.getCarBrand());
        mMap.put("manufactor", mCarInfo.getManufactor());
        mMap.put("carSeries", mCarInfo.getCarSeries());
        mMap.put("carModel", mCarInfo.getCarModel());
        mPartsMallAddCartObserver = new com.calrovex.dms.httputils.BaseObserver<Object>(PartsMallGoodsListActivity.this, true) {
            @Override
            public void onSuccess(Object rsp) {
                // On success the cart badge is refreshed so the new count shows without leaving
                // the screen.
                showTextDialog("已加入购物车");
                setCartGoodsData();
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                showTextDialog("添加失败");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showTextDialog("添加失败");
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
     * Asks for the cart count with type 0. A count of exactly "0" hides the badge, and any other
     * value is shown as is.
     */
    private void setCartGoodsData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 0);
        mPartsCartGoodsObserver = new com.calrovex.dms.httputils.BaseObserver<PartsCartGoodsCountBean>(PartsMallGoodsListActivity.this, false) {
            @Override
            public void onSuccess(PartsCartGoodsCountBean rsp) {
                if (!rsp.getCount().equals("0")) {
                    tvPartsMallCount.setText(rsp.getCount());
                    tvPartsMallCount.setVisibility(View.VISIBLE);
                } else {
                    tvPartsMallCount.setVisibility(View.GONE);
                }
                // The badge is a custom text view, so a redraw is requested after its text and
                // visibility change.
                tvPartsMallCount.postInvalidate();
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryPartsCartGoodsCount(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsCartGoodsObserver);
    }

    //vin对应多车型查询
    private void setVInMoreCarModel(String ids, final String nLevelIds) {
        mMap = new HashMap();
        mMap.put("ids", ids);
        mMap.put("nLevelIDs", nLevelIds);
        mPartsMallVINMoreCarModelObserver = new BaseObserver<List<PartsMallVINMoreCarModelBean>>(this, true) {
            @Override
            public void onSuccess(List<PartsMallVINMoreCarModelBean> rsp) {
                if (rsp.size() > 1) {
                    MyMoreCarModelPartsMallPopup popup = new MyMoreCarModelPartsMallPopup(PartsMallGoodsListActivity.this, null, rsp);
                    popup.setClickListener(new MyMoreCarModelPartsMallPopup.PopupCallBack() {
                        @Override
                        public void data(PartsMallVINMoreCarModelBean bean) {
                            mIntent = new Intent(PartsMallGoodsListActivity.this, PartsMallCarModelDetailsActivity.class);
                            mIntent.putExtra("nLevelIds", bean.getNLevelIDs());
                            startActivity(mIntent);
                        }
                    });
                    popup.showPopupWindow();
                } else if (rsp.size() > 0) {
                    mIntent = new Intent(PartsMallGoodsListActivity.this, PartsMallCarModelDetailsActivity.class);
                    mIntent.putExtra("nLevelIds", rsp.get(0).getNLevelIDs());
                    startActivity(mIntent);
                }
            }
        };
        com.calrovex.dms.httputils.RetrofitUtil.getInstance()
                .getApiService()
                .queryPartsMallVINMoreCarModel(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallVINMoreCarModelObserver);
    }

    //查询4S店价格
    private void set4SData() {
        mMap = new HashMap();
        mMap.put("groupIds", mCarInfo.getGroupId());
        m4SPriceObserver = new BaseObserver<List<GoodsList4SPrice>>(this, true) {
            @Override
            public void onSuccess(List<GoodsList4SPrice> rsp) {
                mGoodsList4SPrices = rsp;
                set4SPricePopup();
            }
        };
        com.calrovex.dms.httputils.RetrofitUtil.getInstance()
                .getApiService()
                .query4SPrice(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(m4SPriceObserver);
    }

    /**
     * A centered popup sized to 96% of the screen width and 70% of its height. Example: a
     * 1080x1920 screen gives 1036x1344 px, because the int cast drops the fraction.
     */
    private void set4SPricePopup() {
        backgroundAlpha(0.5f);
        View contentView = View.inflate(this, R.layout.item_popup_parts_4s, null);
        mPopupWindow = new PopupWindow(contentView, (int) (ScreenUtils.getScreenWidth() * 0.96), (int) (ScreenUtils.getScreenHeight() * 0.7));
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        //设置是否允许在Window边界之外
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);

        LinearLayout layoutClose = contentView.findViewById(R.id.layout_close);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        PartsMallGoods4SAdapter adapter = new PartsMallGoods4SAdapter(R.layout.item_parts_mall_goods_4s, mGoodsList4SPrices);
        recyclerView.setAdapter(adapter);
        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        // The alpha restore sits in the dismiss listener, so the close button, an outside touch
        // and the back key all undim the screen.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    @Override
    protected void setListener() {
        layoutTitleBarHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Home finishes every activity in the stack whose local class name contains
                // neither "ChangeModuleActivity" nor "PartsMallMainActivity", this screen
                // included.
                for (Activity activity : ActivityUtils.getActivityList()) {
                    if (!activity.getLocalClassName().contains("ChangeModuleActivity") && !activity.getLocalClassName().contains("PartsMallMainActivity")) {
                        ActivityUtils.finishActivity(activity);
                    }
                }
            }
        });
        layoutTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                finish();
            }
        });
        tvGoodsListCarModelDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setVInMoreCarModel(mIds, mNLevelIds);
            }
        });

        layoutPartsMallShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                startActivity(new Intent(PartsMallGoodsListActivity.this, PartsMallShoppingCartActivity.class));
            }
        });

        tvGoodsQueryType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                showCategoryDialog();
            }
        });

        tvGoodsQueryBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Brands come only from the latest non-empty list response, so before any load the
                // user gets a notice instead of the popup.
                if (mPartsMallBrandList.size() > 0) {
                    setBrandPopup();
                } else {
                    showTextDialog("暂无品牌");
                }
            }
        });

        tenanceTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setMaintenancePopup();

            }
        });

        tvGoodsList4S.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                set4SData();
            }
        });
        // The position indexes adapter rows, including section headers. The part data is in the
        // row's t field.
        mPartsMallListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.item_layout_parts_mall_details_top: //商品详情
                    case R.id.layout_car_left:
                    case R.id.item_layout_parts_mall_logo:
                        // Opens details for the part. Its company-stock fields and its ERP and
                        // local quantities, converted to strings, travel in an OperateGoodsObject.
                        mIntent = new Intent(PartsMallGoodsListActivity.this, PartsMallGoodsDetailsActivity.class);
                        mIntent.putExtra("id", mPartsMallListAdapter.getItem(position).t.getId());
                        mIntent.putExtra("image", mPartsMallListAdapter.getItem(position).t.getImgs());
                        mIntent.putExtra("dbId", mPartsMallListAdapter.getItem(position).t.getDbID());
                        mIntent.putExtra("dmsQty", mPartsMallListAdapter.getItem(position).t.getDmsQty());
                        OperateGoodsObject operateGoodsObject = new OperateGoodsObject();
                        operateGoodsObject.setCompany_stock(mPartsMallListAdapter.getItem(position).t.getCompany_stock());
                        operateGoodsObject.setIs_company(mPartsMallListAdapter.getItem(position).t.getIs_company());
                        operateGoodsObject.setShopQry(mPartsMallListAdapter.getItem(position).t.getErpQty() + "");
                        operateGoodsObject.setLocation(mPartsMallListAdapter.getItem(position).t.getLocalQty() + "");
                        mIntent.putExtra("data", operateGoodsObject);
                        startActivity(mIntent);
                        break;
                    case R.id.item_layout_goods_query_details_bottom: //进货
                        PartsMallListBean listBean = mPartsMallListAdapter.getItem(position).t;
                        mIntent = new Intent(PartsMallGoodsListActivity.this, OperateGoodsStockPriceActivity.class);
                        mIntent.putExtra("erpId", listBean.getId());
                        // The name is two lines: code and Chinese name, then brand and factory
                        // code.
                        mIntent.putExtra("name", listBean.getCode() + " " + listBean.getName_cn() + "\n" + listBean.getBrand_name() + " " + listBean.getFactory_code());
                        startActivity(mIntent);
                        break;
                    case R.id.img_chu://出库
                        PartsMallListBean listBean1 = mPartsMallListAdapter.getItem(position).t;
                        mIntent = new Intent(PartsMallGoodsListActivity.this, CreateOutOrderActivity.class);
                        mIntent.putExtra("erpId", listBean1.getId());
                        startActivity(mIntent);
                        break;
                    case R.id.item_layout_parts_mall_add: //加入购物车
                        // Header rows have no part, so taps on them are ignored.
                        if (mPartsMallListAdapter.getItem(position).t==null) return;
                        String is_add_car=mPartsMallListAdapter.getItem(position).t.getIs_add_car();
                        // Status "2" or "3" blocks adding with the same not-listed notice. Any
                        // other status opens the quantity popup.
                        if (is_add_car.equals("2")){
                            Toast.makeText(context,"商品未上架，无法加入购物车",Toast.LENGTH_SHORT).show();
                            return;
                        }else if(is_add_car.equals("3")){
                            Toast.makeText(context,"商品未上架，无法加入购物车",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The image list is a comma-separated string, and the popup shows its
                        // first entry.
                        String imgs = StringUtils.getNullOrString(mPartsMallListAdapter.getItem(position).t.getImgs());
                        String[] imgUrl = imgs.split(",");
                        PartsMallGoodsAddShopPopup popup = new PartsMallGoodsAddShopPopup(PartsMallGoodsListActivity.this, imgUrl.length > 0 ? imgUrl[0] : "", mPartsMallListAdapter.getItem(position).t.getPrice()
                                , mPartsMallListAdapter.getItem(position).t.getUnit_name());
                        popup.showPopupWindow();
                        popup.setAddGoodsOnClickListener(new PartsMallGoodsAddShopPopup.AddGoodsOnClickListener() {
                            @Override
                            public void addGoods(String goodsNum, int count, String type) {
                                // "add" posts the chosen count to the cart. Any other type skips
                                // the cart and opens order confirmation with a single-entry
                                // payment list whose price is left blank.
                                if (type.equals("add")) {
                                    setAddCartData(StringUtils.getNullOrString(mPartsMallListAdapter.getItem(position).t.getDbID()), mPartsMallListAdapter.getItem(position).t.getId(), count + "",
                                            mPartsMallListAdapter.getData().get(position).t.getImgs());
                                } else { //购买提交订单 下单
                                    Intent intent = new Intent(PartsMallGoodsListActivity.this, PartsMallConfirmOrderActivity.class);
                                    intent.putExtra("goodsList", mPartsMallListAdapter.getItem(position).t.getId());
                                    intent.putExtra("orderType", "goodsDetailsIn");
                                    intent.putExtra("dbGoodsId", mPartsMallListAdapter.getItem(position).t.getDbID());
                                    intent.putExtra("goodsImg", mPartsMallListAdapter.getData().get(position).t.getImgs());
                                    intent.putExtra("orderCount",count);
                                    List<ShoppingCartSubmitBean> stringList = new ArrayList<>();
                                    ShoppingCartSubmitBean bean = new ShoppingCartSubmitBean();
                                    bean.setParts_id(mPartsMallListAdapter.getItem(position).t.getId());
                                    bean.setCount(count + "");
                                    bean.setPrice("");
                                    stringList.add(bean);
                                    intent.putExtra("goodsPaymentList", (Serializable) stringList);
                                    startActivity(intent);
                                }
                            }
                        });
                        break;
                }
            }
        });


        // Warehouse and shop boxes reload on click behind the double-click guard. The store box
        // below reloads on every checked change, including changes made in code.
        cbGoodsQueryOnlyWarehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setPartsMallListData(true);
            }
        });

        cbGoodsQueryOnlyShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setPartsMallListData(true);

            }
        });

        cbGoodsQueryOnlyStore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setPartsMallListData(true);
            }
        });
        rulesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rules exist only after a list load returned them, so an empty list gets a notice
                // instead of the dialog.
                if (rulesList==null||rulesList.size()==0){
                    Toast.makeText(context,"适配可能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                showGoodsRuleDialog();
            }
        });
    }

    /**
     * 可能规则
     */
    public void showGoodsRuleDialog() {
        new PartMallGoodsRulesDialog(this, rulesList, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String action) {
                rulesList = (List<ZycGoodsRulesObject>) object;
                ZycGoodsRulesObject pItem = null;
                for (ZycGoodsRulesObject item : rulesList) {
                    for (ZycGoodsRulesObject kItem : item.getList()) {
                        if (kItem.isCheck()) {
                            pItem = kItem;
                        }
                    }
                }
                if (pItem != null) {
                    selectRuleSign = pItem.getVersionvalue() + pItem.getComponentname() + pItem.getVersion();
                } else {
                    selectRuleSign = "";
                }
                setPartsMallListData(true);
            }
        });
    }

    /**
     * Reuses the 4S popup layout with its title changed and a fixed height from the text_220dp
     * dimension. The three topics sit in one row of the three-column grid.
     */
    private void setMaintenancePopup() {
        backgroundAlpha(0.5f);
        View contentView = View.inflate(this, R.layout.item_popup_parts_4s, null);
        mPopupWindow = new PopupWindow(contentView, (int) (ScreenUtils.getScreenWidth() * 0.96), getResources().getDimensionPixelOffset(R.dimen.text_220dp));
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        LinearLayout layoutClose = contentView.findViewById(R.id.layout_close);
        TextView title = contentView.findViewById(R.id.txt_title);
        title.setText("养护资料");
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        MaintenanceAdapter adapter = new MaintenanceAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Forwards the car data and the tapped topic index, then dismisses the popup,
                // which restores the window alpha through the dismiss listener.
                mIntent = new Intent(PartsMallGoodsListActivity.this, PartsMaintainActivity.class);
                mIntent.putExtra("carInfo", mCarInfo);
                mIntent.putExtra("vin", mVin);
                mIntent.putExtra("ids", mIds);
                mIntent.putExtra("nLevelIds", mNLevelIds);
                mIntent.putExtra("position", position);
                startActivity(mIntent);
                mPopupWindow.dismiss();
            }
        });
        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }
}
