/*
 * Binds one stored-value card to its settlement row. The row shows the name, code, balance, expiry
 * and a usable/unusable label, and the whole row is registered as a clickable child view.
 */
package com.calrovex.dms.qwj.adapter.other;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateCardMoneyBean;
import com.calrovex.dms.utils.StringUtils;

/**
 * 结算选择储值卡：卡名、卡号、余额、有效期和状态；点一行是子项点击（只有可用的卡，state "1"，会被选中）。
 */
public class RepairStoredValueCardAdapter extends BaseQuickAdapter<OperateCardMoneyBean, BaseViewHolder> {

    public RepairStoredValueCardAdapter() {
        super(R.layout.item_repair_stored_value_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCardMoneyBean item) {
        // The state label is "可用" only for the exact string "1". A null state or any other value
        // shows "不可用".
        helper.setText(R.id.txt_card_name, StringUtils.getNullOrString(item.getPackNameSelect()))
                .setText(R.id.txt_card_code, StringUtils.getNullOrString(item.getCardCode()))
                .setText(R.id.txt_card_money, "余额 ¥" + StringUtils.getNullOrStringNum(item.getMoney()))
                .setText(R.id.txt_card_expire, "有效期至：" + StringUtils.getNullOrString(item.getExpireDate()))
                .setText(R.id.txt_card_state, "1".equals(item.getState()) ? "可用" : "不可用");
        // Registers the row layout so its clicks reach the adapter's child-click listener instead
        // of being handled here.
        helper.addOnClickListener(R.id.layout_stored_card);
    }
}
