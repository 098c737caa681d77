/*
 * Holds one card purchase's detail (code, customer name, pack name, three money values and id) as
 * strings with getters only, so values stay null until filled from outside.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code cardTimesAndCardMoneyBuy/queryCardMoneyDetail} answer
 * (ApiService#queryOperateRepairCardPreDetail and 1 more).
 */
public class OperateRepairCardPrePaidBuyDetailBean {

    private String code;
    private String customerName;
    private String packName;
    /**
     * chargeMoney, giftMoney and checkoutMoney are separate strings; no sum or check between them
     * is made here, so a caller must parse and combine them itself.
     */
    private String chargeMoney;
    private String giftMoney;
    private String checkoutMoney;
    private String id;

    public String getCode() {
        return code;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getPackName() {
        return packName;
    }

    public String getChargeMoney() {
        return chargeMoney;
    }

    public String getGiftMoney() {
        return giftMoney;
    }

    public String getCheckoutMoney() {
        return checkoutMoney;
    }

    public String getId() {
        return id;
    }
}
