/*
 * Binds each mall part on the confirm-order screen and turns its minus and plus buttons into count
 * requests. A click works out the next count from the bean and passes it, with the row position,
 * through report to PartsMallCartGoodsInterface. The adapter never writes the count itself, so the
 * screen must store the new count and rebind the row before the shown number changes. Tapping the
 * count text is a child click instead.
 */
package com.calrovex.dms.adapters;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.PartsMallConfirmOrderBean;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.GlideRoundImageUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 确认订单：商城配件：图片、名称、品牌编码、单价和数量。Tapping the count is a child click (the screen asks for
 * a new count); minus and plus report the stepped count, never below 1.
 */
public class PartsMallConfirmOrderMallAdApter extends BaseQuickAdapter<PartsMallConfirmOrderBean.ShopBean, BaseViewHolder> {

    /**
     * Set through setPartsMallCartGoodsCount. While it is null, report drops every step.
     */
    private PartsMallCartGoodsInterface partsMallCartGoodsInterface;

    public PartsMallConfirmOrderMallAdApter(int layoutResId, List<PartsMallConfirmOrderBean.ShopBean> data) {
        super(layoutResId, data);
    }

    public void setPartsMallCartGoodsCount(PartsMallCartGoodsInterface partsMallCartGoodsInterface) {
        this.partsMallCartGoodsInterface = partsMallCartGoodsInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PartsMallConfirmOrderBean.ShopBean item) {
        String[] images = StringUtils.isEmpty(item.getPicurl()) ? new String[0] : item.getPicurl().split(",");
        GlideRoundImageUtils.setRoundImage(mContext, 3, 75, images.length > 0 ? images[0] : "", (ImageView) helper.getView(R.id.item_img_goods_query_logo));
        // The price shows only when CheckPermission.getMallPermission("A001") is true; otherwise
        // the line reads "¥ -".
        helper.setText(R.id.item_tv_goods_query_brand_goods, StringUtils.getNullOrString(item.getParts_name()))
                .setText(R.id.item_tv_goods_query_model_code, StringUtils.getNullOrString(item.getParts_brand_name()) + " "
                        + StringUtils.getNullOrString(item.getParts_code()))
                .setText(R.id.item_tv_goods_query_purchase_price, "¥ " + (CheckPermission.getMallPermission("A001")
                        ? StringUtils.getNullOrStringNum(item.getPrice()) : "-"))
                .setText(R.id.tv_goods_query_count, String.valueOf(item.getCount()));
        // Registered as a child click, so this tap goes to the base adapter's child click listener
        // rather than to the interface.
        helper.addOnClickListener(R.id.tv_goods_query_count);
        helper.getView(R.id.layout_goods_query_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that NoDoubleClickUtils reports as repeated for this view id are dropped,
                // so a quick double tap does not step twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The next count comes from the bean: 7 becomes 8. Because the bean is not changed
                // here, another tap before the row is rebound asks for 8 again.
                report(helper.getLayoutPosition(), item.getCount() + 1);
            }
        });
        helper.getView(R.id.layout_goods_query_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // At a count of 1 the minus tap does nothing, so the smallest count ever requested
                // is 1; a count of 5 reports 4.
                if (item.getCount() > 1) {
                    report(helper.getLayoutPosition(), item.getCount() - 1);
                }
            }
        });
    }

    /**
     * Shared exit for both buttons. It needs a listener and a position of at least 0, since a row
     * that is no longer laid out reports a negative position.
     */
    private void report(int position, int count) {
        if (partsMallCartGoodsInterface != null && position >= 0) {
            partsMallCartGoodsInterface.setPartsCartGoodsListener(position, count);
        }
    }

    /**
     * Told of a stepped count: the row position and the new count.
     */
    public interface PartsMallCartGoodsInterface {
        void setPartsCartGoodsListener(int position, int count);
    }
}
