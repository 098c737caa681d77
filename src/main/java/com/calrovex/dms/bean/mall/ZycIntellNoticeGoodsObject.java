/*
 * Holds one goods row of a stock notice. It has setters but no getters, so code fills it field by
 * field, and its values can only leave it through reflection, such as JSON serialization.
 */
package com.calrovex.dms.bean.mall;

/**
 * Gson bean: a goods row of a smart-stock notice of the parts mall.
 */
public class ZycIntellNoticeGoodsObject {
    /**
     * count is a String, so a numeric quantity must be turned into text before setCount.
     */
    private String count;
    private String parts_id;
    private String parts_code;
    private String parts_brand_name;
    private String order_sn;

    public void setCount(String count) {
        this.count = count;
    }

    public void setParts_id(String parts_id) {
        this.parts_id = parts_id;
    }

    public void setParts_code(String parts_code) {
        this.parts_code = parts_code;
    }

    public void setParts_brand_name(String parts_brand_name) {
        this.parts_brand_name = parts_brand_name;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
}
