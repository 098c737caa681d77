/* Stand-in for the vendor OCR SDK's PlateOcrUtils: kernel information helpers (plain stand-in). */
package com.telnero.plate.utils;

import android.content.Context;

import com.telnero.plate.PlateAPI;

/**
 * Kernel information (nothing to tell for an unlicensed kernel).
 */
public final class PlateOcrUtils {

    private PlateOcrUtils() {
    }

    public static void getOcrInfo(Context context, PlateAPI plateAPI) {
    }

    /** The licence expiry notice: "" since there is no licence. */
    public static String getLicStopDate(String endTime, int warnDays) {
        return "";
    }
}
