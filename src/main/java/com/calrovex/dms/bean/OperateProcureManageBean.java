/*
 * Carries one page of the purchase list answer: purchase rows in items and a count in totalSize.
 * totalSize is a primitive int and reads 0 when absent, and items may be null.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code purchaseMarketing/listPurchaseMaretingPage} answer
 * (ApiService#queryOperateProcureManage).
 */
public class OperateProcureManageBean {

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
        /**
         * inventoryState and checkoutState are strings rather than enums, so callers compare their
         * text values; amountMoney and purchaseTime are likewise unparsed text, and no row field
         * has a setter.
         */
        private String inventoryState;
        private String checkoutState;
        private String purchaseCode;
        private String purchaseTime;
        private String supplierName;
        private String amountMoney;
        private String buyName;
        private String comment;

        public String getID() {
            return ID;
        }

        public String getInventoryState() {
            return inventoryState;
        }

        public String getCheckoutState() {
            return checkoutState;
        }

        public String getPurchaseCode() {
            return purchaseCode;
        }

        public String getPurchaseTime() {
            return purchaseTime;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getAmountMoney() {
            return amountMoney;
        }

        public String getBuyName() {
            return buyName;
        }

        public String getComment() {
            return comment;
        }
    }
}
