/*
 * Read-only detail record of one customer: contact, credit, identity, address parts, level, the
 * pro-prefixed user and customer names, type, unit, birthday, comment, shop, labels, images and
 * ids. Almost every value is a string; only cusromerType is an int and customerLables an
 * ArrayList.
 */
package com.calrovex.dms.bean;

import java.util.ArrayList;

/**
 * Data of the {@code customerInfoMarketing/queryCustomerInfoDetailByIdMarketing} answer
 * (ApiService#queryOperateCustomerDetails).
 */
public class OperateCustomerDetailsBean {

    private String mobilePhone;
    private String customerName;
    private String userName;
    /**
     * creditMoney and stayInTime are strings, so callers parse them and handle null before doing
     * arithmetic.
     */
    private String creditMoney;
    private String stayInTime;
    private String idType;
    private String idCode;
    /**
     * The address is split into province, city and area names plus a free address string; nothing
     * here joins them.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;
    private String levelName;
    private String name;
    private String proUserName;
    private String proCustomerName;
    /**
     * A primitive int, so it reads 0 when the value was absent, and callers cannot tell that apart
     * from a real 0.
     */
    private int cusromerType;
    private String unitName;
    private String birthday;
    private String comment;
    private String shopName;
    /**
     * Typed as ArrayList. getCustomerLables returns this same instance, so edits through it change
     * this object, and it is null when no labels were set.
     */
    private ArrayList<CustomerLabel> customerLables;
    /**
     * A single string rather than a list, so any split into several images happens outside this
     * class.
     */
    private String imgs;
    private String managerID;
    private String levelID;
    private String customerTagID;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreditMoney() {
        return creditMoney;
    }

    public String getStayInTime() {
        return stayInTime;
    }

    public String getIdType() {
        return idType;
    }

    public String getIdCode() {
        return idCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getName() {
        return name;
    }

    public String getProUserName() {
        return proUserName;
    }

    public String getProCustomerName() {
        return proCustomerName;
    }

    public int getCusromerType() {
        return cusromerType;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getComment() {
        return comment;
    }

    public String getShopName() {
        return shopName;
    }

    public ArrayList<CustomerLabel> getCustomerLables() {
        return customerLables;
    }

    public String getImgs() {
        return imgs;
    }

    public String getManagerID() {
        return managerID;
    }

    public String getLevelID() {
        return levelID;
    }

    public String getCustomerTagID() {
        return customerTagID;
    }
}
