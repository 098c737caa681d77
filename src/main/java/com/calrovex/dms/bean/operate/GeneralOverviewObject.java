/*
 * Holds four summary figures, sales, profit, order count and customer count, all as Strings that
 * need parsing before any math.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean of the server's answer to {@code generalOverview}.
 */
public class GeneralOverviewObject {
    private String salesMoney;
    private String profitMoney;
    /**
     * Null when absent, where a primitive would have read 0.
     */
    private String orderCount;
    private String customerCount;

    public String getSalesMoney() {
        return salesMoney;
    }

    public String getProfitMoney() {
        return profitMoney;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getCustomerCount() {
        return customerCount;
    }
}
