/*
 * Binds rows of the purchase receiving list. It turns the coded inventory and settlement states
 * into their labels and shows supplier, total, buyer and note with fixed prefixes.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateProcureManageBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 采购入库管理列表：单号、日期、入库状态、结算状态、供应商、金额、采购人和备注。
 */
public class OperatePurchaseOrderManageAdapter extends BaseQuickAdapter<OperateProcureManageBean.ItemsBean, BaseViewHolder> {

    public OperatePurchaseOrderManageAdapter(int layoutResId, List<OperateProcureManageBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateProcureManageBean.ItemsBean item) {
        String inventoryState;
        // The value goes through getNullOrString because switching on a null String throws
        // NullPointerException. Codes 0 to 3 map to their labels; any other code leaves the status
        // empty.
        switch (StringUtils.getNullOrString(item.getInventoryState())) {
            case "0":
                inventoryState = "已保存";
                break;
            case "1":
                inventoryState = "全部入库";
                break;
            case "2":
                inventoryState = "部分入库";
                break;
            case "3":
                inventoryState = "已作废";
                break;
            default:
                inventoryState = "";
                break;
        }
        String checkoutState;
        // Only "1" and "2" have their own labels; any other value, null included, shows as 未结算.
        if ("1".equals(item.getCheckoutState())) {
            checkoutState = "结算中";
        } else if ("2".equals(item.getCheckoutState())) {
            checkoutState = "已结算";
        } else {
            checkoutState = "未结算";
        }
        // The order code and the purchase time share one line, separated by two spaces.
        helper.setText(R.id.txt_date, StringUtils.getNullOrString(item.getPurchaseCode()) + "  " + StringUtils.getNullOrString(item.getPurchaseTime()))
                .setText(R.id.txt_status, inventoryState)
                .setText(R.id.txt_state, checkoutState)
                .setText(R.id.txt_name, "供应商名称：" + StringUtils.getNullOrString(item.getSupplierName()))
                .setText(R.id.txt_total, "¥" + StringUtils.getNullOrStringNum(item.getAmountMoney()))
                .setText(R.id.txt_user, "采购人：" + StringUtils.getNullOrString(item.getBuyName()))
                .setText(R.id.txt_remarks, "备注：" + StringUtils.getNullOrString(item.getComment()));
    }
}
