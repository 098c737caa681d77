/*
 * Holds one entry's name and id as plain strings; the getters and setters read and write them with
 * no checks, so either may be null.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code workOrderMarketing/queryWorkshopStationList} answer
 * (ApiService#constructWorkStationList and 1 more).
 */
public class OperateRepairOrderBusinessTypeBean {

    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
