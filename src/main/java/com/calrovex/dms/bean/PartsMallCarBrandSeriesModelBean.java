/*
 * Holds the car model groups answer. The outer object carries carGroupList, whose entries give
 * title, manufactor, carModel and groupId as text. BrandsBean has no fields of its own and only
 * encloses the indexed brand entry type.
 */
package com.calrovex.dms.bean;

import me.yokeyword.indexablerv.IndexableEntity;

import java.util.List;

/**
 * Data of the {@code carInfoMarketing/queryCarModelGroupPackage} answer
 * (ApiService#queryPartsMallCarBrandSeriesModel).
 */
public class PartsMallCarBrandSeriesModelBean {

    /**
     * Null when absent; check it before iterating.
     */
    private List<CarGroupListBean> carGroupList;

    public List<CarGroupListBean> getCarGroupList() {
        return carGroupList;
    }

    /**
     * The brands part of the answer.
     */
    public static class BrandsBean {

        /**
         * One brand of the indexed brand list: name and logo.
         */
        public static class u54c1u724cu5217u8868Bean implements IndexableEntity {

            /**
             * getFieldIndexBy returns this value, so the indexable list groups and orders entries
             * by brand text; logo plays no part in the index.
             */
            private String brand;
            private String logo;

            @Override
            public String getFieldIndexBy() {
                return brand;
            }

            public String getBrand() {
                return brand;
            }

            public String getLogo() {
                return logo;
            }
        }
    }

    /**
     * One entry of {@code carGroupList}.
     */
    public static class CarGroupListBean {

        private String title;
        private String manufactor;
        private String carModel;
        private String groupId;

        public String getTitle() {
            return title;
        }

        public String getManufactor() {
            return manufactor;
        }

        public String getCarModel() {
            return carModel;
        }

        public String getGroupId() {
            return groupId;
        }
    }
}
