/*
 * Fills one staff row per entry with the name, mobile number and role name, each passed through
 * getNullOrString. It holds no state and adds no click handling, so any tap on a row goes through
 * the base adapter's own item click listener.
 */
package com.calrovex.dms.qwj.adapter.limit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.PersonnelManagementBean;
import com.calrovex.dms.utils.StringUtils;

/**
 * 员工权限管理列表：姓名、手机号和角色。
 */
public class StaffLimitManageAdapter extends BaseQuickAdapter<PersonnelManagementBean.ItemsBean, BaseViewHolder> {

    public StaffLimitManageAdapter() {
        super(R.layout.item_staff_limit_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonnelManagementBean.ItemsBean item) {
        helper.setText(R.id.txt_staff_name, StringUtils.getNullOrString(item.getName()))
                .setText(R.id.txt_staff_phone, StringUtils.getNullOrString(item.getMobilePhone()))
                .setText(R.id.txt_staff_role, StringUtils.getNullOrString(item.getRoleName()));
    }
}
