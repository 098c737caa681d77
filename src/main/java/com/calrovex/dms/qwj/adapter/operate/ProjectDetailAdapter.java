/*
 * Shows one labour item per row, read-only: its name, fee, unit price and work hours, with each
 * number formatted through CommonUtils.getNumber.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.ProjectPriceObject;
import com.calrovex.dms.qwj.utils.CommonUtils;

/**
 * 项目详情
 */
public class ProjectDetailAdapter extends BaseQuickAdapter {

    public ProjectDetailAdapter(){
        super(R.layout.item_project_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        // The adapter is raw, so each item must be a ProjectPriceObject or this cast throws
        // ClassCastException.
        ProjectPriceObject object = (ProjectPriceObject) o;
        helper.setText(R.id.txt_type,object.getName())
                .setText(R.id.txt_money, "工时费："+ CommonUtils.getNumber(object.getPrice()))
                .setText(R.id.txt_price, "工时单价："+ CommonUtils.getNumber(object.getUnitPrice()))
                .setText(R.id.txt_count, "所需工时："+ CommonUtils.getNumber(object.getWorkHours()));
    }
}
