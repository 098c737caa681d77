/*
 * Adds no behaviour to TextView; its three constructors pass straight to the matching TextView
 * constructors, so it can be inflated from XML or built in code.
 */
package com.calrovex.dms.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The small count badge on icons (cart, messages): a TextView.
 */
public class MyTextView extends TextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
