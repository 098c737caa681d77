/*
 * Models one page of an insurance list: a total count kept as text, plus a list of item records.
 * Each item carries a sheet code and state, dates, customer, vehicle, insured-party and insurer
 * details, and several money totals as strings. The outer object has setItems and two getters, and
 * each item has getters only, so no method in this file fills item fields. Neither class
 * implements Serializable.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

public class InsuranceManageObject {

    /**
     * TotalSize is text, not a number, and has no setter here, so callers that page or count must
     * parse it and must cope with null when it was never set.
     */
    private String TotalSize;
    /**
     * Items is null until setItems runs, and getItems returns that same list reference, so a
     * caller's changes to the list show up here.
     */
    private ArrayList<InsuranceManageItemObject> Items;

    public void setItems(ArrayList<InsuranceManageItemObject> items) {
        Items = items;
    }

    public String getTotalSize() {
        return TotalSize;
    }

    public ArrayList<InsuranceManageItemObject> getItems() {
        return Items;
    }

    /**
     * This is a non-static inner class, so creating an item requires an enclosing
     * InsuranceManageObject instance, and each item keeps a reference to it.
     */
    public class InsuranceManageItemObject {
        /**
         * SheetCode : BX20180323103036740
         * SheetState : 已报价
         * BillDate : 2018-03-23
         * CarID : 4c2dc726-a891-4e25-8cd0-257c6983fc78
         * SalesName : 销售
         * CarMoneyTotal : 98768.88000
         * BusinessMoneyTotal : 38608.37000
         * InsuranceMoneyTotal : 1890.77000
         * TotalDiscountMoney : 583.77000
         * CustomerID : 10ba988a-bd92-4f0b-b8f6-4c38f8dae8e2
         * Comment : null
         * Id : 48f1099c-3be9-4ae7-b7bc-a5e6d99cb8b4
         * CarModel : 超级跑车
         * InsuredDate : 2018-03-01
         * EffectiveDate : 2018-03-01
         * InsuranceCompanyName : 中国平安
         * BrandLogo : null
         */

        private String sheetCode;
        private String sheetState;
        private String billDate;
        private String customerName;
        private String carID;
        private String plateNumber;
        private String mobilePhone;
        private String salesName;
        /**
         * All money totals are strings, and the sample above shows five decimal places
         * (98768.88000). Display code must format them and arithmetic must parse them first.
         */
        private String carMoneyTotal;
        private String businessMoneyTotal;
        private String insuranceMoneyTotal;
        private String totalDiscountMoney;
        private String customerID;
        private String comment;
        private String vin;
        private String id;
        private String carModel;
        private String insuredDate;
        private String effectiveDate;
        /**
         * beInsuredName, beInsuredPhone, realMoneyTotal and dueDate have no key in the sample
         * record above, nor do customerName, plateNumber, mobilePhone and vin. Their getters
         * return null until the fields are filled.
         */
        private String beInsuredName;
        private String beInsuredPhone;
        private String insuranceCompanyName;
        private String brandLogo;
        private String realMoneyTotal;
        private String dueDate;

        public String getBeInsuredPhone() {
            return beInsuredPhone;
        }

        public String getBeInsuredName() {
            return beInsuredName;
        }

        public String getCarMoneyTotal() {
            return carMoneyTotal;
        }

        public String getSheetState() {
            return sheetState;
        }

        public String getSheetCode() {
            return sheetCode;
        }

        public String getDueDate() {
            return dueDate;
        }

        public String getRealMoneyTotal() {
            return realMoneyTotal;
        }

        public String getBillDate() {
            return billDate;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getInsuranceCompanyName() {
            return insuranceCompanyName;
        }

        public String getCarID() {
            return carID;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getSalesName() {
            return salesName;
        }

        public String getBusinessMoneyTotal() {
            return businessMoneyTotal;
        }

        public String getInsuranceMoneyTotal() {
            return insuranceMoneyTotal;
        }

        public String getCustomerID() {
            return customerID;
        }

        public String getTotalDiscountMoney() {
            return totalDiscountMoney;
        }

        public String getComment() {
            return comment;
        }

        public String getVin() {
            return vin;
        }

        public String getId() {
            return id;
        }

        public String getInsuredDate() {
            return insuredDate;
        }

        public String getBrandLogo() {
            return brandLogo;
        }

        public String getEffectiveDate() {
            return effectiveDate;
        }

        public String getCarModel() {
            return carModel;
        }
    }
}
