/*
 * One page of ComboRecordListObject rows with a String totalSize; items may be null until filled
 * and can be replaced through setItems.
 */
package com.calrovex.dms.bean.check;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code comboRecord}.
 */
public class ComboRecordObject {
    private ArrayList<ComboRecordListObject> items;
    private String totalSize;

    public ArrayList<ComboRecordListObject> getItems() {
        return items;
    }

    public void setItems(ArrayList<ComboRecordListObject> items) {
        this.items = items;
    }

    public String getTotalSize() {
        return totalSize;
    }
}
