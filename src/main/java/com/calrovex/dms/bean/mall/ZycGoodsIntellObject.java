/*
 * Carries the goods identity and the order, return and intel serial strings from an add call. One
 * type serves several calls, so any field a given call does not send stays null.
 */
package com.calrovex.dms.bean.mall;

/**
 * Gson bean of the server's answer to {@code queryErpGoodsIntellOrderAdd},
 * {@code queryZycGoodsIntellOrderAdd}, {@code queryZycGoodsIntellReturnAdd} ....
 */
public class ZycGoodsIntellObject {
    private String goodsId;
    private String code;
    private String brand;
    /**
     * orderSn is camel case while return_order_sn and intel_sn use underscores, each matching its
     * own JSON key. Renaming them to one style would leave the renamed fields null.
     */
    private String orderSn;
    private String return_order_sn;
    private String location;
    private String intel_sn;

    public String getGoodsId() {
        return goodsId;
    }

    public String getCode() {
        return code;
    }

    public String getBrand() {
        return brand;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getReturn_order_sn() {
        return return_order_sn;
    }

    public String getLocation() {
        return location;
    }

    public String getIntel_sn() {
        return intel_sn;
    }
}
