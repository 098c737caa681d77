package com.calrovex.dms.bean;

/**
 * Data of the {@code workOrderMarketing/listOldBillSheetPage} answer
 * (ApiService#listOldBillSheetPage).
 */
public class MaintenanceHistoryListObject {
}
