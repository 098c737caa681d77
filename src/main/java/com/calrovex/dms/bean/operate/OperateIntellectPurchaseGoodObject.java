/*
 * One goods row for a purchase suggestion or a customer lookup: supplier, goods identity, spec,
 * unit, stock, prices, and the mall and cloud ids, all as text. count, price, estimateDmsQty and
 * estimateShopQty have setters, so the quantity, price and estimates can be changed after parsing;
 * the other fields stay as the server sent them. Two server calls share this class, so a field
 * that one answer lacks stays null.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean: one row of the list that the server returns for {@code intenllectPurchaseGoods},
 * {@code queryErpCustomerInfo}.
 */
public class OperateIntellectPurchaseGoodObject {
    private String erpId;
    private String count;
    private String mallPrice;
    private String supplierName;
    private String goodsCode;
    private String goodsName;
    private String brandName;
    private String spec;
    private String factoryCode;
    private String unit;
    private String dmsQty;
    private String price;
    /**
     * estimateDmsQty and estimateShopQty are never derived from dmsQty here; each holds only what
     * its own key or setter gives it.
     */
    private String estimateDmsQty;
    private String estimateShopQty;
    private String mallId;
    private String cloudID;
    /**
     * show_name keeps its underscore to match the JSON key.
     */
    private String show_name;

    public String getErpId() {
        return erpId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getMallPrice() {
        return mallPrice;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getSpec() {
        return spec;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public String getUnit() {
        return unit;
    }

    public String getDmsQty() {
        return dmsQty;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getEstimateDmsQty() {
        return estimateDmsQty;
    }

    public void setEstimateDmsQty(String estimateDmsQty) {
        this.estimateDmsQty = estimateDmsQty;
    }

    public String getEstimateShopQty() {
        return estimateShopQty;
    }

    public void setEstimateShopQty(String estimateShopQty) {
        this.estimateShopQty = estimateShopQty;
    }

    public String getMallId() {
        return mallId;
    }

    public String getCloudID() {
        return cloudID;
    }

    public String getShow_name() {
        return show_name;
    }
}
