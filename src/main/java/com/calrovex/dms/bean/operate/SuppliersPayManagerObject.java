/*
 * Wraps a list of supplier payment rows with a total size and, unlike the other page wrappers
 * here, no page size. Each row is the inner SuppliersPayManagerItemObject, whose getters return
 * fields as held except getMobilePhone and getContactor, which go through
 * StringUtils.getNullOrString.
 */
package com.calrovex.dms.bean.operate;

import com.calrovex.dms.utils.StringUtils;

import java.util.ArrayList;

public class SuppliersPayManagerObject {

    private String TotalSize;
    private ArrayList<SuppliersPayManagerItemObject> Items;

    /**
     * Replaces the list reference; getItems hands back that same list rather than a copy.
     */
    public void setItems(ArrayList<SuppliersPayManagerItemObject> items) {
        Items = items;
    }

    public String getTotalSize() {
        return TotalSize;
    }

    public ArrayList<SuppliersPayManagerItemObject> getItems() {
        return Items;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing SuppliersPayManagerObject,
     * and building one by reflection means passing that outer instance to its constructor.
     */
    public class SuppliersPayManagerItemObject {
        private String Comment;
        private String PayeeTime;
        private String ShopName;
        private String RefundMoney;
        /**
         * __row_number__ is held as a string and returned unchanged by get__row_number__.
         */
        private String __row_number__;
        private String PayeeName;
        private String UsedMoney;
        private String Code;
        private String MobilePhone;
        private String SaleName;
        private String Money;
        private String Contactor;
        private String SupplierName;
        private String TotalMoney;
        private String ID;
        private String ShopID;

        public String getComment() {
            return Comment;
        }

        public String getPayeeTime() {
            return PayeeTime;
        }

        public String getShopName() {
            return ShopName;
        }

        public String getRefundMoney() {
            return RefundMoney;
        }

        public String get__row_number__() {
            return __row_number__;
        }

        public String getPayeeName() {
            return PayeeName;
        }

        public String getUsedMoney() {
            return UsedMoney;
        }

        public String getCode() {
            return Code;
        }

        public String getMobilePhone() {
            // Of this row's getters only this one and getContactor call getNullOrString; the other
            // fields reach callers exactly as stored.
            return StringUtils.getNullOrString(MobilePhone);
        }

        public String getSaleName() {
            return SaleName;
        }

        public String getMoney() {
            return Money;
        }

        public String getContactor() {
            return StringUtils.getNullOrString(Contactor);
        }

        public String getSupplierName() {
            return SupplierName;
        }

        public String getTotalMoney() {
            return TotalMoney;
        }

        public String getID() {
            return ID;
        }

        public String getShopID() {
            return ShopID;
        }
    }
}
