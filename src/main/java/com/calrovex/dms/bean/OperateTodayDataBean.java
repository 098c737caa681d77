/*
 * Seven int counters with matching getters and setters and no logic beyond storing and returning
 * values. Each reads 0 until set. No method relates the counts to each other; for example,
 * sheetWork is never checked against sheetWaitWork or sheetCompleteWork.
 */
package com.calrovex.dms.bean;

public class OperateTodayDataBean {

    /**
     * Primitive ints cannot be null, so an absent value and a real zero look the same. The setters
     * do no range check, so negative counts are accepted as well.
     */
    private int inCount;
    private int noPaySheetCount;
    private int outCount;
    private int sheetCheck;
    private int sheetCompleteWork;
    private int sheetWaitWork;
    private int sheetWork;

    public int getInCount() {
        return inCount;
    }

    public void setInCount(int inCount) {
        this.inCount = inCount;
    }

    public int getNoPaySheetCount() {
        return noPaySheetCount;
    }

    public void setNoPaySheetCount(int noPaySheetCount) {
        this.noPaySheetCount = noPaySheetCount;
    }

    public int getOutCount() {
        return outCount;
    }

    public void setOutCount(int outCount) {
        this.outCount = outCount;
    }

    public int getSheetWaitWork() {
        return sheetWaitWork;
    }

    public void setSheetWaitWork(int sheetWaitWork) {
        this.sheetWaitWork = sheetWaitWork;
    }

    public int getSheetWork() {
        return sheetWork;
    }

    public void setSheetWork(int sheetWork) {
        this.sheetWork = sheetWork;
    }

    public int getSheetCheck() {
        return sheetCheck;
    }

    public void setSheetCheck(int sheetCheck) {
        this.sheetCheck = sheetCheck;
    }

    public int getSheetCompleteWork() {
        return sheetCompleteWork;
    }

    public void setSheetCompleteWork(int sheetCompleteWork) {
        this.sheetCompleteWork = sheetCompleteWork;
    }
}
