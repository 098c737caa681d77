/*
 * A plain BaseAdapter for the right-hand category grid. The constructor derives a base width from
 * the screen width minus a 120dp dimension. getView inflates a cell or reuses one through the
 * ViewHolder tag, sizes it to a third of that width, and loads the category image and name. It
 * then styles the cell by the item's check flag. updata swaps in a new list and redraws, and
 * getData exposes the current list.
 */
package com.calrovex.dms.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.ZycMallCategoryAllBean;

import java.util.List;

public class ZycPartsMallCategoryRightAdapter extends BaseAdapter {

    private Context context;
    private List<ZycMallCategoryAllBean> data;
    private LayoutInflater inflater;
    /**
     * Holds the screen width minus the 120dp dimension, fixed at construction. For example, a
     * 1080px screen with 360px for 120dp gives 720, so each cell is 240px square.
     */
    private final int width;

    public ZycPartsMallCategoryRightAdapter(Context context, List<ZycMallCategoryAllBean> data) {
        this.data = data;
        inflater = LayoutInflater.from(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        width = ScreenUtils.getScreenWidth() - context.getResources().getDimensionPixelOffset(R.dimen.text_120dp);
        this.context = context;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged. Passing null is allowed, because
     * getCount then reports zero rows.
     */
    public void updata(List<ZycMallCategoryAllBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<ZycMallCategoryAllBean> getData() {
        return data;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is not called and never reads null data.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With a null list this returns a boxed Integer 0, not an item.
        return data != null ? data.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so ids do not follow an item when updata reorders the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ZycPartsMallCategoryRightAdapter.ViewHolder holder;
        // Inflates and looks up views only when there is no recycled view. The holder is stored as
        // the view's tag so that reuse skips findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_zyc_parts_mall_category_right, parent, false);
            holder = new ZycPartsMallCategoryRightAdapter.ViewHolder();
            holder.backLayout = convertView.findViewById(R.id.layout);
            holder.image = convertView.findViewById(R.id.img_logo);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ZycPartsMallCategoryRightAdapter.ViewHolder) convertView.getTag();
        }

        //动态设置item高宽
        ViewGroup.LayoutParams param = holder.backLayout.getLayoutParams();
        // Mutates the existing LayoutParams in place with integer division. For example, 721 / 3
        // gives 240, so both sides are 240px.
        param.height = width / 3;
        param.width = width / 3;

        if (null != data) {
            // Applies CenterInside before the 5dp RoundedCorners, so the image is scaled to fit
            // inside the cell before its corners are rounded. The default category image covers
            // loading, error and a null URL.
            RoundedCorners options = new RoundedCorners(ConvertUtils.dp2px(5));
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.def_category)
                    .error(R.mipmap.def_category)
                    .fallback(R.mipmap.def_category);
            Glide.with(context)
                    .load(data.get(position).getUrl())
                    .apply(requestOptions)
                    .transform(new CenterInside(), options)
                    .into(holder.image);
            holder.tv_name.setText(data.get(position).getName());
        }
        // This line reads data outside the null check; it is reached only when getCount is
        // nonzero, which implies a non-null list.
        if (data.get(position).isCheck()) {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_FF4F00));
            holder.tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.backLayout.setBackgroundResource(R.drawable.shape_corner_fbfbfb_ff4f00_5dp_bg);
        } else {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_3C3C3C));
            holder.tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.backLayout.setBackgroundResource(R.drawable.shape_corner_fbfbfb_5dp_bg);
        }
        return convertView;
    }

    /**
     * Non-static holder that caches one cell's background layout, image and name so recycled views
     * are rebound without lookups.
     */
    public class ViewHolder {
        public LinearLayout backLayout;
        public ImageView image;
        public TextView tv_name;
    }

}
