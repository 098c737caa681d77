/*
 * A read-only sheet type string from that answer; it is null when the answer has none.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code message/queryMessageSheetType} answer (ApiService#queryMessageSheetType).
 */
public class JpushBean {

    private String sheetType;

    public String getSheetType() {
        return sheetType;
    }
}
