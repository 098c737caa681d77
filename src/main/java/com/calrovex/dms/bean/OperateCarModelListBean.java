/*
 * Holds one car model's catalogue attributes as a flat set of String fields, each read and written
 * through its own get/set pair. These cover identifiers, dimensions, engine, drivetrain,
 * equipment, pricing and sales dates. No method computes, validates or converts anything: a value
 * comes back exactly as it was set, and a field never set reads as null. Measurements and prices
 * are kept as text, so the units named in the field comments are not enforced and callers must
 * parse before doing arithmetic. Fields are independent of one another, and setting one never
 * updates a related one.
 */
package com.calrovex.dms.bean;

/**
 * There is no equals, hashCode or toString override, so two instances holding identical values
 * compare unequal and hash by object identity. Unlike OperateCardMoneyBean, this class does not
 * implement Serializable.
 */
public class OperateCarModelListBean {

    /**
     * 停产年份
     */
    private String discontinuationYear;

    /**
     * 进气形式
     */
    private String intakeForm;

    /**
     * liyangId, id and carmodelId are three separate identifier strings stored independently.
     * Nothing here checks that they refer to the same model or keeps them in step.
     */
    private String liyangId;

    /**
     * 前雾灯
     */
    private String frontFoglamp;

    /**
     * 上市年份
     */
    private String listedYear;

    /**
     * 前轮毂规格
     */
    private String frontwheelhubSpecification;

    /**
     * 当下销售
     */
    private String salesStatus;

    /**
     * 车辆驱动形式
     */
    private String drivingForm;

    /**
     * 缸径/mm
     */
    private String cylinderDiameter;

    /**
     * 车型名称
     */
    private String carModel;

    /**
     * Returns null until setCarModel has been called. There is no fallback to salesName,
     * salesVersion or carSeries when it is unset.
     */
    public String getCarModel() {
        return carModel;
    }

    /**
     * Stores the reference as given, as every setter in this class does: null, an empty string or
     * surrounding spaces are kept and later returned unchanged.
     */
    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    /**
     * cylinderDiameter, stroke and cylinderNum are stored separately from displacement and
     * cylinderVolume. No getter derives one from the others.
     */
    public String getCylinderDiameter() {
        return cylinderDiameter;
    }

    public void setCylinderDiameter(String cylinderDiameter) {
        this.cylinderDiameter = cylinderDiameter;
    }

    /**
     * drivingForm and drivingMode are distinct fields, so writing one leaves the other as it was.
     * Code that reads one should not expect the other to be filled in.
     */
    public String getDrivingForm() {
        return drivingForm;
    }

    public void setDrivingForm(String drivingForm) {
        this.drivingForm = drivingForm;
    }

    /**
     * id has plain accessors like the other fields. It plays no part in equality, which stays
     * object identity.
     */
    private String id;

    //车身形式
    private String bodyType;

    /**
     * 官方最高车速/km-h
     */
    private String maxSpeed;
    /**
     * 行程/mm
     */
    private String stroke;
    /**
     * 氙气大灯
     */
    private String xenonHeadlamp;

    //燃料选用
    private String fuelLabeling;

    //发动机位置
    private String enginePosition;

    //车系
    private String carSeries;

    /**
     * 最大扭矩转速(rpm)
     */
    private String maxTorqueSpeed;
    /**
     * 最大转矩/N·m
     */
    private String maxTorque;
    /**
     * 车身高度/mm
     */
    private String height;
    /**
     * 前轮胎规格
     */
    private String fronttireSpecification;
    /**
     * 车辆级别
     */
    private String carLevel;
    /**
     * 后刹车类型
     */
    private String rearbrakeType;
    /**
     * 市区工况油耗/L
     */
    private String cityareaWorkingconditionOilconsumption;
    /**
     * 供油方式
     */
    private String oilSupplyMode;
    /**
     * 轴距/mm
     */
    private String wheelbase;
    /**
     * 最大载重质量/kg
     */
    private String maxLoadQuality;
    /**
     * 气缸排列形式
     */
    private String cylinderArrangement;

    /**
     * 郊区工况油耗/L
     */
    private String suburbsWorkingconditionOilconsumption;
    /**
     * 挡位个数
     */
    private String gearsNum;
    /**
     * 变速箱类型
     */
    private String transmissionType;
    /**
     * 后轮胎规格
     */
    private String reartireSpecification;
    /**
     * 每缸气门数/个
     */
    private String eachcylinderValueNum;
    /**
     * 上市月份
     */
    private String listingMonth;
    /**
     * 发动机型号
     */
    private String engineModel;
    /**
     * 最小离地间隙/mm
     */
    private String minGroundClearance;
    /**
     * 轮毂材质
     */
    private String hubMaterial;
    /**
     * 车顶形式
     */
    private String roofType;
    /**
     * 气缸数/个
     */
    private String cylinderNum;

    /**
     * 车型ID
     */
    private String carmodelId;
    /**
     * 接近角/度
     */
    private String approachAngle;
    /**
     * 车门数/个
     */
    private String doorsNum;
    /**
     * 燃料类型
     */
    private String fuelType;
    /**
     * 整备质量/kg
     */
    private String curbWeight;
    /**
     * 车身宽度/mm
     */
    private String width;
    /**
     * 国产合资进口类型
     */
    private String domesticJointventureImportedType;

    /**
     * 最大功率转速(rpm)
     */
    private String maxPowerSpeed;
    /**
     * 行李箱容积/L
     */
    private String luggageCompartmentVolume;
    /**
     * 最大功率/kw
     */
    private String maxPower;

    /**
     * 驾驶形式
     */
    private String drivingMode;


    /**
     * groupId and groupCode are two unrelated strings as far as this class goes. Neither is
     * checked against the other, and either can be null while the other is set.
     */
    private String groupId;
    /**
     * 品牌
     */
    private String brand;
    /**
     * 厂商LOGO
     */
    private String logo;
    /**
     * 空调
     */
    private String airconditioner;
    /**
     * 车篷形式
     */
    private String canopyType;
    /**
     * 后轮毂规格
     */
    private String rearhubSpecification;
    private String groupCode;
    /**
     * 发动机描述
     */
    private String engineDescription;
    /**
     * 厂商
     */
    private String manufactor;
    /**
     * 底盘号
     */
    private String chassisNum;
    /**
     * 前悬架类型
     */
    private String frontsuspensionType;
    /**
     * 后悬架类型
     */
    private String rearsuspensionType;
    /**
     * 前刹车类型
     */
    private String frontbrakeType;

    /**
     * 最大功率/马力
     */
    private String maxHorsepower;

    /**
     * 压缩比
     */
    private String compressionRatio;
    /**
     * 特有技术
     */
    private String engineSpecificTechnology;
    /**
     * 销售名称
     */
    private String salesName;
    /**
     * 气缸容积
     */
    private String cylinderVolume;
    /**
     * 厂商指导价
     */
    private String guidePrice;
    /**
     * 更新时间
     */
    private String lastModified;
    private String differentCountries;
    /**
     * 后轮距/mm
     */
    private String rearWheelbase;
    /**
     * 电动天窗
     */
    private String electricSkylight;
    /**
     * 离去角/度
     */
    private String departureAngle;

    /**
     * productionState, salesStatus and discontinuationYear are each set on their own. The class
     * accepts any combination of them without reconciling them.
     */
    private String productionState;
    /**
     * 全景天窗
     */
    private String panoramaSkylight;
    /**
     * 加速时间(0-100km/h)/s
     */
    private String accelerationTimeOnehundred;
    /**
     * 备胎规格
     */
    private String sparetireSpecification;
    /**
     * 变速箱描述
     */
    private String transmissionDescription;
    /**
     * 后雨刷
     */
    private String rearWiper;
    /**
     * 前轮距/mm
     */
    private String frontWheelbase;
    /**
     * 排放标准
     */
    private String emissionStandard;
    /**
     * 冷却方式
     */
    private String coolingMode;
    /**
     * 油箱容积/L
     */
    private String tankVolume;
    /**
     * 转向机形式
     */
    private String steeringgearForm;
    /**
     * 最小转弯半径/m
     */
    private String minTurningRadius;
    /**
     * 车身长度/mm
     */
    private String length;
    /**
     * 销售版本
     */
    private String salesVersion;
    /**
     * 工信部油耗/L
     */
    private String gxbOilConsumption;
    /**
     * 座位数
     */
    private String seatNum;
    /**
     * 年款
     */
    private String modelYear;

    /**
     * Returns the raw salesStatus text. Any interpretation of its value happens in calling code,
     * since no constant or enum constrains what is stored.
     */
    public String getSalesStatus() {
        return salesStatus;
    }

    public void setSalesStatus(String salesStatus) {
        this.salesStatus = salesStatus;
    }

    public String getXenonHeadlamp() {
        return xenonHeadlamp;
    }

    public void setXenonHeadlamp(String xenonHeadlamp) {
        this.xenonHeadlamp = xenonHeadlamp;
    }

    public String getStroke() {
        return stroke;
    }

    public void setStroke(String stroke) {
        this.stroke = stroke;
    }

    /**
     * Returned as text, so a caller needing a number must parse it. Integer.parseInt or
     * Double.parseDouble throws NumberFormatException for null, "" or non-numeric content, so
     * guard before converting.
     */
    public String getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public String getChassisNum() {
        return chassisNum;
    }

    public void setChassisNum(String chassisNum) {
        this.chassisNum = chassisNum;
    }

    /**
     * gxbOilConsumption, cityareaWorkingconditionOilconsumption and
     * suburbsWorkingconditionOilconsumption are three independent strings. None is computed from
     * the others, so a combined figure is only present if it was set explicitly.
     */
    public String getGxbOilConsumption() {
        return gxbOilConsumption;
    }

    public void setGxbOilConsumption(String gxbOilConsumption) {
        this.gxbOilConsumption = gxbOilConsumption;
    }

    public String getSalesVersion() {
        return salesVersion;
    }

    public void setSalesVersion(String salesVersion) {
        this.salesVersion = salesVersion;
    }

    /**
     * length, width and height are separate text values. A size comparison such as length "4500"
     * against "980" must parse them first, because string comparison ranks "980" above "4500" ('9'
     * > '4').
     */
    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getMinTurningRadius() {
        return minTurningRadius;
    }

    public void setMinTurningRadius(String minTurningRadius) {
        this.minTurningRadius = minTurningRadius;
    }

    public String getSteeringgearForm() {
        return steeringgearForm;
    }

    public void setSteeringgearForm(String steeringgearForm) {
        this.steeringgearForm = steeringgearForm;
    }

    public String getTankVolume() {
        return tankVolume;
    }

    public void setTankVolume(String tankVolume) {
        this.tankVolume = tankVolume;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }

    public String getCoolingMode() {
        return coolingMode;
    }

    public void setCoolingMode(String coolingMode) {
        this.coolingMode = coolingMode;
    }

    public String getEmissionStandard() {
        return emissionStandard;
    }

    public void setEmissionStandard(String emissionStandard) {
        this.emissionStandard = emissionStandard;
    }

    /**
     * frontWheelbase and rearWheelbase are separate from wheelbase. All three are stored
     * independently and nothing keeps them consistent.
     */
    public String getFrontWheelbase() {
        return frontWheelbase;
    }

    public void setFrontWheelbase(String frontWheelbase) {
        this.frontWheelbase = frontWheelbase;
    }

    public String getRearWiper() {
        return rearWiper;
    }

    public void setRearWiper(String rearWiper) {
        this.rearWiper = rearWiper;
    }

    public String getTransmissionDescription() {
        return transmissionDescription;
    }

    public void setTransmissionDescription(String transmissionDescription) {
        this.transmissionDescription = transmissionDescription;
    }

    /**
     * carType is declared further down, after getDrivingMode. Fields are in scope across the whole
     * class body, so the declaration order has no effect.
     */
    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getDrivingMode() {
        return drivingMode;
    }

    public void setDrivingMode(String drivingMode) {
        this.drivingMode = drivingMode;
    }

    /**
     * 车型类型
     */

    private String carType;

    public String getSparetireSpecification() {
        return sparetireSpecification;
    }

    public void setSparetireSpecification(String sparetireSpecification) {
        this.sparetireSpecification = sparetireSpecification;
    }

    public String getAccelerationTimeOnehundred() {
        return accelerationTimeOnehundred;
    }

    public void setAccelerationTimeOnehundred(String accelerationTimeOnehundred) {
        this.accelerationTimeOnehundred = accelerationTimeOnehundred;
    }

    public String getPanoramaSkylight() {
        return panoramaSkylight;
    }

    public void setPanoramaSkylight(String panoramaSkylight) {
        this.panoramaSkylight = panoramaSkylight;
    }

    public String getProductionState() {
        return productionState;
    }

    public void setProductionState(String productionState) {
        this.productionState = productionState;
    }

    /**
     * maxHorsepower and maxPower are both stored as given with no conversion between them. One can
     * be set while the other stays null.
     */
    public String getMaxHorsepower() {
        return maxHorsepower;
    }

    public void setMaxHorsepower(String maxHorsepower) {
        this.maxHorsepower = maxHorsepower;
    }

    public String getDepartureAngle() {
        return departureAngle;
    }

    public void setDepartureAngle(String departureAngle) {
        this.departureAngle = departureAngle;
    }

    public String getElectricSkylight() {
        return electricSkylight;
    }

    public void setElectricSkylight(String electricSkylight) {
        this.electricSkylight = electricSkylight;
    }

    public String getRearWheelbase() {
        return rearWheelbase;
    }

    public void setRearWheelbase(String rearWheelbase) {
        this.rearWheelbase = rearWheelbase;
    }

    public String getDifferentCountries() {
        return differentCountries;
    }

    public void setDifferentCountries(String differentCountries) {
        this.differentCountries = differentCountries;
    }

    /**
     * lastModified is held as plain text with no parsing. Ordering two beans by modification time
     * requires converting the strings first, or they compare character by character.
     */
    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * Because the price is a String, sorting on this getter is lexicographic: "9" sorts after "10"
     * because '9' > '1'. Convert to a number such as BigDecimal before comparing or summing.
     */
    public String getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }

    public String getCylinderVolume() {
        return cylinderVolume;
    }

    public void setCylinderVolume(String cylinderVolume) {
        this.cylinderVolume = cylinderVolume;
    }

    /**
     * 销售名称
     */
    public String getSalesName() {
        // salesName, salesVersion and carModel are separate strings. The getter returns only
        // salesName and does not compose it from the other two.
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public String getEngineSpecificTechnology() {
        return engineSpecificTechnology;
    }

    public void setEngineSpecificTechnology(String engineSpecificTechnology) {
        this.engineSpecificTechnology = engineSpecificTechnology;
    }

    public String getCompressionRatio() {
        return compressionRatio;
    }

    public void setCompressionRatio(String compressionRatio) {
        this.compressionRatio = compressionRatio;
    }

    /**
     * bodyType, canopyType and roofType are stored independently of one another, and none is
     * inferred from carLevel.
     */
    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 前刹车类型
     */
    public String getFrontbrakeType() {
        return frontbrakeType;
    }

    public void setFrontbrakeType(String frontbrakeType) {
        this.frontbrakeType = frontbrakeType;
    }

    /**
     * 后悬架类型
     */
    public String getRearsuspensionType() {
        return rearsuspensionType;
    }

    public void setRearsuspensionType(String rearsuspensionType) {
        this.rearsuspensionType = rearsuspensionType;
    }

    /**
     * 前悬架类型
     */
    public String getFrontsuspensionType() {
        return frontsuspensionType;
    }

    public void setFrontsuspensionType(String frontsuspensionType) {
        this.frontsuspensionType = frontsuspensionType;
    }

    /**
     * supportType is declared just below these accessors. As with carType, the position of a field
     * declaration does not affect its use inside the class.
     */
    public String getSupportType() {
        return supportType;
    }

    public void setSupportType(String supportType) {
        this.supportType = supportType;
    }

    private String supportType;


    /**
     * 厂商
     */
    public String getManufactor() {
        return manufactor;
    }

    public void setManufactor(String manufactor) {
        this.manufactor = manufactor;
    }

    /**
     * 发动机描述
     */
    public String getEngineDescription() {
        return engineDescription;
    }

    public void setEngineDescription(String engineDescription) {
        this.engineDescription = engineDescription;
    }


    /**
     * 变速箱
     */
    public String getTransmissionType() {
        return transmissionType;
    }

    public void setTransmissionType(String transmissionType) {
        this.transmissionType = transmissionType;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    /**
     * 车篷形式
     */
    public String getCanopyType() {
        return canopyType;
    }

    public void setCanopyType(String canopyType) {
        this.canopyType = canopyType;
    }

    public String getRearhubSpecification() {
        return rearhubSpecification;
    }

    public void setRearhubSpecification(String rearhubSpecification) {
        this.rearhubSpecification = rearhubSpecification;
    }

    /**
     * threewayCatalyticConverter is declared after its accessors, and emissionStandard is kept in
     * a separate field. Neither value is derived from the other.
     */
    public String getThreewayCatalyticConverter() {
        return threewayCatalyticConverter;
    }

    public void setThreewayCatalyticConverter(String threewayCatalyticConverter) {
        this.threewayCatalyticConverter = threewayCatalyticConverter;
    }

    /**
     * 三元催化器
     */
    private String threewayCatalyticConverter;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * 空调
     */
    public String getAirconditioner() {
        return airconditioner;
    }

    public void setAirconditioner(String airconditioner) {
        this.airconditioner = airconditioner;
    }

    /**
     * Reflection-based bean tools derive the property name liyangId from this getter/setter pair.
     * Renaming either method changes the property name those tools see, even though the field name
     * stays the same.
     */
    public String getLiyangId() {
        return liyangId;
    }

    public void setLiyangId(String liyangId) {
        this.liyangId = liyangId;
    }

    public String getReartireSpecification() {
        return reartireSpecification;
    }

    public void setReartireSpecification(String reartireSpecification) {
        this.reartireSpecification = reartireSpecification;
    }

    /**
     * cylinderNum, gearsNum, doorsNum and seatNum hold counts as strings. A value like "4" must be
     * parsed before arithmetic, and null means the value was never set rather than zero.
     */
    public String getCylinderNum() {
        return cylinderNum;
    }

    public void setCylinderNum(String cylinderNum) {
        this.cylinderNum = cylinderNum;
    }

    public String getGearsNum() {
        return gearsNum;
    }

    public void setGearsNum(String gearsNum) {
        this.gearsNum = gearsNum;
    }

    /**
     * 郊区工况油耗
     */
    public String getSuburbsWorkingconditionOilconsumption() {
        return suburbsWorkingconditionOilconsumption;
    }

    public void setSuburbsWorkingconditionOilconsumption(String suburbsWorkingconditionOilconsumption) {
        this.suburbsWorkingconditionOilconsumption = suburbsWorkingconditionOilconsumption;
    }

    public String getEachcylinderValueNum() {
        return eachcylinderValueNum;
    }

    public void setEachcylinderValueNum(String eachcylinderValueNum) {
        this.eachcylinderValueNum = eachcylinderValueNum;
    }

    public String getCylinderArrangement() {
        return cylinderArrangement;
    }

    public void setCylinderArrangement(String cylinderArrangement) {
        this.cylinderArrangement = cylinderArrangement;
    }

    /**
     * 上市月份
     */
    public String getListingMonth() {
        return listingMonth;
    }

    public void setListingMonth(String listingMonth) {
        this.listingMonth = listingMonth;
    }

    /**
     * fuelLabeling and fuelType are two independent fields. Setting one does not fill or check the
     * other.
     */
    public String getFuelLabeling() {
        return fuelLabeling;
    }

    public void setFuelLabeling(String fuelLabeling) {
        this.fuelLabeling = fuelLabeling;
    }

    public String getDomesticJointventureImportedType() {
        return domesticJointventureImportedType;
    }

    public void setDomesticJointventureImportedType(String domesticJointventureImportedType) {
        this.domesticJointventureImportedType = domesticJointventureImportedType;
    }

    public String getEngineModel() {
        return engineModel;
    }

    public void setEngineModel(String engineModel) {
        this.engineModel = engineModel;
    }

    /**
     * 车顶形式
     */
    public String getRoofType() {
        return roofType;
    }

    public void setRoofType(String roofType) {
        this.roofType = roofType;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * 厂商LOGO
     */
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    /**
     * 轮毂材质
     */
    public String getHubMaterial() {
        return hubMaterial;
    }

    public void setHubMaterial(String hubMaterial) {
        this.hubMaterial = hubMaterial;
    }

    public String getMinGroundClearance() {
        return minGroundClearance;
    }

    public void setMinGroundClearance(String minGroundClearance) {
        this.minGroundClearance = minGroundClearance;
    }

    /**
     * carmodelId is returned exactly as stored. It is not checked against id or liyangId, so it
     * can differ from them or be null while they are set.
     */
    public String getCarmodelId() {
        return carmodelId;
    }

    public void setCarmodelId(String carmodelId) {
        this.carmodelId = carmodelId;
    }

    /**
     * displacement is declared just below. It is not computed from cylinderNum, cylinderDiameter
     * and stroke, and can disagree with cylinderVolume.
     */
    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    /**
     * 排量
     */
    private String displacement;



    /**
     * 自车整备重量
     */
    public String getCurbWeight() {
        // curbWeight and maxLoadQuality are separate text values. A total mass would need both
        // parsed and added by the caller.
        return curbWeight;
    }

    public void setCurbWeight(String curbWeight) {
        this.curbWeight = curbWeight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * 前轮胎规格
     */
    public String getFronttireSpecification() {
        // The matching setter, setFronttireSpecification, comes after the carLevel accessors.
        // Method order within the class is irrelevant to how they work.
        return fronttireSpecification;
    }

    /**
     * 车辆级别
     */
    public String getCarLevel() {
        return carLevel;
    }

    public void setCarLevel(String carLevel) {
        this.carLevel = carLevel;
    }

    public void setFronttireSpecification(String fronttireSpecification) {
        this.fronttireSpecification = fronttireSpecification;
    }

    /**
     * 接近角
     */
    public String getApproachAngle() {
        return approachAngle;
    }

    public void setApproachAngle(String approachAngle) {
        this.approachAngle = approachAngle;
    }

    public String getFrontFoglamp() {
        return frontFoglamp;
    }

    public void setFrontFoglamp(String frontFoglamp) {
        this.frontFoglamp = frontFoglamp;
    }

    /**
     * frontwheelhubSpecification and rearhubSpecification describe front and rear separately.
     * hubMaterial is a third independent field.
     */
    public String getFrontwheelhubSpecification() {
        return frontwheelhubSpecification;
    }

    public void setFrontwheelhubSpecification(String frontwheelhubSpecification) {
        this.frontwheelhubSpecification = frontwheelhubSpecification;
    }

    /**
     * 市区油耗/L
     *
     */
    public String getCityareaWorkingconditionOilconsumption() {
        return cityareaWorkingconditionOilconsumption;
    }

    public void setCityareaWorkingconditionOilconsumption(String cityareaWorkingconditionOilconsumption) {
        this.cityareaWorkingconditionOilconsumption = cityareaWorkingconditionOilconsumption;
    }

    public String getEnginePosition() {
        return enginePosition;
    }

    public void setEnginePosition(String enginePosition) {
        this.enginePosition = enginePosition;
    }

    /**
     * 最大转矩/N·m
     */
    public String getMaxTorque() {
        return maxTorque;
    }

    public void setMaxTorque(String maxTorque) {
        this.maxTorque = maxTorque;
    }

    public String getOilSupplyMode() {
        return oilSupplyMode;
    }

    public void setOilSupplyMode(String oilSupplyMode) {
        this.oilSupplyMode = oilSupplyMode;
    }

    public String getMaxLoadQuality() {
        return maxLoadQuality;
    }

    public void setMaxLoadQuality(String maxLoadQuality) {
        this.maxLoadQuality = maxLoadQuality;
    }

    /**
     * 自动空调
     */
    public String getAutoAirconditioner() {
        // autoAirconditioner is independent of airconditioner. Writing one leaves the other
        // unchanged, so both may need setting together.
        return autoAirconditioner;
    }

    public void setAutoAirconditioner(String autoAirconditioner) {
        this.autoAirconditioner = autoAirconditioner;
    }

    /**
     * 自动空调
     */
    private String autoAirconditioner;

    /**
     * wheelbase is unrelated in code to frontWheelbase and rearWheelbase. Each of the three has
     * its own field and accessors.
     */
    public String getWheelbase() {
        return wheelbase;
    }

    public void setWheelbase(String wheelbase) {
        this.wheelbase = wheelbase;
    }

    /**
     * productionYear is independent of listedYear, listingMonth, modelYear and
     * discontinuationYear. None is checked against another, so a discontinuation year earlier than
     * the listed year is accepted as is.
     */
    private String productionYear;

    public String getProductionYear() {
        return productionYear;
    }

    public void setProductionYear(String productionYear) {
        this.productionYear = productionYear;
    }

    /**
     * 停产年份
     */
    public String getDiscontinuationYear() {
        return discontinuationYear;
    }

    public void setDiscontinuationYear(String discontinuationYear) {
        this.discontinuationYear = discontinuationYear;
    }

    /**
     * 进气形式
     */
    public String getIntakeForm() {
        return intakeForm;
    }

    public void setIntakeForm(String intakeForm) {
        this.intakeForm = intakeForm;
    }

    /**
     * 上市年份
     */
    public String getListedYear() {
        return listedYear;
    }

    public void setListedYear(String listedYear) {
        this.listedYear = listedYear;
    }

    /**
     * 最大扭矩转速(rpm)
     */
    public String getMaxTorqueSpeed() {
        return maxTorqueSpeed;
    }

    public void setMaxTorqueSpeed(String maxTorqueSpeed) {
        this.maxTorqueSpeed = maxTorqueSpeed;
    }

    /**
     * 年款
     */
    public String getModelYear() {
        return modelYear;
    }

    public void setModelYear(String modelYear) {
        this.modelYear = modelYear;
    }

    /**
     * 后刹车类型
     */
    public String getRearbrakeType() {
        return rearbrakeType;
    }

    public void setRearbrakeType(String rearbrakeType) {
        this.rearbrakeType = rearbrakeType;
    }

    /**
     * 车门数
     */
    public String getDoorsNum() {
        return doorsNum;
    }

    public void setDoorsNum(String doorsNum) {
        this.doorsNum = doorsNum;
    }

    /**
     * 燃料类型
     */
    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    /**
     * 最大功率转速(rpm)
     */
    public String getMaxPowerSpeed() {
        return maxPowerSpeed;
    }

    public void setMaxPowerSpeed(String maxPowerSpeed) {
        this.maxPowerSpeed = maxPowerSpeed;
    }

    /**
     * 行李箱容积/L
     */
    public String getLuggageCompartmentVolume() {
        return luggageCompartmentVolume;
    }

    public void setLuggageCompartmentVolume(String luggageCompartmentVolume) {
        this.luggageCompartmentVolume = luggageCompartmentVolume;
    }

    /**
     * 最大功率/kw
     */
    public String getMaxPower() {
        // Returns maxPower unchanged. A caller needing kilowatts as a number must parse it, and
        // maxPowerSpeed is a separate field that is not tied to this one.
        return maxPower;
    }

    public void setMaxPower(String maxPower) {
        this.maxPower = maxPower;
    }

}
