/*
 * One page of purchase bills with the server's total count as text; items is null when absent.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code listPurchaseForPurchaseReturnPage}.
 */
public class OperatePurchaseChooseListObject {
    private ArrayList<OperatePurchaseGroupObject> items;
    private String totalSize;

    public ArrayList<OperatePurchaseGroupObject> getItems() {
        return items;
    }

    /**
     * Replaces the parsed list; totalSize keeps the server's value.
     */
    public void setItems(ArrayList<OperatePurchaseGroupObject> items) {
        this.items = items;
    }

    public String getTotalSize() {
        return totalSize;
    }
}
