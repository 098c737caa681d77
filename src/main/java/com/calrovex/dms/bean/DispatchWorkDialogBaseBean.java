/*
 * A mutable record of one dispatch choice. Worker name and id can be read back, while sheetID and
 * billDetailID have setters only.
 */
package com.calrovex.dms.bean;

/**
 * The worker picked for a work item of a repair order, with the sheet and item ids.
 */
public class DispatchWorkDialogBaseBean {

    private String workerName;
    /**
     * The name and the id are set separately and nothing keeps them in step, so set both when the
     * worker changes.
     */
    private String workerID;
    private String sheetID;
    private String billDetailID;

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getWorkerID() {
        return workerID;
    }

    public void setWorkerID(String workerID) {
        this.workerID = workerID;
    }

    public void setSheetID(String sheetID) {
        this.sheetID = sheetID;
    }

    public void setBillDetailID(String billDetailID) {
        this.billDetailID = billDetailID;
    }
}
