package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.PartsMallCarSeriesSectionBean;

import java.util.List;

/**
 * Sectioned series list. Header rows show the section's header text, and content rows show the
 * series name of the wrapped item.
 */
public class PartsMallCarSeriesAdapter extends BaseSectionQuickAdapter<PartsMallCarSeriesSectionBean, BaseViewHolder> {
    /**
     * @param layoutResId      The layout resource id of each item.
     * @param sectionHeadResId The section head layout id for each item
     * @param data             The items to show
     */
    public PartsMallCarSeriesAdapter(int layoutResId, int sectionHeadResId, List<PartsMallCarSeriesSectionBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PartsMallCarSeriesSectionBean item) {
        helper.setText(R.id.tv_parts_mall_car_series_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallCarSeriesSectionBean item) {

        // Content rows read the series through item.t. Header rows are bound in convertHead and do
        // not reach this method.
        helper.setText(R.id.tv_parts_mall_car_series_content, item.t.getCarSeries());
    }
}
