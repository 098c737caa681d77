/*
 * Lists the items stored in a deposit slip with their name, comment and pick-up state. A get state
 * of "0" means the item is still stored; any other value, including null, shows "已领取".
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.DepositSlipOrderListObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 寄存单的寄存物品：名称、备注和领取状态。
 */
public class DepositSlipDetailAdapter extends BaseQuickAdapter<DepositSlipOrderListObject, BaseViewHolder> {

    /**
     * False by default, so the tick boxes stay hidden until setGetDefinite(true) is called and the
     * rows rebind.
     */
    private boolean isGetDefinite;

    public DepositSlipDetailAdapter() {
        super(R.layout.item_deposit_slip_detail);
    }

    /**
     * Turns on the pick-up view: items still in storage (get state "0") show a tick box for taking
     * them out.
     */
    public void setGetDefinite(boolean isGetDefinite) {
        this.isGetDefinite = isGetDefinite;
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositSlipOrderListObject item) {
        helper.setText(R.id.txt_slip_item_name, StringUtils.getNullOrString(item.getItemName()))
                .setText(R.id.txt_slip_item_comment, StringUtils.getNullOrString(item.getComment()))
                .setText(R.id.txt_slip_item_state, "0".equals(item.getGetState()) ? "未领取" : "已领取");
        // The box shows only when pick-up mode is on and the get state is "0". Its checked state
        // follows item.isGetDefinite(), which the adapter never writes.
        helper.setGone(R.id.cb_slip_item, isGetDefinite && "0".equals(item.getGetState()))
                .setChecked(R.id.cb_slip_item, item.isGetDefinite());
    }
}
