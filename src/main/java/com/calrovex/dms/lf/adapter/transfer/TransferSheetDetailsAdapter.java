/*
 * Binds one goods line of a transfer sheet per row, pairing code with name and spec with unit on
 * single lines, separated by a space.
 */
package com.calrovex.dms.lf.adapter.transfer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.lf.bean.transfer.TransferSheetGoodsBean;
import com.calrovex.dms.utils.StringUtils;

/**
 * 调拨单详情的商品：编码名称、规格单位、单价和数量。
 */
public class TransferSheetDetailsAdapter extends BaseQuickAdapter<TransferSheetGoodsBean, BaseViewHolder> {

    public TransferSheetDetailsAdapter() {
        super(R.layout.item_transfer_sheet_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferSheetGoodsBean item) {
        // Price and quantity go through getNullOrStringNum and are prefixed with "¥" and "x ". For
        // example, price 12.5 and quantity 3 show as "¥12.5" and "x 3", subject to that method's
        // formatting.
        helper.setText(R.id.txt_sheet_goods_name, StringUtils.getNullOrString(item.getGoodsCode()) + " " + StringUtils.getNullOrString(item.getGoodsName()))
                .setText(R.id.txt_sheet_goods_spec, StringUtils.getNullOrString(item.getSpec()) + " " + StringUtils.getNullOrString(item.getUnit()))
                .setText(R.id.txt_sheet_goods_price, "¥" + StringUtils.getNullOrStringNum(item.getPrice()))
                .setText(R.id.txt_sheet_goods_qty, "x " + StringUtils.getNullOrStringNum(item.getQty()));
    }
}
