/*
 * Holds one top-level component as its component code and name, both read-only strings filled from
 * the answer.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code workOrderMarketing/queryTopComponentList} answer
 * (ApiService#queryOperateOneLevelParts).
 */
public class OperateOneLevelPartsBean {

    private String componentCode;
    private String name;

    public String getComponentCode() {
        return componentCode;
    }

    public String getName() {
        return name;
    }
}
