/*
 * Fixes a quantity and a goods line id at construction; the class has no setter or getter.
 */
package com.calrovex.dms.bean;

/**
 * A goods line sent to the automatic purchase in/out request: quantity and goods line id.
 */
public class RepairSubmitBean {

    private String qty;
    private String id;

    public RepairSubmitBean(String qty, String id) {
        this.qty = qty;
        this.id = id;
    }
}
