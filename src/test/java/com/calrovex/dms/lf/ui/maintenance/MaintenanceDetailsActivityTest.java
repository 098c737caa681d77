/*
 * Tests the maintenance order details screen for order R1. start() serves details with the chosen
 * sheet and pay states, a 20.00 discount and 160.00 received, and checks that R1 was asked for.
 * The first test reads the three totals; the second taps settle twice, first while the server
 * refuses and then once it allows, and checks which screen opens.
 */
package com.calrovex.dms.lf.ui.maintenance;

import android.content.Intent;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OperateOrderSettlementActivity;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** A maintenance order's details ("id" from the maintenance list): its totals and settling it. */
public class MaintenanceDetailsActivityTest extends OrderTestBase {

    /** Opens order R1: 180.00 in all, 20.00 off, 160.00 received. */
    private MaintenanceDetailsActivity start(int sheetState, int payState) {
        // The base reply's 180.00 receipts and 0 discount are swapped for 160.00 and 20.00. The
        // assertions below then expect 180.00 receivable, 20.00 off and 160.00 net, so receivable
        // is not read from receipts.
        answer("/workOrderMarketing/maintenanceOrderDetailMarketing", ok(repairDetails(sheetState, payState)
                .replace("\"receiptsMoney\":\"180.00\"", "\"receiptsMoney\":\"160.00\"")
                .replace("\"discountMoney\":\"0\"", "\"discountMoney\":\"20.00\"")));
        // The lookup by id answers sheetType 1; the settlement intent's type is checked against
        // this value below.
        answer("/workOrderMarketing/maintenanceorderMarketingById", ok("{\"id\":\"R1\",\"sheetType\":1}"));
        MaintenanceDetailsActivity a = Robolectric.buildActivity(MaintenanceDetailsActivity.class,
                intent(MaintenanceDetailsActivity.class).putExtra("id", "R1")).setup().get();
        idle();
        // The details request is sent with the intent's id.
        assertEquals("R1", params("/workOrderMarketing/maintenanceOrderDetailMarketing").get("id"));
        return a;
    }

    /**
     * Reads a TextView's text by id on the details screen.
     */
    private static String text(MaintenanceDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The receivable total is the order's amount before the discount, the net receipts after it. */
    @Test
    public void receivableIsAmountBeforeDiscount() {
        login("A086");
        MaintenanceDetailsActivity a = start(2, 2);
        // Sheet state 2 with pay state 2 shows as 已结算.
        assertEquals("已结算", text(a, R.id.tv_repair_order_details_state));
        assertEquals("¥180.00", text(a, R.id.txt_receivable_total));
        assertEquals("¥20.00", text(a, R.id.txt_discount_total));
        assertEquals("¥160.00", text(a, R.id.txt_net_receipts_total));
    }

    /** Settling shows the server's refusal, or opens the settlement with the order. */
    @Test
    public void settleRefusedThenOpened() {
        login("A086");
        // Sheet state 3 with pay state 0 leaves settling open to try.
        MaintenanceDetailsActivity a = start(3, 0);
        answer("/workOrderMarketing/whetherCanCheckOut", ok("{\"canCheckOut\":false,\"msg\":\"本单未质检，无法结算\"}"));
        tap(a.findViewById(R.id.tv_settlement));
        // The check sends the order id as sheetID.
        assertEquals("R1", params("/workOrderMarketing/whetherCanCheckOut").get("sheetID"));
        // A refusal starts no activity; the server's msg is shown instead.
        assertEquals(null, next(a));
        assertEquals("本单未质检，无法结算", dialogText().replace("|", ""));

        answer("/workOrderMarketing/whetherCanCheckOut", ok("{\"canCheckOut\":true}"));
        tap(a.findViewById(R.id.tv_settlement));
        // When canCheckOut is true, the settlement screen opens with the order's id as sheetId.
        Intent settle = next(a);
        assertEquals(OperateOrderSettlementActivity.class.getName(), settle.getComponent().getClassName());
        assertEquals("R1", settle.getStringExtra("sheetId"));
        assertEquals(1, settle.getIntExtra("type", 0));
    }
}
