/*
 * Read-only activity record that implements Serializable, so the whole object can be written by
 * Java serialization; all seven fields are Strings, which serialize with it.
 */
package com.calrovex.dms.bean;

import java.io.Serializable;

/**
 * An activity to share on WeChat: name, dates, content, image and ids.
 */
public class WechatShareObject implements Serializable {

    private String activityName;
    /**
     * startTime and endTime are plain strings; no date format or order is checked.
     */
    private String startTime;
    private String endTime;
    private String activityContent;
    private String img;
    private String ID;
    private String groupType;

    public String getActivityName() {
        return activityName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public String getImg() {
        return img;
    }

    public String getID() {
        return ID;
    }

    public String getGroupType() {
        return groupType;
    }
}
