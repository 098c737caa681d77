/*
 * A ReplacementSpan that makes its text wider by padding px on each side. When drawn, it paints
 * the background drawable over that whole box from the line's top to its bottom. It then draws the
 * text inset by padding.
 */
package com.calrovex.dms.qwj.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * A span that draws its text on a background drawable (a rounded label), with {@code padding}
 * dp of room on each side.
 */
public class RadiusStorkSpan extends ReplacementSpan {

    private final Drawable background;
    private final int padding;

    public RadiusStorkSpan(Drawable background, int padding, Context context) {
        this.background = background;
        // Converts dp to px once, cutting off the fraction; padding 4 at density 2.0 gives 8 px,
        // so the box is the text width plus 16.
        this.padding = (int) (padding * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Leaves fm unchanged, so the line keeps the text's own height.
        return (int) paint.measureText(text, start, end) + padding * 2;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Uses the same width as getSize, so the background exactly covers the space the span
        // reserved.
        int width = getSize(paint, text, start, end, null);
        background.setBounds((int) x, top, (int) x + width, bottom);
        background.draw(canvas);
        canvas.drawText(text, start, end, x + padding, y, paint);
    }
}
