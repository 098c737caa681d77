/*
 * Holds a list of shops, each a read-only shopName and id pair. The list getter returns the held
 * list itself, not a copy.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code sys/getShopListTmp} answer (ApiService#queryShopShift).
 */
public class ShopShiftBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One entry of {@code list}.
     */
    public static class ListBean {

        private String shopName;
        private String id;

        public String getShopName() {
            return shopName;
        }

        public String getId() {
            return id;
        }
    }
}
