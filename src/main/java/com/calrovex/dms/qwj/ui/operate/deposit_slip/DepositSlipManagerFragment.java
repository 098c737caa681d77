/*
 * Shows a paged list of deposit slips filtered by status, search code and receiver name, all
 * passed to the presenter as request parameters. The first request is made when the fragment first
 * becomes visible. Pull-to-refresh and every bus notice restart at page 1, while the adapter's
 * load-more trigger advances to the next page. The presenter reports back through loadData with
 * tag "list" for a list or "item" for one row, and through loadFail on error. On each later return
 * to visibility, the fragment requests only the row last tapped, and an "item" result replaces or
 * removes that row.
 */
package com.calrovex.dms.qwj.ui.operate.deposit_slip;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.DepositSlipManagerItemObject;
import com.calrovex.dms.bean.operate.DepositSlipManagerObject;
import com.calrovex.dms.qwj.adapter.operate.DepositSlipManagerAdapter;
import com.calrovex.dms.qwj.base.BaseMvpFragment;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DepositSlipManagerFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {

    SpringView refreshLayout;                           // 刷新
    RecyclerView list;                                  // 列表

    private DepositSlipManagerAdapter adapter = new DepositSlipManagerAdapter();                                        // 适配器
    /**
     * Pages are 1-based. The end-of-list check in loadData and the step-back in loadFail both
     * assume this.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * "" means no state filter. The activity's tabs pass "", "0" or "1".
     */
    private String status = "";      // 状态
    private String search = "";                         // 搜索
    private String service = "";                        // 服务人
    /**
     * Set when a row is tapped and read again in onUserVisible and for the "item" result. It must
     * still point at the same row when the user comes back.
     */
    private int clickPostion = 0;                       // 点击的第多少条数据


    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_refresh_list;
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The header, layout manager and adapter are attached on first visibility, so a tab's list
        // is built only once that tab is shown.
        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        depositSlipManageList(true);
    }

    private void depositSlipManageList(boolean isShowLoad) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        // A null or empty search is sent as "".
        params.put("code", StringUtils.isEmpty(search) ? "" : search);      // 搜索
        // "全部" stands for every receiver and is sent as an empty pickName.
        params.put("pickName", !service.equals("全部") ? service : "");         // 接待人
        params.put("sheetState", status);      // 状态
        mvpPresenter.depositSlipManageList(pageNo, params, isShowLoad);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each key is optional, and a missing key leaves that filter at "".
        if (extras.containsKey("type")) {
            status = extras.getString("type");
        }
        if (extras.containsKey("input")) {
            search = extras.getString("input");
        }
        if (extras.containsKey("service")) {
            service = extras.getString("service");
        }
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from page 1. onLoadmore stays empty because paging is
                // driven by the adapter's own load-more listener.
                pageNo = 1;
                depositSlipManageList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPostion = position;
                DepositSlipManagerItemObject object = (DepositSlipManagerItemObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                // The detail screen receives the row's id, plate number and brand logo.
                bundle.putString("sheetId", object.getID());
                bundle.putString("plateNumber", object.getPlateNumber());        // 车牌号
                bundle.putString("brandLogo", object.getBrandLogo());        // logo
                readyGo(DepositSlipOrderDetailsActivity.class, bundle);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request is sent. loadFail steps it back if the
                // request fails.
                pageNo += 1;
                depositSlipManageList(false);
            }
        }, list);
    }

    @Override
    public void loadData(Object object, String tag) {
        // refreshLayout is null-checked because the views may already be unbound when a late
        // response arrives.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "list":            // 加载
                DepositSlipManagerObject object1 = (DepositSlipManagerObject) object;
                ArrayList<DepositSlipManagerItemObject> items = object1.getItems();
                // setNewData replaces the whole list with the returned items, so a full result
                // holds every row up to the current page.
                adapter.setNewData(items);
                if (items == null || items.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Loading continues only when exactly pageNo * pageSize items come back. For
                // example, on page 2 with 20 per page, 40 items keep load-more active, while 35 or
                // 20 items end it.
                if (items == null || pageNo * pageSize != items.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "item":            // 单独刷新一个item
                DepositSlipManagerObject object2 = (DepositSlipManagerObject) object;
                ArrayList<DepositSlipManagerItemObject> items2 = object2.getItems();
                // An empty result removes the row at clickPostion. Otherwise the first returned
                // item replaces that row.
                if (items2 == null || items2.size() == 0) {
                    adapter.remove(clickPostion);
                } else {
                    adapter.setData(clickPostion, items2.get(0));
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // A failed page is requested again on retry.
        if (adapter.isLoading() && pageNo > 1) {
            pageNo -= 1;
        }
        adapter.loadMoreFail();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // The first visibility is handled by onFirstUserVisible, which loads the full list.
        if (isFirstVisible()) {
            return;
        }
        // getItem returns null when clickPostion is outside the list, for example when the list is
        // empty, and then nothing is requested.
        DepositSlipManagerItemObject object = adapter.getItem(clickPostion);
        if (object == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", object.getID());
        // Asks for just the tapped row by its id, with page 1 and limit 1, and passes -1 to the
        // presenter as the page number.
        params.put("page", 1);
        params.put("limit", 1);
        mvpPresenter.depositSlipManageList(-1, params, false);
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // Notice 30 replaces the receiver and notice 29 the search. Any notice type, including
        // others, still resets to page 1 and reloads with the current filters.
        if (notice.type == 30) {        // 接待人
            service = (String) notice.content;
        } else if (notice.type == 29) {
            search = (String) notice.content;                                  // 搜索
        }
        pageNo = 1;
        depositSlipManageList(true);
    }
}
