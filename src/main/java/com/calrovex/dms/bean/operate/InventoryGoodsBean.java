/*
 * Wraps a list of InventoryGoodObject lines under transferDetail, with a plain getter and setter
 * and no other state. It is Serializable, as are its elements.
 */
package com.calrovex.dms.bean.operate;

import java.io.Serializable;
import java.util.ArrayList;

public class InventoryGoodsBean implements Serializable {
    private ArrayList<InventoryGoodObject> transferDetail;


    public ArrayList<InventoryGoodObject> getTransferDetail() {
        return transferDetail;
    }

    public void setTransferDetail(ArrayList<InventoryGoodObject> transferDetail) {
        this.transferDetail = transferDetail;
    }


}
