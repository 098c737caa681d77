/*
 * Holds one settlement unit's name, its credit, stay-in and real money values, and its stay-in
 * time, all as read-only text. The money values are not parsed here, so comparing them needs
 * parsing by the caller.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code workOrderMarketing/queryStayInUnitlist} answer (ApiService#settleUnitList).
 */
public class SettleChooseUnitObject {

    private String creditMoney;
    private String stayInMoney;
    private String stayInTime;
    private String realMoney;
    private String unitName;

    public String getCreditMoney() {
        return creditMoney;
    }

    public String getStayInMoney() {
        return stayInMoney;
    }

    public String getStayInTime() {
        return stayInTime;
    }

    public String getRealMoney() {
        return realMoney;
    }

    public String getUnitName() {
        return unitName;
    }
}
