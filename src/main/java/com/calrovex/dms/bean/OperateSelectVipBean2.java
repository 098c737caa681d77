/*
 * Holds one page of search rows: a total size, a page size and a list of ItemsBean entries. Each
 * row carries customer and card data, a useType code, a carIds string, two boolean flags and a
 * list of OperateSelectVipChildBean. All accessors pass values straight through.
 */
package com.calrovex.dms.bean;

import java.util.List;

public class OperateSelectVipBean2 {
    /**
     * TotalSize is separate from pageSize and from Items.size(); nothing here checks that they
     * agree.
     */
    private int TotalSize;

    private int pageSize;
    private List<ItemsBean> Items;

    public int getTotalSize() {
        return TotalSize;
    }

    public void setTotalSize(int TotalSize) {
        this.TotalSize = TotalSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    public static class ItemsBean {

        /**
         * __row_number__ is an int that reads 0 when never set.
         */
        private int __row_number__;
        private String id;
        private String customerID;
        private String customerName;
        private String mobilePhone;
        private String packName;
        private String cardCode;
        private int useType;
        /**
         * carIds is one string; this class does not split it or check it.
         */
        private String carIds;
        /**
         * mChildList is public, so code can reach it without getChildList and setChildList; the
         * accessors name the property childList, not mChildList.
         */
        public List<OperateSelectVipChildBean> mChildList;

        public List<OperateSelectVipChildBean> getChildList() {
            return mChildList;
        }

        public void setChildList(List<OperateSelectVipChildBean> childList) {
            mChildList = childList;
        }

        /**
         * isChecked starts false, and canUse also defaults to false, so a row that was never set
         * reads as unchecked and unusable.
         */
        private boolean isChecked=false;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public int get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getCardCode() {
            return cardCode;
        }

        public void setCardCode(String cardCode) {
            this.cardCode = cardCode;
        }

        public String getCustomerID() {
            return customerID;
        }

        public void setCustomerID(String customerID) {
            this.customerID = customerID;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPackName() {
            return packName;
        }

        public void setPackName(String packName) {
            this.packName = packName;
        }

        public int getUseType() {
            return useType;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        private boolean canUse;

        public boolean isCanUse() {
            return canUse;
        }

        public void setCanUse(boolean canUse) {
            this.canUse = canUse;
        }

        public String getCarIds() {
            return carIds;
        }

        public void setCarIds(String carIds) {
            this.carIds = carIds;
        }
    }
}
