/*
 * Describes one goods line on a transfer: its name, code, spec, unit, quantity, price and goods
 * id. qty and price arrive as strings, so any total has to be computed by the caller after
 * parsing. For example, qty "2" and price "15.5" give 31.0.
 */
package com.calrovex.dms.lf.bean.transfer;

/**
 * Gson bean: one row of the list that the server returns for {@code queryGoodsInfoByGoodsCode}.
 */
public class TransferSheetGoodsBean {
    private String goodsName;
    private String goodsCode;
    private String spec;
    private String unit;
    private String qty;
    private String price;
    private String goodsID;

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getSpec() {
        return spec;
    }

    public String getUnit() {
        return unit;
    }

    public String getQty() {
        return qty;
    }

    public String getPrice() {
        return price;
    }

    public String getGoodsID() {
        return goodsID;
    }
}
