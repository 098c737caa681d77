/*
 * Binds an editable invoice line for one document. It splits the tax-inclusive amount into tax and
 * net amounts using the item's tax-rate percentage and writes both back onto the item. Editing the
 * amount through an AmountDialog reruns the same split via loadRMoney and reports onItemClick,
 * while the delete control reports onItemChanged with an empty string. Both calculations round the
 * tax to two places with half-up rounding, so convert and loadRMoney agree on the stored values.
 */
package com.calrovex.dms.qwj.adapter.operate;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.InvoiceDocumentItemObject;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.AmountDialog;

import java.math.BigDecimal;

public class InvoiceOrderAdapter extends BaseQuickAdapter{

    /**
     * Listener contract: onItemClick(position) after an amount edit, and onItemChanged(position,
     * "") when the row's delete control is tapped.
     */
    private IAdapterItemInterface iAdapterItemInterface;

    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    public InvoiceOrderAdapter() {
        super(R.layout.item_invoice_order);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        final InvoiceDocumentItemObject object = (InvoiceDocumentItemObject)item;
        String value = object.getAmountMoney();//含税金额
        String tax = object.getTaxRate();//税率
        // Tax defaults to 0, so with an empty or "0" rate the net amount equals the tax-inclusive
        // amount.
        BigDecimal rmoney = new BigDecimal(0);//税额
        // Tax = amount × rate ÷ (100 + rate), kept to 2 places with rounding mode 4 (half-up). For
        // example, 113 at rate 13 gives 1469 ÷ 113 = 13.00 tax.
        if (!StringUtils.isEmpty(tax) && !tax.equals("0")){
            //不含税开票金额=开票含税金额*100÷(100+税率)
            rmoney = new BigDecimal(StringUtils.isEmpty(value)?"0":value)
                    .multiply(new BigDecimal(tax))
                    .divide(new BigDecimal(100).add(new BigDecimal(tax)), 2, 4);
            // The net amount is the inclusive amount minus the rounded tax, so tax plus net always
            // equals the input; in the example, 113 − 13.00 = 100.00.
            value = new BigDecimal(StringUtils.isEmpty(value)?"0":value)
                    .subtract(rmoney) + "";
        }
        // The derived values are stored on the item on every bind, so code reading the item sees
        // the tax and net amounts without recomputing them.
        object.setTaxMoney(rmoney + "");
        object.setRMoney(value);
        helper.setText(R.id.txt_sn, object.getCode())
                .setText(R.id.txt_carnumber, object.getPlateNumber())
                .setText(R.id.txt_money1, "实收：" + object.getTotalReceiptsMoney())//实收
                .setText(R.id.txt_money2, "已开票：" + object.getSumRMoney())//已开票
                .setText(R.id.txt_money3, "未开票：" + object.getSpelling())//未开票
                .setText(R.id.txt_rate, "税率：" + object.getTaxRate() + "%");
        final EditText edt_money1 = helper.getView(R.id.edt_money1);
        edt_money1.setText(object.getAmountMoney());
        final TextView edt_money2 = helper.getView(R.id.edt_money2);
        edt_money2.setText(object.getRMoney());
        final TextView txt_money6 = helper.getView(R.id.txt_money6);
        txt_money6.setText("税额：" + object.getTaxMoney());
        // Tapping the amount opens an AmountDialog with the current amount; the chosen value is
        // written to the field before loadRMoney reads it back from there.
        edt_money1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AmountDialog amountDialog = new AmountDialog(mContext, object.getAmountMoney(),5);
                amountDialog.setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        edt_money1.setText(amount);
                        loadRMoney( edt_money1, edt_money2, txt_money6, object);
                        if(iAdapterItemInterface != null){
                            // An amount change is signalled through onItemClick, not
                            // onItemChanged, which this adapter reserves for deletion.
                            iAdapterItemInterface.onItemClick(helper.getLayoutPosition());
                        }
                    }
                });
            }
        });

        // Delete sends an empty string as the value; the listener is expected to tell it apart
        // from an edit by that and by the method used.
        helper.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iAdapterItemInterface != null){
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), "");
                }
            }
        });
    }

    /**
     * Recomputes the tax and net amounts from the text now in the amount field, updates the two
     * display views and writes amount, tax and net back to the item, using the same formula and
     * rounding as convert.
     */
    private void loadRMoney(EditText edt_money1, final TextView edt_money2, final TextView txt_money6,
                            InvoiceDocumentItemObject object) {
        // Empty text stays "" and is stored as the amount. With a tax rate set, the calculation
        // treats it as 0 and the net shows "0.00"; with no rate the net is shown as "".
        String money = StringUtils.isEmpty(edt_money1.getText().toString())?"" : edt_money1.getText().toString();
        String tax = object.getTaxRate();
        BigDecimal rax = new BigDecimal(0);
        // Example: amount 50 at rate 6 gives 300 ÷ 106 = 2.830…, rounded half-up to 2.83 tax, and
        // a net of 47.17.
        if (!StringUtils.isEmpty(tax) && !tax.equals("0")){
            //税额=开票含税金额*税率÷(100+税率) //不含税开票金额=开票含税金额*100÷(100+税率)
            rax = new BigDecimal(StringUtils.isEmpty(money)?"0":money)
                    .multiply(new BigDecimal(tax))
                    .divide(new BigDecimal(100).add(new BigDecimal(tax)), 2, 4);
            edt_money2.setText(new BigDecimal(StringUtils.isEmpty(money)?"0":money).subtract
                    (rax)+"");
        } else {
            edt_money2.setText(money);
        }
        txt_money6.setText("税额：" + rax);
        object.setTaxMoney(rax+"");
        object.setAmountMoney(money);
        // The net amount is read back from edt_money2, so it must be set first on both branches;
        // reordering would store the previous value.
        object.setRMoney(edt_money2.getText().toString());

    }
}
