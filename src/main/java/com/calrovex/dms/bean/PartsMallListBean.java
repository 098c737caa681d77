/*
 * Holds one parts-mall goods entry: catalogue ids, names, store and company, stock figures,
 * prices, publishing status, remarks, rule fields and a list of RuleList component entries. Most
 * getters return the stored field unchanged. The exceptions are price, shop stock and company
 * stock, which go through CommonUtils.getNumber; online and plus price, which go through
 * StringUtils.getNullOrString; and getIs_add_car, which substitutes "1" for an empty value. Many
 * fields expose only a getter. Setters exist for codes, names, ids, image, unit, model remark,
 * quantities and prices.
 */
package com.calrovex.dms.bean;

import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

public class PartsMallListBean {

    /**
     * is_org is an int, so it reads 0 when unset. Other flag-like fields here, such as
     * publish_status, is_show_dosage and is_company, are Strings.
     */
    private int is_org;
    private String exhibition_stock;
    private String store_name;
    private String company_name;
    private String brand_id;
    private String dosage;
    private String is_show_dosage;
    /**
     * ruleList has no initializer and no setter in this class, so getRuleList returns null unless
     * the field is assigned outside these methods.
     */
    private List<RuleList> ruleList;
    private String big_parts_id;
    private String brand_url;
    private String erpQty;
    private String icon;
    private String category_id;
    private String publish_status;
    private String publish_statusTxt;
    private String remarks;
    private String ruletype1title;
    private String ruletype1;
    private String remarks2;
    private String rule_sign;
    private String head_stock;
    private String showName;
    private String localQty;
    /**
     * imgs and img are distinct fields. imgs has only a getter, while img has both a getter and a
     * setter.
     */
    private String imgs;
    private String is_add_car;
    private String img;
    private String id;
    private String unit_name;
    private String code;
    private String modelRemark;
    private String factory_code;
    private String brand_name;
    private String name_cn;
    private String price;
    private String dmsQty;
    private String online_price;
    private String plus_price;
    private String shopQty;
    private String shop_publish_status;
    private String company_stock;
    /**
     * Starts as "" with no setter, so getIs_company yields an empty string rather than null when
     * nothing else assigns it.
     */
    private String is_company = "";

    public String getDosage() {
        return dosage;
    }

    public String getIs_show_dosage() {
        return is_show_dosage;
    }

    public List<RuleList> getRuleList() {
        return ruleList;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getPublish_status() {
        return publish_status;
    }

    public String getIcon() {
        return icon;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getErpQty() {
        return erpQty;
    }

    public String getBrand_url() {
        return brand_url;
    }

    public String getPublish_statusTxt() {
        return publish_statusTxt;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public int getIs_org() {
        return is_org;
    }

    public String getExhibition_stock() {
        return exhibition_stock;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getBig_parts_id() {
        return big_parts_id;
    }


    public String getRuletype1title() {
        return ruletype1title;
    }

    public String getRuletype1() {
        return ruletype1;
    }

    public String getRemarks2() {
        return remarks2;
    }

    public String getRule_sign() {
        return rule_sign;
    }

    public String getImgs() {
        return imgs;
    }

    public String getHead_stock() {
        return head_stock;
    }


    public String getShowName() {
        return showName;
    }

    public String getLocalQty() {
        return localQty;
    }

    /**
     * Falls back to "1" when StringUtils.isEmpty judges the stored value empty; any other stored
     * value is returned as is.
     */
    public String getIs_add_car() {
        return StringUtils.isEmpty(is_add_car) ? "1" : is_add_car;
    }

    /**
     * Both this getter and getPlus_price return StringUtils.getNullOrString applied to the stored
     * field. Readers see that result, not the raw field.
     */
    public String getOnline_price() {
        return StringUtils.getNullOrString(online_price);
    }

    public String getPlus_price() {
        return StringUtils.getNullOrString(plus_price);
    }

    public String getShop_publish_status() {
        return shop_publish_status;
    }

    public String getIs_company() {
        return is_company;
    }

    /**
     * getCompany_stock, getShopQty and getPrice return CommonUtils.getNumber of the stored string
     * rather than the string itself.
     */
    public String getCompany_stock() {
        return CommonUtils.getNumber(company_stock);
    }

    public String getShopQty() {
        return CommonUtils.getNumber(shopQty);
    }

    public void setShopQty(String shopQty) {
        this.shopQty = shopQty;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getModelRemark() {
        return modelRemark;
    }

    public void setModelRemark(String modelRemark) {
        this.modelRemark = modelRemark;
    }

    /**
     * propose_price is declared among the accessors. Its getter returns the raw field, unlike
     * getPrice, which converts the value first.
     */
    private String propose_price;

    public String getPropose_price() {
        return propose_price;
    }

    public void setPropose_price(String propose_price) {
        this.propose_price = propose_price;
    }

    public String getPrice() {
        return CommonUtils.getNumber(price);
    }

    /**
     * Stores the argument untouched, while getPrice converts on read. A get straight after a set
     * can therefore return a different string than was passed in; the same holds for setShopQty.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getFactory_code() {
        return factory_code;
    }

    public void setFactory_code(String factory_code) {
        this.factory_code = factory_code;
    }

    //数据库记录ID
    private String dbID;

    public String getDbID() {
        return dbID;
    }

    public void setDbID(String dbID) {
        this.dbID = dbID;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName_cn() {
        return name_cn;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }

    /**
     * dmsQty is returned raw. Compare erpQty, exhibition_stock and head_stock, which also return
     * their fields directly, with shopQty and company_stock, which are converted.
     */
    public String getDmsQty() {
        return dmsQty;
    }

    public void setDmsQty(String dmsQty) {
        this.dmsQty = dmsQty;
    }

    /**
     * RuleList is a non-static inner class, so creating an instance needs an enclosing
     * PartsMallListBean. Entries are reached through getRuleList on that bean.
     */
    public class RuleList {
        private String imgs;
        private String componentId;
        private String versionvalue;
        private String partsId;
        private String componentname;
        /**
         * version and versionvalue are separate fields with separate accessors, and nothing here
         * derives one from the other.
         */
        private String version;

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getImgs() {
            return imgs;
        }

        public void setComponentId(String componentId) {
            this.componentId = componentId;
        }

        public String getComponentId() {
            return componentId;
        }

        public void setVersionvalue(String versionvalue) {
            this.versionvalue = versionvalue;
        }

        public String getVersionvalue() {
            return versionvalue;
        }

        public void setPartsId(String partsId) {
            this.partsId = partsId;
        }

        public String getPartsId() {
            return partsId;
        }

        public void setComponentname(String componentname) {
            this.componentname = componentname;
        }

        public String getComponentname() {
            return componentname;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }
    }
}
