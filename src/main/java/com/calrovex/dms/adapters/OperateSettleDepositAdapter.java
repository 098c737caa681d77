/*
 * Binds each deposit row with its balance and deduction amount. A tap on the amount passes the
 * row's position and current amount through IAdapterItemInterface; the adapter itself never
 * changes the amount.
 */
package com.calrovex.dms.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperateDepositListObject;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

/**
 * 采购结算的预付抵扣列表：预付余额和本次抵扣金额。Tapping the amount hands the row and its
 * current amount to the screen, which asks for the new one.
 */
public class OperateSettleDepositAdapter extends BaseQuickAdapter<OperateDepositListObject, BaseViewHolder> {

    private IAdapterItemInterface iAdapterItemInterface;

    public OperateSettleDepositAdapter() {
        // The row layout is fixed here, and no data list is taken.
        super(R.layout.item_operate_settle_deposit);
    }

    public void setCardMoneyChanged(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OperateDepositListObject item) {
        helper.setText(R.id.item_tv_settle_deposit_balance, "余额：¥" + StringUtils.getNullOrStringNum(item.getMoney()))
                .setText(R.id.item_tv_settle_deposit_money, StringUtils.getNullOrString(item.getDepositMoney()));
        // The listener is set again on every bind, so the captured item is always the holder's
        // current row.
        helper.getView(R.id.item_tv_settle_deposit_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (iAdapterItemInterface != null) {
                    // The amount is passed as text, not parsed, so the screen gets the same value
                    // the row shows.
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), StringUtils.getNullOrString(item.getDepositMoney()));
                }
            }
        });
    }
}
