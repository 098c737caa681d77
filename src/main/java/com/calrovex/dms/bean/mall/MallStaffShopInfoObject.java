/*
 * Describes one shop with identity, location, contact, region, score, quota and timing data, read
 * through getters. Numeric fields are int or long primitives and default to 0, so a missing value
 * looks the same as an explicit zero. The three display flags isLogin, isDefault and isShow are
 * the only fields with setters. Each starts false, so they are the only state other code can
 * change through this class's methods. Coordinates, dates and scores stay as Strings for the
 * caller to parse.
 */
package com.calrovex.dms.bean.mall;

public class MallStaffShopInfoObject {
    /**
     * orderType defaults to 0 when unset, so code cannot tell "no type" apart from type 0.
     */
    private int orderType;
    private boolean isSuper;
    private String expiredDate ;
    private String legalPersonMobile ;
    /**
     * orderTime is an int, not a date String like expiredDate, so its units depend entirely on
     * what fills it.
     */
    private int orderTime ;
    private String province ;
    private String areaName ;
    private String salesManager ;
    private String id ;
    /**
     * yearQuota is a long while yearPrice is an int, so quota values past Integer.MAX_VALUE
     * (2147483647) fit here but not in yearPrice.
     */
    private long yearQuota ;
    /**
     * These three flags are initialised to false explicitly and can later be changed through
     * setLogin, setDefault and setShow.
     */
    private boolean isLogin=false;
    private boolean isDefault=false;
    private boolean isShow=false;

    public int getOrderType() {
        return orderType;
    }

    public boolean isSuper() {
        return isSuper;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public String getLegalPersonMobile() {
        return legalPersonMobile;
    }

    public int getOrderTime() {
        return orderTime;
    }

    public String getProvince() {
        return province;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getSalesManager() {
        return salesManager;
    }

    public String getId() {
        return id;
    }

    public long getYearQuota() {
        return yearQuota;
    }

    public int getYearPrice() {
        return yearPrice;
    }

    /**
     * lat and lng are text, so map code must parse them first. For example,
     * Double.parseDouble("31.23") throws if the string is empty.
     */
    public String getLat() {
        return lat;
    }

    public String getArea() {
        return area;
    }

    public String getLng() {
        return lng;
    }

    public String getShopLevel() {
        return shopLevel;
    }

    public String getShopSource() {
        return shopSource;
    }

    public String getTags() {
        return tags;
    }

    public String getShopNameAbbreviation() {
        return shopNameAbbreviation;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getShopType() {
        return shopType;
    }

    public String getRegion() {
        return region;
    }

    public String getUnionID() {
        return unionID;
    }

    public String getCity() {
        return city;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getDescription() {
        return description;
    }

    public int getShopState() {
        return shopState;
    }

    public int getCreateType() {
        return createType;
    }

    public String getManagerID() {
        return managerID;
    }

    /**
     * twoRegion and twoRegionName sit beside region, regionName and regionId, and each getter
     * returns only its own field.
     */
    public String getTwoRegionName() {
        return twoRegionName;
    }

    public String getTwoRegion() {
        return twoRegion;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public int getAccountSize() {
        return accountSize;
    }

    public String getCityName() {
        return cityName;
    }

    public String getContactorWxOpenID() {
        return contactorWxOpenID;
    }

    public String getShopScore() {
        return shopScore;
    }

    public int getReShopType() {
        return reShopType;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * miniV2ShopScore and shopScore are separate Strings, and neither is computed from the other.
     */
    public String getMiniV2ShopScore() {
        return miniV2ShopScore;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getAddress() {
        return address;
    }

    public String getBrands() {
        return brands;
    }

    public String getBusiness() {
        return business;
    }

    /**
     * isCheckReport is an int, so the getter returns the raw number, with 0 when unset, rather
     * than a boolean.
     */
    public int getIsCheckReport() {
        return isCheckReport;
    }

    public String getShopOpeningTime() {
        return shopOpeningTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRegionId() {
        return regionId;
    }

    /**
     * ypCompanyID is an int that reads 0 whenever it was never filled.
     */
    public int getYpCompanyID() {
        return ypCompanyID;
    }

    public String getContactorPhone() {
        return contactorPhone;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getShopFullName() {
        return shopFullName;
    }

    public String getContactor() {
        return contactor;
    }

    public String getHelpMobile() {
        return helpMobile;
    }



    private String shopLevel ;
    private String shopSource ;
    private String tags ;
    private String shopNameAbbreviation ;
    private String mobilePhone ;
    private String provinceName ;
    private int shopType ;
    private String region ;
    private String unionID ;
    private String city ;
    private String openingTime ;
    private String regionName ;
    private String shopName ;
    private String description ;
    private int shopState ;
    private int createType ;
    private String managerID ;
    private String twoRegionName ;
    private String twoRegion ;
    private String legalPersonName ;
    private int accountSize ;
    private String cityName ;
    private String contactorWxOpenID ;
    private String miniV2ShopScore;
    public boolean isLogin() {
        return isLogin;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * The parameter is named login, unlike the field isLogin, so no this. is needed for the
     * assignment.
     */
    public void setLogin(boolean login) {
        isLogin = login;
    }

    /**
     * The parameter is named aDefault because default is a reserved word in Java and cannot be
     * used as an identifier.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    private String shopScore ;
    private int reShopType ;
    private String startTime ;
     /**
      * shopCode, shopName, shopFullName and shopNameAbbreviation are all independent Strings.
      */
     private String shopCode ;
    private String address ;
    private String brands ;
    private String business ;
    private int isCheckReport ;
    private String shopOpeningTime ;
    private String createTime ;
    private String regionId ;
    private int ypCompanyID;
    private String contactorPhone ;
    private String endTime ;
    private String shopFullName ;
    private String contactor ;
    private String helpMobile;
    private String lat;
    private String area;
    private String lng;
    /**
     * yearPrice is declared last but is returned by getYearPrice higher up. It defaults to 0.
     */
    private int yearPrice;
}
