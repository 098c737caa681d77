/*
 * Returns the intel_id and sales_id that an automatic purchase produced, both as read-only text.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code workOrderMarketing/autoPurchase} answer (ApiService#autoPurchase).
 */
public class RepairAutoPurchaseBean {

    private String intel_id;
    private String sales_id;

    public String getIntel_id() {
        return intel_id;
    }

    public String getSales_id() {
        return sales_id;
    }
}
