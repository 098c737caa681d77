/*
 * The outer class only scopes ItemsBean: one read-only row per customer, holding avatar url, name,
 * counts, money, phone and creation time.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code marketingVoucher/listVoucherReceiveCustomerPage} answer
 * (ApiService#listVoucherReceiveCustomerPage).
 */
public class DataDetaillsBean {

    /**
     * One customer row of the voucher data details.
     */
    public static class ItemsBean {

        private String headImgurl;
        private String customerName;
        /**
         * useNumber, alreadyLed and realMoney are strings, so any sum or comparison needs them
         * parsed first.
         */
        private String useNumber;
        private String alreadyLed;
        private String realMoney;
        private String mobilePhone;
        /**
         * Kept as the raw text of the answer; no date format is assumed here.
         */
        private String customerCreateTime;

        public String getHeadImgurl() {
            return headImgurl;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getUseNumber() {
            return useNumber;
        }

        public String getAlreadyLed() {
            return alreadyLed;
        }

        public String getRealMoney() {
            return realMoney;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getCustomerCreateTime() {
            return customerCreateTime;
        }
    }
}
