/*
 * Registers a global layout listener on the activity's decor view and compares each new visible
 * window height with a remembered baseline. It reports the keyboard shown or hidden when the
 * height drops or grows by more than 200 px.
 */
package com.calrovex.dms.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes on an activity, from the change of the window's
 * visible height.
 */
public class SoftKeyBoardListener {

    /**
     * The threshold is in raw pixels; smaller changes in visible height are ignored.
     */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View rootView;
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int height = rect.height();
                // The first layout only records the baseline and reports nothing.
                if (visibleHeight == 0) {
                    visibleHeight = height;
                    return;
                }
                // A baseline of 1800 and a new height of 1000 give 800 > 200, so keyBoardShow(800)
                // runs and the baseline becomes 1000; back at 1800, keyBoardHide(800) runs. The
                // baseline moves only when an event is reported, so changes are not tracked while
                // no listener is set.
                if (listener != null && visibleHeight - height > MIN_KEYBOARD_HEIGHT) {
                    listener.keyBoardShow(visibleHeight - height);
                    visibleHeight = height;
                } else if (listener != null && height - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    listener.keyBoardHide(height - visibleHeight);
                    visibleHeight = height;
                }
            }
        });
    }

    public void setListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    /** Keyboard shown or hidden, with its height in px. */
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
