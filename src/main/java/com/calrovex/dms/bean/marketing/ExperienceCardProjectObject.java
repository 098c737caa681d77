/*
 * Describes one item on a card by id, name, price and count, all as read-only strings.
 */
package com.calrovex.dms.bean.marketing;

/**
 * Gson bean: one entry of the {@code cardItems} list of ExperienceCardDetailObject.
 */
public class ExperienceCardProjectObject {
    /**
     * Both count and price are Strings, so a line total needs each parsed first.
     */
    private String count;
    private String itemId;
    private String name;
    private String price;

    public String getCount() {
        return count;
    }

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
