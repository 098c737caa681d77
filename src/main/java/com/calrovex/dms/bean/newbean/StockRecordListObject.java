package com.calrovex.dms.bean.newbean;

/**
 * Gson bean of the server's answer to {@code stockRecordDetail}, {@code stockRecordSyDetail}.
 */
public class StockRecordListObject {
}
