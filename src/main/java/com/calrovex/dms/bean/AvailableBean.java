/*
 * Read-only flags, paired as isDms and dmsTime, isMarketing and marketingTime, and isBigDate and
 * bigDateTime, plus mallDisabled and epc.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code sys/checkIfItIsAvailable} answer (ApiService#queryAvailable).
 */
public class AvailableBean {

    private boolean isDms;
    private boolean dmsTime;
    private boolean isMarketing;
    private boolean marketingTime;
    private boolean isBigDate;
    private boolean bigDateTime;
    private boolean mallDisabled;
    private boolean epc;

    /**
     * Fields named isX get getters named isIsX, so isDms is read through isIsDms.
     */
    public boolean isIsDms() {
        return isDms;
    }

    public boolean isDmsTime() {
        return dmsTime;
    }

    public boolean isIsMarketing() {
        return isMarketing;
    }

    public boolean isMarketingTime() {
        return marketingTime;
    }

    public boolean isIsBigDate() {
        return isBigDate;
    }

    public boolean isBigDateTime() {
        return bigDateTime;
    }

    public boolean isMallDisabled() {
        return mallDisabled;
    }

    public boolean isEpc() {
        return epc;
    }
}
