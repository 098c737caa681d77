/*
 * Binds read-only goods rows of a purchase order's details: one name line, storage with location,
 * purchase price, count and amount. No clicks are registered, so the rows only display.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateProcureOrderDetailsBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 采购单详情的商品行：商品信息、仓库货位、采购单价、数量和金额。
 */
public class OperateProcureGoodsDetailsAdapter extends BaseQuickAdapter<OperateProcureOrderDetailsBean.DetailListBean, BaseViewHolder> {

    public OperateProcureGoodsDetailsAdapter(int layoutResId, List<OperateProcureOrderDetailsBean.DetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateProcureOrderDetailsBean.DetailListBean item) {
        // Uses the same name format as the order form; for example, B, A1, Filter, S and F9 give
        // "B A1 Filter S(F9)". The bracketed factory code is left out when it is empty.
        String name = StringUtils.getNullOrString(item.getBrandName()) + " " + StringUtils.getNullOrString(item.getGoodsCode())
                + " " + StringUtils.getNullOrString(item.getGoodsName()) + " " + StringUtils.getNullOrString(item.getSpec())
                + (StringUtils.isEmpty(item.getFactoryCode()) ? "" : "(" + item.getFactoryCode() + ")");
        helper.setText(R.id.item_tv_procure_details_goods_name, name.trim())
                .setText(R.id.item_tv_procure_details_goods_storage, StringUtils.getNullOrString(item.getStorageName())
                        + (StringUtils.isEmpty(item.getLocation()) ? "" : " " + item.getLocation()))
                .setText(R.id.item_tv_procure_details_goods_price, "¥ " + StringUtils.getNullOrStringNum(item.getPurchasePrice()))
                .setText(R.id.item_tv_procure_details_goods_count, "x " + StringUtils.getNullOrStringNum(item.getCount()))
                .setText(R.id.item_tv_procure_details_goods_amount, "¥ " + StringUtils.getNullOrStringNum(item.getOriginalPrice()));
    }
}
