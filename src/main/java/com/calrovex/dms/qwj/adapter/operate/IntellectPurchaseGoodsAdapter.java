/*
 * Binds purchase suggestion rows, where each row's quantity is split between stock on hand and
 * supplier stock and priced as a line total. convert fills the fixed text, then loadShopGood flags
 * rows with no supplier match, then loadCount wires the quantity controls. The minus, plus and
 * dialog controls only set the quantity field's text. The TextWatcher on that field writes the
 * count back to the item, reruns loadPrice and calls onItemChanged. Delete taps report the row
 * position through onItemClick, and every callback is skipped while no receiver is set.
 */
package com.calrovex.dms.qwj.adapter.operate;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperateIntellectPurchaseGoodObject;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.AmountDialog;

import java.math.BigDecimal;

public class IntellectPurchaseGoodsAdapter extends BaseQuickAdapter {

    /**
     * Receiver for row callbacks; it stays null until onItemClickListener is called, and every use
     * checks for null first.
     */
    private IAdapterItemInterface iAdapterItemInterface;

    /**
     * Only stores the receiver. The field is read when a tap or edit happens, not at bind time, so
     * it can be set after rows are already bound.
     */
    public void onItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    public IntellectPurchaseGoodsAdapter() {
        // Every row uses the single item_intellect_purchase_goods layout.
        super(R.layout.item_intellect_purchase_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be OperateIntellectPurchaseGoodObject; any other type throws
        // ClassCastException here.
        OperateIntellectPurchaseGoodObject object = (OperateIntellectPurchaseGoodObject)item;
        // Fields are joined with single spaces, and a null field shows as the text "null" because
        // Java string concatenation prints it that way.
        helper.setText(R.id.txt_goods, object.getGoodsCode() +" "+ object.getGoodsName() +" "+ object.getBrandName() +" "+ object.getSpec()
                        + " " +object.getFactoryCode())
                .setText(R.id.txt_price, "¥" + object.getMallPrice())
                .setText(R.id.txt_spec, "/" + object.getUnit())
                .setText(R.id.edt_count, object.getCount());
        loadShopGood(helper, object);
        // loadCount calls loadPrice once before attaching any listener, so the split and total
        // appear before the user edits anything.
        loadCount(helper, object);
        helper.getView(R.id.item_tv_repair_order_goods_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeated tap that NoDoubleClickUtils reports for this view id is dropped.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The position is read at tap time rather than captured at bind time, so it
                // matches the row's current place in the layout.
                if (iAdapterItemInterface != null)
                    iAdapterItemInterface.onItemClick(helper.getLayoutPosition());
            }
        });
    }

    private void loadCount(BaseViewHolder helper, OperateIntellectPurchaseGoodObject object) {
        EditText countEdt = (EditText)helper.getView(R.id.edt_count);
        TextView mallTxt = (TextView) helper.getView(R.id.txt_mall);
        TextView stockTxt = (TextView) helper.getView(R.id.txt_stock);
        TextView totalTxt = (TextView) helper.getView(R.id.txt_total);
        loadPrice(object, mallTxt, stockTxt, totalTxt);
        countEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The dialog opens with the current field text, or "0" when the field is empty.
                AmountDialog amountDialog = new AmountDialog(mContext, StringUtils.isEmpty(countEdt.getText().toString()) ? "0" : countEdt.getText().toString());
                amountDialog.setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String text) {//调用AmountDialog的保存按钮，回调设置上去
                        // Setting the field text also fires the TextWatcher below, which stores
                        // the count again (empty or 0 becomes 1) and recomputes the prices.
                        object.setCount(text);
                        countEdt.setText(text);
                    }
                });
            }
        });
        countEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field counts as 0, and 0 is raised to 1. The item therefore holds at
                // least 1, while the field text is not rewritten and can still show 0 or be blank.
                int c = Integer.parseInt(StringUtils.isEmpty(countEdt.getText().toString()) ? "0" : countEdt.getText().toString());
                if (c == 0) {
                    c = 1;
                }
                object.setCount(c + "");
                loadPrice(object, mallTxt, stockTxt, totalTxt);
                // No value is passed; the receiver has to read the updated item itself.
                if (iAdapterItemInterface != null)
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), null);
            }
        });
        helper.getView(R.id.img_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The minus control never goes below 1: "3" becomes "2" and "1" stays "1". An
                // empty field becomes "0", which the TextWatcher then stores as 1.
                int c = Integer.parseInt(StringUtils.isEmpty(countEdt.getText().toString()) ? "0" : countEdt.getText().toString());
                if (c > 1) {
                    c--;
                }
                countEdt.setText(c + "");
            }
        });
        helper.getView(R.id.img_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // An empty field counts as 0, so the first plus tap shows "1".
                int c = Integer.parseInt(StringUtils.isEmpty(countEdt.getText().toString()) ? "0" : countEdt.getText().toString());
                c++;
                countEdt.setText(c + "");
            }
        });
    }

    /**
     * The stock part is the smaller of dmsQty and count, and the supplier part is the rest. With
     * dmsQty 5, count 3 gives stock 3 and supplier 0, and count 8 gives stock 5 and supplier 3.
     * When the two are equal, the else branch gives the same result. The total is count times
     * mallPrice, so "8" times "12.5" gives "100.0".
     */
    private void loadPrice(OperateIntellectPurchaseGoodObject object, TextView mallTxt, TextView stockTxt, TextView totalTxt) {
        BigDecimal mallCount = new BigDecimal(0);
        BigDecimal stockCount = new BigDecimal(0);
        BigDecimal dmsQty = new BigDecimal(object.getDmsQty());
        BigDecimal count = new BigDecimal(object.getCount());
        BigDecimal totalMoney = count.multiply(new BigDecimal(object.getMallPrice()));
        object.setPrice(totalMoney+"");
        if (dmsQty.compareTo(count) > 0) {
            stockCount = count;
            mallCount = new BigDecimal(0);
        } else {
            stockCount = dmsQty;
            mallCount = count.subtract(dmsQty);
        }
        // The estimates are written onto the item as strings, so whoever reads the item after
        // onItemChanged sees the new split.
        object.setEstimateDmsQty(stockCount+"");
        object.setEstimateShopQty(mallCount+"");
        object.setPrice((count.multiply(new BigDecimal(object.getMallPrice())))+"");
        mallTxt.setText("供应商 " + object.getEstimateShopQty());
        stockTxt.setText("智能仓 " + object.getEstimateDmsQty());
        totalTxt.setText("¥" + object.getPrice());
    }

    /**
     * An empty mallId shows a warning telling the user to delete the row, in the app color.
     * Otherwise the show name appears in the normal text color.
     */
    private void loadShopGood(BaseViewHolder helper, OperateIntellectPurchaseGoodObject object) {
        TextView erpTxt = (TextView)helper.getView(R.id.txt_erp);
        String mallId = object.getMallId();
        String cloudId = object.getCloudID();
        if (StringUtils.isEmpty(mallId)) {
            erpTxt.setText("暂无匹配的供应商商品，请删除该行");
            erpTxt.setTextColor(mContext.getResources().getColor(R.color.app));
        } else {
            erpTxt.setText(object.getShow_name());
            erpTxt.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
        }
    }
}
