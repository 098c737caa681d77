package com.calrovex.dms.lf.utils;

import android.content.Context;

/**
 * dp to px.
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 11dp at density 1.5 is 16.5,
        // which gives 17px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px2(Context context, float dp) {
        return dp2px(context, dp);
    }
}
