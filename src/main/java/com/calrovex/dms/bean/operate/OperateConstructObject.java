/*
 * Wraps one page of construct rows with its total size, an item count and the additional counts
 * object, all counts as text. Every part is Serializable, so the whole answer can be serialized in
 * one piece.
 */
package com.calrovex.dms.bean.operate;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code billWorkCount}, {@code constructList},
 * {@code newConstructList}.
 */
public class OperateConstructObject implements Serializable {
    private String itemsCount;
    private ArrayList<OperateConstructListObject> items;
    private String totalSize;
    private OperateConstructAdditionalObject additional;

    public String getItemsCount() {
        return itemsCount;
    }

    public ArrayList<OperateConstructListObject> getItems() {
        return items;
    }

    /**
     * Replaces the parsed list with the one given; the counts are not updated to match it.
     */
    public void setItems(ArrayList<OperateConstructListObject> items) {
        this.items = items;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public OperateConstructAdditionalObject getAdditional() {
        return additional;
    }
}
