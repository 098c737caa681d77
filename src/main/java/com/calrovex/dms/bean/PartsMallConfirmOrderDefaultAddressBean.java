/*
 * Holds the default address as text: an address line, a separate dAddress, a contact name and
 * phone, and coordinates. lat and lng are Strings, so mapping code must parse them and handle
 * null.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code shoppingCart/queryUserDefaultAddress} answer
 * (ApiService#queryPartsMallConfirmOrderDefaultAddress).
 */
public class PartsMallConfirmOrderDefaultAddressBean {

    private String address;
    private String id;
    private String name;
    private String mobilePhone;
    private String dAddress;
    private String lat;
    private String lng;

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    /**
     * Its getter is getdAddress, with a lower-case d after get.
     */
    public String getdAddress() {
        return dAddress;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
