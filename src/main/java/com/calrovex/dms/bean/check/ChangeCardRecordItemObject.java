/*
 * Read-only row of a card change record with card, customer and item names, a qty and a
 * createTime, all Strings; qty must be parsed before any arithmetic.
 */
package com.calrovex.dms.bean.check;

/**
 * Gson bean: one entry of the {@code items} list of ChangeCardRecordObject.
 */
public class ChangeCardRecordItemObject {
    private String cardName;
    private String customerName;
    private String itemName;
    private String qty;
    private String createTime;

    public String getCardName() {
        return cardName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getItemName() {
        return itemName;
    }

    public String getQty() {
        return qty;
    }

    public String getCreateTime() {
        return createTime;
    }
}
