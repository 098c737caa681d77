/*
 * Holds one shop as a read-only shopName and id, the same shape as a ShopShiftBean entry.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code openH5SetTheGuest/getShopList} answer (ApiService#getShopList).
 */
public class ShopSiftListBean {

    private String shopName;
    private String id;

    public String getShopName() {
        return shopName;
    }

    public String getId() {
        return id;
    }
}
