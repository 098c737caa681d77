/*
 * Holds one selectable reservation project line with a setter and getter for each field; it
 * implements Serializable, so instances can be written with standard Java serialization along with
 * their String and boolean fields.
 */
package com.calrovex.dms.bean.operate;

import java.io.Serializable;

public class ReservationProjectObject implements Serializable {
    /**
     * itemId and ItemCode are separate fields: the first is set by setItemId and the second by
     * setItemCode.
     */
    private String itemId;
    private String ItemCode;
    private String Price;
    private String ItemName;
    private String wxId;
    private String Name;

    public boolean isCheck() {
        return isCheck;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Starts false and is changed only by setCheck; a serialized instance carries this flag along
     * with the other fields.
     */
    private boolean isCheck = false;

    public String getItemId() {
        return itemId;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public String getPrice() {
        return Price;
    }

    public String getItemName() {
        return ItemName;
    }

    public String getWxId() {
        return wxId;
    }

    public String getName() {
        return Name;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
