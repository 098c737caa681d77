/*
 * Carries one line of a service package as text values: the package and package-detail ids, the
 * goods or item with code, name, spelling, spec, brand and unit, and the work flow with code,
 * type, quantity, price and hours, plus cost, unit and discount prices. Values move in and out
 * through plain getters and setters with no checks or conversions. changePrice starts as "1",
 * marking the price editable until a caller stores "0". One field is typed Object and holds
 * whatever reference is assigned to it.
 */
package com.calrovex.dms.bean;

import java.io.Serializable;

/**
 * Has no explicit serialVersionUID, so the computed one shifts whenever the fields change and
 * previously serialized instances stop reading back.
 */
public class OperateServicePackageConvertBean implements Serializable {

    private String ServiceIsBillUpdate;
    private String erpID;
    private String FlowQty;
    private String saleManName;
    private String BizTag;
    /**
     * Declared as Object rather than a typed bean, so callers must check and cast what they read.
     * It is the only field here that is not a String, and Java serialization of the bean throws
     * NotSerializableException if the assigned object is not itself Serializable.
     */
    private Object MatchCarModel;
    private String CardDetailID;
    private String GoodsCode;
    private String Unit;
    private String FlowCode;
    private String CostPrice;
    private String ServicePackName;
    private String GoodsID;
    private String Comment;
    private String ServicePackID;
    private String Spelling;
    private String ItemID;
    private String FlowPrice;
    private String GoodsName;
    private String WorkerName;
    private String UnitPrice;
    private String ServicePackDetailID;
    private String WorkHours;
    private String FlowName;
    private String FactoryCode;
    private String DiscountPrice;
    private String Spec;
    private String FlowType;
    /**
     * Lower-case qty is independent of FlowQty; changing one leaves the other untouched.
     */
    private String qty;
    private String ItemCode;
    private String ItemName;
    /**
     * brandName starts lower-case while most fields start upper-case. Both still get standard
     * getter names (getBrandName), so the difference shows only where the field names themselves
     * are mapped.
     */
    private String brandName;
    /**
     * Read back as text: getChangePrice() on a fresh bean returns "1". A caller that stores null
     * here loses that default and must treat null itself.
     */
    private String changePrice="1";//是否可以修改价格： 1 可  0  不可

    public String getChangePrice() {
        return changePrice;
    }

    public void setChangePrice(String changePrice) {
        this.changePrice = changePrice;
    }

    /**
     * Has no matching setter and no code in this class assigns the field, so it stays null unless
     * it is filled by reflection.
     */
    public String getServiceIsBillUpdate() {
        return ServiceIsBillUpdate;
    }

    /**
     * erpID is likewise read-only here, returning null until something outside the bean's own
     * methods fills the field.
     */
    public String getErpID() {
        return erpID;
    }

    public String getFlowQty() {
        return FlowQty;
    }

    public void setFlowQty(String flowQty) {
        FlowQty = flowQty;
    }

    public String getSaleManName() {
        return saleManName;
    }

    public void setSaleManName(String saleManName) {
        this.saleManName = saleManName;
    }

    public String getBizTag() {
        return BizTag;
    }

    public void setBizTag(String bizTag) {
        BizTag = bizTag;
    }

    /**
     * Returns the exact reference that was stored, with no copy, so changes made through it show
     * up in this bean.
     */
    public Object getMatchCarModel() {
        return MatchCarModel;
    }

    public void setMatchCarModel(Object matchCarModel) {
        MatchCarModel = matchCarModel;
    }

    public String getCardDetailID() {
        return CardDetailID;
    }

    public void setCardDetailID(String cardDetailID) {
        CardDetailID = cardDetailID;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getFlowCode() {
        return FlowCode;
    }

    public void setFlowCode(String flowCode) {
        FlowCode = flowCode;
    }

    public String getCostPrice() {
        return CostPrice;
    }

    public void setCostPrice(String costPrice) {
        CostPrice = costPrice;
    }

    public String getServicePackName() {
        return ServicePackName;
    }

    public void setServicePackName(String servicePackName) {
        ServicePackName = servicePackName;
    }

    public String getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(String goodsID) {
        GoodsID = goodsID;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSpelling() {
        return Spelling;
    }

    public void setSpelling(String spelling) {
        Spelling = spelling;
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

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getWorkerName() {
        return WorkerName;
    }

    public void setWorkerName(String workerName) {
        WorkerName = workerName;
    }

    public String getServicePackID() {
        return ServicePackID;
    }

    public void setServicePackID(String servicePackID) {
        ServicePackID = servicePackID;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getServicePackDetailID() {
        return ServicePackDetailID;
    }

    public void setServicePackDetailID(String servicePackDetailID) {
        ServicePackDetailID = servicePackDetailID;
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

    public String getFactoryCode() {
        return FactoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        FactoryCode = factoryCode;
    }

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        DiscountPrice = discountPrice;
    }


    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getFlowType() {
        return FlowType;
    }

    public void setFlowType(String flowType) {
        FlowType = flowType;
    }

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String spec) {
        Spec = spec;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }
}
