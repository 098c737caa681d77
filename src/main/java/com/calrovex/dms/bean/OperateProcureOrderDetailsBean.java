/*
 * Holds one procurement order's details as serializable data: a header sheet, its line items and
 * two payment lists, with nearly every value kept as a String. The outer class only stores and
 * returns these parts. PurchaseSheetBean carries header values and DetailListBean carries per-line
 * values. Several getters pass the stored value through a StringUtils helper instead of returning
 * it, so a getter's result can differ from its field. No call order is required: each setter just
 * assigns the reference it is given, and nothing here validates input.
 */
package com.calrovex.dms.bean;

import com.calrovex.dms.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializing an instance also serializes whatever the four fields point to, so every object
 * placed in them must be Serializable. The two nested types declare it; the list objects handed to
 * the setters decide it for themselves.
 */
public class OperateProcureOrderDetailsBean implements Serializable {

    /**
     * Header of the order. It stays null until setPurchaseSheet is called or the field is filled
     * directly, and its getter has no null fallback.
     */
    private PurchaseSheetBean purchaseSheet;
    /**
     * The element type is left open as a wildcard, so readers must cast each element themselves,
     * and the compiler cannot check what goes in through the setter.
     */
    private List<?> payDetailList;
    /**
     * Line items of the order. The getter returns the stored list itself, so changes a caller
     * makes to it show up in this bean.
     */
    private List<DetailListBean> detailList;
    /**
     * Reuses the checkout line type nested in OperateWorkOrderDetailsBean, so this order's
     * payment-by-method rows share their shape with that class.
     */
    private List<OperateWorkOrderDetailsBean.CheckoutDetailListBean> payDetailByMethodList;

    public PurchaseSheetBean getPurchaseSheet() {
        return purchaseSheet;
    }

    public void setPurchaseSheet(PurchaseSheetBean purchaseSheet) {
        this.purchaseSheet = purchaseSheet;
    }

    /**
     * Returns the field as is, possibly null, unlike getPayDetailByMethodList.
     */
    public List<?> getPayDetailList() {
        return payDetailList;
    }

    public void setPayDetailList(List<?> payDetailList) {
        this.payDetailList = payDetailList;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * When the field is null, each call builds and returns a new empty list that is never stored
     * back. For example, getPayDetailByMethodList().add(x) on an unset bean adds x to a throwaway
     * list, and the next call returns another empty list; call setPayDetailByMethodList first if
     * rows must persist.
     */
    public List<OperateWorkOrderDetailsBean.CheckoutDetailListBean> getPayDetailByMethodList() {
        return payDetailByMethodList==null?new ArrayList<>():payDetailByMethodList;
    }

    /**
     * Stores the caller's list reference. Passing null restores the fresh-empty-list behaviour of
     * the getter.
     */
    public void setPayDetailByMethodList(List<OperateWorkOrderDetailsBean.CheckoutDetailListBean> payDetailByMethodList) {
        this.payDetailByMethodList = payDetailByMethodList;
    }

    /**
     * Header values of one procurement sheet, all held as Strings, including amounts, times and
     * states. Where a money getter wraps its field in a StringUtils helper, callers read that
     * helper's result, not the raw field.
     */
    public static class PurchaseSheetBean implements Serializable {

        private String id;
        private String erpPurchaseCode;
        private String shopId;
        private String unionId;
        private String supplierId;
        private String supplierName;
        private String supplierCode;
        private String contactor;
        private String contactorMobilePhone;
        private String invoiceCode;
        private String purchaseCode;
        private String purchaseType;
        private String purchaseTime;
        private String logisticsCorp;
        private String logisticsMoney;
        private String packingMoney;
        private String cashier;
        private String lastPayMethod;
        private String lastPayTime;
        private String lastPayComment;
        private String lastPayeeName;
        private String payComment;
        private String amountMoney;
        private String stayInMoney;
        private String discountMoney;
        private String remainderMoney;
        private String checkoutTime;
        private String checkoutMoney;
        private String checkoutState;
        private String sheetType;
        private String inventoryTime;
        private String inventoryState;
        private String inventoryPerson;
        private String operator;
        private String operatorId;
        private String comment;
        private String createTime;
        private String buyName;
        private String recvedMoney;
        private String expectedArrival;
        /**
         * The field name is kept exactly as spelled, with a matching getter and setter, so it must
         * not be renamed alone.
         */
        private String prStringTimes;
        private String taxRate;
        private String shopName;
        /**
         * shopName, packingMoney, expectedArrival and stayInMoney have getters but no setters, so
         * only code that writes the private fields directly, such as reflection or Java
         * deserialization, can fill them.
         */
        public String getShopName() {
            return shopName;
        }

        /**
         * packingMoney and logisticsMoney go through getNullOrString, while stayInMoney,
         * amountMoney and discountMoney go through getNullOrStringNum. The two kinds of money
         * field can therefore come back differently for the same stored value.
         */
        public String getPackingMoney() {
            return StringUtils.getNullOrString(packingMoney);
        }


        public String getExpectedArrival() {
            return expectedArrival;
        }


        /**
         * Goes through getNullOrStringNum; the raw field is never exposed, and there is no setter.
         */
        public String getStayInMoney() {
            return StringUtils.getNullOrStringNum(stayInMoney);
        }

        /**
         * Unlike the wrapped money getters, this returns the field untouched, so a missing value
         * comes back as null.
         */
        public String getRecvedMoney() {
            return recvedMoney;
        }

        public void setRecvedMoney(String recvedMoney) {
            this.recvedMoney = recvedMoney;
        }

        public String getLastPayTime() {
            return lastPayTime;
        }

        public void setLastPayTime(String lastPayTime) {
            this.lastPayTime = lastPayTime;
        }

        public String getPurchaseCode() {
            return purchaseCode;
        }

        public void setPurchaseCode(String purchaseCode) {
            this.purchaseCode = purchaseCode;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getContactorMobilePhone() {
            return contactorMobilePhone;
        }

        public void setContactorMobilePhone(String contactorMobilePhone) {
            this.contactorMobilePhone = contactorMobilePhone;
        }

        public String getSheetType() {
            return sheetType;
        }

        public void setSheetType(String sheetType) {
            this.sheetType = sheetType;
        }

        public String getInventoryState() {
            return inventoryState;
        }

        public void setInventoryState(String inventoryState) {
            this.inventoryState = inventoryState;
        }

        public String getSupplierCode() {
            return supplierCode;
        }

        public void setSupplierCode(String supplierCode) {
            this.supplierCode = supplierCode;
        }

        /**
         * checkoutMoney, remainderMoney and recvedMoney are returned raw. Code that formats money
         * fields together must handle null for these but not for the helper-wrapped ones.
         */
        public String getCheckoutMoney() {
            return checkoutMoney;
        }

        public void setCheckoutMoney(String checkoutMoney) {
            this.checkoutMoney = checkoutMoney;
        }

        public String getPayComment() {
            return payComment;
        }

        public void setPayComment(String payComment) {
            this.payComment = payComment;
        }

        public String getCheckoutState() {
            return checkoutState;
        }

        public void setCheckoutState(String checkoutState) {
            this.checkoutState = checkoutState;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getInventoryPerson() {
            return inventoryPerson;
        }

        public void setInventoryPerson(String inventoryPerson) {
            this.inventoryPerson = inventoryPerson;
        }

        public String getPurchaseType() {
            return purchaseType;
        }

        public void setPurchaseType(String purchaseType) {
            this.purchaseType = purchaseType;
        }

        public String getLastPayeeName() {
            return lastPayeeName;
        }

        public void setLastPayeeName(String lastPayeeName) {
            this.lastPayeeName = lastPayeeName;
        }

        public String getLogisticsCorp() {
            return logisticsCorp;
        }

        public void setLogisticsCorp(String logisticsCorp) {
            this.logisticsCorp = logisticsCorp;
        }

        public String getRemainderMoney() {
            return remainderMoney;
        }

        public void setRemainderMoney(String remainderMoney) {
            this.remainderMoney = remainderMoney;
        }

        public String getCashier() {
            return cashier;
        }

        public void setCashier(String cashier) {
            this.cashier = cashier;
        }

        /**
         * The getter wraps the field, but the setter stores the argument as given. A null set here
         * is therefore still seen through getNullOrString afterwards.
         */
        public String getLogisticsMoney() {
            return StringUtils.getNullOrString(logisticsMoney);
        }

        public void setLogisticsMoney(String logisticsMoney) {
            this.logisticsMoney = logisticsMoney;
        }

        public String getInventoryTime() {
            return inventoryTime;
        }

        public void setInventoryTime(String inventoryTime) {
            this.inventoryTime = inventoryTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        /**
         * The order total is read through getNullOrStringNum, so a display built from
         * getAmountMoney gets the helper's output, not the stored field.
         */
        public String getAmountMoney() {
            return StringUtils.getNullOrStringNum(amountMoney);
        }

        public void setAmountMoney(String amountMoney) {
            this.amountMoney = amountMoney;
        }

        public String getCheckoutTime() {
            return checkoutTime;
        }

        public void setCheckoutTime(String checkoutTime) {
            this.checkoutTime = checkoutTime;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getLastPayComment() {
            return lastPayComment;
        }

        public void setLastPayComment(String lastPayComment) {
            this.lastPayComment = lastPayComment;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getUnionId() {
            return unionId;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public String getBuyName() {
            return buyName;
        }

        public void setBuyName(String buyName) {
            this.buyName = buyName;
        }

        /**
         * Same numeric helper as getAmountMoney, applied to the discount.
         */
        public String getDiscountMoney() {
            return StringUtils.getNullOrStringNum(discountMoney);
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getInvoiceCode() {
            return invoiceCode;
        }

        public void setInvoiceCode(String invoiceCode) {
            this.invoiceCode = invoiceCode;
        }

        public String getErpPurchaseCode() {
            return erpPurchaseCode;
        }

        public void setErpPurchaseCode(String erpPurchaseCode) {
            this.erpPurchaseCode = erpPurchaseCode;
        }

        public String getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(String taxRate) {
            this.taxRate = taxRate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLastPayMethod() {
            return lastPayMethod;
        }

        public void setLastPayMethod(String lastPayMethod) {
            this.lastPayMethod = lastPayMethod;
        }

        public String getPurchaseTime() {
            return purchaseTime;
        }

        public void setPurchaseTime(String purchaseTime) {
            this.purchaseTime = purchaseTime;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getContactor() {
            return contactor;
        }

        public void setContactor(String contactor) {
            this.contactor = contactor;
        }

        public String getPrStringTimes() {
            return prStringTimes;
        }

        public void setPrStringTimes(String prStringTimes) {
            this.prStringTimes = prStringTimes;
        }
    }

    /**
     * One line of the purchase order. It has several field names that start with a capital letter
     * and differ only in case from other members. Since Java names are case-sensitive, purchaseId
     * and PurchaseID are two separate fields with separate getters, and a mapper that matches by
     * field name treats them as different keys.
     */
    public static class DetailListBean implements Serializable {

        private String id;
        private String shopId;
        private String storageId;
        private String unionId;
        private String purchaseId;
        private String goodsCode;
        private String goodsName;
        private String spec;
        private String unit;
        /**
         * PurchaseQty, PurchaseCode, PurchaseID, purchaseDetailID, ReturnQty, pickingQty and
         * inTaxRate have getters but no setters, so they are filled only by code writing the
         * fields directly.
         */
        private String PurchaseQty;
        private String lastPurchasePrice;
        private String matchPlateNumber;
        private String matchCarModel;
        private String location;
        private String originalPrice;
        private String createTime;
        /**
         * Capitalised like PurchaseQty. The setter's parameter costPrice differs from it in case,
         * which is why setCostPrice can assign it without this.
         */
        private String CostPrice;
        private String purchaseDetailID;
        private String PurchaseCode;
        /**
         * Distinct from purchaseId: getPurchaseID reads this field and getPurchaseId reads the
         * other, so swapping the two getters silently returns a different value.
         */
        private String PurchaseID;
        private String comment;
        private String count;
        private String purchasePrice;
        private String storageName;
        private String sortId;
        private String factoryCode;
        private String brandName;
        private String ReturnQty;
        /**
         * An identifier read through the numeric helper getNullOrStringNum, unlike id and
         * purchaseId, which are returned raw.
         */
        private String PurchaseSheetID;
        private String noTaxPurchaseMoney;
        private String noTaxPurchasePrice;
        private String pickingQty;
        private String inTaxRate;

        public String getPurchaseSheetID() {
            return StringUtils.getNullOrStringNum(PurchaseSheetID);
        }

        /**
         * The parameter name differs from the field only in case, so the bare name on the left
         * resolves to the field PurchaseSheetID.
         */
        public void setPurchaseSheetID(String purchaseSheetID) {
            PurchaseSheetID = purchaseSheetID;
        }

        /**
         * noTaxPurchaseMoney and noTaxPurchasePrice are read through getNullOrStringNum, while
         * purchasePrice and lastPurchasePrice are returned raw.
         */
        public String getNoTaxPurchaseMoney() {
            return StringUtils.getNullOrStringNum(noTaxPurchaseMoney) ;

        }

        public void setNoTaxPurchaseMoney(String noTaxPurchaseMoney) {
            this.noTaxPurchaseMoney = noTaxPurchaseMoney;
        }

        public String getNoTaxPurchasePrice() {
            return StringUtils.getNullOrStringNum(noTaxPurchasePrice) ;
        }

        public void setNoTaxPurchasePrice(String noTaxPurchasePrice) {
            this.noTaxPurchasePrice = noTaxPurchasePrice;
        }

        /**
         * The quantity getters for PurchaseQty, ReturnQty, pickingQty and count share the numeric
         * helper, so callers doing arithmetic on them all get its output rather than a raw null.
         */
        public String getPurchaseQty() {
            return StringUtils.getNullOrStringNum(PurchaseQty) ;
        }

        public String getReturnQty() {
            return StringUtils.getNullOrStringNum(ReturnQty) ;
        }

        /**
         * Returns the capitalised field PurchaseCode, which only direct field writes can set
         * because there is no setter.
         */
        public String getPurchaseCode() {
            return PurchaseCode;
        }

        public String getPurchaseDetailID() {
            return purchaseDetailID;
        }

        public String getPurchaseID() {
            return PurchaseID;
        }

        public String getPickingQty() {
            return StringUtils.getNullOrStringNum(pickingQty) ;
        }

        /**
         * Returned raw, unlike the sheet-level money getters, and with no setter.
         */
        public String getInTaxRate() {
            return inTaxRate;
        }

        public String getFactoryCode() {
            return factoryCode;
        }

        public void setFactoryCode(String factoryCode) {
            this.factoryCode = factoryCode;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getUnionId() {
            return unionId;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }



        /**
         * Reads the lower-case purchaseId field. It is the one with a setter, so setPurchaseId
         * never changes what getPurchaseID returns.
         */
        public String getPurchaseId() {
            return purchaseId;
        }

        public void setPurchaseId(String purchaseId) {
            this.purchaseId = purchaseId;
        }

        public String getMatchCarModel() {
            return matchCarModel;
        }

        public void setMatchCarModel(String matchCarModel) {
            this.matchCarModel = matchCarModel;
        }

        /**
         * count is a String field read through getNullOrStringNum, though setCount stores its
         * argument unchanged.
         */
        public String getCount() {
            return StringUtils.getNullOrStringNum(count);
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getMatchPlateNumber() {
            return matchPlateNumber;
        }

        public void setMatchPlateNumber(String matchPlateNumber) {
            this.matchPlateNumber = matchPlateNumber;
        }


        public String getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(String purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getStorageName() {
            return storageName;
        }

        public void setStorageName(String storageName) {
            this.storageName = storageName;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getLastPurchasePrice() {
            return lastPurchasePrice;
        }

        public void setLastPurchasePrice(String lastPurchasePrice) {
            this.lastPurchasePrice = lastPurchasePrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getSortId() {
            return sortId;
        }

        public void setSortId(String sortId) {
            this.sortId = sortId;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        /**
         * location is the one line field read through getNullOrString rather than the numeric
         * helper, matching how the sheet treats packingMoney and logisticsMoney.
         */
        public String getLocation() {
            return StringUtils.getNullOrString(location);
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        /**
         * Goes through getNullOrStringNum. setCostPrice stores its argument unchanged, so the
         * getter's result may not equal the value set.
         */
        public String getCostPrice() {
            return StringUtils.getNullOrStringNum(CostPrice);
        }

        public void setCostPrice(String costPrice) {
            CostPrice = costPrice;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getStorageId() {
            return storageId;
        }

        public void setStorageId(String storageId) {
            this.storageId = storageId;
        }
    }
}
