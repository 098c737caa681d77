/*
 * One page of stock warning rows with the server's total count as text; items is null when absent.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code goodsQtyWarningList}.
 */
public class OperateGoodsWarningObject {
    private ArrayList<OperateGoodsWarningListObject> items;
    private String totalSize;

    public ArrayList<OperateGoodsWarningListObject> getItems() {
        return items;
    }

    /**
     * Replaces the parsed list; totalSize keeps the server's value.
     */
    public void setItems(ArrayList<OperateGoodsWarningListObject> items) {
        this.items = items;
    }

    public String getTotalSize() {
        return totalSize;
    }
}
