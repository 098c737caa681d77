/*
 * Packs the amount, pay type, business id and extra parameters so they travel together as one
 * Serializable object.
 */
package com.calrovex.dms.bean;

import java.io.Serializable;

/**
 * What the settle-pay screen is given: amount, pay type, business id and extra parameters.
 */
public class PayIntentObject implements Serializable {

    private String amount;
    private String payType;
    private String bizID;
    private String paramInfo;

    /**
     * Leaves all four values null. Only payType can be set afterwards.
     */
    public PayIntentObject() {
    }

    /**
     * Stores the arguments as given, with no null or format check.
     */
    public PayIntentObject(String amount, String payType, String bizID, String paramInfo) {
        this.amount = amount;
        this.payType = payType;
        this.bizID = bizID;
        this.paramInfo = paramInfo;
    }

    public String getAmount() {
        return amount;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getBizID() {
        return bizID;
    }

    public String getParamInfo() {
        return paramInfo;
    }
}
