/*
 * Holds one order record as plain fields: top-level order data, plus three lists of nested line
 * records for item lines, part lines and surcharge lines, each list filled with instances of one
 * of the static nested classes below. Nearly every accessor reads or writes its field unchanged,
 * but four top-level getters pass the value through StringUtils first, and the part line class
 * keeps two case-differing fields in step through one setter. No method computes, validates or
 * totals anything, so amounts, dates and quantities stay text exactly as supplied. The only order
 * of calls that matters is that a setter must run before its getter returns anything other than
 * the field's default.
 */
package com.calrovex.dms.bean;

import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so every field starts at its Java default:
 * null for the strings and lists, and 0 for payState and sheetState. A freshly created instance
 * therefore returns null from most getters until the matching setter has run.
 */
public class OperateRepairDetailsOrderBean {

    /**
     * Only a getter is declared for this field, so an instance filled solely through this class's
     * accessors reports null here.
     */
    private String f2cCardID;

    /**
     * Kept apart from nLevelID; each has its own accessors, and setting one never changes the
     * other.
     */
    private String levelID;
    private String name;
    private String plateNumber;


    private String customerID;
    /**
     * Money values here and in the other amount fields are held as text, so any arithmetic needs
     * parsing by the caller, and a null or non-numeric value is stored and returned unchanged.
     */
    private String goodsDiscountMoney;
    private String itemDiscountMoney;
    private String carID;
    private String shopWay;
    private String carModel;

    private String pickName;
    private String bizTag;
    private String cardID;

    private String managerID;
    private String mobilePhone;
    /**
     * Reached through two accessor pairs, getvIN/setvIN and getVIN/setVIN, that share this one
     * field; whichever setter ran last decides what both getters return.
     */
    private String vIN;
    private String money;

    private String cardTimeDiscount;

    private String oilQuantity;


    private String estimatedDeliveryTime;
    /**
     * A primitive int, so it can never be null and reads as 0 until setPayState runs; from inside
     * this class an unset value cannot be told apart from an explicit 0.
     */
    private int payState;
    /**
     * Same as payState: a primitive that defaults to 0 until setSheetState is called.
     */
    private int sheetState;
    private String wxNickName;
    private String wxOpenID;
    private String cardMoneyT;
    private String wxMiniV2OpenID;
    private String depositMoney;
    private String bdimg;
    private String faultDescription;
    private String brandLogo;
    private String formerMileage;

    private String amountMoney;
    private String surchargesCostMoeny;
    private String surchargesMoeny;


    private String songCarRenPhone;

    private String songCarRen;
    private String comment;
    /**
     * Only a getter is declared for this field, and it routes the value through
     * StringUtils.getNullOrString instead of returning it directly.
     */
    private String billDate;

    private String customerName;
    private String cardCode;

    private String carTypeId;

    /**
     * Separate from formerMileage and nextCareMilage; no method here relates the three readings to
     * one another.
     */
    private String milage;
    private String pickNameID;
    private String insuranceCompanyID;
    private String commercialInsuranceDate;
    private String compulsoryInsuranceDate;
    private String insuranceExpireDate;
    private String nextAuditDate;
    private String nextCareDate;
    private String pickTime;
    private String repairDescription;
    /**
     * Getter only, and independent of nextCareMilage, which has its own setter; a value set
     * through setNextCareMilage does not show up here.
     */
    private String nextCareMilageBillsheet;
    private String nextCareMilage;
    private String accountCategory;
    /**
     * Reached through two accessor pairs, getnLevelID/setnLevelID and getNLevelID/setNLevelID,
     * that all use this one field, so the last setter called wins for both getters.
     */
    private String nLevelID;

    /**
     * Returns whatever StringUtils.getNullOrString yields for the stored value rather than the raw
     * field, so null handling follows that helper. getNextCareMilageBillsheet and getBizTag use
     * the same helper, while most other getters return their fields raw.
     */
    public String getBillDate() {
        return StringUtils.getNullOrString(billDate);
    }

    /**
     * Goes through the same helper as getBillDate; because no setter exists, the helper is only
     * ever handed this field's default unless the value is set by other means.
     */
    public String getNextCareMilageBillsheet() {
        return StringUtils.getNullOrString(nextCareMilageBillsheet);
    }

    public String getF2cCardID() {
        return f2cCardID;
    }

    /**
     * Returns the empty string whenever StringUtils.isEmpty judges shopWay empty, and the stored
     * text otherwise. For example, a stored "" comes back as "", and a stored "1" comes back as
     * "1" unchanged.
     */
    public String getShopWay() {
        return StringUtils.isEmpty(shopWay)?"":shopWay;
    }

    public String getManagerID() {
        return managerID;
    }

    /**
     * Stores the reference as given; no check is made on format or emptiness.
     */
    public void setManagerID(String managerID) {
        this.managerID = managerID;
    }

    /**
     * Writes the same field as setVIN, so calling one after the other leaves only the second
     * value.
     */
    public void setvIN(String vIN) {
        this.vIN = vIN;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public String getMoney() {
        return money;
    }

    /**
     * Writes the same field as setNLevelID, so both names are interchangeable for storing the
     * value.
     */
    public void setnLevelID(String nLevelID) {
        this.nLevelID = nLevelID;
    }

    public void setBdimg(String bdimg) {
        this.bdimg = bdimg;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public String getWxOpenID() {
        return wxOpenID;
    }

    public void setWxOpenID(String wxOpenID) {
        this.wxOpenID = wxOpenID;
    }

    public String getWxMiniV2OpenID() {
        return wxMiniV2OpenID;
    }

    public void setWxMiniV2OpenID(String wxMiniV2OpenID) {
        this.wxMiniV2OpenID = wxMiniV2OpenID;
    }

    /**
     * Stores the text with no numeric check, so a malformed amount is found only when some caller
     * tries to parse it.
     */
    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    /**
     * Same as setDepositMoney: the amount is kept as text exactly as passed.
     */
    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Stores null or empty values as they are; the swap to "" happens only when the value is read
     * through getShopWay.
     */
    public void setShopWay(String shopWay) {
        this.shopWay = shopWay;
    }

    /**
     * Returns the field shared with getVIN, so both getters give the same result.
     */
    public String getvIN() {
        return vIN;
    }

    /**
     * Returns the field shared with getNLevelID.
     */
    public String getnLevelID() {
        return nLevelID;
    }

    public String getBdimg() {
        return bdimg;
    }

    public String getPickNameID() {
        return pickNameID;
    }

    public void setPickNameID(String pickNameID) {
        this.pickNameID = pickNameID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    /**
     * Returns 0 for an order whose sheet state was never set.
     */
    public int getSheetState() {
        return sheetState;
    }

    public void setSheetState(int sheetState) {
        this.sheetState = sheetState;
    }

    /**
     * The order keeps its own surcharge cost and surcharge amount fields, apart from the per-line
     * values in billSurcharges. Nothing here sums the lines into these fields, so the two can
     * differ unless the caller keeps them in step.
     */
    public String getSurchargesCostMoeny() {
        return surchargesCostMoeny;
    }

    public void setSurchargesCostMoeny(String surchargesCostMoeny) {
        this.surchargesCostMoeny = surchargesCostMoeny;
    }

    public String getAccountCategory() {
        return accountCategory;
    }

    public void setAccountCategory(String accountCategory) {
        this.accountCategory = accountCategory;
    }

    public String getEstimatedDeliveryTime() {
        return estimatedDeliveryTime;
    }

    public void setEstimatedDeliveryTime(String estimatedDeliveryTime) {
        this.estimatedDeliveryTime = estimatedDeliveryTime;
    }

    /**
     * Returns 0 when setPayState has never been called.
     */
    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public String getCommercialInsuranceDate() {
        return commercialInsuranceDate;
    }

    public void setCommercialInsuranceDate(String commercialInsuranceDate) {
        this.commercialInsuranceDate = commercialInsuranceDate;
    }

    public String getCarID() {
        return carID;
    }

    public void setCarID(String carID) {
        this.carID = carID;
    }

    public String getNextCareDate() {
        return nextCareDate;
    }

    public void setNextCareDate(String nextCareDate) {
        this.nextCareDate = nextCareDate;
    }



    /**
     * An order-level amount stored apart from the surcharge lines; see getSurchargesCostMoeny for
     * the same caution.
     */
    public String getSurchargesMoeny() {
        return surchargesMoeny;
    }

    public void setSurchargesMoeny(String surchargesMoeny) {
        this.surchargesMoeny = surchargesMoeny;
    }

    public String getItemDiscountMoney() {
        return itemDiscountMoney;
    }

    public void setItemDiscountMoney(String itemDiscountMoney) {
        this.itemDiscountMoney = itemDiscountMoney;
    }

    /**
     * Returns the raw mileage text; formerMileage and nextCareMilage are read separately and never
     * compared here.
     */
    public String getMilage() {
        return milage;
    }

    public void setMilage(String milage) {
        this.milage = milage;
    }

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getOilQuantity() {
        return oilQuantity;
    }

    public void setOilQuantity(String oilQuantity) {
        this.oilQuantity = oilQuantity;
    }

    public String getInsuranceCompanyID() {
        return insuranceCompanyID;
    }

    public void setInsuranceCompanyID(String insuranceCompanyID) {
        this.insuranceCompanyID = insuranceCompanyID;
    }

    /**
     * Same field as getvIN; either getter can be used to read the value.
     */
    public String getVIN() {
        return vIN;
    }

    /**
     * Shares its field with setvIN; whichever setter ran last decides what both getters return.
     */
    public void setVIN(String vIN) {
        this.vIN = vIN;
    }

    /**
     * A stored total, not one computed from the line lists, so changing billItemDtail or
     * billPartDtail leaves it untouched.
     */
    public String getAmountMoney() {
        return amountMoney;
    }

    public void setAmountMoney(String amountMoney) {
        this.amountMoney = amountMoney;
    }

    public String getSongCarRenPhone() {
        return songCarRenPhone;
    }

    public void setSongCarRenPhone(String songCarRenPhone) {
        this.songCarRenPhone = songCarRenPhone;
    }

    public String getRepairDescription() {
        return repairDescription;
    }

    public void setRepairDescription(String repairDescription) {
        this.repairDescription = repairDescription;
    }

    public String getPickTime() {
        return pickTime;
    }

    public void setPickTime(String pickTime) {
        this.pickTime = pickTime;
    }

    public String getCardTimeDiscount() {
        return cardTimeDiscount;
    }

    public void setCardTimeDiscount(String cardTimeDiscount) {
        this.cardTimeDiscount = cardTimeDiscount;
    }

    public String getPickName() {
        return pickName;
    }

    public void setPickName(String pickName) {
        this.pickName = pickName;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public String getGoodsDiscountMoney() {
        return goodsDiscountMoney;
    }

    public void setGoodsDiscountMoney(String goodsDiscountMoney) {
        this.goodsDiscountMoney = goodsDiscountMoney;
    }

    public String getInsuranceExpireDate() {
        return insuranceExpireDate;
    }

    public void setInsuranceExpireDate(String insuranceExpireDate) {
        this.insuranceExpireDate = insuranceExpireDate;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCompulsoryInsuranceDate() {
        return compulsoryInsuranceDate;
    }

    public void setCompulsoryInsuranceDate(String compulsoryInsuranceDate) {
        this.compulsoryInsuranceDate = compulsoryInsuranceDate;
    }

    public String getNextAuditDate() {
        return nextAuditDate;
    }

    public void setNextAuditDate(String nextAuditDate) {
        this.nextAuditDate = nextAuditDate;
    }

    public String getSongCarRen() {
        return songCarRen;
    }

    public void setSongCarRen(String songCarRen) {
        this.songCarRen = songCarRen;
    }

    public String getFormerMileage() {
        return formerMileage;
    }

    public void setFormerMileage(String formerMileage) {
        this.formerMileage = formerMileage;
    }

    /**
     * Same field as getnLevelID.
     */
    public String getNLevelID() {
        return nLevelID;
    }

    /**
     * Same field as setnLevelID; a later call to either setter overwrites this one.
     */
    public void setNLevelID(String nLevelID) {
        this.nLevelID = nLevelID;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getNextCareMilage() {
        return nextCareMilage;
    }

    public void setNextCareMilage(String nextCareMilage) {
        this.nextCareMilage = nextCareMilage;
    }

    public String getLevelID() {
        return levelID;
    }

    public void setLevelID(String levelID) {
        this.levelID = levelID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getFaultDescription() {
        return faultDescription;
    }

    public void setFaultDescription(String faultDescription) {
        this.faultDescription = faultDescription;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Returns the stored text as set; nothing here derives it from cardID or cardTimeDiscount.
     */
    public String getCardMoneyT() {
        return cardMoneyT;
    }


    public void setCardMoneyT(String cardMoneyT) {
        this.cardMoneyT = cardMoneyT;
    }

    /**
     * Passes the value through StringUtils.getNullOrString, whereas the nested line beans return
     * their own bizTag fields raw, so an order and its lines can report a missing tag differently.
     */
    public String getBizTag() {
        return StringUtils.getNullOrString(bizTag);
    }

    /**
     * Stores the raw value; the helper is applied only on read.
     */
    public void setBizTag(String bizTag) {
        this.bizTag = bizTag;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    /**
     * The three line lists stay null until their setters run. Nothing here creates empty lists, so
     * code that walks them must handle null first.
     */
    private List<BillItemDtailBean> billItemDtail;
    private List<BillPartDtailBean> billPartDtail;
    private List<BillSurchargesBean> billSurcharges;

    public List<BillItemDtailBean> getBillItemDtail() {
        return billItemDtail;
    }

    /**
     * Keeps the caller's own list object, not a copy, so adding or removing lines in that list
     * later changes what getBillItemDtail returns.
     */
    public void setBillItemDtail(List<BillItemDtailBean> billItemDtail) {
        this.billItemDtail = billItemDtail;
    }

    public List<BillPartDtailBean> getBillPartDtail() {
        return billPartDtail;
    }

    /**
     * Stores the list reference as given, with the same sharing as setBillItemDtail.
     */
    public void setBillPartDtail(List<BillPartDtailBean> billPartDtail) {
        this.billPartDtail = billPartDtail;
    }

    public List<BillSurchargesBean> getBillSurcharges() {
        return billSurcharges;
    }

    /**
     * Stores the list reference as given; later edits to the caller's list are visible through
     * getBillSurcharges.
     */
    public void setBillSurcharges(List<BillSurchargesBean> billSurcharges) {
        this.billSurcharges = billSurcharges;
    }

    /**
     * One surcharge line held in billSurcharges. Every field is text, and each of the eleven
     * fields has a plain getter and setter with no conversion.
     */
    public static class BillSurchargesBean {
        private String surchargesID;
        private String unionID;
        /**
         * Separate from surchargesID; the two identifiers have their own accessors and neither is
         * derived from the other here.
         */
        private String id;
        private String shopID;
        private String createTime;
        private String surchargesName;
        /**
         * Held as text, so sorting lines by this value as strings puts "10" before "9" unless the
         * caller parses it to a number first.
         */
        private String sortID;
        private String sheetID;
        /**
         * Per-line amount and cost, kept as text and never added into the order-level surcharge
         * fields by this class.
         */
        private String surchargesMoeny;
        private String surchargesCostMoeny;
        private String comment;

        public String getSurchargesID() {
            return surchargesID;
        }

        public void setSurchargesID(String surchargesID) {
            this.surchargesID = surchargesID;
        }

        public String getUnionID() {
            return unionID;
        }

        public void setUnionID(String unionID) {
            this.unionID = unionID;
        }

        public String getSurchargesMoeny() {
            return surchargesMoeny;
        }

        public void setSurchargesMoeny(String surchargesMoeny) {
            this.surchargesMoeny = surchargesMoeny;
        }

        public String getSurchargesCostMoeny() {
            return surchargesCostMoeny;
        }

        public void setSurchargesCostMoeny(String surchargesCostMoeny) {
            this.surchargesCostMoeny = surchargesCostMoeny;
        }

        public String getSurchargesName() {
            return surchargesName;
        }

        public void setSurchargesName(String surchargesName) {
            this.surchargesName = surchargesName;
        }

        /**
         * The timestamp stays as text, so no date parsing or validation happens when it is set.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getSortID() {
            return sortID;
        }

        public void setSortID(String sortID) {
            this.sortID = sortID;
        }

        public String getSheetID() {
            return sheetID;
        }

        public void setSheetID(String sheetID) {
            this.sheetID = sheetID;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopID() {
            return shopID;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

    }

    /**
     * One part line held in billPartDtail. Several fields have only a getter, and the pair of
     * serviceIsBillUpdate fields is kept in step by a single setter.
     */
    public static class BillPartDtailBean {
        private String id;
        private String goodsID; //商品ID
        private String goodsCode; //商品编号
        private String goodsName; //商品名称
        private String brandName; // 品牌
        private String matchCarModel; //适用车型
        private String spec; //  规格
        private String unit; //单位
        /**
         * The location, shopQty and dmsQty fields have getters but no setters in this class, so
         * filling them only through the accessors leaves them null.
         */
        private String location; //货位
        private String shopQty; //门店库存
        private String dmsQty; //总店库存
        /**
         * Only a getter exists for qty, while saleQty and pickingQty each have their own setter;
         * no method here relates the three counts.
         */
        private String qty; //数量
        private String pickingQty; //出库量
        /**
         * Sale price, discount price, real money, amount and discount number are stored separately
         * as text; none is computed from the others here.
         */
        private String salePrice; //销售价
        private String discountPrice; //折扣价
        private String realMoney; //	实收金额
        private String amountMoney; //金额
        private String discountNumber; //折扣
        private String workerID; // 施工员
        private String workerName; //施工员
        private String saleManID; //	销售员
        private String saleManName; //销售员
        private String cardDetailID; //卡券ID
        private String servicePackID; //服务包ID
        private String servicePackDetailID; //服务包子项ID
        private String servicePackName; //服务包名称
        private String saleQty; // 销售数量
        private String erpID; //	ERP物料ID
        private String bizTag; //工单累计标识
        private String sortID; //排序ID
        private String comment;
        private String name;
        private String costPrice;
        /**
         * unit_rate and unit_name each have only a getter, so they read null for any line filled
         * only through this class's setters.
         */
        private String unit_rate;
        private String unit_name;
        private String categoryID; //配件分类
        private String factoryCode; //	原厂
        private String billPartDetailID;
        private String lastPickingTime;
        /**
         * Getter only, with no setter declared in this class.
         */
        private String changePrice;
        private String f2cDiscountType;
        private String f2cDisountNumber;
        private String f2cDetailId;
        private String f2cAmountMoney;
        /**
         * Differs from the next field only in the case of its first letter. The setter writes
         * both, but the getter reads only the capitalised one.
         */
        private String serviceIsBillUpdate;
        /**
         * Starts as "0", so getServiceIsBillUpdate returns "0" for a part line whose setter never
         * ran. In the item line bean, the same-named field starts null.
         */
        private String ServiceIsBillUpdate= "0";

        /**
         * Assigns the argument to both fields. For example, setServiceIsBillUpdate("1") leaves
         * both holding "1", while passing null makes the getter return null instead of the "0"
         * default.
         */
        public void setServiceIsBillUpdate(String serviceIsBillUpdate) {
            this.serviceIsBillUpdate = serviceIsBillUpdate;
            ServiceIsBillUpdate = serviceIsBillUpdate;
        }

        /**
         * Reads only the capitalised field, which is "0" by default or the last value passed to
         * the setter.
         */
        public String getServiceIsBillUpdate() {
            return ServiceIsBillUpdate;
        }

        /**
         * Returns null unless changePrice is set by something other than this class's accessors,
         * since no setter is declared.
         */
        public String getChangePrice() {
            return changePrice;
        }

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
         * Read-only here; no setter exists for unit_rate or unit_name.
         */
        public String getUnit_rate() {
            return unit_rate;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public String getLocation() {
            return location;
        }

        public String getShopQty() {
            return shopQty;
        }

        public String getDmsQty() {
            return dmsQty;
        }

        public String getFactoryCode() {
            return factoryCode;
        }

        public String getErpID() {
            return erpID;
        }

        public String getServicePackID() {
            return servicePackID;
        }

        public void setServicePackID(String servicePackID) {
            this.servicePackID = servicePackID;
        }

        /**
         * Read-only here; use getSaleQty or getPickingQty for the counts that have setters.
         */
        public String getQty() {
            return qty;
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


        public String getSaleManName() {
            return saleManName;
        }

        public void setSaleManName(String saleManName) {
            this.saleManName = saleManName;
        }

        public String getWorkerID() {
            return workerID;
        }

        public void setWorkerID(String workerID) {
            this.workerID = workerID;
        }
        public String getMatchCarModel() {
            return matchCarModel;
        }

        public void setMatchCarModel(String matchCarModel) {
            this.matchCarModel = matchCarModel;
        }
        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getBillPartDetailID() {
            return billPartDetailID;
        }

        public void setBillPartDetailID(String billPartDetailID) {
            this.billPartDetailID = billPartDetailID;
        }
        public String getRealMoney() {
            return realMoney;
        }

        public void setRealMoney(String realMoney) {
            this.realMoney = realMoney;
        }



        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getLastPickingTime() {
            return lastPickingTime;
        }

        public void setLastPickingTime(String lastPickingTime) {
            this.lastPickingTime = lastPickingTime;
        }

        public String getSaleManID() {
            return saleManID;
        }

        public void setSaleManID(String saleManID) {
            this.saleManID = saleManID;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAmountMoney() {
            return amountMoney;
        }

        public void setAmountMoney(String amountMoney) {
            this.amountMoney = amountMoney;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getCategoryID() {
            return categoryID;
        }

        public void setCategoryID(String categoryID) {
            this.categoryID = categoryID;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getDiscountNumber() {
            return discountNumber;
        }

        public void setDiscountNumber(String discountNumber) {
            this.discountNumber = discountNumber;
        }

        public String getGoodsID() {
            return goodsID;
        }

        public void setGoodsID(String goodsID) {
            this.goodsID = goodsID;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(String costPrice) {
            this.costPrice = costPrice;
        }

        /**
         * Reads workName, a field distinct from workerName; setWorkName and setWorkerName each
         * change only their own field.
         */
        public String getWorkName() {
            return workName;
        }

        public void setWorkName(String workName) {
            this.workName = workName;
        }

        /**
         * Declared below its accessors, which Java permits because instance fields are visible to
         * every method in the class regardless of order.
         */
        private String workName;
        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getCardDetailID() {
            return cardDetailID;
        }

        public void setCardDetailID(String cardDetailID) {
            this.cardDetailID = cardDetailID;
        }

        public String getSortID() {
            return sortID;
        }

        public void setSortID(String sortID) {
            this.sortID = sortID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPickingQty() {
            return pickingQty;
        }

        public void setPickingQty(String pickingQty) {
            this.pickingQty = pickingQty;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getSaleQty() {
            return saleQty;
        }

        public void setSaleQty(String saleQty) {
            this.saleQty = saleQty;
        }

        /**
         * Returns the field raw, unlike the order-level getBizTag, which goes through
         * StringUtils.getNullOrString.
         */
        public String getBizTag() {
            return bizTag;
        }

        public void setBizTag(String bizTag) {
            this.bizTag = bizTag;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }
    }

    /**
     * One charge item line held in billItemDtail. Every accessor is a plain read or write, and
     * isDeposit is the only primitive field.
     */
    public static class BillItemDtailBean {

        private String id;
        private String itemID; //  收费项目ID
        private String categoryID;
        private String amountMoney;
        private String discountPrice;
        private String itemName;
        private String workerID;
        private String sortID;
        private String comment;
        /**
         * The external supplier ID, name and cost are stored as given, and no accessor checks that
         * they are set together.
         */
        private String externalSupplierID;
        private String externalSupplierName;
        private String externalCostMoney;
        private String itemType;
        private String discountNumber;
        private String salePrice;
        private String itemCode; //项目编号
        private String bizTag;
        private String saleManName;
        private String saleManID;
        private String workerName;
        private String name;
        private String realMoney;
        private String cardDetailID;
        private String saleQty;
        private String servicePackID;
        private String servicePackDetailID;
        private String servicePackName;
        /**
         * Explicitly starts at 0, and as a primitive it can never be null, so getIsDeposit returns
         * 0 for a line whose setter never ran.
         */
        private int isDeposit=0;
        private String f2cDiscountType;
        private String f2cDisountNumber;
        private String f2cDetailId;
        private String f2cAmountMoney;
        /**
         * Has no initial value, so the getter returns null until the setter runs, unlike the part
         * line, whose same-named field starts as "0".
         */
        private String ServiceIsBillUpdate;

        public String getServiceIsBillUpdate() {
            return ServiceIsBillUpdate;
        }

        /**
         * Writes this single field only; the item bean has no lower-case twin to keep in step.
         */
        public void setServiceIsBillUpdate(String s) {
            ServiceIsBillUpdate = s;
        }

        /**
         * Returns 0 unless setIsDeposit stored another value.
         */
        public int getIsDeposit() {
            return isDeposit;
        }

        public void setIsDeposit(int isDeposit) {
            this.isDeposit = isDeposit;
        }

        /**
         * The four f2c fields mirror those in the part line bean, with the same plain accessors
         * and no link between them.
         */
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

        public String getExternalSupplierID() {
            return externalSupplierID;
        }

        public void setExternalSupplierID(String externalSupplierID) {
            this.externalSupplierID = externalSupplierID;
        }

        public String getExternalSupplierName() {
            return externalSupplierName;
        }

        public void setExternalSupplierName(String externalSupplierName) {
            this.externalSupplierName = externalSupplierName;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getExternalCostMoney() {
            return externalCostMoney;
        }

        public void setExternalCostMoney(String externalCostMoney) {
            this.externalCostMoney = externalCostMoney;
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

        public String getSaleManName() {
            return saleManName;
        }

        public void setSaleManName(String saleManName) {
            this.saleManName = saleManName;
        }

        public String getWorkerID() {
            return workerID;
        }

        public void setWorkerID(String workerID) {
            this.workerID = workerID;
        }

        /**
         * No method here derives realMoney or amountMoney from salePrice, discountPrice or
         * discountNumber. Each is stored exactly as set, so keeping them consistent is the
         * caller's job.
         */
        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getDiscountNumber() {
            return discountNumber;
        }

        public void setDiscountNumber(String discountNumber) {
            this.discountNumber = discountNumber;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getRealMoney() {
            return realMoney;
        }

        public void setRealMoney(String realMoney) {
            this.realMoney = realMoney;
        }

        public String getItemID() {
            return itemID;
        }

        public void setItemID(String itemID) {
            this.itemID = itemID;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        /**
         * Stored as text without any lookup, so nothing here confirms that the value matches the
         * order's cardID.
         */
        public String getCardDetailID() {
            return cardDetailID;
        }

        public void setCardDetailID(String cardDetailID) {
            this.cardDetailID = cardDetailID;
        }

        /**
         * Text again, so ordering lines by this value needs parsing for numeric order, as with the
         * other sortID fields.
         */
        public String getSortID() {
            return sortID;
        }

        public void setSortID(String sortID) {
            this.sortID = sortID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSaleManID() {
            return saleManID;
        }

        public void setSaleManID(String saleManID) {
            this.saleManID = saleManID;
        }

        public String getAmountMoney() {
            return amountMoney;
        }

        public void setAmountMoney(String amountMoney) {
            this.amountMoney = amountMoney;
        }

        public String getSaleQty() {
            return saleQty;
        }

        public void setSaleQty(String saleQty) {
            this.saleQty = saleQty;
        }

        /**
         * Returns the stored value raw; no StringUtils helper is applied on this line bean.
         */
        public String getBizTag() {
            return bizTag;
        }

        public void setBizTag(String bizTag) {
            this.bizTag = bizTag;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        /**
         * Stored and returned unchanged, separately from the part line's categoryID, which has its
         * own field.
         */
        public String getCategoryID() {
            return categoryID;
        }

        public void setCategoryID(String categoryID) {
            this.categoryID = categoryID;
        }


    }

}
