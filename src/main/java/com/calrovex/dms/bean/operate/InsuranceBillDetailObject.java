/*
 * Holds one insurance bill as read-only text fields that Gson fills from the server reply. Every
 * value is a String, including the money totals, the dates and the yes/no flags, so callers parse
 * or compare each one themselves.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean of the server's answer to {@code insuranceBillDetail}.
 */
public class InsuranceBillDetailObject {
    /**
     * There is no setter or constructor, so the fields are written only by Gson's reflection. A
     * key missing from the JSON leaves its field null, so any getter can return null.
     */
    private String carID;
    private String sheetState;
    private String plateNumber;
    private String carModel;
    private String customerName;
    private String mobilePhone;
    /**
     * The five money amounts stay in the server's text form. Nothing here adds or checks them, so
     * a caller comparing total, discount and real money must parse each one first.
     */
    private String insuranceMoneyTotal;
    private String carMoneyTotal;
    private String businessMoneyTotal;
    private String totalDiscountMoney;
    private String realMoneyTotal;
    private String vin;
    private String insuranceCompanyID;
    private String insuranceCompanyName;
    private String salesID;
    private String salesName;
    /**
     * Bill, effective and due dates are unparsed strings in whatever format the server sends.
     */
    private String billDate;
    private String effectiveDate;
    private String dueDate;
    private String insuredName;
    private String insuredPhone;
    /**
     * The insured party and the be-insured party each have their own name, phone, card type and
     * card number; nothing here ties the two sets together.
     */
    private String insuredCardType;
    private String insuredCardNo;
    private String beInsuredName;
    private String beInsuredPhone;
    private String beInsuredCardType;
    private String beInsuredCardNo;
    /**
     * isCompulsory and isCommercial are text, not booleans, so test them by string comparison;
     * each has its policy-number field beside it.
     */
    private String isCompulsory;
    private String compulsoryNo;
    private String isCommercial;
    private String commercialNo;
    private String comment;

    public String getCarID() {
        return carID;
    }

    public String getSheetState() {
        return sheetState;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getInsuranceMoneyTotal() {
        return insuranceMoneyTotal;
    }

    public String getCarMoneyTotal() {
        return carMoneyTotal;
    }

    public String getBusinessMoneyTotal() {
        return businessMoneyTotal;
    }

    public String getTotalDiscountMoney() {
        return totalDiscountMoney;
    }

    public String getRealMoneyTotal() {
        return realMoneyTotal;
    }

    public String getVin() {
        return vin;
    }

    public String getInsuranceCompanyID() {
        return insuranceCompanyID;
    }

    public String getInsuranceCompanyName() {
        return insuranceCompanyName;
    }

    public String getSalesID() {
        return salesID;
    }

    public String getSalesName() {
        return salesName;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getInsuredName() {
        return insuredName;
    }

    public String getInsuredPhone() {
        return insuredPhone;
    }

    public String getInsuredCardType() {
        return insuredCardType;
    }

    public String getInsuredCardNo() {
        return insuredCardNo;
    }

    public String getBeInsuredName() {
        return beInsuredName;
    }

    public String getBeInsuredPhone() {
        return beInsuredPhone;
    }

    public String getBeInsuredCardType() {
        return beInsuredCardType;
    }

    public String getBeInsuredCardNo() {
        return beInsuredCardNo;
    }

    public String getIsCompulsory() {
        return isCompulsory;
    }

    public String getCompulsoryNo() {
        return compulsoryNo;
    }

    public String getIsCommercial() {
        return isCommercial;
    }

    public String getCommercialNo() {
        return commercialNo;
    }

    public String getComment() {
        return comment;
    }
}
