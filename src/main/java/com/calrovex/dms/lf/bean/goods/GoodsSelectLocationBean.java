/*
 * Holds one page of goods-location rows as Gson parses them, with totalSize giving the overall
 * count as text rather than as a number. Each ItemsBean names a goods item, its brand and factory
 * code, the storage and location that hold it, and the quantity there.
 */
package com.calrovex.dms.lf.bean.goods;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code listGoodsLocationDataAppPage}.
 */
public class GoodsSelectLocationBean {
    private List<ItemsBean> items;
    private String totalSize;

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getTotalSize() {
        return totalSize;
    }

    /**
     * Gson bean: one entry of the {@code items} list of GoodsSelectLocationBean.
     */
    public static class ItemsBean {
        private String goodsCode;
        private String goodsName;
        private String brandName;
        private String factoryCode;
        private String storageName;
        private String locationName;
        /**
         * Quantity arrives as a string, so counting or sorting by it needs a parse, which fails on
         * null or non-numeric text.
         */
        private String qty;

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getFactoryCode() {
            return factoryCode;
        }

        public String getStorageName() {
            return storageName;
        }

        public String getLocationName() {
            return locationName;
        }

        public String getQty() {
            return qty;
        }
    }
}
