/*
 * Binds one content line of a times-card package: the type label, item name, quantity with a "*"
 * prefix, and a validity date built from the expiry number.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateCardTimeContentListBean;
import com.calrovex.dms.utils.DateUtils;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

public class OperateVipCardTimeContentListAdapter extends BaseQuickAdapter<OperateCardTimeContentListBean, BaseViewHolder> {

    public OperateVipCardTimeContentListAdapter(int layoutResId, List<OperateCardTimeContentListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCardTimeContentListBean item) {

        // Goods when flowType is "1", project otherwise. The value must not be null.
        helper.setText(R.id.tv_pack_item_type, item.getFlowType().equals("1") ? "商品" : "项目");
        helper.setText(R.id.tv_pack_item_name, StringUtils.isEmpty(item.getFlowName()) ? "暂无" : item.getFlowName());
        helper.setText(R.id.tv_pack_item_count, "*" + item.getFlowQty());

        System.out.println(item.getExpireDate());

        // The expiry number becomes an int and is passed to DateUtils.getDate. This runs before
        // the emptiness check, so a non-numeric value throws even on rows that will show the
        // permanent label.
        String date = DateUtils.getDate(Integer.parseInt(StringUtils.getNullOrStringNum(item.getExpireNumber())));
        // Which label is shown depends on expireDate, but the date text itself comes from
        // expireNumber.
        helper.setText(R.id.tv_pack_item_date, StringUtils.isEmpty(item.getExpireDate()) ? "永久" : date);
    }
}
