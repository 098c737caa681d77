/*
 * Shows only the package name for each member card row, with a placeholder when it is empty.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateCardTimeListBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 会员车卡*/
public class OperateVipCardTimeListAdapter extends BaseQuickAdapter<OperateCardTimeListBean, BaseViewHolder> {

    public OperateVipCardTimeListAdapter(int layoutResId, List<OperateCardTimeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCardTimeListBean item) {


        helper.setText(R.id.pack_name, StringUtils.isEmpty(item.getPackName()) ? "暂无" : item.getPackName());
    }
}
