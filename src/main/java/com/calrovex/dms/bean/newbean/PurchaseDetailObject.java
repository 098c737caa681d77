/*
 * Models one purchase document: header fields such as supplier, consignee and check details, plus
 * the detail list of goods lines. Field names use the server's snake_case keys verbatim, since
 * Gson maps by field name; statusTxt is the one camelCase name and must keep that exact case.
 */
package com.calrovex.dms.bean.newbean;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code purchasDetail}, {@code purchasReturnDetail}.
 */
public class PurchaseDetailObject {
    private String supply_org_name;
    /**
     * Null when the reply omits detail; each element is a PurchaseGoodsObject.
     */
    private List<PurchaseGoodsObject> detail;
    /**
     * Both counts are read on their own and stay null when a reply lacks that key.
     */
    private String buy_count;
    private String return_count;
    private String kind;
    /**
     * A String, so summing or formatting it needs parsing first.
     */
    private String total_amount;
    private String order_sn;
    private String created_at;
    private String created_name;
    private String statusTxt;
    private String check_time;
    private String check_name;
    private String consignee_address;
    private String consignee_name;
    private String consignee_mobile;
    private String id;
    private String supply_mobile;

    public String getSupply_org_name() {
        return supply_org_name;
    }

    public List<PurchaseGoodsObject> getDetail() {
        return detail;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public String getReturn_count() {
        return return_count;
    }

    public String getKind() {
        return kind;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCreated_name() {
        return created_name;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    public String getCheck_time() {
        return check_time;
    }

    public String getCheck_name() {
        return check_name;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public String getConsignee_name() {
        return consignee_name;
    }

    public String getConsignee_mobile() {
        return consignee_mobile;
    }

    public String getId() {
        return id;
    }

    public String getSupply_mobile() {
        return supply_mobile;
    }
}
