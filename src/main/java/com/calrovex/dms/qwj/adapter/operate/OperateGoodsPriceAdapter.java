/*
 * Uses the same OperateGoodsLastPriceObject bean as the last-price list but its own layout,
 * showing name, ¥ price and quantity. Both numbers pass through StringUtils.getNullOrStringNum,
 * and the quantity gets no prefix.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperateGoodsLastPriceObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 商品价格：价格名称、单价和数量。
 */
public class OperateGoodsPriceAdapter extends BaseQuickAdapter<OperateGoodsLastPriceObject, BaseViewHolder> {

    public OperateGoodsPriceAdapter() {
        super(R.layout.item_operate_goods_price_qty);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateGoodsLastPriceObject item) {
        helper.setText(R.id.txt_price_name, StringUtils.getNullOrString(item.getName()))
                .setText(R.id.txt_price, "¥" + StringUtils.getNullOrStringNum(item.getPrice()))
                .setText(R.id.txt_price_qty, StringUtils.getNullOrStringNum(item.getQty()));
    }
}
