/*
 * Carries a deposit's header: codes, customer and staff names, times and payee details, all
 * read-only strings taken from JSON keys that match each field name exactly.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean of the server's answer to {@code depositDetail}.
 */
public class DepositDetailObject {
    private String code;
    private String customerName;
    /**
     * A String amount; parse it before arithmetic and guard against null.
     */
    private String totalMoney;
    /**
     * The JSON key must be customerID with that exact case; a key spelled customerId would leave
     * it null.
     */
    private String customerID;
    private String levelName;
    private String wxNickName;
    private String wxMiniV2OpenID;
    private String customerPhone;
    private String managerName;
    private String saleName;
    private String createTime;
    private String comment;
    private String payeeName;
    private String payeeTime;
    /**
     * The getter is spelled getcName, so searches for getCName will not find it.
     */
    private String cName;

    public String getCode() {
        return code;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public String getWxMiniV2OpenID() {
        return wxMiniV2OpenID;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getSaleName() {
        return saleName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getComment() {
        return comment;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getPayeeTime() {
        return payeeTime;
    }

    public String getcName() {
        return cName;
    }
}
