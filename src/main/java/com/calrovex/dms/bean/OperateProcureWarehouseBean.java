/*
 * Holds one storage's name and id as strings with getters only; both stay null until filled from
 * outside.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code purchaseMarketing/listStorages} answer
 * (ApiService#queryOperateProcureWarehouse and 1 more).
 */
public class OperateProcureWarehouseBean {

    private String storageName;
    private String id;

    public String getStorageName() {
        return storageName;
    }

    public String getId() {
        return id;
    }
}
