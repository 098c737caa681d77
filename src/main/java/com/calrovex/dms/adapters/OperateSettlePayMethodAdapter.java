/*
 * Binds each pay method row with its name and an editable amount, and reports every edit through
 * PayMoneyInterface. EditTexts are recycled between rows, so convert first removes the watcher
 * stored in the view's tag and fills in the bound amount. It then adds a fresh watcher and stores
 * it in the tag for the next bind. The delete icon is reported as a child click.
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
 * 结算页的收款方式列表：方式名称、收款金额输入和删除按钮。Each amount the user types is reported
 * to the screen, which stores it and checks the total.
 */
public class OperateSettlePayMethodAdapter extends BaseQuickAdapter<OperatePayMethodBean, BaseViewHolder> {

    private PayMoneyInterface payMoneyInterface;

    public OperateSettlePayMethodAdapter(int layoutResId, List<OperatePayMethodBean> data) {
        super(layoutResId, data);
    }

    public void setPayMoneyChanged(PayMoneyInterface payMoneyInterface) {
        this.payMoneyInterface = payMoneyInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, OperatePayMethodBean item) {
        helper.setText(R.id.item_tv_pay_method_name, item.getPayName());
        EditText money = helper.getView(R.id.item_edt_pay_method_money);
        // The watcher is taken off while the bound amount is filled in, so only the user's typing
        // is reported.
        Object old = money.getTag();
        // Without this, watchers from earlier binds would pile up on the view and report edits for
        // rows it no longer shows.
        if (old instanceof TextWatcher) {
            money.removeTextChangedListener((TextWatcher) old);
        }
        // Allows at most two decimal places in the amount.
        money.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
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
                int position = helper.getLayoutPosition();
                // Edits during a removal, or after the list shrank, are not reported, since the
                // position would then be -1 or past the data.
                if (payMoneyInterface != null && position >= 0 && position < getData().size()) {
                    payMoneyInterface.position(position, s.toString());
                }
            }
        };
        money.addTextChangedListener(watcher);
        // Stored so the next bind of this view can remove exactly this watcher.
        money.setTag(watcher);
        helper.addOnClickListener(R.id.img_pay_method_del);
    }

    /**
     * Told of each amount typed: the row position and the new text.
     */
    public interface PayMoneyInterface {
        void position(int position, String money);
    }
}
