/*
 * Read-only detail row for an invoiced document line. It recomputes the uninvoiced amount from
 * receipts and the sum already invoiced, then shows the stored inclusive, net and tax amounts and
 * the rate.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.InvoiceDocumentItemObject;

import java.math.BigDecimal;

public class InvoiceOrderDetailAdapter extends BaseQuickAdapter {

    public InvoiceOrderDetailAdapter() {
        super(R.layout.item_invoice_order_detail);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        final InvoiceDocumentItemObject object = (InvoiceDocumentItemObject)item;
        // Same floor-at-zero rule as in the document list: 100 − 120 stores "0" in spelling. Both
        // values must parse as decimals or the BigDecimal constructor throws.
        BigDecimal decimal = new BigDecimal(object.getTotalReceiptsMoney())
                .subtract(new BigDecimal(object.getSumRMoney()));
        object.setSpelling(decimal.compareTo(new BigDecimal(0)) < 0 ? "0" : decimal+"");
        // The inclusive amount, net amount and tax are shown exactly as stored on the item; unlike
        // the rest of the row, they are not recalculated here.
        helper.setText(R.id.txt_sn, object.getCode())
                .setText(R.id.txt_carnumber, object.getPlateNumber())
                .setText(R.id.txt_money1, "实收：" + object.getTotalReceiptsMoney())//实收
                .setText(R.id.txt_money2, "已开票：" + object.getSumRMoney())//已开票
                .setText(R.id.txt_money3, "未开票：" + object.getSpelling())//未开票
                .setText(R.id.txt_money4, "开票（含税）：" + object.getAmountMoney())//开票（含税）
                .setText(R.id.txt_money5, "开票（不含税）：" + object.getRMoney())
                .setText(R.id.txt_rate, "税率：" + object.getTaxRate() + "%")
                .setText(R.id.txt_money6, "税额：" + object.getTaxMoney());
    }
}
