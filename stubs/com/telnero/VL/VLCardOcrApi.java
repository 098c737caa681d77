/* Stand-in for the vendor OCR SDK's VLCardOcrApi: the driving-licence recognition kernel. It needs a
 * licence that the stand-in does not have, so initialisation always fails. */
package com.telnero.VL;

import android.content.Context;

/**
 * Driving-licence OCR kernel (plain stand-in, never licensed).
 */
public final class VLCardOcrApi {

    /** Code returned when the kernel can't start: no valid licence. */
    private static final int INIT_LICENCE_INVALID = -1;

    private VLCardOcrApi() {
    }

    /** Always fails: returns an invalid-licence code. */
    public static int initVLKernal(Context context, String licence) {
        return INIT_LICENCE_INVALID;
    }

    public static void releaseVLKernal() {
    }
}
