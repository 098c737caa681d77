/* Stand-in for utilcode's LogUtils: writes its arguments to android.util.Log. */
package com.blankj.utilcode.util;

import android.util.Log;

/**
 * Logging to android.util.Log; throwables are logged with their stack trace.
 */
public final class LogUtils {

    /**
     * All output uses this fixed tag, where utilcode's LogUtils by default tags with the calling
     * class's file name.
     */
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void i(Object... contents) {
        Log.i(TAG, message(contents));
    }

    public static void e(Object... contents) {
        Log.e(TAG, message(contents));
    }

    public static void eTag(String tag, Object... contents) {
        Log.e(tag == null ? TAG : tag, message(contents));
    }

    private static String message(Object... contents) {
        if (contents == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (Object content : contents) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(content instanceof Throwable ? Log.getStackTraceString((Throwable) content) : String.valueOf(content));
        }
        return sb.toString();
    }
}
