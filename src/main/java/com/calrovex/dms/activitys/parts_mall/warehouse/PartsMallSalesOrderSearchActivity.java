/*
 * Keyword search over sales orders (mOrderType 1) or return orders (any other value). Pressing the
 * keyboard's search action calls search, which builds one fixed page of query parameters and hands
 * it to the matching ZncPresenter list call. The presenter answers through loadData with a "list"
 * tag, and that replaces the adapter's rows. Tapping a row's top area or its goods opens the
 * details screen with the row's id and the same order type.
 */
package com.calrovex.dms.activitys.parts_mall.warehouse;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.adapters.PartsMallSalesOrderWarehouseAdapter;
import com.calrovex.dms.bean.PartsMallSalesOrderWarehouseBean;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.ZncPresenter;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Search of the smart-warehouse sales orders ("orderType" 1) or return orders (otherwise), from
 * the order screen's title: orders of any status matching the keyword; a row opens its details.
 */
public class PartsMallSalesOrderSearchActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView {

    private MyTitleBar titleBar;
    private EditText etInput;
    private RecyclerView recyclerView;
    /**
     * The adapter is built at field initialization, so it exists before initData or setListener
     * uses it, whatever order the base class calls them in.
     */
    private final PartsMallSalesOrderWarehouseAdapter mAdapter = new PartsMallSalesOrderWarehouseAdapter(R.layout.item_parts_mall_sales_order_warehouse, null);
    /**
     * Starts at 1, so a bundle without "orderType" searches sales orders.
     */
    private int mOrderType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_sales_order_search);
        titleBar = findViewById(R.id.titleBar);
        etInput = findViewById(R.id.et_input);
        recyclerView = findViewById(R.id.recyclerView);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        mOrderType = extras.getInt("orderType", 1);
    }

    @Override
    protected void initData() {
        titleBar.setTitle("订单搜索");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The order type is set on the adapter before it is attached, so the first bind already
        // uses it.
        mAdapter.setOrderType(mOrderType);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                search();
            }
        });
        // Only the child view R.id.layout_top opens details. Other child clicks the adapter
        // registers are ignored.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.layout_top) {
                    openDetails(position);
                }
            }
        });
        // Taps on a row's goods go through the adapter's own callback and land on the same details
        // screen.
        mAdapter.setSalesOrderWarehouseGoodsOnClickListener(new PartsMallSalesOrderWarehouseAdapter.SalesOrderWarehouseGoodsInterface() {
            @Override
            public void salesOrderWarehouseGoods(int position) {
                openDetails(position);
            }
        });
    }

    private void openDetails(int position) {
        Bundle bundle = new Bundle();
        // getItem is read at tap time, so the position must still index the current list. A new
        // search that shrinks the list changes which order a stale position means.
        bundle.putString("id", mAdapter.getItem(position).getId());
        bundle.putInt("orderType", mOrderType);
        readyGo(PartsMallSalesOrderDetailsActivity.class, bundle);
    }

    private void search() {
        Map<String, Object> map = new HashMap<>();
        // Always page 1 with up to 50 orders. Matches past the fiftieth are never shown, because
        // this screen makes no further page request.
        map.put("page", 1);
        map.put("limit", 50);
        map.put("customer_id", ShareUtils.getErpId());
        map.put("shop_user_id", ShareUtils.getUserId());
        map.put("kw", etInput.getText().toString().trim());
        if (mOrderType == 1) {
            // The leading 1 and trailing true are passed to the presenter unchanged, for both
            // order types.
            mvpPresenter.sellOrderList(1, map, true);
        } else {
            mvpPresenter.sellReturnOrderList(1, map, true);
        }
    }

    @Override
    public void loadData(Object data, String type) {
        // Replies with any other tag are ignored.
        if ("list".equals(type)) {
            PartsMallSalesOrderWarehouseBean bean = (PartsMallSalesOrderWarehouseBean) data;
            mAdapter.setNewData(bean.getList());
            if (bean.getList() == null || bean.getList().size() == 0) {
                // The empty view is attached only when a reply has no orders. BaseQuickAdapter
                // shows it whenever the data list is empty.
                mAdapter.setEmptyView(showEmptyView());
            }
        }
    }

    @Override
    public void loadFail(String msg, String type) {

    }
}
