/*
 * Uses the same half-gap scheme as the plain grid decoration, with one size for both directions.
 */
package com.calrovex.dms.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap (px) around each cell of a sectioned grid.
 */
public class SpacesGildSectionItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesGildSectionItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A space of 12 gives 6 px per side, which makes 12 px between neighbours and 6 px at the
        // outer edge. Integer division drops the odd pixel.
        outRect.left = space / 2;
        outRect.right = space / 2;
        outRect.top = space / 2;
        outRect.bottom = space / 2;
    }
}
