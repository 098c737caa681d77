/*
 * Holds one page of parts-mall orders: an int total and a list of ListBean orders. Each order
 * carries identifiers, status, amounts, supplier contact details and a list of PartslistBean lines
 * for the parts ordered. Every field in all three classes has both a getter and a setter, and
 * every getter returns its field unchanged. Amounts, counts and prices are kept as Strings; total
 * and order_type are ints, and isExist is a boolean.
 */
package com.calrovex.dms.bean;

import java.util.List;

public class PartsMallOrderBean {

    /**
     * total is an int, unlike the String total in the goods list bean, so an unset value reads 0.
     * It is stored independently of list, and nothing here compares it with list.size().
     */
    private int total;
    /**
     * list has no initializer, so getList returns null until setList runs.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String kind;
        /**
         * count and kind sit beside final_count and final_kind. Each pair is stored separately,
         * and nothing here derives one value from the other or checks that they match.
         */
        private String count;
        /**
         * final_total_amount and total_amount are plain Strings with no computed relation. Nothing
         * sums PartslistBean line totals into them.
         */
        private String final_total_amount;
        private String created_at;
        private String total_amount;
        private String final_kind;
        private String is_shop;
        private String supplier_contact_name;
        private String supplier_mobile;
        private String id;
        private String final_count;
        private String supplier_name;
        private String order_sn;
        /**
         * status and statusTxt are independent fields, so setting status does not update
         * statusTxt.
         */
        private String status;
        private String statusTxt;
        /**
         * order_type is an int, so it reads 0 when unset.
         */
        private int order_type;
        /**
         * isExist is a primitive boolean and reads false until setExist(true) is called. Its
         * accessors are isExist and setExist, so JavaBean introspection reports a property named
         * exist rather than isExist.
         */
        private boolean isExist;
        private List<PartslistBean> partslist;

        public boolean isExist() {
            return isExist;
        }

        public void setExist(boolean exist) {
            // The parameter exist differs from the field name isExist, so the bare assignment
            // reaches the field without a this qualifier.
            isExist = exist;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getSupplier_mobile() {
            return supplier_mobile;
        }

        public void setSupplier_mobile(String supplier_mobile) {
            this.supplier_mobile = supplier_mobile;
        }

        public String getStatusTxt() {
            return statusTxt;
        }

        public void setStatusTxt(String statusTxt) {
            this.statusTxt = statusTxt;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getFinal_total_amount() {
            return final_total_amount;
        }

        public void setFinal_total_amount(String final_total_amount) {
            this.final_total_amount = final_total_amount;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getFinal_kind() {
            return final_kind;
        }

        public void setFinal_kind(String final_kind) {
            this.final_kind = final_kind;
        }

        public String getIs_shop() {
            return is_shop;
        }

        public void setIs_shop(String is_shop) {
            this.is_shop = is_shop;
        }

        public String getSupplier_contact_name() {
            return supplier_contact_name;
        }

        public void setSupplier_contact_name(String supplier_contact_name) {
            this.supplier_contact_name = supplier_contact_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFinal_count() {
            return final_count;
        }

        public void setFinal_count(String final_count) {
            this.final_count = final_count;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<PartslistBean> getPartslist() {
            return partslist;
        }

        public void setPartslist(List<PartslistBean> partslist) {
            this.partslist = partslist;
        }

        /**
         * PartslistBean is static, so a line can be created without an order instance. Lines are
         * reached through getPartslist, which returns null until setPartslist runs.
         */
        public static class PartslistBean {

            /**
             * sales_price, sales_count and sales_price_sum are stored separately, and nothing here
             * computes the sum. A price of "2.50" with a count of "4" yields "10.00" only if that
             * value is set explicitly.
             */
            private String sales_price;
            /**
             * arrival_count sits beside sales_count and final_count as a third independent
             * quantity, and no ordering between them is enforced.
             */
            private String arrival_count;
            private String final_price_sum;
            private String picurl;
            private String parts_brand_name;
            private String id;
            private String sales_price_sum;
            private String sales_count;
            private String parts_unit_name;
            private String parts_factory_code;
            /**
             * This final_count belongs to a single part line and is separate from the order-level
             * final_count in ListBean.
             */
            private String final_count;
            private String parts_name;
            private String parts_code;
            private String parts_category_name;

            public String getSales_price() {
                return sales_price;
            }

            public void setSales_price(String sales_price) {
                this.sales_price = sales_price;
            }

            public String getFinal_price_sum() {
                return final_price_sum;
            }

            public void setFinal_price_sum(String final_price_sum) {
                this.final_price_sum = final_price_sum;
            }

            public String getParts_code() {
                return parts_code;
            }

            public void setParts_code(String parts_code) {
                this.parts_code = parts_code;
            }

            public String getSales_price_sum() {
                return sales_price_sum;
            }

            public void setSales_price_sum(String sales_price_sum) {
                this.sales_price_sum = sales_price_sum;
            }

            public String getParts_brand_name() {
                return parts_brand_name;
            }

            public void setParts_brand_name(String parts_brand_name) {
                this.parts_brand_name = parts_brand_name;
            }

            public String getSales_count() {
                return sales_count;
            }

            public void setSales_count(String sales_count) {
                this.sales_count = sales_count;
            }

            public String getParts_category_name() {
                return parts_category_name;
            }

            public void setParts_category_name(String parts_category_name) {
                this.parts_category_name = parts_category_name;
            }

            public String getArrival_count() {
                return arrival_count;
            }

            public void setArrival_count(String arrival_count) {
                this.arrival_count = arrival_count;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getParts_unit_name() {
                return parts_unit_name;
            }

            public void setParts_unit_name(String parts_unit_name) {
                this.parts_unit_name = parts_unit_name;
            }

            public String getParts_factory_code() {
                return parts_factory_code;
            }

            public void setParts_factory_code(String parts_factory_code) {
                this.parts_factory_code = parts_factory_code;
            }

            public String getParts_name() {
                return parts_name;
            }

            public void setParts_name(String parts_name) {
                this.parts_name = parts_name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFinal_count() {
                return final_count;
            }

            public void setFinal_count(String final_count) {
                this.final_count = final_count;
            }
        }
    }
}
