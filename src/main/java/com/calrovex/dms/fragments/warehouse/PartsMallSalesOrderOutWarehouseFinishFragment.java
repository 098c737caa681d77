/*
 * Shows a paged, pull-to-refresh list of status "2" sales orders or return orders, chosen by the
 * mOrderType extra. On first visibility it wires the list and asks the presenter for a state value
 * and the first page. Replies arrive in loadData under flag strings, and failed list loads arrive
 * in loadFail. After each list reply it sends the order_sn codes of every loaded row to
 * queryIntelligentPurchaseList, and the "intell" reply sets each matching row's in flag.
 * clickPostion keeps the last tapped row, so that when the fragment is shown again only that row
 * is fetched by id and then replaced, removed or updated in place.
 */
package com.calrovex.dms.fragments.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallOrderOneKeyWarehouseActivity;
import com.calrovex.dms.activitys.parts_mall.warehouse.PartsMallSalesOrderDetailsActivity;
import com.calrovex.dms.activitys.parts_mall.warehouse.PartsMallSalesOrderReturnGoodsActivity;
import com.calrovex.dms.adapters.PartsMallSalesOrderWarehouseAdapter;
import com.calrovex.dms.bean.PartsMallSalesOrderWarehouseBean;
import com.calrovex.dms.bean.PartsMallSalesOrderWarehouseDetailsBean;
import com.calrovex.dms.qwj.base.BaseMvpFragment;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.ZncPresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class PartsMallSalesOrderOutWarehouseFinishFragment extends BaseMvpFragment<ZncPresenter> implements ILoadView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;
    /**
     * A value of 1 selects the sales order endpoints. Any other value, including the default 0
     * when the extra is missing, selects the return order endpoints.
     */
    private int mOrderType;
    /**
     * 1-based page number. It is reset to 1 on refresh and on "cancel", raised by load-more, and
     * lowered again when a later page fails.
     */
    private int mPage = 1;
    /**
     * Created with null data and shared by every callback below. Its data list is the single
     * record of which rows are loaded.
     */
    private PartsMallSalesOrderWarehouseAdapter mPartsMallSalesOrderWarehouseAdapter = new PartsMallSalesOrderWarehouseAdapter(R.layout.item_parts_mall_sales_order_warehouse, null);
    private String orderId;
    /**
     * Position of the last tapped row, read by onUserVisible and by the "item" and "intellSingle"
     * replies. It starts at 0, so on return without a tap row 0 is the one refreshed.
     */
    private int clickPostion = 0;
    /**
     * Stays empty until the "state" reply arrives. It is then handed to the adapter and to the
     * detail screen.
     */
    private String dmsState = "";

    @Override
    protected ZncPresenter createPresenter() {
        // The fragment passes itself as the ILoadView, so the presenter's results come back
        // through loadData and loadFail.
        return new ZncPresenter(this, getContext());
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without this key mOrderType keeps its default of 0, which routes every list request to
        // the return order endpoint.
        if (extras.containsKey("mOrderType")) {
            mOrderType = extras.getInt("mOrderType");

        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_parts_mall_sales_order_out_warehouse_finish;
    }


    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        springView.setHeader(new DefaultHeader(getActivity()));
        // The footer is off because paging runs through the adapter's load-more listener set in
        // setListener.
        springView.setEnableFooter(false);
        //刷新加载监听
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the "list" reply replace the rows instead of
                // appending them.
                mPage = 1;
                requestOrder(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mPartsMallSalesOrderWarehouseAdapter);
        // The two requests are not ordered. Each reply notifies the adapter on its own, so the
        // state may reach the rows before or after the first page does.
        requestState();
        requestOrder(true);
    }

    /**
     * 获取订单状态
     */
    public void requestState() {
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());
        mvpPresenter.dmsQtyState(map, true);
    }

    /**
     * 获取订单列表
     *
     * @param isShowLoading
     */
    public void requestOrder(boolean isShowLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        // Fixed page size of 20. Status "2" is sent for both the sales and the return endpoints.
        map.put("limit", 20);
        map.put("customer_id", ShareUtils.getErpId());
        map.put("shop_user_id", ShareUtils.getUserId());
        map.put("status", "2");
        if (mOrderType == 1) {
            mvpPresenter.sellOrderList(mPage, map, isShowLoading);
        } else {
            mvpPresenter.sellReturnOrderList(mPage, map, isShowLoading);
        }

    }

    private void setEmptyLayout() {
        // showEmptyView comes from the base fragment. It is attached only when the first page
        // returns no rows.
        mPartsMallSalesOrderWarehouseAdapter.setEmptyView(showEmptyView());

    }

    @Override
    protected void setListener() {
        mPartsMallSalesOrderWarehouseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps on the same view id are dropped, so a quick double tap opens only
                // one screen.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Recording the row before leaving lets onUserVisible re-fetch just this order on
                // return.
                clickPostion = position;
                Bundle bundle = new Bundle();
                bundle.putString("id", mPartsMallSalesOrderWarehouseAdapter.getItem(position).getId());
                bundle.putInt("orderType", mOrderType);
                switch (view.getId()) {
                    case R.id.layout_top:
                        readyGo(PartsMallSalesOrderDetailsActivity.class, bundle);
                        break;
                    case R.id.tv_return_goods:
                        readyGo(PartsMallSalesOrderReturnGoodsActivity.class, bundle);
                        break;
                    case R.id.tv_warehouse_goods:
                        // For the warehouse button the screen gets the order id and order_sn
                        // together with type 2 and purchaseType "2".
                        orderId = mPartsMallSalesOrderWarehouseAdapter.getItem(position).getId();
                        Intent intent = new Intent(getContext(), PartsMallOrderOneKeyWarehouseActivity.class);
                        intent.putExtra("orderCode", mPartsMallSalesOrderWarehouseAdapter.getItem(position).getOrder_sn());
                        intent.putExtra("type", 2);
                        intent.putExtra("purchaseType", "2");
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                        break;
                }
            }
        });
        mPartsMallSalesOrderWarehouseAdapter.setSalesOrderWarehouseGoodsOnClickListener(new PartsMallSalesOrderWarehouseAdapter.SalesOrderWarehouseGoodsInterface() {
            @Override
            public void salesOrderWarehouseGoods(int position) {
                clickPostion = position;
                Bundle bundle = new Bundle();
                bundle.putString("id", mPartsMallSalesOrderWarehouseAdapter.getItem(position).getId());
                bundle.putInt("orderType", mOrderType);
                // Unlike the child click handler, this path also forwards dmsState to the detail
                // screen.
                bundle.putString("dmsState", dmsState);
                readyGo(PartsMallSalesOrderDetailsActivity.class, bundle);
            }
        });
        mPartsMallSalesOrderWarehouseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request is sent. loadFail lowers it again if the
                // request fails.
                mPage++;
                requestOrder(false);
            }
        }, recyclerView);

    }

    @Override
    public void loadData(Object response, String flag) {
        switch (flag) {
            case "state":
                dmsState = (String) response;
                mPartsMallSalesOrderWarehouseAdapter.setDmsState(dmsState);
                mPartsMallSalesOrderWarehouseAdapter.notifyDataSetChanged();
                break;
            case "list":
                // springView may be null if the reply arrives after the views were unbound.
                if (null != springView) {
                    springView.onFinishFreshAndLoad();
                }
                PartsMallSalesOrderWarehouseBean partsMallSalesOrderWarehouseBean = (PartsMallSalesOrderWarehouseBean) response;
                mPartsMallSalesOrderWarehouseAdapter.setOrderType(mOrderType);
                List<PartsMallSalesOrderWarehouseBean.ItemsBean> lists = partsMallSalesOrderWarehouseBean.getList();
                // Page 1 replaces the rows. Later pages append, then end paging once the adapter
                // holds total rows. For example, with total 45 the third page adds 5 rows, the
                // count reaches 45 and loadMoreEnd is called.
                if (lists.size() > 0) {
                    if (mPage == 1) {
                        mPartsMallSalesOrderWarehouseAdapter.setNewData(lists);
                    } else {
                        mPartsMallSalesOrderWarehouseAdapter.addData(lists);
                        if (partsMallSalesOrderWarehouseBean.getTotal() == mPartsMallSalesOrderWarehouseAdapter.getData().size()) {
                            mPartsMallSalesOrderWarehouseAdapter.loadMoreEnd();
                        } else {
                            mPartsMallSalesOrderWarehouseAdapter.loadMoreComplete();
                        }

                    }
                } else {
                    // An empty first page clears the list and shows the empty view. An empty later
                    // page only settles the load-more state by the same total check.
                    if (mPage == 1) {
                        mPartsMallSalesOrderWarehouseAdapter.setNewData(lists);
                        setEmptyLayout();
                    } else {
                        if (partsMallSalesOrderWarehouseBean.getTotal() == mPartsMallSalesOrderWarehouseAdapter.getData().size()) {
                            mPartsMallSalesOrderWarehouseAdapter.loadMoreEnd();
                        } else {
                            mPartsMallSalesOrderWarehouseAdapter.loadMoreComplete();
                        }
                    }
                }
                // Codes are collected from all loaded rows, not only the new page, and joined by
                // CommonUtils.listToString into one request.
                List<PartsMallSalesOrderWarehouseBean.ItemsBean> data = mPartsMallSalesOrderWarehouseAdapter.getData();
                if (data.size() > 0) {
                    List<String> codeList = new ArrayList<>();
                    for (PartsMallSalesOrderWarehouseBean.ItemsBean itemsBean : data) {
                        codeList.add(itemsBean.getOrder_sn());
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("erpPurchaseCode", CommonUtils.listToString(codeList));
                    mvpPresenter.queryIntelligentPurchaseList(map);
                }
                break;
            case "item":
                // Reply to the single-order query from onUserVisible. An empty list means the
                // order no longer matches status "2", so its row is removed.
                PartsMallSalesOrderWarehouseBean refreshedBean = (PartsMallSalesOrderWarehouseBean) response;
                List<PartsMallSalesOrderWarehouseBean.ItemsBean> refreshedItems = refreshedBean.getList();
                if (refreshedItems == null || refreshedItems.size() == 0) {
                    mPartsMallSalesOrderWarehouseAdapter.remove(clickPostion);
                    return;
                }
                // The tapped row is replaced by the fresh copy, and then the in flag is queried
                // for that one order only.
                mPartsMallSalesOrderWarehouseAdapter.setData(clickPostion, refreshedItems.get(0));
                mPartsMallSalesOrderWarehouseAdapter.notifyDataSetChanged();
                Map<String, Object> map = new HashMap<>();
                map.put("erpPurchaseCode", refreshedItems.get(0).getOrder_sn());
                mvpPresenter.queryIntelligentPurchaseList(map, true);
                break;
            case "cancel":
                // Reloads from page 1, replacing every row.
                mPage = 1;
                requestOrder(false);
                break;
            case "intell":
                ArrayList<PartsMallSalesOrderWarehouseDetailsBean> intelligentList = (ArrayList<PartsMallSalesOrderWarehouseDetailsBean>) response;
                List<PartsMallSalesOrderWarehouseBean.ItemsBean> WarehouseOrderList = mPartsMallSalesOrderWarehouseAdapter.getData();
                if (WarehouseOrderList != null && WarehouseOrderList.size() > 0
                        && intelligentList != null && intelligentList.size() > 0) {
                    // Each loaded row is compared with every result by code. When several results
                    // match, the last one's isIn value wins.
                    for (PartsMallSalesOrderWarehouseBean.ItemsBean itemsBean : WarehouseOrderList) {
                        for (PartsMallSalesOrderWarehouseDetailsBean intelligentWarehouseListBean : intelligentList) {
                            if (intelligentWarehouseListBean.getCode().equals(itemsBean.getOrder_sn())) {
                                itemsBean.setIn(intelligentWarehouseListBean.getIsIn());
                            }
                        }
                    }
                }
                mPartsMallSalesOrderWarehouseAdapter.notifyDataSetChanged();
                break;
            case "intellSingle":
                ArrayList<PartsMallSalesOrderWarehouseDetailsBean> intelligentListSingle = (ArrayList<PartsMallSalesOrderWarehouseDetailsBean>) response;
                if (intelligentListSingle == null || intelligentListSingle.size() == 0) {
                    return;
                }
                PartsMallSalesOrderWarehouseDetailsBean partsMallSalesOrderWarehouseDetailsBean = intelligentListSingle.get(0);
                // Uses only the first result and writes it to the row at clickPostion, which
                // assumes that row has not moved since the tap.
                mPartsMallSalesOrderWarehouseAdapter.getItem(clickPostion).setIn(partsMallSalesOrderWarehouseDetailsBean.getIsIn());
                mPartsMallSalesOrderWarehouseAdapter.notifyItemChanged(clickPostion);
                break;
        }
    }

    @Override
    public void loadFail(String error, String flag) {
        // Only "list" failures are handled. Failures under other flags leave the screen unchanged.
        switch (flag) {
            case "list":
                if (null != springView) {
                    springView.onFinishFreshAndLoad();
                }
                // mPage is rolled back here, so the next load-more attempt requests the same
                // page again.
                if (mPage > 1) {
                    mPage--;
                }
                // This puts the adapter's load-more into its failed state, from which the user can
                // retry the same page.
                mPartsMallSalesOrderWarehouseAdapter.loadMoreFail();
                break;

        }
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        if (isFirstVisible()) {//如果是第一次可见，则不在这里处理
            return;
        }
        // BaseQuickAdapter.getItem returns null for a position outside the data, for example after
        // the list was emptied, and then nothing is requested.
        PartsMallSalesOrderWarehouseBean.ItemsBean itemsBean = mPartsMallSalesOrderWarehouseAdapter.getItem(clickPostion);
        if (itemsBean == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        // Filtering by the tapped order's id limits the reply to that one order. -1 takes the
        // place of mPage, so this query leaves the paging counter alone.
        map.put("id", itemsBean.getId());
        map.put("limit", 20);
        map.put("customer_id", ShareUtils.getErpId());
        map.put("shop_user_id", ShareUtils.getUserId());
        map.put("status", "2");
        if (mOrderType == 1) {
            mvpPresenter.sellOrderList(-1, map, false);
        } else {
            mvpPresenter.sellReturnOrderList(-1, map, false);
        }
    }
}
