/*
 * A drag produces exactly one startDrag followed by one endDrag, and the drop position may be
 * INVALID_POSITION when the finger lifts away from every cell.
 */
package com.calrovex.dms.views.work.drag;

/**
 * Hears the drags of a {@link DragGridView}: the cell where a drag starts and where it is dropped.
 */
public interface DragCallback {
    void startDrag(int startPosition);

    void endDrag(int endPosition);
}
