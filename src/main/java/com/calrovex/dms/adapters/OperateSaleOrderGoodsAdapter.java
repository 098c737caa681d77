/*
 * Binds the goods rows of a sales order and turns plus and minus taps into count changes reported
 * to the screen. Builder, details, count, price, discount, change and delete are only registered
 * as item-child clicks for the screen's listener. The steppers compute the new count and pass the
 * position, unit price, count and discount to ChangeGoodsInterface. The row shows whatever the
 * bean holds at bind time, so a stepped count appears only once the screen stores it and
 * refreshes.
 */
package com.calrovex.dms.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 销售开单的商品行：商品信息、金额、单价、数量（可加减）、优惠和销售人，左滑可更换或删除。
 * Price, count and discount are changed through the screen's dialogs; the plus and minus steps
 * are reported through {@link ChangeGoodsInterface}. Card and service-pack goods can be changed
 * for another goods.
 */
public class OperateSaleOrderGoodsAdapter extends BaseQuickAdapter<OperateSelectGoodsBean.ItemsBean, BaseViewHolder> {

    /**
     * Set through setPopupChangeGoods; while it is null, plus and minus do nothing.
     */
    private ChangeGoodsInterface changeGoodsInterface;

    public OperateSaleOrderGoodsAdapter(int layoutResId, List<OperateSelectGoodsBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    public void setPopupChangeGoods(ChangeGoodsInterface changeGoodsInterface) {
        this.changeGoodsInterface = changeGoodsInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OperateSelectGoodsBean.ItemsBean item) {
        String name = StringUtils.getNullOrString(item.getBrandName()) + " " + StringUtils.getNullOrString(item.getGoodsCode())
                + " " + StringUtils.getNullOrString(item.getGoodsName()) + " " + StringUtils.getNullOrString(item.getSpec())
                + (StringUtils.isEmpty(item.getFactoryCode()) ? "" : "(" + item.getFactoryCode() + ")");
        // A row counts as card or service-pack goods when either detail id is non-empty, and only
        // those rows show the change button.
        boolean fromCard = !StringUtils.isEmpty(item.getCardDetailID()) || !StringUtils.isEmpty(item.getServicePackDetailID());
        // An empty amount, unit price or discount shows "0.00"; the salesperson name may be shown
        // empty.
        helper.setText(R.id.item_tv_repair_order_goods_name, name.trim())
                .setText(R.id.item_tv_repair_order_goods_amount, StringUtils.isEmpty(item.getAmount()) ? "0.00" : item.getAmount())
                .setText(R.id.item_et_repair_order_goods_price, StringUtils.isEmpty(item.getUnitPrice()) ? "0.00" : item.getUnitPrice())
                .setText(R.id.item_et_repair_order_goods_count, StringUtils.getNullOrStringNum(item.getSaleQty()))
                .setText(R.id.item_et_repair_order_goods_discount, StringUtils.isEmpty(item.getDiscountPrice()) ? "0.00" : item.getDiscountPrice())
                .setText(R.id.item_tv_repair_order_goods_builder, StringUtils.getNullOrString(item.getSaleManName()))
                .setGone(R.id.item_tv_repair_order_goods_change, fromCard);

        helper.addOnClickListener(R.id.item_layout_repair_order_goods_builder)
                .addOnClickListener(R.id.item_layout_repair_order_goods_details)
                .addOnClickListener(R.id.item_et_repair_order_goods_count)
                .addOnClickListener(R.id.item_et_repair_order_goods_price)
                .addOnClickListener(R.id.item_et_repair_order_goods_discount)
                .addOnClickListener(R.id.item_tv_repair_order_goods_change)
                .addOnClickListener(R.id.item_tv_repair_order_goods_del);

        helper.getView(R.id.item_et_repair_order_goods_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as repeats on the same view id are dropped.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                step(helper.getLayoutPosition(), item, BigDecimal.ONE);
            }
        });
        helper.getView(R.id.item_et_repair_order_goods_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Minus shares the step path with plus; the floor of 1 is checked there, not here.
                step(helper.getLayoutPosition(), item, BigDecimal.ONE.negate());
            }
        });
    }

    /**
     * Raises or lowers the count by one, not below 1, and reports the row's price, new count and
     * discount; e.g. "2.00" + 1 gives "3.00".
     */
    private void step(int position, OperateSelectGoodsBean.ItemsBean item, BigDecimal step) {
        if (changeGoodsInterface == null || position < 0) {
            return;
        }
        // The sale quantity must parse as a BigDecimal, or this throws NumberFormatException.
        BigDecimal count = new BigDecimal(StringUtils.getNullOrStringNum(item.getSaleQty())).add(step);
        // Steps below 1 are ignored rather than clamped: "1.00" minus one gives 0.00, so nothing
        // is reported.
        if (count.compareTo(BigDecimal.ONE) < 0) {
            return;
        }
        // Unlike the purchase form, the count is sent with exactly two decimals, so 3 goes out as
        // "3.00". Price and discount are passed on as stored, possibly null.
        changeGoodsInterface.setChangeGoods(position, item.getUnitPrice(),
                new DecimalFormat("0.00").format(count), item.getDiscountPrice());
    }

    /**
     * Told of a stepped count: the row position, its price, the new count and its discount.
     */
    public interface ChangeGoodsInterface {
        void setChangeGoods(int position, String price, String count, String discount);
    }
}
