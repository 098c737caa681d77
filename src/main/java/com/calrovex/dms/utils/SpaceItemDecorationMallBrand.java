/*
 * Adds a fixed pixel gap after every item of a horizontal RecyclerView.
 */
package com.calrovex.dms.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap (px) to the right of each item of the horizontal brand list.
 */
public class SpaceItemDecorationMallBrand extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecorationMallBrand(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the right edge is set, so the last item also gets the gap and the first item has
        // none on its left.
        outRect.right = space;
    }
}
