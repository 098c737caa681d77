/*
 * Binds one car per row: plate, model, customer and bill date as text, and the brand logo loaded
 * by Glide into img_car_logo.
 */
package com.calrovex.dms.lf.adapter.maintenance;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.lf.bean.maintenance.MaintenanceCarListObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 维保开单选车：在厂车辆（品牌标志、车牌、车型、客户和开单时间）。
 */
public class CarAdapter extends BaseQuickAdapter<MaintenanceCarListObject, BaseViewHolder> {

    public CarAdapter(Context context) {
        super(R.layout.item_maintenance_car);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaintenanceCarListObject item) {
        // A null or empty model shows "暂无" rather than the getNullOrString result.
        helper.setText(R.id.txt_car_plate, StringUtils.getNullOrString(item.getPlateNumber()))
                .setText(R.id.txt_car_model, StringUtils.isEmpty(item.getCarModel()) ? "暂无" : item.getCarModel())
                .setText(R.id.txt_car_customer, StringUtils.getNullOrString(item.getCustomerName()))
                .setText(R.id.txt_car_time, StringUtils.getNullOrString(item.getBillDate()));
        // The default car icon is shown while loading, on error and when the logo URL is null, so
        // a reused row does not keep another car's logo.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(mContext).load(item.getBrandLogo()).apply(options).into((ImageView) helper.getView(R.id.img_car_logo));
    }
}
