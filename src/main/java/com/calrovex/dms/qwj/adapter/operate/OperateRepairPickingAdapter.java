/*
 * Binds each repair material-pick line into a row. The row shows the sale, picked and stock
 * quantities, the warehouse and location, and an editable pick count. loadCount attaches a dialog
 * entry and minus/plus steppers to the count field. The dialog and the plus button refuse values
 * above getSaleQty, and the dialog also refuses zero or negative amounts. Accepted values are
 * stored on the bound object through setPickqty. Delete removes the row, and warehouse taps are
 * forwarded to the owning screen.
 */
package com.calrovex.dms.qwj.adapter.operate;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperateRepairPickObject;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.AmountDialog;

/**
 * 维修领料
 */
public class OperateRepairPickingAdapter extends BaseQuickAdapter {

    public OperateRepairPickingAdapter() {
        super(R.layout.item_operate_repair_pick);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        final OperateRepairPickObject object = (OperateRepairPickObject) item;

        helper.setText(R.id.txt_title, object.getBrandName() + " " + object.getGoodsCode() + " "
                + object.getGoodsName() + " " + object.getSpec() + " " + object.getFactoryCode());
        helper.setText(R.id.txt_count1, object.getSaleQty());
        helper.setText(R.id.txt_count2, object.getPickingQty());
        helper.setText(R.id.txt_count3, object.getQty());

        //领料数量
        helper.setText(R.id.edt_count, object.getPickqty());

        helper.setText(R.id.txt_warehouse, object.getStorageName());
        helper.setText(R.id.txt_location, object.getLocation());

        // txt_count shows getQty passed through CommonUtils.getNumber, while txt_count3 above
        // shows the same value unchanged.
        helper.setText(R.id.txt_count, CommonUtils.getNumber(object.getQty()));

        // Listeners are rebound on every bind so recycled views act on the item they now display.
        loadCount(helper, object);

        helper.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so the current row is removed after earlier
                // deletions.
                remove(helper.getLayoutPosition());
            }
        });

        // The warehouse click is not handled here; it reaches the owning screen through the item
        // child click callback.
        helper.addOnClickListener(R.id.txt_warehouse);
    }

    private void loadCount(final BaseViewHolder helper, final OperateRepairPickObject object) {
        final EditText countEdt = helper.getView(R.id.edt_count);
        countEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // An empty field opens the dialog at "0".
                AmountDialog amountDialog = new AmountDialog(mContext, StringUtils.isEmpty(countEdt.getText().toString()) ? "0" : countEdt.getText().toString(), 0);
                amountDialog.setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        // The checks run in order against the parsed amount. With a sale quantity
                        // of "5", an amount of 6 is rejected with 未领数量不足, 0 or -1 is rejected with
                        // 领料数量大于0, and 3 is stored.
                        if (Double.parseDouble(amount) > Double.parseDouble(object.getSaleQty())) {
                            Toast.makeText(mContext, "未领数量不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (Double.parseDouble(amount) <= 0) {
                            Toast.makeText(mContext, "领料数量大于0", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        object.setPickqty(amount);
                        // Only the object changed, so the row is rebound to copy the new value
                        // into edt_count.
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
                // Empty text counts as 0 before decrementing.
                double count = Double.parseDouble(StringUtils.isEmpty(countEdt.getText().toString()) ? "0" : countEdt.getText().toString());
                // The minus button has no sale-quantity check. It lowers only values above 1, so 3
                // becomes 2.0 while 1 or 0 stays unchanged.
                if (count > 1) {
                    count -= 1;
                }
                // Concatenating a double gives text like "2.0", which is also what setPickqty
                // stores.
                countEdt.setText(count + "");
                // No rebind happens here; the object is set from the field's new text so the view
                // and data match.
                object.setPickqty(countEdt.getText().toString());
            }
        });

        helper.getView(R.id.txt_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                double count = Double.parseDouble(StringUtils.isEmpty(countEdt.getText().toString()) ? "0" : countEdt.getText().toString());
                // The check tests the value the press would produce. With a sale quantity of "5",
                // a field at "5.0" shows the toast and stays, while "4.0" becomes "5.0".
                if (count + 1 > Double.parseDouble(object.getSaleQty())) {
                    Toast.makeText(mContext, "未领数量不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                count += 1;
                countEdt.setText(count + "");
                object.setPickqty(countEdt.getText().toString());
            }
        });
    }
}
