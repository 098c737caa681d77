/*
 * Two int settings, ocrBillDate and ocrBillNo. A key missing from the JSON leaves 0, which cannot
 * be told apart from a sent 0.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean of the server's answer to {@code getOcrIdentifyConfig}.
 */
public class OperateProcureOcrConfig {
    private int ocrBillDate;
    private int ocrBillNo;

    public int getOcrBillDate() {
        return ocrBillDate;
    }

    public int getOcrBillNo() {
        return ocrBillNo;
    }
}
