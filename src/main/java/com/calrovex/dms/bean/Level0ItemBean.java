/*
 * The parent row of an expandable list with several row types. getItemType returns the adapter's
 * level-0 constant, and the expandable base class holds the Level1ItemBean children. Card data
 * sits in plain fields with setters; packId and useType can be set but not read here.
 */
package com.calrovex.dms.bean;

import com.calrovex.dms.adapters.OperateVIPTimesCountAdapter;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

/**
 * Group row of the times-card list: one card package with its cars; its entries are Level1ItemBean
 * rows.
 */
public class Level0ItemBean extends AbstractExpandableItem<Level1ItemBean> implements MultiItemEntity {

    /**
     * The cars this package applies to; null until setListCar is called or parsing fills it.
     */
    private ArrayList<ListCarBean> listCar;
    private String packName;
    private String shopName;
    private String packId;
    private String useType;
    private String useShopType;

    /**
     * The adapter picks the row layout from this value, so it must stay different from the
     * TYPE_LEVEL_1 that Level1ItemBean returns.
     */
    @Override
    public int getItemType() {
        return OperateVIPTimesCountAdapter.TYPE_LEVEL_0;
    }

    public ArrayList<ListCarBean> getListCar() {
        return listCar;
    }

    public void setListCar(ArrayList<ListCarBean> listCar) {
        this.listCar = listCar;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public String getUseShopType() {
        return useShopType;
    }

    public void setUseShopType(String useShopType) {
        this.useShopType = useShopType;
    }
}
