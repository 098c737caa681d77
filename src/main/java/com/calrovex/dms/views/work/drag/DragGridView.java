/*
 * The whole drag state is a flag and a start position. startDrag sets them, and the caller decides
 * when to call it, for example from a long-press listener. The next up or cancel event uses them
 * up. The drop rearranges the list of a MyAdapter in place, while any other adapter only receives
 * the callback. onMeasure lets the grid grow to the full height of its rows.
 */
package com.calrovex.dms.views.work.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

import com.calrovex.dms.bean.OperateWorkAllApplyBean;
import com.calrovex.dms.views.work.adapter.MyAdapter;

import java.util.List;

/**
 * A non-scrolling grid whose cells can be dragged: {@link #startDrag(int)} (on a long press)
 * begins a drag from a cell, and lifting the finger ends it over the cell below it; both are
 * reported to the {@link DragCallback}. A drop on another cell moves the dragged item there in the
 * adapter's list and redraws the grid.
 */
public class DragGridView extends GridView {

    private DragCallback dragCallback;
    /**
     * True from startDrag until the next up or cancel event; while it is false, touches go
     * straight to GridView.
     */
    private boolean dragging;
    /**
     * Meaningful only while dragging is true.
     */
    private int startPosition;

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
        startPosition = position;
        if (dragCallback != null) {
            dragCallback.startDrag(position);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Move events are not tracked, so the drop cell is taken from the point where the finger
        // last touched.
        if (dragging && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            dragging = false;
            // pointToPosition returns INVALID_POSITION when the point falls between cells or
            // outside them.
            int position = pointToPosition((int) event.getX(), (int) event.getY());
            if (position != INVALID_POSITION && position != startPosition && getAdapter() instanceof MyAdapter) {
                List<OperateWorkAllApplyBean.AppUserFunctionListBean> data = ((MyAdapter) getAdapter()).getData();
                // The item is removed first and then inserted at the drop index. For example,
                // [A,B,C,D] dragged from 0 to 2 becomes [B,C,D] after the removal and [B,C,A,D]
                // after the insert.
                data.add(position, data.remove(startPosition));
                ((MyAdapter) getAdapter()).notifyDataSetChanged();
            }
            // Always called when a drag ends, even when the drop was invalid or landed on the
            // start cell and nothing moved.
            if (dragCallback != null) {
                dragCallback.endDrag(position);
            }
        }
        // The event still reaches GridView, so its own click and press handling carries on.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a very large size makes GridView measure every row, so the grid is
        // as tall as its content and has nothing left to scroll.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
