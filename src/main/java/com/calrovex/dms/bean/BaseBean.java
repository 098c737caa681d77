/*
 * Holds one reply as read-only fields; with no setters, each keeps whatever parsing put in it, or
 * null if the reply left it out.
 */
package com.calrovex.dms.bean;

/**
 * Envelope of the shop server's answers: {@code code} ("0" on success), {@code msg} and the {@code
 * data} of type T.
 */
public class BaseBean<T> {

    private String code;
    private T data;
    private String msg;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
