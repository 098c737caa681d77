/*
 * Starts the sale update screen on order R1 and car C1, with both the order and the car details
 * answered, once to edit the order and once, with "isAgain" true, to save a copy as a new order.
 * REPAIR_ORDER has an 80.00 project and one part line of 2 × 50.00, but the amount shown and sent
 * is 100.00, the part line alone. Editing sends updateSaleOrder and finishes the screen; copying
 * sends addSaleOrder with the loaded car and part lines.
 */
package com.calrovex.dms.activitys.operate.sale;

import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 修改 in sale details ("id", "isAgain" false) edits the order; 再来一单 ("isAgain" true) saves a new one. */
public class OperateSaleUpdateOrderActivityTest extends OrderTestBase {

    private OperateSaleUpdateOrderActivity start(boolean again) {
        answer("/workOrderMarketing/queryMaintenanceOrderDetail", ok(REPAIR_ORDER));
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok(CAR_DETAILS));
        OperateSaleUpdateOrderActivity a = Robolectric.buildActivity(OperateSaleUpdateOrderActivity.class,
                intent(OperateSaleUpdateOrderActivity.class).putExtra("id", "R1").putExtra("carId", "C1").putExtra("isAgain", again))
                .setup().get();
        idle();
        return a;
    }

    @Test
    public void updatesOrder() {
        login("A018", "A020");
        answer("/workOrderMarketing/updateSaleOrder", ok("{\"id\":\"R1\"}"));
        OperateSaleUpdateOrderActivity a = start(false);
        assertTrue(Shown.text(a.findViewById(R.id.customer_label)).contains("VIP客户"));
        assertEquals("100.00", ((TextView) a.findViewById(R.id.tv_order_amount)).getText().toString());
        Shown.tap(a.findViewById(R.id.layout_order_right));
        idle();
        Map<String, String> sent = params("/workOrderMarketing/updateSaleOrder");
        // The edit sends the order id as sheetID and keeps the amount of 100.00.
        assertEquals("R1", sent.get("sheetID"));
        assertEquals("100.00", sent.get("amountMoney"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void copiesOrder() {
        login("A018", "A020");
        answer("/workOrderMarketing/addSaleOrder", ok("{\"id\":\"S2\"}"));
        OperateSaleUpdateOrderActivity a = start(true);
        // No idle() before params(): the request itself runs at once, so it is already recorded
        // when the tap returns.
        tap(a.findViewById(R.id.layout_order_right));
        Map<String, String> sent = params("/workOrderMarketing/addSaleOrder");
        assertEquals("C1", sent.get("carID"));
        // The copy keeps the loaded part line, so its detail JSON still names goodsID G1.
        assertTrue(sent.get("BillPartDetail"), sent.get("BillPartDetail").contains("\"goodsID\":\"G1\""));
    }
}
