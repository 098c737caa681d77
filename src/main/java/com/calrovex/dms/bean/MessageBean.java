/*
 * Carries one message entry: an int type code with its display name, a size count, combined
 * title-and-content text and a creation time kept as a string. Each field has a plain getter and
 * setter that store and return the value unchanged.
 */
package com.calrovex.dms.bean;

public class MessageBean {
    private int messageType;
    private String messageTypeName;
    /**
     * No bounds are checked, and both int fields start at 0 until set.
     */
    private int size;
    private String titleAndContent;
    private String createTime;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getMessageTypeName() {
        return messageTypeName;
    }

    public void setMessageTypeName(String messageTypeName) {
        this.messageTypeName = messageTypeName;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getTitleAndContent() {
        return titleAndContent;
    }

    public void setTitleAndContent(String titleAndContent) {
        this.titleAndContent = titleAndContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
