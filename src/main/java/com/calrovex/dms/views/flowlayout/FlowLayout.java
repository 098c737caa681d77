/*
 * setAdapter registers a DataSetObserver, so every notifyDataSetChanged rebuilds all child views
 * from the adapter and rebinds their clicks to positions. onMeasure and onLayout walk the children
 * with the same wrapping rule and the same 8 dp spacing, so the measured height matches the rows
 * that are actually placed. Until an adapter is set the layout has no children.
 */
package com.calrovex.dms.views.flowlayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Lays its tags out left to right, wrapping to new rows. The tags come from an adapter (redrawn
 * when its data changes); tapping a tag calls the {@link TagItemClickListener} with its position.
 */
public class FlowLayout extends ViewGroup {

    /**
     * 8 dp in pixels, used both between tags in a row and between rows. A density of 2.0 gives 16
     * px.
     */
    private final int spacing;
    private BaseAdapter adapter;
    private TagItemClickListener itemClickListener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillFromAdapter();
        }
    };

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            // Unregistering the old adapter stops its changes from rebuilding this layout after it
            // has been replaced.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fillFromAdapter();
    }

    public void setItemClickListener(TagItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private void fillFromAdapter() {
        // Rebuilds from scratch: all old tags are removed, and getView gets null as convertView,
        // so no view is reused.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy of the index for the click handler, so each tag reports the position it
            // had when it was built.
            final int position = i;
            View child = adapter.getView(i, null, this);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.itemClick(position);
                    }
                }
            });
            addView(child);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A tag wraps only when it is not the first in its row, so a tag wider than the row
            // sits alone on its own row instead of leaving an empty row.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                // Wrapping adds the finished row's tallest tag plus the spacing. Rows of 40 px and
                // 30 px with 16 px spacing give 40 + 16 + 30 = 86 px, plus padding.
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            // x includes the gap after each tag, so the next tag's fit test already counts the gap
            // in front of it.
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // The width always takes the full spec size, while the summed row height is kept or capped
        // by resolveSize according to the parent's mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Uses the same wrapping rule and the widths measured in onMeasure, so the rows land
            // where the height was computed.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                y += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x;
            // Tags are top-aligned within a row, so a shorter tag is not centred against the
            // tallest.
            child.layout(left, y, left + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    /** A tag was tapped. */
    public interface TagItemClickListener {
        void itemClick(int position);
    }
}
