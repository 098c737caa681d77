/*
 * Each convert fills seven text fields of a reservation row in one chain and then loads the brand
 * logo with Glide into img_reservation_logo. Date, items and comment get Chinese label prefixes,
 * while the shop name is shown bare. No selection state or listeners are kept.
 */
package com.calrovex.dms.qwj.adapter.operate;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.ReservationItemObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 预约管理列表：品牌标志、车牌、车型、单号、预约时间、预约项目、门店和备注。
 */
public class ReservationManageAdapter extends BaseQuickAdapter<ReservationItemObject, BaseViewHolder> {

    public ReservationManageAdapter() {
        super(R.layout.item_reservation_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReservationItemObject item) {
        // Car model falls back to 暂无 when StringUtils.isEmpty says it is empty; the other fields
        // go through getNullOrString.
        helper.setText(R.id.txt_reservation_plate, StringUtils.getNullOrString(item.getPlateNumber()))
                .setText(R.id.txt_reservation_model, StringUtils.isEmpty(item.getCarModel()) ? "暂无" : item.getCarModel())
                .setText(R.id.txt_reservation_code, StringUtils.getNullOrString(item.getCode()))
                .setText(R.id.txt_reservation_date, "预约时间：" + StringUtils.getNullOrString(item.getDate()))
                .setText(R.id.txt_reservation_item, "预约项目：" + StringUtils.getNullOrString(item.getOrderItem()))
                .setText(R.id.txt_reservation_shop, StringUtils.getNullOrString(item.getShopName()))
                .setText(R.id.txt_reservation_comment, "备注：" + StringUtils.getNullOrString(item.getComment()));
        // One car icon covers loading, failure and a null logo, so each bind starts a fresh image
        // request for the row now shown.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(mContext).load(item.getBrandLogo()).apply(options).into((ImageView) helper.getView(R.id.img_reservation_logo));
    }
}
