/*
 * Carries one page of the goods list answer: the entries in items and the count in totalSize.
 * totalSize is a primitive int, so it reads 0 when the answer omits it, and items may be null, so
 * callers check both before paging.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code goodsMarketing/listGoodsInfoPage} answer (ApiService#queryOperateGoodsList and
 * 1 more).
 */
public class OperateGoodsListBean {

    private List<ItemsBean> items;
    private int totalSize;

    public List<ItemsBean> getItems() {
        return items;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * One entry of {@code items}.
     */
    public static class ItemsBean {

        private String ID;
        private String inventory;
        private String qty;
        private String goodsName;
        private String goodsCode;
        private String brandName;
        private String salePrice;

        public String getID() {
            return ID;
        }

        public String getInventory() {
            return inventory;
        }

        /**
         * inventory is the only entry field with a setter, so a caller can overwrite the parsed
         * stock text in place; every other entry field keeps its parsed value.
         */
        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public String getQty() {
            return qty;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getSalePrice() {
            return salePrice;
        }
    }
}
