/*
 * Lists replenishment requests, each row showing the request's id after "申请单号：". The adapter is
 * raw, so each item is cast at bind time.
 */
package com.calrovex.dms.qwj.adapter.znc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.znc.PurchasObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 智能仓补货申请查询列表：one row a request (PurchasObject), showing its number.
 */
public class PurchasingApplyAdapter extends BaseQuickAdapter {

    public PurchasingApplyAdapter() {
        super(R.layout.item_purchasing_apply);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the data must be a PurchasObject; anything else fails here with
        // ClassCastException.
        PurchasObject object = (PurchasObject) item;
        helper.setText(R.id.txt_purchasing_name, "申请单号：" + StringUtils.getNullOrString(object.getId()));
    }
}
