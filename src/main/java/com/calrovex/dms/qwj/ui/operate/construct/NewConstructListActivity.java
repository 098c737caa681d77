/*
 * Loads construction sheets page by page with three filters: the only-mine check box, the chosen
 * work station and the last scanned code, all read by newConstructList. The presenter answers in
 * loadData: "works" builds the station tags, "list" shows a page, and "item" refreshes the single
 * row reloaded in onRestart. clickPosition and the adapter's picked field are shared by row taps,
 * the bottom actions, the detail links and the reload, and they are reset whenever page 1 arrives.
 * The actions open the commence or quality screen, and returning from it reloads the picked row so
 * that its state and actions update.
 */
package com.calrovex.dms.qwj.ui.operate.construct;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.bean.operate.OperateConstructListObject;
import com.calrovex.dms.bean.operate.OperateConstructObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceDetailsActivity;
import com.calrovex.dms.qwj.adapter.operate.NewConstructListAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.StringUtils;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Construction sheets of a workshop shop (施工单, the "待接项目" count and message type 24 when the
 * shop works with stations): paged, only mine or all, filtered by work station; 详情 opens the
 * order a row belongs to. A tapped row is picked: the bottom bar shows the actions of its station
 * state. The scan button searches by a scanned code.
 */
public class NewConstructListActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    CheckBox checkView;
    ImageView showImg;
    TagFlowLayout flowLayout;
    SpringView refreshLayout;
    RecyclerView list;
    LinearLayout bottomLayout;
    TextView click1Txt;
    TextView click2Txt;

    /**
     * Counts from 1. Load more raises it, while refresh, a filter change and a scan set it back to
     * 1.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    /** The chosen work station id, "" for all. */
    private String stationId = "";
    /** The last scanned code, sent as the search keyword. */
    private String keywords = "";
    /**
     * The stations behind the tags, in tag order after "全部"; filled by the "works" answer.
     */
    private final List<OperateRepairOrderBusinessTypeBean> stations = new ArrayList<>();
    private final NewConstructListAdapter adapter = new NewConstructListAdapter();
    /** The row picked or opened last; coming back reloads it. */
    private int clickPosition = -1;
    /** Actions by station state "1"–"8", as NewConstructListFragment.loadBottom names them: {txt_click1 or null, txt_click2}. */
    private static final String[][] ACTIONS = {{null, "派工"}, {"重新派工", "开始施工"}, {"暂停施工", "完成施工"}, {null, "开始施工"},
            {null, "开始质检"}, {"暂停质检", "质检完成"}, {null, "开始质检"}, {null, "返工"}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_construct_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        // The pull footer is off, so further pages come only from the adapter's load-more at the
        // end of the list.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        flowLayout.setVisibility(View.GONE);
        // The bar shows once a row is picked.
        bottomLayout.setVisibility(View.GONE);
        // The stations and the first page are requested together, and the tags appear whenever
        // "works" arrives.
        mvpPresenter.constructWorkStationList();
        newConstructList(true);
    }

    private void newConstructList(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        // The three filters are sent with every page, so paging keeps the filters of page 1 until
        // one of them changes and resets the page.
        map.put("onlySelf", checkView.isChecked() ? "1" : "0");
        map.put("stationID", stationId);
        map.put("keywords", keywords);
        mvpPresenter.newConstructList(pageNo, map, showLoading);
    }

    @Override
    protected void setListener() {
        checkView.setOnCheckedChangeListener((b, checked) -> {
            // Changing the check box starts again from page 1 with the loading indicator.
            pageNo = 1;
            newConstructList(true);
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh reloads page 1 without the loading indicator and keeps the
                // station and the scanned keyword.
                pageNo = 1;
                newConstructList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            // pageNo is raised before the page arrives; loadFail lowers it again if the request
            // fails.
            pageNo++;
            newConstructList(false);
        }, list);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Records the row in both clickPosition and the adapter's picked field, redraws all
            // rows, and shows the actions for the row's station state.
            clickPosition = position;
            adapter.picked = position;
            adapter.notifyDataSetChanged();
            loadBottom(adapter.getItem(position).getItemStation());
        });
        View.OnClickListener action = v -> {
            // Both buttons share this listener and tell their action apart by the text that
            // loadBottom set.
            String name = ((TextView) v).getText().toString();
            OperateConstructListObject item = adapter.getItem(clickPosition);
            // 派工, 重新派工, the pauses, 质检完成 and 返工 have no screen here.
            if (item == null || !name.matches("开始施工|完成施工|开始质检")) {
                return;
            }
            // 开始质检 opens ConstructQualityActivity. 开始施工 and 完成施工 open CommenceConstructActivity
            // with isCommence true and false respectively. Every screen gets the row as "check"
            // and its id as "projectId".
            Intent intent = new Intent(this, "开始质检".equals(name) ? ConstructQualityActivity.class : CommenceConstructActivity.class);
            intent.putExtra("check", item);
            intent.putExtra("projectId", item.getId());
            if (!"开始质检".equals(name)) {
                intent.putExtra("isCommence", "开始施工".equals(name));
            }
            startActivity(intent);
        };
        click1Txt.setOnClickListener(action);
        click2Txt.setOnClickListener(action);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // The detail link also sets clickPosition, so returning from the detail reloads this
            // row.
            clickPosition = position;
            OperateConstructListObject item = adapter.getItem(position);
            // Rows with f2cSheet "1" open the maintenance detail, and permission A086 is checked
            // before it opens. Other rows fetch their repair order first.
            if ("1".equals(item.getF2cSheet())) {
                if (!CheckPermission.getOperatePermission("A086")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                readyGo(MaintenanceDetailsActivity.class, bundle);
            } else {
                openRepairOrder(item.getId());
            }
        });
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            // Tag 0 is "全部"; the others follow the station list.
            stationId = position == 0 ? "" : stations.get(position - 1).getId();
            pageNo = 1;
            newConstructList(true);
            // Returning true marks the tap as handled.
            return true;
        });
    }

    /** Shows the actions of a station state; a row with another state has none. */
    private void loadBottom(String state) {
        // Example: state "3" gives index '3' - '1' = 2, so txt_click1 shows 暂停施工 and txt_click2
        // shows 完成施工. State "5" hides txt_click1 and shows 开始质检. A null state, "", "0", "9" or
        // "12" hides the whole bar.
        String[] actions = state != null && state.matches("[1-8]") ? ACTIONS[state.charAt(0) - '1'] : null;
        bottomLayout.setVisibility(actions == null ? View.GONE : View.VISIBLE);
        if (actions != null) {
            click1Txt.setVisibility(actions[0] == null ? View.GONE : View.VISIBLE);
            click1Txt.setText(actions[0]);
            click2Txt.setText(actions[1]);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back reloads the picked row, as ConstructListActivity does.
        OperateConstructListObject item = adapter.getItem(clickPosition);
        if (item == null) return;
        // The reload asks for this one row by id, as one item on page 1, and passes -1 instead of
        // pageNo, leaving the paging state as it was.
        Map<String, Object> map = new HashMap<>();
        map.put("id", item.getId());
        map.put("page", 1);
        map.put("limit", 1);
        mvpPresenter.newConstructList(-1, map, false);
    }

    public void onClick(View view) {
        // Every tap routed here is first screened by NoDoubleClickUtils using the view's id.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img:
                finish();
                break;
            case R.id.img_sift:
                // Each tap on the filter icon shows or hides the station tags.
                flowLayout.setVisibility(flowLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.img_scan:
                // The scanner opens only once PermissionsMangerUtils runs the callback for "scan".
                // It opens with the flashlight button, without the gallery, and with the ring
                // option on.
                new PermissionsMangerUtils(context, "scan", () -> {
                    ScanConfig config = new ScanConfig().setShowFlashlight(true).setShowGalary(false).setNeedRing(true);
                    ZBarCaptureActivity.launch(NewConstructListActivity.this, config);
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner answers request code 8721; the scanned text becomes the search keyword.
        if (requestCode == 8721 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // The keyword stays for later loads, refresh and paging included, until the next scan
            // replaces it.
            keywords = StringUtils.getNullOrString(data.getExtras().getString("extra_string"));
            pageNo = 1;
            newConstructList(true);
        }
    }

    private void openRepairOrder(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The order is fetched first and A001 is checked only when it arrives, so a user without
        // the permission still waits for the request before seeing the refusal.
        mvpPresenter.addSubscription(RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderRepairById(map),
                new BaseObserver<OperateWorkOrderRepairListBean.ItemsBean>(this, true) {
                    @Override
                    public void onSuccess(OperateWorkOrderRepairListBean.ItemsBean bean) {
                        if (!CheckPermission.getOperatePermission("A001")) {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(NewConstructListActivity.this, OperateRepairOrderDetailsActivity.class);
                        intent.putExtra("data", bean);
                        startActivity(intent);
                    }
                });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadData(Object data, String tag) {
        // Every answer ends a pull refresh, whatever its tag.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "works":
                stations.clear();
                stations.addAll((List<OperateRepairOrderBusinessTypeBean>) data);
                List<String> names = new ArrayList<>();
                // "全部" comes first so that each tag's position is its station's index plus one,
                // which the tag click relies on.
                names.add("全部");
                for (OperateRepairOrderBusinessTypeBean station : stations) {
                    names.add(StringUtils.getNullOrString(station.getName()));
                }
                flowLayout.setAdapter(new TagAdapter<String>(names) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView textView = (TextView) LayoutInflater.from(NewConstructListActivity.this)
                                .inflate(R.layout.item_construct_tag, parent, false);
                        textView.setText(s);
                        return textView;
                    }
                });
                break;
            case "list":
                OperateConstructObject object = (OperateConstructObject) data;
                ArrayList<OperateConstructListObject> items = object.getItems();
                // A first page clears the pick and hides the bar, because the old position may no
                // longer point at the same row.
                if (pageNo == 1) {
                    clickPosition = adapter.picked = -1;
                    bottomLayout.setVisibility(View.GONE);
                }
                adapter.setNewData(items);
                // A page that is missing or empty shows the empty view.
                if (items == null || items.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Paging ends when the total, taken through CommonUtils.getNumber and parsed, is
                // no more than the number of returned items. For example, a total of 45 with 20
                // items leaves load-more open, and a total of 20 with 20 items ends it.
                if (items == null || Integer.parseInt(CommonUtils.getNumber(object.getTotalSize())) <= items.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "item":
                ArrayList<OperateConstructListObject> rows = ((OperateConstructObject) data).getItems();
                // A row that no longer matches leaves the list; otherwise the fresh row and its actions replace it.
                if (rows == null || rows.size() == 0) {
                    adapter.remove(clickPosition);
                    clickPosition = adapter.picked = -1;
                    bottomLayout.setVisibility(View.GONE);
                } else {
                    // The fresh row replaces the old one at clickPosition, and the bar is rebuilt
                    // from its new station state.
                    adapter.setData(clickPosition, rows.get(0));
                    loadBottom(rows.get(0).getItemStation());
                }
                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // A failed next page is asked for again on retry; the row reload also fails as "list".
        if ("list".equals(tag) && adapter.isLoading() && pageNo > 1) pageNo--;
        // For example, if page 3 fails, pageNo falls back to 2 and the retry asks for 3 again. The
        // adapter is told of the failure whatever the tag.
        adapter.loadMoreFail();
    }
}
