/*
 * Fills each return line and handles the taps inside it. The goods block and the warehouse are
 * child clicks for the adapter's item-child listener, the plus and minus buttons change the count
 * in the bean through step, and the delete button removes the row. The owning screen hears of a
 * changed count or a removed row only through the IAdapterItemInterface set with
 * setOnItemClickListener. That listener may be unset, so every callback checks it for null first.
 */
package com.calrovex.dms.qwj.ui.operate.purchase;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

import java.math.BigDecimal;

/**
 * 采购退货开单的商品行：商品信息（子项点击）、仓库（子项点击）、退货单价、数量（加减，不少于 1）和
 * 金额，左滑删除。A stepped count is reported through onItemChanged(position, count); a removed
 * row through onItemClick(position).
 */
public class OperateProcureReturnAddAdapter extends BaseQuickAdapter<OperateProcureSelectGoodsBean.ItemsBean, BaseViewHolder> {

    private IAdapterItemInterface iAdapterItemInterface;

    public OperateProcureReturnAddAdapter() {
        super(R.layout.item_operate_procure_return_add);
    }

    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OperateProcureSelectGoodsBean.ItemsBean item) {
        // Null parts go through getNullOrString, and the joined text is trimmed so that empty ends
        // leave no spaces.
        String name = StringUtils.getNullOrString(item.getBrandName()) + " " + StringUtils.getNullOrString(item.getGoodsCode())
                + " " + StringUtils.getNullOrString(item.getGoodsName()) + " " + StringUtils.getNullOrString(item.getSpec());
        helper.setText(R.id.txt_return_goods_name, name.trim())
                .setText(R.id.txt_warehouse, StringUtils.isEmpty(item.getStorageName()) ? "请选择仓库" : item.getStorageName())
                .setText(R.id.txt_return_goods_price, "¥" + StringUtils.getNullOrStringNum(item.getCostPriceX()))
                .setText(R.id.txt_return_goods_count, StringUtils.getNullOrStringNum(item.getCount()))
                .setText(R.id.txt_return_goods_amount, "¥" + StringUtils.getNullOrStringNum(item.getOriginalPrice()));
        // These two go to the adapter's item-child click listener, not to IAdapterItemInterface.
        helper.addOnClickListener(R.id.layout_goods)
                .addOnClickListener(R.id.txt_warehouse);
        helper.getView(R.id.txt_return_goods_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, because the row may have moved since it was
                // bound.
                step(helper.getLayoutPosition(), item, BigDecimal.ONE);
            }
        });
        helper.getView(R.id.txt_return_goods_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step(helper.getLayoutPosition(), item, BigDecimal.ONE.negate());
            }
        });
        final EasySwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipeMenuLayout);
        helper.getView(R.id.txt_return_goods_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                int position = helper.getLayoutPosition();
                // A row that is no longer laid out reports a negative position, so the tap is
                // ignored.
                if (position < 0) {
                    return;
                }
                // The swipe menu is closed first, so that the view is not reused with its menu
                // still open.
                swipeMenuLayout.resetStatus();
                remove(position);
                if (iAdapterItemInterface != null) {
                    // The listener gets the position the row had before it was removed.
                    iAdapterItemInterface.onItemClick(position);
                }
            }
        });
    }

    /**
     * Raises or lowers the count by one, not below 1; e.g. "2" - 1 gives "1".
     */
    private void step(int position, OperateProcureSelectGoodsBean.ItemsBean item, BigDecimal step) {
        if (position < 0) {
            return;
        }
        // The count is read through getNullOrStringNum, then moved by exactly one; BigDecimal
        // keeps fractional counts exact, so "1.5" plus one gives "2.5".
        BigDecimal count = new BigDecimal(StringUtils.getNullOrStringNum(item.getCount())).add(step);
        // A result below 1 is refused with no callback; for example, "1.5" minus one would be 0.5,
        // so the count stays "1.5".
        if (count.compareTo(BigDecimal.ONE) < 0) {
            return;
        }
        // stripTrailingZeros and toPlainString store "3" rather than "3.0"; for example, "2.0"
        // plus one becomes "3".
        item.setCount(count.stripTrailingZeros().toPlainString());
        if (iAdapterItemInterface != null) {
            iAdapterItemInterface.onItemChanged(position, item.getCount());
        }
    }
}
