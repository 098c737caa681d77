/*
 * Binds the second-level category cells to their names only. No child click targets or selection
 * state are kept here.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateGoodsTypeBean;

import java.util.List;

/**
 * 商品分类选择：所选一级分类下的二级分类格子。
 */
public class OperateGoodsTypeRightAdapter extends BaseQuickAdapter<OperateGoodsTypeBean, BaseViewHolder> {

    public OperateGoodsTypeRightAdapter(int layoutResId, List<OperateGoodsTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateGoodsTypeBean item) {
        // The name is the only field bound, so any cell styling stays as the layout defines it.
        helper.setText(R.id.item_tv_goods_category_right, item.getName());
    }
}
