/*
 * Holds one supplier payment record as strings with getters only; it implements Serializable so it
 * can go through standard Java serialization. Only getTotalMoney passes its field through a
 * helper, StringUtils.getNullOrStringNum; every other getter returns the field as held.
 */
package com.calrovex.dms.bean.operate;

import com.calrovex.dms.utils.StringUtils;

import java.io.Serializable;

public class SuppliersPayDetailObject implements Serializable {

    private String Comment;
    private String PayeeTime;
    private String ShopName;
    /**
     * RefundMoney, UsedMoney and Money come back unprocessed, unlike TotalMoney.
     */
    private String RefundMoney;
    private String PayeeName;
    private String UsedMoney;
    private String Code;
    private String MobilePhone;
    private String SaleName;
    private String Money;
    private String Contactor;
    private String SupplierName;
    /**
     * cName is read by getcName, which keeps the lower-case c after get.
     */
    private String cName;
    private String TotalMoney;
    private String ID;
    private String ShopID;
    private String OrderTime;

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
        return MobilePhone;
    }

    public String getSaleName() {
        return SaleName;
    }

    public String getMoney() {
        return Money;
    }

    public String getContactor() {
        return Contactor;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public String getcName() {
        return cName;
    }

    public String getTotalMoney() {
        // The helper runs on each read and its result is not stored back, so TotalMoney itself
        // keeps the value it was given.
        return StringUtils.getNullOrStringNum(TotalMoney);
    }

    public String getID() {
        return ID;
    }

    public String getShopID() {
        return ShopID;
    }

    public String getOrderTime() {
        return OrderTime;
    }
}
