/*
 * Renders the goods details as a sectioned list: header beans show their header text, and data
 * rows show their wrapped GroupItem. Rows are matched by title. Only the row titled 参考销售价 gets
 * computed content, hidden at first, with a click target on its title; every other row shows its
 * own content directly. All price inputs are fixed at construction, so new pricing data needs a
 * new adapter.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateGoodsDetailsBean;
import com.calrovex.dms.bean.OperateGoodsDetailsGroupBean;
import com.calrovex.dms.bean.OperateGoodsPriceBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 商品详情的分组信息列表：分组标题行和“名称 - 内容”行。
 * The "参考销售价" row has no content of its own: it shows the goods' sale price when the sale
 * price is unified, otherwise one line per car-type price tier; the screen reveals it when the
 * row title is tapped. The purchase price row comes with its content, so the unified-purchase flag
 * changes nothing here.
 */
public class OperateGoodsManageDetailsAdapter extends BaseSectionQuickAdapter<OperateGoodsDetailsGroupBean, BaseViewHolder> {

    /**
     * Must equal the row title exactly; a row with any other wording is bound as plain content.
     */
    private static final String SALE_PRICE_TITLE = "参考销售价";

    /**
     * When true, the goods' single sale price is shown even if tier prices exist.
     */
    private final boolean isUnifiedSalePricing;
    private final List<OperateGoodsPriceBean.PriceListBean> priceList;
    /**
     * Source of the single sale price used by salePriceText.
     */
    private final OperateGoodsDetailsBean goodsBean;

    public OperateGoodsManageDetailsAdapter(boolean isUnifiedSalePricing, boolean isUnifiedPurchasePricing,
                                            int layoutResId, int sectionHeadResId,
                                            List<OperateGoodsDetailsGroupBean> data,
                                            List<OperateGoodsPriceBean.PriceListBean> priceList,
                                            OperateGoodsDetailsBean goodsBean) {
        // The base section adapter routes header beans to convertHead and the rest to convert,
        // each with its own layout.
        super(layoutResId, sectionHeadResId, data);
        this.isUnifiedSalePricing = isUnifiedSalePricing;
        this.priceList = priceList;
        this.goodsBean = goodsBean;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, OperateGoodsDetailsGroupBean item) {
        helper.setText(R.id.item_tv_header_operate_goods_details, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateGoodsDetailsGroupBean item) {
        OperateGoodsDetailsGroupBean.GroupItem row = item.t;
        helper.setText(R.id.item_tv_title_operate_goods_details, row.getTitle());
        if (SALE_PRICE_TITLE.equals(row.getTitle())) {
            helper.setText(R.id.item_tv_content_operate_goods_details_value, salePriceText());
            // Passing false to setGone hides the value; the title click registered below lets the
            // screen reveal it.
            helper.setGone(R.id.item_tv_content_operate_goods_details_value, false);
            helper.addOnClickListener(R.id.item_tv_title_operate_goods_details);
        } else {
            helper.setText(R.id.item_tv_content_operate_goods_details_value, row.getContent());
            // Set visible again because a recycled view may last have shown the hidden sale-price
            // row.
            helper.setGone(R.id.item_tv_content_operate_goods_details_value, true);
        }
    }

    private String salePriceText() {
        // A null or empty tier list falls back to the single price, so the text is never an empty
        // string.
        if (isUnifiedSalePricing || priceList == null || priceList.isEmpty()) {
            // A sale price of 99 gives "¥ 99", and an empty one gives 暂无.
            return StringUtils.isEmpty(goodsBean.getSalePrice()) ? "暂无" : "¥ " + goodsBean.getSalePrice();
        }
        StringBuilder text = new StringBuilder();
        for (OperateGoodsPriceBean.PriceListBean price : priceList) {
            // Newlines go only between entries, so two tiers give "A：¥ 10" and "B：¥ 12" on two
            // lines with no trailing break.
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(StringUtils.getNullOrString(price.getCarTypeName()))
                    .append("：¥ ")
                    .append(StringUtils.getNullOrStringNum(price.getSalePrice()));
        }
        return text.toString();
    }
}
