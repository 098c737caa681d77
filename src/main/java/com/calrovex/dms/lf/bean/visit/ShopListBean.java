/*
 * Holds one shop row whose only field is the shop name.
 */
package com.calrovex.dms.lf.bean.visit;

/**
 * Gson bean: one row of the list that the server returns for {@code queryShopList}.
 */
public class ShopListBean {
    private String shopName;

    public String getShopName() {
        return shopName;
    }
}
