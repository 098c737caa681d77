/*
 * Shows a paged, searchable list of construction orders and opens a detail or history screen for a
 * tapped row. Requests go through the presenter made in createPresenter, and replies come back to
 * loadData tagged "list" for a page or "item" for a single-row refresh, while loadFail handles
 * errors. pageNo is shared state: the filter, search and pull-to-refresh reset it to 1, load-more
 * raises it, and a failed load-more lowers it again. clickPostion remembers the last tapped row so
 * that onRestart can refetch just that row when the user returns, and the "item" reply then
 * replaces or removes it in place.
 */
package com.calrovex.dms.qwj.ui.operate.construct;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.car_customer.OperateHistoryConsumeActivity;
import com.calrovex.dms.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.bean.operate.OperateConstructAdditionalObject;
import com.calrovex.dms.bean.operate.OperateConstructListObject;
import com.calrovex.dms.bean.operate.OperateConstructObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceDetailsActivity;
import com.calrovex.dms.lf.views.ClearEditText;
import com.calrovex.dms.qwj.adapter.operate.ConstructListAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * description: 施工单列表
 */
public class ConstructListActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    /**
     * These view fields are assigned by the binding class, so they are null before binding and
     * again after unbind.
     */
    MyTitleBar titleView;
    CheckBox  checkView;
    SpringView refreshLayout;
    RecyclerView list;
    ClearEditText etInput;

    /**
     * Page to request next; starts at 1 and is sent as "page".
     */
    private int                  pageNo     = 1;
    private int                  PAGESIZE   = 20;
    private ConstructListAdapter adapter    = new ConstructListAdapter();
    /**
     * Adapter index of the last row whose child view was tapped; both onRestart and the "item"
     * branch of loadData act on this index.
     */
    private int                  clickPostion = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so that anything the base class does with the
        // views during its own onCreate can find them.
        setContentView(R.layout.activity_construct_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        titleView.setTitle("施工单");
        refreshLayout.setHeader(new DefaultHeader(this));
        // Footer loading is off because further pages come from the adapter's load-more listener,
        // which is why onLoadmore below stays empty.
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        etInput.setHint("请输入车牌号、姓名、手机号");

        constructList(true);
    }

    /**
     * Requests page pageNo with the current filter: onlySelf is "1" when the checkbox is ticked
     * and "0" otherwise, and keywords is the search text trimmed, so "  ab " goes out as "ab".
     * pageNo is passed to the presenter both in the map and as a separate argument.
     */
    public void constructList(boolean showDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", PAGESIZE);
        map.put("onlySelf", checkView.isChecked() ? "1" : "0");
        map.put("keywords", etInput.getText().toString().trim());
        mvpPresenter.constructList(pageNo, map, showDialog);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Changing the filter starts again at page 1 so the new result replaces the list instead
        // of continuing the old page count.
        checkView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pageNo = 1;
                constructList(true);
            }
        });

        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                constructList(true);
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh also restarts at page 1 but skips the dialog, since the refresh
                // header is already on screen.
                pageNo = 1;
                constructList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved before any navigation so that onRestart can refresh this row when the user
                // comes back.
                clickPostion = position;
                OperateConstructListObject item = (OperateConstructListObject) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.txt_detail:
                        // Rows whose F2cSheet is "1" open the maintenance detail screen by id
                        // after an A086 permission check; any other row first fetches its repair
                        // order through getItemData.
                        if (item.getF2cSheet().equals("1")) {//生成的维保单
                            if (!CheckPermission.getOperatePermission("A086")) {
                                Toast.makeText(ConstructListActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("id", item.getId());
                            readyGo(MaintenanceDetailsActivity.class, bundle);
                        } else {
                            getItemData(item.getId());
                        }
                        break;
                    case R.id.txt_history:
                        // The history screen gets the car ID rather than the order ID, with isShow
                        // false, construct true and an empty customerId.
                        Intent intent4 = new Intent(ConstructListActivity.this, OperateHistoryConsumeActivity.class);
                        intent4.putExtra("id", item.getCarID());
                        intent4.putExtra("isShow", false);
                        intent4.putExtra("construct", true);
                        intent4.putExtra("customerId", "");
                        startActivity(intent4);
                        break;
                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number goes up before the request; loadFail steps it back if this
                // request fails, so a retry asks for the same page.
                pageNo++;
                constructList(false);
            }
        }, list);
    }

    //获取维修信息
    private void getItemData(String id) {
        // Fetches the repair order by id on an IO thread and handles the reply on the main thread;
        // the A001 permission check runs only after the fetch succeeds, and the whole returned
        // bean is handed to the repair detail screen as "data".
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        BaseObserver<OperateWorkOrderRepairListBean.ItemsBean> baseObserver = new BaseObserver<OperateWorkOrderRepairListBean.ItemsBean>(this, false) {
            @Override
            public void onSuccess(OperateWorkOrderRepairListBean.ItemsBean t) {
                if (!CheckPermission.getOperatePermission("A001")) {
                    Toast.makeText(ConstructListActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(ConstructListActivity.this, OperateRepairOrderDetailsActivity.class);
                intent.putExtra("data", t);
                startActivity(intent);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateWorkOrderRepairById(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    @Override
    public void loadData(Object data, String tag) {
        // Stops the refresh and load-more indicators for every reply, whatever its tag.
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        switch (tag) {
            case "list":
                OperateConstructObject bean = (OperateConstructObject) data;
                OperateConstructAdditionalObject additional = bean.getAdditional();
                // The checkbox label shows the car and item counts from the reply's additional
                // block.
                checkView.setText("仅看我负责的（" + additional.getCarCount() + "辆车，" + additional.getItemsCount() + "个项目）");
                ArrayList<OperateConstructListObject> list = bean.getItems();
                adapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Load-more stops when there is no list or the total parsed from getTotalSize
                // equals the rows in this reply; a total of 45 with 45 rows ends paging, while 40
                // rows keeps it open.
                if (list == null || Integer.parseInt(CommonUtils.getNumber(bean.getTotalSize())) == list.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "item":
                ArrayList<OperateConstructListObject> objects = ((OperateConstructObject) data).getItems();
                if (objects == null || objects.size() == 0) {
                    // An empty single-row reply removes the tapped row; otherwise the first
                    // returned item replaces the row at the same index.
                    adapter.remove(clickPostion);
                } else {
                    adapter.setData(clickPostion, objects.get(0));
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        // Only a failed load-more, with the adapter loading past page 1, rolls pageNo back; a
        // failed request for page 3 sets it to 2, so the next load-more asks for page 3 again.
        if (adapter.isLoading() && pageNo > 1) pageNo--;
        adapter.loadMoreFail();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // getItem returns null for an index out of range, for example when the list is now empty,
        // and then nothing is refreshed.
        OperateConstructListObject item = adapter.getItem(clickPostion);
        if (item == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("id", item.getId());
        map.put("page", 1);
        map.put("limit", 1);
        // Asks again for only the tapped row, by id with page 1 and limit 1, and passes -1 instead
        // of a real page number; the "item" branch of loadData is where a single-row reply is
        // applied.
        mvpPresenter.constructList(-1, map, false);//更新当前数据
    }
}
