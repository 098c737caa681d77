/*
 * One purchase return row: ID, purchase code and time, supplier, amount, buyer, goods name and
 * comment, with an inventory state and a checkout state, all read-only text as parsed.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean: one entry of the {@code items} list of OperatePurchaseReturnListObject.
 */
public class OperatePurchaseReturnObject {
    private String ID;
    private String purchaseTime;
    /**
     * inventoryState and checkoutState are separate codes kept as strings. Nothing here limits
     * their values, so any display mapping must allow for unknown values and null.
     */
    private String inventoryState;
    private String checkoutState;
    private String purchaseCode;
    private String supplierName;
    private String amountMoney;
    private String buyName;
    private String goodsName;
    private String comment;

    public String getID() {
        return ID;
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }

    public String getInventoryState() {
        return inventoryState;
    }

    public String getCheckoutState() {
        return checkoutState;
    }

    public String getPurchaseCode() {
        return purchaseCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getAmountMoney() {
        return amountMoney;
    }

    public String getBuyName() {
        return buyName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getComment() {
        return comment;
    }
}
