/*
 * Carries one project row as eleven string fields with getters only, so no method of its own can
 * change a value once the object exists.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code workOrderMarketing/queryItemIDByLiyangID} answer
 * (ApiService#queryOperateSelectProjectIntellectList).
 */
public class OperateProjectIntellectListBean {

    private String cardDetailID;
    /**
     * Amounts, prices, hours and discounts are kept as String, so an empty or non-numeric value
     * only fails when a caller parses it, and an absent one is null.
     */
    private String amount;
    private String unitPrice;
    private String workHours;
    private String discountNumber;
    private String discountPrice;
    private String itemID;
    private String itemName;
    private String name;
    private String bizTag;
    private String itemCode;

    public String getCardDetailID() {
        return cardDetailID;
    }

    public String getAmount() {
        return amount;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getWorkHours() {
        return workHours;
    }

    public String getDiscountNumber() {
        return discountNumber;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getItemID() {
        return itemID;
    }

    public String getItemName() {
        return itemName;
    }

    public String getName() {
        return name;
    }

    public String getBizTag() {
        return bizTag;
    }

    public String getItemCode() {
        return itemCode;
    }
}
