/*
 * A mutable carrier for licence fields, filled one by one through setters after a scan and read
 * back through getters. It is Serializable, so the whole set of fields can be written out and
 * rebuilt as one object.
 */
package com.calrovex.dms.bean;

import java.io.Serializable;

/**
 * Fields read from a scanned driving licence: plate, VIN, owner, engine number, model, dates, type
 * and address.
 */
public class CardScanResultBean implements Serializable {

    private String carNumber;
    /**
     * Stored as given; no length or character check is made on the value.
     */
    private String vin;
    private String name;
    private String engineNumber;
    private String carBrandModel;
    /**
     * Both dates are kept as raw strings; nothing here parses them or checks their format.
     */
    private String registerDate;
    private String issueDate;
    /**
     * carType and address can be set here but have no getter in this class.
     */
    private String carType;
    private String address;

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getCarBrandModel() {
        return carBrandModel;
    }

    public void setCarBrandModel(String carBrandModel) {
        this.carBrandModel = carBrandModel;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
