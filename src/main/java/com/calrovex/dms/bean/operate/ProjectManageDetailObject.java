/*
 * Holds one project's full detail as Gson parses it. This covers names and codes for the project,
 * the cloud fields, and an item, plus category, business tag, flags, a price list by car type,
 * hours and a total price. All fields are read-only after parsing. The class is Serializable, so
 * the whole object, price rows included, can go through Java serialization.
 */
package com.calrovex.dms.bean.operate;

import java.io.Serializable;
import java.util.List;

/**
 * Gson bean of the server's answer to {@code projectDetail}.
 */
public class ProjectManageDetailObject implements Serializable {
    private String name;
    private String code;
    /**
     * The boolean flags default to false when their keys are missing, and that can't be told apart
     * from an explicit false.
     */
    private boolean sky;
    private String cloudName;
    private String cloudCode;
    private String cloudID;
    private String itemName;
    private String itemCode;
    private boolean deleted;
    /**
     * categoryID, categorysName and categoryName are separate keys; a given answer may fill only
     * some of them.
     */
    private String categoryID;
    private String categorysName;
    private String bizTagID;
    private String bizTag;
    private String sortID;
    private boolean unifiedPricing;
    private boolean washDefault;
    /**
     * Declared as a List; Gson fills it with an ArrayList, which keeps the object serializable
     * along with the Serializable ProjectPriceObject rows.
     */
    private List<ProjectPriceObject> price;
    private String comment;
    /**
     * id and ID are separate fields. Gson matches key case exactly, so each holds only its own
     * spelling, and either may be null while the other is set.
     */
    private String id;
    private String categoryName;
    private String ID;
    private String workHours;
    private String totalPrice;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isSky() {
        return sky;
    }

    public String getCloudName() {
        return cloudName;
    }

    public String getCloudCode() {
        return cloudCode;
    }

    public String getCloudID() {
        return cloudID;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public String getCategorysName() {
        return categorysName;
    }

    public String getBizTagID() {
        return bizTagID;
    }

    public String getBizTag() {
        return bizTag;
    }

    public String getSortID() {
        return sortID;
    }

    public boolean isUnifiedPricing() {
        return unifiedPricing;
    }

    public boolean isWashDefault() {
        return washDefault;
    }

    public List<ProjectPriceObject> getPrice() {
        return price;
    }

    public String getComment() {
        return comment;
    }

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getID() {
        return ID;
    }

    public String getWorkHours() {
        return workHours;
    }

    public String getTotalPrice() {
        return totalPrice;
    }
}
