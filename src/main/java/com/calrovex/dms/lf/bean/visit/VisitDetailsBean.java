/*
 * Gathers what a visit detail view reads: the visit header and its scored messages. The messages
 * are kept as an ArrayList, so callers get a concrete, mutable list.
 */
package com.calrovex.dms.lf.bean.visit;

import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code queryVisitDetailApp}.
 */
public class VisitDetailsBean {
    private VisitDetailBean visitDetail;
    private ArrayList<VisitSheetMsgListBean> visitSheetMsgList;

    public VisitDetailBean getVisitDetail() {
        return visitDetail;
    }

    public ArrayList<VisitSheetMsgListBean> getVisitSheetMsgList() {
        return visitSheetMsgList;
    }
}
