/*
 * Holds a read-only row with the sheet id, car plate, model, customer, bill date and brandLogo as
 * strings. A key missing from the answer makes its getter return null, so display code receives
 * null rather than an empty string.
 */
package com.calrovex.dms.lf.bean.maintenance;

/**
 * Gson bean: one row of the list that the server returns for {@code getUncheckSheet}.
 */
public class MaintenanceCarListObject {
    private String id;
    private String plateNumber;
    private String carModel;
    private String customerName;
    private String billDate;
    private String brandLogo;

    public String getId() {
        return id;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBrandLogo() {
        return brandLogo;
    }
}
