/*
 * Adds height px of space under every row and paints a color_EEEEEE rectangle in that space,
 * spanning the list's width inside its left and right padding. The constructor is private, so
 * instances come only from createVertical.
 */
package com.calrovex.dms.qwj.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calrovex.dms.R;

/**
 * A divider line of the given height (px) between the rows of a vertical list.
 */
public class CustomItemDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final Paint paint = new Paint();

    private CustomItemDecoration(Context context, int height) {
        this.height = height;
        paint.setColor(context.getResources().getColor(R.color.color_EEEEEE));
    }

    public static CustomItemDecoration createVertical(Context context, int height) {
        return new CustomItemDecoration(context, height);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every row gets the space, the last one included, so a line is drawn under the final row
        // too.
        outRect.bottom = height;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only the rows laid out at the moment are drawn; with height 2 and a row bottom at 120,
        // the rectangle covers 120 to 122.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            canvas.drawRect(parent.getPaddingLeft(), child.getBottom(),
                    parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
        }
    }
}
