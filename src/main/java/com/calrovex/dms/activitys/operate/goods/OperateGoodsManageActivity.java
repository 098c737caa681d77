/*
 * Shows a paged, filterable goods list and keeps it in step with the filters the user picks. Each
 * filter change (business-type popup, multi-select state dialog, stock dialog, sift dialog, search
 * text) writes into fields and calls setGoodsListData. That method rebuilds the query map from
 * those fields and the page counter, sends it with Retrofit on an io thread and applies the reply
 * on the main thread. Pull-to-refresh and the adapter's load-more share mPage: page 1 replaces the
 * list and later pages append. Coming back to the screen refreshes either the whole list or only
 * the row that was opened, and a scanned code swaps the list for the scan lookup's results.
 */
package com.calrovex.dms.activitys.operate.goods;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.OperateBusinessTypeAdapter;
import com.calrovex.dms.adapters.OperateGoodsManageAdapter;
import com.calrovex.dms.bean.GoodsSiftObject;
import com.calrovex.dms.bean.OperateGoodsListBean;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.bean.SelectPopupTypeBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.dialog.GoodsSiftDialog;
import com.calrovex.dms.qwj.dialog.PullDownMultipleChooseDialog;
import com.calrovex.dms.qwj.dialog.PullDownSingleChooseDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.SupportPopupWindow;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @功能描述: 商品管理页面
 */

public class OperateGoodsManageActivity extends BaseActivity {
    /**
     * Reused for each outgoing navigation, so the value read from getIntent in getExtras is
     * overwritten the first time the user opens another screen.
     */
    private Intent intent;

    /**
     * Created in initData with no data, so the listeners attached in setListener need it to exist
     * already.
     */
    private OperateGoodsManageAdapter mOperateGoodsManageAdapter;

    /**
     * Observer of the latest list or single-row request, kept so the next request can destroy it
     * before replacing it.
     */
    private BaseObserver<OperateGoodsListBean> mOperateSupplierListObserver;
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;

    /**
     * Stays null until setBusinessTypeData's request succeeds; until then the business-type popup
     * offers only "全部".
     */
    private List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList;

    /**
     * Query parameters of the latest request; each sender builds a new map instead of editing the
     * old one.
     */
    private Map<String, Object> map;
    /**
     * The empty string is also the id of the "全部" entry, so the popup starts with that entry
     * matched.
     */
    private String mBizTagId = "";
    /**
     * Comma-joined state ids sent as isEnable; the default covers states 0, 2 and 3 and leaves 1
     * out.
     */
    private String isEnableId = "0,2,3";
    private int mPage = 1;//页码
    /**
     * Passed into each new list observer and cleared right after the request goes out, so only
     * requests made after an explicit reset to true carry it.
     */
    private boolean isFirst = true;//是否首次进入页面
    /**
     * Adapter position of the last opened row, read in onRestart to refresh only that row; -1
     * means no row has been opened yet.
     */
    private int clickPostion = -1;//点击了哪一个

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.et_content)
    EditText inputEdt;
    @BindView(R.id.layout_customer_manage_back)
    LinearLayout layoutCustomerManageBack;
    @BindView(R.id.layout_customer_manage_add)
    LinearLayout layoutCustomerManageAdd;
    @BindView(R.id.layout_customer_manage_sift)
    LinearLayout layoutCustomerManageSift;
    @BindView(R.id.layout_customer_manage_scan)
    LinearLayout layoutCustomerManageScan;

    @BindView(R.id.layout_operate_goods_type)
    LinearLayout layoutOperateGoodsType;
    @BindView(R.id.img_operate_goods_type)
    ImageView imgOperateGoodsType;
    @BindView(R.id.tv_operate_goods_type)
    TextView tvOperateGoodsType;

    @BindView(R.id.layout_operate_goods_enable)
    LinearLayout layoutOperateGoodsEnable;
    @BindView(R.id.img_operate_goods_enable)
    ImageView imgOperateGoodsEnable;
    @BindView(R.id.tv_operate_goods_enable)
    TextView tvOperateGoodsEnable;
    @BindView(R.id.layout_operate_goods_stock)
    LinearLayout stockLayout;
    @BindView(R.id.img_operate_goods_stock)
    ImageView stockEnableImg;
    @BindView(R.id.txt_operate_goods_stock)
    TextView stockTxt;

    @BindView(R.id.goods_search_text)
    TextView searchTxt;
    @BindView(R.id.show_tv)
    TextView showTxt;
    @BindView(R.id.et_code_1)
    EditText code1Edt;
    @BindView(R.id.et_name)
    EditText nameEdt;
    @BindView(R.id.et_code_2)
    EditText code2Edt;
    @BindView(R.id.et_factory)
    EditText factoryEdt;
    @BindView(R.id.ll_search)
    LinearLayout searchLayout;

    /**
     * Labels of the stock filter; a label's index is what stockPos and the stock dialog use.
     */
    private ArrayList<String> stockData = new ArrayList<>();
    /**
     * Stock filter sent as isExitQty: empty for all, "1" for in stock, "0" for out of stock.
     */
    private String isExitQty = "";
    private int stockPos = 0;
    /**
     * Set when a scan result arrives, so the next onRestart leaves the scanned results on screen
     * instead of reloading.
     */
    private boolean isScanGoods = false;

    /**
     * Advanced filters from the sift dialog; brand, scan code, OE code, model, plate and supplier
     * name are read from here.
     */
    private GoodsSiftObject siftObject = new GoodsSiftObject();

    /**
     * A label's index in this array is the state id used in isEnableId, so "停用" is id 1.
     */
    private String[] states = {"正常采销", "停用", "售完即止", "停止销售"};
    /**
     * One selectable entry per state for the multi-select dialog, built in initData.
     */
    private List<SelectPopupTypeBean> stateData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_goods_manage);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the first page arrives through setGoodsListData.
        mOperateGoodsManageAdapter = new OperateGoodsManageAdapter(R.layout.item_operate_goods_manage, null);
        recyclerView.setAdapter(mOperateGoodsManageAdapter);

        inputEdt.setHint("支持名称、编码、助记码、品牌、OE等组合查询");

        springView.setHeader(new DefaultHeader(this));
        // The footer pull is off, because paging is done by the adapter's load-more listener while
        // the header only reloads page 1.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so the reply replaces the list instead of appending to it.
                mPage = 1;
                setGoodsListData();
            }

            @Override
            public void onLoadmore() {
            }
        });

        // Initial load with isFirst true; the business-type request below runs alongside it and
        // does not wait for it.
        mPage = 1;
        isFirst = true;
        setGoodsListData();

        setBusinessTypeData();

        stockData.add("全部");
        stockData.add("有库存");
        stockData.add("无库存");

        // Example: "0,2,3".contains("1") is false, so only "停用" starts unchecked. The test is a
        // substring check, which works here because each id is one digit.
        for (int i = 0; i < states.length; i++) {
            SelectPopupTypeBean bean = new SelectPopupTypeBean();
            bean.setCheck(isEnableId.contains(i + ""));
            bean.setId(i + "");
            bean.setName(states[i]);
            stateData.add(bean);
        }

        // Matches the default checks from isEnableId, so the label and the dialog agree before any
        // choice is made.
        tvOperateGoodsEnable.setText("正常采销, 售完即止, 停止销售");
    }

    /**
     * 获取商品数据
     */
    private void setGoodsListData() {
        // Each call reads every filter again from the fields and inputs, so a change made anywhere
        // is sent with the next page request.
        map = new HashMap<>();
        map.put("page", mPage);
        // Ten rows per page; load-more stops once the adapter holds as many rows as the reply's
        // totalSize.
        map.put("limit", 10);
        map.put("bizTagID", mBizTagId);
        map.put("isEnable", isEnableId);
        map.put("isExitQty", isExitQty);

        map.put("condition", StringUtils.getNullOrString(inputEdt.getText().toString()));
        map.put("goodsCode", StringUtils.getNullOrString(code1Edt.getText().toString()));
        map.put("goodsName", StringUtils.getNullOrString(nameEdt.getText().toString()));
        // Sift values are sent as stored, while typed inputs go through
        // StringUtils.getNullOrString first.
        map.put("brand", siftObject.getBrand());
        map.put("spec", StringUtils.getNullOrString(code2Edt.getText().toString()));
        map.put("factoryCode", StringUtils.getNullOrString(factoryEdt.getText().toString()));
        map.put("scanCode", siftObject.getScanCode());
        map.put("OEMCode", siftObject.getOEMCode());
        map.put("MatchCarModel", siftObject.getMatchCarModel());
        map.put("MatchPlateNumber", siftObject.getMatchPlateNumber());
        map.put("supplierName", siftObject.getSupplierName());

        // Only one list observer is kept in the field; the old one is destroyed before a new
        // request replaces it.
        if (mOperateSupplierListObserver != null) {
            mOperateSupplierListObserver.destroy();
        }
        mOperateSupplierListObserver = new BaseObserver<OperateGoodsListBean>(this, isFirst) {
            @Override
            public void onSuccess(OperateGoodsListBean bean) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // The page counter moves only after a non-empty reply. Example with totalSize 25:
                // page 1 gives 10 rows and mPage becomes 2; page 2 gives 10, the adapter holds 20,
                // so loadMoreComplete; page 3 gives 5, the adapter holds 25, so loadMoreEnd.
                if (bean.getItems().size() > 0) {
                    // Page 1 replaces the list and leaves the load-more state as it is.
                    if (mPage == 1) {
                        mOperateGoodsManageAdapter.setNewData(bean.getItems());
                    } else {
                        mOperateGoodsManageAdapter.addData(bean.getItems());
                        if (bean.getTotalSize() == mOperateGoodsManageAdapter.getData().size()) {
                            mOperateGoodsManageAdapter.loadMoreEnd();
                        } else {
                            mOperateGoodsManageAdapter.loadMoreComplete();
                        }
                    }
                    mPage++;
                } else {
                    // An empty first page clears the adapter with the empty reply and shows the
                    // empty view.
                    if (mPage == 1) {
                        mOperateGoodsManageAdapter.setNewData(bean.getItems());
                        setEmptyLayout();
                    } else {
                        if (bean.getTotalSize() == mOperateGoodsManageAdapter.getData().size()) {
                            mOperateGoodsManageAdapter.loadMoreEnd();
                        } else {
                            mOperateGoodsManageAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String failInfo) {
                super.onFailure(failInfo);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // Tells the adapter the load failed and sets the empty view, which shows when no
                // rows remain.
                mOperateGoodsManageAdapter.loadMoreFail();
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mOperateGoodsManageAdapter.loadMoreFail();
                setEmptyLayout();
            }
        };
        // Subscribed on io and delivered on the main thread, so the callbacks above may touch
        // views.
        RetrofitUtil.getInstance().getApiService().queryOperateGoodsList(map)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(mOperateSupplierListObserver);
        // Cleared after subscribing, so refresh and load-more calls pass false unless a caller
        // sets it back to true first.
        isFirst = false;
    }

    /**
     * 设置空布局
     */
    private void setEmptyLayout() {
        // showEmptyView comes from BaseActivity.
        mOperateGoodsManageAdapter.setEmptyView(showEmptyView());
    }

    /**
     * 获取业务类型
     */
    private void setBusinessTypeData() {
        // Fetched once from initData; the result is kept only for the business-type popup.
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> data) {
                mBusinessTypeList = data;
            }

        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBusinessType()
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(mOperateBusinessTypeObserver);
    }

    /**
     * 业务类型
     */
    private void setBusinessTypePopupWindow() {
        // The arrow stays flipped while the popup is open, and onDismiss turns it back.
        imgOperateGoodsType.setRotation(180);

        // "全部" with id "" comes first, then one entry for each fetched business type.
        List<SelectPopupTypeBean> typeBeanList = new ArrayList<>();
        SelectPopupTypeBean allType = new SelectPopupTypeBean();
        allType.setId("");
        allType.setName("全部");
        typeBeanList.add(allType);

        // Check state keyed by id, with every entry starting unchecked.
        Map<String, Boolean> mCheckMap = new HashMap<>();
        mCheckMap.put(allType.getId(), false);
        if (mBusinessTypeList != null && mBusinessTypeList.size() > 0) {
            for (int i = 0; i < mBusinessTypeList.size(); i++) {
                mCheckMap.put(mBusinessTypeList.get(i).getId(), false);
                SelectPopupTypeBean typeBean = new SelectPopupTypeBean();
                typeBean.setId(mBusinessTypeList.get(i).getId());
                typeBean.setName(mBusinessTypeList.get(i).getName());
                typeBeanList.add(typeBean);
            }
        }

        // Marks the entry whose id equals mBizTagId, so the current choice shows as checked; the
        // inner loop only ever matches that same id as a key.
        for (int i = 0; i < typeBeanList.size(); i++) {
            if (typeBeanList.get(i).getId().equals(mBizTagId)) {
                for (String key : mCheckMap.keySet()) {
                    if (key.equals(typeBeanList.get(i).getId())) {
                        mCheckMap.put(key, true);
                    }
                }
            }
        }

        View contentView = View.inflate(this, R.layout.item_popup_business_type, null);
        SupportPopupWindow mPopupWindow = new SupportPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);// 取得焦点
        //注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        //显示PopupWindow
        mPopupWindow.showAsDropDown(layoutOperateGoodsType, Gravity.BOTTOM, 0);

        View viewBg = contentView.findViewById(R.id.view_popup_bg);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        OperateBusinessTypeAdapter mOperateBusinessTypeAdapter = new OperateBusinessTypeAdapter(R.layout.item_operate_select_popup_type, null);
        recyclerView.setAdapter(mOperateBusinessTypeAdapter);
        mOperateBusinessTypeAdapter.setCheckMap(mCheckMap);
        mOperateBusinessTypeAdapter.setNewData(typeBeanList);

        mOperateBusinessTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped entry's check, but mBizTagId below takes the tapped id either
                // way, so tapping the checked entry still filters by it.
                if (mOperateBusinessTypeAdapter.getCheckMap().get(mOperateBusinessTypeAdapter.getData().get(position).getId())) {
                    mCheckMap.put(mOperateBusinessTypeAdapter.getData().get(position).getId(), false);
                } else {
                    mCheckMap.put(mOperateBusinessTypeAdapter.getData().get(position).getId(), true);
                }
                mOperateBusinessTypeAdapter.setCheckMap(mCheckMap);
                mOperateBusinessTypeAdapter.setNewData(typeBeanList);
                mBizTagId = mOperateBusinessTypeAdapter.getData().get(position).getId();
                tvOperateGoodsType.setText(mOperateBusinessTypeAdapter.getData().get(position).getName());
                // A new business type restarts from page 1 with isFirst set.
                mPage = 1;
                isFirst = true;
                setGoodsListData();
                mPopupWindow.dismiss();
            }
        });

        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the dimmed background closes the popup; repeat taps inside the
                // NoDoubleClickUtils window are ignored.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                imgOperateGoodsType.setRotation(0);
            }
        });
    }

    /**
     * 商品状态
     */
    private void setStockPopupWindow() {
        // Builds an all/enabled/disabled list for the state filter and applies the tapped id to
        // isEnableId.
        imgOperateGoodsEnable.setRotation(180);

        List<SelectPopupTypeBean> typeBeanList = new ArrayList<>();
        SelectPopupTypeBean allType = new SelectPopupTypeBean();
        allType.setId("");
        allType.setName("全部");
        typeBeanList.add(allType);

        SelectPopupTypeBean enableBean = new SelectPopupTypeBean();
        enableBean.setId("0");
        enableBean.setName("启用");
        typeBeanList.add(enableBean);

        SelectPopupTypeBean disableBean = new SelectPopupTypeBean();
        disableBean.setId("1");
        disableBean.setName("禁用");
        typeBeanList.add(disableBean);

        // All entries start unchecked, then the one whose id equals isEnableId is checked; with
        // the default "0,2,3" none matches.
        Map<String, Boolean> mCheckMap = new HashMap<>();
        for (int i = 0; i < typeBeanList.size(); i++) {
            mCheckMap.put(typeBeanList.get(i).getId(), false);
            if (typeBeanList.get(i).getId().equals(isEnableId)) {
                for (String key : mCheckMap.keySet()) {
                    if (key.equals(typeBeanList.get(i).getId())) {
                        mCheckMap.put(key, true);
                    }
                }
            }
        }

        View contentView = View.inflate(this, R.layout.item_popup_business_type, null);
        SupportPopupWindow mPopupWindow = new SupportPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);// 取得焦点
        //注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        //显示PopupWindow
        mPopupWindow.showAsDropDown(layoutOperateGoodsEnable, Gravity.BOTTOM, 0);

        View viewBg = contentView.findViewById(R.id.view_popup_bg);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        OperateBusinessTypeAdapter mOperateBusinessTypeAdapter = new OperateBusinessTypeAdapter(R.layout.item_operate_select_popup_type, null);
        recyclerView.setAdapter(mOperateBusinessTypeAdapter);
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
                // The single tapped id replaces the whole isEnableId list, for example "1" for
                // "禁用"; "全部" sends an empty string.
                isEnableId = mOperateBusinessTypeAdapter.getData().get(position).getId();
                tvOperateGoodsEnable.setText(mOperateBusinessTypeAdapter.getData().get(position).getName());
                mPage = 1;
                isFirst = true;
                setGoodsListData();
                mPopupWindow.dismiss();
            }
        });

        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                imgOperateGoodsEnable.setRotation(0);
            }
        });
    }

    @Override
    protected void setListener() {

        layoutCustomerManageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat taps within the double-click window are dropped, so finish runs once.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                finish();
            }
        });

        layoutCustomerManageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The add screen opens only when the operate permission check for "F002" passes;
                // otherwise a toast shows instead.
                if (!CheckPermission.getOperatePermission("F002")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(OperateGoodsManageActivity.this, OperateAddGoodsActivity.class);
                startActivity(intent);
            }
        });

        layoutCustomerManageSift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSiftDialog();
            }
        });

        layoutCustomerManageScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner starts only from the callback that PermissionsMangerUtils runs for
                // "scan", and its result comes back through onActivityResult.
                new PermissionsMangerUtils(OperateGoodsManageActivity.this.context, "scan", () -> {
                    ScanConfig config = new ScanConfig().setShowFlashlight(true).setShowGalary(false).setNeedRing(true);
                    ZBarCaptureActivity.launch(OperateGoodsManageActivity.this, config);
                });

            }
        });

        mOperateGoodsManageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is kept so onRestart can refresh this one row when the details
                // screen closes.
                clickPostion = position;
                intent = new Intent(OperateGoodsManageActivity.this, OperateGoodsManageDetailsActivity.class);
                intent.putExtra("id", mOperateGoodsManageAdapter.getItem(position).getID());
                startActivity(intent);
            }
        });

        // The keyboard's search action and the search text below both reload from page 1 with the
        // typed filters.
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                isFirst = true;
                setGoodsListData();
            }
        });

        searchTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 1;
                isFirst = true;
                setGoodsListData();
            }
        });

        showTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows or hides the extra search fields; the text names the action the next tap
                // will take.
                if (searchLayout.getVisibility() == View.VISIBLE) {
                    showTxt.setText("展开");
                    searchLayout.setVisibility(View.GONE);
                } else {
                    showTxt.setText("收起");
                    searchLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        layoutOperateGoodsType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                setBusinessTypePopupWindow();
            }
        });

        layoutOperateGoodsEnable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Business type uses a popup, while state uses the multi-select dialog over
                // stateData.
                showGoodsStateDialog();
            }
        });

        // Load-more uses mPage as the last successful page left it, so there is no reset here.
        mOperateGoodsManageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                setGoodsListData();
            }
        }, recyclerView);

        stockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                showPullDialog();
            }
        });
    }

    /**
     * The dialog returns the chosen ids and their joined names; both replace the current state
     * filter, and the list reloads from page 1 with isFirst left false.
     */
    private void showGoodsStateDialog() {
        new PullDownMultipleChooseDialog(this, layoutOperateGoodsEnable, stateData, new IDialogInterface() {
            @Override
            public void onConfirm(Object ids, String names) {
                isEnableId = ids.toString();
                tvOperateGoodsEnable.setText(names);
                mPage = 1;
                setGoodsListData();
            }
        });
    }

    private void showSiftDialog() {
        new GoodsSiftDialog(this, this, siftObject, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String where) {
                // The returned object replaces the stored filters as a whole.
                siftObject = (GoodsSiftObject) object;
                mPage = 1;
                setGoodsListData();
            }
        });
    }

    private void showPullDialog() {
        // The arrow is turned up while choosing and turned back only when a choice is confirmed.
        stockEnableImg.setRotation(180);
        new PullDownSingleChooseDialog(this, stockLayout, stockData, stockPos, new IDialogInterface() {
            @Override
            public void onConfirm(Object obj, String where) {
                stockEnableImg.setRotation(0);
                stockPos = (Integer) obj;
                // Maps the chosen index to isExitQty. Example: picking "无库存" (index 2) sends "0".
                if (stockPos == 0) {
                    isExitQty = "";
                } else if (stockPos == 1) {
                    isExitQty = "1";
                } else {
                    isExitQty = "0";
                }
                stockTxt.setText(stockData.get(stockPos));
                mPage = 1;
                setGoodsListData();
            }
        });
    }


    /**
     * Runs when the user comes back to this screen. A pending scan result is kept; if no row was
     * ever opened the whole list reloads; otherwise only the opened row is fetched again and
     * written back in place.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (isScanGoods) {
            isScanGoods = false;
            return;
        }
        // No row has been opened, for example when returning from the add screen first, so page 1
        // reloads.
        if (clickPostion == -1) {
            mPage = 1;
            setGoodsListData();
            return;
        }

        // With no item at the stored position there is no row to refresh, so nothing is requested.
        if (mOperateGoodsManageAdapter.getItem(clickPostion) == null) {
            return;
        }

        // Same list endpoint, filtered by id with one row per page, so the first item is the
        // opened goods.
        map = new HashMap<>();
        map.put("limit", 1);
        map.put("page", 1);
        map.put("id", mOperateGoodsManageAdapter.getItem(clickPostion).getID());
        if (mOperateSupplierListObserver != null) {
            mOperateSupplierListObserver.destroy();
        }
        // This single-row observer takes the field's place, so a later list request destroys it
        // like any other.
        mOperateSupplierListObserver = new BaseObserver<OperateGoodsListBean>(this, isFirst) {
            @Override
            public void onSuccess(OperateGoodsListBean bean) {
                List<OperateGoodsListBean.ItemsBean> data = bean.getItems();
                if (data == null || data.size() == 0) {
                    return;
                }
                // Replaces the row at the stored position and redraws the list.
                mOperateGoodsManageAdapter.setData(clickPostion, data.get(0));
                mOperateGoodsManageAdapter.notifyDataSetChanged();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateGoodsList(map)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(mOperateSupplierListObserver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8721 is handled; an OK result reads the scanned text from
        // "extra_string".
        switch (requestCode) {
            case 8721:
                switch (resultCode) {
                    case RESULT_OK:
                        if (data != null) {
                            // Set before the lookup starts, so the following restart does not
                            // reload over the scanned results.
                            isScanGoods = true;
                            scanGoods(data.getExtras().getString("extra_string"));
                        }
                        break;
                    case RESULT_CANCELED:
                        Toast.makeText(context, "扫描已取消", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(context, "扫描失败", Toast.LENGTH_SHORT).show();
                        break;
                }
        }
    }

    /**
     * Looks up goods by a scanned code through the scan endpoint, which returns a plain item list
     * rather than the paged bean.
     */
    private void scanGoods(String code) {
        map = new HashMap<>();
        map.put("scanCode", code);

        // Held in a local variable, so a scan neither destroys nor replaces the list observer
        // field.
        BaseObserver<List<OperateGoodsListBean.ItemsBean>> mOperateSupplierListObserver = new BaseObserver<List<OperateGoodsListBean.ItemsBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateGoodsListBean.ItemsBean> data) {
                // With no match, the current list stays as it is and only a toast shows.
                if (data == null || data.size() == 0) {
                    Toast.makeText(OperateGoodsManageActivity.this, "未查询到相关商品", Toast.LENGTH_SHORT).show();
                    return;
                }

                for (OperateGoodsListBean.ItemsBean bean : data) {
                    // Scan results carry the quantity in qty, which is copied into inventory for
                    // each row before display.
                    bean.setInventory(bean.getQty());
                }

                mOperateGoodsManageAdapter.setNewData(data);
                // Ends load-more so scrolling does not append list pages to the scan results.
                mOperateGoodsManageAdapter.loadMoreEnd();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateGoodsScan(map)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(mOperateSupplierListObserver);
    }
}
