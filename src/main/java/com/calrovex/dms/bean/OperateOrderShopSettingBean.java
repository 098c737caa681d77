/*
 * Holds three shop switches that disable bill picking, work and check. Each is a primitive
 * boolean, so an unset value reads false, which means that step is not disabled.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code workOrderMarketing/queryShopSetting} answer
 * (ApiService#queryOperateOrderShopSetting).
 */
public class OperateOrderShopSettingBean {

    private boolean billPickingDisabled;
    private boolean billWorkDisabled;
    private boolean billCheckDisabled;

    public boolean isBillPickingDisabled() {
        return billPickingDisabled;
    }

    public boolean isBillWorkDisabled() {
        return billWorkDisabled;
    }

    public boolean isBillCheckDisabled() {
        return billCheckDisabled;
    }
}
