/*
 * Lists monthly bonus entries: the month, this month's bonus, the service count, the service share
 * and the running total. Each number passes through getNullOrStringNum and gets its label in
 * front; the two bonus amounts also get a yuan sign, while the count and the share don't.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.ProfitDetailObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 提成/分红明细：月份、本月分红、服务次数、服务占比和累计分红。
 */
public class DeductionDefiniteAdapter extends BaseQuickAdapter<ProfitDetailObject, BaseViewHolder> {

    private String type;

    public DeductionDefiniteAdapter() {
        super(R.layout.item_deduction_definite);
    }

    /**
     * The kind of entries listed ("profit": bonus entries).
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitDetailObject item) {
        // The share is shown exactly as the helper returns it with no percent sign added, so any
        // formatting must already be in the value.
        helper.setText(R.id.txt_deduction_month, StringUtils.getNullOrString(item.getMonth()))
                .setText(R.id.txt_deduction_month_bonus, "本月 ¥" + StringUtils.getNullOrStringNum(item.getMonthBonus()))
                .setText(R.id.txt_deduction_service, "服务次数 " + StringUtils.getNullOrStringNum(item.getServiceNum()))
                .setText(R.id.txt_deduction_per, "占比 " + StringUtils.getNullOrStringNum(item.getServicePer()))
                .setText(R.id.txt_deduction_total, "累计 ¥" + StringUtils.getNullOrStringNum(item.getTotalBonus()));
    }
}
