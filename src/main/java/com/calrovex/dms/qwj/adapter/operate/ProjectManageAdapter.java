/*
 * Shows one managed project item per row: its name and code joined by two spaces, the required
 * work hours, and the total price behind a yuan sign, with the numbers passed through
 * CommonUtils.getNumber.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.ProjectManageDetailObject;
import com.calrovex.dms.qwj.utils.CommonUtils;

/**
 * 项目管理
 */
public class ProjectManageAdapter extends BaseQuickAdapter {

    public ProjectManageAdapter() {
        super(R.layout.item_project_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        // Any item that is not a ProjectManageDetailObject fails this cast with
        // ClassCastException.
        ProjectManageDetailObject object = (ProjectManageDetailObject) o;
        helper.setText(R.id.txt_name, object.getItemName()+"  "+object.getItemCode())
                .setText(R.id.txt_count, "所需工时："+CommonUtils.getNumber(object.getWorkHours()))
                .setText(R.id.txt_price, "¥"+CommonUtils.getNumber(object.getTotalPrice()));
    }
}
