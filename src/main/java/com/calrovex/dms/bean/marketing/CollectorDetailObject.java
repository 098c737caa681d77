/*
 * Reads two values from a server reply; with no setters or constructor, Gson is the only writer of
 * either field.
 */
package com.calrovex.dms.bean.marketing;

/**
 * Gson bean of the server's answer to {@code collectorDetail}, {@code wechatCollectorDetail}.
 */
public class CollectorDetailObject {
    private String ID;
    private String writeoffState;

    public String getID() {
        return ID;
    }

    public String getWriteoffState() {
        return writeoffState;
    }
}
