/*
 * Carries one recommended part from the answer, with its pricing, quantities and codes as strings.
 * It implements Serializable, so a whole entry can pass through Java serialization. Only amount,
 * sale quantity and discount price have setters, so those three are the values a caller may change
 * after parsing; every other field keeps what the answer gave.
 */
package com.calrovex.dms.bean;

import java.io.Serializable;

/**
 * Data of the {@code workOrderMarketing/queryCloudPartsListAI} answer
 * (ApiService#queryOperateGoodsIntellectRecommend).
 */
public class OperateGoodsIntellectRecommendBean implements Serializable {

    private String cardDetailID;
    /**
     * amount, unitPrice, saleQty and the discount values are text, so any recalculation around
     * setAmount, setSaleQty or setDiscountPrice must parse them and write the result back as a
     * string.
     */
    private String amount;
    private String unitPrice;
    private String saleQty;
    private String discountNumber;
    private String discountPrice;
    private String ID;
    private String brandName;
    private String goodsName;
    private String bizTag;
    private String qty;
    private String goodsCode;
    private String factoryCode;
    private String erpID;
    private String spec;
    private String dmsQty;
    private String shopQty;

    public String getCardDetailID() {
        return cardDetailID;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getSaleQty() {
        return saleQty;
    }

    public void setSaleQty(String saleQty) {
        this.saleQty = saleQty;
    }

    public String getDiscountNumber() {
        return discountNumber;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getID() {
        return ID;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getBizTag() {
        return bizTag;
    }

    public String getQty() {
        return qty;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public String getErpID() {
        return erpID;
    }

    public String getSpec() {
        return spec;
    }

    public String getDmsQty() {
        return dmsQty;
    }

    public String getShopQty() {
        return shopQty;
    }
}
