/* Stand-in for imagepicker's Utils: the navigation bar's height. */
package com.lzy.imagepicker.util;

import android.content.Context;

/**
 * Screen helpers.
 */
public final class Utils {

    private Utils() {
    }

    /** Height in px of the system navigation bar, or 0 when the system names none. */
    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id != 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
