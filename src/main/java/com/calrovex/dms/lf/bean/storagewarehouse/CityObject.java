package com.calrovex.dms.lf.bean.storagewarehouse;

/**
 * Gson bean: one row of the list that the server returns for {@code getDistrictList}.
 */
public class CityObject {
}
