/*
 * Binds each goods-type entry of the upper list by writing its nameCn value into the row's single
 * label.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.PartsMallGoodsListTypeBean;

import java.util.List;

public class PartsMallGoodsTypeTopAdapter extends BaseQuickAdapter<PartsMallGoodsListTypeBean, BaseViewHolder> {

    public PartsMallGoodsTypeTopAdapter(int layoutResId, List<PartsMallGoodsListTypeBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PartsMallGoodsListTypeBean item) {
        // Only nameCn is displayed; no other field of the type bean reaches the row.
        helper.setText(R.id.tv_item_parts_mall_goods_type_top_name, item.getNameCn());
    }
}
