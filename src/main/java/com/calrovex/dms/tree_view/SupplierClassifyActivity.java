/*
 * Screen that lists the supplier category tree as one flat, indented list and returns the tapped
 * category to its caller. initData binds the views and asks the presenter for the tree. The
 * presenter answers through loadData with the tag "tree", which flattens the nested beans
 * depth-first into Node records and hands them to the adapter. A tap puts the node's id and name
 * into the result Intent with result code 35 and finishes.
 */
package com.calrovex.dms.tree_view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.SupplierClassObject;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a supplier category (供应商分类) from the category tree, opened for a result from the
 * add-supplier form. The tree is shown indented by level; the chosen category goes back with
 * result code 35 as "id" and "name".
 */
public class SupplierClassifyActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    RecyclerView list;

    private final TreeAdapter adapter = new TreeAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set first so that it is in place before super.onCreate runs.
        setContentView(R.layout.activity_supplier_classify);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        list = findViewById(R.id.list);
        titleView.setTitle("供应商分类");
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The answer arrives later through loadData; until then the list stays empty.
        mvpPresenter.supplierClassify();
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        adapter.setOnItemClickListener((a, view, position) -> {
            // Adapter positions map one-to-one to the flattened nodes, so a child category can be
            // picked just as a top-level one can.
            Node node = adapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("id", node.bean.getId());
            intent.putExtra("name", node.bean.getName());
            setResult(35, intent);
            finish();
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadData(Object data, String tag) {
        // Answers with any other tag are ignored.
        if (tag.equals("tree")) {
            List<Node> nodes = new ArrayList<>();
            flatten((List<SupplierClassObject.ListBean>) data, 0, nodes);
            adapter.setNewData(nodes);
            // The empty view is set only when the tree holds no category at all.
            if (nodes.isEmpty()) {
                adapter.setEmptyView(showEmptyView());
            }
        }
    }

    /**
     * Pre-order walk: each category is added before its children, which get level + 1. For A with
     * children B and C, where B has child D, the output is A(0), B(1), D(2), C(1). A null children
     * list ends that branch.
     */
    private void flatten(List<SupplierClassObject.ListBean> beans, int level, List<Node> out) {
        if (beans == null) {
            return;
        }
        for (SupplierClassObject.ListBean bean : beans) {
            out.add(new Node(bean, level));
            flatten(bean.getChildren(), level + 1, out);
        }
    }

    @Override
    public void loadFail(String message, String tag) {
    }

    /** One category of the tree with its depth. */
    private static class Node {
        final SupplierClassObject.ListBean bean;
        final int level;

        Node(SupplierClassObject.ListBean bean, int level) {
            this.bean = bean;
            this.level = level;
        }
    }

    /** A category, indented by its depth. */
    private static class TreeAdapter extends BaseQuickAdapter<Node, BaseViewHolder> {
        TreeAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, Node item) {
            // Four spaces per level, so a level-2 category is indented by eight spaces; the
            // content column is set to empty so the row shows only the title.
            StringBuilder indent = new StringBuilder();
            for (int i = 0; i < item.level; i++) {
                indent.append("    ");
            }
            helper.setText(R.id.txt_row_title, indent + StringUtils.getNullOrString(item.bean.getName()));
            helper.setText(R.id.txt_row_content, "");
        }
    }
}
