/*
 * Binds one key/value pair of a repair order's other-info list into two text views.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateRepairOrderDetailsInfoBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 功能：作业-维修工单详情其他信息Adapter
 */
public class OperateRepairOrderDetailsOtherInfoAdapter extends BaseQuickAdapter<OperateRepairOrderDetailsInfoBean, BaseViewHolder> {

    public OperateRepairOrderDetailsOtherInfoAdapter(int layoutResId, List<OperateRepairOrderDetailsInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateRepairOrderDetailsInfoBean item) {
        helper.setText(R.id.item_tv_other_info_key, item.getKey());
        // Only the value is guarded by StringUtils.isEmpty, so a missing value clears any text
        // left from a recycled row; the key is written unchanged.
        helper.setText(R.id.item_tv_other_info_value, StringUtils.isEmpty(item.getValue()) ? "" : item.getValue());
    }
}
