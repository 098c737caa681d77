/*
 * Holds the data for one car and its customer: plate number, VIN, model, color, brand logo,
 * mileage, NextCareMilage and NextCareDate, insurance dates and company, card and level fields,
 * and contact details. All thirty-one fields are Strings, and each getter and setter stores and
 * returns its value untouched, with no parsing, defaults or checks. The class declares no
 * constructor, so every field starts null until its setter assigns it.
 */
package com.calrovex.dms.bean;

public class OperateAddCarBean {

    /**
     * Dates are kept as raw strings with no format enforced here, so comparing or sorting them
     * means the caller must parse them.
     */
    private String CompulsoryInsuranceDate;
    private String SongCarRen;
    private String ShopName;
    private String InsuranceExpireDate;
    private String NLevelID;
    private String MobilePhone;
    /**
     * Field names mix case: carID, cardID, customerID and insuranceCompanyName start lower-case
     * while the rest start upper-case. Anything that matches on field names must use these exact
     * spellings, not the getter names.
     */
    private String carID;
    private String Name;
    /**
     * Milage and Money, like StayInMoney and NextCareMilage, hold numbers as text. Empty or
     * non-numeric values pass through unchanged, so parsing and any parse failure belong to the
     * caller.
     */
    private String Milage;
    private String Money;
    /**
     * cardID differs from carID by a single letter. They are separate fields with separate
     * accessors, and swapping one for the other still compiles.
     */
    private String cardID;
    private String CustomerName;
    private String TotalStringegral;
    /**
     * LevelID and NLevelID are separate fields set independently, and nothing here keeps them, or
     * LevelName, in agreement.
     */
    private String LevelID;
    private String NextCareMilage;
    private String CarTypeID;
    private String CommercialInsuranceDate;
    private String PlateNumber;
    private String Color;
    private String CardCode;
    private String SongCarRenPhone;
    /**
     * insuranceCompanyName and InsuranceCompanyID are set separately, so a caller changing the
     * company must update both to keep them matching.
     */
    private String insuranceCompanyName;
    private String NextAuditDate;
    private String CarModel;
    private String BrandLogo;
    private String InsuranceCompanyID;
    private String StayInMoney;
    private String LevelName;
    private String customerID;
    private String VIN;
    private String NextCareDate;

    public String getCompulsoryInsuranceDate() {
        return CompulsoryInsuranceDate;
    }

    /**
     * Setters assign the argument directly with no null or blank check, so a null passed in is
     * exactly what the getter later returns.
     */
    public void setCompulsoryInsuranceDate(String CompulsoryInsuranceDate) {
        this.CompulsoryInsuranceDate = CompulsoryInsuranceDate;
    }

    public String getSongCarRen() {
        return SongCarRen;
    }

    public void setSongCarRen(String SongCarRen) {
        this.SongCarRen = SongCarRen;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getInsuranceExpireDate() {
        return InsuranceExpireDate;
    }

    public void setInsuranceExpireDate(String InsuranceExpireDate) {
        this.InsuranceExpireDate = InsuranceExpireDate;
    }

    public String getNLevelID() {
        return NLevelID;
    }

    public void setNLevelID(String NLevelID) {
        this.NLevelID = NLevelID;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public String getCarID() {
        return carID;
    }

    public void setCarID(String carID) {
        this.carID = carID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getMilage() {
        return Milage;
    }

    public void setMilage(String Milage) {
        this.Milage = Milage;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String Money) {
        this.Money = Money;
    }

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    /**
     * Returns TotalStringegral exactly as stored; like every getter in this class, it applies no
     * fallback when the field is unset.
     */
    public String getTotalStringegral() {
        return TotalStringegral;
    }

    public void setTotalStringegral(String TotalStringegral) {
        this.TotalStringegral = TotalStringegral;
    }

    public String getLevelID() {
        return LevelID;
    }

    public void setLevelID(String LevelID) {
        this.LevelID = LevelID;
    }

    public String getNextCareMilage() {
        return NextCareMilage;
    }

    public void setNextCareMilage(String NextCareMilage) {
        this.NextCareMilage = NextCareMilage;
    }

    public String getCarTypeID() {
        return CarTypeID;
    }

    public void setCarTypeID(String CarTypeID) {
        this.CarTypeID = CarTypeID;
    }

    public String getCommercialInsuranceDate() {
        return CommercialInsuranceDate;
    }

    public void setCommercialInsuranceDate(String CommercialInsuranceDate) {
        this.CommercialInsuranceDate = CommercialInsuranceDate;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public void setPlateNumber(String PlateNumber) {
        this.PlateNumber = PlateNumber;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String Color) {
        this.Color = Color;
    }

    public String getCardCode() {
        return CardCode;
    }

    public void setCardCode(String CardCode) {
        this.CardCode = CardCode;
    }

    public String getSongCarRenPhone() {
        return SongCarRenPhone;
    }

    public void setSongCarRenPhone(String SongCarRenPhone) {
        this.SongCarRenPhone = SongCarRenPhone;
    }

    public String getInsuranceCompanyName() {
        return insuranceCompanyName;
    }

    public void setInsuranceCompanyName(String insuranceCompanyName) {
        this.insuranceCompanyName = insuranceCompanyName;
    }

    public String getNextAuditDate() {
        return NextAuditDate;
    }

    public void setNextAuditDate(String NextAuditDate) {
        this.NextAuditDate = NextAuditDate;
    }

    public String getCarModel() {
        return CarModel;
    }

    public void setCarModel(String CarModel) {
        this.CarModel = CarModel;
    }

    public String getBrandLogo() {
        return BrandLogo;
    }

    public void setBrandLogo(String BrandLogo) {
        this.BrandLogo = BrandLogo;
    }

    public String getInsuranceCompanyID() {
        return InsuranceCompanyID;
    }

    public void setInsuranceCompanyID(String InsuranceCompanyID) {
        this.InsuranceCompanyID = InsuranceCompanyID;
    }

    public String getStayInMoney() {
        return StayInMoney;
    }

    public void setStayInMoney(String StayInMoney) {
        this.StayInMoney = StayInMoney;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String LevelName) {
        this.LevelName = LevelName;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    /**
     * The accessor keeps the all-caps spelling, getVIN. JavaBeans introspection therefore names
     * the property VIN, because a name whose first two letters are upper-case is not
     * decapitalized.
     */
    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    /**
     * NextCareDate, like the other dates, is not checked against NextCareMilage or any other
     * field.
     */
    public String getNextCareDate() {
        return NextCareDate;
    }

    public void setNextCareDate(String NextCareDate) {
        this.NextCareDate = NextCareDate;
    }
}
