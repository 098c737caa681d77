/*
 * success is a string, not a boolean, so a check must compare its text. parts holds the matched
 * parts and is null when absent.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

/**
 * Gson bean: one row of the list that the server returns for {@code getPartInfoListByKeyWord}.
 */
public class OperateProcureOcrPartInfoList {
    private String success;
    private ArrayList<OperateProcureOcrPartInfoItem> parts;

    public String getSuccess() {
        return success;
    }

    public ArrayList<OperateProcureOcrPartInfoItem> getParts() {
        return parts;
    }
}
