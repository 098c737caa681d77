package com.calrovex.dms.bean.operate;

/**
 * Gson bean: one row of the list that the server returns for {@code insuranceTypeList}.
 */
public class InsuranceCompulsoryObject {
}
