/*
 * A mutable set of filter fields, each read and written on its own through a getter and a setter.
 * Every field starts non-null, so an unset filter reads back as the initial value, not null,
 * unless null was passed to a setter. goodsCode has a setter but no getter. There is no clear
 * method, so resetting means setting each field back to its initial value.
 */
package com.calrovex.dms.bean;

/**
 * Filter conditions of the goods lists (brand, codes, category, location, supplier, shop, ...);
 * each is "" until set, as the lists send them all as query parameters.
 */
public class GoodsSiftObject {

    /**
     * The non-null start value only holds until a setter is called; setters store whatever they
     * get, null included.
     */
    private String brand = "";
    /**
     * Text from a scan is stored as given, with no trimming or format check.
     */
    private String scanCode = "";
    private String OEMCode = "";
    private String matchCarModel = "";
    private String matchPlateNumber = "";
    private String supplierName = "";
    private String location = "";
    /**
     * categoryName and categoryID are set separately and nothing links them, so update both when
     * the category changes.
     */
    private String categoryName = "";
    private String categoryID = "";
    /**
     * Can be set but not read back through this class.
     */
    private String goodsCode = "";
    /**
     * The same applies to shopName and shopID: changing one leaves the other as it was.
     */
    private String shopName = "";
    private String shopID = "";
    private String goodsName = "";
    private String spec = "";
    private String factoryCode = "";

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public String getOEMCode() {
        return OEMCode;
    }

    public void setOEMCode(String OEMCode) {
        this.OEMCode = OEMCode;
    }

    public String getMatchCarModel() {
        return matchCarModel;
    }

    public void setMatchCarModel(String matchCarModel) {
        this.matchCarModel = matchCarModel;
    }

    public String getMatchPlateNumber() {
        return matchPlateNumber;
    }

    public void setMatchPlateNumber(String matchPlateNumber) {
        this.matchPlateNumber = matchPlateNumber;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
    }
}
