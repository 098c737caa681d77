/*
 * Holds one customer match from the points lookup, filled by Gson and read through getters only:
 * the customer's identity, phone, car plate, card, level and points total. totalIntegral is text
 * as sent, so any sum, or any check against the points a goods item costs, needs a parse first.
 */
package com.calrovex.dms.lf.bean.integral;

/**
 * Gson bean: one row of the list that the server returns for {@code integralQueryCustomerInfo}.
 */
public class IntegralCustomerBean {
    private String customerID;
    private String customerName;
    private String mobilePhone;
    private String plateNumber;
    private String cardID;
    private String levelName;
    private String totalIntegral;

    public String getCustomerID() {
        return customerID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getCardID() {
        return cardID;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getTotalIntegral() {
        return totalIntegral;
    }
}
