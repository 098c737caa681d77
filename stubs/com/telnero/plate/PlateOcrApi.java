/* Stand-in for the vendor OCR SDK's PlateOcrApi: starts and releases the plate kernel. Unlicensed in
 * the stand-in: the kernel it returns reports an invalid licence. */
package com.telnero.plate;

import android.content.Context;

/**
 * Plate OCR kernel life cycle (plain stand-in).
 */
public final class PlateOcrApi {

    private PlateOcrApi() {
    }

    /** A kernel whose init code is an invalid licence. */
    public static PlateAPI initPlateKernal(Context context, String licence) {
        return new PlateAPI();
    }

    public static void releasePlateKernal() {
    }
}
