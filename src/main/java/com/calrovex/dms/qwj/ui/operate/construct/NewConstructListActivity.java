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
 * shop works with stations): paged, only mine or all, filtered by work station; a row opens the
 * order it belongs to. The scan button searches by a scanned code.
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

    private int pageNo = 1;
    private final int pageSize = 20;
    /** The chosen work station id, "" for all. */
    private String stationId = "";
    /** The last scanned code, sent as the search keyword. */
    private String keywords = "";
    private final List<OperateRepairOrderBusinessTypeBean> stations = new ArrayList<>();
    private final NewConstructListAdapter adapter = new NewConstructListAdapter();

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
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        flowLayout.setVisibility(View.GONE);
        // Station actions are taken in the order screens; this list only shows the sheets.
        bottomLayout.setVisibility(View.GONE);
        mvpPresenter.constructWorkStationList();
        newConstructList(true);
    }

    private void newConstructList(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        map.put("onlySelf", checkView.isChecked() ? "1" : "0");
        map.put("stationID", stationId);
        map.put("keywords", keywords);
        mvpPresenter.newConstructList(pageNo, map, showLoading);
    }

    @Override
    protected void setListener() {
        checkView.setOnCheckedChangeListener((b, checked) -> {
            pageNo = 1;
            newConstructList(true);
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                newConstructList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            newConstructList(false);
        }, list);
        adapter.setOnItemClickListener((a, view, position) -> {
            OperateConstructListObject item = (OperateConstructListObject) adapter.getItem(position);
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
            return true;
        });
    }

    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img:
                finish();
                break;
            case R.id.img_sift:
                flowLayout.setVisibility(flowLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.img_scan:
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
            keywords = StringUtils.getNullOrString(data.getExtras().getString("extra_string"));
            pageNo = 1;
            newConstructList(true);
        }
    }

    private void openRepairOrder(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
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
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "works":
                stations.clear();
                stations.addAll((List<OperateRepairOrderBusinessTypeBean>) data);
                List<String> names = new ArrayList<>();
                names.add("全部");
                for (OperateRepairOrderBusinessTypeBean station : stations) {
                    names.add(StringUtils.getNullOrString(station.getName()));
                }
                flowLayout.setAdapter(new TagAdapter<String>(names) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView textView = (TextView) LayoutInflater.from(NewConstructListActivity.this)
                                .inflate(R.layout.item_screens_b_tag, parent, false);
                        textView.setText(s);
                        return textView;
                    }
                });
                break;
            case "list":
                OperateConstructObject object = (OperateConstructObject) data;
                ArrayList<OperateConstructListObject> items = object.getItems();
                adapter.setNewData(items);
                if (items == null || items.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                if (items == null || Integer.parseInt(CommonUtils.getNumber(object.getTotalSize())) <= items.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        adapter.loadMoreFail();
    }
}
