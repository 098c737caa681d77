/*
 * Binds one voucher-claim record per row: a circular avatar, the customer name, a used/unused
 * badge, the phone number, and the registration and claim times. The Context given to the
 * constructor supplies the badge colours, while Glide loads through the inherited mContext.
 */
package com.calrovex.dms.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.VoucherReceiveBean;
import com.calrovex.dms.utils.DateUtils;

import java.text.ParseException;
import java.util.List;

public class VoucherReceiveAdapter extends BaseQuickAdapter<VoucherReceiveBean.ItemsBean, BaseViewHolder> {
    private Context context;

    public VoucherReceiveAdapter(int layoutResId, List<VoucherReceiveBean.ItemsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherReceiveBean.ItemsBean item) {
        // Uses the same circle crop and default avatar as the usage-details list but no size
        // override, so Glide sizes the image to the view itself.
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.avatar_def80)
                .error(R.mipmap.avatar_def80)
                .fallback(R.mipmap.avatar_def80);
        ImageView img_head = helper.getView(R.id.img_header);
        Glide.with(mContext)
                .load(item.getHeadImgurl())
                .apply(requestOptions)
                .into(img_head);

        helper.setText(R.id.tv_customer_name, item.getCustomerName());
        // A used voucher shows "已使用" in blue, and any other value shows "未使用" in grey. Both
        // branches set text and colour so recycled rows are fully overwritten.
        if (item.isIsUse()) {
            helper.setText(R.id.tv_has_use, "已使用");
            helper.setTextColor(R.id.tv_has_use, context.getResources().getColor(R.color.blue));
        } else {
            helper.setText(R.id.tv_has_use, "未使用");
            helper.setTextColor(R.id.tv_has_use, context.getResources().getColor(R.color.black999));
        }
        helper.setText(R.id.tv_customer_phone, "手机号码：" + item.getCustomerPhone());
        // Both times go through dateToStamp then stampToDate inside one try. If the registration
        // time fails to parse, the claim-time line is not set either and keeps its previous text.
        try {
            helper.setText(R.id.tv_register_time,
                    "注册时间：" + DateUtils.stampToDate(DateUtils.dateToStamp(item.getCustomerCreateTime()) + ""));
            helper.setText(R.id.tv_receive_time,
                    "领券时间：" + DateUtils.stampToDate(DateUtils.dateToStamp(item.getCreateTime()) + ""));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
