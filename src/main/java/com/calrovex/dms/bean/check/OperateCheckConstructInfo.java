/*
 * Read-only pair of sectionName and comment for one working-list row; both are Strings and may be
 * null.
 */
package com.calrovex.dms.bean.check;

/**
 * Gson bean: one row of the list that the server returns for {@code queryWorkingList}.
 */
public class OperateCheckConstructInfo {
    private String sectionName;
    private String comment;

    public String getSectionName() {
        return sectionName;
    }

    public String getComment() {
        return comment;
    }
}
