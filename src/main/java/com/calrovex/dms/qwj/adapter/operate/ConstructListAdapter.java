/*
 * Binds each row of the construction list: plate, model, order code, pick-up person and times as
 * text, plus the brand logo loaded with Glide. The detail and history buttons are registered as
 * child clicks, so the host screen decides what each opens.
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
 * 施工列表：品牌标志、车牌、车型、单号、接车人和时间；“详情”“历史”是子项点击。
 */
public class ConstructListAdapter extends BaseQuickAdapter<OperateConstructListObject, BaseViewHolder> {

    public ConstructListAdapter() {
        super(R.layout.item_construct_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateConstructListObject item) {
        // An empty model shows a fixed placeholder word, and three fields get a fixed Chinese
        // label in front of the value.
        helper.setText(R.id.txt_construct_plate, StringUtils.getNullOrString(item.getPlateNumber()))
                .setText(R.id.txt_construct_model, StringUtils.isEmpty(item.getCarModel()) ? "暂无" : item.getCarModel())
                .setText(R.id.txt_construct_code, StringUtils.getNullOrString(item.getCode()))
                .setText(R.id.txt_construct_pick, "接车人：" + StringUtils.getNullOrString(item.getPickName()))
                .setText(R.id.txt_construct_time, "接车时间：" + StringUtils.getNullOrString(item.getPickTime()))
                .setText(R.id.txt_construct_delivery, "预计交车：" + StringUtils.getNullOrString(item.getEstimatedDeliveryTime()));
        helper.addOnClickListener(R.id.txt_detail)
                .addOnClickListener(R.id.txt_history);
        // One default car icon serves as placeholder while loading, as the error image on a failed
        // load and as the fallback for a null logo, so a recycled row never shows an empty image
        // view.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(mContext).load(item.getBrandLogo()).apply(options).into((ImageView) helper.getView(R.id.img_construct_logo));
    }
}
