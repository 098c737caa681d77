/*
 * Drives the maintenance car picker opened with type 6. In the first test, a typed plate is looked
 * up and opens the old-customer result, whose order button starts the add order screen with the
 * car and customer. A row of the in-progress list opens that order for update. The second test
 * taps the retail icon twice: first with no retail customer, which is refused, then with one,
 * which opens an order for its car.
 */
package com.calrovex.dms.lf.ui.maintenance;

import android.content.Intent;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;
import com.calrovex.dms.activitys.operate.select.CustTest;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * The maintenance car picker (menu A087, "type" 6): a typed plate of a known car opens
 * its lookup result and from there the maintenance order; a car in progress opens its order; the
 * retail icon needs a retail customer.
 */
public class MaintenanceSelectCarActivityTest extends OrderTestBase {

    @Test
    public void findsCarAndOpensMaintenanceOrder() {
        login("A087", "A088", "A086");
        // role_type "1" is written to prefs before the screen is built.
        prefs().edit().putString("role_type", "1").commit();
        // Supplies the in-progress list, whose row 0 is order M1.
        answer("/workOrderMarketing/getUncheckSheet", ok("[{\"id\":\"M1\",\"plateNumber\":\"粤A11111\"}]"));
        answer("/carInfoMarketing/queryPlateNumberVinMarketingV2", ok("{\"iD\":\"K1\",\"carId\":\"C1\",\"plateNumber\":\"粤A12345\","
                + "\"customerName\":\"王五\"}"));
        MaintenanceSelectCarActivity a = Robolectric.buildActivity(MaintenanceSelectCarActivity.class,
                intent(MaintenanceSelectCarActivity.class).putExtra("type", 6)).setup().get();
        idle();
        // Types the plate; bt_change_ok then sends it as plateNumber to the V2 lookup.
        CustTest.typePlate(a, "粤A12345");
        tap(a.findViewById(R.id.bt_change_ok));
        assertEquals("粤A12345", params("/carInfoMarketing/queryPlateNumberVinMarketingV2").get("plateNumber"));
        // Builds the screen that the lookup started.
        MaintenanceScanResultOldCustomerActivity found = follow(a, MaintenanceScanResultOldCustomerActivity.class);
        tap(found.findViewById(R.id.txt_order));
        Intent order = next(found);
        assertEquals(MaintenanceAddOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("C1", order.getStringExtra("id"));
        // The order's car id C1 comes from the lookup's carId, and the bean's customer id K1 from
        // its iD field.
        assertEquals("K1", ((OperateRepairOrderCarListBean) order.getSerializableExtra("bean")).getCustomerID());

        // Row 0 of the in-progress list opens the update screen for M1.
        clickRow(a.findViewById(R.id.recyclerView), 0);
        Intent update = next(a);
        assertEquals(MaintenanceUpdateOrderActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("M1", update.getStringExtra("id"));
    }

    @Test
    public void retailNeedsRetailCustomer() {
        login("A087");
        // An empty object, with no car or customer, makes the retail icon only toast.
        answer("/workOrderMarketing/getRetailCustomer", ok("{}"));
        MaintenanceSelectCarActivity a = Robolectric.buildActivity(MaintenanceSelectCarActivity.class,
                intent(MaintenanceSelectCarActivity.class).putExtra("type", 6)).setup().get();
        idle();
        tap(a.findViewById(R.id.img_change_retail));
        assertEquals("不存在零售客户，无法开单", ShadowToast.getTextOfLatestToast());

        // Re-stubbed, so the second tap opens an order, passing carID C9 as the id extra.
        answer("/workOrderMarketing/getRetailCustomer", ok("{\"carID\":\"C9\",\"customerID\":\"K9\"}"));
        tap(a.findViewById(R.id.img_change_retail));
        Intent order = next(a);
        assertEquals(MaintenanceAddOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("C9", order.getStringExtra("id"));
    }
}
