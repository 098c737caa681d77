/*
 * Holds one goods row shared by the goods lookups, OrderDetailObject and OrderGoodListObject, so
 * its fields have to fit all of those answers. price and qty are text, a missing key leaves null,
 * and any arithmetic needs a parse.
 */
package com.calrovex.dms.lf.bean.order;

/**
 * Gson bean: one row of the list that the server returns for {@code queryGoodsInfoByErpID},
 * {@code queryOrderGoodsInfoByGoodsCode}.
 */
public class OrderGoodObject {
    private String goodsCode;
    private String goodsName;
    private String goodsID;
    private String unit;
    private String price;
    private String qty;

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public String getUnit() {
        return unit;
    }

    public String getPrice() {
        return price;
    }

    public String getQty() {
        return qty;
    }
}
