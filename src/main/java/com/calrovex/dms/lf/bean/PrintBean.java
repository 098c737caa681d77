/*
 * Holds the print answer's strData lines and url. Both stay null when the server leaves them out,
 * since Gson sets only the fields present.
 */
package com.calrovex.dms.lf.bean;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code print}, {@code printQuote}.
 */
public class PrintBean {
    private List<String> strData;
    private String url;

    public List<String> getStrData() {
        return strData;
    }

    public String getUrl() {
        return url;
    }
}
