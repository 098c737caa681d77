/*
 * One mark on a car picture: an image src and a box given by left, top, width and height, all with
 * getters and setters so the mark can be moved or resized in place.
 */
package com.calrovex.dms.bean.check;

/**
 * Gson bean: one entry of the {@code objects} list of OperateCheckCarMarkersObject.
 */
public class OperateCheckCarMarkerObject {
    private String src;
    /**
     * Floats default to 0, so an unset mark sits at the origin with zero size.
     */
    private float left;
    private float top;
    private float height;
    private float width;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
