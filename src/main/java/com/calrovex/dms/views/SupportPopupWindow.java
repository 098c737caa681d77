/*
 * Both showAsDropDown overloads run fitBelow first, so the height is settled before the window is
 * placed under the anchor.
 */
package com.calrovex.dms.views;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow for drop-down panels. On Android 7.0 and later a MATCH_PARENT popup shown with
 * showAsDropDown covers the whole screen, so its height is cut to the space below the anchor.
 */
public class SupportPopupWindow extends PopupWindow {

    public SupportPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        fitBelow(anchor);
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        fitBelow(anchor);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    private void fitBelow(View anchor) {
        // Only MATCH_PARENT heights on API 24 and up are changed. Fixed and WRAP_CONTENT heights
        // are left as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // The new height is the screen height minus the anchor's bottom edge on screen, for
            // example 1920 - 300 = 1620 px. This fixed value replaces MATCH_PARENT, so later shows
            // of the same window skip the adjustment.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
    }
}
