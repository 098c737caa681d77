/*
 * Shows a paged list of repair pick orders, filtered by a row of state chips and a searched code,
 * and refreshes single rows when the user returns from a details screen. Every query goes through
 * repairPickList, which packs pageNo, the page size, the state flag and the search text into a
 * presenter request. Results come back through loadData tagged "list" for a page or "item" for one
 * row. Filters and searches reset pageNo to 1, load-more advances it, and row taps record
 * clickPostion so onRestart can reload that row by id.
 */
package com.calrovex.dms.qwj.ui.operate.work_order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.calrovex.dms.adapters.OperateWorkOrderRepairFlagAdapter;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.qwj.adapter.operate.OperateRepairPickAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 维修领料界面
 *
 */

public class OperateRepairPickActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView{
    @BindView(R.id.titleView)
    MyTitleBar titleView;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.flagList)
    RecyclerView flagList;
    @BindView(R.id.input_edt)
    EditText inputEdt;

    /**
     * Sent as "page"; reset to 1 by every new query, incremented by load-more and stepped back by
     * loadFail.
     */
    private int pageNo = 1;
    private int PAGESIZE = 20;
    private OperateRepairPickAdapter adapter = new OperateRepairPickAdapter();
    /**
     * Adapter index of the last tapped row; onRestart reads its id, and the "item" result replaces
     * or removes the row there.
     */
    private int clickPostion = 0;
    /**
     * Sent as "state": empty for the first chip, otherwise the chip's index as a string.
     */
    private String flag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_repair_pick);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this,this);
    }

    @Override
    protected void initData() {
        titleView.setTitle("维修领料");
        refreshLayout.setHeader(new DefaultHeader(this));//设置头部
        // The footer is off because paging runs through the adapter's load-more listener;
        // SpringView only handles pull-to-refresh.
        refreshLayout.setEnableFooter(false);
        setFlag();

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        repairPickList(true);
    }

    /**
     * Builds a horizontal row of five state chips with the first selected. A tap selects that
     * chip, deselects the rest and reloads page 1.
     */
    private void setFlag(){
        Map<Integer, Boolean> mCheckMap = new HashMap<Integer, Boolean>();
        List<String> mFlagList = new ArrayList<>();
        mFlagList.add("全部");
        mFlagList.add("无材料");
        mFlagList.add("未领料");
        mFlagList.add("部分领料");
        mFlagList.add("已领料");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        flagList.setLayoutManager(manager);
        final OperateWorkOrderRepairFlagAdapter mOperateWorkOrderRepairFlagAdapter = new OperateWorkOrderRepairFlagAdapter(R.layout.item_operate_work_order_repair_flag,mFlagList);
        for (int i = 0; i < mFlagList.size(); i++) {
            if (i == 0) {
                mCheckMap.put(i, true);
            } else {
                mCheckMap.put(i, false);
            }
        }
        mOperateWorkOrderRepairFlagAdapter.setCheckMap(mCheckMap);
        flagList.setAdapter(mOperateWorkOrderRepairFlagAdapter);
        mOperateWorkOrderRepairFlagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the chip already selected sends no request and keeps flag and pageNo.
                // Example: tapping position 3 while 0 is selected marks 3 true and 0 false, sets
                // flag "3" and reloads page 1.
                for (int i : mCheckMap.keySet()) {
                    if (i == position) {
                        //重复点击屏蔽
                        if (!mCheckMap.get(i)) {
                            mCheckMap.put(i, true);
                            if (position == 0){
                                flag = "";
                            }else {
                                flag = position + "";
                            }
                            pageNo = 1;
                            repairPickList(true);
                        }
                    } else {
                        mCheckMap.put(i, false);
                    }
                }
                mOperateWorkOrderRepairFlagAdapter.setCheckMap(mCheckMap);
                // Resetting the same list redraws every chip against the updated check map.
                mOperateWorkOrderRepairFlagAdapter.setNewData(mFlagList);
            }
        });
    }

    /**
     * Builds the list request from current state; code is the search box text, or "" when the box
     * is empty. pageNo is also passed separately, and showVoew goes to the presenter unchanged.
     */
    public void repairPickList(boolean showVoew){
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", PAGESIZE);
        params.put("state",flag);
        params.put("code", StringUtils.isEmpty(inputEdt.getText().toString()) ? "" : inputEdt.getText().toString());
        mvpPresenter.repairPickList(pageNo, params,showVoew);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                // Pull-to-refresh reloads page 1 with the current filter and search, passing false
                // for showVoew.
                repairPickList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // The keyboard search action restarts from page 1 with the typed code and current
                // state.
                pageNo = 1;
                repairPickList(true);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the pick details screen for the row's sheet id; the recorded position lets
                // onRestart refresh this row on return.
                clickPostion = position;
                OperateWorkOrderRepairListBean.ItemsBean item =  (OperateWorkOrderRepairListBean.ItemsBean)adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("sheetId",item.getID());
                readyGo(OperateRepairPickDetailsActivity.class, bundle);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPostion = position;
                OperateWorkOrderRepairListBean.ItemsBean item =  (OperateWorkOrderRepairListBean.ItemsBean)adapter.getItem(position);
                Intent intent = new Intent(OperateRepairPickActivity.this, OperateRepairOrderDetailsActivity.class);
                // The id field is set from getID before the item goes into the "data" extra; the
                // row is refreshed by onRestart rather than by the 111 result.
                item.setId(item.getID());
                intent.putExtra("data", item);
                startActivityForResult(intent,111);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Next page with showVoew false; loadFail steps pageNo back if the request fails.
                pageNo++;
                repairPickList(false);
            }
        },list);
    }

    @Override
    public void loadData(Object bean, String type) {
        //停止刷新
        if (refreshLayout!=null){
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (type){
            case "list":
                OperateWorkOrderRepairListBean mWorkOrderRepairListBean = (OperateWorkOrderRepairListBean) bean;
                List<OperateWorkOrderRepairListBean.ItemsBean> list = mWorkOrderRepairListBean.getItems();
                adapter.setNewData(list);
                if(list == null || list.size() == 0) adapter.setEmptyView(showEmptyView());
                // Load-more stops when the total equals the rows just received, or when no list
                // came back. Example: total 20 with 20 rows calls loadMoreEnd; total 45 with 20
                // rows calls loadMoreComplete, so scrolling down asks for page 2.
                if(list == null || mWorkOrderRepairListBean.getTotalSize() == list.size()){
                    adapter.loadMoreEnd();
                }else {
                    adapter.loadMoreComplete();
                }
                break;
            case "item":
                OperateWorkOrderRepairListBean workOrderRepairBean = (OperateWorkOrderRepairListBean) bean;
                List<OperateWorkOrderRepairListBean.ItemsBean> items = workOrderRepairBean.getItems();
                // An empty answer removes the row at clickPostion; otherwise the first returned
                // item replaces it.
                if (items == null || items.size() == 0){
                    adapter.remove(clickPostion);
                }else {
                    adapter.setData(clickPostion,items.get(0));
                    adapter.notifyDataSetChanged();
                }
                break;
            default:break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {
        if (refreshLayout!=null) refreshLayout.onFinishFreshAndLoad();
        // A failed next page steps pageNo back, so the retry asks for that page again. The
        // single-row reload fails under "list" too, so the pending load-more decides, not the tag.
        if (adapter.isLoading() && pageNo > 1) pageNo--;
        adapter.loadMoreFail();
    }

    /**
     * Runs whenever the activity returns from stopped, including after either details screen, and
     * reloads only the row at clickPostion by id. The page argument is -1 and pageNo stays
     * unchanged, so load-more continues from the current page. Nothing is requested when no item
     * exists at that index.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        OperateWorkOrderRepairListBean.ItemsBean item = (OperateWorkOrderRepairListBean.ItemsBean) adapter.getItem(clickPostion);
        if (item == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("limit", PAGESIZE);
        params.put("id",item.getID());
        mvpPresenter.repairPickList(-1,params,true);
    }
}
