/* Stand-in for JPush's JPushInterface: push messaging. The push service can't be had, so the
 * stand-in starts nothing and no message ever arrives. */
package cn.jpush.android.api;

import android.content.Context;

/**
 * Push set-up (plain stand-in).
 */
public class JPushInterface {

    private static boolean debugMode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
    }
}
