/*
 * Binds one credit (charge-to-account) unit of a work order to its row. The money is shown with a
 * "¥" prefix and the closing date with its label. Every value goes through StringUtils first.
 */
package com.calrovex.dms.qwj.adapter.other;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
import com.calrovex.dms.utils.StringUtils;

/**
 * 工单详情的挂账单位：单位名称、挂账金额和记账截止日期。
 */
public class CreditUnitAdapter extends BaseQuickAdapter<OperateWorkOrderDetailsBean.CheckoutStayInSheetListBean, BaseViewHolder> {

    public CreditUnitAdapter() {
        super(R.layout.item_credit_unit);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateWorkOrderDetailsBean.CheckoutStayInSheetListBean item) {
        // The unit name is plain text, while the money goes through the numeric variant
        // getNullOrStringNum.
        helper.setText(R.id.txt_credit_unit_name, StringUtils.getNullOrString(item.getUnitName()))
                .setText(R.id.txt_credit_unit_money, "¥" + StringUtils.getNullOrStringNum(item.getStayInMoney()))
                .setText(R.id.txt_credit_unit_date, "记账截止日期：" + StringUtils.getNullOrString(item.getStayInTime()));
    }
}
