/*
 * Holds one region entry as a read-only name and id pair, each null when absent.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code mUserAddressController/getRegion} answer (ApiService#queryPartsMallShopAddress
 * and 1 more).
 */
public class ShopSettingAddressBean {

    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
