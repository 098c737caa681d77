/*
 * Read-only holder for three string totals; nothing here adds order_amount and check_amount or
 * checks them against total.
 */
package com.calrovex.dms.bean;

/**
 * Totals of the payment check list.
 */
public class TotalObject {

    private String order_amount;
    private String check_amount;
    private String total;

    public String getOrder_amount() {
        return order_amount;
    }

    public String getCheck_amount() {
        return check_amount;
    }

    public String getTotal() {
        return total;
    }
}
