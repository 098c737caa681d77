/*
 * Wraps a list of supplier items; only the nested item type is Serializable, so single items can
 * go through Java serialization while the wrapper cannot. Each item carries address parts and
 * contact fields as read-only strings.
 */
package com.calrovex.dms.bean.operate;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson bean of the server's answer to {@code cloudSuppliesList}.
 */
public class CloudSupplierObject {
    /**
     * Null if the reply has no items key.
     */
    private ArrayList<CloudSuppliersItemObject> items;

    public ArrayList<CloudSuppliersItemObject> getItems() {
        return items;
    }

    /**
     * Gson bean: one entry of the {@code items} list of CloudSupplierObject.
     */
    public static class CloudSuppliersItemObject implements Serializable {
        /**
         * Serializable needs every field to be serializable too; all fields here are Strings,
         * which are.
         */
        private String name;
        /**
         * province, city and district come from keys separate from their _name counterparts, so
         * either set can be null on its own.
         */
        private String province;
        private String city;
        private String district;
        private String province_name;
        private String city_name;
        private String district_name;
        private String address;
        private String contact_mobile;
        private String id;

        public String getName() {
            return name;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public String getAddress() {
            return address;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public String getId() {
            return id;
        }
    }
}
