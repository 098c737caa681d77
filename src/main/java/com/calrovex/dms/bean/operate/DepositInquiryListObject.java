/*
 * One inquiry row with customer, code, creation time and money, read-only strings filled by Gson.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean: one entry of the {@code items} list of DepositInquiryObject.
 */
public class DepositInquiryListObject {
    private String customerName;
    private String code;
    private String createTime;
    /**
     * A String; parse it before summing rows.
     */
    private String money;

    public String getCustomerName() {
        return customerName;
    }

    public String getCode() {
        return code;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMoney() {
        return money;
    }
}
