/*
 * One matched part with its id and its last and current purchase prices as text; nothing here
 * parses or compares the two prices.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean: one entry of the {@code parts} list of OperateProcureOcrPartInfoList.
 */
public class OperateProcureOcrPartInfoItem {
    private String lastPurchasePrice;
    private String purchasePrice;
    private String id;

    public String getLastPurchasePrice() {
        return lastPurchasePrice;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public String getId() {
        return id;
    }
}
