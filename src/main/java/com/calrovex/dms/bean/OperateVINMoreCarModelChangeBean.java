/*
 * Carries one VIN choice: a value and a title as strings, plus a nested CarModelInfoBean whose
 * seventeen string fields describe the model. Every accessor returns its field as stored, with no
 * parsing or defaults, so numbers such as guidePrice or cylinderNum reach callers as text and
 * absent ones as null. Neither class is Serializable, and nothing in them assigns a field, so
 * values come only from outside the class.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code carInfoMarketing/queryCarModelGroupByVinAggregation} answer
 * (ApiService#queryOperateVINMoreCarModelChange).
 */
public class OperateVINMoreCarModelChangeBean {

    private String value;
    /**
     * May be null when the object is absent; check it before calling any CarModelInfoBean getter.
     */
    private CarModelInfoBean carModelInfo;
    private String title;

    public String getValue() {
        return value;
    }

    public CarModelInfoBean getCarModelInfo() {
        return carModelInfo;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The {@code carModelInfo} object.
     */
    public static class CarModelInfoBean {

        /**
         * Price kept as text; callers parse it and must handle a null or non-numeric string
         * themselves.
         */
        private String guidePrice;
        private String modelYear;
        private String displacement;
        private String transmissionType;
        private String cylinderNum;
        private String drivingForm;
        private String chassisNum;
        private String engineModel;
        /**
         * The accessor is getNLevelID, matching the capitalised field name exactly.
         */
        private String NLevelID;
        private String manufactor;
        private String brand;
        private String carSeries;
        private String salesName;
        private String productionYear;
        private String discontinuationYear;
        private String logo;
        private String carModel;

        public String getGuidePrice() {
            return guidePrice;
        }

        public String getModelYear() {
            return modelYear;
        }

        public String getDisplacement() {
            return displacement;
        }

        public String getTransmissionType() {
            return transmissionType;
        }

        public String getCylinderNum() {
            return cylinderNum;
        }

        public String getDrivingForm() {
            return drivingForm;
        }

        public String getChassisNum() {
            return chassisNum;
        }

        public String getEngineModel() {
            return engineModel;
        }

        public String getNLevelID() {
            return NLevelID;
        }

        public String getManufactor() {
            return manufactor;
        }

        public String getBrand() {
            return brand;
        }

        public String getCarSeries() {
            return carSeries;
        }

        public String getSalesName() {
            return salesName;
        }

        public String getProductionYear() {
            return productionYear;
        }

        public String getDiscontinuationYear() {
            return discontinuationYear;
        }

        public String getLogo() {
            return logo;
        }

        public String getCarModel() {
            return carModel;
        }
    }
}
