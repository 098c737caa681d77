/*
 * Opens a supplier payment's details with a canned sheet and follows its refund intent into the
 * refund form. It then checks the form's cap, its pay-method check and the request it sends. The
 * refund form is started with the exact intent the details screen produced, so the sheet it shows
 * is the one loaded there.
 */
package com.calrovex.dms.qwj.ui.operate.finance;

import android.content.Intent;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 退款 in a supplier payment's details hands the sheet ("data") to the refund form,
 * which caps the refund at the paid total, needs a pay method, sends the refund and closes.
 */
public class SuppliersPayReturnActivityTest extends OperateTestBase {

    @Test
    public void refundIsCappedAndSent() {
        login("E022");
        answer("/supplierPayMarketing/supplierPayDetailMarketing", ok("{\"ID\":\"P1\",\"Code\":\"FK001\",\"SupplierName\":\"配件商\",\"Money\":\"500\",\"TotalMoney\":\"500\",\"SaleName\":\"王五\"}"));
        SuppliersPayDetailsActivity details = start(SuppliersPayDetailsActivity.class, intent(SuppliersPayDetailsActivity.class).putExtra("sheetId", "P1"));
        // The sheetId extra is sent as id.
        assertEquals("P1", params("/supplierPayMarketing/supplierPayDetailMarketing").get("id"));
        tap(details, R.id.txt_refund_click);
        Intent open = next(details);
        assertEquals(SuppliersPayReturnActivity.class.getName(), open.getComponent().getClassName());

        SuppliersPayReturnActivity a = start(SuppliersPayReturnActivity.class, open);
        assertTrue(texts(a), texts(a).contains("配件商") && texts(a).contains("王五"));
        // 600 is over the sheet's 500, so the field is reset to the cap, written as a double:
        // 500.0.
        a.moneyEdt.setText("600");
        assertEquals("退款金额不可大于预付余额", toast());
        assertEquals("500.0", a.moneyEdt.getText().toString());
        // A valid amount alone is not enough; without a pay method the save is refused.
        click(a, "确定");
        assertEquals("请选择结算方式", toast());

        answer("/workOrderMarketing/queryPayMethodOut", ok("[{\"payName\":\"现金\"}]"));
        tap(a.paymentTxt);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // An empty-string reply counts as success, after which the form closes.
        answer("/supplierPayMarketing/checkOutReturnMarketing", ok("\"\""));
        click(a, "确定");
        Map<String, String> sent = params("/supplierPayMarketing/checkOutReturnMarketing");
        assertEquals("P1", sent.get("id"));
        // The capped text is sent as it stands, 500.0, together with the sheet's ID as id.
        assertEquals("500.0", sent.get("money"));
        assertEquals("现金", sent.get("payMethod"));
        assertTrue(a.isFinishing());
    }
}
