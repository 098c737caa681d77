/*
 * Starts customer management with permission B009 and one customer row in a paged answer. It
 * checks that tapping the row opens that customer's details page.
 */
package com.calrovex.dms.activitys.operate.car_customer;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.operate.select.CustTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Customer management (menu B009, the operate home's customer tile): a row opens the customer's page. */
public class OperateCustomerManageActivityTest extends ServerTest {

    @Test
    public void customerRowOpensDetails() {
        prefs().edit().putString("token", "t").putString("operate_permission", "B009").commit();
        // The list answer is a page object whose "items" holds the rows. Here there is one row,
        // with id cu1.
        answer("/customerInfoMarketing/listCustomerInfoMarketingPage", ok("{\"items\":[{\"id\":\"cu1\",\"customerName\":\"张三\",\"mobilePhone\":\"13800138000\"}]}"));
        OperateCustomerManageActivity a = Robolectric.buildActivity(OperateCustomerManageActivity.class, new Intent()).setup().get();
        // Row 0 is the only row.
        CustTest.tapListItem((RecyclerView) a.findViewById(R.id.recyclerView), 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OperateCustomerDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The row's id goes out under "id", the same key the customer details test starts that
        // page with.
        assertEquals("cu1", next.getStringExtra("id"));
    }
}
