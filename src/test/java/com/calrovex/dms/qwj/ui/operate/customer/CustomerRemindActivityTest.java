/*
 * Tests the customer reminder hub and its lists against the mock server from ServerTest, with the
 * token and menu permission written straight into preferences. The first test reads the hub's
 * counts and opens the maintenance list from the hub. It then checks that a row opens the car's
 * details, and that confirming a row's reminder posts that reminder's id. The second test opens
 * the list under the birthday title and checks that a batch mark with nothing checked only shows a
 * toast. It then checks that checking one row and confirming posts only that row's id.
 */
package com.calrovex.dms.qwj.ui.operate.customer;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.calrovex.dms.activitys.operate.select.CustTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Customer follow-up (menu H001-H004): the counts, the care list, marking a reminder handled. */
public class CustomerRemindActivityTest extends ServerTest {

    @Test
    public void countsThenCareListMarkHandled() throws Exception {
        // The preferences are written before the activity is built, so the screen sees this token
        // and permission from its first request.
        prefs().edit().putString("token", "t").putString("operate_permission", "H001").commit();
        answer("/warningApi/warnCount", ok("{\"countNotMaintainWarn\":\"3\",\"countNotInsuranceWarn\":\"1\",\"countNotAuditWarn\":\"0\",\"countNotBirthdayWarn\":\"2\"}"));
        answer("/warningApi/maintainPageData", ok("{\"TotalSize\":\"1\",\"Items\":[{\"ID\":\"w1\",\"CarID\":\"car1\",\"PlateNumber\":\"粤B12345\",\"CustomerName\":\"张三\"}]}"));
        // The mark endpoint replies with a JSON null; only the request body is checked afterwards.
        answer("/warningApi/maintainTagWarn", ok("null"));
        CustomerRemindActivity hub = Robolectric.buildActivity(CustomerRemindActivity.class, new Intent()).setup().get();
        assertEquals("3", ((TextView) hub.findViewById(R.id.txt_care_count)).getText().toString());
        // txt_care_count shows countNotMaintainWarn (3) and txt_customer_count shows
        // countNotBirthdayWarn (2).
        assertEquals("2", ((TextView) hub.findViewById(R.id.txt_customer_count)).getText().toString());
        CustTest.tap(hub.findViewById(R.id.layout_care));
        Intent open = shadowOf(hub).getNextStartedActivity();
        assertEquals(CareRemindActivity.class.getName(), open.getComponent().getClassName());
        // The hub passes its choice as the "title" extra. The list decides from it which reminders
        // to load, as the second test shows, where 客户生日 loads the birthday data.
        assertEquals("保养提醒", open.getStringExtra("title"));

        // The list is built from the intent the hub started, so it receives exactly the extras the
        // hub sent.
        CareRemindActivity care = Robolectric.buildActivity(CareRemindActivity.class, open).setup().get();
        RecyclerView list = care.findViewById(R.id.list);
        CustTest.tapListItem(list, 0);
        Intent car = shadowOf(care).getNextStartedActivity();
        assertEquals(OperateCarDetailsActivity.class.getName(), car.getComponent().getClassName());
        // A row opens the car by its CarID, not by the reminder's own ID.
        assertEquals("car1", car.getStringExtra("id"));
        CustTest.tap(list.getChildAt(0).findViewById(R.id.layout_remind));
        Shown.tap(CustTest.dialogView(R.id.tv_dialog_yes));
        // The mark is sent as the form body ids=w1. sent keeps requests in order, so index 0 is
        // the first mark.
        assertEquals("ids=w1", sent("/warningApi/maintainTagWarn").get(0).getBody().readUtf8());
    }

    @Test
    public void birthdaysMarkTheCheckedOnesAtOnce() throws Exception {
        prefs().edit().putString("token", "t").putString("operate_permission", "H004").commit();
        answer("/warningApi/customerBirthdayPageData", ok("{\"TotalSize\":\"2\",\"Items\":[{\"ID\":\"b1\",\"CustomerName\":\"张三\",\"MobilePhone\":\"13800000000\"},"
                + "{\"ID\":\"b2\",\"CustomerName\":\"李四\",\"MobilePhone\":\"13900000000\"}]}"));
        answer("/warningApi/customerBirthdayTagWarn", ok("null"));
        CareRemindActivity care = Robolectric.buildActivity(CareRemindActivity.class,
                new Intent().putExtra("title", "客户生日")).setup().get();
        RecyclerView list = care.findViewById(R.id.list);
        // The batch action is found without an id, as the last child of the parent of
        // view_unremind.
        ViewGroup screen = (ViewGroup) care.findViewById(R.id.view_unremind).getParent();
        View batch = screen.getChildAt(screen.getChildCount() - 1);
        CustTest.tap(batch);
        // With no row checked, the batch action stops at this toast.
        assertEquals("请先选择客户", ShadowToast.getTextOfLatestToast());
        CustTest.tap(list.getChildAt(1).findViewById(R.id.cb_remind));
        CustTest.tap(batch);
        Shown.tap(CustTest.dialogView(R.id.tv_dialog_yes));
        // Only the second row's checkbox was ticked, so the body names b2 alone. Because this is
        // the first request to the path, the empty attempt sent nothing.
        assertEquals("ids=b2", sent("/warningApi/customerBirthdayTagWarn").get(0).getBody().readUtf8());
    }
}
