/*
 * Binds one role per row, showing its name and remark, each passed through
 * StringUtils.getNullOrString. No clicks are registered here, so any tap handling is left to the
 * base adapter's listeners set by the screen.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.PartsMallControlBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 商城权限管理：角色列表（名称和说明）。
 */
public class PartsMallControlManageAdapter extends BaseQuickAdapter<PartsMallControlBean.ItemsBean, BaseViewHolder> {

    public PartsMallControlManageAdapter(int layoutResId, List<PartsMallControlBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallControlBean.ItemsBean item) {
        helper.setText(R.id.item_tv_parts_mall_control_manage_name, StringUtils.getNullOrString(item.getName()))
                .setText(R.id.item_tv_parts_mall_control_manage_remark, StringUtils.getNullOrString(item.getRemark()));
    }
}
