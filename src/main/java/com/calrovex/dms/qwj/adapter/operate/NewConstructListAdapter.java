/*
 * Binds one work-order row per convert call. Six text fields are set in one chain, and the detail
 * text is registered for child-click delivery. The row background marks the picked position, and
 * Glide loads the brand logo. Selection lives only in the public picked field, which the caller
 * sets, and a row shows a new highlight only when it is rebound.
 */
package com.calrovex.dms.qwj.adapter.operate;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperateConstructListObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 施工看板的工单列表：品牌标志、车牌、车型、单号、接车人和时间；选中的一行有底色，详情打开工单。
 */
public class NewConstructListAdapter extends BaseQuickAdapter<OperateConstructListObject, BaseViewHolder> {

    public NewConstructListAdapter() {
        super(R.layout.item_new_construct_list);
    }

    /** The picked row's position, -1 for none. */
    public int picked = -1;

    @Override
    protected void convert(BaseViewHolder helper, OperateConstructListObject item) {
        helper.setText(R.id.txt_construct_plate, StringUtils.getNullOrString(item.getPlateNumber()))
                .setText(R.id.txt_construct_model, StringUtils.isEmpty(item.getCarModel()) ? "暂无" : item.getCarModel())
                .setText(R.id.txt_construct_code, StringUtils.getNullOrString(item.getCode()))
                .setText(R.id.txt_construct_pick, "接车人：" + StringUtils.getNullOrString(item.getPickName()))
                .setText(R.id.txt_construct_time, "接车时间：" + StringUtils.getNullOrString(item.getPickTime()))
                .setText(R.id.txt_construct_delivery, "预计交车：" + StringUtils.getNullOrString(item.getEstimatedDeliveryTime()));
        helper.addOnClickListener(R.id.txt_detail);
        // The index comes from mData.indexOf(item), a lookup by equality. Resource 0 clears the
        // background, so a recycled view does not keep the highlight of the row it showed before.
        helper.itemView.setBackgroundResource(mData.indexOf(item) == picked ? R.drawable.shape_corner_18dp_eaf3ff_bg : 0);
        // One car icon serves as placeholder while loading, on a failed load and as fallback when
        // getBrandLogo() is null, so a recycled image view always gets a fresh image request.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(mContext).load(item.getBrandLogo()).apply(options).into((ImageView) helper.getView(R.id.img_construct_logo));
    }
}
