/*
 * Binds stock-take entry rows that show goods text, amount, book quantity, difference, location
 * and an editable counted quantity. The minus, plus and dialog controls write the new count only
 * into the count TextView and report it as text through onItemChanged(position, text). The adapter
 * does not write the count back to the item. Delete removes the row from the adapter's data and
 * then calls onItemClick. Location taps go through the base adapter's child-click listener.
 */
package com.calrovex.dms.qwj.adapter.operate;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.InventoryGoodObject;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.AmountDialog;

import java.text.DecimalFormat;

public class InventoryBillAdapter extends BaseQuickAdapter {

    /**
     * Stays null until setOnItemClickListener is called; each callback checks for null first.
     */
    private IAdapterItemInterface iAdapterItemInterface;

    public InventoryBillAdapter() {
        super(R.layout.item_inventory_bill);
    }

    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    /**
     * These fields are reassigned on every bind, so they always point at the views of the most
     * recently bound row.
     */
    private TextView diffTxt;
    private TextView amountTxt;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        InventoryGoodObject object  = (InventoryGoodObject) item;
        String brand = StringUtils.isEmpty(object.getBrandName()) ? "" : object.getBrandName();
        String good = StringUtils.isEmpty(object.getGoodsName()) ? "" : object.getGoodsName();
        String code = StringUtils.isEmpty(object.getGoodsCode()) ? "" : object.getGoodsCode();
        String spec = StringUtils.isEmpty(object.getSpec()) ? "" : object.getSpec();
        String unit = StringUtils.isEmpty(object.getUnit()) ? "" : object.getUnit();
        // Null or empty parts become "", and the parts are joined with two spaces, so missing
        // fields leave runs of spaces.
        String title = brand + "  " + good + "  " + code + "  " + spec + "  " + unit;
        // The amount is shown with two decimals, so "12.5" becomes "¥ 12.50". An empty difference
        // shows "0" and an empty location shows "暂无".
        helper.setText(R.id.txt_title, title)
                .setText(R.id.txt_amount, "¥ " + new DecimalFormat("0.00").format(Double.parseDouble(object.getPcCount())))
                .setText(R.id.txt_booke_count, "账面数量：" + object.getQty())
                .setText(R.id.txt_diff, "盘差数量：" + (StringUtils.isEmpty(object.getOriginalPrice()) ? "0" : object.getOriginalPrice()))
                .setText(R.id.txt_location, StringUtils.isEmpty(object.getLocation()) ? "暂无" : object.getLocation());

        diffTxt = (TextView) helper.getView(R.id.txt_diff);
        amountTxt = (TextView) helper.getView(R.id.txt_amount);
        TextView countTxt = (TextView) helper.getView(R.id.txt_count);
        countTxt.setText(CommonUtils.getNumber(object.getCount()));

        helper.getView(R.id.txt_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The count is parsed as a double, and an empty field counts as 0. Once changed it
                // prints in double form, so "5" becomes "4.0".
                double count = StringUtils.isEmpty(countTxt.getText().toString()) ? 0.00 : Double.parseDouble(countTxt.getText().toString());
                // A count of 1 or less stops the decrement.
                if (count <= 1) {
                    return;
                }
                count--;
                countTxt.setText(count + "");
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), countTxt.getText().toString());
                }

            }
        });

        helper.getView(R.id.txt_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                double count = StringUtils.isEmpty(countTxt.getText().toString()) ? 0.00 : Double.parseDouble(countTxt.getText().toString());
                // There is no upper bound; "2" becomes "3.0".
                count++;
                countTxt.setText(count + "");
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), countTxt.getText().toString());
                }

            }
        });

        countTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                AmountDialog dialog = new AmountDialog(mContext, countTxt.getText().toString() , 0);
                dialog.setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String text) {
                        String amount = CommonUtils.getNumber(text);
                        // The dialog result is passed through CommonUtils.getNumber and then shown
                        // in double form, so "7" becomes "7.0".
                        double count = Double.parseDouble(amount);
                        countTxt.setText(count + "");
                        if (iAdapterItemInterface != null) {
                            iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), countTxt.getText().toString());
                        }
                    }
                });
            }
        });

        helper.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The row leaves the adapter's data first; the listener is told afterward, with
                // the position read again after the removal.
                remove(helper.getLayoutPosition());
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemClick(helper.getLayoutPosition());
                }
            }
        });

        // Registers the location view so taps on it reach the base adapter's child-click listener
        // instead of a handler here.
        helper.addOnClickListener(R.id.txt_location);
    }
}
