/*
 * Reads only the id key from several replies; Gson skips any other keys they carry.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean of the server's answer to {@code insuranceAdd}, {@code insuranceUpdate},
 * {@code reservationAdd} ....
 */
public class InsuranceBillObject {
    private String id;

    public String getId() {
        return id;
    }
}
