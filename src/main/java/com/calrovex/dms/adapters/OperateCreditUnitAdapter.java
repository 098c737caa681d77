/*
 * Edits a list of credit units chosen for settlement. Each row shows the unit's remaining credit,
 * its due date and an amount field. Every row reports to one IAdapterItemInterface set by
 * setCardMoneyChanged. A delete tap removes the row and reports -1 once the list is empty. A tap
 * on the unit name reports the row position, and the amount field reports the position and its
 * text. Because rows are recycled, each bind detaches the text watcher stored on the field's tag
 * before writing the text, then attaches a new one.
 */
package com.calrovex.dms.adapters;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.SettleChooseUnitObject;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.MoneyValueFilter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 欠账结算
 */

public class OperateCreditUnitAdapter extends BaseQuickAdapter<SettleChooseUnitObject, BaseViewHolder> {

    /**
     * One listener serves every row. Each callback is skipped while it is null.
     */
    private IAdapterItemInterface iAdapterItemInterface;

    public OperateCreditUnitAdapter(int layoutResId, List<SettleChooseUnitObject> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SettleChooseUnitObject object) {
        // An empty credit or stay-in value counts as zero. The available credit is their
        // difference, clamped at zero: 500 and 650 show 0, while 500 and 200 show 300, formatted
        // by CommonUtils.
        String creatCash = StringUtils.isEmpty(object.getCreditMoney())?"0":object.getCreditMoney();
        String staInCash = StringUtils.isEmpty(object.getStayInMoney())?"0":object.getStayInMoney();
        double unUsedCrd = Double.parseDouble(creatCash) - Double.parseDouble(staInCash);
        helper.setText(R.id.txt_credit_unit,"可用额度："+CommonUtils.getDecimalFormat(""+((unUsedCrd<0)?0:unUsedCrd)))
            .setText(R.id.txt_credit_unit_date,"记账截止日期："+(StringUtils.isEmpty(object.getStayInTime())?"":object.getStayInTime()));
        final TextView etPayMoney = (TextView) helper.getView(R.id.edt_credit_unit);
        // The previous watcher must come off before setText. Otherwise writing this item's stored
        // amount would fire it as though the user had typed, and each rebind would stack another
        // watcher on the same field.
        if (etPayMoney.getTag(R.id.edt_credit_unit) instanceof TextWatcher)
            etPayMoney.removeTextChangedListener((TextWatcher) etPayMoney.getTag(R.id.edt_credit_unit));
        // An empty real amount leaves the field blank.
        etPayMoney.setText((!StringUtils.isEmpty(object.getRealMoney())? object.getRealMoney() : ""));//默认空
        helper.getView(R.id.img_credit_unit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeated tap on the same view id is dropped. Otherwise the row is removed at
                // the holder's current layout position.
                if (NoDoubleClickUtils.isDoubleClick(v.getId()))
                    return;
                remove(helper.getLayoutPosition());
                // -1 tells the listener that the last row was deleted.
                if (getItemCount()==0&&iAdapterItemInterface!=null)
                    iAdapterItemInterface.onItemClick(-1);
            }
        });
        final TextView etChooseUint = (TextView) helper.getView(R.id.txt_credit_choose_unit);
        etChooseUint.setText(object.getUnitName());
        etChooseUint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId()))
                    return;
                // Reports the current layout position of the row whose unit name was tapped.
                if (iAdapterItemInterface!=null)
                    iAdapterItemInterface.onItemClick(helper.getLayoutPosition());
            }
        });
        // Amount input passes through MoneyValueFilter configured with setDigits(2).
        etPayMoney.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        // The entered amount is reported to the listener when the field is tapped and on each
        // text change.
        etPayMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId()))
                    return;
                if (iAdapterItemInterface!=null)
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), etPayMoney.getText().toString());
            }
        });
        TextWatcher payWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reports the full text after each edit, using the holder's current layout
                // position so the value goes to the right row even after rows above were removed.
                if (iAdapterItemInterface!=null)
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), s.toString());
            }
        };
        etPayMoney.addTextChangedListener(payWatcher);
        // The watcher is stored under the field's own id so that the next bind of this holder can
        // find and detach it.
        etPayMoney.setTag(R.id.edt_credit_unit, payWatcher);
    }

    /**
     * Sets the listener shared by every row. Each callback reads this field when it fires, so
     * setting it after binding still takes effect.
     */
    public void setCardMoneyChanged(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }
}
