/*
 * Adds no behaviour of its own: all three constructors pass straight to ImageView, so it draws
 * exactly like a plain ImageView wherever a layout names this class.
 */
package com.calrovex.dms.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The picture view of the scan results: an ImageView.
 */
public class RoundImageView extends ImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
