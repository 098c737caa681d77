/*
 * Renders a sectioned parts list. Headers show the section header string, and each item row shows
 * the goods name, price, stock breakdown and remarks. Three action buttons are shown or hidden
 * from the stock figures and flags, and all three report taps through the child-click listener.
 */
package com.calrovex.dms.adapters;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.ZycPartsListSectionBean;
import com.calrovex.dms.bean.mall.ZycGoodsItemObject;
import com.calrovex.dms.qwj.utils.CommonUtils;

import java.util.List;

public class ZycPartsMallListAdapter extends BaseSectionQuickAdapter<ZycPartsListSectionBean, BaseViewHolder> {
    public ZycPartsMallListAdapter(int layoutResId, int sectionHeadResId, List<ZycPartsListSectionBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ZycPartsListSectionBean item) {
        helper.setText(R.id.item_tv_brand_name, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZycPartsListSectionBean item) {
        ZycGoodsItemObject goods = item.t;
        // Parses the shop quantity from getNumber's string so it can be compared numerically
        // below. A non-numeric string makes parseDouble throw.
        double shopQty = Double.parseDouble(CommonUtils.getNumber(goods.getShopQty()));
        // stockWithSmart adds the smart-warehouse count and is used only when intell_status is "1".
        // stockWithoutSmart omits it.
        String stockWithSmart = "本店 " + CommonUtils.getNumber(goods.getShopQty()) + " |  智能仓 " + CommonUtils.getNumber(goods.getDmsQty()) + " | 商城 " + CommonUtils.getNumber(goods.getErpQty());
        String stockWithoutSmart = "本店 " + CommonUtils.getNumber(goods.getShopQty()) + " | 商城 " + CommonUtils.getNumber(goods.getErpQty());

        // getIntell_status is compared with equals directly, so a null status throws
        // NullPointerException here and again below.
        helper.setText(R.id.txt_goods_name, goods.getShowName())
                .setText(R.id.txt_goods_price, "¥" + goods.getPrice())
                .setText(R.id.txt_goods_qty, goods.getIntell_status().equals("1") ? stockWithSmart : stockWithoutSmart)
                .setText(R.id.txt_goods_remarks, goods.getRemarks());

        // setGone shows a view when the flag is true and hides it as GONE otherwise. This button
        // needs intell_status "1" and a dms quantity whose formatted text is not exactly "0".
        helper.setGone(R.id.txt_erp_pick, goods.getIntell_status().equals("1") && !CommonUtils.getNumber(goods.getDmsQty()).equals("0"));
        // This button appears only when the parsed shop quantity is strictly positive.
        helper.setGone(R.id.txt_dms_pick, shopQty > 0);
        // getIs_song must be non-null; "1" shows the button.
        helper.setGone(R.id.txt_shop, goods.getIs_song().equals("1"));
        // Remarks are shown only when non-empty, so an empty remark takes no space in the row.
        helper.setGone(R.id.txt_goods_remarks, !StringUtils.isEmpty(goods.getRemarks()));
        // All three buttons are registered even when hidden; a GONE view receives no taps.
        helper.addOnClickListener(R.id.txt_dms_pick);
        helper.addOnClickListener(R.id.txt_erp_pick);
        helper.addOnClickListener(R.id.txt_shop);
    }
}
