/*
 * Makes one TextView tag per OperateCheckSectionValueObject and colours it by its select flag.
 * FlowLayout calls getView with no convertView, so each refill inflates fresh views.
 */
package com.calrovex.dms.views.flowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.check.OperateCheckSectionValueObject;

import java.util.List;

/**
 * 检测结果标签（状态良好、密切关注、紧急处理）的适配器，供 {@link FlowLayout} 使用；选中的标签高亮。
 */
public class FlowAdapter extends BaseAdapter {

    private final Context context;
    private final List<OperateCheckSectionValueObject> data;

    public FlowAdapter(Context context, List<OperateCheckSectionValueObject> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so FlowLayout adds no tags.
        return data == null ? 0 : data.size();
    }

    @Override
    public OperateCheckSectionValueObject getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a given convertView and otherwise inflates item_flow_tag. The cast assumes that
        // layout's root is a TextView.
        TextView tag = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_flow_tag, parent, false));
        OperateCheckSectionValueObject item = getItem(position);
        tag.setText(item.getValue());
        // The select flag is read on each getView, so a change to it only shows after
        // notifyDataSetChanged makes FlowLayout refill.
        tag.setTextColor(context.getResources().getColor(item.isSelect() ? R.color.color_FF4F00 : R.color.color_3C3C3C));
        return tag;
    }
}
