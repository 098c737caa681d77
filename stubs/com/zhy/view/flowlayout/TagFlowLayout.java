/* Stand-in for flowlayout's TagFlowLayout: a FlowLayout of tags made by a TagAdapter; a tap selects
 * or unselects a tag and reports the click and the selected positions. The most tags selectable at
 * once comes from the layout attribute max_select when the app declares that attribute (1: a new tap
 * moves the selection; -1 or absent: no limit). */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * Selectable tags in flowing lines.
 */
public class TagFlowLayout extends FlowLayout {

    /** Told the selected positions after each tap. */
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    /** Told about each tap on a tag. */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter tagAdapter;
    private int selectedMax = -1;
    private final Set<Integer> selected = new HashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("max_select", "attr", context.getPackageName());
        if (attr != 0 && attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            selectedMax = a.getInt(0, -1);
            a.recycle();
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(new TagAdapter.OnDataChangedListener() {
            @Override
            public void onChanged() {
                changeAdapter();
            }
        });
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        // The selection isn't saved across a configuration change here, unlike the library, which
        // keeps the chosen positions in onSaveInstanceState.
        selected.clear();
        Set<Integer> preChecked = tagAdapter.getPreCheckedList();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tag = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            if (tag.getParent() instanceof ViewGroup) {
                ((ViewGroup) tag.getParent()).removeView(tag);
            }
            TagView frame = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            MarginLayoutParams lp;
            if (tag.getLayoutParams() instanceof MarginLayoutParams) {
                lp = new MarginLayoutParams((MarginLayoutParams) tag.getLayoutParams());
            } else {
                lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                int margin = (int) (5 * density + 0.5f);
                lp.setMargins(margin, margin, margin, margin);
            }
            frame.addView(tag, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(frame, lp);
            if (preChecked.contains(i)) {
                frame.setChecked(true);
                selected.add(i);
            }
            final int position = i;
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect((TagView) v, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(((TagView) v).getTagView(), position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    /**
     * The library calls the adapter's onSelected and unSelected hooks so tags can restyle
     * themselves; here a tap only sets the TagView's checked state and tells the listeners.
     */
    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            if (selectedMax == 1 && selected.size() == 1) {
                Integer previous = selected.iterator().next();
                ((TagView) getChildAt(previous)).setChecked(false);
                selected.remove(previous);
            } else if (selectedMax > 0 && selected.size() >= selectedMax) {
                return;
            }
            child.setChecked(true);
            selected.add(position);
        } else {
            child.setChecked(false);
            selected.remove(position);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }
}
