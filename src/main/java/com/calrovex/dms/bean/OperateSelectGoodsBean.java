/*
 * Models one page of selectable goods lines: the outer object carries a page size and the list of
 * ItemsBean rows. Each row holds catalogue data (codes, names, spec, brand), prices, quantities,
 * several discount figures, storage, service pack, salesman and builder assignments, mostly as
 * strings. Some row fields start with defaults ("0", "1" or empty text), so a freshly created row
 * reads usable values before any setter runs. getQty and getPickingQty substitute "0" when
 * StringUtils.isEmpty reports the stored text empty. Rows and their nested Builder entries
 * implement Serializable while the page wrapper does not, so Java serialization can write rows but
 * not the wrapper.
 */
package com.calrovex.dms.bean;

import com.calrovex.dms.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class OperateSelectGoodsBean {

    private int pageSize;
    /**
     * Items stays null until setItems runs, and getItems returns this same list reference, so
     * changes made through it alter this bean's contents.
     */
    private List<ItemsBean> Items;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * ItemsBean is a static nested class, so it can be created without an outer page object. Being
     * Serializable, all its non-transient fields must serialize: they are strings, booleans and a
     * builderList of Builder, which is itself Serializable; the list implementation passed in must
     * also be serializable.
     */
    public static class ItemsBean implements Serializable {

        /**
         * ServiceIsBillUpdate starts as empty text, not null, so getServiceIsBillUpdate returns ""
         * until a setter runs.
         */
        private String ServiceIsBillUpdate ="";
        private String ID;
        private String BrandID;
        private String BrandName;
        private String CardDetailID;
        private String CategoryID;
        private String Comment;
        private String OEMCode;
        private String BizTag;
        private String CategoryName;
        private String CreateTime;
        private String MatchCarModel;
        private String GoodsCode;
        private String Unit;
        private String MatchPlateNumber;
        private String GoodsName;
        private String UnitPrice;
        private String FactoryCode;
        private String qty;
        private String CostPrice;
        /**
         * DiscountNumber (capital D), DiscountNumber_copy and the lowercase discountNumber
         * declared further down are three independent fields; setting one never updates the
         * others.
         */
        private String DiscountNumber;
        private String DiscountNumber_copy;
        private String LastPurchasePrice;
        private String Spec;
        /**
         * Defaults give a new row saleQty "0", discountPrice "0", isCheck false, PurchasePrice
         * "0", PurchaseQty "1", PurchaseMoney "0" and empty storage name and id. For example, an
         * untouched row reads a purchase of quantity "1" at price "0" with money "0". Their
         * setters store any value, including null, and these getters have no fallback.
         */
        private String saleQty="0";
        private String discountPrice="0";
        private boolean isCheck=false;
        private String PurchasePrice="0";
        private String PurchaseQty="1";
        private String PurchaseMoney="0";
        private String storageName="";
        private String storageId="";
        private boolean isTotal=false;
        private String servicePackID;
        private String servicePackName;
        private String servicePackDetailID;
        private String discountPriceOne;
        private String billPartDetailID;
        /**
         * The row's own builderId and builderName are separate from builderList; setting the list
         * does not change them, and setting them does not change the list.
         */
        private String builderId;
        private String builderName;

        public String getF2cDiscountType() {
            return f2cDiscountType;
        }

        public void setF2cDiscountType(String f2cDiscountType) {
            this.f2cDiscountType = f2cDiscountType;
        }

        public String getF2cDisountNumber() {
            return f2cDisountNumber;
        }

        public void setF2cDisountNumber(String f2cDisountNumber) {
            this.f2cDisountNumber = f2cDisountNumber;
        }

        public String getF2cDetailId() {
            return f2cDetailId;
        }

        public void setF2cDetailId(String f2cDetailId) {
            this.f2cDetailId = f2cDetailId;
        }

        public String getF2cAmountMoney() {
            return f2cAmountMoney;
        }

        public void setF2cAmountMoney(String f2cAmountMoney) {
            this.f2cAmountMoney = f2cAmountMoney;
        }

        /**
         * The four f2c fields have no defaults, so their getters return null until set.
         */
        private String f2cDiscountType;
        private String f2cDisountNumber;
        private String f2cAmountMoney;
        private String f2cDetailId;
        private String unit_rate;
        private String unit_name;
        private String location;
        private String saleManID;
        private String saleManName;
        private String shopQty;
        private String dmsQty;
        private List<Builder> builderList;
        private String erpID;
        /**
         * pickingQty has no initial value; its getter supplies "0" instead.
         */
        private String pickingQty;

        public void setPickingQty(String pickingQty) {
            this.pickingQty = pickingQty;
        }

        public String getPickingQty() {
            // Returns "0" when StringUtils.isEmpty reports the stored text empty, otherwise the
            // stored text, e.g. after setPickingQty("3") it reads "3".
            return StringUtils.isEmpty(pickingQty)?"0":pickingQty;
        }

        public void setErpID(String erpID) {
            this.erpID = erpID;
        }

        public String getDmsQty() {
            return dmsQty;
        }

        public void setDmsQty(String dmsQty) {
            this.dmsQty = dmsQty;
        }

        public String getShopQty() {
            return shopQty;
        }

        public void setShopQty(String shopQty) {
            this.shopQty = shopQty;
        }

        public void setUnit_rate(String unit_rate) {
            this.unit_rate = unit_rate;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getUnit_rate() {
            return unit_rate;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public String getLocation() {
            return location;
        }

        public String getDiscountNumber_copy() {
            return DiscountNumber_copy;
        }

        public void setDiscountNumber_copy(String discountNumber_copy) {
            DiscountNumber_copy = discountNumber_copy;
        }

        public String getErpID() {
            return erpID;
        }

        public String getSaleManID() {
            return saleManID;
        }

        public void setSaleManID(String saleManID) {
            this.saleManID = saleManID;
        }

        public String getSaleManName() {
            return saleManName;
        }

        public void setSaleManName(String saleManName) {
            this.saleManName = saleManName;
        }

        /**
         * This reads the lowercase discountNumber field, not DiscountNumber, so
         * getUrgentDiscountNumber and getDiscountNumber can return different values for the same
         * row.
         */
        public String getUrgentDiscountNumber() {
            return discountNumber;
        }

        private String discountNumber;

        /**
         * The parameter name differs from the field name, but this setter writes discountNumber,
         * the field getUrgentDiscountNumber reads.
         */
        public void setUrgentDiscountNumber(String urgentDiscountNumber) {
            this.discountNumber = urgentDiscountNumber;
        }

        /**
         * Under JavaBeans naming this accessor pair forms a property called total, while the field
         * is named isTotal. Code that maps by field name and code that maps by accessor therefore
         * see different names; isCheck and setCheck below work the same way.
         */
        public boolean isTotal() {
            return isTotal;
        }

        public void setTotal(boolean total) {
            isTotal = total;
        }

        public void setPurchasePrice(String purchasePrice) {
            PurchasePrice = purchasePrice;
        }

        public void setPurchaseQty(String purchaseQty) {
            PurchaseQty = purchaseQty;
        }

        public void setPurchaseMoney(String purchaseMoney) {
            PurchaseMoney = purchaseMoney;
        }

        public void setStorageName(String storageName) {
            this.storageName = storageName;
        }

        public void setStorageId(String storageId) {
            this.storageId = storageId;
        }

        public String getPurchasePrice() {
            return PurchasePrice;
        }

        public String getPurchaseQty() {
            return PurchaseQty;
        }

        public String getPurchaseMoney() {
            return PurchaseMoney;
        }

        public String getStorageName() {
            return storageName;
        }

        public String getStorageId() {
            return storageId;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * amount has no default, unlike saleQty and discountPrice, so it reads null until set.
         */
        private String amount;

        public String getLastPurchasePrice() {
            return LastPurchasePrice;
        }

        public void setLastPurchasePrice(String lastPurchasePrice) {
            LastPurchasePrice = lastPurchasePrice;
        }

        public String getBrandID() {
            return BrandID;
        }

        public void setBrandID(String brandID) {
            BrandID = brandID;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String categoryName) {
            CategoryName = categoryName;
        }

        public String getServicePackID() {
            return servicePackID;
        }

        public void setServicePackID(String servicePackID) {
            this.servicePackID = servicePackID;
        }

        public String getServicePackName() {
            return servicePackName;
        }

        public void setServicePackName(String servicePackName) {
            this.servicePackName = servicePackName;
        }

        public String getServicePackDetailID() {
            return servicePackDetailID;
        }

        public void setServicePackDetailID(String servicePackDetailID) {
            this.servicePackDetailID = servicePackDetailID;
        }

        public String getDiscountPriceOne() {
            return discountPriceOne;
        }

        public void setDiscountPriceOne(String discountPriceOne) {
            this.discountPriceOne = discountPriceOne;
        }

        public String getBillPartDetailID() {
            return billPartDetailID;
        }

        public void setBillPartDetailID(String billPartDetailID) {
            this.billPartDetailID = billPartDetailID;
        }

        public String getBuilderId() {
            return builderId;
        }

        public void setBuilderId(String builderId) {
            this.builderId = builderId;
        }

        public String getBuilderName() {
            return builderName;
        }

        public void setBuilderName(String builderName) {
            this.builderName = builderName;
        }

        public List<Builder> getBuilderList() {
            return builderList;
        }

        /**
         * The given list is stored as passed, so later changes to the caller's list show up in
         * this row.
         */
        public void setBuilderList(List<Builder> mBuilderList) {
            this.builderList = mBuilderList;
        }

        public String getCardDetailID() {
            return CardDetailID;
        }

        public void setCardDetailID(String cardDetailID) {
            CardDetailID = cardDetailID;
        }

        /**
         * discountPrice starts as "0", so an untouched row reports a zero discount price rather
         * than null.
         */
        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getDiscountNumber() {
            return DiscountNumber;
        }

        public void setDiscountNumber(String discountNumber) {
            DiscountNumber = discountNumber;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getSaleQty() {
            return saleQty;
        }

        public void setSaleQty(String saleQty) {
            this.saleQty = saleQty;
        }

        public String getCategoryID() {
            return CategoryID;
        }

        public void setCategoryID(String categoryID) {
            CategoryID = categoryID;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String comment) {
            Comment = comment;
        }

        public String getOEMCode() {
            return OEMCode;
        }

        public void setOEMCode(String OEMCode) {
            this.OEMCode = OEMCode;
        }

        public String getBizTag() {
            return BizTag;
        }

        public void setBizTag(String bizTag) {
            BizTag = bizTag;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getMatchCarModel() {
            return MatchCarModel;
        }

        public void setMatchCarModel(String matchCarModel) {
            MatchCarModel = matchCarModel;
        }

        public String getGoodsCode() {
            return GoodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            GoodsCode = goodsCode;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String unit) {
            Unit = unit;
        }

        public String getMatchPlateNumber() {
            return MatchPlateNumber;
        }

        public void setMatchPlateNumber(String matchPlateNumber) {
            MatchPlateNumber = matchPlateNumber;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String brandName) {
            BrandName = brandName;
        }

        public String getUnitPrice() {
            return UnitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            UnitPrice = unitPrice;
        }

        public String getFactoryCode() {
            return FactoryCode;
        }

        public void setFactoryCode(String factoryCode) {
            FactoryCode = factoryCode;
        }

        /**
         * Falls back to "0" when StringUtils.isEmpty reports qty empty; setQty still stores the
         * raw value, so the field itself can hold the empty value while the getter reports "0".
         */
        public String getQty() {
            return StringUtils.isEmpty(qty)?"0":qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCostPrice() {
            return CostPrice;
        }

        public void setCostPrice(String costPrice) {
            CostPrice = costPrice;
        }

        public String getSpec() {
            return Spec;
        }

        public void setSpec(String spec) {
            Spec = spec;
        }

        /**
         * changePrice has no default and no fallback in its getter.
         */
        private String changePrice;

        public String getChangePrice() {
            return changePrice;
        }

        public void setChangePrice(String changePrice) {
            this.changePrice = changePrice;
        }

        public String getServiceIsBillUpdate() {
            return ServiceIsBillUpdate;
        }

        public void setServiceIsBillUpdate(String serviceIsBillUpdate) {
            ServiceIsBillUpdate = serviceIsBillUpdate;
        }

        /**
         * Builder is a static, Serializable id and name pair, which lets a row's builderList be
         * serialized together with the row.
         */
        public static class Builder implements Serializable {
            private String builderId;
            private String builderName;

            public String getBuilderId() {
                return builderId;
            }

            public void setBuilderId(String builderId) {
                this.builderId = builderId;
            }

            public String getBuilderName() {
                return builderName;
            }

            public void setBuilderName(String builderName) {
                this.builderName = builderName;
            }
        }
    }
}
