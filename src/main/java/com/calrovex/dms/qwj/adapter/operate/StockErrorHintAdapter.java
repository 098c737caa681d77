/*
 * Lists goods that fall short on stock: name, code, the needed quantity from getSaleQty() and the
 * stock on hand from getQty(), with 需要 and 库存 prefixes.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperateRepairPickStockObject;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 库存不足提示弹窗：商品名称、编码、需要数量和现有库存。
 */
public class StockErrorHintAdapter extends BaseQuickAdapter<OperateRepairPickStockObject, BaseViewHolder> {

    /**
     * Takes its rows at construction and hands them to BaseQuickAdapter, so no later setNewData is
     * needed to fill it.
     */
    public StockErrorHintAdapter(List<OperateRepairPickStockObject> data) {
        super(R.layout.item_stock_error_hint, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateRepairPickStockObject item) {
        helper.setText(R.id.txt_stock_error_name, StringUtils.getNullOrString(item.getGoodsName()))
                .setText(R.id.txt_stock_error_code, StringUtils.getNullOrString(item.getGoodsCode()))
                .setText(R.id.txt_stock_error_need, "需要 " + StringUtils.getNullOrStringNum(item.getSaleQty()))
                .setText(R.id.txt_stock_error_qty, "库存 " + StringUtils.getNullOrStringNum(item.getQty()));
    }
}
