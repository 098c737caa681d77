/*
 * Binds one income or expense record per row, with text fields passed through
 * StringUtils.getNullOrString and the amount through getNullOrStringNum.
 */
package com.calrovex.dms.lf.adapter.incomeExpenses;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.lf.bean.incomeExpenses.IncomeExpensesItemObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 收支管理列表：科目、金额（收入为正、支出为负）、收付日期、往来单位和结算方式。
 */
public class IncomeExpensesManageAdapter extends BaseQuickAdapter<IncomeExpensesItemObject, BaseViewHolder> {

    public IncomeExpensesManageAdapter() {
        super(R.layout.item_income_expenses_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeExpensesItemObject item) {
        // A sheet type of "2" gets a minus sign and any other value, null included, a plus. For
        // example, type "2" shows "-¥" followed by the formatted money. The business and pay-type
        // values follow their fixed labels.
        helper.setText(R.id.txt_income_subject, StringUtils.getNullOrString(item.getSubject()))
                .setText(R.id.txt_income_money, ("2".equals(item.getSheetType()) ? "-¥" : "+¥") + StringUtils.getNullOrStringNum(item.getMoney()))
                .setText(R.id.txt_income_date, StringUtils.getNullOrString(item.getPayDate()))
                .setText(R.id.txt_income_business, "往来单位：" + StringUtils.getNullOrString(item.getBizObject()))
                .setText(R.id.txt_income_pay_type, "结算方式：" + StringUtils.getNullOrString(item.getPayType()));
    }
}
