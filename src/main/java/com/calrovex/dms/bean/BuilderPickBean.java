/*
 * One read-only storage entry from that answer: the name to show and the id that identifies it.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code goodsMarketing/queryStorageList} answer (ApiService#queryStorageList).
 */
public class BuilderPickBean {

    private String storageName;
    private String id;

    public String getStorageName() {
        return storageName;
    }

    public String getId() {
        return id;
    }
}
