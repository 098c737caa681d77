/*
 * Holds one int from the answer; it is 0 if the answer leaves it out.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code users/queryRealMoneyByShopId} answer (ApiService#queryRealMoneyByShopId).
 */
public class HomeDataBean {

    private int message;

    public int getMessage() {
        return message;
    }
}
