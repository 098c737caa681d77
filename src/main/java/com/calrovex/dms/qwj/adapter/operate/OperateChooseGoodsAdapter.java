/*
 * Fills a goods row by joining code with name and brand with spec, each pair with one space, and
 * putting ¥ before the unit price. The checkbox only mirrors item.isCheck(), and no click listener
 * is set here, so whoever handles the click has to update the item and rebind the row.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.utils.StringUtils;

/**
 * 选择商品（多选）：编码名称、品牌规格和售价；勾选状态记在行上。
 */
public class OperateChooseGoodsAdapter extends BaseQuickAdapter<OperateSelectGoodsBean.ItemsBean, BaseViewHolder> {

    public OperateChooseGoodsAdapter() {
        super(R.layout.item_operate_choose_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateSelectGoodsBean.ItemsBean item) {
        helper.setText(R.id.txt_choose_goods_name, StringUtils.getNullOrString(item.getGoodsCode()) + " " + StringUtils.getNullOrString(item.getGoodsName()))
                .setText(R.id.txt_choose_goods_info, StringUtils.getNullOrString(item.getBrandName()) + " " + StringUtils.getNullOrString(item.getSpec()))
                .setText(R.id.txt_choose_goods_price, "¥" + StringUtils.getNullOrStringNum(item.getUnitPrice()));
        // Set on every bind so a recycled checkbox takes this item's state rather than the
        // previous row's.
        helper.setChecked(R.id.cb_choose_goods, item.isCheck());
    }
}
