/*
 * Holds one person's name and ID as strings with getters only.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code insuranceOrderApi/servicePersonList} answer (ApiService#insuranceSalesList and
 * 5 more).
 */
public class OperateRepairOrderReceiverBean {

    private String name;
    private String ID;

    public String getName() {
        return name;
    }

    /**
     * Returns the same field as getName, so both spellings always give one value.
     */
    public String getname() {
        return name;
    }

    public String getID() {
        return ID;
    }
}
