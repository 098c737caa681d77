/*
 * Holds one voucher's money, scopeOfUse, moneyWhere, userValidityPeriod and circulation as five
 * strings, each stored and returned unchanged by its getter and setter. The class implements
 * Serializable.
 */
package com.calrovex.dms.bean;

import java.io.Serializable;

public class NewVoucherBean implements Serializable {

    /**
     * Amounts and periods are plain text that nothing here parses or checks, and every field stays
     * null until its setter runs.
     */
    private String money;
    private String scopeOfUse;
    private String moneyWhere;
    private String userValidityPeriod;
    private String circulation;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getScopeOfUse() {
        return scopeOfUse;
    }

    public void setScopeOfUse(String scopeOfUse) {
        this.scopeOfUse = scopeOfUse;
    }

    public String getMoneyWhere() {
        return moneyWhere;
    }

    public void setMoneyWhere(String moneyWhere) {
        this.moneyWhere = moneyWhere;
    }

    public String getUserValidityPeriod() {
        return userValidityPeriod;
    }

    public void setUserValidityPeriod(String userValidityPeriod) {
        this.userValidityPeriod = userValidityPeriod;
    }

    public String getCirculation() {
        return circulation;
    }

    public void setCirculation(String circulation) {
        this.circulation = circulation;
    }
}
