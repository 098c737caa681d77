/*
 * Starts InvoiceAddOrderActivity with one repair order as "data" and follows it to a saved
 * invoice. Saving first requires a tax rate, and the rate splits the gross total into net and tax.
 * A second document is added through InvoiceChooseDocumentActivity, which is started with request
 * code 100 and returns result 24, and both amounts are recomputed. The save request carries the
 * rate, the totals and both documents. The dialog's 单据详情 then opens the new invoice by the id in
 * the reply.
 */
package com.calrovex.dms.qwj.ui.operate.finance;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.InvoiceDocumentItemObject;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 开票 in the repair details hands its order ("data") to a new invoice; it needs a tax
 * rate, which splits each amount into net and tax; 添加 picks more documents (not the same one
 * twice), and the saved invoice opens its details. The rows repeat the form's view ids, so the
 * form's views are read through the screen's fields.
 */
public class InvoiceAddOrderActivityTest extends OperateTestBase {

    @Test
    public void orderIsInvoicedAtTheChosenRate() {
        login("E030");
        InvoiceDocumentItemObject order = new InvoiceDocumentItemObject();
        order.setId("R1");
        order.setCode("WX001");
        order.setAmountMoney("113");
        order.setTotalReceiptsMoney("113");
        order.setTaxRate("0");
        order.setTaxMoney("0.00");
        order.setRMoney("113");
        InvoiceAddOrderActivity a = start(InvoiceAddOrderActivity.class, intent(InvoiceAddOrderActivity.class).putExtra("data", order));
        // texts(a) joins the screen's texts, and both the order's code and its tax-inclusive
        // amount must appear in them.
        assertTrue(texts(a), texts(a).contains("WX001") && texts(a).contains("¥ 113 (含税)"));
        click(a, "保存");
        assertEquals("请选择税率", toast());

        // The rate list is answered just before the rate view is tapped, which is when the screen
        // asks for it.
        answer("/makeInvoce/getTaxRateList", ok("[\"13\",\"6\"]"));
        tap(a.rateTxt);
        // Confirming without moving the picker selects the first rate, 13.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals("13%", a.rateTxt.getText().toString());
        assertEquals("开票(不含税):100.00", a.money1Txt.getText().toString());
        // At 13%, the gross 113 splits into 113 / 1.13 = 100.00 net and 13.00 tax.
        assertEquals("税额:13.00", a.money2Txt.getText().toString());

        tap(a, R.id.txt_add);
        ShadowActivity.IntentForResult choose = shadowOf(a).getNextStartedActivityForResult();
        // The choice screen is started for a result with request code 100, and the delivered
        // result must match that code.
        assertEquals(100, choose.requestCode);
        String row = "{\"id\":\"%s\",\"code\":\"%s\",\"SheetType\":\"1\",\"PayState\":\"1\",\"TotalReceiptsMoney\":\"%s\",\"sumRMoney\":\"%s\"}";
        // The format fills id, code, TotalReceiptsMoney and sumRMoney. R1 is the order already on
        // the invoice, and R2 is new with 300 gross, of which 74 is already counted in sumRMoney.
        answer("/makeInvoce/getDocumentsList", ok("{\"TotalSize\":\"2\",\"Items\":[" + String.format(row, "R1", "WX001", "113", "0") + ","
                + String.format(row, "R2", "WX002", "300", "74") + "]}"));
        InvoiceChooseDocumentActivity documents = start(InvoiceChooseDocumentActivity.class, choose.intent);
        RecyclerView rows = documents.findViewById(R.id.list);
        clickRow(rows, 0);
        // R1 is already on the invoice, so picking it again is refused with this toast.
        assertEquals("该单据已存在，无法再次添加", toast());
        clickRow(rows, 1);
        click(documents, "确定");
        assertEquals(24, shadowOf(documents).getResultCode());
        // Robolectric does not return the result on its own, so it is delivered to the invoice
        // screen with the request intent and code 24.
        shadowOf(a).receiveResult(choose.intent, 24, shadowOf(documents).getResultIntent());
        idle();
        assertEquals("开票(不含税):300.00", a.money1Txt.getText().toString());
        // R2 adds its remaining 300 - 74 = 226, so the gross becomes 113 + 226 = 339, which at 13%
        // is 300.00 net and 39.00 tax.
        assertEquals("税额:39.00", a.money2Txt.getText().toString());

        a.numberEdt.setText("NO1");
        a.headerEdt.setText("某公司");
        answer("/makeInvoce/addDocuments", ok("{\"id\":\"I1\"}"));
        click(a, "保存");
        Map<String, String> sent = params("/makeInvoce/addDocuments");
        assertEquals("13", sent.get("taxRate"));
        assertEquals("1", sent.get("rType"));
        // amountMoney is the gross 339 with no decimals, while rMoney and taxMoney carry two
        // decimals.
        assertEquals("339", sent.get("amountMoney"));
        assertEquals("300.00", sent.get("rMoney"));
        assertEquals("39.00", sent.get("taxMoney"));
        assertEquals("U1", sent.get("operatorId"));
        assertTrue(sent.get("receiptDetail"), sent.get("receiptDetail").contains("\"id\":\"R1\"") && sent.get("receiptDetail").contains("\"id\":\"R2\""));
        // After the save, a dialog offers 单据详情, which opens the invoice by the id returned from
        // addDocuments.
        clickDialog("单据详情");
        Intent details = next(a);
        assertEquals(InvoiceOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("I1", details.getStringExtra("sheetId"));
    }
}
