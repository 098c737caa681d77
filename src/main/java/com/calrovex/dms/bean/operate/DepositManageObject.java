/*
 * Wraps deposit rows with a String totalSize; setItems swaps the list but leaves totalSize as
 * parsed, so they may stop matching.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code depositManageList}.
 */
public class DepositManageObject {
    private ArrayList<DepositManageListObject> items;
    private String totalSize;

    public ArrayList<DepositManageListObject> getItems() {
        return items;
    }

    public void setItems(ArrayList<DepositManageListObject> items) {
        this.items = items;
    }

    public String getTotalSize() {
        return totalSize;
    }
}
