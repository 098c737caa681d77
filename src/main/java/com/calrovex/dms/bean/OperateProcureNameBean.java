/*
 * Holds one user entry as a name and an ID, both read-only strings from the answer.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code purchaseMarketing/listUsersByRole} answer
 * (ApiService#queryOperateProcureName).
 */
public class OperateProcureNameBean {

    private String name;
    private String ID;

    public String getName() {
        return name;
    }

    public String getID() {
        return ID;
    }
}
