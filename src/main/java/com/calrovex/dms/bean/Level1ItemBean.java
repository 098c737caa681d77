/*
 * The child row of the times-card list: getItemType returns the adapter's level-1 constant, so the
 * row is drawn with the entry layout under a Level0ItemBean. Quantities, prices and money are
 * strings, and only flowType is an int. Most fields have setters only, so just the quantities,
 * flow type, flow name and expiry time can be read back.
 */
package com.calrovex.dms.bean;

import com.calrovex.dms.adapters.OperateVIPTimesCountAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Entry row of the times-card list: one item of a card package with its quantities.
 */
public class Level1ItemBean implements MultiItemEntity {

    /**
     * amountQty and totalQty are strings, so parse both before comparing: as text, "3" sorts after
     * "10".
     */
    private String amountQty;
    private String totalQty;
    /**
     * A plain int, 0 until set; its values are not checked here.
     */
    private int flowType;
    private String flowName;
    /**
     * Kept as raw text, so no date comparison is done here.
     */
    private String expireTime;
    private String applyShopID;
    private String bizTag;
    private String cardDetailID;
    /**
     * discountMoney, flowPrice, totalMoney and unitPrice are all text; nothing here checks that
     * they agree with each other or with the quantities.
     */
    private String discountMoney;
    private String flowCode;
    private String flowPrice;
    private String GCommone;
    private String goodsID;
    private String IComment;
    private String itemID;
    private String packID;
    private String packName;
    private String saleManName;
    private String shopName;
    private String totalMoney;
    private String unitPrice;
    private String workerName;
    private String workHours;

    /**
     * Must differ from Level0ItemBean's TYPE_LEVEL_0, so that the adapter can tell child rows from
     * group rows.
     */
    @Override
    public int getItemType() {
        return OperateVIPTimesCountAdapter.TYPE_LEVEL_1;
    }

    public String getAmountQty() {
        return amountQty;
    }

    public void setAmountQty(String amountQty) {
        this.amountQty = amountQty;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    public int getFlowType() {
        return flowType;
    }

    public void setFlowType(int flowType) {
        this.flowType = flowType;
    }

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setApplyShopID(String applyShopID) {
        this.applyShopID = applyShopID;
    }

    public void setBizTag(String bizTag) {
        this.bizTag = bizTag;
    }

    public void setCardDetailID(String cardDetailID) {
        this.cardDetailID = cardDetailID;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public void setFlowCode(String flowCode) {
        this.flowCode = flowCode;
    }

    public void setFlowPrice(String flowPrice) {
        this.flowPrice = flowPrice;
    }

    public void setGCommone(String GCommone) {
        this.GCommone = GCommone;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setIComment(String IComment) {
        this.IComment = IComment;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public void setPackID(String packID) {
        this.packID = packID;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public void setSaleManName(String saleManName) {
        this.saleManName = saleManName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }
}
