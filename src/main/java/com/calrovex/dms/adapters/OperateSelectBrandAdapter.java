/*
 * Binds each brand offered when adding new goods to one list row, setting only its brand name; the
 * caller chooses the row layout and supplies the list.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateAddGoodsBrandBean;

import java.util.List;

/**
 * 新增商品选择品牌列表。
 */
public class OperateSelectBrandAdapter extends BaseQuickAdapter<OperateAddGoodsBrandBean, BaseViewHolder> {

    public OperateSelectBrandAdapter(int layoutResId, List<OperateAddGoodsBrandBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateAddGoodsBrandBean item) {
        helper.setText(R.id.item_tv_select_brand_name, item.getBrandName());
    }
}
