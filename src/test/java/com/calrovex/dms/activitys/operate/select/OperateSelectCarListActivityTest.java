/*
 * Types a name into the car list's search box and checks that the answered customer query carried
 * it as name. It then taps the first result and expects the wash-car order form, opened with that
 * row's car and customer ids, for type 0 and the A029 permission.
 */
package com.calrovex.dms.activitys.operate.select;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.operate.wash_car.OperateWashCarAddOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The car list icon of the car lookup: search, then a car opens the order form of the type. */
public class OperateSelectCarListActivityTest extends ServerTest {

    @Test
    public void searchAndPickCarOpensWashOrder() {
        prefs().edit().putString("token", "t").putString("role_type", "1").putString("operate_permission", "A029").commit();
        answer("/workOrderMarketing/queryCustomerList", ok("[{\"carID\":\"car1\",\"customerID\":\"cu1\",\"plateNumber\":\"粤B12345\",\"customerName\":\"张三\"}]"));
        OperateSelectCarListActivity a = Robolectric.buildActivity(OperateSelectCarListActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        ((EditText) a.findViewById(R.id.et_input)).setText("张三");
        // Setting the text sends its own query, possibly after one made at start, so the newest
        // recorded request is the one read.
        int n = sent("/workOrderMarketing/queryCustomerList").size();
        assertEquals("张三", sent("/workOrderMarketing/queryCustomerList").get(n - 1).getRequestUrl().queryParameter("name"));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Measure and layout create the row views; without them getChildAt(0) is null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        Shown.tap(list.getChildAt(0));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OperateWashCarAddOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("car1", next.getStringExtra("id"));
        assertEquals("cu1", next.getStringExtra("customerId"));
    }
}
