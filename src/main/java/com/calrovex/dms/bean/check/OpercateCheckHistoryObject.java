/*
 * Records one past check of a section: its id, name, value type, check time and a check flag.
 */
package com.calrovex.dms.bean.check;

/**
 * Gson bean: one entry of the {@code legacyList} list of OperateCheckSectionObject.
 */
public class OpercateCheckHistoryObject {
    /**
     * check is the only field with a setter, so it can be toggled after mapping. It defaults to
     * false when the reply lacks the key.
     */
    private boolean check;
    private String sectionID;
    private String valueType;
    private String sectionName;
    private String checkTime;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getSectionID() {
        return sectionID;
    }

    public String getValueType() {
        return valueType;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getCheckTime() {
        return checkTime;
    }
}
