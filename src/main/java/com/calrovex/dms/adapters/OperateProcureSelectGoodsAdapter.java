/*
 * Binds the list for picking purchase goods, where a count above zero marks a goods as picked.
 * Plus and minus compute the new count from the bean's current count, hand it to
 * ChangeGoodsInterface, and then redraw the row. The redraw reads the bean again, so the screen
 * must store the count on the bean inside setChangeGoods for the row to show it.
 */
package com.calrovex.dms.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 采购选择商品列表：商品信息、价格、库存和选择数量（加减）。A changed count is handed to the screen, which
 * stores it on the row and keeps its selection.
 */
public class OperateProcureSelectGoodsAdapter extends BaseQuickAdapter<OperateProcureSelectGoodsBean.ItemsBean, BaseViewHolder> {

    /**
     * Optional; unlike the other steppers, this one still computes the count and redraws the row
     * when it is null.
     */
    private ChangeGoodsInterface changeGoodsInterface;

    /**
     * @param data       the goods the list starts with (the goods passed in by the caller); the
     *                   first page of the query replaces them
     * @param selectData not used by the list; callers pass null
     */
    public OperateProcureSelectGoodsAdapter(List<OperateProcureSelectGoodsBean.ItemsBean> data, int layoutResId, List<OperateProcureSelectGoodsBean.ItemsBean> selectData) {
        super(layoutResId, data);
    }

    public void setChangeGoodsInterface(ChangeGoodsInterface changeGoodsInterface) {
        this.changeGoodsInterface = changeGoodsInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OperateProcureSelectGoodsBean.ItemsBean item) {
        helper.setText(R.id.item_tv_select_goods_name, StringUtils.getNullOrString(item.getGoodsCode()) + " " + StringUtils.getNullOrString(item.getGoodsName()))
                .setText(R.id.item_tv_select_goods_info, StringUtils.getNullOrString(item.getBrandName()) + " " + StringUtils.getNullOrString(item.getSpec())
                        + " " + StringUtils.getNullOrString(item.getFactoryCode()))
                .setText(R.id.item_tv_select_goods_price, "¥ " + StringUtils.getNullOrStringNum(item.getPurchasePrice()))
                .setText(R.id.item_tv_select_goods_stock, "本店 " + CommonUtils.getNumber(StringUtils.getNullOrStringNum(item.getQty())))
                .setText(R.id.item_tv_select_goods_count, StringUtils.getNullOrStringNum(item.getCount()));
        // These two views of the shared item layout are always hidden in this list.
        helper.setGone(R.id.item_tv_select_goods_znc, false)
                .setGone(R.id.item_tv_select_goods_supplier, false);
        // Worked: a count of "0" shows only the plus icon, while "2" also shows the minus icon and
        // the count. The text must parse as a BigDecimal, or this throws NumberFormatException.
        boolean selected = new BigDecimal(StringUtils.getNullOrStringNum(item.getCount())).signum() > 0;
        helper.setGone(R.id.item_tv_select_goods_minus, selected)
                .setGone(R.id.item_tv_select_goods_count, selected);
        helper.getView(R.id.item_tv_select_goods_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The count is read at tap time, so each step starts from whatever the screen
                // stored last.
                step(helper.getLayoutPosition(), item.getCount(), BigDecimal.ONE);
            }
        });
        helper.getView(R.id.item_tv_select_goods_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                step(helper.getLayoutPosition(), item.getCount(), BigDecimal.ONE.negate());
            }
        });
    }

    /**
     * Raises or lowers the count by one, not below 0, reports it and redraws the row; e.g. "1" - 1
     * gives "0", which unselects the goods.
     */
    private void step(int position, String qty, BigDecimal step) {
        // A value of -1 from getLayoutPosition means the row is not laid out, so there is no row
        // to report or redraw.
        if (position < 0) {
            return;
        }
        BigDecimal count = new BigDecimal(StringUtils.getNullOrStringNum(qty)).add(step);
        if (count.signum() < 0) {
            count = BigDecimal.ZERO;
        }
        // The listener runs before the redraw, so the bean already holds the new count when
        // convert reads it.
        if (changeGoodsInterface != null) {
            changeGoodsInterface.setChangeGoods(position, count.stripTrailingZeros().toPlainString());
        }
        // notifyItemChanged rebinds this row, which updates the visibility of the minus icon and
        // the count; for example, "1" minus one gives "0" and hides both.
        notifyItemChanged(position);
    }

    /**
     * Told of a changed count: the row position and the new count.
     */
    public interface ChangeGoodsInterface {
        void setChangeGoods(int position, String count);
    }
}
