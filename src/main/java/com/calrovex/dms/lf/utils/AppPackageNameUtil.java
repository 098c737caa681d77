/*
 * Recognises the T3 and L3 builds by a substring match on the package name, so any package
 * containing either text counts.
 */
package com.calrovex.dms.lf.utils;

import android.content.Context;

/**
 * Tells the app's package variants apart.
 */
public class AppPackageNameUtil {

    /** True for the T3 (atst3.dms) and L3 (lhl3.dms) variants. */
    public static boolean isT3AndL3(Context context) {
        String packageName = context.getPackageName();
        return packageName.contains("atst3.dms") || packageName.contains("lhl3.dms");
    }
}
