/*
 * Describes one deduction row by code, item name, money and bill date, all read-only strings.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean: one entry of the {@code items} list of DeductionDefiniteListObject.
 */
public class DeductionDefiniteObject {
    private String code;
    private String itemName;
    /**
     * Parse money before adding rows; it is null when the key is absent.
     */
    private String money;
    private String billDate;

    public String getCode() {
        return code;
    }

    public String getItemName() {
        return itemName;
    }

    public String getMoney() {
        return money;
    }

    public String getBillDate() {
        return billDate;
    }
}
