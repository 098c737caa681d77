/*
 * Describes one replacement part offered in the parts mall, with its ids, codes, names, prices,
 * stock and flags read and written through plain accessors. Only getIs_add_car changes what it
 * returns; every other getter hands back the stored field as is.
 */
package com.calrovex.dms.bean;

import com.calrovex.dms.utils.StringUtils;

public class PartsMallGoodsReplaceBean {

    private String showName;
    private String unit_name;
    private String imgs;
    private String code;
    private String propose_price;
    private String price;
    /**
     * dmsQty is an int here, so an unset value reads 0 rather than null. The other quantities,
     * shopQty and company_stock, are Strings.
     */
    private int dmsQty;
    private String factory_code;
    /**
     * dbID and parts_id are two separate identifiers with their own accessors, and nothing in this
     * class links them.
     */
    private String dbID;
    private String parts_id;
    private String brand_name;
    private String name_cn;
    private String online_price;
    private String plus_price;
    private String company_stock;
    private String shopQty;
    private String is_add_car;
    /**
     * is_company starts as "" and this class has no setter for it, so getIs_company returns an
     * empty string unless the field is assigned outside these methods.
     */
    private String is_company = "";

    public String getShowName() {
        return showName;
    }

    /**
     * Returns "1" when StringUtils.isEmpty judges the stored value empty; a stored "0" comes back
     * as "0".
     */
    public String getIs_add_car() {
        return StringUtils.isEmpty(is_add_car) ? "1" : is_add_car;
    }

    public String getOnline_price() {
        return online_price;
    }

    public String getPlus_price() {
        return plus_price;
    }
    public String getIs_company() {
        return is_company;
    }

    /**
     * company_stock has a getter only, as do showName, online_price, plus_price, is_add_car and
     * is_company, so no method here sets them.
     */
    public String getCompany_stock() {
        return company_stock;
    }

    public String getShopQty() {
        return shopQty;
    }

    public void setShopQty(String shopQty) {
        this.shopQty = shopQty;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPropose_price() {
        return propose_price;
    }

    public void setPropose_price(String propose_price) {
        this.propose_price = propose_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getDmsQty() {
        return dmsQty;
    }

    public void setDmsQty(int dmsQty) {
        this.dmsQty = dmsQty;
    }

    public String getFactory_code() {
        return factory_code;
    }

    public void setFactory_code(String factory_code) {
        this.factory_code = factory_code;
    }

    public String getDbID() {
        return dbID;
    }

    public void setDbID(String dbID) {
        this.dbID = dbID;
    }

    public String getParts_id() {
        return parts_id;
    }

    public void setParts_id(String parts_id) {
        this.parts_id = parts_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getName_cn() {
        return name_cn;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }
}
