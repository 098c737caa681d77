/*
 * Groups a payment-check header with its rows. It holds two lists of CheckPaymentListObject, a
 * TotalObject count, several order and receivables strings, and a nested task of this same type.
 */
package com.calrovex.dms.bean.mall;

import com.calrovex.dms.bean.TotalObject;

import java.util.ArrayList;

public class CheckPaymentObject {
    private String actual_total_amount;
    private String is_check;
    /**
     * order_list and list hold the same element type but are separate references. The getters hand
     * back the stored list itself, so a caller that changes it changes this object.
     */
    private ArrayList<CheckPaymentListObject> order_list;
    private ArrayList<CheckPaymentListObject> list;
    private TotalObject count;
    private String order_sn;
    private String purchase_org_name;
    private String receivables_way_name;
    private String receivables_way;
    /**
     * Typed as this class, so a result can nest one level or more. getTask returns null when no
     * nested object was set.
     */
    private CheckPaymentObject task;

    public CheckPaymentObject getTask() {
        return task;
    }

    public String getReceivables_way() {
        return receivables_way;
    }

    /**
     * setList is the only setter, and it replaces the list reference outright rather than merging.
     */
    public void setList(ArrayList<CheckPaymentListObject> list) {
        this.list = list;
    }

    public String getActual_total_amount() {
        return actual_total_amount;
    }

    public String getIs_check() {
        return is_check;
    }

    public ArrayList<CheckPaymentListObject> getOrder_list() {
        return order_list;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getReceivables_way_name() {
        return receivables_way_name;
    }

    public String getPurchase_org_name() {
        return purchase_org_name;
    }

    public ArrayList<CheckPaymentListObject> getList() {
        return list;
    }

    public TotalObject getCount() {
        return count;
    }
}
