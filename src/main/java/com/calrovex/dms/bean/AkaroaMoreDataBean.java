/*
 * Holds one listing entry with its price, counts, state and timestamps, accessed through plain
 * getters and setters. Unlike AkaroaBean.ItemsBean it does not implement Serializable, so it
 * cannot be passed anywhere a Serializable is required.
 */
package com.calrovex.dms.bean;

public class AkaroaMoreDataBean {

        private String ID;

        private String PhotoPath;

        private double Price;

        private String Name;

        private String CreateTime;

        /**
         * time is a separate field from CreateTime; setting one never changes the other.
         */
        private String time;

        private int Count;

        /**
         * successCount and share exist only here and not in AkaroaBean.ItemsBean, so converting
         * between the two classes drops or leaves them at 0.
         */
        private int successCount;

        private int look;

        private int state;

        private double realMoney;

        private double itemPrice;

        private int share;

    public String getPhotoPath() {
        return PhotoPath;
    }

    /**
     * The parameter differs from the field only in case, so assigning without this. still targets
     * the field; the same holds for Price, CreateTime, Count and Name.
     */
    public void setPhotoPath(String photoPath) {
        PhotoPath = photoPath;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    public int getLook() {
        return look;
    }

    public void setLook(int look) {
        this.look = look;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
