package com.calrovex.dms.bean.check;

/**
 * Gson bean: one row of the list that the server returns for {@code queryOperateComponents}.
 */
public class OperateComponentsObject {
}
