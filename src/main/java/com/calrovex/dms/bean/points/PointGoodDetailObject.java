/*
 * Holds a points-goods detail: the picture list, name, points cost, price, exchange restrictions,
 * the customer's points balance, content and id. All are read-only text. Comparing the cost to the
 * balance needs both parsed by the caller. parts_pic is null when the server sends no pictures
 * key.
 */
package com.calrovex.dms.bean.points;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code pointGoodDetail}.
 */
public class PointGoodDetailObject {
    private ArrayList<String> parts_pic;
    private String parts_name;
    private String parts_integral;
    private String parts_price;
    private String parts_exchange_restrictions;
    private String customer_integral_balance;
    private String parts_content;
    private String parts_id;

    public ArrayList<String> getParts_pic() {
        return parts_pic;
    }

    public String getParts_name() {
        return parts_name;
    }

    public String getParts_integral() {
        return parts_integral;
    }

    public String getParts_price() {
        return parts_price;
    }

    public String getParts_exchange_restrictions() {
        return parts_exchange_restrictions;
    }

    public String getCustomer_integral_balance() {
        return customer_integral_balance;
    }

    public String getParts_content() {
        return parts_content;
    }

    public String getParts_id() {
        return parts_id;
    }
}
