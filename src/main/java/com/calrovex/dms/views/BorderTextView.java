/*
 * Builds a GradientDrawable background with rounded corners, the fill colour and a stroke in the
 * current text colour, and rebuilds it whenever the fill or the text colour changes.
 */
package com.calrovex.dms.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A label with a rounded border in its text colour and a fill colour
 * ({@link #setContentColorResource(int)}, white by default).
 */
public class BorderTextView extends TextView {

    private int contentColor = Color.WHITE;

    public BorderTextView(Context context) {
        super(context);
        // The background is built after super has applied the XML attributes, so the border takes
        // the styled text colour.
        updateBackground();
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateBackground();
    }

    public BorderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateBackground();
    }

    /** The fill colour, from a colour resource. */
    public void setContentColorResource(int colorRes) {
        contentColor = getResources().getColor(colorRes);
        updateBackground();
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // Rebuilding after every text colour change keeps the border the same colour as the text.
        updateBackground();
    }

    private void updateBackground() {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        // The 3 dp radius is converted to px, so density 2 gives 6 px.
        drawable.setCornerRadius(3 * density);
        drawable.setColor(contentColor);
        // The stroke width is the density cut to an int, at least 1 px: density 2.75 gives 2 px
        // and 0.75 gives 1 px.
        drawable.setStroke(Math.max(1, (int) density), getCurrentTextColor());
        setBackground(drawable);
    }
}
