/*
 * Holds one car model choice for a VIN: its NLevelIDs text and its title, both read-only.
 */
package com.calrovex.dms.bean;

/**
 * A candidate car model found for a VIN in the parts mall.
 */
public class PartsMallVINMoreCarModelBean {

    private String NLevelIDs;
    private String title;

    public String getNLevelIDs() {
        return NLevelIDs;
    }

    public String getTitle() {
        return title;
    }
}
