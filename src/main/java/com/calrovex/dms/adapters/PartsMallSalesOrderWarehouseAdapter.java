/*
 * Binds each smart-warehouse sales order and decides, for each row, which action buttons appear.
 * That choice uses two values the screen sets before binding: orderType and dmsState. The header,
 * return and stock-in taps go out as child clicks. The goods line has its own listener, which
 * passes the row position to SalesOrderWarehouseGoodsInterface. The setters only change fields, so
 * the screen must call notifyDataSetChanged for rows already shown to pick up new values.
 */
package com.calrovex.dms.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.PartsMallSalesOrderWarehouseBean;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 智能仓销售单（出库/退回）列表：单号、状态、时间、商品件数和金额。
 * As on the order details screen, a finished order offers "退货" (not for return orders,
 * orderType 2) and, when the warehouse state is "0" and the goods are not in stock yet, "一键入库".
 * Tapping the goods line opens the details through {@link SalesOrderWarehouseGoodsInterface}.
 */
public class PartsMallSalesOrderWarehouseAdapter extends BaseQuickAdapter<PartsMallSalesOrderWarehouseBean.ItemsBean, BaseViewHolder> {

    private SalesOrderWarehouseGoodsInterface goodsInterface;
    /**
     * Starts as "", so the stock-in check fails and the button stays hidden until setDmsState
     * passes "0".
     */
    private String dmsState = "";
    /**
     * Defaults to 0. Only 2 changes the labels and hides the return button.
     */
    private int orderType;

    public PartsMallSalesOrderWarehouseAdapter(int layoutResId, List<PartsMallSalesOrderWarehouseBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    public void setSalesOrderWarehouseGoodsOnClickListener(SalesOrderWarehouseGoodsInterface goodsInterface) {
        this.goodsInterface = goodsInterface;
    }

    public void setDmsState(String dmsState) {
        this.dmsState = dmsState;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    protected void convert(final BaseViewHolder helper, PartsMallSalesOrderWarehouseBean.ItemsBean item) {
        // Only status "1" counts as pending; any other value, including null, counts as finished.
        boolean pending = "1".equals(item.getStatus());
        // A pending row reads 待入库 when orderType is 2 and 待出库 otherwise; a finished row always
        // reads 已完成.
        String state = pending ? (orderType == 2 ? "待入库" : "待出库") : "已完成";
        // In BaseViewHolder, setGone with true makes the view visible and with false makes it
        // gone. So the return button shows for a finished order whose orderType is not 2. The
        // stock-in button shows for a finished order when dmsState is "0" and item.isIn() is
        // false.
        helper.setText(R.id.item_tv_sales_order_sn, StringUtils.getNullOrString(item.getOrder_sn()))
                .setText(R.id.item_tv_sales_order_state, state)
                .setText(R.id.item_tv_sales_order_time, StringUtils.getNullOrString(item.getCreated_at()))
                .setText(R.id.item_tv_sales_order_goods, "共选商品" + StringUtils.getNullOrStringNum(item.getKind()) + "种 总数量"
                        + StringUtils.getNullOrStringNum(item.getBuy_count()))
                .setText(R.id.item_tv_sales_order_amount, "¥" + StringUtils.getNullOrStringNum(item.getTotal_amount()))
                .setGone(R.id.tv_return_goods, !pending && orderType != 2)
                .setGone(R.id.tv_warehouse_goods, !pending && "0".equals(dmsState) && !item.isIn());
        helper.addOnClickListener(R.id.layout_top)
                .addOnClickListener(R.id.tv_return_goods)
                .addOnClickListener(R.id.tv_warehouse_goods);
        // A plain listener rather than a child click, so this tap goes to goodsInterface and not
        // to the child click listener.
        helper.getView(R.id.item_tv_sales_order_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The position is read at click time. Taps are dropped when no listener is set or
                // when the row is no longer laid out.
                if (goodsInterface != null && helper.getLayoutPosition() >= 0) {
                    goodsInterface.salesOrderWarehouseGoods(helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Told that the goods line of the order at position was tapped.
     */
    public interface SalesOrderWarehouseGoodsInterface {
        void salesOrderWarehouseGoods(int position);
    }
}
