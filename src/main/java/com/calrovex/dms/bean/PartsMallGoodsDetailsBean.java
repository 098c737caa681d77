/*
 * Holds one part's details as read-only values. It has naming and code fields, several prices,
 * packing and origin data, a list of name and value specification pairs, and a list of
 * GoodsCarModelObject entries. Every scalar is a String, including the flag-like and count-like
 * values, so callers parse or compare the text themselves.
 */
package com.calrovex.dms.bean;

import com.calrovex.dms.bean.mall.GoodsCarModelObject;

import java.util.List;

/**
 * Data of the {@code app-store/get-car-model} answer (ApiService#goodsCarmodel and 1 more).
 */
public class PartsMallGoodsDetailsBean {

    private String code;
    private String name_cn;
    private String brand_name;
    private String factory_code;
    /**
     * A String rather than a boolean, so tests compare its text; null when absent.
     */
    private String is_add_car;
    private String showName;
    /**
     * price, online_price, plus_price and propose_price are four separate text values; nothing
     * here picks between them or checks that they parse.
     */
    private String price;
    private String unit_name;
    private String online_price;
    private String plus_price;
    private String packing_instruction;
    /**
     * Also text rather than a boolean, so it needs the same textual comparison as is_add_car.
     */
    private String is_oe;
    private String origin_place;
    /**
     * Text as well, so parse it before using it as a quantity.
     */
    private String min_packing_num;
    private String quality;
    private String propose_price;
    private String adaptable_vehicle;
    /**
     * Each entry is a text name and value pair; the list is null when absent.
     */
    private List<Specification_infoBean> specification_info;
    private String parts_replace_num;
    private String id;
    /**
     * Null when absent; check it before iterating.
     */
    private List<GoodsCarModelObject> car_model;

    public String getCode() {
        return code;
    }

    public String getName_cn() {
        return name_cn;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getFactory_code() {
        return factory_code;
    }

    public String getIs_add_car() {
        return is_add_car;
    }

    public String getShowName() {
        return showName;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public String getOnline_price() {
        return online_price;
    }

    public String getPlus_price() {
        return plus_price;
    }

    public String getPacking_instruction() {
        return packing_instruction;
    }

    public String getIs_oe() {
        return is_oe;
    }

    public String getOrigin_place() {
        return origin_place;
    }

    public String getMin_packing_num() {
        return min_packing_num;
    }

    public String getQuality() {
        return quality;
    }

    public String getPropose_price() {
        return propose_price;
    }

    public String getAdaptable_vehicle() {
        return adaptable_vehicle;
    }

    public List<Specification_infoBean> getSpecification_info() {
        return specification_info;
    }

    public String getParts_replace_num() {
        return parts_replace_num;
    }

    public String getId() {
        return id;
    }

    public List<GoodsCarModelObject> getCar_model() {
        return car_model;
    }

    /**
     * One entry of {@code specification_info}.
     */
    public static class Specification_infoBean {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
