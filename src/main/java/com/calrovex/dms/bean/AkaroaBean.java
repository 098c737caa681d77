/*
 * Holds one page of listing results: pageSize, TotalSize and a list of ItemsBean entries, each
 * with counts, prices, timestamps, state flags and a photo path. Both classes are Serializable, so
 * a whole page with its items can be serialized, provided the list's implementation class is
 * itself serializable.
 */
package com.calrovex.dms.bean;

import java.io.Serializable;
import java.util.List;

public class AkaroaBean implements Serializable {

    private int pageSize;
    /**
     * TotalSize and Items keep capitalised field names, while their accessors use the usual
     * getTotalSize and getItems form.
     */
    private int TotalSize;
    /**
     * Returned and replaced by reference; it is null until setItems is called.
     */
    private List<ItemsBean> Items;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalSize() {
        return TotalSize;
    }

    public void setTotalSize(int TotalSize) {
        this.TotalSize = TotalSize;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * Static nested class, so it can be created without an AkaroaBean instance. It must stay
     * Serializable for the outer class's list to serialize.
     */
    public static class ItemsBean implements Serializable{

        private int WaitCount;
        /**
         * The field name __row_number__ is used as-is in its accessors get__row_number__ and
         * set__row_number__.
         */
        private int __row_number__;
        private String photoPath;
        private String DeleteTime;
        private String CreateTime;
        private boolean IsClose;
        private int Count;
        private int BuyCount;
        private String ItemID;
        private String Name;
        /**
         * Price, itemPrice and realMoney are three independent doubles; nothing here derives one
         * from another.
         */
        private double Price;
        private String CloseTime;
        private boolean IsDelete;
        private double itemPrice;
        private String ID;
        /**
         * state and look are ints that default to 0 when never set.
         */
        private int state;
        private String ShopID;
        private int look;
        private double realMoney;
        private boolean IsFlag;

        /**
         * isClose/setClose and isIsClose/setIsClose read and write the same IsClose field, so
         * either pair sees changes made through the other.
         */
        public boolean isClose() {
            return IsClose;
        }

        public void setClose(boolean close) {
            IsClose = close;
        }

        /**
         * isDelete/setDelete and isIsDelete/setIsDelete share the IsDelete field in the same way;
         * IsFlag has only the isFlag/setFlag pair.
         */
        public boolean isDelete() {
            return IsDelete;
        }

        public void setDelete(boolean delete) {
            IsDelete = delete;
        }

        public boolean isFlag() {
            return IsFlag;
        }

        public void setFlag(boolean flag) {
            IsFlag = flag;
        }

        public int getWaitCount() {
            return WaitCount;
        }

        public void setWaitCount(int WaitCount) {
            this.WaitCount = WaitCount;
        }

        public int get__row_number__() {
            return __row_number__;
        }

        public void set__row_number__(int __row_number__) {
            this.__row_number__ = __row_number__;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String DeleteTime) {
            this.DeleteTime = DeleteTime;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public boolean isIsClose() {
            return IsClose;
        }

        public void setIsClose(boolean IsClose) {
            this.IsClose = IsClose;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public int getBuyCount() {
            return BuyCount;
        }

        public void setBuyCount(int BuyCount) {
            this.BuyCount = BuyCount;
        }

        public String getItemID() {
            return ItemID;
        }

        public void setItemID(String ItemID) {
            this.ItemID = ItemID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public String getCloseTime() {
            return CloseTime;
        }

        public void setCloseTime(String CloseTime) {
            this.CloseTime = CloseTime;
        }

        public boolean isIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(boolean IsDelete) {
            this.IsDelete = IsDelete;
        }

        public double getItemPrice() {
            return itemPrice;
        }

        public void setItemPrice(double itemPrice) {
            this.itemPrice = itemPrice;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getShopID() {
            return ShopID;
        }

        public void setShopID(String ShopID) {
            this.ShopID = ShopID;
        }

        public int getLook() {
            return look;
        }

        public void setLook(int look) {
            this.look = look;
        }

        public double getRealMoney() {
            return realMoney;
        }

        public void setRealMoney(double realMoney) {
            this.realMoney = realMoney;
        }
    }
}
