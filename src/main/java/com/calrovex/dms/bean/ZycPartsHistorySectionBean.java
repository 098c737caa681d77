/*
 * Wraps either a history item or a header title as one SectionEntity row, so one list can mix
 * both; the constructor chosen decides which.
 */
package com.calrovex.dms.bean;

import com.calrovex.dms.bean.mall.ZycGoodsHistoryListObject;
import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Row of the sectioned parts history list: a header or a history item.
 */
public class ZycPartsHistorySectionBean extends SectionEntity<ZycGoodsHistoryListObject.ZycGoodsHistoryItemObject> {

    public ZycPartsHistorySectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ZycPartsHistorySectionBean(ZycGoodsHistoryListObject.ZycGoodsHistoryItemObject item) {
        super(item);
    }
}
