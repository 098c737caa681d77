/*
 * One name with its price, both read-only strings; the price is not parsed here.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code carInfoMarketing/query4SPrice} answer (ApiService#query4SPrice).
 */
public class GoodsList4SPrice {

    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
