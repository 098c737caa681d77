package com.calrovex.dms.lf.bean.salespreorder;

/**
 * Gson bean: one row of the list that the server returns for {@code orgInfoList}.
 */
public class OrgInfoBean {
}
