/*
 * Builds a two-level money summary in code rather than from JSON. Group rows hold a label, a total
 * and their detail rows; detail rows hold a label and an amount. There are no setters, so a row is
 * fixed once built.
 */
package com.calrovex.dms.bean.operate;

import java.util.ArrayList;

/**
 * A row of the money summary of an order: a group (label, total, detail rows) or one detail row
 * (label, amount).
 */
public class OperateOrderMoneyObject {
    /**
     * Stays null for rows built by the two-argument constructor, so check it before iterating.
     */
    private ArrayList<OperateOrderMoneyObject> items;
    private String name;
    private String money;

    /** A detail row: a label and its amount. */
    public OperateOrderMoneyObject(String name, String money) {
        this.name = name;
        this.money = money;
    }

    /** A group row: a label, its total and the detail rows under it. */
    public OperateOrderMoneyObject(String name, String money, ArrayList<OperateOrderMoneyObject> items) {
        this.name = name;
        this.money = money;
        // The total passed in is kept as given; it is not checked against the sum of the items'
        // amounts.
        this.items = items;
    }

    public ArrayList<OperateOrderMoneyObject> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }
}
