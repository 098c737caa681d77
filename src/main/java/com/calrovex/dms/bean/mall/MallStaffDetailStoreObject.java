/*
 * Holds one store entry with shop id, name, contact details and a selection marker, all as
 * read-only Strings.
 */
package com.calrovex.dms.bean.mall;

public class MallStaffDetailStoreObject {
    private String ShopName;

    public String getContactorPhone() {
        return ContactorPhone;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getContactor() {
        return Contactor;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public String getShopID() {
        return ShopID;
    }

    /**
     * The getters use the capitalised names, such as getShopID for ShopID, and return each value
     * unchanged.
     */
    private String isSelect;
    private String ShopID;
    private String ContactorPhone;
    private String Contactor;
}
