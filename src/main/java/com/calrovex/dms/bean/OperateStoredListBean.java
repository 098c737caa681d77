/*
 * Models a stored-value card record: card, customer and package ids, buying and applying shop ids
 * and names, money amounts (total, charge, gift, balance) and creation, payment and activation
 * times. It also holds a list of shops and a list of cars. Scalar fields have getter and setter
 * pairs, while UseType, UseShopType, shoplist and listCar have getters only. The nested ShopBean
 * describes one shop with location, contact, scoring, region, type and quota fields, all exposed
 * through getters alone. Its values can therefore come only from code inside the class or from
 * reflection.
 */
package com.calrovex.dms.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Does not implement Serializable, so Java serialization of an instance throws
 * NotSerializableException. The element types held in its two lists would also have to be
 * serializable before that could work.
 */
public class OperateStoredListBean {

    /**
     * UseType and UseShopType have getters but no setters, so they stay null unless they are
     * assigned by reflection.
     */
    private String UseType;
    /**
     * The element type is the inner, non-static ShopBean, so every ShopBean instance needs an
     * enclosing OperateStoredListBean. Code creating one writes outer.new ShopBean(), and any
     * reflective builder must be able to supply that outer instance.
     */
    private List<ShopBean> shoplist;

    private String PayeeTime;//收款时间
    private String GiftMoney;//赠送金额
    private String BuyShopID;//购买门店
    private String ShopName;//购卡门店


    private String CreateTime;
    private String UnionID;//微信卡包id
    private String CustomerID;//客户账号id
    private String CardID;// 卡id
    private String applyShopName;//核卡门店
    private String Money;//流动优惠券 激活金额

    /**
     * Money amounts are text, so totals must be parsed first; for example, joining TotalMoney
     * "100" and GiftMoney "20" as strings gives "10020", not 120.
     */
    private String TotalMoney;//金额
    private String Type;
    /**
     * PacKName and PackName differ only in the case of the K and are separate fields.
     * getPacKName() and getPackName() return different values, as their field comments show, so
     * callers must pick the right one.
     */
    private String PacKName;//流动优惠券
    private String balance;//余额 

    private String PackName;//卡种名称
    private String ID;
    private String ApplyShopID;//流动优惠券核销
    /**
     * PacKID has no PackID counterpart in this class; its only accessors are getPacKID and
     * setPacKID.
     */
    private String PacKID;//卡包id
    private String BizID;
    private String ChargeMoney;
    private String LastTime;//激活时间
    private String BizCode;
    private String UseShopType;
    /**
     * Declared as the concrete ArrayList while shoplist uses List. The getter hands back the
     * stored reference itself, so a caller's add or remove changes this bean's list.
     */
    private ArrayList<ListCarBean> listCar;

    public String getUseType() {
        return UseType;
    }

    public ArrayList<ListCarBean> getListCar() {
        return listCar;
    }

    public String getUseShopType() {
        return UseShopType;
    }

    public List<ShopBean> getShoplist() {
        return shoplist;
    }

    public String getPayeeTime() {
        return PayeeTime;
    }

    public void setPayeeTime(String payeeTime) {
        PayeeTime = payeeTime;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getGiftMoney() {
        return GiftMoney;
    }

    public void setGiftMoney(String giftMoney) {
        GiftMoney = giftMoney;
    }

    public String getBuyShopID() {
        return BuyShopID;
    }

    public void setBuyShopID(String buyShopID) {
        BuyShopID = buyShopID;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getUnionID() {
        return UnionID;
    }

    public void setUnionID(String unionID) {
        UnionID = unionID;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getCardID() {
        return CardID;
    }

    public void setCardID(String cardID) {
        CardID = cardID;
    }

    public String getApplyShopName() {
        return applyShopName;
    }

    public void setApplyShopName(String applyShopName) {
        this.applyShopName = applyShopName;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getPacKName() {
        return PacKName;
    }

    public void setPacKName(String pacKName) {
        PacKName = pacKName;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPackName() {
        return PackName;
    }

    public void setPackName(String packName) {
        PackName = packName;
    }

    public String getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        TotalMoney = totalMoney;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getApplyShopID() {
        return ApplyShopID;
    }

    public void setApplyShopID(String applyShopID) {
        ApplyShopID = applyShopID;
    }

    public String getPacKID() {
        return PacKID;
    }

    public void setPacKID(String pacKID) {
        PacKID = pacKID;
    }

    public String getBizID() {
        return BizID;
    }

    public void setBizID(String bizID) {
        BizID = bizID;
    }

    public String getChargeMoney() {
        return ChargeMoney;
    }

    public void setChargeMoney(String chargeMoney) {
        ChargeMoney = chargeMoney;
    }

    public String getLastTime() {
        return LastTime;
    }

    public void setLastTime(String lastTime) {
        LastTime = lastTime;
    }

    public String getBizCode() {
        return BizCode;
    }

    public void setBizCode(String bizCode) {
        BizCode = bizCode;
    }
        /**
         * Fields are declared in scattered places, with region and legalPersonName placed between
         * getters. Java resolves fields regardless of where they sit in the class body, so moving
         * them changes nothing.
         */
        public class ShopBean{

        private String expiredDate;
        private String legalPersonMobile;
        private String orderType;
        private String orderTime;
        private String provinceName;
        private String accountSize;
        private String cityName;
        private String contactorWxOpenID;
        private String regionName;
        private String shopScore;
        private String reShopType;
        private String miniV2ShopScore;
        private String twoRegionName;
        private String twoRegion;
        private String isCheckReport;
        private String createTime;
        private String regionId;
        private String orderPhone;
        /**
         * Primitive boolean, false unless it is set. Its getter isSuper() makes bean introspection
         * report the property as "super", not "isSuper".
         */
        private boolean isSuper;
        private String helpMobile;


        /**
         * Every identifier, coordinate, score and date in this class is a String, so numeric
         * comparison or sorting needs parsing first; as text, "9" sorts after "10".
         */
        private String id; //门店ID
        private String shopCode;//门店编号
        private String shopName;//门店名称
        private String shopNameAbbreviation;//门店简称
        private String areaName;//区域名称

        private String address;//门店地址
        private String contactor;//联系人
        private String contactorPhone;//联系人电话
        /**
         * Coordinates are kept as text and must be parsed before any numeric use; an unset one is
         * null.
         */
        private String lng;
        private String lat;

        private String openingTime;//营业时间
        private String brands;//主营车型
        private String description;//简介
        private String area;//区域
        private String shopType;

        private String shopLevel;
        private String managerID;
        private String city;
        private String province;
        private String shopState;

        private String shopSource;//门店来源
        private String ypCompanyID;//被收购来源F2F门店
        private String tags;
        private String endTime;
        private String startTime;

        private String shopScoreUnused_placeholder_removed;

        private String mobilePhone;
        private String createType;
        private String business;//营业范围
        private String shopOpeningTime;//开店时间
        private String OldF2CShopCode;//收购门店之前的门店代码
        private String shopFullName;//门店全称
        private String salesManager;//区域销售经理id
        private String unionID;
        private String yearQuota;//年度门店创建限额
        private String yearPrice;//缴费金额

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

        /**
         * Returns region, which is declared further down with its own comment. It is distinct from
         * regionName, regionId, twoRegion and twoRegionName, each of which has its own getter.
         */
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

        /**
         * Declared after the getter that reads it, which Java permits because a field's position
         * in the class body does not affect access.
         */
        private String region;//二级区域名称

        /**
         * Reads legalPersonName, which is declared further down in the same way as region.
         */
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

        private String legalPersonName;//法人姓名

        public String getHelpMobile() {
            return helpMobile;
        }

        public String getOrderPhone() {
            return orderPhone;
        }
    }

}
