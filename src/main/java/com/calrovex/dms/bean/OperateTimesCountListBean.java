/*
 * A flat record that mixes int counters and prices with String identifiers and times. Each field
 * has a plain getter and setter, with no validation and nothing computed. Unset int fields read 0
 * and unset String fields read null, so a missing number looks the same as a real zero.
 */
package com.calrovex.dms.bean;

public class OperateTimesCountListBean {
    /**
     * Quantities and prices here are ints, while OperateTimesCountDetailsBean.MapsBean holds its
     * same-named values as Strings, so copying between the two needs parsing or formatting.
     */
    private int TotalQty; //总次数
    private int OriginalPrice;

    /**
     * ExpireNumber and ExpireTimes are Strings, unlike the neighbouring int counts. This class
     * does no conversion between them.
     */
    private String ExpireNumber;
    private String ExpireTimes;
    private String CustomerID;
    private String FlowCode;
    private String ID;
    private String PackID;
    private String BizID;
    private String GoodsID;
    private String BizCode;
    private int AmountQty;
    private String Comment;
    private String BuyShopID;
    private String CreateTime;
    private String UnionID;
    private String CardID;
    /**
     * DiscountMoney, FlowPrice, UnitPrice and OriginalPrice hold whole numbers only. A fractional
     * amount such as 12.5 cannot be stored and must be converted before the setter is called.
     */
    private int DiscountMoney;
    private String ItemID;
    private int FlowPrice;
    private String FlowID;
    private int UnitPrice;
    /**
     * Type and FlowType are bare int codes. No constants or checks for their allowed values exist
     * here, so any int is accepted.
     */
    private int Type;
    /**
     * The explicit 0 is the same default every int field gets anyway, so removing the initializer
     * would not change behaviour.
     */
    private int WorkHours = 0;
    private String FlowName;
    private String PackName;
    private int FlowType;
    private String ApplyShopID;
    private String ExpireTime;
    private String LastTime;

    /**
     * Reads 0 until set. This class gives no particular meaning to any value.
     */
    private int expiration; //失效
    /**
     * Set independently of ApplyShopID. Nothing in this class keeps the name and the ID consistent
     * with each other.
     */
    private String applyShopName;  //在哪里使用

    public int getTotalQty() {
        return TotalQty;
    }

    public void setTotalQty(int totalQty) {
        TotalQty = totalQty;
    }

    public int getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        OriginalPrice = originalPrice;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    /**
     * Declared after the accessors that use it. Java resolves fields across the whole class body,
     * so its position has no effect.
     */
    private String ShopName;

    public String getExpireNumber() {
        return ExpireNumber;
    }

    public void setExpireNumber(String expireNumber) {
        ExpireNumber = expireNumber;
    }

    public String getExpireTimes() {
        return ExpireTimes;
    }

    public void setExpireTimes(String expireTimes) {
        ExpireTimes = expireTimes;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getFlowCode() {
        return FlowCode;
    }

    public void setFlowCode(String flowCode) {
        FlowCode = flowCode;
    }

    public String getID() {
        return ID;
    }

    /**
     * this. is required because the parameter ID has exactly the field's spelling; without it the
     * field would never change.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPackID() {
        return PackID;
    }

    public void setPackID(String packID) {
        PackID = packID;
    }

    public String getBizID() {
        return BizID;
    }

    public void setBizID(String bizID) {
        BizID = bizID;
    }

    public String getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(String goodsID) {
        GoodsID = goodsID;
    }

    public String getBizCode() {
        return BizCode;
    }

    public void setBizCode(String bizCode) {
        BizCode = bizCode;
    }

    public int getAmountQty() {
        return AmountQty;
    }

    public void setAmountQty(int amountQty) {
        AmountQty = amountQty;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getBuyShopID() {
        return BuyShopID;
    }

    public void setBuyShopID(String buyShopID) {
        BuyShopID = buyShopID;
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

    public void setUnionID(String unionID) {
        UnionID = unionID;
    }

    public String getCardID() {
        return CardID;
    }

    public void setCardID(String cardID) {
        CardID = cardID;
    }

    public int getDiscountMoney() {
        return DiscountMoney;
    }

    public void setDiscountMoney(int discountMoney) {
        DiscountMoney = discountMoney;
    }

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }

    public int getFlowPrice() {
        return FlowPrice;
    }

    public void setFlowPrice(int flowPrice) {
        FlowPrice = flowPrice;
    }

    public String getApplyShopName() {
        return applyShopName;
    }

    public void setApplyShopName(String applyShopName) {
        this.applyShopName = applyShopName;
    }

    public String getFlowID() {
        return FlowID;
    }

    public void setFlowID(String flowID) {
        FlowID = flowID;
    }

    public int getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(int unitPrice) {
        UnitPrice = unitPrice;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getWorkHours() {
        return WorkHours;
    }

    public void setWorkHours(int workHours) {
        WorkHours = workHours;
    }

    public String getFlowName() {
        return FlowName;
    }

    public void setFlowName(String flowName) {
        FlowName = flowName;
    }

    public String getPackName() {
        return PackName;
    }

    public void setPackName(String packName) {
        PackName = packName;
    }

    public int getFlowType() {
        return FlowType;
    }

    public void setFlowType(int flowType) {
        FlowType = flowType;
    }

    public int getExpiration() {
        return expiration;
    }

    public void setExpiration(int expiration) {
        this.expiration = expiration;
    }

    public String getApplyShopID() {
        return ApplyShopID;
    }

    public void setApplyShopID(String applyShopID) {
        ApplyShopID = applyShopID;
    }

    public String getExpireTime() {
        return ExpireTime;
    }

    public void setExpireTime(String expireTime) {
        ExpireTime = expireTime;
    }

    public String getLastTime() {
        return LastTime;
    }

    public void setLastTime(String lastTime) {
        LastTime = lastTime;
    }
}
