/* Stand-in for TakePhoto's TakePhotoInvocationHandler: binds a TakePhoto to the permission checks
 * of an InvokeListener. */
package com.jph.takephoto.permission;

import com.jph.takephoto.app.TakePhoto;

/**
 * Plain stand-in: the TakePhoto is handed back as it is, since it takes nothing that needs a check.
 */
public class TakePhotoInvocationHandler {

    private final InvokeListener listener;

    private TakePhotoInvocationHandler(InvokeListener listener) {
        this.listener = listener;
    }

    public static TakePhotoInvocationHandler of(InvokeListener listener) {
        return new TakePhotoInvocationHandler(listener);
    }

    public Object bind(TakePhoto takePhoto) {
        // The object comes back unwrapped, so the listener never runs; the library returns a proxy
        // that checks permissions before each call.
        return takePhoto;
    }
}
