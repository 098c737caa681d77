/*
 * Read-only holder for one cash-out answer: page and notify URLs, shop and order fields, and a
 * nested config object. No setters exist, so all values come in by field access.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code dms/cash-out/wx-config} answer (ApiService#getWXConfig).
 */
public class WXConfigObject {

    private String pageurl;
    /**
     * Null when the answer has no config object; check it before reading its getters.
     */
    private ConfigBean config;
    private String remark;
    private String shopname;
    private String mch_orderid;
    private String notify_url;
    private String orgid;

    public String getPageurl() {
        return pageurl;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public String getRemark() {
        return remark;
    }

    public String getShopname() {
        return shopname;
    }

    public String getMch_orderid() {
        return mch_orderid;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getOrgid() {
        return orgid;
    }

    /**
     * The {@code config} object.
     */
    public static class ConfigBean {

        /**
         * apikey, signkey and ext_split are plain Strings returned as stored; nothing here checks
         * them.
         */
        private String apikey;
        private String signkey;
        private String ext_split;

        public String getApikey() {
            return apikey;
        }

        public String getSignkey() {
            return signkey;
        }

        public String getExt_split() {
            return ext_split;
        }
    }
}
