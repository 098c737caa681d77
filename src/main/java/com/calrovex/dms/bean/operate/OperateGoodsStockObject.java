/*
 * Holds the per-shop stock rows of one goods item; items is null when the key is absent.
 */
package com.calrovex.dms.bean.operate;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code goodsQtyShop}.
 */
public class OperateGoodsStockObject {
    private List<OperateGoodsObject> items;

    public List<OperateGoodsObject> getItems() {
        return items;
    }
}
