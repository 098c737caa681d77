/* Stand-in for utilcode's ConvertUtils: dp to px, and a view drawn into a bitmap. */
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Unit and format conversions.
 */
public final class ConvertUtils {

    private ConvertUtils() {
    }

    public static int dp2px(float dpValue) {
        float scale = Utils.getApp().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** The view as drawn now (see {@link ImageUtils#view2Bitmap}). */
    public static Bitmap view2Bitmap(View view) {
        return ImageUtils.view2Bitmap(view);
    }
}
