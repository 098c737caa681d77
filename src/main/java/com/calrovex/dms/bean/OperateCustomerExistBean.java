/*
 * Read-only customer record holding: pro-prefixed user and customer names with their ids; identity
 * type and code; province, city and area, each as a value plus a name; contact, manager and
 * credit; level and tag; unit, type, birthday and comment. All values are strings except the int
 * cusromerType.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code carInfoMarketing/listCustomerInfoCardInfoMarketing} answer
 * (ApiService#queryOperateCustomerExist).
 */
public class OperateCustomerExistBean {

    private String proUserName;
    private String proUserID;
    private String proCustomerName;
    private String proCustomerID;
    /**
     * The fields iDType and iDCode have the getters getiDType and getiDCode, which keep the
     * lowercase i after get.
     */
    private String iDType;
    private String iDCode;
    /**
     * province, city and area each sit beside a matching Name field; the class holds both and
     * keeps no link between them.
     */
    private String province;
    private String provinceName;
    private String city;
    private String cityName;
    private String area;
    private String areaName;
    private String address;
    private String id;
    private String mobilePhone;
    private String customerName;
    private String managerID;
    private String userName;
    /**
     * creditMoney is a string, so it is null rather than 0 when missing and must be parsed before
     * use.
     */
    private String creditMoney;
    /**
     * stayInTime1 and birthday1 are strings, and both the field names and the getter names end in
     * 1.
     */
    private String stayInTime1;
    private String levelId;
    private String levelName;
    /**
     * tagsId and tagsName are single strings, not lists; the class does no splitting or matching
     * between them.
     */
    private String tagsId;
    private String tagsName;
    private String customerUnitID;
    private String unitName;
    /**
     * A primitive int, so an absent value reads as 0 and cannot be told apart from a real 0.
     */
    private int cusromerType;
    private String birthday1;
    private String comment;

    public String getProUserName() {
        return proUserName;
    }

    public String getProUserID() {
        return proUserID;
    }

    public String getProCustomerName() {
        return proCustomerName;
    }

    public String getProCustomerID() {
        return proCustomerID;
    }

    public String getiDType() {
        return iDType;
    }

    public String getiDCode() {
        return iDCode;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getArea() {
        return area;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getManagerID() {
        return managerID;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreditMoney() {
        return creditMoney;
    }

    public String getStayInTime1() {
        return stayInTime1;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getTagsId() {
        return tagsId;
    }

    public String getTagsName() {
        return tagsName;
    }

    public String getCustomerUnitID() {
        return customerUnitID;
    }

    public String getUnitName() {
        return unitName;
    }

    public int getCusromerType() {
        return cusromerType;
    }

    public String getBirthday1() {
        return birthday1;
    }

    public String getComment() {
        return comment;
    }
}
