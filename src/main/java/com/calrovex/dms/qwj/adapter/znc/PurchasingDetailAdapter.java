/*
 * Binds one part of a replenishment request: name, code and quantity, casting each raw item to
 * PurchasingGoodsObject. Any other item type fails with ClassCastException.
 */
package com.calrovex.dms.qwj.adapter.znc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.znc.PurchasingGoodsObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 智能仓补货申请详情的配件：名称、编码和数量。
 */
public class PurchasingDetailAdapter extends BaseQuickAdapter {

    public PurchasingDetailAdapter() {
        super(R.layout.item_purchasing_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PurchasingGoodsObject object = (PurchasingGoodsObject) item;
        // The count is shown after "x " and passes through the numeric getNullOrStringNum, unlike
        // the name and code.
        helper.setText(R.id.txt_purchasing_name, StringUtils.getNullOrString(object.getParts_name()))
                .setText(R.id.txt_purchasing_code, StringUtils.getNullOrString(object.getParts_code()))
                .setText(R.id.txt_purchasing_count, "x " + StringUtils.getNullOrStringNum(object.getCount()));
    }
}
