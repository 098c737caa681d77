/*
 * Editable project rows. convert fills name and code, binds the price EditText and wires the
 * delete button. Both listeners are registered again on every bind, so they capture the item and
 * holder now shown. Edits go straight into the bean, so the adapter's list always holds the latest
 * prices, and the optional IAdapterItemInterface is told about each change and removal afterwards.
 */
package com.calrovex.dms.qwj.adapter.operate;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.ReservationProjectObject;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.utils.MoneyValueFilter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

/**
 * 新增预约的项目：名称、编码、金额（可改）和删除。A changed amount is stored when the field loses
 * focus and reported through onItemChanged; a removed row through onItemClick.
 */
public class ReservationProjectItemAdapter extends BaseQuickAdapter<ReservationProjectObject, BaseViewHolder> {

    /**
     * Optional: every call is null-checked, so rows still edit and delete with no listener set.
     */
    private IAdapterItemInterface iAdapterItemInterface;

    public ReservationProjectItemAdapter() {
        super(R.layout.item_reservation_project_item);
    }

    public void setOnItemChangeListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ReservationProjectObject item) {
        helper.setText(R.id.txt_reservation_project_name, StringUtils.isEmpty(item.getItemName()) ? "暂无" : item.getItemName())
                .setText(R.id.txt_reservation_project_code, StringUtils.getNullOrString(item.getItemCode()));
        final EditText price = helper.getView(R.id.edt_reservation_project_price);
        price.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        price.setText(StringUtils.getNullOrStringNum(item.getPrice()));
        // Replaces the listener a recycled view held; otherwise a blur would write into the item
        // it showed before.
        price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String text = StringUtils.getNullOrStringNum(price.getText().toString());
                // Both sides are normalised with getNullOrStringNum before comparing, so retyping
                // the stored value is not a change. For example, with 100 stored, leaving 100 in
                // the field on blur makes no call, while 120 calls setPrice and one onItemChanged.
                if (!hasFocus && !text.equals(StringUtils.getNullOrStringNum(item.getPrice()))) {
                    item.setPrice(text);
                    if (iAdapterItemInterface != null) {
                        // getLayoutPosition is read at blur time, so it is the row's current place
                        // even after earlier rows were removed.
                        iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), item);
                    }
                }
            }
        });
        helper.getView(R.id.txt_reservation_project_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                int position = helper.getLayoutPosition();
                // A holder that is not laid out gives -1, and the click is then dropped.
                if (position < 0) {
                    return;
                }
                // The row is removed before the listener runs, so onItemClick gets the row's
                // former position while getData() already lacks it.
                remove(position);
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemClick(position);
                }
            }
        });
    }
}
