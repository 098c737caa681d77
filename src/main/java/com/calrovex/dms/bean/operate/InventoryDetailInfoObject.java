/*
 * Describes the header of one stock-take sheet: shop, storage, operator and auditor, state, times,
 * and the shortage and surplus quantities and amounts, all held as strings. Only getters are
 * declared, so no method of this class writes the fields. The two money getters pass their field
 * through StringUtils.getNullOrStringNum, and every other getter returns its field unchanged.
 */
package com.calrovex.dms.bean.operate;

import com.calrovex.dms.utils.StringUtils;

import java.io.Serializable;

public class InventoryDetailInfoObject implements Serializable {


    /**
     * __row_number__ : 1
     * CreateTime : 2018-03-18
     * UnionID : 7f4f16e1-4b8b-4634-9abb-c9a1f99a6a3b
     * AuditName :
     * OperatorID : 8D1392F2-A831-E611-80C3-00E04C5A0E00
     * ShortMoney : 0.00
     * StorageID : 00000000-0000-0000-0000-000000000000
     * Code : ST20180317151940959
     * InventoryState : 新建
     * StorageName : 其他仓
     * ShortQty : 0.00
     * AuditTime :
     * ProfitQty : 0.00
     * Id : e39fb30d-99ed-4225-b142-9b633078aa8d
     * StockTakeTime : 2018-03-18
     * ProfitMoney : 0.00
     * ShopID : 7578b88c-5118-450a-9154-e2dc00f4d114
     */

    private String shopName;
    private String comment;
    private String operatorName;
    /**
     * The row-number field keeps its double-underscore name, and its accessor is
     * get__row_number__, so renaming the field also means renaming that getter for callers.
     */
    private String __row_number__;
    private String createTime;
    private String unionID;
    private String auditName;
    private String operatorID;
    /**
     * Shortage and surplus values are text, such as 0.00 in the sample. shortQty and profitQty are
     * returned raw, while shortMoney and profitMoney go through the StringUtils helper in their
     * getters.
     */
    private String shortMoney;
    private String storageID;
    private String code;
    private String inventoryState;
    private String storageName;
    private String shortQty;
    private String auditTime;
    private String profitQty;
    private String id;
    private String stockTakeTime;
    private String profitMoney;
    private String shopID;

    public String getShopName() {
        return shopName;
    }

    public String getComment() {
        return comment;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String get__row_number__() {
        return __row_number__;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUnionID() {
        return unionID;
    }

    public String getAuditName() {
        return auditName;
    }

    public String getOperatorID() {
        return operatorID;
    }

    public String getShortMoney() {
        return StringUtils.getNullOrStringNum(shortMoney);
    }

    public String getStorageID() {
        return storageID;
    }

    public String getCode() {
        return code;
    }

    public String getInventoryState() {
        return inventoryState;
    }

    public String getStorageName() {
        return storageName;
    }

    public String getShortQty() {
        return shortQty;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getProfitQty() {
        return profitQty;
    }

    public String getId() {
        return id;
    }

    public String getStockTakeTime() {
        return stockTakeTime;
    }

    public String getProfitMoney() {
        return StringUtils.getNullOrStringNum(profitMoney);
    }

    public String getShopID() {
        return shopID;
    }
}
