/*
 * Stores a key/value pair with a boolean flag that readers check through isShow; each setter
 * changes its own part alone.
 */
package com.calrovex.dms.bean;

/**
 * A key/value row of an order's basic information, with a flag saying whether its add button is
 * shown (true unless a caller turns it off for another shop's order).
 */
public class OperateRepairOrderDetailsInfoBean {

    /**
     * key and value are null until set; neither is trimmed or checked.
     */
    private String key;
    private String value;
    private boolean show = true;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
