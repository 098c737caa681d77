/*
 * Binds one checkout entry of a work order, showing its pay-method name and its amount prefixed
 * with "¥ ".
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 功能：作业-维修工单详情支付方式Adapter
 */
public class OperateRepairOrderDetailsPayMethodAdapter extends BaseQuickAdapter<OperateWorkOrderDetailsBean.CheckoutDetailListBean, BaseViewHolder> {

    public OperateRepairOrderDetailsPayMethodAdapter(int layoutResId, List<OperateWorkOrderDetailsBean.CheckoutDetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateWorkOrderDetailsBean.CheckoutDetailListBean item) {
        helper.setText(R.id.item_tv_details_pay_method_key, item.getPayMethod());
        // An empty amount is shown as "¥ 0.00" rather than blank, unlike the money fields in the
        // other detail adapters. A present amount is shown as received, with no reformatting.
        helper.setText(R.id.item_tv_details_pay_method_value, StringUtils.isEmpty(item.getPayMoney()) ? "¥ 0.00" : "¥ " + item.getPayMoney());
    }
}
