/*
 * Shows each work type or role as a checkable label: its text is the item's value and its checked
 * state mirrors the public isSelect flag. The adapter never writes that flag, so changing a
 * selection means flipping isSelect and rebinding the row.
 */
package com.calrovex.dms.qwj.adapter.limit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.mall.MallStaffUserWorkAndRoleListObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 员工工种/角色的多选格子：名称，选中的项打勾。
 */
public class StaffLimitCheckAdapter extends BaseQuickAdapter<MallStaffUserWorkAndRoleListObject, BaseViewHolder> {

    public StaffLimitCheckAdapter() {
        super(R.layout.item_staff_limit_check);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallStaffUserWorkAndRoleListObject item) {
        helper.setText(R.id.txt_limit_check, StringUtils.getNullOrString(item.getValue()))
                .setChecked(R.id.txt_limit_check, item.isSelect);
    }
}
