/*
 * Plain BaseAdapter for a grid: each cell shows a child category's name and its picture loaded by
 * Glide. The list is held by reference, so changes to it show once the owner calls
 * notifyDataSetChanged.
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
import com.calrovex.dms.bean.MallCategoryAllBean;

import java.util.List;

/**
 * 商城全部分类：二级分类下的子分类格子（图片和名称）。
 */
public class PartsMallCategoryAllRightTopAdapter extends BaseAdapter {

    private final Context context;
    /**
     * May be null; getCount treats null as empty.
     */
    private final List<MallCategoryAllBean.ChildrenBeanX> data;

    public PartsMallCategoryAllRightTopAdapter(Context context, List<MallCategoryAllBean.ChildrenBeanX> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells and getItem is never reached.
        return data == null ? 0 : data.size();
    }

    @Override
    public MallCategoryAllBean.ChildrenBeanX getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused when one is given, so inflation happens only for new cells.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mall_home_grid, parent, false);
        }
        MallCategoryAllBean.ChildrenBeanX item = getItem(position);
        ((TextView) convertView.findViewById(R.id.item_tv_mall_grid_name)).setText(item.getName());
        // The same default category picture is shown while loading, when loading fails and when
        // the url is null.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.def_category)
                .error(R.mipmap.def_category)
                .fallback(R.mipmap.def_category);
        Glide.with(context).load(item.getImg()).apply(options)
                .into((ImageView) convertView.findViewById(R.id.item_img_mall_grid));
        return convertView;
    }
}
