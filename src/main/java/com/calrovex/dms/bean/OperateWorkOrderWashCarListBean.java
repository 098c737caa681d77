/*
 * Holds one work-order wash list answer as plain data. The wrapper carries the list of entries and
 * a separate total count, and each entry is an ItemsBean describing one order. This ItemsBean is a
 * different class from the sales list's ItemsBean of the same name, so the two are not
 * interchangeable even where their fields match. This one adds brandLogo and workName and has more
 * getters, such as those for plate, car and sheet type. The wrapper has only getters, so its
 * fields are filled from outside its methods.
 */
package com.calrovex.dms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of the {@code workOrderMarketing/listWashorderMarketingPage} answer
 * (ApiService#queryOperateWorkOrderWashById and 1 more).
 */
public class OperateWorkOrderWashCarListBean {

    /**
     * Null when nothing writes it, since there is no initializer; check it before iterating.
     */
    private List<ItemsBean> items;
    /**
     * Defaults to 0 when absent, the same as a real count of zero.
     */
    private int totalSize;

    public List<ItemsBean> getItems() {
        return items;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * One entry of {@code items}.
     */
    public static class ItemsBean implements Serializable {

        /**
         * Entries are Serializable but the wrapper is not, so only single entries can be
         * serialized. No serialVersionUID is declared, so the runtime derives one from the class
         * shape, and any field change breaks reading data that was serialized earlier.
         */
        private String id;
        private String code;
        private String customerID;
        private String plateNumber;
        /**
         * Amounts are text with no arithmetic here; parsing, and failing on null or bad text, is
         * left to callers.
         */
        private String amountMoney;
        private String billDate;
        private String bizTag;
        /**
         * Holds only a String; nothing here loads or checks it.
         */
        private String brandLogo;
        private String carID;
        private String carModel;
        private String comment;
        private String customerName;
        private String discountMoney;
        private String estimatedDeliveryTime;
        /**
         * All four flags read false when absent.
         */
        private boolean isCheck;
        private boolean isDelete;
        private boolean isFinished;
        private boolean isWorker;
        private String lastPayTime;
        private String managerName;
        private String mobilePhone;
        /**
         * payState, sheetState and sheetType are int codes defaulting to 0. In OrderManageBean the
         * same name sheetState is a String, so comparison code cannot be shared between the two as
         * is.
         */
        private int payState;
        private String pickName;
        private String pickTime;
        private String recvedMoney;
        private int sheetState;
        private int sheetType;
        private String VIN;
        /**
         * Exists only in this entry type and not in the sales ItemsBean, so code shared by both
         * lists cannot rely on it.
         */
        private String workName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCustomerID(String customerID) {
            this.customerID = customerID;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public void setAmountMoney(String amountMoney) {
            this.amountMoney = amountMoney;
        }

        public String getBillDate() {
            return billDate;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public void setBizTag(String bizTag) {
            this.bizTag = bizTag;
        }

        public String getBrandLogo() {
            return brandLogo;
        }

        public void setBrandLogo(String brandLogo) {
            this.brandLogo = brandLogo;
        }

        public String getCarID() {
            return carID;
        }

        public void setCarID(String carID) {
            this.carID = carID;
        }

        public String getCarModel() {
            return carModel;
        }

        public void setCarModel(String carModel) {
            this.carModel = carModel;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public void setEstimatedDeliveryTime(String estimatedDeliveryTime) {
            this.estimatedDeliveryTime = estimatedDeliveryTime;
        }

        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public void setIsDelete(boolean isDelete) {
            this.isDelete = isDelete;
        }

        public void setIsFinished(boolean isFinished) {
            this.isFinished = isFinished;
        }

        public void setIsWorker(boolean isWorker) {
            this.isWorker = isWorker;
        }

        public void setLastPayTime(String lastPayTime) {
            this.lastPayTime = lastPayTime;
        }

        public void setManagerName(String managerName) {
            this.managerName = managerName;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public int getPayState() {
            return payState;
        }

        public void setPayState(int payState) {
            this.payState = payState;
        }

        public String getPickName() {
            return pickName;
        }

        public void setPickName(String pickName) {
            this.pickName = pickName;
        }

        public void setPickTime(String pickTime) {
            this.pickTime = pickTime;
        }

        public String getRecvedMoney() {
            return recvedMoney;
        }

        public void setRecvedMoney(String recvedMoney) {
            this.recvedMoney = recvedMoney;
        }

        public int getSheetState() {
            return sheetState;
        }

        public void setSheetState(int sheetState) {
            this.sheetState = sheetState;
        }

        public int getSheetType() {
            return sheetType;
        }

        public void setSheetType(int sheetType) {
            this.sheetType = sheetType;
        }

        public void setVIN(String VIN) {
            this.VIN = VIN;
        }

        public String getWorkName() {
            return workName;
        }

        public void setWorkName(String workName) {
            this.workName = workName;
        }
    }
}
