/*
 * Holds the detail of one coupon: code, name, money, state name and end time, all text filled by
 * Gson and null when absent. money and endTime need parsing before any sum or date comparison.
 */
package com.calrovex.dms.lf.bean.settlement;

/**
 * Gson bean of the server's answer to {@code getCouponDetail}.
 */
public class CouponDetailObject {
    private String couponCode;
    private String name;
    private String money;
    private String stateName;
    private String endTime;

    public String getCouponCode() {
        return couponCode;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getStateName() {
        return stateName;
    }

    public String getEndTime() {
        return endTime;
    }
}
