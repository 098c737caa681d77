/*
 * Binds one credit unit to its row in the settlement picker. It computes the credit still
 * available with BigDecimal and shows it beside the name and the closing date.
 */
package com.calrovex.dms.qwj.adapter.other;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.SettleChooseUnitObject;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.StringUtils;

import java.math.BigDecimal;

/**
 * 结算选择挂账单位：单位名称、可用额度（额度减已挂账，不小于 0）和记账截止日期。
 */
public class SettleChooseUnitAdapter extends BaseQuickAdapter<SettleChooseUnitObject, BaseViewHolder> {

    public SettleChooseUnitAdapter() {
        super(R.layout.item_settle_choose_unit);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettleChooseUnitObject item) {
        // The limit minus the amount already charged is computed in BigDecimal, so decimal amounts
        // subtract exactly. For example, 5000 minus 1200.5 gives 3799.5.
        BigDecimal unused = new BigDecimal(StringUtils.getNullOrStringNum(item.getCreditMoney()))
                .subtract(new BigDecimal(StringUtils.getNullOrStringNum(item.getStayInMoney())));
        // An overdrawn unit is clamped to zero rather than shown negative. For example, a limit of
        // 5000 with 5200 charged gives -200, which is shown as 0.
        if (unused.signum() < 0) {
            unused = BigDecimal.ZERO;
        }
        // toPlainString keeps the amount out of exponent notation before it is formatted.
        helper.setText(R.id.txt_unit_name, StringUtils.getNullOrString(item.getUnitName()))
                .setText(R.id.txt_unit_credit, "可用额度：" + CommonUtils.getDecimalFormat(unused.toPlainString()))
                .setText(R.id.txt_unit_date, "记账截止日期：" + StringUtils.getNullOrString(item.getStayInTime()));
    }
}
