/*
 * Shows an invoice summary row with its code, saved or audited status, tax header and code,
 * ordinary or special invoice type, time and amount.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.InvoiceManagerItemObject;

public class InvoiceManagerAdapter extends BaseQuickAdapter {


    public InvoiceManagerAdapter() {
        super(R.layout.item_invoice_manager);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        InvoiceManagerItemObject object = (InvoiceManagerItemObject)item;
        // Two codes drive labels: a sheet state of "1" means 已保存 and anything else 已审核, and an
        // RType of "1" means (普票) and anything else (专票). A null in either throws.
        helper.setText(R.id.txt_sn, object.getCode())
                .setText(R.id.txt_status, object.getSheetState().equals("1") ? "已保存" : "已审核")
                .setText(R.id.txt_header, object.getTaxHeader())
                .setText(R.id.txt_code, object.getTaxCode())
                .setText(R.id.txt_type, object.getRType().equals("1") ? "(普票)" : "(专票)")
                .setText(R.id.txt_date, object.getRTime())
                .setText(R.id.txt_money, object.getAmountMoney());
    }
}
