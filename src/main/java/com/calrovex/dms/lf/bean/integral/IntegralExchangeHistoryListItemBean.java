/*
 * Holds one points-exchange record, filled by Gson and read-only afterwards. Being Serializable
 * with only strings and an int, a record can pass whole through Java serialization. The field
 * names mix spellings, such as mobilephone and createtime beside HTime and HState, and Gson's
 * default naming binds each one to a JSON key spelled exactly the same way.
 */
package com.calrovex.dms.lf.bean.integral;

import java.io.Serializable;

/**
 * Gson bean: one record of the points-exchange history.
 */
public class IntegralExchangeHistoryListItemBean implements Serializable {
    private String code;
    private String customerName;
    private String mobilephone;
    private String operatorName;
    private String createtime;
    /**
     * sourceType is the only number here: a missing key leaves it 0, and a value that is not a
     * number makes the Gson parse fail.
     */
    private int sourceType;
    private String comment;
    private String goodsName;
    private String goodsIntegral;
    private String qty;
    private String integral;
    private String HTime;
    private String shopName;
    private String HState;
    private String ID;

    public String getCode() {
        return code;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getComment() {
        return comment;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsIntegral() {
        return goodsIntegral;
    }

    public String getQty() {
        return qty;
    }

    public String getIntegral() {
        return integral;
    }

    public String getHTime() {
        return HTime;
    }

    public String getShopName() {
        return shopName;
    }

    public String getHState() {
        return HState;
    }

    public String getID() {
        return ID;
    }
}
