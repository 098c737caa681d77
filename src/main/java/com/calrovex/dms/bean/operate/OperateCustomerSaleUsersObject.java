/*
 * One customer or sales-user row; id, name, customerName and mobilePhone each stay null when
 * absent. The list field nests rows of this same type, so one parsed object can hold a tree that
 * Gson fills level by level, and Serializable lets the whole tree be serialized.
 */
package com.calrovex.dms.bean.operate;

import java.io.Serializable;
import java.util.List;

/**
 * Gson bean: one row of the list that the server returns for {@code queryCustomerInfoSearch},
 * {@code querySaleUsers}.
 */
public class OperateCustomerSaleUsersObject implements Serializable {
    private List<OperateCustomerSaleUsersObject> list;
    private String id;
    private String name;
    private String customerName;
    private String mobilePhone;

    public List<OperateCustomerSaleUsersObject> getList() {
        return list;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }
}
