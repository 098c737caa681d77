/*
 * Represents one goods line used by stock-take, transfer and in/out sheets: identifiers, names,
 * codes, storage and location, quantities, several prices and bookkeeping IDs, all as strings.
 * Several values exist twice under names that differ only in capitalisation, and each accessor
 * reaches exactly one field of its pair, so the getter a caller picks decides which field it sees.
 * Some getters pass their field through StringUtils.getNullOrStringNum or getNullOrString, while
 * the rest return it raw. Setters store their argument unchanged.
 */
package com.calrovex.dms.bean.operate;

import com.calrovex.dms.utils.StringUtils;

import java.io.Serializable;

/**
 * 操作单据-盘点-商品列表
 */
public class InventoryGoodObject implements Serializable {

    /**
     * pcCount and count start as the text "0" rather than null. getCount passes count through
     * getNullOrStringNum, while getPcCount returns pcCount raw.
     */
    private String pcCount = "0";
    private String count = "0";
    private String GoodsName;
    private String ShopID;
    private String GoodsCode;
    private String SheetID;
    private String ShortQty;
    /**
     * Qty and qty are separate fields. setQty and getQty use Qty, with getQty going through
     * getNullOrStringNum. getQtyX reads qty, which has no setter, so setQty never changes what
     * getQtyX returns.
     */
    private String Qty;
    private String qty;
    private String UnitPrice;
    private String ActuralQty;
    private String outQty;//出库数量
    private String inQty;//入库数量
    private String OperatorName;//经办人
    private String originalPrice;//原价

    public void setOutQty(String outQty) {
        this.outQty = outQty;
    }

    public String getOutQty() {
        return outQty;
    }

    /**
     * inQty has a getter but no setter, while outQty has both.
     */
    public String getInQty() {
        return inQty;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    /**
     * "locationId":"5b7c02a3-2e96-4f6e-849a-22f8b0c73349",
     * "UnitPrice":179.90
     */
    private String locationId;

    /**
     * This ID is returned raw, whereas the getter for tmpUnionTransferSheetDetailID goes through
     * getNullOrString.
     */
    public String getTmpOtherInOutDetailID() {
        return tmpOtherInOutDetailID;
    }

    public void setTmpOtherInOutDetailID(String tmpOtherInOutDetailID) {
        this.tmpOtherInOutDetailID = tmpOtherInOutDetailID;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    private String tmpOtherInOutDetailID;

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getUnitPrice() {
        return StringUtils.getNullOrStringNum(UnitPrice);
    }

    public String getQtyX() {
        return StringUtils.getNullOrStringNum(qty);
    }

    /**
     * Reads the capitalised TransferPrice, not the field that setTransferPrice writes.
     */
    public String getTransferPriceX() {
        return StringUtils.getNullOrStringNum(TransferPrice);
    }

    public String getLastTransferPrice() {
        return lastTransferPrice;
    }

    public void setLastTransferPrice(String lastTransferPrice) {
        this.lastTransferPrice = lastTransferPrice;
    }

    private String lastTransferPrice;//上次调出单价

    private String GoodsID;

    private String FShortQty;

    private String SortID;

    private String ShortMoney;

    /**
     * StorageID/storageID and StorageName/storageName split the same way. The accessors without a
     * suffix use the capitalised field, and the ones ending in 1 use the lowercase field.
     */
    private String StorageID;

    private String storageID;

    private String StorageName;

    private String storageName;

    private String ShortMoneyBigD;

    private String BookQty;

    private String FactoryCode;

    private String MatchCarModel;

    private String BrandName;

    private String SalePrice1;

    private String total;//扫描单个订单商品的总成本价，这个属性保存那个单个商品的成本价

    private String totalCount;//扫描单个订单商品的扫出来的总数量

    public String getTotal() {
        return StringUtils.getNullOrStringNum(total);
    }

    public String getTotalCount() {
        return StringUtils.getNullOrStringNum(totalCount);
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTransferPrice() {
        return transferPrice;
    }

    /**
     * The lowercase transferPrice backs setTransferPrice and getTransferPrice and is returned
     * without the StringUtils call. TransferPrice on the next line backs only getTransferPriceX
     * and has no setter.
     */
    private String transferPrice;

    private String TransferPrice;

    private String unionTransferSheetDetailID;

    public void setTransferPrice(String transferPrice) {
        this.transferPrice = transferPrice;
    }

    public void setUnionTransferSheetDetailID(String unionTransferSheetDetailID) {
        this.unionTransferSheetDetailID = unionTransferSheetDetailID;
    }

    public void setTmpUnionTransferSheetDetailID(String tmpUnionTransferSheetDetailID) {
        this.tmpUnionTransferSheetDetailID = tmpUnionTransferSheetDetailID;
    }

    private String tmpUnionTransferSheetDetailID;

    /**
     * Both detail-ID getters use getNullOrString, not the numeric variant used for prices and
     * quantities.
     */
    public String getUnionTransferSheetDetailID() {
        return StringUtils.getNullOrString(unionTransferSheetDetailID);
    }

    public String getTmpUnionTransferSheetDetailID() {
        return StringUtils.getNullOrString(tmpUnionTransferSheetDetailID);
    }

    public String getOutCostPrice() {
        return StringUtils.getNullOrStringNum(outCostPrice);
    }

    public void setOutCostPrice(String outCostPrice) {
        this.outCostPrice = outCostPrice;
    }

    private String outCostPrice;//调出|借入的成本价格

    /**
     * location and Location are distinct fields. setLocation and getLocation use Location, while
     * setLocation1 and getLocation1 use location. locationName is a third, separate field with its
     * own accessors.
     */
    private String location;

    private String locationName;//库位名字

    private String Location;//活动终端盘点商品库位名称

    public String getLocationName() {
        return locationName;
    }

    public String getLocation() {
        return Location;
    }

    public String getLocation1() {
        return location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setLocation1(String location) {
        this.location = location;
    }

    public void setGoodsID(String goodsID) {
        GoodsID = goodsID;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public void setSalePrice1(String salePrice1) {
        SalePrice1 = salePrice1;
    }


    public String getMatchCarModel() {
        return MatchCarModel;
    }

    public String getSalePrice1() {
        return SalePrice1;
    }

    public String getFactoryCode() {
        return FactoryCode;
    }

    private String ID; //"021d8177-aa38-4b37-80e6-3060489e8533",

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setUnionID(String unionID) {
        UnionID = unionID;
    }

    private String UnionID;//"cc2c81a2-5d64-41d9-a90d-0454a377536c",

    public void setShopID(String shopID) {
        ShopID = shopID;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public void setSpec(String spec) {
        Spec = spec;
    }

    public void setCostPrice(String costPrice) {
        CostPrice = costPrice;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setPcCount(String pcCount) {
        this.pcCount = pcCount;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setSheetID(String sheetID) {
        SheetID = sheetID;
    }

    public String getSheetID() {
        return SheetID;
    }

    public String getNewCostPrice() {
        return newCostPrice;
    }

    public void setNewCostPrice(String newCostPrice) {
        this.newCostPrice = newCostPrice;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public String getUnit() {
        return Unit;
    }

    public String getNewQty() {
        return newQty;
    }

    public void setNewQty(String newQty) {
        this.newQty = newQty;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getPcCount() {
        return pcCount;
    }

    public String getStorageName() {
        return StorageName;
    }

    public String getStorageName1() {
        return storageName;
    }

    public String getShortQty() {
        return ShortQty;
    }

    public String getQty() {
        return StringUtils.getNullOrStringNum(Qty);
    }

    public String getID() {
        return ID;
    }

    public void setStorageName(String storageName) {
        StorageName = storageName;
    }

    public void setStorageName1(String storageName1) {
        storageName = storageName1;
    }

    public void setShortQty(String shortQty) {
        ShortQty = shortQty;
    }

    /**
     * CostPrice is returned raw, unlike outCostPrice, whose getter goes through
     * getNullOrStringNum.
     */
    public String getCostPrice() {
        return CostPrice;
    }

    public String getGoodsID() {
        return GoodsID;
    }

    public String getStockTakeDetailID() {
        return stockTakeDetailID;
    }

    public void setStockTakeDetailID(String stockTakeDetailID) {
        this.stockTakeDetailID = stockTakeDetailID;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getFShortQty() {
        return FShortQty;
    }

    public void setFShortQty(String FShortQty) {
        this.FShortQty = FShortQty;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getUnionID() {
        return UnionID;
    }

    public String getCount() {
        return StringUtils.getNullOrStringNum(count);
    }

    public String getSortID() {
        return SortID;
    }

    public void setSortID(String sortID) {
        SortID = sortID;
    }

    /**
     * ShortMoney and ShortMoneyBigD are separate text fields. Neither getter converts its value,
     * and nothing in this class keeps the two in step.
     */
    public String getShortMoney() {
        return ShortMoney;
    }

    public void setShortMoney(String shortMoney) {
        ShortMoney = shortMoney;
    }

    public String getStorageID() {
        return StorageID;
    }

    public String getStorageID1() {
        return storageID;
    }

    public void setStorageID(String storageID) {
        StorageID = storageID;
    }

    public void setStorageID1(String storageID) {
        this.storageID = storageID;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getActuralQty() {
        return ActuralQty;
    }

    public String getShortMoneyBigD() {
        return ShortMoneyBigD;
    }

    public void setShortMoneyBigD(String shortMoneyBigD) {
        ShortMoneyBigD = shortMoneyBigD;
    }

    public void setActuralQty(String acturalQty) {
        ActuralQty = acturalQty;
    }

    public String getSpec() {
        return Spec;
    }

    public String getShopID() {
        return ShopID;
    }

    public String getBookQty() {
        return BookQty;
    }

    public void setBookQty(String bookQty) {
        BookQty = bookQty;
    }

    private String Spec;

    public void setFactoryCode(String factoryCode) {
        FactoryCode = factoryCode;
    }

    public void setMatchCarModel(String matchCarModel) {
        MatchCarModel = matchCarModel;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    private String Unit;

    private String CostPrice;


    private String stockTakeDetailID;

    /**
     * newQty and newCostPrice have plain getter and setter pairs with no StringUtils call, so they
     * hold null or whatever text a caller set.
     */
    private String newQty;

    private String newCostPrice;

    private String Comment;

    private String CreateTime;

}
