/*
 * Wraps the goods rows of a stock-take sheet. items is null, not empty, when the reply omits it.
 */
package com.calrovex.dms.bean.inventory;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code getStockTakeSheetParts}.
 */
public class InventoryDetailsGoodsBean {
    private List<InventoryDetailsGoodsItemBean> items;

    public List<InventoryDetailsGoodsItemBean> getItems() {
        return items;
    }
}
