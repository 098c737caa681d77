/*
 * Describes one goods line of a stock-take sheet: names, codes, spec, unit, price, location,
 * state, display text and three quantity strings. Every field is a String with a getter only, so
 * values come solely from JSON mapping.
 */
package com.calrovex.dms.bean.inventory;

/**
 * Gson bean: one entry of the {@code items} list of InventoryDetailsGoodsBean.
 */
public class InventoryDetailsGoodsItemBean {
    /**
     * ID keeps its upper-case spelling to match its JSON key under default field naming. Renaming
     * it would leave it null.
     */
    private String ID;
    private String brandName;
    private String goodsName;
    private String goodsCode;
    private String spec;
    private String unit;
    private String originalPrice;
    private String location;
    private String inventoryState;
    private String showTitle;
    private String showCode;
    /**
     * count, qty and pcCount are separate strings. Nothing here compares or converts them, so any
     * difference between them, such as "10" against "8" giving 2, must be worked out by the caller
     * after parsing.
     */
    private String count;
    private String qty;
    private String pcCount;

    public String getID() {
        return ID;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getSpec() {
        return spec;
    }

    public String getUnit() {
        return unit;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getLocation() {
        return location;
    }

    public String getInventoryState() {
        return inventoryState;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public String getShowCode() {
        return showCode;
    }

    public String getCount() {
        return count;
    }

    public String getQty() {
        return qty;
    }

    public String getPcCount() {
        return pcCount;
    }
}
