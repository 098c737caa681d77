/*
 * Holds a single url string, which is null when the reply lacks the key.
 */
package com.calrovex.dms.bean.check;

/**
 * Gson bean of the server's answer to {@code checkSheetReportDetail}.
 */
public class OperateCheckReportObject {
    private String url;

    public String getUrl() {
        return url;
    }
}
