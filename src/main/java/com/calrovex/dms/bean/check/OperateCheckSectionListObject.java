/*
 * Describes one check section entry: its name, type, value, comment, photo path and icon data,
 * plus a select flag.
 */
package com.calrovex.dms.bean.check;

/**
 * Gson bean of the server's answer to {@code saveSheetSectionCheckInfo}.
 */
public class OperateCheckSectionListObject {
    private String photoPath;
    private String valueType;
    private String comment;
    private String sectionName;
    /**
     * setSelect is the only setter, so select is the one value that can change after mapping. It
     * starts false when the reply omits the key.
     */
    private boolean select;
    /**
     * sectionIconJson holds JSON text as a plain string and is not parsed here.
     */
    private String sectionIconJson;
    private String id;
    private String sectionType;
    private String value;

    public String getPhotoPath() {
        return photoPath;
    }

    public String getValueType() {
        return valueType;
    }

    public String getComment() {
        return comment;
    }

    public String getSectionName() {
        return sectionName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getSectionIconJson() {
        return sectionIconJson;
    }

    public String getId() {
        return id;
    }

    public String getSectionType() {
        return sectionType;
    }

    public String getValue() {
        return value;
    }
}
