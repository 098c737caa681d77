/*
 * Binds the mall home entry grid, whose icons are local resources rather than downloaded images:
 * each bean's app_img is looked up by name among the app's mipmap resources. The grid reuses the
 * category grid's cell layout. It keeps the list it was given, with no method to replace it.
 */
package com.calrovex.dms.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.MallCategoryBrandListBean;

import java.util.List;

/**
 * 商城首页的功能入口格子。Each entry's app_img names a mipmap resource.
 */
public class MallTitleAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Final and never swapped, so a new set of entries needs a new adapter.
     */
    private final List<MallCategoryBrandListBean.ListBean> data;

    public MallTitleAdapter(Context context, List<MallCategoryBrandListBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public MallCategoryBrandListBean.ListBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mall_home_grid, parent, false);
        }
        MallCategoryBrandListBean.ListBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.item_tv_mall_grid_name)).setText(bean.getName_cn());
        // getIdentifier returns 0 when no mipmap has that name; a null name is mapped to 0 without
        // a lookup.
        int icon = bean.getApp_img() == null ? 0
                : context.getResources().getIdentifier(bean.getApp_img(), "mipmap", context.getPackageName());
        ImageView image = convertView.findViewById(R.id.item_img_mall_grid);
        if (icon != 0) {
            image.setImageResource(icon);
        } else {
            // Clearing the drawable keeps a recycled cell from showing the previous entry's icon
            // when this name does not resolve.
            image.setImageDrawable(null);
        }
        return convertView;
    }
}
