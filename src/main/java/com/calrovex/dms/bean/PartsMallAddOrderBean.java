/*
 * Holds the order submit result as text fields. salesOrder has this same type, so a nested level
 * of the answer reuses these fields, and its own salesOrder is null when nothing deeper is given.
 * All ids and status values are Strings, and no meaning is read into them here.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code intell/app-store/submit} answer (ApiService#queryPartsMallAddOrder).
 */
public class PartsMallAddOrderBean {

    private String clearing_method;
    private PartsMallAddOrderBean salesOrder;
    private String pay_status;
    private String intel_id;
    private String sales_id;
    private String intel_sn;

    public String getClearing_method() {
        return clearing_method;
    }

    public PartsMallAddOrderBean getSalesOrder() {
        return salesOrder;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getIntel_id() {
        return intel_id;
    }

    public String getSales_id() {
        return sales_id;
    }

    public String getIntel_sn() {
        return intel_sn;
    }
}
