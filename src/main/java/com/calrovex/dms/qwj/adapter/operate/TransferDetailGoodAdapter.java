/*
 * Read-only counterpart of the add-goods rows for a saved transfer. It uses the same
 * InventoryGoodObject bean and the same name and info formatting, but price, count and total are
 * plain text with no listeners.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.InventoryGoodObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 调拨单详情的商品：编码名称、品牌规格、调拨单价、数量和金额。
 */
public class TransferDetailGoodAdapter extends BaseQuickAdapter<InventoryGoodObject, BaseViewHolder> {

    public TransferDetailGoodAdapter() {
        super(R.layout.item_transfer_detail_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, InventoryGoodObject item) {
        // Each line joins two fields with one space, and count gets an x prefix. The total is read
        // from getTotal(), not computed here from price and count.
        helper.setText(R.id.txt_transfer_goods_name, StringUtils.getNullOrString(item.getGoodsCode()) + " " + StringUtils.getNullOrString(item.getGoodsName()))
                .setText(R.id.txt_transfer_goods_info, StringUtils.getNullOrString(item.getBrandName()) + " " + StringUtils.getNullOrString(item.getSpec()))
                .setText(R.id.txt_transfer_goods_price, "¥" + StringUtils.getNullOrStringNum(item.getTransferPrice()))
                .setText(R.id.txt_transfer_goods_count, "x " + StringUtils.getNullOrStringNum(item.getCount()))
                .setText(R.id.txt_transfer_goods_total, "¥" + StringUtils.getNullOrStringNum(item.getTotal()));
    }
}
