/*
 * Describes one parts-mall goods row with three separate stock quantities, display name, price,
 * status, remarks, location, ids, images and brand, all strings read through getters.
 */
package com.calrovex.dms.bean.mall;

/**
 * Gson bean: a goods row of the parts-mall goods list.
 */
public class ZycGoodsItemObject {
    /**
     * shopQty, dmsQty and erpQty are kept apart as strings. Nothing here sums or compares them.
     */
    private String shopQty;
    private String dmsQty;
    private String erpQty;
    private String showName;
    private String price;
    private String intell_status;
    private String remarks;
    /**
     * is_song, like intell_status, is a string rather than a boolean, so callers compare its text.
     */
    private String is_song;
    private String location;
    private String id;
    private String big_parts_id;
    /**
     * imgs is a single string, not a list, so splitting out any multiple values is left to
     * callers.
     */
    private String imgs;
    private String code;
    private String brand_name;

    public String getShopQty() {
        return shopQty;
    }

    public String getDmsQty() {
        return dmsQty;
    }

    public String getErpQty() {
        return erpQty;
    }

    public String getShowName() {
        return showName;
    }

    public String getPrice() {
        return price;
    }

    public String getIntell_status() {
        return intell_status;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getIs_song() {
        return is_song;
    }

    public String getLocation() {
        return location;
    }

    public String getId() {
        return id;
    }

    public String getBig_parts_id() {
        return big_parts_id;
    }

    public String getImgs() {
        return imgs;
    }

    public String getCode() {
        return code;
    }

    public String getBrand_name() {
        return brand_name;
    }
}
