/*
 * Holds one set of profit figures (monthBonus, totalBonus, serviceNum and servicePer) plus the
 * month. All are read-only text that callers must parse before any arithmetic, and each is null
 * when its key is absent.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean of the server's answer to {@code profitDetail}.
 */
public class ProfitDetailObject {
    private String monthBonus;
    private String totalBonus;
    private String serviceNum;
    private String servicePer;
    private String month;

    public String getMonthBonus() {
        return monthBonus;
    }

    public String getTotalBonus() {
        return totalBonus;
    }

    public String getServiceNum() {
        return serviceNum;
    }

    public String getServicePer() {
        return servicePer;
    }

    public String getMonth() {
        return month;
    }
}
