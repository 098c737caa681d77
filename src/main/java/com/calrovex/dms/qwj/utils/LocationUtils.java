/*
 * Offers one shared instance whose getMapLocation replies at once, on the caller's thread, with
 * onConfirm(null, ""). Callers therefore always receive a null location.
 */
package com.calrovex.dms.qwj.utils;

import android.content.Context;

import com.calrovex.dms.qwj.interfaces.IDialogInterface;

/**
 * The device location (AMap). Stand-in: the map SDK is not part of the build, so no location is
 * found and the callback gets null.
 */
public class LocationUtils {

    private static final LocationUtils INSTANCE = new LocationUtils();

    public static LocationUtils getInstance() {
        return INSTANCE;
    }

    /** Calls back with the current location (an AMapLocation), here always null. */
    public void getMapLocation(Context context, IDialogInterface callback) {
        // The callback runs before getMapLocation returns; a null callback throws
        // NullPointerException.
        callback.onConfirm(null, "");
    }
}
