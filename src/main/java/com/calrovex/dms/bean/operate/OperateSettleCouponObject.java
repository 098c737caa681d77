/*
 * Holds a coupon row's name and id as read-only text. The class is Serializable, so a whole row
 * can go through Java serialization.
 */
package com.calrovex.dms.bean.operate;

import java.io.Serializable;

/**
 * Gson bean: one row of the list that the server returns for {@code operateSettleCouponList}.
 */
public class OperateSettleCouponObject implements Serializable {
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
