/*
 * Creates a stock-take sheet and builds its goods list by scanning. The steps run in a fixed
 * order: pick a warehouse from the presenter's list, save the header, and only after the "save"
 * answer sets id do the scan and submit buttons appear. Each scan looks goods up by barcode and
 * adds the ids found to the sheet. Every add or delete ends by re-reading the whole goods list
 * into the adapter. Submit closes this screen and opens InventoryBillDetailNewActivity for the
 * same id.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.inventory.InventoryDetailsGoodsBean;
import com.calrovex.dms.bean.inventory.InventoryDetailsGoodsItemBean;
import com.calrovex.dms.bean.inventory.InventoryScanGoodsBean;
import com.calrovex.dms.bean.operate.WarehouseObject;
import com.calrovex.dms.qwj.adapter.operate.InventoryBillNewAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyTitleBar;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stock take (盘点开单, operate menu and the mall "盘点开单" tile): the warehouse and a remark make
 * the sheet; then scanned barcodes add goods to it, a row's delete removes one, and "提交"
 * finishes the count and opens the sheet's details.
 */
public class InventoryBillNewActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    TextView warehouseTxt;
    TextView dateTxt;
    EditText remarksEdt;
    TextView saveTxt;
    RecyclerView list;
    TextView scanTxt;
    TextView submitTxt;

    /**
     * Id of the chosen warehouse, set only by the wheel's OK listener; while it is "", saving is
     * refused.
     */
    private String warehouseId = "";
    /** The sheet id, "" until the sheet is made. */
    private String id = "";
    /**
     * Warehouses from the last "warehouse" answer; the wheel's chosen index points into this list.
     */
    private List<WarehouseObject> warehouses = new ArrayList<>();
    private final InventoryBillNewAdapter adapter = new InventoryBillNewAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inventory_bill_new);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        warehouseTxt = findViewById(R.id.txt_warehouse);
        dateTxt = findViewById(R.id.txt_date);
        remarksEdt = findViewById(R.id.edt_remarks);
        saveTxt = findViewById(R.id.txt_save);
        list = findViewById(R.id.list);
        scanTxt = findViewById(R.id.txt_scan);
        submitTxt = findViewById(R.id.txt_submit);
        titleView.setTitle("盘点开单");
        // The sheet time is the moment the screen opened, formatted on the device and sent as
        // stockTakeTime. It does not change however long the user waits before saving.
        dateTxt.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The screen starts in the before-save state.
        showSheetMade(false);
    }

    /**
     * Switches between the two phases. Before the sheet exists only save is shown. After it, save
     * hides, scan and submit show, and the warehouse text is disabled so the warehouse can no
     * longer be picked again.
     */
    private void showSheetMade(boolean made) {
        saveTxt.setVisibility(made ? View.GONE : View.VISIBLE);
        scanTxt.setVisibility(made ? View.VISIBLE : View.GONE);
        submitTxt.setVisibility(made ? View.VISIBLE : View.GONE);
        warehouseTxt.setEnabled(!made);
    }

    /**
     * Wraps the current sheet id under the given key, because requests here send it as "sheetID"
     * in some cases and "id" in others.
     */
    private Map<String, Object> idMap(String key) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, id);
        return map;
    }

    /**
     * Re-reads the whole goods list as one page of up to 1000 rows. It runs after the sheet is
     * made and after every add or delete.
     */
    private void goodsList() {
        Map<String, Object> map = idMap("sheetID");
        map.put("page", 1);
        map.put("limit", 1000);
        mvpPresenter.getStockTakeSheetParts(map, false);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        warehouseTxt.setOnClickListener(v -> {
            if (!NoDoubleClickUtils.isDoubleClick(v.getId())) {
                mvpPresenter.warehouseList();
            }
        });
        saveTxt.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                return;
            }
            // Saving needs a warehouse. The remark may be empty and is sent trimmed.
            if (StringUtils.isEmpty(warehouseId)) {
                Toast.makeText(context, "请选择仓库", Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("storageID", warehouseId);
            map.put("stockTakeTime", dateTxt.getText().toString());
            map.put("comment", remarksEdt.getText().toString().trim());
            // isApp is always "1" from this screen.
            map.put("isApp", "1");
            mvpPresenter.saveStockTaskSheetBasic(map, true);
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.txt_delete) {
                // The delete sends the row's own ID together with the sheet id; the list is
                // refreshed when "delete_goods" comes back.
                InventoryDetailsGoodsItemBean item = (InventoryDetailsGoodsItemBean) adapter.getItem(position);
                Map<String, Object> map = idMap("sheetID");
                map.put("id", item.getID());
                mvpPresenter.deleteGoods(map, true);
            }
        });
        scanTxt.setOnClickListener(v -> {
            if (!NoDoubleClickUtils.isDoubleClick(v.getId())) {
                // The scanner opens only from the callback given to PermissionsMangerUtils with
                // the "scan" key. The barcode then returns through onActivityResult.
                new PermissionsMangerUtils(context, "scan", () -> {
                    ScanConfig config = new ScanConfig().setShowFlashlight(true).setShowGalary(false).setNeedRing(true);
                    ZBarCaptureActivity.launch(InventoryBillNewActivity.this, config);
                });
            }
        });
        submitTxt.setOnClickListener(v -> {
            if (!NoDoubleClickUtils.isDoubleClick(v.getId())) {
                mvpPresenter.saveStockTakeSheet(idMap("id"), "submit");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner answers request code 8721 with the barcode in "extra_string".
        if (requestCode == 8721 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // The barcode lookup carries the sheet id, the scanned code and the chosen warehouse
            // id.
            Map<String, Object> map = idMap("sheetID");
            map.put("goodsCode", StringUtils.getNullOrString(data.getExtras().getString("extra_string")));
            map.put("storageID", warehouseId);
            mvpPresenter.queryInventoryGoodsInfoByGoodsCode(map, true);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadData(Object data, String tag) {
        switch (tag) {
            case "warehouse":
                // The unchecked cast relies on the presenter sending a List of WarehouseObject
                // with this tag.
                warehouses = (List<WarehouseObject>) data;
                if (warehouses == null || warehouses.size() == 0) {
                    Toast.makeText(context, "暂无仓库", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<String> names = new ArrayList<>();
                for (WarehouseObject warehouse : warehouses) {
                    names.add(StringUtils.getNullOrString(warehouse.getStorageName()));
                }
                // The wheel lists names in the same order as warehouses, so the chosen index maps
                // straight to a warehouse. For example, picking the second name stores
                // warehouses.get(1).getId().
                new BottomWheelView(this, "仓库", warehouseTxt, names)
                        .setWheelViewOKListener((str, index) -> warehouseId = warehouses.get(index).getId());
                break;
            case "save":
                // The server answers with the new sheet's id.
                id = String.valueOf(data);
                // Only now can goods be scanned or submitted, since every later request carries
                // this id.
                showSheetMade(true);
                goodsList();
                break;
            case "goods_list":
                InventoryDetailsGoodsBean goods = (InventoryDetailsGoodsBean) data;
                adapter.setNewData(goods.getItems());
                break;
            case "query_goods":
                // One code may match several goods, and all of them are added.
                List<InventoryScanGoodsBean> found = (List<InventoryScanGoodsBean>) data;
                if (found == null || found.size() == 0) {
                    Toast.makeText(context, "未查询到相关商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<String> ids = new ArrayList<>();
                for (InventoryScanGoodsBean bean : found) {
                    ids.add(bean.getGoodsID());
                }
                // The matched ids go as one comma-joined string; for example, ids a and b become
                // "a,b".
                Map<String, Object> map = idMap("sheetID");
                map.put("goodsIds", TextUtils.join(",", ids));
                mvpPresenter.updateGoods(map, true);
                break;
            case "update_goods":
            case "delete_goods":
                // Add and delete both end by reloading the list, so the adapter shows the rows as
                // the server returns them.
                goodsList();
                break;
            case "submit":
                Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // The details screen gets the same id under "id", the key its getBundleExtras
                // reads.
                readyGoThenKill(InventoryBillDetailNewActivity.class, bundle);
                break;
        }
    }

    /**
     * Failures leave the screen unchanged. After a failed save the screen stays in the before-save
     * state, so save can be tapped again.
     */
    @Override
    public void loadFail(String message, String tag) {
    }
}
