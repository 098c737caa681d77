/*
 * Gives both in/out list answers one shape: items as an ArrayList of rows and totalSize as text,
 * each null when absent.
 */
package com.calrovex.dms.lf.bean.order;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code listOtherInOutSheetPage}, {@code listOutSheetPage}.
 */
public class EntryOrderListObject {
    private ArrayList<EntryOrderItemObject> items;
    private String totalSize;

    public ArrayList<EntryOrderItemObject> getItems() {
        return items;
    }

    public String getTotalSize() {
        return totalSize;
    }
}
