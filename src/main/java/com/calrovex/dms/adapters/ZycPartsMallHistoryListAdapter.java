/*
 * Shows purchase history as a sectioned list. Header rows display the section's header string via
 * convertHead, and item rows unwrap the goods object from the section bean's t field. Item rows
 * show the name, price, final count and a return icon whose taps go to the child-click listener.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.ZycPartsHistorySectionBean;
import com.calrovex.dms.bean.mall.ZycGoodsHistoryListObject;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

public class ZycPartsMallHistoryListAdapter extends BaseSectionQuickAdapter<ZycPartsHistorySectionBean, BaseViewHolder> {
    public ZycPartsMallHistoryListAdapter(int layoutResId, int sectionHeadResId, List<ZycPartsHistorySectionBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ZycPartsHistorySectionBean item) {
        helper.setText(R.id.item_tv_brand_name, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZycPartsHistorySectionBean item) {
        ZycGoodsHistoryListObject.ZycGoodsHistoryItemObject goods = item.t;
        // Prefixes the price with "¥" and the final count with "x", after both pass through
        // CommonUtils.getNumber.
        helper.setText(R.id.txt_goods_name, goods.getShowName())
                .setText(R.id.txt_goods_price, "¥" + CommonUtils.getNumber(goods.getPrice()))
                .setText(R.id.txt_goods_count, "x" + CommonUtils.getNumber(goods.getFinal_count()));
        // Normalises the return count with getNullOrStringNum and then parses it. Any value above
        // zero shows the returned icon, and zero or less shows the not-returned icon. A
        // non-numeric result makes parseDouble throw NumberFormatException.
        if (Double.parseDouble(StringUtils.getNullOrStringNum(goods.getReturn_count())) > 0) {
            helper.setImageResource(R.id.img_return, R.mipmap.icon_zyc_return);
        } else {
            helper.setImageResource(R.id.img_return, R.mipmap.icon_zyc_unreturn);
        }
        // The icon is clickable whether or not the goods have a return count.
        helper.addOnClickListener(R.id.img_return);
    }
}
