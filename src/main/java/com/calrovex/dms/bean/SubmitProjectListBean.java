/*
 * Collects one project line through setters only, for reading out by field access when the line is
 * sent; it has no getters. It mirrors SubmitGoodsListBean with item fields in place of goods
 * fields, adds the externalSupplier fields and itemType, and has no billPartDetailID, costPrice,
 * pickingQty or goods description fields. Every value but sortID is a String, and unset fields
 * stay null.
 */
package com.calrovex.dms.bean;

/**
 * A project (labour) line sent when an order is saved.
 */
public class SubmitProjectListBean {

    /**
     * The only int field, so an unset sortID is 0, not null.
     */
    private int sortID;
    private String salePrice;
    private String saleQty;
    /**
     * amountMoney and realMoney are stored as given; no total is worked out here from salePrice,
     * saleQty or the discount fields.
     */
    private String amountMoney;
    private String cardDetailID;
    private String itemID;
    private String itemCode;
    private String itemName;
    private String discountPrice;
    private String discountNumber;
    private String bizTag;
    private String comment;
    private String realMoney;
    /**
     * workIds and workName are separate strings; nothing checks that the names match the ids.
     */
    private String workIds;
    private String workName;
    private String saleManID;
    private String saleManName;
    /**
     * servicePackDetailID, servicePackID, servicePackName and serviceIsBillUpdate are independent;
     * a partial set leaves the rest null.
     */
    private String servicePackDetailID;
    private String servicePackID;
    private String servicePackName;
    private String serviceIsBillUpdate;
    /**
     * externalSupplierID, externalSupplierName and externalCostMoney are set one by one; setting
     * the ID alone leaves the name and cost null.
     */
    private String externalSupplierID;
    private String externalSupplierName;
    private String externalCostMoney;
    /**
     * itemType is a free string, with no allowed values checked here.
     */
    private String itemType;

    public void setSortID(int sortID) {
        this.sortID = sortID;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setSaleQty(String saleQty) {
        this.saleQty = saleQty;
    }

    public void setAmountMoney(String amountMoney) {
        this.amountMoney = amountMoney;
    }

    public void setCardDetailID(String cardDetailID) {
        this.cardDetailID = cardDetailID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDiscountNumber(String discountNumber) {
        this.discountNumber = discountNumber;
    }

    public void setBizTag(String bizTag) {
        this.bizTag = bizTag;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setRealMoney(String realMoney) {
        this.realMoney = realMoney;
    }

    public void setWorkIds(String workIds) {
        this.workIds = workIds;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public void setSaleManID(String saleManID) {
        this.saleManID = saleManID;
    }

    public void setSaleManName(String saleManName) {
        this.saleManName = saleManName;
    }

    public void setServicePackDetailID(String servicePackDetailID) {
        this.servicePackDetailID = servicePackDetailID;
    }

    public void setServicePackID(String servicePackID) {
        this.servicePackID = servicePackID;
    }

    public void setServicePackName(String servicePackName) {
        this.servicePackName = servicePackName;
    }

    public void setServiceIsBillUpdate(String serviceIsBillUpdate) {
        this.serviceIsBillUpdate = serviceIsBillUpdate;
    }

    public void setExternalSupplierID(String externalSupplierID) {
        this.externalSupplierID = externalSupplierID;
    }

    public void setExternalSupplierName(String externalSupplierName) {
        this.externalSupplierName = externalSupplierName;
    }

    public void setExternalCostMoney(String externalCostMoney) {
        this.externalCostMoney = externalCostMoney;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
}
