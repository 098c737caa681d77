/*
 * Shows one reconciliation bill per row: order number, purchasing organisation and time as text,
 * then the order amount, the amount already reconciled and the current amount, each with its label
 * and a yuan sign.
 */
package com.calrovex.dms.qwj.adapter.mall;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.mall.CheckPaymentListObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 商城对账：账单列表（可勾选）：单号、下单机构、时间、订单金额、已对账和本次金额。
 */
public class CheckPaymentAdapter extends BaseQuickAdapter<CheckPaymentListObject, BaseViewHolder> {

    public CheckPaymentAdapter() {
        super(R.layout.item_check_payment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckPaymentListObject item) {
        helper.setText(R.id.txt_payment_sn, StringUtils.getNullOrString(item.getOrder_sn()))
                .setText(R.id.txt_payment_org, StringUtils.getNullOrString(item.getPurchase_org_name()))
                .setText(R.id.txt_payment_time, StringUtils.getNullOrString(item.getCreated_time()))
                .setText(R.id.txt_payment_amount, "订单金额 ¥" + StringUtils.getNullOrStringNum(item.getOrder_amount()))
                .setText(R.id.txt_payment_check, "已对账 ¥" + StringUtils.getNullOrStringNum(item.getCheck_amount()))
                .setText(R.id.txt_payment_current, "本次 ¥" + StringUtils.getNullOrStringNum(item.getCurrent_amount()));
        // The box only mirrors item.isCheck(). The adapter neither listens to the box nor writes
        // the flag, so whatever changes the selection must set the item's flag and rebind, or the
        // next bind restores the old state.
        helper.setChecked(R.id.cb_payment, item.isCheck());
    }
}
