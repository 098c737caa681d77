/*
 * Feeds an ExpandableListView with two levels from one list. Each top-level
 * OperateOrderMoneyObject is a group, and its getItems() list gives the children. setData replaces
 * the list and refreshes. Every count and lookup reads through data and the children helper, and
 * both levels are drawn by the shared bind method, each with its own layout.
 */
package com.calrovex.dms.qwj.adapter.operate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperateOrderMoneyObject;
import com.calrovex.dms.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 报价单详情的金额汇总：每组一个合计（名称和金额），组下是其明细。
 */
public class OperateOrderMoneyAdapter extends BaseExpandableListAdapter {

    /**
     * Never null: it starts empty and setData swaps null for a new empty list, so getGroupCount
     * can call size() directly.
     */
    private List<OperateOrderMoneyObject> data = new ArrayList<>();

    /**
     * Keeps the caller's list object itself, so later edits to that list appear only after another
     * notifyDataSetChanged.
     */
    public void setData(List<OperateOrderMoneyObject> data) {
        this.data = data == null ? new ArrayList<OperateOrderMoneyObject>() : data;
        notifyDataSetChanged();
    }

    /**
     * Turns a null getItems() into an empty list, so a total with no breakdown reports 0 children
     * and getChild is not asked for one.
     */
    private List<OperateOrderMoneyObject> children(int groupPosition) {
        List<OperateOrderMoneyObject> items = data.get(groupPosition).getItems();
        return items == null ? new ArrayList<OperateOrderMoneyObject>() : items;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children(groupPosition).size();
    }

    @Override
    public OperateOrderMoneyObject getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public OperateOrderMoneyObject getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and child ids restart at 0 in every group, so they cannot
        // identify an entry across data changes; this matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return bind(R.layout.item_order_money_group, getGroup(groupPosition), convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return bind(R.layout.item_order_money_child, getChild(groupPosition, childPosition), convertView, parent);
    }

    /**
     * Group and child rows differ only in layout, so both layouts must contain txt_money_name and
     * txt_money_value. A given convertView is reused as is; otherwise one is inflated with
     * attachToRoot false, leaving the list to attach it.
     */
    private View bind(int layout, OperateOrderMoneyObject item, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.txt_money_name)).setText(StringUtils.getNullOrString(item.getName()));
        ((TextView) convertView.findViewById(R.id.txt_money_value)).setText("¥" + StringUtils.getNullOrStringNum(item.getMoney()));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows never take selection or child clicks.
        return false;
    }
}
