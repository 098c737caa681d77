/* Stand-in for JCore's JCollectionAuth: whether the push SDK may collect data (plain stand-in: it
 * collects nothing either way). */
package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Data-collection consent for the push SDK.
 */
public class JCollectionAuth {

    private static boolean auth;

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean isAuth) {
        auth = isAuth;
    }
}
