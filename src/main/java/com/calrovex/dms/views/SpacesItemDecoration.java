/*
 * Adds spacing only below items, and every item gets it, the last one included.
 */
package com.calrovex.dms.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap of the given size (px) below each list item.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is written: a space of 16 puts 16 px under each item, and the top
        // of the first item keeps no gap.
        outRect.bottom = space;
    }
}
