/*
 * Collects one cart line: erpId, id, parts_id, qty, count and price, all as text. The class is
 * Serializable, so a line can be passed on whole.
 */
package com.calrovex.dms.bean;

import java.io.Serializable;

/**
 * A parts line put into the mall shopping cart.
 */
public class ShoppingCartSubmitBean implements Serializable {

    private String erpId;
    private String id;
    private String parts_id;
    private String qty;
    private String count;
    private String price;

    public String getErpId() {
        return erpId;
    }

    public void setErpId(String erpId) {
        this.erpId = erpId;
    }

    /**
     * id, qty and price have setters only, so no code in this class reads them back.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getParts_id() {
        return parts_id;
    }

    public void setParts_id(String parts_id) {
        this.parts_id = parts_id;
    }

    /**
     * qty and count are separate values, each set on its own with no link between them.
     */
    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
