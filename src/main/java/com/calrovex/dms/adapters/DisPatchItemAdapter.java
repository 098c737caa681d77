/*
 * Binds one work-order item row for dispatch and holds no state of its own. Every value, including
 * both checkboxes, is read from the item bean, so the screen must update the bean and then refresh
 * the row for a toggle to stick.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateWorkOrderDetailsBean;
import com.calrovex.dms.utils.StringUtils;

/**
 * 派工：工单项目列表。Each row shows the item, its builders, whether it is selected and whether
 * the builders get a push message.
 */
public class DisPatchItemAdapter extends BaseQuickAdapter<OperateWorkOrderDetailsBean.BillItemDetailListBean, BaseViewHolder> {

    public DisPatchItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateWorkOrderDetailsBean.BillItemDetailListBean item) {
        helper.setText(R.id.tv_item_name, item.getItemName())
                .setText(R.id.tv_select_people, StringUtils.isEmpty(item.getWorkerName()) ? "选择施工人" : item.getWorkerName())
                .setChecked(R.id.cb_item_check, item.getIsCheck())
                .setChecked(R.id.view_check1, item.isPush());
        // The whole row, the builder picker and the push box each get their own id, so the
        // screen's child click listener can tell which one was tapped.
        helper.addOnClickListener(R.id.cl_parent)
                .addOnClickListener(R.id.tv_select_people)
                .addOnClickListener(R.id.view_check1);
    }
}
