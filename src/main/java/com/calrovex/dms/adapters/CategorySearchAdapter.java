/*
 * Shows category search results as name-only cells, with the layout fixed in the constructor.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateGoodsTypeBean;

/**
 * 商品分类按名称搜索的结果格子。
 */
public class CategorySearchAdapter extends BaseQuickAdapter<OperateGoodsTypeBean, BaseViewHolder> {

    public CategorySearchAdapter() {
        // No data list is passed, so the adapter starts empty until rows are set.
        super(R.layout.item_operate_goods_category_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateGoodsTypeBean item) {
        helper.setText(R.id.item_tv_goods_category_right, item.getName());
    }
}
