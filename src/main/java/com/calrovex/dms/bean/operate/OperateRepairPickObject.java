/*
 * Holds one goods row of a repair picking list as Gson parses it: the storage and location the
 * goods come from, the goods' identity fields, and several quantities kept as text. Gson fills the
 * fields by name through reflection, so the getters and setters only expose them, and fields
 * without a setter keep their parsed values.
 */
package com.calrovex.dms.bean.operate;

import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import java.util.List;

/**
 * Gson bean: one row of the list that the server returns for {@code repairPickingList}.
 */
public class OperateRepairPickObject {
    private String storageName;
    private String storageID;
    private String goodsID;
    /**
     * All quantities are strings, so callers must parse them before any arithmetic; a key the
     * server leaves out gives null. Of the quantities, only qty and pickqty have setters.
     */
    private String qty;
    private String location;
    private String locationId;
    /**
     * The possible locations reuse the item type of OperateProcureSelectGoodsBean, so these JSON
     * objects must carry the same field names as that bean.
     */
    private List<OperateProcureSelectGoodsBean.ItemsBean> goodsLocations;
    private String brandName;
    private String goodsCode;
    private String goodsName;
    private String spec;
    private String factoryCode;
    private String saleQty;
    private String pickingQty;
    /**
     * pickqty differs from pickingQty only in case; Gson matches key names exactly, so each field
     * holds its own JSON key.
     */
    private String pickqty;

    public String getStorageName() {
        return storageName;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    public String getStorageID() {
        return storageID;
    }

    public void setStorageID(String storageID) {
        this.storageID = storageID;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public List<OperateProcureSelectGoodsBean.ItemsBean> getGoodsLocations() {
        return goodsLocations;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSpec() {
        return spec;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public String getSaleQty() {
        return saleQty;
    }

    public String getPickingQty() {
        return pickingQty;
    }

    public String getPickqty() {
        return pickqty;
    }

    public void setPickqty(String pickqty) {
        this.pickqty = pickqty;
    }
}
