/*
 * Holds one goods record as plain text fields with a getter and a setter for each; nothing is
 * validated, parsed or converted. Prices, flags, identifiers and the creation time are all kept as
 * Strings exactly as given, including null or empty values.
 */
package com.calrovex.dms.bean;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID declared, so Java derives the ID from the class structure.
 * Adding, removing or retyping a field changes it, and previously serialized instances then fail
 * to deserialize.
 */
public class AddGoodsBean implements Serializable {

    private String factoryCode;
    private String salePriceType;
    private String unionID;
    private String origin;
    /**
     * The field is spelled oEMCode while its accessors are getOEMCode and setOEMCode; code that
     * matches on the field name and code that matches on the accessor name therefore see different
     * spellings.
     */
    private String oEMCode;
    /**
     * purchasePrice, lastInPrice and costPrice are Strings, so callers must parse them before any
     * arithmetic, and an empty string passes through unchanged.
     */
    private String purchasePrice;
    private String operatorName;
    private String spec;
    private String cloudCode;
    /**
     * isDeleted and isStandingGoods are Strings, not booleans; no value set is enforced, so
     * callers must compare the text themselves.
     */
    private String isDeleted;
    private String isStandingGoods;
    /**
     * cloudId and cloudID (declared further down) are two independent fields with separate
     * accessors; setting one leaves the other untouched.
     */
    private String cloudId;
    private String brandID;
    /**
     * id is separate from unionID, erpID, shopID and goodsCode; each is stored and returned as its
     * own value with no cross-checking.
     */
    private String id;
    private String goodsName;
    private String categoryID;
    private String lastInPrice;
    private String supplierID;
    private String spelling;
    private String costPrice;
    private String unit;
    /**
     * createTime is kept as raw text with no date parsing, so ordering or formatting is up to the
     * caller.
     */
    private String createTime;
    private String shortSpelling;
    private String cloudName;
    private String salePriceSubType;
    /**
     * Second, separately stored cloud identifier; see cloudId above.
     */
    private String cloudID;
    private String erpID;
    private String shopID;
    private String goodsCode;

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public void setSalePriceType(String salePriceType) {
        this.salePriceType = salePriceType;
    }

    public String getSalePriceType() {
        return salePriceType;
    }

    public void setUnionID(String unionID) {
        this.unionID = unionID;
    }

    public String getUnionID() {
        return unionID;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOEMCode(String oEMCode) {
        this.oEMCode = oEMCode;
    }

    public String getOEMCode() {
        return oEMCode;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getSpec() {
        return spec;
    }

    public void setCloudCode(String cloudCode) {
        this.cloudCode = cloudCode;
    }

    public String getCloudCode() {
        return cloudCode;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsStandingGoods(String isStandingGoods) {
        this.isStandingGoods = isStandingGoods;
    }

    public String getIsStandingGoods() {
        return isStandingGoods;
    }

    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }

    public String getCloudId() {
        return cloudId;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public String getBrandID() {
        return brandID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setLastInPrice(String lastInPrice) {
        this.lastInPrice = lastInPrice;
    }

    public String getLastInPrice() {
        return lastInPrice;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public void setSpelling(String spelling) {
        this.spelling = spelling;
    }

    public String getSpelling() {
        return spelling;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setShortSpelling(String shortSpelling) {
        this.shortSpelling = shortSpelling;
    }

    public String getShortSpelling() {
        return shortSpelling;
    }

    public void setCloudName(String cloudName) {
        this.cloudName = cloudName;
    }

    public String getCloudName() {
        return cloudName;
    }

    public void setSalePriceSubType(String salePriceSubType) {
        this.salePriceSubType = salePriceSubType;
    }

    public String getSalePriceSubType() {
        return salePriceSubType;
    }

    public void setCloudID(String cloudID) {
        this.cloudID = cloudID;
    }

    public String getCloudID() {
        return cloudID;
    }

    public void setErpID(String erpID) {
        this.erpID = erpID;
    }

    public String getErpID() {
        return erpID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getShopID() {
        return shopID;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }
}
