/*
 * setObjectForPosition fills a map from position to page view. onMeasure measures the view at the
 * current position and uses its height for the pager; resetHeight selects that position and starts
 * a new measure.
 */
package com.calrovex.dms.lf.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager as tall as the page it shows: pages hand in their view with
 * {@link #setObjectForPosition(View, int)}, and {@link #resetHeight(int)} fits the pager to a
 * page.
 */
public class CustomViewPager extends ViewPager {

    private final Map<Integer, View> pageViews = new HashMap<>();
    private int current;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        // A later call for the same position replaces the earlier view.
        pageViews.put(position, view);
    }

    /** Fits the pager's height to the page at this position. */
    public void resetHeight(int position) {
        // The position is stored even when no view is registered yet, so a later layout pass uses
        // it.
        current = position;
        if (pageViews.containsKey(position)) {
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(current);
        if (page != null) {
            // An unlimited height lets the page report its full content height.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = page.getMeasuredHeight();
            ViewGroup.LayoutParams params = getLayoutParams();
            // A zero height or missing layout params keeps the parent's spec, so an empty page
            // doesn't collapse the pager.
            if (height > 0 && params != null) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
