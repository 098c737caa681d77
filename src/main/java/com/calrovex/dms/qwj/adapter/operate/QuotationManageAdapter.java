/*
 * Shows one quotation per row: the bill time shortened to month, day, hour and minute, the brand
 * logo loaded by Glide, a status label from the sheet state, the amount, plate number, car model,
 * pick-up name and bill number.
 */
package com.calrovex.dms.qwj.adapter.operate;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.QuotationItemObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 报价管理
 */
public class QuotationManageAdapter extends BaseQuickAdapter {

    public QuotationManageAdapter(){
        super(R.layout.item_quotation_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        QuotationItemObject object = (QuotationItemObject) o;

        String date = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
            Date d = simpleDateFormat.parse(object.getBillDate());
            // The full "yyyy-MM-dd HH:mm:ss" time is reformatted as "MM-dd HH:mm", which drops the
            // year and seconds. If parsing fails, the date is left as an empty string.
            date = format.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The logo is center-cropped to a 35 dp square. The same car icon serves as the
        // placeholder while loading, the image on a failed load, and the fallback when the logo is
        // null.
        RequestOptions options = new RequestOptions().centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)//占位图
                .error(R.mipmap.icon_car_def2)//错误图
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(mContext).load(object.getBrandLogo())
                .apply(options)
                .into((ImageView) helper.getView(R.id.img_car));

        // State "1" and state "4" each get their own label, and any other state gets the third
        // label. A null state throws NullPointerException here.
        String status = object.getSheetState().equals("1")?"已转工单":object.getSheetState().equals("4")?"已作废":"未转工单";

        // An empty car model is replaced with a fixed placeholder text, so the model field is
        // never blank.
        String carModel = StringUtils.isEmpty(object.getCarModel())?"暂无":object.getCarModel();
        helper.setText(R.id.txt_date, date)
                .setText(R.id.txt_status, status)
                .setText(R.id.txt_money, "¥"+object.getAmountMoney())
                .setText(R.id.txt_car_number, object.getPlateNumber())
                .setText(R.id.txt_car_model, carModel)
                .setText(R.id.txt_receive, object.getPickName())
                .setText(R.id.txt_sn, "单号："+object.getCode());
    }
}
