/*
 * Shows each string of the list as a centre-cropped image in a grid cell, using one default image
 * for loading, failure and missing values.
 */
package com.calrovex.dms.qwj.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calrovex.dms.R;

import java.util.List;

/**
 * 车辆/客户资料里的图片格子：按地址显示图片。
 */
public class LoadImgGridAdapter extends BaseAdapter {

    private final List<String> data;

    public LoadImgGridAdapter(List<String> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid; getView only asks getItem for positions below this
        // count.
        return data == null ? 0 : data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_img_grid, parent, false);
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.pic_def_stuff)
                .error(R.mipmap.pic_def_stuff)
                .fallback(R.mipmap.pic_def_stuff);
        // Loading into a recycled cell's image replaces any earlier request on that view.
        Glide.with(parent.getContext()).load(getItem(position)).apply(options)
                .into((ImageView) convertView.findViewById(R.id.img_load));
        return convertView;
    }
}
