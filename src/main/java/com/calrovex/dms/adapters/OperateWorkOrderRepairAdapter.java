/*
 * Binds each repair work-order row: time, plate, received money, car model, order code, business
 * tag, builder and receiver, each falling back to a placeholder. A status label is chosen from the
 * payment state and then the sheet state. An overdue icon appears only for not-started or
 * in-progress orders whose estimated-delivery millis value is negative. The brand logo is loaded
 * through Glide, with a default car icon for the loading, error and null-URL cases.
 */
package com.calrovex.dms.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.utils.DateUtils;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

public class OperateWorkOrderRepairAdapter extends BaseQuickAdapter<OperateWorkOrderRepairListBean.ItemsBean, BaseViewHolder> {
    public OperateWorkOrderRepairAdapter(int layoutResId, List<OperateWorkOrderRepairListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateWorkOrderRepairListBean.ItemsBean item) {
        // The first 16 characters keep "yyyy-MM-dd HH:mm" from the bill date-time. A shorter
        // non-empty string throws.
        helper.setText(R.id.item_tv_work_order_repair_time, StringUtils.isEmpty(item.getBillDate()) ? "暂无" : item.getBillDate().substring(0, 16));
        helper.setText(R.id.item_tv_work_order_repair_carNumber, StringUtils.isEmpty(item.getPlateNumber()) ? "暂无" : item.getPlateNumber());
        helper.setText(R.id.item_tv_work_order_repair_amount, StringUtils.isEmpty(item.getRecvedMoney()) ? "暂无" : "¥ " + item.getRecvedMoney());
        helper.setText(R.id.item_tv_work_order_repair_carModel, StringUtils.isEmpty(item.getCarModel()) ? "暂无" : item.getCarModel());
        helper.setText(R.id.item_tv_work_order_repair_number, StringUtils.isEmpty(item.getCode()) ? "暂无" : item.getCode());
        helper.setText(R.id.item_tv_work_order_repair_businessType, StringUtils.isEmpty(item.getBizTag()) ? "暂无" : item.getBizTag());
        helper.setText(R.id.item_tv_work_order_repair_builder, StringUtils.isEmpty(item.getWorkName()) ? "暂无" : item.getWorkName());
        helper.setText(R.id.item_tv_work_order_repair_receiver, !StringUtils.isEmpty(item.getPickName()) ? item.getPickName() : "暂无");

        //超时控制
        ImageView img_time = helper.getView(R.id.img_time);
        // The icon is reset to hidden on every bind, because a reused holder may still be showing
        // it from another row.
        img_time.setVisibility(View.GONE);
        // A negative value is what shows the overdue icon, and only in sheet states 0 and 1 below.
        long millis = DateUtils.getMillis(item.getEstimatedDeliveryTime());
        TextView tv_state = helper.getView(R.id.item_tv_work_order_repair_state);

        // check whether settled
        if (item.getPayState() == 2) {
            tv_state.setText("已结算");
        } else {
            // Sheet states 0 to 4 each map to one label. Any other value sets no text, so the view
            // keeps whatever it showed before.
            switch (item.getSheetState()) {
                case 0:
                    tv_state.setText("待施工");
                    if (millis < 0) {
                        img_time.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    tv_state.setText("施工中");
                    if (millis < 0) {
                        img_time.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    tv_state.setText("已完工");

                    break;
                case 3:
                    tv_state.setText("已质检");
                    break;
                case 4:
                    tv_state.setText("已作废");
                    break;
            }
        }

        // Center-crops the logo to a 35dp square. The same default car icon is used while loading,
        // on error, and when the URL is null (fallback).
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(mContext).load(item.getBrandLogo()).apply(options).into((ImageView) helper.getView(R.id.item_tv_work_order_repair_logo));
    }
}
