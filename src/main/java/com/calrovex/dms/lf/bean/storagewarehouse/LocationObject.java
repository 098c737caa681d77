package com.calrovex.dms.lf.bean.storagewarehouse;

/**
 * Gson bean of the server's answer to {@code getSpaceDetails}.
 */
public class LocationObject {
}
