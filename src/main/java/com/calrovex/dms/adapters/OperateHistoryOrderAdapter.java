/*
 * Binds each history bill row: a type label derived from the sheet type code; the code, bill date
 * and plate, with 暂无 for empty values; the amount after ¥; and a settlement label.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateHistoryOrderListBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 历史消费：单据列表（维修、销售、洗车、销售退货）。
 */
public class OperateHistoryOrderAdapter extends BaseQuickAdapter<OperateHistoryOrderListBean.ItemsBean, BaseViewHolder> {

    public OperateHistoryOrderAdapter(int layoutResId, List<OperateHistoryOrderListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateHistoryOrderListBean.ItemsBean item) {
        String type;
        // Sheet types 1 to 4 map to 维修单, 销售单, 洗车单 and 销售退货单; for example, 3 shows 洗车单.
        switch (item.getSheetType()) {
            case 1:
                type = "维修单";
                break;
            case 2:
                type = "销售单";
                break;
            case 3:
                type = "洗车单";
                break;
            case 4:
                type = "销售退货单";
                break;
            default:
                // Any other code leaves the type field empty rather than failing.
                type = "";
                break;
        }
        // Only payState 2 reads 已结算; every other value, such as 0 or 1, shows 未结算.
        helper.setText(R.id.item_tv_history_order_type, type)
                .setText(R.id.item_tv_history_order_code, StringUtils.isEmpty(item.getCode()) ? "暂无" : item.getCode())
                .setText(R.id.item_tv_history_order_time, StringUtils.isEmpty(item.getBillDate()) ? "暂无" : item.getBillDate())
                .setText(R.id.item_tv_history_order_plate, StringUtils.isEmpty(item.getPlateNumber()) ? "暂无" : item.getPlateNumber())
                .setText(R.id.item_tv_history_order_amount, "¥ " + StringUtils.getNullOrStringNum(item.getAmountMoney()))
                .setText(R.id.item_tv_history_order_state, item.getPayState() == 2 ? "已结算" : "未结算");
    }
}
