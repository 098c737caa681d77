/*
 * Pairs one stock-take sheet header with its list of goods lines, in the shape of the sample
 * payload in the class comment. There are no setters, so no method of this class writes either
 * member, and each getter returns null if nothing was placed there. Both member types implement
 * Serializable, and ArrayList does too, so an instance can be serialized as a whole.
 */
package com.calrovex.dms.bean.operate;

import java.io.Serializable;
import java.util.ArrayList;

public class InventoryDetailObject implements Serializable {

    /**
     * stockTakeSheet : {"__row_number__":1,"CreateTime":"2018-03-18","UnionID":"7f4f16e1-4b8b-4634-9abb-c9a1f99a6a3b","AuditName":"","OperatorID":"8D1392F2-A831-E611-80C3-00E04C5A0E00","ShortMoney":0,"StorageID":"00000000-0000-0000-0000-000000000000","Code":"ST20180317151940959","InventoryState":"新建","StorageName":"其他仓","ShortQty":0,"AuditTime":"","ProfitQty":0,"Id":"e39fb30d-99ed-4225-b142-9b633078aa8d","StockTakeTime":"2018-03-18","ProfitMoney":0,"ShopID":"7578b88c-5118-450a-9154-e2dc00f4d114"}
     * transferDetail : [{"Status":0,"Location1":"","CostPrice":1112,"Qty0":1,"UnionID":"75961d31-08b2-4b11-aa04-ee548a0bafa7","BookQty":0,"FactoryCode":"456","ID":"790fe1bc-8e98-4396-8b03-9f1bbbd5f9bd","Count":1,"Qty":1,"GoodsName":"轮胎","StorageName1":"","ActuralQty":1,"StorageID":"553cb182-d554-4c95-a9b7-1d375c89f012","Spec":"185/60 R15","Manufacturer":"","Brand":"马牌","StockTakeDetailID1":"","__row_number__":1,"__row_number__1":1,"Comment":"","ShortQty":0,"Location":"12","SheetID":"e39fb30d-99ed-4225-b142-9b633078aa8d","StorageName":"仓库A","GoodsID":"52CE9F83-365A-480C-8FC9-57F7A4DD32C1","StockTakeDetailID":"e7944d6e-113f-4c35-909b-d71f1c0bcb96","StorageID1":"","BinCode":"RFG","BatchNo":"1","ChangePrice":1112},{"Status":0,"Location1":"","CostPrice":1115,"Qty0":1,"UnionID":"75961d31-08b2-4b11-aa04-ee548a0bafa7","BookQty":0,"FactoryCode":"789","ID":"abc3a6cd-6190-47ab-afab-2aa7959597b4","Count":1,"Qty":1,"GoodsName":"轮胎","StorageName1":"","ActuralQty":1,"StorageID":"553cb182-d554-4c95-a9b7-1d375c89f012","Spec":"185/60 R15","Manufacturer":"","Brand":"马牌","StockTakeDetailID1":"","__row_number__":2,"__row_number__1":2,"Comment":"","ShortQty":0,"Location":"45","SheetID":"e39fb30d-99ed-4225-b142-9b633078aa8d","StorageName":"仓库A","GoodsID":"52CE9F83-365A-480C-8FC9-57F7A4DD32C1","StockTakeDetailID":"791b38dd-309c-4fbc-a9e7-0b4aa4ff0075","StorageID1":"","BinCode":"RFG","BatchNo":"2","ChangePrice":1115},{"Status":0,"Location1":"","CostPrice":1111,"Qty0":1,"UnionID":"75961d31-08b2-4b11-aa04-ee548a0bafa7","BookQty":0,"FactoryCode":"","ID":"ed992063-9604-4232-9428-ec96789160f4","Count":1,"Qty":1,"GoodsName":"轮胎","StorageName1":"","ActuralQty":1,"StorageID":"553cb182-d554-4c95-a9b7-1d375c89f012","Spec":"185/60 R15","Manufacturer":"","Brand":"马牌","StockTakeDetailID1":"","__row_number__":3,"__row_number__1":3,"Comment":"","ShortQty":0,"Location":"67","SheetID":"e39fb30d-99ed-4225-b142-9b633078aa8d","StorageName":"仓库A","GoodsID":"52CE9F83-365A-480C-8FC9-57F7A4DD32C1","StockTakeDetailID":"7caf12fb-9ec7-418a-8982-7879fc8bab91","StorageID1":"","BinCode":"RFG","BatchNo":"3","ChangePrice":1111}]
     */

    private InventoryDetailInfoObject stockTakeSheet;
    /**
     * Each element is an InventoryGoodObject. The sample lines carry paired keys such as
     * StorageName and StorageName1, Location and Location1, StorageID and StorageID1.
     * InventoryGoodObject has matching accessor pairs (getStorageName and getStorageName1, and so
     * on), each reading a different field.
     */
    private ArrayList<InventoryGoodObject> transferDetail;

    /**
     * Returns the header reference itself, not a copy, so a caller that edits it changes this
     * object's state.
     */
    public InventoryDetailInfoObject getStockTakeSheet() {
        return stockTakeSheet;
    }

    public ArrayList<InventoryGoodObject> getTransferDetail() {
        return transferDetail;
    }

}
