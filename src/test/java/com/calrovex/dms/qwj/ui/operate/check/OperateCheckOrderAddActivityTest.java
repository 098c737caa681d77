/*
 * Tests that a scanned VIN on the check order form is saved with the check. The form opens from
 * car C1, and the scan icon's popup item 0 starts the VIN scanner. The test runs the scanner
 * itself from that intent, types a VIN into its manual field and confirms, then hands the
 * scanner's result back to the form. After the mileage is entered and the form is finished, the
 * save request must carry the VIN.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.repair.OrderTestBase;
import com.telnero.activity.VinScanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The check order form opened from car details ("id", "bean"): a VIN scanned on it is saved with the check. */
public class OperateCheckOrderAddActivityTest extends OrderTestBase {

    @Test
    public void savesScannedVin() {
        login("K001");
        answer("/carInfoMarketing/queryCarInfoDetailMarketing", ok(CAR_DETAILS));
        answer("/checkCarApi/saveSheet", ok("{\"id\":\"K1\"}"));
        OperateCheckOrderAddActivity a = Robolectric.buildActivity(OperateCheckOrderAddActivity.class,
                intent(OperateCheckOrderAddActivity.class).putExtra("id", "C1").putExtra("bean", car())).setup().get();
        idle();

        tap(a.findViewById(R.id.img_check_order_vin_scan));
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
        // Item 0 of the popup list is the entry that leads to the scanner.
        menu.performItemClick(null, 0, 0);
        idle();
        Intent scan = next(a);
        // The scanner is built from the captured intent, because starting it from the form does
        // not run it here.
        VinScanActivity vin = Robolectric.buildActivity(VinScanActivity.class, scan).setup().get();
        // The scanner's entry field is the second child of its root content view.
        View form = ((ViewGroup) vin.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) ((ViewGroup) form).getChildAt(1)).setText("LSVAA4182E2123456");
        click(form, "确定");
        // The scanner's result code and data go back to the form as the reply to the intent that
        // started it.
        shadowOf(a).receiveResult(scan, shadowOf(vin).getResultCode(), shadowOf(vin).getResultIntent());
        idle();
        assertEquals("LSVAA4182E2123456", ((EditText) a.findViewById(R.id.et_check_order_vin)).getText().toString());

        ((EditText) a.findViewById(R.id.et_check_order_intoMileage)).setText("1200");
        tap(a.findViewById(R.id.tv_check_order_finish));
        // The save request's key is spelled vIN.
        assertEquals("LSVAA4182E2123456", params("/checkCarApi/saveSheet").get("vIN"));
    }
}
