/* Stand-in for BaseRecyclerViewAdapterHelper 2.x's IExpandable: an item with sub items that
 * BaseMultiItemQuickAdapter.expand/collapse show or hide below it. */
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * An item that can show its sub items in the list.
 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    /**
     * The library's interface also declares getLevel(), which this stub lacks.
     */
    List<T> getSubItems();
}
