/*
 * Robolectric tests of plate capture: the camera screen starting without an OCR licence, its zoom
 * slider label, and the manual-entry path from the operate home's scan tile to the scan-result
 * screen. Server answers are set with answer, and the requests made are checked with sent.
 */
package com.telnero.plate.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;
import com.calrovex.dms.activitys.operate.OperateMainActivity;
import com.calrovex.dms.activitys.operate.scan.CarNumberScanResultActivity;
import com.calrovex.dms.activitys.operate.select.CustTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Receive a car by camera from the operate home's scan tile; the OCR licence stays refused. */
public class PlateScanActivityTest extends ServerTest {

    @Test
    public void cameraScanRunsButReadsNothingWithoutLicence() {
        // setup() moves the activity through create, start and resume, so its start-up code has
        // run before the assertions.
        Activity scan = Robolectric.buildActivity(PlateScanActivity.class, new Intent()).setup().get();
        // The cue must equal ocr_plate_error formatted with code -1 and the refusal text, and the
        // screen must stay open.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ocr_plate_error, -1, "识别核心未授权"),
                ((TextView) scan.findViewById(R.id.aps_tv_cue)).getText().toString());
        assertFalse(scan.isFinishing());
    }

    @Test
    public void zoomSliderSetsItsLabel() {
        Activity scan = Robolectric.buildActivity(PlateScanActivity.class, new Intent()).setup().get();
        ((SeekBar) scan.findViewById(R.id.aps_seekbar)).setProgress(20);
        // Progress 20 must give the label x1.4.
        assertEquals("x1.4", ((TextView) scan.findViewById(R.id.aps_tv_roll)).getText().toString());
    }

    @Test
    public void typedPlateOfUnknownCarOpensScanResult() {
        // The preferences are written before the home activity is built, so they are present when
        // it reads them.
        prefs().edit().putString("token", "t").putString("operate_permission", "B002").commit();
        // Camera and storage permissions are granted up front, so no permission request comes
        // between the tap and the next activity start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // An empty JSON object is the unknown-car answer, which should lead to the scan-result
        // screen.
        answer("/carInfoMarketing/queryPlateNumberVinMarketingV2", ok("{}"));
        OperateMainActivity home = Robolectric.buildActivity(OperateMainActivity.class, new Intent()).setup().get();
        CustTest.tap(home.findViewById(R.id.layout_scan));
        // The scan tile opens a popup; its second row (index 1) must start PlateRecogActivity, as
        // the next assertion checks.
        CustTest.tapPopupRow(1);
        Intent album = shadowOf(home).getNextStartedActivity();
        assertEquals(PlateRecogActivity.class.getName(), album.getComponent().getClassName());

        Activity typing = Robolectric.buildActivity(PlateRecogActivity.class, album).setup().get();
        // The typing screen's views are reached by position in its root layout: child 1 is the
        // text field, child 2 the confirm button.
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) typing.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(1)).setText("粤B12345");
        Shown.tap(((Button) root.getChildAt(2)));
        // Robolectric does not pass results between activities on its own, so the typing screen's
        // result code and intent are handed to the home screen by hand.
        shadowOf(home).receiveResult(album, shadowOf(typing).getResultCode(), shadowOf(typing).getResultIntent());

        // The typed plate must reach the server as the plateNumber query parameter of the first
        // recorded lookup.
        assertEquals("粤B12345", sent("/carInfoMarketing/queryPlateNumberVinMarketingV2").get(0).getRequestUrl().queryParameter("plateNumber"));
        Intent result = shadowOf(home).getNextStartedActivity();
        assertEquals(CarNumberScanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("粤B12345", result.getStringExtra("content"));
    }
}
