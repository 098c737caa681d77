/*
 * Binds each car wash work order row with its date, plate, received amount, car model, number,
 * worker and receiver, each shown as 暂无 when empty. It then sets a state label and loads the brand
 * logo with Glide.
 */
package com.calrovex.dms.adapters;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateWorkOrderWashCarListBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 洗车工单列表：日期、车牌、实收金额、车型、单号、施工人、接车人、状态和品牌标志，与维修工单行相同。
 */
public class OperateWorkOrderWashCarAdapter extends BaseQuickAdapter<OperateWorkOrderWashCarListBean.ItemsBean, BaseViewHolder> {

    public OperateWorkOrderWashCarAdapter(int layoutResId, List<OperateWorkOrderWashCarListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateWorkOrderWashCarListBean.ItemsBean item) {
        String date = item.getBillDate();
        // The date is cut to its first 16 characters, so a timestamp with seconds in the form
        // "yyyy-MM-dd HH:mm:ss" loses ":ss"; shorter dates are shown whole.
        helper.setText(R.id.item_tv_work_order_wash_car_time, StringUtils.isEmpty(date) ? "暂无" : (date.length() > 16 ? date.substring(0, 16) : date))
                .setText(R.id.item_tv_work_order_wash_car_carNumber, StringUtils.isEmpty(item.getPlateNumber()) ? "暂无" : item.getPlateNumber())
                .setText(R.id.item_tv_work_order_wash_car_amount, StringUtils.isEmpty(item.getRecvedMoney()) ? "暂无" : "¥ " + item.getRecvedMoney())
                .setText(R.id.item_tv_work_order_wash_car_carModel, StringUtils.isEmpty(item.getCarModel()) ? "暂无" : item.getCarModel())
                .setText(R.id.item_tv_work_order_wash_car_number, StringUtils.isEmpty(item.getCode()) ? "暂无" : item.getCode())
                .setText(R.id.item_tv_work_order_wash_car_builder, StringUtils.isEmpty(item.getWorkName()) ? "暂无" : item.getWorkName())
                .setText(R.id.item_tv_work_order_wash_car_receiver, StringUtils.isEmpty(item.getPickName()) ? "暂无" : item.getPickName());

        String state = "";
        // A pay state of 2 wins over the sheet state: a settled order reads 已结算 whatever its work
        // stage.
        if (item.getPayState() == 2) {
            state = "已结算";
        } else {
            switch (item.getSheetState()) {
                case 0:
                    state = "待施工";
                    break;
                case 1:
                    state = "施工中";
                    break;
                case 2:
                    state = "已完工";
                    break;
                case 3:
                    state = "已质检";
                    break;
                case 4:
                    state = "已作废";
                    break;
                // Any other sheet state leaves the label empty.
                default:
                    break;
            }
        }
        helper.setText(R.id.item_tv_work_order_wash_car_state, state);

        // One default car image stands in while loading, on a load error and when the logo URL is
        // null; the image is sized to 35 dp and center-cropped.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        // Glide ties the request to the ImageView, so binding a recycled view replaces the earlier
        // row's request.
        Glide.with(mContext).load(item.getBrandLogo()).apply(options).into((ImageView) helper.getView(R.id.item_img_work_order_wash_car_logo));
    }
}
