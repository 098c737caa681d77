/*
 * Pairs a list of marks with one backgroundImage; the background reuses the mark type, so it has
 * its own src, left, top, width and height.
 */
package com.calrovex.dms.bean.check;

import java.util.ArrayList;

/**
 * Gson bean: the marks drawn on the car picture of a vehicle check, with the picture they belong
 * to.
 */
public class OperateCheckCarMarkersObject {
    /**
     * Null until set; a caller adding marks must create the list first.
     */
    private ArrayList<OperateCheckCarMarkerObject> objects;
    private OperateCheckCarMarkerObject backgroundImage;

    public ArrayList<OperateCheckCarMarkerObject> getObjects() {
        return objects;
    }

    public void setObjects(ArrayList<OperateCheckCarMarkerObject> objects) {
        this.objects = objects;
    }

    public OperateCheckCarMarkerObject getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(OperateCheckCarMarkerObject backgroundImage) {
        this.backgroundImage = backgroundImage;
    }
}
