/*
 * setLocation accepts a target point, the current AMap location and a context but does nothing
 * with them, so calls have no effect.
 */
package com.calrovex.dms.qwj.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.calrovex.dms.bean.LatLngObject;

/**
 * Route from the current location to a place on the map. Stand-in: map navigation is not part of
 * the build, so nothing is opened.
 */
public class GpsUtils {

    public static void setLocation(LatLngObject target, AMapLocation location, Context context) {
    }
}
