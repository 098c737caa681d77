/*
 * Holds one card package entry as its package name and balance; the balance is text, not a number.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code workOrderMarketing/queryCardMoneyPreList} answer
 * (ApiService#queryOperateOrderCardMoney).
 */
public class OperateOrderCardMoneyBean {

    private String packName;
    private String balance;

    public String getPackName() {
        return packName;
    }

    public String getBalance() {
        return balance;
    }
}
