/*
 * Wraps a list of cloud goods entries. Each ListBean is read-only and carries ids, brand, name,
 * several part codes, a specification, a unit and category strings.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code goodsMarketing/queryCloudGoodsList} answer
 * (ApiService#queryOperateCloudGoodBeanList).
 */
public class OperateCloudGoodListBean {

    /**
     * Returned as the same reference, and null when never set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One entry of {@code list}.
     */
    public static class ListBean {

        private String id;
        private String brand;
        private String name;
        /**
         * partsCode, oeCode and factoryNumber are three separate string codes; the class does not
         * prefer or merge any of them.
         */
        private String partsCode;
        private String oeCode;
        private String factoryNumber;
        private String specificationModel;
        private String measurementUnit;
        /**
         * categoryId travels with categoryName; the two are not checked against each other here.
         */
        private String categoryId;
        private String categoryName;
        /**
         * Held beside id as a second identifier string; getErpId returns it unchanged.
         */
        private String erpId;

        public String getId() {
            return id;
        }

        public String getBrand() {
            return brand;
        }

        public String getName() {
            return name;
        }

        public String getPartsCode() {
            return partsCode;
        }

        public String getOeCode() {
            return oeCode;
        }

        public String getFactoryNumber() {
            return factoryNumber;
        }

        public String getSpecificationModel() {
            return specificationModel;
        }

        public String getMeasurementUnit() {
            return measurementUnit;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getErpId() {
            return erpId;
        }
    }
}
