/*
 * Serves two answers whose rows may come under either list or items. Whichever key is absent stays
 * null, so readers must know their request or check both. Only items has a setter, and totalSize
 * is text.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code cloudProject}, {@code projectManageList}.
 */
public class ProjectManageObject {
    private ArrayList<ProjectManageDetailObject> list;
    private ArrayList<ProjectManageDetailObject> items;
    private String totalSize;

    public ArrayList<ProjectManageDetailObject> getList() {
        return list;
    }

    public ArrayList<ProjectManageDetailObject> getItems() {
        return items;
    }

    public void setItems(ArrayList<ProjectManageDetailObject> items) {
        this.items = items;
    }

    public String getTotalSize() {
        return totalSize;
    }
}
