/*
 * Shows one past-price record per row: bill date, counterpart name, and price with a ¥ prefix.
 * Text fields pass through StringUtils.getNullOrString and the price through getNullOrStringNum;
 * nothing is clickable and no state is held.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperateGoodsLastPriceObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 商品最近价格：单据时间、客户/供应商和单价。
 */
public class OperateGoodsLastPriceAdapter extends BaseQuickAdapter<OperateGoodsLastPriceObject, BaseViewHolder> {

    public OperateGoodsLastPriceAdapter() {
        super(R.layout.item_operate_goods_last_price);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateGoodsLastPriceObject item) {
        helper.setText(R.id.txt_last_price_time, StringUtils.getNullOrString(item.getBillDate()))
                .setText(R.id.txt_last_price_name, StringUtils.getNullOrString(item.getName()))
                .setText(R.id.txt_last_price, "¥" + StringUtils.getNullOrStringNum(item.getPrice()));
    }
}
