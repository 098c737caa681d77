/*
 * Lets the user pick goods for an order or a purchase from a paged, filterable search list and set
 * a quantity on each row. Every query goes through setGoodsListData, which reads the filter fields
 * (keyword, the extra text fields, business tag, stock flag, category) and mPage, so each filter
 * handler first resets mPage to 1 and then calls it. Rows with a non-zero quantity are kept in
 * mSaveList across pages and searches. Quantities are restored from mSaveList when a page loads,
 * and the footer count and the bottom review popup also read it. Saving either requests automatic
 * prices first, when a card id was supplied, or prices the items locally; it then opens the
 * purchase screen when mType is 1 or returns the list to the caller with result code 300.
 */
package com.calrovex.dms.activitys.operate.select;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.operate.goods.OperateAddGoodsActivity;
import com.calrovex.dms.adapters.OperateBusinessTypeAdapter;
import com.calrovex.dms.adapters.OperateGoodsTypeLeftAdapter;
import com.calrovex.dms.adapters.OperateGoodsTypeRightAdapter;
import com.calrovex.dms.adapters.OperatePopupGoodsAdapter;
import com.calrovex.dms.adapters.OperateSelectGoodsAdapter;
import com.calrovex.dms.bean.OperateGoodsTypeBean;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.SelectPopupTypeBean;
import com.calrovex.dms.bean.operate.OperateStockPerssionObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.maintenance.MaintenanceAutoPriceObject;
import com.calrovex.dms.lf.bean.maintenance.MaintenanceAutoPriceResultObject;
import com.calrovex.dms.lf.dialog.CategoryListDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.ui.operate.goods.OperateGoodsStockPriceActivity;
import com.calrovex.dms.qwj.ui.operate.purchase.OperatePurchaseGoodsActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.SpacesItemDecoration;
import com.calrovex.dms.views.SupportPopupWindow;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The filter values, the paging position and the selection are fields, so the refresh, load-more,
 * search and popup handlers can all change them and then call the one query method.
 */
public class OperateSelectGoodsActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.inputEdt)
    EditText inputEdt;
    @BindView(R.id.searchTxt)
    TextView searchTxt;
    @BindView(R.id.showTxt)
    TextView showTxt;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    @BindView(R.id.layout_operate_goods_type)
    LinearLayout layoutOperateGoodsType;
    @BindView(R.id.tv_operate_goods_type)
    TextView tvOperateGoodsType;
    @BindView(R.id.img_operate_goods_type)
    ImageView imgOperateGoodsType;
    @BindView(R.id.layout_operate_goods_stock)
    LinearLayout layoutOperateGoodsStock;
    @BindView(R.id.tv_operate_goods_stock)
    TextView tvOperateGoodsStock;
    @BindView(R.id.img_operate_goods_stock)
    ImageView imgOperateGoodsStock;
    @BindView(R.id.layout_operate_goods_category)
    LinearLayout layoutOperateGoodsCategory;
    @BindView(R.id.tv_operate_goods_category)
    TextView tvOperateGoodsCategory;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;

    @BindView(R.id.layout_bottom_count)
    LinearLayout layoutBottomCount;
    @BindView(R.id.tv_count_type)
    TextView tvCountType;
    @BindView(R.id.tv_count_amount)
    TextView tvCountAmount;
    @BindView(R.id.img_count_image)
    ImageView imgCountImage;
    @BindView(R.id.layout_count_left)
    LinearLayout layoutCountLeft;
    @BindView(R.id.tv_count_save)
    TextView tvCountSave;
    @BindView(R.id.nameEdt)
    EditText nameEdt;
    @BindView(R.id.codeEdt)
    EditText codeEdt;
    @BindView(R.id.factoryEdt)
    EditText factoryEdt;
    @BindView(R.id.brandEdt)
    EditText brandEdt;
    @BindView(R.id.carmodelEdt)
    EditText carmodelEdt;


    /**
     * Kept in a field so the next query can destroy the previous list request's observer before
     * replacing it.
     */
    private BaseObserver<OperateSelectGoodsBean> mOperateGoodsListObserver;
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    /**
     * Holds the launching intent while extras are read, and is later reassigned to the result
     * intent when the selection is returned to the caller.
     */
    private Intent intent;
    /**
     * Recomputed by setBottomCount as the sum of the visible rows' quantities; the footer shows
     * the number of selected kinds instead.
     */
    private int mGoodsCount = 0;
    /**
     * Normalised with StringUtils.getNullOrString and sent with every list query.
     */
    private String mLevelID = "";
    private String mCarTypeId = "";
    /**
     * When empty, tapping a row does nothing instead of opening the stock and price screen.
     */
    private String carId;
    /**
     * An empty string means no category filter; the category dialog's "-1" choice is mapped back
     * to an empty string.
     */
    private String categoryID = "";
    /**
     * Values 1 and 2 both add isEnable "0" to the query; only 1 routes a save to the purchase
     * screen, and any other value returns the list as an activity result.
     */
    private int mType = 0;
    /**
     * An empty id stands for the "全部" entry, and the bizTagID parameter is then left out of the
     * query.
     */
    private String mBizTagId = "";
    /**
     * "0" means all goods and "1" means only goods with stock; the IsExitQty parameter is sent
     * only for "1".
     */
    private String isStockId = "0";
    private OperateSelectGoodsAdapter mOperateGoodsManageAdapter;
    /**
     * Holds only the most recently returned page, not the whole list shown in the adapter.
     */
    private List<OperateSelectGoodsBean.ItemsBean> mGoodsList;
    /**
     * Selected items with a non-zero quantity, kept across pages, searches and filter changes; it
     * is the source for restoring quantities, the footer count, the review popup and the saved
     * result.
     */
    private List<OperateSelectGoodsBean.ItemsBean> mSaveList;
    /**
     * Filled asynchronously by setBusinessTypeData; if the tag popup opens before it arrives, the
     * popup lists only "全部".
     */
    private List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList;
    /**
     * The next page to request; it is incremented only after a non-empty page arrives, so an empty
     * load-more asks for the same page again next time.
     */
    private int mPage = 1;
    /**
     * Passed as the observer's second constructor argument; search actions set it to true before
     * querying, and the first response sets it back to false.
     */
    private boolean isFirst = true;
    /**
     * Shared by the bottom review popup and the category popup, so it always refers to whichever
     * of the two was created last.
     */
    private PopupWindow mPopupWindow;
    //调取智能报价
    private String cardId = "";
    /**
     * Rebuilt from scratch on every list query, so no parameter from an earlier query carries
     * over.
     */
    private Map<String, Object> map;
    /**
     * Goods the caller had already chosen, passed in as "selectData"; it is only compared by ID
     * against mSaveList on save, to warn about duplicates, and may be null.
     */
    private List<OperateSelectGoodsBean.ItemsBean> mSelectList;
    /**
     * Reused by both category levels; each new request overwrites the previous observer reference.
     */
    private BaseObserver<List<OperateGoodsTypeBean>> mOperateGoodTypeOneBeanObserver;
    private OperateGoodsTypeLeftAdapter leftAdapter;
    private  OperateGoodsTypeRightAdapter rightAdapter;
    /**
     * Top-level categories; the loader appends to this list without clearing it first.
     */
    private List<OperateGoodsTypeBean> listOne = new ArrayList<>();
    /**
     * Check state of the top-level list keyed by row position; only keys already present are
     * updated when a row is tapped.
     */
    private Map<Integer,Boolean> mCheckedMapOne = new HashMap<>();
    /**
     * True until the first child-category response arrives; that response is what creates and
     * shows the category popup.
     */
    private boolean isCategoryFirst = true;
    /**
     * Child categories accumulated across responses, while the right-hand adapter is given only
     * the latest response.
     */
    private List<OperateGoodsTypeBean> listTwo = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base class's onCreate runs.
        setContentView(R.layout.activity_operate_select_goods);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Reads the launch extras into fields; any of the string extras may be null if the caller
        // did not supply them.
        intent = getIntent();
        mLevelID = intent.getStringExtra("levelID");
        cardId = intent.getStringExtra("cardId");
        // Only the level id is normalised here; the card id and car ids stay null when absent.
        mLevelID = StringUtils.getNullOrString(mLevelID);
        mCarTypeId = intent.getStringExtra("carTypeId");
        carId = intent.getStringExtra("carId");
        mType = intent.getIntExtra("type", 0);
        // Unchecked cast of a serialized list; the result is null when the caller passed no
        // selection.
        mSelectList = (List<OperateSelectGoodsBean.ItemsBean>) intent.getSerializableExtra("selectData");
        tvCountType.setText("合计种类：");
    }

    @Override
    protected void initData() {
        // The title bar's right button, which opens the add-goods screen, is shown only when the
        // F002 operate permission is granted.
        titleBar.setRightLayoutVisibility(CheckPermission.getOperatePermission("F002") ? View.VISIBLE : View.GONE);

        mSaveList = new ArrayList<>();
        mGoodsList = new ArrayList<>();
        //列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first page arrives through setGoodsListData.
        mOperateGoodsManageAdapter = new OperateSelectGoodsAdapter(R.layout.item_operate_select_goods, null);
        recyclerView.setAdapter(mOperateGoodsManageAdapter);
        inputEdt.setHint("支持名称、编码、助记码、品牌、OE等组合查询");
        //获取权限
        getPersionn();
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        // Pull-to-refresh starts again from page 1, while load-more requests whatever page mPage
        // currently holds.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setGoodsListData();
            }

            @Override
            public void onLoadmore() {
                setGoodsListData();
            }
        });

        //查询商品
        setGoodsListData();
        //查询营销类型
        setBusinessTypeData();
        // Any request already started has read isFirst as true when its observer was built, so
        // this only affects later queries.
        isFirst = false;
    }

    //获取权限
    private void getPersionn(){
        // Passes two flags to the adapter: whether intellStatus equals "1", and whether an ERP
        // customer id is present; the adapter is then redrawn with them.
        BaseObserver<OperateStockPerssionObject> queryStockPersssion = new BaseObserver<OperateStockPerssionObject>(OperateSelectGoodsActivity.this,true) {
            @Override
            public void onSuccess(OperateStockPerssionObject object) {
                mOperateGoodsManageAdapter.setStockPersssion(object.getIntellStatus().equals("1"),!StringUtils.isEmpty(object.getErpCustomerID()));
                mOperateGoodsManageAdapter.notifyDataSetChanged();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryStockPerssion()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(queryStockPersssion);
    }

    /**
     * 商品列表的数据
     */
    private void setGoodsListData() {
        // Builds the query from the current field values, so load-more also uses the text boxes as
        // they are now, even if they were edited after the last search.
        map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit",10);
        map.put("levelID", StringUtils.getNullOrString(mLevelID));
        map.put("carTypeId", StringUtils.getNullOrString(mCarTypeId));
        // The tag and stock filters are added only when active, while categoryID is always sent,
        // even when empty.
        if(!StringUtils.isEmpty(mBizTagId)){
            map.put("bizTagID", mBizTagId);
        }

        if(StringUtils.isEquals(isStockId, "1")){
            map.put("IsExitQty", isStockId);
        }
        map.put("categoryID", categoryID);

        // Destroys the observer of the previous list request before a new one is created.
        if (mOperateGoodsListObserver != null) {
            mOperateGoodsListObserver.destroy();
        }
        // Each text box is normalised with getNullOrString before being sent.
        map.put("condition", StringUtils.getNullOrString(inputEdt.getText().toString()));
        map.put("goodsName", StringUtils.getNullOrString(nameEdt.getText().toString()));
        map.put("goodsCode", StringUtils.getNullOrString(codeEdt.getText().toString()));
        map.put("spec", StringUtils.getNullOrString(factoryEdt.getText().toString()));
        map.put("brand", StringUtils.getNullOrString(brandEdt.getText().toString()));
        map.put("carmodelWhere", StringUtils.getNullOrString(carmodelEdt.getText().toString()));

        // Purchase mode (1) and mode 2 restrict the list with isEnable "0".
        if(mType == 1 || mType == 2){
            map.put("isEnable", "0");
        }

        // The observer captures isFirst as it is at this moment, so a new search built with
        // isFirst true is created with that flag.
        mOperateGoodsListObserver = new BaseObserver<OperateSelectGoodsBean>(this,isFirst) {
            @Override
            public void onSuccess(OperateSelectGoodsBean bean) {
                isFirst = false;
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mGoodsList = bean.getItems();
                if (mGoodsList.size() > 0) {
                    for (int i = 0; i < mGoodsList.size(); i++) {
                        // Each row keeps a copy of its discount number, and its quantity starts at
                        // "0" before any restore.
                        mGoodsList.get(i).setDiscountNumber_copy(mGoodsList.get(i).getDiscountNumber());

                        mGoodsList.get(i).setSaleQty("0");
                        //采购数量停留(设置初始值)
                        if (mSaveList.size() > 0) {
                            for (OperateSelectGoodsBean.ItemsBean itemsBean : mSaveList) {
                                if (itemsBean.getID().equals(mGoodsList.get(i).getID())) {
                                    mGoodsList.get(i).setSaleQty(itemsBean.getSaleQty());
                                }
                            }
                        }
                    }
                }
                // A non-empty page 1 replaces the adapter data and a later page is appended; mPage
                // then moves to the next page.
                if (mGoodsList.size() > 0) {
                    if (mPage == 1) {
                        mOperateGoodsManageAdapter.setNewData(mGoodsList);
                    } else {
                        mOperateGoodsManageAdapter.addData(mGoodsList);
                    }
                    mPage++;
                } else {
                    // An empty first page clears the list and shows the empty view, while an empty
                    // later page only reports that there is no more data and leaves mPage
                    // unchanged.
                    if (mPage == 1) {
                        mOperateGoodsManageAdapter.setNewData(mGoodsList);
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                isFirst = false;
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateSelectGoods(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateGoodsListObserver);
    }

    /**
     * The empty view is only shown by the adapter when it holds no rows.
     */
    private void setEmptyLayout() {
        mOperateGoodsManageAdapter.setEmptyView(showEmptyView());
    }

    /**
     * 请求营销数据
     */
    private void setBusinessTypeData() {
        // Caches the business-tag list for the tag popup; nothing is redrawn when it arrives.
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this,true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> bean) {
                mBusinessTypeList = bean;
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBusinessType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateBusinessTypeObserver);
    }

    /**
     * 营销类型
     */
    private void setBusinessTypePopupWindow() {
        // The arrow is flipped while the popup is open and reset in the dismiss listener.
        imgOperateGoodsType.setRotation(180);
        List<SelectPopupTypeBean> typeBeanList = new ArrayList<>();
        // The "全部" entry uses the empty id, which matches an mBizTagId of "" and means no tag
        // filter.
        SelectPopupTypeBean selectPopupTypeBean = new SelectPopupTypeBean();
        selectPopupTypeBean.setId("");
        selectPopupTypeBean.setName("全部");
        typeBeanList.add(selectPopupTypeBean);
        // Check state keyed by id, so two tags with the same id share one entry.
        Map<String, Boolean> mCheckMap = new HashMap<>();
        mCheckMap.put(selectPopupTypeBean.getId(), false);

        for (int i = 0; mBusinessTypeList != null && i < mBusinessTypeList.size(); i++) {
            mCheckMap.put(mBusinessTypeList.get(i).getId(), false);

            SelectPopupTypeBean typeBean = new SelectPopupTypeBean();
            typeBean.setId(mBusinessTypeList.get(i).getId());
            typeBean.setName(mBusinessTypeList.get(i).getName());
            typeBeanList.add(typeBean);
        }

        // Marks only the entry whose id equals mBizTagId; for example, with mBizTagId "" only "全部"
        // is shown checked.
        for (int i = 0; i < typeBeanList.size(); i++) {
            if (typeBeanList.get(i).getId().equals(mBizTagId)) {
                for (String s : mCheckMap.keySet()) {
                    if (s.equals(typeBeanList.get(i).getId())) {
                        mCheckMap.put(s, true);
                    }
                }
            }
        }

        View view = View.inflate(this, R.layout.item_popup_business_type, null);
        // Full-screen popup whose background view closes it; the list sits under the type bar.
        SupportPopupWindow popupWindow = new SupportPopupWindow(view, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAsDropDown(layoutOperateGoodsType, Gravity.BOTTOM, 0);

        View bgView = view.findViewById(R.id.view_popup_bg);
        RecyclerView popupRecycler = view.findViewById(R.id.recyclerView);
        popupRecycler.setLayoutManager(new LinearLayoutManager(this));
        OperateBusinessTypeAdapter mOperateBusinessTypeAdapter = new OperateBusinessTypeAdapter(R.layout.item_operate_select_popup_type, null);
        popupRecycler.setAdapter(mOperateBusinessTypeAdapter);

        mOperateBusinessTypeAdapter.setCheckMap(mCheckMap);
        mOperateBusinessTypeAdapter.setNewData(typeBeanList);

        mOperateBusinessTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The toggle only changes this popup's local map; whichever way it goes, the
                // tapped id becomes the tag filter and the list is reloaded from page 1 before the
                // popup closes.
                if (mOperateBusinessTypeAdapter.getCheckMap().get(mOperateBusinessTypeAdapter.getData().get(position).getId())) {
                    mCheckMap.put(mOperateBusinessTypeAdapter.getData().get(position).getId(), false);
                } else {
                    mCheckMap.put(mOperateBusinessTypeAdapter.getData().get(position).getId(), true);
                }

                mOperateBusinessTypeAdapter.setCheckMap(mCheckMap);
                mOperateBusinessTypeAdapter.setNewData(typeBeanList);
                mBizTagId = mOperateBusinessTypeAdapter.getData().get(position).getId();
                tvOperateGoodsType.setText(mOperateBusinessTypeAdapter.getData().get(position).getName());
                mPage = 1;
                isFirst = true;
                setGoodsListData();
                popupWindow.dismiss();
            }
        });

        // Tapping the dimmed area outside the list closes the popup, and repeated taps are ignored
        // by the double-click guard.
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOperateGoodsType.setRotation(0);
            }
        });
    }

    /**
     * 库存
     */
    private void setStockPopupWindow() {
        // Same popup pattern as the tag filter, with two fixed entries whose ids "0" and "1" are
        // exactly the values isStockId can take.
        imgOperateGoodsStock.setRotation(180);
        List<SelectPopupTypeBean> typeBeanList = new ArrayList<>();
        SelectPopupTypeBean selectPopupTypeBean = new SelectPopupTypeBean();
        selectPopupTypeBean.setId("0");
        selectPopupTypeBean.setName("全部");
        typeBeanList.add(selectPopupTypeBean);

        SelectPopupTypeBean selectPopupTypeBean1 = new SelectPopupTypeBean();
        selectPopupTypeBean1.setId("1");
        selectPopupTypeBean1.setName("有库存");
        typeBeanList.add(selectPopupTypeBean1);

        Map<String, Boolean> mCheckMap = new HashMap<>();
        // Fills the map and checks the entry matching isStockId in one pass; the inner loop only
        // ever matches the key that was just added.
        for (int i = 0; i < typeBeanList.size(); i++) {
            mCheckMap.put(typeBeanList.get(i).getId(), false);
            if (typeBeanList.get(i).getId().equals(isStockId)) {
                for (String s : mCheckMap.keySet()) {
                    if (s.equals(typeBeanList.get(i).getId())) {
                        mCheckMap.put(s, true);
                    }
                }
            }
        }

        View view = View.inflate(this, R.layout.item_popup_business_type, null);
        SupportPopupWindow popupWindow = new SupportPopupWindow(view, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAsDropDown(layoutOperateGoodsStock, Gravity.BOTTOM, 0);

        View bgView = view.findViewById(R.id.view_popup_bg);
        RecyclerView popupRecycler = view.findViewById(R.id.recyclerView);
        popupRecycler.setLayoutManager(new LinearLayoutManager(this));
        OperateBusinessTypeAdapter mOperateBusinessTypeAdapter = new OperateBusinessTypeAdapter(R.layout.item_operate_select_popup_type, null);
        popupRecycler.setAdapter(mOperateBusinessTypeAdapter);

        mOperateBusinessTypeAdapter.setCheckMap(mCheckMap);
        mOperateBusinessTypeAdapter.setNewData(typeBeanList);

        mOperateBusinessTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOperateBusinessTypeAdapter.getCheckMap().get(mOperateBusinessTypeAdapter.getData().get(position).getId())) {
                    mCheckMap.put(mOperateBusinessTypeAdapter.getData().get(position).getId(), false);
                } else {
                    mCheckMap.put(mOperateBusinessTypeAdapter.getData().get(position).getId(), true);
                }

                mOperateBusinessTypeAdapter.setCheckMap(mCheckMap);
                mOperateBusinessTypeAdapter.setNewData(typeBeanList);
                // The tapped entry's id becomes the stock filter and the list is reloaded from
                // page 1 with isFirst set.
                isStockId = mOperateBusinessTypeAdapter.getData().get(position).getId();
                tvOperateGoodsStock.setText(mOperateBusinessTypeAdapter.getData().get(position).getName());
                mPage = 1;
                isFirst = true;
                setGoodsListData();
                popupWindow.dismiss();
            }
        });

        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOperateGoodsStock.setRotation(0);
            }
        });

    }

    /**
     * 设置底部已选
     */
    private List<OperateSelectGoodsBean.ItemsBean> setBottomCount() {
        // parseInt is applied to each visible row's quantity string, so every quantity must be an
        // integer string such as "0" or "3".
        mGoodsCount = 0;
        for (int i = 0; i < mOperateGoodsManageAdapter.getData().size(); i++) {
            mGoodsCount = mGoodsCount + Integer.parseInt(mOperateGoodsManageAdapter.getData().get(i).getSaleQty());
        }
        // The footer shows the number of selected kinds, not the summed quantity; two goods with
        // quantities 3 and 5 display 2.
        tvCountAmount.setText(mSaveList.size() + "");
        // Returns mSaveList itself, so callers and the review popup work on the live selection.
        return mSaveList;
    }

    /**
     * 底部弹框展示
     */
    private void setBottomPopup(List<OperateSelectGoodsBean.ItemsBean> countList) {
        // Dims the activity while the review popup is open; the dismiss listener restores full
        // opacity.
        bgAlpha(0.5f);
        View view = View.inflate(this, R.layout.popup_operate_selece_project, null);
        TextView titleTxt = view.findViewById(R.id.tv_popup_title);
        TextView clearTxt = view.findViewById(R.id.tv_popup_clear);
        RecyclerView popupRecycler = view.findViewById(R.id.recyclerView);
        // Keeps the list at least half the screen height, the same height given to the popup
        // window.
        popupRecycler.setMinimumHeight(ScreenUtils.getScreenHeight() / 2);
        OperatePopupGoodsAdapter projectAdapter = new OperatePopupGoodsAdapter(R.layout.item_popup_order, countList);
        popupRecycler.setLayoutManager(new LinearLayoutManager(this));
        popupRecycler.addItemDecoration(new SpacesItemDecoration(1));
        popupRecycler.setAdapter(projectAdapter);
        titleTxt.setText("已选商品");
        // Clearing empties the selection, zeroes the visible rows, redraws the list and footer,
        // and closes the popup; rows on unloaded pages come back at 0 because reloads restore
        // quantities only from mSaveList.
        clearTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                mSaveList.clear();
                for (int i = 0; i < mOperateGoodsManageAdapter.getData().size(); i++) {
                    mOperateGoodsManageAdapter.getData().get(i).setSaleQty("0");
                }
                mOperateGoodsManageAdapter.setNewData(mOperateGoodsManageAdapter.getData());
                setBottomCount();
                mPopupWindow.dismiss();
            }
        });
        /**
         * 修改商品的数量
         */
        projectAdapter.setPopupChangeGoods(new OperatePopupGoodsAdapter.PopupChangeGoodsInterface() {
            @Override
            public void setChangeGoods(int position, String count) {
                projectAdapter.getData().get(position).setSaleQty(count);

                //更新列表数量
                for (int i = 0; i < mOperateGoodsManageAdapter.getData().size(); i++) {
                    if(projectAdapter.getData().get(position).getID().equals(mOperateGoodsManageAdapter.getData().get(i).getID())){
                        mOperateGoodsManageAdapter.getData().get(i).setSaleQty(projectAdapter.getData().get(position).getSaleQty());
                    }
                }
                if(projectAdapter.getData().get(position).getSaleQty().equals("0")){
                    mSaveList.remove(position);
                }

                projectAdapter.notifyDataSetChanged();
                mOperateGoodsManageAdapter.setNewData(mOperateGoodsManageAdapter.getData());
                setBottomCount();
                // Closes the popup once its list becomes empty.
                if(projectAdapter.getData().size() == 0){
                    mPopupWindow.dismiss();
                }

            }
        });
        mPopupWindow = new PopupWindow(view, ConstraintLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // Measuring with unspecified specs gives the content's own width, used to centre the
        // popup.
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        int width = view.getMeasuredWidth();
        int[] location = new int[2];
        layoutBottomCount.getLocationOnScreen(location);
        // The x position centres the popup over the bottom bar, and y is the bar's top edge minus
        // the popup height; for example, a bar at y 1800 on a 2000 px screen gives a 1000 px popup
        // placed at y 800.
        mPopupWindow.showAtLocation(layoutBottomCount, Gravity.NO_GRAVITY,
                location[0] + layoutBottomCount.getWidth() / 2 - width / 2, location[1] - mPopupWindow.getHeight());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    /**
     * 设置背景灰色
     */
    private void bgAlpha(float f) {
        // The activity window's alpha is set to the given value: 0.5 dims it behind the popup, and
        // 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //0.0-1.0
        lp.alpha = f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    protected void setListener() {
        /**
         * 标题栏点击事件
         */
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the add-goods screen for the current car type; the search text boxes are passed as
        // prefills only when the list is empty, that is, when the search found nothing.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OperateAddGoodsActivity.class);
                intent.putExtra("type", "operate");
                intent.putExtra("carTypeId", mCarTypeId);
                if(mOperateGoodsManageAdapter.getData().size() < 1){
                    intent.putExtra("brand", brandEdt.getText().toString());
                    intent.putExtra("goodName", nameEdt.getText().toString());
                    intent.putExtra("goodCode", codeEdt.getText().toString());
                    intent.putExtra("factoryNumber", factoryEdt.getText().toString());
                }

                startActivity(intent);
            }
        });

        /**
         * 键盘的监听
         */
        KeyboardSearchUtils util = new KeyboardSearchUtils(inputEdt);
        // The keyboard search action runs a new search from page 1 with isFirst set, the same as
        // the search button.
        util.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                isFirst = true;
                setGoodsListData();
            }
        });
        /**
         * 点击搜索列表刷新的搜索按钮
         */
        searchTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPage = 1;
                isFirst = true;
                setGoodsListData();
            }
        });

        /**
         * 展开下更多查询sku
         */
        showTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchLayout.getVisibility() == View.VISIBLE) {
                    showTxt.setText("展开");
                    searchLayout.setVisibility(View.GONE);
                } else {
                    showTxt.setText("收起");
                    searchLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        /**
         * 底部点击小圆圈事件，获取商品数
         */
        layoutCountLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Shows a prompt when nothing is selected, otherwise opens the review popup on the
                // live selection list.
                if (setBottomCount().size() == 0) {
                    showTextDialog("请选择商品");
                } else {
                    setBottomPopup(setBottomCount());
                }
            }
        });

        /**
         * 选择商品数的点击事件
         */
        mOperateGoodsManageAdapter.setChangeGoodsInterface(new OperateSelectGoodsAdapter.ChangeGoodsInterface() {
            @Override
            public void setChangeGoods(int position, String count) {
                // Sets the row's quantity, then removes the item from mSaveList and adds it back
                // at the end only if the quantity is not "0". The contains and remove calls depend
                // on ItemsBean's equals, and setting "0" drops the item from the selection.
                OperateSelectGoodsBean.ItemsBean itemsBean = mOperateGoodsManageAdapter.getData().get(position);
                itemsBean.setSaleQty(count);
                if (mSaveList.size() > 0) {
                    if (mSaveList.contains(itemsBean)) {
                        mSaveList.remove(itemsBean);
                    }
                }
                if(!itemsBean.getSaleQty().equals("0")){
                    mSaveList.add(itemsBean);
                }
                setBottomCount();
            }
        });
        /**
         * 跳转库存价格页面
         */
        mOperateGoodsManageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps only open the stock and price screen when a car id was supplied.
                if(StringUtils.isEmpty(carId)){
                    return;
                }
                OperateSelectGoodsBean.ItemsBean itemsBean = mOperateGoodsManageAdapter.getData().get(position);
                Intent intent2 = new Intent(OperateSelectGoodsActivity.this, OperateGoodsStockPriceActivity.class);
                intent2.putExtra("carId", carId);
                intent2.putExtra("id", itemsBean.getID());
                intent2.putExtra("erpId", itemsBean.getErpID());
                // The title passed on is two lines: code and name, then brand, spec and factory
                // code.
                intent2.putExtra("name", itemsBean.getGoodsCode() + " " + itemsBean.getGoodsName() + "\n" + itemsBean.getBrandName() + " " + itemsBean.getSpec() + " " + itemsBean.getFactoryCode());
                startActivity(intent2);
            }
        });

        /**
         * 底部添加按钮事件
         */
        tvCountSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                // Checks each goods item the caller already had against the new selection by ID
                // and collects the matching names once each; for example, matches named A and B
                // give "A,B,", which is shown as "A,B" after the last comma is cut.
                boolean exitCount = false;
                String filterStr = "";
                if(mSelectList != null && mSelectList.size() > 0){
                    for (OperateSelectGoodsBean.ItemsBean itemsBean: mSelectList) {
                        for (OperateSelectGoodsBean.ItemsBean itemsBean1: mSaveList) {
                            if(itemsBean.getID().equals(itemsBean1.getID())){
                                exitCount = true;
                                if(!filterStr.contains(itemsBean1.getGoodsName())){
                                    filterStr += itemsBean1.getGoodsName() + ",";
                                }
                            }
                        }
                    }
                }
                // With duplicates, the user must confirm before saving; otherwise the save runs at
                // once.
                if(exitCount){
                    MyMessageDialog messageDialog = new MyMessageDialog(context);
                    messageDialog.setTitle("提示");
                    messageDialog.setMessage("存在多个名为["+filterStr.substring(0,filterStr.length()-1)+"]的商品，是否继续添加？");
                    messageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            saveData();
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
                }else {
                    saveData();
                }

            }
        });

        /**
         * 营销类型
         */
        layoutOperateGoodsType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setBusinessTypePopupWindow();
            }
        });
        /**
         * 库存
         */
        layoutOperateGoodsStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setStockPopupWindow();
            }
        });
        /**
         * 选择商品分类
         */
        layoutOperateGoodsCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The dialog's confirmed category becomes the filter, with id "-1" meaning all
                // categories, and the list is reloaded from page 1.
                new CategoryListDialog(context, OperateSelectGoodsActivity.this, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String type) {
                        OperateGoodsTypeBean bean = (OperateGoodsTypeBean) o;
                        categoryID = bean.getId();
                        if(bean.getId().equals("-1")){
                            categoryID = "";
                        }
                        tvOperateGoodsCategory.setText(bean.getName());
                        mPage = 1;
                        isFirst = true;
                        setGoodsListData();
                    }
                });
            }
        });
    }

    /**
     * 保存添加的商品
     */
    private void saveData(){
        // With a card id, prices come from the automatic-price request; without one, each selected
        // item is priced locally here.
        if(!StringUtils.isEmpty(cardId)){
            getAutoPrice();
        }else {
            List<String> intentStr = new ArrayList<>();
            for (int i = 0; i < mSaveList.size(); i++) {
                intentStr.add(mSaveList.get(i).getID());
                // The discounted total is price times quantity minus DiscountNumber percent of it;
                // for example, price 50, quantity 2 and discount 10 give 100 - 10 = "90.00". A
                // blank unit price counts as 0.
                double price = Double.parseDouble(StringUtils.isEmpty(mSaveList.get(i).getUnitPrice()) ? "0.00" : mSaveList.get(i).getUnitPrice());
                double countNum = price * Integer.parseInt(mSaveList.get(i).getSaleQty());
                double discountPrice = countNum - Double.parseDouble(mSaveList.get(i).getDiscountNumber()) / 100 * countNum;
                mSaveList.get(i).setDiscountPrice(new DecimalFormat("0.00").format(discountPrice));
                // Each item's purchase quantity is copied from its sale quantity before being
                // handed on.
                mSaveList.get(i).setPurchaseQty(mSaveList.get(i).getSaleQty());
            }

            // Only the purchase route refuses an empty selection; the order route returns the list
            // even when it is empty.
            if (mType == 1) {//采购
                if(mSaveList.size() == 0){
                    Toast.makeText(context,"请选择商品",Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent(this, OperatePurchaseGoodsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("goods", (Serializable) mSaveList);
                bundle.putString("goodIds", CommonUtils.listToString(intentStr));
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            } else {//订单
                // Reuses the intent field for the result that carries the selection back under
                // "goods_data".
                this.intent = new Intent();
                this.intent.putExtra("goods_data", (Serializable) mSaveList);
                setResult(300, this.intent);
                finish();
            }
        }
    }
    /**
     * Sends one price request per selected item (card id, goods id, unit price and "1") as a JSON
     * string under "list"; the results are matched back to items by ID.
     */
    private void getAutoPrice(){
        ArrayList<MaintenanceAutoPriceObject> aList = new ArrayList<>();
        Map<String,Object> map1 = new HashMap<>();
        for (OperateSelectGoodsBean.ItemsBean item: mSaveList) {
            aList.add(new MaintenanceAutoPriceObject(cardId, item.getID(),item.getUnitPrice(),"1"));
        }
        map1.put("list",new Gson().toJson(aList));
        BaseObserver<ArrayList<MaintenanceAutoPriceResultObject>> getAutoPrice = new BaseObserver<ArrayList<MaintenanceAutoPriceResultObject>>(OperateSelectGoodsActivity.this, true) {
            @Override
            public void onSuccess(ArrayList<MaintenanceAutoPriceResultObject> resultlist) {
                ArrayList<String> intentStr = new ArrayList<>();
                for(OperateSelectGoodsBean.ItemsBean items : mSaveList){
                    intentStr.add(items.getID());
                    items.setPurchaseQty(items.getSaleQty());
                    for(MaintenanceAutoPriceResultObject item : resultlist){
                        // Items with no matching result keep the discount fields they already had.
                        if(items.getID().equals(item.getBizid())){

                            items.setF2cAmountMoney(item.getAmountMoney());
                            items.setF2cDiscountType(item.getType());
                            items.setF2cDetailId(item.getDetailid());
                            items.setF2cDisountNumber(item.getDisount());

                            double price = Double.parseDouble(StringUtils.isEmpty(items.getUnitPrice()) ? "0.00" : items.getUnitPrice());
                            // A quantity of 0 is priced as 1, so countNum is never zero because of
                            // the quantity.
                            double countNum = price * (Double.parseDouble(items.getSaleQty()) == 0 ? 1 : Double.parseDouble(items.getSaleQty()));
                            switch (item.getType()) {
                                case "1":
                                case "2":
                                case "4":
                                case "6":
                                // For these types the returned value is a rate: DiscountNumber is
                                // rate×100, and the deducted amount is that percent of the total.
                                // For example, rate 0.2 with price 50 and quantity 2 gives total
                                // 100, DiscountNumber "20.0", amount "20.00" and discounted price
                                // "80.00".
                                case "7":{//按折扣率计算
                                    double dist = Double.parseDouble(item.getDisount()) * 100;
                                    items.setDiscountNumber(dist + "");
                                    double dist2 = dist / 100 * countNum;//折扣金额
                                    items.setAmount(new DecimalFormat("0.00").format(dist2));
                                    items.setDiscountPrice(new DecimalFormat("0.00").format(countNum - dist2));

                                    break;
                                }
                                case "3":
                                case "5":
                                // For these types the returned value is a fixed deduction: the
                                // amount is the deduction itself and the percentage is derived
                                // from it. For example, 30 off a total of 100 gives DiscountNumber
                                // "30.0", amount "30.00" and price "70.00".
                                case "8":{//按抵扣金额计算
                                    double dist = Double.parseDouble(item.getDisount());
                                    items.setDiscountNumber((dist / countNum) * 100 + "");
                                    items.setAmount(new DecimalFormat("0.00").format(Double.parseDouble(item.getDisount())));
                                    items.setDiscountPrice(new DecimalFormat("0.00").format(countNum - dist));
                                    break;
                                }
                                // Any other type sets the discount to "100" and the discounted
                                // price to "0.00".
                                default:
                                    items.setDiscountNumber("100");
                                    items.setDiscountPrice("0.00");
                                    break;
                            }
                        }
                    }
                }
                // Routes the priced selection the same way as the local-pricing branch of
                // saveData.
                if (mType == 1) {//采购
                    if (mSaveList.size() == 0) {
                        Toast.makeText(OperateSelectGoodsActivity.this, "请选择商品", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(OperateSelectGoodsActivity.this, OperatePurchaseGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", (Serializable) mSaveList);
                    bundle.putString("goodIds", CommonUtils.listToString(intentStr));
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else {//订单
                    // This intent is the activity's field, reassigned here for the result.
                    intent = new Intent();
                    intent.putExtra("goods_data", (Serializable) mSaveList);
                    setResult(300, intent);
                    finish();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().getAutoPrice(map1)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getAutoPrice);
    }

    /**
     * 选择商品分类的PopupWindow
     */
    private void setCategoryPopupWindow(){
        // Two-column picker: top-level categories on the left, the children of the checked one on
        // the right; the lower layer closes it.
        View view = View.inflate(this,R.layout.popup_operate_goods_intellect,null);
        mPopupWindow = new PopupWindow(view, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.showAsDropDown(layoutOperateGoodsCategory, Gravity.BOTTOM,0);
        RecyclerView leftRecycler = view.findViewById(R.id.recyclerView_popup_left);
        RecyclerView rightRecycler = view.findViewById(R.id.recyclerView_popup_right);
        View viewBg = view.findViewById(R.id.view_popup_bg);
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick(v.getId())){
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        leftRecycler.setLayoutManager(new LinearLayoutManager(this));
        rightRecycler.setLayoutManager(new LinearLayoutManager(this));

        // The left adapter shares listOne and mCheckedMapOne, so later changes to them show up
        // after a redraw.
        leftAdapter = new OperateGoodsTypeLeftAdapter(R.layout.item_operate_goods_type_left,listOne);
        leftAdapter.setCheckedMap(mCheckedMapOne);
        leftRecycler.setAdapter(leftAdapter);

        rightAdapter = new OperateGoodsTypeRightAdapter(R.layout.item_operate_goods_category_right,listTwo);
        rightRecycler.setAdapter(rightAdapter);

        // Checks the tapped position and unchecks all others. Children are fetched only when the
        // tapped row was not already checked, so tapping the current row just redraws.
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (Integer integer : mCheckedMapOne.keySet()) {
                    if(integer == position){
                        if(!mCheckedMapOne.get(integer)){
                            mCheckedMapOne.put(integer, true);
                            queryCategorysTwoList(leftAdapter.getItem(position).getId(), leftAdapter.getItem(position).getName());

                        }
                    }else {
                        mCheckedMapOne.put(integer, false);
                    }
                }

                leftAdapter.setCheckedMap(mCheckedMapOne);
                leftAdapter.notifyDataSetChanged();
            }
        });

        // A child pick becomes the category filter and the list reloads from page 1; isFirst is
        // not changed here.
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                categoryID = rightAdapter.getItem(position).getId();
                tvOperateGoodsCategory.setText(rightAdapter.getItem(position).getName());
                mPopupWindow.dismiss();
                mPage = 1;
                setGoodsListData();

            }
        });
    }
    /**
     * Appends the top-level categories, checks the first one, and fetches its children; positions
     * are used as the check-map keys.
     */
    private void queryCategorysOneList(){
        mOperateGoodTypeOneBeanObserver = new BaseObserver<List<OperateGoodsTypeBean>>(OperateSelectGoodsActivity.this,true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> data) {
                for (OperateGoodsTypeBean list :data) {
                    listOne.add(list);
                }
                for (int i = 0;i < listOne.size(); i++){
                    if(i == 0){
                        mCheckedMapOne.put(i,true);
                        queryCategorysTwoList(listOne.get(i).getId(), listOne.get(i).getName());
                    }else {
                        mCheckedMapOne.put(i,false);
                    }
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryCategorysOneList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateGoodTypeOneBeanObserver);
    }
    /**
     * Fetches the children of the given parent id; each response is appended to listTwo.
     */
    private void queryCategorysTwoList(String id, String name){
        Map<String,Object> map = new HashMap<>();
        map.put("parentID",id);
        mOperateGoodTypeOneBeanObserver = new BaseObserver<List<OperateGoodsTypeBean>>(OperateSelectGoodsActivity.this,true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> data) {
                // The first response creates and shows the popup before setNewData, because the
                // right-hand adapter is created in setCategoryPopupWindow; later responses only
                // replace the right-hand list.
                if(isCategoryFirst){
                    setCategoryPopupWindow();
                }
                isCategoryFirst = false;
                for (OperateGoodsTypeBean list :data) {
                    listTwo.add(list);
                }
                rightAdapter.setNewData(data);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryCategorysTwoList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateGoodTypeOneBeanObserver);
    }
}
