/*
 * Binds a list of car series, one row each. A row shows only the text from getCarModel. The caller
 * passes in both the row layout and the data list.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateCarSeriesListBean;

import java.util.List;

/**
 * 车系列表适配器
 */

public class OperateCarSeriesListAdapter extends BaseQuickAdapter<OperateCarSeriesListBean,BaseViewHolder> {
    public OperateCarSeriesListAdapter(int layoutResId, List<OperateCarSeriesListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCarSeriesListBean item) {
        helper.setText(R.id.carModel_name,item.getCarModel());
    }
}
