/*
 * Lists birthday reminders with the customer, phone, birthday and warned state, plus a tick on
 * each item for marking reminders in bulk. Each tap writes the tick straight to the item, so the
 * screen reads the selection from the data list rather than from the views.
 */
package com.calrovex.dms.qwj.adapter.operate;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.RemindListObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 客户生日提醒：客户、电话、生日和提醒状态；勾选框供批量标记（勾选状态记在行上），“提醒”是子项点击。
 */
public class CustomerBrithRemindAdapter extends BaseQuickAdapter<RemindListObject, BaseViewHolder> {

    public CustomerBrithRemindAdapter() {
        super(R.layout.item_customer_brith_remind);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RemindListObject item) {
        helper.setText(R.id.txt_remind_customer, StringUtils.getNullOrString(item.getCustomerName()))
                .setText(R.id.txt_remind_phone, StringUtils.getNullOrString(item.getMobilePhone()))
                .setText(R.id.txt_remind_date, StringUtils.getNullOrString(item.getBirthday()))
                .setText(R.id.txt_remind_state, item.isWarning() ? "已提醒" : "未提醒");
        helper.addOnClickListener(R.id.layout_remind);
        final CheckBox check = helper.getView(R.id.cb_remind);
        // This restores the state from the item. setChecked doesn't fire a click listener, so
        // restoring it here never writes back to any item, including the one a recycled view was
        // bound to before.
        check.setChecked(item.isCheck());
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles before its click listener runs, so isChecked already holds
                // the new state.
                item.setCheck(check.isChecked());
            }
        });
    }
}
