/*
 * Adapts a caller-owned list to a grid of square cells. getCount, getItem and getView all compare
 * positions with data.size(), treating the one slot past the list as the add cell while showsAdd
 * holds. The adapter only reports taps; the listener must change the list itself and refresh the
 * grid.
 */
package com.calrovex.dms.qwj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calrovex.dms.R;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加图片的格子：已选图片（可删除、可点看大图），图片少于上限时末尾是“添加”格。
 * Each picture is a url or a local file. Taps are reported through {@link IAdapterItemInterface}:
 * onItemChanged(position, "add") for the add cell, onItemChanged(position, "delete") for a
 * picture's delete mark and onItemClick(position) for the picture itself.
 */
public class AddPicGridViewAdapter extends BaseAdapter {

    private final Context context;
    private final int numColumns;
    private final int maxCount;
    private List<Object> data = new ArrayList<>();
    private IAdapterItemInterface iAdapterItemInterface;

    /**
     * @param numColumns the grid's column count, which sizes the square cells
     * @param maxCount   how many pictures may be added
     */
    public AddPicGridViewAdapter(Context context, int numColumns, int maxCount) {
        this.context = context;
        this.numColumns = numColumns;
        this.maxCount = maxCount;
    }

    public void setData(List<Object> data) {
        // Keeps the caller's list itself and replaces null with an empty list. Nothing here
        // refreshes the grid, so callers call notifyDataSetChanged after this or after editing the
        // list.
        this.data = data == null ? new ArrayList<Object>() : data;
    }

    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    private boolean showsAdd() {
        // With maxCount 3, two pictures give a count of 3 with cell 2 as the add cell; three
        // pictures also give 3, with no add cell.
        return data.size() < maxCount;
    }

    @Override
    public int getCount() {
        return data.size() + (showsAdd() ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item, so it gets null.
        return position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_add_pic_grid, parent, false);
        }
        // Cells split the screen width evenly: 1080px over 4 columns is 270px each. The max guards
        // against a zero column count.
        int size = ScreenUtils.getScreenWidth() / Math.max(1, numColumns);
        ViewGroup.LayoutParams params = convertView.getLayoutParams();
        params.width = size;
        params.height = size;
        ImageView image = convertView.findViewById(R.id.img_pic);
        View delete = convertView.findViewById(R.id.img_pic_delete);
        if (position < data.size()) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.pic_def_stuff)
                    .error(R.mipmap.pic_def_stuff);
            // Glide loads whatever object the list holds, showing the placeholder while loading
            // and when loading fails.
            Glide.with(context).load(data.get(position)).apply(options).into(image);
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iAdapterItemInterface != null) {
                        iAdapterItemInterface.onItemChanged(position, "delete");
                    }
                }
            });
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iAdapterItemInterface != null) {
                        iAdapterItemInterface.onItemClick(position);
                    }
                }
            });
        } else {
            // Cancels any picture load still pending for this recycled view, so it can't overwrite
            // the add icon.
            Glide.with(context).clear(image);
            image.setImageResource(R.mipmap.btn_pic);
            delete.setVisibility(View.GONE);
            // Listeners are set on every bind; otherwise recycled views would keep the position of
            // the cell they last showed.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iAdapterItemInterface != null) {
                        iAdapterItemInterface.onItemChanged(position, "add");
                    }
                }
            });
        }
        return convertView;
    }
}
