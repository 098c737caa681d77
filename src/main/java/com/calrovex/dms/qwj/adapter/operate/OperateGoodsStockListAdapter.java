/*
 * Binds one row per shop from OperateGoodsObject, showing shop name, storage location and stock
 * quantity, with no listeners or held state.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperateGoodsObject;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.StringUtils;

/**
 * 商品在其他门店的库存：门店名称、货位和库存数量。
 */
public class OperateGoodsStockListAdapter extends BaseQuickAdapter<OperateGoodsObject, BaseViewHolder> {

    public OperateGoodsStockListAdapter() {
        super(R.layout.item_operate_goods_stock_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateGoodsObject item) {
        // The quantity from getShopQry() is first normalised by StringUtils.getNullOrStringNum and
        // then passed through CommonUtils.getNumber, so both helpers shape the shown number.
        helper.setText(R.id.txt_stock_shop, StringUtils.getNullOrString(item.getShopName()))
                .setText(R.id.txt_stock_location, StringUtils.getNullOrString(item.getLocation()))
                .setText(R.id.txt_stock_qty, CommonUtils.getNumber(StringUtils.getNullOrStringNum(item.getShopQry())));
    }
}
