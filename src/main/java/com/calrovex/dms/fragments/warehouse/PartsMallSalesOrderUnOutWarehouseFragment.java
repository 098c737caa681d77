/*
 * Shows one customer's pending orders (status "1"), twenty per page, through ZncPresenter, whose
 * answers come back to loadData and loadFail tagged "state" or "list". mOrderType from the bundle
 * picks sellOrderList (1) or sellReturnOrderList (any other value). The first time the tab is
 * visible, it sets up the list, asks dmsQtyState once and loads page 1 with a loading indicator.
 * Later visits and pull-down reload page 1 without it, and the adapter's own load-more asks for
 * the next page. mPage is shared by every request and answer, and dmsState goes to both the
 * adapter and the details screen.
 */
package com.calrovex.dms.fragments.warehouse;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.warehouse.PartsMallSalesOrderDetailsActivity;
import com.calrovex.dms.adapters.PartsMallSalesOrderWarehouseAdapter;
import com.calrovex.dms.bean.PartsMallSalesOrderWarehouseBean;
import com.calrovex.dms.qwj.base.BaseMvpFragment;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.ZncPresenter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The first tab of the smart-warehouse order screen: sales orders not yet shipped ("mOrderType"
 * 1) or return orders not yet stocked in (otherwise), i.e. status "1", paged 20 at a time as in
 * the finished tab. A row opens the order's details; the list reloads when the tab is shown
 * again.
 */
public class PartsMallSalesOrderUnOutWarehouseFragment extends BaseMvpFragment<ZncPresenter> implements ILoadView {

    private RecyclerView recyclerView;
    private SpringView springView;
    /**
     * 1 for sales orders, any other value for return orders. It stays 0 when the bundle has no
     * "mOrderType" key, which selects the return list.
     */
    private int mOrderType;
    private int mPage = 1;
    /**
     * Empty until the "state" answer arrives. It is passed unchanged to the adapter and to the
     * details screen.
     */
    private String dmsState = "";
    private final PartsMallSalesOrderWarehouseAdapter mAdapter = new PartsMallSalesOrderWarehouseAdapter(R.layout.item_parts_mall_sales_order_warehouse, null);

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, getContext());
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("mOrderType")) {
            mOrderType = extras.getInt("mOrderType");
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_parts_mall_sales_order_un_out_warehouse;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        recyclerView = view.findViewById(R.id.recyclerView);
        springView = view.findViewById(R.id.springView);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        springView.setHeader(new DefaultHeader(getActivity()));
        // Pull-up is off on the spring view, because paging is driven by the adapter's load-more
        // listener set in setListener.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                requestOrder(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());
        // Asks for the state once, with loading shown. The answer is handled in loadData under
        // "state".
        mvpPresenter.dmsQtyState(map, true);
        requestOrder(true);
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Returns early while isFirstVisible() is true, leaving the initial load to
        // onFirstUserVisible.
        if (isFirstVisible()) {
            return;
        }
        mPage = 1;
        requestOrder(false);
    }

    private void requestOrder(boolean isShowLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        // Twenty rows per page. loadData compares the adapter's row count with bean.getTotal() to
        // decide when paging ends.
        map.put("limit", 20);
        map.put("customer_id", ShareUtils.getErpId());
        map.put("shop_user_id", ShareUtils.getUserId());
        map.put("status", "1");
        if (mOrderType == 1) {
            mvpPresenter.sellOrderList(mPage, map, isShowLoading);
        } else {
            mvpPresenter.sellReturnOrderList(mPage, map, isShowLoading);
        }
    }

    @Override
    protected void setListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops a tap on the same view id that NoDoubleClickUtils treats as a double
                // click.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Only the row's top area opens the details; other child clicks do nothing.
                if (view.getId() == R.id.layout_top) {
                    openDetails(position);
                }
            }
        });
        // Taps on a row's goods, reported by the adapter, open the same details screen.
        mAdapter.setSalesOrderWarehouseGoodsOnClickListener(new PartsMallSalesOrderWarehouseAdapter.SalesOrderWarehouseGoodsInterface() {
            @Override
            public void salesOrderWarehouseGoods(int position) {
                openDetails(position);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request. loadFail steps it back if the request
                // fails.
                mPage++;
                requestOrder(false);
            }
        }, recyclerView);
    }

    private void openDetails(int position) {
        Bundle bundle = new Bundle();
        // Example: a tap on row 3 sends that order's id, the current mOrderType and dmsState to
        // PartsMallSalesOrderDetailsActivity.
        bundle.putString("id", mAdapter.getItem(position).getId());
        bundle.putInt("orderType", mOrderType);
        bundle.putString("dmsState", dmsState);
        readyGo(PartsMallSalesOrderDetailsActivity.class, bundle);
    }

    @Override
    public void loadData(Object response, String flag) {
        switch (flag) {
            case "state":
                dmsState = (String) response;
                mAdapter.setDmsState(dmsState);
                mAdapter.notifyDataSetChanged();
                break;
            case "list":
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                PartsMallSalesOrderWarehouseBean bean = (PartsMallSalesOrderWarehouseBean) response;
                mAdapter.setOrderType(mOrderType);
                List<PartsMallSalesOrderWarehouseBean.ItemsBean> lists = bean.getList();
                // Page 1 replaces all rows and shows the empty view when there are none. Later
                // pages append their rows and then either end or complete the load-more footer.
                if (mPage == 1) {
                    mAdapter.setNewData(lists);
                    if (lists == null || lists.size() == 0) {
                        mAdapter.setEmptyView(showEmptyView());
                    }
                } else {
                    if (lists != null) {
                        mAdapter.addData(lists);
                    }
                    // Example: total 45, twenty per page. Page 2 brings the count to 40, so
                    // loadMoreComplete is called. Page 3 adds 5, the count equals 45, and
                    // loadMoreEnd stops further requests.
                    if (bean.getTotal() == mAdapter.getData().size()) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadFail(String error, String flag) {
        if ("list".equals(flag)) {
            if (springView != null) {
                springView.onFinishFreshAndLoad();
            }
            // Undoes the mPage++ of the load-more listener so the same page is asked for again. A
            // failed page 1 stays at 1.
            if (mPage > 1) {
                mPage--;
            }
            mAdapter.loadMoreFail();
        }
    }
}
