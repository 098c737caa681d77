/*
 * Binds each detail line of a procurement order into a goods row. convert replaces empty name
 * fields with blanks and formats the cost price to two decimals. It then writes the title, total,
 * unit price, count, location and warehouse texts.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateProcureOrderDetailsBean;
import com.calrovex.dms.utils.StringUtils;

import java.math.BigDecimal;

public class OperatePurchseOrderDetailAdapter extends BaseQuickAdapter {

    public OperatePurchseOrderDetailAdapter() {
        super(R.layout.item_operate_goods_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateProcureOrderDetailsBean.DetailListBean object = (OperateProcureOrderDetailsBean.DetailListBean) item;

        String brand = StringUtils.isEmpty(object.getBrandName()) ? "" : object.getBrandName();
        String code = StringUtils.isEmpty(object.getGoodsCode()) ? "" : object.getGoodsCode();
        String goods = StringUtils.isEmpty(object.getGoodsName()) ? "" : object.getGoodsName();
        String spec = StringUtils.isEmpty(object.getSpec()) ? "" : object.getSpec();
        // The factory code is wrapped in parentheses and appended to the spec with no space, so
        // spec "M8" and code "A1" give "M8(A1)". An empty code adds nothing.
        String factory = StringUtils.isEmpty(object.getFactoryCode()) ? "" : "(" + object.getFactoryCode() + ")";
        BigDecimal price = new BigDecimal(StringUtils.isEmpty(object.getCostPrice()) ? "0.00" : object.getCostPrice());
        // BigDecimal keeps the parsed string exact, then HALF_UP rounds to two places: "12.345"
        // shows as 12.35, "5" as 5.00, and an empty price as 0.00.
        price = price.setScale(2, BigDecimal.ROUND_HALF_UP);

        helper.setText(R.id.txt_title, brand + " " + code + " " + goods + " " + spec + factory);
        helper.setText(R.id.txt_total, "¥" + object.getOriginalPrice());
        // The 退货单价 label shows the rounded cost price, while txt_total shows the original price as
        // received, without formatting.
        helper.setText(R.id.txt_price, "退货单价：" + price);
        helper.setText(R.id.txt_count, "数量：" + object.getCount());
        helper.setText(R.id.txt_location, "货位：" + object.getLocation());
        // An empty warehouse name is shown as 暂无.
        helper.setText(R.id.txt_warehouse, "仓库：" + (StringUtils.isEmpty(object.getStorageName()) ? "暂无" : object.getStorageName()));
    }
}
