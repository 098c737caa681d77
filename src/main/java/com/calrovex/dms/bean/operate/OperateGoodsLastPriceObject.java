/*
 * One price record with date, name, price and quantity as text. OperateGoodsPriceObject uses it
 * for the entries of both latelyPrice and priceList.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean: one entry of the {@code latelyPrice} list of OperateGoodsPriceObject.
 */
public class OperateGoodsLastPriceObject {
    private String billDate;
    private String name;
    private String price;
    private String qty;

    public String getBillDate() {
        return billDate;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getQty() {
        return qty;
    }
}
