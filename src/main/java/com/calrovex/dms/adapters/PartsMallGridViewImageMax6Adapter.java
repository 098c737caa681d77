/*
 * Feeds a photo grid that shows the picked images plus one trailing add-picture tile until the
 * list reaches max entries (6 by default). Each cell is a square sized from the screen width.
 * Image cells load their element's toString() through the round-image helper, and the delete
 * button reports the tapped index through the delImg callback. setShowDel switches between
 * editing, with delete buttons and the add tile, and view-only display. update swaps in a new list
 * and redraws.
 */
package com.calrovex.dms.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calrovex.dms.R;
import com.calrovex.dms.utils.GlideRoundImageUtils;

import java.util.List;

public class PartsMallGridViewImageMax6Adapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Object> data;
    /**
     * The default display width in pixels, read once in the constructor and used to size every
     * cell.
     */
    private final int width;
    private Context context;
    /**
     * True means edit mode, with delete buttons and the add tile; false hides both.
     */
    private boolean isShowDel = true;
    /**
     * The list size at which the add tile disappears; the three-argument constructor replaces the
     * default of 6.
     */
    private int max = 6;

    public interface delImg {
        void del(int position);

    }

    public PartsMallGridViewImageMax6Adapter(Context context, List<Object> data) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        width = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getWidth();
        this.context = context;
    }

    public PartsMallGridViewImageMax6Adapter(Context context, List<Object> data, int max) {
        this.data = data;
        this.max = max;
        this.inflater = LayoutInflater.from(context);
        width = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getWidth();
        this.context = context;
    }

    public void setShowDel(boolean isShowDel) {

        this.isShowDel = isShowDel;

    }

    private delImg delImg;

    public void setDelImg(delImg delImg) {
        this.delImg = delImg;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every cell.
     */
    public void update(List<Object> data) {
        this.data = data;
        notifyDataSetChanged();

    }


    @Override
    public int getCount() {

        // With max 6, three images give four cells, the last being the add tile; six images give
        // exactly six cells and no add tile.
        if (data.size() == max) {
            return data.size();
        }
        return (data.size() + 1);
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public class ViewHolder {
        public ImageView image;
        public ImageView img_del;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Recycled cells reuse their stored holder, so each visibility below has to be set
        // explicitly on every bind.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.item_parts_mall_order_comment_check_img, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.img_del = (ImageView) convertView.findViewById(R.id.img_del);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
        int dimens = context.getResources().getDimensionPixelOffset(R.dimen.text_75dp);
        // The square side is (screen width − dimension offset) / 4; for example, a width of 1080
        // px and an offset of 200 px give 220 px.
        int pxHeight = (width -dimens ) / 4;
        params.height = pxHeight;
        params.width = pxHeight;

        Log.e("getView: ", "" + position + "size=" + data.size());
        // The position equal to data.size() is the add tile; in view-only mode it is hidden
        // instead of shown.
        if (position == data.size()) {
            // override keeps the loaded placeholder at the cell size.
            RequestOptions mRequestOptions = new RequestOptions().override(pxHeight);
            Glide.with(context).load(R.mipmap.btn_pic).apply(mRequestOptions).into(holder.image);
            if (isShowDel) {
                Glide.with(context).load(R.mipmap.btn_pic).apply(mRequestOptions).into(holder.image);


            } else {
                holder.image.setVisibility(View.GONE);
            }
            holder.img_del.setVisibility(View.GONE);


        } else {
            // Restores the visibility that may have been cleared when this recycled view last
            // served as a hidden add tile.
            holder.image.setVisibility(View.VISIBLE);
            // Each element's toString() is used as the image source, so the list has to hold paths
            // or URLs.
            GlideRoundImageUtils.setRoundImage(context, 5, 75, data.get(position).toString(), holder.image);
            holder.img_del.setVisibility(View.VISIBLE);


            if (isShowDel) {
                //显示删除按钮

                holder.img_del.setVisibility(View.VISIBLE);
                // 删除照片
                holder.img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is an index into data, and delImg has to be set through
                        // setDelImg before a delete tap.
                        delImg.del(position);
                    }
                });

            } else {
                holder.img_del.setVisibility(View.GONE);

            }


        }
        return convertView;
    }
}
