/*
 * Represents one row of the invoicing list: sheet code, type and states, customer and plate, pay
 * state, dates, amounts and tax values, plus a local selection flag. Every field has a setter that
 * stores its argument unchanged. On the read side, five getters pass their value through
 * StringUtils.getNullOrStringNum, getBizID uses getNullOrString, and the rest return their fields
 * raw.
 */
package com.calrovex.dms.bean.operate;

import com.calrovex.dms.utils.StringUtils;

import java.io.Serializable;

/**
 * 操作单据——开票
 * 类
 */
public class InvoiceDocumentItemObject implements Serializable {


    /**
     * IsWorker : 管理员
     * Code : SO20170723181617236
     * ManagerName :
     * SheetState : 已打印
     * SumRMoney : 6908.72000
     * CustomerName : 广东客户
     * ID : 0dc92677-1d14-46e7-962c-0a7a7e723aca
     * TotalReceiptsMoney : 1060.28000
     * PlateNumber :
     * OpenState : False
     * PickName : 业务员
     * BillDate : 2017-07-23
     * SheetStates : 已打印
     * PayState : 欠款
     * PayClearState : 未结清
     * SheetType : 销售
     */

    private String IsWorker;
    private String code;
    private String ManagerName;
    private String SheetState;
    private String CustomerName;
    /**
     * ID and the lowercase id declared further down are two separate fields. setID and getID use
     * ID, setId and getId use id, and neither setter touches the other field.
     */
    private String ID;
    /**
     * TotalReceiptsMoney comes back as raw text, and the sample value 1060.28000 shows five
     * decimal places.
     */
    private String TotalReceiptsMoney;
    private String PlateNumber;
    /**
     * openState holds text, as in the sample's False, not a boolean, so checking it means
     * comparing strings.
     */
    private String openState;
    private String PickName;
    private String BillDate;
    /**
     * SheetState and sheetStates are separate fields with separate setters and getters. The sample
     * shows both holding the same text, but nothing here keeps them equal.
     */
    private String sheetStates;
    private String PayState;
    private String PayClearState;
    private String SheetType;
    private String TaxRate;
    private String TaxMoney;
    private String AmountMoney;
    private String RMoney;
    private String Spelling;
    /**
     * isCheck is not among the sample's keys. It starts false and changes only through setCheck.
     */
    private boolean isCheck = false;
    private String BizID;

    public void setIsWorker(String IsWorker) {
        this.IsWorker = IsWorker;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setManagerName(String ManagerName) {
        this.ManagerName = ManagerName;
    }

    public void setSheetState(String SheetState) {
        this.SheetState = SheetState;
    }

    /**
     * sumRMoney is declared lower down. Its getter returns it raw, unlike RMoney, whose getter
     * uses getNullOrStringNum.
     */
    public void setSumRMoney(String sumRMoney) {
        this.sumRMoney = sumRMoney;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public void setTotalReceiptsMoney(String TotalReceiptsMoney) {
        this.TotalReceiptsMoney = TotalReceiptsMoney;
    }

    public void setPlateNumber(String PlateNumber) {
        this.PlateNumber = PlateNumber;
    }

    public void setOpenState(String openState) {
        this.openState = openState;
    }

    public void setPickName(String PickName) {
        this.PickName = PickName;
    }

    public void setBillDate(String BillDate) {
        this.BillDate = BillDate;
    }

    public void setSheetStates(String sheetStates) {
        this.sheetStates = sheetStates;
    }

    public void setPayState(String PayState) {
        this.PayState = PayState;
    }

    public void setPayClearState(String PayClearState) {
        this.PayClearState = PayClearState;
    }

    public void setSheetType(String SheetType) {
        this.SheetType = SheetType;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setBizID(String s) {
        BizID = s;
    }

    public String getBizID() {
        return StringUtils.getNullOrString(BizID);
    }

    private String id;

    public void setId(String id) {
        this.id = id;
    }

    public String getID() {
        return ID;
    }

    public void setTaxMoney(String taxMoney) {
        TaxMoney = taxMoney;
    }

    public void setTaxRate(String taxRate) {
        TaxRate = taxRate;
    }

    public void setRMoney(String RMoney) {
        this.RMoney = RMoney;
    }

    public void setAmountMoney(String AmountMoney) {
        this.AmountMoney = AmountMoney;
    }

    public String getRMoney() {
        return StringUtils.getNullOrStringNum(RMoney);
    }

    public String getAmountMoney() {
        return StringUtils.getNullOrStringNum(AmountMoney);
    }

    public String getTaxRate() {
        //判断税率是否为空
        return StringUtils.getNullOrStringNum(TaxRate);
    }

    public String getTaxMoney() {

        return StringUtils.getNullOrStringNum(TaxMoney);
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public String getIsWorker() {
        return IsWorker;
    }

    public String getCode() {
        return code;
    }

    public String getManagerName() {
        return ManagerName;
    }

    public String getSheetState() {
        return SheetState;
    }

    public String getSumRMoney() {

        return sumRMoney;
    }

    public String getId() {

        return id;
    }

    private String sumRMoney;//销售金额

    public String getCustomerName() {
        return CustomerName;
    }

    public String getTotalReceiptsMoney() {
        return TotalReceiptsMoney;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public void setSpelling(String spelling) {
        Spelling = spelling;
    }

    /**
     * Spelling goes through the numeric helper getNullOrStringNum, like the money fields, not
     * getNullOrString as getBizID does.
     */
    public String getSpelling() {
        return StringUtils.getNullOrStringNum(Spelling);
    }

    public String getOpenState() {
        return openState;
    }

    public String getPickName() {
        return PickName;
    }

    public String getBillDate() {
        return BillDate;
    }

    public String getSheetStates() {
        return sheetStates;
    }

    public String getPayState() {
        return PayState;
    }

    public String getPayClearState() {
        return PayClearState;
    }

    public String getSheetType() {
        return SheetType;
    }

}
