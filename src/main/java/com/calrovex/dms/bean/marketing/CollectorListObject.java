package com.calrovex.dms.bean.marketing;

/**
 * Gson bean of the server's answer to {@code collectorResultList}.
 */
public class CollectorListObject {
}
