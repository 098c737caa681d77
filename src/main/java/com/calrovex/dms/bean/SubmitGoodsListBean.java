/*
 * Collects one goods line through setters only; there are no getters, so its values are read out
 * by field access, as a JSON serializer does when the line is sent. All money and quantity values
 * except sortID and pickingQty are Strings, so this class does no arithmetic and checks no format.
 * The caller fills every field it needs; anything left unset stays null, or 0 for the two ints.
 */
package com.calrovex.dms.bean;

/**
 * A goods line sent when an order is saved.
 */
public class SubmitGoodsListBean {

    private String billPartDetailID;
    /**
     * An int, so an unset sortID goes out as 0 rather than being absent; set it explicitly for
     * each line.
     */
    private int sortID;
    private String salePrice;
    private String saleQty;
    /**
     * amountMoney, discountPrice, discountNumber and realMoney are taken as given; nothing here
     * derives them from salePrice and saleQty, so the caller must keep them consistent.
     */
    private String amountMoney;
    private String cardDetailID;
    private String goodsID;
    private String goodsCode;
    private String goodsName;
    private String discountPrice;
    private String discountNumber;
    private String bizTag;
    private String comment;
    private String realMoney;
    private String workIds;
    private String workName;
    private String costPrice;
    /**
     * pickingQty is an int while saleQty is a String; convert with care when copying one from the
     * other.
     */
    private int pickingQty;
    private String brand;
    private String factoryCode;
    private String spec;
    private String unit;
    /**
     * saleManID and saleManName, like workIds and workName, are set separately; nothing links an
     * ID to its name.
     */
    private String saleManID;
    private String saleManName;
    /**
     * The four servicePack fields are independent setters; a line built without them carries nulls
     * in all four.
     */
    private String servicePackDetailID;
    private String servicePackID;
    private String servicePackName;
    private String serviceIsBillUpdate;

    public void setBillPartDetailID(String billPartDetailID) {
        this.billPartDetailID = billPartDetailID;
    }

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

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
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

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public void setPickingQty(int pickingQty) {
        this.pickingQty = pickingQty;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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
}
