/*
 * Names one construct item and carries four image fields as text: the single before and after
 * images, and their list forms. The image fields have setters so they can be replaced after
 * parsing, while name can only be read.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean: one entry of the {@code items} list of OperateConstructProjectListObject.
 */
public class OperateConstructItemObject {
    private String imgBefore;
    private String imgAfter;
    /**
     * listAfterImg and listBeforeImg are each one string, not Java lists.
     */
    private String listAfterImg;
    private String listBeforeImg;
    private String name;

    public String getImgBefore() {
        return imgBefore;
    }

    public void setImgBefore(String imgBefore) {
        this.imgBefore = imgBefore;
    }

    public String getImgAfter() {
        return imgAfter;
    }

    public void setImgAfter(String imgAfter) {
        this.imgAfter = imgAfter;
    }

    public String getListAfterImg() {
        return listAfterImg;
    }

    public void setListAfterImg(String listAfterImg) {
        this.listAfterImg = listAfterImg;
    }

    public String getListBeforeImg() {
        return listBeforeImg;
    }

    public void setListBeforeImg(String listBeforeImg) {
        this.listBeforeImg = listBeforeImg;
    }

    public String getName() {
        return name;
    }
}
