/*
 * Holds one price row as Gson fills it. bizid and type share their names with the request fields
 * of MaintenanceAutoPriceObject, and amountMoney, detailid and disount are text.
 */
package com.calrovex.dms.lf.bean.maintenance;

/**
 * Gson bean: one row of the list that the server returns for {@code getAutoPrice}.
 */
public class MaintenanceAutoPriceResultObject {
    private String bizid;
    private String amountMoney;
    private String type;
    private String detailid;
    /**
     * disount is spelled exactly as the JSON key that Gson's default naming binds it to, so
     * correcting the spelling breaks the match.
     */
    private String disount;

    public String getBizid() {
        return bizid;
    }

    public String getAmountMoney() {
        return amountMoney;
    }

    public String getType() {
        return type;
    }

    public String getDetailid() {
        return detailid;
    }

    public String getDisount() {
        return disount;
    }
}
