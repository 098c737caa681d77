/*
 * Runs the order details screen against a canned order, adds a freight fee through its dialog,
 * then follows 入库 into the stock-in screen and confirms the pick. The details, fee and pick
 * endpoints are each answered before the step that calls them, and each request's form is read
 * back afterwards.
 */
package com.calrovex.dms.activitys.operate.procure;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;
import com.calrovex.dms.qwj.ui.operate.purchase.OperatePurchaseLaidUpActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A saved purchase order gets a freight fee and is stocked in through 入库. */
public class OperateProcureAddOrderDetailsActivityTest extends OperateTestBase {

    /**
     * Builds a getPurchaseById answer for order P1 whose stock-in and settle states are given as
     * strings; the money fields are fixed at 25.00 total, 5.00 received and 20.00 remaining.
     */
    static String order(String inventoryState, String checkoutState) {
        return "{\"purchaseSheet\":{\"id\":\"P1\",\"shopId\":\"S1\",\"supplierId\":\"SU1\",\"supplierName\":\"华南配件\",\"purchaseCode\":\"CG001\",\"taxRate\":\"0\","
                + "\"amountMoney\":\"25.00\",\"discountMoney\":\"0\",\"recvedMoney\":\"5.00\",\"remainderMoney\":\"20.00\","
                + "\"inventoryState\":\"" + inventoryState + "\",\"checkoutState\":\"" + checkoutState + "\"},"
                + "\"detailList\":[{\"id\":\"D1\",\"goodsCode\":\"JY01\",\"goodsName\":\"机油\",\"count\":\"2\"}]}";
    }

    @Test
    public void feeIsAddedAndGoodsAreStockedIn() {
        login("C0005");
        answer("/purchaseMarketing/getPurchaseById", ok(order("0", "0")));
        OperateProcureAddOrderDetailsActivity a = start(OperateProcureAddOrderDetailsActivity.class,
                intent(OperateProcureAddOrderDetailsActivity.class).putExtra("orderId", "P1"));
        // States "0" and "0" show as saved but not settled.
        assertTrue(texts(a), texts(a).contains("已保存-未结算"));
        // The unpaid amount shown is the remainderMoney field, 25.00 − 5.00 = 20.00.
        assertTrue(texts(a).contains("¥20.00"));

        // Row 7 of the basic-info list carries the add button that opens the freight dialog.
        tap(row((RecyclerView) a.findViewById(R.id.recycler_view_basic_info), 7).findViewById(R.id.txt_add));
        assertTrue(dialogText().contains("添加运费"));
        typeInDialog("请输入金额", "30");
        answer("/purchaseMarketing/saveFeeSheet", ok("\"F1\""));
        clickDialog("确定");
        Map<String, String> fee = params("/purchaseMarketing/saveFeeSheet");
        assertEquals("P1", fee.get("bizID"));
        // biztype "1" ties the fee to a purchase order, and customerName is taken from the order's
        // supplier.
        assertEquals("1", fee.get("biztype"));
        assertEquals("30", fee.get("money"));
        assertEquals("华南配件", fee.get("customerName"));
        assertEquals("添加成功", toast());

        // Resets the double-click guard; otherwise this tap, coming right after the dialog click,
        // would be ignored.
        com.calrovex.dms.utils.NoDoubleClickUtils.initLastClickTime();
        Shown.tap(a.findViewById(R.id.tv_function_sale_examine));
        idle();
        Intent in = next(a);
        assertEquals(OperatePurchaseLaidUpActivity.class.getName(), in.getComponent().getClassName());
        assertEquals("P1", in.getStringExtra("sheetId"));
        answer("/purchaseMarketing/queryPurchaseDetailForPick", ok("[{\"goodsCode\":\"JY01\",\"goodsName\":\"机油\",\"purchaseQty\":\"2\",\"pickingQty\":\"0\",\"pickQty\":\"2\"}]"));
        answer("/purchaseMarketing/purchasePicking", ok("\"\""));
        // The stock-in screen loads its pick list with the sheetId extra sent as "sheetID".
        OperatePurchaseLaidUpActivity laid = start(OperatePurchaseLaidUpActivity.class, in);
        assertEquals("P1", params("/purchaseMarketing/queryPurchaseDetailForPick").get("sheetID"));
        click(laid, "确认入库");
        Map<String, String> pick = params("/purchaseMarketing/purchasePicking");
        assertEquals("P1", pick.get("sheetID"));
        // Confirming sends every line at its pickQty, here 2, and the screen then finishes.
        assertTrue(pick.get("pickList").contains("\"pickQty\":\"2\""));
        assertTrue(laid.isFinishing());
    }
}
