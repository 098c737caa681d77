/*
 * Keeps a checked flag and adds state_checked to its drawable state while set. It passes the same
 * value to any direct Checkable children and toggles itself in performClick before calling super.
 */
package com.calrovex.dms.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * A LinearLayout that can be checked: its checked state shows in its own and its children's
 * drawables (state_checked), and a tap flips it before the click listeners run (the pickers read
 * the new state in their listeners).
 */
public class CheckableLinearLayout extends LinearLayout implements Checkable {

    /**
     * A shared one-element state array that is merged into the drawable state.
     */
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private boolean checked;

    public CheckableLinearLayout(Context context) {
        super(context);
    }

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current value again does nothing: no redraw and no update of the children.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
            // Only direct children are reached; a Checkable nested deeper keeps its own state.
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof Checkable) {
                    ((Checkable) getChildAt(i)).setChecked(checked);
                }
            }
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick lets an OnClickListener that reads isChecked see the
        // state after the tap.
        toggle();
        return super.performClick();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so mergeDrawableStates has room for state_checked.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }
}
