/*
 * Holds one selectable role entry with shop name, id, name and selection markers as Strings.
 */
package com.calrovex.dms.bean.mall;

public class MallStaffDetailRolesObject {
    private String isSelect;
    private String shopName;
    private String id;
    private String name;
    /**
     * isSelect and selected are separate fields, and each getter returns only its own raw text.
     */
    private String selected; // 0 未选中 1选中

    public String getIsSelect() {
        return isSelect;
    }

    public String getShopName() {
        return shopName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSelected() {
        return selected;
    }
}
