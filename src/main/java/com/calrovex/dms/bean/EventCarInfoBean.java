/*
 * A mutable carrier for one picked car model: the sender fills fields through setters and
 * receivers read them back through getters. Every field is a String, including price, years,
 * displacement and cylinder count, so no value is checked or converted here. It is Serializable,
 * so the whole object can also be written out and rebuilt. chassisNum and engineModel have getters
 * but no setters.
 */
package com.calrovex.dms.bean;

import java.io.Serializable;

/**
 * EventBus message carrying the car model that the user picked (brand, series, model, year, engine
 * and so on).
 */
public class EventCarInfoBean implements Serializable {

    /**
     * Free text about the pick; nothing in this class builds it from the other fields.
     */
    private String content;
    /**
     * The guide price as text; parse it before doing any arithmetic, and allow for null when it
     * was never set.
     */
    private String guidePrice;
    private String manufactor;
    private String carBrand;
    private String carSeries;
    private String saleName;
    /**
     * productionYear and discontinuationYear are separate strings; any range check between them
     * has to be done by the reader.
     */
    private String productionYear;
    private String discontinuationYear;
    private String carModel;
    /**
     * A logo reference kept as text; it is not loaded or checked here.
     */
    private String brandLogo;
    private String levelID;
    /**
     * modelYear is stored apart from productionYear, and each one must be set on its own.
     */
    private String modelYear;
    private String displacement;
    private String transmissionType;
    /**
     * The cylinder count is text, so "12" sorts before "4" in a string comparison; parse it before
     * comparing counts.
     */
    private String cylinderNum;
    private String drivingForm;
    private String groupId;
    /**
     * With no setter, chassisNum and engineModel stay null unless something else fills the fields,
     * such as deserialization.
     */
    private String chassisNum;
    private String engineModel;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }

    public String getManufactor() {
        return manufactor;
    }

    public void setManufactor(String manufactor) {
        this.manufactor = manufactor;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public String getProductionYear() {
        return productionYear;
    }

    public void setProductionYear(String productionYear) {
        this.productionYear = productionYear;
    }

    public String getDiscontinuationYear() {
        return discontinuationYear;
    }

    public void setDiscontinuationYear(String discontinuationYear) {
        this.discontinuationYear = discontinuationYear;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getLevelID() {
        return levelID;
    }

    public void setLevelID(String levelID) {
        this.levelID = levelID;
    }

    public String getModelYear() {
        return modelYear;
    }

    public void setModelYear(String modelYear) {
        this.modelYear = modelYear;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getTransmissionType() {
        return transmissionType;
    }

    public void setTransmissionType(String transmissionType) {
        this.transmissionType = transmissionType;
    }

    public String getCylinderNum() {
        return cylinderNum;
    }

    public void setCylinderNum(String cylinderNum) {
        this.cylinderNum = cylinderNum;
    }

    public String getDrivingForm() {
        return drivingForm;
    }

    public void setDrivingForm(String drivingForm) {
        this.drivingForm = drivingForm;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getChassisNum() {
        return chassisNum;
    }

    public String getEngineModel() {
        return engineModel;
    }
}
