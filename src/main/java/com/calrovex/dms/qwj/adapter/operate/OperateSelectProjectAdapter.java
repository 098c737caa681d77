/*
 * Binds each reservable service project into a selectable row that shows the name, code, price and
 * a check box.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.ReservationProjectObject;
import com.calrovex.dms.utils.StringUtils;

import java.text.DecimalFormat;

/**
 * 工位预约选择项目列表
 */
public class OperateSelectProjectAdapter extends BaseQuickAdapter {

    public OperateSelectProjectAdapter() {
        super(R.layout.item_operate_select_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ReservationProjectObject object = (ReservationProjectObject) item;

        // An empty name or code is shown as 暂无.
        helper.setText(R.id.item_tv_project_name, StringUtils.isEmpty(object.getItemName()) ? "暂无" : object.getItemName());
        helper.setText(R.id.item_tv_project_code, StringUtils.isEmpty(object.getItemCode()) ? "暂无" : object.getItemCode());

        //项目金额
        double amount = Double.parseDouble(StringUtils.isEmpty(object.getPrice()) ? "0.00" : object.getPrice());
        // The "0.00" pattern always prints two decimals: "88" becomes "¥ 88.00", "12.5" becomes "¥
        // 12.50", and an empty price becomes "¥ 0.00".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        helper.setText(R.id.item_tv_project_amount, "¥ " + decimalFormat.format(amount));


        //是否选中
        if (object.isCheck()) {
            helper.setChecked(R.id.item_cb_project_state, true);
        } else {
            helper.setChecked(R.id.item_cb_project_state, false);
        }
    }
}
