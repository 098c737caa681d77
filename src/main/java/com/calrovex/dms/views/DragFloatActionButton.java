/*
 * Tracks the finger in screen coordinates. Once the finger has moved farther than the system touch
 * slop, the button follows it, clamped inside the parent, and the release is swallowed so no click
 * fires.
 */
package com.calrovex.dms.views;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A floating action button the user can drag around inside its parent; a touch that does not
 * move is a click.
 */
public class DragFloatActionButton extends FloatingActionButton {

    private float downX;
    private float downY;
    private boolean dragging;

    public DragFloatActionButton(Context context) {
        super(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view moves under the finger, which
                // would shift view-relative ones.
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Below the touch slop the touch may still be a click.
                if (!dragging && Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    View parent = (View) getParent();
                    // A parent 1080 wide and a button 150 wide allow x from 0 to 930; getX 900
                    // plus dx 60 gives 930.
                    setX(clamp(getX() + dx, parent.getWidth() - getWidth()));
                    setY(clamp(getY() + dy, parent.getHeight() - getHeight()));
                    // The reference point is reset, so each move adds only the distance since the
                    // last event.
                    downX = event.getRawX();
                    downY = event.getRawY();
                }
                // Every move is consumed, so FloatingActionButton never sees moves.
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Clears the pressed look and returns without calling super, so a drag ends
                    // without a click.
                    setPressed(false);
                    return true;
                }
                break;
            default:
                break;
        }
        // A down, a release after a tap, or a cancel reaches FloatingActionButton, which handles
        // the pressed state and the click.
        return super.onTouchEvent(event);
    }

    private static float clamp(float value, int max) {
        // When the button is larger than the parent, max is negative and the position is pinned at
        // 0.
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }
}
