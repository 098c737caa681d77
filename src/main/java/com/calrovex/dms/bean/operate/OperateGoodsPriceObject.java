/*
 * Cost price as text plus two lists of the same record type, latelyPrice and priceList. Either
 * list is null if its key is missing, and an empty JSON array gives an empty list.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code goodsPriceList}.
 */
public class OperateGoodsPriceObject {
    private String costPrice;
    private ArrayList<OperateGoodsLastPriceObject> latelyPrice;
    private ArrayList<OperateGoodsLastPriceObject> priceList;

    public String getCostPrice() {
        return costPrice;
    }

    public ArrayList<OperateGoodsLastPriceObject> getLatelyPrice() {
        return latelyPrice;
    }

    public ArrayList<OperateGoodsLastPriceObject> getPriceList() {
        return priceList;
    }
}
