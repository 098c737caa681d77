/*
 * Wraps a list of ProfitDetailObject rows under items, with totalSize as text. Both are null when
 * absent, and items can be replaced through its setter.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code profitDefinite}.
 */
public class ProfitDefiniteListObject {
    private ArrayList<ProfitDetailObject> items;
    private String totalSize;

    public ArrayList<ProfitDetailObject> getItems() {
        return items;
    }

    public void setItems(ArrayList<ProfitDetailObject> items) {
        this.items = items;
    }

    public String getTotalSize() {
        return totalSize;
    }
}
