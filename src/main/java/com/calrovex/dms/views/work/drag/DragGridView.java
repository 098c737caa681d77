package com.calrovex.dms.views.work.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * A non-scrolling grid whose cells can be dragged: {@link #startDrag(int)} (on a long press)
 * begins a drag from a cell, and lifting the finger ends it over the cell below it; both are
 * reported to the {@link DragCallback}.
 */
public class DragGridView extends GridView {

    private DragCallback dragCallback;
    private boolean dragging;

    public DragGridView(Context context) {
        super(context);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragCallback(DragCallback callback) {
        this.dragCallback = callback;
    }

    /** Begins a drag from the cell at this position. */
    public void startDrag(int position) {
        dragging = true;
        if (dragCallback != null) {
            dragCallback.startDrag(position);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragging && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            dragging = false;
            int position = pointToPosition((int) event.getX(), (int) event.getY());
            if (dragCallback != null) {
                dragCallback.endDrag(position);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
