/*
 * Binds each order row. The state label is looked up from STATES by the numeric sheetState, then
 * code, time, customer, phone and amount are set. The phone and the top and bottom areas are
 * reported as child clicks.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OrderManageBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 订单管理列表：单号、时间、状态（上部）和客户、电话、金额（下部）；点上下部查看详情，点电话拨号。
 */
public class OrderManageAdapter extends BaseQuickAdapter<OrderManageBean.ItemsBean, BaseViewHolder> {

    /**
     * Labels of sheetState 0 to 9, the same order as the state filter of the order list.
     */
    private static final String[] STATES = {"已取消", "待付款", "待预约", "预约过期", "预约取消", "待确认", "待服务", "待评论", "待回复", "已完成"};

    public OrderManageAdapter(int layoutResId, List<OrderManageBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderManageBean.ItemsBean item) {
        String state = "";
        try {
            // e.g. a sheetState of "6" gives index 6 and 待服务; an empty or non-numeric value throws
            // and is caught below.
            int index = Integer.parseInt(StringUtils.getNullOrString(item.getSheetState()));
            // Numbers outside 0 to 9 leave the label blank instead of throwing.
            if (index >= 0 && index < STATES.length) {
                state = STATES[index];
            }
        } catch (NumberFormatException e) {
            state = "";
        }
        helper.setText(R.id.tv_item_order_code, StringUtils.getNullOrString(item.getCode()))
                .setText(R.id.tv_item_order_time, StringUtils.getNullOrString(item.getCreateTime()))
                .setText(R.id.tv_item_order_state, state)
                .setText(R.id.tv_item_order_name, StringUtils.getNullOrString(item.getCustomerName()))
                .setText(R.id.tv_item_order_call, StringUtils.getNullOrString(item.getCustomerPhone()))
                .setText(R.id.tv_item_order_amount, "¥" + StringUtils.getNullOrStringNum(item.getAmountMoney()));
        // All three arrive at the adapter's item-child click listener with this row's position.
        helper.addOnClickListener(R.id.tv_item_order_call)
                .addOnClickListener(R.id.layout_item_order_top)
                .addOnClickListener(R.id.layout_item_order_bottom);
    }
}
