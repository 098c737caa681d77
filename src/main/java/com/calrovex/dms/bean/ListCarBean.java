/*
 * The read-only plate number of one car; null if the answer lacks it.
 */
package com.calrovex.dms.bean;

/**
 * A car that a stored-value or times card applies to.
 */
public class ListCarBean {

    private String plateNumber;

    public String getPlateNumber() {
        return plateNumber;
    }
}
