/*
 * Loads an existing wash order by its id extra, R1, and saves it without changes. The test checks
 * that the load asks for sheetID R1 and that the saved amount and item lines come from the loaded
 * order. It also checks for the 修改成功 toast.
 */
package com.calrovex.dms.activitys.operate.wash_car;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 修改 in wash details ("id") loads the order and saves the edit. */
public class OperateWashCarUpdateOrderActivityTest extends OrderTestBase {

    @Test
    public void savesEdit() {
        login("A028", "A030");
        answer("/workOrderMarketing/queryMaintenanceOrderDetail", ok(REPAIR_ORDER));
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok(CAR_DETAILS));
        // The reply only needs an id, because the screen reports success with a toast and opens
        // nothing.
        answer("/workOrderMarketing/updateWashOrder", ok("{\"id\":\"R1\"}"));
        OperateWashCarUpdateOrderActivity a = Robolectric.buildActivity(OperateWashCarUpdateOrderActivity.class,
                intent(OperateWashCarUpdateOrderActivity.class).putExtra("id", "R1")).setup().get();
        // The order and the car details both load during startup, so they must finish before the
        // label check.
        idle();
        assertTrue(Shown.text(a.findViewById(R.id.customer_label)).contains("VIP客户"));
        // The id extra goes out as sheetID on the load request.
        assertEquals("R1", params("/workOrderMarketing/queryMaintenanceOrderDetail").get("sheetID"));
        Shown.tap(a.findViewById(R.id.layout_order_right));
        idle();
        Map<String, String> sent = params("/workOrderMarketing/updateWashOrder");
        // Nothing was edited, so amountMoney 80.00 and item P1 are exactly what REPAIR_ORDER
        // loaded.
        assertEquals("80.00", sent.get("amountMoney"));
        assertTrue(sent.get("BillItemDetail"), sent.get("BillItemDetail").contains("\"itemID\":\"P1\""));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }
}
