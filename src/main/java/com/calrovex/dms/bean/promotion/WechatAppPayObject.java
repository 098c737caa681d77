/*
 * Carries the fields of one WeChat app payment, filled through the setters. These are the order's
 * id, number, amount and time, plus the app id, sign, time stamp, method and payment breakdown.
 * Only id, total_amount and order_sn have getters; the rest can be read only by reflection, as
 * Gson does when it writes JSON. The class is Serializable, so the whole request can go through
 * Java serialization.
 */
package com.calrovex.dms.bean.promotion;

import java.io.Serializable;

/**
 * The WeChat app-payment request that the web page hands to the payment screen.
 */
public class WechatAppPayObject implements Serializable {
    private String id;
    private String total_amount;
    private String order_sn;
    private String created_at;
    private String appId;
    /**
     * sign and timeStamp are stored exactly as given; nothing here computes or checks them.
     */
    private String sign;
    private String timeStamp;
    private String method;
    private String payArr;
    /**
     * balance, credit and pay_money are separate amounts kept as text; nothing here checks that
     * they add up to total_amount.
     */
    private String balance;
    private String credit;
    private String pay_money;
    private String new_type;
    private String biz_user_id;
    private String payment_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setPayArr(String payArr) {
        this.payArr = payArr;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public void setNew_type(String new_type) {
        this.new_type = new_type;
    }

    public void setBiz_user_id(String biz_user_id) {
        this.biz_user_id = biz_user_id;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }
}
