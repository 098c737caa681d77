package com.calrovex.dms.lf.bean.settlement;

/**
 * Gson bean: one row of the list that the server returns for {@code queryCouponList}.
 */
public class CouponItemObject {
}
