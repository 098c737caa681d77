/*
 * One goods row of a purchase with three quantities as text. purchaseQty and pickingQty stay as
 * sent. pickQty is the only field with a setter, so the picked quantity can be entered after
 * parsing.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean: one row of the list that the server returns for {@code queryOperateProcureGoods}.
 */
public class OperatePurchaseLaidObject {
    private String goodsCode;
    private String goodsName;
    private String brand;
    private String spec;
    private String factoryCode;
    private String purchaseQty;
    private String pickingQty;
    private String pickQty;

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getBrand() {
        return brand;
    }

    public String getSpec() {
        return spec;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public String getPurchaseQty() {
        return purchaseQty;
    }

    public String getPickingQty() {
        return pickingQty;
    }

    public String getPickQty() {
        return pickQty;
    }

    /**
     * Stores the text as given; nothing checks it against purchaseQty or pickingQty, so a
     * non-number or a pick larger than either is kept.
     */
    public void setPickQty(String pickQty) {
        this.pickQty = pickQty;
    }
}
