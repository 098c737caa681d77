/*
 * Holds one customer record together with three lists of sheets for that customer, as a
 * serializable data holder with no logic beyond reading and writing fields. The outer class keeps
 * customer, vehicle, membership, insurance and WeChat identity values, most of them strings, plus
 * lists whose elements are OrderSheet and F2cSheet inner-class objects or TrieDepositItemObject
 * items. Every setter stores its argument as given and every getter returns the stored value:
 * nothing validates, parses, copies or converts. Callers therefore own the lists and the text
 * format of each date, amount and mileage. Several values are held in two differently cased
 * fields, or read through two getter spellings, and a maintainer must keep track of which accessor
 * touches which field.
 */
package com.calrovex.dms.bean;

import com.calrovex.dms.lf.bean.storagewarehouse.TrieDepositItemObject;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this bean writes every non-transient field, including the three lists and
 * each of their elements, so the element types must also be serializable for the write to succeed.
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding, removing
 * or retyping a member changes it. Fields are spread through the class body rather than grouped at
 * the top, which Java permits because field order does not affect access from methods.
 */
public class OperateOldCustomerBean implements Serializable {

    /**
     * Starts as null and stays null until setOrderSheet is called, so readers must check for null
     * before iterating. The getter hands back this same list object, so changes made through it
     * show up in the bean.
     */
    private List<OrderSheet> orderSheet;
    /**
     * Has the same name as the int field inside F2cSheet, but here it is a list. Outer getF2cSheet
     * and setF2cSheet work with the list, while the identically named methods on an F2cSheet
     * element read or write that element's int.
     */
    private List<F2cSheet> f2cSheet;
    /**
     * Elements are TrieDepositItemObject from another package, not the DepositSheet class nested
     * at the bottom of this file. Changing the element type would change both accessors and the
     * serialized form.
     */
    private List<TrieDepositItemObject> depositSheet;
    /**
     * Separate from the field iD further down: getId and setId touch only this one, while getiD,
     * getID and setID touch only iD. Setting one leaves the other as it was, so on a fresh bean
     * setId("5") followed by getID() still returns null.
     */
    private String id;
    private String wxOpenID;
    private String wxNickName;
    private String unitID;
    private String unionID;
    private String customerName;
    private String mobilePhone;
    private String userName;
    /**
     * Read by two getters, getvIN and getVIN, and written only by setVIN. Both getters return the
     * same value, so renaming or removing either one changes which name bean tools report without
     * changing the stored data.
     */
    private String vIN;
    private String cardID;
    private String cardCode;
    /**
     * Distinct from levelID on the next line, even though the names differ only in the case of the
     * last letter. getLevelId and setLevelId use this field, and getLevelID and setLevelID use the
     * other one.
     */
    private String levelId;
    /**
     * Worked case: on a new bean, setLevelId("3") then getLevelID() returns null, because this
     * field is never assigned by setLevelId. Code that fills one spelling and reads the other will
     * see the default.
     */
    private String levelID;
    private String tagsName;
    private String createTime;
    private String plateNumber;
    private String unitName;
    /**
     * stayInTime and stayInTime1 are two independent strings with their own accessor pairs.
     * Nothing in this class keeps them in step or derives one from the other.
     */
    private String stayInTime;
    private String stayInTime1;
    /**
     * A primitive int, so an unset bean reports 0 rather than null, and a caller cannot tell
     * "never set" from an explicit 0. The same holds for integral and cusromerType.
     */
    private int sourceType;
    /**
     * Held as an int, while totalIntegral below is a String and F2cSheet.integral is also a
     * String. Values moving between them need an explicit parse or format by the caller, and a
     * non-numeric string cannot be stored here.
     */
    private int integral;
    private String commercialInsuranceDate;
    /**
     * Stored as text, like stayInMoney on the next line. This class performs no arithmetic on it,
     * so rounding, decimal format and empty-versus-null handling are left to the code that reads
     * and writes it.
     */
    private String creditMoney;
    private String stayInMoney;
    private String insuranceExpireDate;
    private String insuranceCompany;
    private String nextAuditDate;
    private String songCarRenPhone;
    private String spelling;
    /**
     * A String counterpart to the int field integral. The two are not linked, so updating one
     * leaves the other unchanged.
     */
    private String totalIntegral;
    private String tagsId;
    /**
     * Second identifier field, separate from id; see the note on id for which accessors reach each
     * one.
     */
    private String iD;
    private String lastTime;
    private String carId;
    /**
     * The spelling of this field carries into getCusromerType and setCusromerType, and so into the
     * property name that name-based tools derive from those methods. Correcting the spelling would
     * change that property name for every caller.
     */
    private int cusromerType;
    private String nextCareDate;
    /**
     * Mileage values here and in nextCareMilage are kept as strings, so comparing two of them
     * requires parsing first; a plain string comparison would order "900" after "1200".
     */
    private String milage;
    private String customerUnitID;
    private String songCarRen;
    private String insuranceCompanyID;
    private String allinpayUserID;
    private String headImgurl;

    private String nextCareMilage;
    /**
     * Read by two methods, isPerfect() and isIsPerfect(), and written only by setIsPerfect. Only
     * the isIsPerfect/setIsPerfect pair share a name, so name-matching bean tools see that pair as
     * one read-write property and isPerfect() as a separate read-only one over the same field.
     */
    private boolean isPerfect;

    /**
     * Returns the list reference itself, or null if none was set. Callers that add or remove
     * sheets through it are editing this bean's own list.
     */
    public List<F2cSheet> getF2cSheet() {
        return f2cSheet;
    }

    /**
     * Stores the caller's list without copying it, so the caller and the bean then share one list
     * object, and later changes by either side are seen by both.
     */
    public void setF2cSheet(List<F2cSheet> f2cSheet) {
        this.f2cSheet = f2cSheet;
    }

    public List<OrderSheet> getOrderSheet() {
        return orderSheet;
    }

    public void setOrderSheet(List<OrderSheet> orderSheet) {
        this.orderSheet = orderSheet;
    }

    /**
     * Same sharing rule as the other list accessors: no copy is made and null is returned until a
     * list has been set.
     */
    public List<TrieDepositItemObject> getDepositSheet() {
        return depositSheet;
    }

    public void setDepositSheet(List<TrieDepositItemObject> depositSheet) {
        this.depositSheet = depositSheet;
    }

    /**
     * Lower-case-first spelling of the VIN getter. It returns the same field as getVIN and has no
     * setter of its own spelling.
     */
    public String getvIN() {
        return vIN;
    }

    /**
     * wxMiniV2OpenID has this getter but no setter anywhere in the class. Within this class it
     * keeps its default null unless it is written at field level, as Java deserialization does.
     */
    public String getWxMiniV2OpenID() {
        return wxMiniV2OpenID;
    }
    /**
     * Declared after the method that reads it, which Java allows for instance fields. Its position
     * has no effect on initialization order here because it has no initializer.
     */
    private String wxMiniV2OpenID;

    /**
     * Lower-case-first spelling of the nLevelID getter. getNLevelID further down returns the same
     * field, and only setNLevelID writes it.
     */
    public String getnLevelID() {
        return nLevelID;
    }

    private String nLevelID;

    /**
     * Returns the same boolean as isIsPerfect further down. A new bean reports false until
     * setIsPerfect(true) is called.
     */
    public boolean isPerfect() {
        return isPerfect;
    }

    /**
     * Reads iD, not id. getID later in the class returns the same field.
     */
    public String getiD() {
        return iD;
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

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getCommercialInsuranceDate() {
        return commercialInsuranceDate;
    }

    public void setCommercialInsuranceDate(String commercialInsuranceDate) {
        this.commercialInsuranceDate = commercialInsuranceDate;
    }

    public String getNextCareDate() {
        return nextCareDate;
    }

    public void setNextCareDate(String nextCareDate) {
        this.nextCareDate = nextCareDate;
    }

    public String getHeadImgurl() {
        return headImgurl;
    }

    public void setHeadImgurl(String headImgurl) {
        this.headImgurl = headImgurl;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    /**
     * Returns the primitive field, so a bean that was never given a type reports 0.
     */
    public int getCusromerType() {
        return cusromerType;
    }

    public void setCusromerType(int cusromerType) {
        this.cusromerType = cusromerType;
    }

    public String getInsuranceCompanyID() {
        return insuranceCompanyID;
    }

    public void setInsuranceCompanyID(String insuranceCompanyID) {
        this.insuranceCompanyID = insuranceCompanyID;
    }

    /**
     * Together with setVIN, forms the only getter and setter pair that share a spelling for vIN.
     */
    public String getVIN() {
        return vIN;
    }

    /**
     * The only method in the class that writes vIN, so getvIN and getVIN both see what was passed
     * here.
     */
    public void setVIN(String vIN) {
        this.vIN = vIN;
    }

    /**
     * Reads id only; see the note on the id field for the separate iD field and its accessors.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the text form of the total. It is independent of getIntegral, which returns the int
     * field.
     */
    public String getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(String totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    /**
     * No format is enforced, so whatever text the caller passed to setStayInTime comes back
     * unchanged.
     */
    public String getStayInTime() {
        return stayInTime;
    }

    public void setStayInTime(String stayInTime) {
        this.stayInTime = stayInTime;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getCustomerUnitID() {
        return customerUnitID;
    }

    public void setCustomerUnitID(String customerUnitID) {
        this.customerUnitID = customerUnitID;
    }

    /**
     * Returns the stored text, or null if never set. Callers that parse it to a number must handle
     * both null and malformed input themselves.
     */
    public String getCreditMoney() {
        return creditMoney;
    }

    public void setCreditMoney(String creditMoney) {
        this.creditMoney = creditMoney;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getStayInMoney() {
        return stayInMoney;
    }

    public void setStayInMoney(String stayInMoney) {
        this.stayInMoney = stayInMoney;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getNextAuditDate() {
        return nextAuditDate;
    }

    public void setNextAuditDate(String nextAuditDate) {
        this.nextAuditDate = nextAuditDate;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * Primitive int, so this returns 0 when the value was never set.
     */
    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    /**
     * Reads levelID, the capital-D field. getLevelId earlier in the class reads levelId, a
     * different field.
     */
    public String getLevelID() {
        return levelID;
    }

    /**
     * Writes levelID only. Code that reads through getLevelId will not see this value.
     */
    public void setLevelID(String levelID) {
        this.levelID = levelID;
    }

    /**
     * birthday1 and birthday are independent string fields with their own accessor pairs. Nothing
     * keeps them consistent with each other.
     */
    public String getBirthday1() {
        return birthday1;
    }

    public void setBirthday1(String birthday1) {
        this.birthday1 = birthday1;
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    /**
     * Returns the birthday field, not birthday1. Both start as null.
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getUnionID() {
        return unionID;
    }

    public void setUnionID(String unionID) {
        this.unionID = unionID;
    }

    public String getTagsName() {
        return tagsName;
    }

    public void setTagsName(String tagsName) {
        this.tagsName = tagsName;
    }

    public String getCarTypeID() {
        return carTypeID;
    }

    public void setCarTypeID(String carTypeID) {
        this.carTypeID = carTypeID;
    }

    /**
     * Paired with setStayInTime1 on the separate stayInTime1 field, independent of getStayInTime.
     */
    public String getStayInTime1() {
        return stayInTime1;
    }

    public void setStayInTime1(String stayInTime1) {
        this.stayInTime1 = stayInTime1;
    }

    public String getManagerID() {
        return managerID;
    }

    public void setManagerID(String managerID) {
        this.managerID = managerID;
    }

    public String getMilage() {
        return milage;
    }

    public void setMilage(String milage) {
        this.milage = milage;
    }

    /**
     * Returns the int points field. Its String counterpart totalIntegral is read through
     * getTotalIntegral.
     */
    public int getIntegral() {
        return integral;
    }

    /**
     * Accepts any int, including negatives, because there is no range check.
     */
    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
    }

    public String getCustomerTagID() {
        return customerTagID;
    }

    public void setCustomerTagID(String customerTagID) {
        this.customerTagID = customerTagID;
    }

    public String getSpelling() {
        return spelling;
    }

    public void setSpelling(String spelling) {
        this.spelling = spelling;
    }

    public String getWxOpenID() {
        return wxOpenID;
    }

    public void setWxOpenID(String wxOpenID) {
        this.wxOpenID = wxOpenID;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getAllinpayUserID() {
        return allinpayUserID;
    }

    public void setAllinpayUserID(String allinpayUserID) {
        this.allinpayUserID = allinpayUserID;
    }

    public String getInsuranceExpireDate() {
        return insuranceExpireDate;
    }

    public void setInsuranceExpireDate(String insuranceExpireDate) {
        this.insuranceExpireDate = insuranceExpireDate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getTagsId() {
        return tagsId;
    }

    public void setTagsId(String tagsId) {
        this.tagsId = tagsId;
    }

    public String getCompulsoryInsuranceDate() {
        return compulsoryInsuranceDate;
    }

    public void setCompulsoryInsuranceDate(String compulsoryInsuranceDate) {
        this.compulsoryInsuranceDate = compulsoryInsuranceDate;
    }

    /**
     * Reads the same field as getnLevelID. Only the casing of the method name differs, and it is
     * this spelling that pairs with setNLevelID.
     */
    public String getNLevelID() {
        return nLevelID;
    }

    /**
     * The only writer of nLevelID, so both getnLevelID and getNLevelID reflect the value passed
     * here.
     */
    public void setNLevelID(String nLevelID) {
        this.nLevelID = nLevelID;
    }


    /**
     * These five fields are declared here, in the middle of the class, rather than with the others
     * at the top. Their getters and setters appear earlier in the file, which works because Java
     * resolves instance fields across the whole class body.
     */
    private String carTypeID;
    private String carModel;
    private String birthday;
    /**
     * Separate from birthday on the line above; see the note at getBirthday1.
     */
    private String birthday1;
    private String shopID;

    public String getNextCareMilage() {
        return nextCareMilage;
    }

    public void setNextCareMilage(String nextCareMilage) {
        this.nextCareMilage = nextCareMilage;
    }

    /**
     * Paired with commercialInsuranceDate: the two insurance dates are separate strings with no
     * ordering or format enforced by this class.
     */
    private String compulsoryInsuranceDate;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Another group of fields declared after their accessors. Each is a plain string with its own
     * getter and setter, and each starts as null.
     */
    private String managerID;
    private String brandLogo;
    private String customerTagID;
    private String levelName;

    public String getShortSpelling() {
        return shortSpelling;
    }

    public void setShortSpelling(String shortSpelling) {
        this.shortSpelling = shortSpelling;
    }

    /**
     * Declared with an extra space before the type, which has no effect. It is independent of
     * spelling, and nothing here derives one from the other.
     */
    private  String shortSpelling;

    /**
     * Returns the same field as isPerfect(). Its name matches setIsPerfect below, which makes
     * these two the read-write pair for that field.
     */
    public boolean isIsPerfect() {
        return isPerfect;
    }

    /**
     * The only writer of isPerfect, so both boolean getters reflect the value passed here.
     */
    public void setIsPerfect(boolean isPerfect) {
        this.isPerfect = isPerfect;
    }

    public String getUnitID() {
        return unitID;
    }

    public void setUnitID(String unitID) {
        this.unitID = unitID;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Returns iD, the same field as getiD, and is the getter that pairs by name with setID.
     */
    public String getID() {
        return iD;
    }

    /**
     * Writes iD only. getId and setId use the separate id field and are not affected.
     */
    public void setID(String iD) {
        this.iD = iD;
    }

    /**
     * Plain free-text field. Its accessors sit just above it, and it starts as null.
     */
    private String comment;

    public String getCheckoutMoneyLast() {
        return checkoutMoneyLast;
    }

    public void setCheckoutMoneyLast(String checkoutMoneyLast) {
        this.checkoutMoneyLast = checkoutMoneyLast;
    }

    /**
     * Held as a String like the other amounts in this class, so any arithmetic on it happens in
     * calling code.
     */
    private String checkoutMoneyLast;

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }


    /**
     * Inner (non-static) class, so every instance carries a hidden reference to the
     * OperateOldCustomerBean it was created from, and it can only be built with an outer instance,
     * for example bean.new F2cSheet(). Serializing an F2cSheet on its own therefore also writes
     * that enclosing bean. Most amounts are strings, and a few counts and flags are int or
     * boolean. Fields are declared partly at the top and partly after the accessors.
     */
    public class F2cSheet implements Serializable {

        /**
         * The first group of fields, which have their accessors below. The remaining fields are
         * declared after the last accessor near the end of this class.
         */
        private String id;
        private String code;
        private String orderSheetID;
        private String billSheetShadowID;
        private String shopID;
        private String customerID;
        /**
         * A String here, while the outer bean's integral is an int. Copying between the two needs
         * an explicit conversion.
         */
        private String integral;
        private String amountMoney;
        private String partnerID;
        private String discountMoney;
        private String externalCostMoney;
        private String bonusMoney;
        private String receiptMoney;
        private String integralAdd;
        private String createTime;
        private String finishedTime;
        /**
         * A primitive int despite the money-like name, unlike the String surchargesCostMoeny
         * further down. The misspelling runs through its accessors, so callers must use it as
         * spelled.
         */
        private int surchargesMoeny;
        private String accountCategory;
        private String checkOutID;
        private String workTime;
        private String depositMoney;
        private String remainderMoney;
        private String deleteTime;
        private String stayInMoney;
        private String mobilePhone;
        private String songCarRen;
        private String songCarRenPhone;
        private String vIN;
        private String payState;
        private String carModel;
        private String surchargesCostMoeny;
        private String comment;
        private String sheetState;
        private String totalProfit;
        /**
         * An int that shares its name with the outer class's list field. Inside this class,
         * getF2cSheet and setF2cSheet mean this int, not the list.
         */
        private int f2cSheet;
        private String estimatedDeliveryTime;
        private String shopWay;

        /**
         * integralMoney is an int, so values with a fractional part cannot be stored; callers must
         * round or convert before calling.
         */
        public void setIntegralMoney(int integralMoney) {
            this.integralMoney = integralMoney;
        }

        public int getIntegralMoney() {
            return integralMoney;
        }

        public void setEstimatedDeliveryTime(String estimatedDeliveryTime) {
            this.estimatedDeliveryTime = estimatedDeliveryTime;
        }

        public String getEstimatedDeliveryTime() {
            return estimatedDeliveryTime;
        }

        public void setF2cOil(String f2cOil) {
            this.f2cOil = f2cOil;
        }

        public String getF2cOil() {
            return f2cOil;
        }

        public void setFileUploadState(String fileUploadState) {
            this.fileUploadState = fileUploadState;
        }

        public String getFileUploadState() {
            return fileUploadState;
        }

        /**
         * The field PIBonusScale starts with upper-case letters and the parameter does not, so the
         * plain assignment without this still writes the field rather than the parameter.
         */
        public void setPIBonusScale(int pIBonusScale) {
            PIBonusScale = pIBonusScale;
        }

        public int getPIBonusScale() {
            return PIBonusScale;
        }

        public void setGoodsTotalCheckRealMoney(String goodsTotalCheckRealMoney) {
            this.goodsTotalCheckRealMoney = goodsTotalCheckRealMoney;
        }

        public String getGoodsTotalCheckRealMoney() {
            return goodsTotalCheckRealMoney;
        }

        public void setNoTaxGoodsTotalCheckRealMoney(String noTaxGoodsTotalCheckRealMoney) {
            this.noTaxGoodsTotalCheckRealMoney = noTaxGoodsTotalCheckRealMoney;
        }

        public String getNoTaxGoodsTotalCheckRealMoney() {
            return noTaxGoodsTotalCheckRealMoney;
        }

        /**
         * One of the few int fields among the card amounts. Its neighbours cardMoneyCDiscount,
         * cardMoneyC and cardMoneyT are strings.
         */
        public void setCardMoneyCWriteOff(int cardMoneyCWriteOff) {
            this.cardMoneyCWriteOff = cardMoneyCWriteOff;
        }

        public int getCardMoneyCWriteOff() {
            return cardMoneyCWriteOff;
        }

        /**
         * Writes the int surcharges field. The similarly named setSurchargesCostMoeny takes a
         * String and writes a different field.
         */
        public void setSurchargesMoeny(int surchargesMoeny) {
            this.surchargesMoeny = surchargesMoeny;
        }

        public int getSurchargesMoeny() {
            return surchargesMoeny;
        }

        public void setOilQuantity(String oilQuantity) {
            this.oilQuantity = oilQuantity;
        }

        public String getOilQuantity() {
            return oilQuantity;
        }

        /**
         * Only setter for this sheet's vIN, which is independent of the outer bean's vIN field.
         */
        public void setVIN(String vIN) {
            this.vIN = vIN;
        }

        public String getVIN() {
            return vIN;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setPartnerID(String partnerID) {
            this.partnerID = partnerID;
        }

        public String getPartnerID() {
            return partnerID;
        }

        public void setAllInPayID(String allInPayID) {
            this.allInPayID = allInPayID;
        }

        public String getAllInPayID() {
            return allInPayID;
        }

        public void setOrderSheetTime(String orderSheetTime) {
            this.orderSheetTime = orderSheetTime;
        }

        public String getOrderSheetTime() {
            return orderSheetTime;
        }

        public void setIMFileUploadMsg(String iMFileUploadMsg) {
            this.iMFileUploadMsg = iMFileUploadMsg;
        }

        public String getIMFileUploadMsg() {
            return iMFileUploadMsg;
        }

        /**
         * Sets the int field of this element only. It does not touch the outer bean's list of
         * F2cSheet elements, even though the method name is the same.
         */
        public void setF2cSheet(int f2cSheet) {
            this.f2cSheet = f2cSheet;
        }

        public int getF2cSheet() {
            return f2cSheet;
        }

        /**
         * Boolean flags in this class use getIsX rather than isX getters. A new sheet reports
         * false until set, which cannot be told apart from an explicit false.
         */
        public void setIsFinished(boolean isFinished) {
            this.isFinished = isFinished;
        }

        /**
         * Returns the primitive flag, so it is never null and defaults to false.
         */
        public boolean getIsFinished() {
            return isFinished;
        }

        public void setShopWay(String shopWay) {
            this.shopWay = shopWay;
        }

        public String getShopWay() {
            return shopWay;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setStayInMoney(String stayInMoney) {
            this.stayInMoney = stayInMoney;
        }

        public String getStayInMoney() {
            return stayInMoney;
        }

        public void setFormerMileage(String formerMileage) {
            this.formerMileage = formerMileage;
        }

        public String getFormerMileage() {
            return formerMileage;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setDeleteTime(String deleteTime) {
            this.deleteTime = deleteTime;
        }

        public String getDeleteTime() {
            return deleteTime;
        }

        public void setReceiptsMoney(String receiptsMoney) {
            this.receiptsMoney = receiptsMoney;
        }

        public String getReceiptsMoney() {
            return receiptsMoney;
        }

        public void setCouponMoney(String couponMoney) {
            this.couponMoney = couponMoney;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public void setPlanID(String planID) {
            this.planID = planID;
        }

        public String getPlanID() {
            return planID;
        }

        public void setOrderSheetID(String orderSheetID) {
            this.orderSheetID = orderSheetID;
        }

        public String getOrderSheetID() {
            return orderSheetID;
        }

        public void setEvaluateState(int evaluateState) {
            this.evaluateState = evaluateState;
        }

        public int getEvaluateState() {
            return evaluateState;
        }

        /**
         * Same casing rule as setPIBonusScale: PIPartnerID is the field, pIPartnerID the
         * parameter, so the assignment needs no this.
         */
        public void setPIPartnerID(String pIPartnerID) {
            PIPartnerID = pIPartnerID;
        }

        public String getPIPartnerID() {
            return PIPartnerID;
        }

        public void setIsVisitSheet(String isVisitSheet) {
            this.isVisitSheet = isVisitSheet;
        }

        public String getIsVisitSheet() {
            return isVisitSheet;
        }

        public void setLastPayTime(String lastPayTime) {
            this.lastPayTime = lastPayTime;
        }

        public String getLastPayTime() {
            return lastPayTime;
        }

        public void setPickNameID(String pickNameID) {
            this.pickNameID = pickNameID;
        }

        public String getPickNameID() {
            return pickNameID;
        }

        public void setSheetState(String sheetState) {
            this.sheetState = sheetState;
        }

        public String getSheetState() {
            return sheetState;
        }

        /**
         * PIBonusMoney is a String while PIBonusScale is an int. The two are set independently,
         * and nothing here computes one from the other.
         */
        public void setPIBonusMoney(String pIBonusMoney) {
            PIBonusMoney = pIBonusMoney;
        }

        public String getPIBonusMoney() {
            return PIBonusMoney;
        }

        public void setTotalProfit(String totalProfit) {
            this.totalProfit = totalProfit;
        }

        public String getTotalProfit() {
            return totalProfit;
        }

        public void setRecvedMoney(String recvedMoney) {
            this.recvedMoney = recvedMoney;
        }

        public String getRecvedMoney() {
            return recvedMoney;
        }

        public void setF2cCardID(String f2cCardID) {
            this.f2cCardID = f2cCardID;
        }

        public String getF2cCardID() {
            return f2cCardID;
        }

        public void setIMFileUploadState(String iMFileUploadState) {
            this.iMFileUploadState = iMFileUploadState;
        }

        public String getIMFileUploadState() {
            return iMFileUploadState;
        }

        public void setCheckoutMoney(String checkoutMoney) {
            this.checkoutMoney = checkoutMoney;
        }

        public String getCheckoutMoney() {
            return checkoutMoney;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setCarID(String carID) {
            this.carID = carID;
        }

        public String getCarID() {
            return carID;
        }

        public void setCheckSheetCode(String checkSheetCode) {
            this.checkSheetCode = checkSheetCode;
        }

        public String getCheckSheetCode() {
            return checkSheetCode;
        }

        /**
         * Takes a String, unlike the outer bean's setIntegral, which takes an int.
         */
        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getIntegral() {
            return integral;
        }

        public void setCardID(String cardID) {
            this.cardID = cardID;
        }

        public String getCardID() {
            return cardID;
        }

        public void setTotalDiscountMoney(String totalDiscountMoney) {
            this.totalDiscountMoney = totalDiscountMoney;
        }

        public String getTotalDiscountMoney() {
            return totalDiscountMoney;
        }

        public void setCardMoneyCDiscount(String cardMoneyCDiscount) {
            this.cardMoneyCDiscount = cardMoneyCDiscount;
        }

        public String getCardMoneyCDiscount() {
            return cardMoneyCDiscount;
        }

        public void setReceiptMoney(String receiptMoney) {
            this.receiptMoney = receiptMoney;
        }

        public String getReceiptMoney() {
            return receiptMoney;
        }

        public void setPickTime(String pickTime) {
            this.pickTime = pickTime;
        }

        public String getPickTime() {
            return pickTime;
        }

        public void setSurchargesTotalCheckRealMoney(String surchargesTotalCheckRealMoney) {
            this.surchargesTotalCheckRealMoney = surchargesTotalCheckRealMoney;
        }

        public String getSurchargesTotalCheckRealMoney() {
            return surchargesTotalCheckRealMoney;
        }

        public void setCardCode(String cardCode) {
            this.cardCode = cardCode;
        }

        public String getCardCode() {
            return cardCode;
        }

        public void setNoTaxReceiptsMoney(String noTaxReceiptsMoney) {
            this.noTaxReceiptsMoney = noTaxReceiptsMoney;
        }

        public String getNoTaxReceiptsMoney() {
            return noTaxReceiptsMoney;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setBillSheetShadowID(String billSheetShadowID) {
            this.billSheetShadowID = billSheetShadowID;
        }

        public String getBillSheetShadowID() {
            return billSheetShadowID;
        }

        public void setSongCarRen(String songCarRen) {
            this.songCarRen = songCarRen;
        }

        public String getSongCarRen() {
            return songCarRen;
        }

        /**
         * Defaults to false. Like the other boolean flags, it is set independently of any state or
         * time string.
         */
        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public boolean getIsCheck() {
            return isCheck;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setFileUploadLevel(String fileUploadLevel) {
            this.fileUploadLevel = fileUploadLevel;
        }

        public String getFileUploadLevel() {
            return fileUploadLevel;
        }

        public void setF2cGoodsDiscount(String f2cGoodsDiscount) {
            this.f2cGoodsDiscount = f2cGoodsDiscount;
        }

        public String getF2cGoodsDiscount() {
            return f2cGoodsDiscount;
        }

        public void setFileUploadMsg(String fileUploadMsg) {
            this.fileUploadMsg = fileUploadMsg;
        }

        public String getFileUploadMsg() {
            return fileUploadMsg;
        }

        public void setFaultDescription(String faultDescription) {
            this.faultDescription = faultDescription;
        }

        public String getFaultDescription() {
            return faultDescription;
        }

        public void setF2cCardName(String f2cCardName) {
            this.f2cCardName = f2cCardName;
        }

        public String getF2cCardName() {
            return f2cCardName;
        }

        public void setCurrentMileage(String currentMileage) {
            this.currentMileage = currentMileage;
        }

        public String getCurrentMileage() {
            return currentMileage;
        }

        public void setDeleteOperatorName(String deleteOperatorName) {
            this.deleteOperatorName = deleteOperatorName;
        }

        public String getDeleteOperatorName() {
            return deleteOperatorName;
        }

        public void setCardMoneyC(String cardMoneyC) {
            this.cardMoneyC = cardMoneyC;
        }

        public String getCardMoneyC() {
            return cardMoneyC;
        }

        public void setItemTotalCheckRealMoney(String itemTotalCheckRealMoney) {
            this.itemTotalCheckRealMoney = itemTotalCheckRealMoney;
        }

        public String getItemTotalCheckRealMoney() {
            return itemTotalCheckRealMoney;
        }

        public void setNoTaxSurchargesTotalCheckRealMoney(String noTaxSurchargesTotalCheckRealMoney) {
            this.noTaxSurchargesTotalCheckRealMoney = noTaxSurchargesTotalCheckRealMoney;
        }

        public String getNoTaxSurchargesTotalCheckRealMoney() {
            return noTaxSurchargesTotalCheckRealMoney;
        }

        public void setBonusMoney(String bonusMoney) {
            this.bonusMoney = bonusMoney;
        }

        public String getBonusMoney() {
            return bonusMoney;
        }

        public void setCheckSheetID(String checkSheetID) {
            this.checkSheetID = checkSheetID;
        }

        public String getCheckSheetID() {
            return checkSheetID;
        }

        public void setExternalCostMoney(String externalCostMoney) {
            this.externalCostMoney = externalCostMoney;
        }

        public String getExternalCostMoney() {
            return externalCostMoney;
        }

        public void setRemainderMoney(String remainderMoney) {
            this.remainderMoney = remainderMoney;
        }

        public String getRemainderMoney() {
            return remainderMoney;
        }

        public void setFileUploadTime(String fileUploadTime) {
            this.fileUploadTime = fileUploadTime;
        }

        public String getFileUploadTime() {
            return fileUploadTime;
        }

        public void setIMFileUploadTime(String iMFileUploadTime) {
            this.iMFileUploadTime = iMFileUploadTime;
        }

        public String getIMFileUploadTime() {
            return iMFileUploadTime;
        }

        public void setF2cItemDiscount(String f2cItemDiscount) {
            this.f2cItemDiscount = f2cItemDiscount;
        }

        public String getF2cItemDiscount() {
            return f2cItemDiscount;
        }

        public void setAmountMoney(String amountMoney) {
            this.amountMoney = amountMoney;
        }

        public String getAmountMoney() {
            return amountMoney;
        }

        public void setRepairDescription(String repairDescription) {
            this.repairDescription = repairDescription;
        }

        public String getRepairDescription() {
            return repairDescription;
        }

        public void setApplyPurchaseCode(String applyPurchaseCode) {
            this.applyPurchaseCode = applyPurchaseCode;
        }

        public String getApplyPurchaseCode() {
            return applyPurchaseCode;
        }

        public void setGoodsTotalRealMoney(String goodsTotalRealMoney) {
            this.goodsTotalRealMoney = goodsTotalRealMoney;
        }

        public String getGoodsTotalRealMoney() {
            return goodsTotalRealMoney;
        }

        /**
         * The field PMoney is upper-case first and the parameter pMoney is not, so the bare
         * assignment targets the field.
         */
        public void setPMoney(String pMoney) {
            PMoney = pMoney;
        }

        public String getPMoney() {
            return PMoney;
        }

        public void setPickName(String pickName) {
            this.pickName = pickName;
        }

        public String getPickName() {
            return pickName;
        }

        public void setDepositMoney(String depositMoney) {
            this.depositMoney = depositMoney;
        }

        public String getDepositMoney() {
            return depositMoney;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public String getBillDate() {
            return billDate;
        }

        /**
         * A String, while PIBonusScale is an int. Callers comparing or combining the two must
         * convert one of them.
         */
        public void setBonusScale(String bonusScale) {
            this.bonusScale = bonusScale;
        }

        public String getBonusScale() {
            return bonusScale;
        }

        public void setReceiptState(String receiptState) {
            this.receiptState = receiptState;
        }

        public String getReceiptState() {
            return receiptState;
        }

        public void setOfferCode(String offerCode) {
            this.offerCode = offerCode;
        }

        public String getOfferCode() {
            return offerCode;
        }

        public void setCustomerID(String customerID) {
            this.customerID = customerID;
        }

        public String getCustomerID() {
            return customerID;
        }

        public void setFinishedTime(String finishedTime) {
            this.finishedTime = finishedTime;
        }

        public String getFinishedTime() {
            return finishedTime;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

        public String getShopID() {
            return shopID;
        }

        public void setBizTag(String bizTag) {
            this.bizTag = bizTag;
        }

        public String getBizTag() {
            return bizTag;
        }

        public void setIntegralAdd(String integralAdd) {
            this.integralAdd = integralAdd;
        }

        public String getIntegralAdd() {
            return integralAdd;
        }

        public void setFileUploadCode(String fileUploadCode) {
            this.fileUploadCode = fileUploadCode;
        }

        public String getFileUploadCode() {
            return fileUploadCode;
        }

        public void setNoTaxTotalCostMoney(String noTaxTotalCostMoney) {
            this.noTaxTotalCostMoney = noTaxTotalCostMoney;
        }

        public String getNoTaxTotalCostMoney() {
            return noTaxTotalCostMoney;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public void setUnionID(String unionID) {
            this.unionID = unionID;
        }

        public String getUnionID() {
            return unionID;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }

        /**
         * Takes a String and writes surchargesCostMoeny, a field separate from the int
         * surchargesMoeny.
         */
        public void setSurchargesCostMoeny(String surchargesCostMoeny) {
            this.surchargesCostMoeny = surchargesCostMoeny;
        }

        public String getSurchargesCostMoeny() {
            return surchargesCostMoeny;
        }

        public void setAccountCategory(String accountCategory) {
            this.accountCategory = accountCategory;
        }

        public String getAccountCategory() {
            return accountCategory;
        }

        /**
         * Default false. A getIsX name with a setIsX partner, matching the other flags in this
         * class.
         */
        public void setIsWorker(boolean isWorker) {
            this.isWorker = isWorker;
        }

        public boolean getIsWorker() {
            return isWorker;
        }

        public void setSheetType(String sheetType) {
            this.sheetType = sheetType;
        }

        public String getSheetType() {
            return sheetType;
        }

        public void setCardGoodsDiscountMoney(String cardGoodsDiscountMoney) {
            this.cardGoodsDiscountMoney = cardGoodsDiscountMoney;
        }

        public String getCardGoodsDiscountMoney() {
            return cardGoodsDiscountMoney;
        }

        public void setPayState(String payState) {
            this.payState = payState;
        }

        public String getPayState() {
            return payState;
        }

        public void setLastPayeeName(String lastPayeeName) {
            this.lastPayeeName = lastPayeeName;
        }

        public String getLastPayeeName() {
            return lastPayeeName;
        }

        public void setItemDiscountMoney(String itemDiscountMoney) {
            this.itemDiscountMoney = itemDiscountMoney;
        }

        public String getItemDiscountMoney() {
            return itemDiscountMoney;
        }

        public void setShopWayID(String shopWayID) {
            this.shopWayID = shopWayID;
        }

        public String getShopWayID() {
            return shopWayID;
        }

        public void setF2cCardCode(String f2cCardCode) {
            this.f2cCardCode = f2cCardCode;
        }

        public String getF2cCardCode() {
            return f2cCardCode;
        }

        public void setOfferID(String offerID) {
            this.offerID = offerID;
        }

        public String getOfferID() {
            return offerID;
        }

        public void setItemTotalMoney(String itemTotalMoney) {
            this.itemTotalMoney = itemTotalMoney;
        }

        public String getItemTotalMoney() {
            return itemTotalMoney;
        }

        public void setSongCarRenPhone(String songCarRenPhone) {
            this.songCarRenPhone = songCarRenPhone;
        }

        public String getSongCarRenPhone() {
            return songCarRenPhone;
        }

        public void setNoTaxItemTotalCheckRealMoney(String noTaxItemTotalCheckRealMoney) {
            this.noTaxItemTotalCheckRealMoney = noTaxItemTotalCheckRealMoney;
        }

        public String getNoTaxItemTotalCheckRealMoney() {
            return noTaxItemTotalCheckRealMoney;
        }

        public void setIMFileUploadCode(String iMFileUploadCode) {
            this.iMFileUploadCode = iMFileUploadCode;
        }

        public String getIMFileUploadCode() {
            return iMFileUploadCode;
        }

        /**
         * Default false. It is a flag only; this class removes nothing when it is set.
         */
        public void setIsDelete(boolean isDelete) {
            this.isDelete = isDelete;
        }

        public boolean getIsDelete() {
            return isDelete;
        }

        public void setGoodsDiscountMoney(String goodsDiscountMoney) {
            this.goodsDiscountMoney = goodsDiscountMoney;
        }

        public String getGoodsDiscountMoney() {
            return goodsDiscountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setItemTotalRealMoney(String itemTotalRealMoney) {
            this.itemTotalRealMoney = itemTotalRealMoney;
        }

        public String getItemTotalRealMoney() {
            return itemTotalRealMoney;
        }

        public void setCardItemDiscountMoney(String cardItemDiscountMoney) {
            this.cardItemDiscountMoney = cardItemDiscountMoney;
        }

        public String getCardItemDiscountMoney() {
            return cardItemDiscountMoney;
        }

        public void setSignPic(String signPic) {
            this.signPic = signPic;
        }

        public String getSignPic() {
            return signPic;
        }

        public void setLastPayMethod(String lastPayMethod) {
            this.lastPayMethod = lastPayMethod;
        }

        public String getLastPayMethod() {
            return lastPayMethod;
        }

        public void setFinishedName(String finishedName) {
            this.finishedName = finishedName;
        }

        public String getFinishedName() {
            return finishedName;
        }

        public void setCardMoneyT(String cardMoneyT) {
            this.cardMoneyT = cardMoneyT;
        }

        public String getCardMoneyT() {
            return cardMoneyT;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getComment() {
            return comment;
        }

        public void setGoodsTotalMoney(String goodsTotalMoney) {
            this.goodsTotalMoney = goodsTotalMoney;
        }

        public String getGoodsTotalMoney() {
            return goodsTotalMoney;
        }

        public void setCheckOutID(String checkOutID) {
            this.checkOutID = checkOutID;
        }

        public String getCheckOutID() {
            return checkOutID;
        }

        public void setGoodsCostMoney(String goodsCostMoney) {
            this.goodsCostMoney = goodsCostMoney;
        }

        public String getGoodsCostMoney() {
            return goodsCostMoney;
        }

        public void setApplyPurchaseID(String applyPurchaseID) {
            this.applyPurchaseID = applyPurchaseID;
        }

        public String getApplyPurchaseID() {
            return applyPurchaseID;
        }

        public void setOperatorID(String operatorID) {
            this.operatorID = operatorID;
        }

        public String getOperatorID() {
            return operatorID;
        }

        public void setDiscountDescription(String discountDescription) {
            this.discountDescription = discountDescription;
        }

        public String getDiscountDescription() {
            return discountDescription;
        }

        public void setCarModel(String carModel) {
            this.carModel = carModel;
        }

        public String getCarModel() {
            return carModel;
        }

        public void setTotalReceiptsMoney(String totalReceiptsMoney) {
            this.totalReceiptsMoney = totalReceiptsMoney;
        }

        public String getTotalReceiptsMoney() {
            return totalReceiptsMoney;
        }

        /**
         * Second block of fields, declared after all the accessors. It covers every accessor above
         * whose field is not in the first block.
         */
        private String planID;
        private String couponMoney;
        private String receiptsMoney;
        private String recvedMoney;
        private String totalReceiptsMoney;
        /**
         * One of the int fields in this block, alongside evaluateState, PIBonusScale and
         * integralMoney. Each defaults to 0 when never set.
         */
        private int cardMoneyCWriteOff;
        private String cardMoneyCDiscount;
        private String PMoney;
        private String cardMoneyT;
        private String cardMoneyC;
        private String totalDiscountMoney;
        /**
         * Primitive int, so an unevaluated sheet and one explicitly set to 0 look the same.
         */
        private int evaluateState;
        private String isVisitSheet;
        private String PIPartnerID;
        private String PIBonusMoney;
        /**
         * Upper-case-first field name, reached through getPIBonusScale and setPIBonusScale.
         */
        private int PIBonusScale;
        private String formerMileage;
        private String surchargesTotalCheckRealMoney;
        private String allInPayID;
        private String cardItemDiscountMoney;
        private String cardGoodsDiscountMoney;
        private String goodsDiscountMoney;
        private String itemDiscountMoney;
        private String lastPayMethod;
        private String shopWayID;
        private String lastPayTime;
        private String operatorID;
        private String lastPayeeName;
        private String operatorName;
        private String finishedName;
        private String deleteOperatorName;
        private String pickTime;
        private String pickNameID;
        private String pickName;
        /**
         * An int amount among mostly String amounts; see the note at setIntegralMoney.
         */
        private int integralMoney;
        private String noTaxTotalCostMoney;
        private String noTaxReceiptsMoney;
        private String fileUploadCode;
        private String iMFileUploadCode;
        private String fileUploadMsg;
        private String iMFileUploadMsg;
        private String fileUploadState;
        private String iMFileUploadState;
        private String fileUploadTime;
        private String iMFileUploadTime;
        private String faultDescription;
        private String repairDescription;
        private String itemTotalMoney;
        private String itemTotalRealMoney;
        private String goodsTotalMoney;
        private String goodsTotalRealMoney;
        private String goodsTotalCheckRealMoney;
        private String itemTotalCheckRealMoney;
        private String noTaxItemTotalCheckRealMoney;
        private String noTaxGoodsTotalCheckRealMoney;
        private String noTaxSurchargesTotalCheckRealMoney;
        private String f2cGoodsDiscount;
        private String f2cItemDiscount;
        private String f2cCardName;
        private String f2cCardCode;
        private String goodsCostMoney;
        private String f2cCardID;
        private String offerID;
        private String signPic;
        private String f2cOil;
        private String offerCode;
        private String receiptState;
        private String plateNumber;
        private String currentMileage;
        /**
         * isCheck, isDelete and isWorker are primitive booleans that default to false, each read
         * through a getIsX method.
         */
        private boolean isCheck;
        private boolean isDelete;
        private boolean isWorker;
        private String checkSheetID;
        private String checkSheetCode;
        private String carID;
        private String bizTag;
        private String applyPurchaseCode;
        private String applyPurchaseID;
        private String orderSheetTime;
        private String checkTime;
        private String checkoutMoney;
        private String oilQuantity;
        /**
         * Another primitive flag, read with getIsFinished. It is not derived from finishedTime or
         * finishedName.
         */
        private boolean isFinished;
        private String sheetType;
        private String billDate;
        private String bonusScale;
        private String cardCode;
        private String cardID;
        private String color;
        private String customerName;
        private String discountDescription;
        private String fileUploadLevel;
        /**
         * The last field of the class. As with the others, its getter and setter are declared
         * above it.
         */
        private String unionID;
    }

    /**
     * Inner (non-static) class like F2cSheet, so each instance is bound to an enclosing bean,
     * needs one to be created, and writes it too when serialized alone. Only sourceType is an int,
     * and every other field is a String; the accessors just store and return values.
     */
    public class OrderSheet implements Serializable {

        private String id;
        /**
         * Primitive int, so it reads 0 until set, which cannot be told apart from an explicit 0.
         */
        private int sourceType;
        private String code;
        private String shopID;
        private String unionID;
        private String customerID;
        private String mobilePhone;
        private String carModel;
        private String plateNumber;
        /**
         * All-lower-case after the first word, so its accessors are setArrivaltime and
         * getArrivaltime. Any code looking for an arrivalTime spelling will not find them.
         */
        private String arrivaltime;
        private String sheetTime;
        private String cancelTime;
        private String cancelName;
        private String deferTime;
        private String deferName;
        private String createTime;
        private String customerName;
        private String orderItem;
        private String arrivalName;
        private String operatorName;
        private String comment;
        private String amountMoney;
        private String billSheetID;
        private String confirmComment;
        private String confirmName;
        private String confirmTime;
        private String billDate;
        private String stationID;
        private String orderSettingID;
        private String operatorID;
        private String carID;
        /**
         * State is free text with no allowed set of values checked here. Reading code must handle
         * null and any unexpected string.
         */
        private String sheetState;

        /**
         * Stores the state text as given. No transition between states is enforced, so any value
         * can follow any other.
         */
        public void setSheetState(String sheetState) {
            this.sheetState = sheetState;
        }

        public String getSheetState() {
            return sheetState;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public void setUnionID(String unionID) {
            this.unionID = unionID;
        }

        public String getUnionID() {
            return unionID;
        }

        public void setArrivalName(String arrivalName) {
            this.arrivalName = arrivalName;
        }

        public String getArrivalName() {
            return arrivalName;
        }

        public void setDeferTime(String deferTime) {
            this.deferTime = deferTime;
        }

        public String getDeferTime() {
            return deferTime;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setCarID(String carID) {
            this.carID = carID;
        }

        public String getCarID() {
            return carID;
        }

        public void setDeferName(String deferName) {
            this.deferName = deferName;
        }

        public String getDeferName() {
            return deferName;
        }

        public void setBillSheetID(String billSheetID) {
            this.billSheetID = billSheetID;
        }

        public String getBillSheetID() {
            return billSheetID;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setAmountMoney(String amountMoney) {
            this.amountMoney = amountMoney;
        }

        public String getAmountMoney() {
            return amountMoney;
        }

        public void setConfirmComment(String confirmComment) {
            this.confirmComment = confirmComment;
        }

        public String getConfirmComment() {
            return confirmComment;
        }

        public void setOrderSettingID(String orderSettingID) {
            this.orderSettingID = orderSettingID;
        }

        public String getOrderSettingID() {
            return orderSettingID;
        }

        public void setOrderItem(String orderItem) {
            this.orderItem = orderItem;
        }

        public String getOrderItem() {
            return orderItem;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public String getBillDate() {
            return billDate;
        }

        public void setConfirmTime(String confirmTime) {
            this.confirmTime = confirmTime;
        }

        public String getConfirmTime() {
            return confirmTime;
        }

        public void setCancelName(String cancelName) {
            this.cancelName = cancelName;
        }

        public String getCancelName() {
            return cancelName;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setConfirmName(String confirmName) {
            this.confirmName = confirmName;
        }

        public String getConfirmName() {
            return confirmName;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        /**
         * Accepts any int; no range is checked.
         */
        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCancelTime(String cancelTime) {
            this.cancelTime = cancelTime;
        }

        public String getCancelTime() {
            return cancelTime;
        }

        public void setCustomerID(String customerID) {
            this.customerID = customerID;
        }

        public String getCustomerID() {
            return customerID;
        }

        /**
         * Spelled to match the arrivaltime field; see the note on that field.
         */
        public void setArrivaltime(String arrivaltime) {
            this.arrivaltime = arrivaltime;
        }

        public String getArrivaltime() {
            return arrivaltime;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getComment() {
            return comment;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

        public String getShopID() {
            return shopID;
        }

        public void setOperatorID(String operatorID) {
            this.operatorID = operatorID;
        }

        public String getOperatorID() {
            return operatorID;
        }

        public void setSheetTime(String sheetTime) {
            this.sheetTime = sheetTime;
        }

        public String getSheetTime() {
            return sheetTime;
        }

        public void setCarModel(String carModel) {
            this.carModel = carModel;
        }

        public String getCarModel() {
            return carModel;
        }

        public void setStationID(String stationID) {
            this.stationID = stationID;
        }

        public String getStationID() {
            return stationID;
        }
    }

    /**
     * Declares no fields or methods and, unlike the two sheet classes, does not implement
     * Serializable. The depositSheet list holds TrieDepositItemObject elements rather than
     * instances of this class.
     */
    public class DepositSheet {}

}
