/*
 * Holds one surcharge entry as seven strings whose setters store values unchecked; the money
 * values stay text for the caller to parse.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code workOrderMarketing/querySurchargeList} answer
 * (ApiService#queryOperateSelectSurcharge).
 */
public class OperateSelectSurchargeBean {

    private String comment;
    /**
     * id and surchargesID, and name and surchargesName, are separate pairs; setting one member of
     * a pair leaves the other as it was.
     */
    private String id;
    private String name;
    /**
     * surchargesCostMoeny and surchargesMoeny are independent, with no relation between them kept
     * or checked here.
     */
    private String surchargesCostMoeny;
    private String surchargesID;
    private String surchargesMoeny;
    private String surchargesName;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurchargesCostMoeny() {
        return surchargesCostMoeny;
    }

    public void setSurchargesCostMoeny(String surchargesCostMoeny) {
        this.surchargesCostMoeny = surchargesCostMoeny;
    }

    public void setSurchargesID(String surchargesID) {
        this.surchargesID = surchargesID;
    }

    public String getSurchargesMoeny() {
        return surchargesMoeny;
    }

    public void setSurchargesMoeny(String surchargesMoeny) {
        this.surchargesMoeny = surchargesMoeny;
    }

    public void setSurchargesName(String surchargesName) {
        this.surchargesName = surchargesName;
    }
}
