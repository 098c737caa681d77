/*
 * Holds one page of parts-mall goods listing data. At the top level it keeps a String total, a
 * list of ListBean rows, an erpId, a localQty and a brand list. Each ListBean row carries one
 * item's ids, codes, names, prices, stock quantities and flags. Callers read rows through getters,
 * and two of those getters return a substituted value instead of the raw field.
 */
package com.calrovex.dms.bean;

import com.calrovex.dms.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PartsMallGoodsListBean {

    /**
     * erpId and localQty have getters but no setters in this class, so no method here assigns
     * them.
     */
    private String erpId;
    private String localQty;
    /**
     * brandList starts as an empty ArrayList, so getBrandList returns a non-null list even when
     * nothing was assigned. The getter hands out this same list object, so anything a caller adds
     * or removes shows up in this bean.
     */
    private List<PartsMallGoodsListBrandBean> brandList = new ArrayList<>();

    public String getErpId() {
        return erpId;
    }

    public String getLocalQty() {
        return localQty;
    }

    public List<PartsMallGoodsListBrandBean> getBrandList() {
        return brandList;
    }

    /**
     * total is kept as a String rather than a number. A caller that needs arithmetic has to parse
     * it, and a parse of an empty or non-numeric value fails.
     */
    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Unlike brandList, list has no initializer, so getList returns null until setList is called.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean is static, so a row can be created without an outer bean. It implements
     * Serializable and holds only String fields, so a row can go through Java serialization on its
     * own.
     */
    public static class ListBean implements Serializable {

        /**
         * showName and show_name are separate fields with separate getters. Neither getter falls
         * back to the other, so a value stored in one is not visible through the other.
         */
        private String showName;
        private String show_name;
        private String head_stock;
        private String imgs;
        private String shopQry;
        private String company_stock;
        private String id;
        private String unit_name;
        private String code;
        private String factory_code;
        private String brand_name;
        private String name_cn;
        private String price;
        /**
         * dmsQty, qty, maxQty and shopQry are all Strings with plain accessors. No relation
         * between them is enforced here; for example, a qty of "10" with a maxQty of "5" is stored
         * and returned as given.
         */
        private String dmsQty;
        private String qty;
        private String maxQty;
        private String goodslocation;
        private String storageId;
        private String dbGoodsId;
        private String propose_price;
        private String online_price;
        private String plus_price;
        private String shop_publish_status;
        private String is_add_car;
        /**
         * is_company starts as "" and has no setter here, so getIs_company returns an empty string
         * rather than null unless the field is assigned outside these methods.
         */
        private String is_company = "";

        public String getHead_stock() {
            return head_stock;
        }

        /**
         * This localQty belongs to a single row and is separate from the outer bean's localQty.
         * This one has a setter; the outer one does not.
         */
        private String localQty;

        public String getShowName() {
            return showName;
        }

        public String getShow_name() {
            return show_name;
        }

        public void setLocalQty(String localQty) {
            this.localQty = localQty;
        }

        public String getLocalQty() {
            return localQty;
        }

        /**
         * Returns "1" whenever StringUtils.isEmpty judges the stored value empty. Any other value,
         * such as "0", is returned unchanged.
         */
        public String getIs_add_car() {
            return StringUtils.isEmpty(is_add_car) ? "1" : is_add_car;
        }

        public String getOnline_price() {
            return online_price;
        }

        public String getPlus_price() {
            return plus_price;
        }

        public String getShop_publish_status() {
            return shop_publish_status;
        }


        public String getIs_company() {
            return is_company;
        }

        public String getCompany_stock() {
            return company_stock;
        }

        public String getShopQry() {
            return shopQry;
        }

        public void setShopQry(String shopQry) {
            this.shopQry = shopQry;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getFactory_code() {
            return factory_code;
        }

        public void setFactory_code(String factory_code) {
            this.factory_code = factory_code;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getName_cn() {
            return name_cn;
        }

        public void setName_cn(String name_cn) {
            this.name_cn = name_cn;
        }

        /**
         * Unlike the plain getters, this one passes the stored propose_price through
         * StringUtils.getNullOrString. A read can therefore differ from what setPropose_price
         * stored.
         */
        public String getPropose_price() {
            return StringUtils.getNullOrString(propose_price);
        }

        public void setPropose_price(String propose_price) {
            this.propose_price = propose_price;
        }

        public String getDbGoodsId() {
            return dbGoodsId;
        }

        public void setDbGoodsId(String dbGoodsId) {
            this.dbGoodsId = dbGoodsId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDmsQty() {
            return dmsQty;
        }

        public void setDmsQty(String dmsQty) {
            this.dmsQty = dmsQty;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getGoodslocation() {
            return goodslocation;
        }

        public void setGoodslocation(String goodslocation) {
            this.goodslocation = goodslocation;
        }

        public String getStorageId() {
            return storageId;
        }

        public void setStorageId(String storageId) {
            this.storageId = storageId;
        }

        public String getMaxQty() {
            return maxQty;
        }

        public void setMaxQty(String maxQty) {
            this.maxQty = maxQty;
        }

    }

}
