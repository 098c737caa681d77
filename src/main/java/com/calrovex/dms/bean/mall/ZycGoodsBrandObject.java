/*
 * Holds a brand's id, name and url as strings plus a check flag. Setters let these values change
 * after mapping.
 */
package com.calrovex.dms.bean.mall;

/**
 * Gson bean: one entry of the {@code brandList} list of PartsMallGoodsObject.
 */
public class ZycGoodsBrandObject {
    private String brand_id;
    /**
     * check defaults to false when the reply omits it.
     */
    private boolean check;
    private String brand_name;
    /**
     * brand_url has a setter but no getter, so nothing in this class reads it back.
     */
    private String brand_url;

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setBrand_url(String brand_url) {
        this.brand_url = brand_url;
    }
}
