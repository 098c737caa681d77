/*
 * Holds one customer's record together with that customer's cars: customerInfo is a single
 * Serializable CustomerInfoBean, and map is a list of MapBean car rows. Everything is read-only.
 * Money, counts and dates are kept as strings, and label lists are typed as ArrayList of
 * CustomerLabel and CarLabel.
 */
package com.calrovex.dms.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Data of the {@code customerInfoMarketing/queryCustomerCarRelationsMarketing} answer
 * (ApiService#queryOperateCarCustomerDetails).
 */
public class OperateCarCustomerDetailsBean {

    private CustomerInfoBean customerInfo;
    /**
     * A list of MapBean rows, one per car entry; null rather than empty when never set, so callers
     * check before iterating.
     */
    private List<MapBean> map;

    /**
     * Returns the nested object itself; when customerInfo is null, none of the customer fields can
     * be read.
     */
    public CustomerInfoBean getCustomerInfo() {
        return customerInfo;
    }

    public List<MapBean> getMap() {
        return map;
    }

    /**
     * The {@code customerInfo} object.
     */
    public static class CustomerInfoBean implements Serializable {

        /**
         * CustomerInfoBean is Serializable, so an instance can be written whole. Serializing
         * throws NotSerializableException if customerLables holds elements whose class is not
         * Serializable.
         */
        private String id;
        private String shopID;
        private String customerName;
        private String levelName;
        private String usersName;
        private String mobilePhone;
        private String wxOpenID;
        private String wxNickName;
        private String wxMiniV2OpenID;
        private String lastTime;
        /**
         * checkoutMoneyLast, checkoutMoneySum, creditMoney, stayInMoney and overdueMoney are all
         * strings, so sums or comparisons need parsing, and a null or blank value must be handled
         * first.
         */
        private String checkoutMoneyLast;
        private String checkoutMoneySum;
        /**
         * A count held as a string, not an int, so it is null rather than 0 when absent.
         */
        private String billSheetCount;
        private String creditMoney;
        private String stayInTime;
        /**
         * arAmtDueDateType and arAmtDueDate are separate strings; the class does not relate them
         * or check one against the other.
         */
        private String arAmtDueDateType;
        private String arAmtDueDate;
        private String stayInMoney;
        private String overdueMoney;
        private String dueDate;
        private ArrayList<CustomerLabel> customerLables;
        /**
         * Stored separately from mobilePhone; the class never derives one from the other, so each
         * must be read from its own getter.
         */
        private String mobilePhoneReal;
        private String cardID;
        private String cardCode;
        private String levelID;

        public String getId() {
            return id;
        }

        public String getShopID() {
            return shopID;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getUsersName() {
            return usersName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getWxOpenID() {
            return wxOpenID;
        }

        public String getWxNickName() {
            return wxNickName;
        }

        public String getWxMiniV2OpenID() {
            return wxMiniV2OpenID;
        }

        public String getLastTime() {
            return lastTime;
        }

        public String getCheckoutMoneyLast() {
            return checkoutMoneyLast;
        }

        public String getCheckoutMoneySum() {
            return checkoutMoneySum;
        }

        public String getBillSheetCount() {
            return billSheetCount;
        }

        public String getCreditMoney() {
            return creditMoney;
        }

        public String getStayInTime() {
            return stayInTime;
        }

        public String getArAmtDueDateType() {
            return arAmtDueDateType;
        }

        public String getArAmtDueDate() {
            return arAmtDueDate;
        }

        public String getStayInMoney() {
            return stayInMoney;
        }

        public String getOverdueMoney() {
            return overdueMoney;
        }

        public String getDueDate() {
            return dueDate;
        }

        /**
         * Returns the ArrayList itself, so adding to or removing from it changes this object.
         */
        public ArrayList<CustomerLabel> getCustomerLables() {
            return customerLables;
        }

        public String getMobilePhoneReal() {
            return mobilePhoneReal;
        }

        public String getCardID() {
            return cardID;
        }

        public String getCardCode() {
            return cardCode;
        }

        public String getLevelID() {
            return levelID;
        }
    }

    /**
     * One entry of {@code map}.
     */
    public static class MapBean {

        private String ID;
        /**
         * Car-level labels, typed as an ArrayList of CarLabel and returned as is by getCarLabel.
         */
        private ArrayList<CarLabel> carLabel;
        private String brandLogo;
        private String plateNumber;
        private String carType;
        private String carModel;

        public String getID() {
            return ID;
        }

        public ArrayList<CarLabel> getCarLabel() {
            return carLabel;
        }

        public String getBrandLogo() {
            return brandLogo;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getCarType() {
            return carType;
        }

        public String getCarModel() {
            return carModel;
        }
    }
}
