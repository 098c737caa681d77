/*
 * Keeps the checked ids in mIds, seeded from the caller, and the caller's earlier rows in mItems.
 * The project list is loaded once. Tapping a row toggles its id in mIds and redraws only that row,
 * whose mark the adapter reads from mIds. On confirm the ids are turned back into rows, preferring
 * the caller's copy over the freshly loaded one, and both lists are returned to the caller.
 */
package com.calrovex.dms.activitys.experienceCard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.ChoseProjectBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Project picker of the experience-card form: the shop's projects, with the ones already chosen
 * ("ids", "items") checked. "确定" returns the checked projects with result code 104 ("ids",
 * "items"); a project kept from before keeps its row (and count).
 */
public class MultipeChoseProjectActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private RecyclerView recyclerView;
    private TextView tvConfirm;
    private ProjectAdapter mAdapter;
    /**
     * The order here is the order of the result: ids kept from the caller come first, then newly
     * checked ids in the order they were tapped.
     */
    private final List<String> mIds = new ArrayList<>();
    private final List<ChoseProjectBean.ItemsBean> mItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_multipe_chose_project);
        titleBar = findViewById(R.id.titleBar);
        recyclerView = findViewById(R.id.recyclerView);
        tvConfirm = findViewById(R.id.tv_confirm);
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void getExtras() {
        // The casts are unchecked. A caller sending lists of another element type fails only when
        // an element is read, not here.
        List<String> ids = (List<String>) getIntent().getSerializableExtra("ids");
        List<ChoseProjectBean.ItemsBean> items = (List<ChoseProjectBean.ItemsBean>) getIntent().getSerializableExtra("items");
        if (ids != null) {
            mIds.addAll(ids);
        }
        if (items != null) {
            mItems.addAll(items);
        }
    }

    @Override
    protected void initData() {
        titleBar.setTitle("选择项目");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProjectAdapter(R.layout.item_two_line, null);
        recyclerView.setAdapter(mAdapter);
        queryProjects();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // setListener runs after initData, so mAdapter already exists here.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChoseProjectBean.ItemsBean item = mAdapter.getItem(position);
                // Tapping toggles the row. For example, a row whose id is in mIds becomes
                // unchecked; tapped again, it is checked and its id moves to the end of mIds.
                if (mIds.contains(item.getID())) {
                    mIds.remove(item.getID());
                } else {
                    mIds.add(item.getID());
                }
                // Only the tapped row is redrawn; convert reads mIds again to choose its mark.
                mAdapter.notifyItemChanged(position);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ChoseProjectBean.ItemsBean> chosen = new ArrayList<>();
                for (String id : mIds) {
                    // The caller's row is preferred so the fields it already carries, such as a
                    // count, survive. A server row is used only for a project first checked here.
                    ChoseProjectBean.ItemsBean row = find(mItems, id);
                    if (row == null) {
                        row = find(mAdapter.getData(), id);
                    }
                    // An id found in neither list is dropped, so no null row is returned.
                    if (row != null) {
                        chosen.add(row);
                    }
                }
                // The ids are rebuilt from the chosen rows rather than copied from mIds, which
                // keeps the two returned lists the same length and in the same order.
                ArrayList<String> ids = new ArrayList<>();
                for (ChoseProjectBean.ItemsBean row : chosen) {
                    ids.add(row.getID());
                }
                Intent intent = new Intent();
                intent.putExtra("ids", (Serializable) ids);
                intent.putExtra("items", (Serializable) chosen);
                // The caller recognises this result by code 104. Leaving through the title bar
                // sets no result, so nothing is returned.
                setResult(104, intent);
                finish();
            }
        });
    }

    private static ChoseProjectBean.ItemsBean find(List<ChoseProjectBean.ItemsBean> list, String id) {
        for (ChoseProjectBean.ItemsBean row : list) {
            // A null id never matches, and neither does a row whose ID differs by equals.
            if (id != null && id.equals(row.getID())) {
                return row;
            }
        }
        return null;
    }

    private void queryProjects() {
        Map<String, Object> map = new HashMap<>();
        // All projects are requested as a single page of up to 1000, since the list itself has no
        // paging.
        map.put("page", 1);
        map.put("limit", 1000);
        BaseObserver<ChoseProjectBean> observer = new BaseObserver<ChoseProjectBean>(this, true) {
            @Override
            public void onSuccess(ChoseProjectBean bean) {
                mAdapter.setNewData(bean.getItems());
                // An empty or missing item list shows the shared empty view instead of a blank
                // list.
                if (bean.getItems() == null || bean.getItems().size() == 0) {
                    mAdapter.setEmptyView(showEmptyView());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().listItemPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Project rows: a check mark and the name, then the price. */
    private class ProjectAdapter extends BaseQuickAdapter<ChoseProjectBean.ItemsBean, BaseViewHolder> {
        ProjectAdapter(int layoutResId, List<ChoseProjectBean.ItemsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChoseProjectBean.ItemsBean item) {
            // The checked state lives only in mIds, not in the bean, so recycled rows always show
            // the current mark.
            String mark = mIds.contains(item.getID()) ? "☑ " : "☐ ";
            helper.setText(R.id.tv_item_title, mark + StringUtils.getNullOrString(item.getName()));
            // The price is joined as it is, so whatever getPrice returns is printed after "¥".
            helper.setText(R.id.tv_item_content, "¥" + item.getPrice());
        }
    }
}
