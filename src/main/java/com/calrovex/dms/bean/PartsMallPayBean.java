/*
 * Returns the url and bizOrderNo of a cash-out request. Both are read-only text and null when
 * absent.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code dms/cash-out/cib} answer (ApiService#dmsCashOutCib).
 */
public class PartsMallPayBean {

    private String url;
    private String bizOrderNo;

    public String getUrl() {
        return url;
    }

    public String getBizOrderNo() {
        return bizOrderNo;
    }
}
