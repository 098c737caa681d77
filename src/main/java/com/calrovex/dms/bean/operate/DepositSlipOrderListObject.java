/*
 * Describes one slip line; itemName, position, comment, getDefinite and imageList are editable
 * through setters, while getState and id keep their parsed values. Being Serializable, a line can
 * pass through Java serialization.
 */
package com.calrovex.dms.bean.operate;

import java.io.Serializable;

/**
 * Gson bean: one entry of the {@code detailList} list of DepositSlipOrderDetailObject.
 */
public class DepositSlipOrderListObject implements Serializable {
    private String itemName;
    private String position;
    private String comment;
    /**
     * The field name starts with get, which is why its getter reads getGetState and the boolean
     * below uses isGetDefinite.
     */
    private String getState;
    /**
     * A primitive boolean, so a missing key reads as false.
     */
    private boolean getDefinite;
    private String id;
    /**
     * A single String, not a list; setImageList replaces the whole value.
     */
    private String imageList;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getGetState() {
        return getState;
    }

    public boolean isGetDefinite() {
        return getDefinite;
    }

    public void setGetDefinite(boolean getDefinite) {
        this.getDefinite = getDefinite;
    }

    public String getId() {
        return id;
    }

    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }
}
