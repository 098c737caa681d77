/* Stand-in for TakePhoto's TContextWrap: the activity a TakePhoto call works for. */
package com.jph.takephoto.model;

import android.app.Activity;

/**
 * Wraps the activity for the permission checks.
 */
public class TContextWrap {

    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only an Activity can be wrapped here; the library also has a Fragment overload.
     */
    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
