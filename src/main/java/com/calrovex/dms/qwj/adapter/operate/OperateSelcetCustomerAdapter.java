/*
 * Binds each customer from the sale-users list into a row that shows the customer name and mobile
 * phone. The adapter adds no click handling of its own.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperateCustomerSaleUsersObject;

/**
 * 选择客户列表
 */
public class OperateSelcetCustomerAdapter extends BaseQuickAdapter {

    public OperateSelcetCustomerAdapter() {
        super(R.layout.item_operate_select_customer);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateCustomerSaleUsersObject object = (OperateCustomerSaleUsersObject) item;

        helper.setText(R.id.txt_customer, object.getCustomerName());
        helper.setText(R.id.txt_phone, object.getMobilePhone());
    }
}
