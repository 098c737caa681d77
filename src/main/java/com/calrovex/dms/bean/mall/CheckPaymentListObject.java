/*
 * Holds one payment-check row for an order: order and sales numbers, organisation ids and names,
 * credit times and amounts, almost all as Strings. Almost every field is read-only through
 * getters. The exceptions are pay, uncheck and the isCheck flag, which have setters and so are the
 * only values other code can change through this class's methods. isCheck starts false and is
 * separate from the is_check String. Changing one never changes the other.
 */
package com.calrovex.dms.bean.mall;

import java.io.Serializable;

/**
 * Every field is a String or a boolean, so default Java serialization can write out the whole row
 * with no extra handling.
 */
public class CheckPaymentListObject implements Serializable {
    /**
     * created_time and created_at are two separate fields, and each getter returns only its own
     * value.
     */
    private String created_time;
    private String created_at;
    private String credit_end_time;
    private String sales_order_id;
    /**
     * Amounts are kept as text, so arithmetic needs parsing first. For example, "100.50" must go
     * through something like new BigDecimal before it can be added to current_amount.
     */
    private String total_amount;
    private String pay;
    private String sales_org_id;

    public String getPurchase_type() {
        return purchase_type;
    }

    private String purchase_type;
    /**
     * credit_start_time and credit_start_time_txt are stored independently, and neither is
     * computed from the other.
     */
    private String credit_start_time;
    private String current_amount;

    public String getAccount_payment_sn() {
        return account_payment_sn;
    }

    private String account_payment_sn;
    private String id;
    /**
     * is_check is text as given, unlike the isCheck boolean further down. setCheck never touches
     * this field.
     */
    private String is_check;

    public String getSales_order_sn() {
        return sales_order_sn;
    }

    private String purchase_org_name;

    public String getPurchase_org_id() {
        return purchase_org_id;
    }

    private String purchase_org_id;
    private String updated_at_txt;
    private String payment_name;
    private String bank_receivables_way_name;
    private String uncheck;
    /**
     * Starts false for every new row, so a row counts as unchecked until setCheck(true) is called
     * on it.
     */
    private boolean isCheck=false;
    private String order_sn;// 采购单号
    private String sales_order_sn;// 销售单号
    private String credit_start_time_txt;// 发起结账时间
    /**
     * order_amount and check_amount are Strings like the other amounts, so comparing them as
     * numbers needs parsing.
     */
    private String order_amount  ;
    private String check_amount  ;

    public String getOrder_amount() {
        return order_amount;
    }

    public String getCheck_amount() {
        return check_amount;
    }

    public String getCredit_start_time_txt() {
        return credit_start_time_txt;
    }

    public String getOrder_sn() {
        return order_sn;
    }


    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * pay has a setter, so its value can be replaced after the row is built. The getter returns
     * whatever was set last, including null.
     */
    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getPay() {
        return pay;
    }

    public String getUncheck() {
        return uncheck;
    }

    /**
     * uncheck can also be replaced, and the setter stores its argument without any check.
     */
    public void setUncheck(String uncheck) {
        this.uncheck = uncheck;
    }

    public String getBank_receivables_way_name() {
        return bank_receivables_way_name;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public String getUpdated_at_txt() {
        return updated_at_txt;
    }

    public String getPurchase_org_name() {
        return purchase_org_name;
    }

    public String getIs_check() {
        return is_check;
    }

    public String getId() {
        return id;
    }

    public String getCurrent_amount() {
        return current_amount;
    }

    public String getCredit_start_time() {
        return credit_start_time;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCredit_end_time() {
        return credit_end_time;
    }

    public String getSales_order_id() {
        return sales_order_id;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getSales_org_id() {
        return sales_org_id;
    }

}
