/*
 * BaseAdapter for a picture grid. It splits the picture string once in the constructor and binds
 * each url through GlideRoundImageUtils.
 */
package com.calrovex.dms.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calrovex.dms.R;
import com.calrovex.dms.utils.GlideRoundImageUtils;
import com.calrovex.dms.utils.StringUtils;

/**
 * 商城订单评价里的图片格子。The pictures come as one string of urls joined by commas.
 */
public class PartsMallOrderCommentDetailsImageAdapter extends BaseAdapter {

    private final Context context;
    private final String[] images;

    public PartsMallOrderCommentDetailsImageAdapter(Context context, String pics) {
        this.context = context;
        // Splitting happens once here, so a new picture string needs a new adapter. When
        // StringUtils.isEmpty holds, the grid has no cells; "a.jpg,b.jpg" gives two.
        this.images = StringUtils.isEmpty(pics) ? new String[0] : pics.split(",");
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public String getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused when one is given, so inflation happens only for new cells.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_load_img_grid, parent, false);
        }
        GlideRoundImageUtils.setRoundImage(context, 3, 75, getItem(position), (ImageView) convertView.findViewById(R.id.img_load));
        return convertView;
    }
}
