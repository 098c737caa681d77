/*
 * Drives the plate-scan result screen under Robolectric, with a token and operate permission
 * preset, and checks both outcomes of its OK button. A readable plate is forwarded to the add-car
 * form. The failure text sent as content is toasted when the screen opens, and then the OK button
 * shows a dialog instead of starting anything.
 */
package com.calrovex.dms.activitys.operate.scan;

import android.content.Intent;

import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.operate.car_customer.OperateAddCarActivity;
import com.calrovex.dms.activitys.operate.select.CustTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Review a plate scan of an unknown car (content, image), as the car lookup opens it. */
public class CarNumberScanResultActivityTest extends ServerTest {

    @Test
    public void confirmedPlateAddsCar() {
        prefs().edit().putString("token", "t").putString("operate_permission", "B002").commit();
        CarNumberScanResultActivity a = Robolectric.buildActivity(CarNumberScanResultActivity.class,
                new Intent().putExtra("content", "粤B12345").putExtra("image", "")).setup().get();
        CustTest.tap(a.findViewById(R.id.tv_car_number_scan_ok));
        // getNextStartedActivity hands back the start the tap just made, so the checks below read
        // exactly the intent OK produced.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OperateAddCarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("粤B12345", next.getStringExtra("carNumber"));
    }

    @Test
    public void failedReadAsksForPlate() {
        prefs().edit().putString("token", "t").putString("operate_permission", "B002").commit();
        CarNumberScanResultActivity a = Robolectric.buildActivity(CarNumberScanResultActivity.class,
                new Intent().putExtra("content", "识别失败").putExtra("image", "")).setup().get();
        assertEquals("识别失败", ShadowToast.getTextOfLatestToast());
        CustTest.tap(a.findViewById(R.id.tv_car_number_scan_ok));
        assertEquals("请输入正确的车牌号", CustTest.dialogText());
        // Null here proves the rejected plate started no screen, the add-car form included.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
