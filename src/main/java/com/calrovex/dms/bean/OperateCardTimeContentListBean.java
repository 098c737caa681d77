/*
 * Read-only flow entry of a package: type, name, quantity and two expiry values, all strings.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code cardTimesAndCardMoneyBuy/queryPackageTimesDetailList} answer
 * (ApiService#queryOperateCardTimeContentList).
 */
public class OperateCardTimeContentListBean {

    private String flowType;
    private String flowName;
    /**
     * flowQty and expireNumber are strings, so they are null rather than 0 when absent and must be
     * parsed before counting.
     */
    private String flowQty;
    private String expireDate;
    private String expireNumber;

    public String getFlowType() {
        return flowType;
    }

    public String getFlowName() {
        return flowName;
    }

    public String getFlowQty() {
        return flowQty;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getExpireNumber() {
        return expireNumber;
    }
}
