/*
 * Walks the licence-scan path end to end. A CardScanResultBean in the data extra fills the review
 * form, and OK hands the plate to MaintenanceAddCarActivity. That form, built from the same
 * intent, then saves to the answered marketing endpoint. The licence name, plate and VIN must
 * survive both hops to appear in the posted form body.
 */
package com.calrovex.dms.activitys.operate.scan;

import android.content.Intent;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.operate.select.CustTest;
import com.calrovex.dms.bean.CardScanResultBean;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceAddCarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Review a driving-licence read of an unknown car, then add owner and car from it. */
public class CardScanResultActivityTest extends ServerTest {

    @Test
    public void licenceFieldsCarriedIntoNewCustomer() throws Exception {
        prefs().edit().putString("token", "t").putString("operate_permission", "B002").commit();
        // Answered before anything is built, so the save at the end gets a success reply carrying
        // the new car and customer ids.
        answer("/carInfoMarketing/addCustomerCarRelationsMarketing", ok("[{\"carID\":\"car3\",\"customerID\":\"cu3\"}]"));
        CardScanResultBean licence = new CardScanResultBean();
        licence.setCarNumber("粤B12345");
        licence.setName("李四");
        licence.setVin("LSVAB4BR0CN123456");
        CardScanResultActivity scan = Robolectric.buildActivity(CardScanResultActivity.class, new Intent()
                .putExtra("content", "粤B12345").putExtra("image", "").putExtra("data", licence)).setup().get();
        assertEquals("李四", ((TextView) scan.findViewById(R.id.et_card_scan_name)).getText().toString());
        CustTest.tap(scan.findViewById(R.id.tv_card_scan_ok));
        Intent add = shadowOf(scan).getNextStartedActivity();
        assertEquals(MaintenanceAddCarActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("粤B12345", add.getStringExtra("carNumber"));

        // Building the form from the captured intent takes the place of the system starting it, so
        // only the extras the scan screen put in reach the form.
        MaintenanceAddCarActivity form = Robolectric.buildActivity(MaintenanceAddCarActivity.class, add).setup().get();
        CustTest.tap(form.findViewById(R.id.txt_save));
        // The body is URL-encoded form data; decoding it lets the Chinese name and plate be
        // matched as plain text.
        String body = java.net.URLDecoder.decode(sent("/carInfoMarketing/addCustomerCarRelationsMarketing").get(0).getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("plateNumber=粤B12345") && body.contains("customerName=李四") && body.contains("vIN=LSVAB4BR0CN123456"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }
}
