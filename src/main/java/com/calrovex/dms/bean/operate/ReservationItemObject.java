/*
 * Holds one reservation list row as strings with getters only; the class keeps two pairs of fields
 * that differ only by case, BillDate and billDate, Code and code, each read by a different getter.
 */
package com.calrovex.dms.bean.operate;

public class ReservationItemObject {
    private String BillDate;
    private String BrandLogo;
    private String CarModel;
    private String Code;
    private String Comment;
    private String CreateTime;
    private String ID;
    private String OrderItem;
    private String PickName;
    private String PlateNumber;
    private String RecvedMoney;
    private String SheetState;
    private String SheetType;
    private String StationType;
    private String billDate;
    private String code;
    private String ShopName;

    /**
     * Returns the capitalised BillDate field, while getBillDate below returns the lower-case
     * billDate, so the two getters can return different values for one row.
     */
    public String getDate() {
        return BillDate;

    }

    public String getSheetType() {
        return SheetType;
    }

    public String getRecvedMoney() {
        return RecvedMoney;
    }

    public String getPickName() {
        return PickName;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getSheetState() {
        return SheetState;
    }

    public String getCarModel() {
        return CarModel;
    }

    public String getComment() {
        return Comment;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public String getBrandLogo() {
        return BrandLogo;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getOrderItem() {
        return OrderItem;
    }

    public String getID() {
        return ID;
    }

    public String getCode() {
        return Code;
    }

    /**
     * Returns the lower-case code field; getCode above returns the separate capitalised Code.
     */
    public String getCode1() {
        return code;
    }

    public String getStationType() {
        return StationType;
    }

    public String getShopName() {
        return ShopName;
    }
}
