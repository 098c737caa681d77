package com.calrovex.dms.bean.operate;

/**
 * Gson bean of the server's answer to {@code queryOperateHistoryOrderDetail}.
 */
public class OperateHistoryOrderObject {
}
