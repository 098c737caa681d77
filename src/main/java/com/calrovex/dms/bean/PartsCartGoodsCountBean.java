/*
 * Carries the cart count as a String, so callers parse it and handle null.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code shoppingCart/listCartPageSize} answer (ApiService#queryPartsCartGoodsCount).
 */
public class PartsCartGoodsCountBean {

    private String count;

    public String getCount() {
        return count;
    }
}
