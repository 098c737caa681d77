/*
 * Wraps goods rows under items, reusing OrderGoodObject, with no total count beside them.
 */
package com.calrovex.dms.lf.bean.order;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code queryOrderSelectGoods}.
 */
public class OrderGoodListObject {
    private List<OrderGoodObject> items;

    public List<OrderGoodObject> getItems() {
        return items;
    }
}
