/*
 * Builds and sends a transfer application. The user first picks the sending shop from the union
 * store list, then adds goods through the picker screen or a barcode scan, then saves or submits.
 * Each request goes through OperatePresenter, and its answer comes back in loadData under a tag
 * ("store", "good", "save" or "submit"), so every change of screen happens in that callback and
 * not right after the call. The goods list is shared by the picker, the scanner path, the adapter
 * and the save request. Submitting an application that is not yet saved takes two round trips: a
 * save, then a submit with the id the save returned.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateSelectStorageBean;
import com.calrovex.dms.bean.operate.InventoryGoodObject;
import com.calrovex.dms.bean.operate.TranferOrderSheetObject;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.ShareUtils;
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
 * Transfer application (调拨申请, operate menu): asks another shop of the union to send goods to
 * this shop. Goods come from InventoryBillSelectGoodsActivity (Notice 22) or a scanned barcode;
 * "保存" saves the application, "提交" saves and submits it, then its details open.
 */
public class TransferOrderApplyActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleBar;
    TextView timeTxt;
    TextView handlerTxt;
    TextView instoreTxt;
    TextView storeTxt;
    EditText remarksEdt;
    RecyclerView list;
    TextView submitTxt;

    /** The shop asked to send the goods. */
    private String outShopId = "";
    /**
     * Set by save() before the save request, so that the "save" answer in loadData knows whether
     * to submit the new sheet or to open its details.
     */
    private boolean submitAfterSave = false;
    /** The saved application, kept while it is submitted. */
    private String applyId = "";
    /**
     * Filled by the "store" answer; the wheel's chosen index looks up the shop id here, so the
     * list must keep the order in which the names were shown.
     */
    private List<OperateSelectStorageBean> shops = new ArrayList<>();
    /**
     * The one list behind the adapter, the picker bundle and the saved detailList; new additions
     * go to its front.
     */
    private final ArrayList<InventoryGoodObject> goods = new ArrayList<>();
    private final GoodsAdapter adapter = new GoodsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_transfer_order_apply);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("调拨申请");
        // Stamped once when the screen opens; save() sends this shown text as sheetTime, so it is
        // the time the screen opened, not the time of saving.
        timeTxt.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        handlerTxt.setText(ShareUtils.getUserName());
        instoreTxt.setText(ShareUtils.getShopName());
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setNewData(goods);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        // A tap on a row removes that line; setNewData is called again with the same list so that
        // the adapter redraws.
        adapter.setOnItemClickListener((a, view, position) -> {
            goods.remove(position);
            adapter.setNewData(goods);
        });
    }

    public void onClick(View view) {
        // Taps that NoDoubleClickUtils counts as repeats on the same view are dropped, so one tap
        // sends one request.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_store:
                // The store list arrives in loadData under "store", which opens the wheel.
                mvpPresenter.unionTranferStoreList();
                break;
            case R.id.txt_add_goods:
                // Goods are looked up within the sending shop, so both the picker and the scanner
                // need outShopId first.
                if (StringUtils.isEmpty(outShopId)) {
                    Toast.makeText(context, "请先选择调出门店", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                // Passes the current lines and the sending shop; the picked goods come back later
                // as a Notice in dealRxbus, not as an activity result.
                bundle.putSerializable("data", goods);
                bundle.putString("shopID", outShopId);
                bundle.putString("type", "transfer");
                readyGo(InventoryBillSelectGoodsActivity.class, bundle);
                break;
            case R.id.layout_scan_goods:
                if (StringUtils.isEmpty(outShopId)) {
                    Toast.makeText(context, "请先选择调出门店", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The scanner opens only through the PermissionsMangerUtils callback for "scan";
                // its result comes back in onActivityResult.
                new PermissionsMangerUtils(this, "scan",
                        () -> ZBarCaptureActivity.launch(TransferOrderApplyActivity.this, new ScanConfig().setShowFlashlight(true).setShowGalary(false).setNeedRing(true)));
                break;
            case R.id.txt_save:
                save(false);
                break;
            case R.id.txt_submit:
                save(true);
                break;
        }
    }

    private void save(boolean submit) {
        if (StringUtils.isEmpty(outShopId)) {
            Toast.makeText(context, "请选择调出门店", Toast.LENGTH_SHORT).show();
            return;
        }
        if (goods.isEmpty()) {
            Toast.makeText(context, "请添加商品", Toast.LENGTH_SHORT).show();
            return;
        }
        // Once a save made for a submit has returned an id, a later submit sends only that id and
        // does not save the application again.
        if (submit && !StringUtils.isEmpty(applyId)) {
            Map<String, Object> submitMap = new HashMap<>();
            submitMap.put("id", applyId);
            mvpPresenter.unionTranferApplySubmit(submitMap);
            return;
        }
        submitAfterSave = submit;
        Map<String, Object> map = new HashMap<>();
        // detailList is sent as a JSON string of the goods lines, each with goodsID already copied
        // from its ID by addGoods.
        map.put("sheetTime", timeTxt.getText().toString());
        map.put("outShopID", outShopId);
        map.put("inShopID", ShareUtils.getShopId());
        map.put("comment", remarksEdt.getText().toString().trim());
        map.put("detailList", new Gson().toJson(goods));
        mvpPresenter.unionTranferApplySave(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner answers request code 8721 with the barcode in "extra_string".
        if (requestCode == 8721 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Map<String, Object> map = new HashMap<>();
            // The scanned code is looked up within the sending shop; a match comes back under
            // "good".
            map.put("scanCode", StringUtils.getNullOrString(data.getExtras().getString("extra_string")));
            map.put("shopID", outShopId);
            mvpPresenter.querygoodByCode("transfer", map);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        if (notice.type == 22) {
            addGoods((List<InventoryGoodObject>) notice.content, false);
        }
    }

    /**
     * Puts the new lines at the front. Scanned goods start at a count of "1", while picked goods
     * keep their own count, and every line gets goodsID copied from its ID for the save request.
     * Adding the same good twice gives two lines, because nothing merges them; a null list adds
     * nothing.
     */
    private void addGoods(List<InventoryGoodObject> newGoods, boolean scanned) {
        if (newGoods == null) {
            return;
        }
        for (InventoryGoodObject good : newGoods) {
            if (scanned) {
                good.setCount("1");
            }
            good.setGoodsID(good.getID());
        }
        goods.addAll(0, newGoods);
        adapter.setNewData(goods);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadData(Object data, String tag) {
        switch (tag) {
            case "store":
                // A null or empty list stops here with a toast, and outShopId keeps its earlier
                // value.
                shops = (List<OperateSelectStorageBean>) data;
                if (shops == null || shops.isEmpty()) {
                    Toast.makeText(context, "门店列表为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<String> names = new ArrayList<>();
                for (OperateSelectStorageBean shop : shops) {
                    names.add(StringUtils.getNullOrString(shop.getShopName()));
                }
                // The wheel writes the chosen name into storeTxt, and the listener keeps the
                // matching id; for example, index 2 takes shops.get(2).getId().
                new BottomWheelView(this, "调出门店", storeTxt, names)
                        .setWheelViewOKListener((str, index) -> outShopId = shops.get(index).getId());
                break;
            case "good":
                List<InventoryGoodObject> found = (List<InventoryGoodObject>) data;
                if (found == null || found.isEmpty()) {
                    Toast.makeText(context, "未查询到相关商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                addGoods(found, true);
                break;
            case "save":
                TranferOrderSheetObject sheet = (TranferOrderSheetObject) data;
                // For a submit, the new id is stored in applyId before the submit request goes
                // out. Another tap on submit then goes straight to the submit call, and the
                // "submit" answer can open the sheet.
                if (submitAfterSave) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", sheet.getId());
                    applyId = sheet.getId();
                    mvpPresenter.unionTranferApplySubmit(map);
                } else {
                    openDetail(sheet.getId());
                }
                break;
            case "submit":
                // The submit answer itself is not read; the id comes from applyId.
                openDetail(applyId);
                break;
        }
    }

    /**
     * Shows the saved message, then opens the detail screen for this id with type "1" through
     * readyGoThenKill.
     */
    private void openDetail(String id) {
        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", "1");
        readyGoThenKill(TransferApplyDetailActivity.class, bundle);
    }

    @Override
    public void loadFail(String message, String tag) {
    }

    /** One applied goods line: brand, code and name, then the quantity. */
    private static class GoodsAdapter extends BaseQuickAdapter<InventoryGoodObject, BaseViewHolder> {
        GoodsAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, InventoryGoodObject item) {
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getBrandName()) + " " + StringUtils.getNullOrString(item.getGoodsCode())
                    + " " + StringUtils.getNullOrString(item.getGoodsName()));
            helper.setText(R.id.txt_row_content, "数量 " + StringUtils.getNullOrStringNum(item.getCount()));
        }
    }
}
