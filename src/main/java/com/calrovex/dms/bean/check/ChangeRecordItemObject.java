/*
 * Read-only row of a change record: card and customer names, changeType, money and createTime, all
 * Strings, so money needs parsing before sums, and changeType has no set of values checked here.
 */
package com.calrovex.dms.bean.check;

/**
 * Gson bean: one entry of the {@code items} list of ChangeRecordObject.
 */
public class ChangeRecordItemObject {
    private String cardName;
    private String customerName;
    private String changeType;
    private String money;
    private String createTime;

    public String getCardName() {
        return cardName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getChangeType() {
        return changeType;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }
}
