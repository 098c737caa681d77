package com.calrovex.dms.qwj.adapter.znc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.znc.PurchasingGoodsObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 智能仓补货申请查询列表：配件名称、编码和数量。
 */
public class PurchasingApplyAdapter extends BaseQuickAdapter {

    public PurchasingApplyAdapter() {
        super(R.layout.item_purchasing_apply);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PurchasingGoodsObject object = (PurchasingGoodsObject) item;
        helper.setText(R.id.txt_purchasing_name, StringUtils.getNullOrString(object.getParts_name()))
                .setText(R.id.txt_purchasing_code, StringUtils.getNullOrString(object.getParts_code()))
                .setText(R.id.txt_purchasing_count, "x " + StringUtils.getNullOrStringNum(object.getCount()));
    }
}
