/*
 * Is built once through its constructor and then never changed, as it has neither setters nor
 * getters, so only reflection, such as Gson writing it to JSON, reads its fields. Under Gson's
 * default naming each field name becomes the JSON key, so renaming a field changes what is sent.
 */
package com.calrovex.dms.lf.bean.maintenance;

/**
 * One entry of the "list" that asks the server for maintenance-card prices: the card, the goods or
 * project, its unit price and its kind.
 */
public class MaintenanceAutoPriceObject {
    private String cardid;
    private String bizid;
    private String price;
    private String type;

    /**
     * @param cardid the maintenance card the prices are asked for
     * @param bizid the id of the goods or project
     * @param price its unit price
     * @param type "1" for goods, "2" for projects
     */
    public MaintenanceAutoPriceObject(String cardid, String bizid, String price, String type) {
        this.cardid = cardid;
        this.bizid = bizid;
        this.price = price;
        this.type = type;
    }
}
