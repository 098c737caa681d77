/*
 * Read-only pair of component code and name; no code here assigns them, so both stay null unless
 * filled from outside.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code workOrderMarketing/queryBottomComponentList} answer
 * (ApiService#queryOperateTwoLevelParts).
 */
public class OperateTwoLevelPartsBean {

    private String componentCode;
    private String name;

    public String getComponentCode() {
        return componentCode;
    }

    public String getName() {
        return name;
    }
}
