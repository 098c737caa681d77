/* Stand-in for BaseRecyclerViewAdapterHelper 2.x's SectionEntity: an item of a sectioned list that is
 * either a header (isHeader, header text) or a data row (t). */
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

/**
 * Item of a BaseSectionQuickAdapter: a section header or a wrapped data item.
 */
public abstract class SectionEntity<T> implements Serializable {
    public boolean isHeader;
    public T t;
    public String header;

    /** A header row with this text. */
    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    /** A data row. */
    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
