package com.calrovex.dms.bean.check;

/**
 * Gson bean of the server's answer to {@code queryOperateHistoryCheck}.
 */
public class OperateHistoryCheckObject {
}
