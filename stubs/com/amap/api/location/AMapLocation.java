/* Stand-in for AMap's AMapLocation: a located position (an android.location.Location). */
package com.amap.api.location;

import android.location.Location;

/**
 * A position from the map service's locator.
 */
public class AMapLocation extends Location {

    public AMapLocation(String provider) {
        super(provider);
    }
}
