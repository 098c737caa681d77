/*
 * Wraps a list of brand entries under the field u54c1u724cu5217u8868. Each entry implements
 * IndexableEntity, so an indexable list can order and group brands by their name.
 */
package com.calrovex.dms.bean;

import me.yokeyword.indexablerv.IndexableEntity;

import java.util.List;

/**
 * Data of the {@code carInfoMarketing/queryAllCarBrandsListMarketing} answer
 * (ApiService#queryOperateCarBrand).
 */
public class OperateCarBrandBean {

    private List<u54c1u724cu5217u8868Bean> u54c1u724cu5217u8868;

    public List<u54c1u724cu5217u8868Bean> getU54c1u724cu5217u8868() {
        return u54c1u724cu5217u8868;
    }

    /**
     * One brand of the indexed brand list: name and logo.
     */
    public static class u54c1u724cu5217u8868Bean implements IndexableEntity {

        private String brand;
        private String logo;

        /**
         * Returns brand, so the index key is the brand text itself, and a null brand gives a null
         * key.
         */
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
