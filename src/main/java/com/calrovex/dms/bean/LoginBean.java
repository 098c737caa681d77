/*
 * Splits the login answer into a user part, a shop part and two tokens, all read-only. Gson fills
 * fields whose names match the JSON keys, and SerializedName maps the key super, a Java keyword,
 * onto superValue. UserInfo carries role data and permission code lists; ShopInfo carries region,
 * server address and feature flags.
 */
package com.calrovex.dms.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Data of the {@code sys/loginTmp} answer (ApiService#login and 1 more).
 */
public class LoginBean {

    private UserInfo userInfo;
    private ShopInfo shopInfo;
    /**
     * token and webToken are two separate strings; neither one is derived from the other here.
     */
    private String token;
    private String webToken;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public String getToken() {
        return token;
    }

    public String getWebToken() {
        return webToken;
    }

    /**
     * The {@code shopInfo} object.
     */
    public static class ShopInfo {

        private String expiredDate;
        /**
         * Region fields come in code and name pairs. Keys are matched by field name, so renaming
         * any field without a SerializedName annotation loses its value.
         */
        private String province;
        private String province_name;
        private String city;
        private String city_name;
        private String area;
        private String areaName;
        private String district_name;
        /**
         * super cannot be a Java field name, so the key is renamed here; without the annotation,
         * superValue would stay false for every shop.
         */
        @SerializedName("super")
        private boolean superValue;
        private String id;
        private String name;
        private String shopType;
        private String erpId;
        private String unionId;
        /**
         * baseUrl and baseUrlType are taken from the answer as given; nothing here checks the
         * address.
         */
        private String baseUrl;
        private String baseUrlType;
        private String customerLevelId;
        private String customerLevelName;
        /**
         * Like every boolean here, weixinDisabled, wxMinV2 and appPrintType are false when the
         * answer leaves them out.
         */
        private boolean weixinDisabled;
        private boolean wxMinV2;
        private boolean appPrintType;

        public String getExpiredDate() {
            return expiredDate;
        }

        public String getProvince() {
            return province;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity() {
            return city;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getArea() {
            return area;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public boolean isSuper() {
            return superValue;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getShopType() {
            return shopType;
        }

        public String getErpId() {
            return erpId;
        }

        public String getUnionId() {
            return unionId;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public String getBaseUrlType() {
            return baseUrlType;
        }

        public String getCustomerLevelId() {
            return customerLevelId;
        }

        public String getCustomerLevelName() {
            return customerLevelName;
        }

        public boolean isWeixinDisabled() {
            return weixinDisabled;
        }

        public boolean isWxMinV2() {
            return wxMinV2;
        }

        public boolean isAppPrintType() {
            return appPrintType;
        }
    }

    /**
     * The {@code userInfo} object.
     */
    public static class UserInfo {

        private boolean signApp;
        /**
         * mallState, manager and isPurchase are ints, 0 when absent; their values are not
         * interpreted in this class.
         */
        private int mallState;
        private String id;
        private String name;
        private String phone;
        private String avatar;
        private String roleName;
        private String roleType;
        /**
         * roleShopList is a single String, not a List, so any splitting is left to the reader.
         */
        private String roleShopList;
        private int manager;
        private int isPurchase;
        private boolean workShop;
        private boolean profitsState;
        private String costModel;
        private String taxSetting;
        /**
         * Each code list is null if the answer omits it, so check for null before calling
         * contains. The getters return the stored lists themselves, so a caller's changes show up
         * in this bean.
         */
        private List<String> operateCodes;
        private List<String> marketingCodes;
        private List<String> mallCodes;
        private List<String> zncCodes;

        public boolean isSignApp() {
            return signApp;
        }

        public int getMallState() {
            return mallState;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getRoleType() {
            return roleType;
        }

        public String getRoleShopList() {
            return roleShopList;
        }

        public int getManager() {
            return manager;
        }

        public int getIsPurchase() {
            return isPurchase;
        }

        public boolean isWorkShop() {
            return workShop;
        }

        public boolean isProfitsState() {
            return profitsState;
        }

        public String getCostModel() {
            return costModel;
        }

        public String getTaxSetting() {
            return taxSetting;
        }

        public List<String> getOperateCodes() {
            return operateCodes;
        }

        public List<String> getMarketingCodes() {
            return marketingCodes;
        }

        public List<String> getMallCodes() {
            return mallCodes;
        }

        public List<String> getZncCodes() {
            return zncCodes;
        }
    }
}
