/*
 * Holds one scored message on a visit: an int score, the issue text and a comment. Only score has
 * a setter, so it can be changed in place while the rest stays as received.
 */
package com.calrovex.dms.lf.bean.visit;

/**
 * Gson bean: one entry of the {@code visitSheetMsgList} list of VisitDetailsBean.
 */
public class VisitSheetMsgListBean {
    private int score;
    private String visitIssue;
    private String comment;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getVisitIssue() {
        return visitIssue;
    }

    public String getComment() {
        return comment;
    }
}
