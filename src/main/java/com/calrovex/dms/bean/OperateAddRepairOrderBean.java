/*
 * Holds one repair order sheet with its customer, car, card, staff, payment and timing fields, and
 * implements Serializable. Most getters return the stored value unchanged. Thirteen string getters
 * route it through StringUtils.getNullOrString first, so what a caller reads from those may differ
 * from what the setter stored. Amounts, mileages and times are all strings, the three int codes
 * default to 0 and the four boolean flags default to false. Only hasStoragesheet and
 * storageSheetID carry explicit initial values.
 */
package com.calrovex.dms.bean;

import com.calrovex.dms.utils.StringUtils;

import java.io.Serializable;

public class OperateAddRepairOrderBean implements Serializable {

    /**
     * Stored raw; getId passes it through StringUtils.getNullOrString, so any adjustment happens
     * on read, not on write.
     */
    private String id;
    /**
     * sheetType, sheetState and payState are bare int codes with no constants or range checks
     * here. An unset one reads as 0, which cannot be told apart from an explicit 0.
     */
    private int sheetType;
    private int sheetState;
    private String customerID;
    private String carID;
    private String mobilePhone;
    private String customerName;
    private String plateNumber;
    private String carModel;
    private String Stringegral;
    private String songCarRen;
    private String songCarRenPhone;
    /**
     * surchargesMoeny and surchargesCostMoeny keep this spelling in both field and accessor names,
     * so calling code must use it too.
     */
    private String surchargesMoeny;
    private String operatorID;
    private String operatorName;
    private String code;
    private String cardID;
    private String cardCode;
    private String shopID;
    private String lastPayTime;
    private String createTime;
    private String lastPayMethod;
    /**
     * Boolean flags get accessors named isIsDelete, isIsWorker, isIsCheck and isIsFinished. Under
     * JavaBeans naming, these expose properties called isDelete, isWorker, isCheck and isFinished.
     */
    private boolean isDelete;
    private String unionID;
    private String pickName;
    private String pickTime;
    private String billDate;
    private boolean isWorker;
    private String estimatedDeliveryTime;
    private int payState;
    /**
     * checkoutMoney, recvedMoney, amountMoney, stayInMoney, remainderMoney and the discount and
     * cost amounts are all strings with no parsing. Sums or comparisons need the caller to convert
     * them and to handle blank or malformed text.
     */
    private String checkoutMoney;
    private String recvedMoney;
    private String repairDescription;
    private String amountMoney;
    private String stayInMoney;
    private String remainderMoney;
    private String oilQuantity;
    private String StringegralMoney;
    private String deleteOperatorName;
    private String deleteTime;
    private String cardGoodsDiscountMoney;
    private String cardItemDiscountMoney;
    private String goodsDiscountMoney;
    private String itemDiscountMoney;
    private String surchargesCostMoeny;
    private String goodsCostMoney;
    private String discountMoney;
    private String accountCategory;
    private String bizTag;
    private boolean isCheck;
    private String cardMoneyC;
    private String cardMoneyT;
    /**
     * formerMileage and currentMileage are independent strings, and any relation between the two
     * readings is left to callers.
     */
    private String formerMileage;
    private String currentMileage;
    private String faultDescription;
    private boolean isFinished;
    private String discountDescription;
    private String finishedTime;
    /**
     * Starts at 0, the same as the int default. It is a plain int rather than a boolean, so the
     * setter can store any value.
     */
    private int hasStoragesheet=0;
    public String getStorageSheetID() {
        return storageSheetID;
    }

    public void setStorageSheetID(String storageSheetID) {
        this.storageSheetID = storageSheetID;
    }


    public int getHasStoragesheet() {
        return hasStoragesheet;
    }

    public void setHasStoragesheet(int hasStoragesheet) {
        this.hasStoragesheet = hasStoragesheet;
    }

    /**
     * Initialized where it is declared, unlike the other String fields, so it reads non-null until
     * setStorageSheetID stores something else, null included.
     */
    private String storageSheetID="";
    public String getCurrentMileage() {
        return currentMileage;
    }

    public void setCurrentMileage(String currentMileage) {
        this.currentMileage = currentMileage;
    }

    public String getStringegralMoney() {
        return StringegralMoney;
    }

    /**
     * Assigns without this. because the parameter stringegralMoney differs from the field
     * StringegralMoney only in case. Renaming the parameter to match the field would make this a
     * self-assignment and leave the field unchanged.
     */
    public void setStringegralMoney(String stringegralMoney) {
        StringegralMoney = stringegralMoney;
    }

    public String getDeleteOperatorName() {
        return deleteOperatorName;
    }

    public void setDeleteOperatorName(String deleteOperatorName) {
        this.deleteOperatorName = deleteOperatorName;
    }

    public String getEstimatedDeliveryTime() {
        return estimatedDeliveryTime;
    }

    public void setEstimatedDeliveryTime(String estimatedDeliveryTime) {
        this.estimatedDeliveryTime = estimatedDeliveryTime;
    }

    public String getCardMoneyC() {
        return cardMoneyC;
    }

    public void setCardMoneyC(String cardMoneyC) {
        this.cardMoneyC = cardMoneyC;
    }

    public String getSurchargesMoeny() {
        return surchargesMoeny;
    }

    public void setSurchargesMoeny(String surchargesMoeny) {
        this.surchargesMoeny = surchargesMoeny;
    }

    public String getRemainderMoney() {
        return remainderMoney;
    }

    public void setRemainderMoney(String remainderMoney) {
        this.remainderMoney = remainderMoney;
    }

    public String getOilQuantity() {
        return oilQuantity;
    }

    public void setOilQuantity(String oilQuantity) {
        this.oilQuantity = oilQuantity;
    }

    /**
     * One of thirteen getters that return StringUtils.getNullOrString of the field rather than the
     * field itself, while setId stores whatever it is given.
     */
    public String getId() {
        return StringUtils.getNullOrString(id);
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getAmountMoney() {
        return amountMoney;
    }

    public void setAmountMoney(String amountMoney) {
        this.amountMoney = amountMoney;
    }

    public String getRepairDescription() {
        return repairDescription;
    }

    public void setRepairDescription(String repairDescription) {
        this.repairDescription = repairDescription;
    }

    public String getPickName() {
        return pickName;
    }

    public void setPickName(String pickName) {
        this.pickName = pickName;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }



    public boolean isIsFinished() {
        return isFinished;
    }

    /**
     * Does not touch finishedTime, so a caller marking the order finished must set the time
     * separately.
     */
    public void setIsFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    public String getCustomerName() {
        return StringUtils.getNullOrString(customerName);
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

    public String getFormerMileage() {
        return formerMileage;
    }

    public void setFormerMileage(String formerMileage) {
        this.formerMileage = formerMileage;
    }

    public String getMobilePhone() {
        return StringUtils.getNullOrString(mobilePhone);
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * Reads checkTime, which is declared further down; Java lets members use fields declared later
     * in the class, so field order does not affect behavior.
     */
    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(String deleteTime) {
        this.deleteTime = deleteTime;
    }

    /**
     * Declared among the accessors; like the four fields at the end of the class, it is an
     * ordinary field that defaults to null.
     */
    private String checkTime;

    public String getCustomerID() {
        return StringUtils.getNullOrString( customerID);
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(String finishedTime) {
        this.finishedTime = finishedTime;
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getBizTag() {
        return bizTag;
    }

    public void setBizTag(String bizTag) {
        this.bizTag = bizTag;
    }

    public String getLastPayTime() {
        return lastPayTime;
    }

    public void setLastPayTime(String lastPayTime) {
        this.lastPayTime = lastPayTime;
    }

    public int getSheetState() {
        return sheetState;
    }

    public void setSheetState(int sheetState) {
        this.sheetState = sheetState;
    }

    /**
     * code is wrapped on read like id, while unionID and shopID are returned raw.
     */
    public String getCode() {
        return StringUtils.getNullOrString(code);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUnionID() {
        return unionID;
    }

    public void setUnionID(String unionID) {
        this.unionID = unionID;
    }


    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSurchargesCostMoeny() {
        return surchargesCostMoeny;
    }

    public void setSurchargesCostMoeny(String surchargesCostMoeny) {
        this.surchargesCostMoeny = surchargesCostMoeny;
    }

    public String getRecvedMoney() {
        return recvedMoney;
    }

    public void setRecvedMoney(String recvedMoney) {
        this.recvedMoney = recvedMoney;
    }

    public String getAccountCategory() {
        return accountCategory;
    }

    public void setAccountCategory(String accountCategory) {
        this.accountCategory = accountCategory;
    }

    public boolean isIsWorker() {
        return isWorker;
    }

    public void setIsWorker(boolean isWorker) {
        this.isWorker = isWorker;
    }

    public int getSheetType() {
        return sheetType;
    }

    public void setSheetType(int sheetType) {
        this.sheetType = sheetType;
    }

    public String getCardGoodsDiscountMoney() {
        return cardGoodsDiscountMoney;
    }

    public void setCardGoodsDiscountMoney(String cardGoodsDiscountMoney) {
        this.cardGoodsDiscountMoney = cardGoodsDiscountMoney;
    }

    /**
     * payState is kept apart from lastPayTime, lastPayMethod and lastPayeeName, and none of their
     * setters updates the others.
     */
    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public String getCheckoutMoney() {
        return checkoutMoney;
    }

    public void setCheckoutMoney(String checkoutMoney) {
        this.checkoutMoney = checkoutMoney;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    /**
     * getCarID wraps its value while getCardID does not, so these two similar ids may read back
     * differently when unset.
     */
    public String getCarID() {
        return StringUtils.getNullOrString( carID);
    }

    public void setCarID(String carID) {
        this.carID = carID;
    }

    public String getLastPayeeName() {
        return lastPayeeName;
    }

    public void setLastPayeeName(String lastPayeeName) {
        this.lastPayeeName = lastPayeeName;
    }

    public String getItemDiscountMoney() {
        return itemDiscountMoney;
    }

    public void setItemDiscountMoney(String itemDiscountMoney) {
        this.itemDiscountMoney = itemDiscountMoney;
    }

    /**
     * Returns the stored value with no wrapping, unlike getCode or getId.
     */
    public String getStringegral() {
        return Stringegral;
    }

    public void setStringegral(String Stringegral) {
        this.Stringegral = Stringegral;
    }

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getSongCarRenPhone() {
        return songCarRenPhone;
    }

    public void setSongCarRenPhone(String songCarRenPhone) {
        this.songCarRenPhone = songCarRenPhone;
    }

    public String getPickTime() {
        return pickTime;
    }

    public void setPickTime(String pickTime) {
        this.pickTime = pickTime;
    }

    /**
     * isDelete, deleteOperatorName and deleteTime are set independently; changing the flag neither
     * fills nor clears the name and time.
     */
    public boolean isIsDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getGoodsDiscountMoney() {
        return goodsDiscountMoney;
    }

    public void setGoodsDiscountMoney(String goodsDiscountMoney) {
        this.goodsDiscountMoney = goodsDiscountMoney;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    /**
     * Wrapped like getCarModel, getCarID and getCustomerName, while the other car fields, color
     * and the mileages, are returned raw.
     */
    public String getPlateNumber() {
        return StringUtils.getNullOrString(plateNumber);
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    /**
     * workTime, pickTime, billDate, estimatedDeliveryTime and the other time strings carry no
     * format rule here, so parsing is left to callers.
     */
    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getCardItemDiscountMoney() {
        return cardItemDiscountMoney;
    }

    public void setCardItemDiscountMoney(String cardItemDiscountMoney) {
        this.cardItemDiscountMoney = cardItemDiscountMoney;
    }

    public String getSongCarRen() {
        return songCarRen;
    }

    public void setSongCarRen(String songCarRen) {
        this.songCarRen = songCarRen;
    }

    /**
     * As with isDelete, setting isCheck leaves checkTime untouched, so the caller must update the
     * two together.
     */
    public boolean isIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastPayMethod() {
        return lastPayMethod;
    }

    public void setLastPayMethod(String lastPayMethod) {
        this.lastPayMethod = lastPayMethod;
    }

    public String getFaultDescription() {
        return faultDescription;
    }

    public void setFaultDescription(String faultDescription) {
        this.faultDescription = faultDescription;
    }

    /**
     * getCardMoneyT is wrapped while getCardMoneyC returns cardMoneyC raw, so the two card amounts
     * are not read the same way.
     */
    public String getCardMoneyT() {
        return StringUtils.getNullOrString( cardMoneyT);
    }

    public void setCardMoneyT(String cardMoneyT) {
        this.cardMoneyT = cardMoneyT;
    }

    /**
     * comment is declared only at the end of the class but is wrapped on read like the id fields.
     */
    public String getComment() {
        return StringUtils.getNullOrString( comment);
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * goodsCostMoney is the only cost amount whose getter is wrapped; surchargesCostMoeny and the
     * discount amounts come back raw.
     */
    public String getGoodsCostMoney() {
        return  StringUtils.getNullOrString( goodsCostMoney);
    }

    public void setGoodsCostMoney(String goodsCostMoney) {
        this.goodsCostMoney = goodsCostMoney;
    }

    /**
     * operatorID is wrapped while operatorName is returned raw, so the id and its name may differ
     * in how an unset value reads.
     */
    public String getOperatorID() {
        return StringUtils.getNullOrString(operatorID);
    }

    public void setOperatorID(String operatorID) {
        this.operatorID = operatorID;
    }

    /**
     * discountDescription is wrapped on read, while discountMoney is returned raw.
     */
    public String getDiscountDescription() {
        return StringUtils.getNullOrString( discountDescription);
    }

    public void setDiscountDescription(String discountDescription) {
        this.discountDescription = discountDescription;
    }

    public String getCarModel() {
        return StringUtils.getNullOrString( carModel);
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    /**
     * These four fields are declared after the accessors that use them, and they start null like
     * every other String here except storageSheetID.
     */
    private String lastPayeeName;
    private String workTime;

    private String color;
    private String comment;


}
