/*
 * Holds a storage's name and id, both settable, plus a shop name that only has a getter.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code workOrderMarketing/queryDefaultStorage} answer (ApiService#queryDefaultStorage
 * and 4 more).
 */
public class OperateSelectStorageBean {

    private String storageName;
    private String id;
    /**
     * No setter exists for shopName, so an instance built and filled through setters keeps it
     * null.
     */
    private String shopName;

    public String getStorageName() {
        return storageName;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopName() {
        return shopName;
    }
}
