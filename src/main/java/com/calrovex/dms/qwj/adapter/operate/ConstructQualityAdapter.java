/*
 * Binds construction items for quality inspection, with before-photos and after-photos in two
 * strips and an add button under each. Both buttons go through add, which reports the row position
 * together with a Boolean that says which strip was meant, so one listener serves both. The
 * adapter never changes the photo strings, so new thumbnails appear only after the item is updated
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
import com.calrovex.dms.utils.StringUtils;

/**
 * 质检的施工项目：项目名称、施工前和施工后的照片，各有“添加照片”。Adding is reported as
 * onItemChanged(position, true) for before-photos and onItemChanged(position, false) for after-photos.
 */
public class ConstructQualityAdapter extends BaseQuickAdapter<OperateConstructItemObject, BaseViewHolder> {

    private IAdapterItemInterface iAdapterItemInterface;

    public ConstructQualityAdapter() {
        super(R.layout.item_construct_quality);
    }

    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, OperateConstructItemObject item) {
        helper.setText(R.id.txt_construct_name, StringUtils.getNullOrString(item.getName()));
        showImages((LinearLayout) helper.getView(R.id.layout_construct_before), item.getImgBefore());
        showImages((LinearLayout) helper.getView(R.id.layout_construct_after), item.getImgAfter());
        // The position is read when the tap happens, not when the row is bound, so a row that has
        // moved reports its current index.
        helper.getView(R.id.txt_construct_add_before).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add(helper.getLayoutPosition(), true);
            }
        });
        helper.getView(R.id.txt_construct_add_after).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add(helper.getLayoutPosition(), false);
            }
        });
    }

    /**
     * Shows the photos of a comma-separated url list as thumbnails.
     */
    private void showImages(LinearLayout images, String paths) {
        // Clearing first matters because rows are recycled. Each call rebuilds the strip from the
        // comma-separated string: "a,b" gives two thumbnails, and null or an empty string gives
        // none.
        images.removeAllViews();
        if (StringUtils.isEmpty(paths)) {
            return;
        }
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.pic_def_stuff).error(R.mipmap.pic_def_stuff);
        for (String path : paths.split(",")) {
            ImageView image = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.item_construct_image, images, false);
            Glide.with(mContext).load(path).apply(options).into(image);
            images.addView(image);
        }
    }

    private void add(int position, boolean before) {
        // Taps are dropped when no listener is set or when the row has no layout position, which
        // is -1 while the row is detached.
        if (iAdapterItemInterface != null && position >= 0) {
            iAdapterItemInterface.onItemChanged(position, before);
        }
    }
}
