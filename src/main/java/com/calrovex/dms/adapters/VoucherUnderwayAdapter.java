/*
 * Renders in-progress vouchers with a selection tick and a share area. It shows the value, the
 * minimum spend, a scope label, the expiry date, claimed and remaining counts, and a usage rate
 * computed here from the use and claimed counts. Taps on the tick and the share area reach the
 * adapter's child-click listener.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.VoucherBean;
import com.calrovex.dms.utils.DoubleUtil;

import java.text.NumberFormat;
import java.util.List;

public class VoucherUnderwayAdapter extends BaseQuickAdapter<VoucherBean.ItemsBean, BaseViewHolder> {
    public VoucherUnderwayAdapter(int layoutResId, List<VoucherBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherBean.ItemsBean item) {
        // Registers these child views so their taps are delivered to the OnItemChildClickListener,
        // not to the row click.
        helper.addOnClickListener(R.id.img_check);
        helper.addOnClickListener(R.id.layout_share);
        if (item.isChecked())
            helper.setImageResource(R.id.img_check, R.mipmap.icon_checked);
        else
            helper.setImageResource(R.id.img_check, R.mipmap.icon_unchecked);

        helper.setText(R.id.tv_voucher_price, DoubleUtil.format(item.getMoney()));
        // A negative threshold means no minimum spend. Otherwise, for example, 100 reads "满100元可用"
        // after DoubleUtil formatting.
        if (item.getMoneyWhere() < 0)
            helper.setText(R.id.tv_use_range, "满任意金额使用");
        else
            helper.setText(R.id.tv_use_range, "满" + DoubleUtil.format(item.getMoneyWhere()) + "元可用");

        int scopeOfUse = item.getScopeOfUse();
        String text = "";
        // Scopes 1 to 5 map to fixed labels, and any other value leaves the label empty.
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
                text = "热门项目";
                break;
        }
        helper.setText(R.id.tv_use_condition, text);
        helper.setText(R.id.tv_validity, "有效期至 " + item.getUserValidityPeriod());
        helper.setText(R.id.tv_alreadyLed, "已领  " + item.getAlreadyLed() + " 张");
        helper.setText(R.id.tv_surplus, "剩余  " + item.getSurplus() + " 张");
        // A claimed count of zero skips the division and shows "0%".
        if (item.getAlreadyLed() == 0) {
            helper.setText(R.id.tv_useNumber, "使用率 " + 0 + "%");
        } else {
            NumberFormat numberFormat = NumberFormat.getInstance();
            // 设置精确到小数点后2位
            numberFormat.setMaximumFractionDigits(2);
            // Casts to float before dividing so integer division does not truncate. For example, 1
            // used of 3 claimed gives 33.333…, which prints as "33.33" with at most two fraction
            // digits.
            helper.setText(R.id.tv_useNumber, "使用率 " + numberFormat.format(((float) item.getUseNumber() / item.getAlreadyLed()) * 100) + "%");
        }
    }
}
