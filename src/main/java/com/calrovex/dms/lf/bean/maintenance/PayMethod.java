/*
 * Holds one payment method's display name, which is null if the row has no payName.
 */
package com.calrovex.dms.lf.bean.maintenance;

/**
 * Gson bean: one row of the list that the server returns for {@code getMethodList}.
 */
public class PayMethod {
    private String payName;

    public String getPayName() {
        return payName;
    }
}
