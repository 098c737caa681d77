/*
 * Carries only totalMoney, a summed amount as text, which is null when the answer lacks that key.
 */
package com.calrovex.dms.lf.bean.maintenance;

/**
 * Gson bean of the server's answer to {@code queryMaintenanceManagerSumApp}.
 */
public class MaintenanceManagerSumObject {
    private String totalMoney;

    public String getTotalMoney() {
        return totalMoney;
    }
}
