/*
 * Summarizes one purchase for a list row, using the same snake_case key names as
 * PurchaseDetailObject, so a row and its detail read matching fields.
 */
package com.calrovex.dms.bean.newbean;

/**
 * Gson bean: one entry of the {@code list} list of PurchaseObject.
 */
public class PurchaseListObject {
    /**
     * Taken from the id key; with no setter, it keeps whatever the server sent.
     */
    private String id;
    private String statusTxt;
    private String order_sn;
    private String supply_org_name;
    private String created_at;
    private String kind;
    private String buy_count;
    private String return_count;
    /**
     * A String, so totals across rows need each value parsed first.
     */
    private String total_amount;

    public String getId() {
        return id;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getSupply_org_name() {
        return supply_org_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getKind() {
        return kind;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public String getReturn_count() {
        return return_count;
    }

    public String getTotal_amount() {
        return total_amount;
    }
}
