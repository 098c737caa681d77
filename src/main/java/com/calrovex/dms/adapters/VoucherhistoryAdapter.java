/*
 * Renders historical vouchers as read-only rows. It has no tick or click registration, and it
 * takes the usage rate from the item instead of computing it. The minimum-spend, scope, expiry and
 * count lines follow the in-progress voucher rows.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.VoucherBean;
import com.calrovex.dms.utils.DoubleUtil;

import java.util.List;

public class VoucherhistoryAdapter extends BaseQuickAdapter<VoucherBean.ItemsBean, BaseViewHolder> {
    public VoucherhistoryAdapter(int layoutResId, List<VoucherBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherBean.ItemsBean item) {
        // Concatenates the money value directly, without DoubleUtil formatting, so it shows in its
        // default string form.
        helper.setText(R.id.tv_voucher_price, item.getMoney() + "");
        if (item.getMoneyWhere() < 0)
            helper.setText(R.id.tv_use_range, "满任意金额使用");
        else
            helper.setText(R.id.tv_use_range, "满" + DoubleUtil.format(item.getMoneyWhere()) + "元可用");

        int scopeOfUse = item.getScopeOfUse();
        String text = "";
        // Only scopes 1 to 5 get a label, and any other value leaves the condition text empty.
        switch (scopeOfUse) {
            case 1:
                text = "店内通用";
                break;
            case 2:
                text = "特色项目";
                break;
            case 3:
                text = "新项目";
                break;
            case 4:
                text = "会员特惠专区";
                break;
            case 5:
                text = "热门项";
                break;
        }
        helper.setText(R.id.tv_use_condition, text);
        helper.setText(R.id.tv_validity, "有效期至 " + item.getUserValidityPeriod());
        helper.setText(R.id.tv_alreadyLed, "已领  " + item.getAlreadyLed() + " 张");
        helper.setText(R.id.tv_surplus, "剩余  " + item.getSurplus() + " 张");
        // Shows the item's utilization value with "%" appended; no division or rounding happens
        // here.
        helper.setText(R.id.tv_useNumber, "使用率 " + item.getUtilization() + "%");
    }
}
