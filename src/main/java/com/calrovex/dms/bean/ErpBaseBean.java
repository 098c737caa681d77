/*
 * Same shape as BaseBean, but with the ERP key names. The fields are read-only and hold what
 * parsing gave them, or null if absent.
 */
package com.calrovex.dms.bean;

/**
 * Envelope of the ERP server's answers: {@code errCode} ("1000" on success), {@code errMsg} and the
 * {@code data} of type T.
 */
public class ErpBaseBean<T> {

    private String errCode;
    private T data;
    private String errMsg;

    public String getErrCode() {
        return errCode;
    }

    public T getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
