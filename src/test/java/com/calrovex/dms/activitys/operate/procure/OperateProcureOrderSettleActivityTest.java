/*
 * Runs the settle screen with the extras the order details send: the money strings carry a "¥"
 * prefix, and 25 owed with 5 already paid leaves 20 unpaid. The helpers add the first server pay
 * method and read the first pay row and the remaining amount, so the tests can follow how pay
 * rows, discount and supplier advances lower what is left. Checkout may be posted only when those
 * rules pass, and the one-key path must save its purchase just once across retries.
 */
package com.calrovex.dms.activitys.operate.procure;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;
import com.calrovex.dms.qwj.ui.operate.OperaterProcureDepositListActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 结算 in the purchase order details pays the supplier by a chosen pay method; the
 * payments, the discount and a supplier advance must fit what is unpaid; settle + stock-in also
 * closes the order (isFinished).
 */
public class OperateProcureOrderSettleActivityTest extends OperateTestBase {

    /** The extras that 结算 in the purchase order details sends. */
    static Intent settle(boolean settleAndIn) {
        // Receivable ¥25.00 minus paid ¥5.00 gives the unpaid ¥20.00; the boolean switches to
        // settle-and-stock-in.
        return intent(OperateProcureOrderSettleActivity.class).putExtra("orderId", "P1").putExtra("supplierID", "SU1")
                .putExtra("receivableMoney", "¥25.00").putExtra("cumulativeMoney", "¥0").putExtra("payMoney", "¥5.00")
                .putExtra("unPayMoney", "¥20.00").putExtra("isSettlementAndIn", settleAndIn);
    }

    /**
     * The money field of the first pay-method row.
     */
    static EditText payRow(OperateProcureOrderSettleActivity a) {
        return row((RecyclerView) a.findViewById(R.id.recyclerView_pay_method), 0).findViewById(R.id.item_edt_pay_method_money);
    }

    /**
     * The remaining-to-pay label as shown, with its "¥".
     */
    static String left(OperateProcureOrderSettleActivity a) {
        return ((TextView) a.findViewById(R.id.txt_money)).getText().toString();
    }

    /** Adds the first pay method of the server's list; it takes what is left to pay. */
    void addPayMethod(OperateProcureOrderSettleActivity a) {
        // The pay-method list is answered again on every call; the dialog's confirm takes the
        // first entry, 现金.
        answer("/workOrderMarketing/queryPayMethodOut", ok("[{\"payName\":\"现金\"},{\"payName\":\"微信\"}]"));
        // Resets the double-click guard so that taps made just before, including in another
        // activity, do not swallow this one.
        com.calrovex.dms.utils.NoDoubleClickUtils.initLastClickTime();
        Shown.tap(a.findViewById(R.id.layout_pay_method_btn));
        idle();
        clickDialog("确定");
    }

    @Test
    public void payMethodSettlesTheRest() {
        login("C0006");
        OperateProcureOrderSettleActivity a = start(OperateProcureOrderSettleActivity.class, settle(false));
        assertTrue(texts(a).contains("剩余应付：¥20.00"));
        assertEquals("¥20.00", left(a));
        addPayMethod(a);
        // A new pay row is filled with the whole remainder, 20.00, leaving ¥0.
        assertEquals("20.00", payRow(a).getText().toString());
        assertEquals("¥0", left(a));

        answer("/purchaseMarketing/checkoutMarketing", ok("\"\""));
        com.calrovex.dms.utils.NoDoubleClickUtils.initLastClickTime();
        Shown.tap(a.findViewById(R.id.tv_order_save));
        idle();
        Map<String, String> sent = params("/purchaseMarketing/checkoutMarketing");
        assertEquals("P1", sent.get("id"));
        // amountMoney is the receivable extra without its "¥", and an unused discount is sent as
        // "0.00".
        assertEquals("25.00", sent.get("amountMoney"));
        assertEquals("0.00", sent.get("discountMoney"));
        // The regex requires exactly one pay object whose payMethod is 现金.
        assertTrue(sent.get("payTypeList"), sent.get("payTypeList").matches("\\[\\{[^}]*\"payMethod\":\"现金\"[^}]*\\}]")
                && sent.get("payTypeList").contains("\"payMoney\":\"20.00\""));
        // isFinished is sent only for settle-and-stock-in.
        assertTrue(!sent.containsKey("isFinished"));
        assertEquals("结算成功", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void paymentsDiscountAndAdvanceMustMatchWhatIsUnpaid() {
        login("C0006");
        OperateProcureOrderSettleActivity a = start(OperateProcureOrderSettleActivity.class, settle(false));
        addPayMethod(a);
        // 25 is more than the 20 unpaid, so the screen refuses it and clears the field.
        payRow(a).setText("25");
        assertEquals("输入总金额不能大于未收金额", toast());
        assertEquals("", payRow(a).getText().toString());
        payRow(a).setText("15");
        // 20 − 15 = 5 left.
        assertEquals("¥5.00", left(a));
        ((EditText) a.findViewById(R.id.tv_operate_procure_discount_amount)).setText("3");
        // A discount of 3 lowers it again: 5 − 3 = 2.
        assertEquals("¥2.00", left(a));
        // With a discount in use, any remainder other than 0 blocks settling, so no checkout
        // request is sent.
        tap(a, R.id.tv_order_save);
        assertTrue(dialogText().contains("使用了结清优惠，剩余金额必须为0才允许结算"));
        assertTrue(sent("/purchaseMarketing/checkoutMarketing").isEmpty());

        // A second screen in settle-and-stock-in mode, where the remainder must reach 0 even
        // without a discount.
        OperateProcureOrderSettleActivity in = start(OperateProcureOrderSettleActivity.class, settle(true));
        com.calrovex.dms.utils.NoDoubleClickUtils.initLastClickTime();
        Shown.tap(in.findViewById(R.id.deposit_layout));
        idle();
        Intent pick = next(in);
        assertEquals(OperaterProcureDepositListActivity.class.getName(), pick.getComponent().getClassName());
        // The advance list is opened for the supplier from the "supplierID" extra.
        assertEquals("SU1", pick.getStringExtra("supplierID"));
        answer("/purchaseMarketing/querySupplierPayListInfoMarketing", ok("[{\"ID\":\"A1\",\"code\":\"YF01\",\"money\":\"12\"}]"));
        OperaterProcureDepositListActivity advances = start(OperaterProcureDepositListActivity.class, pick);
        assertEquals("SU1", params("/purchaseMarketing/querySupplierPayListInfoMarketing").get("supplierID"));
        clickRow((RecyclerView) advances.findViewById(R.id.list), 0);
        // Picking an advance returns result code 522, which is handed back to the settle screen by
        // hand.
        assertEquals(522, shadowOf(advances).getResultCode());
        shadowOf(in).receiveResult(pick, 522, shadowOf(advances).getResultIntent());
        // The advance of 12 lowers the unpaid 20 to 8.
        assertEquals("¥8.00", left(in));
        tap(in, R.id.tv_order_save);
        assertTrue(dialogText().contains("剩余应付必须为0才允许结算"));
        assertTrue(sent("/purchaseMarketing/checkoutMarketing").isEmpty());

        // The pay row now takes only what is left, 8.00, so advance and payment together cover the
        // 20.
        addPayMethod(in);
        assertEquals("8.00", payRow(in).getText().toString());
        answer("/purchaseMarketing/checkoutMarketing", ok("\"\""));
        tap(in, R.id.tv_order_save);
        Map<String, String> sent = params("/purchaseMarketing/checkoutMarketing");
        // Settle-and-stock-in sends isFinished "1" and lists the advance used, with its id and
        // amount.
        assertEquals("1", sent.get("isFinished"));
        assertTrue(sent.get("supplierPayList"), sent.get("supplierPayList").contains("A1") && sent.get("supplierPayList").contains("12"));
        assertEquals("结算成功", toast());
    }

    @Test
    public void oneKeyWarehouseRetryCreatesNoSecondStockIn() {
        login("C0006");
        java.util.HashMap<String, Object> oneKey = new java.util.HashMap<>();
        oneKey.put("supplierID", "SU1");
        // A "map" extra puts the screen in one-key mode: the purchase is first saved through
        // saveIntelligentPurchase, and its returned id, not the "orderId" extra, is then settled.
        OperateProcureOrderSettleActivity a = start(OperateProcureOrderSettleActivity.class, settle(false).putExtra("map", oneKey));
        addPayMethod(a);
        answer("/mallGoodsController/saveIntelligentPurchase", ok("\"P9\""));
        com.calrovex.dms.utils.NoDoubleClickUtils.initLastClickTime();
        Shown.tap(a.findViewById(R.id.tv_order_save));
        idle();
        assertEquals("P9", params("/purchaseMarketing/checkoutMarketing").get("id"));
        com.calrovex.dms.utils.NoDoubleClickUtils.initLastClickTime();
        // A second save tap must reuse P9: the purchase save is posted once in all, while checkout
        // is posted again.
        Shown.tap(a.findViewById(R.id.tv_order_save));
        idle();
        assertEquals(1, sent("/mallGoodsController/saveIntelligentPurchase").size());
        assertEquals(2, sent("/purchaseMarketing/checkoutMarketing").size());
    }
}
