/*
 * Binds construction items either for starting work or for finishing it, as chosen once by the
 * constructor flag. The flag picks both the button wording and which photo list, before or after,
 * is drawn as thumbnails. A tap on the add button calls the listener from setOnItemClickListener
 * with the row position and null. New thumbnails appear only once the item's photo list changes
 * and the row is rebound.
 */
package com.calrovex.dms.qwj.adapter.operate;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperateConstructItemObject;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

/**
 * 开工/完工的施工项目：项目名称、施工前（开工时）或施工后（完工时）的照片和“添加照片”。
 * Adding a photo is reported as onItemChanged(position, null); the screen picks and uploads it.
 */
public class CommenceConstructAdapter extends BaseQuickAdapter<OperateConstructItemObject, BaseViewHolder> {

    private final boolean isCommence;
    private IAdapterItemInterface iAdapterItemInterface;

    /**
     * @param isCommence true when starting work (before-photos), false when finishing (after-photos)
     */
    public CommenceConstructAdapter(boolean isCommence) {
        super(R.layout.item_commence_construct);
        this.isCommence = isCommence;
    }

    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, OperateConstructItemObject item) {
        helper.setText(R.id.txt_construct_name, StringUtils.getNullOrString(item.getName()))
                .setText(R.id.txt_construct_add, isCommence ? "添加施工前照片" : "添加施工后照片");
        showImages((LinearLayout) helper.getView(R.id.layout_construct_images), isCommence ? item.getImgBefore() : item.getImgAfter());
        helper.getView(R.id.txt_construct_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat taps that NoDoubleClickUtils reports for this view id are ignored, so a
                // single tap isn't reported twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), null);
                }
            }
        });
    }

    /**
     * Shows the photos of a comma-separated url list as thumbnails.
     */
    private void showImages(LinearLayout images, String paths) {
        // Row views are recycled, so the previous item's thumbnails are cleared first; without
        // this they would pile up across binds.
        images.removeAllViews();
        if (StringUtils.isEmpty(paths)) {
            return;
        }
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.pic_def_stuff).error(R.mipmap.pic_def_stuff);
        // split gives one thumbnail per entry, so "a.jpg,b.jpg" gives two views. Trailing commas
        // add nothing, but an empty entry between two commas still gets its own view.
        for (String path : paths.split(",")) {
            ImageView image = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.item_construct_image, images, false);
            Glide.with(mContext).load(path).apply(options).into(image);
            images.addView(image);
        }
    }
}
