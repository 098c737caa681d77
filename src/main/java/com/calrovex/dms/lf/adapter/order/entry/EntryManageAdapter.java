/*
 * Binds one entry or exit sheet per row: code, time and shop as plain text, and the related person
 * after a "相关人：" label, each value passed through StringUtils.getNullOrString.
 */
package com.calrovex.dms.lf.adapter.order.entry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.lf.bean.order.EntryOrderItemObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 出入库单列表：单号、单据时间、门店和相关人。
 */
public class EntryManageAdapter extends BaseQuickAdapter<EntryOrderItemObject, BaseViewHolder> {

    public EntryManageAdapter() {
        super(R.layout.item_entry_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntryOrderItemObject item) {
        // Every field is set on every bind, so no text from a reused row survives.
        helper.setText(R.id.txt_entry_code, StringUtils.getNullOrString(item.getSheetCode()))
                .setText(R.id.txt_entry_time, StringUtils.getNullOrString(item.getSheetTime()))
                .setText(R.id.txt_entry_shop, StringUtils.getNullOrString(item.getShopName()))
                .setText(R.id.txt_entry_person, "相关人：" + StringUtils.getNullOrString(item.getRelevantPerson()));
    }
}
