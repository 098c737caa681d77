/*
 * Models one page of project rows: a list of ItemsBean entries, each a mutable set of string
 * fields covering amount, prices, hours, discounts, builders, suppliers, salesman and service
 * pack, with Builder entries nested in builderList. Data goes in through setters or from outside
 * and comes out through getters. No method computes anything, so every amount and price stays text
 * for the caller to parse. ItemsBean and Builder implement Serializable, so an item and its
 * builders can be passed where Java serialization is required.
 */
package com.calrovex.dms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of the {@code workOrderMarketing/listProjectPage} answer (ApiService#queryOperateProjectList
 * and 1 more).
 */
public class OperateProjectListBean {

    /**
     * Null until filled; getItems hands back this same list, not a copy, so changes made through
     * it show up here.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One entry of {@code items}.
     */
    public static class ItemsBean implements Serializable {

        /**
         * Every value, including amount, unitPrice, workHours and the discount fields, is a
         * String; the setters below store whatever they get, null or non-numeric included, without
         * checks.
         */
        private String cardDetailID;
        private String amount;
        private String unitPrice;
        private String workHours;
        private String discountNumber;
        private String discountPrice;
        /**
         * The row's own id; it is separate from cardDetailID, servicePackID, servicePackDetailID
         * and the f2c ids, and no setter copies one into another.
         */
        private String id;
        private String itemName;
        private String name;
        private String bizTag;
        private String comment;
        private String itemCode;
        private String servicePackID;
        private String serviceIsBillUpdate;
        private String servicePackDetailID;
        private String servicePackName;
        /**
         * builderId and builderName sit beside builderList as separate fields; no method here
         * keeps the single pair and the list in step, so code that changes one must update the
         * other itself.
         */
        private String builderId;
        private String builderName;
        private String sortID;
        private String externalSupplierID;
        private String externalSupplierName;
        private String externalCostMoney;
        private String itemType;
        private String saleManID;
        private String saleManName;
        private String categoryID;
        /**
         * Serializing an ItemsBean also serializes this list, which works only if the list object
         * and each Builder in it are serializable; Builder implements Serializable and ArrayList
         * is serializable.
         */
        private List<ItemsBean.Builder> builderList;
        /**
         * Independent of discountNumber: setDiscountNumber leaves this field as it was, so the two
         * can hold different values.
         */
        private String discountNumber_copy;
        /**
         * The four f2c values are independent strings; setting one does not change amount,
         * discountPrice or discountNumber.
         */
        private String f2cAmountMoney;
        private String f2cDiscountType;
        private String f2cDetailId;
        private String f2cDisountNumber;
        /**
         * Read through getOt only; this class gives no way to set it, so its value comes from
         * outside.
         */
        private String ot;

        public String getCardDetailID() {
            return cardDetailID;
        }

        public void setCardDetailID(String cardDetailID) {
            this.cardDetailID = cardDetailID;
        }

        public String getAmount() {
            return amount;
        }

        /**
         * Stores the given text as is, such as "2.5", "" or null, with no parsing, so an invalid
         * amount is only found when a caller converts it.
         */
        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getWorkHours() {
            return workHours;
        }

        public void setWorkHours(String workHours) {
            this.workHours = workHours;
        }

        public String getDiscountNumber() {
            return discountNumber;
        }

        public void setDiscountNumber(String discountNumber) {
            this.discountNumber = discountNumber;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBizTag() {
            return bizTag;
        }

        public void setBizTag(String bizTag) {
            this.bizTag = bizTag;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getServicePackID() {
            return servicePackID;
        }

        public void setServicePackID(String servicePackID) {
            this.servicePackID = servicePackID;
        }

        public String getServiceIsBillUpdate() {
            return serviceIsBillUpdate;
        }

        public void setServiceIsBillUpdate(String serviceIsBillUpdate) {
            this.serviceIsBillUpdate = serviceIsBillUpdate;
        }

        public String getServicePackDetailID() {
            return servicePackDetailID;
        }

        public void setServicePackDetailID(String servicePackDetailID) {
            this.servicePackDetailID = servicePackDetailID;
        }

        public String getServicePackName() {
            return servicePackName;
        }

        public void setServicePackName(String servicePackName) {
            this.servicePackName = servicePackName;
        }

        public String getBuilderId() {
            return builderId;
        }

        public void setBuilderId(String builderId) {
            this.builderId = builderId;
        }

        public String getBuilderName() {
            return builderName;
        }

        public void setBuilderName(String builderName) {
            this.builderName = builderName;
        }

        public void setSortID(String sortID) {
            this.sortID = sortID;
        }

        public String getExternalSupplierID() {
            return externalSupplierID;
        }

        public void setExternalSupplierID(String externalSupplierID) {
            this.externalSupplierID = externalSupplierID;
        }

        public String getExternalSupplierName() {
            return externalSupplierName;
        }

        public void setExternalSupplierName(String externalSupplierName) {
            this.externalSupplierName = externalSupplierName;
        }

        public String getExternalCostMoney() {
            return externalCostMoney;
        }

        /**
         * externalCostMoney is stored as the given string; nothing here relates it to unitPrice or
         * amount.
         */
        public void setExternalCostMoney(String externalCostMoney) {
            this.externalCostMoney = externalCostMoney;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getSaleManID() {
            return saleManID;
        }

        public void setSaleManID(String saleManID) {
            this.saleManID = saleManID;
        }

        public String getSaleManName() {
            return saleManName;
        }

        public void setSaleManName(String saleManName) {
            this.saleManName = saleManName;
        }

        public void setCategoryID(String categoryID) {
            this.categoryID = categoryID;
        }

        /**
         * Returns the stored list itself; adding or removing through the result changes this
         * item's builders, and it is null when nothing was set.
         */
        public List<ItemsBean.Builder> getBuilderList() {
            return builderList;
        }

        /**
         * Keeps the caller's list object rather than a copy, so later changes the caller makes to
         * it are seen through getBuilderList.
         */
        public void setBuilderList(List<ItemsBean.Builder> builderList) {
            this.builderList = builderList;
        }

        public void setDiscountNumber_copy(String discountNumber_copy) {
            this.discountNumber_copy = discountNumber_copy;
        }

        public void setF2cAmountMoney(String f2cAmountMoney) {
            this.f2cAmountMoney = f2cAmountMoney;
        }

        public void setF2cDiscountType(String f2cDiscountType) {
            this.f2cDiscountType = f2cDiscountType;
        }

        public void setF2cDetailId(String f2cDetailId) {
            this.f2cDetailId = f2cDetailId;
        }

        public void setF2cDisountNumber(String f2cDisountNumber) {
            this.f2cDisountNumber = f2cDisountNumber;
        }

        public String getOt() {
            return ot;
        }

        /**
         * One entry of {@code builderList}.
         */
        public static class Builder implements Serializable {

            /**
             * These two fields share names with ItemsBean's builderId and builderName but belong
             * to each list entry; changing a Builder does not update the outer pair.
             */
            private String builderId;
            private String builderName;

            public String getBuilderId() {
                return builderId;
            }

            public void setBuilderId(String builderId) {
                this.builderId = builderId;
            }

            public String getBuilderName() {
                return builderName;
            }

            public void setBuilderName(String builderName) {
                this.builderName = builderName;
            }
        }
    }
}
