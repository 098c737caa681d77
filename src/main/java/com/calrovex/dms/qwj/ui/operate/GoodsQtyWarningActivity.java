/*
 * Shows a paged, filterable list of goods with stock levels and warning flags, working either as a
 * stock lookup or as a shortage warning screen depending on the "type" extra. Every search, filter
 * change, refresh, load-more or dialog confirm sets pageNo and calls goodsQtyWarningList. That
 * method reads the shared filter fields (isEnable, isWarning, hasQty, siftObject and the search
 * inputs) and hands them to the presenter. Responses return through loadData and loadFail keyed by
 * tag, where the adapter's data and load-more state are updated. Barcode scans and store picks
 * come back through onActivityResult.
 */
package com.calrovex.dms.qwj.ui.operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.GoodsSiftObject;
import com.calrovex.dms.bean.SelectPopupTypeBean;
import com.calrovex.dms.bean.operate.OperateGoodsWarningListObject;
import com.calrovex.dms.bean.operate.OperateGoodsWarningObject;
import com.calrovex.dms.bean.operate.OperateStockPerssionObject;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.ui.storagewarehouse.SelectStoreActivity;
import com.calrovex.dms.qwj.adapter.operate.GoodsQtyWarningAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.GoodsQtyWarningSiftDialog;
import com.calrovex.dms.qwj.dialog.PullDownMultipleChooseDialog;
import com.calrovex.dms.qwj.dialog.PullDownSingleChooseDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.ui.operate.goods.OperateGoodsStockPriceActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsQtyWarningActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    MyTitleBar titleView;
    EditText inputEdt;
    TextView showTxt;
    LinearLayout searchLayout;
    EditText nameEdt;
    EditText code1Edt;
    EditText code2Edt;
    EditText brandEdt;
    EditText factoryEdt;
    TextView searchTxt;
    TextView enableTxt;
    TextView stockTxt;
    SpringView refreshLayout;
    RecyclerView list;
    LinearLayout layoutInventory;
    TextView inventoryTxt;
    LinearLayout layoutBrand;

    /**
     * Page to request next. It starts at 1, every new search or filter resets it to 1, load-more
     * increments it, and loadFail steps it back so a failed page is requested again.
     */
    private int pageNo = 1;
    private int PAGESIZE = 20;

    private GoodsQtyWarningAdapter adapter = new GoodsQtyWarningAdapter();
    private ArrayList<String> stocks = new ArrayList<>();
    /**
     * Comma-separated indices into states, sent as isEnable. The default selects indices 0, 2 and
     * 3 and leaves out index 1.
     */
    private String isEnable = "0,2,3";
    /**
     * Warning filter sent to the server: empty for all, otherwise the dropdown position minus one,
     * so position 2 gives "1".
     */
    private String isWarning;
    /**
     * Kept in a field so onActivityResult can push a picked store back into the dialog that
     * launched the store screen.
     */
    private GoodsQtyWarningSiftDialog goodsQtyWarningSiftDialog;

    private String[] states = new String[]{"正常采销", "停用", "售完即止", "停止销售"};
    private List<SelectPopupTypeBean> stateData = new ArrayList<>();
    private List<SelectPopupTypeBean> inventoryStateData = new ArrayList<>();
    private ArrayList<String> inventory = new ArrayList<>();
    private GoodsSiftObject siftObject = new GoodsSiftObject();
    /**
     * Value of the "type" extra, or null when it is absent. "home" changes the title, and any
     * non-empty value starts with the warning filter cleared.
     */
    private String intentType;
    /**
     * Sent as hasQty=1 when true and 0 when false; it starts on the first inventory option.
     */
    private boolean hasQty = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the content view is already in place for
        // anything the base onCreate does with views.
        setContentView(R.layout.activity_goods_qty_warning);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without this key intentType stays null, and initData treats that the same as an empty
        // string.
        if(extras.containsKey("type")){
            intentType = extras.getString("type");
        }
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        titleView.setTitle("home".equals(intentType) ? "库存查询" : "缺件预警");
        layoutBrand.setVisibility(View.VISIBLE);
        titleView.getRightImage().setImageResource(R.drawable.stock_scan);
        titleView.getRightImage().setContentDescription("扫码");
        titleView.getRightImage2().setImageResource(R.drawable.stock_filter);
        titleView.getRightImage2().setContentDescription("筛选");
        titleView.getRightImage2().setVisibility(View.VISIBLE);

        inputEdt.setHint("支持名称、编码、助记码、品牌、OE等组合查询");

        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // The answer arrives in loadData under tag "perssion" and sets the adapter's display
        // flags.
        mvpPresenter.queryStockPerssion();
        stocks.add("库存预警-全部");
        stocks.add("库存预警-否");
        stocks.add("库存预警-是");

        // Each state is pre-checked by a substring test on isEnable. For "0,2,3", i=1 looks for
        // "1", which is not found, so only "停用" starts unchecked. The test relies on the indices
        // staying single digits.
        for(int i=0;i<states.length;i++){
            SelectPopupTypeBean itemBean = new SelectPopupTypeBean();
            itemBean.setCheck(isEnable.contains(i+""));
            itemBean.setId(i+"");
            itemBean.setName(states[i]);
            stateData.add(itemBean);
        }
        // This label matches the default selection of states 0, 2 and 3.
        enableTxt.setText("正常采销, 售完即止, 停止销售");

        siftObject.setShopName(ShareUtils.getShopName());
        siftObject.setShopID(ShareUtils.getShopId());

        // With no launch type the screen opens on warnings only (isWarning "1"); with any type it
        // opens on all goods.
        if(StringUtils.isEmpty(intentType)){
            isWarning = "1";
            stockTxt.setText("库存预警-是");
        }else{
            isWarning = "";
            stockTxt.setText("库存预警-全部");
        }
        inventory.add("有库存");
        inventory.add("无库存");
        inventoryTxt.setText("有库存");

        // First page load, shown with a progress indicator.
        goodsQtyWarningList(true);
    }

    /**
     * Builds the whole parameter map on each call from the current field and input values, so
     * whatever the screen shows at that moment is sent. pageNo goes both into the map and to the
     * presenter as a separate argument.
     */
    public void goodsQtyWarningList(boolean showProgress) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", PAGESIZE);
        params.put("condition", StringUtils.getNullOrString(inputEdt.getText().toString()));
        params.put("isEnable", isEnable);
        params.put("isWarning", isWarning);
        params.put("hasQty", hasQty ? 1 : 0);
        params.put("goodsCode", StringUtils.getNullOrString(code1Edt.getText().toString()));
        params.put("goodsName", StringUtils.getNullOrString(nameEdt.getText().toString()));
        params.put("brand", StringUtils.getNullOrString(brandEdt.getText().toString()));
        params.put("spec", StringUtils.getNullOrString(code2Edt.getText().toString()));
        params.put("factoryCode", StringUtils.getNullOrString(factoryEdt.getText().toString()));
        // Scan code, category and shop come from siftObject, which the sift dialog can replace as
        // a whole.
        params.put("scanCode", siftObject.getScanCode());
        params.put("categoryID", siftObject.getCategoryID());
        params.put("shopID", siftObject.getShopID());

        mvpPresenter.goodsQtyWarningList(pageNo, params, showProgress);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner opens only through the permission helper's callback; its result
                // returns to onActivityResult.
                new PermissionsMangerUtils(GoodsQtyWarningActivity.this, "scan", () -> {
                    ScanConfig config = new ScanConfig().setShowFlashlight(true).setShowGalary(false).setNeedRing(true);
                    ZBarCaptureActivity.launch(GoodsQtyWarningActivity.this, config);
                });
            }
        });
        // The keyboard search action restarts at page 1 with the current inputs.
        KeyboardSearchUtils keyboardSearchUtils = new KeyboardSearchUtils(inputEdt);
        keyboardSearchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                goodsQtyWarningList(true);
            }
        });
        titleView.getRightImage2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSiftDialog();
            }
        });
        searchTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                goodsQtyWarningList(true);
            }
        });
        showTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the advanced search panel and swaps the toggle label to match.
                if (searchLayout.getVisibility() == View.VISIBLE) {
                    showTxt.setText("展开");
                    searchLayout.setVisibility(View.GONE);
                } else {
                    showTxt.setText("收起");
                    searchLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Pull-to-refresh reloads page 1 without a progress dialog. The footer is disabled, so
        // onLoadmore stays empty and paging goes through the adapter's load-more instead.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                goodsQtyWarningList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        // Load-more advances pageNo before requesting. If the request fails, loadFail rolls pageNo
        // back.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                goodsQtyWarningList(false);
            }
        }, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the stock and price detail for the tapped row, with price shown. The title
                // is passed as the goods name, a line break, then brand and factory code.
                OperateGoodsWarningListObject itemBean = (OperateGoodsWarningListObject) adapter.getItem(position);
                Intent intent = new Intent(context, OperateGoodsStockPriceActivity.class);
                intent.putExtra("id", itemBean.getID());
                intent.putExtra("showPrice", true);
                intent.putExtra("erpId",itemBean.getErpID());
                intent.putExtra("name",itemBean.getGoodsName()+"\n"+itemBean.getBrandName()+" "+itemBean.getFactoryCode());
                startActivity(intent);
            }
        });
    }

    /**
     * The dialog is rebuilt each time around the current siftObject. A confirm string of "1" means
     * the user wants to pick a store instead of applying filters. In that case SelectStoreActivity
     * opens as a single choice with the current shop preselected, and the pick returns in
     * onActivityResult with result code 200.
     */
    private void showSiftDialog() {
        goodsQtyWarningSiftDialog = new GoodsQtyWarningSiftDialog(this, this, siftObject, new IDialogInterface() {
            @Override
            public void onConfirm(Object value, String string) {
                if (StringUtils.isEmpty(string) || !string.equals("1")) {
                    // Adopting the dialog's object replaces scan code, category and shop together
                    // before the reload from page 1.
                    siftObject = (GoodsSiftObject) value;
                    pageNo = 1;
                    goodsQtyWarningList(true);
                } else {
                    ArrayList<ShopListObject> shopListObjects = new ArrayList<>();
                    shopListObjects.add(new ShopListObject(siftObject.getShopName(), "", siftObject.getShopID(), true));
                    Bundle  bundle = new Bundle();
                    bundle.putSerializable("selectShop", shopListObjects);
                    bundle.putBoolean("multiple", false);
                    readyGoForResult(SelectStoreActivity.class, bundle, 0);
                }
            }
        });
    }

    /**
     * Receives clicks from the enable, stock and inventory layouts through the view binding,
     * dispatching on view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_enable:
                showGoodsStateDialog(v);
                break;
            case R.id.layout_stock:
                showPullDialog(v, stockTxt);
                break;
            case R.id.layout_inventory:
                showInventoryStateDialog(v, inventoryTxt);
                break;
        }
    }

    private void showGoodsStateDialog(View view) {
        PullDownMultipleChooseDialog downDialog = new PullDownMultipleChooseDialog(this, view, stateData, new IDialogInterface() {
            @Override
            public void onConfirm(Object value, String string) {
                // The dialog's value becomes the new comma-separated isEnable, and its text
                // becomes the label.
                isEnable = value.toString();
                enableTxt.setText(string);
                pageNo = 1;
                goodsQtyWarningList(true);
            }
        });
    }

    private void showInventoryStateDialog(View view, TextView useCarTxt) {
        PullDownSingleChooseDialog downDialog = new PullDownSingleChooseDialog(this, view, inventory, useCarTxt, new IDialogInterface() {
            @Override
            public void onConfirm(Object value, String string) {
                // Position 0 ("有库存") sets hasQty true and sends 1; position 1 sends 0.
                int position = (int) value;
                hasQty = position == 0;
                inventoryTxt.setText(inventory.get(position));
                pageNo = 1;
                goodsQtyWarningList(true);
            }
        });
    }

    private void showPullDialog(View view, TextView status) {
        PullDownSingleChooseDialog downDialog = new PullDownSingleChooseDialog(this, view, stocks, status, new IDialogInterface() {
            @Override
            public void onConfirm(Object value, String string) {
                int position = (int) value;
                // Maps position 0 to "" (all), 1 to "0" and 2 to "1", following the order of the
                // stocks labels.
                isWarning = position == 0 ? "" : (position - 1) + "";
                stockTxt.setText(stocks.get(position));
                pageNo = 1;
                goodsQtyWarningList(true);
            }
        });
    }

    /**
     * Every response first stops the refresh animation. Then the tag decides the handling: the
     * permission flags, a one-shot scan result, or a page of the list.
     */
    @Override
    public void loadData(Object object, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "perssion": {
                OperateStockPerssionObject object1 = (OperateStockPerssionObject) object;
                adapter.setStockPersssion(object1.getIntellStatus().equals("1"), !StringUtils.isEmpty(object1.getErpCustomerID()));
                adapter.notifyDataSetChanged();
                break;
            }
            case "scan": {
                ArrayList <OperateGoodsWarningListObject> data = (ArrayList <OperateGoodsWarningListObject>) object;
                // An empty scan result only shows a toast and returns, leaving the current list
                // untouched.
                if(data==null || data.size()==0){
                    Toast.makeText(context,"未查询到相关商品",Toast.LENGTH_SHORT).show();
                    return;
                }
                adapter.setNewData(data);
                // Scan results are a single unpaged set, so load-more is ended right away.
                adapter.loadMoreEnd();
                break;
            }
            case "list": {
                OperateGoodsWarningObject object1 = (OperateGoodsWarningObject) object;
                ArrayList<OperateGoodsWarningListObject> itemObjects = object1.getItems();
                adapter.setNewData(itemObjects);
                if (itemObjects == null || itemObjects.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Paging ends when the total count equals the number of returned items, or when
                // items are null. For example, totalSize 45 with 45 items calls loadMoreEnd, while
                // 20 of 45 calls loadMoreComplete so the next page can load.
                if (itemObjects == null || Integer.parseInt(CommonUtils.getNumber(object1.getTotalSize())) == itemObjects.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            }
        }
    }

    @Override
    public void loadFail(String string, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // Only list requests past page 1 roll pageNo back, so the next load-more asks for the same
        // page again.
        if ("list".equals(tag) && pageNo > 1) {
            pageNo--;
        }
        // Runs for every failed tag and marks the adapter's load-more state as failed.
        adapter.loadMoreFail();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            String id = data.getStringExtra("id");
            String name = data.getStringExtra("name");
        }else if (requestCode == 8721) {
            // 处理扫描结果
            if (resultCode == RESULT_OK) {
                // The scanned code alone is sent to goodsQtyWarningScan, and the matches come back
                // in loadData under tag "scan".
                if (null != data) {
                    Bundle bundle = data.getExtras();
                    final String result = bundle.getString("extra_string");
                    Map<String, Object> params = new HashMap<>();
                    params.put("scanCode", result);
                    mvpPresenter.goodsQtyWarningScan(params);
                }
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(context, "扫描已取消", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "扫描失败", Toast.LENGTH_SHORT).show();
            }
        }
        // This check stands apart from the branches above. It relies on goodsQtyWarningSiftDialog
        // having been created by showSiftDialog before the store screen opened. Only the first
        // shop is read, because the selection was single.
        if(resultCode == 200){//选择门店返回
            ArrayList<ShopListObject> shopObject = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            siftObject.setShopName(shopObject.get(0).getKey());
            siftObject.setShopID(shopObject.get(0).getValue());
            goodsQtyWarningSiftDialog.setShopName(siftObject);
        }
    }
}
