/*
 * Binds one key/value row of a repair order's basic-info list, picking one of four layout groups
 * by looking at the value and the key. Each bind first hides all four groups and the phone button,
 * and then one branch shows the group it needs, so a recycled view never keeps the previous row's
 * layout. The branches are tested in order: a value containing ",采购单" comes first, then the
 * related-order keys, then the fee keys, then the exact "手机号" key, and anything else uses the
 * plain layout. Clicks on the order number, copy, add and phone views are registered as child
 * click listeners for the hosting screen to handle.
 */
package com.calrovex.dms.adapters;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateRepairOrderDetailsInfoBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 功能：作业-维修工单详情基本信息Adapter
 */
public class OperateRepairOrderDetailsBasicInfoAdapter extends BaseQuickAdapter<OperateRepairOrderDetailsInfoBean, BaseViewHolder> {

    public OperateRepairOrderDetailsBasicInfoAdapter(int layoutResId, List<OperateRepairOrderDetailsInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateRepairOrderDetailsInfoBean item) {
        // The raw value is written first. The purchase-order branch then replaces it with the
        // trimmed text, and the tax-rate check at the end may blank it.
        helper.setText(R.id.item_tv_basic_info_key, item.getKey());
        helper.setText(R.id.item_tv_basic_info_value, item.getValue());
        helper.setGone(R.id.layout1, false);
        helper.setGone(R.id.layout2, false);
        helper.setGone(R.id.layout3, false);
        helper.setGone(R.id.layout4, false);
        LinearLayout tel = helper.getView(R.id.layout_tel);
        tel.setVisibility(View.GONE);
        // Example: the value "PO123,采购单1" shows "PO123" and the state label "全部入库". The split uses
        // the first occurrence of the marker, but the state is read only from the last character.
        if (item.getValue() != null && item.getValue().contains(",采购单")) {
            helper.setGone(R.id.layout1, true);
            int purchaseMark = item.getValue().indexOf(",采购单");
            helper.setText(R.id.item_tv_basic_info_value, item.getValue().substring(0, purchaseMark));
            // the last character carries the purchase order state
            String stateCode = item.getValue().substring(item.getValue().length() - 1);
            // Any last character other than 0, 1 or 2 maps to -1. That case sets no label text,
            // but the state view is still made visible.
            int state;
            switch (stateCode) {
                case "1":
                    state = 1;
                    break;
                case "2":
                    state = 2;
                    break;
                case "0":
                    state = 0;
                    break;
                default:
                    state = -1;
                    break;
            }
            switch (state) {
                case 0:
                    helper.setText(R.id.item_tv_basic_info_state, "已保存");
                    break;
                case 1:
                    helper.setText(R.id.item_tv_basic_info_state, "全部入库");
                    break;
                case 2:
                    helper.setText(R.id.item_tv_basic_info_state, "部分入库");
                    break;
            }
            helper.setGone(R.id.item_tv_basic_info_state, true);
        } else if (item.getKey() != null && (item.getKey().contains("关联维修单") || item.getKey().contains("关联检测单") || item.getKey().contains("关联工单"))) {
            helper.setGone(R.id.layout2, true);
            helper.setGone(R.id.txt_copy, !StringUtils.isEmpty(item.getValue()));
            helper.setText(R.id.txt_ordersn, item.getValue());
            helper.addOnClickListener(R.id.txt_ordersn);
            helper.addOnClickListener(R.id.txt_copy);
        } else if (item.getKey() != null && (item.getKey().contains("运费") || item.getKey().contains("包装费"))) {
            helper.setGone(R.id.layout3, true);
            helper.setGone(R.id.txt_value, !StringUtils.isEmpty(item.getValue()));
            helper.setText(R.id.txt_value, item.getValue());
            if (item.isShow()) {
                helper.setGone(R.id.txt_add, true);
                helper.addOnClickListener(R.id.txt_add);
            } else {
                helper.setGone(R.id.txt_add, false);
            }
        } else if (!StringUtils.isEmpty(item.getKey()) && item.getKey().equals("手机号")) {
            helper.setGone(R.id.layout4, true);
            helper.setText(R.id.txt_phone, item.getValue());
            tel.setVisibility(StringUtils.isEmpty(item.getValue()) ? View.GONE : View.VISIBLE);
            helper.addOnClickListener(R.id.layout_tel);
        } else {
            // Plain rows hide the state label explicitly, because layout1 may come from a recycled
            // purchase-order row where that label was shown.
            helper.setGone(R.id.layout1, true);
            helper.setGone(R.id.item_tv_basic_info_state, false);
        }
        // Runs after every branch: a tax-rate row whose value is exactly "0" is shown with an
        // empty value instead.
        if("税率（‰）".equals(item.getKey()) && "0".equals(item.getValue())){
            helper.setText(R.id.item_tv_basic_info_value, "");
        }
    }
}
