/*
 * Pairs an id with a rate string. The rate is not parsed, so callers must convert it before use.
 */
package com.calrovex.dms.bean.check;

/**
 * Gson bean of the server's answer to {@code queryGoodsBycode}.
 */
public class PurchaseMoneyRateObject {
    private String id;
    private String rate;

    public String getId() {
        return id;
    }

    public String getRate() {
        return rate;
    }
}
