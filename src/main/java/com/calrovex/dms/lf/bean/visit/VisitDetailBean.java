/*
 * Forms the header of a customer visit. It holds the visit state and business type as ints, and
 * the car and customer in two id forms (carID/customerID and bizCarID/bizCustomerID). It also
 * holds codes, the customer's name, phone, plate and car model, who does the visiting, whether the
 * visit is valid, the average score, and the first, next and last visit days. Most fields are only
 * read. carID and customerID also have setters, so a caller can overwrite them after Gson has
 * filled the bean.
 */
package com.calrovex.dms.lf.bean.visit;

/**
 * Gson bean: the {@code visitDetail} object of VisitDetailsBean.
 */
public class VisitDetailBean {
    /**
     * Because this is a primitive, an absent key reads as 0; the same holds for bizType.
     */
    private int visitState;
    private String carID;
    private String bizCarID;
    private String customerID;
    private String bizCustomerID;
    private String codes;
    private int bizType;
    private String createTime;
    private String customerName;
    private String mobilePhone;
    private String plateNumber;
    private String carModel;
    private String visitPeople;
    private String visitIsValid;
    /**
     * Gson reads a JSON number such as 4.5 straight into this float, and a missing key gives 0.0.
     */
    private float average;
    private String firstVisitDay;
    private String nextVisitDay;
    private String lastVisitDay;

    public int getVisitState() {
        return visitState;
    }

    public void setCarID(String carID) {
        this.carID = carID;
    }

    public String getBizCarID() {
        return bizCarID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getBizCustomerID() {
        return bizCustomerID;
    }

    public String getCodes() {
        return codes;
    }

    public int getBizType() {
        return bizType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getVisitPeople() {
        return visitPeople;
    }

    public String getVisitIsValid() {
        return visitIsValid;
    }

    public float getAverage() {
        return average;
    }

    public String getFirstVisitDay() {
        return firstVisitDay;
    }

    public String getNextVisitDay() {
        return nextVisitDay;
    }

    public String getLastVisitDay() {
        return lastVisitDay;
    }
}
