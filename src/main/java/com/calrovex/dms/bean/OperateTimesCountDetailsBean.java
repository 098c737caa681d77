/*
 * A data holder that groups three kinds of nested record (ListCarBean, MapsBean and ShopBean
 * lists) with a few single text values such as shop and pack names. Nothing is computed. Each
 * getter returns the field as stored. Lists are handed back by reference, so a caller that edits a
 * returned list edits the one held here. Four fields (listCar, UseType, UseShopType, shoplist)
 * have getters but no setters, so they stay null unless something writes the private fields
 * directly, for example through reflection.
 */
package com.calrovex.dms.bean;

import java.util.ArrayList;
import java.util.List;

public class OperateTimesCountDetailsBean {

    /**
     * Declared as the concrete ArrayList type rather than List, so any value stored here must be
     * an ArrayList. No method in this class assigns it.
     */
    private ArrayList<ListCarBean> listCar;
    /**
     * UseType and UseShopType have getters only, so from ordinary Java code outside the class they
     * can be read but not changed.
     */
    private String UseType;
    private String shopName;
    private String UseShopType;
    /**
     * setMaps stores the caller's list reference without copying, and getMaps returns that same
     * object, so the caller and this bean share one list.
     */
    private List<MapsBean> maps;
    private String packId;
    private String packName;
    /**
     * ShopBean is an inner (non-static) class, so each element is tied to some enclosing
     * OperateTimesCountDetailsBean instance.
     */
    private List<ShopBean> shoplist;

    /**
     * Returns null unless the field was written directly, because nothing in this class assigns
     * UseType.
     */
    public String getUseType() {
        return UseType;
    }

    public ArrayList<ListCarBean> getListCar() {
        return listCar;
    }

    public String getUseShopType() {
        return UseShopType;
    }

    /**
     * Returns the stored list itself, or null, since no setter or constructor fills shoplist.
     */
    public List<ShopBean> getShoplist() {
        return shoplist;
    }

    public String getPackId() {
        return packId;
    }

    /**
     * Plain assignment with no validation: null or empty strings are stored exactly as given, and
     * the same holds for setShopName and setPackName.
     */
    public void setPackId(String packId) {
        this.packId = packId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public List<MapsBean> getMaps() {
        return maps;
    }

    public void setMaps(List<MapsBean> maps) {
        this.maps = maps;
    }

    /**
     * Static nested class, so it can be created without an outer bean instance. Almost every
     * value, including quantities and money amounts such as AmountQty, TotalQty, totalMoney,
     * DiscountMoney, UnitPrice and FlowPrice, is held as a String. A caller doing arithmetic must
     * parse it and handle null or non-numeric text itself.
     */
    public static class MapsBean {

        private String saleManName;
        private String GCommone;
        private String AmountQty;
        private String IComment;
        private String TotalQty;
        private String ShopName;
        private String BizTag;
        private String totalMoney;
        private String CardDetailID;
        private String DiscountMoney;
        private String ItemID;
        private String FlowPrice;
        private String WorkerName;
        private String FlowCode;
        private String UnitPrice;
        private String WorkHours;
        private String FlowName;
        private String PackName;
        /**
         * FlowType is the only primitive field in MapsBean, so when unset it reads as 0 rather
         * than null, and an unset value cannot be told apart from an explicit 0.
         */
        private int FlowType;
        private String ApplyShopID;
        private String ExpireTime;
        private String PackID;
        private String GoodsID;

        public String getSaleManName() {
            return saleManName;
        }

        public void setSaleManName(String saleManName) {
            this.saleManName = saleManName;
        }


        public String getGCommone() {
            return GCommone;
        }

        /**
         * this. is required because the parameter has exactly the field's spelling; without it the
         * line would assign the parameter to itself. IComment's setter relies on the same rule.
         */
        public void setGCommone(String GCommone) {
            this.GCommone = GCommone;
        }

        public String getAmountQty() {
            return AmountQty;
        }

        /**
         * The parameter starts with a lower-case letter, so the bare name AmountQty on the left
         * resolves to the field. Renaming the parameter to AmountQty would make this line assign
         * the parameter to itself and leave the field unchanged. Every other setter below that
         * omits this. depends on the same case difference.
         */
        public void setAmountQty(String amountQty) {
            AmountQty = amountQty;
        }

        public String getIComment() {
            return IComment;
        }

        public void setIComment(String IComment) {
            this.IComment = IComment;
        }

        public String getTotalQty() {
            return TotalQty;
        }

        public void setTotalQty(String totalQty) {
            TotalQty = totalQty;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String shopName) {
            ShopName = shopName;
        }

        public String getBizTag() {
            return BizTag;
        }

        public void setBizTag(String bizTag) {
            BizTag = bizTag;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getCardDetailID() {
            return CardDetailID;
        }

        public void setCardDetailID(String cardDetailID) {
            CardDetailID = cardDetailID;
        }

        public String getDiscountMoney() {
            return DiscountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            DiscountMoney = discountMoney;
        }

        public String getItemID() {
            return ItemID;
        }

        public void setItemID(String itemID) {
            ItemID = itemID;
        }

        public String getFlowPrice() {
            return FlowPrice;
        }

        public void setFlowPrice(String flowPrice) {
            FlowPrice = flowPrice;
        }

        public String getWorkerName() {
            return WorkerName;
        }

        public void setWorkerName(String workerName) {
            WorkerName = workerName;
        }

        public String getFlowCode() {
            return FlowCode;
        }

        public void setFlowCode(String flowCode) {
            FlowCode = flowCode;
        }

        public String getUnitPrice() {
            return UnitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            UnitPrice = unitPrice;
        }

        public String getWorkHours() {
            return WorkHours;
        }

        public void setWorkHours(String workHours) {
            WorkHours = workHours;
        }

        public String getFlowName() {
            return FlowName;
        }

        public void setFlowName(String flowName) {
            FlowName = flowName;
        }

        public String getPackName() {
            return PackName;
        }

        public void setPackName(String packName) {
            PackName = packName;
        }

        public int getFlowType() {
            return FlowType;
        }

        /**
         * Accepts any int. No allowed range or named constants are defined here, so checking a
         * value is left to callers.
         */
        public void setFlowType(int flowType) {
            FlowType = flowType;
        }

        public String getApplyShopID() {
            return ApplyShopID;
        }

        public void setApplyShopID(String applyShopID) {
            ApplyShopID = applyShopID;
        }

        public String getExpireTime() {
            return ExpireTime;
        }

        public void setExpireTime(String expireTime) {
            ExpireTime = expireTime;
        }

        public String getPackID() {
            return PackID;
        }

        public void setPackID(String packID) {
            PackID = packID;
        }

        public String getGoodsID() {
            return GoodsID;
        }

        public void setGoodsID(String goodsID) {
            GoodsID = goodsID;
        }
    }

    /**
     * Inner (non-static) class. Creating one needs an enclosing bean, as in outer.new ShopBean(),
     * and each instance keeps a hidden reference to that outer object. It declares no constructor
     * and no setters, so its fields keep their defaults (null, or false for isSuper) unless
     * written directly, for example through reflection.
     */
    public class ShopBean {

        private String orderType;
        /**
         * A primitive boolean defaults to false. Following the JavaBeans convention for booleans,
         * its getter is isSuper() rather than getIsSuper().
         */
        private boolean isSuper;
        private String expiredDate;
        private String legalPersonMobile;
        private String orderTime;
        private String province;
        private String areaName;
        private String salesManager;
        private String id;
        private String yearQuota;
        private String yearPrice;
        /**
         * lat and lng are kept as Strings with no parsing or range check here, so converting them
         * to numbers is left to callers.
         */
        private String lat;
        private String area;
        private String lng;
        private String shopLevel;
        private String shopSource;
        private String tags;
        private String shopNameAbbreviation;
        private String mobilePhone;
        private String provinceName;
        private String shopType;
        private String region;
        private String unionID;
        private String city;
        private String openingTime;
        private String regionName;
        private String shopName;
        private String description;
        private String shopState;
        private String createType;
        private String managerID;
        private String twoRegionName;
        private String twoRegion;
        private String legalPersonName;
        private String accountSize;
        private String cityName;
        private String contactorWxOpenID;
        private String shopScore;
        private String reShopType;
        private String startTime;
        private String miniV2ShopScore;
        private String shopCode;
        private String address;
        private String brands;
        private String business;
        /**
         * Despite the is- prefix this is a String, not a boolean, so its getter follows the String
         * pattern, getIsCheckReport().
         */
        private String isCheckReport;
        private String shopOpeningTime;
        private String createTime;
        private String regionId;
        private String ypCompanyID;
        private String OldF2CShopCode;
        private String contactorPhone;
        private String endTime;
        private String shopFullName;
        private String contactor;
        private String helpMobile;
        private String orderPhone;

        public String getOrderType() {
            return orderType;
        }

        public boolean isSuper() {
            return isSuper;
        }

        public String getExpiredDate() {
            return expiredDate;
        }

        public String getLegalPersonMobile() {
            return legalPersonMobile;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getProvince() {
            return province;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getSalesManager() {
            return salesManager;
        }

        public String getId() {
            return id;
        }

        public String getYearQuota() {
            return yearQuota;
        }

        public String getYearPrice() {
            return yearPrice;
        }

        public String getLat() {
            return lat;
        }

        public String getArea() {
            return area;
        }

        public String getLng() {
            return lng;
        }

        public String getShopLevel() {
            return shopLevel;
        }

        public String getShopSource() {
            return shopSource;
        }

        public String getTags() {
            return tags;
        }

        public String getShopNameAbbreviation() {
            return shopNameAbbreviation;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getShopType() {
            return shopType;
        }

        public String getRegion() {
            return region;
        }

        public String getUnionID() {
            return unionID;
        }

        public String getCity() {
            return city;
        }

        public String getOpeningTime() {
            return openingTime;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getShopName() {
            return shopName;
        }

        public String getDescription() {
            return description;
        }

        public String getShopState() {
            return shopState;
        }

        public String getCreateType() {
            return createType;
        }

        public String getManagerID() {
            return managerID;
        }

        public String getTwoRegionName() {
            return twoRegionName;
        }

        public String getTwoRegion() {
            return twoRegion;
        }

        public String getLegalPersonName() {
            return legalPersonName;
        }

        public String getAccountSize() {
            return accountSize;
        }

        public String getCityName() {
            return cityName;
        }

        public String getContactorWxOpenID() {
            return contactorWxOpenID;
        }

        public String getShopScore() {
            return shopScore;
        }

        public String getReShopType() {
            return reShopType;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getMiniV2ShopScore() {
            return miniV2ShopScore;
        }

        public String getShopCode() {
            return shopCode;
        }

        public String getAddress() {
            return address;
        }

        public String getBrands() {
            return brands;
        }

        public String getBusiness() {
            return business;
        }

        public String getIsCheckReport() {
            return isCheckReport;
        }

        public String getShopOpeningTime() {
            return shopOpeningTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRegionId() {
            return regionId;
        }

        public String getYpCompanyID() {
            return ypCompanyID;
        }

        public String getOldF2CShopCode() {
            return OldF2CShopCode;
        }

        public String getContactorPhone() {
            return contactorPhone;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getShopFullName() {
            return shopFullName;
        }

        public String getContactor() {
            return contactor;
        }

        public String getHelpMobile() {
            return helpMobile;
        }

        public String getOrderPhone() {
            return orderPhone;
        }
    }
}
