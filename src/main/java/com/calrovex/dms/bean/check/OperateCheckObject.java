/*
 * Serves as the reply type for several check-sheet calls, so each reply fills only the fields
 * whose keys it contains and leaves the rest null. It nests the other beans of this package. Both
 * details and sheetCategoryList hold OperateCheckSectionObject entries, while items holds
 * OperateCheckListObject rows.
 */
package com.calrovex.dms.bean.check;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code checkSheetDetail}, {@code checkSheetList},
 * {@code checkSheetSectionInfo}.
 */
public class OperateCheckObject {
    private OperateCheckDetailObject checkSheet;
    private OperateCheckNumberObject numInfo;
    private ArrayList<OperateCheckSectionObject> details;
    private ArrayList<OperateCheckListObject> items;
    /**
     * totalSize is a String, so it must be parsed before it can be compared with items.size().
     */
    private String totalSize;
    private OperateCheckDetailObject sheetInfo;
    private ArrayList<OperateCheckSectionObject> sheetCategoryList;

    public OperateCheckDetailObject getCheckSheet() {
        return checkSheet;
    }

    public OperateCheckNumberObject getNumInfo() {
        return numInfo;
    }

    public ArrayList<OperateCheckSectionObject> getDetails() {
        return details;
    }

    public ArrayList<OperateCheckListObject> getItems() {
        return items;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public OperateCheckDetailObject getSheetInfo() {
        return sheetInfo;
    }

    public ArrayList<OperateCheckSectionObject> getSheetCategoryList() {
        return sheetCategoryList;
    }
}
