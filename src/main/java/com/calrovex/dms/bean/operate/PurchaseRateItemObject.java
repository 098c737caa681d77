/*
 * Holds one purchase rate row for a brand or a goods item, with the count and purchase money as
 * text. One class serves both the brand and goods answers, so fields a given answer lacks stay
 * null.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean: one row of the list that the server returns for {@code purchaseBrandsRate},
 * {@code purchaseGoodsRate}.
 */
public class PurchaseRateItemObject {
    private String brandName;
    private String num;
    private String purchaseMoney;
    private String goodsName;
    private String goodsCode;
    private String spec;
    private String factoryCode;

    public String getBrandName() {
        return brandName;
    }

    /**
     * getbrandName returns the same field as getBrandName, so either spelling reads the one value.
     */
    public String getbrandName() {
        return brandName;
    }

    public String getNum() {
        return num;
    }

    public String getPurchaseMoney() {
        return purchaseMoney;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getSpec() {
        return spec;
    }

    public String getFactoryCode() {
        return factoryCode;
    }
}
