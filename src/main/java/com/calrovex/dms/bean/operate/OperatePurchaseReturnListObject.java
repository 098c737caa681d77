/*
 * One page of purchase return rows with the server's total count as text; items is null when
 * absent.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code purchaseReturnManageList}.
 */
public class OperatePurchaseReturnListObject {
    private ArrayList<OperatePurchaseReturnObject> items;
    private String totalSize;

    public ArrayList<OperatePurchaseReturnObject> getItems() {
        return items;
    }

    /**
     * Replaces the parsed list; totalSize keeps the server's value.
     */
    public void setItems(ArrayList<OperatePurchaseReturnObject> items) {
        this.items = items;
    }

    public String getTotalSize() {
        return totalSize;
    }
}
