/*
 * One page of card change rows plus totalSize; items can be replaced with setItems, and totalSize
 * is a String that must be parsed before comparing it with items.size().
 */
package com.calrovex.dms.bean.check;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code changeCardRecord}.
 */
public class ChangeCardRecordObject {
    private ArrayList<ChangeCardRecordItemObject> items;
    private String totalSize;

    public ArrayList<ChangeCardRecordItemObject> getItems() {
        return items;
    }

    public void setItems(ArrayList<ChangeCardRecordItemObject> items) {
        this.items = items;
    }

    public String getTotalSize() {
        return totalSize;
    }
}
