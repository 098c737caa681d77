/*
 * A mutable pair that a sender fills and a subscriber reads. code is a plain int and stays 0 until
 * it is set.
 */
package com.calrovex.dms.bean;

/**
 * EventBus message with a code and a text.
 */
public class EventBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
