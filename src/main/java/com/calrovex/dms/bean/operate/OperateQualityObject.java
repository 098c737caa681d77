/*
 * One quality check item that is both parsed and edited. The server sends the item name, ID and
 * any earlier result, and the setters record the choice, worker, comment, time and checker. check
 * stays as raw text so an unset value survives both parsing and saving; getCheck turns it into a
 * three-state Boolean.
 */
package com.calrovex.dms.bean.operate;

/**
 * One item of a repair order's quality check.
 */
public class OperateQualityObject {
    private String check;
    /**
     * A primitive boolean, so it is false until it is set or sent.
     */
    private boolean choose;
    private String workerName;
    private String checkComment;
    private String checkTime;
    private String checkPerson;
    private String checkPersonID;
    private String ID;
    private String itemName;

    /**
     * The server's check result: null before the row is inspected, "true" or "false" after it;
     * the screen sets "" on uninspected rows before it saves them.
     */
    public Boolean getCheck() {
        // null and "" both give null. Any other text goes through Boolean.valueOf, which ignores
        // case and gives false for anything but "true": "TRUE" gives true, while "yes" or "1" give
        // false.
        return check == null || check.isEmpty() ? null : Boolean.valueOf(check);
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getCheckComment() {
        return checkComment;
    }

    public void setCheckComment(String checkComment) {
        this.checkComment = checkComment;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getCheckPerson() {
        return checkPerson;
    }

    public void setCheckPerson(String checkPerson) {
        this.checkPerson = checkPerson;
    }

    /**
     * checkPersonID has no getter; once set, it leaves the object only when the object is
     * serialized.
     */
    public void setCheckPersonID(String checkPersonID) {
        this.checkPersonID = checkPersonID;
    }

    public String getID() {
        return ID;
    }

    public String getItemName() {
        return itemName;
    }
}
