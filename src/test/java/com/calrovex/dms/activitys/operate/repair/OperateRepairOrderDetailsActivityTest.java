/*
 * Robolectric tests cover the repair-order details screen and the actions it offers in each order
 * state. Each test starts the screen with an order-details reply, built by repairDetails from a
 * sheet state and a pay state, together with a fixed shop-settings reply and the list row passed
 * as "data". The pair (0,0) shows 待施工 and (3,2) shows 已结算. An action's own server replies are
 * registered after start and before the tap. Assertions check which action views are visible, what
 * each request carried, which screen was started next, and what reached SunmiPrintHelper.PRINTED.
 */
package com.calrovex.dms.activitys.operate.repair;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.utils.SunmiPrintHelper;
import com.calrovex.dms.activitys.operate.procure.OperateNewProcureAddOrderActivity;
import com.calrovex.dms.qwj.ui.operate.inventory.InventoryBillActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A repair order's details ("data" from the work-order list) and its state-dependent actions. */
public class OperateRepairOrderDetailsActivityTest extends OrderTestBase {

    /**
     * Builds the details JSON from the two state numbers and starts with it.
     */
    private OperateRepairOrderDetailsActivity start(int sheetState, int payState) {
        return start(repairDetails(sheetState, payState));
    }

    private OperateRepairOrderDetailsActivity start(String details) {
        answer("/workOrderMarketing/maintenanceOrderDetailMarketing", ok(details));
        // Every start answers the shop-settings request the same way, so tests vary only the order
        // details.
        answer("/workOrderMarketing/queryShopSetting", ok("{\"billPickingDisabled\":true,\"billWorkDisabled\":true,\"billCheckDisabled\":true}"));
        OperateRepairOrderDetailsActivity a = Robolectric.buildActivity(OperateRepairOrderDetailsActivity.class,
                intent(OperateRepairOrderDetailsActivity.class).putExtra("data", repairRow())).setup().get();
        idle();
        return a;
    }

    /**
     * Checks only the view's own visibility, while isShown also requires every ancestor to be
     * visible.
     */
    private static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /** An open order shows its header, totals, its check sheet (复制 only on that row) and the actions its state and permissions allow. */
    @Test
    public void showsOpenOrder() {
        login("A001", "A003", "A006", "A005");
        // Adds a check sheet before the "bizTag" key. The basic-info list then gets a second row
        // whose 复制 copies the sheet code.
        OperateRepairOrderDetailsActivity a = start(repairDetails(0, 0).replace("\"bizTag\"", "\"checkSheetCode\":\"JC001\",\"checkSheetID\":\"CK1\",\"bizTag\""));
        View info = a.findViewById(R.id.rv_basic_info);
        // Row 0 shows neither 复制 nor the add action, so copying is offered only on the check-sheet
        // row.
        assertTrue(!row(info, 0).findViewById(R.id.txt_copy).isShown() && !row(info, 0).findViewById(R.id.txt_add).isShown());
        Shown.tap(row(info, 1).findViewById(R.id.txt_copy));
        // Tapping 复制 puts "JC001" on the system clipboard.
        assertEquals("JC001", ((android.content.ClipboardManager) a.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("R1", params("/workOrderMarketing/maintenanceOrderDetailMarketing").get("id"));
        assertEquals("待施工", ((TextView) a.findViewById(R.id.tv_repairOrderDetails_state)).getText().toString());
        // 应收 reads 180.00 and the goods subtotal reads ¥ 100.00.
        assertEquals("180.00", ((TextView) a.findViewById(R.id.tv_repairOrderDetails_receivableTotal)).getText().toString());
        assertEquals("¥ 100.00", ((TextView) a.findViewById(R.id.tv_repairOrderDetails_goodsTotal)).getText().toString());
        assertTrue(Shown.text((View) a.findViewById(R.id.tv_repairOrderDetails_goodsTotal).getParent()).startsWith("商品费小计\n"));
        // Tapping the receivable layout collapses the breakdown, so the goods subtotal is no
        // longer shown.
        tap(a.findViewById(R.id.layout_repairOrderDetails_receivableTotal));
        assertTrue(!a.findViewById(R.id.tv_repairOrderDetails_goodsTotal).isShown());
        // Order state 0 with these codes shows 修改, 完工 and 派工. 结算 and 领料 stay hidden.
        assertTrue(shown(a.findViewById(R.id.tv_function_update)) && shown(a.findViewById(R.id.tv_function_finish)) && shown(a.findViewById(R.id.tv_function_worker)));
        assertTrue(!shown(a.findViewById(R.id.tv_function_settle)) && !shown(a.findViewById(R.id.tv_function_picking)));

        tap(a.findViewById(R.id.tv_function_update));
        Intent edit = next(a);
        assertEquals(OperateRepairUpdateOrderActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the order id as the string "id".
        assertEquals("R1", edit.getStringExtra("id"));
    }

    /** Finishing is refused while jobs are undispatched or goods are not out; otherwise it is sent. */
    @Test
    public void finishRefusalsThenFinish() {
        login("A001", "A006");
        OperateRepairOrderDetailsActivity a = start(1, 0);
        // The reply to whetherCanComplete decides the outcome: workerErr gives one refusal,
        // pickErr another, and an empty object lets completion go ahead.
        answer("/workOrderMarketing/whetherCanComplete", ok("{\"workerErr\":true}"));
        tap(a.findViewById(R.id.tv_function_finish));
        // The first dialog's txt_ok confirms finishing. Only after that is the check request's
        // reply applied.
        tap(shownDialog().findViewById(R.id.txt_ok));
        assertEquals("未派工，无法完工", dialogText().replace("|", ""));
        // After a refusal, completeWork is never sent.
        assertTrue(sent("/workOrderMarketing/completeWork").isEmpty());

        answer("/workOrderMarketing/whetherCanComplete", ok("{\"pickErr\":true}"));
        tap(a.findViewById(R.id.tv_function_finish));
        tap(shownDialog().findViewById(R.id.txt_ok));
        assertEquals("本单有商品未出库，无法完工", dialogText().replace("|", ""));

        answer("/workOrderMarketing/whetherCanComplete", ok("{}"));
        answer("/workOrderMarketing/completeWork", ok("{}"));
        tap(a.findViewById(R.id.tv_function_finish));
        tap(shownDialog().findViewById(R.id.txt_ok));
        Map<String, String> sent = params("/workOrderMarketing/completeWork");
        assertEquals("R1", sent.get("sheetID"));
        // wxNotice is sent as "0" with the sheet id.
        assertEquals("0", sent.get("wxNotice"));
    }

    /** A finished order can have its finish undone. */
    @Test
    public void undoesFinish() {
        login("A001", "A011");
        // State 2 is a finished order, which shows function_cancel_txt for undoing the finish.
        OperateRepairOrderDetailsActivity a = start(2, 0);
        answer("/workOrderMarketing/unCompleteWork", ok("{}"));
        tap(a.findViewById(R.id.function_cancel_txt));
        assertTrue(dialogText(), dialogText().contains("是否撤销完工？"));
        clickDialog("是");
        assertEquals("R1", params("/workOrderMarketing/unCompleteWork").get("id"));
    }

    /** Settling shows the server's refusal, or opens the settlement with the order. */
    @Test
    public void settleRefusedThenOpened() {
        login("A001", "A008");
        OperateRepairOrderDetailsActivity a = start(3, 0);
        // canCheckOut false shows the server's msg in a dialog, and no settlement screen is
        // started.
        answer("/workOrderMarketing/whetherCanCheckOut", ok("{\"canCheckOut\":false,\"msg\":\"本单未质检，无法结算\"}"));
        tap(a.findViewById(R.id.tv_function_settle));
        assertEquals("本单未质检，无法结算", dialogText().replace("|", ""));

        answer("/workOrderMarketing/whetherCanCheckOut", ok("{\"canCheckOut\":true}"));
        tap(a.findViewById(R.id.tv_function_settle));
        Intent settle = next(a);
        assertEquals(OperateOrderSettlementActivity.class.getName(), settle.getComponent().getClassName());
        assertEquals("R1", settle.getStringExtra("sheetId"));
        // The settlement screen receives the order id as "sheetId" and type 1.
        assertEquals(1, settle.getIntExtra("type", 0));
    }

    /** A settled order of this shop is counter-settled with a reason (an empty reason is refused). */
    @Test
    public void counterSettles() {
        login("A001", "A009");
        // State 3 with pay state 2 reads as settled, showing the received amount 实收 ¥ 180.00.
        OperateRepairOrderDetailsActivity a = start(3, 2);
        assertEquals("已结算", ((TextView) a.findViewById(R.id.tv_repairOrderDetails_state)).getText().toString());
        assertEquals("实收 ¥ 180.00", ((TextView) a.findViewById(R.id.tv_repairOrderDetails_amount)).getText().toString());
        answer("/workOrderMarketing/checkOutRevoke", ok("{}"));
        answer("/workOrderMarketing/queryCheckOutPayTypeList", ok("[]"));
        tap(a.findViewById(R.id.tv_function_counterSettle));
        View dialog = shownDialog().getWindow().getDecorView();
        // Confirming with an empty reason sends nothing, so the dialog stays for the reason to be
        // typed.
        tap(dialog.findViewById(R.id.txt_ok));
        assertTrue(sent("/workOrderMarketing/checkOutRevoke").isEmpty());
        ((EditText) dialog.findViewById(R.id.edt_value)).setText("金额有误");
        tap(dialog.findViewById(R.id.txt_ok));
        Map<String, String> sent = params("/workOrderMarketing/checkOutRevoke");
        assertEquals("R1", sent.get("id"));
        assertEquals("金额有误", sent.get("revokeReason"));
    }

    /** "更多" -> 作废 voids an open order. */
    @Test
    public void voidsOrder() {
        login("A001", "A004");
        OperateRepairOrderDetailsActivity a = start(0, 0);
        answer("/workOrderMarketing/delBillSheet", ok("{}"));
        com.calrovex.dms.utils.NoDoubleClickUtils.initLastClickTime();
        Shown.tap(a.findViewById(R.id.layout_more));
        // idle() lets the more popup appear before 作废 is picked from it.
        idle();
        clickPopup("作废");
        clickDialog("是");
        assertEquals("R1", params("/workOrderMarketing/delBillSheet").get("id"));
    }

    /** Printing an unsettled order counts the print (type 70) and sends the order to the printer. */
    @Test
    public void printsOrder() {
        login("A001");
        OperateRepairOrderDetailsActivity a = start(1, 0);
        // PRINTED collects what was printed. Clearing it makes the size check count only this
        // test's print.
        SunmiPrintHelper.PRINTED.clear();
        answer("/workOrderMarketing/updatePrintTimes", ok("{}"));
        answer("/workOrderMarketing/queryMaintenanceOrderDetailForPrint", ok("{}"));
        tap(a.findViewById(R.id.print_txt));
        // An unsettled order reports print type 70.
        assertEquals("70", params("/workOrderMarketing/updatePrintTimes").get("type"));
        assertEquals(1, SunmiPrintHelper.PRINTED.size());
        // The printed text starts with "order:" and the order code WX001.
        assertTrue(SunmiPrintHelper.PRINTED.get(0), SunmiPrintHelper.PRINTED.get(0).startsWith("order:WX001 "));
    }

    /** A settled order counts a settlement print (type 71) and prints its settlement. */
    @Test
    public void printsSettlement() {
        login("A001");
        OperateRepairOrderDetailsActivity a = start(3, 2);
        SunmiPrintHelper.PRINTED.clear();
        answer("/workOrderMarketing/updatePrintTimes", ok("{}"));
        answer("/workOrderMarketing/queryMaintenanceOrderDetailForPrintCheckOut", ok("{}"));
        tap(a.findViewById(R.id.print_txt));
        // A settled order reports type 71 and uses the checkout print detail instead.
        assertEquals("71", params("/workOrderMarketing/updatePrintTimes").get("type"));
        assertEquals("R1", params("/workOrderMarketing/queryMaintenanceOrderDetailForPrintCheckOut").get("id"));
        assertEquals(1, SunmiPrintHelper.PRINTED.size());
        assertTrue(SunmiPrintHelper.PRINTED.get(0), SunmiPrintHelper.PRINTED.get(0).startsWith("settle:WX001 "));
    }

    /** Short stock at finish offers a stock-take (急盘); "更多" offers an emergency purchase (急采). */
    @Test
    public void emergencyPurchaseAndStockTake() {
        login("A001", "A006", "D005", "D006");
        OperateRepairOrderDetailsActivity a = start(1, 0);
        // qtyErr with a goods list makes finishing offer 急盘 for the short goods.
        answer("/workOrderMarketing/whetherCanComplete", ok("{\"qtyErr\":true,\"goodsList\":[{\"goodsName\":\"机油\"}]}"));
        tap(a.findViewById(R.id.tv_function_finish));
        tap(shownDialog().findViewById(R.id.txt_ok));
        tap(shownDialog().findViewById(R.id.tv_jiPan));
        Intent take = next(a);
        assertEquals(InventoryBillActivity.class.getName(), take.getComponent().getClassName());
        // The stock-take screen receives the order id "R1".
        assertEquals("R1", take.getStringExtra("id"));

        tap(a.findViewById(R.id.layout_more));
        clickPopup("急采");
        Intent buy = next(a);
        // 急采 from the more popup opens a new purchase order for the same order id.
        assertEquals(OperateNewProcureAddOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("R1", buy.getStringExtra("id"));
    }

    /** "完善信息" sets the next service from the order's mileage (+5000, taps don't add up) and saves the car's dates. */
    @Test
    public void savesNextServiceInfo() {
        login("A001");
        // The order's current mileage is 42000, which is the base for +5000.
        OperateRepairOrderDetailsActivity a = start(repairDetails(1, 0).replace("\"bizTag\"", "\"currentMileage\":\"42000\",\"bizTag\""));
        answer("/workOrderMarketing/updateCarInfo", ok("{}"));
        tap(a.findViewById(R.id.tv_repairOrderPerfect_info));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup.findViewById(R.id.tv_add_5000));
        // A second tap doesn't add up: both taps set the next mileage to 42000 + 5000.
        tap(popup.findViewById(R.id.tv_add_5000));
        tap(popup.findViewById(R.id.tv_popup_ok));
        Map<String, String> sent = params("/workOrderMarketing/updateCarInfo");
        assertEquals("C1", sent.get("carID"));
        // The saved next-care mileage is 47000, not 52000, and it is sent with the car id.
        assertEquals("47000", sent.get("nextCareMilage"));
    }

    /** "完善信息" +5000 adds to an order mileage with decimals, as the order forms save it. */
    @Test
    public void nextMileageFromMileageWithDecimals() {
        login("A001");
        OperateRepairOrderDetailsActivity a = start(repairDetails(1, 0).replace("\"bizTag\"", "\"currentMileage\":\"42000.5\",\"bizTag\""));
        tap(a.findViewById(R.id.tv_repairOrderPerfect_info));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup.findViewById(R.id.tv_add_5000));
        // 42000.5 + 5000 = 47000.5, so the decimal part is kept.
        assertEquals("47000.5", ((EditText) popup.findViewById(R.id.et_next_midle)).getText().toString());
    }
}
