/*
 * Holds the header of one reservation order as strings. All getters but one route their field
 * through StringUtils.getNullOrString, so callers see that helper's result rather than the raw
 * field. confirmTime is the only field with a setter.
 */
package com.calrovex.dms.bean.operate;

import com.calrovex.dms.utils.StringUtils;

public class ReservationDetailOrderObject {
    private String amountMoney;
    private String arrivalName;
    private String arrivaltime;
    private String billDate;
    private String billSheetCode;
    /**
     * billSheetID and billSheetCode are distinct from id and code: the first pair is read by
     * getBillSheetID and getBillSheetCode, the second by getId and getCode.
     */
    private String billSheetID;
    private String carID;
    private String code;
    private String comment;
    private String confirmComment;
    private String createTime;
    private String deferName;
    private String deferTime;
    private String id;
    private String mobilePhone;
    private String operatorName;
    private String orderItem;
    private String plateNumber;
    private String sheetState;
    private String shopName;
    private String stationID;
    private String stationType;
    private String unionID;

    public String getMobilePhone() {
        // getNullOrString runs on each read and its result is not stored back, so the field keeps
        // the value it was given.
        return StringUtils.getNullOrString(mobilePhone);
    }

    public String getCode() {
        return StringUtils.getNullOrString(code);
    }

    public String getSheetState() {
        return StringUtils.getNullOrString(sheetState);
    }

    public String getUnionID() {
        return StringUtils.getNullOrString(unionID);
    }

    public String getArrivalName() {
        return StringUtils.getNullOrString(arrivalName);
    }

    public String getDeferTime() {
        return StringUtils.getNullOrString(deferTime);
    }

    public String getOperatorName() {
        return StringUtils.getNullOrString(operatorName);
    }

    public String getCarID() {
        return StringUtils.getNullOrString(carID);
    }

    public String getDeferName() {
        return StringUtils.getNullOrString(deferName);
    }

    public String getBillSheetID() {
        return StringUtils.getNullOrString(billSheetID);
    }

    public String getId() {
        return StringUtils.getNullOrString(id);
    }

    public String getAmountMoney() {
        return StringUtils.getNullOrString(amountMoney);
    }

    public String getConfirmComment() {
        return StringUtils.getNullOrString(confirmComment);
    }

    public String getOrderItem() {
        return StringUtils.getNullOrString(orderItem);
    }

    public String getBillDate() {
        return StringUtils.getNullOrString(billDate);
    }

    public String getCreateTime() {
        return StringUtils.getNullOrString(createTime);
    }

    public String getComment() {
        return StringUtils.getNullOrString(comment);
    }

    public String getStationType() {
        return StringUtils.getNullOrString(stationType);
    }

    public String getShopName() {
        return StringUtils.getNullOrString(shopName);
    }

    public String getBillSheetCode() {
        return StringUtils.getNullOrString(billSheetCode);
    }

    public String getArrivaltime() {
        return StringUtils.getNullOrString(arrivaltime);
    }

    public String getStationID() {
        return StringUtils.getNullOrString(stationID);
    }

    public String getPlateNumber() {
        // Unlike the other getters, this returns plateNumber directly without
        // StringUtils.getNullOrString, so a caller gets the field exactly as held.
        return plateNumber;
    }

    public String getConfirmTime() {
        // setConfirmTime stores its argument unchanged, but reads go through getNullOrString, so a
        // set value comes back as the helper's result for that value.
        return StringUtils.getNullOrString(confirmTime);
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    /**
     * Declared after the methods that use it; field order in Java does not affect access, so it
     * behaves like the fields at the top.
     */
    private String confirmTime;
}
