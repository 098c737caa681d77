/*
 * Lists the purchase orders of one supplier page by page and lets the user search them by code.
 * Tapping an order fetches its details and returns its lines as return-form rows. request() builds
 * every list query from pageNo, pageSize, the supplier and the search text; search,
 * pull-to-refresh and load-more differ only in how they set pageNo first. Answers come back
 * through loadData by tag: "list" fills the adapter and sets the load-more state, and "detail"
 * maps the lines with toReturnLines and finishes with result code 400. loadFail steps pageNo back
 * so that a failed page can be asked for again.
 */
package com.calrovex.dms.qwj.ui.operate.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateProcureOrderDetailsBean;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import com.calrovex.dms.bean.operate.OperatePurchaseChooseListObject;
import com.calrovex.dms.bean.operate.OperatePurchaseGroupObject;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks the purchase order a supplier return is made from. Opened for a result with the
 * "supplier" name; the chosen order's lines go back with result code 400 as "data".
 */
public class OperatePurchaseReturnChooseActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * Sent as supplierName in every list query, so only this supplier's orders are asked for; it
     * stays empty when the extra is missing.
     */
    private String supplier = "";
    /**
     * A one-based page index shared by request() and all listeners: search and refresh reset it to
     * 1, load-more raises it and loadFail lowers it.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    private final OrderAdapter adapter = new OrderAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_purchase_return_choose);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        supplier = StringUtils.getNullOrString(extras.getString("supplier"));
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        inputEdt = findViewById(R.id.edt_input);
        refreshLayout = findViewById(R.id.layout_refresh);
        list = findViewById(R.id.list);
        titleView.setTitle("选择采购单");
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The first page is asked for with the loading indicator shown; later refreshes and
        // load-more pass false and rely on the pull header or the list footer instead.
        request(true);
    }

    private void request(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        map.put("supplierName", supplier);
        // The search text is read at request time, so refresh and load-more keep filtering by
        // whatever is in the box.
        map.put("code", StringUtils.getNullOrString(inputEdt.getText().toString().trim()));
        mvpPresenter.listPurchaseForPurchaseReturnPage(pageNo, map, showLoading);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        // A search always starts over at page 1.
        new KeyboardSearchUtils(inputEdt).setEditorAction(() -> {
            pageNo = 1;
            request(true);
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                request(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        // pageNo is raised before the request; if that page fails, loadFail takes it back.
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            request(false);
        }, list);
        adapter.setOnItemClickListener((a, view, position) -> {
            Map<String, Object> map = new HashMap<>();
            // Only the order's ID is sent; the lines come back in the "detail" answer.
            map.put("id", adapter.getItem(position).getID());
            mvpPresenter.purchaseReturnOrderDetails(map, true);
        });
    }

    @Override
    public void loadData(Object data, String tag) {
        // Stops the pull-to-refresh animation for any answer, whichever request it belongs to.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "list":
                OperatePurchaseChooseListObject object = (OperatePurchaseChooseListObject) data;
                List<OperatePurchaseGroupObject> items = object.getItems();
                adapter.setNewData(items);
                if (items == null || items.isEmpty()) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Load-more ends when the reported total is not above the number of rows just
                // received; e.g. a total of "45" with 20 rows calls loadMoreComplete and lets
                // another page load, while "12" with 12 rows calls loadMoreEnd. A null list also
                // ends it.
                if (items == null || Integer.parseInt(CommonUtils.getNumber(object.getTotalSize())) <= items.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "detail":
                OperateProcureOrderDetailsBean detail = (OperateProcureOrderDetailsBean) data;
                Intent intent = new Intent();
                intent.putExtra("data", (Serializable) toReturnLines(detail.getDetailList()));
                // The caller tells this result apart by code 400 and reads the rows from the
                // "data" extra.
                setResult(400, intent);
                finish();
                break;
        }
    }

    /** The purchase lines as the return form's rows. */
    private List<OperateProcureSelectGoodsBean.ItemsBean> toReturnLines(List<OperateProcureOrderDetailsBean.DetailListBean> lines) {
        // A null line list gives an empty row list, so the caller always gets a list and never
        // null.
        List<OperateProcureSelectGoodsBean.ItemsBean> rows = new ArrayList<>();
        if (lines == null) {
            return rows;
        }
        for (OperateProcureOrderDetailsBean.DetailListBean line : lines) {
            OperateProcureSelectGoodsBean.ItemsBean row = new OperateProcureSelectGoodsBean.ItemsBean();
            row.setId(line.getId());
            row.setGoodsCode(line.getGoodsCode());
            row.setGoodsName(line.getGoodsName());
            row.setBrandName(line.getBrandName());
            row.setSpec(line.getSpec());
            row.setUnit(line.getUnit());
            row.setFactoryCode(line.getFactoryCode());
            row.setStorageId(line.getStorageId());
            row.setStorageName(line.getStorageName());
            row.setPurchasePrice(line.getPurchasePrice());
            // A return row's sale price starts at the line's purchase price, and its costPriceX
            // starts at the line's cost price.
            row.setSalePrice(line.getPurchasePrice());
            row.setCostPrice(line.getCostPrice());
            row.setCostPriceX(line.getCostPrice());
            row.setCount(line.getCount());
            row.setPurchaseQty(line.getPurchaseQty());
            row.setPurchaseID(line.getPurchaseID());
            row.setPurchaseDetailID(line.getPurchaseDetailID());
            row.setPurchaseCode(line.getPurchaseCode());
            row.setPurchaseSheetID(line.getPurchaseSheetID());
            rows.add(row);
        }
        return rows;
    }

    @Override
    public void loadFail(String message, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // Only a failed list page is stepped back; e.g. if page 3 fails, pageNo returns to 2, so
        // the next load-more asks for page 3 again. A failed detail request leaves pageNo alone.
        if ("list".equals(tag) && pageNo > 1) {
            pageNo--;
        }
        // Called for every failure, detail requests included, so the footer shows the failed state
        // and load-more can be tried again.
        adapter.loadMoreFail();
    }

    /** One purchase order: code and supplier, then money and date. */
    private static class OrderAdapter extends BaseQuickAdapter<OperatePurchaseGroupObject, BaseViewHolder> {
        OrderAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperatePurchaseGroupObject item) {
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getCode()) + "  " + StringUtils.getNullOrString(item.getSupplierName()));
            // Money and date share the content line, with a line break between them.
            helper.setText(R.id.txt_row_content, "¥" + StringUtils.getNullOrStringNum(item.getTotalMoney()) + "\n" + StringUtils.getNullOrString(item.getBillDate()));
        }
    }
}
