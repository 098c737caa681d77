/*
 * A Serializable carrier of repair order fields: service name and id, type, newMliige, oil, millge
 * and date, all as text. A screen can pass it whole to the next screen it starts.
 */
package com.calrovex.dms.bean.operate;

import java.io.Serializable;

/**
 * The repair order fields that the repair order screens hand on to the screen they start.
 */
public class OperateRepairObject implements Serializable {
    private String serviceName;
    private String serviceId;
    private String type;
    /**
     * newMliige and millge are separate fields with separate accessors; setting one never changes
     * the other.
     */
    private String newMliige;
    private String oil;
    private String millge;
    private String date;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNewMliige() {
        return newMliige;
    }

    public void setNewMliige(String newMliige) {
        this.newMliige = newMliige;
    }

    public String getOil() {
        return oil;
    }

    public void setOil(String oil) {
        this.oil = oil;
    }

    /**
     * millge and date have setters but no getters, so callers cannot read them back; their values
     * leave the object only when it is serialized.
     */
    public void setMillge(String millge) {
        this.millge = millge;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
