/* Stand-in for flowlayout's TagAdapter: the tags of a TagFlowLayout (one view per item, made by
 * getView) and the positions shown as selected. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Items of a {@link TagFlowLayout}; subclasses make each tag's view.
 */
public abstract class TagAdapter<T> {

    /** The layout showing this adapter, told to rebuild its tags. */
    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> datas;
    private final HashSet<Integer> checkedPositions = new HashSet<>();
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** The view of the tag at this position. */
    public abstract View getView(FlowLayout parent, int position, T t);

    /** Shows exactly these positions as selected. */
    public void setSelectedList(int... positions) {
        checkedPositions.clear();
        if (positions != null) {
            for (int position : positions) {
                checkedPositions.add(position);
            }
        }
        notifyDataChanged();
    }

    /** Shows exactly these positions as selected. */
    public void setSelectedList(Set<Integer> positions) {
        checkedPositions.clear();
        if (positions != null) {
            checkedPositions.addAll(positions);
        }
        notifyDataChanged();
    }

    HashSet<Integer> getPreCheckedList() {
        return checkedPositions;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    /**
     * This is private here, unlike the library's public notifyDataChanged. So a change to the list
     * shows only after setSelectedList or a new setAdapter.
     */
    private void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }
}
