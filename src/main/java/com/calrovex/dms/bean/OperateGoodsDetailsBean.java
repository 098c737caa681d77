/*
 * Carries the full record of one goods item from the answer: identity and codes, brand and
 * category, pricing and inventory limits, supplier, car matching and cloud links. Every field is
 * read-only here, so values come only from parsing the answer. Numbers and ids are held as text,
 * and the three boolean flags read false whenever parsing leaves them unset.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code goodsMarketing/queryGoodsDetail} answer (ApiService#queryOperateGoodsDetails).
 */
public class OperateGoodsDetailsBean {

    /**
     * Field names mix ID and Id casing and use capitalised starts such as ID and OEMCode; a mapper
     * that matches answer keys by field name depends on that exact spelling, so renaming a field
     * breaks the mapping.
     */
    private String brandID;
    private String brandName;
    private String goodsName;
    private String goodsCode;
    private String factoryCode;
    private String spec;
    private String categoryID;
    private String ID;
    /**
     * The two unified-pricing flags are primitive booleans, so a missing value and false cannot be
     * told apart; their getters use the isIs prefix.
     */
    private boolean isUnifiedSalePricing;
    private boolean isUnifiedPurchasePricing;
    /**
     * Prices, inventory with its limit and ceiling, and the tax rate are strings, so callers must
     * parse them before any arithmetic and guard against null or empty text.
     */
    private String salePrice;
    private String inventory;
    private String skyID;
    private String salePriceType;
    private String inventoryLimit;
    private String inventoryCeiling;
    /**
     * isDeleted is a String even though its getter, isIsDeleted, has a boolean-style name, so
     * callers compare its text instead of testing a flag.
     */
    private String isDeleted;
    private String unit;
    private String categoryNameTwo;
    private String bizTagName;
    private String scanCode;
    private String OEMCode;
    private String helpWord;
    private String origin;
    private String costPrice;
    private String purchasePrice;
    private String salePriceSubType;
    private String outTaxRate;
    private String supplierName;
    /**
     * isStandingGoods is a primitive boolean like the pricing flags and reads false when not set.
     */
    private boolean isStandingGoods;
    private String matchPlateNumber;
    private String matchCarModel;
    private String comment;
    private String cloudName;
    private String cloudCode;
    private String imgs;
    private String erpID;
    private String cloudID;
    private String bizTagID;
    private String supplierID;

    public String getBrandID() {
        return brandID;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public String getSpec() {
        return spec;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public String getID() {
        return ID;
    }

    public boolean isIsUnifiedSalePricing() {
        return isUnifiedSalePricing;
    }

    public boolean isIsUnifiedPurchasePricing() {
        return isUnifiedPurchasePricing;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getInventory() {
        return inventory;
    }

    public String getSkyID() {
        return skyID;
    }

    public String getSalePriceType() {
        return salePriceType;
    }

    public String getInventoryLimit() {
        return inventoryLimit;
    }

    public String getInventoryCeiling() {
        return inventoryCeiling;
    }

    public String isIsDeleted() {
        return isDeleted;
    }

    public String getUnit() {
        return unit;
    }

    public String getCategoryNameTwo() {
        return categoryNameTwo;
    }

    public String getBizTagName() {
        return bizTagName;
    }

    public String getScanCode() {
        return scanCode;
    }

    public String getOEMCode() {
        return OEMCode;
    }

    public String getHelpWord() {
        return helpWord;
    }

    public String getOrigin() {
        return origin;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public String getSalePriceSubType() {
        return salePriceSubType;
    }

    public String getOutTaxRate() {
        return outTaxRate;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public boolean isIsStandingGoods() {
        return isStandingGoods;
    }

    public String getMatchPlateNumber() {
        return matchPlateNumber;
    }

    public String getMatchCarModel() {
        return matchCarModel;
    }

    public String getComment() {
        return comment;
    }

    public String getCloudName() {
        return cloudName;
    }

    public String getCloudCode() {
        return cloudCode;
    }

    public String getImgs() {
        return imgs;
    }

    public String getErpID() {
        return erpID;
    }

    public String getCloudID() {
        return cloudID;
    }

    public String getBizTagID() {
        return bizTagID;
    }

    public String getSupplierID() {
        return supplierID;
    }
}
