/*
 * Binds each sales work-order row: time, customer name, received money, code and receiver, with
 * placeholders for empty values. The status label comes from the payment state first and then from
 * the sheet state, which uses its own sales labels.
 */
package com.calrovex.dms.adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateWorkOrderSaleListBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

public class OperateWorkOrderSaleAdapter extends BaseQuickAdapter<OperateWorkOrderSaleListBean.ItemsBean, BaseViewHolder> {
    public OperateWorkOrderSaleAdapter(int layoutResId, List<OperateWorkOrderSaleListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateWorkOrderSaleListBean.ItemsBean item) {
        // The first 16 characters keep the date plus hours and minutes of the bill time. A shorter
        // non-empty value throws.
        helper.setText(R.id.item_tv_work_order_sale_time, StringUtils.isEmpty(item.getBillDate()) ? "暂无" : item.getBillDate().substring(0, 16));
        helper.setText(R.id.item_tv_work_order_sale_customer_name, StringUtils.isEmpty(item.getCustomerName()) ? "暂无" : item.getCustomerName());
        helper.setText(R.id.item_tv_work_order_sale_amount, StringUtils.isEmpty(item.getRecvedMoney()) ? "暂无" : "¥ " + item.getRecvedMoney());
        helper.setText(R.id.item_tv_work_order_sale_number, StringUtils.isEmpty(item.getCode()) ? "暂无" : item.getCode());
        helper.setText(R.id.item_tv_work_order_sale_receiver, !StringUtils.isEmpty(item.getPickName()) ? item.getPickName() : "暂无");

        TextView tv_state = helper.getView(R.id.item_tv_work_order_sale_state);
       // check whether settled
        if (item.getPayState() == 2) {
            tv_state.setText("已结算");
        } else {
            // States 0 and 2 show sales-specific review labels, which differ from the repair list.
            // Values outside 0 to 4 set no text, so a reused view keeps its old status.
            switch (item.getSheetState()) {
                case 0:
                    tv_state.setText("未审核");
                    break;
                case 1:
                    tv_state.setText("施工中");
                    break;
                case 2:
                    tv_state.setText("已审核");

                    break;
                case 3:
                    tv_state.setText("已质检");
                    break;
                case 4:
                    tv_state.setText("已作废");
                    break;
            }
        }
    }
}
