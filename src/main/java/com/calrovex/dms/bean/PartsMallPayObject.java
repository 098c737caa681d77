/*
 * Describes what a mall order can be paid with. balance, credit and bank_way each hold a
 * PartsMallMoneyObject with an amount, a pay method list and the chosen method, while the int way
 * fields and bank_transfer are per-channel values. The three money objects can be replaced, as can
 * their pay_money, pay_method, pay_type and online_pay_type. That lets the same bean carry the
 * caller's chosen split, while every other value is read-only.
 */
package com.calrovex.dms.bean;

import java.util.ArrayList;

/**
 * Data of the {@code app/app-order-pay/sales-order-pay-view} answer (ApiService#partsMallBanlance
 * and 2 more).
 */
public class PartsMallPayObject {

    /**
     * These int fields read 0 when the answer omits them, so 0 cannot be told apart from absent.
     */
    private int payment_order_details_id;
    private PartsMallMoneyObject balance;
    private PartsMallMoneyObject credit;
    private String biz_user_id;
    private PartsMallMoneyObject bank_way;
    /**
     * The channel values are kept as plain ints; the bean gives no meaning to any number.
     */
    private int bank_transfer;
    private int balance_way;
    private int wx_way;
    private int wx_mini_way;
    private int alipay_way;
    private int alipay_h5_way;
    private int scan_way;
    /**
     * These two values are text, unlike the int channel values above.
     */
    private String is_promotion;
    private String is_intergral;

    public int getPayment_order_details_id() {
        return payment_order_details_id;
    }

    public PartsMallMoneyObject getBalance() {
        return balance;
    }

    public void setBalance(PartsMallMoneyObject balance) {
        this.balance = balance;
    }

    public PartsMallMoneyObject getCredit() {
        return credit;
    }

    public void setCredit(PartsMallMoneyObject credit) {
        this.credit = credit;
    }

    public String getBiz_user_id() {
        return biz_user_id;
    }

    public PartsMallMoneyObject getBank_way() {
        return bank_way;
    }

    public void setBank_way(PartsMallMoneyObject bank_way) {
        this.bank_way = bank_way;
    }

    public int getBank_transfer() {
        return bank_transfer;
    }

    public int getBalance_way() {
        return balance_way;
    }

    public int getWx_way() {
        return wx_way;
    }

    public int getWx_mini_way() {
        return wx_mini_way;
    }

    public int getAlipay_way() {
        return alipay_way;
    }

    public int getAlipay_h5_way() {
        return alipay_h5_way;
    }

    public int getScan_way() {
        return scan_way;
    }

    public String getIs_promotion() {
        return is_promotion;
    }

    public String getIs_intergral() {
        return is_intergral;
    }

    /**
     * One entry of a mall payment way.
     */
    public static class PartsMallMoneyItemObject {

        private String name;
        private String id;
        /**
         * _type is an int and defaults to 0 when missing.
         */
        private int _type;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public int get_type() {
            return _type;
        }
    }

    /**
     * The {@code balance} object.
     */
    public static class PartsMallMoneyObject {

        private String pay_money;
        /**
         * The ArrayList is returned without copying. With no setter, only the list's contents can
         * change.
         */
        private ArrayList<PartsMallMoneyItemObject> pay_methodArr;
        private String pay_method;
        private String pay_type;
        private String online_pay_type;
        /**
         * available_money is read-only while pay_money can be replaced. A caller may compare the
         * two texts, but the bean never does.
         */
        private String available_money;

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public ArrayList<PartsMallMoneyItemObject> getPay_methodArr() {
            return pay_methodArr;
        }

        public String getPay_method() {
            return pay_method;
        }

        public void setPay_method(String pay_method) {
            this.pay_method = pay_method;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getOnline_pay_type() {
            return online_pay_type;
        }

        public void setOnline_pay_type(String online_pay_type) {
            this.online_pay_type = online_pay_type;
        }

        public String getAvailable_money() {
            return available_money;
        }
    }
}
