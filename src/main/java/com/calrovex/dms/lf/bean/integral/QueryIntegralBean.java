/*
 * Holds the answer to a lookup by code: the customer, goods, quantity, points and record ID as
 * strings. Gson fills it and nothing here changes it afterwards; qty and integral stay text, so
 * any arithmetic on them needs a parse.
 */
package com.calrovex.dms.lf.bean.integral;

import java.io.Serializable;

/**
 * Gson bean of the server's answer to {@code queryByCode}.
 */
public class QueryIntegralBean implements Serializable {
    private String customerName;
    private String goodsName;
    private String qty;
    private String integral;
    private String ID;

    public String getCustomerName() {
        return customerName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getQty() {
        return qty;
    }

    public String getIntegral() {
        return integral;
    }

    public String getID() {
        return ID;
    }
}
