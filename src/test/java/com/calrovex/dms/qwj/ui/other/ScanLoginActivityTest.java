/*
 * Drives ScanLoginActivity against stubbed server paths. Starting it with a scanned code sends
 * that code for checking, and the confirm button posts status=1, shows a toast and closes the
 * screen. A code the server rejects closes the screen straight away.
 */
package com.calrovex.dms.qwj.ui.other;

import android.content.Intent;

import com.calrovex.dms.activitys.Shown;
import com.calrovex.dms.R;
import com.calrovex.dms.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Confirming a login on another device with the scanned code. */
public class ScanLoginActivityTest extends ServerTest {

    /**
     * Runs the activity through setup with the qrCode extra. Because of that, the verification
     * request has already been sent when this returns, as the next test line reads it without
     * idling.
     */
    private ScanLoginActivity start() {
        return Robolectric.buildActivity(ScanLoginActivity.class, new Intent().putExtra("qrCode", "QR-9")).setup().get();
    }

    @Test
    public void confirmsTheScannedLogin() {
        // Both paths must be answered before start(), since verification goes out during setup.
        answer("/scanCodeLoginApi/verifyingQrCode", ok("null"));
        answer("/scanCodeLoginApi/confirmOrCancelScanCodeLogin", ok("null"));
        ScanLoginActivity a = start();
        assertEquals("qrCode=QR-9", sent("/scanCodeLoginApi/verifyingQrCode").get(0).getBody().readUtf8());
        assertFalse(a.isFinishing());
        Shown.tap(a.findViewById(R.id.txt_confirm));
        // Only status=1 is checked, so other fields of the confirm body can change without failing
        // this test.
        assertTrue(sent("/scanCodeLoginApi/confirmOrCancelScanCodeLogin").get(0).getBody().readUtf8().contains("status=1"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aCodeThatFailsTheCheckClosesTheScreen() {
        // A body with code "1" fails the check, so the activity finishes during setup.
        answer("/scanCodeLoginApi/verifyingQrCode", "{\"code\":\"1\",\"msg\":\"此码无效，请扫描正确的二维码\"}");
        assertTrue(start().isFinishing());
    }
}
