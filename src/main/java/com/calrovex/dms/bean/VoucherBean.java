/*
 * The outer type only nests ItemsBean, the row type, and holds no fields of its own.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code marketingVoucher/listMarketingVoucherPage} answer
 * (ApiService#queryVoucherList).
 */
public class VoucherBean {

    /**
     * One voucher row: amount, threshold, scope and usage counts.
     */
    public static class ItemsBean {

        /**
         * checked has a getter but no setter, so the selection state cannot be changed through
         * this class.
         */
        private boolean checked;
        private String money;
        /**
         * moneyWhere is a double while money is a String, so comparing them needs a parse first.
         */
        private double moneyWhere;
        private int scopeOfUse;
        private String userValidityPeriod;
        /**
         * alreadyLed is a float while useNumber is an int and surplus and utilization are Strings;
         * each needs its own conversion.
         */
        private float alreadyLed;
        private String surplus;
        private int useNumber;
        private String utilization;

        public boolean isChecked() {
            return checked;
        }

        public String getMoney() {
            return money;
        }

        public double getMoneyWhere() {
            return moneyWhere;
        }

        public int getScopeOfUse() {
            return scopeOfUse;
        }

        public String getUserValidityPeriod() {
            return userValidityPeriod;
        }

        public float getAlreadyLed() {
            return alreadyLed;
        }

        public String getSurplus() {
            return surplus;
        }

        public int getUseNumber() {
            return useNumber;
        }

        public String getUtilization() {
            return utilization;
        }
    }
}
