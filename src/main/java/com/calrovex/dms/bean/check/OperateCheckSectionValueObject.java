/*
 * Holds one choice's value, selected flag and value type. All three have setters, so code can
 * build these objects itself as well as read them from JSON.
 */
package com.calrovex.dms.bean.check;

/**
 * Gson bean: one choice of a check section, with whether it is picked.
 */
public class OperateCheckSectionValueObject {
    private String value;
    private boolean select;
    /**
     * valueType has a setter but no getter, so nothing in this class reads it back.
     */
    private String valueType;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }
}
