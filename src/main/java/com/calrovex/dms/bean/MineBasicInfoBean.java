/*
 * Holds the profile figures for one shop: name, id, address, logo reference, a cash-out amount,
 * total and current balances and a message count. Each field has a getter and setter that pass
 * values through unchanged. The class implements Serializable, so a whole instance can be written
 * and read with Java serialization.
 */
package com.calrovex.dms.bean;

import java.io.Serializable;

public class MineBasicInfoBean implements Serializable {
    /**
     * This amount is a String while totalMoney and currentMoney are doubles, so callers must parse
     * it before comparing it with the other two.
     */
    private String cashOutMoney;
    private String address;
    private String logoPhoto;
    private String shopName;
    private double totalMoney;
    private double currentMoney;
    private String shopId;
    private int messageSize;

    public String getCashOutMoney() {
        return cashOutMoney;
    }

    public void setCashOutMoney(String cashOutMoney) {
        this.cashOutMoney = cashOutMoney;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLogoPhoto() {
        return logoPhoto;
    }

    public void setLogoPhoto(String logoPhoto) {
        this.logoPhoto = logoPhoto;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public double getCurrentMoney() {
        return currentMoney;
    }

    public void setCurrentMoney(double currentMoney) {
        this.currentMoney = currentMoney;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getMessageSize() {
        return messageSize;
    }

    public void setMessageSize(int messageSize) {
        this.messageSize = messageSize;
    }
}
