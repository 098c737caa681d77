/*
 * Shows a paged list of warehouse stock goods for an inventory bill, lets the user enter a
 * quantity for each, and hands the chosen goods back to the previous screen. Bundle extras set the
 * starting list, warehouse, type and shop. stockGoods turns the search fields and filters into a
 * query for the presenter, which answers through loadData or loadFail. Each quantity edit is
 * stored by goods ID in saveData, which lasts across page loads. setBottomCount rebuilds the
 * selection from that map and shows the total, and the popup lets the user change or clear it.
 * pageNo is shared by refresh, load-more, search and the filters, and save posts Notice 22 with
 * the selection before finishing.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.procure.OperateProcureSelectSupplierActivity;
import com.calrovex.dms.adapters.OperatePopupGoodsAdapter;
import com.calrovex.dms.bean.OperateGoodsTypeBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.operate.InventoryGoodListObject;
import com.calrovex.dms.bean.operate.InventoryGoodObject;
import com.calrovex.dms.lf.dialog.CategoryListDialog;
import com.calrovex.dms.qwj.adapter.operate.InventoryBillSelectGoodAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.SpacesItemDecoration;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*选择商品*/
public class InventoryBillSelectGoodsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.et_input)
    EditText inputEdt;
    @BindView(R.id.txt_show)
    TextView showTxt;
    @BindView(R.id.layout_search)
    LinearLayout searchLayout;
    @BindView(R.id.edt_name)
    EditText nameEdt;
    @BindView(R.id.edt_code)
    EditText codeEdt;
    @BindView(R.id.edt_factory)
    EditText factoryEdt;
    @BindView(R.id.edt_brand)
    EditText brandEdt;
    @BindView(R.id.txt_search)
    TextView searchTxt;
    @BindView(R.id.tv_procure_supplier)
    TextView tvProcureSupplier;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.view_bottom_top)
    View viewBottomTop;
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
    @BindView(R.id.layout_count_right)
    LinearLayout layoutCountRight;
    @BindView(R.id.layout_bottom_count)
    LinearLayout layoutBottomCount;

    /**
     * Its data is the current page of goods; onItemChanged and the popup's handlers look items up
     * in it by position or by ID.
     */
    private InventoryBillSelectGoodAdapter adapter;
    private double mGoodsCount = 0;
    /**
     * The adapter starts out showing this list, which the "data" extra replaces, until the first
     * loadData swaps in server items.
     */
    private ArrayList<InventoryGoodObject> checkGoods = new ArrayList<>();
    private String warehouseId = ""; // 仓库
    /**
     * Passed to the presenter and adapter. In loadData, a value other than empty or
     * "transferApply" makes each item's qty come from qtyX and its salePrice1 from unitPrice.
     */
    private String intentType;
    /**
     * supplierName and categoryID are sent with every query and stay empty until the supplier
     * picker or category dialog sets them.
     */
    private String supplierId,
            supplierName = "", categoryID = "", shopID = ""; // 商家id
    /**
     * One-based page number sent with each request: search, refresh and filter changes reset it to
     * 1, load-more increments it, and loadFail steps it back.
     */
    private int pageNo = 1;
    /**
     * Holds only goods whose count is neither empty nor "0". The stored values are the adapter's
     * own item objects, so a later edit to such an item also changes its entry here.
     */
    private Map<String, InventoryGoodObject> saveData = new HashMap<>(); // 保存选择的数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate, so the annotated fields are already set when the
        // base class's onCreate runs.
        setContentView(R.layout.activity_operate_procure_select_goods);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("data"))
            checkGoods = (ArrayList) extras.getSerializable("data");
        if (extras.containsKey("warehouseId"))
            warehouseId = extras.getString("warehouseId");
        if (extras.containsKey("type"))
            intentType = extras.getString("type");
        if (extras.containsKey("shopID"))
            shopID = extras.getString("shopID");
    }


    @Override
    protected void initData() {
        titleBar.setTitle("选择商品");
        // the layout is shared with the purchase order's picker: show this screen's title bar and search
        findViewById(R.id.layout_procure_top).setVisibility(View.GONE);
        findViewById(R.id.layout_bill_top).setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InventoryBillSelectGoodAdapter(checkGoods);
        adapter.setIntentType(intentType);
        recyclerView.setAdapter(adapter);
        inputEdt.setHint("支持名称、编码、助记码、品牌、OE等组合查询");
        springView.setHeader(new DefaultHeader(this));
        // Paging uses the adapter's load-more listener, so SpringView only provides
        // pull-to-refresh.
        springView.setEnableFooter(false);
        // Searches and filter changes pass true, while pull-to-refresh and load-more pass false.
        stockGoods(true);
    }


    /**
     * 库存查询商品
     */
    public void stockGoods(boolean isShow) {
        Map<String, Object> map = new HashMap<>();
        // Page size is 20; loadData compares the returned item count with totalSize to decide
        // whether more pages remain.
        map.put("page", pageNo);
        map.put("limit", 20);
        map.put("storageID", warehouseId); // 仓库
        map.put("shopID", shopID); // 商家id
        map.put("isApp", "1");
        map.put("name", StringUtils.getNullOrString(inputEdt.getText().toString())); // 名称
        // The single search box is sent twice, as both "name" and "condition".
        map.put("condition", StringUtils.getNullOrString(inputEdt.getText().toString())); // 模糊查询
        map.put("supplierName", supplierName); // 供应商名称
        map.put("goodsName", StringUtils.getNullOrString(nameEdt.getText().toString())); // 商品名称
        map.put("goodsCode", StringUtils.getNullOrString(codeEdt.getText().toString())); // 商品编码
        // The factory box is sent under the "spec" key.
        map.put("spec", StringUtils.getNullOrString(factoryEdt.getText().toString()));
        map.put("brand", StringUtils.getNullOrString(brandEdt.getText().toString())); // 品牌
        map.put("categoryID", categoryID);
        // pageNo goes to the presenter both on its own and inside the map; results come back
        // through loadData with type "list" or through loadFail.
        mvpPresenter.stockGoodsList(intentType, pageNo, map, isShow);
    }


    /*计算底部数量*/
    private ArrayList<InventoryGoodObject> setBottomCount() {
        mGoodsCount = 0;
        BigDecimal amount = new BigDecimal("0");
        ArrayList<InventoryGoodObject> list = new ArrayList<>();

        Iterator iter = saveData.keySet().iterator();
        while (iter.hasNext()) {
            InventoryGoodObject value = saveData.get(iter.next());
            // These copies change the shared item objects in place; repeating them on later calls
            // has no further effect.
            value.setLocation(value.getLocationName());
            value.setGoodsID(value.getID());
            list.add(value);

            String count = StringUtils.isEmpty(value.getCount()) ? "0" : value.getCount();
            // Each count must parse as a decimal string for BigDecimal; an empty count is treated
            // as "0".
            amount = amount.add(new BigDecimal(count));
        }
        tvCountAmount.setText(amount + "");
        return list;
    }

    /*显示已选择项目*/
    private void setBottomPopup(List<OperateSelectGoodsBean.ItemsBean> list) {
        bgAlpha(0.5f);
        View inflate = View.inflate(this, R.layout.popup_operate_selece_project, null);
        PopupWindow mPopupWindow = new PopupWindow(
                inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ScreenUtils.getScreenHeight() / 2); // 设置高度
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);// 设置PopupWindow可获得焦点
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation); // 设置动画

        // Measuring with unspecified specs gives the content's natural width, used to center the
        // popup horizontally on the bottom bar.
        inflate.measure(0, 0);
        int height = inflate.getMeasuredHeight(); // 获取测量后的高度
        int width = inflate.getMeasuredWidth(); // 获取测量后的宽度


        int[] location = new int[2];
        layoutBottomCount.getLocationOnScreen(location); // 获取在屏幕上的绝对坐标
        int xpos = location[0] + layoutBottomCount.getWidth() / 2 - width / 2;
        // y is the bar's top minus the popup height, so the popup sits right above the bar. With
        // the bar at y=1800 on a 2000px screen, the height is 1000 and the popup starts at y=800.
        mPopupWindow.showAtLocation(layoutBottomCount, 0, xpos, location[1] - mPopupWindow.getHeight());


        TextView tv_popup_title, tv_popup_clear;
        tv_popup_title = inflate.findViewById(R.id.tv_popup_title);
        tv_popup_clear = inflate.findViewById(R.id.tv_popup_clear);
        RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);
        recyclerView.setMinimumHeight(ScreenUtils.getScreenHeight() / 2);
        OperatePopupGoodsAdapter projectAdapter = new OperatePopupGoodsAdapter(R.layout.item_popup_order, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(projectAdapter);
        tv_popup_title.setText("已选商品");

        tv_popup_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Clearing empties saveData completely, but only the items on the currently loaded
                // page get their count reset to "0".
                List<InventoryGoodObject> data = adapter.getData();
                saveData.clear();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setCount("0");
                }
                adapter.setNewData(data);
                setBottomCount();
                mPopupWindow.dismiss();
            }
        });

        // 改变商品数量
        projectAdapter.setPopupChangeGoods(new OperatePopupGoodsAdapter.PopupChangeGoodsInterface() {
            @Override
            public void setChangeGoods(int position, String qty) {
                List<InventoryGoodObject> data = adapter.getData();
                // The new quantity is written to the popup row, then to the adapter item with the
                // same ID, then to the saved entry if one exists.
                projectAdapter.getData().get(position).setSaleQty(qty);

                for (int i = 0; i < data.size(); i++) {
                    if (projectAdapter.getData().get(position).getID().equals(data.get(i).getID())) {
                        data.get(i).setCount(projectAdapter.getData().get(position).getSaleQty());
                    }
                }
                InventoryGoodObject saved = saveData.get(projectAdapter.getData().get(position).getID());
                if (saved != null) {
                    saved.setCount(projectAdapter.getData().get(position).getSaleQty());
                }

                // 为0删除
                if (projectAdapter.getData().get(position).getSaleQty().equals("0")) {
                    saveData.remove(projectAdapter.getData().get(position).getID());
                    projectAdapter.getData().remove(position);
                }
                projectAdapter.setNewData(projectAdapter.getData());
                adapter.setNewData(data);
                setBottomCount();
                if (projectAdapter.getData().size() == 0) {
                    mPopupWindow.dismiss();
                }
            }
        });

        // Undoes the dimming from the start of setBottomPopup however the popup is closed.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    /**
     * 原理：即改变窗口的透明度
     *
     * @param bgAlpha 0.0f完全透明,1.0f完全不透明
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }


    @Override
    protected void setListener() {
        // 标题栏
        titleBar.setLeftLayoutClickListener(v -> {
            finish();
        });

        // 下拉刷新
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from page 1 and keeps the current search fields and
                // filters.
                pageNo = 1;
                stockGoods(false);
            }

            @Override
            public void onLoadmore() {

            }
        });


        // 加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is raised before the request; if it fails, loadFail lowers it again so
                // the retry asks for the same page.
                pageNo++;
                stockGoods(false);
            }
        }, recyclerView);


        // 输入框数量改变
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int position, Object count) {
                // Position indexes the current page, so the selection is kept under the item's ID
                // rather than its position.
                InventoryGoodObject dataBean = (InventoryGoodObject) adapter.getData().get(position); // 当前item
                dataBean.setCount(count.toString());
                saveData.put(dataBean.getID(), dataBean); // 改变当前对象

                // The entry is put first and removed right after when the count is "0" or empty,
                // so clearing a field removes a selection made earlier.
                if (dataBean.getCount().equals("0") || StringUtils.isEmpty(dataBean.getCount())) {
                    saveData.remove(dataBean.getID());
                }
                setBottomCount();
            }

            @Override
            public void onItemClick(int position) {
            }
        });


        // 搜索框监听
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                stockGoods(true);
            }
        });

        // 保存
        tvCountSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // With nothing selected the screen closes without posting, so the caller receives
                // no Notice 22.
                if (saveData.size() > 0) {
                    post(new Notice(22, setBottomCount()));
                }
                finish();
            }
        });

        // 点击查询
        searchTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                stockGoods(true);
            }
        });
        // 展开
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


        // 显示商品列表
        layoutCountLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // setBottomCount runs once to check for an empty selection and again to supply the
                // items for the popup rows.
                if (setBottomCount().size() == 0) {
                    Toast.makeText(context, "请选择商品", Toast.LENGTH_SHORT).show();
                } else {
                    List<OperateSelectGoodsBean.ItemsBean> list = new ArrayList<>();
                    for (InventoryGoodObject bean : setBottomCount()) {
                        OperateSelectGoodsBean.ItemsBean dataBean = new OperateSelectGoodsBean.ItemsBean();
                        dataBean.setID(bean.getID());
                        dataBean.setBrandName(bean.getBrandName());
                        dataBean.setGoodsName(bean.getGoodsName());
                        // Uses salePrice1, which loadData copies from unitPrice for most types;
                        // "12.5" is shown as "12.50", and an empty price as "0.00".
                        String price = StringUtils.isEmpty(bean.getSalePrice1()) ? "0.00" : new DecimalFormat("0.00").format(Double.parseDouble(bean.getSalePrice1()));
                        dataBean.setUnitPrice(price);
                        dataBean.setSaleQty(StringUtils.getNullOrStringNum(bean.getCount()));
                        list.add(dataBean);
                    }
                    setBottomPopup(list);
                }
            }
        });

        // 筛管商家
        tvProcureSupplier.setOnClickListener(v -> {
            Intent intent = new Intent(this, OperateProcureSelectSupplierActivity.class);
            intent.putExtra("type", "ProcureGoods"); // 采购商品
            startActivityForResult(intent, 0);
        });

        // 筛管商品
        tvGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoryListDialog dialog = new CategoryListDialog(context, InventoryBillSelectGoodsActivity.this, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object item, String dialogType) {
                        OperateGoodsTypeBean selectData = (OperateGoodsTypeBean) item;
                        categoryID = selectData.getId();
                        // The "-1" entry sets categoryID to an empty string while still showing
                        // its name on the button.
                        if (selectData.getId().equals("-1")) {
                            categoryID = "";
                        }
                        tvGoods.setText(selectData.getName());
                        pageNo = 1;
                        stockGoods(true);
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            supplierId = data.getStringExtra("supplierId");
            supplierName = data.getStringExtra("supplierName");
            tvProcureSupplier.setText(supplierName);
            tvProcureSupplier.postInvalidate();
            pageNo = 1;
            stockGoods(true);
        }
    }


    @Override
    public void loadData(Object data, String type) {
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
        switch (type) {
            case "list":
                InventoryGoodListObject object = (InventoryGoodListObject) data;
                ArrayList<InventoryGoodObject> items = object.getItems();
                if (!(items == null || items.size() <= 0)) {
                    for (InventoryGoodObject dataBean : items) {
                        // outQty always keeps the server's qty, so the original value stays
                        // available after qty may be replaced below.
                        dataBean.setOutQty(dataBean.getQty());
                        if (!(StringUtils.isEmpty(intentType) || intentType.equals("transferApply"))) {
                            dataBean.setQty(dataBean.getQtyX());
                            dataBean.setSalePrice1(dataBean.getUnitPrice());
                        }
                    }
                }

                // setNewData replaces the adapter's whole list with the returned items.
                adapter.setNewData(items);
                if (items == null || items.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Paging ends when the page holds as many items as totalSize, after
                // CommonUtils.getNumber normalizes totalSize. With a total of 15 and 15 items it
                // ends; with a total of 45 and 20 items, more can load.
                if (items == null || Integer.parseInt(CommonUtils.getNumber(object.getTotalSize())) == items.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
        // A failed page is not kept as the current page, so a retry requests the same page again.
        if (pageNo > 1) {
            pageNo--;
        }
        // Puts the adapter's load-more footer into its failed state.
        adapter.loadMoreFail();
    }
}
