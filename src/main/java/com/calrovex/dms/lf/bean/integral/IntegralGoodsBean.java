/*
 * Holds one goods item that can be exchanged for points, filled by Gson. Only integral and qty
 * have setters, so those two can change after parsing while name and id stay as the server sent
 * them.
 */
package com.calrovex.dms.lf.bean.integral;

/**
 * Gson bean: one row of the list that the server returns for {@code integralGoodsList}.
 */
public class IntegralGoodsBean {
    private String name;
    private String integral;
    private String id;
    private String qty;

    public String getName() {
        return name;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getId() {
        return id;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
