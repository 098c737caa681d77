/*
 * Binds each purchase-return record into a list row and turns its raw fields into display text.
 * convert shortens the purchase time and maps the two coded state fields to Chinese labels. It
 * then writes these, together with the supplier, amount, returner, goods and remark, into the
 * row's text views.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperatePurchaseReturnObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 采购退货管理
 */
public class OperatePurchaseReturnManageAdapter extends BaseQuickAdapter {

    public OperatePurchaseReturnManageAdapter() {
        super(R.layout.item_purchase_return_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        String date = "";
        OperatePurchaseReturnObject object = (OperatePurchaseReturnObject) item;

        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm");
            // Parses "yyyy-MM-dd HH:mm:ss" and re-prints it as "MM-dd HH:mm", dropping the year
            // and seconds. If parsing fails, date stays empty and the title shows only the
            // purchase code.
            date = sdf2.format(sdf1.parse(object.getPurchaseTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String keepStatus = "";
        // Codes 0, 1 and 3 each have their own label; every other inventory state code is shown as
        // 部分出库.
        if (object.getInventoryState().equals("0")) {
            keepStatus = "已保存";
        } else if (object.getInventoryState().equals("1")) {
            keepStatus = "全部出库";
        } else if (object.getInventoryState().equals("3")) {
            keepStatus = "已作废";
        } else {
            keepStatus = "部分出库";
        }

        String status = "";
        // Only codes 1 and 2 map to 结算中 and 已结算; any other checkout state falls through to 未结算.
        if (object.getCheckoutState().equals("1")) {
            status = "结算中";
        } else if (object.getCheckoutState().equals("2")) {
            status = "已结算";
        } else {
            status = "未结算";
        }

        // A fixed run of spaces separates the purchase code from the short date on one line.
        helper.setText(R.id.txt_date, object.getPurchaseCode() + "       " + date);
        helper.setText(R.id.txt_status, keepStatus);
        helper.setText(R.id.txt_name, "供应商名称：" + object.getSupplierName());
        helper.setText(R.id.txt_total, "¥" + object.getAmountMoney());
        helper.setText(R.id.txt_user, "退货人：" + object.getBuyName());
        helper.setText(R.id.txt_state, status);
        helper.setText(R.id.txt_goods, object.getGoodsName());
        helper.setText(R.id.txt_remarks, "备注：" + object.getComment());
    }
}
