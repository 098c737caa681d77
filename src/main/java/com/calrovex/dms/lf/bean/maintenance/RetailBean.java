/*
 * Gives the car id and customer id of the retail customer as text; either is null when missing.
 */
package com.calrovex.dms.lf.bean.maintenance;

/**
 * Gson bean of the server's answer to {@code getRetailCustomer}.
 */
public class RetailBean {
    private String carID;
    private String customerID;

    public String getCarID() {
        return carID;
    }

    public String getCustomerID() {
        return customerID;
    }
}
