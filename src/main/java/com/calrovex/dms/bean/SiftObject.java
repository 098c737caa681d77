/*
 * Holds the filter choices that list screens set and read back, as a mutable set of get/set pairs
 * with no logic between them. Every String field starts as an empty string, so a screen can send
 * them all before the user picks anything; shopList alone starts as null. Related values such as
 * warehouseId and warehouse, storeId and store, or shopList and shopIds are stored apart, so
 * whoever sets one must set its partner too.
 */
package com.calrovex.dms.bean;

import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;

import java.util.ArrayList;

/**
 * Filter conditions of the order, transfer and inventory lists (status, dates, shops, warehouses,
 * ...).
 */
public class SiftObject {

    // The lists send these as query values before any filter is picked: empty, not null.
    private String status = "";
    /**
     * stime and etime are free strings: no date format is checked, and nothing stops etime from
     * being earlier than stime.
     */
    private String stime = "";
    private String etime = "";
    private String value = "";
    private String settleStatus = "";
    private String warehouseId = "";
    private String storeId = "";
    private String warehouse = "";
    private String store = "";
    private String isInventory = "";
    private String id = "";
    private String serviceId = "";
    private String lastStoreId = "";
    /**
     * No initializer, so getShopList returns null until setShopList is called; callers that
     * iterate it must check first.
     */
    private ArrayList<ShopListObject> shopList;
    /**
     * Set on its own and not derived from shopList, so the two can disagree if only one is
     * updated.
     */
    private String shopIds = "";
    private String isAudit = "";

    public String getStatus() {
        return status;
    }

    /**
     * Setters store whatever they get, including null, which replaces the empty default; the same
     * holds for every String setter here.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(String settleStatus) {
        this.settleStatus = settleStatus;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getIsInventory() {
        return isInventory;
    }

    public void setIsInventory(String isInventory) {
        this.isInventory = isInventory;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getLastStoreId() {
        return lastStoreId;
    }

    public void setLastStoreId(String lastStoreId) {
        this.lastStoreId = lastStoreId;
    }

    public ArrayList<ShopListObject> getShopList() {
        return shopList;
    }

    public void setShopList(ArrayList<ShopListObject> shopList) {
        this.shopList = shopList;
    }

    public String getShopIds() {
        return shopIds;
    }

    public void setShopIds(String shopIds) {
        this.shopIds = shopIds;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }
}
