/*
 * Shows the parts of one check sheet in two panes: categories on the left, and the parts of the
 * chosen category on the right. When the fragment first becomes visible, it sets up both
 * RecyclerViews and asks the presenter for the sheet's parts. The reply comes back through
 * loadData as type "list", which fills the categories and shows the first category's parts.
 * Tapping a category replaces the right pane's data with that category's parts. The sheet id comes
 * from the bundle extras, and without an "id" extra the request is sent with an empty sheetId.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.check.OperateCheckPartObject;
import com.calrovex.dms.qwj.adapter.check.OperateCheckPartsAdapter;
import com.calrovex.dms.qwj.adapter.check.PartsClassifyAdapter;
import com.calrovex.dms.qwj.base.BaseMvpFragment;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperateCheckPresenter;
import com.calrovex.dms.qwj.utils.CustomItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OperateCheckPartsFragment extends BaseMvpFragment<OperateCheckPresenter> implements ILoadView {

    @BindView(R.id.list_classify)
    RecyclerView classifyList;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Both adapters exist from construction, so setListener can attach handlers before any data
     * arrives.
     */
    private PartsClassifyAdapter classifyAdapter = new PartsClassifyAdapter();
    private OperateCheckPartsAdapter partsAdapter = new OperateCheckPartsAdapter();
    /**
     * The category list from the latest "list" response, and null before that. Its indexes match
     * classifyAdapter positions, and the click handler relies on that to find the tapped category.
     */
    private ArrayList<OperateCheckPartObject> data;

    private String id = "";

    @Override
    protected OperateCheckPresenter createPresenter() {
        return new OperateCheckPresenter(this, getContext());
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        classifyList.setLayoutManager(new LinearLayoutManager(getContext()));
        classifyList.setAdapter(classifyAdapter);

        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider between part rows is 0.5dp, converted to pixels for the current screen
        // density.
        list.addItemDecoration(CustomItemDecoration.createVertical(getContext(), ConvertUtils.dp2px(0.5f)));
        list.setAdapter(partsAdapter);

        //请求部件列表
        Map<String, String> map = new HashMap<>();
        map.put("sheetId", id);
        mvpPresenter.operateCheckParts(map, true);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // If the "id" key is absent, id keeps its empty default.
        if (extras.containsKey("id")) id = extras.getString("id");
    }

    @Override
    protected void setListener() {
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // notifyDataSetChanged rebinds every row, not just the tapped one, so the
                // previously selected row is redrawn as well.
                classifyAdapter.setClickPos(position);
                classifyAdapter.notifyDataSetChanged();

                // position is an index into data, which is valid because the category adapter was
                // filled from this same list.
                ArrayList<OperateCheckPartObject.OperateCheckPartItemObject> partItemObjects = data.get(position).getList();
                partsAdapter.setNewData(partItemObjects);
                // A category with no parts shows the empty view in the right pane.
                if (partItemObjects == null || partItemObjects.size() == 0)
                    partsAdapter.setEmptyView(showEmptyView());
            }
        });
    }

    @Override
    public void loadData(Object value, String type) {
        // Only "list" is handled; any other type is ignored.
        switch (type) {
            case "list":
                // Unchecked cast: the presenter must deliver an ArrayList of
                // OperateCheckPartObject for "list".
                data = (ArrayList<OperateCheckPartObject>) value;
                classifyAdapter.setNewData(data);
                // With no categories, the parts pane is hidden and the empty view moves to the
                // category list.
                if (data == null || data.size() == 0) {
                    list.setVisibility(View.GONE);
                    classifyAdapter.setEmptyView(showEmptyView());
                } else {
                    list.setVisibility(View.VISIBLE);
                    // The right pane starts out showing the first category's parts.
                    ArrayList<OperateCheckPartObject.OperateCheckPartItemObject> partItemObjects = data.get(0).getList();
                    partsAdapter.setNewData(partItemObjects);
                    if (partItemObjects == null || partItemObjects.size() == 0)
                        partsAdapter.setEmptyView(showEmptyView());
                }
                break;
        }
    }

    @Override
    public void loadFail(String msg, String type) {
        // A failed request of any type shows its message in a dialog.
        showTextDialog(msg);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_operate_check_parts;
    }
}
