/*
 * Read-only holder of one label name; nothing in this class sets it.
 */
package com.calrovex.dms.bean;

/**
 * A label attached to a car.
 */
public class CarLabel {

    private String name;

    public String getName() {
        return name;
    }
}
