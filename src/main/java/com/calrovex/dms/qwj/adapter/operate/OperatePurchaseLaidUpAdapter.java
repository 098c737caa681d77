/*
 * Binds each stocking-in pick line (OperatePurchaseLaidObject) into a list row. The row shows the
 * goods description, the purchase and picking quantities and an editable pick quantity. convert
 * fills the text views and then calls loadCount, which wires three controls around the count
 * field: tapping the field opens an AmountDialog, and the minus and plus buttons step the value by
 * one. Every path writes the new quantity back into the bound object, so later code reads the
 * count from the list data. The delete button removes the row at its current position.
 */
package com.calrovex.dms.qwj.adapter.operate;

import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperatePurchaseLaidObject;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.AmountDialog;

/**
 * 入库提货
 */
public class OperatePurchaseLaidUpAdapter extends BaseQuickAdapter {

    public OperatePurchaseLaidUpAdapter() {
        super(R.layout.item_operate_purchase_laidup);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        final OperatePurchaseLaidObject object = (OperatePurchaseLaidObject) item;

        helper.setText(R.id.txt_title, object.getGoodsCode() + " " + object.getGoodsName() + " "
                + object.getBrand() + " " + object.getSpec() + " " + object.getFactoryCode());
        helper.setText(R.id.txt_count1, object.getPurchaseQty());
        helper.setText(R.id.txt_count2, object.getPickingQty());

        //提货数量
        helper.setText(R.id.edt_count, object.getPickQty());

        // Listeners are reattached on every bind because rows are recycled. Each closure captures
        // this call's helper and object, so a reused view edits the item it now shows.
        loadCount(helper, object);

        helper.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read when the click happens, not at bind time, so the
                // tapped row is removed even after earlier rows were deleted.
                remove(helper.getLayoutPosition());
            }
        });
    }

    private void loadCount(final BaseViewHolder helper, final OperatePurchaseLaidObject object) {
        final EditText countEdt = helper.getView(R.id.edt_count);
        countEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // An empty field opens the dialog at "0" instead of an empty string.
                AmountDialog amountDialog = new AmountDialog(mContext, StringUtils.isEmpty(countEdt.getText().toString()) ? "0" : countEdt.getText().toString(), 0);
                amountDialog.setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        object.setPickQty(amount);
                        // The dialog result is stored only on the object; notifyItemChanged
                        // rebinds the row so convert copies the new pick quantity into edt_count.
                        notifyItemChanged(helper.getLayoutPosition());
                    }
                });
            }
        });

        helper.getView(R.id.txt_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Empty text counts as 0; text that is not a number makes parseDouble throw
                // NumberFormatException.
                double count = Double.parseDouble(StringUtils.isEmpty(countEdt.getText().toString()) ? "0" : countEdt.getText().toString());
                // Only values above 1 are decremented. For example, 3 becomes 2.0 and 1.5 becomes
                // 0.5, while 1, 0.5 or 0 are written back unchanged.
                if (count > 1) {
                    count -= 1;
                }
                // A double concatenated to a string prints with a decimal point, so a count of 2
                // is shown and stored as "2.0".
                countEdt.setText(count + "");
                // The stepper edits the view directly without notifyItemChanged, so the object is
                // updated from the field's new text here to keep both equal.
                object.setPickQty(countEdt.getText().toString());
            }
        });

        helper.getView(R.id.txt_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                double count = Double.parseDouble(StringUtils.isEmpty(countEdt.getText().toString()) ? "0" : countEdt.getText().toString());
                // The plus button has no upper limit: "2.0" becomes "3.0".
                count += 1;
                countEdt.setText(count + "");
                object.setPickQty(countEdt.getText().toString());
            }
        });
    }
}
