/*
 * Holds one car-and-customer record: vehicle, customer, membership level, insurance, service,
 * contact and balance details, each a String with a plain getter or setter. No method checks,
 * parses or links values, so dates, mileage and money stay text, and related fields such as name
 * and customerName are independent. The class implements Serializable and all its fields are
 * Strings, so a whole record can be passed where Java serialization is needed.
 */
package com.calrovex.dms.bean;

import java.io.Serializable;

/**
 * Data of the {@code cardTimesAndCardMoneyBuy/queryCustomerForReplaceList} answer
 * (ApiService#carChangeCustomerList and 3 more).
 */
public class OperateRepairOrderCarListBean implements Serializable {

    /**
     * brandLogo is a plain string; the class holds it without loading or checking anything.
     */
    private String brandLogo;
    private String cardCode;
    /**
     * carID, cardID, customerID, carTypeID and shopID are separate ids with no link kept between
     * them, so changing the car does not clear the customer fields.
     */
    private String carID;
    /**
     * NLevelID and levelID are separate fields with their own accessors; setting one leaves the
     * other unchanged.
     */
    private String NLevelID;
    private String cardID;
    private String carModel;
    private String carTypeID;
    private String customerID;
    private String customerName;
    private String VIN;
    private String levelID;
    private String levelName;
    /**
     * mobilePhone and mobilePhoneReal are separate values; nothing here derives one from the
     * other.
     */
    private String mobilePhone;
    private String plateNumber;
    /**
     * name is kept apart from customerName; each setter touches only its own field.
     */
    private String name;
    /**
     * milage is text, so comparing it needs parsing; an empty or non-numeric value only fails at
     * that point.
     */
    private String milage;
    private String shopID;
    /**
     * The insurance, care and audit dates are stored as the given strings; no format is checked
     * here, so a caller parsing them must handle null, empty or unexpected text.
     */
    private String commercialInsuranceDate;
    private String compulsoryInsuranceDate;
    /**
     * insuranceCompanyID and insuranceCompanyName are set separately, so a caller changing the
     * company must set both to keep them matching.
     */
    private String insuranceCompanyID;
    private String insuranceCompanyName;
    private String insuranceExpireDate;
    private String nextCareDate;
    private String lastTime;
    /**
     * checkoutMoneyLast, money and stayInMoney are kept as text; no rounding or sum is done in
     * this class.
     */
    private String checkoutMoneyLast;
    /**
     * nextCareMilage is independent of milage; nothing here computes one from the other or checks
     * that the next value is higher.
     */
    private String nextCareMilage;
    private String nextAuditDate;
    private String managerID;
    private String songCarRen;
    private String songCarRenPhone;
    /**
     * wxMiniV2OpenID, wxOpenID and wxNickName are independent strings; none is filled from
     * another.
     */
    private String wxMiniV2OpenID;
    private String wxOpenID;
    private String wxNickName;
    private String color;
    private String mobilePhoneReal;
    private String money;
    private String shopName;
    private String stayInMoney;
    /**
     * totalStringegral and totalIntegral are two distinct fields; setTotalStringegral does not
     * change what getTotalIntegral returns.
     */
    private String totalStringegral;
    private String totalIntegral;

    public String getBrandLogo() {
        return brandLogo;
    }

    /**
     * Like every setter here, stores the argument unchanged, null or empty included, with no
     * trimming or validation.
     */
    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getCarID() {
        return carID;
    }

    public void setCarID(String carID) {
        this.carID = carID;
    }

    public String getNLevelID() {
        return NLevelID;
    }

    public void setNLevelID(String NLevelID) {
        this.NLevelID = NLevelID;
    }

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarTypeID() {
        return carTypeID;
    }

    public void setCarTypeID(String carTypeID) {
        this.carTypeID = carTypeID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Returns the VIN field exactly as stored; the value is not upper-cased, trimmed or
     * length-checked here.
     */
    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public String getLevelID() {
        return levelID;
    }

    public void setLevelID(String levelID) {
        this.levelID = levelID;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMilage() {
        return milage;
    }

    public void setMilage(String milage) {
        this.milage = milage;
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    /**
     * Returns the stored date text unchanged; comparing it with today needs parsing by the caller.
     */
    public String getCommercialInsuranceDate() {
        return commercialInsuranceDate;
    }

    public void setCommercialInsuranceDate(String commercialInsuranceDate) {
        this.commercialInsuranceDate = commercialInsuranceDate;
    }

    public String getCompulsoryInsuranceDate() {
        return compulsoryInsuranceDate;
    }

    public void setCompulsoryInsuranceDate(String compulsoryInsuranceDate) {
        this.compulsoryInsuranceDate = compulsoryInsuranceDate;
    }

    public String getInsuranceCompanyID() {
        return insuranceCompanyID;
    }

    public void setInsuranceCompanyID(String insuranceCompanyID) {
        this.insuranceCompanyID = insuranceCompanyID;
    }

    public String getInsuranceCompanyName() {
        return insuranceCompanyName;
    }

    public void setInsuranceCompanyName(String insuranceCompanyName) {
        this.insuranceCompanyName = insuranceCompanyName;
    }

    public String getInsuranceExpireDate() {
        return insuranceExpireDate;
    }

    public void setInsuranceExpireDate(String insuranceExpireDate) {
        this.insuranceExpireDate = insuranceExpireDate;
    }

    public String getNextCareDate() {
        return nextCareDate;
    }

    public void setNextCareDate(String nextCareDate) {
        this.nextCareDate = nextCareDate;
    }

    public String getLastTime() {
        return lastTime;
    }

    /**
     * Stores lastTime as given; it is not compared with nextCareDate or any other date.
     */
    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getCheckoutMoneyLast() {
        return checkoutMoneyLast;
    }

    public void setCheckoutMoneyLast(String checkoutMoneyLast) {
        this.checkoutMoneyLast = checkoutMoneyLast;
    }

    public String getNextCareMilage() {
        return nextCareMilage;
    }

    public void setNextCareMilage(String nextCareMilage) {
        this.nextCareMilage = nextCareMilage;
    }

    public String getNextAuditDate() {
        return nextAuditDate;
    }

    public void setNextAuditDate(String nextAuditDate) {
        this.nextAuditDate = nextAuditDate;
    }

    public String getManagerID() {
        return managerID;
    }

    public void setManagerID(String managerID) {
        this.managerID = managerID;
    }

    public String getSongCarRen() {
        return songCarRen;
    }

    public void setSongCarRen(String songCarRen) {
        this.songCarRen = songCarRen;
    }

    public String getSongCarRenPhone() {
        return songCarRenPhone;
    }

    public void setSongCarRenPhone(String songCarRenPhone) {
        this.songCarRenPhone = songCarRenPhone;
    }

    public String getWxMiniV2OpenID() {
        return wxMiniV2OpenID;
    }

    public void setWxMiniV2OpenID(String wxMiniV2OpenID) {
        this.wxMiniV2OpenID = wxMiniV2OpenID;
    }

    public String getWxOpenID() {
        return wxOpenID;
    }

    public void setWxOpenID(String wxOpenID) {
        this.wxOpenID = wxOpenID;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getMobilePhoneReal() {
        return mobilePhoneReal;
    }

    public void setMobilePhoneReal(String mobilePhoneReal) {
        this.mobilePhoneReal = mobilePhoneReal;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStayInMoney(String stayInMoney) {
        this.stayInMoney = stayInMoney;
    }

    public void setTotalStringegral(String totalStringegral) {
        this.totalStringegral = totalStringegral;
    }

    public String getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(String totalIntegral) {
        this.totalIntegral = totalIntegral;
    }
}
