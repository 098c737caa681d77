/*
 * Binds one car per row of a car list. Each row gets a brand logo loaded through Glide and four
 * text fields: plate, customer name, model and mobile phone. Each text field shows a placeholder
 * word when its value is empty. The logo uses the default car icon while loading, on error and
 * when the logo value is null.
 */
package com.calrovex.dms.adapters;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateCarListBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

public class OperateCarListAdapter extends BaseQuickAdapter<OperateCarListBean.ItemsBean, BaseViewHolder> {
    public OperateCarListAdapter(int layoutResId, List<OperateCarListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCarListBean.ItemsBean item) {
        // A single-argument override() asks Glide for a square 35dp target, converted to pixels,
        // which centerCrop fills.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(mContext).load(item.getBrandLogo()).apply(options).into((ImageView) helper.getView(R.id.item_img_car_list_logo));

        // Each field is checked on its own, so a row can mix real values with the placeholder
        // word.
        helper.setText(R.id.item_tv_car_list_number, StringUtils.isEmpty(item.getPlateNumber()) ? "暂无" : item.getPlateNumber());
        helper.setText(R.id.item_tv_car_list_name, StringUtils.isEmpty(item.getCustomerName()) ? "暂无" : item.getCustomerName());
        helper.setText(R.id.item_tv_car_list_model, StringUtils.isEmpty(item.getCarModel()) ? "暂无" : item.getCarModel());
        helper.setText(R.id.item_tv_car_list_phone, StringUtils.isEmpty(item.getMobilePhone()) ? "暂无" : item.getMobilePhone());
    }
}
