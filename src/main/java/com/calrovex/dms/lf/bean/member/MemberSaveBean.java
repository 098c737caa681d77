package com.calrovex.dms.lf.bean.member;

/**
 * Gson bean of the server's answer to {@code saveCustomerLevelSheet}.
 */
public class MemberSaveBean {
}
