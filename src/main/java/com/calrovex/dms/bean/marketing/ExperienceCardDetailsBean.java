/*
 * Exposes read-only strings for an item's name, prices, count and time range, each taken from the
 * JSON key of the same name.
 */
package com.calrovex.dms.bean.marketing;

/**
 * Gson bean of the server's answer to {@code queryExperienceCardItemsDetail}.
 */
public class ExperienceCardDetailsBean {
    private String name;
    private String price;
    private String totalPrice;
    /**
     * Kept as a String, so arithmetic needs parsing, and a null or non-numeric value must be
     * handled first.
     */
    private String count;
    private String startTime;
    private String endTime;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getCount() {
        return count;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
