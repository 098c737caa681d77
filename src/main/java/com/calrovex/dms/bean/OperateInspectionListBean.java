/*
 * Holds one check user entry as a name and an id, both read-only strings with no checks.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code workOrderMarketing/queryCheckUser} answer
 * (ApiService#queryOperateInspectionList).
 */
public class OperateInspectionListBean {

    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
