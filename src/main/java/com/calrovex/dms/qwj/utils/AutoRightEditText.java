/*
 * An EditText that moves the caret to the end of its text when the first tap ends, and leaves
 * later taps alone until isFirstOnClick is set to true again.
 */
package com.calrovex.dms.qwj.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An amount input that puts the cursor at the end of its text (right side) on the first tap;
 * the screen sets {@link #isFirstOnClick} again when the field loses focus.
 */
public class AutoRightEditText extends EditText {

    /** True until the field has been tapped; the next tap then moves the cursor to the end. */
    public boolean isFirstOnClick = true;

    public AutoRightEditText(Context context) {
        super(context);
    }

    public AutoRightEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRightEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base class handles the tap first, including placing the caret where the finger
        // landed, so the move below overrides that placement.
        boolean handled = super.onTouchEvent(event);
        // Acts only when the finger lifts, and only while the flag is set; later taps keep the
        // caret where the user puts it.
        if (event.getAction() == MotionEvent.ACTION_UP && isFirstOnClick) {
            isFirstOnClick = false;
            // The caret goes after the last character; for "12.50" that is position 5.
            setSelection(getText().length());
        }
        return handled;
    }
}
