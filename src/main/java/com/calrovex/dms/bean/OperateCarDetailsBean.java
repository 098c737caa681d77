/*
 * Holds one vehicle-and-owner record as flat mutable fields: mostly Strings, plus a boolean flag,
 * an int type code and two label lists. Callers read and write them through getters and setters
 * that do no validation or conversion. Some getters pass their field through
 * StringUtils.getNullOrString before returning it, while others return the raw field, so two
 * getters for related data can treat an unset value differently. Each method touches only its own
 * field, so no state is shared between them and no call order is required.
 */
package com.calrovex.dms.bean;

import com.calrovex.dms.utils.StringUtils;

import java.util.ArrayList;

/**
 * No field is initialised, so a new instance has null Strings and lists, false for the flag and 0
 * for the type code. Every setter stores its argument as given, null included.
 */
public class OperateCarDetailsBean {
    //做底层适配的ID
    private String id;
    //车牌号码
    private String plateNumber;
    private String name;
    // 手机号
    private String mobilePhone;
    //车辆ID
    private String iD;
    //商户ID
    private String shopID;
    /**
     * Kept as one String that the class neither splits nor checks, and it is separate from the
     * carLabel and customerLables lists.
     */
    private String tagsId;

    //市场指导价
    private String guidePrice;

    /**
     * Defaults to false. It has two readers, isPerfect() and isIsPerfect(), and one writer,
     * setIsPerfect, all on this same field.
     */
    private boolean isPerfect;

    /**
     * No setter exists for this list or for carLabel, so both stay null on a new instance unless
     * assigned from outside these methods.
     */
    private ArrayList<CustomerLabel> customerLables;

    private ArrayList<CarLabel> carLabel;

    private String discontinuationYear;

    /**
     * Independent of nLevelID: getLevelID passes this field through StringUtils.getNullOrString,
     * while both nLevelID getters return their field raw, and writing one never updates the other.
     */
    private String levelID;
    //车型
    private String carType;
    //驱动形式
    private String drivingForm;
    //保险到期时间
    private String insuranceExpireDate;
    /**
     * Money values here are plain Strings with no parsing. depositMoney, coupon, Money and
     * StayInMoney have getters but no setters in this class.
     */
    private String depositMoney;
    private String drivingLicense;
    //品牌
    private String brand;
    private String coupon;
    private String brandLogo;
    //颜色
    private String color;
    //发动机型号
    private String engineType;
    //售价
    private String Money;
    //入库价，销售时的成本价
    private String StayInMoney;
    //下次审车
    private String nextAuditDate;
    private String productionYear;
    // 变速器型号
    private String transmissionType;
    private String carModel;
    private String carDate;
    private String milage;
    //车主ID
    private String customerID;
    //商家经理ID
    private String managerID;
    //车型ID
    private String carTypeID;
    //气缸数
    private String cylinderNum;
    private String nLevelID;
    // 级别名称
    private String levelName;
    private String sourceType;
    private String customerName;
    //上次保养日期
    private String lastDate;
    /**
     * Separate from stayInTime: each has its own getter and setter, and neither value is derived
     * from the other.
     */
    private String stayStringime;
    //类型,0:服务顾问，1店长，2：品控，3：车队列表
    private int cusromerType;
    //下次审车时间
    private String nextAuditTime;
    //下次取车
    private String nextReturnDate;
    //送修人
    private String songCarRen;
    //送修电话
    private String songCarRenPhone;
    //存放时长
    private String stayInTime;
    //报价条数
    private String billSheetCount;
    //保险公司ID
    private String insuranceCompanyID;
    //保险公司名称
    private String inscName;
    //商业险到期日期
    private String commercialInsuranceDate;
    //下次保养日期
    private String nextCareDate;
    //下次保养里程
    private String nextCareMilage;
    //商业险到期日
    private String commercialInsuranceTime;
    //单位名称
    private String unitName;
    private String customerUnitID;
    //汽车厂商
    private String manufactor;
    private String creditMoney;
    private String chassisNum;
    //商业险保单号
    private String commercialInsuranceCode;
    //交强险保单号
    private String compulsoryInsuranceCode;
    /**
     * compulsoryInsuranceDate and compulsoryInsuranceTime are two independent fields. Only the
     * Date getter routes through StringUtils.getNullOrString; the Time getter returns the raw
     * value.
     */
    private String compulsoryInsuranceDate;
    private String compulsoryInsuranceTime;
    private String createTime;
    private String remainderMoney;
    private String displacement;
    private String checkoutMoneyLast;//上次结算
    private String checkoutMoneySum;//累计结算
    private String saleName;
    private String cardCode;
    private String cardID;
    private String annualmoney;

    private String buyDate; // 销售日期
    private String unionID;
    private String usersName;
    private String shopName;
    /**
     * Read by two getters: getvIN returns it raw and getVIN passes it through
     * StringUtils.getNullOrString, so the two can disagree when it is unset. setVIN is its only
     * writer.
     */
    private String vIN;

    private String model;

    private String wxMiniV2OpenID;

    private String carImgs;

    private String customerComment;

    /**
     * Declared two to a line. The four pro fields have getters and no setters, so code in this
     * class never writes them.
     */
    private String proUserName, proUserID;

    private String proCustomerName, proCustomerID;

    /**
     * Separate from mobilePhone. Both getters go through StringUtils.getNullOrString, and setting
     * one leaves the other unchanged.
     */
    private String mobilePhoneReal;

    private String series;

    /**
     * Independent of nextCareDate. Unlike that field, its getter returns the stored value without
     * the StringUtils helper.
     */
    private String nextCareTime;

    private String comment;

    /**
     * A third car type field beside carType and carTypeID. Each has its own accessor pair, and
     * only getCarTypeID uses the StringUtils helper.
     */
    private String carTypesId;

    private String customerInfoComment;

    /**
     * The getter is declared before its field. lastCompulsoryInsuranceTime,
     * latestInsuranceTimeStart and firstInsuranceTime have no setters here, so they are null
     * unless set from outside these methods.
     */
    public String getLastCompulsoryInsuranceTime() {
        return lastCompulsoryInsuranceTime;
    }

    private String lastCompulsoryInsuranceTime;
    private String latestInsuranceTimeStart;

    public String getLatestInsuranceTimeStart() {
        return latestInsuranceTimeStart;
    }

    public String getFirstInsuranceTime() {
        return firstInsuranceTime;
    }

    private String firstInsuranceTime;

    /**
     * Routed through StringUtils.getNullOrString, unlike getCustomerInfoComment and getComment,
     * which return their fields raw. The three are separate fields.
     */
    public String getCustomerComment() {
        return StringUtils.getNullOrString(customerComment);
    }

    /**
     * Hands out the stored list itself, not a copy, so adding or removing entries through the
     * result changes this bean. Returns null when the list was never assigned.
     */
    public ArrayList<CustomerLabel> getCustomerLables() {
        return customerLables;
    }

    /**
     * Same reference behaviour as getCustomerLables: callers share the bean's own list.
     */
    public ArrayList<CarLabel> getCarLabel() {
        return carLabel;
    }

    public String getProCustomerName() {
        return proCustomerName;
    }

    public String getProCustomerID() {
        return proCustomerID;
    }

    public String getProUserName() {
        return proUserName;
    }

    public String getProUserID() {
        return proUserID;
    }


    public String getWxMiniV2OpenID() {
        return StringUtils.getNullOrString(wxMiniV2OpenID);
    }

    public String getCarImgs() {
        return carImgs;
    }


    /**
     * The field is spelled with a capital M, as is StayInMoney. Both are read-only through this
     * class and returned as raw Strings without numeric parsing.
     */
    public String getMoney() {
        return Money;
    }

    public String getStayInMoney() {
        return StayInMoney;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    /**
     * Declared mid-class and, like wxMiniV2OpenID, exposed only through getters that wrap the
     * value in StringUtils.getNullOrString.
     */
    private String wxOpenID, wxNickName;


    public String getWxNickName() {
        return StringUtils.getNullOrString(wxNickName);
    }


    public String getWxOpenID() {
        return StringUtils.getNullOrString(wxOpenID);
    }

    public String getvIN() {
        return vIN;
    }




    /**
     * Same field and same raw result as getNLevelID; the two differ only in the case of the name.
     */
    public String getnLevelID() {
        return nLevelID;
    }


    public boolean isPerfect() {
        return isPerfect;
    }

    /**
     * Reads the iD field, as getID does. This is not getId, which reads the separate id field
     * through StringUtils.getNullOrString.
     */
    public String getiD() {
        return iD;
    }

    public String getMobilePhoneReal() {
        return StringUtils.getNullOrString(mobilePhoneReal);
    }

    public void setMobilePhoneReal(String mobilePhoneReal) {
        this.mobilePhoneReal = mobilePhoneReal;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getStayInTime() {
        return stayInTime;
    }

    public void setStayInTime(String stayInTime) {
        this.stayInTime = stayInTime;
    }

    public String getDiscontinuationYear() {
        return discontinuationYear;
    }

    public void setDiscontinuationYear(String discontinuationYear) {
        this.discontinuationYear = discontinuationYear;
    }

    public String getAnnualmoney() {
        return annualmoney;
    }

    public void setAnnualmoney(String annualmoney) {
        this.annualmoney = annualmoney;
    }

    /**
     * engineCode is declared just below its accessors and is a separate field from engineType.
     */
    public String getEngineCode() {
        return engineCode;
    }

    public void setEngineCode(String engineCode) {
        this.engineCode = engineCode;
    }

    private String engineCode;

    public String getCommercialInsuranceDate() {
        return StringUtils.getNullOrString(commercialInsuranceDate);
    }

    public void setCommercialInsuranceDate(String commercialInsuranceDate) {
        this.commercialInsuranceDate = commercialInsuranceDate;
    }

    public String getNextCareDate() {
        return StringUtils.getNullOrString(nextCareDate);
    }

    public void setNextCareDate(String nextCareDate) {
        this.nextCareDate = nextCareDate;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public String getRemainderMoney() {
        return remainderMoney;
    }

    public void setRemainderMoney(String remainderMoney) {
        this.remainderMoney = remainderMoney;
    }

    /**
     * Defaults to 0 on a new instance, so an unset bean reads as the first type in the field's own
     * code list. The setter accepts any int with no range check: setCusromerType(7) followed by
     * getCusromerType() returns 7.
     */
    public int getCusromerType() {
        return cusromerType;
    }

    public void setCusromerType(int cusromerType) {
        this.cusromerType = cusromerType;
    }

    public String getInsuranceCompanyID() {
        return insuranceCompanyID;
    }

    public void setInsuranceCompanyID(String insuranceCompanyID) {
        this.insuranceCompanyID = insuranceCompanyID;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getVIN() {
        return StringUtils.getNullOrString(vIN);
    }

    /**
     * Assigns the vIN field through the capitalised parameter, and both getVIN and getvIN then see
     * the new value.
     */
    public void setVIN(String VIN) {
        vIN = VIN;
    }

    /**
     * Reads id, not iD. setId and setID write different fields, so a caller must use the pair that
     * matches the value it holds.
     */
    public String getId() {
        return StringUtils.getNullOrString(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getLastDate() {
        return StringUtils.getNullOrString(lastDate);
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public String getStayStringime() {
        return stayStringime;
    }

    public void setStayStringime(String stayStringime) {
        this.stayStringime = stayStringime;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getCustomerUnitID() {
        return customerUnitID;
    }

    public void setCustomerUnitID(String customerUnitID) {
        this.customerUnitID = customerUnitID;
    }

    public String getManufactor() {
        return manufactor;
    }

    public void setManufactor(String manufactor) {
        this.manufactor = manufactor;
    }

    public String getCreditMoney() {
        return creditMoney;
    }

    public void setCreditMoney(String creditMoney) {
        this.creditMoney = creditMoney;
    }

    public String getChassisNum() {
        return chassisNum;
    }

    public void setChassisNum(String chassisNum) {
        this.chassisNum = chassisNum;
    }

    public String getCustomerName() {
        return StringUtils.getNullOrString(customerName);
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCompulsoryInsuranceCode() {
        return compulsoryInsuranceCode;
    }

    public void setCompulsoryInsuranceCode(String compulsoryInsuranceCode) {
        this.compulsoryInsuranceCode = compulsoryInsuranceCode;
    }

    /**
     * nextAuditDate and nextAuditTime are separate fields. This getter uses the StringUtils
     * helper, while getNextAuditTime returns its field raw.
     */
    public String getNextAuditDate() {
        return StringUtils.getNullOrString(nextAuditDate);
    }

    public void setNextAuditDate(String nextAuditDate) {
        this.nextAuditDate = nextAuditDate;
    }

    public String getNextReturnDate() {
        return nextReturnDate;
    }

    public void setNextReturnDate(String nextReturnDate) {
        this.nextReturnDate = nextReturnDate;
    }

    public String getMobilePhone() {
        return StringUtils.getNullOrString(mobilePhone);
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getLevelID() {
        return StringUtils.getNullOrString(levelID);
    }

    public void setLevelID(String levelID) {
        this.levelID = levelID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCustomerID() {
        return StringUtils.getNullOrString(customerID);
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    /**
     * birthday is declared after its accessors and is returned raw, with no date check.
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    private String birthday;

    /**
     * inscId and insuranceCompanyID are separate fields with no link kept between them, and only
     * this getter wraps its value with the StringUtils helper.
     */
    public String getInscId() {
        return StringUtils.getNullOrString(inscId);
    }

    public void setInscId(String inscId) {
        this.inscId = inscId;
    }

    private String inscId;

    public String getUnionID() {
        return unionID;
    }

    public void setUnionID(String unionID) {
        this.unionID = unionID;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCompulsoryInsuranceTime() {
        return compulsoryInsuranceTime;
    }

    public void setCompulsoryInsuranceTime(String compulsoryInsuranceTime) {
        this.compulsoryInsuranceTime = compulsoryInsuranceTime;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getEngineType() {
        return engineType;
    }

    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }

    public String getCarTypeID() {
        return StringUtils.getNullOrString(carTypeID);
    }

    public void setCarTypeID(String carTypeID) {
        this.carTypeID = carTypeID;
    }

    public String getProductionYear() {
        return productionYear;
    }

    public void setProductionYear(String productionYear) {
        this.productionYear = productionYear;
    }

    public String getManagerID() {
        return StringUtils.getNullOrString(managerID);
    }

    public void setManagerID(String managerID) {
        this.managerID = managerID;
    }

    public String getCommercialInsuranceCode() {
        return commercialInsuranceCode;
    }

    public void setCommercialInsuranceCode(String commercialInsuranceCode) {
        this.commercialInsuranceCode = commercialInsuranceCode;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    /**
     * milage is kept as a String, so no numeric or unit check happens here. The value passes
     * through StringUtils.getNullOrString.
     */
    public String getMilage() {
        return StringUtils.getNullOrString(milage);
    }

    public void setMilage(String milage) {
        this.milage = milage;
    }

    public String getCarDate() {
        return carDate;
    }

    public void setCarDate(String carDate) {
        this.carDate = carDate;
    }

    public String getTransmissionType() {
        return transmissionType;
    }

    public void setTransmissionType(String transmissionType) {
        this.transmissionType = transmissionType;
    }

    public String getNextAuditTime() {
        return nextAuditTime;
    }

    public void setNextAuditTime(String nextAuditTime) {
        this.nextAuditTime = nextAuditTime;
    }

    public String getBrandLogo() {
        return StringUtils.getNullOrString(brandLogo);
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getSongCarRenPhone() {
        return songCarRenPhone;
    }

    public void setSongCarRenPhone(String songCarRenPhone) {
        this.songCarRenPhone = songCarRenPhone;
    }

    public String getBillSheetCount() {
        return billSheetCount;
    }

    public void setBillSheetCount(String billSheetCount) {
        this.billSheetCount = billSheetCount;
    }

    /**
     * Distinct from commercialInsuranceDate, whose getter goes through
     * StringUtils.getNullOrString. This one returns the raw field.
     */
    public String getCommercialInsuranceTime() {
        return commercialInsuranceTime;
    }

    public void setCommercialInsuranceTime(String commercialInsuranceTime) {
        this.commercialInsuranceTime = commercialInsuranceTime;
    }

    public String getCylinderNum() {
        return cylinderNum;
    }

    public void setCylinderNum(String cylinderNum) {
        this.cylinderNum = cylinderNum;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getInsuranceExpireDate() {
        return StringUtils.getNullOrString(insuranceExpireDate);
    }

    public void setInsuranceExpireDate(String insuranceExpireDate) {
        this.insuranceExpireDate = insuranceExpireDate;
    }

    public String getPlateNumber() {
        return StringUtils.getNullOrString(plateNumber);
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getTagsId() {
        return tagsId;
    }

    public void setTagsId(String tagsId) {
        this.tagsId = tagsId;
    }

    public String getCompulsoryInsuranceDate() {
        return StringUtils.getNullOrString(compulsoryInsuranceDate);
    }

    public void setCompulsoryInsuranceDate(String compulsoryInsuranceDate) {
        this.compulsoryInsuranceDate = compulsoryInsuranceDate;
    }

    /**
     * The sum is not computed from checkoutMoneyLast or from any other field; both are stored
     * exactly as given.
     */
    public String getCheckoutMoneySum() {
        return checkoutMoneySum;
    }

    public void setCheckoutMoneySum(String checkoutMoneySum) {
        this.checkoutMoneySum = checkoutMoneySum;
    }

    public String getSongCarRen() {
        return songCarRen;
    }

    public void setSongCarRen(String songCarRen) {
        this.songCarRen = songCarRen;
    }

    public String getCustomerInfoComment() {
        return customerInfoComment;
    }

    public void setCustomerInfoComment(String customerInfoComment) {
        this.customerInfoComment = customerInfoComment;
    }

    public String getNLevelID() {
        return nLevelID;
    }

    /**
     * The only writer of nLevelID. The parameter's capital N is why the assignment needs no this
     * prefix.
     */
    public void setNLevelID(String NLevelID) {
        nLevelID = NLevelID;
    }

    public String getNextCareMilage() {
        return StringUtils.getNullOrString(nextCareMilage);
    }

    public void setNextCareMilage(String nextCareMilage) {
        this.nextCareMilage = nextCareMilage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getUsersName() {
        return StringUtils.getNullOrString(usersName);
    }

    public void setUsersName(String usersName) {
        this.usersName = usersName;
    }

    public String getNextCareTime() {
        return nextCareTime;
    }

    public void setNextCareTime(String nextCareTime) {
        this.nextCareTime = nextCareTime;
    }

    /**
     * Returns the same field as isPerfect(). setIsPerfect is the matching writer, so a value set
     * through it is seen by both readers.
     */
    public boolean isIsPerfect() {
        return isPerfect;
    }

    public void setIsPerfect(boolean isPerfect) {
        this.isPerfect = isPerfect;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCarTypesId() {
        return carTypesId;
    }

    public void setCarTypesId(String carTypesId) {
        this.carTypesId = carTypesId;
    }

    /**
     * Returns iD raw, the same as getiD.
     */
    public String getID() {
        return iD;
    }

    /**
     * Writes iD only; id, which getId reads, is left untouched.
     */
    public void setID(String iD) {
        this.iD = iD;
    }

    public String getCheckoutMoneyLast() {
        return checkoutMoneyLast;
    }

    public void setCheckoutMoneyLast(String checkoutMoneyLast) {
        this.checkoutMoneyLast = checkoutMoneyLast;
    }

    public String getDrivingForm() {
        return drivingForm;
    }

    public void setDrivingForm(String drivingForm) {
        this.drivingForm = drivingForm;
    }

    public String getInscName() {
        return StringUtils.getNullOrString(inscName);
    }

    public void setInscName(String inscName) {
        this.inscName = inscName;
    }

    /**
     * carModel, model and carType are three separate fields, and only getCarModel runs its value
     * through StringUtils.getNullOrString.
     */
    public String getCarModel() {
        return StringUtils.getNullOrString(carModel);
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }


}
