/*
 * convert picks one state label per order and writes it along with code, time, shop route, count
 * and sale total. type is the only state held, and it selects whether the out flag or the in flag
 * is shown.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.TranferOrderListObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 调拨单列表：单号、时间、调出和调入门店、数量、金额和出入库状态（与调拨单详情相同）。
 */
public class TransferOrderListAdapter extends BaseQuickAdapter<TranferOrderListObject, BaseViewHolder> {

    private String type = "";

    public TransferOrderListAdapter() {
        super(R.layout.item_transfer_order_list);
    }

    /**
     * "0" for the sending shop's list (shows the out state), otherwise the receiving shop's list
     * (shows the in state).
     */
    public void setType(String type) {
        // No refresh is triggered, so set it before the data arrives or notify the adapter
        // afterwards.
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TranferOrderListObject item) {
        // Void wins over everything. Otherwise type "0" reads getIsAudit, and any other type,
        // including the initial empty string, reads getIsInventory. For example, a transfer that
        // is not void, with type "1" and inventoried, shows 已入库.
        String state;
        if (item.getOutIsVoid()) {
            state = "已作废";
        } else if ("0".equals(type)) {
            state = item.getIsAudit() ? "已出库" : "未出库";
        } else {
            state = item.getIsInventory() ? "已入库" : "未入库";
        }
        helper.setText(R.id.txt_transfer_code, StringUtils.getNullOrString(item.getCode()))
                .setText(R.id.txt_transfer_state, state)
                .setText(R.id.txt_transfer_time, StringUtils.getNullOrString(item.getSheetTime()))
                .setText(R.id.txt_transfer_shops, StringUtils.getNullOrString(item.getOutShopName()) + " → " + StringUtils.getNullOrString(item.getInShopName()))
                .setText(R.id.txt_transfer_qty, "数量 " + StringUtils.getNullOrStringNum(item.getTotalCount()))
                .setText(R.id.txt_transfer_money, "¥" + StringUtils.getNullOrStringNum(item.getTotalSalePrice()));
    }
}
