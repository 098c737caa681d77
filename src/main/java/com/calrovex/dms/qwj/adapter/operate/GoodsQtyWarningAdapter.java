/*
 * Lists goods under a stock warning with the name, brand and factory code, this shop's stock, the
 * stock limits, and optional smart-warehouse and supplier stock. Both optional lines are always
 * filled in, then shown or hidden for each row by the two permission flags and by whether the item
 * has an ERP id. Stock counts pass through getNullOrStringNum and then CommonUtils.getNumber. The
 * limits are shown as lower-upper and pass through only the first helper.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperateGoodsWarningListObject;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.StringUtils;

/**
 * 库存预警商品：名称、品牌、出厂编码、本店库存和上下限，有权限时显示智能仓和供应商库存。
 */
public class GoodsQtyWarningAdapter extends BaseQuickAdapter<OperateGoodsWarningListObject, BaseViewHolder> {

    /**
     * Both flags start false, so the optional lines stay hidden until setStockPersssion is called
     * and the rows rebind.
     */
    private boolean isSmart;
    private boolean isSupply;

    public GoodsQtyWarningAdapter() {
        super(R.layout.item_goods_qty_warning);
    }

    /**
     * Whether the smart-warehouse stock and the supplier stock are shown.
     */
    public void setStockPersssion(boolean isSmart, boolean isSupply) {
        this.isSmart = isSmart;
        this.isSupply = isSupply;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateGoodsWarningListObject item) {
        helper.setText(R.id.txt_warning_name, StringUtils.getNullOrString(item.getGoodsName()))
                .setText(R.id.txt_warning_info, StringUtils.getNullOrString(item.getBrandName()) + " " + StringUtils.getNullOrString(item.getFactoryCode()))
                .setText(R.id.txt_warning_stock, "本店 " + CommonUtils.getNumber(StringUtils.getNullOrStringNum(item.getQty())))
                .setText(R.id.txt_warning_limit, "库存上下限 " + StringUtils.getNullOrStringNum(item.getInventoryLimit()) + "-" + StringUtils.getNullOrStringNum(item.getInventoryCeiling()))
                .setText(R.id.txt_warning_znc, "智能仓 " + CommonUtils.getNumber(StringUtils.getNullOrStringNum(item.getDmsQty())))
                .setText(R.id.txt_warning_supplier, "供应商 " + CommonUtils.getNumber(StringUtils.getNullOrStringNum(item.getShopQty())));
        // Smart-warehouse stock needs both flags and a non-empty ERP id; supplier stock needs only
        // isSupply and the id. For example, with isSmart false, isSupply true and an id present,
        // only the supplier line shows.
        helper.setGone(R.id.txt_warning_znc, isSmart && isSupply && !StringUtils.isEmpty(item.getErpID()))
                .setGone(R.id.txt_warning_supplier, isSupply && !StringUtils.isEmpty(item.getErpID()));
    }
}
