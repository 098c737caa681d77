package com.calrovex.dms.lf.bean.transfer;

/**
 * Gson bean: one row of the list that the server returns for {@code changeOutStorage}.
 */
public class ChangeWarehouseBean {
}
