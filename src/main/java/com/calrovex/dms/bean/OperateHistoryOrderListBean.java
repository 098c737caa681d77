/*
 * Carries a customer's past orders from the answer as items, each a full order row with codes,
 * customer and car, money, timing and state fields. Only the items list can be replaced, through
 * setItems; every row field is read-only after parsing.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code carInfoMarketing/listBillSheetInfoByCustomerIdMarketingPage} answer
 * (ApiService#queryOperateCustomerHistoryOrderList and 2 more).
 */
public class OperateHistoryOrderListBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Stores the given list reference itself, not a copy, so later changes to that list show
     * through getItems.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One entry of {@code items}.
     */
    public static class ItemsBean {

        /**
         * sheetType, payState and sheetState are primitive ints, so a missing value reads 0 and
         * cannot be told from a real 0; the class gives no meaning to any number.
         */
        private int sheetType;
        private String code;
        private String billDate;
        private String plateNumber;
        /**
         * Money amounts such as amountMoney, cardMoneyT, discountMoney and recvedMoney are
         * strings, so a caller must parse them before adding or comparing them and handle null or
         * empty text.
         */
        private String amountMoney;
        private int payState;
        private String bizTag;
        private String cardMoneyT;
        private String carID;
        private String carModel;
        private String comment;
        private String customerID;
        private String ID;
        private String customerName;
        private String discountMoney;
        private String estimatedDeliveryTime;
        /**
         * isCheck, isDelete, isFinished and isWorker are primitive booleans read through isIs
         * getters; each reads false when not set.
         */
        private boolean isCheck;
        private boolean isDelete;
        private boolean isFinished;
        private boolean isWorker;
        /**
         * Times such as lastPayTime, pickTime, workTime and estimatedDeliveryTime, like billDate
         * above, are plain text with no parsing or format check here.
         */
        private String lastPayTime;
        private String mobilePhone;
        private String pickName;
        private String pickTime;
        private String recvedMoney;
        private int sheetState;
        private String workTime;
        private String f2cSheet;

        public int getSheetType() {
            return sheetType;
        }

        public String getCode() {
            return code;
        }

        public String getBillDate() {
            return billDate;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getAmountMoney() {
            return amountMoney;
        }

        public int getPayState() {
            return payState;
        }

        public String getBizTag() {
            return bizTag;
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

        public String getComment() {
            return comment;
        }

        public String getCustomerID() {
            return customerID;
        }

        public String getID() {
            return ID;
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

        public boolean isIsCheck() {
            return isCheck;
        }

        public boolean isIsDelete() {
            return isDelete;
        }

        public boolean isIsFinished() {
            return isFinished;
        }

        public boolean isIsWorker() {
            return isWorker;
        }

        public String getLastPayTime() {
            return lastPayTime;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getPickName() {
            return pickName;
        }

        public String getPickTime() {
            return pickTime;
        }

        public String getRecvedMoney() {
            return recvedMoney;
        }

        public int getSheetState() {
            return sheetState;
        }

        public String getWorkTime() {
            return workTime;
        }

        public String getF2cSheet() {
            return f2cSheet;
        }
    }
}
