/*
 * Same shape as the history section row but for ZycGoodsItemObject: the two-argument constructor
 * makes a header row, and the one-argument one wraps a goods item.
 */
package com.calrovex.dms.bean;

import com.calrovex.dms.bean.mall.ZycGoodsItemObject;
import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Row of the sectioned parts list: a header or a goods item.
 */
public class ZycPartsListSectionBean extends SectionEntity<ZycGoodsItemObject> {

    public ZycPartsListSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ZycPartsListSectionBean(ZycGoodsItemObject item) {
        super(item);
    }
}
