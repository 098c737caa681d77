/*
 * Binds each history project row: the item name, bill code, bill date and builder name, each
 * replaced by 暂无 when empty, and the amount after a ¥ sign.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateHistoryProjectListBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 历史消费：项目列表（施工记录用另一行布局，绑定相同）。
 */
public class OperateHistoryProjectAdapter extends BaseQuickAdapter<OperateHistoryProjectListBean.ItemsBean, BaseViewHolder> {

    /**
     * @param isType set when the history screen was opened with a "type" extra; no screen sends
     *               that extra, so the rows are bound the same either way
     */
    public OperateHistoryProjectAdapter(int layoutResId, List<OperateHistoryProjectListBean.ItemsBean> data, boolean isType) {
        // Only the layout and data reach the base adapter, so rows are bound by convert alone.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateHistoryProjectListBean.ItemsBean item) {
        // Each field falls back on its own, so one row may show 暂无 for the builder alongside a
        // real code and date.
        helper.setText(R.id.item_tv_history_project_name, StringUtils.isEmpty(item.getItemName()) ? "暂无" : item.getItemName())
                .setText(R.id.item_tv_history_project_code, StringUtils.isEmpty(item.getCode()) ? "暂无" : item.getCode())
                .setText(R.id.item_tv_history_project_time, StringUtils.isEmpty(item.getBillDate()) ? "暂无" : item.getBillDate())
                .setText(R.id.item_tv_history_project_builder, StringUtils.isEmpty(item.getWorkName()) ? "暂无" : item.getWorkName())
                .setText(R.id.item_tv_history_project_amount, "¥ " + StringUtils.getNullOrStringNum(item.getAmount()));
    }
}
