/*
 * Holds one quotation row as string fields and exposes them through getters; no method here writes
 * any field, so every value comes from how the object is filled elsewhere. Only getState changes
 * what it returns.
 */
package com.calrovex.dms.bean.operate;

import com.calrovex.dms.utils.StringUtils;

public class QuotationItemObject {
    private String AmountMoney;
    private String BrandLogo;
    private String BillDate;
    private String CarModel;
    private String Comment;
    private String CreateTime;
    /**
     * ID and the lower-case id below are separate fields, read by getID and getId respectively, so
     * a value held in one is not visible through the other.
     */
    private String ID;
    private String OrderItem;
    private String PickName;
    private String PlateNumber;
    private String RecvedMoney;
    private String SheetState;
    private String SheetType;
    private String id;
    private String code;

    public String getManagerName() {
        return managerName;
    }

    private String managerName;


    private String state;

    public String getState() {
        // When StringUtils.isEmpty(state) is true the literal "" is returned; otherwise the stored
        // state comes back unchanged.
        return StringUtils.isEmpty(state)?"":state;
    }

    public String getID() {
        return ID;
    }

    public String getAmountMoney() {
        return AmountMoney;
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

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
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
        return BillDate;
    }
}
