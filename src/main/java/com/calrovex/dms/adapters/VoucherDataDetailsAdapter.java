/*
 * Binds each voucher-usage record to one list row: a round avatar loaded with Glide, then name,
 * usage count, spend and phone, with Chinese fallback text for an empty name or phone. The spend
 * label is coloured by sign, and the customer creation time is parsed and reformatted for display.
 * The list library calls convert once per bound row. The Context stored by the constructor is used
 * only for colour lookups, while Glide uses the adapter's inherited mContext.
 */
package com.calrovex.dms.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.DataDetaillsBean;
import com.calrovex.dms.utils.DateUtils;
import com.calrovex.dms.utils.DoubleUtil;
import com.calrovex.dms.utils.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.List;

public class VoucherDataDetailsAdapter extends BaseQuickAdapter<DataDetaillsBean.ItemsBean, BaseViewHolder> {
    private Context context;

    public VoucherDataDetailsAdapter(int layoutResId, List<DataDetaillsBean.ItemsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataDetaillsBean.ItemsBean item) {
        // Crops the avatar to a circle and resizes it to 35dp converted to pixels. The default
        // avatar shows while loading, on a load error, and when the URL is null.
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.avatar_def80)
                .error(R.mipmap.avatar_def80)
                .fallback(R.mipmap.avatar_def80);
        ImageView img_head = helper.getView(R.id.img_header);
        Glide.with(mContext)
                .load(item.getHeadImgurl())
                .apply(requestOptions)
                .into(img_head);

        helper.setText(R.id.tv_customer_name, StringUtils.isEmpty(item.getCustomerName()) ? "暂无昵称" : item.getCustomerName());
        // Joins the use number and the claimed count with a slash, so 3 and 10 display as "3/10".
        helper.setText(R.id.tv_has_use, item.getUseNumber() + "/" + item.getAlreadyLed());
        helper.setText(R.id.tv_money, "消费金额:" + DoubleUtil.format(item.getRealMoney()) + "元");
        // Compares the amount as a BigDecimal against zero: 0.01 turns the label blue, while 0 or
        // a negative amount turns it grey.
        if (new BigDecimal(item.getRealMoney()).compareTo(new BigDecimal("0")) > 0)
            helper.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.blue));
        else
            helper.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.black999));
        helper.setText(R.id.tv_customer_phone, StringUtils.isEmpty(item.getMobilePhone()) ? "暂无手机号" : item.getMobilePhone());
        // Converts the creation time to a timestamp and back to a formatted date. On a
        // ParseException the trace is only printed and the register-time view keeps whatever text
        // it held before, which may be a recycled row's.
        try {
            helper.setText(R.id.tv_register_time,
                    "注册时间：" + DateUtils.stampToDate(DateUtils.dateToStamp(item.getCustomerCreateTime()) + ""));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
