/*
 * Holds the result of a payment request: payInfo, bizOrderNo, two order numbers, pay_status and
 * clearing_method. All are read-only text that stays null when the answer omits it.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code dms/cash-out/payment} answer (ApiService#advancePay and 3 more).
 */
public class PaymentResultObject {

    private String payInfo;
    private String bizOrderNo;
    private String payment_order_details_order_sn;
    /**
     * order_sn is kept apart from payment_order_details_order_sn.
     */
    private String order_sn;
    private String pay_status;
    private String clearing_method;

    public String getPayInfo() {
        return payInfo;
    }

    public String getBizOrderNo() {
        return bizOrderNo;
    }

    public String getPayment_order_details_order_sn() {
        return payment_order_details_order_sn;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getClearing_method() {
        return clearing_method;
    }
}
