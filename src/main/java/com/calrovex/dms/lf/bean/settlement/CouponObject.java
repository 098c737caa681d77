package com.calrovex.dms.lf.bean.settlement;

/**
 * Gson bean of the server's answer to {@code getCouponData}.
 */
public class CouponObject {
}
