/* Stand-in for the vendor OCR SDK's PlateInfoConfig: the plate scan screen's settings and the text
 * of init error codes. */
package com.telnero.plate.utils;

import android.os.Environment;

/**
 * Plate scan settings: the scan band as fractions of the preview, and what to save or show.
 */
public final class PlateInfoConfig {

    public static float LEFT_H_SCALE = 0.2f;
    public static float RIGHT_H_SCALE = 0.8f;
    public static float TOP_H_SCALE = 0.25f;
    public static float LEFT_V_SCALE = 0.2f;
    public static float RIGHT_V_SCALE = 0.5f;

    public static boolean isHorizontal = false;
    public static boolean isMotorRecog = false;
    public static boolean isImportScan = false;
    public static boolean isLicTip = false;
    public static boolean isTFCardAult = false;
    public static boolean isDebugImg = false;
    public static boolean isSaveImage = false;
    public static boolean isSaveAreaImage = false;
    public static boolean isSaveBaseImage = false;
    public static String saveImagePath = Environment.getExternalStorageDirectory().getPath() + "/plate_ocr/";

    private PlateInfoConfig() {
    }

    /** Text of a kernel init code. */
    public static String getErrorInfo(int code) {
        return code == 0 ? "" : "识别核心未授权";
    }
}
