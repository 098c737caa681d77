/*
 * Binds inspection items to grid cells, showing each name coloured by the item's select flag.
 */
package com.calrovex.dms.qwj.adapter.check;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.check.OperateCheckSectionListObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 检测项格子（如仪表盘故障灯）：名称，选中的项高亮。
 */
public class OperateCheckDetailGridAdapter extends BaseQuickAdapter<OperateCheckSectionListObject, BaseViewHolder> {

    /**
     * @param type the kind of items shown ("light": the dashboard warning lights); every kind is
     *             bound the same way
     */
    public OperateCheckDetailGridAdapter(String type) {
        super(R.layout.item_operate_check_detail_grid);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCheckSectionListObject item) {
        helper.setText(R.id.txt_check_grid_name, StringUtils.getNullOrString(item.getSectionName()));
        // Selected items use color_FF4F00 and others color_3C3C3C. The colour is set on every
        // bind, so recycled cells don't keep an earlier item's highlight.
        helper.setTextColor(R.id.txt_check_grid_name, mContext.getResources().getColor(item.isSelect() ? R.color.color_FF4F00 : R.color.color_3C3C3C));
    }
}
