/*
 * Shows each brand name, colored orange when its check flag is set. The whole cell is registered
 * as a child click, so a tap reaches the screen's child click listener with the row position. A
 * changed flag shows only after a rebind.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.mall.ZycGoodsBrandObject;

import java.util.List;

/**
 * 商城商品筛选：品牌多选格子，选中的品牌高亮。
 */
public class PartsBrandAdapter extends BaseQuickAdapter<ZycGoodsBrandObject, BaseViewHolder> {

    public PartsBrandAdapter(int layoutResId, List<ZycGoodsBrandObject> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZycGoodsBrandObject item) {
        helper.setText(R.id.tv_name, item.getBrand_name())
                .setTextColor(R.id.tv_name, mContext.getResources().getColor(item.isCheck() ? R.color.color_FF4F00 : R.color.color_3C3C3C));
        helper.addOnClickListener(R.id.layout);
    }
}
