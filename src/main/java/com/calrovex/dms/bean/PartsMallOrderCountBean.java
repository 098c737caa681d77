/*
 * Carries the counters of the order overview answer. shop and busin are lists of named counts.
 * intell_sales, intell_sales_return, intell_purchase and intell_purchase_return each hold one
 * IntellCountBean. used_credit_limit, task_pay_count and pay_acp are single text values. Every
 * field is read-only through its getter and stays null when the answer lacks it, so callers must
 * check each nested object before reading its num.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code dms/pay/customer} answer (ApiService#payAcp and 2 more).
 */
public class PartsMallOrderCountBean {

    private String intell_status;
    private List<ShopBean> shop;
    /**
     * busin and proOrder share the BusinBean shape of name, num and status.
     */
    private List<BusinBean> busin;
    private List<BusinBean> proOrder;
    private IntellCountBean intell_sales;
    private IntellCountBean intell_sales_return;
    private IntellCountBean intell_purchase;
    private IntellCountBean intell_purchase_return;
    private String used_credit_limit;
    private String task_pay_count;
    private String pay_acp;

    public String getIntell_status() {
        return intell_status;
    }

    public List<ShopBean> getShop() {
        return shop;
    }

    public List<BusinBean> getBusin() {
        return busin;
    }

    public List<BusinBean> getProOrder() {
        return proOrder;
    }

    public IntellCountBean getIntell_sales() {
        return intell_sales;
    }

    public IntellCountBean getIntell_sales_return() {
        return intell_sales_return;
    }

    public IntellCountBean getIntell_purchase() {
        return intell_purchase;
    }

    public IntellCountBean getIntell_purchase_return() {
        return intell_purchase_return;
    }

    public String getUsed_credit_limit() {
        return used_credit_limit;
    }

    public String getTask_pay_count() {
        return task_pay_count;
    }

    public String getPay_acp() {
        return pay_acp;
    }

    /**
     * One entry of {@code busin}.
     */
    public static class BusinBean {

        private String name;
        /**
         * num is text, not a number, so a caller that adds counts must parse it and handle null or
         * non-numeric text.
         */
        private String num;
        private String status;

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * A count of the smart warehouse orders of one kind (sales, sales returns, purchases or
     * purchase returns).
     */
    public static class IntellCountBean {

        /**
         * The count is kept as text. A missing nested object leaves the whole IntellCountBean null
         * rather than giving a zero count.
         */
        private String num;

        public String getNum() {
            return num;
        }
    }

    /**
     * One entry of {@code shop}.
     */
    public static class ShopBean {

        private String name;
        private String num;

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }
    }
}
