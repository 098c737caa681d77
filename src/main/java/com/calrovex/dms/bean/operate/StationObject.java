/*
 * Holds one station's settings with a getter and setter for every field; the three int fields read
 * 0 until a setter runs, while the string fields start as null.
 */
package com.calrovex.dms.bean.operate;

public class StationObject {
    /**
     * orderNumber is an int, so reading it before setOrderNumber yields 0 rather than null.
     */
    private int orderNumber;
    private String orderSettingID;
    private String shopId;
    private String stationID;
    private String stationType;
    /**
     * wxOrderPriceShow and wxOrderSubmit are plain ints with no range check in their setters, so
     * any int value is stored as given.
     */
    private int wxOrderPriceShow;
    private int wxOrderSubmit;

    public void setOrderNumber(int orderNumber){
        this.orderNumber = orderNumber;
    }
    public int getOrderNumber(){
        return this.orderNumber;
    }
    public void setOrderSettingID(String orderSettingID){
        this.orderSettingID = orderSettingID;
    }
    public String getOrderSettingID(){
        return this.orderSettingID;
    }
    public void setShopId(String shopId){
        this.shopId = shopId;
    }
    public String getShopId(){
        return this.shopId;
    }
    public void setStationID(String stationID){
        this.stationID = stationID;
    }
    public String getStationID(){
        return this.stationID;
    }
    public void setStationType(String stationType){
        this.stationType = stationType;
    }
    public String getStationType(){
        return this.stationType;
    }
    public void setWxOrderPriceShow(int wxOrderPriceShow){
        this.wxOrderPriceShow = wxOrderPriceShow;
    }
    public int getWxOrderPriceShow(){
        return this.wxOrderPriceShow;
    }
    public void setWxOrderSubmit(int wxOrderSubmit){
        this.wxOrderSubmit = wxOrderSubmit;
    }
    public int getWxOrderSubmit(){
        return this.wxOrderSubmit;
    }

}
