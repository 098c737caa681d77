/*
 * Edits one permission group. getExtras reads the group id, initData builds a three-column
 * sectioned grid, and queryGroup fetches the group's name and permission tree and flattens it into
 * header and item sections. Tapping an item flips its checked flag in place. Save sends the id,
 * the name and the comma-joined ids of all checked items, and closes the screen on success.
 * setListener registers on mAdapter, which initData creates, so initData must run first.
 */
package com.calrovex.dms.activitys.parts_mall.mine.control;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.PartsMallControlAllAdapter;
import com.calrovex.dms.bean.LimitObject;
import com.calrovex.dms.bean.MySection;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.SpacesGildSectionItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Edit of a mall permission group ("id"), from the group list: the group's name and its checked
 * permissions (laid out as on the add screen) are loaded, changed and saved under the id.
 */
public class PartsMallControlUpdateActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private EditText etPartsMallControlName;
    private RecyclerView recyclerView;
    private TextView tvPartsMallControlSave;

    /**
     * The group id from the "id" extra. It is sent by both the query and the save, which ties this
     * edit to one group.
     */
    private String mId;
    private PartsMallControlAllAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_control_update);
        titleBar = findViewById(R.id.title_bar);
        etPartsMallControlName = findViewById(R.id.et_parts_mall_control_name);
        recyclerView = findViewById(R.id.recyclerView);
        tvPartsMallControlSave = findViewById(R.id.tv_parts_mall_control_save);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("编辑权限组");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new SpacesGildSectionItemDecoration(ConvertUtils.dp2px(8)));
        // The adapter uses one layout for items and another for section headers, and starts empty
        // until queryGroup delivers.
        mAdapter = new PartsMallControlAllAdapter(R.layout.item_parts_mall_control_content, R.layout.item_parts_mall_control_header, null);
        recyclerView.setAdapter(mAdapter);
        queryGroup();
    }

    private void queryGroup() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mId);
        BaseObserver<LimitObject> observer = new BaseObserver<LimitObject>(this, true) {
            @Override
            public void onSuccess(LimitObject bean) {
                // Uses the project's StringUtils, named in full, not the blankj StringUtils
                // imported above, which the save check uses.
                etPartsMallControlName.setText(com.calrovex.dms.utils.StringUtils.getNullOrString(bean.getName()));
                List<MySection> list = new ArrayList<>();
                // Flattening: each child of a top group becomes a header followed by its detail
                // items. Only the first child's header carries the parent's name: a parent
                // "Orders" with children "View" and "Edit" gives the headers "Orders-View" and
                // "Edit". A null child list skips the group, and a null detail list leaves a
                // header with no items.
                if (bean.getPermissions() != null) {
                    for (LimitObject.LimitGroupObject group : bean.getPermissions()) {
                        ArrayList<LimitObject.LimitGroupObject> twoList = group.getChildList();
                        if (twoList == null) {
                            continue;
                        }
                        for (int i = 0; i < twoList.size(); i++) {
                            LimitObject.LimitGroupObject child = twoList.get(i);
                            String titleName = i == 0 ? group.getGroupName() + "-" + child.getGroupName() : child.getGroupName();
                            list.add(new MySection(true, titleName));
                            if (child.getTwoList() != null) {
                                for (LimitObject.LimitGrpoupDetailObject detail : child.getTwoList()) {
                                    list.add(new MySection(detail));
                                }
                            }
                        }
                    }
                }
                mAdapter.setNewData(list);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallControlAll(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MySection section = mAdapter.getItem(position);
                // The checked flag lives on the detail object itself, so save reads the new state
                // straight from the adapter's data. notifyDataSetChanged redraws the whole grid.
                section.t.setChecked(!section.t.isChecked());
                mAdapter.notifyDataSetChanged();
            }
        });
        tvPartsMallControlSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // blankj isEmpty checks the field's text; an empty name shows a dialog and sends
                // nothing.
                if (StringUtils.isEmpty(etPartsMallControlName.getText())) {
                    showTextDialog("请输入权限组名称");
                    return;
                }
                save();
            }
        });
    }

    private void save() {
        // Each checked id is followed by a comma: checked ids 3 and 7 give "3,7,", and no checked
        // items give an empty string. The string is sent as it is.
        StringBuilder ids = new StringBuilder();
        for (MySection section : mAdapter.getData()) {
            if (section.t != null && section.t.isChecked()) {
                ids.append(section.t.getId()).append(",");
            }
        }
        Map<String, Object> map = new HashMap<>();
        // Passing mId to the add-or-update call is what saves the changes under this group.
        map.put("id", mId);
        map.put("name", etPartsMallControlName.getText().toString());
        map.put("rolePermissions", ids.toString());
        BaseObserver<Object> observer = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                finish();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                showTextDialog(msg);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsMallControlAddOrUpdate(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
