/*
 * Shows a paged, filterable list of project items and sends taps to a detail screen or, from the
 * title bar's right side, an add screen. The filters (business type id, classify id, enabled flag
 * and search text) live in fields, and every filter change resets pageNo to 1 before
 * projectManageList builds the request map and hands it to OperatePresenter. Results arrive later
 * in loadData, keyed by tag: "list" fills the adapter, "item" patches the row at clickPostion, and
 * "classify" and "bustype" cache dropdown options and then open the pull-down dialog. loadFail
 * stops the refresh animation and rolls back a failed page number.
 */
package com.calrovex.dms.qwj.ui.operate.goods;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.adapters.OperateBusinessTypeAdapter;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.bean.SelectPopupTypeBean;
import com.calrovex.dms.bean.operate.ProjectClassifyObject;
import com.calrovex.dms.bean.operate.ProjectManageDetailObject;
import com.calrovex.dms.bean.operate.ProjectManageObject;
import com.calrovex.dms.qwj.adapter.operate.ProjectManageAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.PullDownDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.SupportPopupWindow;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectManageActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.edt_input)
    EditText inputEdt;
    @BindView(R.id.txt_bustype)
    TextView bustypeTxt;//业务类型
    @BindView(R.id.txt_classify)
    TextView classifyTxt;//项目分类
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.layout_enable)
    LinearLayout enableLayout;
    @BindView(R.id.txt_enable)
    TextView enableTxt;

    private ProjectManageAdapter adapter = new ProjectManageAdapter();

    /**
     * An empty string means no business type filter; it is also the id of the "全部" (all) entry
     * added to the dropdown options.
     */
    private String bustypeId = "";//业务类型id
    private String classifyId = "";//项目分类id
    /**
     * One-based page index. Load-more raises it, a search, refresh or filter change sets it to 1,
     * and loadFail lowers it again after a failed list page.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Both positions are the last confirmed dropdown choices, passed back in so the dialog opens
     * with them preselected.
     */
    private int classifyPos = 0;
    private int typePos = 0;
    /**
     * Set on every filter click in onClick and used as the anchor for PullDownDialog, so a dialog
     * appears under whichever filter was tapped.
     */
    private View parentView;
    /**
     * Once true, later taps reopen the dialog from the cached classifys array without asking the
     * presenter again; isBustype does the same for business types.
     */
    private boolean isClassifySuccess = false;
    private boolean isBustype = false;
    /**
     * Labels kept parallel to classifyObjects and bustypes, so a dialog index picks both the shown
     * text and the id.
     */
    private String[] classifys;
    private String[] types;

    private ArrayList<ProjectClassifyObject> classifyObjects;
    private List<OperateRepairOrderBusinessTypeBean> bustypes;
    /**
     * Row last tapped, remembered so an "item" result can replace or remove that same row.
     */
    private int clickPostion = 0;

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_project_mangage);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        titleView.setTitle("套餐管理");
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        projectManageList(true);
    }

    /**
     * Sent as "IsDeleted": "" for all, "0" or "1" for the popup's 启用 (enabled) and 停用 (disabled)
     * entries. Because the default is "0", the first load already uses that filter, and the popup
     * opens with that entry checked.
     */
    private String isEnable = "0";

    /**
     * Reads every filter from fields at call time, so refresh and paging reuse the current filters
     * and the search box text even if it was never submitted.
     */
    private void projectManageList(boolean isLoad) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageNo);
        map.put("pageSize", pageSize);
        map.put("bizTags", bustypeId);
        map.put("types", classifyId);
        map.put("name", inputEdt.getText().toString());
        map.put("IsDeleted", isEnable);
        // pageNo goes both into the map and as its own argument. isLoad is true for searches and
        // filter changes, and false for pull-to-refresh, load-more and onRestart.
        mvpPresenter.projectManageList(pageNo, map, isLoad);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(AddProjectActivity.class);
            }
        });
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                projectManageList(true);
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                projectManageList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPostion = position;
                // The row's ID is passed under the key "id" for the detail screen to open.
                ProjectManageDetailObject projectManageDetailObject = (ProjectManageDetailObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", projectManageDetailObject.getID());
                readyGo(ProjectDetailActivity.class, bundle);
            }
        });
        // Load-more advances the page and requests it with the same filters; the adapter watches
        // list to decide when to fire.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo += 1;
                projectManageList(false);
            }
        }, list);
    }

    @Override
    public void loadData(Object data, String tag) {
        // The refresh animation ends for every result tag, not just list results.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "list":
                ProjectManageObject projectManageObject = (ProjectManageObject) data;
                ArrayList<ProjectManageDetailObject> projectManageDetailObjects = projectManageObject.getItems();
                // setNewData replaces the adapter's whole contents with this response's items.
                adapter.setNewData(projectManageDetailObjects);
                if (projectManageDetailObjects == null || projectManageDetailObjects.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // The total is parsed from a string and compared with this response's item count.
                // For example, a total of "45" with 20 items calls loadMoreComplete so more pages
                // can be requested, while "20" with 20 items calls loadMoreEnd.
                if (Integer.parseInt(projectManageObject.getTotalSize()) == projectManageDetailObjects.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "item":
                ProjectManageObject projectManageObject1 = (ProjectManageObject) data;
                ArrayList<ProjectManageDetailObject> projectManageDetailObjects1 = projectManageObject1.getItems();
                // An empty result for the tapped row removes it from the list; the early return
                // skips the full notify below.
                if (projectManageDetailObjects1 == null || projectManageDetailObjects1.size() == 0) {
                    adapter.remove(clickPostion);
                    return;
                }
                adapter.setData(clickPostion, projectManageDetailObjects1.get(0));
                adapter.notifyDataSetChanged();
                break;
            case "classify":
                isClassifySuccess = true;
                classifyObjects = (ArrayList<ProjectClassifyObject>) data;
                // An "All" entry with an empty id is inserted at index 0 of the fetched list
                // itself, so label index and object index stay aligned and choosing it clears
                // classifyId. For example, with fetched [A, B], index 2 maps to B.
                ProjectClassifyObject classifyObject = new ProjectClassifyObject();
                classifyObject.setId("");
                classifyObject.setName("全部");
                classifyObjects.add(0, classifyObject);
                classifys = new String[classifyObjects.size()];
                for (int i = 0; i < classifyObjects.size(); i++) {
                    classifys[i] = classifyObjects.get(i).getName();
                }
                showPullDialog(classifys, "classify", classifyPos);
                break;
            case "bustype":
                isBustype = true;
                // Same "All" prepend as for classify, then the dialog is opened with clickType
                // "type".
                bustypes = (List<OperateRepairOrderBusinessTypeBean>) data;
                OperateRepairOrderBusinessTypeBean operateRepairOrderBusinessTypeBean = new OperateRepairOrderBusinessTypeBean();
                operateRepairOrderBusinessTypeBean.setId("");
                operateRepairOrderBusinessTypeBean.setName("全部");
                bustypes.add(0, operateRepairOrderBusinessTypeBean);
                types = new String[bustypes.size()];
                for (int i = 0; i < bustypes.size(); i++) {
                    types[i] = bustypes.get(i).getName();
                }
                showPullDialog(types, "type", typePos);
                break;
        }
    }

    /**
     * The dialog returns the chosen index as an Object. A clickType of "classify" updates the
     * classify filter, and any other value updates the business type filter. Either way the list
     * is reloaded from page 1.
     */
    private void showPullDialog(String[] data, String clickType, int pos) {
        new PullDownDialog(this, parentView, data, pos, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String type) {
                if (clickType.equals("classify")) {
                    classifyPos = (int) object;
                    classifyTxt.setText(data[classifyPos]);
                    classifyId = classifyObjects.get(classifyPos).getId();
                } else {
                    typePos = (int) object;
                    bustypeTxt.setText(data[typePos]);
                    bustypeId = bustypes.get(typePos).getId();
                }
                pageNo = 1;
                projectManageList(true);
            }
        });
    }

    @Override
    public void loadFail(String msg, String type) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // A failed page is not kept as the current page, so a retry requests the same page again.
        if ("list".equals(type) && pageNo > 1) {
            pageNo--;
        }
        // The adapter's load-more state is marked failed for every failed tag, including option
        // fetches.
        adapter.loadMoreFail();
    }

    @OnClick({R.id.lauout_bustype, R.id.layout_classify, R.id.layout_enable})
    public void onClick(View view) {
        // Repeated taps on the same view are ignored before parentView or any request is touched.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) return;
        parentView = view;
        switch (view.getId()) {
            case R.id.lauout_bustype://业务类型
                // The first tap only starts the fetch; the dialog opens once loadData receives
                // "bustype". Later taps open it directly from the cache.
                if (!isBustype) {
                    mvpPresenter.queryOperateRepairOrderBusinessType();
                } else {
                    showPullDialog(types, "type", typePos);
                }
                break;
            case R.id.layout_classify://项目分类
                if (!isClassifySuccess) {
                    mvpPresenter.projectClassify();
                } else {
                    showPullDialog(classifys, "classify", classifyPos);
                }
                break;
            case R.id.layout_enable://是否启用
                setStockPopupWindow();
                break;
        }
    }

    /**
     * Opens a full-size popup under enableLayout with three fixed choices (all, enabled, disabled)
     * and applies the chosen one as isEnable.
     */
    private void setStockPopupWindow() {
        //数据源
        List<SelectPopupTypeBean> beanList = new ArrayList<>();
        SelectPopupTypeBean b = new SelectPopupTypeBean();
        b.setId("");
        b.setName("全部");
        beanList.add(b);
        b = new SelectPopupTypeBean();
        b.setId("0");
        b.setName("启用");
        beanList.add(b);
        b = new SelectPopupTypeBean();
        b.setId("1");
        b.setName("停用");
        beanList.add(b);

        final Map<String, Boolean> mCheckMap = new HashMap<>();
        // Every option id starts unchecked, and the one equal to isEnable is set true. For
        // example, isEnable "1" gives {"": false, "0": false, "1": true}.
        for (int i = 0; i < beanList.size(); i++) {
            mCheckMap.put(beanList.get(i).getId(), false);
            if (beanList.get(i).getId().equals(isEnable)) {
                for (String key : mCheckMap.keySet()) {
                    if (key.equals(beanList.get(i).getId())) {
                        mCheckMap.put(key, true);
                    }
                }
            }
        }
        //设置contentView
        View contentView = View.inflate(this, R.layout.item_popup_business_type, null);
        final SupportPopupWindow popupWindow = new SupportPopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAsDropDown(enableLayout, Gravity.BOTTOM, 0);

        // view_popup_bg fills the rest of the full-size popup, so tapping outside the list
        // dismisses it without changing the filter.
        View view_popup_bg = contentView.findViewById(R.id.view_popup_bg);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final OperateBusinessTypeAdapter mOperateBusinessTypeAdapter =
                new OperateBusinessTypeAdapter(R.layout.item_operate_select_popup_type, null);
        recyclerView.setAdapter(mOperateBusinessTypeAdapter);
        mOperateBusinessTypeAdapter.setCheckMap(mCheckMap);
        mOperateBusinessTypeAdapter.setNewData(beanList);
        //列表条目事件监听
        mOperateBusinessTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped id's check flag is flipped, but isEnable becomes the tapped id either
                // way. The label is updated, the list is reloaded from page 1 and the popup
                // closes.
                Boolean isCheck = mOperateBusinessTypeAdapter.getCheckMap()
                        .get(mOperateBusinessTypeAdapter.getData().get(position).getId());
                if (isCheck) {
                    mCheckMap.put(mOperateBusinessTypeAdapter.getData().get(position).getId(), false);
                } else {
                    mCheckMap.put(mOperateBusinessTypeAdapter.getData().get(position).getId(), true);
                }
                mOperateBusinessTypeAdapter.setCheckMap(mCheckMap);
                mOperateBusinessTypeAdapter.setNewData(beanList);
                isEnable = mOperateBusinessTypeAdapter.getData().get(position).getId();
                enableTxt.setText(mOperateBusinessTypeAdapter.getData().get(position).getName());
                pageNo = 1;
                projectManageList(true);
                popupWindow.dismiss();
            }
        });
        view_popup_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Coming back to this screen, for example from the detail or add screen, reloads page 1 with
     * the current filters so edits are shown.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        pageNo = 1;
        projectManageList(false);
    }
}
