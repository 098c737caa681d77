/*
 * Binds a grid of action buttons from a fixed layout; each button is a name with an optional icon
 * drawn above it.
 */
package com.calrovex.dms.adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.BindBankCardInfoItemBean;

/**
 * 开单页的操作按钮格子（项目、商品、会员卡……）：名称，有图标的按钮在名称上方显示图标，名称整行显示。
 */
public class OperateRepairButtonAdapter extends BaseQuickAdapter<BindBankCardInfoItemBean, BaseViewHolder> {

    public OperateRepairButtonAdapter() {
        super(R.layout.item_operate_repair_button);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindBankCardInfoItemBean item) {
        TextView name = helper.getView(R.id.item_tv_repair_button);
        name.setText(item.getName());
        // The icon goes in the top slot; an image id of 0 sets no drawable, so the name shows
        // alone.
        name.setCompoundDrawablesWithIntrinsicBounds(0, item.getImgId(), 0, 0);
    }
}
