/*
 * Renders transfer applications from TranferOrderListObject, the same bean the transfer order list
 * uses. It shows the applied quantity and the operator instead of a state and money, and it keeps
 * no state.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.TranferOrderListObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 调拨申请列表：单号、申请时间、调出和调入门店、申请数量和经办人。
 */
public class TransferApplyListAdapter extends BaseQuickAdapter<TranferOrderListObject, BaseViewHolder> {

    public TransferApplyListAdapter() {
        super(R.layout.item_transfer_apply_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TranferOrderListObject item) {
        // The two shop names are joined with an arrow, out shop first, for example A → B for a
        // transfer from A to B.
        helper.setText(R.id.txt_transfer_code, StringUtils.getNullOrString(item.getCode()))
                .setText(R.id.txt_transfer_time, StringUtils.getNullOrString(item.getSheetTime()))
                .setText(R.id.txt_transfer_shops, StringUtils.getNullOrString(item.getOutShopName()) + " → " + StringUtils.getNullOrString(item.getInShopName()))
                .setText(R.id.txt_transfer_qty, "申请数量 " + StringUtils.getNullOrStringNum(item.getTotalApplyQty()))
                .setText(R.id.txt_transfer_operator, "经办人：" + StringUtils.getNullOrString(item.getOperatorName()));
    }
}
