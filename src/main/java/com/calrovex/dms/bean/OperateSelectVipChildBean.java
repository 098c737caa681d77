/*
 * Holds one item entry tied to a card and a service package as plain text values: pricing, work
 * hours, worker, brand, spec, package and card details, plus a usability flag and an expiry
 * marker. Each getter returns its field exactly as stored and each setter overwrites it. Nothing
 * parses, validates or links one field to another, so nulls and non-numeric text pass through
 * unchanged. The class implements Serializable, so an instance can be written out and read back
 * whole with Java serialization.
 */
package com.calrovex.dms.bean;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and copies serialized earlier then fail to read back with
 * InvalidClassException.
 */
public class OperateSelectVipChildBean implements Serializable {

    /**
     * Quantities, prices and hours are all kept as String, so any arithmetic needs parsing first
     * and the caller must handle null or blank values; for example "2" and "2.0" compare unequal
     * as text.
     */
    private String AmountQty;
    private String BizTag;
    private String CardDetailID;
    private String FlowName;
    private String ItemID;
    private String FlowPrice;
    private String FlowType;
    private String UnitPrice;
    private String WorkHours;
    private String WorkerName;
    private String DiscountPrice;
    private String BrandName;
    private String FactoryCode;
    private String Spec;
    private String Comment;
    /**
     * Kept separate from Qty, AmountQty, TotalQty and saleQty: each has its own getter and setter,
     * and none is derived from another here.
     */
    private String DiscountNumber;//数量
    private String Qty;
    private String PackID;//服务包id
    private String PackName;//服务包名称
    private String TotalQty;//总可用次数
    private String ExpireTime;//到期时间
    /**
     * Stored as the text "1" or "0" rather than a boolean, so a check must compare strings; null
     * means it was never set.
     */
    private String isPassword;//是否收卡密 ：1 需要  0 不要
    /**
     * Primitive boolean, so a new instance starts as false (not usable) until setCanUse(true) is
     * called.
     */
    private boolean canUse;//是否可以使用
    private String cardID;//卡谜id
    private String amount;

    /**
     * Primitive int that reads 0 before setIsexpire is called; unlike ExpireTime it can never hold
     * null.
     */
    private int isexpire;
    private String FlowCode;
    private String GoodsID;
    /**
     * The only field with an initial value: a fresh bean returns "0" from getSaleQty() while
     * getQty() and getAmountQty() still return null.
     */
    private String saleQty="0";

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        this.Qty = qty;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getFactoryCode() {
        return FactoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        FactoryCode = factoryCode;
    }

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String spec) {
        Spec = spec;
    }

    public String getSaleQty() {
        return saleQty;
    }

    public void setSaleQty(String saleQty) {
        this.saleQty = saleQty;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDiscountNumber() {
        return DiscountNumber;
    }

    public void setDiscountNumber(String discountNumber) {
        DiscountNumber = discountNumber;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getAmountQty() {
        return AmountQty;
    }

    public void setAmountQty(String amountQty) {
        AmountQty = amountQty;
    }

    public String getTotalQty() {
        return TotalQty;
    }

    public void setTotalQty(String totalQty) {
        TotalQty = totalQty;
    }

    public String getIsPassword() {
        return isPassword;
    }

    public void setIsPassword(String isPassword) {
        this.isPassword = isPassword;
    }

    public String getBizTag() {
        return BizTag;
    }

    public void setBizTag(String bizTag) {
        BizTag = bizTag;
    }

    public String getCardDetailID() {
        return CardDetailID;
    }

    public void setCardDetailID(String cardDetailID) {
        CardDetailID = cardDetailID;
    }

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }

    public String getFlowPrice() {
        return FlowPrice;
    }

    public void setFlowPrice(String flowPrice) {
        FlowPrice = flowPrice;
    }

    public boolean isCanUse() {
        return canUse;
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }

    public String getWorkerName() {
        return WorkerName;
    }

    public void setWorkerName(String workerName) {
        WorkerName = workerName;
    }

    public String getFlowCode() {
        return FlowCode;
    }

    public void setFlowCode(String flowCode) {
        FlowCode = flowCode;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getWorkHours() {
        return WorkHours;
    }

    public void setWorkHours(String workHours) {
        WorkHours = workHours;
    }

    public String getFlowName() {
        return FlowName;
    }

    public void setFlowName(String flowName) {
        FlowName = flowName;
    }

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        DiscountPrice = discountPrice;
    }

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getPackName() {
        return PackName;
    }

    public void setPackName(String packName) {
        this.PackName = packName;
    }

    public int getIsexpire() {
        return isexpire;
    }

    public void setIsexpire(int isexpire) {
        this.isexpire = isexpire;
    }

    public String getFlowType() {
        return FlowType;
    }

    public void setFlowType(String flowType) {
        FlowType = flowType;
    }

    public String getExpireTime() {
        return ExpireTime;
    }

    public void setExpireTime(String expireTime) {
        ExpireTime = expireTime;
    }

    public String getPackID() {
        return PackID;
    }

    public void setPackID(String packID) {
        PackID = packID;
    }

    public String getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(String goodsID) {
        GoodsID = goodsID;
    }
}
