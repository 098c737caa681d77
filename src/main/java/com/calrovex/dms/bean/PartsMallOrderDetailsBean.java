/*
 * Holds one mall order's detail as read-only values: status and return type, consignee and
 * supplier contacts, logistics data, the ordered parts and their sums. Amounts, counts and times
 * are all text, so callers parse them themselves; only exist is a real boolean, and it reads false
 * when absent. Each sum appears twice, as total_amount, count and kind and again as
 * final_total_amount, final_count and final_kind. Each PartslistBean line likewise carries
 * sales_count next to final_count.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code mOrderApi/orderDetail} answer (ApiService#queryPartsMallOrderDetails).
 */
public class PartsMallOrderDetailsBean {

    private String status;
    private String return_type;
    /**
     * This is a primitive boolean, so a missing value reads as false and cannot be told apart from
     * false.
     */
    private boolean exist;
    private String consignee_name;
    private String consignee_mobile;
    private String consignee_address;
    private String supplier_name;
    /**
     * Null when absent. getPartslist returns this same list, so a caller's change to it changes
     * the bean.
     */
    private List<PartslistBean> partslist;
    /**
     * Paired with final_total_amount, just as count pairs with final_count and kind with
     * final_kind. The bean never relates the two, so any difference comes from the answer as
     * given.
     */
    private String total_amount;
    private String final_total_amount;
    private String count;
    private String final_count;
    private String kind;
    private String final_kind;
    private String order_sn;
    private String created_at;
    private String shop_user_name;
    /**
     * The four time fields are independent strings. A stage that has not been reached keeps
     * whatever was sent, or null, since nothing fills it in here.
     */
    private String pay_time;
    private String pull_time;
    private String sign_time;
    private String delivery_time;
    private String logistics_name;
    private String logistics_contact_mobile;
    private String logistics_order_sn;
    private String freight;
    /**
     * Holds the text form of the logistics pay type as given; no code value is kept beside it.
     */
    private String logistics_pay_typeTxt;
    private String material_number;
    private String remark;
    private String id;
    private String supplier_mobile;

    public String getStatus() {
        return status;
    }

    public String getReturn_type() {
        return return_type;
    }

    public boolean isExist() {
        return exist;
    }

    public String getConsignee_name() {
        return consignee_name;
    }

    public String getConsignee_mobile() {
        return consignee_mobile;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public List<PartslistBean> getPartslist() {
        return partslist;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getFinal_total_amount() {
        return final_total_amount;
    }

    public String getCount() {
        return count;
    }

    public String getFinal_count() {
        return final_count;
    }

    public String getKind() {
        return kind;
    }

    public String getFinal_kind() {
        return final_kind;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getShop_user_name() {
        return shop_user_name;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getPull_time() {
        return pull_time;
    }

    public String getSign_time() {
        return sign_time;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public String getLogistics_name() {
        return logistics_name;
    }

    public String getLogistics_contact_mobile() {
        return logistics_contact_mobile;
    }

    public String getLogistics_order_sn() {
        return logistics_order_sn;
    }

    public String getFreight() {
        return freight;
    }

    public String getLogistics_pay_typeTxt() {
        return logistics_pay_typeTxt;
    }

    public String getMaterial_number() {
        return material_number;
    }

    public String getRemark() {
        return remark;
    }

    public String getId() {
        return id;
    }

    public String getSupplier_mobile() {
        return supplier_mobile;
    }

    /**
     * One entry of {@code partslist}.
     */
    public static class PartslistBean {

        /**
         * The picture link is plain text used as it comes, with no check of its form.
         */
        private String picurl;
        private String parts_name;
        private String parts_brand_name;
        private String parts_code;
        private String parts_factory_code;
        /**
         * Price and counts are text, so multiplying sales_price by sales_count is left to callers,
         * which must handle null.
         */
        private String sales_price;
        private String sales_count;
        private String parts_unit_name;
        private String final_count;

        public String getPicurl() {
            return picurl;
        }

        public String getParts_name() {
            return parts_name;
        }

        public String getParts_brand_name() {
            return parts_brand_name;
        }

        public String getParts_code() {
            return parts_code;
        }

        public String getParts_factory_code() {
            return parts_factory_code;
        }

        public String getSales_price() {
            return sales_price;
        }

        public String getSales_count() {
            return sales_count;
        }

        public String getParts_unit_name() {
            return parts_unit_name;
        }

        public String getFinal_count() {
            return final_count;
        }
    }
}
