/*
 * Each convert writes a project's name, code and category through StringUtils.getNullOrString, and
 * its getTotalPrice() through getNullOrStringNum with a ¥ prefix. The adapter keeps no state and
 * sets no listeners, so any click handling is wired by the caller on the BaseQuickAdapter itself.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.ProjectManageDetailObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 选择项目：名称、编码、分类和工时单价。
 */
public class OperateChooseProjectAdapter extends BaseQuickAdapter<ProjectManageDetailObject, BaseViewHolder> {

    public OperateChooseProjectAdapter() {
        super(R.layout.item_operate_choose_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectManageDetailObject item) {
        helper.setText(R.id.txt_choose_project_name, StringUtils.getNullOrString(item.getName()))
                .setText(R.id.txt_choose_project_code, StringUtils.getNullOrString(item.getCode()))
                .setText(R.id.txt_choose_project_category, StringUtils.getNullOrString(item.getCategoryName()))
                .setText(R.id.txt_choose_project_price, "¥" + StringUtils.getNullOrStringNum(item.getTotalPrice()));
    }
}
