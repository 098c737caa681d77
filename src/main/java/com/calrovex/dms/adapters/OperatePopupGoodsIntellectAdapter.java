/*
 * Binds rows of the popup that lists goods picked from the smart recommendation: name ("暂无" when
 * empty), code, sale quantity, and minus and plus icons. Each tap steps the bean's saleQty as read
 * at that moment and passes the row position and the new quantity text to
 * PopupChangeGoodsInterface. The bean itself is left untouched here, so the screen must store the
 * value and refresh the list.
 */
package com.calrovex.dms.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateGoodsIntellectRecommendBean;
import com.calrovex.dms.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 智能推荐已选商品弹窗：商品名称、编码和数量加减。A changed quantity is handed to the screen, which stores it
 * (and drops the row at "0").
 */
public class OperatePopupGoodsIntellectAdapter extends BaseQuickAdapter<OperateGoodsIntellectRecommendBean, BaseViewHolder> {

    /**
     * Registered by the screen through setPopupChangeGoods; without it, quantity taps are ignored.
     */
    private PopupChangeGoodsInterface popupChangeGoods;

    public OperatePopupGoodsIntellectAdapter(int layoutResId, List<OperateGoodsIntellectRecommendBean> data) {
        super(layoutResId, data);
    }

    public void setPopupChangeGoods(PopupChangeGoodsInterface popupChangeGoods) {
        this.popupChangeGoods = popupChangeGoods;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OperateGoodsIntellectRecommendBean item) {
        helper.setText(R.id.item_tv_popup_name, StringUtils.isEmpty(item.getGoodsName()) ? "暂无" : item.getGoodsName())
                .setText(R.id.item_tv_popup_code, StringUtils.getNullOrString(item.getGoodsCode()))
                .setText(R.id.item_tv_popup_count, StringUtils.getNullOrStringNum(item.getSaleQty()));
        // setOnClickListener replaces the previous listener, so a recycled row acts only on the
        // bean it was bound to last.
        helper.getView(R.id.img_popup_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change(helper.getLayoutPosition(), item.getSaleQty(), BigDecimal.ONE.negate());
            }
        });
        helper.getView(R.id.img_popup_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change(helper.getLayoutPosition(), item.getSaleQty(), BigDecimal.ONE);
            }
        });
    }

    /**
     * Adds one to or takes one from the quantity, never going below 0; e.g. "2" - 1 gives "1".
     */
    private void change(int position, String qty, BigDecimal step) {
        // A layout position of -1 means the row is detached or its change is still pending, so
        // there is no row to report.
        if (popupChangeGoods == null || position < 0) {
            return;
        }
        // The quantity text must parse as a BigDecimal, or the constructor throws
        // NumberFormatException.
        BigDecimal count = new BigDecimal(StringUtils.getNullOrStringNum(qty)).add(step);
        if (count.signum() < 0) {
            count = BigDecimal.ZERO;
        }
        // Worked: "1.0" plus one is 2.0, which is stripped to 2 and sent as "2". toPlainString
        // also keeps 10 from showing as "1E+1".
        popupChangeGoods.setChangeGoods(position, count.stripTrailingZeros().toPlainString());
    }

    /**
     * Told of a changed quantity: the row position and the new count.
     */
    public interface PopupChangeGoodsInterface {
        void setChangeGoods(int position, String count);
    }
}
