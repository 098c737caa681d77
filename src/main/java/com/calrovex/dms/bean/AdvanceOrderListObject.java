/*
 * Holds one page of advance-order results: a total, plus a list of Item records that each describe
 * a single order. Items carry three stages of kind, count and amount (base, conform and final) and
 * several status codes next to matching *Txt display strings. Every accessor stores or returns its
 * field directly, with no copying or validation.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * 提前要货
 *
 */
public class AdvanceOrderListObject {

    /**
     * total is a String, not a number, so it must be parsed before any comparison with the list
     * size.
     */
    private String total;
    /**
     * null until setList is called. getList returns this same list object, so changes a caller
     * makes to it are seen by every holder of this instance.
     */
    private List<Item> list;

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotal() {
        return total;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    public List<Item> getList() {
        return list;
    }

    /**
     * Item is an inner (non-static) class: it can only be created with an enclosing instance
     * (outer.new Item()), and each Item keeps a reference to that outer object.
     */
    public class Item {
        private String id;
        private String supply_org_id;
        private String supplier_name;
        private String buy_customer_id;
        /**
         * kind, final_kind and conform_kind are text, while the matching count, final_count and
         * conform_count are ints and the amounts are Strings; each stage therefore mixes numeric
         * and textual types.
         */
        private String kind;
        private String final_kind;
        /**
         * pay_status is an int but status is a String, so the two codes are compared differently;
         * unset int fields read as 0.
         */
        private int pay_status;
        private String status;
        private String order_sn;
        private String created_id;
        private String created_at;
        private String is_shop;
        private String conform_kind;
        /**
         * count, conform_count and final_count default to 0 when never set, which looks the same
         * as an explicit zero.
         */
        private int count;
        private int conform_count;
        private int final_count;
        /**
         * total_amount and the conform/final amounts are Strings, so sums or comparisons need
         * parsing first.
         */
        private String total_amount;
        private String conform_total_amount;
        private String final_total_amount;
        private String shop_user_name;
        /**
         * The *Txt fields hold display text alongside their codes (statusTxt for status,
         * pay_statusTxt for pay_status, created_idTxt for created_id). order_typeTxt has no
         * matching code field in this class.
         */
        private String order_typeTxt;
        private String statusTxt;
        private String pay_statusTxt;
        private String created_idTxt;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setSupply_org_id(String supply_org_id) {
            this.supply_org_id = supply_org_id;
        }

        public String getSupply_org_id() {
            return supply_org_id;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setBuy_customer_id(String buy_customer_id) {
            this.buy_customer_id = buy_customer_id;
        }

        public String getBuy_customer_id() {
            return buy_customer_id;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public String getKind() {
            return kind;
        }

        public void setFinal_kind(String final_kind) {
            this.final_kind = final_kind;
        }

        public String getFinal_kind() {
            return final_kind;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setCreated_id(String created_id) {
            this.created_id = created_id;
        }

        public String getCreated_id() {
            return created_id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setIs_shop(String is_shop) {
            this.is_shop = is_shop;
        }

        public String getIs_shop() {
            return is_shop;
        }

        public void setConform_kind(String conform_kind) {
            this.conform_kind = conform_kind;
        }

        public String getConform_kind() {
            return conform_kind;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public void setConform_count(int conform_count) {
            this.conform_count = conform_count;
        }

        public int getConform_count() {
            return conform_count;
        }

        public void setFinal_count(int final_count) {
            this.final_count = final_count;
        }

        public int getFinal_count() {
            return final_count;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setConform_total_amount(String conform_total_amount) {
            this.conform_total_amount = conform_total_amount;
        }

        public String getConform_total_amount() {
            return conform_total_amount;
        }

        public void setFinal_total_amount(String final_total_amount) {
            this.final_total_amount = final_total_amount;
        }

        public String getFinal_total_amount() {
            return final_total_amount;
        }

        public void setShop_user_name(String shop_user_name) {
            this.shop_user_name = shop_user_name;
        }

        public String getShop_user_name() {
            return shop_user_name;
        }

        public void setOrder_typeTxt(String order_typeTxt) {
            this.order_typeTxt = order_typeTxt;
        }

        public String getOrder_typeTxt() {
            return order_typeTxt;
        }

        public void setStatusTxt(String statusTxt) {
            this.statusTxt = statusTxt;
        }

        public String getStatusTxt() {
            return statusTxt;
        }

        public void setPay_statusTxt(String pay_statusTxt) {
            this.pay_statusTxt = pay_statusTxt;
        }

        public String getPay_statusTxt() {
            return pay_statusTxt;
        }

        public void setCreated_idTxt(String created_idTxt) {
            this.created_idTxt = created_idTxt;
        }

        public String getCreated_idTxt() {
            return created_idTxt;
        }
    }
}
