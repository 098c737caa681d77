/*
 * Holds the detail of one in/out sheet: header values as strings plus goodsList, whose rows reuse
 * OrderGoodObject, the same type the goods lookups use. A change to OrderGoodObject therefore also
 * changes how these detail rows parse. goodsList is null, not empty, when its key is absent.
 */
package com.calrovex.dms.lf.bean.order;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code listOtherInOutSheetDetail}.
 */
public class OrderDetailObject {
    private String sheetCode;
    private String sheetTime;
    private String typeName;
    private String shopName;
    private String relevantPerson;
    private String comment;
    private List<OrderGoodObject> goodsList;

    public String getSheetCode() {
        return sheetCode;
    }

    public String getSheetTime() {
        return sheetTime;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getRelevantPerson() {
        return relevantPerson;
    }

    public String getComment() {
        return comment;
    }

    public List<OrderGoodObject> getGoodsList() {
        return goodsList;
    }
}
