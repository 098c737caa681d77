/*
 * Shows one service project read by its "id": name, code, category, business tag, remarks and a
 * list of prices per car type. `onResume` asks the presenter each time the screen comes back.
 * `loadData` keeps the answer in `detail` and fills the views. The edit button needs that loaded
 * `detail` and the F004 permission, and passes the whole object on to the edit form.
 */
package com.calrovex.dms.qwj.ui.operate.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.ProjectManageDetailObject;
import com.calrovex.dms.qwj.adapter.operate.ProjectDetailAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * One service project, opened with its "id" from the project list: its data and the prices per
 * car type; "编辑" opens AddProjectActivity with the project as "detail".
 */
public class ProjectDetailActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    TextView nameTxt;
    TextView codeTxt;
    TextView categoryTxt;
    TextView bizTagTxt;
    TextView remarksTxt;
    RecyclerView list;
    TextView editTxt;

    private String id = "";
    /**
     * Stays null until the first "detail" answer, and the edit click does nothing while it is
     * null.
     */
    private ProjectManageDetailObject detail;
    private final ProjectDetailAdapter adapter = new ProjectDetailAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_project_detail);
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
        nameTxt = findViewById(R.id.txt_name);
        codeTxt = findViewById(R.id.txt_code);
        categoryTxt = findViewById(R.id.txt_category);
        bizTagTxt = findViewById(R.id.txt_biz_tag);
        remarksTxt = findViewById(R.id.txt_remarks);
        list = findViewById(R.id.list);
        editTxt = findViewById(R.id.txt_edit);
        titleView.setTitle("项目详情");
        list.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the price list moves with the page around it instead of
        // scrolling on its own.
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An edit changes the project, so it is read again on every return.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The second argument is the loading flag, so every return shows loading while the project
        // is read again.
        mvpPresenter.projectDetail(map, true);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        editTxt.setOnClickListener(v -> {
            // A double tap, or a tap before the project has loaded, is ignored.
            if (NoDoubleClickUtils.isDoubleClick(v.getId()) || detail == null) {
                return;
            }
            // Editing needs the F004 operate permission; without it only a short toast is shown
            // and nothing opens.
            if (!CheckPermission.getOperatePermission("F004")) {
                Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                return;
            }
            Bundle bundle = new Bundle();
            // The whole loaded project goes into the bundle as a serializable extra, so the edit
            // form starts from what this screen last showed.
            bundle.putSerializable("detail", detail);
            readyGo(AddProjectActivity.class, bundle);
        });
    }

    @Override
    public void loadData(Object data, String tag) {
        // Only the "detail" tag fills the screen; any other tag is ignored.
        if (!tag.equals("detail")) {
            return;
        }
        detail = (ProjectManageDetailObject) data;
        nameTxt.setText(StringUtils.getNullOrString(detail.getName()));
        codeTxt.setText(StringUtils.getNullOrString(detail.getCode()));
        categoryTxt.setText(StringUtils.getNullOrString(detail.getCategoryName()));
        bizTagTxt.setText(StringUtils.getNullOrString(detail.getBizTag()));
        remarksTxt.setText(StringUtils.getNullOrString(detail.getComment()));
        // The project's price list replaces the adapter's rows on each load, so an edited price
        // shows after returning.
        adapter.setNewData(detail.getPrice());
    }

    @Override
    public void loadFail(String message, String tag) {
    }
}
