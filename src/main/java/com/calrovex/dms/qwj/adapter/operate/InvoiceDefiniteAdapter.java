/*
 * Displays one invoice record as a detail row: two codes, the tax-inclusive amount, the tax header
 * and tax code, its saved or audited state, the time, and the customer's name with phone.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.InvoiceManagerItemObject;

public class InvoiceDefiniteAdapter extends BaseQuickAdapter {


    public InvoiceDefiniteAdapter() {
        super(R.layout.item_invoice_definite);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        InvoiceManagerItemObject object = (InvoiceManagerItemObject) item;
        // A sheet state of exactly "1" shows 已保存; any other value shows 已审核. A null state throws,
        // because equals is called on it.
        helper.setText(R.id.txt_sn, object.getCode1())
                .setText(R.id.txt_money, "¥" + object.getAmountMoney() + "(含税)")
                .setText(R.id.txt_header, object.getTaxHeader())
                .setText(R.id.txt_code, object.getTaxCode())
                .setText(R.id.txt_taxsn, object.getCode() + "("
                        + (object.getSheetState().equals("1") ? "已保存" : "已审核") + ")")
                .setText(R.id.txt_date, object.getRTime())
                .setText(R.id.txt_user, object.getCustomerName() + "  " + object
                        .getMobilePhone());
    }
}
