/*
 * Holds one sales-rate row with user, customer and item names, phone and money, all as strings
 * returned unchanged; money is text, so sums need parsing first.
 */
package com.calrovex.dms.bean.operate;

public class SalesRateItemObject {

    private String userID;
    private String Name;
    private String CustomerName;
    private String ItemName;
    private String MobilePhone;
    private String money;

    public String getUserID() {
        return userID;
    }

    public String getName() {
        return Name;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getMoney() {
        return money;
    }

    public String getItemName() {
        return ItemName;
    }
}
