/*
 * Lists car model groups by writing each group's title into the row layout passed to the
 * constructor.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.PartsMallCarBrandSeriesModelBean;

import java.util.List;

public class PartsMallCarModelAdapter extends BaseQuickAdapter<PartsMallCarBrandSeriesModelBean.CarGroupListBean, BaseViewHolder> {
    public PartsMallCarModelAdapter(int layoutResId, List<PartsMallCarBrandSeriesModelBean.CarGroupListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallCarBrandSeriesModelBean.CarGroupListBean item) {
        // Only the title is shown; the row layout must contain this text view id.
        helper.setText(R.id.tv_parts_mall_car_model, item.getTitle());
    }
}
