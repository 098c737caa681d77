/*
 * Holds a pay flag and an authCode nested inside data. isPay is a primitive, so a missing key
 * reads as false, while a missing data stays null and calling getData().getAuthCode() then throws.
 */
package com.calrovex.dms.lf.bean.settlement;

/**
 * Gson bean of the server's answer to {@code cardCheckIsLsPay}, {@code checkIsLsPay},
 * {@code outStayCheckIsLsPay}.
 */
public class LeSuaObject {
    private boolean isPay;
    private DataBean data;

    public boolean getIsPay() {
        return isPay;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Gson bean: the {@code data} object of LeSuaObject.
     */
    public static class DataBean {
        private String authCode;

        public String getAuthCode() {
            return authCode;
        }
    }
}
