/*
 * The outer class declares no members; its nested static ItemsBean holds one car row with brand
 * logo, plate number, customer name, car model and mobile phone strings.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code carInfoMarketing/carInfoMarketingById} answer (ApiService#queryOperateCarById
 * and 1 more).
 */
public class OperateCarListBean {

    /**
     * One car row of the car list.
     */
    public static class ItemsBean {

        /**
         * ItemsBean is static, so rows can be created and used without an outer instance.
         */
        private String brandLogo;
        private String plateNumber;
        private String customerName;
        private String carModel;
        private String mobilePhone;

        public String getBrandLogo() {
            return brandLogo;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCarModel() {
            return carModel;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }
    }
}
