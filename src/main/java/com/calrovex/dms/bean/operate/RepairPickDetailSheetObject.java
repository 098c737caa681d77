/*
 * Holds the header of a repair pick sheet, with vehicle fields such as CarID, CarTypeID, VIN and
 * Color alongside the sheet's code, date and fault and repair descriptions; every getter returns
 * its field as stored, and there are no setters.
 */
package com.calrovex.dms.bean.operate;

public class RepairPickDetailSheetObject {
    private String BillDate;
    /**
     * CarID and CarTypeID are separate fields read by getCarID and getCarTypeID.
     */
    private String CarID;
    private String CarModel;
    private String CarTypeID;
    private String Code;
    private String Color;
    private String FaultDescription;
    private String ID;
    private String PlateNumber;
    private String RepairDescription;
    private String VIN;

    public String getCarModel() {
        return CarModel;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public String getCarID() {
        return CarID;
    }

    public String getColor() {
        return Color;
    }

    public String getRepairDescription() {
        return RepairDescription;
    }

    public String getVIN() {
        return VIN;
    }

    public String getID() {
        return ID;
    }

    public String getBillDate() {
        return BillDate;
    }

    public String getCode() {
        return Code;
    }

    public String getFaultDescription() {
        return FaultDescription;
    }

    public String getCarTypeID() {
        return CarTypeID;
    }
}
