package com.calrovex.dms.lf.bean.maintenance;

/**
 * Gson bean of the server's answer to {@code returnSheet}.
 */
public class MaintenanceReturnOrderObject {
}
