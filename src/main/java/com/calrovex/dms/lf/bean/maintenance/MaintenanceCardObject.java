package com.calrovex.dms.lf.bean.maintenance;

/**
 * Gson bean: one row of the list that the server returns for {@code getCardListByPlateNumber}.
 */
public class MaintenanceCardObject {
}
