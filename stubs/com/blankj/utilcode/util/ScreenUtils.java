/* Stand-in for utilcode's ScreenUtils: the screen's size in px. */
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Screen size.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return size().x;
    }

    public static int getScreenHeight() {
        return size().y;
    }

    private static Point size() {
        Point point = new Point();
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            point.x = Utils.getApp().getResources().getDisplayMetrics().widthPixels;
            point.y = Utils.getApp().getResources().getDisplayMetrics().heightPixels;
        } else {
            wm.getDefaultDisplay().getRealSize(point);
        }
        return point;
    }
}
