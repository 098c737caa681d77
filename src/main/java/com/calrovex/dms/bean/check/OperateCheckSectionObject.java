/*
 * Groups a check section with its entries. There is a single sheetSection and sectionInfo, several
 * lists of OperateCheckSectionListObject for sections, sheet sections, comments and photos, and a
 * legacyList of past checks. Because one type serves several replies, each reply fills only its
 * own keys and the rest stay null.
 */
package com.calrovex.dms.bean.check;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code checkHistory}, {@code checkSheetSectionItemInfo}.
 */
public class OperateCheckSectionObject {
    private String sectionType;
    private OperateCheckSectionListObject sheetSection;
    /**
     * sectionList and sheetSectionList share an element type but come from different keys, so code
     * must read the one that its reply actually fills.
     */
    private ArrayList<OperateCheckSectionListObject> sectionList;
    private ArrayList<OperateCheckSectionListObject> sheetSectionList;
    private OperateCheckSectionListObject sectionInfo;
    private ArrayList<OperateCheckSectionListObject> sectionCommentList;
    private ArrayList<OperateCheckSectionListObject> sectionPhotoList;
    /**
     * The element type is spelled OpercateCheckHistoryObject, as the class is declared. The name
     * must stay in step with that declaration for this field to compile.
     */
    private ArrayList<OpercateCheckHistoryObject> legacyList;
    private String categoryName;

    public String getSectionType() {
        return sectionType;
    }

    public OperateCheckSectionListObject getSheetSection() {
        return sheetSection;
    }

    public ArrayList<OperateCheckSectionListObject> getSectionList() {
        return sectionList;
    }

    public ArrayList<OperateCheckSectionListObject> getSheetSectionList() {
        return sheetSectionList;
    }

    public OperateCheckSectionListObject getSectionInfo() {
        return sectionInfo;
    }

    public ArrayList<OperateCheckSectionListObject> getSectionCommentList() {
        return sectionCommentList;
    }

    public ArrayList<OperateCheckSectionListObject> getSectionPhotoList() {
        return sectionPhotoList;
    }

    public ArrayList<OpercateCheckHistoryObject> getLegacyList() {
        return legacyList;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
