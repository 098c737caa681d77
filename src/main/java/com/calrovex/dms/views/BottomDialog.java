/*
 * After the content is set, docks the dialog window to the bottom and stretches it to full width,
 * with a height that wraps its content.
 */
package com.calrovex.dms.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog docked to the bottom of the screen at full width, used for wheel pickers and action
 * sheets. The caller supplies the theme and the content view.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // The window attributes change only after super.setContentView. With no window the theme's
        // placement stays, and content given by layout id skips this overload entirely.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }
}
