/*
 * Carries the server's check of a pick. qtyErr flags a quantity problem, and goodsList holds rows
 * of this same type, each naming goods with its saleQty and qty; all of them stay read-only after
 * parsing.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code pickGoods}.
 */
public class OperateRepairPickStockObject {
    /**
     * When the JSON has no qtyErr key it stays false, the default of a boolean field.
     */
    private boolean qtyErr;
    private ArrayList<OperateRepairPickStockObject> goodsList;
    private String goodsName;
    private String goodsCode;
    private String saleQty;
    private String qty;

    public boolean isQtyErr() {
        return qtyErr;
    }

    public ArrayList<OperateRepairPickStockObject> getGoodsList() {
        return goodsList;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getSaleQty() {
        return saleQty;
    }

    public String getQty() {
        return qty;
    }
}
