/*
 * Binds each parts mall order row: supplier, state text, order number, time, kind and piece
 * counts, amount, up to three part images and the action buttons allowed by the status code and
 * mall permissions. Every button and the supplier and goods areas are reported as child clicks,
 * leaving the actions to the screen's listener.
 */
package com.calrovex.dms.adapters;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.PartsMallOrderBean;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.GlideRoundImageUtils;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 商城订单列表：供应商（点击拨号）、状态、前三个配件图片、件数和金额，以及按状态显示的操作按钮。
 * The buttons follow the order details screen: status 0 cancel; 1 cancel and pay; 3 sign
 * (B025) and one-key warehousing (B010); 5 again, comment and warehousing; 6 again and
 * warehousing; 4 again and delete. Warehousing is offered only for orders not yet in stock.
 */
public class PartMallAllOrderAdapter extends BaseQuickAdapter<PartsMallOrderBean.ListBean, BaseViewHolder> {

    /**
     * Image slots in display order; the loop below fills at most this many.
     */
    private static final int[] IMAGE_IDS = {R.id.item_img_order_goods_1, R.id.item_img_order_goods_2, R.id.item_img_order_goods_3};

    /**
     * The order list the rows come from (the screen's "orderType" setting).
     */
    private int orderType;

    public PartMallAllOrderAdapter(int layoutResId, List<PartsMallOrderBean.ListBean> data) {
        super(layoutResId, data);
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallOrderBean.ListBean item) {
        // Without mall permission A001 the amount shows as "¥-" instead of the total.
        helper.setText(R.id.item_tv_parts_mall_title_shop_name, StringUtils.getNullOrString(item.getSupplier_name()))
                .setText(R.id.item_tv_parts_mall_order_state, StringUtils.getNullOrString(item.getStatusTxt()))
                .setText(R.id.item_tv_parts_mall_order_sn, StringUtils.getNullOrString(item.getOrder_sn()))
                .setText(R.id.item_tv_parts_mall_order_time, StringUtils.getNullOrString(item.getCreated_at()))
                .setText(R.id.item_tv_parts_mall_order_count, "共" + StringUtils.getNullOrStringNum(item.getKind()) + "种"
                        + StringUtils.getNullOrStringNum(item.getCount()) + "件")
                .setText(R.id.item_tv_parts_mall_order_amount, "¥" + (CheckPermission.getMallPermission("A001")
                        ? StringUtils.getNullOrStringNum(item.getTotal_amount()) : "-"));

        List<PartsMallOrderBean.ListBean.PartslistBean> parts = item.getPartslist();
        // e.g. an order with two parts shows slots 1 and 2 and hides slot 3; a null list hides all
        // three.
        for (int i = 0; i < IMAGE_IDS.length; i++) {
            boolean has = parts != null && i < parts.size();
            helper.setGone(IMAGE_IDS[i], has);
            if (has) {
                String picurl = parts.get(i).getPicurl();
                // picurl holds comma-separated URLs and only the first is shown; an empty picurl
                // passes an empty URL.
                String[] images = StringUtils.isEmpty(picurl) ? new String[0] : picurl.split(",");
                GlideRoundImageUtils.setRoundImage(mContext, 3, 75, images.length > 0 ? images[0] : "", (ImageView) helper.getView(IMAGE_IDS[i]));
            }
        }

        // status is compared as text, so a value such as "03" matches no button.
        String status = StringUtils.getNullOrString(item.getStatus());
        // e.g. status 5 with isExist false and permission B010 shows the warehousing button; once
        // isExist is true that button stays hidden for any status.
        boolean warehousing = !item.isExist() && CheckPermission.getMallPermission("B010")
                && ("3".equals(status) || "5".equals(status) || "6".equals(status));
        // Status 2, or any code other than 0, 1, 3, 4, 5 and 6, matches none of these, so such an
        // order shows no buttons.
        helper.setGone(R.id.tv_order_details_cancel, "0".equals(status) || "1".equals(status))
                .setGone(R.id.tv_order_details_pay, "1".equals(status))
                .setGone(R.id.tv_order_details_sign, "3".equals(status) && CheckPermission.getMallPermission("B025"))
                .setGone(R.id.tv_order_details_warehousing, warehousing)
                .setGone(R.id.tv_order_details_again, "4".equals(status) || "5".equals(status) || "6".equals(status))
                .setGone(R.id.tv_order_details_comment, "5".equals(status))
                .setGone(R.id.tv_order_details_del, "4".equals(status));

        // Views are registered whether shown or gone, and taps can only come from the visible
        // ones.
        helper.addOnClickListener(R.id.item_layout_parts_mall_title_shop_name)
                .addOnClickListener(R.id.layout_goods_more)
                .addOnClickListener(R.id.tv_order_details_cancel)
                .addOnClickListener(R.id.tv_order_details_pay)
                .addOnClickListener(R.id.tv_order_details_sign)
                .addOnClickListener(R.id.tv_order_details_warehousing)
                .addOnClickListener(R.id.tv_order_details_again)
                .addOnClickListener(R.id.tv_order_details_comment)
                .addOnClickListener(R.id.tv_order_details_del);
    }
}
