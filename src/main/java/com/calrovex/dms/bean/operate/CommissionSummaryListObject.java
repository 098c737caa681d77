/*
 * Holds one user's name and money amount as read-only strings from the reply.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean: one entry of the {@code items} list of CommissionSummaryObject.
 */
public class CommissionSummaryListObject {
    private String userName;
    private String money;

    public String getUserName() {
        return userName;
    }

    public String getMoney() {
        return money;
    }
}
