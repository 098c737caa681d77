/*
 * Holds a shop role's id, name and selected text. It has the same fields as
 * MallStaffOperationalObject but is a separate type, so the two cannot be swapped in typed lists.
 */
package com.calrovex.dms.bean.mall;

/**
 * Gson bean: one entry of the {@code mRoles} list of MallStaffDetailObject.
 */
public class MallStaffShopObject {
    private String selected;
    private String name;
    private String id;

    public String getSelected() {
        return selected;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
