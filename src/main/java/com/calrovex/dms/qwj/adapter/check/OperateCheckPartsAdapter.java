/*
 * Binds each suggested part to a row with its name and code. The adapter keeps no state of its
 * own, so the list the caller sets is exactly what shows.
 */
package com.calrovex.dms.qwj.adapter.check;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.check.OperateCheckPartObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 检测建议配件：所选分类下的配件名称和编码。
 */
public class OperateCheckPartsAdapter extends BaseQuickAdapter<OperateCheckPartObject.OperateCheckPartItemObject, BaseViewHolder> {

    public OperateCheckPartsAdapter() {
        super(R.layout.item_operate_check_parts);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCheckPartObject.OperateCheckPartItemObject item) {
        helper.setText(R.id.txt_part_name, StringUtils.getNullOrString(item.getName()))
                .setText(R.id.txt_part_code, StringUtils.getNullOrString(item.getCode()));
    }
}
