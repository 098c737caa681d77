/*
 * Turns OperateCarSeriesBean entries and section headers into one row type through SectionEntity.
 * A header row holds only its title text, and an item row holds only its series bean.
 */
package com.calrovex.dms.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Row of the sectioned car series list: a header or a series.
 */
public class PartsMallCarSeriesSectionBean extends SectionEntity<OperateCarSeriesBean> {

    public PartsMallCarSeriesSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PartsMallCarSeriesSectionBean(OperateCarSeriesBean item) {
        super(item);
    }
}
