/*
 * Describes one goods line of a purchase; count and location can be changed after parsing through
 * their setters, while the other fields stay as the server sent them.
 */
package com.calrovex.dms.bean.newbean;

/**
 * Gson bean: one entry of the {@code detail} list of PurchaseDetailObject.
 */
public class PurchaseGoodsObject {
    /**
     * Kept apart from buy_count and return_count, which come from their own keys; setCount changes
     * only this field.
     */
    private String count;
    private String location;
    private String buy_count;
    private String return_count;
    private String parts_id;
    private String parts_name;
    private String parts_code;
    private String price;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public String getReturn_count() {
        return return_count;
    }

    public String getParts_id() {
        return parts_id;
    }

    public String getParts_name() {
        return parts_name;
    }

    public String getParts_code() {
        return parts_code;
    }

    public String getPrice() {
        return price;
    }
}
