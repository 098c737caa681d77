/*
 * Holds the work-order counts for each state as text. One class serves the repair, sale and wash
 * count answers, so a key that one answer lacks stays null. Callers must handle null before
 * showing or parsing a count.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean of the server's answer to {@code queryOperateWorkOrderRepairCount},
 * {@code queryOperateWorkOrderSaleCount}, {@code queryOperateWorkOrderWashCount}.
 */
public class OperateWorkOrderCountObject {
    private String unFinish;
    private String finish;
    private String unCheckout;
    private String waitwork;
    private String working;
    private String checked;
    private String checkFail;

    public String getUnFinish() {
        return unFinish;
    }

    public String getFinish() {
        return finish;
    }

    public String getUnCheckout() {
        return unCheckout;
    }

    public String getWaitwork() {
        return waitwork;
    }

    public String getWorking() {
        return working;
    }

    public String getChecked() {
        return checked;
    }

    public String getCheckFail() {
        return checkFail;
    }
}
