/*
 * Checks the car info screen that is opened with a car id in extra "id". The car's answer is
 * registered and the preferences are stored before the activity is built, so its first request and
 * permission checks find them. One test reads the plate, copies the VIN and opens the edit screen.
 * The other checks that a multi-shop account cannot edit a car belonging to a shop outside its
 * list.
 */
package com.calrovex.dms.activitys.operate.car_customer;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.operate.select.CustTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The car info page from the plate row of car details ("id"): copy the VIN, then edit. */
public class OperateCarInfoActivityTest extends ServerTest {

    @Test
    public void showsCarCopiesVinAndOpensEdit() {
        // These are stored before buildActivity because setup() runs the activity's creation,
        // which reads them at once.
        prefs().edit().putString("token", "t").putString("role_type", "1").putString("operate_permission", "B003").commit();
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok("{\"id\":\"car1\",\"customerID\":\"cu1\",\"plateNumber\":\"粤B12345\","
                + "\"vIN\":\"LSVAB4BR0CN123456\"}"));
        OperateCarInfoActivity a = Robolectric.buildActivity(OperateCarInfoActivity.class, new Intent().putExtra("id", "car1")).setup().get();
        assertEquals("粤B12345", ((TextView) a.findViewById(R.id.tv_across_page_plateNumber_carinfo)).getText().toString());
        // The answer has no model field, so the model row shows the placeholder 暂无.
        assertEquals("暂无", ((TextView) a.findViewById(R.id.tv_across_page_model_carinfo)).getText().toString());
        // Tapping this view copies the car's VIN, and the next lines read it back from the
        // clipboard.
        CustTest.tap(a.findViewById(R.id.txt_across_page_edit_carinfo));
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("LSVAB4BR0CN123456", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // The edit screen receives the car id and the answer's customerID ("cu1") under the extra
        // key "customerId".
        CustTest.tap(a.findViewById(R.id.title_bar_right));
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(OperateUpdateCarActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("car1", edit.getStringExtra("id"));
        assertEquals("cu1", edit.getStringExtra("customerId"));
    }

    /** A multi-shop account (role 3) of shops S12 and S3 may not edit a car of shop S1. */
    @Test
    public void multiShopAccountCannotEditCarOfAnotherShop() {
        // The shop list contains S12, which begins with S1, so only a check on whole
        // comma-separated entries keeps car shop S1 out of the list.
        prefs().edit().putString("token", "t").putString("role_type", "3").putString("role_shop_list", "S12,S3")
                .putString("operate_permission", "B003").commit();
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok("{\"id\":\"car1\",\"shopID\":\"S1\",\"plateNumber\":\"粤B12345\"}"));
        OperateCarInfoActivity a = Robolectric.buildActivity(OperateCarInfoActivity.class, new Intent().putExtra("id", "car1")).setup().get();
        CustTest.tap(a.findViewById(R.id.title_bar_right));
        // A null result means the tap started no activity at all.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
