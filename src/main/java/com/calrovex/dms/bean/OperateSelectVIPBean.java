/*
 * Carries a package (pack id, pack name, shop name) together with a list of ListBean lines. Each
 * line holds quantities, prices, discounts, flow and goods identifiers, expiry data and
 * descriptive fields, all as strings except FlowType and isexpire. Every accessor stores or
 * returns its field unchanged, with no defaulting or parsing. ListBean implements Serializable and
 * the outer class does not.
 */
package com.calrovex.dms.bean;

import java.io.Serializable;
import java.util.List;

public class OperateSelectVIPBean {

    /**
     * The outer PackName and PackID are separate from the same-named fields in each ListBean; each
     * line keeps its own copy, and setting one never updates the other.
     */
    private String PackName;
    private String PackID;
    private String shopName;

    public String getPackName() {
        return PackName;
    }

    public void setPackName(String PackName) {
        this.PackName = PackName;
    }

    public String getPackID() {
        return PackID;
    }

    public void setPackID(String PackID) {
        this.PackID = PackID;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * list stays null until setList runs, and getList hands back the stored reference itself.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean is static nested and Serializable, and every field is a String or an int, so
     * default Java serialization covers each one.
     */
    public static class ListBean implements Serializable {

        private String AmountQty;
        private String PackID;
        private String PackName;
        private String ExpireTime;
        private String TotalQty;
        private String FlowPrice;
        /**
         * FlowType and isexpire are ints that read 0 when never set, so an unset value looks the
         * same as an explicit 0.
         */
        private int FlowType;
        /**
         * saleQty, Qty, AmountQty and TotalQty are independent fields; no method here derives one
         * from another.
         */
        private String saleQty;
        private int isexpire;

        public String getQty() {
            return Qty;
        }

        public void setQty(String qty) {
            Qty = qty;
        }

        private String Qty;
        private String DiscountNumber;
        private String FlowName;
        private String FlowCode;
        private String DiscountPrice;
        private String CardDetailID;
        private String OriginalPrice;
        private String ItemID;
        private String GoodsID;

        /**
         * Spec, FactoryCode and erpID have getters but no setters, so no method in this class
         * assigns them.
         */
        public String getSpec() {
            return Spec;
        }

        public String getFactoryCode() {
            return FactoryCode;
        }

        public String getErpID() {
            return erpID;
        }

        /**
         * amount and UnitPrice are kept as text and no arithmetic happens here, so callers must
         * parse them before computing.
         */
        private String amount;
        private String UnitPrice;
        private String Spec;
        private String FactoryCode;
        private String CostPrice;

        public String getCostPrice() {
            return CostPrice;
        }

        public void setCostPrice(String costPrice) {
            CostPrice = costPrice;
        }

        public String getBizTag() {
            return BizTag;
        }

        public void setBizTag(String bizTag) {
            BizTag = bizTag;
        }

        private String BizTag;
        private String erpID;
        private String Comment;

        public String getComment() {
            return Comment;
        }

        public void setComment(String comment) {
            Comment = comment;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String brandName) {
            BrandName = brandName;
        }

        private String BrandName;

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

        public String getAmountQty() {
            return AmountQty;
        }

        public void setAmountQty(String AmountQty) {
            this.AmountQty = AmountQty;
        }

        public String getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(String OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public String getTotalQty() {
            return TotalQty;
        }

        public void setTotalQty(String TotalQty) {
            this.TotalQty = TotalQty;
        }

        public String getCardDetailID() {
            return CardDetailID;
        }

        public void setCardDetailID(String CardDetailID) {
            this.CardDetailID = CardDetailID;
        }

        public String getDiscountPrice() {
            return DiscountPrice;
        }

        public void setDiscountPrice(String DiscountPrice) {
            this.DiscountPrice = DiscountPrice;
        }

        public String getItemID() {
            return ItemID;
        }

        public void setItemID(String ItemID) {
            this.ItemID = ItemID;
        }

        /**
         * WorkHours is a plain string with an ordinary getter and setter below; nothing here
         * checks its format.
         */
        private String WorkHours;

        public String getFlowPrice() {
            return FlowPrice;
        }

        public void setFlowPrice(String FlowPrice) {
            this.FlowPrice = FlowPrice;
        }

        public String getFlowCode() {
            return FlowCode;
        }

        public void setFlowCode(String FlowCode) {
            this.FlowCode = FlowCode;
        }

        public String getUnitPrice() {
            return UnitPrice;
        }

        public void setUnitPrice(String UnitPrice) {
            this.UnitPrice = UnitPrice;
        }

        public String getWorkHours() {
            return WorkHours;
        }

        public void setWorkHours(String WorkHours) {
            this.WorkHours = WorkHours;
        }

        public String getFlowName() {
            return FlowName;
        }

        public void setFlowName(String FlowName) {
            this.FlowName = FlowName;
        }

        public String getPackName() {
            return PackName;
        }

        public void setPackName(String PackName) {
            this.PackName = PackName;
        }

        public int getFlowType() {
            return FlowType;
        }

        public void setFlowType(int FlowType) {
            this.FlowType = FlowType;
        }

        public String getExpireTime() {
            return ExpireTime;
        }

        public void setExpireTime(String ExpireTime) {
            this.ExpireTime = ExpireTime;
        }

        public String getPackID() {
            return PackID;
        }

        public void setPackID(String PackID) {
            this.PackID = PackID;
        }

        public String getGoodsID() {
            return GoodsID;
        }

        public void setGoodsID(String GoodsID) {
            this.GoodsID = GoodsID;
        }

        public int getIsexpire() {
            return isexpire;
        }

        public void setIsexpire(int isexpire) {
            this.isexpire = isexpire;
        }
    }
}
