/*
 * Read-only record of one hot-sale item: name, price, image, id and dbGoodsId, all strings. No
 * method assigns them, so each getter returns null unless the instance is populated reflectively.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code app/app-integral/host-sale-list} answer (ApiService#queryMallHotGoods).
 */
public class MallHotGoodsBean {

    private String name;
    private String price;
    private String img;
    private String id;
    private String dbGoodsId;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getImg() {
        return img;
    }

    public String getId() {
        return id;
    }

    public String getDbGoodsId() {
        return dbGoodsId;
    }
}
