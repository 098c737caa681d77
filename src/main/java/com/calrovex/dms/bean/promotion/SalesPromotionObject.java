/*
 * Holds a promotion's name, time text and rules text as read-only strings. One class serves both
 * detail answers, so a missing key stays null.
 */
package com.calrovex.dms.bean.promotion;

/**
 * Gson bean of the server's answer to {@code customerSalesPromotionDetail},
 * {@code salesPromotionDetail}.
 */
public class SalesPromotionObject {
    private String name;
    private String timeTxt;
    private String rules_introductions;

    public String getName() {
        return name;
    }

    public String getTimeTxt() {
        return timeTxt;
    }

    public String getRules_introductions() {
        return rules_introductions;
    }
}
