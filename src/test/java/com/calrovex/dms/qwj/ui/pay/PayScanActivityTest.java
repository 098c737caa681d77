/*
 * Checks that PayScanActivity shows the amount it was given and opens a scanner when the scan area
 * is tapped. When the scanner's result comes back, the activity returns the scanned content and
 * the original amount to its caller.
 */
package com.calrovex.dms.qwj.ui.pay;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.Shown;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Scan-pay: the card settle screen's unpaid remainder is shown, scanned and handed back (code 11). */
public class PayScanActivityTest extends ServerTest {

    @Test
    public void scannedCodeGoesBackWithAmount() {
        // The camera permission is granted first so that the tap can start the scanner activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PayScanActivity a = Robolectric.buildActivity(PayScanActivity.class, new Intent().putExtra("money", "70.00")).setup().get();
        // The money extra "70.00" is shown as ¥70, while the returned money below keeps the
        // original string "70.00".
        assertEquals("¥70", ((TextView) a.findViewById(R.id.txt_money)).getText().toString());
        Shown.tap(a.findViewById(R.id.layout_scan));
        Intent scanner = shadowOf(a).getNextStartedActivity();
        // The scanner's result is fed back with the scanned text in the codedContent extra.
        shadowOf(a).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("codedContent", "2840001"));
        // The caller receives result code 11, with the code and money extras.
        assertEquals(11, shadowOf(a).getResultCode());
        assertEquals("2840001", shadowOf(a).getResultIntent().getStringExtra("code"));
        assertEquals("70.00", shadowOf(a).getResultIntent().getStringExtra("money"));
    }
}
