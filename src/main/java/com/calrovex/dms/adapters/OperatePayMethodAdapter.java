/*
 * Binds one payment-method row: its name, an amount box limited by a money filter, and a delete
 * icon that is reported as an item-child click. Each amount box keeps its current watcher in its
 * view tag. A bind first detaches the watcher left by the bean this recycled row showed before,
 * then attaches a new one that writes typed text into this row's bean.
 */
package com.calrovex.dms.adapters;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperatePayMethodBean;
import com.calrovex.dms.utils.MoneyValueFilter;

import java.util.List;

/**
 * 收款方式列表：方式名称、收款金额输入和删除按钮。The typed amount is written back to the bean.
 */
public class OperatePayMethodAdapter extends BaseQuickAdapter<OperatePayMethodBean, BaseViewHolder> {

    public OperatePayMethodAdapter(int layoutResId, List<OperatePayMethodBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OperatePayMethodBean item) {
        helper.setText(R.id.item_tv_pay_method_name, item.getPayName());
        EditText money = helper.getView(R.id.item_edt_pay_method_money);
        // A recycled row still carries the watcher of the bean it showed before.
        Object old = money.getTag();
        if (old instanceof TextWatcher) {
            money.removeTextChangedListener((TextWatcher) old);
        }
        // setFilters replaces the whole filter array, so rebinding does not pile up filters.
        money.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        // The text is set while no watcher is attached. If the old watcher were still on, this
        // setText would write this bean's amount into the previous bean.
        money.setText(item.getPayMoney());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setPayMoney(s.toString());
            }
        };
        money.addTextChangedListener(watcher);
        money.setTag(watcher);
        helper.addOnClickListener(R.id.img_pay_method_del);
    }
}
