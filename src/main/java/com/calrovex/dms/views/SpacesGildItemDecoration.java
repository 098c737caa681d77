/*
 * Gives every cell the same half-gap on each side, so two neighbouring cells add up to the full
 * gap.
 */
package com.calrovex.dms.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps (px) around the cells of a grid: horizontal on the left and right, vertical on the top
 * and bottom of each cell.
 */
public class SpacesGildItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;

    public SpacesGildItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With horizontal 20, two cells side by side get 10 + 10 = 20 px between them, while the
        // grid's outer edges get only 10. An odd value loses a pixel: 15 gives 7 per side.
        outRect.left = horizontal / 2;
        outRect.right = horizontal / 2;
        outRect.top = vertical / 2;
        outRect.bottom = vertical / 2;
    }
}
