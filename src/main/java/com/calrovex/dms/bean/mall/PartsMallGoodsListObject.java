/*
 * Holds a titled section of parts. parts_list keeps its underscore so the field name matches its
 * JSON key, and its getter is getParts_list.
 */
package com.calrovex.dms.bean.mall;

import com.calrovex.dms.bean.PartsMallListBean;
import java.util.List;

/**
 * Gson bean: one entry of the {@code partsInfo} list of PartsMallGoodsObject.
 */
public class PartsMallGoodsListObject {
    private List<PartsMallListBean> parts_list;
    private String title;

    public List<PartsMallListBean> getParts_list() {
        return parts_list;
    }

    public String getTitle() {
        return title;
    }
}
