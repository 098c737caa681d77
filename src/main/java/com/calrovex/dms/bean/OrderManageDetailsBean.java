/*
 * Holds one marketing sheet in detail, with the same text fields as an OrderManageBean list entry
 * but no id, so the detail object alone does not identify its sheet. It has getters only, and
 * sheetState and amountMoney stay text.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code marketingSheet/getMarketingSheetDetail} answer
 * (ApiService#queryOrderManageDetails).
 */
public class OrderManageDetailsBean {

    private String code;
    private String sheetState;
    private String customerName;
    private String customerPhone;
    private String amountMoney;
    private String createTime;

    public String getCode() {
        return code;
    }

    public String getSheetState() {
        return sheetState;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getAmountMoney() {
        return amountMoney;
    }

    public String getCreateTime() {
        return createTime;
    }
}
