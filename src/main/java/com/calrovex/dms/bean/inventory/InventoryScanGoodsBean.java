/*
 * Keeps only the goods id from each row of the scan lookup. Gson skips keys that have no matching
 * field, so the rest of the row is dropped.
 */
package com.calrovex.dms.bean.inventory;

/**
 * Gson bean: one row of the list that the server returns for
 * {@code queryInventoryGoodsInfoByGoodsCode}.
 */
public class InventoryScanGoodsBean {
    private String goodsID;

    public String getGoodsID() {
        return goodsID;
    }
}
