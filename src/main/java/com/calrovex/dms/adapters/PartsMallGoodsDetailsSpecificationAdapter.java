/*
 * Binds one specification per row of the goods details screen, showing its name and value, both
 * passed through StringUtils.getNullOrString. The rows only display data and register no clicks.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.PartsMallGoodsDetailsBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 商城商品详情的规格参数：名称和值。
 */
public class PartsMallGoodsDetailsSpecificationAdapter extends BaseQuickAdapter<PartsMallGoodsDetailsBean.Specification_infoBean, BaseViewHolder> {

    public PartsMallGoodsDetailsSpecificationAdapter(int layoutResId, List<PartsMallGoodsDetailsBean.Specification_infoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallGoodsDetailsBean.Specification_infoBean item) {
        helper.setText(R.id.item_tv_specification_name, StringUtils.getNullOrString(item.getName()))
                .setText(R.id.item_tv_specification_value, StringUtils.getNullOrString(item.getValue()));
    }
}
