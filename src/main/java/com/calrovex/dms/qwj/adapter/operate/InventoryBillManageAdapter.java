/*
 * Binds each stock-take bill in a management list, in one pass with no tap handlers. It shows the
 * bill code, a shortened time, an audit status label, the warehouse and shop, the auditor, profit
 * and shortage quantities and amounts, and remarks.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.InventoryItemObject;
import com.calrovex.dms.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class InventoryBillManageAdapter extends BaseQuickAdapter {

    public InventoryBillManageAdapter() {
        super(R.layout.item_inventory_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        InventoryItemObject object = (InventoryItemObject) item;
        // The time is parsed as "yyyy-MM-dd HH:mm:ss" and reshown as "MM-dd HH:mm", dropping the
        // year and seconds. On a ParseException, cTime stays "", so the date view is blank.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String cTime = "";
        try {
            Date date = sdf.parse(object.getStockTakeTime());
            SimpleDateFormat localformat = new SimpleDateFormat("MM-dd HH:mm");
            cTime = localformat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String status = "";
        // getInventoryState must not be null, since equals is called on it. Only "1", "0" and "2"
        // get labels; any other value leaves the status blank.
        if (object.getInventoryState().equals("1")) { //1：审核 0：未审核
            status = "已审核";
        } else if (object.getInventoryState().equals("0")) {
            status = "未审核";
        } else if (object.getInventoryState().equals("2")) {
            status = "盘点中";
        }

        // An empty shop name shows "-" and empty remarks show "暂无". The other values are appended
        // as they are.
        helper.setText(R.id.txt_ordersn, object.getCode())
                .setText(R.id.txt_date, cTime)
                .setText(R.id.txt_status, status)
                .setText(R.id.txt_warehouse, "盘点仓库：" + object.getStorageName())
                .setText(R.id.txt_shop_name, "盘点门店：" + (StringUtils.isEmpty(object.getShopName()) ? "-" : object.getShopName()))
                .setText(R.id.txt_check_user, "审核人：" + object.getAuditName())
                .setText(R.id.txt_mcount, "盘盈数量：" + object.getProfitQty())
                .setText(R.id.txt_lcount, "盘亏数量：" + object.getShortQty())
                .setText(R.id.txt_mmoney, "盘盈金额：" + object.getProfitMoney())
                .setText(R.id.txt_lmoney, "盘亏金额：" + object.getShortMoney())
                .setText(R.id.txt_remarks, "备注：" + (StringUtils.isEmpty(object.getComment()) ? "暂无" : object.getComment()));

    }
}
