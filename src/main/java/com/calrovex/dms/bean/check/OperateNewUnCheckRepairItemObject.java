/*
 * Holds one repair bill row as the server sends it: amounts, times and names as strings, four
 * flags as booleans and three states as ints. With only getters, all values come from JSON
 * mapping. Primitive fields default to false or 0 when a key is missing, so callers cannot tell an
 * absent flag or state from a real false or 0.
 */
package com.calrovex.dms.bean.check;

/**
 * Gson bean: one entry of the {@code repair} list of OperateNewUnCheckObject.
 */
public class OperateNewUnCheckRepairItemObject {
    /**
     * amountMoney, discountMoney, cardMoneyT and recvedMoney are strings, so any arithmetic needs
     * parsing first. A null or non-numeric value throws at that point, for example
     * Double.parseDouble("") throws NumberFormatException.
     */
    private String amountMoney;
    private String billDate;
    private String bizTag;
    private String brandLogo;
    private String cardMoneyT;
    private String carID;
    private String carModel;
    private String code;
    private String comment;
    private String id;
    private String customerID;
    private String customerName;
    private String discountMoney;
    private String estimatedDeliveryTime;
    /**
     * check, delete, finished and worker are primitive booleans, which is why their getters are
     * named isCheck, isDelete and so on. A missing key leaves false.
     */
    private boolean check;
    private boolean delete;
    private boolean finished;
    private boolean worker;
    private String lastPayTime;
    private String managerName;
    private String mobilePhone;
    /**
     * payState, sheetState and sheetType are ints, unlike the String sheetState in
     * OperateCheckListObject, so they read 0 when the reply omits them.
     */
    private int payState;
    private String pickName;
    /**
     * pickQty is a string even though it holds a quantity, so it must be parsed before counting.
     */
    private String pickQty;
    private String pickTime;
    private String plateNumber;
    private String recvedMoney;
    private int sheetState;
    private int sheetType;
    private String workName;

    public String getAmountMoney() {
        return amountMoney;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBizTag() {
        return bizTag;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getCardMoneyT() {
        return cardMoneyT;
    }

    public String getCarID() {
        return carID;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCode() {
        return code;
    }

    public String getComment() {
        return comment;
    }

    public String getId() {
        return id;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getEstimatedDeliveryTime() {
        return estimatedDeliveryTime;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean isDelete() {
        return delete;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isWorker() {
        return worker;
    }

    public String getLastPayTime() {
        return lastPayTime;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public int getPayState() {
        return payState;
    }

    public String getPickName() {
        return pickName;
    }

    public String getPickQty() {
        return pickQty;
    }

    public String getPickTime() {
        return pickTime;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getRecvedMoney() {
        return recvedMoney;
    }

    public int getSheetState() {
        return sheetState;
    }

    public int getSheetType() {
        return sheetType;
    }

    public String getWorkName() {
        return workName;
    }
}
