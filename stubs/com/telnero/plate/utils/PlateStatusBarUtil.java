/* Stand-in for the vendor OCR SDK's PlateStatusBarUtil: a translucent status bar for the scan
 * screen. */
package com.telnero.plate.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Status bar helper of the scan screen.
 */
public final class PlateStatusBarUtil {

    private PlateStatusBarUtil() {
    }

    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
