/*
 * Binds one unsettled order per row into a fixed layout: the order code, billing date and plate as
 * text, and the receivable amount with a yuan sign in front.
 */
package com.calrovex.dms.qwj.adapter.check;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.check.OperateNewUnCheckRepairItemObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 未结算工单弹窗：单号、开单时间、车牌和应收金额。
 */
public class UnCheclOutOrderDialogAdapter extends BaseQuickAdapter<OperateNewUnCheckRepairItemObject, BaseViewHolder> {

    public UnCheclOutOrderDialogAdapter() {
        super(R.layout.item_un_check_out_order);
    }

    /**
     * The three text fields go through getNullOrString, while the amount goes through the numeric
     * helper getNullOrStringNum before the sign is prepended.
     */
    @Override
    protected void convert(BaseViewHolder helper, OperateNewUnCheckRepairItemObject item) {
        helper.setText(R.id.txt_order_code, StringUtils.getNullOrString(item.getCode()))
                .setText(R.id.txt_order_time, StringUtils.getNullOrString(item.getBillDate()))
                .setText(R.id.txt_order_plate, StringUtils.getNullOrString(item.getPlateNumber()))
                .setText(R.id.txt_order_amount, "¥" + StringUtils.getNullOrStringNum(item.getAmountMoney()));
    }
}
