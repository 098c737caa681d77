/*
 * Holds one picker choice whose id, name and check flag can all be set. check starts false, so a
 * new choice stays unchecked until setCheck(true).
 */
package com.calrovex.dms.bean;

/**
 * A choice of the pull-down pickers: id, name and whether it is checked.
 */
public class SelectPopupTypeBean {

    private boolean check;
    private String id;
    private String name;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
