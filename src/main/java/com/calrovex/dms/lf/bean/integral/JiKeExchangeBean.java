/*
 * Holds the activity name and customer contact returned for a code query. It is Serializable with
 * string fields only, so it can pass whole through Java serialization.
 */
package com.calrovex.dms.lf.bean.integral;

import java.io.Serializable;

/**
 * Gson bean of the server's answer to {@code queryJiKeCode}.
 */
public class JiKeExchangeBean implements Serializable {
    private String activityName;
    private String customerName;
    private String mobilePhone;

    public String getActivityName() {
        return activityName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }
}
