/*
 * Lists deposit records with the customer, order code, creation time and the amount with a yuan
 * sign in front. It holds no state and registers no clicks, so each row is a plain rebind of its
 * item.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.DepositInquiryListObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 定金查询：客户、单号、时间和金额。
 */
public class DepositInquiryAdapter extends BaseQuickAdapter<DepositInquiryListObject, BaseViewHolder> {

    public DepositInquiryAdapter() {
        super(R.layout.item_deposit_inquiry);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositInquiryListObject item) {
        // The amount uses the numeric helper getNullOrStringNum, while the text fields use
        // getNullOrString.
        helper.setText(R.id.txt_deposit_customer, StringUtils.getNullOrString(item.getCustomerName()))
                .setText(R.id.txt_deposit_code, StringUtils.getNullOrString(item.getCode()))
                .setText(R.id.txt_deposit_time, StringUtils.getNullOrString(item.getCreateTime()))
                .setText(R.id.txt_deposit_money, "¥" + StringUtils.getNullOrStringNum(item.getMoney()));
    }
}
