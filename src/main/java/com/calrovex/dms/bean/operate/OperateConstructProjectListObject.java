/*
 * One workshop station, named by code, name and id, with the construct items under it. items stays
 * null when the JSON omits it, so check it before iterating.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code constructWorkStation}.
 */
public class OperateConstructProjectListObject {
    private String workshopStationCode;
    private String workshopStationName;
    private String workshopStationID;
    private ArrayList<OperateConstructItemObject> items;

    public String getWorkshopStationCode() {
        return workshopStationCode;
    }

    public String getWorkshopStationName() {
        return workshopStationName;
    }

    public String getWorkshopStationID() {
        return workshopStationID;
    }

    public ArrayList<OperateConstructItemObject> getItems() {
        return items;
    }
}
