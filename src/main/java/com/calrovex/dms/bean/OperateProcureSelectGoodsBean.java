/*
 * Carries a list of goods rows, items and totalSize, that callers read and edit; each row holds
 * identity, codes, pricing, storage location, supplier, OCR and purchase data as text. The outer
 * class is not Serializable but its ItemsBean is, so single rows can pass through Java
 * serialization while the list wrapper cannot. Many row fields have setters so a caller can fill
 * or correct a row after parsing. Some fields have only setters and some only getters, which fixes
 * which side of the code may change each value.
 */
package com.calrovex.dms.bean;

import com.calrovex.dms.bean.operate.OperateProcureOcrPartInfoItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Data of the {@code locationApi/getGoodsLocationByIds} answer (ApiService#getGoodsLocationByIds
 * and 3 more).
 */
public class OperateProcureSelectGoodsBean {

    /**
     * items can be replaced through setItems, which stores the given list itself rather than a
     * copy; totalSize has no setter and reads 0 when the answer omits it.
     */
    private List<ItemsBean> items;
    private int totalSize;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * One entry of {@code items}.
     */
    public static class ItemsBean implements Serializable {

        /**
         * Rows are Serializable, so every field, including the parts list, travels when a row is
         * serialized; this requires parts' element type to be serializable too.
         */
        private String cloudId;
        private String brandName;
        private String goodsName;
        private String goodsCode;
        /**
         * OEMCode, cloudId, categoryId, cloudName, cloudCode, erpId and categoryName have getters
         * but no setters, so they keep whatever parsing set for the row's life; if mapping goes by
         * field name, OEMCode's capitalised name must match the answer key.
         */
        private String OEMCode;
        private String factoryCode;
        private String spec;
        private String unit;
        private String categoryId;
        private String cloudName;
        private String cloudCode;
        private String erpId;
        private String matchCarModel;
        private String brandId;
        private String categoryName;
        /**
         * costPriceX and costPrice are separate fields with separate setters, so writing one never
         * updates the other; the same holds for purchasePriceX and purchasePrice.
         */
        private String costPriceX;
        private String storageId;
        private String storageName;
        private String supplierId;
        private String supplierName;
        private String id;
        /**
         * count, purchasePrice, originalPrice, salePrice and lastPurchasePrice are strings, so a
         * caller must parse them before computing a line total and write the results back as text.
         */
        private String count;
        private String purchasePrice;
        /**
         * locationId and location, like storageId and storageName, have separate setters, so a
         * caller changing one should also set its partner to keep the id and its name matching.
         */
        private String locationId;
        private String location;
        /**
         * success is text, not a boolean, so callers compare its string value.
         */
        private String success;
        private String inTaxRate;
        /**
         * ocr is a primitive boolean that reads false until setOcr sets it; ocrTitle and parts sit
         * beside it, and each is set independently.
         */
        private String ocrTitle;
        private boolean ocr;
        /**
         * parts holds the list reference given to setParts, not a copy, so edits to that list show
         * through this row.
         */
        private ArrayList<OperateProcureOcrPartInfoItem> parts;
        private String originalPrice;
        private String salePrice;
        private String unionId;
        private String matchPlateNumber;
        private String lastPurchasePrice;
        private String comment;
        private String shopId;
        private String costPrice;
        private String pickingQty;
        private String noTaxPurchasePrice;
        private String noTaxPurchaseMoney;
        /**
         * plateNumber, qty, erpGoodsInfo and returnQty have getters only, so they hold parsed
         * values that a caller cannot replace; qty and returnQty are text like the other
         * quantities.
         */
        private String plateNumber;
        private String qty;
        private String erpGoodsInfo;
        /**
         * Of the purchase fields, purchaseCode, purchaseID and purchaseQty are readable and
         * writable, while purchaseDetailID, purchaseSheetID and createTime can only be written.
         */
        private String purchaseCode;
        private String purchaseID;
        private String purchaseQty;
        private String returnQty;
        private String purchaseDetailID;
        private String purchaseSheetID;
        private String createTime;
        private String purchasePriceX;

        public String getCloudId() {
            return cloudId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getOEMCode() {
            return OEMCode;
        }

        public String getFactoryCode() {
            return factoryCode;
        }

        public void setFactoryCode(String factoryCode) {
            this.factoryCode = factoryCode;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCloudName() {
            return cloudName;
        }

        public String getCloudCode() {
            return cloudCode;
        }

        public String getErpId() {
            return erpId;
        }

        public String getMatchCarModel() {
            return matchCarModel;
        }

        public void setMatchCarModel(String matchCarModel) {
            this.matchCarModel = matchCarModel;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCostPriceX() {
            return costPriceX;
        }

        public void setCostPriceX(String costPriceX) {
            this.costPriceX = costPriceX;
        }

        public String getStorageId() {
            return storageId;
        }

        public void setStorageId(String storageId) {
            this.storageId = storageId;
        }

        public String getStorageName() {
            return storageName;
        }

        public void setStorageName(String storageName) {
            this.storageName = storageName;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCount() {
            return count;
        }

        /**
         * Stores the text as given with no check, so an empty or non-numeric count stays in the
         * row until a caller parses it.
         */
        public void setCount(String count) {
            this.count = count;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(String purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public String getLocationId() {
            return locationId;
        }

        public void setLocationId(String locationId) {
            this.locationId = locationId;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public String getInTaxRate() {
            return inTaxRate;
        }

        public void setInTaxRate(String inTaxRate) {
            this.inTaxRate = inTaxRate;
        }

        public String getOcrTitle() {
            return ocrTitle;
        }

        public void setOcrTitle(String ocrTitle) {
            this.ocrTitle = ocrTitle;
        }

        public boolean isOcr() {
            return ocr;
        }

        public void setOcr(boolean ocr) {
            this.ocr = ocr;
        }

        public ArrayList<OperateProcureOcrPartInfoItem> getParts() {
            return parts;
        }

        public void setParts(ArrayList<OperateProcureOcrPartInfoItem> parts) {
            this.parts = parts;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        /**
         * unionId, matchPlateNumber, shopId, costPrice, pickingQty, the two no-tax values,
         * purchaseDetailID, purchaseSheetID, createTime and purchasePriceX have setters but no
         * getters here, so values written to them leave the row only through serialization or a
         * reflective mapper.
         */
        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public void setMatchPlateNumber(String matchPlateNumber) {
            this.matchPlateNumber = matchPlateNumber;
        }

        public String getLastPurchasePrice() {
            return lastPurchasePrice;
        }

        public void setLastPurchasePrice(String lastPurchasePrice) {
            this.lastPurchasePrice = lastPurchasePrice;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setCostPrice(String costPrice) {
            this.costPrice = costPrice;
        }

        public void setPickingQty(String pickingQty) {
            this.pickingQty = pickingQty;
        }

        public void setNoTaxPurchasePrice(String noTaxPurchasePrice) {
            this.noTaxPurchasePrice = noTaxPurchasePrice;
        }

        public void setNoTaxPurchaseMoney(String noTaxPurchaseMoney) {
            this.noTaxPurchaseMoney = noTaxPurchaseMoney;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getQty() {
            return qty;
        }

        public String getErpGoodsInfo() {
            return erpGoodsInfo;
        }

        public String getPurchaseCode() {
            return purchaseCode;
        }

        public void setPurchaseCode(String purchaseCode) {
            this.purchaseCode = purchaseCode;
        }

        public String getPurchaseID() {
            return purchaseID;
        }

        public void setPurchaseID(String purchaseID) {
            this.purchaseID = purchaseID;
        }

        public String getPurchaseQty() {
            return purchaseQty;
        }

        public void setPurchaseQty(String purchaseQty) {
            this.purchaseQty = purchaseQty;
        }

        public String getReturnQty() {
            return returnQty;
        }

        public void setPurchaseDetailID(String purchaseDetailID) {
            this.purchaseDetailID = purchaseDetailID;
        }

        public void setPurchaseSheetID(String purchaseSheetID) {
            this.purchaseSheetID = purchaseSheetID;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setPurchasePriceX(String purchasePriceX) {
            this.purchasePriceX = purchasePriceX;
        }
    }
}
