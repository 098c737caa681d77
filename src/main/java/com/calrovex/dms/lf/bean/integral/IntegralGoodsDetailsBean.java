/*
 * Holds the detail of one points goods item as Gson parses it; ID, nowQty and integral are all
 * text and are null when the answer lacks them.
 */
package com.calrovex.dms.lf.bean.integral;

/**
 * Gson bean of the server's answer to {@code queryIntegralGoodsById}.
 */
public class IntegralGoodsDetailsBean {
    private String ID;
    private String nowQty;
    private String integral;

    public String getID() {
        return ID;
    }

    public String getNowQty() {
        return nowQty;
    }

    public String getIntegral() {
        return integral;
    }
}
