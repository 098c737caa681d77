/*
 * Shows each surcharge of a repair order as a row with editable price, cost and remark fields, a
 * read-only amount, and a delete button that removes the row from the adapter's own list. Every
 * edit is reported through SurchargeChangeListener with the row position and the current text of
 * all three fields, and price and cost are kept to two decimal places as the user types. Each
 * watcher is stored in its field's tag under the field's own view id, so a rebind can remove the
 * old watchers before setting new text on a recycled holder. A rebind that carries a payload
 * changes only the amount text. setSurchargeChangeListener must be called before any field is
 * edited.
 */
package com.calrovex.dms.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateSelectSurchargeBean;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

public class OperateRepairOrderSurchargeAdapter extends BaseQuickAdapter<OperateSelectSurchargeBean, BaseViewHolder> {

    private SurchargeChangeListener mSurchargeChangeListener;

    public OperateRepairOrderSurchargeAdapter(int layoutResId, List<OperateSelectSurchargeBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions, List<Object> payloads) {

        // With no payload the full bind runs; otherwise only the first payload's text becomes the
        // amount, e.g. a payload "12.00" shows "12.00" while the edit fields and their watchers
        // stay as they are.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, positions);
        } else {
            Log.d("PayloadAdapter", "onBindViewHolder payload: " + payloads);
            holder.setText(R.id.item_tv_repair_order_surcharge_amount, payloads.get(0).toString());
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, OperateSelectSurchargeBean item) {
        // Watchers come off before the text is set, so the bind's own setText calls do not report
        // changes, and a recycled holder does not build up one extra watcher per bind.
        clearWatcher(helper, R.id.item_et_repair_order_surcharge_price);
        clearWatcher(helper, R.id.item_et_repair_order_surcharge_cost);
        clearWatcher(helper, R.id.item_et_repair_order_surcharge_remark);
        // Amount and price both come from the surcharge money and show "0.00" when it is empty;
        // cost does the same, and the remark shows "" when empty.
        helper.setText(R.id.item_tv_repair_order_surcharge_name, item.getName())
                .setText(R.id.item_tv_repair_order_surcharge_amount, StringUtils.isEmpty(item.getSurchargesMoeny()) ? "0.00" :
                        item.getSurchargesMoeny())
                .setText(R.id.item_et_repair_order_surcharge_price,
                        StringUtils.isEmpty(item.getSurchargesMoeny()) ? "0.00" : item.getSurchargesMoeny())
                .setText(R.id.item_et_repair_order_surcharge_cost, !StringUtils.isEmpty(item.getSurchargesCostMoeny()) ?
                        item.getSurchargesCostMoeny() : "0.00")
                .setText(R.id.item_et_repair_order_surcharge_remark, StringUtils.isEmpty(item.getComment()) ?
                        "" : item.getComment());


        EasySwipeMenuLayout swipeMenuLayout = (EasySwipeMenuLayout) helper.getView(R.id.swipeMenuLayout);
        View delete = helper.getView(R.id.item_tv_repair_order_surcharge_del);
        // Deleting only changes the adapter's list and refreshes it; the surcharge listener is not
        // told.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The layout position is read at click time, so it reflects rows that were removed
                // earlier.
                getData().remove(helper.getLayoutPosition());
                notifyDataSetChanged();
                // Closes the swipe menu, since the holder will be reused for another row.
                swipeMenuLayout.resetStatus();
            }
        });
        EditText et_price = helper.getView(R.id.item_et_repair_order_surcharge_price);
        EditText et_cost = helper.getView(R.id.item_et_repair_order_surcharge_cost);
        EditText et_remark = helper.getView(R.id.item_et_repair_order_surcharge_remark);
        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // A lone "." is skipped so the listener never gets it as a price.
                if (s.length() == 1 && s.equals(".")) {
                    return;
                }
                int posDot = s.indexOf(".");
                // Removes the third decimal digit; changing the Editable calls this watcher again,
                // so longer input is trimmed one digit per pass. E.g. "1.2345" becomes "1.235" and
                // then "1.23".
                if (s.contains(".") && s.length() - posDot - 1 > 2) {
                    editable.delete(posDot + 3, posDot + 4);
                }
                mSurchargeChangeListener.surchargeChange(helper.getLayoutPosition(),
                        et_price.getText().toString(),
                        et_cost.getText().toString(),
                        et_remark.getText().toString());
            }
        };
        // The tag key is the field's own id, which is the key clearWatcher reads on the next bind.
        et_price.setTag(R.id.item_et_repair_order_surcharge_price, priceWatcher);
        et_price.addTextChangedListener(priceWatcher);
        TextWatcher costWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if (s.length() == 1 && s.equals(".")) {
                    return;
                }
                int posDot = s.indexOf(".");
                // Same two-decimal limit as the price field.
                if (s.contains(".") && s.length() - posDot - 1 > 2) {
                    editable.delete(posDot + 3, posDot + 4);
                }
                mSurchargeChangeListener.surchargeChange(helper.getLayoutPosition(),
                        et_price.getText().toString(),
                        et_cost.getText().toString(),
                        et_remark.getText().toString());
            }
        };
        et_cost.setTag(R.id.item_et_repair_order_surcharge_cost, costWatcher);
        et_cost.addTextChangedListener(costWatcher);

        TextWatcher remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // The remark gets only the lone "." check, with no decimal limit.
                if (s.length() == 1 && s.equals(".")) {
                    return;
                }
                mSurchargeChangeListener.surchargeChange(helper.getLayoutPosition(),
                        et_price.getText().toString(),
                        et_cost.getText().toString(),
                        et_remark.getText().toString());
            }
        };
        et_remark.setTag(R.id.item_et_repair_order_surcharge_remark, remarkWatcher);
        et_remark.addTextChangedListener(remarkWatcher);

    }

    /**
     * Does nothing on a holder's first bind, when the tag holds no watcher yet.
     */
    private static void clearWatcher(BaseViewHolder helper, int viewId) {
        EditText et = helper.getView(viewId);
        Object old = et.getTag(viewId);
        if (old instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) old);
        }
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setSurchargeChangeListener(SurchargeChangeListener mSurchargeChangeListener) {
        this.mSurchargeChangeListener = mSurchargeChangeListener;
    }

    public interface SurchargeChangeListener {
        /**
         * Price, cost and remark are the raw field texts, not parsed values.
         */
        void surchargeChange(int positions, String price, String cost, String remark);
    }
}
