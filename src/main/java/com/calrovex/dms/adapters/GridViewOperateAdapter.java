/*
 * Feeds the operations home grid with one cell per application, showing the name and a
 * Glide-loaded logo, and then one fixed 更多 cell. The count is always the list size plus one. Any
 * position at or past the list size maps to the extra cell, so a null list still yields a single
 * 更多 cell.
 */
package com.calrovex.dms.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateMyWorkApplyBean;

import java.util.List;

/**
 * 运营首页“我的应用”格子。One cell per application, then a last "更多" cell, which the home
 * screen's click listener treats as position == list size.
 */
public class GridViewOperateAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Not final because updata replaces it; it may be null, and size() treats null as empty.
     */
    private List<OperateMyWorkApplyBean> data;

    public GridViewOperateAdapter(Context context, List<OperateMyWorkApplyBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Keeps the passed list and redraws the grid.
     */
    public void updata(List<OperateMyWorkApplyBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    private int size() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getCount() {
        // The extra slot is the 更多 cell: with three apps the grid has four cells, and position 3
        // is 更多.
        return size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the 更多 cell, so callers must check the position before casting the
        // result.
        return position < size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Cells are recycled, so both branches below reset the text and the image.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview_operate, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.item_img_operate);
        TextView name = convertView.findViewById(R.id.item_tv_operate);
        if (position < size()) {
            OperateMyWorkApplyBean bean = data.get(position);
            name.setText(bean.getName());
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.def_category)
                    .error(R.mipmap.def_category)
                    .fallback(R.mipmap.def_category);
            Glide.with(context).load(bean.getLogo()).apply(options).into(image);
        } else {
            name.setText("更多");
            // Clearing any pending Glide request first keeps a late logo load, started when this
            // view was an app cell, from replacing the 更多 icon.
            Glide.with(context).clear(image);
            image.setImageResource(R.mipmap.icon_operate_more);
        }
        return convertView;
    }
}
