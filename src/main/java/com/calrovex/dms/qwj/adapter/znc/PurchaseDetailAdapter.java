/*
 * Binds one part of a purchase detail: name, code, unit price and quantity. The quantity is the
 * bought count when the type is "purchase" and the returned count for any other type.
 */
package com.calrovex.dms.qwj.adapter.znc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.newbean.PurchaseGoodsObject;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.StringUtils;

/**
 * 智能仓采购单详情的配件：名称、编码、单价和数量。
 */
public class PurchaseDetailAdapter extends BaseQuickAdapter<PurchaseGoodsObject, BaseViewHolder> {

    /**
     * Starts as "", which selects the returned count until setType is called.
     */
    private String type = "";

    public PurchaseDetailAdapter() {
        super(R.layout.item_purchase_detail);
    }

    /**
     * "purchase" shows the bought count, anything else the returned count.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseGoodsObject item) {
        helper.setText(R.id.txt_purchase_goods_name, StringUtils.getNullOrString(item.getParts_name()))
                .setText(R.id.txt_purchase_goods_code, StringUtils.getNullOrString(item.getParts_code()))
                .setText(R.id.txt_purchase_goods_price, "¥" + StringUtils.getNullOrStringNum(item.getPrice()))
                .setText(R.id.txt_purchase_goods_count, "x " + CommonUtils.getNumber("purchase".equals(type) ? item.getBuy_count() : item.getReturn_count()));
    }
}
