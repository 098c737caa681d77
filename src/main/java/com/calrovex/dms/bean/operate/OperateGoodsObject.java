/*
 * Stock of one goods item at one shop or storage, parsed from JSON. Setters let most values be
 * overwritten afterwards, while storageName and shopName stay as parsed.
 */
package com.calrovex.dms.bean.operate;

import java.io.Serializable;

/**
 * Gson bean: one row of the list that the server returns for {@code goodsQtyOtherShop}.
 */
public class OperateGoodsObject implements Serializable {
    /**
     * company_stock and is_company keep their underscores to match the JSON keys; is_company is a
     * string, not a boolean.
     */
    private String company_stock;
    private String is_company;
    private String shopQry;
    private String location;
    /**
     * dmsQty is the only int. A JSON number or numeric string fills it, an absent key leaves 0,
     * and a value such as "1.5" or "" makes parsing fail.
     */
    private int dmsQty;
    private String storageName;
    private String shopName;

    public String getCompany_stock() {
        return company_stock;
    }

    public void setCompany_stock(String company_stock) {
        this.company_stock = company_stock;
    }

    public String getIs_company() {
        return is_company;
    }

    public void setIs_company(String is_company) {
        this.is_company = is_company;
    }

    public String getShopQry() {
        return shopQry;
    }

    public void setShopQry(String shopQry) {
        this.shopQry = shopQry;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getDmsQty() {
        return dmsQty;
    }

    public void setDmsQty(int dmsQty) {
        this.dmsQty = dmsQty;
    }

    public String getStorageName() {
        return storageName;
    }

    public String getShopName() {
        return shopName;
    }
}
