/* Stand-in for TakePhoto's TakePhotoImpl: starts no camera and so has no result to hand back. */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Plain stand-in: keeps its activity and listener; results and saved state carry nothing for it.
 */
public class TakePhotoImpl implements TakePhoto {

    private final Activity activity;
    private final TakeResultListener listener;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Ignored in this stub, so the listener is never called; the library's version reads the
     * camera or pick result and reports it to the listener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
