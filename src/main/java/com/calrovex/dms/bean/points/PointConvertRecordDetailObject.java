package com.calrovex.dms.bean.points;

/**
 * Gson bean of the server's answer to {@code pointConvertDetail}.
 */
public class PointConvertRecordDetailObject {
}
