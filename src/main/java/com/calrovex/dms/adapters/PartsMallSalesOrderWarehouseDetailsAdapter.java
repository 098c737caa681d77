/*
 * Binds each goods line of a smart-warehouse sales order: the first picture from the comma-joined
 * url string, the name, brand and code, the price, and the count. The count label depends on
 * orderType, which the screen sets before binding.
 */
package com.calrovex.dms.adapters;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.PartsMallSalesOrderWarehouseDetailsBean;
import com.calrovex.dms.utils.GlideRoundImageUtils;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 智能仓销售单详情的商品行：图片、名称、品牌编码、单价和数量（退回单为退回数量）。
 */
public class PartsMallSalesOrderWarehouseDetailsAdapter extends BaseQuickAdapter<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean, BaseViewHolder> {

    /**
     * Defaults to 0, which shows the "数量" label.
     */
    private int orderType;

    public PartsMallSalesOrderWarehouseDetailsAdapter(int layoutResId, List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> data) {
        super(layoutResId, data);
    }

    /**
     * 2 for a smart-warehouse return order.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean item) {
        // Only the first url is shown. When StringUtils.isEmpty holds, the loader gets an empty
        // url instead of an index error.
        String[] images = StringUtils.isEmpty(item.getPicurl()) ? new String[0] : item.getPicurl().split(",");
        GlideRoundImageUtils.setRoundImage(mContext, 3, 75, images.length > 0 ? images[0] : "", (ImageView) helper.getView(R.id.item_img_sales_order_goods));
        // With orderType 2 and a count of 3 the line reads "退回 3"; otherwise it reads "数量 3".
        helper.setText(R.id.item_tv_sales_order_goods_name, StringUtils.getNullOrString(item.getParts_name()))
                .setText(R.id.item_tv_sales_order_goods_code, StringUtils.getNullOrString(item.getParts_brand_name()) + " "
                        + StringUtils.getNullOrString(item.getParts_code()))
                .setText(R.id.item_tv_sales_order_goods_price, "¥" + StringUtils.getNullOrStringNum(item.getPrice()))
                .setText(R.id.item_tv_sales_order_goods_count, (orderType == 2 ? "退回 " : "数量 ") + StringUtils.getNullOrStringNum(item.getCount()));
    }
}
