/*
 * Carries every detail of one fee sheet as Gson parses it, as plain strings behind getters only,
 * so the object stays as the server sent it. The subject comes both as display text and as
 * subjectID.
 */
package com.calrovex.dms.lf.bean.incomeExpenses;

/**
 * Gson bean of the server's answer to {@code getFeeSheetDetail}.
 */
public class IncomeExpensesDetailObject {
    private String sheetType;
    private String subject;
    private String subjectID;
    private String bizObject;
    /**
     * money is text as sent, so any sum or comparison needs it parsed first, and that parse fails
     * on null.
     */
    private String money;
    private String payType;
    private String broker;
    private String payDate;
    private String comment;

    public String getSheetType() {
        return sheetType;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public String getBizObject() {
        return bizObject;
    }

    public String getMoney() {
        return money;
    }

    public String getPayType() {
        return payType;
    }

    public String getBroker() {
        return broker;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getComment() {
        return comment;
    }
}
