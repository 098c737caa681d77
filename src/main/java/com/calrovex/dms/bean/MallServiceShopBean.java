/*
 * Read-only record of one service shop's name, contact, mobile and address strings. Nothing in the
 * class assigns them, so a getter yields null for any value left unset.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code app/app-integral/service-org} answer (ApiService#queryMallServiceShop).
 */
public class MallServiceShopBean {

    private String name;
    private String contact;
    private String mobile;
    private String address;

    public String getName() {
        return name;
    }

    public String getContact() {
        return contact;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }
}
