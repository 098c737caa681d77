/* Stand-in for BaseRecyclerViewAdapterHelper 2.x's AbstractExpandableItem: the usual base of
 * expandable beans, keeping the expanded flag and the sub item list. */
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a bean with sub items (e.g. a group row whose entries expand below it).
 */
public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return mSubItems;
    }

    /**
     * The library's class also offers setSubItems, removeSubItem and hasSubItem. This stub has
     * only this adder.
     */
    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }
}
