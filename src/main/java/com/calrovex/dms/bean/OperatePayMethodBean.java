/*
 * Holds one payment line as a method name and an amount, both editable through setters; payMoney
 * is text, so totals need parsing first.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code workOrderMarketing/queryPayMethod} answer (ApiService#queryOperatePayMethod
 * and 1 more).
 */
public class OperatePayMethodBean {

    private String payMoney;
    private String payName;

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }
}
