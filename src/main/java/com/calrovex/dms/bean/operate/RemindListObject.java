/*
 * Holds one reminder row for a customer's car, mostly as strings, plus two booleans: IsWarning,
 * read through isWarning, and isCheck, the only field with a setter.
 */
package com.calrovex.dms.bean.operate;

public class RemindListObject {
    private String Birthday;
    private String BrandLogo;
    private String CarID;
    private String CarModel;
    private String CustomerID;
    private String CustomerName;
    private String DistanceNumberNew;
    private String ID;
    private String InsuranceExpireDate;
    /**
     * Read back through isWarning; a boolean field that is never assigned keeps Java's default of
     * false.
     */
    private boolean IsWarning;
    private String LastConsumeShopName;
    private String LastTime;
    private String ManagerName;
    private String MobilePhone;
    private String NextAuditDate;
    private String NextCareDate;
    private String NextCareMilage;
    private String PlateNumber;
    private String ShopID;
    private String ShopName;
    private String WarningPerson;
    private String WarningTime;


    /**
     * Selection flag kept on the row itself; it starts false and changes only through setCheck, so
     * a freshly created row starts unselected whatever any earlier row held.
     */
    private boolean isCheck= false;


    public String getNextAuditDate() {
        return NextAuditDate;
    }

    public String getInsuranceExpireDate() {
        return InsuranceExpireDate;
    }

    public String getBirthday() {
        return Birthday;
    }

    public String getBrandLogo() {
        return BrandLogo;
    }

    public String getCarID() {
        return CarID;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    /**
     * Overwrites the flag read by isCheck; nothing else in the class changes it, so toggling needs
     * the caller to pass !isCheck().
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isWarning() {
        return IsWarning;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getLastConsumeShopName() {
        return LastConsumeShopName;
    }

    public String getManagerName() {
        return ManagerName;
    }

    public String getWarningPerson() {
        return WarningPerson;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    /**
     * Returns DistanceNumberNew exactly as held, as a string, with no numeric parsing or
     * formatting.
     */
    public String getDistanceNumberNew() {
        return DistanceNumberNew;
    }

    public String getCarModel() {
        return CarModel;
    }

    public String getWarningTime() {
        return WarningTime;
    }

    public String getID() {
        return ID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getShopID() {
        return ShopID;
    }

    public String getLastTime() {
        return LastTime;
    }

    public String getNextCareDate() {
        return NextCareDate;
    }

    public String getNextCareMilage() {
        return NextCareMilage;
    }
}
