/*
 * Binds the vehicle list used to pick a car when opening an order: a brand logo loaded with Glide,
 * plus plate, owner, model and phone, each replaced by "暂无" when empty.
 */
package com.calrovex.dms.adapters;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 开单选择车辆列表：品牌标志、车牌、车主、车型和电话。
 */
public class OperateRepairOrderCarListAdapter extends BaseQuickAdapter<OperateRepairOrderCarListBean, BaseViewHolder> {

    public OperateRepairOrderCarListAdapter(int layoutResId, List<OperateRepairOrderCarListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateRepairOrderCarListBean item) {
        // override with one value sizes the request to a 35dp square, and centerCrop fills that
        // square. The default car icon shows while loading (placeholder), when loading fails
        // (error), and when the logo URL is null (fallback).
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        // into() clears any earlier request on this ImageView, so a recycled row does not end up
        // showing the logo of the car it showed before.
        Glide.with(mContext).load(item.getBrandLogo()).apply(options).into((ImageView) helper.getView(R.id.item_img_car_list_logo));
        helper.setText(R.id.item_tv_car_list_number, StringUtils.isEmpty(item.getPlateNumber()) ? "暂无" : item.getPlateNumber())
                .setText(R.id.item_tv_car_list_name, StringUtils.isEmpty(item.getCustomerName()) ? "暂无" : item.getCustomerName())
                .setText(R.id.item_tv_car_list_model, StringUtils.isEmpty(item.getCarModel()) ? "暂无" : item.getCarModel())
                .setText(R.id.item_tv_car_list_phone, StringUtils.isEmpty(item.getMobilePhone()) ? "暂无" : item.getMobilePhone());
    }
}
