package com.calrovex.dms.lf.bean.member;

/**
 * Gson bean of the server's answer to {@code levelSheetDetail}.
 */
public class MemberDetailBean {
}
