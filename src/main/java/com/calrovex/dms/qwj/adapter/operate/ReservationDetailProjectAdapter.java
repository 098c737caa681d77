/*
 * Read-only rows of ReservationProjectObject showing name, code and ¥ price, with no listeners or
 * held state.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.ReservationProjectObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 预约单详情的预约项目：名称、编码和金额。
 */
public class ReservationDetailProjectAdapter extends BaseQuickAdapter<ReservationProjectObject, BaseViewHolder> {

    public ReservationDetailProjectAdapter() {
        super(R.layout.item_reservation_detail_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReservationProjectObject item) {
        // When StringUtils.isEmpty judges the item name empty, the row shows 暂无 instead. The code
        // goes through getNullOrString like the other lists.
        helper.setText(R.id.txt_reservation_project_name, StringUtils.isEmpty(item.getItemName()) ? "暂无" : item.getItemName())
                .setText(R.id.txt_reservation_project_code, StringUtils.getNullOrString(item.getItemCode()))
                .setText(R.id.txt_reservation_project_price, "¥" + StringUtils.getNullOrStringNum(item.getPrice()));
    }
}
