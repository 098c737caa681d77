/*
 * Holds the filter values as plain mutable strings, returned by getters and replaced by setters,
 * with no checks in between. Time and date bounds come in start and end pairs, and min and max
 * form another pair. Nothing here keeps a start before its end or min below max, so each value
 * reaches the query exactly as set.
 */
package com.calrovex.dms.lf.bean.incomeExpenses;

/**
 * The filter of the income and expense list, shared by the list screen and the filter dialog;
 * each value is "" until set, as the list sends them all as query parameters.
 */
public class IncomeExpensesSiftObject {
    private String createTimeStart = "";
    private String createTimeEnd = "";
    private String payDateStart = "";
    private String payDateEnd = "";
    private String auditTimeStart = "";
    private String auditTimeEnd = "";
    /**
     * min and max hold text, not numbers, so their order is never compared here.
     */
    private String min = "";
    private String max = "";
    private String lastPayMethod = "";
    /**
     * shopIds is a single string, so any set of several shops reaches it already joined; no
     * joining happens here.
     */
    private String shopIds = "";
    private String sheetType = "";
    private String subject = "";
    private String sheetState = "";

    public String getCreateTimeStart() {
        return createTimeStart;
    }

    /**
     * Each setter stores the value as given with no format check, and passing null replaces the
     * empty default, so a later getter returns null.
     */
    public void setCreateTimeStart(String createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public String getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(String createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public String getPayDateStart() {
        return payDateStart;
    }

    public void setPayDateStart(String payDateStart) {
        this.payDateStart = payDateStart;
    }

    public String getPayDateEnd() {
        return payDateEnd;
    }

    public void setPayDateEnd(String payDateEnd) {
        this.payDateEnd = payDateEnd;
    }

    public String getAuditTimeStart() {
        return auditTimeStart;
    }

    public void setAuditTimeStart(String auditTimeStart) {
        this.auditTimeStart = auditTimeStart;
    }

    public String getAuditTimeEnd() {
        return auditTimeEnd;
    }

    public void setAuditTimeEnd(String auditTimeEnd) {
        this.auditTimeEnd = auditTimeEnd;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getLastPayMethod() {
        return lastPayMethod;
    }

    public void setLastPayMethod(String lastPayMethod) {
        this.lastPayMethod = lastPayMethod;
    }

    public String getShopIds() {
        return shopIds;
    }

    public void setShopIds(String shopIds) {
        this.shopIds = shopIds;
    }

    public String getSheetType() {
        return sheetType;
    }

    public void setSheetType(String sheetType) {
        this.sheetType = sheetType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSheetState() {
        return sheetState;
    }

    public void setSheetState(String sheetState) {
        this.sheetState = sheetState;
    }
}
