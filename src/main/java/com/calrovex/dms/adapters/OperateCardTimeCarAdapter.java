/*
 * Binds a selectable list of a customer's cars. Each row shows a brand logo, the plate, the model
 * and a checkbox. The checkbox state comes from a map keyed by car id. The caller owns that map
 * and must set it with setCheckMap before rows bind, because convert looks up each item's id in
 * it.
 */
package com.calrovex.dms.adapters;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateCustomerCarListBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;
import java.util.Map;

public class OperateCardTimeCarAdapter extends BaseQuickAdapter<OperateCustomerCarListBean, BaseViewHolder> {
    public OperateCardTimeCarAdapter(int layoutResId, List<OperateCustomerCarListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Holds the selection state per car id. The adapter only reads it, so the caller's changes
     * appear when rows are bound again.
     */
    private Map<String, Boolean> mCheckMap;

    public Map<String, Boolean> getCheckMap() {
        return mCheckMap;
    }

    public void setCheckMap(Map<String, Boolean> checkMap) {
        mCheckMap = checkMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCustomerCarListBean item) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(mContext).load(item.getBrandLogo()).apply(options).into((ImageView) helper.getView(R.id.item_img_card_time_logo));
        // Plate and model both pass through getNullOrString before display.
        helper.setText(R.id.item_tv_card_time_number, StringUtils.getNullOrString(item.getPlateNumber()))
                .setText(R.id.item_tv_card_time_carModel, StringUtils.getNullOrString(item.getCarModel()));
        // The checkbox is set both ways so that a recycled row does not keep the previous car's
        // tick.
        if (getCheckMap().get(item.getId())) {
            helper.setChecked(R.id.item_cb_card_time, true);
        } else {
            helper.setChecked(R.id.item_cb_card_time, false);
        }
    }
}
