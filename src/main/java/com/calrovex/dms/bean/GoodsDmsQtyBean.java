/*
 * A read-only stock record for one goods id: quantity, location and unit rate, all kept as text.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code workOrderMarketing/queryIntellStockBydbID} answer
 * (ApiService#queryIntellStockBydbID).
 */
public class GoodsDmsQtyBean {

    private String id;
    /**
     * unit_rate and dmsQty are strings, so parse them before doing any maths with them.
     */
    private String unit_rate;
    private String dmsQty;
    private String location;

    public String getId() {
        return id;
    }

    public String getUnit_rate() {
        return unit_rate;
    }

    public String getDmsQty() {
        return dmsQty;
    }

    public String getLocation() {
        return location;
    }
}
