/*
 * Binds one purchased detail line of a times card: the type label, item name, total quantity and
 * validity date.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateRepairCardTimeDetailBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

public class OperateVipCardTimeCompleteContentListAdapter extends BaseQuickAdapter<OperateRepairCardTimeDetailBean.CardTimesBuyDetailListBean, BaseViewHolder> {

    public OperateVipCardTimeCompleteContentListAdapter(int layoutResId, List<OperateRepairCardTimeDetailBean.CardTimesBuyDetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateRepairCardTimeDetailBean.CardTimesBuyDetailListBean item) {

        // flowType is a String here and is compared with "1": "1" shows goods and anything else
        // shows project. The value must not be null.
        helper.setText(R.id.tv_pack_item_type, item.getFlowType().equals("1") ? "商品" : "项目");
        helper.setText(R.id.tv_pack_item_name, StringUtils.isEmpty(item.getFlowName()) ? "暂无" : item.getFlowName());
        helper.setText(R.id.tv_count, item.getTotalQty());

        // An empty expireTime means permanent. Otherwise the first 10 characters, the date part,
        // are shown.
        helper.setText(R.id.tv_validity, StringUtils.isEmpty(item.getExpireTime()) ? "永久" : item.getExpireTime().substring(0, 10));
    }
}
