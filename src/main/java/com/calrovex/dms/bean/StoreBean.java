/*
 * Holds one shop row with shopName, shopID and two ids, ID and id, that differ only in letter
 * case.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code warningApi/lastConsumeShopList} answer (ApiService#lastStoreList and 4 more).
 */
public class StoreBean {

    private String shopName;
    private String shopID;
    private String ID;
    private String id;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopID() {
        return shopID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * Writes the lowercase id; getID returns ID, so this value is not seen through getID.
     */
    public void setId(String id) {
        this.id = id;
    }
}
