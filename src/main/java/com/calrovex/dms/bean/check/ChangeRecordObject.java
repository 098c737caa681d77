/*
 * One page of ChangeRecordItemObject rows with a String totalSize; setItems swaps the list, and
 * items stays null until filled.
 */
package com.calrovex.dms.bean.check;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code changeComboRecord}.
 */
public class ChangeRecordObject {
    private ArrayList<ChangeRecordItemObject> items;
    private String totalSize;

    public ArrayList<ChangeRecordItemObject> getItems() {
        return items;
    }

    public void setItems(ArrayList<ChangeRecordItemObject> items) {
        this.items = items;
    }

    public String getTotalSize() {
        return totalSize;
    }
}
