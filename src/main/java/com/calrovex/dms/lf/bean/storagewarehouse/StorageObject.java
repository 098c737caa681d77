/*
 * Describes one storage warehouse as the server returns it: its id, name, owning shop, address,
 * province and type name. All are strings that Gson fills from JSON keys of the same names.
 */
package com.calrovex.dms.lf.bean.storagewarehouse;

/**
 * Gson bean of the server's answer to {@code getStorageInfo}, {@code getStorageList}.
 */
public class StorageObject {
    private String id;
    private String name;
    private String shop_name;
    private String address;
    private String province_name;
    private String type_name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getType_name() {
        return type_name;
    }
}
