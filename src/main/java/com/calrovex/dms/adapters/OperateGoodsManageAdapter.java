/*
 * Binds each goods management row to its name, code, brand, sale price and stock, each shown after
 * a fixed label.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateGoodsListBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 商品管理列表：名称、编码、品牌、售价和库存。
 */
public class OperateGoodsManageAdapter extends BaseQuickAdapter<OperateGoodsListBean.ItemsBean, BaseViewHolder> {

    public OperateGoodsManageAdapter(int layoutResId, List<OperateGoodsListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateGoodsListBean.ItemsBean item) {
        // Only the name falls back to 暂无. Code and brand pass through getNullOrString, and price
        // and stock through getNullOrStringNum, with the result placed after its label, e.g. 编码：
        // followed by the code.
        helper.setText(R.id.item_tv_goods_manage_name, StringUtils.isEmpty(item.getGoodsName()) ? "暂无" : item.getGoodsName())
                .setText(R.id.item_tv_goods_manage_code, "编码：" + StringUtils.getNullOrString(item.getGoodsCode()))
                .setText(R.id.item_tv_goods_manage_brand, "品牌：" + StringUtils.getNullOrString(item.getBrandName()))
                .setText(R.id.item_tv_goods_manage_price, "¥ " + StringUtils.getNullOrStringNum(item.getSalePrice()))
                .setText(R.id.item_tv_goods_manage_stock, "库存 " + StringUtils.getNullOrStringNum(item.getInventory()));
    }
}
