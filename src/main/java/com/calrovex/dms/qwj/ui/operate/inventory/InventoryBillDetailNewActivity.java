/*
 * Shows a stock-take sheet read only. initData binds the views, then asks the presenter for the
 * sheet header by "id" and for its goods by "sheetID". The two answers come back through loadData
 * tagged "detail_basis" and "goods_list". They may arrive in either order, since each fills only
 * its own views.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.inventory.InventoryDetailsBasisBean;
import com.calrovex.dms.bean.inventory.InventoryDetailsGoodsBean;
import com.calrovex.dms.qwj.adapter.operate.InventoryBillDetailsNewAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * One stock-take sheet, read only, opened with its "id" from the stock-take list or after a
 * count is submitted: the header and the counted goods.
 */
public class InventoryBillDetailNewActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    TextView codeTxt;
    TextView warehouseTxt;
    TextView stateTxt;
    TextView remarksTxt;
    RecyclerView list;

    /**
     * Sheet id from the extras, sent under two different keys in the two requests.
     */
    private String id = "";
    /**
     * Created with the activity, so it can be attached to the list before any goods arrive.
     */
    private final InventoryBillDetailsNewAdapter adapter = new InventoryBillDetailsNewAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inventory_bill_detail_new);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        id = StringUtils.getNullOrString(extras.getString("id"));
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        codeTxt = findViewById(R.id.txt_code);
        warehouseTxt = findViewById(R.id.txt_warehouse);
        stateTxt = findViewById(R.id.txt_state);
        remarksTxt = findViewById(R.id.txt_remarks);
        list = findViewById(R.id.list);
        titleView.setTitle("盘点单详情");
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        mvpPresenter.stockTakeSheetDetailBasic(map, true);
        Map<String, Object> parts = new HashMap<>();
        parts.put("sheetID", id);
        // Only page 1 with a limit of 1000 is asked for, and this screen has no load-more.
        parts.put("page", 1);
        parts.put("limit", 1000);
        mvpPresenter.getStockTakeSheetParts(parts, false);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
    }

    @Override
    public void loadData(Object data, String tag) {
        switch (tag) {
            case "detail_basis":
                InventoryDetailsBasisBean basis = (InventoryDetailsBasisBean) data;
                codeTxt.setText(StringUtils.getNullOrString(basis.getCode()));
                warehouseTxt.setText(StringUtils.getNullOrString(basis.getStorageName()));
                stateTxt.setText(StringUtils.getNullOrString(basis.getSheetStateName()));
                remarksTxt.setText(StringUtils.getNullOrString(basis.getComment()));
                break;
            case "goods_list":
                InventoryDetailsGoodsBean goods = (InventoryDetailsGoodsBean) data;
                // The adapter gets the items first. When the list is null or empty, the empty view
                // from showEmptyView is set as well.
                adapter.setNewData(goods.getItems());
                if (goods.getItems() == null || goods.getItems().size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                break;
        }
    }

    /**
     * A failure of either request leaves the screen as it is, with no message.
     */
    @Override
    public void loadFail(String message, String tag) {
    }
}
