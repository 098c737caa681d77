/*
 * Lists receiving addresses. Each ItemsBean is Serializable, so one picked row can be passed on
 * whole; the outer list bean is not Serializable.
 */
package com.calrovex.dms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of the {@code mUserAddressController/listMUserAddressPage} answer
 * (ApiService#queryPartsMallReceivingGoods).
 */
public class PartsMallReceivingGoodsBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One receiving address row.
     */
    public static class ItemsBean implements Serializable {

        private String name;
        private String mobilePhone;
        private String address;
        /**
         * dAddress is kept apart from address and is read through getDAddress.
         */
        private String dAddress;
        private String id;
        /**
         * The coordinates are text, so any use as numbers must parse them and handle null.
         */
        private String lat;
        private String lng;

        public String getName() {
            return name;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getAddress() {
            return address;
        }

        public String getDAddress() {
            return dAddress;
        }

        public String getId() {
            return id;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
