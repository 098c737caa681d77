/*
 * Serializable menu tile built through one of two constructors. The four-argument one delegates to
 * the three-argument one and then sets type, so type stays null when the short form is used.
 */
package com.calrovex.dms.bean;

/**
 * A menu tile: icon name, title, a count badge and an optional type code.
 */
public class MineDataBean implements java.io.Serializable {

    private String title;
    private String icon;
    private String count;
    private String type;

    public MineDataBean(String icon, String title, String count) {
        this.icon = icon;
        this.title = title;
        this.count = count;
    }

    public MineDataBean(String icon, String title, String count, String type) {
        this(icon, title, count);
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getCount() {
        return count;
    }

    /**
     * The only mutator: it lets the badge count be updated in place after construction, while
     * icon, title and type stay as constructed.
     */
    public void setCount(String count) {
        this.count = count;
    }

    public String getType() {
        return type;
    }
}
