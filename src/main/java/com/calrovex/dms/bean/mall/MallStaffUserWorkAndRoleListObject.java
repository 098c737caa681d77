/*
 * Unlike the other beans, this one is built through its constructor, which sets both the value and
 * its tick state.
 */
package com.calrovex.dms.bean.mall;

/**
 * A work type or role name offered on the staff form, with whether it is ticked.
 */
public class MallStaffUserWorkAndRoleListObject {
    private String value;
    /**
     * isSelect is public and has no getter, so callers read the field directly and can also write
     * it without going through setSelect.
     */
    public boolean isSelect;

    public MallStaffUserWorkAndRoleListObject(String value, boolean isSelect) {
        this.value = value;
        this.isSelect = isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getValue() {
        return value;
    }
}
