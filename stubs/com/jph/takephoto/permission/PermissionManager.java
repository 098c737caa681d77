/* Stand-in for TakePhoto's PermissionManager: tells whether the camera and storage permissions are
 * held; it requests none itself. */
package com.jph.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;

import java.lang.reflect.Method;

/**
 * Permission checks for photo taking (plain stand-in).
 */
public final class PermissionManager {

    /** Outcome of a check. */
    public enum TPermissionType {
        GRANTED, DENIED, WAIT
    }

    private PermissionManager() {
    }

    /** GRANTED when the activity holds the camera and storage permissions, else DENIED. */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        Activity activity = contextWrap.getActivity();
        // Both permissions are always required, and the method argument is ignored. The library's
        // version decides by method, requests any permission that is missing and answers WAIT;
        // this stub requests nothing.
        boolean granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        return granted ? TPermissionType.GRANTED : TPermissionType.DENIED;
    }

    /** GRANTED when every permission of the answer was granted, else DENIED. */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return TPermissionType.DENIED;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        return TPermissionType.GRANTED;
    }

    /** No TakePhoto call is ever held back by the stand-in, so there is nothing to resume. */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
    }
}
