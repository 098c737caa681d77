/*
 * Binds one ordered part per row of a BaseQuickAdapter list. The first picture goes to
 * GlideRoundImageUtils, and the text fields are read from the bean through
 * StringUtils.getNullOrString or getNullOrStringNum. The list owner passes in the row layout and
 * the data, and the base adapter calls convert for each row it shows.
 */
package com.calrovex.dms.adapters;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.PartsMallOrderDetailsBean;
import com.calrovex.dms.utils.GlideRoundImageUtils;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 商城订单详情的配件行：图片、名称、品牌编码、单价、下单数量和发货数量。
 */
public class PartMallAllOrderDetailsAdapter extends BaseQuickAdapter<PartsMallOrderDetailsBean.PartslistBean, BaseViewHolder> {

    public PartMallAllOrderDetailsAdapter(int layoutResId, List<PartsMallOrderDetailsBean.PartslistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallOrderDetailsBean.PartslistBean item) {
        // The picture field is one comma-joined url string, and only its first url is shown:
        // "a.jpg,b.jpg" shows a.jpg. When StringUtils.isEmpty holds, the array is empty and the
        // loader gets an empty url instead of an index error.
        String[] images = StringUtils.isEmpty(item.getPicurl()) ? new String[0] : item.getPicurl().split(",");
        GlideRoundImageUtils.setRoundImage(mContext, 3, 75, images.length > 0 ? images[0] : "", (ImageView) helper.getView(R.id.item_img_order_details_goods));
        // The unit name is joined straight after the ordered count, so 5 and 个 show "下单 5个". The
        // shipped count carries no unit.
        helper.setText(R.id.item_tv_order_details_goods_name, StringUtils.getNullOrString(item.getParts_name()))
                .setText(R.id.item_tv_order_details_goods_code, StringUtils.getNullOrString(item.getParts_brand_name()) + " "
                        + StringUtils.getNullOrString(item.getParts_code()) + " " + StringUtils.getNullOrString(item.getParts_factory_code()))
                .setText(R.id.item_tv_order_details_goods_price, "¥" + StringUtils.getNullOrStringNum(item.getSales_price()))
                .setText(R.id.item_tv_order_details_goods_count, "下单 " + StringUtils.getNullOrStringNum(item.getSales_count())
                        + StringUtils.getNullOrString(item.getParts_unit_name()))
                .setText(R.id.item_tv_order_details_goods_final_count, "发货 " + StringUtils.getNullOrStringNum(item.getFinal_count()));
    }
}
