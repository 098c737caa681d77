/*
 * Holds one transfer application sheet between an out shop and an in shop: three boolean status
 * fields and many strings for codes, names, times, totals and ids, each returned by a getter
 * without conversion, with no setters.
 */
package com.calrovex.dms.bean.operate;

public class TranferApplySheetObject {
    /**
     * The boolean getters drop the Is prefix: getAudit reads IsAudit and getInventory reads
     * IsInventory, while getOutIsVoid keeps the field name.
     */
    private boolean IsAudit;
    private boolean OutIsVoid;
    private boolean IsInventory;
    private String Comment;
    private String OperatorName;
    private String InShopID;
    /**
     * Money and quantity totals such as TotalExMoney and TotalApplyQty are held as strings, so
     * comparing the Ex and Apply totals needs parsing first.
     */
    private String TotalExMoney;
    private String TotalExQty;
    private String OutShopName;
    private String CreateTime;
    private String UnionID;
    private String OperatorID;
    private String TotalApplyQty;
    private String AuditName;
    private String Code;
    private String UnionTransferCode;
    private String SheetTime;
    private String TotalApplyMoney;
    private String SheetState;
    private String SheetDate;
    /**
     * OutShopID with OutShopName and InShopID with InShopName are separate pairs read by their own
     * getters, so the out and in sides never share a field.
     */
    private String OutShopID;
    private String AuditTime;
    private String UnionTransferID;
    private String ID;
    private String InShopName;

    public boolean getAudit() {
        // An unassigned boolean field in Java is false, so each boolean getter returns false
        // unless its field was filled.
        return IsAudit;
    }

    public boolean getOutIsVoid() {
        return OutIsVoid;
    }

    public boolean getInventory() {
        return IsInventory;
    }

    public String getComment() {
        return Comment;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public String getInShopID() {
        return InShopID;
    }

    public String getTotalExMoney() {
        return TotalExMoney;
    }

    public String getTotalExQty() {
        return TotalExQty;
    }

    public String getOutShopName() {
        return OutShopName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getUnionID() {
        return UnionID;
    }

    public String getOperatorID() {
        return OperatorID;
    }

    public String getTotalApplyQty() {
        return TotalApplyQty;
    }

    public String getAuditName() {
        return AuditName;
    }

    public String getCode() {
        return Code;
    }

    public String getUnionTransferCode() {
        return UnionTransferCode;
    }

    public String getSheetTime() {
        return SheetTime;
    }

    public String getTotalApplyMoney() {
        return TotalApplyMoney;
    }

    public String getSheetState() {
        return SheetState;
    }

    public String getSheetDate() {
        return SheetDate;
    }

    public String getOutShopID() {
        return OutShopID;
    }

    public String getAuditTime() {
        return AuditTime;
    }

    public String getUnionTransferID() {
        return UnionTransferID;
    }

    public String getID() {
        return ID;
    }

    public String getInShopName() {
        return InShopName;
    }
}
