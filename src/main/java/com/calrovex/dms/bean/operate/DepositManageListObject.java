/*
 * One deposit row keyed by ID, with code, customer name, total money and creation time as
 * read-only strings.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean: one entry of the {@code items} list of DepositManageObject.
 */
public class DepositManageListObject {
    /**
     * Filled only from an upper-case ID key; a lowercase id in the reply would be ignored.
     */
    private String ID;
    private String code;
    private String customerName;
    private String totalMoney;
    private String createTime;

    public String getID() {
        return ID;
    }

    public String getCode() {
        return code;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getCreateTime() {
        return createTime;
    }
}
