/*
 * One goods row of the stock warning scan: its ids, name, brand and factory code, its quantity,
 * and the inventoryLimit and inventoryCeiling bounds, all as read-only text.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean: one row of the list that the server returns for {@code goodsQtyWarningScan}.
 */
public class OperateGoodsWarningListObject {
    private String ID;
    private String erpID;
    private String goodsName;
    private String brandName;
    private String factoryCode;
    private String qty;
    private String inventoryLimit;
    private String inventoryCeiling;
    /**
     * qty, dmsQty and shopQty are three separate quantities held as text. A warning check must
     * parse them and the bounds into numbers before comparing, because string order differs from
     * number order: "9" sorts after "10".
     */
    private String dmsQty;
    private String shopQty;

    public String getID() {
        return ID;
    }

    public String getErpID() {
        return erpID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public String getQty() {
        return qty;
    }

    public String getInventoryLimit() {
        return inventoryLimit;
    }

    public String getInventoryCeiling() {
        return inventoryCeiling;
    }

    public String getDmsQty() {
        return dmsQty;
    }

    public String getShopQty() {
        return shopQty;
    }
}
