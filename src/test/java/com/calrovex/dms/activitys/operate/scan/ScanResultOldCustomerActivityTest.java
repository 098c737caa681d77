/*
 * Covers two screens outside the main lookup. The known-car result, built directly from an
 * OperateRepairOrderCarListBean with type 0, has an add menu whose first item opens a repair order
 * for that car. The plate entry screen, on a lookup answer of an empty object, sends the typed
 * plate to the add-car form.
 */
package com.calrovex.dms.activitys.operate.scan;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.operate.car_customer.OperateAddCarActivity;
import com.calrovex.dms.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.calrovex.dms.activitys.operate.select.CustTest;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older flow (started by nothing in the first commit): the plate entry screen, and the
 * known-car result started with the extras its sibling MaintenanceScanResultOldCustomerActivity gets.
 */
public class ScanResultOldCustomerActivityTest extends ServerTest {

    @Test
    public void knownCarOrderMenuOpensRepairOrder() {
        // The role and permission set here are the ones under which the test expects the first
        // menu item to be the repair order.
        prefs().edit().putString("token", "t").putString("role_type", "1").putString("operate_permission", "A002").commit();
        OperateRepairOrderCarListBean car = new OperateRepairOrderCarListBean();
        car.setCarID("car1");
        car.setCustomerID("cu1");
        car.setPlateNumber("粤B12345");
        car.setCustomerName("张三");
        ScanResultOldCustomerActivity a = Robolectric.buildActivity(ScanResultOldCustomerActivity.class,
                new Intent().putExtra("data", car).putExtra("type", 0)).setup().get();
        assertEquals("粤B12345", ((TextView) a.findViewById(R.id.tv_old_customer_car_number)).getText().toString());
        // The add layout opens a popup grid; item 0 of its recycler_popup is tapped through
        // CustTest, which lays the grid out first.
        CustTest.tap(a.findViewById(R.id.layout_old_customer_add));
        CustTest.tapPopupGridItem(R.id.recycler_popup, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OperateRepairAddOrderActivity.class.getName(), next.getComponent().getClassName());
        // The id extra carries the bean's carID, not its customer id.
        assertEquals("car1", next.getStringExtra("id"));
    }

    @Test
    public void typedPlateOfUnknownCarAddsCar() {
        prefs().edit().putString("token", "t").putString("operate_permission", "B002").commit();
        // An empty JSON object is the lookup's answer for a plate with no known car, which is what
        // routes to the add-car form.
        answer("/carInfoMarketing/queryPlateNumberVinMarketingV2", ok("{}"));
        InputCarNumberActivity a = Robolectric.buildActivity(InputCarNumberActivity.class, new Intent()).setup().get();
        // The first cell of the input view is tapped before typing, so the plate keyboard is
        // engaged when typePlate looks for visible keys.
        Shown.tap(((ViewGroup) a.findViewById(R.id.input_view)).getChildAt(0));
        CustTest.typePlate(a, "粤B12345");
        CustTest.tap(a.findViewById(R.id.bt_change_ok));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OperateAddCarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("粤B12345", next.getStringExtra("carNumber"));
    }
}
