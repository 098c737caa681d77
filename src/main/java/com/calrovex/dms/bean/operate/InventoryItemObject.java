/*
 * Holds one row of a stock-take list, with the same header fields as InventoryDetailInfoObject but
 * mostly in capitalised fields and with getID in place of getId. Only getters are declared, and
 * none uses StringUtils, so ShortMoney and ProfitMoney come back exactly as stored. The class does
 * not implement Serializable.
 */
package com.calrovex.dms.bean.operate;

public class InventoryItemObject {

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
     * ID : e39fb30d-99ed-4225-b142-9b633078aa8d
     * StockTakeTime : 2018-03-18
     * ProfitMoney : 0.00
     * ShopID : 7578b88c-5118-450a-9154-e2dc00f4d114
     */

    private String shopName;
    /**
     * shopName and __row_number__ are the only fields not starting with a capital letter. Getters
     * mirror the fields one to one.
     */
    private String Comment;
    private String OperatorName;
    private String __row_number__;
    private String CreateTime;
    private String UnionID;
    private String AuditName;
    private String OperatorID;
    /**
     * Money and quantity values are text, such as 0.00 in the sample, so callers must parse them
     * before any arithmetic. AuditName and AuditTime are empty in the sample, so code reading them
     * must handle empty or null values.
     */
    private String ShortMoney;
    private String StorageID;
    private String Code;
    private String InventoryState;
    private String StorageName;
    private String ShortQty;
    private String AuditTime;
    private String ProfitQty;
    private String ID;
    private String StockTakeTime;
    private String ProfitMoney;
    private String ShopID;

    public String getShopName() {
        return shopName;
    }

    public String getComment() {
        return Comment;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public String get__row_number__() {
        return __row_number__;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getUnionID() {
        return UnionID;
    }

    public String getAuditName() {
        return AuditName;
    }

    public String getOperatorID() {
        return OperatorID;
    }

    public String getShortMoney() {
        return ShortMoney;
    }

    public String getStorageID() {
        return StorageID;
    }

    public String getCode() {
        return Code;
    }

    public String getInventoryState() {
        return InventoryState;
    }

    public String getStorageName() {
        return StorageName;
    }

    public String getShortQty() {
        return ShortQty;
    }

    public String getAuditTime() {
        return AuditTime;
    }

    public String getProfitQty() {
        return ProfitQty;
    }

    public String getID() {
        return ID;
    }

    public String getStockTakeTime() {
        return StockTakeTime;
    }

    public String getProfitMoney() {
        return ProfitMoney;
    }

    public String getShopID() {
        return ShopID;
    }
}
