/*
 * Holds one insurance claim row: the claim's and insurer's identifiers and names, a report number,
 * appraisal and compensation names, an amount kept as text, and two boolean flags. Plain getters
 * and setters read and write the fields directly, with no validation or conversion. Instances can
 * go through Java serialization.
 */
package com.calrovex.dms.bean.operate;

import java.io.Serializable;

/**
 * 操作单据——理赔订单列表Model
 */
public class InsuranceClaimObject implements Serializable {
    /**
     * ID : a9ce4c18-5993-43f9-bdd3-cc90cf1d5d6c
     * Name : 车子
     * InsuranceCompanyID : f79abd6e-ca51-4c67-ae0c-ce28cb5beca1
     * InsuranceCompanyName : 中国平安
     * ReportNo : 啊啊啊啊
     * AppraisalName : 中国5ujt
     * TotalMoney : 100
     * IsCheck : True
     * IsChange : True
     */

    private String id;
    private String name;
    private String insuranceCompanyID;
    private String insuranceCompanyName;
    /**
     * The four text fields from here on start as empty strings, so their getters return "" rather
     * than null until a setter stores something else. By contrast, id, name and the two insurer
     * fields above start as null.
     */
    private String reportNo = "";
    private String appraisalName = "";
    private String compensationName = "";
    private String money = "";
    /**
     * isCheck starts false and isChange starts true, and each changes only through its own setter
     * (setCheck, setChange). The amount in money is text, so any arithmetic needs parsing by the
     * caller.
     */
    private boolean isCheck = false;
    private boolean isChange = true;

    public InsuranceClaimObject() {

    }

    public String getCompensationName() {
        return compensationName;
    }

    public void setCompensationName(String compensationName) {
        this.compensationName = compensationName;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInsuranceCompanyID(String insuranceCompanyID) {
        this.insuranceCompanyID = insuranceCompanyID;
    }

    public void setInsuranceCompanyName(String insuranceCompanyName) {
        this.insuranceCompanyName = insuranceCompanyName;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public void setAppraisalName(String appraisalName) {
        this.appraisalName = appraisalName;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getInsuranceCompanyID() {
        return insuranceCompanyID;
    }

    public String getInsuranceCompanyName() {
        return insuranceCompanyName;
    }

    public String getReportNo() {
        return reportNo;
    }

    public String getAppraisalName() {
        return appraisalName;
    }


    public String getMoney() {
        return money;
    }

}
