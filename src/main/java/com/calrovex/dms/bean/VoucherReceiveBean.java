/*
 * The outer type holds no fields and only nests ItemsBean, one received-voucher row read through
 * getters.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code marketingVoucher/listVoucherReceivePage} answer
 * (ApiService#queryVoucherReceiveList).
 */
public class VoucherReceiveBean {

    /**
     * One row of the customers who received a voucher.
     */
    public static class ItemsBean {

        private String headImgurl;
        private String customerName;
        /**
         * The field isUse reads false when no value is filled in; its getter is isIsUse.
         */
        private boolean isUse;
        private String customerPhone;
        /**
         * customerCreateTime and createTime are separate strings; no format or order between them
         * is checked.
         */
        private String customerCreateTime;
        private String createTime;

        public String getHeadImgurl() {
            return headImgurl;
        }

        public String getCustomerName() {
            return customerName;
        }

        public boolean isIsUse() {
            return isUse;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getCustomerCreateTime() {
            return customerCreateTime;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
