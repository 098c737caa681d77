/*
 * Holds the goods lines of a purchase bill as DetailList entries. Each line is a set of read-only
 * text values for counts, prices, goods identity, storage and matching car data. Nothing here is
 * numeric, so callers parse counts and prices themselves and must allow null for any value the
 * answer lacks.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code purchaseMarketing/getPurchaseByBillSheetId} answer
 * (ApiService#getPurchaseByBillSheetId).
 */
public class PurchaseGoodsBean {

    private List<DetailList> detailList;

    public List<DetailList> getDetailList() {
        return detailList;
    }

    /**
     * One entry of {@code detailList}.
     */
    public static class DetailList {

        /**
         * count and pickingQty are separate values; the bean does not tie one to the other.
         */
        private String count;
        /**
         * purchasePrice, originalPrice, lastPurchasePrice and costPrice are four distinct prices
         * kept side by side; none is worked out from another here.
         */
        private String purchasePrice;
        private String brandName;
        private String goodsName;
        private String factoryCode;
        /**
         * unionId, id, goodsCode and factoryCode are separate identifiers of one line, and each is
         * taken as given.
         */
        private String unionId;
        private String originalPrice;
        private String matchCarModel;
        private String matchPlateNumber;
        private String spec;
        private String storageName;
        private String unit;
        private String lastPurchasePrice;
        private String location;
        private String comment;
        private String shopId;
        private String id;
        private String goodsCode;
        private String costPrice;
        /**
         * storageId pairs with storageName, and the bean does not check that they match.
         */
        private String storageId;
        private String pickingQty;

        public String getCount() {
            return count;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getFactoryCode() {
            return factoryCode;
        }

        public String getUnionId() {
            return unionId;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getMatchCarModel() {
            return matchCarModel;
        }

        public String getMatchPlateNumber() {
            return matchPlateNumber;
        }

        public String getSpec() {
            return spec;
        }

        public String getStorageName() {
            return storageName;
        }

        public String getUnit() {
            return unit;
        }

        public String getLastPurchasePrice() {
            return lastPurchasePrice;
        }

        public String getLocation() {
            return location;
        }

        public String getComment() {
            return comment;
        }

        public String getShopId() {
            return shopId;
        }

        public String getId() {
            return id;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public String getStorageId() {
            return storageId;
        }

        public String getPickingQty() {
            return pickingQty;
        }
    }
}
