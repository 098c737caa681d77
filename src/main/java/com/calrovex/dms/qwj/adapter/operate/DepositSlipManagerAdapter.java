/*
 * Lists deposit slips with the plate, slip code, customer and creation time as text, plus the
 * car's brand logo. It keeps no state and registers no child clicks, so taps reach only the base
 * adapter's row listener.
 */
package com.calrovex.dms.qwj.adapter.operate;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.DepositSlipManagerItemObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 寄存单管理列表：品牌标志、车牌、单号、客户和寄存时间。
 */
public class DepositSlipManagerAdapter extends BaseQuickAdapter<DepositSlipManagerItemObject, BaseViewHolder> {

    public DepositSlipManagerAdapter() {
        super(R.layout.item_deposit_slip_manager);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositSlipManagerItemObject item) {
        helper.setText(R.id.txt_slip_plate, StringUtils.getNullOrString(item.getPlateNumber()))
                .setText(R.id.txt_slip_code, StringUtils.getNullOrString(item.getCode()))
                .setText(R.id.txt_slip_customer, StringUtils.getNullOrString(item.getCustomerName()))
                .setText(R.id.txt_slip_time, StringUtils.getNullOrString(item.getCreateTime()));
        // Built on every bind. The car placeholder covers loading, a failed load and a null logo
        // url, so a recycled row shows the placeholder instead of the previous car's logo while
        // the new one loads.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(mContext).load(item.getBrandLogo()).apply(options).into((ImageView) helper.getView(R.id.img_slip_logo));
    }
}
