/*
 * Holds two money amounts as read-only strings; either is null when its key is absent.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean of the server's answer to {@code deductionDetail}.
 */
public class DEductionDetailObject {
    private String monthMoney;
    private String totalMoney;

    public String getMonthMoney() {
        return monthMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }
}
