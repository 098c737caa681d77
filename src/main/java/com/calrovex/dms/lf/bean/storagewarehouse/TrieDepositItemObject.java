/*
 * Summarises one tire deposit sheet as a row in a list: its id, sheet code, plate number, customer
 * name, state name and bill date. All of them are strings filled by Gson.
 */
package com.calrovex.dms.lf.bean.storagewarehouse;

/**
 * Gson bean: one entry of the {@code depositSheet} list of OperateOldCustomerBean.
 */
public class TrieDepositItemObject {
    private String id;
    private String sheet_code;
    private String plate_number;
    private String customer_name;
    private String state_name;
    private String bill_date;

    public String getId() {
        return id;
    }

    public String getSheet_code() {
        return sheet_code;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getState_name() {
        return state_name;
    }

    public String getBill_date() {
        return bill_date;
    }
}
