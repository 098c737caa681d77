/*
 * Rate-limits taps by comparing the clock with the time of the previous tap, either across the app
 * or per view id. Both checks record the tap even when they report a double, so the window
 * restarts from every tap.
 */
package com.calrovex.dms.utils;

import android.util.SparseArray;

/**
 * Guards against double taps: a second tap within {@link #MIN_CLICK_DELAY_TIME} ms counts as a
 * double click. Taps are told apart by view id; the no-argument form uses one shared clock.
 */
public class NoDoubleClickUtils {

    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static final SparseArray<Long> lastClickTimes = new SparseArray<>();
    /**
     * Starts at 0, so the first tap checked without an id is never a double.
     */
    private static long lastClickTime;

    /** Forgets every earlier tap. */
    public static void initLastClickTime() {
        lastClickTime = 0;
        lastClickTimes.clear();
    }

    /** True when the previous tap (any view) was less than the delay ago. */
    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        // Taps at 1000 and 1300 ms give 300 < 500, a double; a next tap at 1900 gives 600, which
        // is not a double.
        boolean isDouble = now - lastClickTime < MIN_CLICK_DELAY_TIME;
        lastClickTime = now;
        return isDouble;
    }

    /** True when the previous tap on the view with this id was less than the delay ago. */
    public static synchronized boolean isDoubleClick(int viewId) {
        long now = System.currentTimeMillis();
        Long last = lastClickTimes.get(viewId);
        // An id not seen before has no entry, so its first tap is not a double.
        boolean isDouble = last != null && now - last < MIN_CLICK_DELAY_TIME;
        lastClickTimes.put(viewId, now);
        return isDouble;
    }
}
