/*
 * Gives the full view of one tire deposit sheet: the car and customer it belongs to, the sheet
 * code and dates, the goods held with their type, count and state, and where they sit (shop,
 * storage, location). Every field is a String, including counts and day totals. Callers therefore
 * parse goods_num or days before doing any arithmetic. A key missing from the JSON leaves its
 * field null.
 */
package com.calrovex.dms.lf.bean.storagewarehouse;

/**
 * Gson bean of the server's answer to {@code getTireDepositSheetDetail},
 * {@code getTrieDepositDetails}.
 */
public class TrieDepositDetailsObject {
    private String plate_number;
    private String customer_name;
    private String mobile_phone;
    private String car_model;
    private String sheet_code;
    private String bill_date;
    private String expiration_time;
    private String goods_type;
    /**
     * This count is kept as text, so parse it before summing; Integer.parseInt throws on a null or
     * non-numeric value.
     */
    private String goods_num;
    private String goods_state;
    private String receive_time;
    private String shop_name;
    private String storage_name;
    private String location;
    private String remarks;
    private String state_name;
    private String days;

    public String getPlate_number() {
        return plate_number;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getCar_model() {
        return car_model;
    }

    public String getSheet_code() {
        return sheet_code;
    }

    public String getBill_date() {
        return bill_date;
    }

    public String getExpiration_time() {
        return expiration_time;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getGoods_state() {
        return goods_state;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getStorage_name() {
        return storage_name;
    }

    public String getLocation() {
        return location;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getState_name() {
        return state_name;
    }

    public String getDays() {
        return days;
    }
}
