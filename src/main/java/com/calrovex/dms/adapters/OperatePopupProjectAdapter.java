/*
 * Binds rows of the selected-projects popup: item name ("暂无" when empty) and code. The count, the
 * plus icon and its label are hidden (setGone with false makes them GONE), so only removal is
 * offered. The remove icon is only registered as an item-child click; the screen's
 * OnItemChildClickListener does the removal.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 已选项目弹窗：项目名称、编码和移除按钮。
 */
public class OperatePopupProjectAdapter extends BaseQuickAdapter<OperateProjectListBean.ItemsBean, BaseViewHolder> {

    public OperatePopupProjectAdapter(int layoutResId, List<OperateProjectListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateProjectListBean.ItemsBean item) {
        helper.setText(R.id.item_tv_popup_name, StringUtils.isEmpty(item.getItemName()) ? "暂无" : item.getItemName())
                .setText(R.id.item_tv_popup_code, StringUtils.getNullOrString(item.getItemCode()))
                .setGone(R.id.item_tv_popup_count, false)
                .setGone(R.id.img_popup_add, false)
                .setGone(R.id.tv_popup_add_word, false);
        helper.addOnClickListener(R.id.img_popup_del);
    }
}
