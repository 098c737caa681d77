/*
 * Binds one surcharge of a work order: its name, its amount shown twice (as a "¥" total and as a
 * "金额：" line), its cost and a remark.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 功能：作业-维修工单详情附加费Adapter
 */
public class OperateRepairOrderDetailsSurchargeAdapter extends BaseQuickAdapter<OperateWorkOrderDetailsBean.BillSurchargesListBean, BaseViewHolder> {

    public OperateRepairOrderDetailsSurchargeAdapter(int layoutResId, List<OperateWorkOrderDetailsBean.BillSurchargesListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateWorkOrderDetailsBean.BillSurchargesListBean item) {
        helper.setText(R.id.item_operate_repair_order_details_surcharge_name, StringUtils.isEmpty(item.getSurchargesName()) ? "" : item.getSurchargesName());
        // Both amount views read the same getter with the same emptiness check, so they are either
        // both filled or both blank.
        helper.setText(R.id.item_operate_repair_order_details_surcharge_amount, StringUtils.isEmpty(item.getSurchargesMoeny()) ? "" : "¥ " + item.getSurchargesMoeny());
        helper.setText(R.id.item_operate_repair_order_details_surcharge_price, StringUtils.isEmpty(item.getSurchargesMoeny()) ? "" : "金额：" + item.getSurchargesMoeny());
        // The cost label appears only when there is a value. The remark label below stays even for
        // an empty comment, which shows just "备注：".
        helper.setText(R.id.item_operate_repair_order_details_surcharge_cost, !StringUtils.isEmpty(item.getSurchargesCostMoeny()) ? "成本：" + item.getSurchargesCostMoeny() : "");
        helper.setText(R.id.item_operate_repair_order_details_surcharge_remark, !StringUtils.isEmpty(item.getComment()) ? "备注：" + item.getComment() : "备注：");
    }
}
