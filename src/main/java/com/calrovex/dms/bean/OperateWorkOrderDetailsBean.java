/*
 * Models one work-order detail answer: a BillSheetBean header, CarInfoBean and CustomerInfoBean
 * objects, lists of item, part and surcharge lines, and lists of checkout payments and stay-in
 * records, plus billDate and bdimg strings. Every class implements Serializable, so the whole tree
 * can be written by Java serialization; that also needs the list objects actually stored to be
 * serializable. Almost all values are strings, including money, quantities and times, so callers
 * parse them, while the few int and boolean fields read 0 or false when absent. Only item lines
 * and checkout lines have setters; everything else is read-only here.
 */
package com.calrovex.dms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of the {@code workOrderMarketing/maintenanceOrderDetailMarketing} answer
 * (ApiService#queryOperateRepairWorkerList and 3 more).
 */
public class OperateWorkOrderDetailsBean implements Serializable {

    /**
     * Item lines. The list is null, not empty, when nothing filled it, and the getter returns this
     * list itself, so edits made through it change the order.
     */
    private List<BillItemDetailListBean> billItemDetailList;
    /**
     * Part lines; like the item list, null when not filled and returned without copying.
     */
    private List<BillPartDetailListBean> billPartDetailList;
    /**
     * Surcharge lines, under the same null and no-copy rules as the other lists.
     */
    private List<BillSurchargesListBean> billSurchargesList;
    /**
     * Header of the order; may be null, so check it before calling its getters.
     */
    private BillSheetBean billSheet;
    /**
     * Car data, separate from the header's carModel and carID strings; nothing here keeps the two
     * in step.
     */
    private CarInfoBean carInfo;
    /**
     * May be null; check it before reading the customer's name or phone.
     */
    private CustomerInfoBean customerInfo;
    /**
     * Kept apart from the header fields of the same order; it is a plain string, and no format is
     * checked here.
     */
    private String billDate;
    /**
     * Payment lines; the only list whose entries can be fully rewritten through setters.
     */
    private List<CheckoutDetailListBean> checkoutDetailList;
    /**
     * Stay-in records, read-only entries returned in the order stored.
     */
    private List<CheckoutStayInSheetListBean> checkoutStayInSheetList;
    /**
     * Returned as stored; nothing here checks or decodes it.
     */
    private String bdimg;

    public List<BillItemDetailListBean> getBillItemDetailList() {
        return billItemDetailList;
    }

    public List<BillPartDetailListBean> getBillPartDetailList() {
        return billPartDetailList;
    }

    public List<BillSurchargesListBean> getBillSurchargesList() {
        return billSurchargesList;
    }

    public BillSheetBean getBillSheet() {
        return billSheet;
    }

    public CarInfoBean getCarInfo() {
        return carInfo;
    }

    public CustomerInfoBean getCustomerInfo() {
        return customerInfo;
    }

    public String getBillDate() {
        return billDate;
    }

    public List<CheckoutDetailListBean> getCheckoutDetailList() {
        return checkoutDetailList;
    }

    public List<CheckoutStayInSheetListBean> getCheckoutStayInSheetList() {
        return checkoutStayInSheetList;
    }

    public String getBdimg() {
        return bdimg;
    }

    /**
     * One entry of {@code billItemDetailList}.
     */
    public static class BillItemDetailListBean implements Serializable {

        /**
         * The line's type as text; itemType below is a separate field, read through a different
         * getter.
         */
        private String type;
        private String itemStation;
        /**
         * Per-line check state. It starts false and changes through setIsCheck; its accessors are
         * named getIsCheck and setIsCheck after the field, unlike the is-prefixed isPush used for
         * push.
         */
        private boolean isCheck;
        /**
         * Per-line push flag; it starts false and is set only through setPush. Together with
         * isCheck it is the line's only mutable boolean.
         */
        private boolean push;
        /**
         * workerID and workerName have setters, so a line can be reassigned in place. They are set
         * separately, so code that changes one must also change the other to keep them matching.
         */
        private String workerID;
        private String workerName;
        private String sheetID;
        /**
         * id, sheetID and itemID are three separate identifiers of a line, each read through its
         * own getter; none is derived from another.
         */
        private String id;
        private String externalSupplierID;
        private String itemID;
        private String itemCode;
        private String comment;
        /**
         * Money is text: realMoney, discountPrice, salePrice and amountMoney are read as given,
         * and nothing here checks or computes any relation between them.
         */
        private String realMoney;
        private String bizTag;
        private String cardDetailID;
        /**
         * discountNumber, like saleQty, is text; parse it before arithmetic and expect null when
         * absent.
         */
        private String discountNumber;
        private String discountPrice;
        private String itemName;
        /**
         * Order key kept as text; sorting by it as a string puts "10" before "9", so parse it
         * first for numeric order.
         */
        private String sortID;
        private String salePrice;
        private String saleQty;
        private String externalSupplierName;
        /**
         * Kept as text alongside externalSupplierID and externalSupplierName; all three are null
         * when absent.
         */
        private String externalCostMoney;
        private String itemType;
        private String servicePackID;
        /**
         * servicePackID, servicePackName and servicePackDetailID appear with the same names on
         * both item and part lines.
         */
        private String servicePackName;
        private String servicePackDetailID;
        private String saleManID;
        private String saleManName;
        private String amountMoney;
        private String workName;

        public String getType() {
            return type;
        }

        public String getItemStation() {
            return itemStation;
        }

        /**
         * Returns the per-line flag. Because the method is named getIsCheck, code that looks for
         * an isCheck() method will not find one.
         */
        public boolean getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public boolean isPush() {
            return push;
        }

        public void setPush(boolean push) {
            this.push = push;
        }

        public String getWorkerID() {
            return workerID;
        }

        public void setWorkerID(String workerID) {
            this.workerID = workerID;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public String getSheetID() {
            return sheetID;
        }

        public String getId() {
            return id;
        }

        public String getExternalSupplierID() {
            return externalSupplierID;
        }

        public String getItemID() {
            return itemID;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getComment() {
            return comment;
        }

        public String getRealMoney() {
            return realMoney;
        }

        public String getBizTag() {
            return bizTag;
        }

        public String getCardDetailID() {
            return cardDetailID;
        }

        public String getDiscountNumber() {
            return discountNumber;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getItemName() {
            return itemName;
        }

        public String getSortID() {
            return sortID;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getSaleQty() {
            return saleQty;
        }

        public String getExternalSupplierName() {
            return externalSupplierName;
        }

        public String getExternalCostMoney() {
            return externalCostMoney;
        }

        public String getItemType() {
            return itemType;
        }

        public String getServicePackID() {
            return servicePackID;
        }

        public String getServicePackName() {
            return servicePackName;
        }

        public String getServicePackDetailID() {
            return servicePackDetailID;
        }

        public String getSaleManID() {
            return saleManID;
        }

        public String getSaleManName() {
            return saleManName;
        }

        public String getAmountMoney() {
            return amountMoney;
        }

        public String getWorkName() {
            return workName;
        }
    }

    /**
     * One entry of {@code billPartDetailList}.
     */
    public static class BillPartDetailListBean implements Serializable {

        /**
         * Entries of this class have no setters, so nothing here changes a part line once it is
         * filled.
         */
        private String id;
        private String goodsID;
        private String goodsCode;
        private String comment;
        private String realMoney;
        private String bizTag;
        private String workName;
        private String cardDetailID;
        private String discountNumber;
        private String discountPrice;
        /**
         * Two quantities, saleQty and qty, plus pickingQty further down, are all text and
         * independent; nothing here relates them.
         */
        private String saleQty;
        private String brand;
        private String goodsName;
        /**
         * costPrice and salePrice are both text; working out a margin needs both parsed, and
         * either may be null.
         */
        private String costPrice;
        private String qty;
        /**
         * Part lines carry salePrice and discountPrice as text, as item lines do, so shared price
         * code can read both only after parsing.
         */
        private String salePrice;
        private String spec;
        private String unit;
        private String servicePackID;
        private String servicePackName;
        private String servicePackDetailID;
        private String saleManID;
        private String saleManName;
        private String pickingQty;
        private String erpID;
        private String amountMoney;
        private String factoryCode;
        private String supplierName;

        public String getId() {
            return id;
        }

        public String getGoodsID() {
            return goodsID;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getComment() {
            return comment;
        }

        public String getRealMoney() {
            return realMoney;
        }

        public String getBizTag() {
            return bizTag;
        }

        public String getWorkName() {
            return workName;
        }

        public String getCardDetailID() {
            return cardDetailID;
        }

        public String getDiscountNumber() {
            return discountNumber;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getSaleQty() {
            return saleQty;
        }

        public String getBrand() {
            return brand;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public String getQty() {
            return qty;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getSpec() {
            return spec;
        }

        public String getUnit() {
            return unit;
        }

        public String getServicePackID() {
            return servicePackID;
        }

        public String getServicePackName() {
            return servicePackName;
        }

        public String getServicePackDetailID() {
            return servicePackDetailID;
        }

        public String getSaleManID() {
            return saleManID;
        }

        public String getSaleManName() {
            return saleManName;
        }

        public String getPickingQty() {
            return pickingQty;
        }

        public String getErpID() {
            return erpID;
        }

        public String getAmountMoney() {
            return amountMoney;
        }

        public String getFactoryCode() {
            return factoryCode;
        }

        public String getSupplierName() {
            return supplierName;
        }
    }

    /**
     * The {@code billSheet} object.
     */
    public static class BillSheetBean implements Serializable {

        /**
         * Header of the order. Every value except sheetState and payState is text, including
         * mileage, times and money.
         */
        private String bizTag;
        private String shopWay;
        private String pickTime;
        private String estimatedDeliveryTime;
        private String currentMileage;
        private String accountCategory;
        private String oilQuantity;
        private String comment;
        private String faultDescription;
        private String repairDescription;
        private String songCarRen;
        /**
         * Phone number kept as text, so leading zeros and symbols survive as given.
         */
        private String songCarRenPhone;
        private String shopID;
        /**
         * sheetState and payState are ints, so an answer that lacks them reads 0, which callers
         * cannot tell apart from a real 0.
         */
        private int sheetState;
        private int payState;
        private String plateNumber;
        private String discountDescription;
        /**
         * receiptsMoney, receiptMoney and totalReceiptsMoney are three separate fields with
         * similar names; each getter returns only its own field.
         */
        private String receiptsMoney;
        private String carModel;
        private String code;
        private String checkSheetCode;
        private String pickName;
        private String payShopName;
        /**
         * Spelled nextCareMilage, the same as in CarInfoBean. The header and the car info each
         * keep their own copy, and nothing here keeps them equal.
         */
        private String nextCareMilage;
        private String nextCareDate;
        private String checkSheetID;
        /**
         * createTime, finishedTime, lastPayTime and inventoryTime are text in whatever format the
         * source gave; no parsing or time zone is applied here.
         */
        private String createTime;
        private String operatorName;
        private String finishedTime;
        private String finishedName;
        private String lastPayTime;
        private String lastPayeeName;
        private String depositMoney;
        private String integralMoney;
        private String cardMoneyCDiscount;
        private String discountMoney;
        private String couponMoney;
        private String amountMoney;
        private String cardMoneyT;
        private String cardMoneyCWriteOff;
        private String recvedMoney;
        /**
         * The capitalised field is read through getPMoney.
         */
        private String PMoney;
        private String stayInMoney;
        private String signPic;
        /**
         * id, code, bizID and bizCode are separate header values; getId returns only id.
         */
        private String id;
        private String totalReceiptsMoney;
        private String receiptMoney;
        private String customerName;
        /**
         * sheetType is a String here, while OperateWorkOrderRepairListBean.ItemsBean keeps
         * sheetType as an int, so moving the value between them needs parsing or formatting.
         */
        private String sheetType;
        private String inventoryTime;
        private String bizCode;
        private String bizID;
        /**
         * carID here and the id of CarInfoBean live in different objects; nothing in this class
         * checks that they match.
         */
        private String carID;

        public String getBizTag() {
            return bizTag;
        }

        public String getShopWay() {
            return shopWay;
        }

        public String getPickTime() {
            return pickTime;
        }

        public String getEstimatedDeliveryTime() {
            return estimatedDeliveryTime;
        }

        public String getCurrentMileage() {
            return currentMileage;
        }

        public String getAccountCategory() {
            return accountCategory;
        }

        public String getOilQuantity() {
            return oilQuantity;
        }

        public String getComment() {
            return comment;
        }

        public String getFaultDescription() {
            return faultDescription;
        }

        public String getRepairDescription() {
            return repairDescription;
        }

        public String getSongCarRen() {
            return songCarRen;
        }

        public String getSongCarRenPhone() {
            return songCarRenPhone;
        }

        public String getShopID() {
            return shopID;
        }

        public int getSheetState() {
            return sheetState;
        }

        public int getPayState() {
            return payState;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getDiscountDescription() {
            return discountDescription;
        }

        public String getReceiptsMoney() {
            return receiptsMoney;
        }

        public String getCarModel() {
            return carModel;
        }

        public String getCode() {
            return code;
        }

        public String getCheckSheetCode() {
            return checkSheetCode;
        }

        public String getPickName() {
            return pickName;
        }

        public String getPayShopName() {
            return payShopName;
        }

        public String getNextCareMilage() {
            return nextCareMilage;
        }

        public String getNextCareDate() {
            return nextCareDate;
        }

        public String getCheckSheetID() {
            return checkSheetID;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getFinishedTime() {
            return finishedTime;
        }

        public String getFinishedName() {
            return finishedName;
        }

        public String getLastPayTime() {
            return lastPayTime;
        }

        public String getLastPayeeName() {
            return lastPayeeName;
        }

        public String getDepositMoney() {
            return depositMoney;
        }

        public String getIntegralMoney() {
            return integralMoney;
        }

        public String getCardMoneyCDiscount() {
            return cardMoneyCDiscount;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public String getAmountMoney() {
            return amountMoney;
        }

        public String getCardMoneyT() {
            return cardMoneyT;
        }

        public String getCardMoneyCWriteOff() {
            return cardMoneyCWriteOff;
        }

        public String getRecvedMoney() {
            return recvedMoney;
        }

        public String getPMoney() {
            return PMoney;
        }

        public String getStayInMoney() {
            return stayInMoney;
        }

        public String getSignPic() {
            return signPic;
        }

        public String getId() {
            return id;
        }

        public String getTotalReceiptsMoney() {
            return totalReceiptsMoney;
        }

        public String getReceiptMoney() {
            return receiptMoney;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getSheetType() {
            return sheetType;
        }

        public String getInventoryTime() {
            return inventoryTime;
        }

        public String getBizCode() {
            return bizCode;
        }

        public String getBizID() {
            return bizID;
        }

        public String getCarID() {
            return carID;
        }
    }

    /**
     * One entry of {@code billSurchargesList}.
     */
    public static class BillSurchargesListBean implements Serializable {

        /**
         * Surcharge lines. The fields surchargesCostMoeny and surchargesMoeny are read through
         * getters of the same spelling, so references must use that spelling.
         */
        private String comment;
        private String id;
        private String surchargesName;
        /**
         * Two independent amounts, both text; neither is derived from the other here.
         */
        private String surchargesCostMoeny;
        private String surchargesID;
        private String surchargesMoeny;

        public String getComment() {
            return comment;
        }

        public String getId() {
            return id;
        }

        public String getSurchargesName() {
            return surchargesName;
        }

        public String getSurchargesCostMoeny() {
            return surchargesCostMoeny;
        }

        public String getSurchargesID() {
            return surchargesID;
        }

        public String getSurchargesMoeny() {
            return surchargesMoeny;
        }
    }

    /**
     * The {@code carInfo} object.
     */
    public static class CarInfoBean implements Serializable {

        private String brandLogo;
        private String carModel;
        /**
         * Read through getVIN; the getter keeps the capitalised name too.
         */
        private String VIN;
        /**
         * insuranceCompanyID and insuranceCompanyName are separate strings; nothing here keeps
         * them consistent.
         */
        private String insuranceCompanyID;
        private String nextCareMilage;
        private String nextCareDate;
        private String insuranceCompanyName;
        /**
         * Dates kept as text: compulsoryInsuranceDate, nextAuditDate, commercialInsuranceDate and
         * insuranceExpireDate are not parsed or compared here.
         */
        private String compulsoryInsuranceDate;
        private String nextAuditDate;
        private String commercialInsuranceDate;
        private String insuranceExpireDate;
        private String id;
        private String color;

        public String getBrandLogo() {
            return brandLogo;
        }

        public String getCarModel() {
            return carModel;
        }

        public String getVIN() {
            return VIN;
        }

        public String getInsuranceCompanyID() {
            return insuranceCompanyID;
        }

        public String getNextCareMilage() {
            return nextCareMilage;
        }

        public String getNextCareDate() {
            return nextCareDate;
        }

        public String getInsuranceCompanyName() {
            return insuranceCompanyName;
        }

        public String getCompulsoryInsuranceDate() {
            return compulsoryInsuranceDate;
        }

        public String getNextAuditDate() {
            return nextAuditDate;
        }

        public String getCommercialInsuranceDate() {
            return commercialInsuranceDate;
        }

        public String getInsuranceExpireDate() {
            return insuranceExpireDate;
        }

        public String getId() {
            return id;
        }

        public String getColor() {
            return color;
        }
    }

    /**
     * One entry of {@code checkoutDetailList}.
     */
    public static class CheckoutDetailListBean implements Serializable {

        /**
         * Checkout lines are fully mutable through setters, so a caller can fill one by hand;
         * payType is an int and reads 0 when absent.
         */
        private String payMethod;
        private String payMoney;
        private int payType;

        public String getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }
    }

    /**
     * One entry of {@code checkoutStayInSheetList}.
     */
    public static class CheckoutStayInSheetListBean implements Serializable {

        /**
         * Read-only stay-in record whose name, amount and time are all text.
         */
        private String unitName;
        private String stayInMoney;
        private String stayInTime;

        public String getUnitName() {
            return unitName;
        }

        public String getStayInMoney() {
            return stayInMoney;
        }

        public String getStayInTime() {
            return stayInTime;
        }
    }

    /**
     * The {@code customerInfo} object.
     */
    public static class CustomerInfoBean implements Serializable {

        /**
         * Read-only customer data. The identifier field is ID, read through getID, unlike the id
         * fields of the other classes here.
         */
        private String customerName;
        private String mobilePhone;
        private String ID;

        public String getCustomerName() {
            return customerName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        /**
         * Returns ID, the only identifier this class has; there is no getId here.
         */
        public String getID() {
            return ID;
        }
    }
}
