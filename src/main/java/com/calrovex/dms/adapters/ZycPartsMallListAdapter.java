package com.calrovex.dms.adapters;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.ZycPartsListSectionBean;
import com.calrovex.dms.bean.mall.ZycGoodsItemObject;
import com.calrovex.dms.qwj.utils.CommonUtils;

import java.util.List;

/**
 * Sectioned goods list with a brand header and pick or shop actions per item.
 */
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
        ZycGoodsItemObject item2 = item.t;
        // This parsed stock count for the shop decides whether the txt_dms_pick action shows.
        double shopQty = Double.parseDouble(CommonUtils.getNumber(item2.getShopQty()));
        // text1 adds the smart-warehouse count and is used only when intell_status is "1". text2
        // omits it.
        String text1 = "本店 " + CommonUtils.getNumber(item2.getShopQty()) + " |  智能仓 " + CommonUtils.getNumber(item2.getDmsQty()) + " | 商城 " + CommonUtils.getNumber(item2.getErpQty());
        String text2 = "本店 " + CommonUtils.getNumber(item2.getShopQty()) + " | 商城 " + CommonUtils.getNumber(item2.getErpQty());

        helper.setText(R.id.txt_goods_name, item2.getShowName())
                .setText(R.id.txt_goods_price, "¥" + item2.getPrice())
                .setText(R.id.txt_goods_qty, item2.getIntell_status().equals("1") ? text1 : text2)
                .setText(R.id.txt_goods_remarks, item2.getRemarks());

        // setGone(id, true) shows the view. This action shows only when intell_status is "1" and
        // the formatted warehouse count is not the string "0".
        helper.setGone(R.id.txt_erp_pick, item2.getIntell_status().equals("1") && !CommonUtils.getNumber(item2.getDmsQty()).equals("0"));
        helper.setGone(R.id.txt_dms_pick, shopQty > 0);
        helper.setGone(R.id.txt_shop, item2.getIs_song().equals("1"));
        // Remarks are shown only when they are not empty.
        helper.setGone(R.id.txt_goods_remarks, !StringUtils.isEmpty(item2.getRemarks()));
        helper.addOnClickListener(R.id.txt_dms_pick);
        helper.addOnClickListener(R.id.txt_erp_pick);
        helper.addOnClickListener(R.id.txt_shop);
    }
}
