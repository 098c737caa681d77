/*
 * Binds the mall home category grid; each cell shows a bean's Chinese name and its app image,
 * loaded through Glide with a default category picture. The list is held by reference and replaced
 * wholesale by setNewData, which then asks the grid to redraw. MallHomeBrandGridAdapter inherits
 * all of this.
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
import com.calrovex.dms.bean.MallCategoryBrandListBean;

import java.util.List;

/**
 * 商城首页的配件分类格子：分类图片和名称。
 */
public class MallHomeGridAdapter extends BaseAdapter {

    protected final Context context;
    /**
     * Protected so the brand subclass reads the same list; not final because setNewData swaps it.
     */
    protected List<MallCategoryBrandListBean.ListBean> data;

    public MallHomeGridAdapter(Context context, List<MallCategoryBrandListBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Keeps the passed list and redraws the grid.
     */
    public void setNewData(List<MallCategoryBrandListBean.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells until data arrives.
        return data == null ? 0 : data.size();
    }

    @Override
    public MallCategoryBrandListBean.ListBean getItem(int position) {
        // Called by getView only for positions below getCount, so the index stays inside the list.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Every field of a recycled cell is rebound below, so no name or image from an earlier
            // cell survives.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mall_home_grid, parent, false);
        }
        MallCategoryBrandListBean.ListBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.item_tv_mall_grid_name)).setText(bean.getName_cn());
        // One default picture covers loading, failure and a null image url.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.def_category)
                .error(R.mipmap.def_category)
                .fallback(R.mipmap.def_category);
        Glide.with(context).load(bean.getApp_img()).apply(options)
                .into((ImageView) convertView.findViewById(R.id.item_img_mall_grid));
        return convertView;
    }
}
