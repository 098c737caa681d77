/*
 * Binds each repair work order into a material-picking list row. The row shows a short bill time,
 * the brand logo, a picking status label, the plate number, the model, and the picker and manager
 * names. The detail button's click is not handled here. addOnClickListener registers it so that
 * the screen owning the adapter receives it through the item child click callback.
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
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 维修领料
 */
public class OperateRepairPickAdapter extends BaseQuickAdapter {

    public OperateRepairPickAdapter() {
        super(R.layout.item_repair_pick);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        String date = "";
        OperateWorkOrderRepairListBean.ItemsBean object =
                (OperateWorkOrderRepairListBean.ItemsBean) item;

        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm");
            // Re-prints the bill time without year and seconds; if parsing fails, the date text
            // stays empty.
            date = sdf2.format(sdf1.parse(object.getBillDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // One default car icon covers all three cases: before loading, on load failure, and
        // through fallback when the logo model is null.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35.0F))
                .placeholder(R.mipmap.icon_car_def2) //图片加载出来前，显示的图片
                .error(R.mipmap.icon_car_def2) //图片加载失败后，显示的图片
                .fallback(R.mipmap.icon_car_def2);

        Glide.with(mContext).load(object.getBrandLogo()).apply(options).into((ImageView) helper.getView(R.id.img_car));

        String status = "";
        // States 2, 3 and 4 map to 未领料, 部分领料 and 已领料; any other state is shown as 无材料.
        if (object.getState().equals("2")) {
            status = "未领料";
        } else if (object.getState().equals("3")) {
            status = "部分领料";
        } else if (object.getState().equals("4")) {
            status = "已领料";
        } else {
            status = "无材料";
        }

        helper.setText(R.id.txt_date, date);
        helper.setText(R.id.txt_status, status);
        helper.setText(R.id.txt_car_number, object.getPlateNumber());
        // An empty car model is shown as 暂无.
        helper.setText(R.id.txt_car_model, StringUtils.isEmpty(object.getCarModel()) ? "暂无" : object.getCarModel());
        helper.setText(R.id.txt_receive, object.getPickName());
        helper.setText(R.id.txt_service, object.getManagerName());

        helper.addOnClickListener(R.id.txt_detail);
    }
}
