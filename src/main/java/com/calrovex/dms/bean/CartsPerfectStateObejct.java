/*
 * Two read-only flags from that answer, one for the car record and one for the customer record.
 * Each is false when the answer leaves it out.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code customerInfoMarketing/queryCustomerCarIsPerfectState} answer
 * (ApiService#customerCartsPerfectState).
 */
public class CartsPerfectStateObejct {

    private boolean perfectCar;
    private boolean perfectCustomer;

    public boolean isPerfectCar() {
        return perfectCar;
    }

    public boolean isPerfectCustomer() {
        return perfectCustomer;
    }
}
