/*
 * Carries one int message total, msgSum, which reads 0 when unset.
 */
package com.calrovex.dms.bean;

public class PartsMallMessageCountBean {
    private int msgSum;

    public int getMsgSum() {
        return msgSum;
    }

    public void setMsgSum(int msgSum) {
        this.msgSum = msgSum;
    }
}
