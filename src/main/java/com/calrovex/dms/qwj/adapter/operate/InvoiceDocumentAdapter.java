/*
 * Binds a row for a source document that can be invoiced. It maps the sheet type code to a label,
 * derives the amount not yet invoiced and stores it back on the item, then shows the receipts,
 * state, payment, date and receptionist along with the item's check flag.
 */
package com.calrovex.dms.qwj.adapter.operate;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.InvoiceDocumentItemObject;

import java.math.BigDecimal;

public class InvoiceDocumentAdapter extends BaseQuickAdapter{

    public InvoiceDocumentAdapter() {
        super(R.layout.item_invoice_document);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        InvoiceDocumentItemObject object = (InvoiceDocumentItemObject)item;
        String type;
        // Codes "1", "2" and "3" map to repair, sales and car-wash labels; anything else shows 其他,
        // and a null type throws in the string switch.
        switch (object.getSheetType()){
            case "1":
                type = "维修单";
                break;
            case "2":
                type = "销售单";
                break;
            case "3":
                type = "洗车单";
                break;
            default:
                type = "其他";
                break;
        }

        BigDecimal decimal = new BigDecimal(object.getTotalReceiptsMoney())
                .subtract(new BigDecimal(object.getSumRMoney()));
        object.setSpelling(decimal.compareTo(new BigDecimal(0)) < 0 ? "0" : decimal+"");
        // The payment-clear state is shown only when the pay state is "2"; otherwise the cell
        // shows "-".
        helper.setText(R.id.txt_carnumber, object.getPlateNumber())
                .setText(R.id.txt_type, type)
                .setText(R.id.txt_rtype, object.getOpenState())
                .setText(R.id.txt_money, "实收："+object.getTotalReceiptsMoney())
                .setText(R.id.txt_rmoney, "未开票："+object.getSpelling())
                .setText(R.id.txt_sn, object.getCode() + "(" + object.getSheetStates() + ")")
                .setText(R.id.txt_paystate, object.getPayState().equals("2") ? object
                                .getPayClearState() : "-")
                .setText(R.id.txt_date, object.getBillDate())
                .setText(R.id.txt_receive, "接待人员：" + object.getPickName());
        // The box only mirrors isCheck at bind time; no listener is attached here, so toggling it
        // does not update the item.
        final CheckBox box = helper.getView(R.id.view_check);
        box.setChecked(object.isCheck());
    }
}
