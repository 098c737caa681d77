package com.calrovex.dms.bean.mall;

/**
 * Gson bean: one entry of the {@code customerRole} list of MallStaffDetailObject.
 */
public class MallStaffCustomerObject {
}
