/*
 * One advance or deposit row: its ID and code, plus two amounts held as text. money and
 * depositMoney have setters so the amounts can be changed after parsing, while ID and code stay as
 * parsed.
 */
package com.calrovex.dms.bean.operate;

import java.io.Serializable;

/**
 * Gson bean: one row of the list that the server returns for {@code queryOperateAdvanceList},
 * {@code queryOperateDepositList}.
 */
public class OperateDepositListObject implements Serializable {
    private String money;
    private String depositMoney;
    private String ID;
    private String code;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getID() {
        return ID;
    }

    public String getCode() {
        return code;
    }
}
