/*
 * Binds one 4S store price per grid cell: the name through StringUtils.getNullOrString, and the
 * price through getNullOrStringNum with a "¥" prefix and no space. No clicks are registered here.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.GoodsList4SPrice;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 4S 店价格弹窗的格子：名称和价格。
 */
public class PartsMallGoods4SAdapter extends BaseQuickAdapter<GoodsList4SPrice, BaseViewHolder> {

    public PartsMallGoods4SAdapter(int layoutResId, List<GoodsList4SPrice> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsList4SPrice item) {
        helper.setText(R.id.item_tv_goods_4s_name, StringUtils.getNullOrString(item.getName()))
                .setText(R.id.item_tv_goods_4s_price, "¥" + StringUtils.getNullOrStringNum(item.getPrice()));
    }
}
