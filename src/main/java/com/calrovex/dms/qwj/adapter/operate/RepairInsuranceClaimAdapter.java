/*
 * Binds one insurance claim per row from InsuranceClaimObject: company, report number and
 * appraiser with their Chinese labels, then the compensation item name and the amount with a ¥
 * prefix. Text goes through StringUtils.getNullOrString and the amount through getNullOrStringNum.
 * The adapter keeps no state and sets no listeners.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.InsuranceClaimObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 维修单详情的保险理赔：保险公司、报案号、定损员、赔付项目和金额。
 */
public class RepairInsuranceClaimAdapter extends BaseQuickAdapter<InsuranceClaimObject, BaseViewHolder> {

    public RepairInsuranceClaimAdapter() {
        super(R.layout.item_repair_insurance_claim);
    }

    @Override
    protected void convert(BaseViewHolder helper, InsuranceClaimObject item) {
        helper.setText(R.id.txt_claim_company, StringUtils.getNullOrString(item.getInsuranceCompanyName()))
                .setText(R.id.txt_claim_report, "报案号：" + StringUtils.getNullOrString(item.getReportNo()))
                .setText(R.id.txt_claim_appraisal, "定损员：" + StringUtils.getNullOrString(item.getAppraisalName()))
                .setText(R.id.txt_claim_name, StringUtils.getNullOrString(item.getCompensationName()))
                .setText(R.id.txt_claim_money, "¥" + StringUtils.getNullOrStringNum(item.getMoney()));
    }
}
