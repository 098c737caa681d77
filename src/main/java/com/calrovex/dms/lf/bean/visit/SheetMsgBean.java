/*
 * Exposes a score and a visit issue that are write-only, set by the caller. score is a String
 * here, whereas VisitSheetMsgListBean holds it as an int.
 */
package com.calrovex.dms.lf.bean.visit;

/**
 * One message of a visit sheet, as the visit detail screen sends it.
 */
public class SheetMsgBean {
    private String score;
    private String visitIssue;

    public void setScore(String score) {
        this.score = score;
    }

    public void setVisitIssue(String visitIssue) {
        this.visitIssue = visitIssue;
    }
}
