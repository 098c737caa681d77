/*
 * Holds whether checkout is allowed, plus a message; canCheckOut reads false when unset, and its
 * getter uses a get prefix.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code workOrderMarketing/whetherCanCheckOut} answer
 * (ApiService#queryOperateIsCanCheckout).
 */
public class OperateOrderIsCanCheckOutBean {

    private boolean canCheckOut;
    private String msg;

    public boolean getCanCheckOut() {
        return canCheckOut;
    }

    public String getMsg() {
        return msg;
    }
}
