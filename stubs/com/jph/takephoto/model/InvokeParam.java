/* Stand-in for TakePhoto's InvokeParam: a TakePhoto call held back until permissions are answered. */
package com.jph.takephoto.model;

import java.lang.reflect.Method;

/**
 * The TakePhoto method a permission check is about.
 */
public class InvokeParam {

    private Method method;

    public Method getMethod() {
        // Always null in this stub, since nothing assigns it; the library's InvokeParam is built
        // with the method a call was made for.
        return method;
    }
}
