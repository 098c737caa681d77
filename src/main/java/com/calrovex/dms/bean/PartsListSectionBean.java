/*
 * Turns parts items and list headers into one row type through the SectionEntity base. The first
 * constructor makes a header row that holds only its title text. The second makes an item row that
 * holds a PartsMallListBean.
 */
package com.calrovex.dms.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Row of the sectioned parts list: a brand header or a parts item.
 */
public class PartsListSectionBean extends SectionEntity<PartsMallListBean> {

    public PartsListSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PartsListSectionBean(PartsMallListBean item) {
        super(item);
    }
}
